package com.aspose.slides;

import com.aspose.slides.internal.odf.DrawingElement;
import com.aspose.slides.internal.odf.VmlShape3;
import com.aspose.slides.ms.System.Xml.NumberParser;

/**
 * Writes the fill and line of a shape as VML attributes and fill elements of a legacy diagram's
 * drawing: solid colours as attributes (a fill element when translucent), gradients as gradient
 * fill elements, picture and pattern fills as fill elements whose picture the diagram data keeps
 * for the drawing part, and the line as the stroke attributes.
 */
final class ShapeStyleWriter
{
    private ShapeStyleWriter()
    {
    }

    /**
     * Writes the fill, then the line.
     */
    static void writeFormats(DrawingElement vml, IFillFormat fillFormat, ILineFormat lineFormat,
            LegacyDiagramData legacyData, SlideRenderContext2 context)
    {
        switch (fillFormat.getFillType())
        {
            case FillType.Solid:
                writeSolidFill(vml, fillFormat.getSolidFillColor());
                break;
            case FillType.Gradient:
                writeGradientFill(vml, fillFormat);
                break;
            case FillType.Pattern:
            {
                VmlShape3 fill = getFill(vml);
                fill.setOn(1);
                fill.setType(5);
                setColor(fill, fillFormat.getPatternFormat().getForeColor(), false);
                setColor(fill, fillFormat.getPatternFormat().getBackColor(), true);
                legacyData.getPictureFills().addItem(fill, fillFormat);
                break;
            }
            case FillType.Picture:
            {
                VmlShape3 fill = getFill(vml);
                fill.setOn(1);
                // Any mode other than tile is the stretched picture (type 6).
                fill.setType(fillFormat.getPictureFillFormat().getPictureFillMode() == PictureFillMode.Tile ? 4 : 6);
                legacyData.getPictureFills().addItem(fill, fillFormat);
                break;
            }
            default:
                // 2 turns the fill off.
                vml.setOffset(2);
                break;
        }
        writeLine(vml, lineFormat);
    }

    /**
     * Writes the line of a line shape; its fill only switches the shape's fill on or off.
     */
    static void writeLineFormats(DrawingElement vml, IFillFormat fillFormat, ILineFormat lineFormat,
            SlideRenderContext2 context)
    {
        byte fillType = fillFormat.getFillType();
        vml.setOffset(fillType == FillType.NoFill || fillType == FillType.NotDefined ? 2 : 1);
        writeLine(vml, lineFormat);
    }

    private static void writeLine(DrawingElement vml, ILineFormat lineFormat)
    {
        byte lineFill = lineFormat.getFillFormat().getFillType();
        if (lineFill == FillType.NotDefined || lineFill == FillType.NoFill)
        {
            vml.setDuration(2);
            return;
        }
        // The weight is written in points, and only when it is a number.
        if (!Double.isNaN(lineFormat.getWidth()))
        {
            vml.setSource(NumberParser.formatFloat((float) lineFormat.getWidth()) + "pt");
        }
        vml.setDuration(1);
        // The stroke colour is the line's solid colour whatever its fill type.
        vml.setTarget(lineFormat.getFillFormat().getSolidFillColor().toString(0));
    }

    private static void writeSolidFill(DrawingElement vml, IColorFormat color)
    {
        // An opaque colour is the fillcolor attribute; a translucent one needs a fill element for
        // its opacity.
        if (color.getColor().getAlpha() < 255)
        {
            VmlShape3 fill = getFill(vml);
            fill.setOn(1);
            fill.setType(1);
            setColor(fill, color, false);
        }
        else
        {
            vml.setOffset(1);
            vml.setAltText(color.toString(0));
        }
    }

    private static void writeGradientFill(DrawingElement vml, IFillFormat fillFormat)
    {
        VmlShape3 fill = getFill(vml);
        fill.setOn(1);
        IGradientFormat gradient = fillFormat.getGradientFormat();
        // A linear or undefined shape (0, -1) is the linear gradient (type 2) with its angle;
        // other shapes are the radial kind (type 3).
        if (gradient.getGradientShape() == GradientShapeKind.LINEAR || gradient.getGradientShape() == -1)
        {
            fill.setType(2);
            fill.setAngle(NumberParser.formatFloat(gradient.getLinearGradientAngle()));
        }
        else
        {
            fill.setType(3);
        }
        IGradientStopCollection stops = gradient.getGradientStops();
        if (stops.size() > 0)
        {
            // More than two stops are listed in full; the first and last give the two colours.
            if (stops.size() > 2)
            {
                StringBuilder colors = new StringBuilder();
                for (int i = 0; i < stops.size(); i++)
                {
                    if (i > 0)
                        colors.append("; ");
                    colors.append(NumberParser.formatFloat(stops.get_Item(i).getPosition()));
                    colors.append(' ');
                    colors.append(stops.get_Item(i).getColor().toString(0));
                }
                fill.setColors(colors.toString());
            }
            setColor(fill, stops.get_Item(0).getColor(), false);
            setColor(fill, stops.get_Item(stops.size() - 1).getColor(), true);
        }
        fill.setFocus("100%");
    }

    /**
     * Sets the colour, or the second colour, of a fill element, with its opacity when the colour
     * is translucent (16.16 fixed point in decimal with an "f" suffix, so half opacity is
     * "32768f").
     */
    private static void setColor(VmlShape3 fill, IColorFormat color, boolean second)
    {
        int alpha = color.getColor().getAlpha();
        String opacity = alpha < 255 ? Integer.toString(alpha * 65536 / 255) + "f" : null;
        if (second)
        {
            fill.setColor2(color.toString(0));
            fill.setOpacity2(opacity);
        }
        else
        {
            fill.setColor(color.toString(0));
            fill.setOpacity(opacity);
        }
    }

    private static VmlShape3 getFill(DrawingElement vml)
    {
        return (VmlShape3) vml.findProperty("fill").getElement();
    }
}
