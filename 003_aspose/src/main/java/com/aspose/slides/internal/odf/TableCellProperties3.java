package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.MathExtensions;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 Table cell properties.
 This element specifies the text body properties for the Table Cell. The text vertical type specifies what type of vertical text is displayed for the table cell,
 and horizontal overflow type specifies how text should be displayed when it extends past the bounds of the table cell.
 The table cell properties also contain borders that can be specified for the individual cell.
 @see #extLst
 @see #lnBottom
 @see #marginTop
 @see #anchorCtr
 @see #anchor
 @see #vertical
 @see #lnBlToTr
 @see #horzOverflow
 @see #cell3D
 @see #marginBottom
 @see #marginLeft
 @see #marginRight
 @see #lnTlToBr
*/
public class TableCellProperties3 extends ElementReader 
{

	/**
	 The left margin of the table cell, in points.
	 This attribute specifies the inset between the left edge of the cell boundary and the start of the text within that cell.
	 If this attribute is omitted, 7.2 points (0.1 inch) is used.
	*/
	private double marginLeft;

	/**
	 The right margin of the table cell, in points.
	 This attribute specifies the inset between the right edge of the cell boundary and the end of the text within that cell.
	 If this attribute is omitted, 7.2 points (0.1 inch) is used.
	*/
	private double marginRight;

	/**
	 The top margin of the table cell, in points.
	 This attribute specifies the inset between the top edge of the cell boundary and the top of the text within that cell.
	 If this attribute is omitted, 3.6 points (0.05 inch) is used.
	*/
	private double marginTop;

	/**
	 The bottom margin of the table cell, in points.
	 This attribute specifies the inset between the bottom edge of the cell boundary and the bottom of the text within that cell.
	 If this attribute is omitted, 3.6 points (0.05 inch) is used.
	*/
	private double marginBottom;

	/**
	 The vertical text type for the text body.
	 If this attribute is omitted, horz is used.
	*/
	private byte vertical;

	/**
	 The anchor type for the text body.
	 If this attribute is omitted, t is used.
	*/
	private byte anchor;

	/**
	 Specifies whether to anchor the text to the center of the cell.
	 If this attribute is omitted, false is used.
	*/
	private boolean anchorCtr;

	/**
	 The horizontal overflow type for the text body.
	 If this attribute is omitted, clip is used.
	*/
	private byte horzOverflow;

	/**
	 Left border formatting for a particular cell. 
	*/
	private LineProperties lnLeft;

	/**
	 Right border formatting for a particular cell.
	*/
	private LineProperties lnRight;

	/**
	 Top border formatting for a particular cell.
	*/
	private LineProperties lnTop;

	/**
	 Bottom border formatting for a particular cell.
	*/
	private LineProperties lnBottom;

	/**
	 Top-left to bottom-right border formatting for a particular cell.
	*/
	private LineProperties lnTlToBr;

	/**
	 Bottom-left to top-right border formatting for a particular cell.
	*/
	private LineProperties lnBlToTr;

	/**
	 Table cell 3-D formatting properties.
	 This element specifies a table cell's 3-D formatting properties.
	*/
	private Cell3D cell3D;

	/**
	 The fill formatting for this table cell.
	*/
	private NamedElement fillProperties;

	/**
	 This element specifies the list of extensions for this element.
	*/
	private ExtensionList3 extLst;

	/**
	 The default value of the vert attribute.
	*/
	public static final byte DEFAULT_VERTICAL = TextVerticalType.parse("horz");

	/**
	 The default value of the anchor attribute.
	*/
	public static final byte DEFAULT_ANCHOR = TextAnchoringType.parse("t");

	/**
	 The default value of the horzOverflow attribute.
	*/
	public static final byte DEFAULT_HORZ_OVERFLOW = TextHorzOverflowType.parse("clip");

