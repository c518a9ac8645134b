/*
 * Places the non-fixed children of a SmartArt layout node at spaced angles around an arc or circle
 * and sizes the radius to fit. ArcPartition turns the start angle and sweep into per-node angles
 * plus a base radius scale. layoutNode builds one rectangle per child on that circle, grows or
 * shrinks the radius in 2% steps until the collision state flips or the bounds fit, then moves
 * each child and writes sizes and the arc origin back to the node. The angle step found there is
 * kept in a field and reused by applyNodeOffset for per-node angular shifts. When the result still
 * calls for scaling, layoutNode scales the node and returns false before finishing.
 */
package com.aspose.slides;
import com.aspose.slides.ms.convert.drawing.Dimension2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IndexMath;

class RadialLayoutAlgorithm extends SmartArtAlgorithm {
    /**
     * Spacing between consecutive node angles from the last layoutNode call; applyNodeOffset
     * multiplies it by a node's custom increment.
     */
    private double angleStep;

    // Factories used when arrays of these value types are created
    static {
        com.aspose.slides.internal.conversion.ValueConverter.registerActivator(Rectangle2.class,
                new com.aspose.slides.internal.conversion.ObjectActivator()
        {
            public Rectangle2 newInstance()
            {
                return new Rectangle2();
            }

            @Override
            public Object createInstance()
            {
                return this.newInstance();
            }
        });
        com.aspose.slides.internal.conversion.ValueConverter.registerActivator(PointD2.class,
                new com.aspose.slides.internal.conversion.ObjectActivator()
        {
            public PointD2 newInstance()
            {
                return new PointD2();
            }

            @Override
            public Object createInstance()
            {
                return this.newInstance();
            }
        });
    }

    @Override
    public boolean supportsAutoFit() {
        return true;
    }

    @Override
    public void adjustNode(LayoutNode layoutNode, double scale) {
        // Scales node values 29 and 30, the same pair layoutNode scales when its fit factor calls
        // for scaling.
        layoutNode.applyScale(scale, 29, 30);
    }

