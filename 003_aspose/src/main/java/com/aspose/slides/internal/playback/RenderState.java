/*
 * Holds the drawing state while records are played back. Objects are stored by integer id with
 * setEntry, and the select methods make one of them the current brush, pen, path, region, font,
 * string format, image attributes or image. Until a select call succeeds, the getter for that kind
 * throws InvalidOperationException. Transform, scale, target region, line width and page unit can
 * be saved and restored in two ways: by slot index, or through a stack addressed by depth. Changes
 * to region, transform and scale set the public dirty flag.
 */
package com.aspose.slides.internal.playback;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.wrappers.WrapperBase;
import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.blend.RenderTarget;
import com.aspose.slides.internal.canvas.Canvas;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.textformat.PathState;
import com.aspose.slides.internal.textformat.ImageState;
import com.aspose.slides.internal.textformat.BrushObject;
import com.aspose.slides.internal.textformat.BrushData;
import com.aspose.slides.internal.textformat.ImageAttributesState;
import com.aspose.slides.internal.textformat.FontState;
import com.aspose.slides.internal.textformat.EntryType;
import com.aspose.slides.internal.textformat.PenState;
import com.aspose.slides.internal.textformat.RegionState;
import com.aspose.slides.internal.textformat.BrushImpl;
import com.aspose.slides.internal.textformat.StringFormat;
import com.aspose.slides.internal.imaging3.CaseType;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.StringFormatHolder;
import com.aspose.slides.internal.imaging3.Region;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.ClipSink;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging.ImageAttributes;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.convert.StringHelper;

public class RenderState
{
    /**
     * Line width starts at 1 and page unit at 1; the transform and scale fields each start as a
     * new Matrix.
     */
    public RenderState(GraphicsContext graphicsContext, RenderTarget rt) {
        this.renderTarget = rt;
        this.graphicsContext = graphicsContext;
        lineWidth = 1.0f;
        pageUnit = 1;
    }

    private RenderTarget renderTarget;

    private final GraphicsContext graphicsContext;

    /**
     * Each StateEntry pairs the drawable object (getObject) with a companion value (getValue),
     * which a select method casts to the state type of its kind.
     */
    private Dictionary<Integer, StateEntry> entries = new Dictionary<>();
    private Brush brush = null;
    private BrushObject brushObject = null;
    private StrokeStyle pen = null;
    private PenState penState = null;
    private PathData path = null;
    private PathState pathState = null;

    private Region region = null;
    private RegionState regionState = null;
    private LongOption font = null;
    private FontState fontState = null;

    private StringFormatHolder stringFormat = null;

    private StringFormat stringFormatState = null;

    private ImageAttributes imageAttributes = null;
    private ImageAttributesState imageAttributesState = null;
    private WrapperBase image = null;
    private ImageState imageState = null;
    /**
     * The stack position of a saved state is its depth, as set by pushState; slots are keyed by an
     * arbitrary index and are independent of the stack.
     */
    private Stack<SavedState> savedStates = new Stack<>();
    private Dictionary<Integer, SavedState> slots = new Dictionary<>();

    /**
     * Goes straight to the graphics context, so this clip is not part of any SavedState kept here.
     */
    public final void setClipPath(Object path) {
        graphicsContext.clipPath(path);
    }

    public final <TSurface> TSurface getSurfaceAs() {
        return graphicsContext.getSurfaceAs();
    }


    public final Canvas getTarget() {
        return renderTarget.getCanvas();
    }

    /**
     * Set by setTargetRegion, setTransformMatrix and setScaleMatrix, and never cleared in this
     * class. setScaleFromUnit, setLineWidth and setPageUnit leave it alone.
     */
    public boolean dirty;

    public final Region getTargetRegion() {
        return renderTarget.getCurrentRegion();
    }

    public final void setTargetRegion(Region value) {
        renderTarget.setCurrentRegion(value);
        this.dirty = true;
    }

    private Matrix scaleMatrix = new Matrix();

    private float lineWidth;

    private int pageUnit;

    public final Matrix getFillPathMatrix() {
        return graphicsContext.getFillPath();
    }

