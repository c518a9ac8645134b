/*
 * Declares the output calls an implementation receives: begin and end, single and array transform
 * matrices, text with font name, size, style, weight and color, glyph index ranges with an advance
 * table, bounds, paths between two points, tiled matrices with a background, named fonts and
 * formulas. The interface itself fixes no call order.
 */
package com.aspose.p6a2feef8.pd8700cbd.action;

import com.aspose.render.style.LineStyle;
import com.aspose.render.style.Measure;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.RectI;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;
import com.aspose.slides.ms.convert.formula.Formula;

public interface Emitter {
    void begin();

    void end();

    void setMatrix(AffineMatrix value);

    void setMatrices(AffineMatrix[] value);

    void emitFont(RectI font);

    void emitText(String t, String fontName, int size, String style, int weight, ColorValue color);

    /**
     * advances is a two-dimensional int table; the interface does not say whether endIndex is
     * inclusive.
     */
    void emitGlyphs(int startIndex, int endIndex, int startX, int startY, int[][] advances, String origin);

    void emitFontAttributes(RectI font, Brush attributes);

    void emitBounds(RectI font, Measure x, Measure y, Measure w, Measure h);

    void drawPath(Point p1, Point p2, int size, ColorValue color, LineStyle style);

    void emitMatrix(AffineMatrix matrix, Dimension2 tile, Bounds background);

    void emitMatrices(AffineMatrix[] matrices, Dimension2 tile, Bounds background);

    void emitNamedFont(String relationId, RectI font);

    void emitFormula(Formula formula, RectI font);
}
