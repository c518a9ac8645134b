package com.aspose.slides;

/**
 * An element of a math expression.
 */
public interface IMathElement {
    IMathElement[] getChildren();
}
