package com.aspose.slides.ms.formula;

/**
 * The typed value of a simple type whose values are text: holds the normalized string.
 */
final class StringValue {
    private final String value;

    StringValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
