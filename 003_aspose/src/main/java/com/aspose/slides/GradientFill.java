/*
 * Describes a gradient fill built from one of several gradient-format sources and turns it into a
 * sorted list of colors keyed by stop position. Each constructor maps the source's shape kind to a
 * direction code, copies or clamps the fill-to rectangle, converts the linear angle and collects
 * the stops. buildStops feeds the stored stops, colors, version, tint, direction and wrap mode to
 * computeStops, which mirrors or reverses positions by wrap mode, and normalizeStops then makes
 * the list end at 1 and may add blended stops. computeAngle and applyFillTransform read the bounds
 * given to setBounds, and applyFillTransform also reads the shape given to setShape, so both must
 * be set before those calls. The rotation matrix is cloned in and out by setRotation and
 * getGradientTransform but is handed out live by getEffectData.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.diagnostics.Diagnostics;
import com.aspose.slides.internal.drawing.FillTransform;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;

import java.util.Iterator;

/**
 * Every constructor sets fillType to 2, wrapMode to 0 and version to 3, so the sentinel defaults
 * below only show through for fields a constructor leaves unset, such as direction or angle.
 */
final class GradientFill extends EffectNode {
    /**
     * -1 means no direction was chosen, and getDirection then reports 0; constructors store 1 for
     * linear gradients and 2 to 6 for the other kinds.
     */
    private short direction = -1;
    /**
     * -1 means unset, which getVersion reports as 2.
     */
    private short version = -1;
    /**
     * Stays 0 when a constructor does not assign it, as in the constructor taking IGradientFormat.
     */
    private byte gradientShape = 0;
    private final boolean scaled;
    /**
     * Remains -1 when the source angle is NaN, and getAngle then reports 0.
     */
    private short angle = -1;
    private final short noneValue = -1;
    /**
     * -101 lies below the -100 cut in getWrapMode, so an unset wrap mode reads as 0.
     */
    private short wrapMode = -101;
    /**
     * Default has corner1 at (0.5, 0.5) and a zero corner2; constructors that never touch it keep
     * this value.
     */
    private RectangleF2 fillToRect = new RectangleF2(0.5f, 0.5f, 0, 0);
    /**
     * Null means no stops were taken from the source, and buildStops(true) then makes two stops
     * from the back and fill colors; as a sorted map it holds one color per position.
     */
    private SortedList<Float, com.aspose.slides.internal.imaging3.CaseOption> stops = null;
    private EffectContainer colorInfo = new EffectContainer();
    /**
     * Never null, because setRotation replaces a null argument with a new Matrix.
     */
    private Matrix rotation = new Matrix();
    /**
     * Must be set through setShape before applyFillTransform reads its position and size.
     */
    private IShape shape;

    /**
     * Builds the fill from a GradientFormat, resolving stop colors for the slide through
     * context.colorContext.
     */
    GradientFill(FillContext context, GradientFormat paint, boolean interpolate) {
        super(context, interpolate);

        this.fillType = 2;

        // An undefined shape kind (-1) is stored as 0 and, in the switch below, is handled like a
        // linear gradient.
        this.gradientShape = ((paint.getGradientShape() != -1) ?
                paint.getGradientShape() : 0);

        switch (paint.getGradientShape()) {
            case -1:
            case GradientShapeKind.LINEAR:
                this.direction = 1;

                this.colorInfo = paint.getEffects();

                break;

            // Only the rectangle, radial and path kinds involve the fill-to rectangle here; linear
            // gradients keep the default.
            case GradientShapeKind.RECTANGLE:
            case GradientShapeKind.RADIAL:
                this.direction = 6;

                this.colorInfo = paint.getEffects();

                paint.getFillToRectangle().copyFrom(this.fillToRect);
                break;

            case GradientShapeKind.PATH:
                // The path data is taken from the context only for the path kind in this
                // constructor.
                this.path = context.pathData;
                this.direction = 6;

                this.colorInfo = paint.getEffects();

                paint.getFillToRectangle().copyFrom(this.fillToRect);
                break;
        }

        // Negative corner2 components are raised to zero, for example corner2 (-0.2, 0.3) becomes
        // (0, 0.3), while corner1 is kept.
        if (this.fillToRect.corner2.x < 0 || this.fillToRect.corner2.y < 0) {
            this.fillToRect = new RectangleF2(this.fillToRect.corner1.copy(),
                    FloatPoint.componentMax(this.fillToRect.corner2.copy(), FloatPoint.ZERO.copy()).copy());
        }

        this.wrapMode = 0;

        // A NaN angle means none was given, so angle keeps its -1 sentinel.
        if (!FloatChecker.isNaN(paint.getLinearGradientAngle())) {
            this.angle = this.convertAngle(paint.getLinearGradientAngle());
        }

        // The source reports scaling as a number, and any value above zero enables the
        // aspect-ratio correction in computeAngle.
        this.scaled = paint.getLinearGradientScaled() > 0;

        // With no stops in the source, stops stays null and buildStops falls back to the back and
        // fill colors.
        if (paint.getGradientStops().size() != 0)
            this.stops = paint.getColorStopsForSlide(context.colorContext);

        this.version = 3;
    }

