/*
 * Collects the distinct values of every namespace declaration on the elements of a part. It reads
 * the whole part, visits each attribute of each element, and appends a value only if it is not
 * already in the caller's list, so the first-seen order is kept.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

class NamespaceCollector extends ChartElementBase
{
	// collects the values of all xmlns declarations found on elements
	final void collectNamespaces(List<String> namespaces)
	{
		beginRead();

		while(getReader().read())
		{
			if (getReader().getNodeType() != XmlNodeType.Element)
				continue;

			while(getReader().moveToNextAttribute())
			{
	            // The first test matches prefixed declarations such as xmlns:a; the second matches
	            // the default namespace declaration, which has no prefix and the local name xmlns.
	            if ("xmlns".equals(getReader().getAttributePrefix()) || 
	            	("".equals(getReader().getAttributePrefix()) && "xmlns".equals(getReader().getLocalName())))
				{
					String value = getReader().getAttributeValue();					
					if (!namespaces.containsItem(value))
						namespaces.addItem(value);
				}
			}		
		}
		
		endRead();
	}

	public NamespaceCollector(com.aspose.slides.internal.packaging2.Part part, ResourceRegistry registry)
    {
		super(part, registry);
    }
}
