/*
 * Collects reusable definitions of eleven element kinds in one ordered list. The reader
 * constructor builds the matching object for each known child and wraps it in a NamedElement
 * tagged with its element name, keeping document order across kinds. writeTo walks the list and
 * uses that tag to cast each value back to its type and write it under the same name. The tag and
 * the value type must therefore agree, since a mismatch makes the cast in writeTo throw.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Definitions extends ElementReader
{
	private List<NamedElement> elements;

	/**
	 * The same index drives both the reading switch and the writing switch, so both case lists
	 * must stay aligned with this order of names.
	 */
	private static final NameIndex ATTRIBUTES = new NameIndex("brush",
			"canvas", "canvasTransform", "context", "inkSource", "mapping",
			"timestamp", "trace", "traceFormat", "traceGroup", "traceView");

	public Definitions()
	{
		initElements();
	}

	private void initElements()
	{
		elements = new List<NamedElement>();
	}

	public Definitions(final XmlReader reader)
	{
		initElements();
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader)
			{
				switch (ATTRIBUTES.indexOf(reader.getLocalName()))
				{
				case 0:
					// Brush definitions are read as InkTrace and ink sources as InkDevice,
					// matching the types Context uses for its inline brush and inkSource.
					InkTrace inkTrace = new InkTrace(reader);
					elements.addItem(new NamedElement("brush", inkTrace));
					break;

				case 1:
					Canvas canvas = new Canvas(reader);
					elements.addItem(new NamedElement("canvas", canvas));
					break;

				case 2:
					CanvasTransform canvasTransform = new CanvasTransform(
							reader);
					elements.addItem(new NamedElement("canvasTransform",
							canvasTransform));
					break;

				case 3:
					Context context = new Context(reader);
					elements.addItem(new NamedElement("context", context));
					break;

				case 4:
					InkDevice inkSource = new InkDevice(reader);
					elements.addItem(new NamedElement("inkSource", inkSource));
					break;

				case 5:
					MappingElement mapping = new MappingElement(reader);
					elements.addItem(new NamedElement("mapping", mapping));
					break;

				case 6:
					TimestampElement timestamp = new TimestampElement(reader);
					elements
							.addItem(new NamedElement("timestamp", timestamp));
					break;

				case 7:
					TraceElement trace = new TraceElement(reader);
					elements.addItem(new NamedElement("trace", trace));
					break;

				case 8:
					ChannelsElement traceFormat = new ChannelsElement(reader);
					elements.addItem(new NamedElement("traceFormat",
							traceFormat));
					break;

				case 9:
					TraceGroupElement traceGroup = new TraceGroupElement(reader);
					elements.addItem(new NamedElement("traceGroup",
							traceGroup));
					break;

				case 10:
					TraceViewElement traceView = new TraceViewElement(reader);
					elements.addItem(new NamedElement("traceView", traceView));
					break;

				default:
					// Unknown child names are not stored and return false to readChildren.
					return false;
				}
				return true;
			}
		});
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		Iterator iterator = elements.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement element = (NamedElement) iterator.next();
				// For example, an element added as new NamedElement("canvas", c) maps to index 1
				// and is written by Canvas.writeTo under the name "canvas"; a name matching no
				// case writes nothing.
				switch (ATTRIBUTES.indexOf(element.getName()))
				{
				case 0:
					((InkTrace) element.getValue()).writeTo("inkml", writer,
							element.getName());
					break;

				case 1:
					((Canvas) element.getValue()).writeTo("inkml", writer,
							element.getName());
					break;

				case 2:
					((CanvasTransform) element.getValue()).writeTo("inkml",
							writer, element.getName());
					break;

				case 3:
					((Context) element.getValue()).writeTo("inkml", writer,
							element.getName());
					break;

				case 4:
					((InkDevice) element.getValue()).writeTo("inkml", writer,
							element.getName());
					break;

				case 5:
					((MappingElement) element.getValue()).writeTo("inkml",
							writer, element.getName());
					break;

				case 6:
					((TimestampElement) element.getValue()).writeTo("inkml",
							writer, element.getName());
					break;

				case 7:
					((TraceElement) element.getValue()).writeTo("inkml", writer,
							element.getName());
					break;

				case 8:
					((ChannelsElement) element.getValue()).writeTo("inkml",
							writer, element.getName());
					break;

				case 9:
					((TraceGroupElement) element.getValue()).writeTo("inkml",
							writer, element.getName());
					break;

				case 10:
					((TraceViewElement) element.getValue()).writeTo("inkml",
							writer, element.getName());
					break;
				}
			}
		}
		finally
		{
			// dispose the iterator if it is disposable
			if (TypeCheck.isInstance(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		// With an empty list, only the empty enclosing element is written.
		writer.writeEndElement();
	}

	public final void addElement(NamedElement value)
	{
		// No check is made that the name matches the value's type, yet writeTo relies on it when
		// casting.
		elements.addItem(value);
	}

	public final List<NamedElement> getElements()
	{
		// The field itself is returned, so entries added through it are also written by writeTo.
		return elements;
	}
}
