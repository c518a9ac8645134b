package com.aspose.slides.internal.encryption;

/**
 * The main master container (record type 0x03F8) of a slide master or title master: the slide
 * atom, the text master styles, the drawing and the colour schemes.
 */
public class MasterContainer extends RecordList {
    public MasterContainer() {
        super(0x03F8);
    }
}
