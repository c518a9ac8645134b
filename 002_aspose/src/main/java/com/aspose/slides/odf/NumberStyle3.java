/*
 * Models a number-style element with a number:style code and a number:decimal-places count, taken
 * from the element's attributes and written back only where they differ from their defaults.
 * readElement reads attributes through parseAttributes and then skips every child element until
 * the matching end tag. reset restores both fields to defaultStyle and 0, and writeElement
 * compares against those same constants, so a value equal to its default leaves no attribute in
 * the output. Callback, Action and Factory adapt an operation on a NumberStyle3 to AsyncInvoker's
 * begin and end calls.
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
import com.aspose.slides.ms.lang.AttributeIndex;
import com.aspose.slides.internal.odf.NumberStyleCodes;
import com.aspose.slides.internal.odf.TransliterationStyleConverter;
import com.aspose.slides.internal.odf.FormatSource;

public class NumberStyle3 extends ElementBase2
{
	private int style; // def=short
	/**
	 * Parsed with ValueConverter.parseInt; 0 is both the reset value and the marker for leaving
	 * number:decimal-places out on write.
	 */
	private int decimalPlaces; // def=0
	public static final int defaultStyle;
	public static final int defaultDecimalPlaces = 0;
	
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
		// Stops at the end tag matching the saved local name; the skip flag keeps the node that
		// reader.skip() already moved to, so no sibling is jumped over by an extra read().
		while (((skip && !reader.isDone()) || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isEqual(reader.getLocalName(), localName0)))
		{
			skip = false;
			
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// Only a default branch exists, so every child element is skipped.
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
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			// Index 0 is number:style and index 1 is number:decimal-places; other attributes match
			// no case and leave the fields untouched.
			switch (attributeNames.indexOf(getAttributeName(reader)))
			{
				case 0:
					style = NumberStyleCodes.parse(reader.getValue());
					break;
				case 1:
					decimalPlaces = ValueConverter.parseInt(reader.getValue());
					break;
			}
		}
		reader.endAttributes();
	}
	
	public NumberStyle3(XmlReader reader)
	{
		super(reader);
	}
	
	public NumberStyle3() {}
	
	@Override
	protected void reset()
	{
		style = defaultStyle;
		decimalPlaces = defaultDecimalPlaces;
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
		// A style equal to the parsed "short" code is not written, so input that states "short"
		// explicitly comes back without the attribute.
		if (style != defaultStyle)
		{
			writer.writeAttribute("number:style", NumberStyleCodes.format(style));
		}
		// For example, 2 is written as "2" through ValueConverter.formatInt, while 0 writes
		// nothing, so an explicit "0" in the input is not reproduced.
		if (decimalPlaces != defaultDecimalPlaces)
		{
			writer.writeAttribute("number:decimal-places", ValueConverter.formatInt(decimalPlaces));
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
	
	public int getDecimalPlaces()
	{
		return decimalPlaces;
	}
	
	public void setDecimalPlaces(int value)
	{
		decimalPlaces = value;
	}
	
	public static abstract class Callback extends MulticastDelegate
	{
		public abstract void run(NumberStyle3 obj);
		public final AsyncResult start(final NumberStyle3 numberStyle0, final StreamContext streamContext0, Object asyncState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext0, asyncState)
			{
				@Override
				public void invoke()
				{
					Callback.this.run(numberStyle0);
				}
			});
		}
		public final void finish(final AsyncResult operation0)
		{
			AsyncInvoker.endInvoke(this, operation0);
		}
	}
	
	public static abstract class Action extends MulticastDelegate
	{
		public abstract void run(NumberStyle3 obj);
		/**
		 * Captures the element in the AsyncCall so run gets it once AsyncInvoker invokes the call.
		 */
		public final AsyncResult start(final NumberStyle3 numberStyle0, final StreamContext streamContext0, Object asyncState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext0, asyncState)
			{
				@Override
				public void invoke()
				{
					Action.this.run(numberStyle0);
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
		public abstract NumberStyle3 create();
		public final AsyncResult start(final StreamContext streamContext0, Object asyncState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext0, asyncState)
			{
				@Override
				public void invoke()
				{
					// The created object is pushed as the delegate's result so finish can fetch it
					// with peekResult.
					Factory.this.pushResult(Factory.this.create());
				}
			});
		}
		/**
		 * Must be given the AsyncResult from start; it completes the call, then returns the object
		 * create produced, cast back to NumberStyle3.
		 */
		public final NumberStyle3 finish(final AsyncResult operation0)
		{
			AsyncInvoker.endInvoke(this, operation0);
			return (NumberStyle3) peekResult();
		}
	}
	static
	{
		defaultStyle = NumberStyleCodes.parse("short");
		attributeNames = new AttributeIndex(
			"number:style",
			"number:decimal-places"
			);
	}
}
