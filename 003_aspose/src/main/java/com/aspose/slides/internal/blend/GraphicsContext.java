/*
 * Keeps the drawing state of a record-driven renderer: integer keys that select pen, brush, font,
 * palette and color-space objects, plus matrices, positions, page values, style rectangles and a
 * stack of saved states. Each key setter drops the matching cached object, and the getters rebuild
 * it on demand, either from createFromKey when the key's low 32 bits are zero or name a
 * StockObject value, or from the record stored under that key in the ObjectTable returned by
 * getTransformState. The owning RenderContext holds the fill path, clip region, rectangle, matrix
 * and core, which are reached through forwarding methods, several of which set the public changed
 * flag. saveState pushes a GraphicsState snapshot and restoreState pops back to one, so the
 * ObjectTable must be set before saveState is called.
 */
package com.aspose.slides.internal.blend;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.colorspace.LogColorSpaceRecord;
import com.aspose.slides.internal.core.RenderCore;
import com.aspose.slides.internal.font.ColorSpaceRecord;
import com.aspose.slides.internal.font.PatternBrushRecord;
import com.aspose.slides.internal.fontinfo.BrushRecord;
import com.aspose.slides.internal.fontinfo.ExtPenRecord;
import com.aspose.slides.internal.emfrecords.EmrPixelFormat;
import com.aspose.slides.internal.emfplus.ObjectRecord;
import com.aspose.slides.internal.font.WmfPalette;
import com.aspose.slides.internal.fontinfo.PenRecord;
import com.aspose.slides.internal.emfrecords.EmrSetColorAdjustment;
import com.aspose.slides.internal.fontinfo.XmlSource;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.ClipRegion;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.ms.convert.drawing.FontEntry;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.TextureBrush;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.objects.GraphicsObject;
import com.aspose.slides.internal.objects.Palette;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.state.StateFactory;
import com.aspose.slides.internal.stock.StockObject;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.System.IndexMath;

/**
 * Graphics context.
 * Holds graphics properties, graphics objects, clip regions/paths, etc.
 */
public class GraphicsContext
{
    private RenderContext owner; // owner RenderContext
    /**
     * External surface information
     */
    private Object surface;

    /**
     * Builds the StateFactory at once from this context and its owner, so setBitmap can forward
     * bitmaps to it from the start; setStateFactory or restoreState may later replace it.
     */
    public GraphicsContext(RenderContext owner)
    {
        this.owner = owner;
        stateFactory = new StateFactory(this, owner);
    }

    /**
     * Rejects null, so getSurfaceAs can only fail for a missing surface before the first call
     * here.
     */
    public final void setSurface(Object value)
    {
        if (value == null)
        {
            throw new ArgumentNullException("surface");
        }

        this.surface = value;
    }

    /**
     * The surface, or null until setSurface has been called.
     */
    public final Object getSurface()
    {
        return surface;
    }

    /**
     * Unchecked generic cast: the type argument is inferred at the call site, so a wrong type is
     * not caught here but shows up as a ClassCastException where the result is assigned. Throws
     * InvalidOperationException while no surface is set.
     */
    public final <TSurface> TSurface getSurfaceAs()
    {
        if (surface == null)
        {
            throw new InvalidOperationException();
        }

        return (TSurface)surface;
    }

    /**
     * Clip path
     */
    protected IntSize clipPath = new IntSize();
    /**
     * Fill path
     */
    protected IntSize fillPath = new IntSize();
    /**
     * Font size
     */
    protected float fontSize;
    /**
     * Line width
     */
    protected float lineWidth;

    // Transform of the surface when it provides one, otherwise the combined current transform
    public Matrix getFillPath()
    {
        if (ValueConverter.isInstanceOf(surface, Graphics.class))
        {
            return ((Graphics)getSurfaceAs()).getTransform();
        }
        else
        {
            // createCurrentPen builds a new Matrix on each call, so changing the result does not
            // touch penState or brushState.
            return createCurrentPen();
        }
    }

    // Pen current state
    private Matrix penState = new Matrix(); // current matrix state
    /**
     * Snapshots pushed by saveState; restoreState pops from it and getSavedStateCount reports its
     * depth.
     */
    private Stack<GraphicsState> savedStates = new Stack<GraphicsState>(); // saved states
    /**
     * Path being recorded; isInPath is true exactly while this is non-null, and getCurrentPath
     * returns it.
     */
    private PathData paletteState;
    private PathData brushPalette;

    /**
     * Kept here apart from the owner's clip region reached through getOwnerClipRegion; saveState
     * stores it by reference.
     */
    private ClipRegion clipRegion = null;
    private long clipKey;

    public final long getClipKey()
    {
        return this.clipKey;
    }

    public final void setClipKey(long value)
    {
        this.clipKey = value;
        // Drops the cached palette so the next getPalette looks up the record under the new key;
        // restoreState relies on calling this before setPalette.
        this.fontState = null;
    }

