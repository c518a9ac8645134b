/*
 * Exposes the CssValueList held by its implementer, without taking any arguments.
 */
package com.aspose.css;

public interface CssStyleOwner {
    CssValueList getValues();
}
