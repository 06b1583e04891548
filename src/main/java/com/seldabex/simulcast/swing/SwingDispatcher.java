package com.seldabex.simulcast.swing;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.EventListener;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This dispatches interfaces to swing thread.
 *
 * @param <T> The dispatched listener.
 */
public class SwingDispatcher<T extends EventListener> implements InvocationHandler {
    /**
     * Constructs a new dispatcher, that can dispatch an event.
     *
     * @param listener The type of object created.
     * @param <T>      The generic type.
     *
     * @return The swing dispatcher.
     */
    public static <T extends EventListener> SwingDispatcher<T> newInstance(Class<T> listener) {
        // The returned dispatcher's fire() proxy is the single entry point that fans one call out
        // to every registered listener.
        return new SwingDispatcher<T>(listener);
    }

    /* Logger used in error handling */
    private final Log log = LogFactory.getLog(getClass());

    /* Listeners which will receive events */
    private Set<T> listeners = new LinkedHashSet<T>();

    /* Type of listeners */
    private Class<T> listenerClass;

    /* Object which listens to events, and fires them */
    private T listener;

    /**
     * Wraps a new multi-cast event source (listener)
     *
     * @param listenerClass The listener type.
     */
    private SwingDispatcher(Class<T> listenerClass) {
        this.listenerClass = listenerClass;
        // The proxy implements only the listener interface. Every call on it, including equals,
        // hashCode and toString, comes back to invoke() below.
        this.listener = listenerClass.cast(Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass}, this));
    }

    /**
     * Adds a listener to this dispatcher
     *
     * @param listener The listener added to this dispatcher.
     */
    public void addListener(T listener) {
        // The set is locked so registration from any thread cannot race with the snapshot taken in
        // getListeners(). Being a LinkedHashSet, it keeps insertion order and ignores duplicates.
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * Removes a listener
     *
     * @param listener The listener removed from this dispatcher.
     */
    public void removeListener(T listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Gets all the listeners to this dispatcher
     *
     * @return The listeners to this dispatcher.
     */
    @SuppressWarnings("unchecked")
    public T[] getListeners() {
        // Safely copy the listeners
        T[] listeners;
        synchronized (this.listeners) {
            // The array's runtime type is listenerClass, so the cast to T[] holds. A fresh copy is
            // returned, so callers cannot change the registered set through it.
            listeners = (T[]) this.listeners.toArray((EventListener[]) Array.newInstance(listenerClass, this.listeners.size()));
        }

        // Return the listeners
        return listeners;
    }

    /**
     * Returns the entry point for firing the listener.
     *
     * @return The listener.
     */
    public T fire() {
        return listener;
    }

    /**
     * Defines how listeners are invoked.
     *
     * @param proxy  The invoked proxy.
     * @param method The invoked method.
     * @param args   The arguments pass to the listener.
     *
     * @return The value returned by the invoked method.
     *
     * @throws Throwable Thrown if the dispatch to the swing thread failed.
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Intercept standard methods
        if ("equals".equals(method.getName())) {
            // Proxies compare by identity only.
            return args[0] == proxy;
        }

        if ("hashCode".equals(method.getName())) {
            return hashCode();
        }

        if ("toString".equals(method.getName())) {
            return toString();
        }

        // Invoke the listener on the swing thread
        Dispatcher<T> dispatcher = new Dispatcher<T>(getListeners(), method, args);
        // On the event thread the call runs inline, because invokeAndWait cannot be called from
        // that thread.
        if (SwingUtilities.isEventDispatchThread()) {
            dispatcher.run();
        } else {
            // Blocks the caller until every listener has run. An interrupt while waiting
            // propagates out of the proxy call.
            SwingUtilities.invokeAndWait(dispatcher);
        }
        // Always null, so listener methods must return void. A primitive return type would fail
        // when the proxy unboxes null.
        return null;
    }

    /**
     * Gets the string value of this class
     *
     * @return The string value of this class
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SwingDispatcher<").append(this.listenerClass.getSimpleName()).append(">");
        return sb.toString();
    }

    /**
     * Dispatches to swing thread
     *
     * @param <E> The listener
     */
    private final class Dispatcher<E> implements Runnable {
        /* Listener array */
        private E[] listeners;

        /* Invoked method */
        private Method method;

        /* Invoked method args */
        private Object[] args;

        /**
         * Creates a new dispatcher
         *
         * @param listeners  The list of listeners to dispatch to
         * @param method The invoked method
         * @param args   The invoked method args
         */
        private Dispatcher(E[] listeners, Method method, Object[] args) {
            this.listeners = listeners != null ? listeners.clone() : null;
            // The clone is shallow: the argument objects themselves are shared with the caller.
            this.args = args != null ? args.clone() : null;
            this.method = method;
        }

        /**
         * Invoked on the swing thread
         */
        @Override
        public void run() {
            try {
                for (E listener : this.listeners) {
                    try {
                        // args is null for no-argument methods, which Method.invoke accepts.
                        method.invoke(listener, args);
                    } catch (InvocationTargetException e) {
                        // An exception from one listener is logged and does not stop delivery to
                        // the rest.
                        log.error("Listener threw unchecked exception", e.getCause());
                    }
                }
            } catch (Exception e) {
                // Any other failure, such as an inaccessible method, abandons the remaining
                // listeners for this event.
                log.fatal("Unknown error", e);
            }
        }
    }
}
