package com.aspose.slides.internal.metafile;

/**
 * An object that a metafile record creates and the player keeps in its object table until a
 * delete record frees the slot: a font, pen, brush, palette or region.
 */
public abstract class MetafileObject {
    protected MetafileObject() {
    }
}
