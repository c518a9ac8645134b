package com.aspose.slides.internal.fontinfo;

import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.emfobjects.LogPenEx;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.objects.GraphicsObject;

/**
 * An extended pen object of a metafile's object table (a LogPenEx made by an extended create-pen
 * record): the pen style with its end cap, join and type bits, the width and the brush it paints
 * with, and the dash lengths of a user style.
 */
public class ExtPenRecord implements GraphicsObject
{
    private final LogPenEx pen;

    public ExtPenRecord(LogPenEx pen)
    {
        this.pen = pen;
    }

    /**
     * The pen the context draws lines with. A geometric pen (type bit 0x10000) has its width in
     * logical units, a cosmetic one is one device unit wide. End caps: round (0), square (0x100),
     * flat (0x200); joins: round (0), bevel (0x1000), miter (0x2000). The user style (7) dashes
     * with the style entries, the alternate style (8) dots.
     */
    public StrokeStyle createPen(GraphicsContext context)
    {
        long penStyle = pen.getPenStyle();
        int style = (int)(penStyle & 0x0F);
        boolean geometric = (penStyle & 0x000F0000L) == 0x00010000L;
        float width = geometric && pen.getWidth() != 0 ? pen.getWidth() : PenRecord.deviceUnit(context);

        Brush brush = new BrushRecord(pen.getBrushStyle(), pen.getColor(), pen.getBrushHatch()).createBrush(context);
        StrokeStyle result;
        if (style == 5 || brush == null)
        {
            result = new StrokeStyle(CaseOption.getTransparent(), width);
        }
        else if (brush instanceof SolidBrush)
        {
            result = new StrokeStyle(((SolidBrush)brush).getColor(), width);
        }
        else
        {
            result = new StrokeStyle(brush, width);
        }

        int cap;
        switch ((int)(penStyle & 0x0F00))
        {
            case 0x100:
                cap = 1;
                break;
            case 0x200:
                cap = 0;
                break;
            default:
                cap = 2;
                break;
        }

        result.setStartCap(cap);
        result.setEndCap(cap);
        result.setDashCap(cap);

        switch ((int)(penStyle & 0xF000))
        {
            case 0x1000:
                result.setLineJoin(1);
                break;
            case 0x2000:
                result.setLineJoin(0);
                break;
            default:
                result.setLineJoin(2);
                break;
        }

        if (style >= 1 && style <= 4)
        {
            result.setDashStyle(style);
        }
        else if (style == 7 && pen.getStyleEntries() != null && pen.getStyleEntries().length > 0)
        {
            // The entries are lengths in logical units; the pen scales its pattern by the width.
            long[] entries = pen.getStyleEntries();
            float[] pattern = new float[entries.length];
            for (int i = 0; i < entries.length; i++)
            {
                pattern[i] = Math.max(entries[i], 1) / width;
            }

            result.setDashPattern(pattern);
        }
        else if (style == 8)
        {
            result.setDashStyle(2);
        }

        result.setMiterLimit(context.getMiterLimit());
        return result;
    }
}
