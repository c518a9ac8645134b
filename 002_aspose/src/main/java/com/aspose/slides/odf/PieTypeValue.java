/*
 * Holds the int code of a pie type carried in the "val" attribute, converted to and from text by
 * PieTypeConverter. readElement reads "val" and skips any child elements. writeElement always
 * writes "val", so unlike ByteValue and MinMaxValue no default is ever left out. Three nested
 * delegate classes run a callback on a PieTypeValue, or create one, through AsyncInvoker.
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

public class PieTypeValue extends ElementBase2
{
	private int value;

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
			isUnknown = false;

			switch (reader.getNodeType())
			{
			case XmlNodeType.Element: // Element
				// Child names are looked up in the attribute map, which has no case for its only
				// entry. Every child element, even one named "val", falls to default and is
				// skipped.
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
			// Only "val" has a case. Any other attribute goes to the default branch and is
			// ignored.
			switch (attributeNames.indexOf(getAttributeName(reader)))
			{
			case 0: value = PieTypeConverter.parse(reader.getValue()); break;
			default:
				continue;
			}
		}
		reader.moveToElement();
	}

	public PieTypeValue(XmlReader reader)
	{
		super(reader);
	}

	public PieTypeValue()
	{
	}

	@Override
	protected void reset()
	{
		// Parses the token "pie" on every reset instead of storing a constant. The reset value is
		// whatever code PieTypeConverter gives that text.
		value = PieTypeConverter.parse("pie");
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

		// There is no default check: val is written for every value, including the one reset()
		// sets.
		writer.writeAttributeString("val", PieTypeConverter.format(value));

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

	public static abstract class PieTypeValueWriter extends MulticastDelegate
	{
		public abstract void apply(PieTypeValue variable);

		public final AsyncResult schedule(final PieTypeValue element, final StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					PieTypeValueWriter.this.apply(element);
				}
			});
		}

		public final void complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public static abstract class PieTypeValueAssigner extends MulticastDelegate
	{
		public abstract void apply(PieTypeValue variable);

		public final AsyncResult schedule(final PieTypeValue element, final StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					PieTypeValueAssigner.this.apply(element);
				}
			});
		}

		public final void complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public static abstract class PieTypeValueSupplier extends MulticastDelegate
	{
		public abstract PieTypeValue create();

		/**
		 * Unlike the other two delegates, schedule takes no element. invoke() calls create() and
		 * pushes its return value as the delegate's result.
		 */
		public final AsyncResult schedule(final StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					PieTypeValueSupplier.this.pushResult(PieTypeValueSupplier.this.create());
				}
			});
		}

		/**
		 * Ends the invocation, then returns peekResult() cast to PieTypeValue. It should be given
		 * the AsyncResult that schedule() returned.
		 */
		public final PieTypeValue complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (PieTypeValue)peekResult();
		}
	}
}
