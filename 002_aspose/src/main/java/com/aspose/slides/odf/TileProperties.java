/*
 * Holds the six tiling attributes tx, ty, sx, sy, flip and algn of an XML element and writes them
 * back. readAttributes converts each value into a field: the offsets are divided by 12700, the
 * scales become floats from either a percent string or an integer divided by 1000, and flip and
 * alignment go through their codecs. reset puts every field at its unset sentinel, and
 * writeElement emits only the attributes whose field differs from that sentinel, reversing each
 * conversion. Child elements are read past and dropped. Nested callback types wrap a call that
 * takes or returns a TileProperties so AsyncInvoker can run it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.internal.odf.FlipMode;
import com.aspose.slides.internal.odf.AlignmentCodec;

/**
 * Tile properties.
 */
public class TileProperties extends ElementBase2
{

	private void readAttributes(XmlReader reader)
	{
		// Attribute names missing from attributeNames match no case in the switch and are ignored.
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no tile data and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			switch (attributeNames.indexOf(getAttributeName(reader)))
			{
				case 0:
					// Example: tx="25400" gives 2.0; writeElement multiplies by 12700 and rounds,
					// giving 25400 again.
					offsetX = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseLong(reader.getValue()) / 12700.0;
					break;
				case 1:
					offsetY = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseLong(reader.getValue()) / 12700.0;
					break;
				case 2:
					// Two forms are accepted: a value ending in % loses the sign and the rest is
					// parsed as a double, so "50%" gives 50.0; otherwise an integer is divided by
					// 1000, so "50000" also gives 50.0. Writing always multiplies by 1000, so both
					// come out as sx="50000".
					scaleX = (reader.getValue().charAt(reader.getValue().length() - 1) == '%') ? TypeConverter.toFloat(Double.valueOf(com.aspose.slides.ms.convert.formula.XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))), 14) : com.aspose.slides.ms.convert.formula.XmlValueConverter.parseInt(reader.getValue()) / 1000.0f;
					break;
				case 3:
					scaleY = (reader.getValue().charAt(reader.getValue().length() - 1) == '%') ? TypeConverter.toFloat(Double.valueOf(com.aspose.slides.ms.convert.formula.XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))), 14) : com.aspose.slides.ms.convert.formula.XmlValueConverter.parseInt(reader.getValue()) / 1000.0f;
					break;
				case 4:
					// The flip name becomes an int code, which writeElement turns back into a name
					// with FlipMode.toName.
					flipMode = FlipMode.fromName(reader.getValue());
					break;
				case 5:
					// The parsed int is narrowed to a byte, so only its low eight bits are kept.
					alignment = Integer.valueOf(AlignmentCodec.parse(reader.getValue())).byteValue();
				    break;
			}
		}
		// Moves the reader from the last attribute back to the element node, so readElement's
		// isEmptyElement and read calls act on the element itself.
		reader.moveToElement();
	}
	/**
	 * Unset double value.
	 */
	public final static double UNSET_DOUBLE = Double.NaN;
	/**
	 * Unset double value.
	 */
	public final static double UNSET_DOUBLE_2 = Double.NaN;
	/**
	 * Unset float value.
	 */
	public final static float UNSET_FLOAT = Float.NaN;
	/**
	 * Unset float value.
	 */
	public final static float UNSET_FLOAT_2 = Float.NaN;
	/**
	 * Unset int value.
	 */
	public final static int UNSET_INT = -1;
	/**
	 * Unset byte value.
	 */
	public final static byte UNSET_BYTE = -1;
	/**
	 * The order sets the case numbers in readAttributes; readElement also looks child names up
	 * here, but its switch has only a default case.
	 */
	private final static StringSwitchMap attributeNames = new StringSwitchMap("tx", "ty", "sx", "sy", "flip", "algn");
	/**
	 * Horizontal tiling offset.
	 */
	private double offsetX;
	/**
	 * Vertical tiling offset.
	 */
	private double offsetY;
	/**
	 * Horizontal scale.
	 */
	private float scaleX;
	/**
	 * Vertical scale.
	 */
	private float scaleY;
	/**
	 * Tile flip mode.
	 */
	private int flipMode;
	/**
	 * Tile alignment.
	 */
	private byte alignment;
	@Override
	protected void readElement(XmlReader reader)
	{
		String endElement = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean read = false;
		// After skip the reader already stands on the next node, so the read flag prevents a
		// second read() that would drop that node.
		while ((read && !reader.isEof()) || reader.read())
		{
			read = false;
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), endElement))
			{
				break;
			}

			//node mapping
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// Every child element is skipped with its subtree whatever the lookup returns, so
				// only attributes are stored.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						read = true;
						break;
				}
			}
		}
	}

	public TileProperties(XmlReader reader)
	{
		super(reader);
	}

	public TileProperties()
	{
	}

	@Override
	protected void reset()
	{
		// Floating fields get NaN and the int and byte fields get -1; writeElement treats these
		// values as absent and leaves their attributes out.
		offsetX = UNSET_DOUBLE;
		offsetY = UNSET_DOUBLE_2;
		scaleX = UNSET_FLOAT;
		scaleY = UNSET_FLOAT_2;
		flipMode = UNSET_INT;
		alignment = UNSET_BYTE;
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
	public void writeElement(String prefix, XmlWriter writer, String element)
	{
		writer.writeStartElement(prefix, element, null);

		// NaN never equals itself, so the unset test has to use isNaN rather than compare with
		// UNSET_DOUBLE.
		if (!DoubleHelper.isNaN(offsetX))
		{
			// The offset is rounded to a whole number before conversion to long, e.g. 1.5 gives
			// 19050.
			writer.writeAttribute("tx", com.aspose.slides.ms.convert.formula.XmlValueConverter.formatLong(TypeConverter.toLong(MathHelper.round(offsetX * 12700), 14)));
		}
		if (!DoubleHelper.isNaN(offsetY))
		{
			writer.writeAttribute("ty", com.aspose.slides.ms.convert.formula.XmlValueConverter.formatLong(TypeConverter.toLong(MathHelper.round(offsetY * 12700), 14)));
		}
		if (!FloatUtils.isNaN(scaleX))
		{
			// For example, a scale of 0.5 is written as sx="500" and 100.0 as sx="100000".
			writer.writeAttribute("sx", com.aspose.slides.ms.convert.formula.XmlValueConverter.formatInt(TypeConverter.toInt(MathHelper.round(scaleX * 1000), 14)));
		}
		if (!FloatUtils.isNaN(scaleY))
		{
			writer.writeAttribute("sy", com.aspose.slides.ms.convert.formula.XmlValueConverter.formatInt(TypeConverter.toInt(MathHelper.round(scaleY * 1000), 14)));
		}

		if (flipMode != UNSET_INT)
		{
			// flipMode is written only when it differs from UNSET_INT, with the code turned back
			// into a name.
			writer.writeAttribute("flip", FlipMode.toName(flipMode));
		}
		if (alignment != UNSET_BYTE)
		{
			// The byte is turned back into its attribute text by AlignmentCodec, the reverse of
			// the parse in readAttributes.
			writer.writeAttribute("algn", AlignmentCodec.format(alignment));
		}

		writer.writeEndElement();
	}

	/**
	 * Horizontal tiling offset.
	 * 
	 */
	public double getOffsetX()
	{
		// After reset this is NaN unless tx was read; when it was, the value is tx divided by
		// 12700.
		return offsetX;
	}

	public void setOffsetX(double value)
	{
		// Passing UNSET_DOUBLE (NaN) leaves tx out of the written element; any other value is
		// written as round(value * 12700).
		offsetX = value;
	}

	/**
	 * Vertical tiling offset.
	 * 
	 */
	public double getOffsetY()
	{
		return offsetY;
	}

	public void setOffsetY(double value)
	{
		offsetY = value;
	}

	/**
	 * Horizontal scale.
	 * 
	 */
	public float getScaleX()
	{
		// Written as sx = round(value * 1000); NaN means the attribute is omitted.
		return scaleX;
	}

	public void setScaleX(float value)
	{
		scaleX = value;
	}

	/**
	 * Vertical scale.
	 * 
	 */
	public float getScaleY()
	{
		return scaleY;
	}

	public void setScaleY(float value)
	{
		scaleY = value;
	}

	/**
	 * Tile flip mode.
	 * 
	 */
	public int getFlipMode()
	{
		return flipMode;
	}

	public void setFlipMode(int value)
	{
		// UNSET_INT leaves flip out of the written element.
		flipMode = value;
	}

	/**
	 * Tile alignment.
	 * 
	 */
	public byte getAlignment()
	{
		return alignment;
	}

	public void setAlignment(byte value)
	{
		// UNSET_BYTE leaves algn out of the written element.
		alignment = value;
	}
	
	public static abstract class VoidCallback extends MulticastDelegate
	{
		public abstract void invoke(TileProperties source);

		public final AsyncResult beginInvoke(final TileProperties source, final StreamContext context, final Object state)
		{
			// source is captured so the deferred invoke runs on that instance, handed to
			// AsyncInvoker with context and state.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					VoidCallback.this.invoke(source);
				}
			});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class ActionCallback extends MulticastDelegate
	{
		public abstract void invoke(TileProperties source);

		public final AsyncResult beginInvoke(final TileProperties source, final StreamContext context, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ActionCallback.this.invoke(source);
				}
			});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class ResultCallback extends MulticastDelegate
	{
		public abstract TileProperties invoke();

		public final AsyncResult beginInvoke(final StreamContext context, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					// The produced instance is kept with pushResult so endInvoke can return it
					// through peekResult.
					ResultCallback.this.pushResult(ResultCallback.this.invoke());
				}
			});
		}

		public final TileProperties endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			// The cast assumes the stored result came from this callback's invoke.
			return (TileProperties) peekResult();
		}
	}
}
