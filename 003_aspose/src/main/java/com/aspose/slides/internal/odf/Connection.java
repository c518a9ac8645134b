/*
 * Holds one connection of a diagram data model: a link from a source id to a destination id with
 * their orders, an optional type, transition and presentation ids, and an optional extension list.
 * The reading constructor sets defaults first, then overwrites them from the attributes, then
 * reads the one known child. writeTo emits the element again and leaves out each optional
 * attribute whose value still equals its default, so reading that output back yields the same
 * default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Connection extends ElementReader {
	private String modelId;
	/**
	 * Index from ElementTypeEnum; it holds defaultType when the element has no type attribute.
	 */
	private int type;
	private String srcId;
	private String destId;
	/**
	 * initDefaults does not set srcOrd or destOrd, so they stay 0 unless read or set, and writeTo
	 * always writes both.
	 */
	private long srcOrd;
	private long destOrd;
	private String parTransId;
	private String sibTransId;
	private String presId;
	private ExtensionList3 extensionList;

	public Connection(XmlReader reader) {
		// Defaults go in before reading so that any attribute missing from the element keeps the
		// value that writeTo treats as omitted.
		initDefaults();

		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String attrName, String attrValue) {
				switch (attributeNames.indexOf(attrName)) {
					case 0:
						modelId = attrValue;
						return true;
					case 1:
						type = ElementTypeEnum.indexOf(attrValue);
						return true;
					case 2:
						srcId = attrValue;
						return true;
					case 3:
						destId = attrValue;
						return true;
					case 4:
						srcOrd = parseLong(attrValue);
						return true;
					case 5:
						destOrd = parseLong(attrValue);
						return true;
					case 6:
						parTransId = attrValue;
						return true;
					case 7:
						sibTransId = attrValue;
						return true;
					case 8:
						presId = attrValue;
						return true;
					default:
						return false;
				}
			}
		});

		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader) {
				// Child tags share attributeNames with the attributes, so the extension list is
				// found at index 9; any other child returns false and is left to readChildren.
				switch (attributeNames.indexOf(reader.getName())) {
					case 9:
						extensionList = new ExtensionList3(reader);
						return true;
					default:
						return false;
				}
			}
		});
	}

	public Connection() {
		initDefaults();
	}

	private void initDefaults() {
		type = defaultType;
		parTransId = "0";
		sibTransId = "0";
		presId = "";
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		writer.writeAttribute(prefix, elementName, null);
		writer.writeUriAttribute("modelId", modelId);
		// Example: a connection read without a type attribute holds defaultType, so writeTo again
		// writes no type.
		if (type != defaultType) {
			writer.writeUriAttribute("type", ElementTypeEnum.nameOf(type));
		}
		writer.writeUriAttribute("srcId", srcId);
		writer.writeUriAttribute("destId", destId);
		writer.writeUriAttribute("srcOrd", NumberParser.formatLong(srcOrd));
		writer.writeUriAttribute("destOrd", NumberParser.formatLong(destOrd));
		// parTransId and sibTransId are compared with "0" and presId with "", the same values
		// initDefaults sets.
		if (!"0".equals(parTransId)) {
			writer.writeUriAttribute("parTransId", parTransId);
		}
		if (!"0".equals(sibTransId)) {
			writer.writeUriAttribute("sibTransId", sibTransId);
		}
		if (!"".equals(presId)) {
			writer.writeUriAttribute("presId", presId);
		}
		if (extensionList != null) {
			extensionList.writeTo("dgm", writer, "extLst");
		}
		writer.writeEndElement();
	}

	public final String getModelId() {
		return modelId;
	}

	public final void setModelId(String value) {
		modelId = value;
	}

	public final int getType() {
		return type;
	}

	public final void setType(int value) {
		type = value;
	}

	public final String getSrcId() {
		return srcId;
	}

	public final void setSrcId(String value) {
		srcId = value;
	}

	public final String getDestId() {
		return destId;
	}

	public final void setDestId(String value) {
		destId = value;
	}

	public final long getSrcOrd() {
		return srcOrd;
	}

	public final void setSrcOrd(long value) {
		srcOrd = value;
	}

	public final void setDestOrd(long value) {
		destOrd = value;
	}

	public final String getParTransId() {
		return parTransId;
	}

	public final void setParTransId(String value) {
		parTransId = value;
	}

	public final String getSibTransId() {
		return sibTransId;
	}

	public final void setSibTransId(String value) {
		sibTransId = value;
	}

	public final void setPresId(String value) {
		presId = value;
	}

	public static final int defaultType = ElementTypeEnum.indexOf("parOf");

	private static final NameIndex attributeNames = new NameIndex(
		"modelId",
		"type",
		"srcId",
		"destId",
		"srcOrd",
		"destOrd",
		"parTransId",
		"sibTransId",
		"presId",
		"extLst"
	);
}
