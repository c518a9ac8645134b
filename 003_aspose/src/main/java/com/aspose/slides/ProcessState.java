package com.aspose.slides;

/**
 * Stand-in for the metered-licence state of the process that holds no licence: this build sets no
 * metered licence and asks no metering server, so the state is always 0 (not metered) and a
 * refresh is refused with an IllegalStateException, which every caller treats as state 0. The
 * callers keep their evaluation notices and limits whenever the state is not 1, so they always do.
 * MeteredState, LicenseMonitor and StateProvider are the same state under the names some callers
 * use.
 */
class ProcessState
{
    /**
     * The state that means "not metered".
     */
    private static final int NOT_METERED = 0;

    private static final ProcessState instance = new ProcessState();

    ProcessState()
    {
    }

    static ProcessState getInstance()
    {
        return instance;
    }

    static ProcessState getCurrent()
    {
        return getInstance();
    }

    /**
     * 1 when a metered licence is in force; always 0 here, because none can be set.
     */
    static int getState()
    {
        return NOT_METERED;
    }

    static int getStatus()
    {
        return getState();
    }

    /**
     * Would check the metered licence again; refused, because there is none to check.
     */
    final void refresh()
    {
        throw new IllegalStateException("No metered licence is set in this build.");
    }

    final void verify()
    {
        refresh();
    }

    final void checkState()
    {
        refresh();
    }

    final void update()
    {
        refresh();
    }
}