    private Matrix transformMatrix = new Matrix();

    public final Matrix getTransformMatrix() {
        return transformMatrix;
    }

    public final void setTransformMatrix(Matrix value) {
        transformMatrix = value;
        this.dirty = true;
    }

    public final Region getClipRegion() {
        return renderTarget.getClipRegion();
    }

    /**
     * Each of these getters throws rather than returning null, so a record that draws before the
     * matching select fails at this point.
     */
    public final Brush getBrush() {
        if (brush == null) {
            throw new InvalidOperationException("Brush is not initialized");
        }
        return brush;
    }

    public final StrokeStyle getPen() {
        if (pen == null) {
            throw new InvalidOperationException("Pen is not initialized");
        }
        return pen;
    }

    public final LongOption getFont() {
        if (font == null) {
            throw new InvalidOperationException("Font is not initialized");
        }
        return font;
    }

    public final PathData getPath() {
        if (path == null) {
            throw new InvalidOperationException("Path is not initialized");
        }
        return path;
    }

    public final Region getRegion() {
        if (region == null) {
            throw new InvalidOperationException("Region is not initialized");
        }
        return region;
    }

    public final StringFormatHolder getStringFormat() {
        if (stringFormat == null) {
            throw new InvalidOperationException("StringFormat is not initialized");
        }
        return stringFormat;
    }

    public final ImageAttributes getImageAttributes() {
        if (imageAttributes == null) {
            throw new InvalidOperationException("ImageAttributes is not initialized");
        }
        return imageAttributes;
    }

    public final WrapperBase getImage() {
        if (image == null) {
            throw new InvalidOperationException("Image is not initialized");
        }
        return image;
    }

    /**
     * Unlike the other getters, this returns null when no brush has been selected.
     */
    public final BrushObject getBrushObject() {
        return brushObject;
    }

    /**
     * When colored is true, brushId is read as a color id through CaseType and the entries table
     * is never consulted. A new SolidBrush and a BrushObject backed by BrushData are built from
     * the same option. When colored is false and the id is missing, nothing changes.
     */
    public final void selectBrush(int brushId, boolean colored) {
        if (colored) {
            CaseType caseType = CaseType.forId(brushId).getOption();

            brush = new SolidBrush(caseType.getOption());

            brushObject = new BrushObject();
            BrushImpl brushImpl = new BrushImpl();
            brushImpl.setData(new BrushData(caseType.getOption()));
            brushObject.setImpl(brushImpl);
        } else if (entries.containsKey(brushId)) {
            // A stored object that castTo turns into null raises ArgumentException naming the id,
            // and the current brush is kept.
            Brush resolvedBrush = ValueConverter.castTo(entries.get_Item(brushId).getObject(), Brush.class);
            if (resolvedBrush == null) {
                throw new ArgumentException(StringHelper.concat("Unable to select Brush for brushId=", IntegerParser.format(brushId)));
            }
            brush = resolvedBrush;
            // This is a plain cast, so a companion value of another type throws ClassCastException
            // after the brush has already been replaced.
            brushObject = (BrushObject)entries.get_Item(brushId).getValue();
        }
    }

    /**
     * Replacing an id does not affect an object already selected from it; the current field still
     * refers to the old object until the id is selected again.
     */
    public final void setEntry(int id, Object obj, EntryType entryType) {
        if (entries.containsKey(id)) {
            entries.set_Item(id, new StateEntry(obj, entryType));
        } else {
            entries.addItem(Integer.valueOf(id), new StateEntry(obj, entryType));
        }
    }

    /**
     * The remaining select methods follow the same rule: an unknown id is ignored, a null cast
     * result throws ArgumentException, and otherwise both the object and its state value become
     * current.
     */
    public final void selectPen(int penId) {
        if (entries.containsKey(penId)) {
            StrokeStyle resolvedPen = ValueConverter.castTo(entries.get_Item(penId).getObject(), StrokeStyle.class);
            if (resolvedPen == null) {
                throw new ArgumentException(StringHelper.concat("Unable to select Pen for penId=", IntegerParser.format(penId)));
            }
            pen = resolvedPen;
            penState = (PenState)entries.get_Item(penId).getValue();
        }
    }

