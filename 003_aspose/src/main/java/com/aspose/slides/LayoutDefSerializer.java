package com.aspose.slides;

import com.aspose.slides.internal.odf.DiagramRoot;
import com.aspose.slides.internal.packaging2.Part;

/**
 * Reads and writes the layoutDef part of a diagram.
 */
class LayoutDefSerializer extends ChartElementBase
{
	void parseLayoutDef(LayoutDefXmlContext xml)
	{
		beginRead();

		// Every layoutDef element (node type 1) in the part is added, so a part holding several
		// yields several entries in document order.
		while (getReader().read())
		{
			if ((getReader().getNodeType() == 1) && getReader().getName().equals("layoutDef"))
			{
				xml.addLayoutDef(new DiagramRoot(getReader()));
			}
		}
		endRead();
	}

	void writeLayoutDef(LayoutDefXmlContext xml)
	{
		beginWrite();

		xml.getWriter().writeElement(null, getLayoutDef(), "layoutDef");

		endWrite();
	}

	public LayoutDefSerializer(Part part, ResourceRegistry registry)
	{
		super(part, registry);
	}

	public LayoutDefSerializer(Part part, ChartLoadContext loadContext)
	{
		super(part, loadContext);
	}
}
