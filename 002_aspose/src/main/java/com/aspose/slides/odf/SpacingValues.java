/*
 * Holds two floats, dimension and spacing, read from an element's d and sp attributes and written
 * back to them. Reading accepts either a percentage such as "40%" or an integer count of
 * thousandths such as "1500". Writing always uses thousandths. Both values are NaN after reset,
 * and child elements are ignored.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class SpacingValues extends ElementBase2
{

	public float getDimension()
	{
		return dimension;
	}

	public void setDimension(float d)
	{
		dimension = d;
	}

	public float getSpacing()
	{
		return spacing;
	}

	public void setSpacing(float sp)
	{
		spacing = sp;
	}

	public SpacingValues(XmlReader reader)
	{
		super(reader);
	}

	public SpacingValues()
	{
	}

	@Override
	protected void reset()
	{
		// NaN marks a value that has not yet been read or set.
		dimension = Float.NaN;
		spacing = Float.NaN;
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
	protected void readElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			// A self-closing element has no children to skip, so reading ends once the attributes
			// are taken.
			return;
		}

		boolean unknownElement = false;

		while ((unknownElement && !reader.skip()) || reader.read())
		{
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) // XmlNodeType.EndElement
			{
				break;
			}

			unknownElement = false;
			if (reader.getNodeType() == XmlNodeType.Element) // XmlNodeType.Element
			{
				// nameMatcher lists only attribute names and this switch has only a default. Every
				// child element, even one named d or sp, is therefore marked unknown and skipped.
				switch (nameMatcher.indexOf(reader.getLocalName()))
				{
					default:
						unknownElement = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		// Namespace declarations are passed over, and attributes other than d and sp are ignored.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			// Values ending in '%' are percentages; others are thousandths.
			switch (nameMatcher.indexOf(getAttributeName(reader)))
			{
				case 0:
					// The last character is dropped and the rest is parsed as a double, then
					// converted to float. For example, "40%" stores 40.0, the percentage number as
					// written, not a fraction.
					if (reader.getValue().charAt(reader.getValue().length() - 1) == '%')
					{
						dimension = TypeConverter.toFloat(
								Double.valueOf(com.aspose.slides.ms.System.Xml.NumberParser.toDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))),
								14);
					}
					else
					{
						// The integer is divided by 1000, so "1500" gives 1500 / 1000.0F = 1.5.
						dimension = com.aspose.slides.ms.System.Xml.NumberParser.toInt32(reader.getValue()) / 1000.0F;
					}
					break;
				case 1:
					// sp follows the same two forms as d.
					if (reader.getValue().charAt(reader.getValue().length() - 1) == '%')
					{
						spacing = TypeConverter.toFloat(
								Double.valueOf(com.aspose.slides.ms.System.Xml.NumberParser.toDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))),
								14);
					}
					else
					{
						spacing = com.aspose.slides.ms.System.Xml.NumberParser.toInt32(reader.getValue()) / 1000.0F;
					}
					break;
			}
		}
		// Returns the reader to the element node so that readElement's empty check and end-tag
		// comparison see the element itself.
		reader.moveToElement();
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		// Multiplies by 1000 and converts to int, so a dimension of 1.5 writes d="1500". There is
		// no percentage form on output, so a value of 40.0 writes d="40000".
		writer.writeAttribute("d", com.aspose.slides.ms.System.Xml.NumberParser.toString(TypeConverter.convert(MathHelper.toInt(dimension * 1000), 14)));
		// Both attributes are always written, and sp uses the same scaling as d.
		writer.writeAttribute("sp", com.aspose.slides.ms.System.Xml.NumberParser.toString(TypeConverter.convert(MathHelper.toInt(spacing * 1000), 14)));
		writer.writeEndElement();
	}

	private static final StringSwitchMap nameMatcher = new StringSwitchMap("d", "sp");

	/**
	 * Each field holds either the value as read or the thousandths count divided by 1000.
	 */
	private float dimension;
	private float spacing;
	
	// Delegate that receives a SpacingValues instance; can be invoked asynchronously.
	public static abstract class SpacingAction extends MulticastDelegate
	{
		public abstract void apply(SpacingValues item);

		public final AsyncResult invokeAsync(final SpacingValues item, StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
				{
					@Override
					public void invoke()
					{
						SpacingAction.this.apply(item);
					}
				});
		}

		public final void await(AsyncResult taskObject)
		{
			AsyncInvoker.endInvoke(this, taskObject);
		}
	}

	// Delegate that receives a SpacingValues instance; can be invoked asynchronously.
	public static abstract class SpacingSetter extends MulticastDelegate
	{
		public abstract void set(SpacingValues item);

		public final AsyncResult invokeAsync(final SpacingValues item, StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
				{
					@Override
					public void invoke()
					{
						SpacingSetter.this.set(item);
					}
				});
		}

		public final void await(AsyncResult taskObject)
		{
			AsyncInvoker.endInvoke(this, taskObject);
		}
	}

	// Delegate that produces a SpacingValues instance; the result is kept until await collects it.
	public static abstract class SpacingGetter extends MulticastDelegate
	{
		public abstract SpacingValues get();

		public final AsyncResult invokeAsync(StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
				{
					@Override
					public void invoke()
					{
						SpacingGetter.this.pushResult(SpacingGetter.this.get());
					}
				});
		}

		public final SpacingValues await(AsyncResult taskObject)
		{
			AsyncInvoker.endInvoke(this, taskObject);
			// endInvoke waits for the call before peekResult returns the instance that invoke
			// pushed.
			return (SpacingValues) peekResult();
		}
	}
}
