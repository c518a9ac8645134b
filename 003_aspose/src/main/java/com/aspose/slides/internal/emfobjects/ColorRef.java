package com.aspose.slides.internal.emfobjects;

/**
 * The ColorRef structure of enhanced metafiles: red, green and blue bytes followed by a reserved
 * byte.
 */
public class ColorRef {
    private final int red;
    private final int green;
    private final int blue;
    private final int reserved;

    public ColorRef(int red, int green, int blue, int reserved) {
        this.red = red & 0xFF;
        this.green = green & 0xFF;
        this.blue = blue & 0xFF;
        this.reserved = reserved & 0xFF;
    }

    public final int getRed() {
        return red;
    }

    public final int getGreen() {
        return green;
    }

    public final int getBlue() {
        return blue;
    }
}
