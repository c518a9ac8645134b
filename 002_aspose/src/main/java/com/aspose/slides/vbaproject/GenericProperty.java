package com.aspose.slides.vbaproject;

/**
 * A line of the project properties under any other key, kept and written back as it was read.
 */
class GenericProperty extends Property {
    GenericProperty(String value, String key) {
        super(key, value, false);
    }
}
