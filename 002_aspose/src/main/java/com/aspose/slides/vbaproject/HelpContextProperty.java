package com.aspose.slides.vbaproject;

/**
 * The HelpContextID line of the project properties: the help topic of the project.
 */
class HelpContextProperty extends Property {
    HelpContextProperty(String value) {
        super("HelpContextID", value, true);
    }
}
