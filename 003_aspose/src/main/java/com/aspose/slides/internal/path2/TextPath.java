/*
 * Builds vector outlines for text as a list of path elements, each of which is a GraphicsPath or a
 * nested TextPath. fromText picks a font that covers the text, then walks the characters while
 * moving a horizontal cursor by kerning, advance width and character spacing. Each visible glyph
 * goes to appendPath, which turns its quadratic contour points into closed GraphicsPaths inside a
 * nested TextPath. That nested TextPath carries a scale-and-shift style. The other static
 * factories wrap a single polygon, rectangle or line.
 */
package com.aspose.slides.internal.path2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.fontcache2.TableReader;
import com.aspose.slides.internal.fontcache2.FontCache;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.fontcache2.Glyph;
import com.aspose.slides.internal.fontcache2.GlyphPoint;
import com.aspose.slides.internal.geometry3.Brush;
import com.aspose.slides.internal.geometry3.Pen;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.geometry3.SolidBrush;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.internal.util.PlatformInfo;
import com.aspose.slides.ms.System.IndexMath;

public class TextPath extends ByteSource implements StyledPath
{
    /**
     * Despite its name, this holds the outline pen; fromText sets it to the adjusted pen or to
     * null.
     */
    private Pen font;

    /**
     * Despite its name, this holds the fill brush.
     */
    private Brush fontFace;

    private TextPath next;

    private ShapeSource textStyle;

    private int glyphCount = 0;

    private TextLayout layout;

    private int fontSize = 13;

    public TextPath()
    {
    }

    public TextPath(Pen font)
    {
        this.font = font;
    }

    public final Pen getFont()
    {
        return font;
    }

    public final void setFont(Pen value)
    {
        font = value;
    }

    public final Brush getFontFace()
    {
        return fontFace;
    }

    public final void setFontFace(Brush value)
    {
        fontFace = value;
    }

    @Override
    public final TextPath getNext()
    {
        return next;
    }

    public final void setNext(TextPath value)
    {
        next = value;
    }

    @Override
    public final ShapeSource getTextStyle()
    {
        return textStyle;
    }

    public final void setTextStyle(ShapeSource value)
    {
        textStyle = value;
    }

    public final int getFontSize()
    {
        return fontSize;
    }

    public final void setFontSize(int value)
    {
        fontSize = value;
    }

    public final int getGlyphCount()
    {
        return glyphCount;
    }

    public final void setGlyphCount(int value)
    {
        glyphCount = value;
    }

    /**
     * A closed GraphicsPath at the end counts as a break. A nested TextPath is checked recursively
     * through its own last element. An empty path or any other element type returns false.
     */
    public final boolean endsWithBreak()
    {
        if (size() == 0) return false;

        PathElement lastShape = get(size() - 1);
        GraphicsPath lastPath = ValueConverter.asType(lastShape, GraphicsPath.class);
        if (lastPath != null) return lastPath.isClosed();

        TextPath textPath = ValueConverter.asType(lastShape, TextPath.class);
        if (textPath != null) return textPath.endsWithBreak();

        return false;
    }

    public final TextLayout getLayout()
    {
        return layout;
    }

    public final void setLayout(TextLayout value)
    {
        layout = value;
    }

    public static TextPath fromGlyphs(PointF[] points, boolean isClosed)
    {
        TextPath result = new TextPath();
        result.add(GraphicsPath.fromPoints(points, isClosed));
        return result;
    }

    public static TextPath fromRun(RectangleF entryRect)
    {
        TextPath result = new TextPath();
        result.add(GraphicsPath.fromRectangle(entryRect.copy()));
        return result;
    }

    /**
     * Builds a path with one straight line from a copy of p1 to a copy of p2.
     */
    public static TextPath concat(PointF p1, PointF p2)
    {
        TextPath result = new TextPath();
        result.add(GraphicsPath.fromLine(p1.copy(), p2.copy()));
        return result;
    }

    public static TextPath fromSpec(TextSpec s)
    {
        return fromText(s.getText(), s.getFont(), s.getBrush(), s.getPen(), s.getCharacterSpacing());
    }