    private long lineCap;

    public final long getLineCap()
    {
        return this.lineCap;
    }

    public final void setLineCap(long value)
    {
        this.lineCap = value;
        // Drops the cached color space, since getColorSpace resolves lineCap as the key of a
        // color-space record.
        this.colorSpaceState = null;
    }

    /**
     * Its low 32 bits are nonzero, so getBrush does not take its default-brush branch for this
     * initial key.
     */
    private long textKey = 2147483653L;

    public final long getTextKey()
    {
        return this.textKey;
    }

    public final void setTextKey(long value)
    {
        this.textKey = value;
        // Drops the cached brush so getBrush rebuilds it from the new key.
        this.brushHandle = null;
    }

    private long opacityKey;

    public final long getOpacityKey()
    {
        return this.opacityKey;
    }

    public final void setOpacityKey(long value)
    {
        this.opacityKey = value;
        // Drops the cached pen held in pathHandle, which getPath resolves from opacityKey.
        this.pathHandle = null;
    }

    private long shadowKey;

    public final long getShadowKey()
    {
        return this.shadowKey;
    }

    public final void setShadowKey(long value)
    {
        this.shadowKey = value;
        // Drops the cached font, which getFont resolves from shadowKey.
        this.fontHandle = null;
    }

    private StrokeStyle pathHandle;

    /**
     * Lazily builds and caches the pen chosen by opacityKey. Only the low 32 bits are tested for
     * zero, so 4294967296L counts as zero and gets the default pen. A StockObject value goes
     * through createFromKey; any other key must name a PenRecord or ExtPenRecord in the object
     * table, otherwise ArgumentException. The pen stays cached until setOpacityKey or setPath.
     */
    public final StrokeStyle getPath()
    {
        if (this.pathHandle == null)
        {
            if ((this.getOpacityKey() & 4294967295L) == 0)
            {
                // 2147483655L casts to int -2147483641, the black stock-pen case of createFromKey,
                // so the default pen is black and sized to one device unit.
                this.pathHandle = (StrokeStyle)this.createFromKey(2147483655L);
            }
            else if (EnumBase.isDefined(ValueConverter.typeOf(StockObject.class), getOpacityKey()))
            {
                // The stock check gets the full key while createFromKey gets only the low 32 bits;
                // its switch casts to int either way.
                pathHandle = ValueConverter.asType(createFromKey(getOpacityKey() & 4294967295L), StrokeStyle.class);
            }
            else
            {
                // Records are looked up by the full key; the table must already be set through
                // setTransformState, or this dereferences null.
                GraphicsObject obj = getTransformState().get(getOpacityKey());
                if (ValueConverter.isInstanceOf(obj, PenRecord.class))
                {
                    pathHandle = ((PenRecord)obj).createPen(this);
                }
                else if (ValueConverter.isInstanceOf(obj, ExtPenRecord.class))
                {
                    pathHandle = ((ExtPenRecord)obj).createPen(this);
                }
                else
                {
                    throw new ArgumentException("Unknown pen type. Object:" + obj);
                }
            }
        }

        return pathHandle;
    }

    public final void setPath(StrokeStyle value)
    {
        this.pathHandle = value;
    }

    private Brush brushHandle;

    /**
     * Same lazy scheme as getPath, keyed by textKey: zero low bits give
     * createFromKey(2147483652L), whose int cast -2147483644 is the solid black brush; stock
     * values go through createFromKey; otherwise the table record must be a BrushRecord or
     * PatternBrushRecord.
     */
    public final Brush getBrush()
    {
        if (this.brushHandle == null)
        {
            if ((this.getTextKey() & 4294967295L) == 0)
            {
                this.brushHandle = (Brush)this.createFromKey(2147483652L);
            }
            else if (EnumBase.isDefined(ValueConverter.typeOf(StockObject.class), this.getTextKey()))
            {
                this.brushHandle = ValueConverter.asType(this.createFromKey(this.getTextKey() & 4294967295L), Brush.class);
            }
            else
            {
                GraphicsObject obj = this.getTransformState().get(this.getTextKey());
                if (ValueConverter.isInstanceOf(obj, BrushRecord.class))
                {
                    this.brushHandle = ((BrushRecord)obj).createBrush(this);
                }
                else if (ValueConverter.isInstanceOf(obj, PatternBrushRecord.class))
                {
                    // The pattern is built with the palette getPalette returns at this moment, so
                    // it depends on the palette selected by clipKey or setPalette.
                    TextureBrush hb = new TextureBrush(((PatternBrushRecord)obj).createPattern(getPalette()));
                    // The brush transform becomes the inverse of the combined brushState and
                    // penState transform, which cancels that transform on the pattern; e.g. a
                    // combined 2x scale gives the brush a 0.5x transform.
                    final Matrix vb = createCurrentPen().clone();
                    vb.invert();
                    hb.setTransform(vb);

                    this.brushHandle = hb;
                }
                else
                {
                    throw new ArgumentException("Unknown brush type. Object:" + obj);
                }
            }
        }

        return this.brushHandle;
    }

