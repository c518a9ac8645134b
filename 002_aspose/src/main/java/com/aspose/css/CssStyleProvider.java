/*
 * Supplies a style as a CssValueList2 and takes no arguments.
 */
package com.aspose.css;

public interface CssStyleProvider {
    CssValueList2 getStyle();
}
