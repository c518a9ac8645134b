/*
 * Keeps an ordered list of LineProperties read from "ln" children and writes them back in that
 * order, each as a:ln, inside a single element. Both constructors create the list, so addLine and
 * writeTo work whether the object was read or built by hand.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

// Holds a sequence of <a:ln> elements.

public class LinePropertiesList extends ElementReader
{
	/**
	 * Order of insertion is the order of output.
	 */
	private List<LineProperties> lines;

	private final static NameIndex elementNames = new NameIndex("ln");

	public LinePropertiesList(XmlReader reader)
	{
		initLines();

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// Only "ln" children are consumed; anything else returns false.
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						LineProperties line = new LineProperties(reader);
						lines.addItem(line);
						return true;
					}

					default:
					{
						return false;
					}
				}
			}
		});
	}

	public LinePropertiesList()
	{
		initLines();
	}

	private void initLines()
	{
		lines = new List<LineProperties>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);

		// The iterator is disposed in the finally block when it implements IDisposable, even if
		// writing a line throws.
		Iterator<LineProperties> enumerator = lines.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				LineProperties line = enumerator.next();
				line.writeTo("a", writer, "ln");
			}
		}
		finally
		{
			if (TypeCheck.isInstanceOf(enumerator, IDisposable.class))
			{
				((IDisposable)enumerator).dispose();
			}
		}

		writer.writeEndElement();
	}

	/**
	 * Appends a new empty line, which is written after all existing ones.
	 */
	public final LineProperties addLine()
	{
		LineProperties line = new LineProperties();
		lines.addItem(line);
		return line;
	}

	/**
	 * Returns the current contents as an array; new lines must be added through addLine.
	 */
	public final LineProperties[] getLines()
	{
		return lines.toArray(new LineProperties[0]);
	}
}
