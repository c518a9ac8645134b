package com.aspose.slides.ms.core.System.delegates;

/**
 * The asynchronous calls of delegates (BeginInvoke, EndInvoke) under the package some element
 * classes name; every member is the one of
 * {@link com.aspose.slides.ms.core.System.convert.AsyncInvoker}.
 */
public class AsyncInvoker extends com.aspose.slides.ms.core.System.convert.AsyncInvoker {

    protected AsyncInvoker() {
    }
}
