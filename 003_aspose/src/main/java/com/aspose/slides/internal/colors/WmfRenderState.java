/*
 * Keeps the drawing state used while a metafile is played back: the map mode, the window and
 * viewport rectangles, three transforms, an object table, the selected clip, brush and palette,
 * and the text, fill and raster settings. Changing the map mode or the window or viewport position
 * or size rebuilds worldTransform through computeScaleTransform; in map mode 7, setMapMode first
 * reshapes the viewport with recalcViewport. Objects go into objectTable by slot and are looked up
 * by the low 16 bits of an index, and selectObject or selectPalette moves them into the current
 * fields. captureState pushes a snapshot onto stateStack, and restoreState pops snapshots and
 * writes the last one back. Map modes 2 to 6 scale by deviceWidth and deviceHeight, so those must
 * be set before the transform is built or both scale factors come out as zero.
 */
package com.aspose.slides.internal.colors;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.render6.MetafileRenderer;
import com.aspose.slides.internal.metafile.Metafile;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.font.DocumentPasswordInfo;
import com.aspose.slides.internal.font.FontDescriptor;
import com.aspose.slides.internal.font.GdiObjectHolder;
import com.aspose.slides.internal.font.WmfPalette;
import com.aspose.slides.internal.font.XmlSource;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.ClipRegion;
import com.aspose.slides.internal.imaging3.GdiObject;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.metafile.RecordCollection;
import com.aspose.slides.ms.System.IndexMath;

public class WmfRenderState {
    private Metafile source;

    private float deviceWidth;

    private float deviceHeight;

    /**
     * Starts at 1, so a new state maps with scale 1 on both axes until another mode is set.
     */
    private int mapMode = 1;

    private Rectangle2 windowOrigin = new Rectangle2();

    private Rectangle2 viewportOrigin = new Rectangle2();

    private GdiObject brush = new GdiObject();

    private boolean usesTransform = true;

    private Matrix worldTransform = new Matrix();

    private Matrix pageTransform = new Matrix();

    private Matrix mapTransform = new Matrix();

    /**
     * Starts with no slots, so addObject stores nothing and every index lookup throws until
     * setObjectTable supplies a sized array.
     */
    private Object[] objectTable = new Object[0];

    private ClipRegion clipRegion;

    private StrokeStyle clipPath;

    private FontDescriptor palette;

    private CaseOption defaultPen = CaseOption.getBlack().copy();

    private int textAlign = 2;

    private CaseOption defaultBrush = CaseOption.getWhite().copy();

    private int bkMode;

    private int textColor;

    private Point position = new Point(0, 0);

    private int stretchMode = 13;

    private Bitmap region;

    private Bitmap regionClip;

    private int rop2Mode;

    private int bkColor;

    private RecordCollection bitmapCache;

    private int rasterOp = 3;

    private short penWidth;

    /**
     * Snapshots pushed by captureState and popped by restoreState, most recent on top.
     */
    private Stack<SavedState> stateStack = new Stack<SavedState>();

    private GdiObject font;

    private int polyFillMode;

    private boolean clipEnabled;

    private GdiObject pen = new GdiObject();

    private Matrix combinedTransform = new Matrix();

    /**
     * Starts at x and y -4194304 with width and height 8388608, so it spans -4194304 to 4194304 on
     * each axis.
     */
    private Rectangle2 clipBounds = new Rectangle2(-4194304, -4194304, 8388608, 8388608);

    private boolean pendingRecalc;

    private MetafileRenderer owner;

    /**
     * Built without a metafile, so getSourceWidth and getSourceHeight return 0.
     */
    public WmfRenderState(boolean isExtendedMetafile) {
        this.usesTransform = isExtendedMetafile;
    }

    public WmfRenderState(Metafile source) {
        this.source = source;
        // Compares the format id to 2 once here; later changes to the source do not update the
        // flag.
        this.usesTransform = (this.source.getFormatId() == 2);
    }

    /**
     * Current coordinate mapping mode.
     */
    public final int getMapMode() {
        return mapMode;
    }

    /**
     * recalcViewport runs before updateWorldTransform so that, in mode 7, the rebuilt transform
     * already uses the reshaped viewport.
     */
    public final void setMapMode(int value) {
        mapMode = value;
        recalcViewport();
        updateWorldTransform();
    }

    /**
     * Returns the field itself, not a copy, so callers see later changes, including those made by
     * restoreState through copyTo.
     */
    public final Rectangle2 getWindowOrigin() {
        return windowOrigin;
    }

    /**
     * Copies the given rectangle into the window rectangle.
     */
    public final void applyWindowOriginTo(Rectangle2 target) {
        target.copyTo(windowOrigin);
    }

