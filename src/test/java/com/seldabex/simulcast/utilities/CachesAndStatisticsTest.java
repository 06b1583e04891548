/*
 * Tests a timeout cache, a value that is rebuilt after aging, running statistics published as JMX
 * beans, and a JMX notifier. The expiry checks sleep past a 1000 ms timeout in real time, so this
 * class takes over two seconds. The statistics are registered under one fixed object name, which
 * the test unregisters at the end.
 */
package com.seldabex.simulcast.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.seldabex.simulcast.core.util.TimeoutCache;

import java.util.ArrayList;
import java.util.List;

import javax.management.Notification;

import org.junit.Test;

public class CachesAndStatisticsTest {

    @Test
    public void cachedValuesExpireAndAgedValuesRefresh() throws Exception {
        TimeoutCache<String, Integer> cache = new TimeoutCache<String, Integer>(1000);
        cache.put("a", 1);
        cache.put("b", 2);
        assertEquals(Integer.valueOf(1), cache.get("a"));
        assertEquals(2, cache.size());
        Thread.sleep(1100);
        // Only the entry read after expiry leaves the count. b, just as old but not read, still
        // counts, so the size is 1.
        assertNull(cache.get("a"));
        assertNull(cache.get("missing"));
        assertEquals(1, cache.size());

        // A one-element array lets the anonymous subclass count its calls, since it cannot change
        // a local int.
        int[] made = {0};
        AgedObject<String> aged = new AgedObject<String>(1000) {
            @Override
            protected String createVariable() {
                return "v" + (++made[0]);
            }
        };
        // The second call returns the cached value. Once the age passes a new value is made, and
        // flush forces one at once.
        assertEquals("v1", aged.getVariable());
        assertEquals("v1", aged.getVariable());
        Thread.sleep(1100);
        assertEquals("v2", aged.getVariable());
        aged.flush();
        assertEquals("v3", aged.getVariable());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aCacheNeedsATimeout() {
        // A timeout of zero is rejected.
        new TimeoutCache<String, String>(0);
    }

    @Test
    public void averagesCountTheirValuesAndPublishOverJmx() throws Exception {
        AverageSet latency = new AverageSet("ms");
        // These values sum to 40 over 8, so the mean is 5. Their squared deviations sum to 32, and
        // the variance divides by n-1 = 7, giving 32/7.
        for (long value : new long[] {2, 4, 4, 4, 5, 5, 7, 9}) {
            latency.record("ping", value);
        }
        latency.record("login", 100);
        Average ping = latency.getAverage("ping");
        assertEquals(8, ping.getCount());
        assertEquals(2, ping.getMin());
        assertEquals(9, ping.getMax());
        assertEquals(40, ping.getTotal());
        assertEquals(5, ping.getAvg());
        assertEquals(32.0 / 7, ping.getVariance(), 1e-9);
        assertEquals(Math.sqrt(32.0 / 7), ping.getDeviation(), 1e-9);
        // A single value gives deviation 0, not a division by zero.
        assertEquals(0.0, latency.getAverage("login").getDeviation(), 0);
        ping.reset();
        assertEquals(0, ping.getMin());
        assertEquals(0, ping.getAvg());

        String name = "com.seldabex.simulcast:type=Average,name=ping";
        // register returns false for a name already taken. reregister replaces the bean, as the
        // count of 0 from the reset ping shows, and unregister returns false once the name is
        // gone.
        assertTrue(JmxUtils.register(name, latency.getAverage("login")));
        assertFalse("registered already", JmxUtils.register(name, latency.getAverage("login")));
        assertEquals(100, JmxUtils.getMBeanProxy(name, AverageMBean.class).getMax());
        assertTrue(JmxUtils.reregister(name, ping));
        assertEquals(0, JmxUtils.getMBeanProxy(name, AverageMBean.class).getCount());
        assertTrue(JmxUtils.unregister(name));
        assertFalse(JmxUtils.unregister(name));
    }

    @Test
    public void notifiersSendNumberedNotificationsOfTheirLevel() {
        // A source string is joined to the notifier name as is, and an object source by its simple
        // class name. Sequence numbers count from 1, so the third notification is 3.
        JmxNotifier notifier = new JmxNotifier("lane", new Config());
        List<Notification> received = new ArrayList<Notification>();
        notifier.addNotificationListener((n, handback) -> received.add(n), null, null);
        notifier.notify("clerk", "started", 1);
        notifier.warn(this, "slow", null);
        notifier.alert(null, "down", null);
        assertEquals(3, received.size());
        assertEquals("NOTIFY", received.get(0).getType());
        assertEquals("lane.clerk", received.get(0).getSource());
        assertEquals(1, received.get(0).getUserData());
        assertEquals("lane.CachesAndStatisticsTest", received.get(1).getSource());
        assertEquals("ALERT", received.get(2).getType());
        assertEquals("down", received.get(2).getMessage());
        assertEquals(3, received.get(2).getSequenceNumber());
    }
}
