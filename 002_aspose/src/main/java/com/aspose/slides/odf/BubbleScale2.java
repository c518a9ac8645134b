package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Bubble scale element holding one integer val attribute whose default is 100. It has no children.
 */
public class BubbleScale2 extends ElementBase2
{
	private int value;
	/**
	 * Must equal the value set in resetAttributes, because writeElement omits val whenever value
	 * matches this.
	 */
	public static final int DefaultValue = 100;
	
	private static final StringSwitchMap attributeNames = new StringSwitchMap("val");
	
	/**
	 * Parses XML element.
	 * @param reader XML element reader.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		// Taken before readAttributes moves over the attributes, so the end-tag check uses this
		// element's name.
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		
		boolean unknown = false;
		for (;;)
		{
			if ((unknown && !reader.isEof()) || reader.hasMoreChildren())
			{
				// 15: end of this element
				if ((reader.getEventType() == 15) &&
					(StringHelper.isEqual(reader.getName(), elementName)))
					break;
				
				unknown = false;
				// 1: start of a child element
				if (reader.getEventType() == 1)
				{
					// This map holds only attribute names, so no child matches. Every child takes
					// the default branch and is skipped.
					switch (attributeNames.indexOf(reader.getName()))
					{
						default:
							reader.skip();
							unknown = true;
							break;
					}
				}
			}
			else
				break;
		}
	}
	
	/**
	 * Reads XML element attributes.
	 * @param reader XML element reader.
	 */
	private void readAttributes(XmlReader reader)
	{
		// Only val is read. Other attributes are ignored, and a missing val leaves the field
		// unchanged.
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are passed over before the name lookup.
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			
			switch (attributeNames.indexOf(getAttributeName(reader)))
			{
				case 0:
					value = NumberParser.parseInt(reader.getAttributeValue());
					break;
				default:
					break;
			}
		}
		// Called once, after every attribute has been visited.
		reader.endAttributes();
	}
	
	/**
	 * Initializes new instance from XML.
	 * @param reader XML element reader.
	 */
	public BubbleScale2(XmlReader reader)
	{
		super(reader);
	}
	
	/**
	 * Initializes new empty instance.
	 */
	public BubbleScale2()
	{
		super();
	}
	
	/**
	 * Sets element attributes to default values.
	 */
	@Override
	protected void reset()
	{
		// Keep equal to DefaultValue, or an element with no val would be written back with an
		// explicit val.
		value = 100;
	}
	
	/**
	 * Initializes factories and setters of the element children.
	 */
	@Override
	protected void initCallbacks()
	{
	}
	
	/**
	 * Creates XML element child elements marked default.
	 */
	@Override
	protected void finish()
	{
	}
	
	/**
	 * Writes the element to XML; the value is written only when it differs from the default.
	 * @param prefix Namespace prefix of the element.
	 * @param writer XML writer.
	 * @param name Local name of the element.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.startElement(prefix, name, null);
		// For example, value 100 produces an element with no val, and 150 produces val="150". Both
		// sides go through the same conversion, so only the values decide.
		if (TypeConverter.toInt(Integer.valueOf(value), 8) !=
			TypeConverter.toInt(Integer.valueOf(DefaultValue), 8))
			writer.writeAttribute("val", NumberParser.format(value));
		writer.endElement();
	}
	
	public int getValue()
	{
		return value;
	}
	/**
	 * No range check is made; any int is stored and written as is.
	 */
	public void setValue(int value)
	{
		this.value = value;
	}
	
	/**
	 * Runs apply on the given BubbleScale2 inside a scheduled Action; finish takes the returned
	 * handle.
	 */
	public abstract static class Setter extends MulticastDelegate
	{
		public abstract void apply(BubbleScale2 bs);
		
		public final AsyncResult schedule(final BubbleScale2 bs, final StreamContext streamContext,
				final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override public void invoke()
				{
					Setter.this.apply(bs);
				}
			});
		}
		
		public final void finish(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
		
	}

	public abstract static class Applier extends MulticastDelegate
	{
		public abstract void apply(BubbleScale2 bs);
		
		public final AsyncResult schedule(final BubbleScale2 bs, final StreamContext streamContext,
				final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override public void invoke()
				{
					Applier.this.apply(bs);
				}
			});
		}
		
		public final void finish(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
		
	}

	/**
	 * Scheduled creator. The created BubbleScale2 is stored with pushResult and read back in finish
	 * through peekResult.
	 */
	public abstract static class Getter extends MulticastDelegate
	{
		public abstract BubbleScale2 create();
		
		public final AsyncResult schedule(final StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override public void invoke()
				{
					Getter.this.pushResult(Getter.this.create());
				}
			});
		}
		
		public final BubbleScale2 finish(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (BubbleScale2)peekResult();
		}
		
	}

}
