package com.aspose.slides.vbaproject;

/**
 * The CMG line of the project properties: the encoded protection state of the project.
 */
class CmgProperty extends Property {
    CmgProperty(String value) {
        super("CMG", value, true);
    }
}
