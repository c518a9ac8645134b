package com.aspose.slides;

import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;

/**
 * A shape that groups other shapes. The group holds its child shapes in z-order and places them
 * through its transform, as a DrawingML group (grpSpPr/xfrm) does: the group frame (off, ext,
 * rot, flips) lies in the parent's space, and the child space (chOff, chExt) is the rectangle of
 * child coordinates that is mapped onto that frame. The root group of a slide sits directly on
 * the slide; its children are the slide's shapes.
 */
public class GroupShape extends Shape implements IGroupShape
{
	/**
	 * The child shapes, in z-order.
	 */
	final ShapeCollection shapeCollection;

	/**
	 * The extension parts kept from loading, and the shape that hosts this group when the group
	 * is the drawing of another shape rather than a member of a collection.
	 */
	private final ShapeHyperlinkHolder parentEntry = new ShapeHyperlinkHolder();

	/**
	 * A group held by the given component: a slide (the root group) or a shape collection. Adding
	 * the group to the collection is left to the caller.
	 */
	GroupShape(ParentComponent parent)
	{
		super(parent);
		m_transform2d = new GroupTransform();
		// An empty frame at the origin, unrotated and unflipped: children added before the group
		// is fitted to them keep their slide coordinates (Shape.frameToTransform reads this frame).
		m_transform2d.setAll(0, 0, 0, 0, 0F, (byte) 0, (byte) 0);
		effectFormat = new EffectFormat(this);
		threeDFormat = new ThreeDFormat(this);
		setShapeLock(new GroupShapeLock());
		shapeCollection = new ShapeCollection(this);
		setRenderer(new GroupShapeRenderer(this));
	}

	public IShapeCollection getShapes()
	{
		return shapeCollection;
	}

	public IGroupShapeLock getGroupShapeLock()
	{
		return (IGroupShapeLock) getShapeLock();
	}

	/**
	 * The group's own data: kept extension parts and the hosting shape, null for an ordinary
	 * group.
	 */
	ShapeHyperlinkHolder getParentEntry()
	{
		return parentEntry;
	}

	/**
	 * The group transform: the frame in the parent's space together with the child space and the
	 * scale between them.
	 */
	GroupTransform getTransformBounds()
	{
		return (GroupTransform) m_transform2d;
	}

	/**
	 * The matrix that maps child coordinates into the parent's space: the child-space center goes
	 * to the group center, scaled by ext/chExt (1 where the two sizes match or one is 0), flipped
	 * and then rotated about that center; this is the inverse of what Shape.frameToTransform
	 * does. A group without a frame leaves coordinates as they are. The matrix is the same for
	 * every point; the point and the center of the previous level that callers pass do not
	 * change it.
	 */
	AffineMatrix getMatrixFor(Point2 point, Point2 center)
	{
		GroupTransform t = getTransformBounds();
		AffineMatrix matrix = new AffineMatrix();
		double x = t.getX(), y = t.getY(), w = t.getWidth(), h = t.getHeight();
		if (Double.isNaN(x) || Double.isNaN(y) || Double.isNaN(w) || Double.isNaN(h))
		{
			return matrix;
		}

		matrix.translate((float) -t.getCenterX2(), (float) -t.getCenterY3(), AffineMatrix.APPEND);
		matrix.scale((float) t.getScaleX(), (float) t.getScaleY(), AffineMatrix.APPEND);
		if (t.getFlipH() == 1)
		{
			matrix.scale(-1F, 1F, AffineMatrix.APPEND);
		}
		if (t.getFlipV() == 1)
		{
			matrix.scale(1F, -1F, AffineMatrix.APPEND);
		}
		float rotation = t.getRotation();
		if (!Float.isNaN(rotation) && rotation != 0F)
		{
			matrix.rotate(rotation, AffineMatrix.APPEND);
		}
		matrix.translate((float) (x + w / 2), (float) (y + h / 2), AffineMatrix.APPEND);
		return matrix;
	}

