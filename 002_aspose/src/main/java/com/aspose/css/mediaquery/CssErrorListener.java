/*
 * A callback interface that receives errors, warnings and info notices, each as a CssException.
 */
package com.aspose.css.mediaquery;

public interface CssErrorListener {
    void onError(CssException ex);

    void onWarning(CssException ex);

    void onInfo(CssException ex);
}
