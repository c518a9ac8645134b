package com.aspose.slides;

/**
 * A collection of math text part items.
 */
public interface IMathTextPartCollection {
}
