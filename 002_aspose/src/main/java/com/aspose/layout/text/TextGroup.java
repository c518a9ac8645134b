/*
 * Collects LinePosition entries into one Element2 whose geometry and text are derived from its
 * members. addItem skips entries the StreamContext already holds and marks the group dirty. Each
 * geometry getter then runs relayout once to recompute bounds, origin and the SelectionSet values
 * before returning the cached field. Iteration state lives in the group itself: iterator() resets
 * a shared enumerator and returns this, while advance swaps in the sweeper from the StreamContext
 * that currentItem, isActive and isDone read.
 */
package com.aspose.layout.text;

import com.aspose.slides.Collections.IEnumerable;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.convert.text.TextBuilder;

import java.util.Iterator;

public class TextGroup extends Element2 implements Sweeper, IEnumerable, IEnumerator
{	
	private boolean initialized = false;
	private boolean dirty = false;
	private StreamContext items;
	
	private Bounds bounds = new Bounds();
	private Point2 origin = new Point2();
	private float width;
	private float height;
	private Point2 offset = new Point2();
	private int count;
	
	/**
	 * Shared by every traversal, so two loops over the same group at once step one enumerator.
	 */
	private IEnumerator enumerator;
	private Sweeper current;
	
	public TextGroup()
	{
		this.items = new StreamContext();
	}
	public TextGroup(LinePosition line)
	{
		this();
		this.addItem(line);
	}
	public void addAll(TextGroup group)
	{
		Iterator iterator;
		for (iterator = group.iterator(); iterator.hasNext();)
			this.addItem((LinePosition) iterator.next());
	}
	public void addItem(LinePosition line)
	{
		if (!this.items.containsRun(line))
		{
			this.items.addRun(line);			
			this.invalidate();
		}
	}
	@Override
	public void paint(Frame g) {}
	
	@Override
	public void invalidate()
	{
		this.dirty = true;
		super.invalidate();
	}
	
	@Override
	public void reset()
	{
		this.enumerator = this.items.iterator();
	}
	@Override
	public boolean hasNext()
	{
		return this.enumerator.hasNext();
	}
	
	@Override
	public IEnumerator iterator()
	{
		this.reset(); return this;
	}
	@Override
	public void advance()
	{
		// current stays null until advance has run, so currentItem, isActive and isDone need
		// advance first.
		current = items.rewindCursor();
		current.advance();
	}
	@Override
	public LinePosition currentItem()
	{
		return current.currentItem();
	}
	@Override
	public boolean isActive()
	{
		return current.isActive();
	}
	@Override
	public boolean isDone()
	{
		return current.isDone();
	}
	
	private void relayout()
	{
		// Clear the flag first: getTransform() below checks it and would otherwise call relayout
		// again without end.
		dirty = false;		
		items.setSortMode(0, false);		
		computeBounds().copyTo(bounds);		
		this.width = SelectionSet.weightedDensity(this, getTransform().getWidth(), getTransform().getHeight());
		this.height = SelectionSet.averageValue(this);
		SelectionSet.averagePoint(this).copyTo(offset);
		this.count = SelectionSet.commonValue(this);		
		
		// A fresh Point2 each time, so a point returned earlier by getSize is not updated; an
		// empty group keeps it at a new default point.
		origin = new Point2();		
		Iterator it = this.iterator();
		if (it.hasNext())
		{
			((LinePosition)it.next()).getItem().getSize().copyTo(origin);
		}		
	}
	private Bounds computeBounds()
	{
		Bounds result = new Bounds();
		for (LinePosition pos : (Iterable<LinePosition>) items)
		{
			// An empty running box is replaced by the item's box rather than unioned with it.
			if (result.isEmpty()) pos.getItem().getTransform().copyTo(result);
			else Bounds.union(result.copy(), pos.getItem().getTransform().copy()).copyTo(result);
		}
		return result;
	}
	private String buildText()
	{
		TextBuilder sb = new TextBuilder();
		items.setSortMode(0, false);
		// Labels are joined with no separator, in the order set by setSortMode just above.
		Iterator it = items.iterator();
		while (it.hasNext()) sb.append(((LinePosition)it.next()).getItem().getLabel());
		return sb.toString();
	}
	@Override
	public void dump()
	{
		System.out.println("<bTextGR>");
		Iterator it = items.iterator();
		while (it.hasNext()) ((LinePosition)it.next()).getItem().dump();
		System.out.println("</bTextGR>");
	}
			
	@Override
	public String getKind()
	{
		throw new UnsupportedOperation();
	}
	@Override
	public Point2 getSize()
	{
		if (dirty) relayout();
		return origin;
	}
	@Override
	public void setSize(Point2 size)
	{
		throw new ImageOutputException("Please report exception. Can not set origin point for BasicTextGrouping.");
	}
	@Override
	public Bounds getTransform()
	{
		if (dirty) relayout();
		return bounds;
	}
	@Override
	public String getLabel()
	{
		return buildText();
	}
	@Override
	public Point2 getCenterPoint()
	{
		if (dirty) relayout(); return offset;
	}
	@Override
	public float getScale()
	{
		if (dirty) relayout();
		return this.height;
	}
	@Override
	public int getDepth()
	{
		if (dirty) relayout();
		return this.count;
	}
	/**
	 * Mapping of cached fields: getOpacity returns width from weightedDensity, getScale returns
	 * height from averageValue, getDepth returns count from commonValue.
	 */
	@Override
	public float getOpacity()
	{
		if (dirty) relayout();
		return this.width;
	}	
	@Override
	public float getRotation()
	{
		float result = 0f;
		Iterator it = this.iterator();
		while (it.hasNext()) result += ((LinePosition)it.next()).getItem().getRotation();
		// Averages over the items; an empty group returns 0 instead of dividing by zero, and
		// rotations 10 and 20 give 15.
		return (itemCount() == 0) ? 0f : (result / itemCount());
	}
	@Override
	public boolean isLocked() { return true; }
	@Override
	public boolean isFilled() { throw new ImageOutputException("Please report exception."); }
	@Override
	public Object next()
	{
		return enumerator.next();
	}
	@Override
	public float getPriority()
	{
		throw new UnsupportedOperation();
	}	
	@Override
	public void remove()
	{
		throw new UnsupportedOperationException();
	}
	
	public int itemCount()
	{
		return this.items.runCount();
	}
	
}
