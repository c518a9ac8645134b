/*
 * Runs a callback with a state object on a daemon java.util.Timer, either once after a delay or
 * repeatedly with a period. TimerDefaults.UNSET as the due time means nothing is scheduled.
 * initialize validates and schedules the task. changeTimer cancels the old Timer and task and
 * schedules a fresh copy on a new Timer, because a TimerTask cannot be scheduled twice. After
 * dispose, change returns false.
 */
package com.aspose.slides.ms.pbdb106a0.threading;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.Duration;

import java.util.Timer;
import java.util.TimerTask;

public final class PeriodicTimer implements IDisposable {
	private Timer timer;
	private TimerCallbackTask task;
	private long dueTime = TimerDefaults.UNSET;
	private long period = TimerDefaults.UNSET;
	private boolean disposed = false;

	/**
	 * Upper bound enforced only by changeTimer; the constructors do not check it.
	 */
	private static final long maxTimeout = 0xFFFFFFFEL;

	public PeriodicTimer(TimerCallback callback, Object state, int dueTime, int period) {
		initialize(callback, state, dueTime, period);
	}

	public PeriodicTimer(TimerCallback callback, Object state, long dueTime, long period) {
		initialize(callback, state, dueTime, period);
	}

	/**
	 * Durations are truncated to whole milliseconds.
	 */
	public PeriodicTimer(TimerCallback callback, Object state, Duration dueTime, Duration period) {
		initialize(callback, state, (long) dueTime.getTotalMilliseconds(), (long) period.getTotalMilliseconds());
	}

	/**
	 * The callback receives the timer itself as its state, and nothing runs until change supplies
	 * a due time.
	 */
	public PeriodicTimer(TimerCallback callback) {
		initialize(callback, this, TimerDefaults.UNSET, TimerDefaults.UNSET);
	}

	private void initialize(TimerCallback callback, Object state, long dueTime, long period) {
		if (callback == null)
			throw new ArgumentNullException("callback");

		if (dueTime < TimerDefaults.UNSET)
			throw new ArgumentOutOfRangeException("dueTime");

		if (period < TimerDefaults.UNSET)
			throw new ArgumentOutOfRangeException("period");

		this.dueTime = dueTime;
		this.period = period;

		// A daemon timer thread does not keep the JVM alive.
		timer = new Timer(true);
		task = new TimerCallbackTask(callback, state);

		if (this.dueTime != TimerDefaults.UNSET) {
			// A period that is UNSET or 0 gives a single run after the due time.
			if ((this.period == TimerDefaults.UNSET) || (this.period == 0)) {
				timer.schedule(task, this.dueTime);
			} else {
				timer.schedule(task, this.dueTime, this.period);
			}
		}
	}

	public boolean change(int dueTime, int period) {
		return changeTimer(dueTime, period);
	}

	public boolean change(Duration dueTime, Duration period) {
		return changeTimer((long) dueTime.getTotalMilliseconds(), (long) period.getTotalMilliseconds());
	}

	@Override
	public void dispose() {
		if (disposed) {
			return;
		}

		disposed = true;
		timer.cancel();
		task = null;
		timer = null;
		dueTime = TimerDefaults.UNSET;
		period = TimerDefaults.UNSET;
	}

	public boolean change(long dueTime, long period) {
		return changeTimer(dueTime, period);
	}

	/**
	 * Arguments are validated before the disposed check, so bad values throw even after dispose.
	 * The original task is kept only as a template for copies.
	 */
	private boolean changeTimer(long dueTime, long period) {
		if (dueTime > maxTimeout) {
			throw new ArgumentOutOfRangeException("dueTime", "Due time too large");
		}

		if (period > maxTimeout) {
			throw new ArgumentOutOfRangeException("period", "Period too large");
		}

		if (dueTime < TimerDefaults.UNSET)
			throw new ArgumentOutOfRangeException("dueTime");

		if (period < TimerDefaults.UNSET)
			throw new ArgumentOutOfRangeException("period");

		if (disposed) {
			return false;
		}

		this.dueTime = dueTime;
		this.period = period;

		timer.cancel();
		task.cancel();

		timer = new Timer(true);

		if (this.dueTime != TimerDefaults.UNSET) {
			if ((this.period == TimerDefaults.UNSET) || (this.period == 0)) {
				timer.schedule(task.copy(), this.dueTime);
			} else {
				timer.schedule(task.copy(), this.dueTime, this.period);
			}
		}

		return true;
	}

	/**
	 * The handle is cast to EventWaitHandle before set, so it must be one.
	 */
	public boolean disposeWithNotify(WaitHandle notifyObject) {
		if (notifyObject == null) {
			throw new ArgumentNullException("notifyObject");
		}

		dispose();

		((EventWaitHandle)notifyObject).set();

		return true;
	}

	/**
	 * Pairs the callback with its state so that copy can reschedule the same work after a cancel.
	 */
	class TimerCallbackTask extends TimerTask {

		private Object state;
		private TimerCallback callback;

		TimerCallbackTask(TimerCallback callback, Object state) {
			this.callback = callback;
			this.state = state;
		}

		@Override
		public void run() {
			callback.invoke(state);
		}

		public TimerCallbackTask copy() {
			return new TimerCallbackTask(callback, state);
		}

		@Override
		public Object clone() throws CloneNotSupportedException {
			return copy();
		}
	}
}
