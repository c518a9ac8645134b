package com.aspose.slides.ms.convert;

/**
 * The handle of an asynchronous call, like the .NET IAsyncResult: it tells whether the call has
 * finished and carries the state object the caller passed when starting it.
 */
public interface AsyncResult {
    /**
     * True once the call has finished, normally or with an exception.
     */
    boolean isCompleted();

    /**
     * True when the call finished on the thread that started it.
     */
    boolean isCompletedSynchronously();

    /**
     * The state object given when the call was started.
     */
    Object getAsyncState();
}
