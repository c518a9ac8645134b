/*
 * Models a chart title with position, alignment and overlay attributes, plus optional text, shape,
 * text-property and extension children. Both constructors start from resetDefaults, and the
 * reading constructor then overrides attributes and fills children from the markup. writeTo emits
 * only the attributes that differ from their defaults, followed by the non-null children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartTitle2 extends ElementReader {

	private int pos;
	private int align;
	private boolean overlay;
	private TextContent tx;
	private ShapeProperties2 spPr;
	private TextBody txPr;
	private ExtensionListXml extLst;

	/**
	 * The defaults are parsed from the markup values "t" and "ctr" so that writeTo can compare the
	 * stored ints against them and leave out attributes equal to the default.
	 */
	public static final int DEFAULT_POS = ChartPositionType.parse("t");
	public static final int DEFAULT_ALIGN = ChartAlignType.parse("ctr");

	/**
	 * One index serves both the attributes (positions 0 to 2) and the child elements (positions 3
	 * to 6), so the two handlers test ranges that do not overlap.
	 */
	private static final NameIndex CHILD_NAMES = new NameIndex("pos", "align",
			"overlay", "tx", "spPr", "txPr", "extLst");

	public ChartTitle2(XmlReader reader) {
		// Defaults are set first, so attributes missing from the markup leave pos and align at
		// their defaults and overlay false.
		resetDefaults();

		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (CHILD_NAMES.indexOf(name)) {
				case 0:
					pos = ChartPositionType.parse(value);
					return true;
				case 1:
					align = ChartAlignType.parse(value);
					return true;
				case 2:
					overlay = NumberParser.toBoolean(value);
					return true;
				}
				return false;
			}
		});

		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader element) {
				switch (CHILD_NAMES.indexOf(reader.getName())) {
				case 3:
					tx = new TextContent(reader);
					break;
				case 4:
					spPr = new ShapeProperties2(reader);
					break;
				case 5:
					txPr = new TextBody(reader);
					break;
				case 6:
					extLst = new ExtensionListXml(reader);
					break;

				default:
					return false;
				}
				return true;
			}
		});
	}

	public ChartTitle2() {
		resetDefaults();
	}

	private void resetDefaults() {
		pos = DEFAULT_POS;
		align = DEFAULT_ALIGN;
		overlay = false;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer,
			String localName) {
		writer.writeAttribute(prefix, localName, null);
		// A title read with pos equal to DEFAULT_POS is written without a pos attribute, and the
		// same holds for align with DEFAULT_ALIGN.
		if (pos != DEFAULT_POS) {
			writer
					.writeUriAttribute("pos", ChartPositionType
							.format(pos));
		}
		if (align != DEFAULT_ALIGN) {
			writer.writeUriAttribute("align", ChartAlignType
					.format(align));
		}
		// overlay is written only when it is true, so the attribute appears as "1" or not at all.
		if (overlay) {
			writer.writeUriAttribute("overlay", overlay ? "1" : "0");
		}
		if (tx != null) {
			tx.writeTo("cx", writer, "tx");
		}
		if (spPr != null) {
			spPr.writeTo("cx", writer, "spPr");
		}
		if (txPr != null) {
			txPr.writeTo("cx", writer, "txPr");
		}
		if (extLst != null) {
			extLst.writeTo("cx", writer, "extLst");
		}
		writer.endElement();
	}

	/**
	 * Like addSpPr and addTxPr, this throws when the child already exists, including one read from
	 * markup; otherwise it creates, stores and returns an empty child for the caller to fill.
	 */
	public final TextContent addTx() {
		if (tx != null) {
			throw new com.aspose.slides.exceptions.Exception(
					"Only one <tx> element can be added.");
		}
		tx = new TextContent();
		return tx;
	}

	public final ShapeProperties2 addSpPr() {
		if (spPr != null) {
			throw new com.aspose.slides.exceptions.Exception(
					"Only one <spPr> element can be added.");
		}
		spPr = new ShapeProperties2();
		return spPr;
	}

	public final TextBody addTxPr() {
		if (txPr != null) {
			throw new com.aspose.slides.exceptions.Exception(
					"Only one <txPr> element can be added.");
		}
		txPr = new TextBody();
		return txPr;
	}

	public final int getPos() {
		return pos;
	}

	public final void setPos(int value) {
		pos = value;
	}

	public final int getAlign() {
		return align;
	}

	public final void setAlign(int value) {
		align = value;
	}

	public final boolean isOverlay() {
		return overlay;
	}

	public final void setOverlay(boolean value) {
		overlay = value;
	}

	public final TextContent getTx() {
		return tx;
	}

	public final ShapeProperties2 getSpPr() {
		return spPr;
	}

	public final TextBody getTxPr() {
		return txPr;
	}

	public final ExtensionListXml getExtLst() {
		return extLst;
	}
}
