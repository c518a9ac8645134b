package com.aspose.slides.gradientfill;

/**
 * A value of a property set section (a typed value, the name dictionary, the hyperlink list) that
 * writes itself in its stored binary form.
 */
public interface BinarySerializable {
    /**
     * The value in the form it takes in the section.
     */
    byte[] toBytes();
}