    public final void selectPath(int pathId) {
        if (entries.containsKey(pathId)) {
            PathData resolvedPath = ValueConverter.castTo(entries.get_Item(pathId).getObject(), PathData.class);
            if (resolvedPath == null) {
                throw new ArgumentException(StringHelper.concat("Unable to select GraphicsPath for pathId=", IntegerParser.format(pathId)));
            }
            path = resolvedPath;
            pathState = (PathState)entries.get_Item(pathId).getValue();
        }
    }

    public final void selectRegion(int regionId) {
        if (entries.containsKey(regionId)) {
            Region resolvedRegion = ValueConverter.castTo(entries.get_Item(regionId).getObject(), Region.class);
            if (resolvedRegion == null) {
                throw new ArgumentException(StringHelper.concat("Unable to select Region for regionId=", IntegerParser.format(regionId)));
            }
            region = resolvedRegion;
            regionState = (RegionState)entries.get_Item(regionId).getValue();
        }
    }

    public final void selectFont(int fontId) {
        if (entries.containsKey(fontId)) {
            LongOption resolvedFont = ValueConverter.castTo(entries.get_Item(fontId).getObject(), LongOption.class);
            if (resolvedFont == null) {
                throw new ArgumentException(StringHelper.concat("Unable to select Font for fontId=", IntegerParser.format(fontId)));
            }
            font = resolvedFont;
            fontState = (FontState)entries.get_Item(fontId).getValue();
        }
    }

    public final void selectStringFormat(int sfId) {
        if (entries.containsKey(sfId)) {
            StringFormatHolder resolvedSfHolder = ValueConverter.castTo(entries.get_Item(sfId).getObject(), StringFormatHolder.class);
            if (resolvedSfHolder == null) {
                throw new ArgumentException(StringHelper.concat("Unable to select StringFormat for formatId=", IntegerParser.format(sfId)));
            }
            stringFormat = resolvedSfHolder;
            stringFormatState = (StringFormat)entries.get_Item(sfId).getValue();
        }
    }

    public final void selectImageAttributes(int ia) {
        if (entries.containsKey(ia)) {
            ImageAttributes resolvedIa = ValueConverter.castTo(entries.get_Item(ia).getObject(), ImageAttributes.class);
            if (resolvedIa == null) {
                throw new ArgumentException(StringHelper.concat("Unable to select ImageAttributes for attributesId=", IntegerParser.format(ia)));
            }
            imageAttributes = resolvedIa;
            imageAttributesState = (ImageAttributesState)entries.get_Item(ia).getValue();
        }
    }

    public final void selectImage(int imageId) {
        if (entries.containsKey(imageId)) {
            WrapperBase resolvedImage = ValueConverter.castTo(entries.get_Item(imageId).getObject(), WrapperBase.class);
            if (resolvedImage == null) {
                throw new ArgumentException(StringHelper.concat("Unable to select Image for imageId=", IntegerParser.format(imageId)));
            }
            image = resolvedImage;
            imageState = (ImageState)entries.get_Item(imageId).getValue();
        }
    }

    /**
     * A second call with the same index overwrites the earlier state.
     */
    public final void setSavedState(int index, SavedState state) {
        if (slots.containsKey(index)) {
            slots.set_Item(index, state);
        } else {
            slots.addItem(Integer.valueOf(index), state);
        }
    }

    /**
     * Restores scale, transform, target region, line width and page unit, then the clip. clipSink
     * is used without a null check here, unlike in popState.
     */
    public final void restoreSavedState(int index, ClipSink clipSink) {
        if (slots.containsKey(index)) {
            SavedState state = slots.get_Item(index);
            if (state != null) {
                setScaleMatrix(state.getScaleState().getMatrix());
                setTransformMatrix(state.getTransformState().getMatrix());
                setTargetRegion(state.getRegionState().getRegion());
                setLineWidth(state.getLineWidth());
                setPageUnit(state.getPageUnit());

                clipSink.restoreClip(state.getClipState());
            }
            // The key stays in the table with a null value, so restoring the same index again
            // finds null and changes nothing.
            slots.set_Item(index, null);
        }
    }

