/*
 * A CssErrorListener that discards every error, warning and info notice; create() returns a new
 * instance on each call.
 */
package com.aspose.css.mediaquery;

public class NullErrorHandler implements CssErrorListener {
    public NullErrorHandler() {
    }

    public static CssErrorListener create() {
        return new NullErrorHandler();
    }

    @Override
    public void onError(CssException ex) {
    }

    @Override
    public void onWarning(CssException ex) {
    }

    @Override
    public void onInfo(CssException ex) {
    }
}
