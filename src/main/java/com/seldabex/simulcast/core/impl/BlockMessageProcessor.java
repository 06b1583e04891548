package com.seldabex.simulcast.core.impl;

import com.seldabex.simulcast.messaging.Command;
import com.seldabex.simulcast.messaging.CommandContext;
import com.seldabex.simulcast.messaging.CommandException;
import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.MessageListener;
import com.seldabex.simulcast.messaging.MessageProcessor;
import com.seldabex.simulcast.messaging.Messenger;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * General purpose message processor that delegates message processing to
 * <code>Command</code> instances configured via the
 * <code>registerCommand</code> method.

 */
public class BlockMessageProcessor implements MessageProcessor {
    protected Log log = LogFactory.getLog(getClass());
    private Map<String,Command> cmds = new HashMap<String,Command>();
    private final List<MessageListener> messageListeners = new ArrayList<MessageListener>();

    private String name;
    private Object ctxObject;
    
    public BlockMessageProcessor(String name, Object ctxObject) {
        this.name = name;
        this.ctxObject = ctxObject;
    }

    public String getName() {
        return name;
    }

    /**
     * Registers a <code>Command</code> with this processor for processing
     * messages with a given name.
     * 
     * @param msgName the name of the message handled by this command 
     * @param cmd the command that handles messages with the specified name
     */
    public void registerCommand(String msgName, Command cmd) {
        cmds.put(msgName, cmd);
    }

    /**
     * Adds a listener that will be notified when a message is received.
     *
     * @param listener to be notified
     */
    public void addMessageListener(MessageListener listener) {
        messageListeners.add(listener);
    }

    /**
     * Processes an incoming message.  This method is responsible for
     * ensuring that command processing gets done on the Swing event
     * dispatch thread.
     * 
     * @param msg the message to process
     * @param src the messenger object receiving the message 
     */
    public void processMessage(Message msg, Messenger src) {
        for (MessageListener listener : messageListeners) {
            listener.onBeforeMessageReceived(msg);
        }
        Command cmd = cmds.get(msg.getName());
        if (cmd != null) {
            Processor processor = new Processor(cmd, new CommandContext(msg, src, ctxObject), msg);
            // invokeAndWait throws an Error when called on the event dispatch thread, so a call
            // already on that thread runs the command directly.
            if (EventQueue.isDispatchThread()) {
                processor.run();
            } else {
                try {
                    // Blocks the messenger's thread until the command has finished on the event
                    // dispatch thread. Messages are therefore handled one at a time and in order.
                    EventQueue.invokeAndWait(processor);
                } catch (Exception e) {
                    log.error("Invocation for " + msg.getName() + " failed!", e);
                }
            }
        } else {
            log.info("Unknown message received: " + msg);
        }
    }

    /** Internal (Swing) runnable used to do the actual block message processing. */
    private class Processor implements Runnable {
        private Command cmd;

        private CommandContext ctx;

        private Message msg;

        Processor(Command cmd, CommandContext ctx, Message msg) {
            this.cmd = cmd;
            this.ctx = ctx;
            this.msg = msg;
        }

        /**
         * Catches every exception so a failing command cannot reach the event dispatch thread.
         * CommandException is logged as a warning and anything else as an error.
         */
        public void run() {
            try {
                cmd.process(ctx);
            } catch (CommandException ce) {
                log.warn("Processing failed on " + getName() + " for message " + msg.getName(), ce);
            } catch (Exception e) {
                log.error("Exception caught in MessageProcessor: ", e);
            }
        }
    }
}