    /**
     * Builds the fill from GradientFormatData; this constructor rejects a null source before
     * reading it.
     */
    GradientFill(FillContext context, GradientFormatData paint, boolean interpolate) {
        super(context, interpolate);

        if (paint == null)
            throw new ArgumentNullException("fillprops");

        this.fillType = 2;

        this.gradientShape = ((paint.getGradientShape() != -1) ?
                paint.getGradientShape() : 0);

        switch (paint.getGradientShape()) {
            case -1:
            case GradientShapeKind.LINEAR:
                this.direction = 1;

                // Linear gradients wrap the first transform in a new EffectContainer, while the
                // other kinds store the first transform as returned.
                this.colorInfo = new EffectContainer(paint.getFirstTransform());

                break;

            case GradientShapeKind.RECTANGLE:
            case GradientShapeKind.RADIAL:
                this.direction = 6;

                this.colorInfo = paint.getFirstTransform();

                paint.getSecondTransform().getMatrix().copyFrom(this.fillToRect);
                break;

            case GradientShapeKind.PATH:
                this.path = context.pathData;
                this.direction = 6;

                this.colorInfo = paint.getFirstTransform();

                paint.getSecondTransform().getMatrix().copyFrom(this.fillToRect);
                break;
        }

        if (this.fillToRect.corner2.x < 0 || this.fillToRect.corner2.y < 0) {
            this.fillToRect = new RectangleF2(this.fillToRect.corner1.copy(),
                    FloatPoint.componentMax(this.fillToRect.corner2.copy(), FloatPoint.ZERO.copy()).copy());
        }

        this.wrapMode = 0;

        if (!FloatChecker.isNaN(paint.getLinearGradientAngle())) {
            this.angle = this.convertAngle(paint.getLinearGradientAngle());
        }

        // Here the scaled flag comes from the source as a boolean.
        this.scaled = paint.getLinearGradientScaled();

        if (paint.getGradientStops().size() != 0)
            this.stops = paint.buildStopList();

        this.version = 3;
    }

