/*
 * Checks how waits registered on an EventWaitHandle through TimerScheduler.scheduleTask behave
 * when cancelled and when two share one handle. Each test registers callbacks that only count down
 * a latch, sets the event, and then waits on the latches for a bounded time. shutdownNow runs in
 * finally so a failed assertion does not leave the scheduler running.
 */
package com.aspose.slides.ms.pbdb106a0.threading;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Waits registered on a wait handle, cancelled through their scheduled handle. */
@Timeout(value = 10, unit = TimeUnit.SECONDS, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class TimerSchedulerFaultsTest {

    @Test
    void aCancelledWaitNoLongerRunsOnSignal() throws InterruptedException {
        TimerScheduler scheduler = new TimerScheduler(1);
        EventWaitHandle event = new EventWaitHandle(false, 0);
        final CountDownLatch called = new CountDownLatch(1);
        WaitCallback callback = new WaitCallback() {
            @Override
            public void invoke(Object state, boolean timedOut) {
                called.countDown();
            }
        };
        try {
            // The wait is cancelled through the ScheduledHandle that scheduleTask returns, before
            // the event is set, so the signal that follows finds no live wait to run.
            scheduler.scheduleTask(event, callback, null, -1, true).cancel2(null);
            event.set();
            // await returns false when the latch is still at one after 500 ms, which means the
            // callback did not run within that window.
            assertFalse(called.await(500, TimeUnit.MILLISECONDS));
        } finally {
            scheduler.shutdownNow();
        }
    }

    @Test
    void twoWaitsOnOneHandleBothRun() throws InterruptedException {
        TimerScheduler scheduler = new TimerScheduler(1);
        EventWaitHandle event = new EventWaitHandle(false, 1);
        final CountDownLatch first = new CountDownLatch(1);
        final CountDownLatch second = new CountDownLatch(1);
        ScheduledHandle one = scheduler.scheduleTask(event, new WaitCallback() {
            @Override
            public void invoke(Object state, boolean timedOut) {
                first.countDown();
            }
        }, null, -1, true);
        ScheduledHandle two = scheduler.scheduleTask(event, new WaitCallback() {
            @Override
            public void invoke(Object state, boolean timedOut) {
                second.countDown();
            }
        }, null, -1, true);
        try {
            event.set();
            // The && means the second latch is awaited only if the first reached zero, so each
            // callback gets up to 5 seconds.
            assertTrue(first.await(5, TimeUnit.SECONDS) && second.await(5, TimeUnit.SECONDS));
        } finally {
            // Both waits are cancelled through their handles before the scheduler is shut down.
            one.cancel2(null);
            two.cancel2(null);
            scheduler.shutdownNow();
        }
    }
}
