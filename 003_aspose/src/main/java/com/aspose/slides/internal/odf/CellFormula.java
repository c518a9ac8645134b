/*
 * Reads and writes a spreadsheet cell formula element, held as a set of attribute fields plus the
 * formula text. The reading constructor first resets every field to its default, then fills the
 * fields from whichever attributes are present, then takes the element's text content. writeTo
 * emits the attributes in a fixed order, skipping any that still hold their default value, and
 * then writes the text. A round trip therefore keeps the values but can drop attributes that were
 * written out explicitly at their default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CellFormula extends ElementReader
{
	public CellFormula(XmlReader reader)
	{
		// Defaults must be set before the attributes are read, so that attributes not found in the
		// source keep values that writeTo treats as absent.
		initDefaults();
		readAttributes(reader, new ElementReader.AttributeHandler() {
			@Override
			public boolean handle(String name, String value)
			{
				// The case numbers are positions in attributeSwitch, so the two lists must keep
				// the same order; an unknown name falls to default, which returns false so the
				// base reader handles it.
				switch (attributeSwitch.indexOf(name))
				{
					case 0: // t
						type = TypeEnumParser.parse(value);
						return true;
					case 1: // aca
						sharedFormula = NumberParser.parseBoolean(value);
						return true;
					case 2: // ref
						ref = value;
						return true;
					case 3: // dt2D
						array2D = NumberParser.parseBoolean(value);
						return true;
					case 4: // dtr
						dataTable2Row = NumberParser.parseBoolean(value);
						return true;
					case 5: // del1
						deleted1 = NumberParser.parseBoolean(value);
						return true;
					case 6: // del2
						deleted2 = NumberParser.parseBoolean(value);
						return true;
					case 7: // r1
						ref1 = value;
						return true;
					case 8: // r2
						ref2 = value;
						return true;
					case 9: // ca
						calculateCell = NumberParser.parseBoolean(value);
						return true;
					case 10: // si
						// The value is kept as an unsigned 32-bit number in a long. For example,
						// si="3" stores 3, and writeTo then writes it back.
						sharedIndex = parseUnsignedInt(value);
						return true;
					case 11: // bx
						bx = NumberParser.parseBoolean(value);
						return true;
					default:
						return false;
				}
			}
		});
		// A self-closing element has no text to read, so text stays null in that case.
		if (reader.isEmptyElement())
		{
			return;
		}

		// This steps past the start tag before the element's text content is collected.
		reader.read();
		text = reader.readElementText();
	}

	public CellFormula()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		// defaultType is parsed once from "normal", so a formula with no t attribute has the same
		// type value that writeTo leaves out.
		type = defaultType;
		sharedFormula = false;
		array2D = false;
		dataTable2Row = false;
		deleted1 = false;
		deleted2 = false;
		calculateCell = false;
		// All 32 bits set marks "no shared index"; writeTo leaves out si while the low 32 bits
		// still equal this value.
		sharedIndex = 0xFFFFFFFFL;
		bx = false;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		// Starts the output element under the given prefix and name; writeEndElement at the bottom
		// closes it, so all attributes must be written in between.
		writer.writeAttribute(prefix, elementName, null);
		if (type != defaultType)
			writer.writeUriAttribute("t", TypeEnumParser.toName(type));
		// Each boolean attribute is written only when it is true, so a false value is left to the
		// reader's default.
		if (sharedFormula)
			writer.writeUriAttribute("aca", sharedFormula ? "1" : "0");
		if (ref != null)
			writer.writeUriAttribute("ref", ref);
		if (array2D)
			writer.writeUriAttribute("dt2D", array2D ? "1" : "0");
		if (dataTable2Row)
			writer.writeUriAttribute("dtr", dataTable2Row ? "1" : "0");
		if (deleted1)
			writer.writeUriAttribute("del1", deleted1 ? "1" : "0");
		if (deleted2)
			writer.writeUriAttribute("del2", deleted2 ? "1" : "0");
		if (ref1 != null)
			writer.writeUriAttribute("r1", ref1);
		if (ref2 != null)
			writer.writeUriAttribute("r2", ref2);
		if (calculateCell)
			writer.writeUriAttribute("ca", calculateCell ? "1" : "0");
		// Only the low 32 bits are compared, so any long whose low word is 0xFFFFFFFF counts as
		// unset and si is not written.
		if ((sharedIndex & 0xffffffffL) != 0xffffffffL)
			writer.writeUriAttribute("si", NumberParser.toString(sharedIndex));
		if (bx)
			writer.writeUriAttribute("bx", bx ? "1" : "0");
		// The formula text follows every attribute, because attributes can no longer be added once
		// content has been written.
		writer.writeText(text);
		writer.writeEndElement();
	}

	private int type;
	private boolean sharedFormula;
	private String ref;
	private boolean array2D;
	private boolean dataTable2Row;
	private boolean deleted1;
	private boolean deleted2;
	private String ref1;
	private String ref2;
	private boolean calculateCell;
	private long sharedIndex;
	private boolean bx;
	private String text;
	public static final int defaultType = TypeEnumParser.parse("normal");
	private static final NameIndex attributeSwitch = new NameIndex("t", "aca", "ref", "dt2D", "dtr", "del1", "del2", "r1", "r2", "ca", "si", "bx");

	public final int getType()
	{
		return type;
	}

	public final void setType(int type)
	{
		this.type = type;
	}

	public final String getRef()
	{
		return ref;
	}

	public final void setRef(String ref)
	{
		this.ref = ref;
	}

	public final boolean isCalculateCell()
	{
		return calculateCell;
	}

	public final void setCalculateCell(boolean calculateCell)
	{
		this.calculateCell = calculateCell;
	}

	public final long getSharedIndex()
	{
		return sharedIndex;
	}

	public final void setSharedIndex(long sharedIndex)
	{
		this.sharedIndex = sharedIndex;
	}

	public final String getText()
	{
		return text;
	}

	public final void setText(String text)
	{
		this.text = text;
	}
}
