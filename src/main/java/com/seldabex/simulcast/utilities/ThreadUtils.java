package com.seldabex.simulcast.utilities;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread naming, and waits and interrupts that do not throw.
 */
public final class ThreadUtils
{
    private static final AtomicInteger count = new AtomicInteger();

    private ThreadUtils()
    {
    }

    public static String getThreadName(String base)
    {
        // One counter serves all bases, so names never repeat in the process. For example,
        // "reader-1" may be followed by "writer-2".
        return base + "-" + count.incrementAndGet();
    }

    public static void interrupt(Thread thread)
    {
        if (thread != null) {
            thread.interrupt();
        }
    }

    /**
     * Waits on the lock, which the caller holds; 0 waits until notified. An interrupt
     * only ends the wait early: callers check their condition and wait again.
     */
    public static void wait(Object lock, long millis)
    {
        try {
            // Throws IllegalMonitorStateException unless the calling thread holds the lock's
            // monitor.
            lock.wait(millis);
        }
        catch (InterruptedException e) {
            // the caller's loop decides whether to wait on
        }
    }
}
