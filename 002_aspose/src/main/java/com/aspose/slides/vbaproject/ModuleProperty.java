package com.aspose.slides.vbaproject;

/**
 * The Module line of the project properties: the name of one standard module (not quoted).
 */
class ModuleProperty extends Property {
    ModuleProperty(String value) {
        super("Module", value, false);
    }
}
