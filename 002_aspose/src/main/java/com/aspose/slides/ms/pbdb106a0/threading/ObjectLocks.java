package com.aspose.slides.ms.pbdb106a0.threading;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.Duration;

import java.util.Hashtable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Monitor-style locking keyed by any object. Each key gets a ReentrantLock and a wait signal, kept
 * in one shared table.
 */
public class ObjectLocks {

	/**
	 * Keys match by equals and hashCode, so equal objects share one lock. Every read or change of
	 * the table happens inside synchronized (locks).
	 */
	private static final Hashtable<Object, LockEntry> locks = new Hashtable<Object, LockEntry>(20);

	public static void lock4(Object od) {
		// Hashtable rejects null keys, so null is reported before the table is touched.
		if (od == null) throw new ArgumentNullException("obj");
		try
		{
			while (true)
			{
				LockEntry le = null;
				synchronized (locks){
					if (locks.containsKey(od))
					{
						le = locks.get(od);
					}
					else
					{
						ReentrantLock rl = new ReentrantLock();
						rl.lock();
						locks.put(od, new LockEntry(rl));
					}
				}
				if (le == null) return;
				// The wait happens outside the table monitor, so the holder can still unlock.
				le.getLock().lock();
				if (keepEntry(od, le)) return;
			}
		}
		catch (IllegalMonitorStateException e)
		{
			throwUnsynchronized();
		}
	}


	public static void unlock(Object od) {
		if (od == null) throw new ArgumentNullException("obj");
		try
		{
			synchronized (locks){
				if (locks.containsKey(od))
				{
					ReentrantLock rl = locks.get(od).getLock();
					if (rl.isHeldByCurrentThread())
					{
						rl.unlock();
						// The entry is dropped only when no thread holds, queues on or waits on the
						// lock. A re-entered lock is still locked after one unlock, so it stays.
						if (!rl.hasQueuedThreads() && !rl.isLocked() && locks.get(od).waiters == 0) locks.remove(od);
					}
					else
						throwUnsynchronized();
				}
				else
					throwUnsynchronized();
			}
		}
		catch (IllegalMonitorStateException e)
		{
			throwUnsynchronized();
		}
	}

	private static void throwUnsynchronized() {
		throw new SynchronizationException("Object synchronization method was called from an unsynchronized block of code.");
	}

	// Called with the lock of le held. If the entry left the table meanwhile it is put back when
	// the key is free; false means another entry owns the key and le's lock was released.
	private static boolean keepEntry(Object od, LockEntry le) {
		synchronized (locks) {
			LockEntry cur = locks.get(od);
			if (cur == null) locks.put(od, le);
			else if (cur != le) { le.getLock().unlock(); return false; }
			return true;
		}
	}

	public static void pulse(Object od)
	{
		if (od == null) throw new ArgumentNullException("obj");
		try {
			synchronized (locks){
				if (locks.containsKey(od))
				{
					LockEntry le = locks.get(od);
					if (le.getLock().isHeldByCurrentThread())
						le.getSignal().set();
					else
						throwUnsynchronized();
				}
				else
					throwUnsynchronized();
			}
		}
		catch (IllegalMonitorStateException e) {
			throw new SynchronizationException(e.getMessage());
		}
	}

	public static void pulseAll(Object od) {
		if (od == null) throw new ArgumentNullException("obj");
		try
		{
			synchronized (locks)
			{
				if (locks.containsKey(od))
				{
					LockEntry le = locks.get(od);
					if (le.getLock().isHeldByCurrentThread())
						le.getSignal().releaseAll();
					else
						throwUnsynchronized();
				}
				else
					throwUnsynchronized();
			}
		}
		catch (IllegalMonitorStateException e)
		{
			throw new SynchronizationException(e.getMessage());
		}
	}

	public static boolean tryAcquire(Object obj)
	{
		// A timeout of -1 goes straight through. lockTimed accepts -1 and rejects anything lower.
		return lockTimed(obj, -1, false);
	}

	public static boolean tryAcquireMs(Object obj, int timeoutMS)
	{
		return lockTimed(obj, timeoutMS, false);
	}

	public static boolean tryAcquireWithin(Object obj, Duration timeout)
	{
		// The cast truncates fractions, so 1.9 ms becomes 1. The range check runs first, so the
		// later int cast cannot overflow.
		long ms = (long)timeout.getTotalMilliseconds();
		if (ms < -1 || ms > Integer.MAX_VALUE) throw new ArgumentOutOfRangeException("timeout");

		return lockTimed(obj, (int) ms, false);
	}

