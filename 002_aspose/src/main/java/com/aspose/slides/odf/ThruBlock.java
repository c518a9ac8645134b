package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

/// <summary>
/// Represents an element carrying the thruBlk attribute.
/// </summary>
public class ThruBlock extends com.aspose.slides.odf.ElementBase2
{
	/**
	 * Set to false by resetFields. Only true is ever written.
	 */
	private boolean thruBlk;

	public static final boolean DEFAULT_THRU_BLK = false;

	private static final com.aspose.slides.internal.conversion.NameIndex ATTRIBUTES = new com.aspose.slides.internal.conversion.NameIndex
		(
			"thruBlk"
		);

	/// <summary>
	/// Reads content into this dom-object.
	/// </summary>
	/// <param name="reader">The reader to read from.</param>
	@Override
	protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String startName = reader.getName();
		readAttributes(reader);

		if (reader.isEmpty())
		{
			return;
		}

		boolean skipElement = false;

		while ((skipElement && !reader.isEof()) || reader.readNext())
		{
			// node type 15: end element
			if (reader.getNodeType() == XmlNodeType.EndElement && 
				com.aspose.slides.ms.convert.StringHelper.equals(reader.getName(), startName))
			{
				break;
			}

			skipElement = false;

			// node type 1: element
			if (reader.getNodeType() != XmlNodeType.Element)
			{
				continue;
			}

			// No child element is recognized, so every child is skipped and only the thruBlk
			// attribute is kept.
			switch (ATTRIBUTES.indexOf(reader.getName()))
			{
				default:
					reader.skip();
					skipElement = true;
					break;
			}
		}
	}

	/// <summary>
	/// Reads attributes into this dom-object.
	/// </summary>
	/// <param name="reader">The reader to read from.</param>
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) 
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}

			// thruBlk is the only table entry, so index 0 is the only attribute read. Unknown
			// attributes are ignored.
			switch (ATTRIBUTES.indexOf(getAttributeName(reader)))
			{
				case 0://thruBlk
					thruBlk = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(reader.getAttributeValue());
					break;
			}
		}
		reader.moveToElement();
	}

	public ThruBlock(com.aspose.slides.ms.System.Xml.XmlReader reader) 
	{
		super(reader);
	}

	public ThruBlock() {}

	@Override
	protected void reset()
	{
		thruBlk = DEFAULT_THRU_BLK;
	}

	/**
	 * This element has no recognized children, so there are no factories to set up.
	 */
	@Override
	protected void initCallbacks()
	{
	}

	@Override
	protected void finish()
	{
	}
	
	@Override
	public void writeElement(String prefix, com.aspose.slides.ms.System.Xml.XmlWriter writer, String elementName)
	{
		writer.writeStartElementNs(prefix, elementName, null);

		if (thruBlk != DEFAULT_THRU_BLK)
		{
			// This is reached only when thruBlk is true, so the written value is always 1.
			writer.writeAttribute("thruBlk", thruBlk ? "1" : "0");
		}

		writer.writeEndElement();
	}
	
	/// <summary>
	/// Gets or sets the thruBlk attribute.
	/// </summary>
	public boolean isThruBlk()
	{
		return thruBlk;
	}

	public void setThruBlk(boolean value)
	{
		thruBlk = value;
	}

	/// <summary>
	/// Represents a callback which can be used to perform an update action over <see cref="ThruBlock"/>.
	/// </summary>
	public abstract static class ThruBlockAction extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void apply(ThruBlock target);

		public final com.aspose.slides.ms.convert.AsyncResult invokeAsync(final ThruBlock target, com.aspose.slides.ms.convert.StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke
				(
					new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							ThruBlockAction.this.apply(target);
						}
					}
				);
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}

	}

	/// <summary>
	/// Represents a callback which can be used to perform an update action over <see cref="ThruBlock"/>.
	/// </summary>
	public abstract static class ThruBlockCallback extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void apply(ThruBlock target);

		public final com.aspose.slides.ms.convert.AsyncResult invokeAsync(final ThruBlock target, com.aspose.slides.ms.convert.StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke
				(
					new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							ThruBlockCallback.this.apply(target);
						}
					}
				);
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/// <summary>
	/// Represents a creator of new <see cref="ThruBlock"/> instances.
	/// </summary>
	public abstract static class ThruBlockFactory extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract ThruBlock create();

		public final com.aspose.slides.ms.convert.AsyncResult invokeAsync(com.aspose.slides.ms.convert.StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke
				(
					new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							// endInvoke returns this created instance through peekResult.
							ThruBlockFactory.this.pushResult(ThruBlockFactory.this.create());
						}
					}
				);
		}

		public final ThruBlock endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (ThruBlock)peekResult();
		}
	}
}
