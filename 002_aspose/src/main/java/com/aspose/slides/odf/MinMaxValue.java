/*
 * Stores one int code for the "val" attribute, parsed from text and formatted back by
 * MinMaxConverter. Reading follows the same steps as ByteValue: attributes first, then every child
 * element skipped. Writing leaves out "val" when the code equals the default. The nested delegates
 * let a callback on a MinMaxValue, or the creation of one, be started with schedule() and finished
 * with complete().
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class MinMaxValue extends ElementBase2
{
	private int value;

	/**
	 * Computed once when the class loads, by parsing the token "minMax". The default is whatever
	 * code MinMaxConverter gives that text, not a literal number.
	 */
	public static final int defaultValue = MinMaxConverter.parse("minMax");

	private static final StringSwitchMap attributeNames = new StringSwitchMap("val");

	@Override
	protected void readElement(XmlReader reader)
	{
		String parent = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean isUnknown = false;
		// node type 15: end element
		while ((isUnknown && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), parent)))
		{
			// Cleared at the top of each pass, so only the pass right after a skip avoids calling
			// read().
			isUnknown = false;

			switch (reader.getNodeType())
			{
			case XmlNodeType.Element: // Element
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
				default:
					reader.skip();
					isUnknown = true;
					break;
				}
				break;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			switch (attributeNames.indexOf(getAttributeName(reader)))
			{
			// An attribute val="minMax" yields the same code as defaultValue, so writeElement
			// leaves it out again on output.
			case 0: value = MinMaxConverter.parse(reader.getValue()); break;
			default:
				continue;
			}
		}
		reader.moveToElement();
	}

	public MinMaxValue(XmlReader reader)
	{
		super(reader);
	}

	public MinMaxValue()
	{
	}

	@Override
	protected void reset()
	{
		value = defaultValue;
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
	public void writeElement(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// The comparison is between int codes. format() is called only for a code other than the
		// default.
		if (value != defaultValue)
		{
			writer.writeAttributeString("val", MinMaxConverter.format(value));
		}

		writer.writeEndElement();
	}

	public int getValue()
	{
		return value;
	}

	public void setValue(int val)
	{
		value = val;
	}

	public static abstract class MinMaxValueWriter extends MulticastDelegate
	{
		public abstract void apply(MinMaxValue variable);

		/**
		 * Every call starts its own invocation of apply(element). The AsyncResult it returns is
		 * the task that complete() passes to AsyncInvoker.endInvoke.
		 */
		public final AsyncResult schedule(final MinMaxValue element, final StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					MinMaxValueWriter.this.apply(element);
				}
			});
		}

		public final void complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public static abstract class MinMaxValueAssigner extends MulticastDelegate
	{
		public abstract void apply(MinMaxValue variable);

		public final AsyncResult schedule(final MinMaxValue element, final StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					MinMaxValueAssigner.this.apply(element);
				}
			});
		}

		public final void complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public static abstract class MinMaxValueSupplier extends MulticastDelegate
	{
		public abstract MinMaxValue create();

		public final AsyncResult schedule(final StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					MinMaxValueSupplier.this.pushResult(MinMaxValueSupplier.this.create());
				}
			});
		}

		/**
		 * Ends the invocation, then returns peekResult() cast to MinMaxValue. That result is the
		 * value invoke() pushed from create().
		 */
		public final MinMaxValue complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (MinMaxValue)peekResult();
		}
	}
}
