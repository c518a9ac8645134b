package com.aspose.slides;

/**
 * Warning callback object; holds the members its callers use.
 */
public interface IWarningCallback {
    int warning(IWarningInfo warning);
}