	/**
	 The names of the known attributes and child elements, in index order.
	 @see #extLst
	 @see #lnBottom
	 @see #marginTop
	 @see #anchorCtr
	 @see #anchor
	 @see #vertical
	 @see #lnBlToTr
	 @see #horzOverflow
	 @see #cell3D
	 @see #marginBottom
	 @see #marginLeft
	 @see #marginRight
	 @see #lnTlToBr
	*/
	private static final NameIndex elementNames = new NameIndex("marL", "marR", "marT", "marB", "vert", "anchor", "anchorCtr", "horzOverflow", "lnL", "lnR", "lnT", "lnB", "lnTlToBr", "lnBlToTr", "cell3D", "noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "extLst");

	/**
	 Initializes a new instance of class.

	 @param reader The OOXML reader.
	*/
	public TableCellProperties3(XmlReader
 reader) 
	{
		this.setDefaults();
		this.readAttributes(reader, new ElementReader.AttributeHandler () 
		{
			@Override
			public boolean handle(String localName, String value) 
			{
				switch (elementNames.indexOf(localName)) 
				{
					case 0:
						// Values are read as EMU and stored in points: 12700 EMU make one point,
						// so marL="91440" gives 7.2, the default.
						marginLeft = NumberParser.parseLong(value) / 12700.0; return true;
					case 1:
						marginRight = NumberParser.parseLong(value) / 12700.0; return true;
					case 2:
						marginTop = NumberParser.parseLong(value) / 12700.0; return true;
					case 3:
						marginBottom = NumberParser.parseLong(value) / 12700.0; return true;
					case 4:
						vertical = TextVerticalType.parse(value); return true;
					case 5:
						anchor = TextAnchoringType.parse(value); return true;
					case 6:
						anchorCtr = NumberParser.parseBoolean(value); return true;
					case 7:
						horzOverflow = TextHorzOverflowType.parse(value); return true;
					default:
						return false;
				}
			}
		});
		// A self-closing element has no children, so the loop below must not run; reading on would
		// consume nodes of the following sibling.
		if (reader.isEmptyElement() == true) 
		{
			return;
		}

		// The loop stops at the end tag with this local name, so the name is captured before the
		// reader moves on.
		String endName = reader.getLocalName();
		boolean skipCurrentNode = false;
		// After a skip the reader already stands on the next node, so it is read only when nothing was skipped.
		while ((skipCurrentNode && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(reader.getLocalName(), endName))) 
		{
			// The flag is cleared at the top so only the branch that skipped on this pass can set
			// it again.
			skipCurrentNode = false;
			switch (reader.getNodeType()) 
			{
				// Node type 1 is an element start in XmlReader numbering; type 15, tested in the
				// loop condition, is an end element. Other nodes such as text or whitespace are
				// ignored.
				case XmlNodeType.Element:
					switch (elementNames.indexOf(reader.getLocalName())) 
					{
						case 8:
							lnLeft = new LineProperties(reader); break;
						case 9:
							lnRight = new LineProperties(reader); break;
						case 10:
							lnTop = new LineProperties(reader); break;
						case 11:
							lnBottom = new LineProperties(reader); break;
						case 12:
							lnTlToBr = new LineProperties(reader); break;
						case 13:
							lnBlToTr = new LineProperties(reader); break;
						case 14:
							// Cell3D is flagged like a skipped node, so its constructor must leave
							// the reader on the node after the cell3D element; otherwise the next
							// read would pass over a sibling.
							cell3D = new Cell3D(reader); skipCurrentNode = true; break;
						case 15:
							// Only one fill is held; a later fill element of any of the six kinds
							// replaces an earlier one, so the last fill in the XML wins.
							fillProperties = new NamedElement("noFill", new DrawingMlElement(reader)); break;
						case 16:
							fillProperties = new NamedElement("solidFill", new ColorChoice4(reader)); break;
						case 17:
							fillProperties = new NamedElement("gradFill", new GradientFill2(reader)); break;
						case 18:
							fillProperties = new NamedElement("blipFill", new BlipFill(reader)); break;
						case 19:
							fillProperties = new NamedElement("pattFill", new PatternFill4(reader)); break;
						case 20:
							fillProperties = new NamedElement("grpFill", new GroupFill(reader)); break;
						case 21:
							extLst = new ExtensionList3(reader); break;
						default:
							// Unknown children are skipped as a whole subtree; skip leaves the
							// reader on the following node, which the loop then examines without
							// another read.
							reader.skip(); skipCurrentNode = true; break;
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 Sets the default values.
	*/
	private void setDefaults() 
	{
		// These point values equal the EMU defaults divided by 12700, for example 3.6 points is
		// 45720 EMU, so the writer can omit margins that still hold them.
		this.marginLeft = 7.2;
		this.marginRight = 7.2;
		this.marginTop = 3.6;
		this.marginBottom = 3.6;
		this.vertical = DEFAULT_VERTICAL;
		this.anchor = DEFAULT_ANCHOR;
		this.anchorCtr = false;
		this.horzOverflow = DEFAULT_HORZ_OVERFLOW;
	}

	/**
	 Writes the element contents to the writer.

	 @param namespace The namespace prefix.
	 @param writer    The OOXML writer.
	 @param name      The name of the element.
	*/
	@Override
	public void writeTo(String namespace, UriMappingXmlReader
 writer, String name) 
	{
		writer.writeAttribute(namespace, name, null);
		// Margins are compared exactly against the defaults; a value such as 7.2000001 set through
		// the setter is written even though it rounds to the default EMU.
		if (this.marginLeft != 7.2) 
		{
			// Points are turned back into EMU by multiplying by 12700 and rounding before the
			// 64-bit conversion: 7.5 points gives marL="95250".
			writer.writeUriAttribute("marL", NumberParser.formatLong(ValueConverter.toInt64(MathExtensions.round(this.marginLeft * 12700.0), 14)));
		}

		if (this.marginRight != 7.2) 
		{
			writer.writeUriAttribute("marR", NumberParser.formatLong(ValueConverter.toInt64(MathExtensions.round(this.marginRight * 12700.0), 14)));
		}

		if (this.marginTop != 3.6) 
		{
			writer.writeUriAttribute("marT", NumberParser.formatLong(ValueConverter.toInt64(MathExtensions.round(this.marginTop * 12700.0), 14)));
		}

		if (this.marginBottom != 3.6) 
		{
			writer.writeUriAttribute("marB", NumberParser.formatLong(ValueConverter.toInt64(MathExtensions.round(this.marginBottom * 12700.0), 14)));
		}

		// Enumerated attributes are written only when they differ from the parsed default byte, so
		// the byte codes from each parse method must stay stable.
		if (this.vertical != DEFAULT_VERTICAL) 
		{
			writer.writeUriAttribute("vert", TextVerticalType.format(this.vertical));
		}

		if (this.anchor != DEFAULT_ANCHOR) 
		{
			writer.writeUriAttribute("anchor", TextAnchoringType.format(this.anchor));
		}

		if (this.anchorCtr != false) 
		{
			writer.writeUriAttribute("anchorCtr", this.anchorCtr ? "1" : "0");
		}

		if (this.horzOverflow != DEFAULT_HORZ_OVERFLOW) 
		{
			writer.writeUriAttribute("horzOverflow", TextHorzOverflowType.format(this.horzOverflow));
		}

		// Child order on output is fixed: the six lines, cell3D, the fill, then extLst.
		if (this.lnLeft != null) 
		{
			this.lnLeft.writeTo("a", writer, "lnL");
		}

		if (this.lnRight != null) 
		{
			this.lnRight.writeTo("a", writer, "lnR");
		}

		if (this.lnTop != null) 
		{
			this.lnTop.writeTo("a", writer, "lnT");
		}

		if (this.lnBottom != null) 
		{
			this.lnBottom.writeTo("a", writer, "lnB");
		}

		if (this.lnTlToBr != null) 
		{
			this.lnTlToBr.writeTo("a", writer, "lnTlToBr");
		}

		if (this.lnBlToTr != null) 
		{
			this.lnBlToTr.writeTo("a", writer, "lnBlToTr");
		}

		if (this.cell3D != null) 
		{
			this.cell3D.writeTo("a", writer, "cell3D");
		}

		if (this.fillProperties != null) 
		{
			// The stored name selects both the element class for the cast and the tag written; a
			// NamedElement holding a name outside indices 15 to 20 is not written at all.
			switch (elementNames.indexOf(this.fillProperties.getName())) 
			{
				case 15:
					((DrawingMlElement) this.fillProperties.getElement()).writeTo("a", writer, this.fillProperties.getName()); break;
				case 16:
					((ColorChoice4) this.fillProperties.getElement()).writeTo("a", writer, this.fillProperties.getName()); break;
				case 17:
					((GradientFill2) this.fillProperties.getElement()).writeTo("a", writer, this.fillProperties.getName()); break;
				case 18:
					((BlipFill) this.fillProperties.getElement()).writeTo("a", writer, this.fillProperties.getName()); break;
				case 19:
					((PatternFill4) this.fillProperties.getElement()).writeTo("a", writer, this.fillProperties.getName()); break;
				case 20:
					((GroupFill) this.fillProperties.getElement()).writeTo("a", writer, this.fillProperties.getName()); break;
			}
		}

		if (this.extLst != null) 
		{
			this.extLst.writeTo("a", writer, "extLst");
		}

		writer.endElement();
	}

	/**
	 Initializes a new instance of class.
	*/
	public TableCellProperties3() 
	{
		this.setDefaults();
	}

	/**
	 Adds lnLeft element.

	 @return The element's class instance.
	*/
	public final LineProperties addLnLeft() 
	{
		if (this.lnLeft != null) 
		{
			throw new Exception("Only one <lnL> element can be added.");
		}

		LineProperties x = new LineProperties();
		this.lnLeft = x;
		return x;
	}

	/**
	 Adds lnRight element.

	 @return The element's class instance.
	*/
	public final LineProperties addLnRight() 
	{
		if (this.lnRight != null) 
		{
			throw new Exception("Only one <lnR> element can be added.");
		}

		LineProperties x = new LineProperties();
		this.lnRight = x;
		return x;
	}

	/**
	 Adds lnTop element.

	 @return The element's class instance.
	*/
	public final LineProperties addLnTop() 
	{
		if (this.lnTop != null) 
		{
			throw new Exception("Only one <lnT> element can be added.");
		}

		LineProperties x = new LineProperties();
		this.lnTop = x;
		return x;
	}

	/**
	 Adds lnBottom element.

	 @return The element's class instance.
	*/
	public final LineProperties addLnBottom() 
	{
		if (this.lnBottom != null) 
		{
			throw new Exception("Only one <lnB> element can be added.");
		}

		LineProperties x = new LineProperties();
		this.lnBottom = x;
		return x;
	}

	/**
	 Adds lnTlToBr element.

	 @return The element's class instance.
	*/
	public final LineProperties addLnTlToBr() 
	{
		if (this.lnTlToBr != null) 
		{
			throw new Exception("Only one <lnTlToBr> element can be added.");
		}

		LineProperties x = new LineProperties();
		this.lnTlToBr = x;
		return x;
	}

	/**
	 Adds lnBlToTr element.

	 @return The element's class instance.
	*/
	public final LineProperties addLnBlToTr() 
	{
		if (this.lnBlToTr != null) 
		{
			throw new Exception("Only one <lnBlToTr> element can be added.");
		}

		LineProperties x = new LineProperties();
		this.lnBlToTr = x;
		return x;
	}

	/**
	 Sets cell3D element.

	 @param value Cell3D.
	*/
	public final void setCell3D(NamespaceScope
 value) 
	{
		// The cast throws ClassCastException for any NamespaceScope that is not a Cell3D; null
		// clears the element.
		this.cell3D = (Cell3D) value;
	}

	/**
	 Sets extLst element.

	 @param value Extension.
	*/
	public final void setExtLst(Extension value) 
	{
		this.extLst = (ExtensionList3) value;
	}

	/**
	 Creates the fill properties element with the given name.

	 @param element Element.
	 @return The new element which class implements particular element properties.
	*/
	public final NamedElement initFillProperties(String element) 
	{
		// Only one fill may be created this way; a second call throws even if the kind differs.
		if (this.fillProperties != null) 
		{
			throw new Exception("FillProperties already is initialized.");
		}

		// The name must be one of the six fill element names, otherwise an exception is thrown and
		// fillProperties stays null.
		switch (elementNames.indexOf(element)) 
		{
			case 15:
				fillProperties = new NamedElement("noFill", new DrawingMlElement()); break;
			case 16:
				fillProperties = new NamedElement("solidFill", new ColorChoice4()); break;
			case 17:
				fillProperties = new NamedElement("gradFill", new GradientFill2()); break;
			case 18:
				fillProperties = new NamedElement("blipFill", new BlipFill()); break;
			case 19:
				fillProperties = new NamedElement("pattFill", new PatternFill4()); break;
			case 20:
				fillProperties = new NamedElement("grpFill", new GroupFill()); break;
			default:
				throw new Exception(StringExtensions.concat("Wrong element: ", element));
		}

		return fillProperties;
	}

	/**
	 Returns marL attribute, in points. 
	*/
	public final double getMarginLeft() 
	{
		return marginLeft;
	}

	public final void setMarginLeft(double value) 
	{
		this.marginLeft = value;
	}

	/**
	 Returns marR attribute, in points. 
	*/
	public final double getMarginRight() 
	{
		return marginRight;
	}

	public final void setMarginRight(double value) 
	{
		this.marginRight = value;
	}

	/**
	 Returns marT attribute, in points. 
	*/
	public final double getMarginTop() 
	{
		return marginTop;
	}

	public final void setMarginTop(double value) 
	{
		this.marginTop = value;
	}

	/**
	 Returns marB attribute, in points. 
	*/
	public final double getMarginBottom() 
	{
		return marginBottom;
	}

	public final void setMarginBottom(double value) 
	{
		this.marginBottom = value;
	}

	/**
	 Returns vert attribute. 
	 This attribute specifies the vertical text type used in the table cell.
	*/
	public final byte getVertical() 
	{
		return vertical;
	}

	public final void setVertical(byte value) 
	{
		this.vertical = value;
	}

	/**
	 Returns anchor attribute. 
	 This attribute specifies the text anchoring type within the table cell.
	*/
	public final byte getAnchor() 
	{
		return anchor;
	}

	public final void setAnchor(byte value) 
	{
		this.anchor = value;
	}

	/**
	 Returns anchorCtr attribute. 
	 This attribute specifies whether the text is anchored to the center of the cell.
	*/
	public final boolean getAnchorCtr() 
	{
		return anchorCtr;
	}

	public final void setAnchorCtr(boolean value) 
	{
		this.anchorCtr = value;
	}

	/**
	 Returns horzOverflow attribute. 
	 This attribute specifies the horizontal overflow type of the text.
	*/
	public final byte getHorzOverflow() 
	{
		return horzOverflow;
	}

	public final void setHorzOverflow(byte value) 
	{
		this.horzOverflow = value;
	}

	/**
	 Returns lnL element. 
	 This element specifies the line properties for this table cell's properties.
	*/
	public final LineProperties getLnLeft() 
	{
		return lnLeft;
	}

	/**
	 Returns lnR element. 
	 This element specifies the line properties for this table cell's properties.
	*/
	public final LineProperties getLnRight() 
	{
		return lnRight;
	}

	/**
	 Returns lnT element. 
	 This element specifies the line properties for this table cell's properties.
	*/
	public final LineProperties getLnTop() 
	{
		return lnTop;
	}

	/**
	 Returns lnB element. 
	 This element specifies the line properties for this table cell's properties.
	*/
	public final LineProperties getLnBottom() 
	{
		return lnBottom;
	}

	/**
	 Returns lnTlToBr element. 
	 This element specifies the line properties for this table cell's properties.
	*/
	public final LineProperties getLnTlToBr() 
	{
		return lnTlToBr;
	}

	/**
	 Returns lnBlToTr element. 
	 This element specifies the line properties for this table cell's properties.
	*/
	public final LineProperties getLnBlToTr() 
	{
		return lnBlToTr;
	}

	/**
	 Returns cell3D element. 
	 This element specifies table cell's 3-D formatting properties.
	*/
	public final Cell3D getCell3D() 
	{
		return cell3D;
	}

	/**
	 Returns fill properties. 
	 The element that contains fill properties (noFill, solidFill, gradFill, blipFill, pattFill, grpFill) of the table cell.
	*/
	public final NamedElement getFillProperties() 
	{
		return fillProperties;
	}

	/**
	 Returns extLst element. 
	 This element specifies the list of extensions.
	*/
	public final Extension getExtLst() 
	{
		return extLst;
	}
}
