package com.aspose.slides.internal.svgtypes;

import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.svg.LengthParser;

/**
 * The view box of an svg element ("min-x min-y width height" in user units), which gives the
 * size of a drawing that declares no width or height.
 */
public class ViewBox {
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public ViewBox(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Reads a viewBox attribute (numbers separated by spaces or commas); null when it is missing
     * or does not hold four numbers.
     */
    public static ViewBox parse(String viewBox) {
        if (viewBox == null) {
            return null;
        }
        String[] parts = viewBox.trim().split("[\\s,]+");
        if (parts.length != 4) {
            return null;
        }
        try {
            return new ViewBox(Float.parseFloat(parts[0]), Float.parseFloat(parts[1]),
                    Float.parseFloat(parts[2]), Float.parseFloat(parts[3]));
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /**
     * The view box converted from user units (pixels) to the units of the length parser.
     */
    public final RectangleF toRectangle(LengthParser lp) {
        return new RectangleF(lp.toPoints(x), lp.toPoints(y), lp.toPoints(width), lp.toPoints(height));
    }

    /**
     * The attribute text: "min-x min-y width height".
     */
    @Override
    public String toString() {
        return x + " " + y + " " + width + " " + height;
    }
}