    public static TextPath fromText(String text, com.aspose.slides.internal.textmetrics.TextMeasurer font, Brush fontFace, Pen wordart, float offset)
    {
        com.aspose.slides.internal.textmetrics.TextMeasurer realFont = font;

        // Falls back to another font when any character has no glyph or the face has no outlines
        // that can be read. On platform id 2 it also falls back for .ttc collection files.
        if (!supportsText(realFont, text) || !TableReader.hasOutlines(realFont.getFont()) || (PlatformInfo.getPlatformId() == 2 && font.getFont().getFilePath().contains(".ttc")))
            realFont = findFallbackFont(realFont, text);

        // Cursor positions and kerning are measured on this fixed em size, and sizeFactor maps
        // them back to the font size. For example, a size of 10.24 gives 10.24 / 20480 = 0.0005.
        float unitsPerEm = 20480;

        float sizeFactor = realFont.getSize() / unitsPerEm;
        // A pen whose brush is a SolidBrush with an empty color is dropped, so no outline is
        // stroked.
        if (wordart != null && ValueConverter.isType(wordart.getBrush(), SolidBrush.class) && (((SolidBrush) wordart.getBrush()).getColor()).isEmpty()) wordart = null;
        // A width other than 1 is divided by sizeFactor so it comes out at its given size once the
        // style scales by sizeFactor; width 2 with sizeFactor 0.0005 becomes 4000. This changes
        // the caller's Pen object in place.
        if (wordart != null && wordart.getWidth() != 1.0f)
            wordart.setWidth(wordart.getWidth() / sizeFactor);

        FontFace fontInfo = realFont.getFont();
        TableReader shaper = new TableReader(fontInfo, false);
        shaper.prepare(text);
        Dictionary glyphs = shaper.getTables();

        float cursorX = 0;

        TextPath result = new TextPath();
        TextPath pathForStyle = new TextPath();
        // The nested path's style scales by sizeFactor and shifts by one em along y. The glyph
        // contours are added to this nested path, not to result.
        pathForStyle.setTextStyle(new ShapeSource());
        pathForStyle.getTextStyle().scale(sizeFactor, sizeFactor, 0);
        pathForStyle.getTextStyle().translate(0, unitsPerEm, 0);

        // Integer.MIN_VALUE marks that no glyph has been drawn yet, so the first glyph gets no
        // kerning. Invisible characters and characters without a table leave it unchanged, so
        // kerning pairs the next glyph with the last one drawn.
        int prev = Integer.MIN_VALUE;

        for (int i = 0; i < text.length(); ++i)
        {
            char ch = text.charAt(i);

            if (!isInvisibleChar(ch))
            {
                // idx -1 means the shaper has no glyph table for this character. The character is
                // skipped, but its advance still moves the cursor.
                int idx = shaper.findTable(ch);
                if (idx != -1)
                {
                    int glyphId = fontInfo.getCharacterMap().getGlyph(ch).getIndex();

                    // Apply kerning between the previous and the current glyph
                    if (prev != Integer.MIN_VALUE)
                        cursorX += (float) fontInfo.getKerning((prev) & 0xFFFFFFFFL, (glyphId) & 0xFFFFFFFFL) * unitsPerEm / fontInfo.getUnitsPerEm();
                    prev = glyphId;

                    float dx = cursorX;
                    appendPath(pathForStyle, (Glyph) glyphs.get_Item(idx), dx);
                }
            }

            // Advance widths are rescaled from the font's own units per em to the fixed em; an
            // advance of 1229 in a 2048-unit font moves the cursor 1229 × 20480 / 2048 = 12290.
            // Kerning above is rescaled the same way.
            cursorX += fontInfo.getCharacterMap().getGlyph(ch).getAdvanceWidth() * unitsPerEm / fontInfo.getUnitsPerEm();
            // Character spacing is added only when its magnitude exceeds 0.005. It is divided by
            // sizeFactor, so a spacing of 1 with sizeFactor 0.0005 adds 2000 before the later
            // scaling.
            if (IndexMath.abs(offset) > 0.005)
                cursorX += offset / sizeFactor;
        }

        pathForStyle.setFontFace(fontFace);
        pathForStyle.setFont(wordart);

        // result holds the single nested path, and the pen and brush are set on both levels.
        result.add(pathForStyle);
        result.setFontFace(fontFace);
        result.setFont(wordart);

        return result;
    }

    /**
     * Returns false at the first character whose glyph equals the font's missing glyph; empty text
     * returns true.
     */
    public static boolean supportsText(com.aspose.slides.internal.textmetrics.TextMeasurer realFont, String text)
    {
        for (int i = 0; i < text.length(); ++i)
        {
            char ch = text.charAt(i);
            if (realFont.getFont().getCharacterMap().getGlyph(ch).equals(realFont.getFont().getCharacterMap().getMissingGlyph()))
                return false;
        }
        return true;
    }

