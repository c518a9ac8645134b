package com.aspose.slides.internal.fontinfo;

import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.emfobjects.ColorRef;
import com.aspose.slides.internal.emfobjects.PointL;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.objects.GraphicsObject;

/**
 * A pen object of a metafile's object table (a LogPen made by a create-pen record): its style, its
 * width in logical units (only the x part counts) and its colour.
 */
public class PenRecord implements GraphicsObject
{
    private final long penStyle;
    private final PointL width;
    private final ColorRef color;

    public PenRecord(long penStyle, PointL width, ColorRef color)
    {
        this.penStyle = penStyle;
        this.width = width;
        this.color = color;
    }

    /**
     * The pen the context draws lines with: the null style draws with a transparent colour, the
     * dash, dot, dash-dot and dash-dot-dot styles (1 to 4) keep their dash style, and a zero width
     * is one device unit under the current transform.
     */
    public StrokeStyle createPen(GraphicsContext context)
    {
        int style = (int)(penStyle & 0x0F);
        CaseOption penColor = style == 5 ? CaseOption.getTransparent()
                : CaseOption.fromArgb(255, color.getRed(), color.getGreen(), color.getBlue());
        float penWidth = width.getX() == 0 ? deviceUnit(context) : Math.abs(width.getX());

        StrokeStyle pen = new StrokeStyle(penColor, penWidth);
        if (style >= 1 && style <= 4)
        {
            pen.setDashStyle(style);
        }

        pen.setMiterLimit(context.getMiterLimit());
        return pen;
    }

    /**
     * One device unit in logical units: 2 / (|m11| + |m22|) of the current transform.
     */
    static float deviceUnit(GraphicsContext context)
    {
        Matrix matrix = context.createCurrentPen();
        return 2.0f / (Math.abs(matrix.getElements()[0]) + Math.abs(matrix.getElements()[3]));
    }
}
