/*
 * Holds twenty-five drawing-state values, one private field each, behind a plain getter and setter
 * pair. No method reads another field, validates, copies or combines values, so the class keeps no
 * rule linking them. A snapshot is filled by calling the setters one by one and read back through
 * the getters. The caller alone decides which fields are captured and in what order they are
 * applied again. Fields that were never set read back as Java defaults: 0, null or false.
 */
package com.aspose.slides.internal.colors;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.font.FontDescriptor;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.ClipRegion;
import com.aspose.slides.internal.imaging3.GdiObject;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.metafile.RecordCollection;

/**
 * A snapshot of the drawing state of a metafile player, pushed by a save-DC record and applied
 * again by the matching restore-DC record.
 */
public class SavedState {
    /**
     * mapMode and the other int modes are stored as raw numbers; the class gives them no meaning
     * or range, so any int, negative ones included, is kept as is.
     */
    private int mapMode;
    /**
     * Both origins are held as Rectangle2 values, so a whole rectangle, not a single point, is
     * stored and returned.
     */
    private Rectangle2 windowOrigin;
    private Rectangle2 viewportOrigin;
    /**
     * The world, page and map transforms are three separate Matrix fields; nothing here multiplies
     * them, so whoever applies the snapshot chooses the order they are combined in.
     */
    private Matrix worldTransform;
    private Matrix pageTransform;
    private Matrix mapTransform;
    /**
     * clipRegion, clipPath, clipBounds and clipEnabled are set independently. For example,
     * clipEnabled may be false while a region is still stored, and the caller must decide which
     * one counts.
     */
    private ClipRegion clipRegion;
    private StrokeStyle clipPath;
    private FontDescriptor palette;
    private RecordCollection bitmapCache;
    /**
     * defaultPen and defaultBrush use CaseOption, the type ColorFactory.fromArgb returns, while
     * brush is a separate GdiObject field.
     */
    private CaseOption defaultPen;
    private int textAlign;
    private CaseOption defaultBrush;
    private int bkMode;
    private int textColor;
    private Point position;
    private int stretchMode;
    private GdiObject brush;
    private Rectangle2 clipBounds;
    private int rop2Mode;
    private int bkColor;
    private int rasterOp;
    private short penWidth;
    private int polyFillMode;
    private boolean clipEnabled;

    public final int getMapMode() {
        return mapMode;
    }

    public final void setMapMode(int value) {
        mapMode = value;
    }

    public final Rectangle2 getWindowOrigin() {
        return windowOrigin;
    }

    public final void setWindowOrigin(Rectangle2 value) {
        windowOrigin = value;
    }

    public final Rectangle2 getViewportOrigin() {
        return viewportOrigin;
    }

    public final void setViewportOrigin(Rectangle2 value) {
        viewportOrigin = value;
    }

    public final Matrix getWorldTransform() {
        return worldTransform;
    }

    /**
     * Keeps the reference it is given, with no copy. If the caller later changes that Matrix, this
     * snapshot changes with it, so a saved transform should not be one that keeps being edited.
     */
    public final void setWorldTransform(Matrix value) {
        worldTransform = value;
    }

    public final Matrix getPageTransform() {
        return pageTransform;
    }

    public final void setPageTransform(Matrix value) {
        pageTransform = value;
    }

    public final Matrix getMapTransform() {
        return mapTransform;
    }

    public final void setMapTransform(Matrix value) {
        mapTransform = value;
    }

    public final ClipRegion getClipRegion() {
        return clipRegion;
    }

    public final void setClipRegion(ClipRegion value) {
        clipRegion = value;
    }

    public final StrokeStyle getClipPath() {
        return clipPath;
    }

    public final void setClipPath(StrokeStyle value) {
        clipPath = value;
    }

    public final FontDescriptor getPalette() {
        return palette;
    }

    public final void setPalette(FontDescriptor value) {
        palette = value;
    }

    public final RecordCollection getBitmapCache() {
        return bitmapCache;
    }

    public final void setBitmapCache(RecordCollection value) {
        bitmapCache = value;
    }

    public final CaseOption getDefaultPen() {
        return defaultPen;
    }

    public final void setDefaultPen(CaseOption value) {
        defaultPen = value;
    }

    public final int getTextAlign() {
        return textAlign;
    }

    public final void setTextAlign(int value) {
        textAlign = value;
    }

    public final CaseOption getDefaultBrush() {
        return defaultBrush;
    }

    public final void setDefaultBrush(CaseOption value) {
        defaultBrush = value;
    }

    public final int getBkMode() {
        return bkMode;
    }

    public final void setBkMode(int value) {
        bkMode = value;
    }

    public final int getTextColor() {
        return textColor;
    }

    public final void setTextColor(int value) {
        textColor = value;
    }

    public final Point getPosition() {
        return position;
    }

    public final void setPosition(Point value) {
        position = value;
    }

    public final int getStretchMode() {
        return stretchMode;
    }

    public final void setStretchMode(int value) {
        stretchMode = value;
    }

    public final GdiObject getBrush() {
        return brush;
    }

    public final void setBrush(GdiObject value) {
        brush = value;
    }

    public final Rectangle2 getClipBounds() {
        return clipBounds;
    }

    public final void setClipBounds(Rectangle2 value) {
        clipBounds = value;
    }

    public final int getRop2Mode() {
        return rop2Mode;
    }

    public final void setRop2Mode(int value) {
        rop2Mode = value;
    }

    public final int getBkColor() {
        return bkColor;
    }

    public final void setBkColor(int value) {
        bkColor = value;
    }

    public final int getRasterOp() {
        return rasterOp;
    }

    public final void setRasterOp(int value) {
        rasterOp = value;
    }

    public final short getPenWidth() {
        return penWidth;
    }

    /**
     * Takes a short, so the caller must narrow a wider width first. An int width of 70000 cast to
     * short becomes 4464.
     */
    public final void setPenWidth(short value) {
        penWidth = value;
    }

    public final int getPolyFillMode() {
        return polyFillMode;
    }

    public final void setPolyFillMode(int value) {
        polyFillMode = value;
    }

    public final boolean isClipEnabled() {
        return clipEnabled;
    }

    public final void setClipEnabled(boolean value) {
        clipEnabled = value;
    }
}
