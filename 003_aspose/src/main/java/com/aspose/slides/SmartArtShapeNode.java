/*
 * Draws a SmartArt frame: the fill, then the SmartArt's group shape laid out to the frame, then
 * the outline, all under one transform that applies flips and rotation. layoutApplied records
 * whether applyShapeFrame has run. While it is set and isLayoutValid holds, render only copies the
 * frame onto the group shape; otherwise render calls applyShapeFrame, which clears the parts cache
 * and rebuilds the drawing. updateFrame acts only while the flag is unset.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.ms.System.FloatExtensions;

final class SmartArtShapeNode extends FrameRendererBase
{
	private boolean layoutApplied;

	public SmartArtShapeNode(SmartArt art)
	{
		super(art);
	}

	public final SmartArt getSmartArt()
	{
		return (SmartArt)super.getShape();
	}

	public final boolean getLayoutApplied()
	{
		return layoutApplied;
	}

	public final void setLayoutApplied(boolean value)
	{
		layoutApplied = value;
	}

	/** 
	 Updates the shape frame if layout is not yet applied.
	*/
	public final void updateFrame()
	{
		if (!layoutApplied)
		{
			ShapeFrame frame = getFrame();
			// A frame with any NaN coordinate or size is not applied, so layoutApplied stays false
			// and a later call can try again.
			if (FloatExtensions.isNaN(frame.getX()) || FloatExtensions.isNaN(frame.getY()) || FloatExtensions.isNaN(frame.getWidth()) || FloatExtensions.isNaN(frame.getHeight())) return;

			applyShapeFrame(frame);
		}
	}

	@Override
	void render(GraphicsRenderer renderer, SlideRenderContext renderContext, InterruptionToken token)
	{
		// Returning before beginHyperlink keeps the hyperlink group paired with the endGroup at
		// the end.
		if (getShape().getHidden()) return;
		if (getShape().getHyperlinkClick() != null) renderer.beginHyperlink(getShape().getHyperlinkClick());

		ShapeFrame frame = getFrame();
		if (!FloatExtensions.isNaN(frame.getX()) && !FloatExtensions.isNaN(frame.getY()) && !FloatExtensions.isNaN(frame.getWidth()) && !FloatExtensions.isNaN(frame.getHeight()))
		{
			// change directions of axis and move shapes to their places
			ShapeSource transform = new ShapeSource(frame.getFlipH() == NullableBool.True ? (float)-1 : (float)1, 0, 0, frame.getFlipV() == NullableBool.True ? (float)-1 : (float)1, frame.getFlipH() == NullableBool.True ? frame.getCenterX() * 2 : 0, frame.getFlipV() == NullableBool.True ? frame.getCenterY() * 2 : 0);
			if (!FloatExtensions.isNaN(frame.getRotation()))
			{
				transform.rotateAt((frame.getFlipH() == NullableBool.True) ^ (frame.getFlipV() == NullableBool.True) ? -frame.getRotation() : frame.getRotation(), new PointF(frame.getCenterX(), frame.getCenterY()), 0);
			}
			renderer.multiplyTransform(transform);

			PathData path = new PathData();

			path.addRectangle(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight());

			FillContext fc = new FillContext(frame.cloneT(), renderer.getTransformCopy(), path, getSlide(), renderContext);

			// The fill goes down before the children and the outline after them, so the border
			// sits on top; popTransform undoes multiplyTransform.
			renderer.drawPath(path, null, FillFormatCore.createFromFormat(fc, getShape().fillFormat));

			if (getLayoutApplied() && getSmartArt().isLayoutValid())
			{
				GroupShape gsh = (GroupShape) getSmartArt().getParts().getGroupShape();

				gsh.setFrame(frame);
				gsh.setChildOffset(PointD.Zero.copy());
				gsh.setChildExtents(new PointD(frame.getWidth(), frame.getHeight()));
			}
			else
			{
				applyShapeFrame(frame);
			}

			((GroupShape) getSmartArt().getParts().getGroupShape()).getShapeRenderer().render(renderer, renderContext, token);

			renderer.drawPath(path, new LineGeometry(fc, getShape().getLineFormatInternal()), null);

			renderer.popTransform();
		}

		if (getShape().getHyperlinkClick() != null) renderer.endGroup();
	}

	/** 
	 Applies the specified shape frame to the smart art object.
	 <param name="smartArtFrame">A <see cref="com.aspose.slides.ShapeFrame "/>
	 object that specifies the shape frame to apply.</param>
	*/
	final void applyShapeFrame(ShapeFrame smartArtFrame)
	{
		// Setting the flag first keeps updateFrame from applying the frame again. A zero child
		// offset with child extents equal to the frame size maps child coordinates one-to-one onto
		// the frame.
		layoutApplied = true;
		GroupShape gsh = (GroupShape) getSmartArt().getParts().getGroupShape();
		ShapeFrame frame = smartArtFrame;
		gsh.setFrame(frame);
		gsh.setChildOffset(PointD.Zero.copy());
		gsh.setChildExtents(new PointD(frame.getWidth(), frame.getHeight()));
		// A drawing that no longer matches the nodes is rebuilt through regenerate; otherwise the
		// drawing is built again from the drawing part as read (a layout made since is kept).
		if (!getSmartArt().isLayoutValid())
		{
			getSmartArt().getParts().clearCache();
			getSmartArt().regenerate();
		}
		else
		{
			getSmartArt().getParts().clearCache();
			getSmartArt().getParts().refresh();
		}
		getSmartArt().notifyUpdated();
	}
}
