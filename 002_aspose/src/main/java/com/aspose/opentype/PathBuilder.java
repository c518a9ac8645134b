package com.aspose.opentype;

import com.aspose.slides.internal.fonts.CharStringNumber;
import com.aspose.slides.internal.fonts.CurveItem;
import com.aspose.slides.internal.fonts.GlyphPlacement;
import com.aspose.slides.internal.fonts.HintHandler;
import com.aspose.slides.internal.fonts.LineTo;
import com.aspose.slides.internal.fonts.MoveTo;
import com.aspose.slides.internal.fonts.CubicTo;
import com.aspose.slides.internal.fonts.PathGeometry;
import com.aspose.slides.internal.fonts.PathItem;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * Builds the outline of a glyph into the {@link GlyphLayout} of its {@link OutlineListener}: path
 * elements added one by one ({@link #moveTo}, {@link #lineTo}, {@link #addMatrix} for a cubic
 * curve, {@link #close}), or the elements drawn by a Type 2 charstring ({@link #addStop}), whose
 * width becomes the X offset of the layout.
 */
class PathBuilder implements VisitContext
{
    private final int charStringType;
    private OutlineListener listener;
    private double startX;
    private double startY;

    /**
     * @param charStringType The charstring type of the font (2 for CFF).
     */
    PathBuilder(int charStringType)
    {
        this.charStringType = charStringType;
    }

    void setListener(OutlineListener value)
    {
        listener = value;
    }

    private ContextHolder target()
    {
        return listener.getGlyphLayout().getGlyphs();
    }

    /**
     * Starts a contour.
     */
    void moveTo(MoveToSegment segment)
    {
        startX = segment.getX();
        startY = segment.getY();
        target().getSegments().add(segment);
    }

    void lineTo(LineToSegment segment)
    {
        target().getSegments().add(segment);
    }

    /**
     * Adds a cubic curve (two control points and the end point, as a {@link Matrix}).
     */
    void addMatrix(Matrix curve)
    {
        target().getSegments().add(curve);
    }

    /**
     * Closes the contour back to its start point.
     */
    void close()
    {
        target().getSegments().add(new DoublePoint(startX, startY));
    }

    /**
     * Runs a charstring and adds the outline it draws. The width starts as the X offset of the
     * layout (the default width of the font DICT) and is replaced when the charstring gives one.
     *
     * @throws UnsupportedFormatException When the font's charstrings are not of type 2.
     */
    void addStop(ShapePathStop stop)
    {
        if (charStringType != 2)
        {
            throw new UnsupportedFormatException(StringHelper.format("Unsupported charstring type {0}",
                Integer.valueOf(charStringType)));
        }
        FontFace face = listener.getFace();
        HintHandler handler = new HintHandler(face.getDefaultFontDict().getGlyphSet().getPrivateData().hintData);
        PathGeometry result = new PathGeometry();
        GlyphPlacement placement = new GlyphPlacement(handler, face.getCffTable().getProgram(),
            listener.getFontDict().getGlyphSet(), result);
        handler.setPlacement(placement);
        placement.getGlyphInfo().setWidth(listener.getGlyphLayout().getOffsetX());
        handler.run(new CharStringNumber(stop.getData(), stop.getStart(), stop.getEnd() - stop.getStart()));
        replay(result);
        listener.getGlyphLayout().setOffsetX(placement.getGlyphInfo().getWidth());
    }

    /**
     * Adds the elements of an outline drawn by the interpreter. It marks the start of a contour
     * with a LineTo, a straight segment with a CubicTo, a curve with a CurveItem and the end of a
     * contour with a MoveTo.
     */
    void replay(PathGeometry outline)
    {
        for (PathItem item : outline.getPathData().getItems())
        {
            if (item instanceof LineTo)
            {
                moveTo(new MoveToSegment(((LineTo) item).getX(), ((LineTo) item).getY()));
            }
            else if (item instanceof CubicTo)
            {
                lineTo(new LineToSegment(((CubicTo) item).getX(), ((CubicTo) item).getY()));
            }
            else if (item instanceof CurveItem)
            {
                CurveItem c = (CurveItem) item;
                addMatrix(new Matrix(c.getX1(), c.getY1(), c.getX2(), c.getY2(), c.getX3(), c.getY3()));
            }
            else if (item instanceof MoveTo)
            {
                close();
            }
        }
    }
}
