/*
 * Reads and writes the datastoreItem XML of a custom XML part's properties part through the reader
 * and writer of ChartElementBase. Reading fills the part's item id and namespace schema list from
 * each datastoreItem element. Writing builds a DataStore from the part's item GUID and namespaces
 * and writes it as a datastoreItem. Each method brackets its work with the matching begin and end
 * call.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.DataStore;
import com.aspose.slides.internal.odf.SchemaRef;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

class CustomXmlPartWriter extends ChartElementBase
{
	final void readCustomXmlPart(ICustomXmlPart xmlPart)
	{
		beginRead();
		
		// All nodes are scanned; if more than one datastoreItem element is present, the values of
		// the last one remain on the part.
		while(getReader().read())
		{
			if (getReader().getNodeType() != XmlNodeType.Element || !"datastoreItem".equals(getReader().getLocalName()))
                continue;
			// The namespace list is new for each element, so schema URIs are not merged across
			// elements.
			List<String> namespaces = new List<String>();
			DataStore ds = new DataStore(getReader());
	        if (ds.getSchemaRefList() != null && ds.getSchemaRefList().getSchemaRefs() != null)
	        {	           
				for (SchemaRef ref : ds.getSchemaRefList().getSchemaRefs())
					namespaces.addItem(ref.getUri());
	        }
			((CustomXmlPart)xmlPart).setItemId(ds.getItemId().copy());
			((CustomXmlPart)xmlPart).setNamespaceSchemas(namespaces.toArray(new String[0]));
		}

		endRead();
	}

	final void writeCustomXmlPart(ICustomXmlPart xmlPart)
	{
		beginWrite();

		DataStore ds = new DataStore();
		ds.setItemId(((CustomXmlPart)xmlPart).getItemGuid().copy());

		// The schema ref list is created when missing, so the written element has one even when
		// the part has no namespaces.
		if (ds.getSchemaRefList() == null)
			ds.addSchemaRefs();

		for (String ns : xmlPart.getNamespaceSchemas())
			ds.getSchemaRefList().addSchemaRef().setUri(ns);

		ds.writeTo(null, getWriter(), "datastoreItem");
		
		endWrite();
	}

    /**
     * The registry constructor serves reading and the context constructor serves writing, as
     * CustomDataSerializer uses the latter.
     */
    public CustomXmlPartWriter(com.aspose.slides.internal.packaging2.Part part, ResourceRegistry registry)
    {
		super(part, registry);
    }

    public CustomXmlPartWriter(com.aspose.slides.internal.packaging2.Part part, ChartLoadContext context)
    {
		super(part, context);
    }
}
