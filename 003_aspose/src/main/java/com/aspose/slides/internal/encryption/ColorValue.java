package com.aspose.slides.internal.encryption;

/**
 * A color as the time color behavior record stores it: the color model (0 RGB, 1 HSL, 2 scheme
 * index) and three components whose meaning depends on the model (red, green and blue for RGB).
 */
public class ColorValue {
    private final long colorType;
    private final int red;
    private final int green;
    private final int blue;

    public ColorValue(long colorType, int red, int green, int blue) {
        this.colorType = colorType & 0xFFFFFFFFL;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * The color model: 0 RGB, 1 HSL, 2 scheme index.
     */
    public final long getColorType() {
        return colorType;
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
