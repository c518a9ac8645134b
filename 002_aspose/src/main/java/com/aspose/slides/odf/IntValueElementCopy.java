/*
 * Parses and writes an element that carries one optional integer attribute, val. readElement takes
 * val from the attributes and then skips every nested element until it reaches the matching
 * closing tag. reset puts the field at NO_VALUE, which is -1, and writeElement writes val only
 * when the field differs from that marker.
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

public class IntValueElementCopy
	extends ElementBase2
{
	
	/**
	 * Stays at NO_VALUE from reset until a parsed val or a setValue call changes it.
	 */
	private int value;
	
	/**
	 * Any stored -1, whether parsed or set, counts as unset and is left out of the output.
	 */
	public static final int NO_VALUE = -1;
	
	@Override
	protected void readElement(XmlReader reader)
	{
		String startTagName = reader.getName();
		parseAttributes(reader);
		// An empty element has no children, so reading stops after its attributes.
		if (reader.isEmptyElement())
			return;
		boolean skipped = false;
		// Once skip() has run, the next pass depends only on !isEnd(), so the node after the
		// skipped child is handled without calling hasNext().
		while ((skipped && !reader.isEnd()) || reader.hasNext())
		{
			skipped = false;
			// node type 15 closes an element, 1 opens one
			if (reader.getEventType() == 15)
			{
				// Only the closing tag with this element's own name stops the loop.
				if (StringHelper.isEqual(reader.getName(), startTagName))
					return;
			}
			else if (reader.getEventType() == 1)
			{
				// The switch has no named cases, so whatever index comes back, the child is
				// skipped.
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
	 * "val" sits at index 0 and is the one attribute this element knows.
	 */
	private static final NameIndex attributeNames = new NameIndex("val");
	
	private void parseAttributes(XmlReader reader)
	{
		while (reader.hasNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			int attribID = attributeNames.indexOf(getAttributeName(reader));
			switch (attribID)
			{
				case 0:
					// For example, val="12" stores 12; an unknown attribute name matches no case
					// and leaves the field unchanged.
					this.value = ValueConverter.parseInt(reader.getAttributeValue());
					break;
			}
		}
		reader.endAttributes();
	}
	
	public IntValueElementCopy(XmlReader reader)
	{
		super(reader);
	}
	
	public IntValueElementCopy()
	{
	}
	
	@Override
	protected void reset()
	{
		// -1 here means writeElement will not emit val for an element that has none.
		this.value = NO_VALUE;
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
		writer.writeStartElement(prefix, tag, null);
		// With the marker in place, the output is just an empty element with the given prefix and
		// tag.
		if (value != NO_VALUE)
			writer.writeAttribute("val", ValueConverter.formatInt(value));
		writer.writeEndElement();
	}

	public int getValue()
	{
		return this.value;
	}

	public void setValue(int value)
	{
		this.value = value;
	}

	/**
	 * Handler, Consumer and Factory dispatch through AsyncInvoker. Factory.endInvoke returns the
	 * IntValueElementCopy that create() pushed as its result.
	 */
	public static abstract class Handler
		extends MulticastDelegate
	{
		public abstract void invoke(IntValueElementCopy owner);
		
		public final AsyncResult beginInvoke(final IntValueElementCopy owner, StreamContext context, Object state)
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
		public abstract void invoke(IntValueElementCopy owner);
		
		public final AsyncResult beginInvoke(final IntValueElementCopy owner, StreamContext context, Object state)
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
		public abstract IntValueElementCopy create();
		
		public final AsyncResult beginInvoke(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override public void invoke() { Factory.this.pushResult(Factory.this.create()); }
			});
		}
		
		public final IntValueElementCopy endInvoke(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (IntValueElementCopy) peekResult();
		}
	}
	
}
