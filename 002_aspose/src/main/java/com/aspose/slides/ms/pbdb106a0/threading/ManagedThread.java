/*
 * Wraps a java.lang.Thread and keeps its own bit-flag state, built from ThreadState constants,
 * next to it. Each constructor rejects a null start callback, wraps it, and creates the Java
 * thread at once in the caller's thread group, with a name from a shared counter. start or
 * startWithArg then launches the thread; for the argument form, run() reads startParameter when it
 * executes. current() and getLocalMonitor() lazily create one wrapper and one ExecutionContext per
 * calling Java thread through thread-locals. Security, interruption and illegal-state errors from
 * Java are rethrown as this package's exception types.
 */
package com.aspose.slides.ms.pbdb106a0.threading;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.convert.FontDataSource;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.RasterNotSupportedException;
import com.aspose.slides.ms.convert.SecurityViolationException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.ThreadStatic;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.convert.runtime.execution.ManagedObject;
import com.aspose.slides.ms.convert.runtime.execution.SecurityAction;
import com.aspose.slides.ms.convert.runtime.interop.Nullable;
import com.aspose.slides.ms.convert.runtime.interop.ThreadEventListener;

import java.util.Locale;

public final class ManagedThread extends ManagedObject implements ThreadEventListener {
	private Thread thread;
	private CultureInfo culture;
	private CultureInfo uiCulture;
	/**
	 * Only 0 to 2 are accepted by setApartmentState; the value is stored and returned and has no
	 * other effect here.
	 */
	private int apartmentState = 2;
	private boolean nameSet = false;
	/**
	 * For wrappers from current() this is copied from the Java thread. For constructed threads it
	 * stays null until setName, even though the Java thread already has a generated name.
	 */
	private String name;
	/**
	 * Holds ThreadState flags. start, interrupt and suspend overwrite the whole value, while join,
	 * sleep and setDaemon add or remove single bits.
	 */
	private int state = ThreadState.UNSTARTED;
	private Object lock = new Object();
	/**
	 * startWithArg writes this before starting the thread, and the run() bodies read it when the
	 * thread executes.
	 */
	private Object startParameter = null;
	/**
	 * Set when an abort finds the thread not alive; start then refuses, and startWithArg does
	 * nothing.
	 */
	private boolean aborted = false;

	private static int threadCount = 0;
	@ThreadStatic
	private static volatile ThreadLocal<ManagedThread> currentThread = new ThreadLocal<ManagedThread>();
	@ThreadStatic
	private static volatile ThreadLocal<ExecutionContext> localMonitor = new ThreadLocal<ExecutionContext>();

	private Object stateObject;

	/**
	 * startWithArg checks whether this is an Invokable to reject a parameterless thread being
	 * given an argument.
	 */
	private MulticastDelegate startDelegate;

	/**
	 * Adopts an already existing Java thread for current(). The state stays UNSTARTED even if that
	 * thread is running.
	 */
	private ManagedThread(Thread thread) {
		this.thread = thread;
		this.name = thread.getName();
	}

	public ManagedThread(final Invokable start) {
		if (start == null)
			throw new ArgumentNullException("Null ThreadStart");
        
        Invokable wrapper = new Invokable() {
            @Override
            public void invoke() {
                start.invoke();
            }
        };
        startDelegate = wrapper;
        thread = newThread(wrapper);
	}

	/**
	 * Same as the plain constructor, but the stack size goes to the Thread constructor.
	 */
	public ManagedThread(final Invokable start, final int stackSize) {
		if (start == null)
			throw new ArgumentNullException("start");
        
        Invokable wrapper = new Invokable() {
            @Override
            public void invoke() {
                start.invoke();
            }
        };
        startDelegate = wrapper;
        thread = newThreadSize(wrapper, stackSize);
	}

	/**
	 * The argument reaches the callback from startParameter at run time, so it is null unless
	 * startWithArg supplied one.
	 */
	public ManagedThread(final InvokableWithArg start) {
		if (start == null)
			throw new ArgumentNullException("start");
        
        InvokableWithArg wrapper = new InvokableWithArg() {
            @Override
            public void invoke(Object arg) {
                start.invoke(arg);
            }
        };
        startDelegate = wrapper;
        thread = newThreadWithArg(wrapper);
	}

