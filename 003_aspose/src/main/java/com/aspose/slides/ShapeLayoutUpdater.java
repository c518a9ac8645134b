/*
 * Lays out the children of a SmartArt layout node and resizes them to fit its size. layoutNode
 * runs the parent's constraint rules before sizing each child, measures the child through
 * computeShapeOffset, and stores the children's bounding box on the parent. It then positions the
 * children and tries up to three rescales with scaleChildren, returning false after any rescale so
 * the caller runs the pass again. computeShapeOffset writes each child's offsets into keyed values
 * 0 and 1, which computeBounds, getCenter and syncChildSizes later read. syncChildSizes must run
 * before moveWithMaster, which places master-bound children from keyed values 8 and 9.
 */
package com.aspose.slides;
import com.aspose.slides.ms.convert.drawing.Dimension2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IndexMath;

class ShapeLayoutUpdater extends SmartArtAlgorithm
{
    public final void scaleShapes(LayoutNode currentNode)
    {
        // Target size: attributes 61 and 15 of this node, or of the root where they are zero,
        // reshaped by scaleToRatio when the formula value is nonzero.
        Dimension2 d = computeSize(currentNode).Clone();
        // Applies the rules in final mode with nothing excluded, so each child starts from
        // constrained values.
        layoutShapes(currentNode, true, null);
        for (LayoutNode node : currentNode.getChildren())
        {
            // The measured size of the child; this call also updates the child's keyed offsets 0
            // and 1.
            Dimension2 s = computeShapeOffset(node, d.Clone()).Clone();

            node.getStats().setWidth(s.getWidth());
            node.getStats().setHeight(s.getHeight());

            // Ratios of available to measured size, with f as the tighter one; for d = 200x100 and
            // s = 400x100, x is 0.5, y is 1 and f is 0.5.
            double x = d.getWidth() / s.getWidth();
            double y = d.getHeight() / s.getHeight();
            double f = IndexMath.min(x, y);
            // Only children managed by a CycleAlgorithm that have no final value get the measured
            // size as a local value.
            if (!node.hasFinalValue(61)
                && ValueConverter.isInstanceOf(node.getLayoutManager(), CycleAlgorithm.class))
                node.setLocalValue(61, s.getWidth());
            if (!node.hasFinalValue(15)
                && ValueConverter.isInstanceOf(node.getLayoutManager(), CycleAlgorithm.class))
                node.setLocalValue(15, s.getHeight());

            if (isScaleNeeded(f))
            {
                // A directed manager caps both maxima by the same f, so a final value of 300
                // becomes a maximum of 150 when f is 0.5. Otherwise each axis is capped by its own
                // ratio, and only when this node has no parent.
                if (node.getLayoutManager().isDirected())
                {
                    if (node.hasFinalValue(61))
                        node.updateMaxValue(61, node.getFinalValue(61) * f);
                    if (node.hasFinalValue(15))
                        node.updateMaxValue(15, node.getFinalValue(15) * f);
                } else if (currentNode.getParentNode() == null)
                {
                    if (node.hasFinalValue(61) && isScaleNeeded(x))
                        node.updateMaxValue(61, node.getFinalValue(61) * x);
                    if (node.hasFinalValue(15) && isScaleNeeded(y))
                        node.updateMaxValue(15, node.getFinalValue(15) * y);
                }

                // Measures again after the caps so the stored width and height follow the new
                // maxima.
                computeShapeOffset(node, d.Clone()).copyTo(s);
                node.getStats().setWidth(s.getWidth());
                node.getStats().setHeight(s.getHeight());
            }
            // Running the rules again after each child lets later children see the values set for
            // earlier ones.
            layoutShapes(currentNode, true, null);
        }
    }

    @Override
    public boolean solveConstraints(LayoutNode currentNode)
    {
        // Local mode; the result is false when a size-adjustable or dependent attribute took the
        // requested value.
        return layoutShapes(currentNode, false, null);
    }

