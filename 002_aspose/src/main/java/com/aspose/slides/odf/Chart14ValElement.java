/*
 * Holds one byte that is read from and written as the val attribute of an XML element in the c14
 * namespace. readAttributes parses val while readElement passes over every child element.
 * writeElement emits only the val attribute, with no children. The nested delegates wrap apply or
 * create calls in AsyncInvoker's begin and end pattern.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.ByteConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class Chart14ValElement extends ElementBase2
{
	/**
	 * Stays 0 when the element has no val attribute, since nothing else assigns it during a read.
	 */
	private byte value;
	
	@Override
	protected void readElement(XmlReader reader)
	{
		String endOn = reader.getName();
		readAttributes(reader);
		// Attributes were read just before this check, so a self-closing element still keeps its
		// val.
		if (reader.isEmpty())
		{
			return;
		}
		
		boolean mayIgnoreOutOfOrder = false;
		// After an unrecognized child, skip() passes over it and, unless the input has ended, the
		// next pass runs without calling hasNextChild.
		while ((mayIgnoreOutOfOrder && !reader.skip()) || reader.hasNextChild())
		{
			// Node type 15 with this element's name closes the element
			if (reader.getNodeType() == XmlNodeType.EndElement &&
				StringHelper.isEqual(reader.getName(), endOn))
			{
				break;
			}

			mayIgnoreOutOfOrder = false;
			// Only node type 1 is dispatched as a child element
			if (reader.getNodeType() != XmlNodeType.Element) { continue; }

			// Only the default case exists, so every child element, even one named val, is
			// skipped.
			switch (attributeNames.indexOf(reader.getName()))
			{
				default:
					mayIgnoreOutOfOrder = true;
					break;
			}
		}
	}
	
	private static final NameIndex attributeNames = new NameIndex("val");
	
	private void readAttributes(XmlReader reader)
	{
		// Each attribute is examined once. An attribute named exactly xmlns is passed over, and
		// names other than val are ignored.
		while (reader.hasNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName())) { continue; }
			switch (attributeNames.indexOf(getAttributeName(reader)))
			{
				case 0: value = ByteConverter.parse(reader.getAttributeValue()); break;
			}
		}
		// Closes attribute reading after the loop, before readElement looks at any children.
		reader.endAttributes();
	}

	public Chart14ValElement(XmlReader reader)
	{
		super(reader);
	}

	public Chart14ValElement()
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
	public void writeElement(String getPrefix, XmlWriter writer, String writePrefixName)
	{
		// Prefix and namespace are fixed here, so the getPrefix argument is not used; only the
		// element name comes from the caller.
		writer.writeStartElement("c14", writePrefixName, "http://schemas.microsoft.com/office/drawing/2007/8/2/chart");
		{
			writer.writeAttribute("val", ByteConverter.toText(value));
		}
		writer.writeEndElement();
	}

	public byte getValue()
	{
		return value;
	}

	public void setValue(byte value)
	{
		this.value = value;
	}

	/**
	 * ValueWriter and ValueReader have the same shape: each applies an action to one element,
	 * either directly or via schedule and finish.
	 */
	public static abstract class ValueWriter extends MulticastDelegate
	{
		public abstract void apply(Chart14ValElement element);
		public final AsyncResult schedule(final Chart14ValElement element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ValueWriter.this.apply(element);
				}
			});
		}
		public final void finish(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class ValueReader extends MulticastDelegate
	{
		public abstract void apply(Chart14ValElement element);
		public final AsyncResult schedule(final Chart14ValElement element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ValueReader.this.apply(element);
				}
			});
		}
		public final void finish(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * Creates an element. schedule runs create through AsyncInvoker and stores its result with
	 * pushResult; finish ends the call and returns that stored result via peekResult.
	 */
	public static abstract class ElementFactory extends MulticastDelegate
	{
		public abstract Chart14ValElement create();
		public final AsyncResult schedule(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ElementFactory.this.pushResult(ElementFactory.this.create());
				}
			});
		}
		public final Chart14ValElement finish(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (Chart14ValElement)peekResult();
		}
	}
}
