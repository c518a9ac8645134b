/*
 * Computes a paragraph's rectangle from its text frame's layout engine. A frame whose immediate
 * parent is a table cell is laid out to the cell's inner width, and the paragraph corner is offset
 * by the frame's effective left and top margins. Any other frame has its shape bounds computed and
 * a shape source built from them. The paragraph position is then shifted by the source's scaled
 * offset and mirrored on any axis whose scale is negative.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.conversion.ValueConverter;

class ParagraphBoundsProvider implements IBoundsProvider
{
	public ParagraphBoundsProvider(Paragraph paragraph)
	{
		// The paragraph is required because every bounds call reaches the text frame through it.
		if (paragraph == null)
			throw new ArgumentNullException("paragraph");

		this.paragraph = paragraph;
	}

	public final Paragraph paragraph;

	@Override
	public final RectangleF getBounds()
	{
		TextFrame frame = paragraph.getParentCollection().getTextFrame();
		LayoutEngine layoutEngine = frame.layout;
		if (ValueConverter.isInstanceOf(ValueConverter.asType(frame, ParentComponent.class).getParent_Immediate(), Cell.class))
		{
			Cell cell = ValueConverter.asType(ValueConverter.asType(frame, ParentComponent.class).getParent_Immediate(), Cell.class);
			// Height 0 is passed, so only the width limits the layout. For example, cell width 100
			// with margins 5 and 5 lays out to width 90.
			layoutEngine.updateLayout(new FloatPoint((float)(cell.getWidth() - cell.getMarginLeft() - cell.getMarginRight()), 0), null);
			RectangleF2 bounds = layoutEngine.getParagraphLayout(paragraph);
			ITextFrameFormatEffectiveData frameEffective = frame.getTextFrameFormat().getEffective();
			float shapeLeft = (float)frameEffective.getMarginLeft();
			float shapeTop = (float)frameEffective.getMarginTop();
			return new RectangleF(bounds.corner1.x + shapeLeft, bounds.corner1.y + shapeTop, 
				bounds.corner2.x, bounds.corner2.y);
		}
		else
		{
			
			ShapeBounds2 shapeBounds = new ShapeBounds2();
			RectangleF rect = new RectangleF();
			ShapeBounds2[] shapeBounds_ref = new ShapeBounds2[1];
			shapeBounds_ref[0] = shapeBounds;
			RectangleF[] rect_ref = new RectangleF[1];
			rect_ref[0] = rect;
			ShapeRefresher.computeBounds(layoutEngine, shapeBounds_ref, rect_ref, null);
			shapeBounds_ref[0].copyFrom(shapeBounds);
			rect_ref[0].copyTo(rect);
			TextFrameFormat frameFormat = frame.textFrameFormat;
			com.aspose.slides.RectangleF shapeSpecs = frame.getRectangle().copy();
			ShapeSource source = ShapeRefresher.createShapeSource(shapeBounds.toTransform(), rect, 
				shapeSpecs.copy(), frameFormat.getTextVerticalType(), java.lang.Math.round(frameFormat.getRotationAngle()), 
				frameFormat.getWrapText(), frameFormat.getAutofitType());
			FloatPoint offset = new FloatPoint((float)shapeBounds.getX(), (float)shapeBounds.getY());
			offset.x *= -1f;
			offset.y *= -1f;

			// The offset is the source position less the shape position, scaled. For example,
			// source X 10, shape X 4 and scale 2 give an offset of 12.
			offset.x = source.getScaleX() * (source.getX() + offset.x);
			offset.y = source.getScaleY() * (source.getY() + offset.y);
			RectangleF2 paraBounds = layoutEngine.getParagraphLayout(paragraph);
			FloatPoint position = paraBounds.corner1.copy();
			FloatPoint.add(position, offset).copyTo(position);

			// A negative scale mirrors the axis, so the far edge becomes the position. For
			// example, position 12 with corner2 x 30 gives -42.
			if (source.getScaleX() < 0)
				position.x = -position.x - paraBounds.corner2.x;
			if (source.getScaleY() < 0)
				position.y = -position.y - paraBounds.corner2.y;
			return new RectangleF(position.x, position.y, paraBounds.corner2.x, paraBounds.corner2.y);
		}
	}
}
