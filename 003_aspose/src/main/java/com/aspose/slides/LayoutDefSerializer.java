/*
 * Reads and writes a SmartArt layout definition through the reader and writer from
 * ChartElementBase. parseLayoutDef builds a DiagramRoot from a layoutDef element and stores it on
 * SmartArtParts, and writeLayoutDef writes the stored root back out under a layoutDef element.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.DiagramRoot;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

class LayoutDefSerializer extends ChartElementBase
{
	void parseLayoutDef(SmartArtParts xml)
	{
		beginRead();

		// Each layoutDef element (node type 1) in the part replaces the stored one, so the last
		// one wins.
		while (getReader().read())
		{
			if ((getReader().getNodeType() == XmlNodeType.Element) && getReader().getLocalName().equals("layoutDef"))
			{
				xml.setStyleInfo(new DiagramRoot(getReader()));
			}
		}
		endRead();
	}

	void writeLayoutDef(SmartArtParts xml)
	{
		beginWrite();

		// A style info must already be set on xml, for example by parseLayoutDef, because it is
		// dereferenced here.
		xml.getStyleInfo().writeTo(null, getWriter(), "layoutDef");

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
