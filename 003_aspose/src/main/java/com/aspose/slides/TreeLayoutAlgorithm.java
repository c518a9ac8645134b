/*
 * Lays out the children of a layout node as a row of stepped slices, sized from the node's values
 * at keys 61, 15 and 23 and from the LayoutStepParams settings. Each child must contain a node
 * whose name matches getShapeName; nodes named by getParentName and getTextSource are optional and
 * get their own geometry when present. The first call after resetNode sizes, positions and adjusts
 * these nodes, solves each child's constraints, sets done and returns false. Later calls repeat
 * only the sizing and positioning of the children themselves and return true.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class TreeLayoutAlgorithm extends SmartArtAlgorithm {
    /**
     * Set at the end of the first full pass and cleared by resetNode; while it is set, the
     * geometry and constraint work is skipped.
     */
    private boolean done;

    public final boolean isDone() {
        return this.done;
    }

    @Override
    public void resetNode(LayoutNode node) {
        this.done = false;
    }

    @Override
    public boolean layoutNode(LayoutNode node) {
        final LayoutStepParams pAlgom = getAlgorithmParams();

        // A node with no children goes straight to the constraint pass.
        final int parentRefCount = node.getChildren().size();
        if (parentRefCount > 0) {
            final double w = node.getValue(61);
            final double h = node.getValue(15);
            double fillRatio = node.getValue(23);
            // The fill ratio is clamped to [0, 1]
            if (fillRatio > 1) {
                fillRatio = 1;
            } else if (fillRatio < 0) {
                fillRatio = 0;
            }

            // Children with a scale other than 1 count by their scale instead of as one unit
            int i = parentRefCount;
            // Example: three children with scales 1, 1 and 0.5 give i = 2 and colMultiplier = 0.5,
            // so 2.5 units in all.
            double colMultiplier = 0;
            for (int col = 0; col < parentRefCount; col++) {
                final LayoutNode child = node.getChildren().get_Item(col);

                final LayoutNode shapeRef = findChildByType(pAlgom.getShapeName(), child.getChildren());
                // Checking every child in this loop means a missing shape node throws before the
                // second loop has changed any child.
                if (shapeRef == null) {
                    throw new com.aspose.slides.exceptions.NullReferenceException("TreeNode couldn't be empty.");
                }

                if (shapeRef.getDefaultScale().getDy() != 1) {
                    colMultiplier += shapeRef.getDefaultScale().getDy();
                    i--;
                }
            }

            // startHeight is the share left over by the fill ratio and newHeight is the filled
            // share: w = 100 with a ratio of 0.6 gives 40 and 60.
            final double startHeight = w - w * fillRatio;
            final double newHeight = w - startHeight;

            // With h = 50 and 2.5 units, each unit-scale slice is 20 wide and shapeHeight is 40 /
            // 5 = 8. If every child has scale 0 the divisor is 0, and these doubles become
            // infinite or NaN rather than throwing.
            final double shapeWidth = h / (i + colMultiplier);
            final double shapeHeight = startHeight / (2 * (i + colMultiplier));

            double currShapeLeft = 0;

            // With afterFlag 0 the running offset starts past the filled share, at 60 in the
            // example; start value 1 moves it a further half of startHeight, to 80.
            double currHeight = (pAlgom.getAfterFlag() == 0) ? newHeight : 0;

            if (pAlgom.getStartValue() == 1) {
                currHeight += startHeight / 2;
            }

            // With start value 1 the width grows from 0 by twice the step for each child;
            // otherwise it starts at startHeight and shrinks by the same amount.
            double currWidth = (pAlgom.getStartValue() == 1) ? 0 : startHeight;
            for (int k = 0; k < parentRefCount; k++) {
                final LayoutNode child = node.getChildren().get_Item(k);
                child.setValue(15, shapeWidth);

                final LayoutNode shapeRef = findChildByType(pAlgom.getShapeName(), child.getChildren());

                final LayoutNode parentRef = findChildByType(pAlgom.getParentName(), child.getChildren());

                final LayoutNode textRef = findChildByType(pAlgom.getTextSource(), child.getChildren());

                if (shapeRef == null) {
                    throw new com.aspose.slides.exceptions.NullReferenceException("TreeNode couldn't be empty.");
                }

                final double currStepValue = shapeHeight * shapeRef.getDefaultScale().getDy();

                // With start value 4 the first child keeps the initial width of 40, and the next
                // unit-scale child, with step 8, gets width 40 - 16 = 24 and offset 60 + 8 = 68.
                // With start value 1 even the first child steps, to width 16 and offset 72.
                if (!(k == 0 && pAlgom.getStartValue() == 4)) {
                    currWidth += (pAlgom.getStartValue() == 1) ? 2 * currStepValue : -2 * currStepValue;
                    currHeight += (pAlgom.getStartValue() == 1) ? -currStepValue : currStepValue;
                }

                // afterFlag is only ever 0 or 1, so the child is offset by currHeight unless
                // afterFlag is 0 and a parent node exists; in that case the offset moves into the
                // shape's own position further down.
                double pl = (pAlgom.getAfterFlag() == 1) ? currHeight
                        : (pAlgom.getAfterFlag() == 0 && parentRef == null) ? currHeight : 0;

                // This runs on every call, including those made after done is set.
                child.getStats().setPosition(pl, currShapeLeft);

                if (!done) {
                    if (shapeRef != null) {
                        // Start value 4 turns the shape node over; start value 1 turns the parent
                        // node over instead.
                        if (pAlgom.getStartValue() == 4) {
                            shapeRef.getStats().setRotation(180.0);
                        }

                        final GeometryShape geom = shapeRef.getStats().getShape();
                        // For shape type 8 with a stroked first path, adjustment 0 becomes 100000
                        // * step / min(shapeWidth, currWidth): a step of 8 against min(20, 24)
                        // gives 40000.
                        if (geom.getShapeType() == 8) {
                            if (geom.getGeometry().getPaths()[0].isStroked()) {
                                final long tempLeftOffset = com.aspose.slides.internal.conversion.ValueConverter
                                        .toInt64((100000 * currStepValue)
                                                / com.aspose.slides.ms.System.IndexMath.min(shapeWidth, currWidth), 14);
                                geom.getAdjustments().get_Item(0).setRawValue(tempLeftOffset);
                            }
                        }

                        // sl is half the width, plus currHeight in the case where the child's own
                        // position was left at 0.
                        double sl = currWidth / 2;
                        if (pAlgom.getAfterFlag() == 0 && parentRef != null) {
                            sl = currWidth / 2 + currHeight;
                        }

                        applyNodeGeometry(shapeRef, currWidth, shapeWidth, sl);
                    }

                    // Example for the second child with start value 4: 60 + (40 - 24) / 2 + 8 =
                    // 76.
                    final double currStepHeight = newHeight + (startHeight - currWidth) / 2 + currStepValue;
                    if (parentRef != null) {
                        if (pAlgom.getStartValue() == 1) {
                            parentRef.getStats().setRotation(180.0);
                        }
                        final GeometryShape geom = parentRef.getStats().getShape();
                        if (geom.getShapeType() == 9) {

                            // sT and sB always pick opposite indexes, 0 and 1, and the pair swaps
                            // when either the start value or afterFlag changes.
                            int sT = (pAlgom.getStartValue() == 4)
                                    ? ((pAlgom.getAfterFlag() == 0) ? 0 : 1)
                                    : ((pAlgom.getAfterFlag() == 0) ? 1 : 0);
                            int sB = (pAlgom.getStartValue() == 4)
                                    ? (pAlgom.getAfterFlag() == 0) ? 1 : 0
                                    : (pAlgom.getAfterFlag() == 0) ? 0 : 1;
                            // With the example numbers, 100000 * 8 / min(20, 76) gives 40000.
                            final long tempBottomOffset = com.aspose.slides.internal.conversion.ValueConverter
                                    .toInt64((100000 * shapeHeight)
                                            / com.aspose.slides.ms.System.IndexMath.min(shapeWidth, currStepHeight),
                                            14);
                            geom.getAdjustments().get_Item(sB).setRawValue(tempBottomOffset);
                            geom.getAdjustments().get_Item(sT).setRawValue(0);
                        }

                        double sl = currStepHeight / 2;
                        // With afterFlag 1 the parent node is shifted by the current width less
                        // one shapeHeight.
                        if (pAlgom.getAfterFlag() == 1) {
                            sl = currWidth - shapeHeight + currStepHeight / 2;
                        }

                        applyNodeGeometry(parentRef, currStepHeight, shapeWidth, sl);
                    }

                    if (textRef != null) {
                        final GeometryShape geom = textRef.getStats().getShape();
                        if (geom.getShapeType() == 9) {
                            geom.getAdjustments().get_Item(0).setRawValue(0);
                            geom.getAdjustments().get_Item(1).setRawValue(0);
                        }
                        // With stepFlag 0 the text spans the parent width less one step, 76 - 8 =
                        // 68 in the example; otherwise it spans newHeight, which is 60.
                        final double textWidth = pAlgom.getStepFlag() == 0 ? currStepHeight - currStepValue : newHeight;
                        double sl = textWidth / 2;
                        if (pAlgom.getAfterFlag() == 1) {
                            sl = sl + currWidth;
                        }

                        // This shift makes sl + textWidth / 2 equal currWidth + currStepHeight -
                        // currStepValue, the same far edge that the stepFlag 0 case reaches with
                        // afterFlag 1.
                        if (pAlgom.getStepFlag() == 1 && pAlgom.getAfterFlag() == 1) {
                            sl = sl + (currStepHeight - currStepValue - textWidth);
                        }
                        applyNodeGeometry(textRef, textWidth, shapeWidth, sl);
                    }
                }

                // Advancing by shapeWidth times each scale makes the slices add up to exactly h:
                // 20 * (1 + 1 + 0.5) = 50.
                currShapeLeft += shapeWidth * shapeRef.getDefaultScale().getDy();
            }
        }

        // Constraint solving runs once per reset, and the iterator is disposed if it implements
        // IDisposable.
        if (!done) {
            final Iterator iterator = node.getChildren().iterator();
            try {
                while (iterator.hasNext()) {
                    final LayoutNode c = (LayoutNode) iterator.next();
                    c.getLayoutManager().solveConstraints(c);
                }
            } finally {
                if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            this.done = true;
            // The first pass returns false; every later call before a reset returns true.
            return false;
        }

        return true;
    }

    /**
     * Stores w, h and l at keys 61, 15 and 8, and half of h at key 10; layoutNode reads the
     * parent's sizes from the same keys, 61 and 15.
     */
    private void applyNodeGeometry(final LayoutNode lNode, final double w, final double h, final double l) {
        lNode.setValue(61, w);
        lNode.setValue(15, h);
        lNode.setValue(8, l);
        lNode.setValue(10, h / 2);
    }

    /**
     * Returns the first node whose context name equals type, or null when none does; the finally
     * block disposes the iterator on both paths.
     */
    private LayoutNode findChildByType(final String type, final List<LayoutNode> nodes) {
        final Iterator iterator = nodes.iterator();
        try {
            while (iterator.hasNext()) {
                final LayoutNode node = (LayoutNode) iterator.next();
                if (com.aspose.slides.ms.System.Strings.areEqual(node.getContext().getName(), type)) {
                    return node;
                }
            }

            return null;
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * The cast throws ClassCastException if the settings object is not a LayoutStepParams.
     */
    private LayoutStepParams getAlgorithmParams() {
        return (LayoutStepParams) getSettings();
    }
}
