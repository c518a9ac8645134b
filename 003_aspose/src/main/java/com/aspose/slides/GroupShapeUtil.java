/*
 * Moves a group shape's 2D transform between the model and the document's transform element.
 * readGroupTransform applies the element's frame to the group and copies its offset and child
 * offset. writeGroupFrame writes nothing when the frame holds no explicit data. Otherwise it gets
 * a new element from the delegate and fills in offset, extents, rotation and flips, and adds child
 * offset and child extents only when they are nonzero.
 */
package com.aspose.slides;

class GroupShapeUtil {
    public static void readGroupTransform(GroupShape groupShape, com.aspose.slides.internal.odf.GroupShapeBase groupShapeBase) {
        com.aspose.slides.internal.odf.Transform2D xfrm = groupShapeBase.getShapeProperties().getTransform();

        // A group without a transform element keeps its current frame, offset and child offset
        // untouched.
        if (xfrm == null) return;

        ShapeFrameHelper.applyTransform(groupShape, xfrm);

        // Zero is used for any offset the element omits; for example, an element with only an
        // offset of (10, 20) gives offset (10, 20) and child offset (0, 0).
        float offX = 0.0F;
        float offY = 0.0F;
        float chOffX = 0.0F;
        float chOffY = 0.0F;

        if (xfrm.getOffset() != null) {
            offX = (float) xfrm.getOffset().getX();
            offY = (float) xfrm.getOffset().getY();
        }

        if (xfrm.getChildOffset() != null) {
            chOffX = (float) xfrm.getChildOffset().getX();
            chOffY = (float) xfrm.getChildOffset().getY();
        }

        groupShape.setOffset(new PointD(offX, offY));
        groupShape.setChildOffset(new PointD(chOffX, chOffY));
    }

    public static void writeGroupFrame(GroupShape shape, com.aspose.slides.internal.delegates.Func<com.aspose.slides.internal.odf.Transform2D> createTransformDelegate) {

        ShapeBounds2 frame = shape.getTransform();

        PointD ch = shape.getChildOffset();
        PointD chExt = shape.getChildExtent();
        PointD off = frame.getOffset();
        PointD ext = shape.getSize();

        float rot = frame.getRotation();

        byte fH = frame.getFlipH();
        byte fV = frame.getFlipV();

        // Nothing is written while the frame holds no explicit values.
        if (com.aspose.slides.ms.System.FloatUtil.isNaN(off.x) && com.aspose.slides.ms.System.FloatUtil.isNaN(off.y)
            && com.aspose.slides.ms.System.FloatUtil.isNaN(ext.x) && com.aspose.slides.ms.System.FloatUtil.isNaN(ext.y)
            && com.aspose.slides.ms.System.FloatChecker.isNaN(rot)
            && fH == -1 && fV == -1
            && (com.aspose.slides.ms.System.FloatUtil.isNaN(ch.x) || ch.x == 0.0)
            && (com.aspose.slides.ms.System.FloatUtil.isNaN(ch.y) || ch.y == 0.0)
            && (com.aspose.slides.ms.System.FloatUtil.isNaN(chExt.x) || chExt.x == 0.0)
            && (com.aspose.slides.ms.System.FloatUtil.isNaN(chExt.y) || chExt.y == 0.0)) {
            return;
        }

        // The delegate runs only after the empty check has passed, so a frame with nothing to
        // write creates no transform element.
        com.aspose.slides.internal.odf.Transform2D xfrm = createTransformDelegate.invoke();

        IShapeFrame frame2 = shape.getGroupedFrame();

        com.aspose.slides.internal.odf.Position2D pos = xfrm.addOffset();
        // Position and size come from the grouped frame rather than the frame used in the empty
        // check, and NaN is written as 0.
        pos.setX((com.aspose.slides.ms.System.FloatUtil.isNaN(frame2.getX())) ? 0 : (double)
                frame2.getX());
        pos.setY((com.aspose.slides.ms.System.FloatUtil.isNaN(frame2.getY())) ? 0 : (double)
                frame2.getY());

        com.aspose.slides.internal.odf.ShapeExtent sz = xfrm.addExtents();
        sz.setCx((com.aspose.slides.ms.System.FloatUtil.isNaN(frame2.getWidth()))
                ? 0 : (double) frame2.getWidth());
        sz.setCy((com.aspose.slides.ms.System.FloatUtil.isNaN(frame2.getHeight()))
                ? 0 : (double) frame2.getHeight());

        xfrm.setRotation((com.aspose.slides.ms.System.FloatChecker.isNaN(frame2.getRotation()))
                ? 0.0f : frame2.getRotation());

        // A flip is written as true only for NullableBool.True; false and undefined both become
        // false.
        xfrm.setFlipH(frame2.getFlipH() == NullableBool.True);
        xfrm.setFlipV((frame2.getFlipV() == NullableBool.True));

        // NaN passes this test because NaN != 0.0, so a NaN child coordinate still adds the
        // element and is then written as 0.
        if (ch.x != 0.0 || ch.y != 0.0) {
            pos = xfrm.addChildOffset();
            pos.setX((com.aspose.slides.ms.System.FloatUtil.isNaN(ch.x))
                                             ? 0 : ch.x);
            pos.setY((com.aspose.slides.ms.System.FloatUtil.isNaN(ch.y))
                                             ? 0 : ch.y);
        }

        if (chExt.x != 0.0 || chExt.y != 0.0) {
            sz = xfrm.addChildExtents();
            sz.setCx((com.aspose.slides.ms.System.FloatUtil.isNaN(chExt.x))
                                           ? 0 : chExt.x);
            sz.setCy((com.aspose.slides.ms.System.FloatUtil.isNaN(chExt.y))
                                           ? 0 : chExt.y);
        }
    }
}