	public static boolean lockTimed(Object od, int timeoutMS, boolean allowInterrupt) {
		if (od == null) throw new ArgumentNullException("obj");
		if (timeoutMS < -1) throw new ArgumentOutOfRangeException("timeout");

		boolean res = true;
		LockEntry le = null;
		try
		{
			synchronized (locks)
			{
				if (locks.containsKey(od))
				{
					le = locks.get(od);
					ReentrantLock rl = le.getLock();
					// The lock is released before the wait and taken again after it, so the caller
					// holds it on return whatever waitOne returned. The wait runs outside the table
					// monitor, and the waiter count keeps the entry in the table meanwhile.
					if (rl.isHeldByCurrentThread())
					{
						rl.unlock();
						le.waiters++;
					}
					else
						throwUnsynchronized();
				}
				else
				{
					ReentrantLock rl = new ReentrantLock();
					rl.lock();
					locks.put(od, new LockEntry(rl));
				}
			}
			if (le != null)
			{
				try {
					res = le.getSignal().waitOne(timeoutMS);
				} finally {
					le.getLock().lock();
					synchronized (locks) { le.waiters--; }
				}
			}
			// A key seen for the first time is locked at once and reported as acquired, with
			// no wait.
			return res;
		}
		catch (IllegalMonitorStateException e) {
			throw new SynchronizationException(e.getMessage());
		}
	}

	public static boolean lockWithin(Object obj, Duration timeout, boolean allowInterrupt)
	{
		long ms = (long)timeout.getTotalMilliseconds();
		if (ms < -1 || ms > Integer.MAX_VALUE) throw new ArgumentOutOfRangeException("timeout");

		return lockTimed(obj, (int) ms, allowInterrupt);
	}

	public static boolean tryLock2(Object obj)
	{
		return tryLockTimed(obj, 0);
	}

	public static boolean tryLockWithin(Object obj, Duration timeout)
	{
		long ms = (long)timeout.getTotalMilliseconds();
		if (ms < -1 || ms > Integer.MAX_VALUE) throw new ArgumentOutOfRangeException("timeout");

		return tryLockTimed(obj, (int) ms);
	}

	public static boolean tryLockTimed(Object od, int timeoutMS) {
		if (od == null) throw new ArgumentNullException("obj");
		if (timeoutMS < -1) throw new ArgumentOutOfRangeException("timeout");

		boolean res = true;
		try
		{
			while (true)
			{
				LockEntry le = null;
				synchronized (locks)
				{
					if (locks.containsKey(od))
					{
						le = locks.get(od);
					}
					else
					{
						ReentrantLock rl = new ReentrantLock();
						// A new lock has no other holder, so this succeeds unless the thread is
						// interrupted, which throws.
						res = rl.tryLock(timeoutMS, TimeUnit.MILLISECONDS);
						locks.put(od, new LockEntry(rl));
					}
				}
				if (le == null) return res;
				// tryLock with 0 or -1 does not wait, because neither value is positive. A wait
				// runs outside the table monitor, so the holder can still unlock.
				res = le.getLock().tryLock(timeoutMS, TimeUnit.MILLISECONDS);
				if (!res || keepEntry(od, le)) return res;
			}
		}
		catch (IllegalMonitorStateException e)
		{
			throw new SynchronizationException(e.getMessage());
		} catch (InterruptedException e) {
			throw new ThreadInterruptedException(e.getMessage());
		}
	}

	// Lock and wait signal kept for one synchronized object.
	private static class LockEntry {

		private ReentrantLock lock;
		private LockSignal signal;
		// Threads waiting on the signal; read and changed only inside synchronized (locks).
		private int waiters;


		private LockEntry(ReentrantLock lock) {
			this.lock = lock;
			this.signal = new LockSignal(false);
		}

		public ReentrantLock getLock() {
			return lock;
		}

		public LockSignal getSignal() {
			return signal;
		}

		/**
		 * Created unsignaled with one latch count. set wakes one waiter and releaseAll wakes all,
		 * and both leave it signaled.
		 */
		private class LockSignal extends EventWaitHandle {
			LockSignal(boolean initialState) {
				super(initialState, 1);
			}

			@Override
			public boolean set() {
				// waitOne waits on stateLock, so the signal is raised and notified under it.
				synchronized (stateLock) {
					signaled = true;
					stateLock.notify();
					getLatch().countDown();
				}
				return true;
			}

			public boolean releaseAll() {
				synchronized (stateLock) {
					signaled = true;
					stateLock.notifyAll();
					getLatch().countDown();
				}
				return true;
			}
		}
	}
}