    @Override
    public boolean layoutNode(LayoutNode node) {
        LayoutOptions options = this.getSettings3();
        List nonFixedChildren = node.getNonFixedChildren();
        int nodeCount = nonFixedChildren.size();
        // Having no children to place counts as a finished layout.
        if (nodeCount == 0) {
            return true;
        }
        // An end angle of 0, which LayoutOptions also produces for 360, means a full circle; the
        // value is passed to ArcPartition as the sweep.
        double effectiveEnd = options.getEndAngle() == 0.0 ? 360.0 : options.getEndAngle();
        // Brings a negative start from LayoutOptions into range, e.g. -90 becomes 270.
        double effectiveStart = options.getStartAngle() < 0.0 ? 360.0 + options.getStartAngle()
                : options.getStartAngle();
        double innerRadius = node.getValue(61);
        double outerRadius = node.getValue(15);
        ArcPartition arcPartition = new ArcPartition(innerRadius, outerRadius, effectiveStart, effectiveEnd,
                options.isFirstNode());
        double scaleFactor = arcPartition.getScale();
        double defaultScale = node.getValue(29);
        // A one-element array lets computeAngles hand back the step, which is then stored in the
        // field.
        double[] angleRef = new double[]{this.angleStep};
        double[] computedAngles = arcPartition.computeAngles(nodeCount, options.isFirstNode(), angleRef);
        this.angleStep = angleRef[0];
        double[] effectiveScales = new double[nodeCount];
        Rectangle2[] nodeRects = (Rectangle2[]) ArrayBase.unwrap(ArrayBase.createArray(
                com.aspose.slides.internal.conversion.ValueConverter.getType(Rectangle2.class), nodeCount));
        boolean allCircles = true;
        for (int i = 0; i < nodeCount; ++i) {
            LayoutNode childNode = (LayoutNode) nonFixedChildren.get_Item(i);
            // Circle-based overlap tests are used only if every child is an ellipse.
            allCircles &= (childNode.getStats().getShape() != null
                    && childNode.getStats().getShape().getShapeType() == ShapeType.Ellipse);
            // Children without their own final value 29 use the parent's value as their collision
            // threshold.
            effectiveScales[i] = childNode.hasFinalValue(29) ? childNode.getValue(29) : defaultScale;
            Dimension2 nodeDims = getNodeSize(childNode).copy();
            // Each rectangle is built from the unit vector of the node's angle and the radius
            // scale; a NaN angle gives the zero vector, which is the case for the first node in
            // first-node mode.
            nodeRects[i] = new Rectangle2(angleToVector(computedAngles[i]).copy(), scaleFactor, nodeDims.getHeight(),
                    nodeDims.getWidth());
        }
        if (options.isFirstNode()) {
            LayoutNode firstChild = (LayoutNode) nonFixedChildren.get_Item(0);
            // In first-node mode the center node's threshold comes from value 30 instead of 29.
            effectiveScales[0] = firstChild.hasFinalValue(30) ? firstChild.getValue(30) : node.getValue(30);
        }
        if (nodeCount > 1) {
            boolean hasCollision = this.hasCollision(nodeRects, effectiveScales, allCircles);
            // Sets the direction of the search: with a collision the radius grows by 2%, without
            // one it shrinks by 2%, e.g. 100 becomes 102 or 98.
            scaleFactor *= hasCollision ? 0x1.p0 + 0.02 : 0x1.p0 - 0.02;
            // Step the radius by 2% per pass while the bounds need scaling and the collision state is unchanged
            while (scaleFactor > 1.0E-5) {
                Rectangle2 totalBounds = new Rectangle2(ArrayBase.asGenericList(nodeRects));
                // Stops as soon as the overall bounds no longer call for scaling against the inner
                // and outer radius.
                if (!isScaleNeeded(computeScale(totalBounds, innerRadius, outerRadius))) {
                    break;
                }
                for (int i = 0; i < nodeCount; ++i) {
                    Dimension2 nodeDims = getNodeSize(
                            (LayoutNode) nonFixedChildren.get_Item(i)).copy();
                    nodeRects[i] = new Rectangle2(angleToVector(computedAngles[i]).copy(),
                            scaleFactor, nodeDims.getHeight(), nodeDims.getWidth());
                }
                boolean currentCollision = this.hasCollision(nodeRects, effectiveScales, allCircles);
                // A flip in collision state means the last step crossed the boundary, so the loop
                // keeps the radius these rectangles were built with.
                if (currentCollision != hasCollision) {
                    break;
                }
                scaleFactor *= currentCollision ? 0x1.p0 + 0.02 : 0x1.p0 - 0.02;
            }
        }
        Rectangle2 combinedBounds = new Rectangle2(ArrayBase.asGenericList(nodeRects));
        SmartArtNode nodeStats = node.getStats();
        // The node's explicit size becomes the size of the union of all child rectangles.
        nodeStats.setExplicitX(combinedBounds.getWidth());
        nodeStats.setExplicitY(combinedBounds.getHeight());
        // Offset that moves the union's top-left corner to the origin, e.g. a union starting at
        // (-50, -30) shifts every child by (50, 30).
        DoubleVector workingOffset = new DoubleVector(-combinedBounds.getLeft(), -combinedBounds.getTop());
        // Capped at 1, so the fit factor can only shrink sizes.
        double fitFactor = IndexMath.min(1.0, computeScale(combinedBounds.copy(), innerRadius, outerRadius));
        for (int i = 0; i < nodeCount; ++i) {
            LayoutNode childNode = (LayoutNode) nonFixedChildren.get_Item(i);
            SmartArtNode childStats = childNode.getStats();
            // Difference between the target position and the child's current offset from its
            // parent, so translate moves the child there.
            double dx = nodeRects[i].getLeft() - childStats.getOffsetFromParent().getDx() + workingOffset.getDx();
            double dy = nodeRects[i].getTop() - childStats.getOffsetFromParent().getDy() + workingOffset.getDy();
            if (options.isAlongPath()) {
                // Along a path each child is rotated by its angle plus 90: angle 270 gives
                // rotation 0 and angle 0 gives 90.
                childStats.setRotation(normalizeAngle(computedAngles[i] + 90.0, false));
            }
            childStats.translate(dx, dy);
            childNode.setValue(61, childStats.getResolvedX() * fitFactor);
            childNode.setValue(15, childStats.getResolvedY() * fitFactor);
            // The last argument is the ratio of all children to non-fixed ones, e.g. 6 children of
            // which 3 are non-fixed give 2.
            this.applyNodeOffset(childNode, computedAngles[i], this.angleStep, scaleFactor,
                    workingOffset.copy(), (double) node.getChildren().size() / (double) nodeCount);
        }
        for (int i = 0; i < nodeCount; ++i) {
            LayoutNode childNode = (LayoutNode) nonFixedChildren.get_Item(i);
            // If the child's scaled bounds differ from its target rectangle, it is shifted by half
            // the difference to keep it centered on the target.
            Rectangle2 targetRect = nodeRects[i].copy();
            Rectangle2 actualRect = childNode.getStats().getScaledBounds().copy();
            double dw = targetRect.getWidth() - actualRect.getWidth();
            double dh = targetRect.getHeight() - actualRect.getHeight();
            if (dw != 0.0 || dh != 0.0) {
                childNode.getStats().translate(dw / 2.0, dh / 2.0);
            }
        }
        nodeStats.resetToLayoutBounds();
        // When the fit factor still calls for scaling, the node is scaled and false is returned
        // before the adjustment and origin are written.
        if (isScaleNeeded(fitFactor)) {
            node.applyScale(fitFactor, 29, 30);
            node.flushPending();
            return false;
        }
        this.applyAdjustment(node, options.getType(), options.getAlignment());
        // Value 12 is set to the diameter, twice the final radius scale.
        node.setValue(12, scaleFactor * 2.0);
        PointD2 firstCenter = (((LayoutNode) nonFixedChildren.get_Item(0)).getStats().getScaledBounds()
                .getCenter())
                .copy();
        DoubleVector firstVector = angleToVector(computedAngles[0]).copy();
        // The arc origin is found by stepping back from the first child's center along its angle
        // by the radius; with a NaN first angle the vector is zero and the origin is that child's
        // center.
        PointD2 nodeOrigin = new PointD2(firstCenter.getX() - firstVector.getDx() * scaleFactor,
                firstCenter.getY() - firstVector.getDy() * scaleFactor);
        node.getStats().setKeyedValue(6, nodeOrigin.getX());
        node.getStats().setKeyedValue(7, nodeOrigin.getY());
        return true;
    }

