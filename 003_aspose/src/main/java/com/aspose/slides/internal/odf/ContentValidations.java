/*
 * Reads a list of content validation rules and writes them back in the order they were read. The
 * reading constructor builds a ContentValidation for every content-validation child and appends
 * it. Other children are left unhandled. writeTo writes each rule as a table:content-validation
 * element between its opening call and writeEndElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ContentValidations extends ElementReader
{
	private List<ContentValidation> contentValidations;
	private static final NameIndex attributeNames = new NameIndex("content-validation");

	public ContentValidations(XmlReader __reader)
	{
		initDefaults();
		readChildren(__reader, new ChildHandler2(){
			@Override
			public boolean handle(XmlReader __attributeReader)
			{
				switch (attributeNames.indexOf(__reader.getLocalName()))
				{
					case 0:
					{
						ContentValidation __contentValidation;
						__contentValidation = new ContentValidation(__reader);
						contentValidations.addItem(__contentValidation);
						break;
					}
					default: return false;
				}
				return true;
			}
		});
	}

	public ContentValidations()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		// Both constructors start with an empty list, so writeTo writes no children when none were
		// read.
		contentValidations = new List<ContentValidation>();
	}

	@Override
	public void writeTo(String localName, UriMappingXmlReader __writer, String namespaceUri)
	{
		__writer.writeAttribute(localName, namespaceUri, null);
		Iterator __iterator = contentValidations.iterator();
		try
		{
			while (__iterator.hasNext())
			{
				((ContentValidation) __iterator.next()).writeTo("table", __writer, "content-validation");
			}
		}
		finally
		{
			// The iterator is disposed only if it implements IDisposable, and the finally block
			// still runs when writing a child throws.
			if (TypeCheck.isInstance(__iterator, IDisposable.class))
			{
				((IDisposable) __iterator).dispose();
			}
		}

		__writer.writeEndElement();
	}

}