    public final void setBrush(Brush value)
    {
        this.brushHandle = value;
    }

    private LongOption fontHandle;

    /**
     * Keyed by shadowKey: zero low bits give createFromKey(2147483665L), int cast -2147483631, a
     * default-named font at 12 with style argument 0; from the table only XmlSource records can
     * build a font.
     */
    public final LongOption getFont()
    {
        if (this.fontHandle == null)
        {
            if ((this.getShadowKey() & 4294967295L) == 0)
            {
                this.fontHandle = (LongOption)this.createFromKey(2147483665L);
            }
            else if (EnumBase.isDefined(ValueConverter.typeOf(StockObject.class), getShadowKey()))
            {
                this.fontHandle = ValueConverter.asType(this.createFromKey(this.getShadowKey() & 4294967295L), LongOption.class);
            }
            else
            {
                GraphicsObject obj = this.getTransformState().get(this.getShadowKey());
                if (ValueConverter.isInstanceOf(obj, XmlSource.class))
                {
                    this.fontHandle = ((XmlSource)obj).createFont(this);
                }
                else
                {
                    throw new ArgumentException("Unknown font type. Object:" + obj);
                }
            }
        }

        return this.fontHandle;
    }

    public final void setFont(LongOption value)
    {
        this.fontHandle = value;
    }

    private Palette fontState;

    /**
     * Unlike the pen, brush and font getters there is no default: with zero low bits in clipKey it
     * returns whatever was last cached or set, possibly null. A missing record also returns null,
     * and that null is not cached, so the lookup repeats on every call.
     */
    public final Palette getPalette()
    {
        if (this.fontState == null && (this.getClipKey() & 4294967295L) != 0)
        {
            GraphicsObject obj = this.getTransformState().get(this.getClipKey());
            if (obj == null)
            {
                return null;
            }
            else
            {
                if (ValueConverter.isInstanceOf(obj, WmfPalette.class))
                {
                    fontState = Palette.fromRecord((WmfPalette)obj);
                }
                else
                {
                    throw new ArgumentException("Unknown palette type. Object:" + obj);
                }
            }
        }

        return fontState;
    }

    public final void setPalette(Palette value)
    {
        this.fontState = value;
    }

    private Object colorSpaceState;

    /**
     * Same rule as getPalette but keyed by lineCap and accepting a LogColorSpaceRecord or
     * ColorSpaceRecord; the result is kept as a plain Object.
     */
    public final Object getColorSpace()
    {
        if (this.colorSpaceState == null && (this.getLineCap() & 4294967295L) != 0)
        {
            GraphicsObject obj = this.getTransformState().get(this.getLineCap());
            if (obj == null)
            {
                return null;
            }
            else
            {
                if (ValueConverter.isInstanceOf(obj, LogColorSpaceRecord.class))
                {
                    colorSpaceState = ((LogColorSpaceRecord)obj).createColorSpace(this);
                }
                else if (ValueConverter.isInstanceOf(obj, ColorSpaceRecord.class))
                {
                    colorSpaceState = ((ColorSpaceRecord)obj).createColorSpace(this);
                }
                else
                {
                    throw new ArgumentException("Unknown color space type. Object:" + obj);
                }
            }
        }

        return colorSpaceState;
    }

    public final void setColorSpace(Object value)
    {
        this.colorSpaceState = value;
    }

    public final PathData getCurrentPath()
    {
        return this.paletteState;
    }

    public final void setPaletteState(PathData value)
    {
        this.paletteState = value;
    }

    public final boolean isInPath()
    {
        return paletteState != null;
    }

    public final PathData getBrushPalette()
    {
        return this.brushPalette;
    }

    public final void setBrushPalette(PathData value)
    {
        this.brushPalette = value;
    }

    public final ClipRegion getClipRegion()
    {
        return this.clipRegion;
    }

    public final void setClipRegion(ClipRegion value)
    {
        this.clipRegion = value;
    }

    /**
     * Maps keys to the GraphicsObject records used by the pen, brush, font, palette and
     * color-space getters, by getBrushForKey and by restoreState's comparisons.
     */
    private ObjectTable transformState;

    public final ObjectTable getTransformState()
    {
        return this.transformState;
    }

    public final void setTransformState(ObjectTable value)
    {
        this.transformState = value;
    }

    /**
     * Starts as its own copy of CaseOption.getWhite(), so overwriting it in place leaves the
     * shared value alone.
     */
    private CaseOption transformMatrix = CaseOption.getWhite().copy();

    public final CaseOption getTransformMatrix()
    {
        return this.transformMatrix;
    }