    @Override
    public boolean layoutNode(LayoutNode currentNode)
    {
        Dimension2 d = computeSize(currentNode).Clone();
        // Collects children already sized; layoutShapes skips rounded-shape rules for these
        // targets so their sizes are not overwritten.
        List<LayoutNode> list = new List<LayoutNode>();

        for (LayoutNode node : currentNode.getChildren())
        {
            // The rules run before the child joins the list, so only earlier siblings are
            // protected from them.
            layoutShapes(currentNode, false, list);

            updateNodeSize(node, d.Clone());
            list.addItem(node);
        }
        // Bounding box of all children from their keyed offsets; its width and height become both
        // the explicit values and the size of this node.
        Rectangle2 r = computeBounds(currentNode, null).Clone();

        currentNode.getStats().setExplicitX(r.getWidth());
        currentNode.getStats().setExplicitY(r.getHeight());
        currentNode.getStats().setWidth(r.getWidth());
        currentNode.getStats().setHeight(r.getHeight());

        // syncChildSizes must come first because moveWithMaster reads the keyed values 8 and 9 it
        // writes, while adjustShapeBounds skips the master-bound children that moveWithMaster
        // places.
        syncChildSizes(currentNode);
        adjustShapeBounds(currentNode);
        moveWithMaster(currentNode);
        currentNode.getStats().resetToLayoutBounds();
        applyAdjustment(currentNode, getFormula().getType(), getFormula().getAlignment());

        // First rescale attempt, against the maxima of attributes 61 and 15; pending changes are
        // flushed and false asks for another pass.
        if (scaleChildren(
            currentNode,
            new Dimension2(currentNode.getMaxValue(61), currentNode.getMaxValue(15)).Clone()))
        {
            currentNode.flushPending();
            return false;
        }
        // Under a ConnectorRouter2 parent the children are scaled to the target size, and the
        // formula value is kept in keyed value 12.
        if (currentNode.getParentNode() != null
            && ValueConverter.isInstanceOf(currentNode.getParentNode().getLayoutManager(), ConnectorRouter2.class) &&
            scaleChildren(currentNode, d.Clone()))
        {
            currentNode.getStats().setKeyedValue(12, getFormula().getValue());
            currentNode.flushPending();
            return false;
        }
        // Under a DataLabelLayout5 parent the per-axis ratios of current size to resolved size are
        // stored in keyed values 13 and 14, where computeWeight reads them for rounded-shape
        // references.
        if (currentNode.getParentNode() != null
            && ValueConverter.isInstanceOf(currentNode.getParentNode().getLayoutManager(), DataLabelLayout5.class))
        {
            Dimension2 currentSize = new Dimension2(currentNode.getValue(61), currentNode.getValue(15));

            if (scaleChildren(currentNode, currentSize.Clone()))
            {
                double k1 = currentSize.getWidth() / currentNode.getStats().getResolvedX();
                double k2 = currentSize.getHeight() / currentNode.getStats().getResolvedY();
                if (isScaleNeeded(k1))
                    currentNode.getStats().setKeyedValue(13, k1);
                if (isScaleNeeded(k2))
                    currentNode.getStats().setKeyedValue(14, k2);
                currentNode.flushPending();

                return false;
            }
        }

        // True means no rescale was needed and the layout is settled.
        return true;
    }

    @Override
    public boolean scaleChildren(LayoutNode currentNode, Dimension2 currentSize)
    {
        // Target over resolved size per axis; for a target of 100x50 and a resolved size of
        // 200x200, k1 is 0.5 and k2 is 0.25.
        double k1 = currentSize.getWidth() / currentNode.getStats().getResolvedX();
        double k2 = currentSize.getHeight() / currentNode.getStats().getResolvedY();
        // A nonzero formula value scales all four attributes uniformly by the smaller ratio, 0.25
        // in the example. Otherwise only attribute 61 is scaled by 0.5 and true is returned,
        // leaving the height ratio to a later pass.
        if (getFormula().getValue() != 0)
        {
            double k = IndexMath.min(k1, k2);
            if (isScaleNeeded(k))
            {
                for (LayoutNode node : currentNode.getChildren())
                    node.applyScale(k, 61, 15, 18, 32);
                return true;
            }
        } else
        {
            if (isScaleNeeded(k1))
            {
                for (LayoutNode node : currentNode.getChildren())
                    node.applyScaleTo(k1, 61);
                return true;
            }
            if (isScaleNeeded(k2))
            {
                for (LayoutNode node : currentNode.getChildren())
                    node.applyScaleTo(k2, 15);
                return true;
            }
        }
        return false;
    }

