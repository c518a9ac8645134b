/*
 * Represents one glyph with its name, label, anchors, advance, ascent, class code, source and
 * component names, plus position and clip state. The full constructor copies the anchor points
 * into the glyph's own Point2 objects, while the short one sets only name, advance and encoding
 * and derives the class code from a hexadecimal character reference. Changing position or clip
 * bounds clears cachedPath and resets cachedMatrix, so any geometry built from the old values is
 * dropped.
 */
package com.aspose.writingmode;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;
import com.aspose.slides.ms.convert.drawing.drawing2d.GraphicsPath;

import java.util.Iterator;

public class FontGlyph {
    public Point2 startAnchor = new Point2();
    public Point2 endAnchor = new Point2();
    public String label;
    public String glyphName;
    public Point2 position = new Point2(0.0f, 0.0f);
    public StreamContext startEdge;
    public StreamContext endEdge;
    public String encoding;
    public GlyphSource source;
    public GlyphNode style;
    public List<String> components;
    public String description;
    public float advance;
    /**
     * A null here means no path is cached; both setters below reset it.
     */
    public GraphicsPath cachedPath = null;
    public Bounds cachedMatrix = new Bounds();
    public float ascent;
    public int classCode;
    public AffineMatrix clipBounds;

    public FontGlyph(String glyphName2, IGenericList components2, String description2, String label2, Point2 startAnchor2, Point2 endAnchor2, float advance2, float ascent2, int classCode2, StreamContext edge, String name, GlyphSource source2) {
        this.glyphName = glyphName2;
        this.label = label2;
        // The anchors are copied rather than stored, so later changes to the caller's points do
        // not move this glyph.
        startAnchor2.copyTo(this.startAnchor);
        endAnchor2.copyTo(this.endAnchor);
        this.advance = advance2;
        this.ascent = ascent2;
        this.classCode = classCode2;
        this.startEdge = edge;
        this.encoding = name;
        this.source = source2;
        // The cast requires components2 to be a List, or a ClassCastException is thrown; the list
        // itself is shared, not copied.
        this.components = (List) components2;
        this.description = description2;
        // Only this constructor creates endEdge; the short one leaves endEdge, components and
        // description null.
        this.endEdge = new StreamContext();
    }

    public FontGlyph(String name, float advance2, String encoding2) {
        this.glyphName = name;
        this.label = "";
        this.advance = advance2;
        // a hexadecimal character reference carries the code point
        if (StringHelper.startsWith(name, "&#x")) {
            // "&#x41;" is stripped to "41" before parsing; other names leave classCode at 0.
            this.classCode = Int32Converter.parse(StringHelper.replace(StringHelper.replace(name, "&#x", ""), ";", ""), 512);
        }
        this.encoding = encoding2;
        this.source = null;
    }

    public String getGlyphName() {
        return this.glyphName;
    }

    /**
     * Builds a fresh ArrayList on each call, so callers may change it without touching the glyph;
     * components must be non-null, which only the full constructor arranges.
     */
    public ArrayList getComponentList() {
        ArrayList list = new ArrayList();
        Iterator it = this.components.iterator();
        while (it.hasNext()) {
            String g = (String) it.next();
            list.addItem(g);
        }
        return list;
    }

    public String getDescription() {
        return this.description;
    }

    public int getClassCode() {
        return this.classCode;
    }

    public GlyphNode findNodeAt(float x, float y) {
        return null;
    }

    public AffineMatrix getClipBounds() {
        return this.clipBounds;
    }

    public void setClipBounds(AffineMatrix clip) {
        this.clipBounds = clip;
        this.cachedPath = null;
        this.cachedMatrix = new Bounds();
    }

    public Point2 getPosition() {
        return this.position;
    }

    /**
     * Copies the coordinates into the existing position object, so a Point2 returned earlier by
     * getPosition sees the new values while the argument itself is not kept.
     */
    public void setPosition(Point2 position2) {
        this.position.setX(position2.getX());
        this.position.setY(position2.getY());
        this.cachedPath = null;
        this.cachedMatrix = new Bounds();
    }

    public String getLabel() {
        return this.label;
    }

    public Point2 getStartAnchor() {
        return this.startAnchor;
    }

    public Point2 getEndAnchor() {
        return this.endAnchor;
    }

    public float getAdvance() {
        return this.advance;
    }

    public float getAscent() {
        return this.ascent;
    }
}
