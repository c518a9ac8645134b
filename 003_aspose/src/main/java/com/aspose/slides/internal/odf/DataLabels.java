/*
 * Models a chart's data labels container: a list of individual DataLabel entries plus its own
 * formatting, position and show flags. The reading constructor creates the empty list first. It
 * then walks the children, appending each dLbl in document order and storing every other
 * recognised child in its field. writeTo emits the labels first and then the remaining non-null
 * children under the c prefix, in the order elementKeys lists them. The no-argument constructor
 * and the add and set methods build the same structure in code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DataLabels extends ElementReader {
	/**
	 * Never null, because both constructors call initLabels before anything else touches it; holds
	 * labels in the order they were read or added.
	 */
	private List<DataLabel> labels;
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
	private VaryColors showLeaderLines;
	private GridlinesElement leaderLines;
	private NamedElement delete;
	private ExtensionList4 extensions;

	/**
	 * Index order drives every switch here: "dLbl" is 0, "delete" is 1, "separator" is 12 and
	 * "extLst" is 15. These indexes differ from the ones DataLabel uses for the same names.
	 */
	private static final NameIndex elementKeys = new NameIndex("dLbl", "delete", "numFmt", "spPr", "txPr", "dLblPos", "showLegendKey", "showVal", "showCatName",
        "showSerName", "showPercent", "showBubbleSize", "separator", "showLeaderLines", "leaderLines", "extLst");

	public DataLabels(XmlReader reader) {
		// The list must exist before readChildren runs, because the handler appends each dLbl to
		// it.
		initLabels();
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader child) {
				// A repeated dLbl adds another entry, while any other repeated child overwrites
				// the earlier value instead of throwing as the add methods do.
				switch (elementKeys.indexOf(reader.getName())) {
				case 0:
					// Each dLbl is parsed by DataLabel's own reading constructor.
					DataLabel label = new DataLabel(reader);
					labels.addItem(label);
					return true;
				case 2:
					numFormat = new NumFmtElement(reader);
					return true;
				case 3:
					shapeProperties = new ShapeProperties2(reader);
					return true;
				case 4:
					textProperties = new TextBody(reader);
					return true;
				case 5:
					position = new IntValue4(reader);
					return true;
				case 6:
					showLegendKey = new VaryColors(reader);
					return true;
				case 7:
					showVal = new VaryColors(reader);
					return true;
				case 8:
					showCatName = new VaryColors(reader);
					return true;
				case 9:
					showSerName = new VaryColors(reader);
					return true;
				case 10:
					showPercent = new VaryColors(reader);
					return true;
				case 11:
					showBubbleSize = new VaryColors(reader);
					return true;
				case 1:
					delete = new NamedElement("delete", new VaryColors(reader));
					return true;
				case 12:
					// Same text gathering as in DataLabel. The start tag text is taken first and
					// an empty element stops there; otherwise each following node's text is
					// appended, including that of the closing tag node reached last.
					separator = reader.getText();
					if (reader.isEmptyElement())
						return true;
					// collect text nodes up to the closing tag
					while (reader.getNodeType() != XmlNodeType.EndElement)
					{
						reader.moveNext();
						separator = StringExtensions.append(separator, reader.getText());
					}
					return true;
				case 13:
					showLeaderLines = new VaryColors(reader);
					return true;
				case 14:
					leaderLines = new GridlinesElement(reader);
					return true;
				case 15:
					extensions = new ExtensionList4(reader);
					return true;
				}
				// Unmatched names return false and are left to readChildren.
				return false;
			}
		});
	}

	public DataLabels() {
		// Only the list is created; every other child stays null until an add or set call, so
		// writeTo on a fresh object emits no children.
		initLabels();
	}

	private void initLabels() {
		this.labels = new List<DataLabel>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
		writer.writeAttribute(prefix, name, null);

		// Labels come first, each as a dLbl child, before delete and the container's own settings.
		Iterator iterator = this.labels.iterator();
		try {
			while (iterator.hasNext()) {
				((DataLabel) iterator.next()).writeTo("c", writer, "dLbl");
			}
		} finally {
			// Disposal runs in finally, so it happens even when a label's writeTo throws; an
			// iterator that is not IDisposable is left alone.
			if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		if (this.delete != null) {
			// Only a stored name that maps to index 1, that is "delete", is written, with its
			// element cast back to VaryColors.
			switch (elementKeys.indexOf(this.delete.getName())) {
			case 1:
				((VaryColors) this.delete.getElement()).writeTo("c", writer, this.delete.getName());
			}
		}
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
		if (this.showLeaderLines != null)
			this.showLeaderLines.writeTo("c", writer, "showLeaderLines");
		if (this.leaderLines != null)
			this.leaderLines.writeTo("c", writer, "leaderLines");
		if (this.extensions != null) {
			this.extensions.writeTo("c", writer, "extLst");
		}
		writer.writeEndElement();
	}

	/**
	 * Unlike the other add methods this one has no limit. Each call appends a new label holding a
	 * default IndexValue, and labels keep call order.
	 */
	public final DataLabel addDataLabel() {
		DataLabel label = new DataLabel();
		this.labels.addItem(label);
		return label;
	}

	/**
	 * Create-once: a second call throws instead of replacing the child that the first call
	 * returned.
	 */
	public final NumFmtElement addNumFormat() {
		if (this.numFormat != null) {
			throw new Exception("Only one <numFmt> element can be added.");
		}
		this.numFormat = new NumFmtElement();
		return this.numFormat;
	}

	public final ShapeProperties2 addSpPr() {
		if (this.shapeProperties != null) {
			throw new Exception("Only one <spPr> element can be added.");
		}
		this.shapeProperties = new ShapeProperties2();
		return this.shapeProperties;
	}

	public final TextBody addTxPr() {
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
	 * Setters replace the flag without the create-once check, and passing null removes it from the
	 * output.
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

	/**
	 * showLeaderLines and leaderLines exist only on this container, not on DataLabel, and are
	 * written after separator.
	 */
	public final VaryColors addShowLeaderLines() {
		if (this.showLeaderLines != null) {
			throw new Exception("Only one <showLeaderLines> element can be added.");
		}
		this.showLeaderLines = new VaryColors();
		return this.showLeaderLines;
	}

	public final void setShowLeaderLines(VaryColors value) {
		this.showLeaderLines = value;
	}

	public final GridlinesElement addLeaderLines() {
		if (this.leaderLines != null) {
			throw new Exception("Only one <leaderLines> element can be added.");
		}
		this.leaderLines = new GridlinesElement();
		return this.leaderLines;
	}

	public final Extension addExtensions() {
		if (this.extensions != null) {
			throw new Exception("Only one <extLst> element can be added.");
		}
		this.extensions = new ExtensionList4();
		return this.extensions;
	}

	/**
	 * Accepts only "delete"; for example addDelete("numFmt") maps to index 2 and throws Wrong
	 * element: numFmt. The already-initialized check runs first, so a second valid call also
	 * throws.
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
	 * Returns the labels as an array, in read or add order.
	 */
	public final DataLabel[] getLabels() {
		return this.labels.toArray(new DataLabel[0]);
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

	public final String getSeparator() {
		return this.separator;
	}

	public final void setSeparator(String value) {
		this.separator = value;
	}

	public final VaryColors getShowLeaderLines() {
		return this.showLeaderLines;
	}

	public final GridlinesElement getLeaderLines() {
		return this.leaderLines;
	}

	public final NamedElement getDelete() {
		return this.delete;
	}

	/**
	 * Returned as Extension while the field is an ExtensionList4.
	 */
	public final Extension getExtensions() {
		return this.extensions;
	}
}
