/*
 * Reads and writes an element that carries an "idx" attribute and at most one color child, which
 * is held as a NamedElement pairing the child's local name with its parsed object. The reading
 * constructor parses attributes and then children through ElementReader callbacks. writeTo emits
 * the start element, the idx attribute and the child chosen by its stored name, then closes the
 * element. createColor builds an empty child for code that assembles the element by hand. The
 * shared elementNames table drives every switch, so its order fixes all case numbers.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorChoice3 extends ElementReader
{
	/**
	 * Parsed and formatted by FontCollectionIndexConverter; writeTo outputs it every time, so an
	 * element read without idx is written with whatever that converter formats for 0.
	 */
	private byte index;
	/**
	 * Null until a child is read, created or set; the stored name must match entries 1 to 6 of
	 * elementNames, or writeTo skips the child silently.
	 */
	private NamedElement colorChoice;

	/**
	 * Entry 0 is the only attribute name and entries 1 to 6 are child element names; inserting or
	 * reordering entries shifts every case label in this class.
	 */
	private final static NameIndex elementNames = new NameIndex(
		"idx",
		"scrgbClr",
		"srgbClr",
		"hslClr",
		"sysClr",
		"schemeClr",
		"prstClr"
	);

	//<xsd:group ref="EG_ColorChoice"/>

	public ColorChoice3(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// Only "idx" is consumed here; returning false reports any other attribute as not
				// handled.
				switch (elementNames.indexOf(name))
				{
					case 0:
					{
						index = FontCollectionIndexConverter.parse(value);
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
				// Each recognised color child replaces the previous one, so when several appear
				// only the last is kept.
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case 1:
					{
						colorChoice = new NamedElement("scrgbClr", new SrgbColor(reader));
						break;
					}

					case 2:
					{
						colorChoice = new NamedElement("srgbClr", new ColorTransforms(reader));
						break;
					}

					case 3:
					{
						colorChoice = new NamedElement("hslClr", new ColorTransform2(reader));
						break;
					}

					case 4:
					{
						colorChoice = new NamedElement("sysClr", new SysColor(reader));
						break;
					}

					case 5:
					{
						colorChoice = new NamedElement("schemeClr", new ColorTransformList(reader));
						break;
					}

					case 6:
					{
						colorChoice = new NamedElement("prstClr", new PresetColor(reader));
						break;
					}

					default:
					{
						return false;
					}
				}

				// Returning true reports the child as consumed; unknown children fall to the
				// default branch and return false.
				return true;
			}
		});
	}

	public ColorChoice3()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		// When resolving the DrawingML namespace URI through the writer does not yield "a", the
		// URI is passed explicitly; otherwise null is passed and the existing binding is relied
		// on.
		if (!"a".equals(writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main")))
		{
			writer.writeAttribute(prefix, elementName, "http://schemas.openxmlformats.org/drawingml/2006/main");
		}
		else
		{
			writer.writeAttribute(prefix, elementName, null);
		}

		writer.writeUriAttribute("idx", FontCollectionIndexConverter.format(index));

		// The child is always written with prefix "a", whatever prefix this element itself was
		// given.
		if (colorChoice != null)
		{
			switch (elementNames.indexOf(colorChoice.getName()))
			{
				case 1:
				{
					((SrgbColor)(colorChoice.getElement())).writeTo("a", writer, colorChoice.getName());
					break;
				}

				case 2:
				{
					((ColorTransforms)(colorChoice.getElement())).writeTo("a", writer, colorChoice.getName());
					break;
				}

				case 3:
				{
					((ColorTransform2)(colorChoice.getElement())).writeTo("a", writer, colorChoice.getName());
					break;
				}

				case 4:
				{
					((SysColor)(colorChoice.getElement())).writeTo("a", writer, colorChoice.getName());
					break;
				}

				case 5:
				{
					((ColorTransformList)(colorChoice.getElement())).writeTo("a", writer, colorChoice.getName());
					break;
				}

				case 6:
				{
					((PresetColor)(colorChoice.getElement())).writeTo("a", writer, colorChoice.getName());
					break;
				}
			}
		}

		writer.writeEndElement();
	}

	//#region Content properties

	public final NamedElement createColor(String name)
	{
		// Allowed once: a second call, or a call after reading a color child, throws. A name
		// outside entries 1 to 6 also throws; for example, createColor("idx") resolves to index 0,
		// reaches default and throws "Wrong element: idx".
		if (colorChoice != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");
		}

		switch (elementNames.indexOf(name))
		{
			case 1:
			{
				colorChoice = new NamedElement("scrgbClr", new SrgbColor());
				break;
			}

			case 2:
			{
				colorChoice = new NamedElement("srgbClr", new ColorTransforms());
				break;
			}

			case 3:
			{
				colorChoice = new NamedElement("hslClr", new ColorTransform2());
				break;
			}

			case 4:
			{
				colorChoice = new NamedElement("sysClr", new SysColor());
				break;
			}

			case 5:
			{
				colorChoice = new NamedElement("schemeClr", new ColorTransformList());
				break;
			}

			case 6:
			{
				colorChoice = new NamedElement("prstClr", new PresetColor());
				break;
			}

			default:
			{
				throw new com.aspose.slides.exceptions.Exception(Strings.concat("Wrong element: ", name));
			}
		}

		// The stored NamedElement is returned, so the caller fills in its element in place.
		return colorChoice;
	}

	public final byte getIndex()
	{
		return index;
	}

	public final void setIndex(byte value)
	{
		index = value;
	}

	public final NamedElement getColorChoice()
	{
		return colorChoice;
	}

	/**
	 * Unlike createColor, this replaces any existing child without checking.
	 */
	public final void setColorChoice(NamedElement value)
	{
		colorChoice = value;
	}

	//#endregion
}
