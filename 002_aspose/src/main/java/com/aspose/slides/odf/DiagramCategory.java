/*
 * Holds one cat entry made of a type string and a priority, both taken from attributes.
 * readElement reads the type and pri attributes, then skips every child element until the matching
 * end tag, because no child tags are handled. writeElement always writes both attributes back.
 * reset, initCallbacks and finish do nothing, so until an attribute or setter supplies them, the
 * fields keep Java defaults: a null type and a priority of 0.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class DiagramCategory
	extends ElementBase2
{

	private String type;
    /**
     * A long, so the unsigned 32-bit value parsed from pri fits without turning negative: for
     * example, 4294967295 stays positive.
     */
    private long priority;

	@Override
	protected void readElement(XmlReader reader)
	{
		String startTagName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean skipped = false;
		// After a skip the loop continues on !isEnd() alone, so the node right after the skipped
		// child is examined.
		while ((skipped && !reader.isEnd()) || reader.hasNext())
		{
			skipped = false;
			// node type 15 closes an element, 1 opens one
			if (reader.getEventType() == 15)
			{
				if (StringHelper.isEqual(reader.getName(), startTagName))
					return;
			}
			else if (reader.getEventType() == 1)
			{
				// The lookup result is not used, because the switch has only a default case; every
				// child element is skipped.
				int tagNameID = attributeNames.indexOf(reader.getName());
				switch (tagNameID)
				{
					default:
						reader.skip();
						skipped = true;
				}
			}
		}
	}
	

	/**
	 * Attribute positions: 0 is "type" and 1 is "pri".
	 */
	private static final NameIndex attributeNames = new NameIndex("type", "pri");
	
	private void parseAttributes(XmlReader reader)
	{
		while (reader.hasNextAttribute())
		{
			// Namespace declarations are passed over.
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			int attribID = attributeNames.indexOf(getAttributeName(reader));
			switch (attribID)
			{
				case 0:
					this.type = reader.getAttributeValue();
					break;
				case 1:
					// pri is parsed as an unsigned 32-bit integer, and the result goes through
					// TypeConverter with code 11 before it is stored in the long field.
					this.priority = TypeConverter.convert(ValueConverter.parseUInt32(reader.getAttributeValue()), 11);
					break;
			}
		}
		// endAttributes is called once, after all attributes have been visited.
		reader.endAttributes();
	}
	
	public DiagramCategory(XmlReader reader)
	{
		super(reader);
	}
	
	public DiagramCategory()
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
	public void writeElement(String prefix, XmlWriter writer, String tag)
	{
		// Both attributes are written every time, with no check for an unset type or a zero
		// priority.
		writer.writeStartElement(prefix, tag, null);
		writer.writeAttribute("type", type);
		writer.writeAttribute("pri", ValueConverter.formatLong(priority));
		writer.writeEndElement();
	}

	public String getType()
	{
		return this.type;
	}

	public void setType(String value)
	{
		this.type = value;
	}

	public long getPriority()
	{
		return this.priority;
	}

	public void setPriority(long value)
	{
		this.priority = value;
	}

	/**
	 * Handler, Consumer and Factory route invoke or create through AsyncInvoker. Factory.endInvoke
	 * returns the DiagramCategory that create() pushed as the result.
	 */
	public static abstract class Handler
		extends MulticastDelegate
	{
		public abstract void invoke(DiagramCategory owner);
		
		public final AsyncResult beginInvoke(final DiagramCategory owner, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override public void invoke() { Handler.this.invoke(owner); }
			});
		}
		
		public final void endInvoke(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
	
	public static abstract class Consumer
		extends MulticastDelegate
	{
		public abstract void invoke(DiagramCategory owner);
		
		public final AsyncResult beginInvoke(final DiagramCategory owner, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override public void invoke() { Consumer.this.invoke(owner); }
			});
		}
		
		public final void endInvoke(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
	
	public static abstract class Factory
		extends MulticastDelegate
	{
		public abstract DiagramCategory create();
		
		public final AsyncResult beginInvoke(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override public void invoke() { Factory.this.pushResult(Factory.this.create()); }
			});
		}
		
		public final DiagramCategory endInvoke(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (DiagramCategory) peekResult();
		}
	}
	
}