    /**
     * Moves only the window's location and keeps its size, then rebuilds the world transform from
     * the new origin.
     */
    public final void setWindowOriginFromPosition(Point value) {
        windowOrigin.setLocation(value.copy());
        updateWorldTransform();
    }

    public final Rectangle2 getViewportOrigin() {
        return viewportOrigin;
    }

    /**
     * Copies the given rectangle into the viewport rectangle.
     */
    public final void applyViewportOriginTo(Rectangle2 target) {
        target.copyTo(viewportOrigin);
    }

    public final void setViewportOriginFromPosition(Point value) {
        viewportOrigin.setLocation(value.copy());
        updateWorldTransform();
    }

    /**
     * Changes only the viewport's size; the world transform is rebuilt at once, but recalcViewport
     * is not run here.
     */
    public final void setViewportFromSize(IntSize value) {
        viewportOrigin.setSize(value.copy());
        updateWorldTransform();
    }

    /**
     * Returns a clone, so changing the result leaves the stored transform untouched; the page and
     * map getters below work the same way.
     */
    public final Matrix getWorldTransform() {
        return worldTransform.clone();
    }

    /**
     * Stores the given matrix itself. The next updateWorldTransform replaces it with a freshly
     * computed one.
     */
    public final void setWorldTransform(Matrix value) {
        worldTransform = value;
    }

    public final Matrix getPageTransform() {
        return pageTransform.clone();
    }

    public final void setPageTransform(Matrix value) {
        pageTransform = value;
    }

    public final Matrix getMapTransform() {
        return mapTransform.clone();
    }

    public final void setMapTransform(Matrix value) {
        mapTransform = value;
    }

    public final void setCombinedTransform(Matrix value) {
        combinedTransform = value;
    }

    public final void setPen(GdiObject value) {
        pen = value;
    }

    public final Object[] getObjectTable() {
        return objectTable;
    }