    public final double getAngleStep() {
        return this.angleStep;
    }

    @Override
    public DoubleVector computeNodeSize(LayoutNode node) {
        SmartArtNode nodeStats = node.getStats();
        // Keyed values 2 and 3, which applyNodeOffset writes, take priority; a zero-length pair
        // falls back to the base size.
        DoubleVector dims = new DoubleVector(nodeStats.getKeyedValue(2), nodeStats.getKeyedValue(3));
        if (dims.getLength() == 0.0) {
            return super.computeNodeSize(node);
        }
        return dims;
    }

    private void applyNodeOffset(LayoutNode node, double angle, double angleStep, double scale, DoubleVector offset,
            double totalNodes) {
        SmartArtNode nodeStats = node.getStats();
        // Custom radius scale and angle increment, both in units of 1/100000.
        int scaleValue = node.getData().getTextBody().getCustRadScaleRad();
        int offsetValue = node.getData().getTextBody().getCustRadScaleInc();
        // When both are zero the node keeps the position layoutNode gave it.
        if (scaleValue != 0 || offsetValue != 0) {
            Dimension2 nodeDims = getNodeSize(node).copy();
            // E.g. 50000 halves this node's radius; 0 keeps it unchanged.
            double effectiveScale = scaleValue != 0 ? (double) scaleValue / 100000.0 : 1.0;
            if (offsetValue != 0) {
                // E.g. 100000 with a ratio of 1 shifts the node by one full angle step; with a
                // ratio of 2, by half a step.
                double offsetModifier = (double) offsetValue / 100000.0 / totalNodes;
                angle += angleStep * offsetModifier;
            }
            Rectangle2 adjustedRect = new Rectangle2(angleToVector(angle).copy(), scale * effectiveScale,
                    nodeDims.getHeight(), nodeDims.getWidth());
            // Keyed 2 and 3 get the adjusted rectangle's corner shifted by the layout offset and
            // made relative to the child's current offset from its parent.
            node.getStats().setKeyedValue(2,
                    adjustedRect.getLeft() + offset.getDx() - nodeStats.getOffsetFromParent().getDx());
            node.getStats().setKeyedValue(3,
                    adjustedRect.getTop() + offset.getDy() - nodeStats.getOffsetFromParent().getDy());
        }
    }

