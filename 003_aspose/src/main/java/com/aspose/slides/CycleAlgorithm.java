package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IndexMath;

/**
 * Linear flow SmartArt layout (algorithm code 5, parameters in AlgorithmParameterSet): places the
 * non-fixed children of a node one after another in the flow direction, the sibling spacing
 * (value 29) apart, aligns each child across the flow, shrinks the children when the row does
 * not fit the node and finally aligns the row inside the node.
 */
class CycleAlgorithm extends SmartArtAlgorithm {
    @Override
    public boolean supportsAutoFit() {
        return true;
    }

    /**
     * Scales the sibling spacing and the space (values 29 and 30) of the node and its subtree.
     */
    @Override
    public void adjustNode(LayoutNode layoutNode, double scale) {
        layoutNode.applyScale(scale, 29, 30);
    }

    @Override
    public boolean layoutNode(LayoutNode node) {
        AlgorithmParameterSet options = getParameters();
        List<LayoutNode> children = node.getNonFixedChildren();
        int count = children.size();
        if (count == 0) {
            return true;
        }

        // fromB 1, fromL 2 (also the default 0), fromR 3, fromT 4.
        int direction = options.getPrimaryDirection();
        boolean horizontal = direction != 1 && direction != 4;
        boolean reversed = direction == 1 || direction == 3;

        double[] widths = new double[count];
        double[] heights = new double[count];
        double[] spacings = new double[count];
        double defaultSpacing = node.getValue(29);
        double length = 0;
        double crossSize = 0;
        for (int i = 0; i < count; i++) {
            LayoutNode child = children.get_Item(i);
            widths[i] = getNodeWidth(child);
            heights[i] = getNodeHeight(child);
            spacings[i] = child.hasFinalValue(29) ? child.getValue(29) : defaultSpacing;
            length += horizontal ? widths[i] : heights[i];
            if (i > 0) {
                length += spacings[i - 1];
            }
            crossSize = IndexMath.max(crossSize, horizontal ? heights[i] : widths[i]);
        }

        // Positions along the flow, from the start edge; a reversed flow runs from the far edge.
        double position = 0;
        for (int i = 0; i < count; i++) {
            LayoutNode child = children.get_Item(i);
            double size = horizontal ? widths[i] : heights[i];
            double along = reversed ? length - position - size : position;
            double across = alignAcross(horizontal ? options.getAlignment2() : options.getSecondaryDirection(),
                    crossSize, horizontal ? heights[i] : widths[i]);
            child.getStats().moveTo(horizontal ? new DoubleVector(along, across) : new DoubleVector(across, along));
            position += size + spacings[i];
        }

        double rowWidth = horizontal ? length : crossSize;
        double rowHeight = horizontal ? crossSize : length;
        SmartArtNode nodeStats = node.getStats();
        nodeStats.setExplicitX(rowWidth);
        nodeStats.setExplicitY(rowHeight);

        // The fallback "1D" shrinks to fit the flow direction only; "2D" fits both directions.
        double width = node.getValue(61);
        double height = node.getValue(15);
        double fitX = rowWidth > 0 && width > 0 ? width / rowWidth : 1.0;
        double fitY = rowHeight > 0 && height > 0 ? height / rowHeight : 1.0;
        double fitFactor;
        if (options.getMode() == 1) {
            fitFactor = IndexMath.min(fitX, fitY);
        } else {
            fitFactor = horizontal ? fitX : fitY;
        }
        fitFactor = IndexMath.min(1.0, fitFactor);

        for (int i = 0; i < count; i++) {
            LayoutNode child = children.get_Item(i);
            child.setValue(61, child.getStats().getResolvedX() * fitFactor);
            child.setValue(15, child.getStats().getResolvedY() * fitFactor);
        }
        nodeStats.resetToLayoutBounds();

        // Shrunk spacings and sizes take effect on the next pass.
        if (isScaleNeeded(fitFactor)) {
            node.applyScale(fitFactor, 29, 30);
            node.flushPending();
            return false;
        }

        applyAdjustment(node, options.getType(), options.getAlignment());
        return true;
    }

    /**
     * The offset across the flow of a child of the given size in a row of the given size: code 1
     * (left or top) and 0 keep it at the start, 2 centres it, 3 puts it at the far edge.
     */
    private static double alignAcross(int alignment, double rowSize, double size) {
        switch (alignment) {
            case 2:
                return (rowSize - size) / 2;
            case 3:
                return rowSize - size;
            default:
                return 0;
        }
    }

    /**
     * A child whose width is still zero under the text fitter takes a default extent.
     */
    private static double getNodeWidth(LayoutNode node) {
        return node.getStats().getWidth() == 0.0
                && ValueConverter.isInstanceOf(node.getLayoutManager(), SmartArtTextFitter.class)
                ? ShapeGeometry.toAngleUnits(100.0)
                : node.getStats().getResolvedX();
    }

    private static double getNodeHeight(LayoutNode node) {
        return node.getStats().getHeight() == 0.0
                && ValueConverter.isInstanceOf(node.getLayoutManager(), SmartArtTextFitter.class)
                ? ShapeGeometry.toAngleUnits(100.0)
                : node.getStats().getResolvedY();
    }

    private AlgorithmParameterSet getParameters() {
        // The settings of algorithm code 5 are always an AlgorithmParameterSet.
        return (AlgorithmParameterSet) getSettings();
    }
}
