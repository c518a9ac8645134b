/*
 * Collects laid-out text lines; it is the only kind of layout this geometry supports, and shape,
 * grid-cell and picture layout throw UnsupportedOperation. Each layoutTextLine call builds a
 * GraphicsPath for the text and appends it to lines. The same call appends the adjusted baseline
 * box to cursors and the rendering options to textLines. The three lists therefore stay the same
 * length, and index i in each describes the same line. Getters return the live lists.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.DrawingFont;
import com.aspose.slides.ms.convert.drawing.Region;
import com.aspose.slides.ms.convert.drawing.drawing2d.GraphicsPath;
import com.aspose.slides.rendering.GradientUtil;

class TextLineLayout extends AbstractSizedGeometry {
    /**
     * Appended only by layoutTextLine, in step with cursors and textLines.
     */
    private List<GraphicsPath> lines = new List<>();
    private List<Bounds> cursors = new List<>();
    private List<RenderingOptions> textLines = new List<>();

    public TextLineLayout(int slideWidth, int slideHeight, float nominalOriginX, float nominalOriginY) {
        super(slideWidth, slideHeight, nominalOriginX, nominalOriginY);
    }

    @Override
    public void layoutShape(GraphicsPath figure, LayoutContext layoutState, RenderState renderState) {
        throw new UnsupportedOperation();
    }

    @Override
    public void layoutGridCell(Region textBoxSize, int rowIndex, int columnIndex) {
        throw new UnsupportedOperation();
    }

    @Override
    public void layoutTextLine(String text, Bounds baseLineRect, RenderingOptions textualInfo) {
        DrawingFont font = textualInfo.getFontSource().getFont();
        int style = font.getStyle();
        float size = textualInfo.getSpacing();
        // The ascent is the cell ascent over the em height, times the font size in world units.
        // For example, ascent 1638, em height 2048 and size 20 give about 16.
        float em = (float)font.getFamily2().getCellAscent(style) / font.getFamily2().getEmHeight(style) * font.measureSize(worldUnit);
        // The box top moves up by that ascent plus spacing times percent / 100. With spacing 10
        // and percent 30, that adds 3 more.
        baseLineRect.setTop(baseLineRect.getTop() - (em + size * textualInfo.getPercent() / 100.0F));
        // A non-zero percent also shrinks the drawn text size to 66%, so 10 becomes 6.6. With
        // percent 0, only the ascent shift applies.
        if (textualInfo.getPercent() != 0) {
            size *= 0.66F;
        }

        GraphicsPath path = new GraphicsPath();
        // The text is laid into the already shifted box using the shared stringFormat.
        path.addString(text, font.getFamily2(), style, size, baseLineRect, this.stringFormat);
        // When a fill brush is set, the path is transformed by a gradient built from it, and the
        // brush's fill path and bounds are tied to this box.
        if (this.fillBrush != null) {
            path.transform(GradientUtil.create(this.fillBrush));
            this.fillBrush.setFillPath(baseLineRect.copy()).setBounds(baseLineRect);
        }

        this.lines.addItem(path);
        // The stored cursor is the box after the top shift above.
        this.cursors.addItem(baseLineRect.copy());
        this.textLines.addItem(textualInfo);
    }

    @Override
    public void layoutPicture(IPPImage image, Bounds bounds1, Bounds bounds2, ImageCanvas graphics) {
        throw new UnsupportedOperation();
    }

    public List<GraphicsPath> getLines() {
        return this.lines;
    }

    public List<Bounds> getCursors() {
        return this.cursors;
    }

    @Override
    Bounds createLayoutPosition() {
        return new Bounds();
    }

    @Override
    void resetLayoutPosition(Bounds bounds) {
    }

    public List<RenderingOptions> getTextLines() {
        return this.textLines;
    }
}
