package com.aspose.svg.dom;

import com.aspose.slides.Collections.Hashtable;

/**
 * One node of a parsed SVG tree: the tag name, the attribute map (style declarations already
 * expanded into it), the parent and the children keyed by their position. Text content is kept in
 * nodes named "rawText".
 */
public class SvgElement
{
	public String tagName;
	public Hashtable attributes;
	public SvgElement parent;
	/**
	 * Child elements keyed by their position, 0 for the first.
	 */
	public Hashtable children = new Hashtable();
	/**
	 * The position this element was given among its parent's children.
	 */
	public int index;
	public String textContent;
	/**
	 * Declarations of the style attribute, by property name; empty until a reader fills it.
	 */
	public Hashtable inlineStyles = new Hashtable();
	/**
	 * Order number given to a filter result when it is drawn.
	 */
	public int resultIndex;

	public SvgElement(String tagName, Hashtable attributes, SvgElement parent)
	{
		this(tagName, attributes, parent, 0);
	}

	public SvgElement(String tagName, Hashtable attributes, SvgElement parent, int index)
	{
		this.tagName = tagName;
		this.attributes = attributes;
		this.parent = parent;
		this.index = index;
	}

	/**
	 * Copies the element with its own attribute map and copies of all its children, so the copy
	 * can take inherited attributes without changing this element. The copy keeps the same parent.
	 */
	public SvgElement copy()
	{
		SvgElement result = new SvgElement(tagName, new Hashtable(attributes), parent, index);
		result.textContent = textContent;
		result.inlineStyles = new Hashtable(inlineStyles);
		result.resultIndex = resultIndex;
		for (int i = 0; i < children.size(); i++)
		{
			SvgElement child = (SvgElement) children.get_Item(i);
			SvgElement childCopy = child.copy();
			childCopy.parent = result;
			result.children.addItem(i, childCopy);
		}
		return result;
	}
}