    /**
     * Copies dest into this context's field rather than the other way round; the field object is
     * kept, so references already taken from getTransformMatrix see the new value.
     */
    public final void copyTransformMatrixTo(CaseOption dest)
    {
        dest.copyTo(this.transformMatrix);
    }

    /**
     * Starts as its own copy of black; copyInverseMatrixTo overwrites it in place the same way.
     */
    private CaseOption inverseMatrix = CaseOption.getBlack().copy();
    public final CaseOption getInverseMatrix()
    {
        return this.inverseMatrix;
    }
    public final void copyInverseMatrixTo(CaseOption dest)
    {
        dest.copyTo(this.inverseMatrix);
    }

    private Point nativePen = new Point();
    public final Point getCurrentPosition()
    {
        return this.nativePen;
    }
    /**
     * Copies the argument into the held Point instead of keeping the reference, so later edits to
     * the argument do not leak in.
     */
    public final void setCurrentPosition(Point dest)
    {
        dest.copyTo(this.nativePen);
    }

    private Point nativeBrush = new Point();
    public final Point getPathPosition()
    {
        return this.nativeBrush;
    }
    public final void setPathPosition(Point dest)
    {
        dest.copyTo(this.nativeBrush);
    }

    /**
     * Page width
     */
    private int pageWidth;
    /**
     * Page width
     */
    public final int getPageWidth()
    {
        return this.pageWidth;
    }
    /**
     * Page width
     */
    public final void setPageWidth(int value)
    {
        this.pageWidth = value;
    }

    /**
     * Page height
     */
    private int pageHeight;
    /**
     * Page height
     */
    public final int getPageHeight()
    {
        return this.pageHeight;
    }
    /**
     * Page height
     */
    public final void setPageHeight(int value)
    {
        this.pageHeight = value;
    }

    private long pageKey = 0;

    public final long getPageKey()
    {
        return this.pageKey;
    }

    public final void setPageKey(long value)
    {
        this.pageKey = value;
    }

    private long renderMode;
    public final long getRenderMode()
    {
        return this.renderMode;
    }
    public final void setRenderMode(long value)
    {
        this.renderMode = value;
    }

    /**
     * Polygon fill mode: 1 alternate (the default), 2 winding.
     */
    private long fillMode = 1;

    public final long getFillMode()
    {
        return this.fillMode;
    }

    private float miterLimit = 10; // The default is 10.0
    /**
     * Miter limit
     */
    public final float getMiterLimit()
    {
        return this.miterLimit;
    }
    /**
     * Miter limit
     */
    public final void setMiterLimit(float value)
    {
        this.miterLimit = value;
    }

    /**
     * Hint mode
     */
    private long hintMode;
    /**
     * Hint mode
     */
    public final long getHintMode()
    {
        return this.hintMode;
    }
    /**
     * Hint mode
     */
    public final void setHintMode(long value)
    {
        this.hintMode = value;
    }

    private int dpi = 13;
    /**
     *  Dpi getter
     */
    public final int getDpi()
    {
        return this.dpi;
    }
    /**
     * Dpi setter
     */
    public final void setDpi(int value)
    {
        this.dpi = value;
    }

    /**
     * Text state
     */
    private int textState;
    public final int getTextState()
    {
        return this.textState;
    }
    public final void setTextState(int value)
    {
        this.textState = value;
    }

    /**
     * Compared with fillStyle by updateScale in render modes 7 and 8; copyStrokeStyleTo copies its
     * argument into it in place.
     */
    private Rectangle2 strokeStyle = new Rectangle2();
    public final Rectangle2 getStrokeStyle()
    {
        return this.strokeStyle;
    }
    public final void copyStrokeStyleTo(Rectangle2 dest)
    {
        dest.copyTo(this.strokeStyle);
    }

    private Rectangle2 fillStyle = new Rectangle2();
    public final Rectangle2 getFillStyle()
    {
        return this.fillStyle;
    }
    public final void copyFillStyleTo(Rectangle2 dest)
    {
        dest.copyTo(this.fillStyle);
    }

    private long layerKey;
    public final long getLayerKey()
    {
        return this.layerKey;
    }
    public final void setLayerKey(long value)
    {
        this.layerKey = value;
    }

    private long alphaKey = 1; // Initial value is 1

    public final long getAlphaKey()
    {
        return this.alphaKey;
    }

    public final void setAlphaKey(long value)
    {
        this.alphaKey = value;
    }

    private long currentPen;
    public final long getCurrentPen()
    {
        return this.currentPen;
    }
    public final void setCurrentPen(long value)
    {
        this.currentPen = value;
    }

    private long scaleX;
    public final long getScaleX()
    {
        return this.scaleX;
    }
    public final void setScaleX(long value)
    {
        this.scaleX = value;
    }

    private Point strokeWidth = new Point();
    public final Point getStrokeWidth()
    {
        return this.strokeWidth;
    }
    public final void copyStrokeWidthTo(Point dest)
    {
        dest.copyTo(this.strokeWidth);
    }

