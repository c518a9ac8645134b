package com.aspose.slides.internal.reader;

import com.aspose.slides.internal.fontcache2.FontCache;
import com.aspose.slides.internal.geometry3.Brush;
import com.aspose.slides.internal.geometry3.Pen;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.geometry3.SolidBrush;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.textmetrics.TextMeasurer;

/**
 * The device context state of metafile playback: the selected pen, brush and font, the text
 * alignment and character spacing, and the mapping of logical units to the destination (map
 * mode, window and viewport). Saving the state keeps a copy of it.
 */
public class DrawingState {
    /**
     * The em size used for a font whose height is 0, as the system picks a default size then.
     */
    private static final float DEFAULT_FONT_SIZE = 12f;

    private Pen pen = new Pen(CaseOption.getBlack(), 1f);
    private Brush brush = new SolidBrush(CaseOption.getWhite());
    private LogicalFont font = new LogicalFont(0, 0, 400, false, 0, "Arial");
    private TextMeasurer measurer;
    private int textAlignment;
    private float characterSpacing;
    private int mapMode = 1;
    private PointF windowOrigin = new PointF();
    private ShapeContext windowExtent;
    private PointF viewportOrigin = new PointF();
    private ShapeContext viewportExtent;
    private final PointF deviceOrigin;
    private ShapeSource transform;

    /**
     * A state that maps logical units one to one onto the destination; the window and viewport
     * extents start as the destination size.
     */
    public DrawingState(RectangleF destination) {
        deviceOrigin = destination.getLocation().copy();
        windowExtent = destination.getSize().copy();
        viewportExtent = destination.getSize().copy();
    }

    private DrawingState(DrawingState source) {
        pen = source.pen;
        brush = source.brush;
        font = source.font;
        measurer = source.measurer;
        textAlignment = source.textAlignment;
        characterSpacing = source.characterSpacing;
        mapMode = source.mapMode;
        windowOrigin = source.windowOrigin.copy();
        windowExtent = source.windowExtent.copy();
        viewportOrigin = source.viewportOrigin.copy();
        viewportExtent = source.viewportExtent.copy();
        deviceOrigin = source.deviceOrigin.copy();
        transform = source.transform;
    }

    /**
     * An independent copy, as kept by a save of the state.
     */
    public final DrawingState copy() {
        return new DrawingState(this);
    }

    /**
     * The selected pen, or null when the null pen is selected.
     */
    public final Pen getPen() {
        return pen;
    }

    public final void setPen(Pen value) {
        pen = value;
    }

    /**
     * The selected brush, or null when the null brush is selected.
     */
    public final Brush getBrush() {
        return brush;
    }

    public final void setBrush(Brush value) {
        brush = value;
    }

    public final LogicalFont getFont() {
        return font;
    }

    public final void setFont(LogicalFont value) {
        font = value;
        measurer = null;
    }

    /**
     * The text alignment flags: 1 update the current position, 2 right, 6 center, 8 bottom,
     * 24 baseline (0 is left and top).
     */
    public final int getTextAlignment() {
        return textAlignment;
    }

    public final void setTextAlignment(int value) {
        textAlignment = value;
    }

    /**
     * The extra space added after each character, in logical units.
     */
    public final float getCharacterSpacing() {
        return characterSpacing;
    }

    public final void setCharacterSpacing(float value) {
        characterSpacing = value;
    }

    public final void setMapMode(int value) {
        mapMode = value;
        transform = null;
    }

    public final PointF getWindowOrigin() {
        return windowOrigin.copy();
    }

    public final void setWindowOrigin(PointF value) {
        windowOrigin = value.copy();
        transform = null;
    }

    public final ShapeContext getWindowExtent() {
        return windowExtent.copy();
    }

    public final void setWindowExtent(ShapeContext value) {
        windowExtent = value.copy();
        transform = null;
    }

    public final PointF getViewportOrigin() {
        return viewportOrigin.copy();
    }

    public final void setViewportOrigin(PointF value) {
        viewportOrigin = value.copy();
        transform = null;
    }

    public final ShapeContext getViewportExtent() {
        return viewportExtent.copy();
    }

    public final void setViewportExtent(ShapeContext value) {
        viewportExtent = value.copy();
        transform = null;
    }

    /**
     * The transform of logical units to destination units: the window origin goes to the
     * viewport origin, scaled by the map mode, then offset by the destination location.
     */
    public final ShapeSource getTransform() {
        if (transform == null) {
            float sx;
            float sy;
            switch (mapMode) {
                case 2: // 0.1 mm, y up
                    sx = 96f / 254f;
                    sy = -sx;
                    break;
                case 3: // 0.01 mm, y up
                    sx = 96f / 2540f;
                    sy = -sx;
                    break;
                case 4: // 0.01 inch, y up
                    sx = 0.96f;
                    sy = -sx;
                    break;
                case 5: // 0.001 inch, y up
                    sx = 0.096f;
                    sy = -sx;
                    break;
                case 6: // twips, y up
                    sx = 96f / 1440f;
                    sy = -sx;
                    break;
                case 7: // isotropic: one scale on both axes, the smaller one, signs kept
                case 8: // anisotropic: the window extent maps onto the viewport extent
                    sx = ratio(viewportExtent.getWidth(), windowExtent.getWidth());
                    sy = ratio(viewportExtent.getHeight(), windowExtent.getHeight());
                    if (mapMode == 7) {
                        float s = Math.min(Math.abs(sx), Math.abs(sy));
                        sx = Math.signum(sx) * s;
                        sy = Math.signum(sy) * s;
                    }
                    break;
                default: // text mode: one logical unit is one destination unit
                    sx = 1f;
                    sy = 1f;
                    break;
            }
            transform = new ShapeSource(sx, 0f, 0f, sy,
                    viewportOrigin.getX() - windowOrigin.getX() * sx + deviceOrigin.getX(),
                    viewportOrigin.getY() - windowOrigin.getY() * sy + deviceOrigin.getY());
        }
        return transform.copy();
    }

    /**
     * A zero window extent leaves the axis unscaled instead of dividing by zero.
     */
    private static float ratio(float viewport, float window) {
        return window == 0f ? 1f : viewport / window;
    }

    /**
     * The width of the text in the selected font and the font's line height (ascent plus
     * descent), in logical units; character spacing is not included.
     */
    public final ShapeContext measureString(String text) {
        TextMetrics metrics = getTextMetrics();
        return new ShapeContext(getMeasurer().getStringWidth(text), metrics.getAscent() + metrics.getDescent());
    }

    public final TextMetrics getTextMetrics() {
        TextMeasurer m = getMeasurer();
        return new TextMetrics(Math.abs(m.getAscender()), Math.abs(m.getDescender()));
    }

    /**
     * The measurer of the selected font at its height; style 1 is bold (weight above 550), 2
     * italic.
     */
    private TextMeasurer getMeasurer() {
        if (measurer == null) {
            float size = font.getHeight() == 0 ? DEFAULT_FONT_SIZE : Math.abs(font.getHeight());
            int style = (font.getWeight() > 550 ? 1 : 0) | (font.isItalic() ? 2 : 0);
            measurer = FontCache.getInstance().getTextMeasurer(font.getFaceName(), size, style);
        }
        return measurer;
    }
}
