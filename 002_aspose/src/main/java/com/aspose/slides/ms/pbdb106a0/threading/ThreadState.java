/*
 * Bit flags that ManagedThread combines with OR in its state field. They are registered as a flags
 * enum under display names, so combined values can be named by their set bits.
 */
package com.aspose.slides.ms.pbdb106a0.threading;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Flags;
import com.aspose.slides.ms.convert.Internal;

@Flags
@Internal
public final class ThreadState extends EnumBase {
	/**
	 * RUNNING is zero, so it means no bits set. Test for it by comparing the whole value with
	 * zero, since masking with zero always matches.
	 */
	public static final int RUNNING = 0x00000000;

	public static final int STOP_REQUESTED = 0x00000001;

	public static final int SUSPEND_REQUESTED = 0x00000002;

	public static final int BACKGROUND = 0x00000004;

	/**
	 * New wrappers start with only this bit. ManagedThread.getThreadState uses its absence on a
	 * dead thread to report STOPPED.
	 */
	public static final int UNSTARTED = 0x00000008;

	public static final int STOPPED = 0x00000010;

	public static final int WAIT_SLEEP_JOIN = 0x00000020;

	public static final int SUSPENDED = 0x00000040;

	public static final int ABORT_REQUESTED = 0x00000080;

	public static final int ABORTED = 0x00000100;

	static {
        register(new FlagsEnumInfo(ThreadState.class, Integer.class) {
            {
                addConstant("Running", RUNNING);
                addConstant("StopRequested", STOP_REQUESTED);
                addConstant("SuspendRequested", SUSPEND_REQUESTED);
                addConstant("Background", BACKGROUND);
                addConstant("Unstarted", UNSTARTED);
                addConstant("Stopped", STOPPED);
                addConstant("WaitSleepJoin", WAIT_SLEEP_JOIN);
                addConstant("Suspended", SUSPENDED);
                addConstant("AbortRequested", ABORT_REQUESTED);
                addConstant("Aborted", ABORTED);
            }
        });
    }

	private ThreadState() {
	}
}
