package com.aspose.slides;

import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.convert.drawing.Bounds;

/**
 * Brings the text layout of a frame up to date before the frame is drawn or measured: the text is
 * laid out in the text box of the shape or table cell that holds the frame, and the transform
 * from text coordinates to the slide is made from the same box.
 */
final class ShapeRefresher
{
	private ShapeRefresher()
	{
	}

	/**
	 * Lays the frame's text out in its text box: the holding shape's text rectangle less the
	 * margins, or, in a table cell, the cell width less the left and right margins with no height
	 * limit.
	 */
	static void refresh(TextFrameLayout layout)
	{
		refresh(layout, new ShapeFrame[1], new RectangleF[1], null);
	}

	/**
	 * Lays the frame's text out in its text box (see refresh(TextFrameLayout)) for the given render
	 * context (may be null).
	 */
	static void refresh(TextFrameLayout layout, SlideRenderContext context)
	{
		refresh(layout, new ShapeFrame[1], new RectangleF[1], context);
	}

	/**
	 * Lays the frame's text out in its text box (see refresh(TextFrameLayout)) and hands back the
	 * holding shape's absolute frame (null for a frame not on a shape) and the text rectangle the
	 * margins are taken from, in slide coordinates.
	 */
	static void refresh(TextFrameLayout layout, ShapeFrame[] frame, RectangleF[] bounds, SlideRenderContext context)
	{
		TextFrame textFrame = layout.getTextFrame();
		ParentComponent parent = textFrame.getParent_Immediate();
		if (parent instanceof Cell)
		{
			Cell cell = (Cell) parent;
			frame[0] = null;
			bounds[0] = new RectangleF(0, 0, (float) cell.getWidth(), (float) cell.getHeight());
			applyTextBounds(layout, (float) (cell.getWidth() - cell.getMarginLeft() - cell.getMarginRight()), 0, context);
			return;
		}
		Shape shape = parent instanceof Shape ? (Shape) parent : null;
		if (shape == null)
		{
			frame[0] = null;
			bounds[0] = new RectangleF();
			applyTextBounds(layout, 0, 0, context);
			return;
		}
		ShapeFrame shapeFrame = shape.getAbsoluteFrame();
		float[] marginLeft = {0}, marginTop = {0}, marginRight = {0}, marginBottom = {0};
		TextFrame[][] inherited = {null};
		Bounds rect = textFrame.calculateTextRect(shapeFrame, shape.findMatchingShapes(), marginLeft, marginTop,
				marginRight, marginBottom, inherited);
		frame[0] = shapeFrame;
		bounds[0] = new RectangleF(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
		applyTextBounds(layout, rect.getWidth() - marginLeft[0] - marginRight[0],
				rect.getHeight() - marginTop[0] - marginBottom[0], context);
	}

	/**
	 * Lays the frame's text out in its text box (see refresh(TextFrameLayout)) and puts the holding
	 * shape's absolute frame into bounds[0] (which is changed in place; a frame on no shape gets
	 * zero bounds at the origin, unflipped and unturned) and the text rectangle, in slide
	 * coordinates, into textRect[0].
	 */
	static void computeBounds(LayoutEngine layout, ShapeBounds2[] bounds, RectangleF[] textRect, SlideRenderContext context)
	{
		ShapeFrame[] frame = new ShapeFrame[1];
		refresh(layout.getTextFrame().layout, frame, textRect, context);
		ShapeFrame f = frame[0];
		if (f == null)
			bounds[0].setAll(0, 0, 0, 0, 0, (byte) 0, (byte) 0);
		else
			bounds[0].setAll(f.getX(), f.getY(), f.getWidth(), f.getHeight(), f.getRotation(), f.getFlipH(), f.getFlipV());
	}

	/**
	 * Lays the frame's text out in a box of the given width and height (the text rectangle less
	 * its margins).
	 */
	static void applyTextBounds(TextFrameLayout layout, float width, float height, SlideRenderContext context)
	{
		layout.updateLayout(new FloatPoint(width, height), context);
	}

	/**
	 * The height the laid-out text takes (the second side of LayoutEngine.getTextSize: the line
	 * height for horizontal text, the wrap or line width for vertical text).
	 */
	static float getTextHeight(LayoutEngine layout)
	{
		return layout.getTextSize().y;
	}

	/**
	 * The transform from the coordinates of the laid-out text to the slide: the holding shape's
	 * text rectangle less its margins, flipped and turned with the shape (see
	 * TextFrame.getRenderTransform). The text is laid out for the context first, so the frame is
	 * drawn as it stands now.
	 */
	static ShapeSource createShapeSource(TextFrameLayout layout, SlideRenderContext context)
	{
		refresh(layout, context);
		float[] m = layout.getTextFrame().getRenderTransform(null).getElements();
		return new ShapeSource(m[0], m[1], m[2], m[3], m[4], m[5]);
	}

	/**
	 * The transform from text coordinates to the slide for a frame and its text rectangle (in
	 * slide coordinates) less the given insets, as TextFrame.getTextTransform makes it, with the
	 * given vertical type and text rotation. The wrap and auto-size settings do not move the box:
	 * the text starts at the inset corner of the rectangle either way.
	 */
	static ShapeSource createShapeSource(ShapeFrame frame, RectangleF textRect, com.aspose.slides.RectangleF insets,
			byte verticalType, int rotation, byte wrapText, byte autoSize)
	{
		float[] m = TextFrame.getTextTransform(frame, new Bounds(textRect.getX(), textRect.getY(), textRect.getWidth(),
				textRect.getHeight()), insets.left, insets.top, insets.right, insets.bottom, verticalType, rotation).getElements();
		return new ShapeSource(m[0], m[1], m[2], m[3], m[4], m[5]);
	}

	/**
	 * Lays the frame's text out in its text box for the render context (see
	 * refresh(TextFrameLayout)) and tells whether the holding shape keeps its frame. An auto shape
	 * that grows to fit its text and whose text, laid out in this context, needs another size
	 * does not: frame[0] then gets the shape's frame resized to fit the text and its margins
	 * (AutoShape.fitTextSize), at the same position, flips and rotation, and the result is false.
	 */
	static boolean prepareFrames(TextFrameLayout layout, ShapeFrame[] frame, SlideRenderContext context)
	{
		refresh(layout, frame, new RectangleF[1], context);
		TextFrame textFrame = layout.getTextFrame();
		ParentComponent parent = textFrame.getParent_Immediate();
		if (frame[0] == null || !textFrame.isAutoSize() || !(parent instanceof AutoShape))
			return true;
		AutoShape shape = (AutoShape) parent;
		com.aspose.slides.RectangleF insets = textFrame.getEffectiveInsets(shape);
		FloatPoint textSize = layout.getTextSize();
		com.aspose.slides.internal.imaging3.ShapeContext size = shape.fitTextSize(
				new com.aspose.slides.internal.imaging3.ShapeContext(textSize.x + insets.left + insets.right,
						textSize.y + insets.top + insets.bottom));
		ShapeFrame own = (ShapeFrame) shape.getFrame();
		if (size.getWidth() == own.getWidth() && size.getHeight() == own.getHeight())
			return true;
		frame[0] = new ShapeFrame(own.getX(), own.getY(), size.getWidth(), size.getHeight(), own.getFlipH(),
				own.getFlipV(), own.getRotation());
		return false;
	}

	/**
	 * Whether the line layout can draw the frame's text: not when a paragraph holds math, which it
	 * does not draw (the shape renderer then draws a picture in the text's place).
	 */
	static boolean canRender(TextFrame frame)
	{
		return !frame.hasMathContent();
	}

	/**
	 * The bounds of the laid-out text in text coordinates: from the layout offset (the left of the
	 * leftmost line, the top of the text) over the layout size (widest line, used height).
	 */
	static RectangleF[] getBounds(TextFrameLayout layout)
	{
		FloatPoint offset = layout.getOffset();
		FloatPoint size = layout.getLayoutSize();
		return new RectangleF[] { new RectangleF(offset.x, offset.y, size.x, size.y) };
	}
}
