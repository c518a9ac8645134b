/*
 * Holds an index, a width and height, the owning PageArea, and a list of ChildEntry items.
 * getEntries exposes the list itself for callers to change, while getEntryArray returns its
 * contents as an array.
 */
package com.aspose.p6a2feef8.nodes2;

import com.aspose.p6a2feef8.pce5140df.controls.PageArea;
import com.aspose.slides.Collections.Generic.List;

public class ChildBox
{
	private int index;
	private float width;
	private float height;
	/**
	 * Created once and never replaced, so every caller of getEntries works on the same list.
	 */
	private final List<ChildEntry> entries = new List<ChildEntry>();

	private PageArea owner;

	public ChildBox(PageArea owner)
	{
		this.owner = owner;
	}

	public int getIndex() 
	{ 
		return index; 
	}

	public void setIndex(int value) 
	{
		index = value; 
	}

	public float getWidth() 
	{ 
		return width; 
	}

	public void setWidth(float value) 
	{
		width = value; 
	}

	public float getHeight()
	{ 
		return height; 
	}

	public void setHeight(float value) 
	{
		height = value; 
	}

	public PageArea getOwner() 
	{
		return owner; 
	} 

	public List<ChildEntry> getEntries() 
	{
		return entries; 
	}
	
	public ChildEntry[] getEntryArray() 
	{
		return getEntries().toArray(new ChildEntry[0]) ;
	}
}