    /**
     * Builds the fill from GradientFormatData whose shape kind must be defined, keeping only the
     * first stop at each position.
     */
    GradientFill(FillContext context, GradientFormatData paint) {
        super(context);

        this.fillType = 2;

        // Unlike the first two constructors, this one stores the context path data for every shape
        // kind.
        this.path = context.pathData;

        // An undefined shape kind fails the assertion and again in the -1 case of the switch.
        Diagnostics.assertTrue(paint.getGradientShape() != -1);

        switch (paint.getGradientShape()) {
            case -1:
                Diagnostics.fail("Must be defined");

                break;

            case GradientShapeKind.LINEAR:
                this.direction = 1;

                this.colorInfo = new EffectContainer(paint.getFirstTransform());

                break;

            case GradientShapeKind.RECTANGLE:
            case GradientShapeKind.RADIAL:
                this.colorInfo = paint.getFirstTransform();

                // Source directions 0 to 4 map to codes 2 to 6, so 3 becomes 5; any other value
                // leaves direction at -1, which getDirection reports as 0.
                switch (paint.getGradientDirection()) {
                    case 0:
                        this.direction = 2;
                        break;
                    case 1:
                        this.direction = 3;
                        break;
                    case 2:
                        this.direction = 4;
                        break;
                    case 3:
                        this.direction = 5;
                        break;
                    case 4:
                        this.direction = 6;
                        break;
                }
                break;

            // The path kind leaves direction at -1 here, so getDirection reports 0 for it.
            case GradientShapeKind.PATH:
                this.colorInfo = paint.getFirstTransform();
                this.path = context.pathData;
                break;
        }

        this.wrapMode = 0;

        if (!FloatChecker.isNaN(paint.getLinearGradientAngle())) {
            this.angle = this.convertAngle(paint.getLinearGradientAngle());
        }

        this.scaled = paint.getLinearGradientScaled();

        this.gradientShape = paint.getGradientShape();

        // The list is created even when the source has no stops; normalizeStops later returns null
        // for fewer than two.
        this.stops = new SortedList<Float, com.aspose.slides.internal.imaging3.CaseOption>();
        Iterator iterator = paint.getGradientStops().iterator();
        try {
            while (iterator.hasNext()) {
                IGradientStopEffectiveData stop = (IGradientStopEffectiveData) iterator.next();
                // When two stops share a position, only the first one's color is kept, so red at
                // 0.5 then blue at 0.5 leaves red at 0.5.
                if (!this.stops.containsKey(stop.getPosition()))
                    this.stops.addItem(stop.getPosition(), ((GradientStopEffectiveData) stop).getColorValue().copy());
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, and the finally block
            // runs even if a cast inside the loop throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        this.version = 3;
    }

    /**
     * Builds the fill like the previous constructor but resolves stops that share a position
     * instead of dropping them.
     */
    GradientFill(FillContext context, GradientFormatData paint, int stCnt) {
        super(context);

        this.fillType = 2;

        this.path = context.pathData;

        Diagnostics.assertTrue(paint.getGradientShape() != -1);

        switch (paint.getGradientShape()) {
            case -1:

                Diagnostics.fail("Must be defined");

                break;

            case GradientShapeKind.LINEAR:
                this.direction = 1;

                this.colorInfo = new EffectContainer(paint.getFirstTransform());

                break;

            case GradientShapeKind.RECTANGLE:
            case GradientShapeKind.RADIAL:
                this.colorInfo = paint.getFirstTransform();

                switch (paint.getGradientDirection()) {
                    case 0:
                        this.direction = 2;
                        break;
                    case 1:
                        this.direction = 3;
                        break;
                    case 2:
                        this.direction = 4;
                        break;
                    case 3:
                        this.direction = 5;
                        break;
                    case 4:
                        this.direction = 6;
                        break;
                }
                break;

            case GradientShapeKind.PATH:
                this.path = context.pathData;
                this.colorInfo = paint.getFirstTransform();
                break;
        }

        this.wrapMode = 0;

        if (!FloatChecker.isNaN(paint.getLinearGradientAngle())) {
            this.angle = this.convertAngle(paint.getLinearGradientAngle());
        }

        this.scaled = paint.getLinearGradientScaled();

        this.gradientShape = paint.getGradientShape();

        this.stops = new SortedList<Float, com.aspose.slides.internal.imaging3.CaseOption>();
        Iterator iterator = paint.getGradientStops().iterator();
        try {
            while (iterator.hasNext()) {
                IGradientStopEffectiveData stop = (IGradientStopEffectiveData) iterator.next();
                if (!this.stops.containsKey(stop.getPosition())) {
                    this.stops.addItem(stop.getPosition(), ((GradientStopEffectiveData) stop).getColorValue().copy());
                } else if (stop.getPosition() <= 1e-05) {
                    this.stops.set_Item(stop.getPosition(), ((GradientStopEffectiveData) stop).getColorValue().copy());
                } else if (stop.getPosition() != 0 && stop.getPosition() != 1
                        && com.aspose.slides.internal.imaging3.CaseOption
                        .notEquals(this.stops.get_Item(stop.getPosition()), ((GradientStopEffectiveData) stop).getColorValue())) {
                    // a different color at an already used position becomes a hard edge just after it
                    this.stops.addItem(stop.getPosition() + 1e-07f, ((GradientStopEffectiveData) stop).getColorValue().copy());
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        this.version = 3;
    }

    /**
     * Builds the fill from GradientFormatData; the fillType argument only decides the color
     * adjustment below, and the stored fillType is still 2.
     */
    GradientFill(FillContext context, GradientFormatData paint, byte fillType, boolean interpolate) {
        super(context, interpolate);

        this.fillType = 2;

        Diagnostics.assertTrue(paint.getGradientShape() != -1);

        this.gradientShape = paint.getGradientShape();

        switch (paint.getGradientShape()) {
            case -1:
                Diagnostics.fail("Must be defined");

                break;

            case GradientShapeKind.LINEAR:
                this.direction = 1;

                this.colorInfo = new EffectContainer(paint.getFirstTransform());

                break;

            case GradientShapeKind.RECTANGLE:
            case GradientShapeKind.RADIAL:
                this.direction = 6;

                // This constructor wraps the first transform in a new EffectContainer for every
                // shape kind.
                this.colorInfo = new EffectContainer(paint.getFirstTransform());

                paint.getSecondTransform().getMatrix().copyFrom(this.fillToRect);

                break;

            case GradientShapeKind.PATH:
                this.path = context.pathData;
                this.direction = 6;

                this.colorInfo = new EffectContainer(paint.getFirstTransform());

                paint.getSecondTransform().getMatrix().copyFrom(this.fillToRect);
                break;
        }

        if (this.fillToRect.corner2.x < 0 || this.fillToRect.corner2.y < 0) {
            this.fillToRect = new RectangleF2(this.fillToRect.corner1.copy(),
                    FloatPoint.componentMax(this.fillToRect.corner2.copy(), FloatPoint.ZERO.copy()).copy());
        }

        this.wrapMode = 0;

        if (!FloatChecker.isNaN(paint.getLinearGradientAngle())) {
            this.angle = this.convertAngle(paint.getLinearGradientAngle());
        }

        this.scaled = paint.getLinearGradientScaled();

        if (paint.getGradientStops().size() != 0) {
            this.stops = paint.buildStopList();

            // Each stop keeps its position and has its color replaced by adjustColor's result for
            // the given fillType.
            if (this.needsAdjust(fillType)) {
                for (int stopIndex = 0; stopIndex < this.stops.size(); ++stopIndex) {

                    this.stops.set_Item(this.stops.getKeys().get_Item(stopIndex),
                            adjustColor(this.stops.getValues().get_Item(stopIndex).copy(), fillType)
                                    .copy());
                }
            }
        }

        // a single stop is copied to position 0 (or to 1 when it already sits at 0) so that
        // normalizeStops, which needs two, still yields a gradient
        if (this.stops != null && this.stops.size() == 1) {

            // For example, a single stop at 0.4 gains a copy at 0, and normalizeStops later adds a
            // third copy at 1.
            this.stops.addItem(this.stops.getKeys().get_Item(0) == 0f ? 1.0f : 0.0f,
                    this.stops.getValues().get_Item(0).copy());
        }

        this.version = 3;
    }

    /**
     * Builds the fill from IGradientFormat; colorInfo keeps its empty default, and the shape kind
     * field stays 0.
     */
    GradientFill(FillContext context, IGradientFormat gs) {
        super(context);

        this.fillType = 2;

        this.path = context.pathData;

        switch (gs.getGradientShape()) {
            case -1:
            case GradientShapeKind.LINEAR: {
                this.direction = 1;

                break;
            }
            case GradientShapeKind.RECTANGLE:
            case GradientShapeKind.RADIAL: {
                switch (gs.getGradientDirection()) {
                    case 0:
                        this.direction = 2;
                        break;
                    case 1:
                        this.direction = 3;
                        break;
                    case 2:
                        this.direction = 4;
                        break;
                    case 3:
                        this.direction = 5;
                        break;
                    case 4:
                        this.direction = 6;
                        break;
                }

                break;
            }
            case GradientShapeKind.PATH: {
                this.path = context.pathData;

                break;
            }
        }

        this.wrapMode = 0;

        if (!FloatChecker.isNaN(gs.getLinearGradientAngle())) {
            this.angle = this.convertAngle(gs.getLinearGradientAngle());
        }

        // A scaled value above zero turns on the aspect-ratio correction in computeAngle.
        this.scaled = gs.getLinearGradientScaled() > 0;

        this.stops = new SortedList<Float, com.aspose.slides.internal.imaging3.CaseOption>();
        Iterator iterator = gs.getGradientStops().iterator();
        try {
            while (iterator.hasNext()) {
                IGradientStop stop = (IGradientStop) iterator.next();

                // Each stop's color is resolved to RGB for the slide through context.colorContext,
                // and the first stop at a position wins.
                if (!this.stops.containsKey(stop.getPosition()))
                    this.stops.addItem(stop.getPosition(), ((ColorFormat) stop.getColor())
                            .resolveRgbForSlide(context.colorContext).toColor().copy());
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        this.version = 3;
    }

    /**
     * Reports 2 while the version is still the -1 sentinel.
     */
    public final int getVersion() {
        return this.version >= 0 ? this.version : 2;
    }

    /**
     * Reports 0 while no direction code is set.
     */
    public final int getDirection() {
        return this.direction >= 0 ? this.direction : 0;
    }

    public final void setDirection(int value) {
        this.direction = (short) value;
    }

    /**
     * Asserts the shape kind is not the undefined -1 before returning it.
     */
    public final byte getGradientShape() {
        Diagnostics.assertTrue(this.gradientShape != -1);

        return this.gradientShape;
    }

    /**
     * Always 0; with version 1 and no stops, computeStops would then scale the back color's
     * channels to 0.
     */
    public final int getTint() {
        return 0;
    }

    /**
     * Returns a new SortedList built from the stored one, so adding or removing entries in the
     * result leaves this fill's list alone; null stays null.
     */
    public final SortedList<Float, com.aspose.slides.internal.imaging3.CaseOption> getStops() {
        if (this.stops == null)
            return null;
        else
            return new SortedList<Float, com.aspose.slides.internal.imaging3.CaseOption>(this.stops);
    }

    /**
     * Reports 0 while the angle is still the -1 sentinel.
     */
    public final int getAngle() {
        return this.angle >= 0 ? this.angle : 0;
    }

    /**
     * Sets the rectangle the gradient is measured against, such as the line of text it fills.
     */
    public final void setBounds(com.aspose.slides.internal.imaging3.RectangleF value) {
        this.bounds = value.copy();
    }

    /**
     * Values of -100 and above pass through, and the -101 sentinel reads as 0.
     */
    public final int getWrapMode() {
        return this.wrapMode >= -100 ? this.wrapMode : 0;
    }

    /**
     * Sets the wrap (tile) mode that getWrapMode returns and the brush is built with.
     */
    public final void setTileMode(int value) {
        this.wrapMode = (short) value;
    }

    /**
     * Returns the stored rectangle itself, so changes to it affect this fill.
     */
    public final RectangleF2 getFillToRect() {
        return this.fillToRect;
    }

    public final EffectContainer getColorInfo() {
        return this.colorInfo;
    }

    /**
     * Returns the path data the constructors stored; the first, second and fifth constructors
     * store it only for the path kind.
     */
    public final PathData getColorScheme() {
        return this.path;
    }

    /**
     * Returns a clone, so callers cannot change the stored rotation through it.
     */
    public final Matrix getGradientTransform() {
        return ValueConverter.castTo(this.rotation.clone(), Matrix.class);
    }

    /**
     * The gradient's own transform (set by setRotation), which path gradient brushes take on
     * after their placement.
     */
    final Matrix getEffectData() {
        return this.rotation;
    }

    /**
     * Appends the gradient's own transform to a path gradient brush.
     */
    final void applyEffectData(com.aspose.slides.internal.drawing2d.PathGradientBrush brush) {
        brush.multiplyTransform(this.rotation, 1);
    }

    /**
     * Stores a clone of the given matrix, so later changes to the caller's matrix do not reach
     * this fill.
     */
    public final void setRotation(Matrix value) {
        if (value == null)
            this.rotation = new Matrix();
        else
            this.rotation = ValueConverter.castTo(value.clone(), Matrix.class);
    }

    public final IShape getShape() {
        return this.shape;
    }

    public final void setShape(IShape value) {
        this.shape = value;
    }

    /**
     * Passes the stored angle, or 0 when unset, through computeAngle.
     */
    public final float getOverallAngle() {
        return this.computeAngle(this.getAngle());
    }

    /**
     * Adds 90 degrees to the given angle; without scaling that is the result, so 45 gives 135.
     */
    public final float computeAngle(int angle) {
        angle = angle + 90;

        if (!this.scaled)
            return angle;

        // scaled gradients follow the aspect ratio of the bounds
        double cosA = IndexMath.cos(angle / 180f * Math.PI);
        double sinA = IndexMath.sin(angle / 180f * Math.PI);

        float newAngle = (float) (IndexMath
                .atan2(sinA * this.bounds.getWidth(), cosA * this.bounds.getHeight())
                * 180f / Math.PI);
        // atan2 can return a negative angle, so the result is moved into the range 0 to 360.
        if (newAngle < 0)
            newAngle += 360;

        return newAngle;
    }

    /**
     * Scales the transform by the spare room around the shape relative to the bounds, then moves
     * it to the shape's center.
     */
    public final void applyFillTransform(FillTransform transform) {
        float cx = this.getShape().getX() + this.getShape().getWidth() / 2f;
        float cy = this.getShape().getY() + this.getShape().getHeight() / 2f;
        PointF cp = new PointF(cx, cy);
        // For bounds (0, 0, 200, 100) and a shape at (50, 20) sized 100 by 60, pw is max(50, 100)
        // = 100 and ph is max(20, 40) = 40, so sx is 0.5 and sy is 0.4, and the center is (100,
        // 50).
        float pw = IndexMath.max(this.getShape().getX() - this.bounds.getX(),
                this.bounds.getWidth() - this.getShape().getWidth());
        float ph = IndexMath.max(this.getShape().getY() - this.bounds.getY(),
                this.bounds.getHeight() - this.getShape().getHeight());
        float sx = pw / this.bounds.getWidth();
        float sy = ph / this.bounds.getHeight();

        // The scale is applied before the translation to the shape center.
        transform.scale(new PointF(sx, sy));
        transform.translate(cp.copy());
    }

    /**
     * Gathers this fill's stored values through its getters; getStops gives computeStops its own
     * list to work on.
     */
    public final SortedList<Float, com.aspose.slides.internal.imaging3.CaseOption> buildStops(boolean withTint) {
        return computeStops(withTint, this.getStops(), this.getBackColor().copy(),
                this.getFillColor().copy(), this.getVersion(), this.getTint(), this.getDirection(), this.getWrapMode());
    }

    /**
     * Turns stops, or the back and fore colors when there are none, into the final stop list,
     * reversing or mirroring positions according to the wrap mode and direction.
     */
    private static SortedList<Float, com.aspose.slides.internal.imaging3.CaseOption> computeStops(boolean withTint,
                                                                                                SortedList<Float, com.aspose.slides.internal.imaging3.CaseOption> stops,
                                                                                                com.aspose.slides.internal.imaging3.CaseOption bk_color, com.aspose.slides.internal.imaging3.CaseOption fo_color, int version, int tint, int direction, int wrapMode) {
        // Without stops and without tint the result is null, meaning no gradient stops are
        // produced.
        if (stops == null) {
            if (!withTint) {
                return null;
            }

            bk_color = bk_color.copy();
            fo_color = fo_color.copy();

            // Only version 1 replaces the fore color's RGB with a tint of the back color.
            if (version == 1) {
                int red;
                int green;
                int blue;

                // tint darkens the back color below 10 and lightens it above
                if (tint < 10) {
                    // For tint values 0 to 9 each channel scales from 0 up to the back color, so
                    // tint 0 gives black and tint 9 keeps the back color.
                    red = (bk_color.getR() & 0xFF) * tint / 9;
                    green = (bk_color.getG() & 0xFF) * tint / 9;
                    blue = (bk_color.getB() & 0xFF) * tint / 9;
                } else {
                    // For tint 10 and above each channel moves toward 255; with a channel of 100
                    // and tint 14 the result is 155 * 5 / 10 + 100 = 177 in integer arithmetic.
                    red = (255 - (bk_color.getR() & 0xFF)) * (tint - 9) / 10 + (bk_color.getR() & 0xFF);
                    green = (255 - (bk_color.getG() & 0xFF)) * (tint - 9) / 10 + (bk_color.getG() & 0xFF);
                    blue = (255 - (bk_color.getB() & 0xFF)) * (tint - 9) / 10 + (bk_color.getB() & 0xFF);
                }

                // The fore color keeps its own alpha; only its RGB comes from the tint.
                com.aspose.slides.internal.imaging3.CaseOption
                        .fromArgb(fo_color.getA() & 0xFF, red, green, blue).copyTo(fo_color);
            }

            // The fallback gradient runs from the back color at 0 to the fore color at 1.
            stops = new SortedList<Float, com.aspose.slides.internal.imaging3.CaseOption>(2);
            stops.set_Item(0f, bk_color.copy());
            stops.set_Item(1f, fo_color.copy());
        }

        // The wrap mode is read in hundredths, so 50 becomes 0.5.
        float alpha = ((float) wrapMode) / 100;

        // Except for direction codes 1 and 6 the factor is flipped, so a wrap mode of 0 gives 1
        // and leaves the stops as they are.
        if (direction != 1 && direction != 6) {
            alpha = 1f - alpha;
        }

        if (alpha != 1f) {
            int count = stops.size();
            SortedList<Float, com.aspose.slides.internal.imaging3.CaseOption> srcStops = stops;
            // A whole-number factor such as 0 reverses every position, turning {0: A, 0.3: B, 1:
            // C} into {0: C, 0.7: B, 1: A}.
            if ((alpha % 1f) == 0f) {
                stops = new SortedList<Float, com.aspose.slides.internal.imaging3.CaseOption>(count);
                float posInv;

                for (int index = 0; index < count; index++) {
                    posInv = 1f - srcStops.getKeys().get_Item(index);
                    stops.set_Item(posInv,
                            srcStops.getValues().get_Item(index).copy());
                }
            } else {
                stops = new SortedList<Float, com.aspose.slides.internal.imaging3.CaseOption>(count * 2);
                float posInv;

                // Java's remainder keeps the sign, so t lies strictly between -1 and 1 and has the
                // sign of alpha.
                float t = alpha % 1f;

                // With t = 0.5 the stops {0: A, 1: B} are squeezed into the first half and
                // reversed into the second, giving {0: A, 0.5: B, 1: A}; both copies of B land on
                // 0.5 and the later write wins.
                if (t > 0f) {
                    for (int index = 0; index < count; index++) {
                        stops.set_Item(srcStops.getKeys().get_Item(
                                index) * t,
                                srcStops.getValues().get_Item(index).copy());

                        posInv = 1f - srcStops.getKeys().get_Item(
                                index);
                        stops.set_Item(t + posInv * (1f - t),
                                srcStops.getValues().get_Item(index).copy());
                    }
                } else {
                    // With t = -0.5, tInv is 0.5, and {0: A, 1: B} becomes {0: B, 0.5: A, 1: B},
                    // reversed in the first half and in order in the second.
                    float tInv = 1f + t;
                    for (int index = 0; index < count; index++) {
                        posInv = 1f - srcStops.getKeys().get_Item(
                                index);
                        stops.set_Item(posInv * tInv,
                                srcStops.getValues().get_Item(index).copy());

                        stops.set_Item(tInv + srcStops.getKeys().get_Item(
                                index) * (1f - tInv),
                                srcStops.getValues().get_Item(index).copy());
                    }
                }
            }
        }

        // Every path that reaches here passes through normalizeStops, which may still return null.
        return normalizeStops(stops);
    }

    /**
     * Returns null for fewer than two stops; otherwise copies the stops, ends the list at 1 and
     * may add blended stops.
     */
    private static SortedList<Float, com.aspose.slides.internal.imaging3.CaseOption> normalizeStops(SortedList<Float, com.aspose.slides.internal.imaging3.CaseOption> stops) {
        if (stops.size() < 2)
            return null;

        SortedList<Float, com.aspose.slides.internal.imaging3.CaseOption> dstStops = new SortedList<Float, com.aspose.slides.internal.imaging3.CaseOption>();
        float pos;

        // Starts below any position so the first key always becomes the current maximum.
        float maxPos = -1;

        com.aspose.slides.internal.imaging3.CaseOption maxPosColor = com.aspose.slides.internal.imaging3.CaseOption.EMPTY.copy();

        Iterator iterator = stops.getKeys().iterator();
        try {
            while (iterator.hasNext()) {
                pos = ValueConverter.unbox(iterator.next(), float.class).floatValue();
                if (!dstStops.containsKey(pos))
                    dstStops.addItem(pos, stops.get_Item(pos).copy());

                // Uses >= so that for equal positions the color of the later key is taken.
                if (pos >= maxPos) {
                    maxPos = pos;
                    stops.get_Item(pos).copyTo(maxPosColor);
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // A list ending before 1 is extended with the color at the highest position, so {0.2: A,
        // 0.6: B} gains 1: B and, having three stops, gets no blending.
        if (dstStops.getKeys().get_Item(dstStops.size() - 1) < 1f) {
            dstStops.addItem(1f, maxPosColor.copy());
        }

        // a plain two-color gradient gets extra stops blended in linear color space
        if (stops.size() == 2 && dstStops.size() == 2 &&
                dstStops.getKeys().get_Item(0) == 0 &&
                dstStops.getKeys().get_Item(1) == 1) {
            FloatColor bk = new FloatColor(dstStops.getValues().get_Item(0).copy());
            FloatColor fo = new FloatColor(dstStops.getValues().get_Item(1).copy());

            // Two identical end colors need no extra stops.
            if (!fo.equalsValue(bk)) {
                float foA = toLinear(fo.alpha);
                float foR = toLinear(fo.red);
                float foG = toLinear(fo.green);
                float foB = toLinear(fo.blue);

                float bkA = toLinear(bk.alpha);
                float bkR = toLinear(bk.red);
                float bkG = toLinear(bk.green);
                float bkB = toLinear(bk.blue);

                // Each blend factor yields one stop near each end, giving ten new stops.
                int newStopCount = blendFactors.length * 2;
                dstStops.setCapacity(dstStops.size() + newStopCount);

                // The stop at 0.05 lies 0.014 of the way from back to fore in linear space and the
                // mirrored stop at 0.95 lies 0.986 of the way, every channel including alpha
                // treated the same way.
                for (int offset = 0; offset < blendFactors.length; offset++) {
                    dstStops.addItem(stopPositions[offset],
                            new FloatColor(
                                    toGamma(bkA + ((foA - bkA) * blendFactors[offset])),
                                    toGamma(bkR + ((foR - bkR) * blendFactors[offset])),
                                    toGamma(bkG + ((foG - bkG) * blendFactors[offset])),
                                    toGamma(bkB + ((foB - bkB) * blendFactors[offset]))).toColor()
                                    .copy());

                    dstStops.addItem(1f - stopPositions[offset],
                            new FloatColor(
                                    toGamma(bkA + ((foA - bkA) * (1f - blendFactors[offset]))),
                                    toGamma(bkR + ((foR - bkR) * (1f - blendFactors[offset]))),
                                    toGamma(bkG + ((foG - bkG) * (1f - blendFactors[offset]))),
                                    toGamma(bkB + ((foB - bkB) * (1f - blendFactors[offset]))))
                                    .toColor().copy());
                }
            }
        }

        return dstStops;
    }

    /**
     * Pairs by index with stopPositions, so both arrays must keep the same length.
     */
    private static final float[] blendFactors = new float[] {0.014f, 0.033f, 0.096f, 0.2f, 0.333f};
    private static final float[] stopPositions = new float[] {0.05f, 0.1f, 0.2f, 0.3f, 0.4f};

    /**
     * Raises the channel value to the power 2.2, so 0.5 becomes about 0.218.
     */
    private static float toLinear(float value) {
        return IndexMath.pow(value, (float) 2.2);
    }

    /**
     * Raises the value to 1 / 2.2, undoing toLinear.
     */
    private static float toGamma(float value) {
        return IndexMath.pow(value, (1.0f / 2.2f));
    }
}