    /**
     * Tries each listed family in order and takes the first one whose family name matches and that
     * has glyphs for every character and outlines that can be read. If none does, the default font
     * is returned without checking it.
     */
    public static com.aspose.slides.internal.textmetrics.TextMeasurer findFallbackFont(com.aspose.slides.internal.textmetrics.TextMeasurer realFont, String text)
    {
        String[] commonFonts = new String[]
        {
            "Arial Unicode MS",
            "Arial", "Calibri", "MS PGothic", "MS Gothic", "Times New Roman", "Cambria Math",
            "SimSun", "Segoe UI", "Microsoft YaHei", "Gulim",
            "Helvetica", "Helv", "DejaVu Sans", "Liberation Serif", "FreeSans"
        };

        for (String commonFont : commonFonts)
        {
            com.aspose.slides.internal.textmetrics.TextMeasurer font2 = FontCache.getInstance().getFont(commonFont, realFont.getSize(), realFont.getFlags());
            if (font2 != null &&
                font2.getFont().getFamilyName().contains(commonFont) &&
                supportsText(font2, text) && TableReader.hasOutlines(font2.getFont()))
                return font2;
        }

        // When no fonts are found, try default font
        return FontCache.getInstance().getFont(FontCache.getInstance().getDefaultFont().getName(), realFont.getSize(), realFont.getFlags());
    }


    /**
     * Space, zero-width space, zero-width non-joiner, zero-width joiner and zero-width no-break
     * space get an advance in fromText but no outline.
     */
    private static boolean isInvisibleChar(char ch)
    {
        switch (ch)
        {
            case ' ':
            case '\u200B':
            case '\u200C':
            case '\u200D':
            case '\uFEFF':
                return true;
            default:
                return false;
        }
    }

    /**
     * Walks the contours the same way as appendPath, but without an x offset or the empty-glyph
     * check, and collects them into a new TextPath.
     */
    public static TextPath buildPath(Glyph g)
    {
        TextPath result = new TextPath();
        GraphicsPath segment = new GraphicsPath();
        // Flagging the first point as a contour start lets the on-curve test treat it as a plain
        // point.
        g.setFirstPoint(g.getPoints().get(0));
        g.getFirstPoint().setContourStart(true);
        GlyphPoint previous = g.getFirstPoint();

        segment.add(new PointPath(new float[] { g.getFirstPoint().getX(), -g.getFirstPoint().getY() }));

        for (int i = 1; i <= g.getPoints().size(); ++i)
        {
            GlyphPoint current = i < g.getPoints().size() && !previous.isContourEnd() ?
                g.getPoints().get(i) : g.getContourPoint(g.getPoints().get(i));

            if (current.isOnCurve() || current.isContourStart())
                segment.add(new PointPath(new float[] { current.getX(), -current.getY() }));
            else
            {
                GlyphPoint next = i + 1 < g.getPoints().size() && !current.isContourEnd() ?
                    g.getPoints().get(i + 1) : g.getContourPoint(g.getPoints().get(i + 1));

                if (next.isOnCurve())
                {
                    segment.add(new CurveShape(
                        new PointF(previous.getX(), -previous.getY()),
                        new PointF(current.getX(), -current.getY()),
                        new PointF(next.getX(), -next.getY())));
                        previous = current;
                    current = next;
                    ++i;
                }
                else
                {
                    int newx = BinaryUtils.toRoundedInt((next.getX() - current.getX()) / 2.0F);
                    int newy = BinaryUtils.toRoundedInt((next.getY() - current.getY()) / 2.0F);
                    GlyphPoint imagPoint = new GlyphPoint(newx, newy, current.getX() + newx, current.getY() + newy, true, false);

                    segment.add(new CurveShape(
                        new PointF(previous.getX(), -previous.getY()),
                        new PointF(current.getX(), -current.getY()),
                        new PointF(imagPoint.getX(), -imagPoint.getY())));

                    previous = current;
                    current = imagPoint;
                }             
            }

            if (previous.isContourEnd())
            {
                segment = flushPath(segment, result);
                if (i < g.getPoints().size()) current = g.getPoints().get(i);
            }

            previous = current;
        }

        if (g.getFirstPoint() != null)
        {
            segment.add(new PointPath(new float[] { g.getFirstPoint().getX(), -g.getFirstPoint().getY() }));
        }

        flushPath(segment, result);
        return result;
    }

