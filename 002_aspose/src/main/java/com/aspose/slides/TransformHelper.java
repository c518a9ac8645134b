/*
 * Moves group-shape transforms between a GroupTransform and a Transform2D document node.
 * readTransform copies the outer bounds through ShapeBoundsHelper and then loads the child offset
 * and extents into the inner coordinate space. writeTransform checks whether anything is set,
 * returning without creating a node if not. Otherwise it fills offset, extents, rotation and flips
 * from the group's grouped frame, and the child offset and extents from the GroupTransform. NaN
 * values are written as 0.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.odf.AnchorExtent;
import com.aspose.slides.odf.ContainerShapeBase;
import com.aspose.slides.odf.Position;
import com.aspose.slides.odf.Transform2D;

/**
 * Converts group transforms between GroupTransform and the document's Transform2D node.
 */
class TransformHelper {

    /**
     * Reads position, size, rotation, flipping and the child offset and extents of the node into the shape transform.
     *
     * @param shapeTransform Holds transform data of the shape.
     * @param nodeShape      Document node of the shape
     */
    public static void readTransform(GroupTransform shapeTransform, ContainerShapeBase nodeShape) {
        Transform2D newTransform = nodeShape.getShapeProperties().getTransform();
        // Without a transform node the shape transform is left exactly as it was.
        if (newTransform == null)
            return;

        ShapeBoundsHelper.loadBounds(shapeTransform, newTransform);

        // Absent child offset or extents stay 0; an inner width of 0 makes updateScale keep scale
        // 1.
        float offsetX = TypeConverter.toFloat(0, 9);
        float offsetY = TypeConverter.toFloat(0, 9);
        float scaleX = TypeConverter.toFloat(0, 9);
        float scaleY = TypeConverter.toFloat(0, 9);

        if (newTransform.getChOffset() != null) {
            offsetX = TypeConverter.toFloat(newTransform.getChOffset().getX(), 14);
            offsetY = TypeConverter.toFloat(newTransform.getChOffset().getY(), 14);
        }
        if (newTransform.getChExtents() != null) {
            scaleX = TypeConverter.toFloat(newTransform.getChExtents().getCx(), 14);
            scaleY = TypeConverter.toFloat(newTransform.getChExtents().getCy(), 14);
        }

        // Values pass through float before becoming double, so the inner space has only float
        // precision.
        shapeTransform.setBounds2(
                TypeConverter.toDouble(offsetX, 13),
                TypeConverter.toDouble(offsetY, 13),
                TypeConverter.toDouble(scaleX, 13),
                TypeConverter.toDouble(scaleY, 13));
    }

    /**
     * Writes the transform of the group shape, including child offset and extents, to a new node.
     *
     * @param groupShape group shape to be saved
     * @param frame2     factory of the transform node
     */
    public static void writeTransform(GroupShape groupShape, Transform2D.Transform2DFactory frame2) {
        GroupTransform shapeTransform = groupShape.getTransformBounds();

        double chX = shapeTransform.getOffsetX();
        double chY = shapeTransform.getOffsetY();
        double chCx = shapeTransform.getWidth3();
        double chCy = shapeTransform.getHeight2();
        double x = shapeTransform.getX();
        double y = shapeTransform.getY();
        double cx = shapeTransform.getWidth();
        double cy = shapeTransform.getHeight();
        float rotation = shapeTransform.getRotation();
        byte flipH = shapeTransform.getFlipH();
        byte flipV = shapeTransform.getFlipV();

        //No transformaions
        if (DoubleHelper.isNaN(x) && DoubleHelper.isNaN(y) &&
                DoubleHelper.isNaN(cx) && DoubleHelper.isNaN(cy) &&
                FloatUtils.isNaN(rotation)
                && flipH == -1 && flipV == -1
                && (DoubleHelper.isNaN(chX) || chX == 0.0)
                && (DoubleHelper.isNaN(chY) || chY == 0.0)
                && (DoubleHelper.isNaN(chCx) || chCx == 0.0)
                && (DoubleHelper.isNaN(chCy) || chCy == 0.0))
            return;

        // Reached when at least one value is set, where -1 is the flip value the check above
        // treats as absent. The locals x, y, cx, cy, rotation and both flips serve only that
        // check.
        Transform2D newFrame2 = frame2.create();
        // Offset, extents, rotation and flips are written from this grouped frame, not from the
        // GroupTransform bounds read above.
        IShapeFrame bounds = groupShape.getGroupedFrame();

        Position offset = newFrame2.getOffsetFactory().create();
        // A NaN coordinate is written as 0, for example an unset x gives offset x 0.
        offset.setX(TypeConverter.toDouble(DoubleHelper.isNaN(TypeConverter.toDouble(Float.valueOf(bounds.getX()), 13)) ? TypeConverter.toFloat(Integer.valueOf(0), 9) : bounds.getX(), 13));
        offset.setY(TypeConverter.toDouble(DoubleHelper.isNaN(TypeConverter.toDouble(Float.valueOf(bounds.getY()), 13)) ? TypeConverter.toFloat(Integer.valueOf(0), 9) : bounds.getY(), 13));

        AnchorExtent extent = newFrame2.getExtentsFactory().create();
        extent.setCx(TypeConverter.toDouble(DoubleHelper.isNaN(TypeConverter.toDouble(Float.valueOf(bounds.getWidth()), 13)) ? TypeConverter.toFloat(Integer.valueOf(0), 9) : bounds.getWidth(), 13));
        extent.setCy(TypeConverter.toDouble(DoubleHelper.isNaN(TypeConverter.toDouble(Float.valueOf(bounds.getHeight()), 13)) ? TypeConverter.toFloat(Integer.valueOf(0), 9) : bounds.getHeight(), 13));

        newFrame2.setRotation(FloatUtils.isNaN(bounds.getRotation()) ? TypeConverter.toFloat(Integer.valueOf(0), 9) : bounds.getRotation());

        //Set flipping
        newFrame2.setFlipH(bounds.getFlipH() == NullableBool.True);
        newFrame2.setFlipV(bounds.getFlipV() == NullableBool.True);

        //Set childOffset and childExtent
        if (chX != 0.0 || chY != 0.0) {
            Position childOffset = newFrame2.getChOffsetFactory().create();
            childOffset.setX(DoubleHelper.isNaN(chX) ? TypeConverter.toDouble(Integer.valueOf(0), 9) : chX);
            childOffset.setY(DoubleHelper.isNaN(chY) ? TypeConverter.toDouble(Integer.valueOf(0), 9) : chY);
        }

        // Extents follow the same rule: the element is created if either value is non-zero or NaN,
        // and NaN becomes 0.
        if (chCx != 0.0 || chCy != 0.0) {
            AnchorExtent childExtent = newFrame2.getChExtentsFactory().create();
            childExtent.setCx(DoubleHelper.isNaN(chCx) ? TypeConverter.toDouble(Integer.valueOf(0), 9) : chCx);
            childExtent.setCy(DoubleHelper.isNaN(chCy) ? TypeConverter.toDouble(Integer.valueOf(0), 9) : chCy);
        }
    }

}
