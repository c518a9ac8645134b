package com.aspose.slides.internal.encryption;

/**
 * A SplitMenuColors record (type 0xF11E) as the record factory creates it: the four most recently
 * used colors of the drawing tools (fill, line, shadow, 3-D), each an unsigned 32-bit color value.
 * The header instance gives the number of colors.
 */
public class SplitMenuColors extends RecordNode {
    public SplitMenuColors() {
        super(0xF11E, false);
    }

    /**
     * A new record holding the given fill, line, shadow and 3-D colors.
     */
    public SplitMenuColors(long fillColor, long lineColor, long shadowColor, long threeDColor) {
        this();
        long[] colors = {fillColor, lineColor, shadowColor, threeDColor};
        byte[] data = new byte[16];
        for (int i = 0; i < colors.length; i++) {
            for (int b = 0; b < 4; b++) {
                data[i * 4 + b] = (byte) (colors[i] >>> (8 * b));
            }
        }
        setData(data);
    }
}
