/*
 * Lays out an HTML element as one or more auto-shapes holding text frames. layout starts at the
 * writer's own element with no frame. layoutParagraphs either parses the whole element into one
 * frame, or walks its children and collects inline content. That content is flushed into a new
 * frame whenever a flagged child is reached, and the walk then recurses into that child. Each new
 * frame replaces the writer's current shape, so getShape and getHeight reflect the last one made.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.dom.LayoutItem;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.html.Element;
import com.aspose.slides.internal.layout.TextLayout;
import com.aspose.slides.internal.render.QueuedItem;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class TextFrameWriter extends AutoShapeLayout
{
	private final List<QueuedItem> queuedShapes = new List<QueuedItem>();

	public TextFrameWriter(LayoutContext context, Element element)
	{
		super(context, element);
	}

	@Override
	public void layout()
	{
		// With no frame passed in, each group of paragraphs ends up creating its own shape.
		layoutText(null);
	}

	final void enqueueItem(QueuedItem item)
	{
		(this.queuedShapes).addItem(item);
	}

	final void layoutText(TextFrame frame)
	{
		layoutParagraphs(frame, getElement());
	}

	private void layoutParagraphs(TextFrame frame, Element element)
	{
		int flags = getLayoutFlags(element);
		TextFrame textFrame = frame;
		float offset = 0.0F;
		// Without flag bits 4 and 8 the whole element goes into one text frame; otherwise children are laid out one by one.
		if ((flags & 12) == 0)
		{
			if (textFrame == null)
			{
				// The frame is created only when none was passed in, placed at the measured point
				// with zero offset.
				textFrame = createTextFrame(getMetrics().getLayoutEngine().layoutOf(element), 0);
			}
			HtmlTextParser2 parser = new HtmlTextParser2((ParagraphCollection)textFrame.getParagraphs(), getMetrics().getResourceResolver(), getMetrics().getBaseUri());
			parser.processElement(element);
			// Center elements get alignment 1 on every paragraph and heading elements get every
			// portion bold. Because the checks are else-if, the center rule wins when both match.
			if (HtmlElementChecks.isCenterElement(element))
			{
				Iterator<IParagraph> iterator = textFrame.getParagraphs().iterator();
				try
				{
					while (iterator.hasNext())
					{
						IParagraph paragraph = iterator.next();
						paragraph.getParagraphFormat().setAlignment(1);
					}
				}
				finally
				{
					if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
					{
						((IDisposable)iterator).dispose();
					}
				}
			}
			else if (HtmlElementChecks.isHeadingElement(element))
			{
				Iterator<IParagraph> iterator = textFrame.getParagraphs().iterator();
				try
				{
					while (iterator.hasNext())
					{
						IParagraph paragraph = iterator.next();
						Iterator<IPortion> iteratorPortion = paragraph.getPortions().iterator();
						try
						{
							while (iteratorPortion.hasNext())
							{
								IPortion portion = iteratorPortion.next();
								portion.getPortionFormat().setFontBold((byte)1);
							}
						}
						finally
						{
							if (ValueConverter.isDisposableIterator(iteratorPortion, IDisposable.class))
							{
								((IDisposable)iteratorPortion).dispose();
							}
						}
					}
				}
				finally
				{
					if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
					{
						((IDisposable)iterator).dispose();
					}
				}
			}
		}
		else
		{
			// Gathers consecutive inline content so it shares one frame. Non-element nodes are
			// always kept; element children are kept only when unflagged and of display type one
			// or two. Other unflagged elements are dropped.
			List<LayoutItem> paragraphItems = new List<LayoutItem>();
			Iterator<LayoutItem> iterator = element.getChildNodes().iterator();
			try
			{
				while (iterator.hasNext())
				{
					LayoutItem item = iterator.next();
					if (ValueConverter.isInstanceOf(item, Element.class))
					{
						Element itemElement = (Element)item;
						if ((getLayoutFlags(itemElement) & 12) == 0)
						{
							if (HtmlElementChecks.isDisplayTypeOneOrTwo(itemElement))
							{
								paragraphItems.addItem(item);
							}
						}
						else
						{
							// Pending items are written before the flagged child so document order
							// is kept. The caller's frame is passed on, so when it is null this
							// flush and the recursion each create their own shapes.
							flushParagraphs(frame, offset, element, paragraphItems);
							// The child is skipped for display type six, or when the parent
							// element is a media element. The offset below is updated either way.
							if (!HtmlElementChecks.isDisplayTypeSix(itemElement) && !HtmlElementChecks.isMediaElement(element))
							{
								layoutParagraphs(frame, itemElement);
							}
							
							// The distance from the parent's top to the child's bottom is scaled by
							// 0.75, which converts pixels to points; for example, a 40 px distance
							// gives a 30 pt offset for the next frame.
							offset = (getMetrics().getLayoutEngine().layoutOf(itemElement).getBox().getBottom() - getMetrics().getLayoutEngine().layoutOf(element).getBox().getTop()) * 0.75F;
						}
					}
					else
					{
						paragraphItems.addItem(item);
					}
				}
			}
			finally
			{
				if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
				{
					((IDisposable)iterator).dispose();
				}
			}
			// Writes whatever follows the last flagged child at the offset that child left. With
			// no flagged children this is the only flush, and it uses offset 0.
			flushParagraphs(frame, offset, element, paragraphItems);
		}
	}

	private void flushParagraphs(TextFrame frame, float offset, Element element, IGenericList<LayoutItem> paragraphItems)
	{
		// Returning on an empty list avoids adding an empty shape, for example between two
		// adjacent flagged children.
		if (paragraphItems.size() == 0)
		{
			return;
		}
		// Reassigning the parameter does not reach the caller, so with a null frame every
		// non-empty flush adds a new shape.
		if (frame == null)
		{
			frame = createTextFrame(getMetrics().getLayoutEngine().layoutOf(element), offset);
		}
		HtmlTextParser2 parser = new HtmlTextParser2((ParagraphCollection)frame.getParagraphs(), getMetrics().getResourceResolver(), getMetrics().getBaseUri());
		parser.processElements(element, paragraphItems);
		// Clearing lets the caller reuse the same list for the next run of items without parsing
		// them twice.
		paragraphItems.clear();
	}

	private TextFrame createTextFrame(TextLayout textSet, float offset)
	{
		RectangleF rc = textSet.getBox().getBounds();
		// Width comes from the element's layout box and height starts at 0. The position is the
		// measured point, moved down by offset.
		setShape((AutoShape)getMetrics().getShapes().addAutoShape(5, getMeasure().getX(), getMeasure().getY() + offset, rc.getWidth(), 0.0F));
		getShape().getShapeStyle().setFillStyleIndex((short)0);
		getShape().getShapeStyle().setLineStyleIndex(0);
		getShape().getShapeStyle().setFontCollectionIndex((byte)0);
		getShape().getShapeStyle().getFontColor().setSchemeColor(1);
		getShape().addTextFrame("");
		TextFrame textFrame = (TextFrame)getShape().getTextFrame();
		textFrame.getTextFrameFormat().setAutofitType((byte)2);
		textFrame.getTextFrameFormat().setAnchoringType((byte)0);
		((TextFrameFormat)textFrame.getTextFrameFormat()).setMargins(RectangleD.EMPTY.copy());
		// The text frame is made with empty text and then emptied, so the parser fills a
		// collection with no paragraphs in it.
		textFrame.getParagraphs().clear();
		return textFrame;
	}

	private int getLayoutFlags(Element element)
	{
		Integer[] tempOut_flags = new Integer[] { 0 };
		// tryGetValue writes through a one-element array. An element with no entry in the map gets
		// flags 0, so it takes the single-frame path.
		int flags = getMetrics().getFlagMap().tryGetValue(element, tempOut_flags) ? tempOut_flags[0].intValue() : 0;
		tempOut_flags[0].intValue();
		return flags;
	}
}
