package com.aspose.slides.ms.System;

/**
 * A GUID made from its text (new Guid(string)) under the name some paragraph loaders use;
 * everything is {@link Guid}'s.
 */
public class utf16string extends Guid {

    /** The GUID the text spells, in any of the runtime's forms (with or without braces or hyphens). */
    public utf16string(String text) {
        super(text);
    }
}
