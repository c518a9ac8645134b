/*
 * Holds the tx, ty, sx, sy, flip and algn attributes of one element, read from XML by the reading
 * constructor and written back by writeTo. resetValues first marks every value as unset: NaN for
 * the numbers and -1 for flip and align. writeTo writes only the values that differ from those
 * markers, so an attribute absent on read stays absent on write. Offsets are kept divided by 12700
 * and scales as percents, and writeTo converts both back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.Xml.NumberParser;

/** 
 <p>Represents an element with translation, scale, flip and alignment attributes.</p>
*/
public class TileFillProperties extends ElementReader
{
	private double translateX;
	/** 
	 <p><b>Get</b> translateX field</p>
	 <p><b>Set</b> translateX field</p>
	*/
	public final double getTx()
	{
		return translateX;
	}
	public final void setTx(double value)
	{
		translateX = value;
	}
	private double translateY;
	/** 
	 <p><b>Get</b> translateY field</p>
	 <p><b>Set</b> translateY field</p>
	*/
	public final double getTy()
	{
		return translateY;
	}
	public final void setTy(double value)
	{
		translateY = value;
	}
	private float scaleX;
	/** 
	 <p><b>Get</b> scaleX field</p>
	 <p><b>Set</b> scaleX field</p>
	*/
	public final float getSx()
	{
		return scaleX;
	}
	public final void setSx(float value)
	{
		scaleX = value;
	}
	private float scaleY;
	/** 
	 <p><b>Get</b> scaleY field</p>
	 <p><b>Set</b> scaleY field</p>
	*/
	public final float getSy()
	{
		return scaleY;
	}
	public final void setSy(float value)
	{
		scaleY = value;
	}
	private int flip;
	/** 
	 <p><b>Get</b> flip field</p>
	 <p><b>Set</b> flip field</p>
	*/
	public final int getFlip()
	{
		return flip;
	}
	public final void setFlip(int value)
	{
		flip = value;
	}
	private byte align;
	/** 
	 <p><b>Get</b> align field</p>
	 <p><b>Set</b> align field</p>
	*/
	public final byte getAlign()
	{
		return align;
	}
	public final void setAlign(byte value)
	{
		align = value;
	}
	/**
	 * One index table serves all six attributes, and the case numbers in the constructor's switch
	 * are positions in this list, so reordering the names would send values to the wrong setters.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex transformKeys = new com.aspose.slides.internal.conversion.NameIndex("tx", "ty", "sx", "sy", "flip", "algn");
	
	/**
	 Reads an element from the stream.
	 
	 @param reader The stream reader.
	*/
	public TileFillProperties(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Runs before the attributes are read so that every attribute missing from the element
		// keeps its unset marker.
		resetValues();
		readAttributes(reader,new AttributeHandler() {
		@Override
		public boolean handle(String name, String value) {
				switch (TileFillProperties.transformKeys.indexOf(name))
				{
					case 0:
						// The integer is divided by 12700, so tx="25400" is stored as 2.0, and
						// writeTo multiplies by 12700 again.
						setTx(NumberParser.parseDouble(value) / 12700);
						return true;
					case 1:
						setTy(NumberParser.parseDouble(value) / 12700);
						return true;
					case 2:
						// Two forms are accepted: a value ending in '%' is parsed as a percent,
						// and a plain integer is taken as thousandths, so both "50%" and "50000"
						// store 50.0.
						setSx(value.charAt(value.length() - 1) == '%' ? (float)NumberParser.parseDouble(com.aspose.slides.ms.System.StringExtensions.substring(value, 0, value.length() - 1)) : NumberParser.parseInt(value) / 1000f);
						return true;
					case 3:
						setSy(value.charAt(value.length() - 1) == '%' ? (float)NumberParser.parseDouble(com.aspose.slides.ms.System.StringExtensions.substring(value, 0, value.length() - 1)) : NumberParser.parseInt(value) / 1000f);
						return true;
					case 4:
						setFlip(FlipMode.fromName(value));
						return true;
					case 5:
						setAlign(AlignmentCodec.parse(value));
						return true;
					default:
						break;
				} 
				return false;
					} 
					});
		// Child elements are passed over, and this element keeps only its attributes.
		skipChildren(reader);
	}
	
	public TileFillProperties()
	{
		resetValues();
	}
	
	private void resetValues()
	{
		this.setTx(Double.NaN);
		this.setTy(Double.NaN);
		this.setSx(Float.NaN);
		this.setSy(Float.NaN);
		// -1 marks flip and align as unset, and writeTo compares against -1 to decide whether to
		// write them.
		this.setFlip(-1);
		this.setAlign((byte)-1);
	}
	
	/**
	 Writes element to the stream.
	 
	 @param prefix The namespace prefix.
	 @param writer The UriMappingXmlReader instance.
	 @param name The local name of the element.
	*/
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		if (!FloatUtil.isNaN(this.getTx()))
		{
			// Multiplied back by 12700 and rounded to a whole number, so 2.0 is written as 25400.
			writer.writeUriAttribute("tx", com.aspose.slides.ms.System.Xml.NumberParser.formatLong(ValueConverter.toInt64(com.aspose.slides.ms.System.IndexMath.roundToEven(this.getTx() * 12700), 14)));
		}
 
		if (!FloatUtil.isNaN(this.getTy()))
		{
			writer.writeUriAttribute("ty", com.aspose.slides.ms.System.Xml.NumberParser.formatLong(ValueConverter.toInt64(com.aspose.slides.ms.System.IndexMath.roundToEven(this.getTy() * 12700), 14)));
		}
 
		if (!FloatChecker.isNaN(this.getSx()))
		{
			// The writer's mapUris flag picks the output form: the percent number followed by '%',
			// or the integer in thousandths, so 50.0 becomes 50000. A value read in one form can
			// therefore be written in the other.
			if (writer.mapUris)
			{
				writer.writeUriAttribute("sx", com.aspose.slides.ms.System.StringExtensions.concat(com.aspose.slides.ms.System.Xml.NumberParser.formatFloat(this.getSx()), "%"));
			}
			else
			{
				writer.writeUriAttribute("sx", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.roundToEven(this.getSx() * 1000), 14)));
			}
		}
 
		if (!FloatChecker.isNaN(this.getSy()))
		{
			if (writer.mapUris)
			{
				writer.writeUriAttribute("sy", com.aspose.slides.ms.System.StringExtensions.concat(com.aspose.slides.ms.System.Xml.NumberParser.formatFloat(this.getSy()), "%"));
			}
			else
			{
				writer.writeUriAttribute("sy", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.roundToEven(this.getSy() * 1000), 14)));
			}
		}
 
		if (this.getFlip() != -1)
		{
			writer.writeUriAttribute("flip", FlipMode.toName(this.getFlip()));
		}
 
		if (this.getAlign() != -1)
		{
			writer.writeUriAttribute("algn", AlignmentCodec.format(this.getAlign()));
		}
 
		writer.endElement();
	}
}
