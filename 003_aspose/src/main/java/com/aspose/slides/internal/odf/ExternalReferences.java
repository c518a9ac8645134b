/*
 * Collects each externalReference child of an element into a list, in reading order, and writes
 * them back as externalReference children with prefix "ssml". The element has no attributes of its
 * own. initFields creates the list, so both the reading constructor and the empty constructor have
 * a list to add to.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

import java.util.Iterator;

public class ExternalReferences extends ElementReader
{
	private List<RelationshipRef2> externalReferences;
	private static final NameIndex attributeNames = new NameIndex("externalReference");
	
	public ExternalReferences(XmlReader reader) 
	{
		initFields();
		readChildren(reader, new ChildHandler2() 
		{
			@Override
			public boolean handle(XmlReader xmlReader)
			{
				// Only externalReference is recognised; other children return false.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					case 0:
						RelationshipRef2 relationshipRef = new RelationshipRef2(reader);
						externalReferences.addItem(relationshipRef);
						return true;
				}
				return false;
			}
		});
	}
	
	public ExternalReferences()
	{
		initFields();
	}
	
	private void initFields()
	{
		externalReferences = new List<RelationshipRef2>();
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String parentName)
	{
		writer.writeAttribute(prefix, parentName, null);
		// An empty list still writes the start and end of the element.
		Iterator<RelationshipRef2> iterator = externalReferences.iterator();
		try
		{
			while (iterator.hasNext())
				iterator.next().writeTo("ssml", writer, "externalReference");
		}
		finally
		{
			// The iterator is disposed only if it implements IDisposable. This runs in a finally
			// block, so it happens even if a child's writeTo throws.
			if (TypeCheck.isInstance(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		writer.writeEndElement();
	}
}
