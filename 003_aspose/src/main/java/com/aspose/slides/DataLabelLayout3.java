/*
 * Layout element for one data point's label. It holds the label text group as a child and, when
 * the legend key is shown, a key child placed before it. measureContent sizes the children and
 * this element; arrangeContent then places the key and the text horizontally inside that size;
 * updateLayout writes the final box back to the DataLabel relative to the plot-area origin. Manual
 * label positions are turned into pixel offsets during measuring and added in applyOffset. The
 * shape and point helpers give the outline and anchor points that collision and leader-line code
 * can use.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.convert.MathHelper;

class DataLabelLayout3 extends ChartElement {
    private final DataPoint context;
    private final DataLabelBase labelGroup;

    @Override
    public boolean isVisible2() {
        return this.context.getDataLabel().isVisible();
    }

    /**
     * Does nothing when the label group has no background shape. Otherwise it chooses a callout
     * shape type and replaces the background geometry for the one type handled.
     */
    public final void applyGeometry(PointF ctx) {
        if (this.getLabelGroup().getBackgroundShape() == null) {
            return;
        }

        DataLabel dl = this.getContext().getDataLabel().getLabel();
        int shapeType = -1;

        // The label's own callout shape wins; otherwise the series-wide default callout is used.
        if (dl.getDataLabelFormat().getShowLabelAsDataCallout() && dl.getCalloutShape() != null
                && dl.getCalloutShape().getShapeType() != ShapeType.NotDefined) {
            shapeType = dl.getCalloutShape().getShapeType();
        } else {
            // Fallback to the series' default callout, used only when the series default format
            // also asks for a data callout and that callout has a defined shape type.
            DataLabelCollection labels = (DataLabelCollection) dl.getParentSeries().getLabels();
            if (labels.getDefaultDataLabelFormat().getShowLabelAsDataCallout() && labels.getCallout() != null
                    && labels.getCallout().getShapeType() != ShapeType.NotDefined) {
                shapeType = ((DataLabelCollection) dl.getParentSeries().getLabels()).getCallout().getShapeType();
            }
        }

        // Neither the label nor the series asked for a callout with a defined shape, so the
        // geometry is left as it is.
        if (shapeType == -1) {
            return;
        }

        // Only shape type 117 gets a corner-cut path built from the background's width and height
        // and the given point. Every other type leaves the geometry unchanged.
        switch (shapeType) {
            case 117:
                GeometryPath geometry = CornerCutPathBuilder.createCornerCutPath(
                        this.getLabelGroup().getBackgroundShape().getWidth(),
                        this.getLabelGroup().getBackgroundShape().getHeight(), ctx.copy());
                this.getLabelGroup().getBackgroundShape().setGeometryPath(geometry);
                break;
            default:
        }

    }

    @Override
    protected void updateLayout() {
        // Actual coordinates are stored relative to the plot-area origin. For example, an absolute
        // X of 250 with an origin X of 50 stores 200. Hidden labels keep their previous actual
        // values.
        if (this.isVisible2()) {
            DataLabel label = this.getContext().getDataLabel().getLabel();
            label.setActualX(this.getAbsoluteX() - this.getContext().getOwner()
                    .getPlotArea().getOrigin().getX());
            label.setActualY(this.getAbsoluteY() - this.getContext().getOwner()
                    .getPlotArea().getOrigin().getY());
            label.setActualWidth(this.getWidth());
            label.setActualHeight(this.getHeight());
        }

    }

    /**
     * Showing a legend key always counts as filled. Otherwise the label is "no fill" only when
     * both the effective fill and the label's own format fill are NotDefined or NoFill.
     */
    public final boolean hasNoFill() {
        if (this.hasLegendKey()) {
            return false;
        } else {
            byte fillKind = this.getContext().getDataLabel().getEffectiveFill().getFillType();
            byte fillKind2 = this.getContext().getDataLabel().getLabel().getDataLabelFormat().getFormat().getFill().getFillType();
            return (fillKind == FillType.NotDefined || fillKind == FillType.NoFill) && (fillKind2 == FillType.NotDefined || fillKind2 == FillType.NoFill);
        }
    }

    /**
     * Returns the data label's effective position value, not a geometry shape type.
     */
    public int getShapeType() {
        return this.getContext().getDataLabel().getEffectivePosition();
    }

    /**
     * Pixel offset from a manual label position. It is set in measureContent only when the
     * position is not the default, and added in applyOffset.
     */
    private float offsetX;

    public final float getOffsetX() {
        return this.offsetX;
    }

    public final void setOffsetX(float value) {
        this.offsetX = value;
    }

    private float offsetY;

    public float getOffsetY() {
        return this.offsetY;
    }

    public void setOffsetY(float value) {
        this.offsetY = value;
    }

    @Override
    public int getPriority() {
        return 4;
    }

    public final void setVisible(boolean value) {
        this.labelGroup.setVisible(value);
    }

    final DataPoint getContext() {
        return this.context;
    }

    final DataLabelBase getLabelGroup() {
        return this.labelGroup;
    }

    /**
     * Y of the top of the label text: the label's Y plus the top margin of its text.
     */
    final float getTextTop() {
        return getY() + this.labelGroup.getLeftMargin();
    }

    final RectangleF[] getPoints() {
        return this.labelGroup.getLineRects();
    }

    private LabelLayout layout;

    /**
     * The legend-key child is created only when the format shows the legend key. If the series
     * group holds a single series, a SingleSeriesLayout built from the data point is used;
     * otherwise a LegendKeyElement built from the point's owner.
     */
    public DataLabelLayout3(DataPoint context, DataLabelBase labelGroup) {
        this.context = context;
        this.labelGroup = labelGroup;
        if (this.hasLegendKey()) {
            if (context.getOwner().getSeries().getParentSeriesGroup().getSeries().size() == 1) {
                this.layout = new SingleSeriesLayout(context);
            } else {
                this.layout = new LegendKeyElement(context.getOwner());
            }

            // The key is added before the label group, so the child order is key first, then text.
            this.addChild(this.layout);
        }

        this.addChild(this.labelGroup);
        // Visibility is pushed to the label group only, using the data label's own visibility.
        this.setVisible(this.isVisible2());
    }

    /**
     * A set width and height are read as fractions of the group ancestor's size. For example, a
     * 400x300 group with w=0.25 and h=0.1 gives 100x30. If either is NaN, the full height is used
     * with the full width, or 0.199 of the width when text wraps (400 gives 79.6).
     */
    public final ShapeContext getLayoutArea() {
        float fX = this.findGroupAncestor().getWidth();
        float fY = this.findGroupAncestor().getHeight();
        float w = this.getDataLabel().getWidth();
        float h = this.getDataLabel().getHeight();
        return !FloatChecker.isNaN(w) && !FloatChecker.isNaN(h) ? new ShapeContext(fX * w, fY * h) : new ShapeContext(
                this.getContext().getDataLabel().isWrapText() ? fX * 0.199F : fX, fY);
    }

    /**
     * Filled labels use the 12-point rectangle outline. Unfilled ones use a polygon built from the
     * text line rectangles, so the outline follows the text. Both are centred on this element's
     * centre.
     */
    public final Polygon getShape() {
        if (!this.hasNoFill()) {
            return this.createDefaultShape();
        } else {
            Polygon shape = new Polygon(this.labelGroup.getLineRects());
            shape.centerAt(this.getCenter().copy());
            return shape;
        }
    }

    public final Polygon createDefaultShape() {
        // Twelve anchor points: corners and edge subdivisions of the label rectangle.
        PointF[] points = (PointF[]) ArrayBase
                .unwrap(ArrayBase.createArray(ValueConverter.getTypeInfo(PointF.class), 12));
        points[0] = new PointF(0.0F, 0.0F);
        // Indices 0-4 run along the top edge at quarter steps, 5 and 6 are the right-middle and
        // bottom-right corners, 7-9 are bottom-edge quarter points, and 10 and 11 are bottom-left
        // and left-middle. For an 80x20 label the top points are at x 0, 20, 40, 60 and 80.
        points[1] = new PointF(this.getWidth() * 0.25F, 0.0F);
        points[2] = new PointF(this.getWidth() * 0.5F, 0.0F);
        points[3] = new PointF(this.getWidth() * 0.75F, 0.0F);
        points[4] = new PointF(this.getWidth(), 0.0F);
        points[5] = new PointF(this.getWidth(), this.getHeight() / 2.0F);
        points[6] = new PointF(this.getWidth(), this.getHeight());
        points[7] = new PointF(this.getWidth() * 0.25F, this.getHeight());
        points[8] = new PointF(this.getWidth() * 0.5F, this.getHeight());
        points[9] = new PointF(this.getWidth() * 0.75F, this.getHeight());
        points[10] = new PointF(0.0F, this.getHeight());
        points[11] = new PointF(0.0F, this.getHeight() / 2.0F);
        Polygon shape = new Polygon(points);
        shape.centerAt(this.getCenter().copy());
        return shape;
    }

    /**
     * A horizontal segment across the full width at the centre's Y. getOutlinePoints returns the
     * same two points.
     */
    public final PointF[] getLinePoints() {
        return new PointF[]{new PointF(this.getAbsoluteX(), this.getCenter()
                .getY()), new PointF(this.getAbsoluteX() + this.getWidth(),
                this.getCenter().getY())};
    }

    public final PointF[] getOutlinePoints() {
        return new PointF[]{new PointF(this.getAbsoluteX(), this.getCenter()
                .getY()), new PointF(this.getAbsoluteX() + this.getWidth(),
                this.getCenter().getY())};
    }

    /**
     * A vertical segment through the horizontal centre, from the absolute top to the absolute
     * bottom of the element.
     */
    public final PointF[] getCenterPoints() {
        return new PointF[]{new PointF(this.getAbsoluteX() + this.getWidth() / 2.0F,
                this.getAbsoluteY()), new PointF(this.getAbsoluteX() + this.getWidth() / 2.0F,
                this.getAbsoluteY() + this.getHeight())};
    }

    /**
     * Treats the coordinate as the label centre and moves it to the top-left corner before the
     * boundary checks. For a 40x20 label, (100,50) becomes (80,40).
     */
    public final PointF transformPoint(PointF coord, RectangleF rectangle) {
        PointF transformed = GeometryHelper.offsetPoint(coord.copy(), -this.getWidth() / 2.0F,
                -this.getHeight() / 2.0F).copy();
        transformed = this.applyOffset(transformed.copy(), rectangle.copy());
        return transformed;
    }

    /**
     * The position is first resolved against the boundary using the label's size. A nonzero manual
     * offset is then added and the result resolved again, so the offset is applied on top of the
     * adjusted position rather than the raw one.
     */
    public final PointF applyOffset(PointF result, RectangleF boundary) {
        PointF adjustedResult = GeometryHelper.resolveCollision(result.copy(),
                this.getWidth(), this.getHeight(), boundary.copy()).copy();
        if (this.offsetX != 0.0F || this.offsetY != 0.0F) {
            adjustedResult.setX(adjustedResult.getX() + this.offsetX);
            adjustedResult.setY(adjustedResult.getY() + this.offsetY);
            adjustedResult = GeometryHelper.resolveCollision(adjustedResult.copy(),
                    this.getWidth(), this.getHeight(), boundary.copy());
        }

        return adjustedResult;
    }

    @Override
    protected void measureContent(ShapeContext availableSize) {
        this.labelGroup.measure(availableSize);
        if (this.hasLegendKey()) {
            int layoutType = this.layout.getMarkerSize();
            // The key height is the text size divided by 3 and rounded; size 18 gives 6. Marker
            // size 0 gives a square key of that size, and any other marker size takes its width
            // from LegendKeyGeometry.computeKeyWidth.
            float sz = MathHelper.round(
                    this.getLabelGroup().getTextStyle().getSize() / 3.0F, 0);
            if (layoutType == 0) {
                this.layout.measure(new ShapeContext(sz, sz));
            } else {
                this.layout.measure(new ShapeContext(LegendKeyGeometry.computeKeyWidth(layoutType), sz));
            }
        }

        // The total width is the text width plus the key width, plus 8 more when the marker size
        // is 0. For text 60 wide and a 6-wide key that is 74. The height is the text height alone.
        float dw = this.labelGroup.getWidth();
        if (this.hasLegendKey()) {
            dw += this.layout.getWidth();
            if (this.layout.getMarkerSize() == 0) {
                dw += 8.0F;
            }
        }

        this.setWidth(dw);
        this.setHeight(this.labelGroup.getHeight());
        if (!this.getContext().getDataLabel().isPositionDefault()) {
            // Manual X/Y values are fractions of the group ancestor's size. For example, x=0.05 in
            // a 400-wide group gives an offset of 20.
            this.offsetX = this.getDataLabel().getX() * this.findGroupAncestor().getWidth();
            this.offsetY = this.getDataLabel().getY() * this.findGroupAncestor().getHeight();
        }
    }

    @Override
    protected void arrangeContent(ShapeContext availableSize) {
        // Padding is 8 for a zero marker size, plus the key width, plus 2. It is used only to
        // centre the combined key-and-text block inside the measured width.
        float padding = 0.0F;
        if (this.hasLegendKey()) {
            if (this.layout.getMarkerSize() == 0) {
                padding += 8.0F;
            }

            padding += this.layout.getWidth() + 2.0F;
        }

        float originWidth = padding + this.labelGroup.getWidth();
        this.labelGroup.setY(this.getHeight() / 2.0F - this.labelGroup.getHeight() / 2.0F);
        // With width 100, text 60, key 6 and marker size 0: padding is 16, the block is 76 wide
        // and origin is 12. The code below then adds 8 to make it 20.
        float origin = this.getWidth() / 2.0F - originWidth / 2.0F;
        if (this.hasLegendKey()) {
            if (this.layout.getMarkerSize() == 0) {
                origin += 8.0F;
            }

            // Vertically centres the key on half the text size rather than on the text group's
            // height; text size 18 with key height 6 gives Y=6.
            this.layout.setY((float) (this.labelGroup.getTextStyle().getSize() / 2.0D - this.layout.getHeight() / 2.0D));
            this.layout.setX(origin + 6.0F);
            this.layout.markDirty();
            // The key sits 6 pixels past the origin, and the text starts after the key's width
            // plus the spacing from LegendKeyGeometry for this marker size and text size.
            origin += this.layout.getWidth() + LegendKeyGeometry.getKeySpacing(this.layout.getMarkerSize(),
                    this.labelGroup.getTextStyle().getSize());
        }

        // The text group's X is the origin after the key has been placed, or the centred origin
        // when there is no key.
        this.labelGroup.setX(origin);
        this.labelGroup.markDirty();
    }

    @Override
    protected void copyStateFrom(ShapeContext availableSize) {
    }

    private DataLabel getDataLabel() {
        return this.getContext().getDataLabel().getLabel();
    }

    private boolean hasLegendKey() {
        return this.getContext().getDataLabel().getLabel().getDataLabelFormat()
                .getShowLegendKey();
    }
}