    public static void appendPath(TextPath result, Glyph g, float offset)
    {
        // An empty glyph, such as that of a no-break space, has no contours to append.
        if (g.getPoints().size() == 0)
            return;
        GraphicsPath segment = new GraphicsPath();
        g.setFirstPoint(g.getPoints().get(0));
        g.getFirstPoint().setContourStart(true);
        GlyphPoint previous = g.getFirstPoint();

        // Y values are negated throughout, which flips the glyph's upward y into the path's
        // downward y.
        segment.add(new PointPath(new float[] { g.getFirstPoint().getX() + offset, -g.getFirstPoint().getY() }));

        // The loop runs one index past the last point. At that index, or right after a contour
        // end, the point comes from getContourPoint rather than straight from the list.
        for (int i = 1; i <= g.getPoints().size(); ++i)
        {
            GlyphPoint current = i < g.getPoints().size() && !previous.isContourEnd() ?
                g.getPoints().get(i) : g.getContourPoint(g.getPoints().get(i));

            // On-curve points and the flagged contour start become plain points of the segment.
            if (current.isOnCurve() || current.isContourStart())
                segment.add(new PointPath(new float[] { current.getX() + offset, -current.getY() }));
            else
            {
                GlyphPoint next = i + 1 < g.getPoints().size() && !current.isContourEnd() ?
                    g.getPoints().get(i + 1) : g.getContourPoint(g.getPoints().get(i + 1));

                // An off-curve point followed by an on-curve point gives one quadratic curve from
                // previous through the control point to next. The extra ++i consumes next.
                if (next.isOnCurve())
                {
                    segment.add(new CurveShape(
                        new PointF(previous.getX() + offset, -previous.getY()),
                        new PointF(current.getX() + offset, -current.getY()),
                        new PointF(next.getX() + offset, -next.getY())));
                    previous = current;
                    current = next;
                    ++i;
                }
                else
                {
                    // Two off-curve points in a row imply an on-curve point halfway between them.
                    // For example, current (100, 0) and next (200, 50) give half steps 50 and 25,
                    // so the implied point is (150, 25). The curve ends there, and that point
                    // starts the next curve.
                    int newx = BinaryUtils.toRoundedInt((next.getX() - current.getX()) / 2.0F);
                    int newy = BinaryUtils.toRoundedInt((next.getY() - current.getY()) / 2.0F);
                    GlyphPoint imagPoint = new GlyphPoint(newx, newy, current.getX() + newx, current.getY() + newy, true, false);

                    segment.add(new CurveShape(
                        new PointF(previous.getX() + offset, -previous.getY()),
                        new PointF(current.getX() + offset, -current.getY()),
                        new PointF(imagPoint.getX() + offset, -imagPoint.getY())));

                    previous = current;
                    current = imagPoint;
                }
            }

            // When the previous point ends a contour, the segment is closed and stored. current is
            // then reset to list point i, which is the start of the next contour if one remains.
            if (previous.isContourEnd())
            {
                segment = flushPath(segment, result);
                if (i < g.getPoints().size()) current = g.getPoints().get(i);
            }

            previous = current;
        }

        if (g.getFirstPoint() != null)
        {
            segment.add(new PointPath(new float[] { g.getFirstPoint().getX() + offset, -g.getFirstPoint().getY() }));
        }

        flushPath(segment, result);
    }

    /**
     * Marks the segment closed, which endsWithBreak reads, then appends it to currentPath and
     * returns a fresh segment that callers must assign back.
     */
    private static GraphicsPath flushPath(GraphicsPath segment, TextPath currentPath)
    {
        segment.setClosed(true);
        currentPath.add(segment);
        return new GraphicsPath();
    }

    /**
     * Casts every element to GraphicsPath, so it suits paths built only from GraphicsPath
     * elements. A nested TextPath, as fromText produces, would fail the cast.
     */
    public final void applyStyle(ShapeSource style)
    {
        for (int i = 0; i < size(); ++i)
        {
            ((GraphicsPath) get(i)).transform(style);
        }
    }

    /**
     * Pen, brush, next and style are shared by reference, while each GraphicsPath element is
     * copied through its own copy method. Layout and fontSize are not carried over, so the copy
     * has no layout and size 13. As in applyStyle, every element must be a GraphicsPath.
     */
    public final TextPath copy()
    {
        TextPath bite = new TextPath();
        bite.font = this.font;
        bite.fontFace = this.fontFace;
        bite.next = this.next;
        bite.textStyle = this.textStyle;

        bite.setGlyphCount(glyphCount);

        for (int i = 0; i < size(); ++i)
            bite.add(((GraphicsPath) get(i)).copy());

        return bite;
    }
}