    public final void setObjectTable(Object[] value) {
        objectTable = value;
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

    public final void setFont(GdiObject value) {
        font = value;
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

    public final void applyDefaultPenTo(CaseOption target) {
        target.copyTo(defaultPen);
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

    public final void applyDefaultBrushTo(CaseOption target) {
        target.copyTo(defaultBrush);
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

    public final void applyPositionTo(Point target) {
        target.copyTo(position);
    }

    public final int getStretchMode() {
        return stretchMode;
    }

    public final void setStretchMode(int value) {
        stretchMode = value;
    }

    public final Bitmap getRegion() {
        return region;
    }

    public final void setRegion(Bitmap value) {
        region = value;
    }

    public final Bitmap getRegionClip() {
        return regionClip;
    }

    public final void setRegionClip(Bitmap value) {
        regionClip = value;
    }

    public final boolean isPendingRecalc() {
        return pendingRecalc;
    }

    public final void setPendingRecalc(boolean value) {
        pendingRecalc = value;
    }

    public final GdiObject getBrush() {
        return brush;
    }

    public final void setBrush(GdiObject value) {
        brush = value;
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

    /**
     * Reads the width from the metafile header; the state built from the boolean constructor has
     * no source and returns 0.
     */
    public final int getSourceWidth() {
        return (source != null) ? source.getHeader().getWidth() : 0;
    }

    public final int getSourceHeight() {
        return (source != null) ? source.getHeader().getHeight() : 0;
    }

    /**
     * True when the source header reports file type 2, or as passed to the
     * boolean constructor.
     */
    public final boolean isUsesTransform() {
        return usesTransform;
    }

    public final Rectangle2 getClipBounds() {
        return clipBounds;
    }

    public final void applyClipBoundsTo(Rectangle2 target) {
        target.copyTo(clipBounds);
    }

    /**
     * Each mutable value is stored through copy, clone or deepClone so that later drawing cannot
     * change the snapshot. Palette and bitmap cache are stored as the same references, so a
     * snapshot shares them with the live state. The transforms are cloned twice, once by the
     * getter and once here.
     */
    public final void captureState() {
        SavedState savedState = new SavedState();
        savedState.setMapMode(getMapMode());
        savedState.setWindowOrigin(getWindowOrigin().copy());
        savedState.setViewportOrigin(getViewportOrigin().copy());
        if (getWorldTransform() != null) {
            savedState.setWorldTransform(getWorldTransform().clone());
        }

        if (getPageTransform() != null) {
            savedState.setPageTransform(getPageTransform().clone());
        }

        if (getMapTransform() != null) {
            savedState.setMapTransform(getMapTransform().clone());
        }

        if (getClipRegion() != null) {
            savedState.setClipRegion(getClipRegion().deepClone());
        }

        if (getClipPath() != null) {
            savedState.setClipPath((StrokeStyle)getClipPath().deepClone());
        }

        // Palette and bitmap cache are taken by reference, unlike the values around them.
        savedState.setPalette(getPalette());
        savedState.setBitmapCache(getBitmapCache());
        savedState.setDefaultPen(getDefaultPen().copy());
        savedState.setTextAlign(getTextAlign());
        savedState.setDefaultBrush(getDefaultBrush().copy());
        savedState.setBkMode(getBkMode());
        savedState.setTextColor(getTextColor());
        savedState.setPosition(getPosition().copy());
        savedState.setStretchMode(getStretchMode());
        if (getBrush() != null) {
            savedState.setBrush(getBrush().copy());
        }

        // Pen width, fill mode, clip flag and the other plain values are copied by value.
        savedState.setClipBounds(getClipBounds().copy());
        savedState.setRop2Mode(getRop2Mode());
        savedState.setBkColor(getBkColor());
        savedState.setRasterOp(getRasterOp());
        savedState.setPenWidth(getPenWidth());
        savedState.setPolyFillMode(getPolyFillMode());
        savedState.setClipEnabled(isClipEnabled());
        stateStack.push(savedState);
    }

    /**
     * A non-negative index pops saved states down to that stack depth; a
     * negative index pops that many states. The last popped state is applied.
     */
    public final void restoreState(short index) {
        SavedState savedState = null;
        if (index >= 0) {
            // An index at or above the current depth changes nothing. For example, with three
            // saved states and index 3 the method returns right away.
            if (stateStack.size() <= (int)index) {
                return;
            }

            // With three saved states and index 1, the states at depths 3 and 2 are popped and the
            // state saved second is applied; index 0 empties the stack and applies the first state
            // saved.
            while (stateStack.size() > (int)index) {
                savedState = stateStack.pop();
            }
        }
        else if (index < 0) {
            // For a negative index, one state is popped per unit while any remain. For example, -2
            // pops two states and applies the second one.
            while (index < 0 && stateStack.size() > 0) {
                savedState = stateStack.pop();
                index++;
            }
        }

        // When nothing was popped (an empty stack, or index 0 with no saved states), the current
        // state stays as it is.
        if (savedState != null) {
            mapMode = savedState.getMapMode();
            // Transforms, clip region, clip path and brush are reassigned to the snapshot's own
            // objects. Window, viewport, clip bounds, default pen and brush, and position are
            // copied into the existing field objects, so references already given out by the
            // getters follow the restored values.
            worldTransform = savedState.getWorldTransform();
            // worldTransform is restored directly and not rebuilt from the restored window and
            // viewport.
            applyWindowOriginTo(savedState.getWindowOrigin().copy());
            applyViewportOriginTo(savedState.getViewportOrigin().copy());
            pageTransform = savedState.getPageTransform();
            mapTransform = savedState.getMapTransform();
            clipRegion = savedState.getClipRegion();
            clipPath = savedState.getClipPath();
            palette = savedState.getPalette();
            bitmapCache = savedState.getBitmapCache();
            savedState.getDefaultPen().copyTo(defaultPen);
            textAlign = savedState.getTextAlign();
            savedState.getDefaultBrush().copyTo(defaultBrush);
            bkMode = savedState.getBkMode();
            textColor = savedState.getTextColor();
            savedState.getPosition().copyTo(position);
            stretchMode = savedState.getStretchMode();
            brush = savedState.getBrush();
            applyClipBoundsTo(savedState.getClipBounds().copy());
            rop2Mode = savedState.getRop2Mode();
            bkColor = savedState.getBkColor();
            rasterOp = savedState.getRasterOp();
            penWidth = savedState.getPenWidth();
            setPolyFillMode(savedState.getPolyFillMode());
            setClipEnabled(savedState.isClipEnabled());
        }
    }

    /**
     * Puts the value into the first null slot, so slots freed by deleteObject are reused lowest
     * first. When no slot is null the table stays unchanged and the value is not stored.
     */
    public final void addObject(Object value) {
        for (int i = 0; i < objectTable.length; i++) {
            if (objectTable[i] == null) {
                objectTable[i] = value;
                break;
            }
        }
    }

    /**
     * Masking with 65535 reads the index as an unsigned 16-bit value, so -1 becomes slot 65535
     * and, in any smaller table, throws.
     */
    public final ClipRegion getClipRegionByIndex(int index) {
        ClipRegion result = null;
        if ((index & 65535) >= objectTable.length) {
            throw new IndexOutOfRangeException("object index greater then wmf object table size");
        }

        Object obj = objectTable[index & 65535];
        // An XmlSource entry gives its clip region; a ClipRegion entry is returned as it is; any
        // other entry gives null.
        if (ValueConverter.isInstanceOf(obj, XmlSource.class)) {
            result = ValueConverter.castTo(obj, XmlSource.class).getClipRegion();
        }
        else if (ValueConverter.isInstanceOf(obj, ClipRegion.class)) {
            result = (ClipRegion)obj;
        }

        return result;
    }

    /**
     * Only a GdiObjectHolder entry gives a result; every other entry gives null.
     */
    public final GdiObject getBrushByIndex(int index) {
        GdiObject result = null;
        if ((index & 65535) >= objectTable.length) {
            throw new IndexOutOfRangeException("object index greater then wmf object table size");
        }

        Object obj = objectTable[index & 65535];
        if (ValueConverter.isInstanceOf(obj, GdiObjectHolder.class)) {
            result = ValueConverter.castTo(obj, GdiObjectHolder.class).getGdiObject();
        }

        return result;
    }

    /**
     * The checks run in this order and the first matching type decides which current field
     * changes; an entry of none of these types leaves the state unchanged.
     */
    public final void selectObject(int objectIndex) {
        if ((objectIndex & 65535) >= objectTable.length) {
            throw new IndexOutOfRangeException("object index greater then wmf object table size");
        }

        Object obj = objectTable[objectIndex & 65535];
        if (ValueConverter.isInstanceOf(obj, XmlSource.class)) {
            setClipRegion(ValueConverter.castTo(obj, XmlSource.class).getClipRegion());
        }
        else if (ValueConverter.isInstanceOf(obj, ClipRegion.class)) {
            setClipRegion((ClipRegion)obj);
        }
        else if (ValueConverter.isInstanceOf(obj, DocumentPasswordInfo.class)) {
            // A DocumentPasswordInfo entry supplies the clip path from its stroke style.
            setClipPath(ValueConverter.castTo(obj, DocumentPasswordInfo.class).getStrokeStyle());
        }
        else if (ValueConverter.isInstanceOf(obj, FontDescriptor.class)) {
            setPalette(ValueConverter.castTo(obj, FontDescriptor.class));
        }
        else if (ValueConverter.isInstanceOf(obj, GdiObjectHolder.class)) {
            setBrush(ValueConverter.castTo(obj, GdiObjectHolder.class).getGdiObject());
        }
    }

    /**
     * Frees the slot so that addObject can fill it again; the current selections that came from
     * the deleted entry stay in place.
     */
    public final void deleteObject(int objectIndex) {
        if ((objectIndex & 65535) >= objectTable.length) {
            throw new IndexOutOfRangeException("object index is greater then wmf object table size");
        }

        objectTable[objectIndex & 65535] = null;
    }

    /**
     * Only a WmfPalette entry is accepted, and it becomes the bitmap cache; any other entry,
     * including a freed slot, raises ArgumentException.
     */
    public final void selectPalette(int index) {
        if ((index & 65535) >= objectTable.length) {
            throw new IndexOutOfRangeException("Palette index greater then wmf object table size");
        }

        Object obj = objectTable[index & 65535];
        if (ValueConverter.isInstanceOf(obj, WmfPalette.class)) {
            setBitmapCache(RecordCollection.fromBreakArray(ValueConverter.castTo(obj, WmfPalette.class)));
        }
        else {
            throw new ArgumentException("Selected object is not WmfPalette object");
        }
    }

    /**
     * Starts from a new Matrix and multiplies in the world, map and page transforms, in that
     * sequence and with the same order flag. The getters hand back clones, so the stored matrices
     * are not changed.
     */
    public final Matrix composeTransform() {
        Matrix value = new Matrix();
        value.multiply(getWorldTransform(), 1);
        value.multiply(getMapTransform(), 1);
        value.multiply(getPageTransform(), 1);
        return value;
    }

    /**
     * Builds the window-to-viewport mapping for the current map mode; an
     * unsupported mode yields an identity matrix.
     */
    public final Matrix computeScaleTransform() {
        // Both scale factors start at zero and every supported mode overwrites them before the
        // translation is worked out.
        Matrix result = new Matrix();
        float scaleX = 0;
        float scaleY = 0;
        // Used in modes 4, 5 and 6, where the device size is multiplied by this factor before
        // dividing.
        float ratio = (float)(25.4);
        switch (getMapMode()) {
            case 2:
            {
                // Modes 2 to 6 negate the Y scale. For example, with device width and height 50,
                // mode 2 gives scaleX 5 and scaleY -5.
                scaleX = deviceWidth / (float)(10);
                scaleY = -deviceHeight / (float)(10);
                break;
            }
            case 3:
            {
                scaleX = deviceWidth / (float)(100.0);
                scaleY = -deviceHeight / (float)(100.0);
                break;
            }
            case 4:
            {
                // For example, with device width 100, mode 4 gives 100 * 25.4 / 100 = 25.4.
                scaleX = ((deviceWidth * ratio) / (float)(100.0));
                scaleY = -((deviceHeight * ratio) / (float)(100.0));
                break;
            }
            case 5:
            {
                scaleX = ((deviceWidth * ratio) / (float)(1000.0));
                scaleY = -((deviceHeight * ratio) / (float)(1000.0));
                break;
            }
            case 6:
            {
                scaleX = ((deviceWidth * ratio) / 1440f);
                scaleY = -((deviceHeight * ratio) / 1440f);
                break;
            }
            case 7:
            case 8:
            {
                // Viewport size divided by window size, or 1 when either rectangle is empty. For
                // example, viewport width 200 and window width 100 give scaleX 2.
                scaleX = ((getViewportOrigin().isEmpty()) || (getWindowOrigin().isEmpty()) ? (float)(1) : (getViewportOrigin().getWidth() / (float)getWindowOrigin().getWidth()));
                scaleY = ((getViewportOrigin().isEmpty()) || (getWindowOrigin().isEmpty()) ? (float)(1) : (getViewportOrigin().getHeight() / (float)getWindowOrigin().getHeight()));
                break;
            }
            case 1:
            {
                scaleX = (float)(1.0);
                scaleY = (float)(1.0);
                break;
            }
            default:
            {
                // Modes outside 1 to 8 return the identity matrix with no translation, whatever
                // the window and viewport hold.
                return result;
            }
        }
        // The window origin is scaled and subtracted, and the viewport origin is added. For
        // example, window x 10, scaleX 2 and viewport x 5 give translateX -15.
        float translateX = -getWindowOrigin().getX() * scaleX;
        translateX += getViewportOrigin().getX();
        float translateY = -getWindowOrigin().getY() * scaleY;
        translateY += getViewportOrigin().getY();
        // The translation is applied to the result first and the scale after it.
        result.translate(translateX, translateY);
        result.scale(scaleX, scaleY);
        return result;
    }

    /**
     * Replaces worldTransform with a new matrix, so any matrix stored earlier through
     * setWorldTransform is dropped.
     */
    public final void updateWorldTransform() {
        setWorldTransform(computeScaleTransform());
    }

    /**
     * In map mode 7 resizes the viewport so that both axes use the larger of
     * the two scale factors, keeping each axis's sign.
     */
    public final void recalcViewport() {
        if (getMapMode() != 7) {
            return;
        }

        // Both ratios divide by the window size, so the viewport is left as it is while the window
        // width or height is zero.
        if (getWindowOrigin().getWidth() == 0 || getWindowOrigin().getHeight() == 0) {
            return;
        }

        // For example, a viewport of 200 by -50 over a window of 100 by 100 gives scaleX 2 and
        // scaleY -0.5, so the larger magnitude is 2 and the new viewport size is 200 by -200.
        double scaleX = (double)(getViewportOrigin().getWidth() / (float)getWindowOrigin().getWidth());
        double scaleY = (double)(getViewportOrigin().getHeight() / (float)getWindowOrigin().getHeight());
        double scale = IndexMath.max(IndexMath.abs(scaleX), IndexMath.abs(scaleY));
        Rectangle2 newViewport = getViewportOrigin().copy();
        // Each side is the window side times the common scale, given the sign of that axis's own
        // ratio, rounded and converted to int.
        newViewport.setSize(new IntSize(ValueConverter.toInt32(IndexMath.round(getWindowOrigin().getWidth() * scale * IndexMath.sign(scaleX)), 14), ValueConverter.toInt32(IndexMath.round(getWindowOrigin().getHeight() * scale * IndexMath.sign(scaleY)), 14)));
        // Only the size changes; the location is kept from the copy. This method does not rebuild
        // the world transform itself, which setMapMode does straight after.
        applyViewportOriginTo(newViewport.copy());
    }

    /**
     * Read only by map modes 2 to 6 in computeScaleTransform; setting it does not rebuild the
     * world transform.
     */
    public final void setDeviceWidth(float value) {
        deviceWidth = value;
    }

    public final void setDeviceHeight(float value) {
        deviceHeight = value;
    }

    public final MetafileRenderer getOwner() {
        return owner;
    }

    public final void setOwner(MetafileRenderer value) {
        owner = value;
    }
}
