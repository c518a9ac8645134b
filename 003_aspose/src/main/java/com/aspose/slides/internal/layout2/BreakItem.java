package com.aspose.slides.internal.layout2;

import com.aspose.slides.internal.layout.BoxItem;
import com.aspose.slides.internal.layout.LayoutLine;
import com.aspose.slides.internal.layout.LayoutNode;
import com.aspose.slides.internal.layout.WhileNode;

/**
 Class that changes line break to current and store it until sequence end to control
 segments addition.
*/
public class BreakItem extends BoxItem
{
	/**
	 * The item carries the segment to make current, plus neighbor links that a sequence end
	 * handler uses to join lines.
	 */
	private LayoutLine previousElement = null;
	/**
	 Gets reference to preceding element (<a ref="T:Aspose.Slides.Internal.Layout.LayoutLine" /> or <a ref="T:Aspose.Slides.Internal.Layout.WhileNode" />). Sequence end handler
	 uses this to connect line to the chain.
	*/
	public final void setPreviousElement(LayoutLine value)
	{
		previousElement = value;
	}
	public final LayoutLine getPreviousElement()
	{
		return previousElement;
	}
	private LineSegment target = null;
	/** 
	 Gets the segment that should be current.
	*/
	public final LineSegment getTarget()
	{
		return target;
	}
	private WhileNode nextElement = null;
	/**
	 Gets reference to succeeding element (<a ref="T:Aspose.Slides.Internal.Layout.LayoutLine" /> or <a ref="T:Aspose.Slides.Internal.Layout.WhileNode" />). Sequence end handler
	 uses this to connect line to the chain.
	*/
	public final void setNextElement(WhileNode value)
	{
		nextElement = value;
	}

	public final WhileNode getNextElement()
	{
		return nextElement;
	}

	/** 
	 Gets flag indicating whether this item has neighbors in sequence (formatted inside line).
	*/
	public final boolean hasNeighbor()
	{
		// This is true when either link is set. hasNextElement checks only the next link.
		return nextElement != null || previousElement != null;
	}

	/** 
	 Gets flag indicating whether there is next neighbor item.
	*/
	public final boolean hasNextElement()
	{
		return nextElement != null;
	}
	/** 
	 Initializes new instance.
	 
	 @param width Item width.
	 @param target Segment that should be current.
	 @param owner Owner box.
	 @param fromLS Flag passed to the base item.
	*/
	public BreakItem(int width, LineSegment target, LayoutNode owner, boolean fromLS)
	{
		// target may be null, as for the zero-width break items that CharBreaker adds.
		super(width, owner, fromLS);
		this.target = target;
	}
}