    private EmrSetColorAdjustment shadingState;
    public final EmrSetColorAdjustment getShadingState()
    {
        return this.shadingState;
    }
    public final void setShadingState(EmrSetColorAdjustment value)
    {
        this.shadingState = value;
    }

    private long positionState;
    public final long getPositionState()
    {
        return this.positionState;
    }
    public final void setPositionState(long value)
    {
        this.positionState = value;
    }

    private EmrPixelFormat imageState;
    public final EmrPixelFormat getImageState()
    {
        return this.imageState;
    }
    public final void setImageState(EmrPixelFormat value)
    {
        this.imageState = value;
    }

    private StateFactory stateFactory;

    public boolean isDirty = false;

    public final Bitmap getBitmap()
    {
        return this.bitmap;
    }
    /**
     * Also hands the bitmap to the StateFactory present at this moment, so a factory set later
     * through setStateFactory or restoreState receives it only on a later call here.
     */
    public final void setBitmap(Bitmap value)
    {
        this.bitmap = value;

        if (stateFactory != null)
        {
            stateFactory.setBitmap(this.bitmap);
        }
    }
    private Bitmap bitmap = null;
    public final StateFactory getStateFactory()
    {
        return stateFactory;
    }

    public final void setStateFactory(StateFactory value)
    {
        stateFactory = value;
    }

    /**
     * Returns a clone, so callers cannot change penState in place; changes must go through
     * setPenState, which sets changed.
     */
    public final Matrix getPenState()
    {
        return penState.clone();
    }

    /**
     * Keeps the given matrix itself, not a copy, and sets changed.
     */
    public final void setPenState(Matrix value)
    {
        this.penState = value;
        this.changed = true;
    }

    /**
     * Font size
     */
    public final float getFontSize()
    {
        return this.fontSize;
    }
    /**
     * Font size
     */
    public final void setFontSize(float value)
    {
        this.fontSize = value;
    }

    /**
     * Line width
     */
    public final float getLineWidth()
    {
        return this.lineWidth;
    }
    /**
     * Line width
     */
    public final void setLineWidth(float value)
    {
        this.lineWidth = value;
    }

    public final void copyClipPathTo(IntSize dest)
    {
        dest.copyTo(this.clipPath);
    }

    public final void copyFillPathTo(IntSize dest)
    {
        dest.copyTo(this.fillPath);
    }

    public final ClipRegion getOwnerClipRegion()
    {
        return owner.getClipRegion();
    }
    /**
     * Forwards to the owner and sets changed, as the fill-path setter below also does.
     */
    public final void setOwnerClipRegion(ClipRegion value)
    {
        owner.setClipRegion(value);
        changed = true;
    }
    public final ClipRegion getOwnerFillPath()
    {
        return owner.getFillPath();
    }
    public final void setOwnerFillPath(ClipRegion value)
    {
        owner.setFillPath(value);
        changed = true;
    }
    public final Rectangle2 getOwnerRectangle()
    {
        return owner.getRectangle();
    }
    /**
     * The owner receives a copy, so the caller's rectangle stays independent; unlike the clip and
     * fill setters this leaves changed alone.
     */
    public final void setOwnerRectangle(Rectangle2 value)
    {
        owner.setRectangle(value.copy());
    }
    public final void setOwnerMatrix(Matrix value)
    {
        owner.setMatrix(value);
    }
    /**
     * Set to true by setPenState, setBrushState and the owner clip and fill setters; nothing in
     * this class resets it.
     */
    public boolean changed;
    private Matrix brushState = new Matrix();
    /**
     * Unlike getPenState this returns the live matrix, so editing it changes the combined
     * transform without setting changed.
     */
    public final Matrix getBrushState()
    {
        return this.brushState;
    }
    public final void setBrushState(Matrix value)
    {
        this.brushState = value;
        changed = true;
    }
    public final void applyMatrix(Matrix value)
    {
        owner.applyMatrix(value);
    }

    public final RenderCore getOwnerCore()
    {
        return owner.getCore();
    }

    public final void setOwnerCore(RenderCore value)
    {
        owner.setCore(value);
    }

    /**
     * Starts from a new Matrix and multiplies in brushState, then penState, each with order
     * argument 1; getPenState hands over a clone, so neither stored matrix is modified.
     * updateScale writes penState, so this product carries the page scaling.
     */
    public final Matrix createCurrentPen()
    {
        Matrix res = new Matrix();
        res.multiply(getBrushState(), 1);
        res.multiply(getPenState(), 1);
        return res;
    }

    /**
     Returns number of saved states in the state stack.
     */
    public final int getSavedStateCount()
    {
        return savedStates.size();
    }