	public ManagedThread(final InvokableWithArg start, final int stackSize) {
		if (start == null)
			throw new ArgumentNullException("start");
        
        InvokableWithArg wrapper = new InvokableWithArg() {
            @Override
            public void invoke(Object arg) {
                start.invoke(arg);
            }
        };
        startDelegate = wrapper;
        thread = newThreadWithArgSize(wrapper, stackSize);
	}

	private Thread newThread(final Invokable start) {
		return new Thread(threadGroup(), new Runnable() {
			@Override
			public void run() {
				start.invoke();
			}
		}, generateName());
	}

	/**
	 * Returns the calling thread's wrapper, creating and caching it on first use. Later calls on
	 * the same thread return the same object, so state bits set by sleep persist.
	 */
	public static ManagedThread current() {
		ManagedThread currentThread = ManagedThread.currentThread.get();
		if (currentThread == null) {
			currentThread = new ManagedThread(Thread.currentThread());
			ManagedThread.currentThread.set(currentThread);
		}
		return currentThread;
	}

	private Thread newThreadWithArg(final InvokableWithArg start) {
		return new Thread(threadGroup(), new Runnable() {
			@Override
			public void run() {
				start.invoke(startParameter);
			}
		}, generateName());
	}

	private Thread newThreadWithArgSize(final InvokableWithArg start, final int stackSize) {
		return new Thread(threadGroup(), new Runnable() {
			@Override
			public void run() {
				start.invoke(startParameter);
			}
		}, generateName(), stackSize);
	}

	private Thread newThreadSize(final Invokable start, final int stackSize) {
		return new Thread(threadGroup(), new Runnable() {
			@Override
			public void run() {
				start.invoke();
			}
		}, generateName(), stackSize);
	}

	/**
	 * Uses the group of the thread calling this method, not of the wrapped thread.
	 */
	private ThreadGroup threadGroup() {
		return Thread.currentThread().getThreadGroup();
	}

	/**
	 * Bumps the shared counter and formats the group's string form with it. For example, the third
	 * thread built gets the group text followed by "_3".
	 */
	private String generateName() {
		synchronized (lock) {
			++threadCount;
		}
		return StringHelper.format("{0}_{1}", threadGroup(), threadCount);
	}

	/**
	 * Marks ABORT_REQUESTED, then checks access. A live, suspended thread causes
	 * ThreadStateException. A live thread is stopped, marked ABORTED, and ThreadAbortException is
	 * thrown to the caller. A thread that is not alive is only flagged as aborted, so a later
	 * start fails.
	 */
	public void abort() {
		try {
			state |= ThreadState.ABORT_REQUESTED;
			thread.checkAccess();
			if (thread.isAlive()) {
				if ((state & ThreadState.SUSPENDED) == ThreadState.SUSPENDED)
					throw new ThreadStateException();

				thread.stop();
				state = ThreadState.ABORTED;
				throw new ThreadAbortException();
			}
            aborted = true;
		} catch (SecurityException ex) {
			throw new SecurityViolationException(ex.getMessage());
		}
	}

	/**
	 * Stores the state object first. Unlike abort, it goes on to stop the thread, set ABORTED and
	 * throw ThreadAbortException even when the thread is not alive; that case also sets the
	 * aborted flag.
	 */
	public void abortWithState(Object state) {
		setStateObject(state);
		try {
			this.state |= ThreadState.ABORT_REQUESTED;
			thread.checkAccess();
			if (!thread.isAlive()) {
                aborted = true;
            }
			if ((this.state & ThreadState.SUSPENDED) == ThreadState.SUSPENDED)
				throw new ThreadStateException();

			thread.stop();
			this.state = ThreadState.ABORTED;
			throw new ThreadAbortException();
		} catch (SecurityException ex) {
			throw new SecurityViolationException(ex.getMessage());
		}
	}

	public Object getStateObject() {
		return stateObject;
	}

	public void setStateObject(Object value) {
		stateObject = value;
	}

	@Override
	public /*finalizer*/ void finalize() throws Throwable {
		super.finalize();
	}

	/**
	 * Replaces every state flag with STOPPED before sending the Java interrupt.
	 */
	public void interrupt() {
		try {
			state = ThreadState.STOPPED;
			thread.interrupt();
		} catch (SecurityException ex) {
			throw new SecurityViolationException(ex.getMessage());
		}
	}

