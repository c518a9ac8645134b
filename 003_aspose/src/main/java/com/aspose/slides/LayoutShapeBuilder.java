/*
 * Builds a new layout slide for a master slide and fills it with placeholder auto shapes that
 * mirror the master's placeholders. getLayoutSlide must create the layout before addShape, because
 * addShape adds shapes to that layout's root group. Geometry, text style and anchor set through
 * the setPending methods are applied once, to the next shape addShape creates, and are then
 * cleared. applyPlaceholderFormat copies text formatting from the master placeholder matched by
 * the most recent addShape.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Numbers;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.internal.conversion.ValueConverter;

import java.util.Iterator;

class LayoutShapeBuilder
{
	/// Master slide the layout belongs to
	private IMasterSlide masterSlide;
	/// New layout
	private LayoutSlide layoutSlide;
	/**
	 * Read only when the layout is first created, so setting it afterwards does not change an
	 * existing layout.
	 */
	private byte layoutType;
	/// Placeholder of the master slide matching the last added shape
	private AutoShape placeholder;
	private TextFrame placeholderTextFrame;
	/// Last created shape on new layout
	private AutoShape shape;
	/// Shape counter: used to keep shape names unique
	private long shapeCounter = 0;
	/**
	 * True only between setPendingGeometry and the next shape creation.
	 */
	private boolean hasPendingFormat = false;
	private PointD pendingPosition = new PointD();
	private PointD pendingSize = new PointD();
	private TextStyle pendingTextStyle;
	/**
	 * -1 means no anchor is pending.
	 */
	private byte pendingAnchor = -1;
	/**
	 * Slide width over 720 and height over 540; for example, a width of 960 gives a scaleX of
	 * about 1.333.
	 */
	private float scaleX = (float)1.0;
	private float scaleY = (float)1.0;
	public AutoShape lastPlaceholder;

	public final float getScaleX()
	{
		return scaleX;
	}

	public final float getScaleY()
	{
		return scaleY;
	}

	final void setLayoutType(byte layoutType)
	{
		this.layoutType = layoutType;
	}

	/// Layout master will hold the layout.
	/// Layout is created new - it's not included in master.Layouts collection.
	final LayoutSlide getLayoutSlide(String name)
	{
		// The layout is created lazily once; later calls return the same slide and ignore name.
		if (layoutSlide == null)
		{
			layoutSlide = new LayoutSlide(masterSlide, layoutType);

			(layoutSlide.getProperties()).setZoomFactor(((Presentation)masterSlide.getPresentation()).getViewProperties().getZoomFactor());
			layoutSlide.setName(name);
			(layoutSlide.getProperties()).setHasHeaderFooter(true);

			// The root group's offset, size and child extents are all reset to zero.
			GroupShape group = layoutSlide.rootGroup;

			group.getTransform().setOffset(PointD.Zero.copy());
			group.setGroupSize(PointD.Zero.copy());

			group.setChildOffset(PointD.Zero.copy());
			group.setChildExtents(PointD.Zero.copy());

			group.setAlternativeText("");
			group.setName("");
		}
		return layoutSlide;
	}

	/// Adds a new shape to the layout. When the master has no matching placeholder,
	/// placeholder types 4, 5 and 6 get no shape and null is returned.
	final AutoShape addShape(String name, byte type, byte placeholderSize, byte placeholderType)
	{
		boolean use = true;
		// Also records the master's text frame, so later applyPlaceholderFormat calls copy from
		// the matching placeholder.
		placeholder = findPlaceholder(placeholderType);
		if (placeholder != null)
		{
			placeholderTextFrame = placeholder.getTextFrameInternal();
			lastPlaceholder = placeholder;
		}
		else
		{
			placeholderTextFrame = null;
			// Types 4, 5 and 6 get a shape only when the master has a matching placeholder; other
			// types get a shape in every case.
			switch (placeholderType)
			{
				case 4:
				case 5:
				case 6:
					use = false;
					break;
			}
		}

		if (use)
		{
			// The counter is incremented before naming, so the first shape built from name "Title"
			// becomes "Title 1".
			shapeCounter += 1;
			shape = ((ShapeCollection)layoutSlide.rootGroup.getShapes()).createAutoShape();

			shape.updateCachedHash();
			if (hasPendingFormat)
			{
				shape.getTransform().setOffset(pendingPosition.copy());
				shape.setSize(pendingSize.copy());
				hasPendingFormat = false;
			}
			shape.setAlternativeText("");
			shape.setName(Strings.concat(name, " ", Numbers.toString(shapeCounter)));
			// The index passed is the counter minus one, kept to 32 bits, so the first shape gets
			// index 0.
			shape.createPlaceholder(placeholderType, type, placeholderSize, ((shapeCounter & 4294967295L) - 1) & 0xffffffffL, false);
			shape.getAutoShapeLock().setGroupingLocked(true);

			shape.addTextFrame("");
			shape.getTextFrame().getParagraphs().clear();

			// Each pending value is consumed by this shape and reset, so it never leaks into later
			// shapes.
			if (pendingTextStyle != null)
			{
				((TextStyle)shape.getTextFrame().getTextFrameFormat().getTextStyle()).mergeFrom(pendingTextStyle);
				pendingTextStyle = null;
			}
			if (pendingAnchor != -1)
			{
				shape.getTextFrame().getTextFrameFormat().setAnchoringType(pendingAnchor);
				pendingAnchor = -1;
			}

			return shape;
		}
		else
		{
			// Clears the state so that applyPlaceholderFormat does nothing until the next
			// addShape.
			shape = null;
			placeholderTextFrame = null;
			lastPlaceholder = null;
			return null;
		}
	}

	LayoutShapeBuilder(IMasterSlide masterSlide, byte layoutType)
	{
		this.masterSlide = masterSlide;
		this.layoutType = layoutType;

		computeScale();
	}

	private void computeScale()
	{
		scaleX = ((SlideSize)masterSlide.getPresentation().getSlideSize()).getInternalSize().getWidth() / 720.0f;
		scaleY = ((SlideSize)masterSlide.getPresentation().getSlideSize()).getInternalSize().getHeight() / 540.0f;
	}

	private AutoShape findPlaceholder(byte type)
	{
		Iterator iterator = masterSlide.getShapes().iterator();
		try
		{
			while (iterator.hasNext())
			{
				// Returns the first master auto shape whose placeholder type matches; shapes that
				// are not auto shapes, or that have no placeholder, are skipped.
				AutoShape autoShape = ValueConverter.castTo((IShape)iterator.next(), AutoShape.class);
				if (autoShape != null && autoShape.getPlaceholder() != null)
				{
					if (autoShape.getPlaceholder().getType() == type)
					{
						return autoShape;
					}
				}
			}
		}
		finally
		{
			// The iterator is disposed on both normal and early return.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		return null;
	}

	final void applyPlaceholderFormat(Portion text)
	{
		// Does nothing when the last addShape found no master placeholder.
		if (placeholderTextFrame == null)
		{
			return;
		}

		text.getParentParagraph().getParagraphFormat().loadFrom((ParagraphFormat)placeholderTextFrame.getParagraphs().get_Item(0).getParagraphFormat());
		// Portion format comes from the first run if there is one, otherwise from the paragraph's
		// end format if set; if neither exists, only the paragraph format is copied.
		if (placeholderTextFrame.getParagraphs().get_Item(0).getPortions().getCount() > 0)
		{
			text.getPortionFormat().copyFrom((PortionFormat)placeholderTextFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat());
		}
		else if (((Paragraph)placeholderTextFrame.getParagraphs().get_Item(0)).getEndParagraphPortionFormat() != null)
		{
			text.getPortionFormat().copyFrom(((Paragraph)placeholderTextFrame.getParagraphs().get_Item(0)).getEndParagraphPortionFormat());
		}
	}

	public final void setPendingGeometry(double x, double y, double width, double height)
	{
		pendingPosition = new PointD(x, y);
		pendingSize = new PointD(width, height);
		hasPendingFormat = true;
	}

	public final void setPendingTextStyle(TextStyle value)
	{
		pendingTextStyle = value;
	}

	public final void setPendingAnchor(byte value)
	{
		pendingAnchor = value;
	}
}