	/**
	 * Refits the group to its children after one of them changed: the child space becomes the
	 * box around the children, and the frame is moved and sized so that, with the same scale,
	 * rotation and flips, every child stays where it was on the slide. A group that has no frame
	 * yet takes the children's box as both its frame and its child space. An empty group is left
	 * as it is.
	 */
	void applyGroupTransform()
	{
		int count = shapeCollection.size();
		if (count == 0)
		{
			return;
		}

		double left = Double.POSITIVE_INFINITY, top = Double.POSITIVE_INFINITY;
		double right = Double.NEGATIVE_INFINITY, bottom = Double.NEGATIVE_INFINITY;
		for (int i = 0; i < count; i++)
		{
			Bounds box = ((Shape) shapeCollection.get_Item(i)).getBoundingBox();
			left = Math.min(left, box.getX());
			top = Math.min(top, box.getY());
			right = Math.max(right, box.getX() + box.getWidth());
			bottom = Math.max(bottom, box.getY() + box.getHeight());
		}
		double childWidth = right - left;
		double childHeight = bottom - top;

		GroupTransform t = getTransformBounds();
		if (Double.isNaN(t.getX()) || Double.isNaN(t.getY()) || Double.isNaN(t.getWidth()) || Double.isNaN(t.getHeight()))
		{
			t.setBounds(left, top, childWidth, childHeight);
		}
		else
		{
			// The new child center is mapped with the current matrix, before anything changes.
			Point2[] center = { new Point2((float) (left + childWidth / 2), (float) (top + childHeight / 2)) };
			getMatrixFor(center[0].copy(), center[0].copy()).transformPoints(center);
			double width = childWidth * t.getScaleX();
			double height = childHeight * t.getScaleY();
			t.setBounds(center[0].getX() - width / 2, center[0].getY() - height / 2, width, height);
		}
		t.setBounds2(left, top, childWidth, childHeight);
		incrementRevision();
	}

	/**
	 * Draws the children in z-order; a hidden group draws nothing.
	 */
	@Override
	void renderTo(ShapeComponent renderer, ShapeRenderContext renderContext)
	{
		if (getHidden())
		{
			return;
		}
		for (int i = 0; i < shapeCollection.size(); i++)
		{
			((Shape) shapeCollection.get_Item(i)).renderTo(renderer, renderContext);
		}
	}

	/**
	 * The top-left corner of the group frame in the parent's space, in points.
	 */
	PointD getPosition()
	{
		return new PointD(getTransformBounds().getX(), getTransformBounds().getY());
	}

	/**
	 * The size of the group frame (ext), in points.
	 */
	PointD getSize()
	{
		return new PointD(getTransformBounds().getWidth(), getTransformBounds().getHeight());
	}

	/**
	 * The top-left corner of the child space (chOff).
	 */
	PointD getChildOffset()
	{
		return new PointD(getTransformBounds().getOffsetX(), getTransformBounds().getOffsetY());
	}

	/**
	 * The size of the child space (chExt).
	 */
	PointD getChildExtent()
	{
		return new PointD(getTransformBounds().getWidth3(), getTransformBounds().getHeight2());
	}

	/**
	 * Moves the group frame; its size stays.
	 */
	void setOffset(PointD offset)
	{
		GroupTransform t = getTransformBounds();
		t.setBounds(offset.x, offset.y, t.getWidth(), t.getHeight());
		incrementRevision();
	}

	/**
	 * Sizes the group frame (x is the width, y the height); its position stays.
	 */
	void setGroupSize(PointD size)
	{
		GroupTransform t = getTransformBounds();
		t.setBounds(t.getX(), t.getY(), size.x, size.y);
		incrementRevision();
	}

	/**
	 * Moves the child space; its size stays.
	 */
	void setChildOffset(PointD offset)
	{
		GroupTransform t = getTransformBounds();
		t.setBounds2(offset.x, offset.y, t.getWidth3(), t.getHeight2());
		incrementRevision();
	}

	/**
	 * Sets the frame as a file record gives it: position and size on the parent, rotation and
	 * flips, and the far corner of the child space, whose near corner (the child offset) is set
	 * before. A child space without a positive size is left as it is.
	 */
	void initFrame(PointD offset, PointD extent, FlipState flip, PointD childCorner)
	{
		setTransform(offset, extent, flip);
		GroupTransform t = getTransformBounds();
		double childWidth = childCorner.x - t.getOffsetX();
		double childHeight = childCorner.y - t.getOffsetY();
		if (childWidth > 0 && childHeight > 0)
		{
			setChildExtents(new PointD(childWidth, childHeight));
		}
	}

	/**
	 * Sizes the child space (x is the width, y the height); its offset stays.
	 */
	void setChildExtents(PointD extents)
	{
		GroupTransform t = getTransformBounds();
		t.setBounds2(t.getOffsetX(), t.getOffsetY(), extents.x, extents.y);
		incrementRevision();
	}
}
