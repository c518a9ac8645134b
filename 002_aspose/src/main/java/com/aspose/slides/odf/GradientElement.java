package com.aspose.slides.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.StyleConverter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * A named gradient fill (draw:gradient): its kind, the two colours and their intensities, the
 * centre, the angle in tenths of a degree and the border, the share of the fill that shows only
 * the start colour. Percent and colour values are kept as written, for example "50%" and
 * "#ff0000". Attributes that are not set are left out when written.
 */
public class GradientElement extends ElementBase2
{
	private String name;
	private String displayName;
	/**
	 * Code of draw:style as StyleConverter gives it (linear 1 ... rectangular 6); 0 when absent.
	 */
	private int style;
	private String centerX;
	private String centerY;
	private String startColor;
	private String endColor;
	private String startIntensity;
	private String endIntensity;
	/**
	 * draw:angle in tenths of a degree; 0 when absent.
	 */
	private int angle;
	private String border;

	/**
	 * Attribute names; the case numbers of readAttributes follow this order.
	 */
	private static final NameIndex NAMES = new NameIndex("draw:name", "draw:display-name", "draw:style",
			"draw:cx", "draw:cy", "draw:start-color", "draw:end-color", "draw:start-intensity",
			"draw:end-intensity", "draw:angle", "draw:border");

	public GradientElement()
	{
	}

	public GradientElement(XmlReader reader)
	{
		super(reader);
	}

	@Override
	protected void reset()
	{
		style = 0;
		angle = 0;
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
		// Captured first because the loop stops at the first end tag with this name.
		String endName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// True when skip has already moved the reader onto the next node.
		boolean readNext = false;
		// 1 = element node, 15 = end element node
		while ((readNext && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), endName)))
		{
			readNext = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// A gradient has no child elements; any child is skipped whole.
				reader.skip();
				readNext = true;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			String value = reader.getValue();
			switch (NAMES.indexOf(getAttributeName(reader)))
			{
				case 0:
					name = value;
					break;
				case 1:
					displayName = value;
					break;
				case 2:
					style = StyleConverter.parse(value);
					break;
				case 3:
					centerX = value;
					break;
				case 4:
					centerY = value;
					break;
				case 5:
					startColor = value;
					break;
				case 6:
					endColor = value;
					break;
				case 7:
					startIntensity = value;
					break;
				case 8:
					endIntensity = value;
					break;
				case 9:
					angle = parseAngle(value);
					break;
				case 10:
					border = value;
					break;
				default:
					break;
			}
		}
		reader.moveToElement();
	}

	/**
	 * A plain number is already in tenths of a degree; "45deg", "0.5rad" and "50grad" are
	 * converted to tenths of a degree.
	 */
	private static int parseAngle(String value)
	{
		String text = value.trim();
		if (text.endsWith("deg"))
			return (int) Math.round(parseDouble(text.substring(0, text.length() - 3)) * 10);
		if (text.endsWith("grad"))
			return (int) Math.round(parseDouble(text.substring(0, text.length() - 4)) * 9);
		if (text.endsWith("rad"))
			return (int) Math.round(Math.toDegrees(parseDouble(text.substring(0, text.length() - 3))) * 10);
		return NumberParser.toInt32(text);
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (name != null)
			writer.writeAttribute("draw:name", name);
		if (displayName != null)
			writer.writeAttribute("draw:display-name", displayName);
		if (style != 0)
			writer.writeAttribute("draw:style", StyleConverter.format(style));
		if (centerX != null)
			writer.writeAttribute("draw:cx", centerX);
		if (centerY != null)
			writer.writeAttribute("draw:cy", centerY);
		if (startColor != null)
			writer.writeAttribute("draw:start-color", startColor);
		if (endColor != null)
			writer.writeAttribute("draw:end-color", endColor);
		if (startIntensity != null)
			writer.writeAttribute("draw:start-intensity", startIntensity);
		if (endIntensity != null)
			writer.writeAttribute("draw:end-intensity", endIntensity);
		if (angle != 0)
			writer.writeAttribute("draw:angle", Integer.toString(angle));
		if (border != null)
			writer.writeAttribute("draw:border", border);
		writer.writeEndElement();
	}

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		name = value;
	}

	public void setDisplayName(String value)
	{
		displayName = value;
	}

	/**
	 * The draw:style code: linear 1, axial 2, radial 3, ellipsoid 4, square 5, rectangular 6.
	 */
	public int getStyle()
	{
		return style;
	}

	public void setStyle(int value)
	{
		style = value;
	}

	public String getStartColor()
	{
		return startColor;
	}

	public void setStartColor(String value)
	{
		startColor = value;
	}

	public String getEndColor()
	{
		return endColor;
	}

	public void setEndColor(String value)
	{
		endColor = value;
	}

	/**
	 * The draw:border percentage, the position where the blend from the end colour starts.
	 */
	public String getPosition()
	{
		return border;
	}

	public void setBorder(String value)
	{
		border = value;
	}

	/**
	 * The draw:cx percentage, the horizontal offset of the centre.
	 */
	public String getOffsetX()
	{
		return centerX;
	}

	public void setCenterX(String value)
	{
		centerX = value;
	}

	/**
	 * The draw:cy percentage, the vertical offset of the centre.
	 */
	public String getOffsetY()
	{
		return centerY;
	}

	public void setCenterY(String value)
	{
		centerY = value;
	}

	/**
	 * The angle in tenths of a degree.
	 */
	public int getAngle()
	{
		return angle;
	}

	/**
	 * Takes the angle in tenths of a degree; a fraction is rounded.
	 */
	public void setAngle(float value)
	{
		angle = Math.round(value);
	}
}
