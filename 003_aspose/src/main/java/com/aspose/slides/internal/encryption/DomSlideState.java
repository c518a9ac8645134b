package com.aspose.slides.internal.encryption;

/**
 * The handout container (record type 0x0FC9): the records of the handout master.
 */
public class DomSlideState extends SlideContainerBase {
    public DomSlideState() {
        super(0x0FC9);
    }
}
