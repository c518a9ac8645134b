package com.aspose.slides.ms.lang;

/**
 * Boxing of values (the value as an object) under the name some codecs use; every member is the
 * one of {@link TypeConverter}.
 */
public class ValueBox extends TypeConverter {

    protected ValueBox() {
    }
}
