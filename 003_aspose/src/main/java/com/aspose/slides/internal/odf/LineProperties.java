/*
 * Models a line-properties element: width, cap, compound and alignment attributes, plus optional
 * fill, dash and join choice groups, head and tail arrowheads and an extension list. The reading
 * constructor resets sentinel defaults and then parses attributes and children. Each choice group
 * is stored as a NamedElement whose name selects the concrete type to cast to when writing. A NaN
 * width or a -1 byte means the attribute is absent and keeps it out of the output. The create and
 * add methods build empty children for hand-built lines, and each may run only while its slot is
 * empty.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/*
	<xsd:complexType name="CT_LineProperties">
		<xsd:sequence>
			<xsd:group ref="EG_LineFillProperties" minOccurs="0"/>
			<xsd:group ref="EG_LineDashProperties" minOccurs="0"/>
			<xsd:group ref="EG_LineJoinProperties" minOccurs="0"/>
			<xsd:element ref="a:headEnd" minOccurs="0"/>
			<xsd:element ref="a:tailEnd" minOccurs="0"/>
			<xsd:element ref="a:extLst" minOccurs="0"/>
		</xsd:sequence>
		<xsd:attribute name="w" type="ST_LineWidth"/>
		<xsd:attribute name="cap" type="ST_LineCap"/>
		<xsd:attribute name="cmpd" type="ST_CompoundLine"/>
		<xsd:attribute name="algn" type="ST_PenAlignment"/>
	</xsd:complexType>
 */

public class LineProperties extends ElementReader
{
	/**
	 * Width in points, obtained as the EMU value of w divided by 12700; NaN means unset.
	 */
	private double width;
	/**
	 * The cap, compound and alignment codes come from their converters; -1 means the attribute is
	 * absent.
	 */
	private byte capType;
	private byte compoundType;
	private byte alignment;
	/**
	 * Named noFill, solidFill, gradFill or pattFill; any other name is skipped on write.
	 */
	private NamedElement fillProperties;
	/**
	 * Named prstDash or custDash.
	 */
	private NamedElement dashProperties;
	/**
	 * Named round, bevel or miter.
	 */
	private NamedElement joinProperties;
	private ArrowHead headEnd;
	private ArrowHead tailEnd;
	private ExtensionList3 extensionList;

	/**
	 * Indices 0 to 3 are attributes, 4 to 7 fill, 8 and 9 dash, 10 to 12 join, 13 and 14 line ends
	 * and 15 extLst; every switch in this class depends on this order.
	 */
	private final static NameIndex elementNames = new NameIndex(
		"w",
		"cap",
		"cmpd",
		"algn",
		"noFill",
		"solidFill",
		"gradFill",
		"pattFill",
		"prstDash",
		"custDash",
		"round",
		"bevel",
		"miter",
		"headEnd",
		"tailEnd",
		"extLst"
	);

