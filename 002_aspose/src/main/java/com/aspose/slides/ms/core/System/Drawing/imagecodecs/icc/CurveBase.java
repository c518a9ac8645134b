package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

/**
 * An element (tag data) of an ICC profile, made for its type signature and read from the
 * profile's tag data.
 */
abstract class CurveBase {
    /**
     * The type signature read from the tag data.
     */
    protected int typeSignature;

    /**
     * The reserved word that follows the type signature.
     */
    protected long reservedWord;

    /**
     * A new, unread element for the type signature; an unknown type throws.
     */
    public static CurveBase create(int typeSignature) {
        return TagFactory.createTag(typeSignature);
    }

    /**
     * Reads the element, its type signature included, from the reader's position.
     */
    public void read(TagReader reader) {
        parse(reader);
    }

    protected abstract void parse(TagReader reader);

    /**
     * Throws when the type signature read is not the one of this element class.
     */
    protected abstract void checkTypeSignature();
}