	/* private */

    private void updateNodeSize(LayoutNode currentNode, Dimension2 currentSize)
    {
        // Records the measured size as the child's explicit width and height.
        Dimension2 s = computeShapeOffset(currentNode, currentSize.Clone()).Clone();
        currentNode.getStats().setExplicitHeight(s.getHeight());
        currentNode.getStats().setExplicitWidth(s.getWidth());
        boolean changed = false;
        // For reversed managers the measured size becomes the local value unless a final value
        // exists, and a mismatch with the stored size counts as a change.
        if (currentNode.getLayoutManager().isReversed())
        {
            if (!currentNode.hasFinalValue(61))
                currentNode.setLocalValue(61, s.getWidth());
            if (!currentNode.hasFinalValue(15))
                currentNode.setLocalValue(15, s.getHeight());
            if (currentNode.getStats().getHeight() != s.getHeight()
                || currentNode.getStats().getWidth() != s.getWidth())
                changed = true;
        } else
        {
            // Otherwise the measurement is compared with the smaller of the resolved and scaled
            // sizes, and a zero gives a ratio of 1; for a width of 50, resolved 100 and scaled 80,
            // k1 is 0.625.
            double w = IndexMath.min(currentNode.getStats().getResolvedX(), currentNode.getStats().getScaledWidth());
            double h = IndexMath.min(currentNode.getStats().getResolvedY(), currentNode.getStats().getScaledHeight());
            double k1 = w != 0 ? s.getWidth() / w : 1.0;
            double k2 = h != 0 ? s.getHeight() / h : 1.0;
            if (isScaleNeeded(k1))
            {
                currentNode.applyScaleTo(k1, 61);
                changed = true;
            }
            if (isScaleNeeded(k2))
            {
                currentNode.applyScaleTo(k2, 15);
                changed = true;
            }
        }
        // Flushing and marking dirty happen only when something changed, which keeps an unchanged
        // node from being recomputed.
        if (changed)
        {
            currentNode.flushPending();
            currentNode.getStats().markDirty();
        }
    }

