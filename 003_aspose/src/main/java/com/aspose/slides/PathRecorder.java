/*
 * A drawing target that paints nothing: drawString turns each text run into an outline path, and
 * the path and image drawing methods throw NotImplementedException. Each recorded run appends to
 * three parallel lists at the same index: the glyph path, the adjusted rectangle and the run
 * style. Callers read these lists back through the getters. isUnsupported reports true, getBounds
 * returns a new empty rectangle, and setBounds ignores its value.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.ms.convert.drawing.FontEntry;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.openxml.MatrixUtil;

class PathRecorder extends AbstractPageSizeElement {
    public PathRecorder(int width, int height, float fontHeight, float depth) {
        super(width, height, fontHeight, depth);

        setTransform(new ShapeSource());
        paths = new List<PathData>();
        points = new List<RectangleF>();
        items = new List<TextRunStyle>();
    }

    @Override
    public void drawPath(PathData path, LineGeometry outline, FillFormatCore fill) {
        throw new NotImplementedException();
    }

    @Override
    public void drawImageAt(ImageBase image, int x, int y) {
        throw new NotImplementedException();
    }

    @Override
    public void drawImageRegion(ImageBase image, int x, int y, int width, int height) {
        throw new NotImplementedException();
    }

    @Override
    public void drawImageScaled(ImageBase image, float x, float y, float width, float height) {
        throw new NotImplementedException();
    }

    @Override
    public void drawString(String text, RectangleF rect, TextRunStyle style) {
        LongOption font = style.getFont().getFace();
        int fontStyle = font.getStyle();
        FontEntry family = font.getFamily();
        float fontHeight = style.getFontSizeFloat();
        // width holds the font ascent in device units: the cell ascent divided by the em height,
        // times the font height at the current resolution.
        float width = (float) family.getCellAscent(fontStyle) / family.getEmHeight(fontStyle) * font.getHeight(resolution);
        // Moves the rectangle up from the baseline to the text top, and further by the baseline
        // offset as a percentage of the font size. With ascent 10, size 20 and baseline 30 it
        // moves up by 10 + 6 = 16. The caller's rectangle is changed in place.
        rect.setY(rect.getY() - (width + fontHeight * style.getBaseline() / 100.0f));
        // Raised or lowered runs are drawn at 66% size, so 20 becomes 13.2; the shift above has
        // already used the full size.
        if (style.getBaseline() != 0) {
            fontHeight *= 0.66f;
        }

        PathData path = new PathData();
        path.addString(text, font.getFamily(), fontStyle, fontHeight, rect.getLocation().copy(), renderHints);
        // When a canvas transform is set, the path and the stored rectangle both go through it, so
        // they end up in the same coordinates.
        if (canvas != null) {
            path.transform(MatrixUtil.toMatrix(canvas));
            canvas.transform(rect.copy()).copyTo(rect);
        }

        paths.addItem(path);
        points.addItem(rect.copy());
        items.addItem(style);
    }

    @Override
    public void drawPPImage(IPPImage image, RectangleF destination, RectangleF source, RenderingOptions resources) {
        throw new NotImplementedException();
    }

    @Override
    boolean isUnsupported() {
        return true;
    }

    private List<PathData> paths;

    public final List<PathData> getPaths() {
        return paths;
    }

    private List<RectangleF> points;

    public final List<RectangleF> getPoints() {
        return points;
    }

    @Override
    RectangleF getBounds() {
        return new RectangleF();
    }

    @Override
    void setBounds(RectangleF value) {
    }

    private List<TextRunStyle> items;

    public final List<TextRunStyle> getItems() {
        return items;
    }
}
