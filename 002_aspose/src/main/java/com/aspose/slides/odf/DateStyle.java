/*
 * Models a date-style element that carries a number:style code and an optional number:calendar
 * name, read from an XmlReader and written back through an XmlWriter. readElement takes the
 * attributes first through parseAttributes, then skips every child element up to the matching end
 * tag, so only these two attributes survive a round trip. writeElement emits number:style only
 * when it differs from defaultStyle, and number:calendar only when it is non-null. The nested
 * Callback, Action and Factory classes wrap an operation on a DateStyle so it can be started
 * through AsyncInvoker and completed later.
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
import com.aspose.slides.ms.lang.AttributeIndex;
import com.aspose.slides.internal.odf.NumberStyleCodes;
import com.aspose.slides.internal.odf.TransliterationStyleConverter;
import com.aspose.slides.internal.odf.FormatSource;

public class DateStyle extends ElementBase2
{
	/**
	 * Holds a code produced by NumberStyleCodes; reset sets it to defaultStyle, the code parsed
	 * from "short".
	 */
	private int style; // def=short
	private String calendar;
	/**
	 * Computed once in the static block; writeElement compares against it to decide whether
	 * number:style is written.
	 */
	public static final int defaultStyle;
	
	@Override
	protected void readElement(XmlReader reader)
	{
		String localName0 = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean skip = false;
		// The loop ends at the end tag whose local name matches the one saved on entry. After
		// reader.skip() the reader already sits on the next node, so the skip flag reuses that
		// node instead of calling read(), which would step past it unseen.
		while (((skip && !reader.isDone()) || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isEqual(reader.getLocalName(), localName0)))
		{
			skip = false;
			
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// With only a default branch, every child element is skipped whatever its name.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						skip = true;
						break;
				}
			}
		}
	}
	private static final AttributeIndex attributeNames;
	
	private void parseAttributes(XmlReader reader)
	{
		while (reader.nextAttribute())
		{
			// Namespace declarations are passed over so they are never matched against the
			// attribute names.
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			// Index 0 is number:style and 1 is number:calendar, in the order given in the static
			// block; any other attribute matches no case and is ignored.
			switch (attributeNames.indexOf(getAttributeName(reader)))
			{
				case 0:
					style = NumberStyleCodes.parse(reader.getValue());
					break;
				case 1:
					calendar = reader.getValue();
					break;
			}
		}
		reader.endAttributes();
	}
	
	public DateStyle(XmlReader reader)
	{
		super(reader);
	}
	
	public DateStyle() {}
	
	@Override
	protected void reset()
	{
		style = defaultStyle;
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
	public void writeElement(String prefix, XmlWriter writer, String localName0)
	{
		writer.writeStartElement(prefix, localName0, null);
		// For example, a parsed "long" style differs from the short default and is written back
		// through NumberStyleCodes.format, while a short style leaves the attribute out.
		if (style != defaultStyle)
		{
			writer.writeAttribute("number:style", NumberStyleCodes.format(style));
		}
		if ((calendar) != null)
		{
			writer.writeAttribute("number:calendar", calendar);
		}
		writer.writeEndElement();
	}
	
	public int getStyle()
	{
		return style;
	}
	
	public void setStyle(int value)
	{
		style = value;
	}
	
	public String getCalendar()
	{
		return calendar;
	}
	
	public void setCalendar(String value)
	{
		calendar = value;
	}
	
	public static abstract class Callback extends MulticastDelegate
	{
		public abstract void run(DateStyle obj);
		public final AsyncResult start(final DateStyle dateStyle0, final StreamContext streamContext0, Object asyncState)
		{
			// The anonymous AsyncCall captures the argument, so run receives it when AsyncInvoker
			// invokes the call.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext0, asyncState)
			{
				@Override
				public void invoke()
				{
					Callback.this.run(dateStyle0);
				}
			});
		}
		/**
		 * Takes the AsyncResult returned by start and completes that call through
		 * AsyncInvoker.endInvoke.
		 */
		public final void finish(final AsyncResult operation0)
		{
			AsyncInvoker.endInvoke(this, operation0);
		}
	}
	
	public static abstract class Action extends MulticastDelegate
	{
		public abstract void run(DateStyle obj);
		public final AsyncResult start(final DateStyle dateStyle0, final StreamContext streamContext0, Object asyncState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext0, asyncState)
			{
				@Override
				public void invoke()
				{
					Action.this.run(dateStyle0);
				}
			});
		}
		public final void finish(final AsyncResult operation0)
		{
			AsyncInvoker.endInvoke(this, operation0);
		}
	}
	
	public static abstract class Factory extends MulticastDelegate
	{
		public abstract DateStyle create();
		public final AsyncResult start(final StreamContext streamContext0, Object asyncState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext0, asyncState)
			{
				@Override
				public void invoke()
				{
					Factory.this.pushResult(Factory.this.create());
				}
			});
		}
		public final DateStyle finish(final AsyncResult operation0)
		{
			AsyncInvoker.endInvoke(this, operation0);
			return (DateStyle) peekResult();
		}
	}
	static
	{
		defaultStyle = NumberStyleCodes.parse("short");
		attributeNames = new AttributeIndex(
			"number:style",
			"number:calendar"
			);
	}
}
