package com.aspose.slides.internal.converters;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.reader.LogicalFont;
import com.aspose.slides.internal.reader.TextMetrics;

/**
 * Builds the transform that places a metafile text box: the box, given with its top left corner
 * at the reference point, is moved by the text alignment, turned by the font escapement about the
 * reference point and then mapped by the state transform.
 */
public final class TextTransformFactory {
    private TextTransformFactory() {
    }

    /**
     * Alignment flags: 2 right, 6 center (else left); 8 bottom, 24 baseline (else top). The
     * escapement is counter-clockwise in tenths of a degree.
     */
    public static ShapeSource createTextTransform(PointF origin, ShapeSource transform, ShapeContext size, LogicalFont font, int alignment, TextMetrics metrics) {
        float dx = 0f;
        if ((alignment & 6) == 6) {
            dx = -size.getWidth() / 2f;
        } else if ((alignment & 6) == 2) {
            dx = -size.getWidth();
        }

        float dy = 0f;
        if ((alignment & 24) == 24) {
            dy = -metrics.getAscent();
        } else if ((alignment & 24) == 8) {
            dy = -(metrics.getAscent() + metrics.getDescent());
        }

        ShapeSource result = new ShapeSource();
        result.translate(dx, dy, Matrix.APPEND);
        if (font != null && font.getEscapement() != 0) {
            // Logical y grows downwards, so a counter-clockwise turn is a negative angle here.
            result.rotateAt(-font.getEscapement() / 10f, origin, Matrix.APPEND);
        }
        result.multiply(transform, Matrix.APPEND);
        return result;
    }
}
