/*
 * Reads and writes an ink trace element: two string attributes and three repeatable kinds of
 * child, each kept in its own list. One NameIndex serves both passes, with indices 0 and 1 for
 * attribute names and 2 to 4 for child tags, so each handler switches only on its own range.
 * initFields must run in both constructors, because the child handler appends to the lists and
 * writeTo iterates them. Writing groups the children by kind: brush properties first, then text
 * annotations, then XML annotations.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class InkTrace extends ElementReader
{
	public InkTrace(XmlReader reader)
	{
		// The lists must exist before readChildren runs, since its handler appends to them.
		initFields();

		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String localName, String value)
			{
				// Only indices 0 and 1 are handled here; an attribute whose name happens to be one
				// of the child tags reaches index 2 to 4 and returns false.
				int dispatchKey = attributeNames.indexOf(localName);
				switch (dispatchKey)
                {
					case 0:
						xmlId = value;
						return true;
					case 1:
						brushRef = value;
						return true;
				}
				return false;
            }

        });
		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				// Names at index 0 or 1, which are the attribute names, fall through to false
				// here, as does any tag not in attributeNames.
				int dispatchKey = attributeNames.indexOf(reader.getLocalName());
				switch (dispatchKey)
                {
					case 2:
						{
							// Each child is parsed by its own constructor from the same reader and
							// appended, so repeated children are all kept, in source order within
							// their kind.
							ValueProperty element = new ValueProperty(reader);
							brushProperties.addItem(element);
							return true;
						}
					case 3:
						{
							EncodedText element = new EncodedText(reader);
							annotations.addItem(element);
							return true;
						}
					case 4:
						{
							InkAnnotationXml element = new InkAnnotationXml(reader);
							annotationXmls.addItem(element);
							return true;
						}
				}
				return false;
            }

        });
	}

	public InkTrace()
	{
		initFields();
	}

	/**
	 * The lists start empty, so a trace with no children writes only its attributes.
	 */
	private void initFields()
	{
		brushProperties = new List<ValueProperty>();
		annotations = new List<EncodedText>();
		annotationXmls = new List<InkAnnotationXml>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{

		// Attributes come before the child loops so that they belong to this element, and null
		// ones are left out.
		writer.writeAttribute(prefix, localName, null);
		if (xmlId != null) 
			writer.writeUriAttribute("xml:id", xmlId);
		if (brushRef != null) 
			writer.writeUriAttribute("brushRef", brushRef);
		{
			// The three loops run in a fixed order, so interleaved input such as brushProperty,
			// annotation, brushProperty is written back as brushProperty, brushProperty,
			// annotation; order is kept only within each kind.
			Iterator<ValueProperty> iterator = brushProperties.iterator();

			try
			{
				while (iterator.hasNext())
				{
					ValueProperty element = iterator.next();
					element.writeTo("inkml", writer, "brushProperty");
				}
			}
			finally
			{
				if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
				{
					((IDisposable) iterator).dispose();
				}
			}
		}
		{
			Iterator<EncodedText> iterator = annotations.iterator();

			try
			{
				while (iterator.hasNext())
				{
					EncodedText element = iterator.next();
					element.writeTo("inkml", writer, "annotation");
				}
			}
			finally
			{
				if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
				{
					((IDisposable) iterator).dispose();
				}
			}
		}
		{
			Iterator<InkAnnotationXml> iterator = annotationXmls.iterator();

			try
			{
				while (iterator.hasNext())
				{
					InkAnnotationXml element = iterator.next();
					element.writeTo("inkml", writer, "annotationXML");
				}
			}
			finally
			{
				if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
				{
					((IDisposable) iterator).dispose();
				}
			}
		}
		writer.writeEndElement();
	}

	/**
	 * The add methods append at the end, so within each kind the written order follows the order
	 * of the calls.
	 */
	public final void addBrushProperty(ValueProperty brushProperty)
	{
		brushProperties.addItem(brushProperty);
	}

	public final void addAnnotation(EncodedText annotation)
	{
		annotations.addItem(annotation);
	}

	public final void addAnnotationXml(InkAnnotationXml annotationXml)
	{
		annotationXmls.addItem(annotationXml);
	}

	public final String getXmlId()
	{
		return xmlId;
	}

	public final void setXmlId(String value)
	{
		xmlId = value;
	}

	public final String getBrushRef()
	{
		return brushRef;
	}

	public final void setBrushRef(String value)
	{
		brushRef = value;
	}

	public final ValueProperty[] getBrushProperties()
	{
        return brushProperties.toArray(new ValueProperty[0]);
	}

	public final EncodedText[] getAnnotations()
    {
        return annotations.toArray(new EncodedText[0]);
	}

	public final InkAnnotationXml[] getAnnotationXmls()
    {
        return annotationXmls.toArray(new InkAnnotationXml[0]);
	}

	private String xmlId;
	private String brushRef;
	private List<ValueProperty> brushProperties;
	private List<EncodedText> annotations;
	private List<InkAnnotationXml> annotationXmls;
	private static final NameIndex attributeNames;
	static
	{

		attributeNames = new NameIndex("xml:id", "brushRef", "brushProperty", "annotation", "annotationXML");
	}


}
