/*
 * Holds one snapshot of drawing values in plain fields, with getters and setters that store and
 * return exactly what they are given, with no checks, conversion or copying. Nothing is computed
 * here and no field depends on another, so a caller saving a state must set every field it later
 * wants back. Until set, numeric fields read as zero and object fields as null, so a restore that
 * reads an unset field gets those defaults. Object fields are shared with whoever set them, so the
 * snapshot stays fixed only if those objects are not changed afterwards.
 */
package com.aspose.slides.internal.blend;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.emfrecords.EmrPixelFormat;
import com.aspose.slides.internal.emfrecords.EmrSetColorAdjustment;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.ClipRegion;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.objects.Palette;
import com.aspose.slides.internal.state.StateFactory;

/**
 * One saved drawing state of a graphics context (what a save-state record pushes): the keys of the
 * selected objects, the objects they resolved to, the mapping values, colours and clipping, as
 * GraphicsContext.saveState copies them and restoreState reads them back.
 */
public class GraphicsState
{
    /**
     * Any long is kept as given, negative values included; nothing here narrows it to 32 bits.
     */
    private long scaleX;

    public final long getScaleX()
    {
        return scaleX;
    }

    public final void setScaleX(long value)
    {
        scaleX = value;
    }

    /**
     * This is kept by reference, so changing the CaseOption object after saving also changes what
     * this state returns.
     */
    private CaseOption transformMatrix;

    public final CaseOption getTransformMatrix()
    {
        return transformMatrix;
    }

    public final void setTransformMatrix(CaseOption value)
    {
        transformMatrix = value;
    }

    private long hintMode;

    public final long getHintMode()
    {
        return hintMode;
    }

    public final void setHintMode(long value)
    {
        hintMode = value;
    }

    /**
     * Width and height are separate ints with no link between them, and a width of zero reads back
     * the same as a width that was never set.
     */
    private int pageWidth;

    public final int getPageWidth()
    {
        return pageWidth;
    }

    public final void setPageWidth(int value)
    {
        pageWidth = value;
    }

    private int pageHeight;

    public final int getPageHeight()
    {
        return pageHeight;
    }

    public final void setPageHeight(int value)
    {
        pageHeight = value;
    }

    /**
     * A Point object, not a number: the reference is shared, so a read returns whatever that Point
     * holds at the time.
     */
    private Point strokeWidth;

    public final Point getStrokeWidth()
    {
        return strokeWidth;
    }

    public final void setStrokeWidth(Point value)
    {
        strokeWidth = value;
    }

    private EmrSetColorAdjustment shadingState;

    public final EmrSetColorAdjustment getShadingState()
    {
        return shadingState;
    }

    public final void setShadingState(EmrSetColorAdjustment value)
    {
        shadingState = value;
    }

    /**
     * This is separate from clipRegion below: setting one leaves the other unchanged even though
     * both hold a ClipRegion.
     */
    private ClipRegion ownerFillPath;

    public final ClipRegion getOwnerFillPath()
    {
        return ownerFillPath;
    }

    public final void setOwnerFillPath(ClipRegion value)
    {
        ownerFillPath = value;
    }

    private Rectangle2 ownerRectangle;

    public final void setOwnerRectangle(Rectangle2 value)
    {
        ownerRectangle = value;
    }

    private ClipRegion clipRegion;

    public final ClipRegion getClipRegion()
    {
        return clipRegion;
    }

    public final void setClipRegion(ClipRegion value)
    {
        clipRegion = value;
    }

    /**
     * If a key like this is looked up with ObjectTable.get, only its low 32 bits count: 4294967301
     * (0x100000005) and 5 find the same entry, because the key is masked with 4294967295 first.
     */
    private long layerKey;

    public final long getLayerKey()
    {
        return layerKey;
    }

    public final void setLayerKey(long value)
    {
        layerKey = value;
    }

    private long positionState;

    public final long getPositionState()
    {
        return positionState;
    }

    public final void setPositionState(long value)
    {
        positionState = value;
    }

    private long currentPen;

    public final long getCurrentPen()
    {
        return currentPen;
    }

    public final void setCurrentPen(long value)
    {
        currentPen = value;
    }

    private long alphaKey;

    public final long getAlphaKey()
    {
        return alphaKey;
    }

    public final void setAlphaKey(long value)
    {
        alphaKey = value;
    }

    private float miterLimit;

    public final float getMiterLimit()
    {
        return miterLimit;
    }

    public final void setMiterLimit(float value)
    {
        miterLimit = value;
    }

    private long renderMode;

    public final long getRenderMode()
    {
        return renderMode;
    }

    public final void setRenderMode(long value)
    {
        renderMode = value;
    }

    private Point nativePen;

    public final Point getNativePen()
    {
        return nativePen;
    }

    public final void setNativePen(Point value)
    {
        nativePen = value;
    }

