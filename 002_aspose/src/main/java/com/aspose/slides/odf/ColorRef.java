/*
 * Models one element whose only data is an "id" attribute, kept as identifier. Reading takes the
 * id from the attributes, then skips any child elements whole until the matching end tag; writing
 * emits the start tag, the id if one is set, and the end tag. Nested delegate classes let a
 * create, process or handle step run through AsyncInvoker as a begin and end pair.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.internal.conversion.NameIndex;

public class ColorRef extends ElementBase2
{
	private String identifier;

	@Override
	protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
            boolean _continue = false;
			readAttributes(reader);
			if (reader.isEmptyElement())
			{
			return;
			}
			// when set, the next pass stays on the current node instead of reading on
			while ((_continue && !reader.isEOF() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isEqual(reader.getLocalName(), elementName)))
			{
				_continue = false;
			if (reader.getNodeType() != XmlNodeType.Element)
			{
				continue;
			}
				// The switch has only a default, so every child element is skipped; the names in
				// _attributeOptNames matter only for attributes.
				switch (_attributeOptNames.indexOf(reader.getLocalName()))
				{
        
					default:
					{
						reader.skip();
						// Set because skip has already advanced to the next node, which the next
						// pass must inspect without another read.
						_continue = true;
						break;
					}
				}
			}
	}
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
		{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not data and are passed over before the name lookup.
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			switch (_attributeOptNames.indexOf(getAttributeName(reader)))
			{
        
				// Index 0 is "id"; a repeated id attribute overwrites the earlier value, and
				// unknown attributes are ignored.
				case 0:
					identifier = reader.getAttributeValue();
					break;
        
				default:
					break;
			}
		}
		// Called once all attributes are seen, before readElement checks for an empty element or
		// reads children.
		reader.finishAttributes();
	}

	private static final NameIndex _attributeOptNames = new NameIndex("id");

	public ColorRef(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super(reader);
	}

	public ColorRef()
	{
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initCallbacks()
	{
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String ns, com.aspose.slides.ms.System.Xml.XmlWriter writer, String elementName)
	{
		writer.writeStartElement(ns, elementName, null);
		// A null identifier, as when no id attribute was read, leaves the attribute out, so an
		// absent id round-trips as absent.
		if (identifier != null)
		{
			writer.writeAttribute("id", identifier);
		}
		writer.writeEndElement();
	}

	public String getIdentifier()
	{
		return identifier;
	}

	public void setIdentifier(String value)
	{
		identifier = value;
	}

	public static abstract class ColorRefFactory extends MulticastDelegate
	{
		public abstract ColorRef create();

		public final AsyncResult startCreate(StreamContext streamContext, Object asyncState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState)
				{
					@Override
					public void invoke()
					{
			pushResult(create());
					}
				});
		}

		/**
		 * Returns the ColorRef that invoke pushed, read after endInvoke has waited for the call.
		 */
		public final ColorRef endCreate(AsyncResult stepResult)
		{
			AsyncInvoker.endInvoke(this, stepResult);
			return (ColorRef)peekResult();
		}
	}

	public static abstract class ColorRefProcessor extends MulticastDelegate
	{
		public abstract void process(ColorRef colorref);

		public final AsyncResult startProcess(ColorRef obj, StreamContext streamContext, Object asyncState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState)
				{
					@Override
					public void invoke()
					{
			process(obj);
					}
				});
		}

		public final void endProcess(AsyncResult stepResult)
		{
			AsyncInvoker.endInvoke(this, stepResult);
		}
	}

	public static abstract class ColorRefHandler extends MulticastDelegate
	{
		public abstract void handle(ColorRef colorref);

		public final AsyncResult startHandle(ColorRef obj, StreamContext streamContext, Object asyncState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState)
				{
					@Override
					public void invoke()
					{
			handle(obj);
					}
				});
		}

		public final void endHandle(AsyncResult stepResult)
		{
			AsyncInvoker.endInvoke(this, stepResult);
		}
	}
}
