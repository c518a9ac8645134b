package com.aspose.slides.vbaproject;

/**
 * The ID line of the project properties: the project's class id, in braces.
 */
class IdProperty extends Property {
    IdProperty(String value) {
        super("ID", value, true);
    }
}
