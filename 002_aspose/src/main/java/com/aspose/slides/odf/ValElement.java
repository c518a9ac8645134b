/*
 * Reads one XML element's val attribute into an int through LabelAlignmentConverter.parse and
 * writes it back with LabelAlignmentConverter.format. readElement takes val in readAttributes and
 * stops at once for a self-closing element. Otherwise it skips every child element until the end
 * tag with the same name. The accessors read and replace that int directly. The nested action
 * classes run a callback through AsyncInvoker: schedule() returns a ticket, and finish() later
 * consumes it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.LabelAlignmentConverter;

/**
 * Leaf element holding a LabelAlignmentConverter code in val; unlike its siblings it has no default, so val is
 * always written.
 */
public class ValElement extends ElementBase2
{
	/**
	 * Starts at 0, Java's int default, since reset() leaves it alone; writeElement formats
	 * whatever it holds.
	 */
	private int value;
	private static final NameIndex valAttribute = new NameIndex("val");
	
	@Override
	protected void readElement(XmlReader reader)
	{
			String elementName = reader.getName();
			// Attributes come first, so even an empty element gets val applied.
			readAttributes(reader);
			if (reader.isEmptyElement())
			{
					return;
			}
			// True right after reader.skip(); the next check then passes over hasNext() and tests
			// only atEnd().
			boolean skipped = false;
			// node type 1 is an element, 15 an end element
			while ((skipped && !reader.atEnd() || reader.hasNext()) && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(reader.getName(), elementName)))
			{
					skipped = false;
					if (reader.getNodeType() == XmlNodeType.Element)
					{
							// The lone default branch skips each child element, so no child is
							// kept.
							switch (valAttribute.indexOf(reader.getName()))
							{
									default:
											reader.skip();
											skipped = true;
											break;
							}
					}
			}
	}
	
	private void readAttributes(XmlReader reader)
	{
			while (reader.moveToNextAttribute())
			{
					if ("xmlns".equals(reader.getAttributeName()))
					{
							continue;
					}
					switch (valAttribute.indexOf(getAttributeName(reader)))
					{
							case 0:
									// Only val changes value; a missing val leaves the field as it
									// stood before reading.
									value = LabelAlignmentConverter.parse(reader.getAttributeValue());
									break;
					}
			}
			reader.finishAttributes();
	}
	
	public ValElement(XmlReader reader)
	{
		super(reader);
	}
	
	public ValElement()
	{
		
	}
	
	/**
	 * The body is empty, so an instance keeps its current value when reset() is called.
	 */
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
	public void writeElement(String prefix, XmlWriter writer, String namespace)
	{
			writer.writeStartElement(prefix, namespace, null);
			// An instance that was never read or set writes the format of 0 here.
			writer.writeAttribute("val", LabelAlignmentConverter.format(value));
			writer.writeEndElement();
	}
	
	public int getValue()
	{
			return value;
	}
	
	public void setValue(int value)
	{
			this.value = value;
	}

	public static abstract class AttributeAction extends MulticastDelegate
	{
		public abstract void apply(ValElement element);

		/**
		 * The element is captured as final in the AsyncCall, and apply runs when AsyncInvoker
		 * invokes it; pass the returned ticket to finish().
		 */
		public final AsyncResult schedule(final ValElement element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke() 
				{
					AttributeAction.this.apply(element);
				};
			});
		}

		public final void finish(AsyncResult ticket)
		{
			AsyncInvoker.endInvoke(this, ticket);
		}
	}

	public static abstract class ChildAction extends MulticastDelegate
	{
		public abstract void apply(ValElement element);

		public final AsyncResult schedule(final ValElement element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ChildAction.this.apply(element);
				};
			});
		}

		public final void finish(AsyncResult ticket)
		{
			AsyncInvoker.endInvoke(this, ticket);
		}
	}

	public static abstract class ResultAction extends MulticastDelegate
	{
		public abstract ValElement produce();

		/**
		 * produce() runs in the call and pushResult stores its value; finish() ends the call and
		 * casts peekResult back to ValElement.
		 */
		public final AsyncResult schedule(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
						 {
					ResultAction.this.pushResult(ResultAction.this.produce());
				};
			});
		}

		public final ValElement finish(AsyncResult ticket)
		{
			AsyncInvoker.endInvoke(this, ticket);
			return (ValElement)peekResult();
		}
	}
}