	public LineProperties(XmlReader reader)
	{
		// Runs before parsing so that absent attributes keep their sentinels instead of Java's
		// zero defaults, which writeTo would otherwise output as real values.
		resetDefaults();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (elementNames.indexOf(name))
				{
					case 0:
					{
						// For example, w="19050" gives 1.5 points.
						width = NumberParser.parseDouble(value) / 12700.0;
						return true;
					}

					case 1:
					{
						capType = LineCapConverter.parse(value);
						return true;
					}

					case 2:
					{
						compoundType = CompoundLineConverter.parse(value);
						return true;
					}

					case 3:
					{
						alignment = PenAlignmentConverter.parse(value);
						return true;
					}

					default:
					{
						return false;
					}
				}
			}
		});

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// Within each group a later child replaces an earlier one; for example, gradFill
				// after solidFill leaves only gradFill.
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case 4:
					{
						fillProperties = new NamedElement("noFill", new DrawingMlElement(reader));
						break;
					}

					case 5:
					{
						fillProperties = new NamedElement("solidFill", new ColorChoice4(reader));
						break;
					}

					case 6:
					{
						fillProperties = new NamedElement("gradFill", new GradientFill2(reader));
						break;
					}

					case 7:
					{
						fillProperties = new NamedElement("pattFill", new PatternFill4(reader));
						break;
					}

					case 8:
					{
						dashProperties = new NamedElement("prstDash", new ByteValueElement(reader));
						break;
					}

					case 9:
					{
						dashProperties = new NamedElement("custDash", new CustomDashProperties(reader));
						break;
					}

					case 10:
					{
						joinProperties = new NamedElement("round", new RoundJoinProperties(reader));
						break;
					}

					case 11:
					{
						joinProperties = new NamedElement("bevel", new BevelJoinProperties(reader));
						break;
					}

					case 12:
					{
						joinProperties = new NamedElement("miter", new LimitEffect(reader));
						break;
					}

					case 13:
					{
						headEnd = new ArrowHead(reader);
						break;
					}

					case 14:
					{
						tailEnd = new ArrowHead(reader);
						break;
					}

					case 15:
					{
						extensionList = new ExtensionList3(reader);
						break;
					}

					default:
					{
						return false;
					}
				}

				return true;
			}
		});
	}

	public LineProperties()
	{
		resetDefaults();
	}

	private void resetDefaults()
	{
		// These sentinels are what writeTo tests to decide whether each attribute is written.
		width = Double.NaN;
		capType = -1;
		compoundType = -1;
		alignment = -1;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		// When resolving the DrawingML namespace URI does not yield "a", the URI is passed
		// explicitly; otherwise null relies on the existing binding.
		if (!"a".equals(writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main")))
		{
			writer.writeAttribute(prefix, elementName, "http://schemas.openxmlformats.org/drawingml/2006/main");
		}
		else
		{
			writer.writeAttribute(prefix, elementName, null);
		}

		if (!com.aspose.slides.ms.System.FloatUtil.isNaN(width))
		{
			// Converts points back to EMU with rounding; for example, 0.75 becomes 9525.
			writer.writeUriAttribute("w", NumberParser.formatLong(TypeCheck.castToLong(IndexMath.round(width * 12700.0), 14)));
		}

		// Passing -1 to a setter therefore removes the attribute from the output.
		if (capType != -1)
		{
			writer.writeUriAttribute("cap", LineCapConverter.format(capType));
		}

		if (compoundType != -1)
		{
			writer.writeUriAttribute("cmpd", CompoundLineConverter.format(compoundType));
		}

		if (alignment != -1)
		{
			writer.writeUriAttribute("algn", PenAlignmentConverter.format(alignment));
		}

		// Children are written in the schema's sequence order: fill, dash, join, headEnd, tailEnd,
		// extLst.
		if (fillProperties != null)
		{
			switch (elementNames.indexOf(fillProperties.getName()))
			{
				case 4:
				{
					((DrawingMlElement)(fillProperties.getElement())).writeTo("a", writer, fillProperties.getName());
					break;
				}

				case 5:
				{
					((ColorChoice4)(fillProperties.getElement())).writeTo("a", writer, fillProperties.getName());
					break;
				}

				case 6:
				{
					((GradientFill2)(fillProperties.getElement())).writeTo("a", writer, fillProperties.getName());
					break;
				}

				case 7:
				{
					((PatternFill4)(fillProperties.getElement())).writeTo("a", writer, fillProperties.getName());
					break;
				}
			}
		}

		if (dashProperties != null)
		{
			switch (elementNames.indexOf(dashProperties.getName()))
			{
				case 8:
				{
					((ByteValueElement)(dashProperties.getElement())).writeTo("a", writer, dashProperties.getName());
					break;
				}

				case 9:
				{
					((CustomDashProperties)(dashProperties.getElement())).writeTo("a", writer, dashProperties.getName
						());
					break;
				}
			}
		}

		if (joinProperties != null)
		{
			switch (elementNames.indexOf(joinProperties.getName()))
			{
				case 10:
				{
					((RoundJoinProperties)(joinProperties.getElement())).writeTo("a", writer, joinProperties.getName());
					break;
				}

				case 11:
				{
					((BevelJoinProperties)(joinProperties.getElement())).writeTo("a", writer, joinProperties.getName());
					break;
				}

				case 12:
				{
					((LimitEffect)(joinProperties.getElement())).writeTo("a", writer, joinProperties.getName());
					break;
				}
			}
		}

		if (headEnd != null)
		{
			headEnd.writeTo("a", writer, "headEnd");
		}

		if (tailEnd != null)
		{
			tailEnd.writeTo("a", writer, "tailEnd");
		}

		if (extensionList != null)
		{
			extensionList.writeTo("a", writer, "extLst");
		}

		writer.writeEndElement();
	}

	//#region EG_LineEndProperties

	public final ArrowHead addHeadEnd()
	{
		// Throws if a head end was already read or added; the same once-only rule applies to
		// addTailEnd.
		if (headEnd != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <headEnd> element can be added.");
		}

		headEnd = new ArrowHead();
		return headEnd;
	}

	public final ArrowHead addTailEnd()
	{
		if (tailEnd != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <tailEnd> element can be added.");
		}

		tailEnd = new ArrowHead();
		return tailEnd;
	}

	//#endregion

	public final void setExtensionList(Extension value)
	{
		// The cast means any Extension that is not an ExtensionList3 raises ClassCastException.
		extensionList = (ExtensionList3)value;
	}

	//#region EG_LineDashProperties

	public final NamedElement createDashProperties(String name)
	{
		// Once-only, like the other create methods. Only prstDash and custDash are accepted; for
		// example, createDashProperties("round") resolves to index 10, reaches default and throws.
		if (dashProperties != null)
		{
			throw new com.aspose.slides.exceptions.Exception("LineDashProperties already is initialized.");
		}

		switch (elementNames.indexOf(name))
		{
			case 8:
			{
				dashProperties = new NamedElement("prstDash", new ByteValueElement());
				break;
			}

			case 9:
			{
				dashProperties = new NamedElement("custDash", new CustomDashProperties());
				break;
			}

			default:
			{
				throw new com.aspose.slides.exceptions.Exception(Strings.concat("Wrong element: ", name));
			}
		}

		return dashProperties;
	}

	//#endregion

	//#region EG_LineFillProperties

	public final NamedElement createFillProperties(String name)
	{
		// Throws if a fill child was already read or created; only names at indices 4 to 7 are
		// accepted.
		if (fillProperties != null)
		{
			throw new com.aspose.slides.exceptions.Exception("LineFillProperties already is initialized.");
		}

		switch (elementNames.indexOf(name))
		{
			case 4:
			{
				fillProperties = new NamedElement("noFill", new DrawingMlElement());
				break;
			}

			case 5:
			{
				fillProperties = new NamedElement("solidFill", new ColorChoice4());
				break;
			}

			case 6:
			{
				fillProperties = new NamedElement("gradFill", new GradientFill2());
				break;
			}

			case 7:
			{
				fillProperties = new NamedElement("pattFill", new PatternFill4());
				break;
			}

			default:
			{
				throw new com.aspose.slides.exceptions.Exception(Strings.concat("Wrong element: ", name));
			}
		}

		return fillProperties;
	}

	//#endregion

	//#region EG_LineJoinProperties

	public final NamedElement createJoinProperties(String name)
	{
		// Throws if a join child already exists; only round, bevel and miter are accepted.
		if (joinProperties != null)
		{
			throw new com.aspose.slides.exceptions.Exception("LineJoinProperties already is initialized.");
		}

		switch (elementNames.indexOf(name))
		{
			case 10:
			{
				joinProperties = new NamedElement("round", new RoundJoinProperties());
				break;
			}

			case 11:
			{
				joinProperties = new NamedElement("bevel", new BevelJoinProperties());
				break;
			}

			case 12:
			{
				joinProperties = new NamedElement("miter", new LimitEffect());
				break;
			}

			default:
			{
				throw new com.aspose.slides.exceptions.Exception(Strings.concat("Wrong element: ", name));
			}
		}

		return joinProperties;
	}

	//#endregion

	//#region Content properties

	public final double getWidth()
	{
		return width;
	}

	/**
	 * Setting NaN removes the w attribute from the output.
	 */
	public final void setWidth(double value)
	{
		width = value;
	}

	public final byte getCapType()
	{
		return capType;
	}

	public final void setCapType(byte value)
	{
		capType = value;
	}

	public final byte getCompoundType()
	{
		return compoundType;
	}

	public final void setCompoundType(byte value)
	{
		compoundType = value;
	}

	public final byte getAlignment()
	{
		return alignment;
	}

	public final void setAlignment(byte value)
	{
		alignment = value;
	}

	public final NamedElement getFillProperties()
	{
		return fillProperties;
	}

	public final NamedElement getDashProperties()
	{
		return dashProperties;
	}

	public final NamedElement getJoinProperties()
	{
		return joinProperties;
	}

	public final ArrowHead getHeadEnd()
	{
		return headEnd;
	}

	public final ArrowHead getTailEnd()
	{
		return tailEnd;
	}

	public final Extension getExtensionList()
	{
		return extensionList;
	}

	//#endregion
}