	/**
	 * Adds WAIT_SLEEP_JOIN and does not clear it after the join returns.
	 */
	public void join() {
		try {
			state |= ThreadState.WAIT_SLEEP_JOIN;
			thread.join();
		} catch (InterruptedException ex) {
			throw new ThreadInterruptedException();
		}
	}

	/**
	 * A value of -1 means wait without limit, which becomes join(0). A value of 0 becomes 1,
	 * because join(0) would block forever. The result is true when the thread has finished, for
	 * example false after tryJoinMillis(0) on a busy thread.
	 */
	public boolean tryJoinMillis(int millisecondsTimeout) {
		if (millisecondsTimeout < -1)
			throw new ArgumentOutOfRangeException("timeout");

		try {
			if (millisecondsTimeout == -1) {
				millisecondsTimeout = 0;
			} else if (millisecondsTimeout == 0) {
				millisecondsTimeout = 1;
			}
			state |= ThreadState.WAIT_SLEEP_JOIN;
			thread.join(millisecondsTimeout);
		} catch (InterruptedException ex) {
			throw new ThreadInterruptedException();
		}
		return !thread.isAlive();
	}

	/**
	 * Truncates the duration to whole milliseconds and accepts only 0 to Integer.MAX_VALUE, so
	 * there is no unlimited form here. The result is true once the thread is dead.
	 */
	public boolean tryJoinTimeSpan(Duration timeout) {
		try {
			long millisecondsTimeout = (long) timeout.getTotalMilliseconds();
			if (millisecondsTimeout < 0 || millisecondsTimeout > 0x7FFFFFFF)
				throw new ArgumentOutOfRangeException("timeout", "timeout out of range");

			// Thread.join(0) waits forever, so a zero timeout waits the shortest possible time instead
			if (millisecondsTimeout == 0)
				millisecondsTimeout = 1;

			state |= ThreadState.WAIT_SLEEP_JOIN;
			thread.join(millisecondsTimeout);
		} catch (InterruptedException ex) {
            throw new ThreadInterruptedException();
        }
		return !thread.isAlive();
	}

	@Deprecated
	@SuppressWarnings("deprecation")
	public void resume() {
		try {
			if (!thread.isAlive() || (state & ThreadState.SUSPENDED) != ThreadState.SUSPENDED)
				throw new ThreadStateException("The thread has not been started, is dead, or is not in the suspended state.");

			thread.resume();
			if (thread.isAlive())
				state ^= ThreadState.SUSPENDED;
		} catch (SecurityException ex) {
			throw new SecurityViolationException(ex.getMessage());
		}
	}

	/**
	 * Works on the caller's own wrapper. A value of -1 sleeps for Long.MAX_VALUE milliseconds.
	 * WAIT_SLEEP_JOIN is toggled off by XOR after a normal wake-up but stays set if the sleep is
	 * interrupted.
	 */
	public static void sleep(int millisecondsTimeout) {
		if (millisecondsTimeout < -1)
			throw new ArgumentOutOfRangeException("timeout");
		try {
			current().state |= ThreadState.WAIT_SLEEP_JOIN;
			if (millisecondsTimeout == -1)
				Thread.sleep(Long.MAX_VALUE);
			else
				Thread.sleep(millisecondsTimeout);
			current().state ^= ThreadState.WAIT_SLEEP_JOIN;
		} catch (SecurityException ex) {
			throw new SecurityViolationException(ex.getMessage());
		} catch (InterruptedException ex) {
			throw new ThreadInterruptedException(ex.getMessage());
		}
	}

	/**
	 * Negative durations and durations above Integer.MAX_VALUE milliseconds are rejected. Zero
	 * sleeps for zero milliseconds instead of forever.
	 */
	public static void sleepTimeSpan(Duration timeout) {
		try {
			long millisecondsTimeout = (long) timeout.getTotalMilliseconds();
			if (millisecondsTimeout < 0 || millisecondsTimeout > 0x7FFFFFFF)
				throw new ArgumentOutOfRangeException("timeout", "timeout out of range");

            current().state |= ThreadState.WAIT_SLEEP_JOIN;
            Thread.sleep(millisecondsTimeout);
            current().state ^= ThreadState.WAIT_SLEEP_JOIN;
		} catch (SecurityException ex) {
			throw new SecurityViolationException(ex.getMessage());
		} catch (InterruptedException ex) {
			throw new ThreadInterruptedException(ex.getMessage());
		}
	}

