package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Represents a pivot area with its references and extensions.
 */
public class PivotField extends ElementReader
{
	/**
	 * Value of the 'field' attribute
	 */
	private int fieldIndex;
	
	/**
	 * Default value of the 'type' attribute.
	 */
	public static final int defaultType = ItemType.parse("normal");
	
	/**
	 * Item Type
	 */
	private int type;
	
	/**
	 * Value of the 'dataOnly' attribute
	 */
	private boolean dataOnly;
	
	/**
	 * Value of the 'labelOnly' attribute
	 */
	private boolean labelOnly;
	
	/**
	 * Value of the 'grandRow' attribute
	 */
	private boolean grandRow;
	
	/**
	 * Value of the 'grandCol' attribute
	 */
	private boolean grandCol;
	
	/**
	 * Value of the 'cacheIndex' attribute
	 */
	private boolean cacheIndex;
	
	/**
	 * Value of the 'outline' attribute
	 */
	private boolean outline;
	
	/**
	 * Value of the 'offset' attribute
	 */
	private String offset;
	
	/**
	 * Value of the 'collapsedLevelsAreSubtotals' attribute
	 */
	private boolean collapsedLevelsAreSubtotals;
	
	/**
	 * Value of the 'axis' attribute
	 */
	private int axis;
	
	/**
	 * Value of the 'fieldPosition' attribute
	 */
	private long fieldPosition;
	
	/**
	 * Collection of references
	 */
	private PivotAreaReferences references;
	
	/**
	 * Extensions
	 */
	private ExtensionList2 extensionList;
	
	/**
	 * Attribute and child element names of the PivotField
	 */
	private static final NameIndex attributeNames = new NameIndex(
		new String[] { "field", "type", "dataOnly", "labelOnly", "grandRow", "grandCol", "cacheIndex", "outline", "offset", "collapsedLevelsAreSubtotals", "axis", "fieldPosition", "references", "extLst"});

	/**
	 * Creates a new instance of this class.
	 * @param reader the reader positioned on the element
	 */
	public PivotField(XmlReader reader)
	{
		// Defaults are set first so only the attributes present in the element override them;
		// writeElement omits any value still at its default.
		initFields();
		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					// field
					case 0:
						{
							// field is a signed int, unlike the unsigned fieldPosition and the
							// unsigned field of PivotArea.
							fieldIndex = NumberParser.parseInt(value);
							return true;
						}
					// type
					case 1:
						{
							type = ItemType.parse(value);
							return true;
						}
					// dataOnly
					case 2:
						{
							dataOnly = NumberParser.parseBoolean(value);
							return true;
						}
					// labelOnly
					case 3:
						{
							labelOnly = NumberParser.parseBoolean(value);
							return true;
						}
					// grandRow
					case 4:
						{
							grandRow = NumberParser.parseBoolean(value);
							return true;
						}
					// grandCol
					case 5:
						{
							grandCol = NumberParser.parseBoolean(value);
							return true;
						}
					// cacheIndex
					case 6:
						{
							cacheIndex = NumberParser.parseBoolean(value);
							return true;
						}
					// outline
					case 7:
						{
							outline = NumberParser.parseBoolean(value);
							return true;
						}
					// offset
					case 8:
						{
							// offset is kept as the raw attribute string and written back
							// unchanged when non-null.
							offset = value;
							return true;
						}
					// collapsedLevelsAreSubtotals
					case 9:
						{
							collapsedLevelsAreSubtotals = NumberParser.parseBoolean(value);
							return true;
						}
					// axis
					case 10:
						{
							axis = AxisType.parse(value);
							return true;
						}
					// fieldPosition
					case 11:
						{
							fieldPosition = ElementReader.parseUnsignedInt(value);
							return true;
						}
					default:
						{
						}
						return false;
				}
			}
		});
		
		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader _reader)
			{
				// Names are looked up in the same table as the attributes, so references and
				// extLst match only indices 12 and 13.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					// references
					case 12:
						{
							references = new PivotAreaReferences(reader);
							break;
						}
					// extLst
					case 13:
						{
							extensionList = new ExtensionList2(reader);
							break;
						}
					default:
						{
						}
						return false;
				}
				
				return true;
			}
		});
	}

	/**
	 * Creates a new instance of this class.
	 */
	public PivotField()
	{
		initFields();
	}

	private void initFields()
	{
		fieldIndex = 0;
		type = defaultType;
		// dataOnly and outline default to true, so writeElement emits them only when false.
		dataOnly = true;
		labelOnly = false;
		grandRow = false;
		grandCol = false;
		cacheIndex = false;
		outline = true;
		collapsedLevelsAreSubtotals = false;
		axis = 0;
		// 4294967295 is the largest 32-bit unsigned value and marks fieldPosition as unset;
		// writeElement skips it in that state.
		fieldPosition = 4294967295L;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		
		if (fieldIndex != 0)
		{
			writer.writeUriAttribute("field", NumberParser.toString(fieldIndex));
		}
		
		if (type != defaultType)
		{
			writer.writeUriAttribute("type", ItemType.format(type));
		}
		
		// Each flag is written only when it differs from its initFields default; the ternary then
		// always yields that non-default value.
		if (!dataOnly)
		{
			writer.writeUriAttribute("dataOnly", dataOnly ? "1" : "0");
		}
		
		if (labelOnly)
		{
			writer.writeUriAttribute("labelOnly", labelOnly ? "1" : "0");
		}
		
		if (grandRow)
		{
			writer.writeUriAttribute("grandRow", grandRow ? "1" : "0");
		}
		
		if (grandCol)
		{
			writer.writeUriAttribute("grandCol", grandCol ? "1" : "0");
		}
		
		if (cacheIndex)
		{
			writer.writeUriAttribute("cacheIndex", cacheIndex ? "1" : "0");
		}
		
		if (!outline)
		{
			writer.writeUriAttribute("outline", outline ? "1" : "0");
		}
		
		if (offset != null)
		{
			writer.writeUriAttribute("offset", offset);
		}
		
		if (collapsedLevelsAreSubtotals)
		{
			writer.writeUriAttribute("collapsedLevelsAreSubtotals", collapsedLevelsAreSubtotals ? "1" : "0");
		}
		
		if (axis != 0)
		{
			writer.writeUriAttribute("axis", AxisType.format(axis));
		}
		
		// Only the low 32 bits are compared, so the unset marker 0xFFFFFFFF is recognised even if
		// higher bits were set.
		if ((fieldPosition & 0xFFFFFFFFL) != 0xFFFFFFFFL)
		{
			writer.writeUriAttribute("fieldPosition", NumberParser.toString(fieldPosition));
		}
		
		// Child elements are written after all attributes, references before extLst.
		if (references != null)
		{
			references.writeTo("ssml", writer, "references");
		}
		
		if (extensionList != null)
		{
			extensionList.writeTo("ssml", writer, "extLst");
		}
		
		writer.writeEndElement();
	}
}
