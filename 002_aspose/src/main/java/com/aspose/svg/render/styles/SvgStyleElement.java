package com.aspose.svg.render.styles;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.svg.dom.SvgElement;

/**
 * Element node that the SVG reader builds for style elements. It takes the next position among
 * its parent's children.
 */
public class SvgStyleElement extends SvgElement
{
	public SvgStyleElement(String tagName, Hashtable attributes, SvgElement parent)
	{
		super(tagName, attributes, parent, parent == null ? 0 : parent.children.size());
	}
}
