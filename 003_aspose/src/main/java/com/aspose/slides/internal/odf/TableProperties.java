/*
 * Holds the table-level settings of a DrawingML table: seven boolean flags read from attributes,
 * child choices for fill, effects and the applied table style, and an extension list. The reading
 * constructor first clears the flags. readAttributes then sets any flag that is present, and
 * readChildren builds each recognised child, with one shared name list mapping both attribute and
 * element names to case numbers. writeTo writes the same data back, flags first, then fill,
 * effects, style and extLst. Each of the three choices holds one variant at a time, and the create
 * methods build an empty variant but throw if one already exists.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.ValueConverter;

public class TableProperties extends ElementReader
{
	/**
	 * Set from the rtl attribute; like the other six flags, it is false when the attribute is
	 * missing and is written only when true.
	 */
	private boolean rtl;

	/**
	 * 	Форматирование первой строки.
	*/
	private boolean firstRow;

	/**
	 * 	Форматирование первого столбца.
	*/
	private boolean firstCol;

	/**
	 * 	Форматирование последней строки.
	*/
	private boolean lastRow;

	/**
	 * 	Форматирование последнего столбца.
	*/
	private boolean lastCol;

	/**
	 * 	Форматирование строк с нечетной нумерацией.
	*/
	private boolean bandRow;

	/**
	 * 	Форматирование столбцов с нечетной нумерацией.
	*/
	private boolean bandCol;

	/**
	 Задает заливку таблицы.
	
	 */
	private NamedElement fillProperties;

	/**
	 Задает эффекты таблицы.
	
	 */
	private NamedElement effectProperties;

	/**
	 Применяемый стиль таблицы.
	
	 */
	private NamedElement tableStyleProperties;

	/**
	 * Read from the extLst child and written last by writeTo.
	 */
	private ExtensionList3 extLst;
	
	/**
	 * One list serves both lookups: indexes 0 to 6 are the attribute names, 7 to 12 the fill
	 * variants, 13 and 14 the effect variants, 15 and 16 the table style variants, and 17 the
	 * extension list. writeTo and the create methods switch on the same numbers.
	 */
	private static final NameIndex elementNames = new NameIndex("rtl",
		"firstRow",
		"firstCol",
		"lastRow",
		"lastCol",
		"bandRow",
		"bandCol",
		"noFill",
		"solidFill",
		"gradFill",
		"blipFill",
		"pattFill",
		"grpFill",
		"effectLst",
		"effectDag",
		"tableStyle",
		"tableStyleId",
		"extLst"
	);

	
	public TableProperties(XmlReader reader)
	{
		// The flags are cleared before reading because only attributes present on the element are
		// assigned.
		initFlags();

		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				// Returning true marks the attribute as taken; names outside 0 to 6, such as the
				// child element names sharing this list, return false.
				switch (elementNames.indexOf(name))
				{
					case 0:
						TableProperties.this.rtl = NumberParser.parseBoolean(value);
						return true;

					case 1:
						TableProperties.this.firstRow = NumberParser.parseBoolean(value);
						return true;
						
					case 2:
						TableProperties.this.firstCol = NumberParser.parseBoolean(value);
						return true;
						
					case 3:
						TableProperties.this.lastRow = NumberParser.parseBoolean(value);
						return true;
						
					case 4:
						TableProperties.this.lastCol = NumberParser.parseBoolean(value);
						return true;
						
					case 5:
						TableProperties.this.bandRow = NumberParser.parseBoolean(value);
						return true;
						
					case 6:
						TableProperties.this.bandCol = NumberParser.parseBoolean(value);
						return true;
				}
				return false;
			}
		});

		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader element) {
				// A later sibling of the same group replaces the earlier one, so if both solidFill
				// and gradFill appear, only the one read last is kept.
				switch (elementNames.indexOf(reader.getName()))
				{
					case 7: 
						fillProperties = new NamedElement("noFill", new DrawingMlElement(reader));
						break;
					case 8:
						fillProperties = new NamedElement("solidFill", new ColorChoice4(reader));
						break;
					case 9:
						fillProperties = new NamedElement("gradFill", new GradientFill2(reader));
						break;
					case 10:
						fillProperties = new NamedElement("blipFill", new BlipFill(reader));
						break;
					case 11:
						fillProperties = new NamedElement("pattFill", new PatternFill4(reader));
						break;
					case 12:
						fillProperties = new NamedElement("grpFill", new GroupFill(reader));
						break;
						
					case 13:
						effectProperties = new NamedElement("effectLst", new EffectList(reader));
						break;
					case 14:
						effectProperties = new NamedElement("effectDag", new EffectContainer2(reader));
						break;

					case 15:
						tableStyleProperties = new NamedElement("tableStyle", new TableStyle3(reader));
						break;
					case 16:
						// The reader is first moved onto the element's text, which is parsed into
						// a Guid, so this NamedElement holds a Guid rather than an element object.
						reader.advance();
						tableStyleProperties = new NamedElement("tableStyleId", new Guid(
							reader.readText()));
						break;

					case 17:
						extLst = new ExtensionList3(reader);
						break;
						
					default:
						// Returning false reports the child as not handled by this class.
						return false;
				}
				
				return true;
			}
		});
	}
	
	/**
	 * Builds empty properties for code that fills them through the setters and create methods: all
	 * flags start false and every child part is null.
	 */
	public TableProperties()
	{
		initFlags();
	}
	
	private void initFlags()
	{
		rtl = false;

		firstRow = false;
		firstCol = false;

		lastRow = false;
		lastCol = false;

		bandRow = false;
		bandCol = false;
	}
	
	@Override 
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		
		// Each flag is written only when set, so a false flag leaves its attribute out and the
		// value written is always 1.
		if (rtl) {
			writer.writeUriAttribute("rtl", rtl ? "1" : "0");
		}

		if (firstRow) {
			writer.writeUriAttribute("firstRow", firstRow ? "1" : "0");
		}
		if (firstCol) {
			writer.writeUriAttribute("firstCol", firstCol ? "1" : "0");
		}
		
		if (lastRow) {
			writer.writeUriAttribute("lastRow", lastRow ? "1" : "0");
		}
		if (lastCol) {
			writer.writeUriAttribute("lastCol", lastCol ? "1" : "0");
		}
		
		if (bandRow) {
			writer.writeUriAttribute("bandRow", bandRow ? "1" : "0");
		}
		if (bandCol) {
			writer.writeUriAttribute("bandCol", bandCol ? "1" : "0");
		}

		if (fillProperties != null) {
			// The stored name selects the cast, so name and element type must stay paired as the
			// constructor and createFillProperties set them; a name outside 7 to 12 writes
			// nothing.
			switch (elementNames.indexOf(fillProperties.getName())) 
			{
				case 7: ((DrawingMlElement)fillProperties.getElement()).writeTo("a", writer, fillProperties.getName()); break;
				case 8: ((ColorChoice4)fillProperties.getElement()).writeTo("a", writer, fillProperties.getName()); break;
				case 9: ((GradientFill2)fillProperties.getElement()).writeTo("a", writer, fillProperties.getName()); break;
				case 10: ((BlipFill)fillProperties.getElement()).writeTo("a", writer, fillProperties.getName()); break;
				case 11: ((PatternFill4)fillProperties.getElement()).writeTo("a", writer, fillProperties.getName()); break;
				case 12: ((GroupFill)fillProperties.getElement()).writeTo("a", writer, fillProperties.getName()); break;
			}
		}

		if (effectProperties != null) {
			switch (elementNames.indexOf(effectProperties.getName()))
			{
				case 13: ((EffectList)effectProperties.getElement()).writeTo("a", writer, effectProperties.getName()); break;
				case 14: ((EffectContainer2)effectProperties.getElement()).writeTo("a", writer, effectProperties.getName()); break;
			}
		}

		if (tableStyleProperties != null) {
			switch (elementNames.indexOf(tableStyleProperties.getName())) 
			{
				case 15: 
					((TableStyle3)tableStyleProperties.getElement()).writeTo("a", writer, tableStyleProperties.getName()); break;
				case 16: 
					// The Guid is formatted as text, upper-cased and wrapped in braces before
					// being written as the element's text.
					writeStringElement("a", writer, "tableStyleId", StringExtensions.concat("{", StringExtensions.toUpper(NumberParser.formatGuid(ValueConverter.castNonNull(tableStyleProperties.getElement(), Guid.class).copy())), "}"), false); break;
			}
		}

		if (extLst != null) {
			extLst.writeTo("a", writer, "extLst");
		}
		writer.writeEndElement();
	}
	
	/**
	 * A null argument clears the list, and any object that is not an ExtensionList3 fails the
	 * cast.
	 */
	public final void setExtLst(Extension extLst)
	{
		this.extLst = (ExtensionList3)extLst;
	}

	/**
	 * Accepts only effectLst or effectDag. Any other name throws, and so does a second call once
	 * an effect is held.
	 */
	public final NamedElement createEffectProperties(String name)
	{
		if (effectProperties != null) {
			throw new Exception("EffectProperties already is initialized.");
		}

		switch (elementNames.indexOf(name)) {
			case 13: effectProperties = new NamedElement("effectLst", new EffectList()); break;
			case 14: effectProperties = new NamedElement("effectDag", new EffectContainer2()); break;
			default: throw new Exception(StringExtensions.concat("Wrong element: ", name));
		}
		return effectProperties;
	}

	/**
	 * Accepts only noFill, solidFill, gradFill, blipFill, pattFill or grpFill. Any other name
	 * throws, as does any call made after a fill is already held.
	 */
	public final NamedElement createFillProperties(String name)
	{
		if (fillProperties != null){
			throw new Exception("FillProperties already is initialized.");
		}

		switch (elementNames.indexOf(name)) {
			case 7: fillProperties = new NamedElement("noFill", new DrawingMlElement()); break;
			case 8: fillProperties = new NamedElement("solidFill", new ColorChoice4()); break;
			case 9: fillProperties = new NamedElement("gradFill", new GradientFill2()); break;
			case 10: fillProperties = new NamedElement("blipFill", new BlipFill()); break;
			case 11: fillProperties = new NamedElement("pattFill", new PatternFill4()); break;
			case 12: fillProperties = new NamedElement("grpFill", new GroupFill()); break;
			default: throw new Exception(StringExtensions.concat("Wrong element: ", name));
		}
		return fillProperties;
	}

	/**
	 * For tableStyleId the new NamedElement holds a default Guid rather than an element, so
	 * writeTo formats that Guid unless the value is replaced.
	 */
	public final NamedElement createTableStyleProperties(String name)
	{
		if (tableStyleProperties != null) {
			throw new Exception("TableStyle already is initialized.");
		}

		switch (elementNames.indexOf(name)) {
			case 15: tableStyleProperties = new NamedElement("tableStyle", new TableStyle3()); break;
			case 16: tableStyleProperties = new NamedElement("tableStyleId", new Guid()); break;
			default: throw new Exception(StringExtensions.concat("Wrong element: ", name));
		}
		return tableStyleProperties;
	}
	
	public final boolean getRtl()
	{
		return rtl;
	}
	public final void setRtl(boolean rtl)
	{
		this.rtl = rtl;
	}
	public final boolean getFirstRow()
	{
		return firstRow;
	}
	public final void setFirstRow(boolean firstRow)
	{
		this.firstRow = firstRow;
	}
	public final boolean getFirstCol()
	{
		return firstCol;
	}
	public final void setFirstCol(boolean firstCol)
	{
		this.firstCol = firstCol;
	}
	public final boolean getLastRow()
	{
		return lastRow;
	}
	public final void setLastRow(boolean lastRow)
	{
		this.lastRow = lastRow;
	}
	public final boolean getLastCol()
	{
		return lastCol;
	}
	public final void setLastCol(boolean lastCol)
	{
		this.lastCol = lastCol;
	}
	public final boolean getBandRow()
	{
		return bandRow;
	}
	public final void setBandRow(boolean bandRow)
	{
		this.bandRow = bandRow;
	}
	public final boolean getBandCol()
	{
		return bandCol;
	}
	public final void setBandCol(boolean bandCol)
	{
		this.bandCol = bandCol;
	}
	public final NamedElement getFillProperties()
	{
		return fillProperties;
	}

	public final NamedElement getEffectProperties()
	{
		return effectProperties;
	}

	public final NamedElement getTableStyleProperties()
	{
		return tableStyleProperties;
	}
	/**
	 * Unlike createTableStyleProperties, this setter replaces any existing value without a check.
	 * Since writeTo casts by name, the value's name must be tableStyle or tableStyleId with the
	 * matching element type, and any other name writes nothing.
	 */
	public final void setTableStyleProperties(NamedElement value)
	{
		tableStyleProperties = value;
	}
	public final Extension getExtLst()
	{
		return extLst;
	}
}