	/**
	 * A second start of a finished thread makes Java throw IllegalThreadStateException, which is
	 * rethrown as ThreadStateException. Setting RUNNING (zero) clears every earlier flag,
	 * including BACKGROUND.
	 */
	public void start() {
		try {
			if (aborted) {
                throw new ThreadStateException("Thread was aborted");
            }
			if (thread.isAlive()) {
				throw new ThreadStateException();
			} else {
				thread.checkAccess();
				thread.start();
				state = ThreadState.RUNNING;
			}
		} catch (IllegalThreadStateException ex) {
			throw new ThreadStateException(ex.getMessage());
		}
	}

	/**
	 * The parameter is stored before start so the run body sees it. Unlike start, an aborted
	 * thread is skipped silently rather than raising an error.
	 */
	public void startWithArg(Object parameter) {
		if (startDelegate instanceof Invokable) {
			throw new ImageOutputException("The thread was created with a ThreadStart delegate that does not accept a parameter.");
		} else {
			startParameter = parameter;
			try {
                if (!aborted) {
					if (thread.isAlive()) {
						throw new ThreadStateException();
					} else {
						thread.checkAccess();
						thread.start();
						state = ThreadState.RUNNING;
					}
				}
			} catch (IllegalThreadStateException ex) {
				throw new ThreadStateException(ex.getMessage());
			}
		}
	}

	@Deprecated
	@SuppressWarnings("deprecation")
	public void suspend() {
		try {
			state = ThreadState.SUSPEND_REQUESTED;
			thread.suspend();
			state = ThreadState.SUSPENDED;
		} catch (SecurityException ex) {
			throw new SecurityViolationException(ex.getMessage());
		}
	}

	/**
	 * Besides caching the culture, this changes the JVM-wide default Locale, which affects every
	 * thread.
	 */
	public void setCurrentCulture(CultureInfo value) {
		if (value == null)
			throw new ArgumentNullException("value");

		if (value.isNeutralCulture())
			throw new RasterNotSupportedException("Neutral cultures cannot be used in formatting and parsing and therefore cannot be set as the thread's current culture");

		culture = value;
		Locale.setDefault(CultureInfo.toLocale(value));
	}

	/**
	 * Rebuilds the cache from Locale.getDefault() whenever they differ, so default changes made
	 * elsewhere show up here.
	 */
	public CultureInfo getCurrentCulture() {
		if (culture == null || !TypeUtil.areEqual(CultureInfo.toLocale(culture), Locale.getDefault())) {
			culture = CultureInfo.fromLocale(Locale.getDefault());
		}
		return culture;
	}

	public void setCurrentUICulture(CultureInfo value) {
		if (value == null)
			throw new ArgumentNullException("value");

		uiCulture = value;
	}

	/**
	 * Defaults once from CultureInfo.getCurrentCulture() on first read and stays fixed after that.
	 */
	public CultureInfo getCurrentUICulture() {
		if (uiCulture == null) {
			uiCulture = CultureInfo.getCurrentCulture();
		}
		return uiCulture;
	}

	@SecurityAction(action = 3, level = 1)
	public ExecutionContext getLocalMonitor() {
		ExecutionContext localMonitor = ManagedThread.localMonitor.get();
		if (localMonitor == null) {
			localMonitor = new ExecutionContext();
			ManagedThread.localMonitor.set(localMonitor);
		}
		return localMonitor;
	}

	@Deprecated
	public CompressedStack getLocalData() {
        CompressedStack localData = getLocalMonitor().getData().getValue();
        return (localData == null || localData.isEmpty()) ? null : localData.copy();
    }

	@Deprecated
	public void setLocalData(CompressedStack value) {
		getLocalMonitor().getData().setValue(value);
	}

	@Deprecated
	public int getApartmentState() {
		return apartmentState;
	}

	@Deprecated
	public void setApartmentState(int value) {
        if (value < 0 || value > 2) {
            throw new ArgumentException("value");
        }
		apartmentState = value;
	}

