package com.aspose.slides.ms.formula;

/**
 * Base of the binary types whose values are written as encoded text (base64): the length of a
 * value is its decoded byte count, given by measureLength.
 */
abstract class StringBasedType extends FontRegistry {
    @Override
    abstract int measureLength(String input);
}
