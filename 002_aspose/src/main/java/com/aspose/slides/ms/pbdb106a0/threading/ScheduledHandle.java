package com.aspose.slides.ms.pbdb106a0.threading;

import com.aspose.slides.ms.convert.FontDataSource;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledHandle {

    private FontDataSource handle;
    private WaitHandle owner = null;
    private TimerTask2 task;

    public ScheduledHandle() {
        // A handle of -1 means no scheduled task. cancel2 restores this value.
        handle = new FontDataSource((long)-1);
    }

    public ScheduledHandle(WaitHandle owner) {
        this();
        this.owner = owner;
    }

    void setHandle(FontDataSource h) {
        handle = h;
    }

    void setOwner(WaitHandle wh) {
        owner = wh;
    }

    void setTask(TimerTask2 t) {
        task = t;
    }

    /**
     * The task is cancelled, so a signal of its wait handle no longer runs it, and a ScheduledFuture
     * target is cancelled, interrupting it if it is running. Handle and owner are reset whatever
     * the result.
     */
    public boolean cancel2(WaitHandle waitHandle) {
        boolean ret = false;
        if (task != null) {
            task.cancel();
        }

        if (handle != null) {

            if (handle.getHandle().getTarget() instanceof ScheduledFuture) {
                ret = ((ScheduledFuture)handle.getHandle().getTarget()).cancel(true);
            }

        }

        handle = new FontDataSource((long)-1);
        owner = null;

        return ret;
    }

}
