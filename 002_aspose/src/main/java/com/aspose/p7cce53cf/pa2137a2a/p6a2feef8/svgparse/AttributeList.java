/*
 * Generic list of XmlElement items that enumerates through an ElementList wrapper and returns its
 * last item, or null when empty.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse;

import com.aspose.svg.model.collections.ElementList;
import com.aspose.p7cce53cf.dom.XmlElement;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

class AttributeList extends List<XmlElement>
{
	public IGenericEnumerator<XmlElement> enumerate()
	{
		return new ElementList(this);
	}
	
	public XmlElement last()
	{
		if (this.size() == 0)
		{
			return null;
		}
		
		return get_Item(this.size() - 1);
	}
}
