package com.aspose.css;

/**
 * An element's style declaration: the declaration list together with a named getter and setter
 * for each CSS property.
 */
public interface CssStyleDeclaration extends Keywords, CssValueList2 {
}
