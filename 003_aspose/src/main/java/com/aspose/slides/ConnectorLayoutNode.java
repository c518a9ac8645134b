package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 * Layout node that places two boxes at the vertical extent of its value nodes
 * and draws a line between them.
 */
class ConnectorLayoutNode extends ChartElement {
    /**
     * An offset of NaN marks a box that no visible value node has set yet.
     */
    private ShapeOffsetState minBox;
    private ShapeOffsetState maxBox;
    private float tempPos;
    private SeriesPoint[] childItems;

    public final boolean hasBoxes() {
        return childItems != null && childItems.length > 0;
    }

    private ChartSeries renderTarget;

    private AxisLayout layoutSettings;

    /**
     * Initializes a new instance of the {@link ConnectorLayoutNode} class.
     *
     * @param series   The series that draws the line.
     * @param boxes    The bounding boxes of the value nodes.
     * @param settings The axis layout providing the reference position.
     */
    public ConnectorLayoutNode(ChartSeries series, SeriesPoint[] boxes,
                               AxisLayout settings) {
        childItems = boxes;
        renderTarget = series;
        layoutSettings = settings;

        // Without boxes, no children are added and the other overrides do nothing.
        if (hasBoxes()) {
            minBox = new ShapeOffsetState();
            minBox.setY(Float.NaN);
            maxBox = new ShapeOffsetState();
            maxBox.setY(Float.NaN);

            addChild(minBox);
            addChild(maxBox);
        }
    }

    /**
     * Moves the min and max boxes to the highest and lowest visible value nodes.
     */
    private void updateBoxBounds() {
        // The first visible node sets both boxes. After that, the min box tracks the smallest
        // absolute Y and the max box the largest.
        for (SeriesPoint i : childItems) {
            if (i != null && i.isVisible2()) {
                if (com.aspose.slides.ms.System.FloatHelper.isNaN(minBox.getY())) {
                    minBox.setX(i.getX());
                    minBox.setY(i.getY());
                }

                if (i.getAbsoluteY() < minBox.getAbsoluteY()) {
                    minBox.setY(i.getY());
                }

                if (com.aspose.slides.ms.System.FloatHelper.isNaN(maxBox.getY())) {
                    maxBox.setX(i.getX());
                    maxBox.setY(i.getY());
                }

                if (i.getAbsoluteY() > maxBox.getAbsoluteY()) {
                    maxBox.setY(i.getY());
                }
            }
        }
    }

    /**
     * Measures the space required for child elements.
     *
     * @param availableSize The available layout size.
     */
    @Override
    protected void measureContent(ShapeContext availableSize) {
        if (hasBoxes()) {
            minBox.measure(availableSize);
            maxBox.measure(availableSize);
        }
    }

    /**
     * Arranges child elements' size and position before rendering.
     *
     */
    @Override
    protected void arrangeContent(ShapeContext arrangeBounds) {
        if (hasBoxes()) {
            updateBoxBounds();

            float minOffset = layoutSettings.getLabelWidth();
            tempPos = maxBox.getAbsoluteY();

            // When both ends lie past the reference position, the min box takes the max box's
            // offset and the line runs from there to the reference. When both lie before it, only
            // the max box moves to the reference.
            if (minBox.getAbsoluteY() > minOffset && maxBox.getAbsoluteY() > minOffset) {
                minBox.setY(maxBox.getY());
                tempPos = layoutSettings.getLabelWidth();
            }

            if (minBox.getAbsoluteY() < minOffset && maxBox.getAbsoluteY() < minOffset) {
                tempPos = layoutSettings.getLabelWidth();
            }

            maxBox.setY(tempPos);
        }

        // Children are marked dirty after every arrange, including when there are no boxes.
        ChartElement[] collection = this.getChildren();

        for (ChartElement i : collection)
            i.markDirty();
    }

    /**
     * Draws the line between the min and max boxes.
     */
    @Override
    protected void arrangeSelf() {
        // The line runs between the centres of the two boxes, so it follows where arrangeContent
        // placed them.
        if (hasBoxes())
            renderTarget.drawDownLine(minBox.getCenter().getY(), maxBox.getCenter().getY());
    }
}
