/*
 * Represents an ink context that ties together a canvas, canvas transform, trace format, ink
 * source, brush and timestamp. Each part can come either as a reference attribute holding an id or
 * as an inline child element. The two are stored in separate fields, so one part may carry both.
 * The reader constructor reads the eight attributes first, then the six child kinds. writeTo
 * writes the non-null attributes and then the non-null children, each in a fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Context extends ElementReader
{
	private String xmlId;

	private String contextRef;

	private String canvasRef;

	private String canvasTransformRef;

	private String traceFormatRef;

	private String inkSourceRef;

	private String brushRef;

	private String timestampRef;

	private Canvas canvas;

	private CanvasTransform canvasTransform;

	private ChannelsElement traceFormat;

	private InkDevice inkSource;

	private InkTrace brush;

	private TimestampElement timestamp;

	/**
	 * Indices 0 to 7 name the reference attributes and 8 to 13 the child elements; the case
	 * numbers in both handlers rely on this order.
	 */
	private static final NameIndex ATTRIBUTES = new NameIndex("xml:id",
			"contextRef", "canvasRef", "canvasTransformRef", "traceFormatRef",
			"inkSourceRef", "brushRef", "timestampRef", "canvas",
			"canvasTransform", "traceFormat", "inkSource", "brush", "timestamp");

	/**
	 * The empty constructor leaves every field null, so writeTo on it produces an element with no
	 * attributes and no children.
	 */
	public Context()
	{
	}

	public Context(final XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value)
			{
				// Any attribute outside the eight listed returns false and leaves the fields
				// untouched.
				switch (ATTRIBUTES.indexOf(name))
				{
				case 0:
					xmlId = value;
					return true;

				case 1:
					contextRef = value;
					return true;

				case 2:
					canvasRef = value;
					return true;

				case 3:
					canvasTransformRef = value;
					return true;

				case 4:
					traceFormatRef = value;
					return true;

				case 5:
					inkSourceRef = value;
					return true;

				case 6:
					brushRef = value;
					return true;

				case 7:
					timestampRef = value;
					return true;
				}
				return false;
			}
		});

		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader)
			{
				// Each case breaks to the shared return true, while an unknown name reaches
				// default and returns false; a repeated child replaces the one read before it.
				switch (ATTRIBUTES.indexOf(reader.getLocalName()))
				{
				case 8:
					canvas = new Canvas(reader);
					break;

				case 9:
					canvasTransform = new CanvasTransform(reader);
					break;

				case 10:
					traceFormat = new ChannelsElement(reader);
					break;

				case 11:
					// The inkSource child is read as an InkDevice and, at the next case, the brush
					// child as an InkTrace.
					inkSource = new InkDevice(reader);
					break;

				case 12:
					brush = new InkTrace(reader);
					break;

				case 13:
					timestamp = new TimestampElement(reader);
					break;

				default:
					return false;
				}
				return true;
			}
		});
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		// All reference attributes come before the first child element, in the same order as
		// ATTRIBUTES.
		writer.writeAttribute(prefix, name, null);
		if (xmlId != null)
		{
			writer.writeAttributeString("xml:id", xmlId);
		}
		if (contextRef != null)
		{
			writer.writeAttributeString("contextRef", contextRef);
		}
		if (canvasRef != null)
		{
			writer.writeAttributeString("canvasRef", canvasRef);
		}
		if (canvasTransformRef != null)
		{
			writer.writeAttributeString("canvasTransformRef", canvasTransformRef);
		}
		if (traceFormatRef != null)
		{
			writer.writeAttributeString("traceFormatRef", traceFormatRef);
		}
		if (inkSourceRef != null)
		{
			writer.writeAttributeString("inkSourceRef", inkSourceRef);
		}
		if (brushRef != null)
		{
			writer.writeAttributeString("brushRef", brushRef);
		}
		if (timestampRef != null)
		{
			writer.writeAttributeString("timestampRef", timestampRef);
		}
		// Children are written in this fixed order whatever order they had when read, so a context
		// read with timestamp before canvas is written with canvas first.
		if (canvas != null)
		{
			canvas.writeTo("inkml", writer, "canvas");
		}
		if (canvasTransform != null)
		{
			canvasTransform.writeTo("inkml", writer, "canvasTransform");
		}
		if (traceFormat != null)
		{
			traceFormat.writeTo("inkml", writer, "traceFormat");
		}
		if (inkSource != null)
		{
			inkSource.writeTo("inkml", writer, "inkSource");
		}
		if (brush != null)
		{
			brush.writeTo("inkml", writer, "brush");
		}
		if (timestamp != null)
		{
			timestamp.writeTo("inkml", writer, "timestamp");
		}
		writer.writeEndElement();
	}

	/**
	 * These setters replace the inline parts without touching the matching reference attributes,
	 * so setting a canvas leaves canvasRef as it was.
	 */
	public final void setCanvas(Canvas value)
	{
		canvas = value;
	}

	public final void setCanvasTransform(CanvasTransform value)
	{
		canvasTransform = value;
	}

	public final void setTraceFormat(ChannelsElement value)
	{
		traceFormat = value;
	}

	public final void setInkSource(InkDevice value)
	{
		inkSource = value;
	}

	public final void setBrush(InkTrace value)
	{
		brush = value;
	}

	public final void setTimestamp(TimestampElement value)
	{
		timestamp = value;
	}

	public final String getXmlId()
	{
		return xmlId;
	}

	public final void setXmlId(String value)
	{
		xmlId = value;
	}

	public final String getContextRef()
	{
		return contextRef;
	}

	public final void setContextRef(String value)
	{
		contextRef = value;
	}

	public final String getCanvasRef()
	{
		return canvasRef;
	}

	public final void setCanvasRef(String value)
	{
		canvasRef = value;
	}

	public final String getCanvasTransformRef()
	{
		return canvasTransformRef;
	}

	public final void setCanvasTransformRef(String value)
	{
		canvasTransformRef = value;
	}

	public final String getTraceFormatRef()
	{
		return traceFormatRef;
	}

	public final void setTraceFormatRef(String value)
	{
		traceFormatRef = value;
	}

	public final String getInkSourceRef()
	{
		return inkSourceRef;
	}

	public final void setInkSourceRef(String value)
	{
		inkSourceRef = value;
	}

	public final String getBrushRef()
	{
		return brushRef;
	}

	public final void setBrushRef(String value)
	{
		brushRef = value;
	}

	public final String getTimestampRef()
	{
		return timestampRef;
	}

	public final void setTimestampRef(String value)
	{
		timestampRef = value;
	}

	public final Canvas getCanvas()
	{

		return this.canvas;

	}

	public final CanvasTransform getCanvasTransform()
	{
		return canvasTransform;
	}

	public final ChannelsElement getTraceFormat()
	{
		return traceFormat;
	}

	public final InkDevice getInkSource()
	{
		return inkSource;
	}

	public final InkTrace getBrush()
	{
		return brush;
	}

	public final TimestampElement getTimestamp()
	{
		return timestamp;
	}
}