    /**
     * Picks a built-in object by the key's low 32 bits only, because of the int cast; keys not
     * listed fall through and return null. Every case builds a fresh object except the last two,
     * which hand back the current brush or pen.
     */
    public final Object createFromKey(final long key)
    {
        Object result = null;
        switch ((int)key)
        {
            case -2147483642:
            case -2147483641:
            {
                // Stock pens, one device unit wide under the current transform.
                CaseOption color;

                switch ((int)key)
                {
                    case -2147483642:
                        color = CaseOption.getWhite().copy();
                        break;

                    case -2147483641:
                        color = CaseOption.getBlack().copy();
                        break;

                    default:
                        throw new InvalidOperationException();
                }

                Matrix matrix = createCurrentPen();

                // Two divided by the sum of the absolute diagonal elements; e.g. a 4x scale on
                // both axes gives 2 / 8 = 0.25, which the transform scales back to 1.
                float width = 2.0f / (IndexMath.abs(matrix.getElements()[0]) + IndexMath.abs(matrix.getElements()[3]));

                result = new StrokeStyle(color, width);

                break;
            }

            case -2147483644:
                result = new SolidBrush(CaseOption.getBlack().copy());
                break;

            case -2147483640:
                // Returns null at once, the same outcome as the cases that break with a null
                // result.
                return null;
            case -2147483638:
            case -2147483637:
            case -2147483636:
            case -2147483634:
            case -2147483632:
            case -2147483631:
                // Six keys share the default font name at size 12 with style argument 0; the next
                // case differs only in style argument 1.
                result = LongOption.create(FontEntry.getDefault().getName(), 12.0f, 0);
                break;

            case -2147483635:
                result = LongOption.create(FontEntry.getDefault().getName(), 12.0f, 1);
                break;

            case -2147483633:
                // Throws instead of returning null, so a pen, brush or font key with these low
                // bits fails in getPath, getBrush or getFont, and therefore also in saveState,
                // which calls them.
                throw new NotImplementedException();
            case -2147483643:
            {
                result = null;
                break;
            }

            case -2147483647:
                // Opaque greys: each channel is 192 here, and 128 and 64 in the next two cases.
                result = new SolidBrush(CaseOption.fromArgb(255, 192, 192, 192).copy());
                break;

            case -2147483646:
                result = new SolidBrush(CaseOption.fromArgb(255, 128, 128, 128).copy());
                break;

            case -2147483645:
                result = new SolidBrush(CaseOption.fromArgb(255, 64, 64, 64).copy());
                break;

            case -2147483648:
                result = new SolidBrush(CaseOption.getWhite().copy());
                break;

            // These two keys return the current brush and pen, which build them from their own
            // keys if not cached; when the current key is this same key, the cached value (null
            // while it is still being built) is returned.
            case -2147483630:
                result = (this.getTextKey() & 4294967295L) == (key & 4294967295L) ? this.brushHandle : this.getBrush();
                break;

            case -2147483629:
                result = (this.getOpacityKey() & 4294967295L) == (key & 4294967295L) ? this.pathHandle : this.getPath();
                break;
        }

        return result;
    }

    /**
     * Gives the owner a new empty fill region and an empty rectangle; setOwnerFillPath also sets
     * changed. Keys, cached objects and the saved-state stack are untouched.
     */
    public final void resetState()
    {
        setOwnerFillPath(new ClipRegion());
        setOwnerRectangle(Rectangle2.EMPTY.copy());
    }

