package com.aspose.slides.internal.encryption;

/**
 * An interactive information container (record type 0x0FF2) in a shape's text: the atom that says
 * what a click or a mouse-over on a range of the text does, with the sound and the macro it uses.
 */
public class TextRecordGroup extends RecordNode {
    public TextRecordGroup() {
        super(0x0FF2, true);
    }
}
