/*
 * Holds the stroke settings of a VML shape. The constructor copies recognised attributes into
 * fields and reads five optional side or column child elements. writeTo writes back only the
 * settings that are set, followed by those children. Strings use null for "not set", int settings
 * use 0, and the byte settings (line style, join style and end cap) use -1. initialize must run
 * before reading so that parsed values overwrite these markers. Setters use the same markers, so
 * setting a marker value removes that attribute from output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class VmlStroke extends ElementReader
{
	private String shapeId;
	private int visible;
	private String lineWeight;
	private String color;
	private String opacity;
	/**
	 * Byte-coded with -1 as the unset marker, unlike the int settings, whose marker is 0.
	 */
	private byte lineStyle;
	private String miterLimit;
	private byte joinStyle;
	private byte endCap;
	private String dashStyle;
	private int fillType;
	private String source;
	private int imageAspect;
	private String imageSize;
	private int imageAlignShape;
	private String secondaryColor;
	private int startArrow;
	private int startArrowWidth;
	private int startArrowLength;
	private int endArrow;
	private int endArrowWidth;
	private int endArrowLength;
	private String hyperlink;
	private String altHyperlink;
	private String title;
	private int forceDash;
	private String relationshipId;
	private int insetPen;
	private String officeRelId;
	/**
	 * Optional child elements; each keeps only the last occurrence of its name and is written
	 * under the "o" prefix.
	 */
	private VmlShapeAttributes2 leftElement;
	private VmlShapeAttributes2 topElement;
	private VmlShapeAttributes2 rightElement;
	private VmlShapeAttributes2 bottomElement;
	private VmlShapeAttributes2 columnElement;
	/**
	 * Attribute names take indexes 0 to 28 and child element names 29 to 33 in this one table. The
	 * attribute handler therefore stops at 28 and the child handler starts at 29. Prefixed names
	 * such as "o:href" are matched as written, prefix included.
	 */
	private static final NameIndex			attributeNames = new NameIndex("id", "on", "weight", "color",
																	"opacity", "linestyle", "miterlimit", "joinstyle", "endcap",
																	"dashstyle", "filltype", "src", "imageaspect", "imagesize",
																	"imagealignshape", "color2", "startarrow", "startarrowwidth",
																	"startarrowlength", "endarrow", "endarrowwidth", "endarrowlength",
																	"o:href", "o:althref", "o:title", "o:forcedash", "r:id",
																	"insetpen", "o:relid", "left", "top", "right", "bottom",
																	"column"																);

	public VmlStroke(XmlReader reader)
	{
		// Sets the unset markers first; reading then overwrites only the fields whose attributes
		// are present.
		initialize();

		readAttributes
		(
			reader,
			new ElementReader.AttributeHandler()
			{
				@Override
				public boolean handle(String name, String value)
				{
					// Returns true for names it stores and false for anything else, including the
					// child names at 29 to 33.
					switch (attributeNames.getIndex(name))
					{
						case 0:
							shapeId = value;
							return true;
						case 1:
							// Enumerated values go through their converters, while free-form ones
							// such as weight, color, opacity and dashstyle stay raw strings and
							// are written back unchanged.
							visible = OnOffConverter.parse(value);
							return true;
						case 2:
							lineWeight = value;
							return true;
						case 3:
							color = value;
							return true;
						case 4:
							opacity = value;
							return true;
						case 5:
							lineStyle = LineStyle2.parse(value);
							return true;
						case 6:
							miterLimit = value;
							return true;
						case 7:
							joinStyle = JoinStyle.parse(value);
							return true;
						case 8:
							endCap = EndCap.parse(value);
							return true;
						case 9:
							dashStyle = value;
							return true;
						case 10:
							fillType = ShapeTypeValue.parse(value);
							return true;
						case 11:
							source = value;
							return true;
						case 12:
							imageAspect = AspectValue.parse(value);
							return true;
						case 13:
							imageSize = value;
							return true;
						case 14:
							imageAlignShape = OnOffConverter.parse(value);
							return true;
						case 15:
							secondaryColor = value;
							return true;
						case 16:
							startArrow = ArrowType.parse(value);
							return true;
						case 17:
							startArrowWidth = ArrowWidth.parse(value);
							return true;
						case 18:
							startArrowLength = ArrowLength.parse(value);
							return true;
						case 19:
							endArrow = ArrowType.parse(value);
							return true;
						case 20:
							endArrowWidth = ArrowWidth.parse(value);
							return true;
						case 21:
							endArrowLength = ArrowLength.parse(value);
							return true;
						case 22:
							hyperlink = value;
							return true;
						case 23:
							altHyperlink = value;
							return true;
						case 24:
							title = value;
							return true;
						case 25:
							forceDash = BoolValue2.parse(value);
							return true;
						case 26:
							relationshipId = value;
							return true;
						case 27:
							insetPen = OnOffConverter.parse(value);
							return true;
						case 28:
							officeRelId = value;
							return true;
						default:
							return false;
					}
				}
			}																);
		readChildren
		(
			reader,
			new ElementReader.ChildHandler2()
			{
				@Override
				public boolean handle(XmlReader childReader)
				{
					// Child names are matched through the same table, so only indexes 29 to 33 are
					// taken, and any other child returns false.
					switch (attributeNames.getIndex(reader.getLocalName()))
					{
						case 29:
							// A repeated child replaces the earlier one, since each case assigns a
							// single field.
							leftElement = new VmlShapeAttributes2(reader);
							break;
						case 30:
							topElement = new VmlShapeAttributes2(reader);
							break;
						case 31:
							rightElement = new VmlShapeAttributes2(reader);
							break;
						case 32:
							bottomElement = new VmlShapeAttributes2(reader);
							break;
						case 33:
							columnElement = new VmlShapeAttributes2(reader);
							break;
						default:
							return false;
					}
					return true;
				}
			}																);
	}

	public VmlStroke()
	{
		initialize();
	}

	/**
	 * Int settings start at 0 and byte settings at -1, the values writeTo treats as absent;
	 * strings rely on Java's null default.
	 */
	private void initialize()
	{
		visible = 0;
		lineStyle = (byte)-1;
		joinStyle = (byte)-1;
		endCap = (byte)-1;
		fillType = 0;
		imageAspect = 0;
		imageAlignShape = 0;
		startArrow = 0;
		startArrowWidth = 0;
		startArrowLength = 0;
		endArrow = 0;
		endArrowWidth = 0;
		endArrowLength = 0;
		forceDash = 0;
		insetPen = 0;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		// Opens the element; every attribute must be written before the first child element, so
		// the child writes come last.
		writer.writeAttribute(prefix, name, null);
		// Each attribute is written only when its field differs from its unset marker, so a parsed
		// value equal to the marker is also left out.
		if (shapeId != null)
			writer.writeUriAttribute("id", shapeId);
		if (visible != 0)
			writer.writeUriAttribute("on", OnOffConverter.format(visible));
		if (lineWeight != null)
			writer.writeUriAttribute("weight", lineWeight);
		if (color != null)
			writer.writeUriAttribute("color", color);
		if (opacity != null)
			writer.writeUriAttribute("opacity", opacity);
		if (lineStyle != (byte)-1)
			writer.writeUriAttribute("linestyle", LineStyle2.format(lineStyle));
		if (miterLimit != null)
			writer.writeUriAttribute("miterlimit", miterLimit);
		if (joinStyle != (byte)-1)
			writer.writeUriAttribute("joinstyle", JoinStyle.format(joinStyle));
		if (endCap != (byte)-1)
			writer.writeUriAttribute("endcap", EndCap.format(endCap));
		if (dashStyle != null)
			writer.writeUriAttribute("dashstyle", dashStyle);
		if (fillType != 0)
			writer.writeUriAttribute("filltype", ShapeTypeValue.format(fillType));
		if (source != null)
			writer.writeUriAttribute("src", source);
		if (imageAspect != 0)
			writer.writeUriAttribute("imageaspect", AspectValue.format(imageAspect));
		if (imageSize != null)
			writer.writeUriAttribute("imagesize", imageSize);
		if (imageAlignShape != 0)
			writer.writeUriAttribute("imagealignshape", OnOffConverter.format(imageAlignShape));
		if (secondaryColor != null)
			writer.writeUriAttribute("color2", secondaryColor);
		if (startArrow != 0)
			writer.writeUriAttribute("startarrow", ArrowType.format(startArrow));
		if (startArrowWidth != 0)
			writer.writeUriAttribute("startarrowwidth", ArrowWidth.format(startArrowWidth));
		if (startArrowLength != 0)
			writer.writeUriAttribute("startarrowlength", ArrowLength.format(startArrowLength));
		if (endArrow != 0)
			writer.writeUriAttribute("endarrow", ArrowType.format(endArrow));
		if (endArrowWidth != 0)
			writer.writeUriAttribute("endarrowwidth", ArrowWidth.format(endArrowWidth));
		if (endArrowLength != 0)
			writer.writeUriAttribute("endarrowlength", ArrowLength.format(endArrowLength));
		if (hyperlink != null)
			writer.writeUriAttribute("o:href", hyperlink);
		if (altHyperlink != null)
			writer.writeUriAttribute("o:althref", altHyperlink);
		if (title != null)
			writer.writeUriAttribute("o:title", title);
		if (forceDash != 0)
			writer.writeUriAttribute("o:forcedash", BoolValue2.format(forceDash));
		if (relationshipId != null)
		{
			// The r:id attribute needs the relationships namespace in scope, so xmlns:r is
			// declared first whenever the writer has no mapping for that URI yet.
			if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
				writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			writer.writeUriAttribute("r:id", relationshipId);
		}
		if (insetPen != 0)
			writer.writeUriAttribute("insetpen", OnOffConverter.format(insetPen));
		if (officeRelId != null)
			writer.writeUriAttribute("o:relid", officeRelId);
		// Children follow all attributes in the fixed order left, top, right, bottom, column,
		// whatever order they were read in.
		if (leftElement != null)
			leftElement.writeTo("o", writer, "left");
		if (topElement != null)
			topElement.writeTo("o", writer, "top");
		if (rightElement != null)
			rightElement.writeTo("o", writer, "right");
		if (bottomElement != null)
			bottomElement.writeTo("o", writer, "bottom");
		if (columnElement != null)
			columnElement.writeTo("o", writer, "column");
		writer.writeEndElement();
	}

	/**
	 * Returns 0 when no on attribute was read.
	 */
	public final int getVisible()
	{
		return visible;
	}

	/**
	 * Passing 0 makes writeTo omit the on attribute.
	 */
	public final void setVisible(int value)
	{
		visible = value;
	}

	public final String getLineWeight()
	{
		return lineWeight;
	}

	public final void setLineWeight(String value)
	{
		lineWeight = value;
	}

	public final String getColor()
	{
		return color;
	}

	public final void setColor(String value)
	{
		color = value;
	}

	public final String getOpacity()
	{
		return opacity;
	}

	/**
	 * Returns -1 when no linestyle was read; setting (byte)-1 likewise removes it from output.
	 */
	public final byte getLineStyle()
	{
		return lineStyle;
	}

	public final void setLineStyle(byte value)
	{
		lineStyle = value;
	}

	public final String getMiterLimit()
	{
		return miterLimit;
	}

	public final void setMiterLimit(String value)
	{
		miterLimit = value;
	}

	public final byte getJoinStyle()
	{
		return joinStyle;
	}

	/**
	 * Setting -1 drops joinstyle from output.
	 */
	public final void setJoinStyle(byte value)
	{
		joinStyle = value;
	}

	public final byte getEndCap()
	{
		return endCap;
	}

	/**
	 * Setting -1 drops endcap from output.
	 */
	public final void setEndCap(byte value)
	{
		endCap = value;
	}

	public final String getDashStyle()
	{
		return dashStyle;
	}

	public final void setDashStyle(String value)
	{
		dashStyle = value;
	}

	/**
	 * Returns 0 when filltype is unset, and setting 0 drops it from output.
	 */
	public final int getFillType()
	{
		return fillType;
	}

	public final void setFillType(int value)
	{
		fillType = value;
	}

	public final String getSecondaryColor()
	{
		return secondaryColor;
	}

	/**
	 * Setting null means color2 is not written.
	 */
	public final void setSecondaryColor(String value)
	{
		secondaryColor = value;
	}
}