    /**
     * This is zero until set, so a reader that scales by this value sees zero for a state where it
     * was never stored.
     */
    private int dpi;

    public final int getDpi()
    {
        return dpi;
    }

    public final void setDpi(int value)
    {
        dpi = value;
    }

    private long lineCap;

    public final long getLineCap()
    {
        return lineCap;
    }

    public final void setLineCap(long value)
    {
        lineCap = value;
    }

    private long clipKey;

    public final long getClipKey()
    {
        return clipKey;
    }

    public final void setClipKey(long value)
    {
        clipKey = value;
    }

    private long opacityKey;

    public final long getOpacityKey()
    {
        return opacityKey;
    }

    public final void setOpacityKey(long value)
    {
        opacityKey = value;
    }

    private long textKey;

    public final long getTextKey()
    {
        return textKey;
    }

    public final void setTextKey(long value)
    {
        textKey = value;
    }

    private long shadowKey;

    public final long getShadowKey()
    {
        return shadowKey;
    }

    public final void setShadowKey(long value)
    {
        shadowKey = value;
    }

    private StrokeStyle path;

    public final StrokeStyle getPath()
    {
        return path;
    }

    public final void setPath(StrokeStyle value)
    {
        path = value;
    }

    private Brush brush;

    public final Brush getBrush()
    {
        return brush;
    }

    public final void setBrush(Brush value)
    {
        brush = value;
    }

    private LongOption font;

    public final LongOption getFont()
    {
        return font;
    }

    public final void setFont(LongOption value)
    {
        font = value;
    }

    private Palette palette;

    public final Palette getPalette()
    {
        return palette;
    }

    public final void setPalette(Palette value)
    {
        palette = value;
    }

    /**
     * Typed as Object, so any value is accepted, null included, and a reader must cast it back to
     * whatever type the caller stored.
     */
    private Object colorSpace;

    public final Object getColorSpace()
    {
        return colorSpace;
    }

    public final void setColorSpace(Object value)
    {
        colorSpace = value;
    }

    private PathData brushPalette;

    public final PathData getBrushPalette()
    {
        return brushPalette;
    }

    public final void setBrushPalette(PathData value)
    {
        brushPalette = value;
    }

    /**
     * An int, unlike most of the state values here, which are long, so it cannot hold values above
     * Integer.MAX_VALUE.
     */
    private int textState;

    public final int getTextState()
    {
        return textState;
    }

    public final void setTextState(int value)
    {
        textState = value;
    }

    private long pageKey;

    public final long getPageKey()
    {
        return pageKey;
    }

    public final void setPageKey(long value)
    {
        pageKey = value;
    }

    /**
     * This is independent of transformMatrix: storing one never recomputes or clears the other, so
     * both must be set for them to match.
     */
    private CaseOption inverseMatrix;

    public final CaseOption getInverseMatrix()
    {
        return inverseMatrix;
    }

    public final void setInverseMatrix(CaseOption value)
    {
        inverseMatrix = value;
    }

    private EmrPixelFormat imageState;

    public final EmrPixelFormat getImageState()
    {
        return imageState;
    }

    public final void setImageState(EmrPixelFormat value)
    {
        imageState = value;
    }

    /**
     * This has the same type as fillStyle and ownerRectangle, so the compiler cannot catch two of
     * them being swapped; each setter writes only its own field.
     */
    private Rectangle2 strokeStyle;

    public final Rectangle2 getStrokeStyle()
    {
        return strokeStyle;
    }

    public final void setStrokeStyle(Rectangle2 value)
    {
        strokeStyle = value;
    }

    private Rectangle2 fillStyle;

    public final Rectangle2 getFillStyle()
    {
        return fillStyle;
    }

    public final void setFillStyle(Rectangle2 value)
    {
        fillStyle = value;
    }

    /**
     * A drawing2d Matrix held by reference: RenderContext.setMatrix also keeps a reference and
     * applyMatrix multiplies into it in place, so if both hold the same Matrix, later multiplies
     * change this saved value too.
     */
    private Matrix brushState;

    public final Matrix getBrushState()
    {
        return brushState;
    }

    public final void setBrushState(Matrix value)
    {
        brushState = value;
    }

    /**
     * A saved state can hold the result of ObjectTable.copy; that copy has its own map, so later
     * changes to the live table's entries do not reach it, but the GraphicsObject instances
     * themselves stay shared.
     */
    private ObjectTable transformState;

    public final ObjectTable getTransformState()
    {
        return transformState;
    }

    public final void setTransformState(ObjectTable value)
    {
        transformState = value;
    }

    private StateFactory stateFactory;

    public final StateFactory getStateFactory()
    {
        return stateFactory;
    }

    public final void setStateFactory(StateFactory value)
    {
        stateFactory = value;
    }
}