    private boolean hasCollision(Rectangle2[] rects, double[] scales, boolean allCircles) {
        // In first-node mode the center node is tested against each other node with its own
        // threshold, then left out of the pairwise pass.
        boolean firstNodeFlag = this.getSettings3().isFirstNode();
        if (firstNodeFlag) {
            double firstScale = scales[0];
            Rectangle2 firstRect = rects[0].copy();
            for (int i = 1; i < rects.length; ++i) {
                Rectangle2 otherRect = rects[i].copy();
                boolean overlap = allCircles ? isOverlapping(firstRect.copy(), otherRect.copy(), firstScale)
                        : checkOverlapAlongPath(firstRect.copy(), otherRect.copy(), firstScale);
                if (overlap) {
                    return true;
                }
            }
        }
        int startIndex = firstNodeFlag ? 1 : 0;
        for (int i = startIndex; i < rects.length; ++i) {
            Rectangle2 currRect = rects[i].copy();
            // Each unordered pair is tested twice, once with each node's threshold as scales[i],
            // so either node's threshold can report a collision.
            for (int j = startIndex; j < rects.length; ++j) {
                Rectangle2 otherRect = rects[j].copy();
                if (j != i) {
                    boolean overlap = allCircles ? isOverlapping(currRect.copy(), otherRect.copy(), scales[i])
                            : checkOverlapAlongPath(currRect.copy(), otherRect.copy(), scales[i]);
                    if (overlap) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean isOverlapping(Rectangle2 rect1, Rectangle2 rect2, double threshold) {
        // Squares, or a negative threshold, use circumscribed circles of radius half the diagonal:
        // two 2x2 squares with centers 4 apart have a gap of about 1.17, so any larger threshold
        // counts as overlap.
        if (rect1.getWidth() == rect1.getHeight() && rect2.getHeight() == rect2.getWidth()
                || threshold < 0.0) {
            PointD2 center1 = rect1.getCenter().copy();
            PointD2 center2 = rect2.getCenter().copy();
            double radius1 = IndexMath.hypot(rect1.getWidth(), rect1.getHeight()) / 2.0;
            double radius2 = IndexMath.hypot(rect2.getWidth(), rect2.getHeight()) / 2.0;
            return centerGap(center1, radius1, center2, radius2) - threshold < 0.0;
        }
        return isSeparationBelow(rect1.copy(), rect2.copy(), threshold);
    }

    private static boolean isSeparationBelow(Rectangle2 ellipseParam, Rectangle2 rect, double threshold) {
        Rectangle2 innerEllipse = rect.scale(0.5).copy();
        Rectangle2 outerEllipse = ellipseParam.scale(0.5).copy();
        double minDistance = Double.MAX_VALUE;

        int d = 0;
        // Samples one boundary point per degree, 360 in all, from the second rectangle's scaled
        // box; any point inside the first one's ellipse is an overlap at once.
        while (d < 360) {
            double angleRad = (double) d * (Math.PI / 180.0);
            double scaledX = innerEllipse.getWidth() * IndexMath.cos(angleRad);
            double scaledY = innerEllipse.getHeight() * IndexMath.sin(angleRad);
            PointD2 boundaryPoint = new PointD2(scaledX + innerEllipse.getCenter().getX(),
                    scaledY + innerEllipse.getCenter().getY());
            if (ShapeGeometry.isInsideEllipse(outerEllipse.copy(), boundaryPoint.copy())) {
                return true;
            }
            PointD2 contactPoint = new PointD2();
            PointD2[] ptArr1 = new PointD2[]{contactPoint};
            // Otherwise the distance from the point to the first ellipse is measured, and the
            // smallest over all samples is kept.
            double distToContact = ShapeGeometry.computeArcPoint(
                    new Dimension2(outerEllipse.getWidth(), outerEllipse.getHeight()),
                    new PointD2(boundaryPoint.getX() - outerEllipse.getCenter().getX(),
                            boundaryPoint.getY() - outerEllipse.getCenter().getY()),
                    ptArr1);
            ptArr1[0].copyTo(contactPoint);
            if (distToContact < minDistance) {
                minDistance = distToContact;
            }
            ++d;
        }
        // True when the closest sample lies nearer than the threshold.
        if (minDistance < threshold) {
            return true;
        }
        return false;
    }

    private static boolean checkOverlapAlongPath(Rectangle2 ellipseRect, Rectangle2 rect, double threshold) {
        double diag1 = IndexMath.hypot(ellipseRect.getWidth(), ellipseRect.getHeight());
        double diag2 = IndexMath.hypot(rect.getWidth(), rect.getHeight());
        // Combined size of both shapes; when half of it is below the threshold, the sampled
        // ellipse test is used instead of the rectangle tests.
        double sumRadius = IndexMath.hypot(diag1, diag2);
        if (sumRadius / 2.0 < threshold) {
            return isSeparationBelow(ellipseRect.copy(), rect.copy(), threshold);
        }
        // With a zero or positive threshold, any intersection of nonzero area is an overlap, and a
        // positive threshold also catches rectangles whose corner-based distance is at most the
        // threshold.
        if (threshold >= 0.0) {
            Rectangle2 intersection = Rectangle2.intersectRects(ellipseRect, rect).copy();
            boolean hasValue = intersection.getWidth() != 0.0 && intersection.getHeight() != 0.0;
            if (hasValue) {
                return true;
            }
            if (threshold > 0.0) {
                double pathDist = polygonDistance(ellipseRect.copy(), rect.copy());
                return pathDist <= threshold;
            }
        } else {
            // A negative threshold inflates the first rectangle by that amount before the
            // intersection test.
            Rectangle2 inflatedRect = ellipseRect.inflateUniform(threshold);
            Rectangle2 inflatedIntersection = Rectangle2.intersectRects(inflatedRect, rect).copy();
            if (inflatedIntersection.getWidth() != 0.0 && inflatedIntersection.getHeight() != 0.0) {
                return true;
            }
        }
        // A threshold of exactly 0 with no intersection ends here as no overlap.
        return false;
    }

    private static Dimension2 getNodeSize(LayoutNode node) {
        // A zero width or height is replaced by this fixed size only for nodes fitted by
        // SmartArtTextFitter; each axis is decided on its own.
        double baseSize = ShapeGeometry.toAngleUnits(100.0);
        double w = node.getStats().getWidth() == 0.0 && com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(
                node.getLayoutManager(), SmartArtTextFitter.class)
                        ? baseSize
                        : node.getStats().getResolvedX();
        double h = node.getStats().getHeight() == 0.0 && com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(
                node.getLayoutManager(), SmartArtTextFitter.class)
                        ? baseSize
                        : node.getStats().getResolvedY();
        return new Dimension2(w, h);
    }

    private static double centerGap(PointD2 center1, double r1, PointD2 center2, double r2) {
        double centerDist = ShapeGeometry.distance(center1.copy(), center2.copy());
        // E.g. centers 5 apart with radii 3 and 3 give -1, which signals an overlap.
        return centerDist - (r1 + r2);
    }

    private static double polygonDistance(Rectangle2 rectA, Rectangle2 rectB) {
        PointD2[] cornersA = rectA.getCorners();
        PointD2[] cornersB = rectB.getCorners();
        double minDistance = Double.MAX_VALUE;
        Rectangle2 minSegment = new Rectangle2();
        // First pass: the shortest distance between any corner of A and any corner of B.
        for (PointD2 pointA : cornersA) {
            for (PointD2 pointB : cornersB) {
                Rectangle2 segment = new Rectangle2(pointA.copy(), pointB.copy());
                if (minDistance > segment.getDiagonal()) {
                    minDistance = segment.getDiagonal();
                    segment.copyTo(minSegment);
                }
            }
        }
        // Second pass: rays from each corner of B may hit an edge of A closer than any corner
        // does.
        for (PointD2 corner : cornersB) {
            double dist = minDistanceToPolygon(rectB.copy(), corner.copy(), cornersA);
            if (dist < minDistance) {
                minDistance = dist;
            }
        }
        return minDistance;
    }

    private static double minDistanceToPolygon(Rectangle2 rect, PointD2 point, PointD2[] polygonVertices) {
        // Offsets from the rectangle's border sides turn the point into ray end points.
        List borderSides = rect.getBorderSides(point.getX(), point.getY());
        PointD2[] borderPoints = (PointD2[]) ArrayBase.unwrap(ArrayBase.createArray(
                com.aspose.slides.internal.conversion.ValueConverter.getType(PointD2.class), borderSides.size()));
        int i = 0;
        while (i < borderSides.size()) {
            borderPoints[i] = new PointD2(point.getX() + ((OffsetPair) borderSides.get_Item(i)).getOffsetX(),
                    point.getY() + ((OffsetPair) borderSides.get_Item(i)).getOffsetY());
            ++i;
        }
        double minPolyDist = Double.MAX_VALUE;
        PointD2 prevVertex = polygonVertices[0].copy();
        i = 1;
        // Runs one step past the last vertex so the closing edge back to vertex 0 is tested too.
        while (i <= polygonVertices.length) {
            PointD2 nextVertex = (i < polygonVertices.length ? polygonVertices[i] : polygonVertices[0]).copy();
            for (PointD2 borderPoint : borderPoints) {
                PointD2 intersection = new PointD2();
                PointD2[] ptArr2 = new PointD2[]{intersection};
                // Only a result of 1 from intersectSegments counts as a hit.
                boolean hasIntersection = ShapeGeometry.intersectSegments(nextVertex.copy(), prevVertex.copy(),
                        point.copy(), borderPoint.copy(), ptArr2) == 1;
                ptArr2[0].copyTo(intersection);
                if (hasIntersection) {
                    double distToIntersection = ShapeGeometry.distance(point.copy(), intersection.copy());
                    if (distToIntersection < minPolyDist) {
                        minPolyDist = distToIntersection;
                    }
                }
            }
            nextVertex.copyTo(prevVertex);
            ++i;
        }
        // Stays Double.MAX_VALUE when no ray crosses the polygon, so polygonDistance keeps its
        // corner distance.
        return minPolyDist;
    }

    private static double computeScale(Rectangle2 rect, double radiusX, double radiusY) {
        // The smallest of 1 and both radius-to-size ratios, e.g. bounds 200 by 50 with radii 100
        // and 100 give 0.5.
        return IndexMath.min(IndexMath.min(1.0, radiusX / rect.getWidth()),
                IndexMath.min(1.0, radiusY / rect.getHeight()));
    }

    private static double toRadians(double angle) {
        return normalizeAngle(angle, false) * (Math.PI / 180.0);
    }

    /**
     * With noModulo false, -400 gives 320 and 720 gives 0; with noModulo true only one 360 is
     * added to a negative value, so 450 stays 450.
     */
    private static double normalizeAngle(double angle, boolean noModulo) {
        double result = angle;
        if (!noModulo) {
            result = result % 360.0;
        }
        if (result < 0.0) {
            result += 360.0;
        }
        return result;
    }

    private static DoubleVector angleToVector(double angle) {
        // NaN marks the center node in first-node mode and yields the zero vector.
        if (FloatUtil.isNaNOrInfinity(angle)) {
            return new DoubleVector();
        }
        double rad = toRadians(angle);
        // Unit vector: 0 degrees gives (1, 0) and 90 gives (0, 1).
        return new DoubleVector(IndexMath.cos(rad), IndexMath.sin(rad));
    }

    private LayoutOptions getSettings3() {
        // Throws ClassCastException if the settings are not a LayoutOptions.
        return (LayoutOptions) this.getSettings();
    }

    /**
     * Unit-circle model of the arc: the start is rotated by -90 degrees, the arc is split at
     * quadrant boundaries to find its bounding box, and that box sets the radius scale.
     */
    private static class ArcPartition {
        private double scale;
        private double startAngle;
        private double sweepAngle;

        public final double getScale() {
            return this.scale;
        }

        public ArcPartition(double innerRadius, double outerRadius,
                double startAngle, double sweepAngle, boolean firstAtZero) {
            // Option angle 0 becomes 270 here, and 45 becomes 315.
            this.startAngle = startAngle - 90.0;
            if (this.startAngle < 0.0) {
                this.startAngle += 360.0;
            }
            this.sweepAngle = sweepAngle;
            double[] splitAngles = splitAtQuadrants(this.startAngle, this.sweepAngle);
            Rectangle2 bounds = buildBounds(splitAngles, firstAtZero).copy();
            // Largest scale that fits the arc's box into the inner and outer radius; a full circle
            // yields a zero-size box, so both divisors become 1 and the scale is the smaller
            // radius.
            this.scale = IndexMath.min(
                    innerRadius / (bounds.getWidth() != 0.0 ? bounds.getWidth() : 1.0),
                    outerRadius / (bounds.getHeight() != 0.0 ? bounds.getHeight() : 1.0));

        }

        public final double[] computeAngles(int nodeCount, boolean skipFirst, double[] angleStep) {
            double startAngle = this.startAngle;
            double endAngle;
            // A negative sweep becomes the equivalent positive arc starting at start plus sweep,
            // e.g. start 270 with sweep -90 becomes 180 to 270.
            if (this.sweepAngle > 0.0) {
                endAngle = startAngle + this.sweepAngle;
            } else {
                startAngle = normalizeAngle(this.sweepAngle + startAngle, false);
                endAngle = startAngle - this.sweepAngle;
            }
            int angleCount = skipFirst ? nodeCount - 1 : nodeCount;
            List angles = new List();
            if (skipFirst) {
                // NaN reserves the first slot for the center node, which gets no angle.
                angles.addItem(Double.NaN);
            }
            if (angleCount > 0) {
                double angularRange = endAngle - startAngle;
                // Open arcs put nodes on both ends and divide by count - 1, while a full circle or
                // a single node divides by count; e.g. 4 nodes on 360 give 90, and 3 nodes on 180
                // also give 90.
                angleStep[0] = IndexMath.abs(this.sweepAngle) != 360.0 && angleCount != 1
                        ? angularRange / (double) (angleCount - 1)
                        : angularRange / (double) angleCount;
                for (int i = 0; i < angleCount; ++i) {
                    angles.addItem(normalizeAngle(startAngle, false));
                    startAngle += angleStep[0];
                }
                // Reverses the order so nodes run the other way; a full -360 circle keeps the
                // first angle in place, e.g. 270, 0, 90, 180 becomes 270, 180, 90, 0.
                if (this.sweepAngle < 0.0) {
                    double[] reversedAngles = new double[angles.size()];
                    int writeIndex = 0;
                    if (skipFirst) {
                        reversedAngles[0] = (Double) angles.get_Item(0);
                        writeIndex++;
                    }
                    int readIndex;
                    if (this.sweepAngle == -360.0) {
                        reversedAngles[writeIndex] = (Double) angles.get_Item(writeIndex);
                        ++writeIndex;

                    }
                    readIndex = reversedAngles.length - 1;
                    for (int j = writeIndex; j < reversedAngles.length; ++j) {
                        reversedAngles[j] = (Double) angles.get_Item(readIndex);
                        --readIndex;
                    }
                    return reversedAngles;
                }
            } else {
                // No angled nodes, so the step is 0 and only the NaN slot, if any, is returned.
                angleStep[0] = 0.0;
            }
            return ValueHelper.toDoubleArray(angles);
        }

        private static Rectangle2 buildBounds(double[] angles, boolean firstAtZero) {
            Rectangle2 result = new Rectangle2(0.0, 0.0, 0.0, 0.0);
            DoubleVector start = new DoubleVector(
                    IndexMath.cos(toRadians(angles[0])),
                    IndexMath.sin(toRadians(angles[0])));
            DoubleVector end = new DoubleVector();
            // Each piece spans two consecutive split angles on the unit circle, and the pieces are
            // unioned into one box.
            for (int i = 1; i < angles.length; ++i) {
                end = new DoubleVector(
                        IndexMath.cos(toRadians(angles[i])),
                        IndexMath.sin(toRadians(angles[i])));
                // Without first-node mode the first piece replaces the initial zero rectangle; in
                // first-node mode it is unioned with it.
                if (i == 1 && !firstAtZero) {
                    result = new Rectangle2(start.getDx(), start.getDy(), end.getDx(), end.getDy());
                } else {
                    result = Rectangle2.unionRects(result,
                            new Rectangle2(start.getDx(), start.getDy(), end.getDx(), end.getDy()));
                }
                end.copyTo(start);
            }
            return result;
        }

        private static double[] splitAtQuadrants(double startAngle, double sweepAngle) {
            // A full circle needs only its start, and buildBounds then produces no pieces.
            if (sweepAngle == 360.0) {
                return new double[]{startAngle};
            } else {
                List quadrantAngles = new List();
                double endAngle;
                if (sweepAngle > 0.0) {
                    endAngle = startAngle + sweepAngle;
                } else {
                    startAngle = normalizeAngle(sweepAngle + startAngle, false);
                    endAngle = startAngle - sweepAngle;
                }
                quadrantAngles.addItem(startAngle);
                // Adds every quadrant boundary strictly inside the arc, e.g. start 270 with sweep
                // 180 yields 270, 0, 90.
                for (double currentAngle = startAngle; currentAngle < endAngle; currentAngle += 90.0) {
                    double normalized = roundToQuadrant(normalizeAngle(currentAngle, false));
                    // Past one turn, 360 is added back so the comparison with the unwrapped end
                    // still holds.
                    double wrappedNormalized = normalized + (currentAngle > 360.0 ? 360.0 : 0.0);
                    double normalizedEnd = normalizeAngle(endAngle, true);
                    if (wrappedNormalized < normalizedEnd && !quadrantAngles.containsItem(normalized)) {
                        quadrantAngles.addItem(normalized);
                    }
                }
                double finalAngle = normalizeAngle(endAngle, false);
                if (!quadrantAngles.containsItem(finalAngle)) {
                    quadrantAngles.addItem(normalizeAngle(finalAngle, false));
                }
                return ValueHelper.toDoubleArray(quadrantAngles);
            }
        }

        private static double roundToQuadrant(double angle) {
            // Rounds up to the next multiple of 90 in (0, 360], e.g. 45 gives 90 and 181 gives
            // 270, while 0 stays 0.
            if (angle == 0.0) {
                return angle;
            } else if (angle > 0.0 && angle <= 90.0) {
                return 90.0;
            } else if (angle > 90.0 && angle <= 180.0) {
                return 180.0;
            } else if (angle > 180.0 && angle <= 270.0) {
                return 270.0;
            } else {
                return 360.0;
            }
        }
    }
}
