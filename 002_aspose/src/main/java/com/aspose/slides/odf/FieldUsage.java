/*
 * Models an element that holds a single integer, read from attribute "x" and written back as
 * attribute "x". readElement reads the attributes first, then walks the child content up to the
 * element's own end tag, and no child name is recognized. Three nested delegate types wrap
 * creating, invoking and accepting a FieldUsage so that these can be run through AsyncInvoker.
 * writeElement always emits the attribute, even when the value is 0.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.AttributeLookup;

public class FieldUsage extends ElementBase2
{

	/**
	 * Factory delegate: beginCreate runs create through AsyncInvoker, and endCreate hands back the
	 * object that create produced.
	 */
	public static abstract class FieldUsageFactory extends MulticastDelegate
	{
		public abstract FieldUsage create();
		public final AsyncResult beginCreate(StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					// The created object is pushed onto the delegate so that endCreate can read it
					// back with peekResult.
					FieldUsageFactory.this.pushResult(FieldUsageFactory.this.create());
				}
			});
		}
		/**
		 * endInvoke is called before peekResult, so the value read is the one pushed by the call
		 * that beginCreate started.
		 */
		public final FieldUsage endCreate(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (FieldUsage)peekResult();
		}
	}

	/**
	 * Applies an action to a given FieldUsage, either directly through invoke or through the
	 * beginInvoke and endInvoke pair.
	 */
	public static abstract class FieldUsageCallback extends MulticastDelegate
	{
		public abstract void invoke(FieldUsage element);
		public final AsyncResult beginInvoke(FieldUsage element, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					FieldUsageCallback.this.invoke(element);
				}
			});
		}
		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class FieldUsageConsumer extends MulticastDelegate
	{
		public abstract void accept(FieldUsage element);
		public final AsyncResult beginAccept(FieldUsage element, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					FieldUsageConsumer.this.accept(element);
				}
			});
		}
		public final void endAccept(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	private int fieldIndex;
	/**
	 * Case numbers below are positions in this list, so "x" is 0. The same table is checked for
	 * child element names, where no case matches.
	 */
	private static final AttributeLookup attributeLookup = new AttributeLookup("x");

	@Override
	protected void readElement(XmlReader reader)
	{
		// The name is taken before readAttributes moves onto the attributes. The loop compares end
		// tags against it, so it stops at this element's own closing tag.
		String elementName = reader.getName();
		readAttributes(reader);

		// A self-closing element has no content and no end tag, so reading stops after the
		// attributes.
		if (reader.isEmptyElement()) return;

		// node type 1 is a start element, 15 an end element
		boolean unknownChild = false;
		while ((unknownChild && !reader.isEndOfElement() || reader.hasNext())
			&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getName(), elementName)))
		{
			unknownChild = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				int haCode = attributeLookup.lookup(reader.getName());
				switch (haCode)
				{
					default:
					{
						unknownChild = true;
						break;
					}
				}
			}
		}
	}

	/**
	 * Namespace declarations named xmlns are passed over, "x" is parsed as an int, and other names
	 * fall through the switch. Example: x="3" gives fieldIndex 3.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			int haCode = attributeLookup.lookup(getAttributeName(reader));
			switch (haCode)
			{
				case 0:
					fieldIndex = ValueConverter.parseInt(reader.getAttributeValue());
					break;
			}
		}
		// Moves the reader from the last attribute back to the element node, so the caller's
		// isEmptyElement and getName checks see the element.
		reader.moveToElement();
	}

	public FieldUsage(XmlReader reader)
	{
		super(reader);
	}

	public FieldUsage()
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
	public void writeElement(String rootName, XmlWriter writer, String ns)
	{
		writer.writeStartElement(rootName, ns, null);
		// Written without a condition. An element read without "x" keeps Java's default 0, because
		// reset sets nothing, and is then written as x="0".
		writer.writeAttribute("x", ValueConverter.formatInt(fieldIndex));
		writer.writeEndElement();
	}

	public int getFieldIndex()
	{
		return fieldIndex;
	}

	public void setFieldIndex(int value)
	{
		fieldIndex = value;
	}
}