    /**
     * Update scale settings by RenderMode
     */
    public final void updateScale()
    {
        // Builds a new penState from the render mode: the x scale comes from getFontSize and the y
        // scale from getLineWidth, divided by 10 or 100 in modes 2 and 3 and multiplied by 25.4
        // over 100, 1000 or 1440 in modes 4 to 6, with y negated in all five. Modes 7 and 8 use
        // the stroke-to-fill size ratio, mode 1 uses 1, and any other mode returns without
        // touching penState.
        float scaleX;
        float scaleY;

        final float originX = 0;
        final float originY = 0;

        final float mmConverter = 25.4f;

        switch ((int)this.getRenderMode())
        {
            case 2:
            {
                scaleX = this.getFontSize() / 10;
                scaleY = -this.getLineWidth() / 10;
                break;
            }

            case 3:
            {
                scaleX = this.getFontSize() / 100;
                // E.g. fontSize 254 and lineWidth 254 give scaleX 2.54 and scaleY -2.54.
                scaleY = -this.getLineWidth() / 100;
                break;
            }

            case 4:
            {
                scaleX = this.getFontSize() * mmConverter / 100;
                scaleY = -this.getLineWidth() * mmConverter / 100;
                break;
            }

            case 5:
            {
                scaleX = this.getFontSize() * mmConverter / 1000;
                scaleY = -this.getLineWidth() * mmConverter / 1000;
                break;
            }

            case 6:
            {
                // E.g. fontSize 1440 gives 1440 * 25.4 / 1440 = 25.4.
                scaleX = this.getFontSize() * mmConverter / 1440;
                scaleY = -this.getLineWidth() * mmConverter / 1440;
                break;
            }

            case 7:
            {
                // The float cast keeps the width division from being integer division; if either
                // rectangle is empty the scale falls back to 1.
                scaleX = !this.getStrokeStyle().isEmpty() && !this.getFillStyle().isEmpty() ? (float)this.getStrokeStyle().getWidth() / this.getFillStyle().getWidth() : 1;
                scaleY = !this.getStrokeStyle().isEmpty() && !this.getFillStyle().isEmpty() ? (float)this.getStrokeStyle().getHeight() / this.getFillStyle().getHeight() : 1;
                break;
            }

            case 8:
            {
                // Mode 8 computes the same ratio as mode 7.
                scaleX = !this.getStrokeStyle().isEmpty() && !this.getFillStyle().isEmpty() ? (float)this.getStrokeStyle().getWidth() / this.getFillStyle().getWidth() : 1;
                scaleY = !this.getStrokeStyle().isEmpty() && !this.getFillStyle().isEmpty() ? (float)this.getStrokeStyle().getHeight() / this.getFillStyle().getHeight() : 1;
                break;
            }
            case 1:
            {
                scaleX = 1;
                scaleY = 1;
                break;
            }
            default:
            {
                return;
            }
        }

        // The translation puts the scaled fill origin on the stroke origin: e.g. fill at (10, 20)
        // sized 100x50 and stroke at (0, 0) sized 200x100 in mode 7 give scale 2, 2 and
        // translation -20, -40, and 10 * 2 - 20 = 0, 20 * 2 - 40 = 0.
        float translateX = -this.getFillStyle().getX() * scaleX + this.getStrokeStyle().getX();
        float translateY = -this.getFillStyle().getY() * scaleY + this.getStrokeStyle().getY();

        Matrix newState = new Matrix();
        newState.translate(translateX, translateY);
        newState.scale(scaleX, scaleY);

        // Goes through setPenState so changed is set and createCurrentPen picks up the new
        // mapping.
        this.setPenState(newState);
    }

    public final void applyRecord(ObjectRecord record)
    {
        throw new NotImplementedException();
    }

    /** Resolve brush object for Brush selection object stencil. */
    public final Brush getBrushForKey(long index)
    {
        // Resolves a brush for any key without caching it in brushHandle. Unlike getBrush, a
        // pattern brush gets no inverse transform, an unknown record type gives null instead of
        // throwing, and a key with zero low bits gets no default but goes to the stock check and
        // the table.
        Brush brush = null;

        if (EnumBase.isDefined(ValueConverter.typeOf(StockObject.class), index))
        {
            brush = (Brush)this.createFromKey(index & 4294967295L);
        }
        else
        {
            GraphicsObject record = this.getTransformState().get(index);
            if (ValueConverter.isInstanceOf(record, BrushRecord.class))
            {
                brush = ((BrushRecord)record).createBrush(this);
            }
            else if (ValueConverter.isInstanceOf(record, PatternBrushRecord.class))
            {
                brush = new TextureBrush(((PatternBrushRecord)record).createPattern(this.getPalette()));
            }
        }

        return brush;
    }

    /**
     * Pushes a copy of the current graphics state onto the state stack.
     */
    public final void saveState()
    {
        // Calling getPath, getBrush, getFont, getPalette and getColorSpace below forces their lazy
        // creation, so the snapshot holds built objects and an unknown record raises its error
        // here. Matrices, rectangles, points and the owner fill region are copied; the pen, brush,
        // font, palette, color space, clip region and StateFactory are shared by reference.
        GraphicsState state = new GraphicsState();

        state.setScaleX(getScaleX());
        state.setTransformMatrix(getTransformMatrix().copy());
        state.setHintMode(getHintMode());
        state.setPageWidth(getPageWidth());
        state.setPageHeight(getPageHeight());
        state.setStrokeWidth(getStrokeWidth().copy());
        state.setShadingState(getShadingState());
        // deepClone keeps the saved fill region unaffected by later edits to the owner's region.
        state.setOwnerFillPath(getOwnerFillPath().deepClone());
        state.setOwnerRectangle(getOwnerRectangle().copy());
        state.setClipRegion(getClipRegion());
        state.setLayerKey(getLayerKey());
        state.setPositionState(getPositionState());
        state.setCurrentPen(getCurrentPen());
        state.setAlphaKey(getAlphaKey());
        state.setMiterLimit(getMiterLimit());
        state.setRenderMode(getRenderMode());
        state.setNativePen(getCurrentPosition().copy());
        state.setDpi(getDpi());
        state.setLineCap(getLineCap());
        state.setClipKey(getClipKey());
        state.setOpacityKey(getOpacityKey());
        state.setTextKey(getTextKey());
        state.setShadowKey(getShadowKey());
        state.setPath(getPath());
        state.setBrush(getBrush());
        state.setFont(getFont());
        state.setPalette(getPalette());
        state.setColorSpace(getColorSpace());
        state.setBrushPalette(getBrushPalette());
        state.setTextState(getTextState());
        state.setPageKey(getPageKey());
        state.setInverseMatrix(getInverseMatrix().copy());
        state.setImageState(getImageState());
        state.setStrokeStyle(getStrokeStyle().copy());
        state.setFillStyle(getFillStyle().copy());
        state.setBrushState(getBrushState().clone());
        // A copy of the table is kept so restoreState can tell whether a key still names the same
        // record after later records replaced it.
        state.setTransformState(getTransformState().copy());
        state.setStateFactory(getStateFactory());

        savedStates.push(state);
    }

