package com.aspose.slides.vbaproject;

/**
 * The Name line of the project properties: the project name.
 */
class NameProperty extends Property {
    NameProperty(String value) {
        super("Name", value, true);
    }
}
