/*
 * Models one chart data label element and round-trips it through XML. The reading constructor
 * walks the element's children, matches each name against elementKeys and fills the matching
 * field. The no-argument constructor starts an empty label that is built in code through the add
 * and set methods. writeTo then emits every non-null child under the c prefix, in the order
 * elementKeys lists them, whatever order they were read or added in. A null field is simply not
 * written, except index, which writeTo writes without a check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataLabel extends ElementReader {
	private IndexValue index;
	private Layout layout;
	private TextElement text;
	private NumFmtElement numFormat;
	private ShapeProperties2 shapeProperties;
	private TextBody textProperties;
	private IntValue4 position;
	private VaryColors showLegendKey;
	private VaryColors showVal;
	private VaryColors showCatName;
	private VaryColors showSerName;
	private VaryColors showPercent;
	private VaryColors showBubbleSize;
	private String separator;
	private NamedElement delete;
	private ExtensionList4 extensions;

	/**
	 * A name's position in this list is its case number in both switches and in addDelete, so
	 * inserting or reordering names shifts every case; for example "delete" is 1 and "separator"
	 * is 14.
	 */
	private static final NameIndex elementKeys = new NameIndex("idx", "delete", "layout", "tx", "numFmt", "spPr", "txPr", "dLblPos", "showLegendKey", "showVal",
        "showCatName", "showSerName", "showPercent", "showBubbleSize", "separator", "extLst");

	public DataLabel(XmlReader reader) {
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader child) {
				// The current child's name selects the field. A repeated child overwrites the
				// earlier value instead of throwing as the add methods do.
				switch (elementKeys.indexOf(reader.getName())) {
				case 0:
					index = new IndexValue(reader);
					return true;
				case 2:
					layout = new Layout(reader);
					return true;
				case 3:
					text = new TextElement(reader);
					return true;
				case 4:
					numFormat = new NumFmtElement(reader);
					return true;
				case 5:
					shapeProperties = new ShapeProperties2(reader);
					return true;
				case 6:
					textProperties = new TextBody(reader);
					return true;
				case 7:
					position = new IntValue4(reader);
					return true;
				case 8:
					showLegendKey = new VaryColors(reader);
					return true;
				case 9:
					showVal = new VaryColors(reader);
					return true;
				case 10:
					showCatName = new VaryColors(reader);
					return true;
				case 11:
					showSerName = new VaryColors(reader);
					return true;
				case 12:
					showPercent = new VaryColors(reader);
					return true;
				case 13:
					showBubbleSize = new VaryColors(reader);
					return true;
				// delete is wrapped in a NamedElement that carries its tag name, so writeTo can
				// look the name up again and cast the element back to VaryColors.
				case 1:
					delete = new NamedElement("delete", new VaryColors(reader));
					return true;
				case 14:
					// separator first takes the text of the start tag node; an empty element such
					// as <c:separator/> stops here with that text.
					separator = reader.getText();
					if (reader.isEmptyElement())
						return true;
					// collect text nodes up to the closing tag
					while (reader.getNodeType() != XmlNodeType.EndElement)
					{
						// The move comes before each append and the check only after it, so the
						// text of the closing tag node, reached last, is appended too before the
						// loop stops.
						reader.moveNext();
						separator = StringExtensions.append(separator, reader.getText());
					}
					return true;
				case 15:
					extensions = new ExtensionList4(reader);
					return true;
				}
				// Unrecognised children are reported as not handled, and readChildren decides what
				// happens to them.
				return false;
			}
		});
	}

	public DataLabel() {
		// writeTo writes index without a null check, so a label built this way has one to write.
		this.index = new IndexValue();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
		// Paired with writeEndElement at the end; every child below is written between the two.
		writer.writeAttribute(prefix, name, null);

		// Each child is written under the c prefix, whatever prefix the caller passed for this
		// element.
		this.index.writeTo("c", writer, "idx");

		if (this.delete != null)
		{
			// Only a delete whose stored name maps to index 1 is written; addDelete and the reader
			// both store the name "delete", so that case is the one reached.
			switch (elementKeys.indexOf(this.delete.getName())) {
			case 1:
				((VaryColors) this.delete.getElement()).writeTo("c", writer, this.delete.getName());
			}
		}

		if (this.layout != null)
			this.layout.writeTo("c", writer, "layout");
		if (this.text != null)
			this.text.writeTo("c", writer, "tx");
		if (this.numFormat != null)
			this.numFormat.writeTo("c", writer, "numFmt");
		if (this.shapeProperties != null)
			this.shapeProperties.writeTo("c", writer, "spPr");
		if (this.textProperties != null)
			this.textProperties.writeTo("c", writer, "txPr");
		if (this.position != null)
			this.position.writeTo("c", writer, "dLblPos");
		if (this.showLegendKey != null)
			this.showLegendKey.writeTo("c", writer, "showLegendKey");
		if (this.showVal != null)
			this.showVal.writeTo("c", writer, "showVal");
		if (this.showCatName != null)
			this.showCatName.writeTo("c", writer, "showCatName");
		if (this.showSerName != null)
			this.showSerName.writeTo("c", writer, "showSerName");
		if (this.showPercent != null)
			this.showPercent.writeTo("c", writer, "showPercent");
		if (this.showBubbleSize != null)
			this.showBubbleSize.writeTo("c", writer, "showBubbleSize");
		// A null separator is omitted; an empty string still passes the check and is handed to
		// writeStringElement.
		if (this.separator != null)
			writeStringElement("c", writer, "separator", this.separator, false);
		if (this.extensions != null)
			this.extensions.writeTo("c", writer, "extLst");

		writer.writeEndElement();
	}

	/**
	 * Each add method creates its child once and returns it for the caller to fill; a second call
	 * throws rather than replacing the existing child.
	 */
	public final Layout addLayout() {
		if (this.layout != null) {
			throw new Exception("Only one <layout> element can be added.");
		}
		this.layout = new Layout();
		return this.layout;
	}

	public final TextElement addTx() {
		if (this.text != null) {
			throw new Exception("Only one <tx> element can be added.");
		}
		this.text = new TextElement();
		return this.text;
	}

	public final NumFmtElement addNumFormat() {
		if (this.numFormat != null) {
			throw new Exception("Only one <numFmt> element can be added.");
		}
		this.numFormat = new NumFmtElement();
		return this.numFormat;
	}

	public final ShapeProperties2 addShapeProperties() {
		if (this.shapeProperties != null) {
			throw new Exception("Only one <spPr> element can be added.");
		}
		this.shapeProperties = new ShapeProperties2();
		return this.shapeProperties;
	}

	public final TextBody addTextProperties() {
		if (this.textProperties != null) {
			throw new Exception("Only one <txPr> element can be added.");
		}
		this.textProperties = new TextBody();
		return this.textProperties;
	}

	public final IntValue4 addPosition() {
		if (this.position != null) {
			throw new Exception("Only one <dLblPos> element can be added.");
		}
		this.position = new IntValue4();
		return this.position;
	}

	public final VaryColors addShowLegendKey() {
		if (this.showLegendKey != null) {
			throw new Exception("Only one <showLegendKey> element can be added.");
		}
		this.showLegendKey = new VaryColors();
		return this.showLegendKey;
	}

	/**
	 * Unlike addShowLegendKey, the setter replaces the flag without a check, and null removes it
	 * from the output.
	 */
	public final void setShowLegendKey(VaryColors value) {
		this.showLegendKey = value;
	}

	public final VaryColors addShowVal() {
		if (this.showVal != null) {
			throw new Exception("Only one <showVal> element can be added.");
		}
		this.showVal = new VaryColors();
		return this.showVal;
	}

	public final void setShowVal(VaryColors value) {
		this.showVal = value;
	}

	public final VaryColors addShowCatName() {
		if (this.showCatName != null) {
			throw new Exception("Only one <showCatName> element can be added.");
		}
		this.showCatName = new VaryColors();
		return this.showCatName;
	}

	public final void setShowCatName(VaryColors value) {
		this.showCatName = value;
	}

	public final VaryColors addShowSerName() {
		if (this.showSerName != null) {
			throw new Exception("Only one <showSerName> element can be added.");
		}
		this.showSerName = new VaryColors();
		return this.showSerName;
	}

	public final void setShowSerName(VaryColors value) {
		this.showSerName = value;
	}

	public final VaryColors addShowPercent() {
		if (this.showPercent != null) {
			throw new Exception("Only one <showPercent> element can be added.");
		}
		this.showPercent = new VaryColors();
		return this.showPercent;
	}

	public final void setShowPercent(VaryColors value) {
		this.showPercent = value;
	}

	public final VaryColors addShowBubbleSize() {
		if (this.showBubbleSize != null) {
			throw new Exception("Only one <showBubbleSize> element can be added.");
		}
		this.showBubbleSize = new VaryColors();
		return this.showBubbleSize;
	}

	public final void setShowBubbleSize(VaryColors value) {
		this.showBubbleSize = value;
	}

	public final Extension addExtensions() {
		if (this.extensions != null) {
			throw new Exception("Only one <extLst> element can be added.");
		}
		this.extensions = new ExtensionList4();
		return this.extensions;
	}

	/**
	 * Only the name "delete" passes the lookup; for example addDelete("idx") maps to 0 and throws
	 * Wrong element: idx. The already-initialized check runs first.
	 */
	public final NamedElement addDelete(String name) {
		if (this.delete != null) {
			throw new Exception("Delete already is initialized.");
		}
		switch (elementKeys.indexOf(name)) {
		case 1:
			this.delete = new NamedElement("delete", new VaryColors());
			return this.delete;
		}
		throw new Exception(StringExtensions.concat("Wrong element: ", name));
	}

	/**
	 * Null when a read label had no idx child.
	 */
	public final IndexValue getIndex() {
		return this.index;
	}

	public final Layout getLayout() {
		return this.layout;
	}

	public final TextElement getText() {
		return this.text;
	}

	public final NumFmtElement getNumFormat() {
		return this.numFormat;
	}

	public final ShapeProperties2 getShapeProperties() {
		return this.shapeProperties;
	}

	public final TextBody getTextProperties() {
		return this.textProperties;
	}

	public final IntValue4 getPosition() {
		return this.position;
	}

	public final VaryColors getShowLegendKey() {
		return this.showLegendKey;
	}

	public final VaryColors getShowVal() {
		return this.showVal;
	}

	public final VaryColors getShowCatName() {
		return this.showCatName;
	}

	public final VaryColors getShowSerName() {
		return this.showSerName;
	}

	public final VaryColors getShowPercent() {
		return this.showPercent;
	}

	public final VaryColors getShowBubbleSize() {
		return this.showBubbleSize;
	}

	/**
	 * Null when no separator was read or set.
	 */
	public final String getSeparator() {
		return this.separator;
	}

	public final void setSeparator(String value) {
		this.separator = value;
	}

	public final NamedElement getDelete() {
		return this.delete;
	}

	/**
	 * Returned as the Extension type, though the field holds an ExtensionList4.
	 */
	public final Extension getExtensions() {
		return this.extensions;
	}
}
