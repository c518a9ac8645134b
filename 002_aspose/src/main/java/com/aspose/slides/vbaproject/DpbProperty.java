package com.aspose.slides.vbaproject;

/**
 * The DPB line of the project properties: the encoded password of the project.
 */
class DpbProperty extends Property {
    DpbProperty(String value) {
        super("DPB", value, true);
    }
}
