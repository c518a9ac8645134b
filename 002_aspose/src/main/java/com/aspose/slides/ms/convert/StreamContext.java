package com.aspose.slides.ms.convert;

/**
 * The completion callback of an asynchronous call, like the .NET AsyncCallback delegate: it is
 * invoked with the call's handle once the call has finished.
 */
public interface StreamContext {
    void invoke(AsyncResult result);
}
