/*
 * Reads and writes an element whose only content is an optional integer attribute, val.
 * readElement stores val when it is present and skips every child element until the matching end
 * tag. reset sets the value to NO_VALUE (-1), and writeElement uses that sentinel to decide
 * whether to write val at all. The setter and getter expose the same field.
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

public class IntValueElement3
	extends ElementBase2
{
	
	/**
	 * Holds NO_VALUE after reset and until a val attribute or setValue replaces it.
	 */
	private int value;
	
	/**
	 * A sentinel meaning no val. A real value of -1 therefore can't be told apart from absent, and
	 * it is not written.
	 */
	public static final int NO_VALUE = -1;
	
	@Override
	protected void readElement(XmlReader reader)
	{
		String startTagName = reader.getName();
		parseAttributes(reader);
		// A self-closing element ends here, once its attributes are read.
		if (reader.isEmptyElement())
			return;
		boolean skipped = false;
		// After a skip, the loop checks only !isEnd(), so it looks at the node after the skipped
		// child before it advances again.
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
				// The index is never used, because only the default branch exists, so every nested
				// element is skipped.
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
	 * Index 0, "val", is the only attribute acted on.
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
					// A present val overwrites the reset value; for example, val="5" gives 5,
					// while val="-1" reads back as absent.
					this.value = ValueConverter.parseInt(reader.getAttributeValue());
					break;
			}
		}
		reader.endAttributes();
	}
	
	public IntValueElement3(XmlReader reader)
	{
		super(reader);
	}
	
	public IntValueElement3()
	{
	}
	
	@Override
	protected void reset()
	{
		// Reset marks the value as absent rather than 0, so a new element without val writes no
		// attribute.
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
		// When the value equals NO_VALUE, only the start and end tags are emitted.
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
	 * Handler, Consumer and Factory send invoke or create through AsyncInvoker. Factory.endInvoke
	 * returns the IntValueElement3 that create() pushed.
	 */
	public static abstract class Handler
		extends MulticastDelegate
	{
		public abstract void invoke(IntValueElement3 owner);
		
		public final AsyncResult beginInvoke(final IntValueElement3 owner, StreamContext context, Object state)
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
		public abstract void invoke(IntValueElement3 owner);
		
		public final AsyncResult beginInvoke(final IntValueElement3 owner, StreamContext context, Object state)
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
		public abstract IntValueElement3 create();
		
		public final AsyncResult beginInvoke(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override public void invoke() { Factory.this.pushResult(Factory.this.create()); }
			});
		}
		
		public final IntValueElement3 endInvoke(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (IntValueElement3) peekResult();
		}
	}
	
}