    /**
     * A non-negative savedDc pops until exactly savedDc snapshots remain and restores the last one
     * popped; e.g. with 3 saved, savedDc 1 pops two and restores the second snapshot pushed.
     * savedDc must be below the count, so a value equal to it throws. A negative value pops that
     * many from the top, stopping early on an empty stack; -1 restores the latest snapshot, and
     * with an empty stack nothing changes.
     */
    public final void restoreState(final int savedDc)
    {
        GraphicsState state = null;

        if (savedDc >= 0)
        {
            if (this.getSavedStateCount() > savedDc)
            {
                while (this.getSavedStateCount() > savedDc)
                {
                    state = savedStates.pop();
                }
            }
            else
            {
                throw new ArgumentException("savedDc greater than number of elements in the stack");
            }
        }
        else if (savedDc < 0)
        {
            int sdc = savedDc;

            while (sdc < 0 && this.getSavedStateCount() > 0)
            {
                state = savedStates.pop();
                ++sdc;
            }
        }

        if (state != null)
        {
            this.setScaleX(state.getScaleX());
            this.copyTransformMatrixTo(state.getTransformMatrix().copy());
            this.setHintMode(state.getHintMode());
            this.setPageWidth(state.getPageWidth());
            this.setPageHeight(state.getPageHeight());
            this.copyStrokeWidthTo(state.getStrokeWidth().copy());
            this.setShadingState(state.getShadingState());
            // The owner gets a fresh deep clone, so the snapshot's region is not shared with it;
            // this setter also sets changed.
            this.setOwnerFillPath(state.getOwnerFillPath().deepClone());
            this.setClipRegion(state.getClipRegion());
            this.setLayerKey(state.getLayerKey());
            this.setPositionState(state.getPositionState());
            this.setCurrentPen(state.getCurrentPen());
            this.setAlphaKey(state.getAlphaKey());
            this.setMiterLimit(state.getMiterLimit());
            this.setRenderMode(state.getRenderMode());
            this.setCurrentPosition(state.getNativePen().copy());
            this.setDpi(state.getDpi());

            // Pen and brush are restored only if the saved key still refers to the same object
            GraphicsObject strokePath0 = this.getTransformState().get(state.getOpacityKey());
            // The saved table copy and the live table are read under the same key; if the record
            // was replaced or removed since saveState, the current key and pen are kept.
            GraphicsObject strokePath1 = state.getTransformState().get(state.getOpacityKey());
            if (strokePath1 != null && strokePath1.equals(strokePath0))
            {
                // Key first, then pen: setOpacityKey clears pathHandle, so the reverse order would
                // discard the restored pen.
                this.setOpacityKey(state.getOpacityKey());
                this.setPath(state.getPath());
            }

            GraphicsObject brush0 = this.getTransformState().get(state.getTextKey());
            GraphicsObject brush1 = state.getTransformState().get(state.getTextKey());
            if (brush1 != null && brush1.equals(brush0))
            {
                // Same order for the brush, since setTextKey clears brushHandle.
                this.setTextKey(state.getTextKey());
                this.setBrush(state.getBrush());
            }

            // The key-before-object order also holds for line cap then color space, clip key then
            // palette, and shadow key then font, since each key setter clears the object that the
            // later call puts back.
            this.setLineCap(state.getLineCap());
            this.setClipKey(state.getClipKey());
            this.setShadowKey(state.getShadowKey());
            this.setFont(state.getFont());
            this.setPalette(state.getPalette());
            this.setColorSpace(state.getColorSpace());
            this.setBrushPalette(state.getBrushPalette());
            this.setTextState(state.getTextState());
            this.setPageKey(state.getPageKey());
            this.copyInverseMatrixTo(state.getInverseMatrix().copy());
            this.setImageState(state.getImageState());
            this.copyStrokeStyleTo(state.getStrokeStyle().copy());
            this.copyFillStyleTo(state.getFillStyle().copy());
            // setBrushState stores this clone and sets changed.
            this.setBrushState(state.getBrushState().clone());

            this.setStateFactory(state.getStateFactory());
        }
    }
}
