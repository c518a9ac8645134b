package com.aspose.slides.internal.fontinfo;

import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.emfobjects.ColorRef;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.internal.imaging3.TextureBrush;
import com.aspose.slides.internal.objects.GraphicsObject;

/**
 * A brush object of a metafile's object table (a LogBrush made by a create-brush record): its
 * style (0 solid, 1 hollow, 2 hatched), its colour and its hatch style.
 */
public class BrushRecord implements GraphicsObject
{
    private final long brushStyle;
    private final ColorRef color;
    private final long brushHatch;

    public BrushRecord(long brushStyle, ColorRef color, long brushHatch)
    {
        this.brushStyle = brushStyle;
        this.color = color;
        this.brushHatch = brushHatch;
    }

    /**
     * The brush the context fills with: null for the hollow style, which fills nothing; an 8 by 8
     * hatch pattern in the colour on a transparent ground for the hatched style; otherwise a solid
     * brush of the colour.
     */
    public Brush createBrush(GraphicsContext context)
    {
        CaseOption brushColor = CaseOption.fromArgb(255, color.getRed(), color.getGreen(), color.getBlue());
        switch ((int)brushStyle)
        {
            case 1:
                return null;
            case 2:
                return new TextureBrush(createHatch((int)brushHatch, brushColor));
            default:
                return new SolidBrush(brushColor);
        }
    }

    /**
     * The hatch cell: horizontal (0), vertical (1), falling diagonal (2), rising diagonal (3),
     * cross (4) and diagonal cross (5) lines.
     */
    private static Bitmap createHatch(int hatch, CaseOption lineColor)
    {
        Bitmap cell = new Bitmap(8, 8);
        for (int y = 0; y < 8; y++)
        {
            for (int x = 0; x < 8; x++)
            {
                boolean horizontal = y == 0;
                boolean vertical = x == 0;
                boolean falling = x == y;
                boolean rising = x + y == 7;
                boolean on;
                switch (hatch)
                {
                    case 0:
                        on = horizontal;
                        break;
                    case 1:
                        on = vertical;
                        break;
                    case 2:
                        on = falling;
                        break;
                    case 3:
                        on = rising;
                        break;
                    case 4:
                        on = horizontal || vertical;
                        break;
                    case 5:
                        on = falling || rising;
                        break;
                    default:
                        on = true;
                        break;
                }

                cell.setPixel(x, y, on ? lineColor : CaseOption.getTransparent());
            }
        }

        return cell;
    }
}
