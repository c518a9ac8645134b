package com.aspose.slides.vbaproject;

/**
 * The GC line of the project properties: the encoded visibility of the project.
 */
class GcProperty extends Property {
    GcProperty(String value) {
        super("GC", value, true);
    }
}
