/*
 * Lays out a node's children around a circular arc and fits that arc into the parent's frame.
 * layoutCurve asks AnglePlacement for a starting radius scale and one angle per child, then builds
 * each child's rectangle from its angle and that scale. It grows or shrinks the scale in 2% steps
 * until the collision test changes state, then moves, resizes and offsets the children. Finally it
 * records the scale and the circle's centre on the parent. The collision tests (hasCollision,
 * checkOverlap, checkProximity) rely on shared geometry helpers and read the options through
 * getOptions on each call.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.markup.Offset;
import com.aspose.slides.markup.Point2D2;
import com.aspose.slides.markup.PointD;
import com.aspose.slides.markup.Rectangle2;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.gradientfill.Util;

class ConnectorLayout extends LayoutBase {
    /**
     * Works in degrees on a unit circle: it turns a rotation and sweep into a bounding-box scale
     * and evenly spaced node angles.
     */
    private static class AnglePlacement
    {
        private double scale;
        public final double getScale()
        {
            return scale;
        }

        private double startAngle;
        private double sweep;

        /**
         * The scale is the largest factor that keeps the arc's unit-circle bounds inside width ×
         * height. For example, rotation 0 with sweep 360 yields a single split angle, so the
         * bounds are empty, both divisors fall back to 1, and the scale is min(width, height).
         */
        public AnglePlacement(double width, double height, double startAngle, double sweep, boolean firstNodeAsAddress)
        {
            // Shifts the user rotation back a quarter turn so that rotation 0 starts at angle 270.
            // A single +360 is enough because the caller passes values in [0, 360).
            startAngle -= 90;
            if (startAngle < 0)
                startAngle += 360;
            this.startAngle = startAngle;
            this.sweep = sweep;

            // Adds the quadrant boundaries crossed by the arc, because those points are where the
            // arc reaches its extremes, so the box built through them covers the whole arc.
            double[] segments = splitAngles(this.startAngle, this.sweep);
            Rectangle2 rect = buildBounds(segments, firstNodeAsAddress).getBounds();

            scale = MathHelper.min(width / (rect.getWidth() != 0 ? rect.getWidth() : 1),
                    height / (rect.getHeight() != 0 ? rect.getHeight() : 1));
        }

        /**
         * Returns one angle per child; when the first node is the address node its slot holds NaN.
         * distance[0] receives the angle step between neighbours, or 0 when no nodes lie on the
         * arc.
         */
        public double[] computeAngles(int count, boolean firstNodeAsAddress, double[] distance)
        {
            double startAngleValue = startAngle;
            double endAngle;

            if (sweep > 0)
            {
                endAngle = startAngleValue + sweep;
            }
            else
            {
                // A negative sweep is turned into the same arc walked forward from its far end;
                // the order is reversed further down.
                startAngleValue = normalizeAngle(startAngleValue + sweep, false);
                endAngle = startAngleValue - sweep;
            }

            int realCount = firstNodeAsAddress ? count - 1 : count;
            List<Double> angles = new List<Double>();

            if (firstNodeAsAddress)
                angles.addItem(Double.NaN);

            if (realCount > 0)
            {
                double currentAngle = startAngleValue;
                double angleRange = endAngle - currentAngle;
                // Divides by gaps rather than nodes so that both ends of a partial arc get a node.
                // For example, 3 nodes over 180 degrees gives a step of 90.
                double angleStep = angleRange / (realCount - 1);

                // On a full circle, the last node would land on top of the first, and a single
                // node would divide by zero, so the range is divided by the node count instead.
                // For example, 4 nodes over 360 degrees gives a step of 90.
                if (MathHelper.abs(sweep) == 360 || realCount == 1)
                    angleStep = angleRange / realCount;

                distance[0] = angleStep;

                for (int i = 0; i < realCount; i++)
                {
                    angles.addItem(normalizeAngle(currentAngle, false));
                    currentAngle += angleStep;
                }

                // Reverses the forward-walked angles so that nodes follow the negative direction,
                // keeping the NaN address slot in place at the front.
                if (sweep < 0)
                {
                    double[] sortedAngles = new double[angles.size()];
                    int pos = 0;

                    if (firstNodeAsAddress)
                    {
                        sortedAngles[pos++] = angles.get_Item(0);
                    }
                    // On a full negative turn the start angle stays first and only the remaining
                    // angles are reversed.
                    if (sweep == -360)
                    {
                        sortedAngles[pos] = angles.get_Item(pos);
                        pos++;
                    }

                    int i = sortedAngles.length - 1;
                    for (int j = pos; j < sortedAngles.length; j++)
                    {
                        sortedAngles[j] = angles.get_Item(i--);
                    }

                    return sortedAngles;
                }
            }
            else
            {
                distance[0] = 0;
            }

            return Util.toDoubleArray(angles);
        }

        /**
         * Merges the rectangles spanned by each pair of consecutive unit-circle points. When the
         * first node is the address, the merge starts from the zero rectangle, so the circle's
         * centre at the origin is included.
         */
        private static Rectangle2 buildBounds(double[] angles, boolean firstNodeAsAddress)
        {
            Rectangle2 rect = new Rectangle2(0, 0, 0, 0);
            Point2D2 from = new Point2D2(MathHelper.cos(toRadians(angles[0])), MathHelper.sin(toRadians(angles[0])));
            Point2D2 to = new Point2D2();

            for (int i = 1; i < angles.length; i++)
            {
                to = new Point2D2(MathHelper.cos(toRadians(angles[i])), MathHelper.sin(toRadians(angles[i])));
                if (i == 1 && !firstNodeAsAddress)
                    rect = new Rectangle2(from.getX(), from.getY(), to.getX(), to.getY());
                else
                    Rectangle2.merge(rect, new Rectangle2(from.getX(), from.getY(), to.getX(), to.getY())).copyTo(rect);

                to.copyTo(from);
            }

            return rect;
        }

        /**
         * Example: start 270 with sweep 180 gives an end of 450. The walk adds 0 at 360 and stops
         * at 450, then appends 90, giving [270, 0, 90].
         */
        private static double[] splitAngles(double startAngle, double sweep)
        {
            // A full circle needs just one point, so buildBounds gets an empty box and the scale
            // falls back to the frame size.
            if (sweep == 360)
                return new double[] {startAngle};

            double startAngleVal = startAngle;
            double endAngle;

            List<Double> angles = new List<Double>();
            if (sweep > 0)
            {
                endAngle = startAngle + sweep;
            }
            else
            {
                startAngleVal = normalizeAngle(startAngle + sweep, false);
                endAngle = startAngleVal - sweep;
            }

            angles.addItem(startAngleVal);

            while (startAngleVal < endAngle)
            {
                double newAngle = snapToQuadrant(normalizeAngle(startAngleVal, false));

                // Adds 360 back once the walk has passed a full turn, so the snapped angle
                // compares against the unwrapped end. Duplicates are skipped.
                if ((newAngle + (startAngleVal > 360 ? 360 : 0) < normalizeAngle(endAngle, true) && !angles.containsItem(
                        newAngle)))
                    angles.addItem(newAngle);

                startAngleVal += 90;
            }

            // add the end angle when it is not already in the list
            double lastAngle = normalizeAngle(endAngle, false);
            if (!angles.containsItem(lastAngle))
                angles.addItem(normalizeAngle(lastAngle, false));

            return Util.toDoubleArray(angles);
        }

        /**
         * Rounds up to the next quadrant boundary: (0,90] becomes 90, and so on, with anything
         * above 270 becoming 360. Exactly 0 stays 0.
         */
        private static double snapToQuadrant(double angle)
        {
            if (angle == 0)
                return angle;
            else if (angle > 0 && angle <= 90)
                return 90;
            else if (angle > 90 && angle <= 180)
                return 180;
            else if (angle > 180 && angle <= 270)
                return 270;
            else
                return 360;
        }
    }

    @Override
    public boolean supportsRelayout() {
        return true;
    }

    /**
     * Returns false after resetting the node when the final fit factor is invalid; otherwise it
     * returns true once the children, the node size and the centre point are set.
     */
    @Override
    public boolean layoutCurve(LayoutNode node) {
        ConnectorLayoutOptions options = getOptions();
        List<LayoutNode> nodes = node.getChildren();
        int realCount = nodes.size();

        if (realCount == 0)
            return true;
        // An angle limit of 0 means a full circle; ConnectorLayoutOptions produces 0 from a limit
        // of 360 through its % 360.
        double maxSpan = options.getAngleLimit() == 0.0 ? 360 : options.getAngleLimit();
        // Maps a negative rotation into [0, 360). For example, -90 becomes 270.
        double startAngle = options.getRotation() >= 0.0 ? options.getRotation() : 360.0 + options.getRotation();

        final double width = node.getAttribute(61);
        final double height = node.getAttribute(15);
        ConnectorLayout.AnglePlacement placement = new ConnectorLayout.AnglePlacement(width, height, startAngle, maxSpan, options.isFirstNode());

        double scale = placement.getScale();
        double defaultDistance = node.getAttribute(29);
        double[] distancePtr = new double[] {0.0};
        double[] angles = placement.computeAngles(realCount, options.isFirstNode(), distancePtr);
        double firstDistance = distancePtr[0];
        double[] distances = new double[realCount];
        // Compute initial rects for all nodes
        Rectangle2[] rects = new Rectangle2[realCount];

        // Classical mode applies only when every child's shape has type 35; otherwise the
        // rectangle-based proximity check is used.
        boolean allClassical = true;

        for (int i = 0; i < realCount; i++)
        {
            LayoutNode nd = nodes.get_Item(i);
            allClassical &= nd.getBounds().getShape() != null && nd.getBounds().getShape().getShapeType() == 35;
            distances[i] = nd.hasAttribute(29) ? nd.getAttribute(29) : defaultDistance;
            SizeD size = getNodeSize(nd).copy();
            rects[i] = new Rectangle2(fromAngle(angles[i]).toPoint(), scale, size.getWidth(), size.getHeight());
        }

        // The address node uses attribute 30 for its spacing, taken from itself or else from the
        // parent, instead of attribute 29.
        if (options.isFirstNode())
        {
            LayoutNode first = nodes.get_Item(0);
            distances[0] = first.hasAttribute(30) ? first.getAttribute(30) : node.getAttribute(30);
        }
        // Iteratively scale up/down until the collision state changes
        if (realCount > 1)
        {
            boolean collisionBefore = hasCollision(rects, distances, allClassical);
            // The first step already moves in the direction that should flip the state: a layout
            // with collisions grows and one without shrinks.
            if (collisionBefore) scale *= 1.02; else scale *= 0.98;

            final double limit = 0.00001;
            // Repeats while the scale stays above 1e-5 and the union of the rectangles still
            // yields a fit factor that isInvalid rejects. It stops as soon as the collision state
            // differs from the initial one.
            while (scale > limit && isInvalid(computeScale(new Rectangle2(ArrayBase.asGenericList(rects)), width, height)))
            {
                for (int i = 0; i < realCount; i++)
                {
                    SizeD size = getNodeSize(nodes.get_Item(i)).copy();
                    rects[i] = new Rectangle2(fromAngle(angles[i]).toPoint(), scale, size.getWidth(), size.getHeight());
                }

                boolean collisionAfter = hasCollision(rects, distances, allClassical);
                if (collisionAfter != collisionBefore)
                    break;
                if (collisionAfter) scale *= 1.02; else scale *= 0.98;
            }
        }

        // bounding box of all node rectangles
        Rectangle2 boundingBox = new Rectangle2(ArrayBase.asGenericList(rects));
        BoundsBox result = node.getBounds();
        // set size
        result.setWidth(boundingBox.getWidth());
        result.setHeight(boundingBox.getHeight());

        // Moves the union's top-left corner to the origin so that child positions become relative
        // to the parent.
        Point2D2 shift = new Point2D2(-boundingBox.getX(), -boundingBox.getY());
        // The fit factor is capped at 1, so children can only shrink to fit the frame, never grow.
        double vertScale = MathHelper.min(1, computeScale(boundingBox.getBounds(), width, height));

        for (int i = 0; i < realCount; i++)
        {
            LayoutNode nd = nodes.get_Item(i);
            BoundsBox nodeBounds = nd.getBounds();
            double dx = rects[i].getX() - nodeBounds.getOffset().getX() + shift.getX();
            double dy = rects[i].getY() - nodeBounds.getOffset().getY() + shift.getY();
            // Along a path, each child is turned a quarter turn from its radial angle, so it lies
            // tangent to the circle.
            if (options.isAlongPath())
                nodeBounds.setRotation(normalizeAngle(angles[i] + 90, false));
            nodeBounds.translate(dx, dy);
            nd.setAttribute(61, nodeBounds.getWidth() * vertScale);
            nd.setAttribute(15, nodeBounds.getHeight() * vertScale);
            // The angle step and the route total per child let adjustments slide a node along the
            // arc.
            applyPointOffset(nd, angles[i], firstDistance, scale, shift.toPoint(), ((double)node.getRoute().getTotal()) / realCount);
        }

        for (int i = 0; i < realCount; i++)
        {
            LayoutNode nd = nodes.get_Item(i);
            Rectangle2 rectBounds = rects[i].getBounds();
            Rectangle2 frameBounds = nd.getBounds().getFrame().getBounds();

            double dw = rectBounds.getWidth() - frameBounds.getWidth();
            double dh = rectBounds.getHeight() - frameBounds.getHeight();

            // Centres each child inside its computed rectangle by moving it half of the size
            // difference.
            if (dw != 0.0 || dh != 0.0)
            {
                nd.getBounds().translate(dw / 2.0, dh / 2.0);
            }
        }

        result.commit();

        // Stores the bad factor and resets the node so the caller can handle the failed layout.
        if (isInvalid(vertScale))
        {
            node.setAttributes(vertScale, 29, 30);
            node.reset();
            return false;
        }

        applyPlacement(node, options.getDirection(), options.getAlignment());
        // Stores twice the radius scale.
        node.setAttribute(12, scale * 2);

        PointD addr = nodes.get_Item(0).getBounds().getFrame().getCenter().copy();
        // The address node's angle is NaN, which fromAngle turns into a zero vector, so the centre
        // is then the address node's own centre.
        Point2D2 directionVector = ConnectorLayout.fromAngle(angles[0]).toPoint();
        PointD desiredAddress = new PointD(
                addr.getCoordX() - directionVector.getX() * scale,
                addr.getCoordY() - directionVector.getY() * scale);

        node.getBounds().setAttr(6, desiredAddress.getCoordX());
        node.getBounds().setAttr(7, desiredAddress.getCoordY());

        return true;
    }

    /**
     * Uses the offset that applyPointOffset stored in attributes 2 and 3, falling back to the base
     * anchor when that offset is zero.
     */
    @Override
    public Point2D2 getAnchorOffset(LayoutNode node) {
        BoundsBox bounds = node.getBounds();
        Point2D2 offset = new Point2D2(bounds.getAttr(2), bounds.getAttr(3));
        if (offset.getLength() == 0)
            return super.getAnchorOffset(node);
        return offset;

    }
    @Override
    public void applyRotation(LayoutNode node, double actualAngle) {
        node.setAttributes(actualAngle, 29, 30);
    }

    /**
     * Only runs when the preset has a non-zero adjustment value. Values are in 1/100000 units: a
     * width value of 50000 halves the radius.
     */
    private void applyPointOffset(LayoutNode nd, double angle, double step, double scale, Point2D2 shift, double total)
    {
        BoundsBox bounds = nd.getBounds();
        int clientWidth = nd.getPreset().getAdjustments().getDefaultValue();
        int clientHeight = nd.getPreset().getAdjustments().getExtraValue();
        if (clientWidth != 0 ||clientHeight != 0)
        {
            SizeD size = getNodeSize(nd).copy();
            double widthScale = clientWidth != 0 ? (double)clientWidth / 100000 : 1;
            // Moves the angle by a fraction of the step. For example, a step of 90, a value of
            // 100000 and a total of 4 adds 22.5 degrees.
            if (clientHeight != 0)
                angle += step * ((double)clientHeight / 100000 / total);

            Rectangle2 rect = new Rectangle2(fromAngle(angle).toPoint(),  scale * widthScale, size.getWidth(), size.getHeight());

            // Stored relative to the node's own offset and the layout shift, so getAnchorOffset
            // returns a point in the same frame.
            nd.getBounds().setAttr(2, rect.getX() + shift.getX() - bounds.getOffset().getX());
            nd.getBounds().setAttr(3, rect.getY() + shift.getY() - bounds.getOffset().getY());
        }
    }

    /**
     * Returns true on the first colliding pair found. The address node is tested against every
     * other node with its own spacing.
     */
    private boolean hasCollision(Rectangle2[] rects, double[] distances, boolean allClassical)
    {
        boolean useSecond = getOptions().isFirstNode();
        // check collision for first node (address node) if applicable
        if (useSecond)
        {
            double rad = distances[0];
            Rectangle2 firstRect = rects[0].getBounds();
            for (int i = 1; i < rects.length; i++)
            {
                Rectangle2 otherRect = rects[i].getBounds();
                if (allClassical
                        ? checkOverlap(firstRect.getBounds(), otherRect.getBounds(), rad)
                        : checkProximity(firstRect.getBounds(), otherRect.getBounds(), rad))
                    return true;
            }
        }
        // check collisions among non-first nodes (nodes from index 1 upward if useSecond)
        int start = useSecond ? 1 : 0;
        for (int i = start; i < rects.length; i++)
        {
            Rectangle2 cur = rects[i].getBounds();
            // Each ordered pair is visited, so both nodes' spacings get tested.
            for (int j = start; j < rects.length; j++)
            {
                if (j == i) continue;
                Rectangle2 other = rects[j].getBounds();
                boolean hit = allClassical
                        ? checkOverlap(cur.getBounds(), other.getBounds(), distances[i])
                        : checkProximity(cur.getBounds(), other.getBounds(), distances[i]);
                if (hit)
                    return true;
            }
        }
        return false;
    }

    /**
     * Treats squares, or any case with a negative spacing, as circles of radius max(width,
     * height)/2. For example, centres 10 apart with radii 3 and 4 leave a clearance of 3, so a
     * spacing of 5 collides.
     */
    private static boolean checkOverlap(Rectangle2 r1, Rectangle2 r2, double dist)
    {
        if ((r1.getWidth() == r1.getHeight() && r2.getWidth() == r2.getHeight()) || dist < 0)
        {
            PointD center1 = r1.getCenter().copy();
            double radius1 = MathHelper.max(r1.getWidth(), r1.getHeight()) / 2;
            PointD center2 = r2.getCenter().copy();
            double radius2 = MathHelper.max(r2.getWidth(), r2.getHeight()) / 2;
            double between = clearanceBetween(center1, radius1, center2, radius2);
            return between - dist < 0;
        }
        return isWithinDistance(r1.getBounds(), r2.getBounds(), dist);

    }

    /**
     * Samples one point per degree on an ellipse around r2's centre and returns true at once if
     * any point falls inside r1's ellipse. Otherwise it compares the smallest sampled distance to
     * r1's ellipse against the limit.
     */
    private static boolean isWithinDistance(Rectangle2 r1, Rectangle2 r2, double distance)
    {
        double minDist = Double.MAX_VALUE;
        // Both rectangles are scaled in place, so callers pass getBounds() results.
        r1.scale(0.5).copyTo(r1);
        r2.scale(0.5).copyTo(r2);

        for (int i = 0; i < 360; i++)
        {
            double angle = i * (Math.PI / 180.0);
            // After the 0.5 scaling, r2's width and height serve as the semi-axes.
            double x = r2.getWidth() * MathHelper.cos(angle);
            double y = r2.getHeight() * MathHelper.sin(angle);
            PointD p = new PointD(x + r2.getCenter().getCoordX(), y + r2.getCenter().getCoordY());
            if (LayoutGeometryHelper.isPointInEllipse(r1.getBounds(), p.copy()))
                return true;
            PointD ip = new PointD();
            PointD[] ipRef = {ip};
            double dist = LayoutGeometryHelper.computeEllipseIntersection(new SizeD(r1.getWidth(), r1.getHeight()),
                    new PointD(p.getCoordX() - r1.getCenter().getCoordX(), p.getCoordY() - r1.getCenter().getCoordY()), ipRef);
            ipRef[0].copyTo(ip);
            if (dist < minDist) minDist = dist;
        }
        return minDist < distance;
    }

    /**
     * A negative spacing reports a collision whenever the rectangle from Rectangle2.union of r1
     * inflated by that spacing and r2 has a non-zero width and height.
     */
    private static boolean checkProximity(Rectangle2 r1, Rectangle2 r2, double dist)
    {
        // rectangles small compared to the distance use the ellipse-based check
        if (MathHelper.max(MathHelper.max(r1.getWidth(), r1.getHeight()), MathHelper.max(r2.getWidth(), r2.getHeight())) / 2 < dist)
            return isWithinDistance(r1.getBounds(), r2.getBounds(), dist);
        // With a spacing of exactly 0, only a true overlap counts as a collision.
        if (dist >= 0)
        {
            if (overlaps(r1, r2))
                return true;
            else if (dist > 0)
            {
                if (minDistance(r1.getBounds(), r2.getBounds()) <= dist)
                    return true;
            }
        }
        else
        {
            Rectangle2 bnds = Rectangle2.union(r1.inflate(dist), r2).getBounds();
            if (bnds.getWidth() != 0 && bnds.getHeight() != 0)
                return true;
        }
        return false;
    }

    /**
     * Touching edges do not count: for x ranges 0..10 and 10..20 the overlap width is 0.
     */
    private static boolean overlaps(Rectangle2 r1, Rectangle2 r2)
    {
        double w = MathHelper.min(r1.getX() + r1.getWidth(), r2.getX() + r2.getWidth()) - MathHelper.max(r1.getX(), r2.getX());
        double h = MathHelper.min(r1.getY() + r1.getHeight(), r2.getY() + r2.getHeight()) - MathHelper.max(r1.getY(), r2.getY());
        return w > 0 && h > 0;
    }

    /**
     * Negative when the circles overlap.
     */
    private static double clearanceBetween(PointD addr1, double radius1, PointD addr2, double radius2)
    {
        double dist = LayoutGeometryHelper.distance(addr1.copy(), addr2.copy());
        return dist - (radius1 + radius2);
    }

    /**
     * Zero-sized connector sources fall back to a fixed diameter so that they still take up space
     * on the arc.
     */
    private static SizeD getNodeSize(LayoutNode nd)
    {
        double defaultDiameter = LayoutGeometryHelper.fromAngleUnits(100);
        double width = nd.getBounds().getWidth() == 0.0 && TypeConverter.isInstanceOf(nd.getSourceShape(), ConnectorShape.class)
                ? defaultDiameter
                : nd.getBounds().getWidth();
        double height = nd.getBounds().getHeight() == 0.0 && TypeConverter.isInstanceOf(nd.getSourceShape(), ConnectorShape.class)
                ? defaultDiameter
                : nd.getBounds().getHeight();
        return new SizeD(width, height);
    }

    /**
     * Takes the minimum of every corner-to-corner distance and of the perpendicular distance from
     * each rc2 corner to rc1's edges.
     */
    private static double minDistance(Rectangle2 rc1, Rectangle2 rc2)
    {
        double min = Double.MAX_VALUE;
        Rectangle2 tmp = new Rectangle2();

        PointD[] rc1Pnts = rc1.getCorners();
        PointD[] rc2Pnts = rc2.getCorners();

        // shortest corner-to-corner distance
        for (PointD p1_ : rc1Pnts)
        {
            for (PointD p2_ : rc2Pnts)
            {
                Rectangle2 pline = new Rectangle2(p1_.copy(), p2_.copy());
                if (min > pline.getLength())
                {
                    min = pline.getLength();
                    pline.copyTo(tmp);
                }
            }
        }

        // distances from the corners of the second rectangle to the edges of the first
        for (PointD p2_ : rc2Pnts)
        {
            double d = minDistanceToPolygon(rc2.getBounds(), p2_.copy(), rc1Pnts);
            if (d < min)
                min = d;
        }
        return min;
    }

    /**
     * Returns Double.MAX_VALUE when no perpendicular from p1 crosses an edge of poly.
     */
    private static double minDistanceToPolygon(Rectangle2 rc, PointD p1, PointD[] poly)
    {
        List<Offset> perpendiculars = rc.getOffsets(p1.getCoordX(), p1.getCoordY());
        PointD[] perpPoint = new PointD[perpendiculars.size()];
        for (int i = 0; i < perpendiculars.size(); i++)
            perpPoint[i] = new PointD(p1.getCoordX() + perpendiculars.get_Item(i).getDx(), p1.getCoordY() + perpendiculars.get_Item(i).getDy());

        double dist;
        boolean res;
        double min = Double.MAX_VALUE;
        PointD prevPoint = poly[0].copy();

        // Runs one step past the end so that the closing edge from the last corner back to the
        // first is tested too.
        for (int i = 1; i <= poly.length; i++)
        {
            PointD curPoint = i < poly.length ? poly[i] : poly[0].copy();

            for (PointD p2 : perpPoint)
            {
                PointD intersection = new PointD();
                PointD[] intersectionRef = {intersection};
                // Only a result of 1 counts as a crossing.
                res = LayoutGeometryHelper.intersectSegments(curPoint.copy(), prevPoint.copy(), p1.copy(), p2.copy(), intersectionRef) == 1;
                intersectionRef[0].copyTo(intersection);
                if (res)
                {
                    dist = LayoutGeometryHelper.distance(p1.copy(), intersection.copy());
                    if (dist < min)
                        min = dist;
                }
            }
            curPoint.copyTo(prevPoint);
        }
        return min;
    }

    /**
     * Gives the factor, at most 1, by which bounds must shrink to fit the frame.
     */
    private static double computeScale(Rectangle2 bounds, double frameWidth, double frameHeight)
    {
        double widthScale = MathHelper.min(1, frameWidth / bounds.getWidth());
        double heightScale = MathHelper.min(1, frameHeight / bounds.getHeight());
        return MathHelper.min(widthScale, heightScale);
    }


    private static double toRadians(double a)
    {
        return normalizeAngle(a, false) * (Math.PI / 180.0);
    }

    /**
     * With preserveOvercount, values of 360 or more are kept and only negatives are lifted. For
     * example, 450 stays 450, whereas without it 450 becomes 90 and -450 becomes 270.
     */
    private static double normalizeAngle(double angle, boolean preserveOvercount)
    {
        if (!preserveOvercount)
            angle = angle % 360.0;
        if (angle < 0)
            angle += 360;
        return angle;
    }

    /**
     * A NaN angle, which marks the address node, maps to the origin.
     */
    private static Point2D2 fromAngle(double angle)
    {
        if (DoubleHelper.isNaN(angle))
            return new Point2D2();
        double rad = toRadians(angle);
        return new Point2D2(MathHelper.cos(rad), MathHelper.sin(rad));
    }


    /**
     * Assumes the layout options were created as ConnectorLayoutOptions.
     */
    private ConnectorLayoutOptions getOptions() {
        return (ConnectorLayoutOptions) getLayoutOptions();
    }
}