	/**
	 * Reports false for a running thread whose interrupt flag is set.
	 */
	public boolean isAlive() {
        return thread.isAlive() && !thread.isInterrupted();
	}

	/**
	 * Throws once getThreadState reports STOPPED, which includes a dead thread.
	 */
	public boolean isDaemon() {
		if ((getThreadState() & ThreadState.STOPPED) != ThreadState.STOPPED) {
			return thread.isDaemon();
		} else {
			throw new ThreadStateException();
		}
	}

	/**
	 * Java rejects setDaemon on a started thread with IllegalThreadStateException. The BACKGROUND
	 * bit mirrors the daemon setting.
	 */
	public void setDaemon(boolean value) {
        try {
            thread.setDaemon(value);
            if (value) {
                state |= ThreadState.BACKGROUND;
            } else {
                // XOR is guarded here because toggling an unset bit would turn it on.
                if ((state & ThreadState.BACKGROUND) == ThreadState.BACKGROUND) {
                    state ^= ThreadState.BACKGROUND;
                }
            }
        } catch (SecurityException ex) {
            throw new SecurityViolationException(ex.getMessage());
        } catch (IllegalThreadStateException ex) {
            throw new ThreadStateException(ex.getMessage());
        }
	}

	public boolean isThreadPoolThread() {
        return false;
	}

	public long getManagedThreadId() {
		return thread.getId();
	}

	public String getName() {
		return name;
	}

	/**
	 * Succeeds only once. A null value leaves the Java thread name as it is but still counts as
	 * set, and getName then returns null.
	 */
	public void setName(String value) {
		if (nameSet)
			throw new ImageOutputException("This property has already been set and cannot be modified.");

		if (value != null)
			thread.setName(value);

		name = value;
		nameSet = true;
	}

	/**
	 * Folds Java priorities 1 to 10 into five levels: 1 and 2 map to LOWEST, 3 and 4 to
	 * BELOW_NORMAL, 7 and 8 to ABOVE_NORMAL, 9 and 10 to HIGHEST, and 5 and 6 to NORMAL.
	 */
	public int getPriority() {
		switch (thread.getPriority()) {
			case Thread.MIN_PRIORITY:
			case Thread.MIN_PRIORITY + 1: return ThreadPriority.LOWEST;
			case Thread.MIN_PRIORITY + 2:
			case Thread.MIN_PRIORITY + 3: return ThreadPriority.BELOW_NORMAL;
			case Thread.MAX_PRIORITY - 3:
			case Thread.MAX_PRIORITY - 2: return ThreadPriority.ABOVE_NORMAL;
			case Thread.MAX_PRIORITY - 1:
			case Thread.MAX_PRIORITY: return ThreadPriority.HIGHEST;
			default: return ThreadPriority.NORMAL;
		}
	}

	/**
	 * Maps 0 to 4 onto Java priorities 2, 4, 6, 8 and 10. For example, NORMAL (2) gives 6, which
	 * getPriority reads back as NORMAL.
	 */
	public void setPriority(int value) {
        if (value >= 0 && value <= 4) {
            thread.setPriority(value * 2 + 2);
        } else {
            throw new ArgumentException("value");
        }
	}

	/**
	 * For a dead thread, STOPPED is returned if it was interrupted or is no longer flagged
	 * UNSTARTED, so a thread never started reports UNSTARTED. A live thread reports the stored
	 * flags.
	 */
	public int getThreadState() {
		if (!thread.isAlive()) {
			if (thread.isInterrupted())
				return ThreadState.STOPPED;

			if ((state & ThreadState.UNSTARTED) != ThreadState.UNSTARTED)
				return ThreadState.STOPPED;
		}
		return state;
	}

	/**
	 * The ThreadEventListener callbacks are empty, so any event delivered to a wrapper is ignored.
	 */
	@Override
    public void onBlock(@Nullable Guid[] parameters, FontDataSource source, long first, long second, FontDataSource target) {
    }

	@Override
    public void onRange(long first, long second, FontDataSource source) {
    }

	@Override
    public void onIndices(long[] values) {
    }

	@Override
    public void onEvent(long id, @Nullable Guid[] argument, long length, short flags, FontDataSource buffer, FontDataSource offset, FontDataSource result, FontDataSource extra) {
    }
}