    // Pads or trims the stack so that the state is stored at depth count.
    public final void pushState(int count, SavedState value) {
        // Example: with 2 states and count 4, two nulls are pushed and value lands at depth 4,
        // giving size 5; with 6 states and count 4, two are popped before the push.
        if (savedStates.size() < count) {
            while (savedStates.size() < count) {
                savedStates.push(null);
            }
        }
        if (savedStates.size() > count) {
            while (savedStates.size() > count) {
                savedStates.pop();
            }
        }
        if (savedStates.size() == count) {
            savedStates.push(value);
        }
    }

    public final void popState(int count, ClipSink clipSink) {
        SavedState state = null;
        // Pops down to size count and keeps the last one popped, which is the entry at depth
        // count. Example: after pushState(4, v) the stack has size 5, so popState(4, sink) pops v;
        // popState(2, sink) on that stack pops three and keeps the entry at depth 2.
        if (savedStates.size() > count) {
            while (savedStates.size() > count) {
                state = savedStates.pop();
            }
        }

        // Nothing is restored if the stack was already no deeper than count, or if the entry at
        // that depth is a padding null.
        if (state != null) {
            // A null clipSink only skips the clip flags; the other fields are still restored.
            if (clipSink != null) {
                clipSink.applyFlags(state.getStateFlags());
            }

            setTargetRegion(state.getRegionState().getRegion());
            setTransformMatrix(state.getTransformState().getMatrix());
            setScaleMatrix(state.getScaleState().getMatrix());
            setLineWidth(state.getLineWidth());
            setPageUnit(state.getPageUnit());
        }
    }

    public final Matrix getCombinedMatrix() {
        // The result is a fresh matrix, so changing it does not reassign the stored transform or
        // scale fields.
        Matrix matrix = new Matrix();
        matrix.multiply(getTransformMatrix(), 1);
        matrix.multiply(getScaleMatrix(), 1);
        return matrix;
    }

    // Converts the page unit into a scale at 96 pixels per inch; other units leave the identity.
    public final void setScaleFromUnit(int unit, float sourceDpi) {
        Matrix matrix = new Matrix();
        // Units 0 and 2 scale by sourceDpi alone. With sourceDpi 1, unit 3 gives 96/72, about
        // 1.333; unit 4 gives 96; unit 5 gives 0.32; unit 6 gives about 3.78. Unit 1 and any other
        // value fall through to the identity.
        switch (unit) {
            case 0:
                matrix.scale(sourceDpi, sourceDpi);
                break;
            case 3:
                matrix.scale(sourceDpi * 96.0f / 72.0f, sourceDpi * 96.0f / 72.0f);
                break;
            case 2:
                matrix.scale(sourceDpi, sourceDpi);
                break;
            case 4:
                matrix.scale(sourceDpi * 96.0f, sourceDpi * 96.0f);
                break;
            case 5:
                matrix.scale(sourceDpi * 96.0f / 300.0f, sourceDpi * 96.0f / 300.0f);
                break;
            case 6:
                matrix.scale(sourceDpi * 96.0f / 25.4f, sourceDpi * 96.0f / 25.4f);
                break;
        }
        // Assigning the field directly bypasses setScaleMatrix, so dirty is not set.
        scaleMatrix = matrix;
    }

    public final Matrix getScaleMatrix() {
        return scaleMatrix;
    }

    public final void setScaleMatrix(Matrix value) {
        scaleMatrix = value;
        this.dirty = true;
    }

    public final float getLineWidth() {
        return lineWidth;
    }

    /**
     * Line width and page unit are saved and restored with the other state, but changing them does
     * not mark the state dirty.
     */
    public final void setLineWidth(float value) {
        lineWidth = value;
    }

    public final int getPageUnit() {
        return pageUnit;
    }

    public final void setPageUnit(int value) {
        pageUnit = value;
    }

    /**
     * Only stored and returned here; no other method of this class reads it.
     */
    private Bitmap bitmap;

    public final Bitmap getBitmap() {
        return bitmap;
    }

    public final void setBitmap(Bitmap value) {
        bitmap = value;
    }
}
