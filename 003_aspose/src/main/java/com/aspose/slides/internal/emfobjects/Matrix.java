package com.aspose.slides.internal.emfobjects;

/**
 * The background color of the source bitmap of a bit-block record (a ColorRef), under the name the
 * record readers use for it.
 */
public class Matrix extends ColorRef {
    public Matrix(int red, int green, int blue, int reserved) {
        super(red, green, blue, reserved);
    }
}