    // isFinal writes final values instead of local ones
    private boolean layoutShapes(LayoutNode currentNode, boolean isFinal, List<LayoutNode> processed)
    {
        boolean result = true;
        if (currentNode.getRules() != null)
        {
            // Entries are keyed by target and attribute and shared across all connections, so
            // several rules on the same attribute combine, as with successive lower and upper
            // bounds.
            ConstraintValueMap values = new ConstraintValueMap();
            for (LayoutConnection connection : currentNode.getRules().getConnections())
            {
                // Connections whose reference target is not found are ignored.
                LayoutNode source = connection.findFirstRefTarget(currentNode);
                if (source != null)
                {
                    for (LayoutNode target : connection.findTargets(currentNode))
                    {
                        if (processed != null && processed.containsItem(target)
                            && ShapeGeometry.isRoundedShapeCode(connection.getType()))
                            continue;

                        // Requested value = reference weight times the source's minimum constraint
                        // for this connection; a zero result leaves the target untouched.
                        double factor = source.getMinConstraint(connection);
                        double value = computeWeight(source, target, connection) * factor;
                        if (value != 0)
                        {
                            double current = target.getValue(connection.getType());
                            ConstraintValue entry = values.getEntry(target, connection.getType());
                            // The operation applies only when the request differs from the current
                            // value: 0 and 1 set it, 2 sets it and reconciles the reference
                            // attribute, 3 and 4 apply lower and upper bounds, and other codes
                            // leave the entry unchanged.
                            if (isDifferent(current, value))
                            {
                                switch (connection.getOperation())
                                {
                                    case 0:
                                    case 1:
                                        entry.setValue(value);
                                        break;
                                    case 2:
                                        entry.setValue(value);
                                        // On a self-reference the reference attribute shrinks when
                                        // the request falls below it scaled by the factor; for a
                                        // factor of 2, a peer of 60 and a request of 100, 100 <
                                        // 120, so the peer becomes 50.
                                        if (target == source)
                                        {
                                            ConstraintValue peer = values.getEntry(source, connection.getRefType());
                                            if (isDifferent(entry.getValue(), peer.getValue() * factor)
                                                && entry.getValue() < peer.getValue() * factor)
                                            {
                                                peer.setValue(entry.getValue() / factor);
                                                if (isFinal)
                                                    source.updateFinalValue(connection.getRefType(), peer.getValue());
                                                else
                                                    source.setLocalValue(connection.getRefType(), peer.getValue());
                                            }
                                        }
                                        break;
                                    case 3:
                                        entry.applyLowerBound(value);
                                        break;
                                    case 4:
                                        entry.applyUpperBound(value);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            // Final mode writes the value and skips the result check, so it never
                            // reports a change.
                            if (isDifferent(current, entry.getValue()))
                            {
                                if (isFinal)
                                {
                                    target.updateFinalValue(connection.getType(), entry.getValue());
                                    continue;
                                }
                                target.setLocalValue(connection.getType(), entry.getValue());
                                // Attributes that are neither size-adjustable nor dependent are
                                // written but do not affect the result.
                                if (!target.getLayoutManager().isSizeAdjustable(connection.getType())
                                    && !ShapeGeometry.isDependentAttribute(connection.getType()))
                                    continue;
                                // A dependent attribute that took the requested value marks the
                                // pass as changed (false), as SmartArtAlgorithm.solveConstraints does.
                                result &= target.getValue(connection.getType()) != value;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    private void adjustShapeBounds(LayoutNode currentNode)
    {
        for (LayoutNode node : currentNode.getChildren())
        {
            // Children tied to a master shape are positioned by moveWithMaster instead.
            if (hasMasterShape(node))
                continue;

            SmartArtNode a = node.getStats();

            // The explicit size is clipped to the parent's size.
            a.setExplicitWidth(IndexMath.min(a.getEffectiveWidth(), currentNode.getStats().getWidth()));
            a.setExplicitHeight(IndexMath.min(a.getEffectiveHeight(), currentNode.getStats().getHeight()));

            int dstAxis = node.getLayoutManager().getSettings().getAlignment();
            int srcAxis = node.getLayoutManager().getSettings().getType();
            // Starts from the adjusted centre; for a directed manager, an axis setting of 0 with
            // no final positioning attributes keeps the current X or Y.
            DoubleVector t = getCenter(node).Clone();
            double x = t.getDx();
            double y = t.getDy();

            // update position
            if (node.getLayoutManager().isDirected())
            {
                if (srcAxis == 0 && !node.hasFinalValue(18) && !node.hasFinalValue(24))
                    x = a.getX();
                if (dstAxis == 0 && !node.hasFinalValue(32) && !node.hasFinalValue(1))
                    y = a.getY();
            }
            a.moveTo(new DoubleVector(x, y));

            // The alignment-specific adjustment from computeAdjustment is applied as a final
            // translation.
            DoubleVector c = computeAdjustment(node, srcAxis, dstAxis).Clone();
            a.translate(c.getDx(), c.getDy());
        }
    }

    private void moveWithMaster(LayoutNode currentNode)
    {
        for (LayoutNode node : currentNode.getChildren())
        {
            if (hasMasterShape(node))
            {
                SmartArtNode a = node.getStats();
                SmartArtNode masterShape = findMasterShape(a);
                if (masterShape != null)
                {
                    // Relative offsets from keyed values 8 and 9 are scaled by the master's
                    // default scale and added to the master's offset; keyed value 8 = 10, dx = 2
                    // and a master dx of 30 give x = 50.
                    DoubleVector kvc = masterShape.getSource().getDefaultScale().Clone();
                    double originalX = a.getKeyedValue(8) * kvc.getDx();
                    double originalY = a.getKeyedValue(9) * kvc.getDy();

                    DoubleVector t = masterShape.getOffsetFromParent().Clone();
                    a.moveTo(new DoubleVector(t.getDx() + originalX, t.getDy() + originalY));
                } else
                    throw new NullReferenceException("MasterShape couldn't be empty.");
            }
        }
    }

    private void syncChildSizes(LayoutNode currentNode)
    {
        for (LayoutNode node : currentNode.getChildren())
        {
            // Each child whose stats have a parent stores its offset relative to that parent's
            // offset in keyed values 8 and 9.
            SmartArtNode masterShape = findMasterShape(node.getStats());
            if (masterShape != null)
            {
                double sourceX = masterShape.getKeyedValue(0);
                double sourceY = masterShape.getKeyedValue(1);
                SmartArtNode a = node.getStats();

                double x = a.getKeyedValue(0);
                double y = a.getKeyedValue(1);

                a.setKeyedValue(8, x - sourceX);
                a.setKeyedValue(9, y - sourceY);
            }
        }
    }

    private Dimension2 computeSize(LayoutNode currentNode)
    {
        // A zero size on either axis falls back to the root's value.
        double x = currentNode.getValue(61);
        if (x == 0)
            x = currentNode.getRoot().getValue(61);
        double y = currentNode.getValue(15);
        if (y == 0)
            y = currentNode.getRoot().getValue(15);

        if (getFormula().getValue() != 0)
            return ShapeGeometry.scaleToRatio(getFormula().getValue(), x, y);

        return new Dimension2(x, y);
    }

    private static Dimension2 computeShapeOffset(LayoutNode currentNode, Dimension2 currentSize)
    {
        // One-element array used as an out parameter for the offset that computeAxisOffset returns
        // through it.
        double[] v = new double[1];
        v[0] = 0;

        // update offsets for x,y
        double x = computeAxisOffset(currentNode, currentSize.getWidth(), 61, 63, 18, 20, 24, 26, 8, 9, v);
        double offsetX = v[0];
        currentNode.getStats().setKeyedValue(0, offsetX);

        v[0] = offsetX;
        // Same routine with the vertical attribute set; its offset goes to keyed value 1.
        double y = computeAxisOffset(currentNode, currentSize.getHeight(), 15, 17, 32, 34, 1, 6, 10, 11, v);
        double offsetY = v[0];
        currentNode.getStats().setKeyedValue(1, offsetY);

        return new Dimension2(x, y);
    }

    // returns the size along the axis; v[0] receives the offset along it
    private static double computeAxisOffset(LayoutNode currentNode, double size, int maxAttr, int spaceAttr,
        int explicitAttr, int offsetAttr, int centerAttr, int centerOffsetAttr, int boundaryAttr, int matchAttr,
        double[] v)
    {
        v[0] = 0;
        double localSize = 0;
        // Precedence: final max attribute first, then a nonzero explicit or offset value, then a
        // center value, then a boundary value, else the whole available size.
        if (currentNode.hasFinalValue(maxAttr))
        {
            // Size is |space + max|; the offset comes from the explicit start, else from the
            // center minus the size, else from the boundary minus half the size.
            double margin = currentNode.getValue(spaceAttr);
            localSize = IndexMath.abs(margin + currentNode.getValue(maxAttr));
            // && binds tighter than ||, so a nonzero offset alone is enough here.
            if (currentNode.hasFinalValue(explicitAttr) && currentNode.getValue(explicitAttr) != 0
                || currentNode.getValue(offsetAttr) != 0)
                v[0] += currentNode.getValue(offsetAttr) + currentNode.getValue(explicitAttr);
            else if (currentNode.hasFinalValue(centerAttr) && currentNode.getValue(centerAttr) != 0)
                v[0] += currentNode.getValue(centerOffsetAttr) + currentNode.getValue(centerAttr) - localSize;
            else if (currentNode.hasFinalValue(boundaryAttr) && currentNode.getValue(boundaryAttr) != 0)
                v[0] += currentNode.getValue(matchAttr) + currentNode.getValue(boundaryAttr) - localSize / 2.0;
        } else if (currentNode.hasFinalValue(explicitAttr) && currentNode.getValue(explicitAttr) != 0
            || currentNode.getValue(offsetAttr) != 0)
        {
            // The size is the distance from the start to the center, twice the distance to the
            // boundary, or the rest of the available size; for a size of 200, explicit 20 and no
            // offsets, the size is 180 and the offset 20.
            if (currentNode.hasFinalValue(centerAttr) && currentNode.getValue(centerAttr) != 0)
                localSize = IndexMath.abs(
                    currentNode.getValue(centerAttr) + currentNode.getValue(centerOffsetAttr) - (currentNode
                        .getValue(explicitAttr) + currentNode.getValue(offsetAttr)));
            else if (currentNode.hasFinalValue(boundaryAttr) && currentNode.getValue(boundaryAttr) != 0)
                localSize = IndexMath.abs((currentNode.getValue(boundaryAttr) + currentNode.getValue(matchAttr)
                    - (currentNode.getValue(explicitAttr) + currentNode.getValue(offsetAttr))) * 2.0);
            else
                localSize = IndexMath.abs(
                    size - (currentNode.getValue(explicitAttr) + currentNode.getValue(offsetAttr)) + currentNode
                        .getValue(centerOffsetAttr));
            v[0] = currentNode.getValue(offsetAttr) + currentNode.getValue(explicitAttr);
        } else if (currentNode.hasFinalValue(centerAttr) && currentNode.getValue(centerAttr) != 0)
        {
            // With both center and boundary present, the size is twice their distance; without the
            // boundary the offset stays 0.
            if (currentNode.hasFinalValue(boundaryAttr) && currentNode.getValue(boundaryAttr) != 0)
            {
                localSize = IndexMath.abs((currentNode.getValue(boundaryAttr) + currentNode.getValue(matchAttr)
                    - (currentNode.getValue(centerAttr) + currentNode.getValue(centerOffsetAttr))) * 2.0);
                v[0] = IndexMath.abs((currentNode.getValue(boundaryAttr) + currentNode.getValue(matchAttr)) * 2.0
                    - (currentNode.getValue(centerAttr) + currentNode.getValue(centerOffsetAttr)));
            } else
                localSize = IndexMath.abs(currentNode.getValue(centerAttr) + currentNode.getValue(centerOffsetAttr));
        } else if (currentNode.hasFinalValue(boundaryAttr) && currentNode.getValue(boundaryAttr) != 0)
        {
            // A boundary alone gives a zero size positioned at the boundary.
            localSize = 0;
            v[0] = currentNode.getValue(boundaryAttr);
        } else
        {
            // Side effect: the full size becomes the final max value, so later calls on this node
            // take the first branch.
            localSize = size;
            currentNode.updateFinalValue(maxAttr, localSize);
        }
        return localSize;
    }

    private static Rectangle2 computeBounds(LayoutNode currentNode, LayoutNode except)
    {
        // No children, or all children excluded, yield an empty rectangle.
        if (currentNode.getChildren().size() == 0)
            return new Rectangle2();

        double x = Double.MAX_VALUE;
        double y = Double.MAX_VALUE;

        for (LayoutNode node : currentNode.getChildren())
        {
            if (node != except)
            {
                x = IndexMath.min(x, node.getStats().getKeyedValue(0));
                y = IndexMath.min(y, node.getStats().getKeyedValue(1));
            }
        }

        double w = 0;
        double h = 0;

        if (x != Double.MAX_VALUE && y != Double.MAX_VALUE)
        {
            for (LayoutNode node : currentNode.getChildren())
            {
                if (node != except)
                {
                    SmartArtNode bounds = node.getStats();
                    // Each child's extent uses the smaller of its resolved and stored sizes;
                    // children at 10 with size 50 and at 40 with size 30 give x = 10 and w = 60.
                    double aX = IndexMath.min(bounds.getResolvedX(), bounds.getWidth());
                    double aY = IndexMath.min(bounds.getResolvedY(), bounds.getHeight());
                    w = IndexMath.max(w, bounds.getKeyedValue(0) - x + aX);
                    h = IndexMath.max(h, bounds.getKeyedValue(1) - y + aY);
                }
            }
            return new Rectangle2(x, y, x + w, y + h);
        }

        return new Rectangle2();
    }

    private double computeWeight(LayoutNode root, LayoutNode currentNode,
        LayoutConnection currentConnection)
    {
        // Only reference mode 1 uses special weights; any other mode takes the plain value of the
        // reference attribute.
        if (currentConnection.getRefFor() == 1)
        {
            LayoutNode parentNode = root.getParentNode();
            int axis = currentConnection.getType();

            // Under a ConnectorRouter2 parent, the stored value (keyed 10 when the reference is
            // 61, else 11) is used when it is nonzero and the bounds without the target are
            // smaller on the checked axis than the full bounds.
            if (ShapeGeometry.isRoundedShapeCode(currentConnection.getRefType())
                && (axis == 32 || axis == 18) && parentNode != null
                && ValueConverter.isInstanceOf(parentNode.getLayoutManager(), ConnectorRouter2.class))
            {
                int predicateAttr = currentConnection.getRefType() == 61 ? 10 : 11;
                double d = root.getStats().getKeyedValue(predicateAttr);
                Rectangle2 current = computeBounds(root, currentNode).Clone();
                Rectangle2 full = computeBounds(root, null).Clone();
                boolean result;
                if (axis == 18)
                    result = current.getWidth() < full.getWidth();
                else
                    result = current.getHeight() < full.getHeight();

                if (d != 0 && result)
                    return d;
            }
            else if (ShapeGeometry.isRoundedShapeCode(currentConnection.getRefType())
                && parentNode != null
                && ValueConverter.isInstanceOf(parentNode.getLayoutManager(), DataLabelLayout5.class))
            {
                // Under a DataLabelLayout5 parent, the ratio stored by layoutNode scales the
                // reference value; a zero ratio falls through to the effective value.
                int predicateAttr = currentConnection.getRefType() == 61 ? 13 : 14;
                double scaleFactor = root.getStats().getKeyedValue(predicateAttr);
                if (scaleFactor != 0)
                    return root.getValue(currentConnection.getRefType()) * scaleFactor;
            }

            return root.getEffectiveValue(currentConnection.getRefType());
        }

        return root.getValue(currentConnection.getRefType());
    }

    private static DoubleVector getCenter(LayoutNode currentNode)
    {
        SmartArtNode a = currentNode.getStats();

        double x = 0;
        double y = 0;
        // Reversed managers centre the scaled size inside the stored size, so a width of 100 and a
        // scaled width of 60 shift x by 20. Directed managers use min(0, …), so the shift can only
        // be left or up.
        if (currentNode.getLayoutManager().isReversed())
        {
            x = (a.getWidth() - a.getScaledWidth()) / 2.0;
            y = (a.getHeight() - a.getScaledHeight()) / 2.0;
        } else if (currentNode.getLayoutManager().isDirected())
        {
            x = IndexMath.min(0, (a.getResolvedX() - a.getScaledWidth()) / 2.0);
            y = IndexMath.min(0, (a.getResolvedY() - a.getScaledHeight()) / 2.0);
        }

        return new DoubleVector(x + a.getKeyedValue(0), y + a.getKeyedValue(1));
    }

    private SmartArtNode findMasterShape(SmartArtNode a)
    {
        // Climbs while both the current parent's manager and the next ancestor's manager are
        // reversed; the result is null only when the stats have no parent.
        SmartArtNode parent = a.getParent();
        if (parent != null)
        {
            LayoutNode parentNode = parent.getSource().getParentNode();
            while (parent.getSource().getLayoutManager().isReversed() && parentNode != null
                && parentNode.getLayoutManager().isReversed())
            {
                parent = parentNode.getStats();
                parentNode = parentNode.getParentNode();
            }
        }
        return parent;
    }

    private static boolean hasMasterShape(LayoutNode currentNode)
    {
        // Only auto-layout stats with a parent are placed relative to a master shape.
        return currentNode.getStats().isAutoLayout() && (currentNode.getStats().getParent() != null);
    }

    private FormulaValue getFormula()
    {
        // Settings must be a FormulaValue; any other type makes this cast throw
        // ClassCastException.
        return (FormulaValue) getSettings();
    }

    /**
     * True when two layout values are not approximately equal.
     */
    private static boolean isDifferent(double a, double b)
    {
        return !approxEquals(a, b);
    }

}
