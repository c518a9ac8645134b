/*
 * Holds one layout constraint rule: the guide type it sets, the target and point type it applies
 * to, an optional reference type with its own target and point type, an operator, a value and a
 * factor. Enum-like attributes are stored as int indexes from GuideName, ForEnum, PtTypeEnum and
 * OperatorEnum and turned back into names on write. Defaults are set before reading, and writeTo
 * leaves out every attribute except type whose value still equals its default, so omitted
 * attributes survive a round trip unchanged.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Rule extends ElementReader {
	/**
	 * Starts at -1 rather than a GuideName lookup, so a rule without a type attribute keeps -1;
	 * writeTo writes type for every rule.
	 */
	private int type;
	private int forTarget;
	private String forName;
	private int ptType;
	private int refType;
	private int refFor;
	private String refForName;
	private int refPtType;
	private int operation;
	/**
	 * value defaults to 0.0 and factor to 1.0; neither is written while it holds that default.
	 */
	private double value;
	private double factor;
	private ExtensionList3 extensionList;

	public Rule(XmlReader reader) {
		initDefaults();

		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String attrName, String attrValue) {
				switch (attributeNames.indexOf(attrName)) {
					case 0:
						type = GuideName.indexOf(attrValue);
						return true;
					case 1:
						forTarget = ForEnum.parse(attrValue);
						return true;
					case 2:
						forName = attrValue;
						return true;
					case 3:
						ptType = PtTypeEnum.parse(attrValue);
						return true;
					case 4:
						refType = GuideName.indexOf(attrValue);
						return true;
					case 5:
						refFor = ForEnum.parse(attrValue);
						return true;
					case 6:
						refForName = attrValue;
						return true;
					case 7:
						refPtType = PtTypeEnum.parse(attrValue);
						return true;
					case 8:
						operation = OperatorEnum.indexOf(attrValue);
						return true;
					case 9:
						value = parseDouble(attrValue);
						return true;
					case 10:
						factor = parseDouble(attrValue);
						return true;
					default:
						return false;
				}
			}
		});

		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader) {
				// extLst is index 11 of the same NameIndex that lists the attributes; any other
				// child returns false to readChildren.
				switch (attributeNames.indexOf(reader.getName())) {
					case 11:
						extensionList = new ExtensionList3(reader);
						return true;
					default:
						return false;
				}
			}
		});
	}

	public Rule() {
		initDefaults();
	}

	private void initDefaults() {
		// Both constructors call this first, so a rule built without a reader carries the same
		// defaults as one read from an element with no attributes.
		type = -1;
		forTarget = defaultFor;
		forName = "";
		ptType = defaultPtType;
		refType = defaultRefType;
		refFor = defaultRefFor;
		refForName = "";
		refPtType = defaultRefPtType;
		operation = defaultOperation;
		value = 0.0;
		factor = 1.0;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		writer.writeAttribute(prefix, elementName, null);
		writer.writeUriAttribute("type", GuideName.nameOf(type));
		if (forTarget != defaultFor) {
			writer.writeUriAttribute("for", ForEnum.format(forTarget));
		}
		if (!"".equals(forName)) {
			writer.writeUriAttribute("forName", forName);
		}
		if (ptType != defaultPtType) {
			writer.writeUriAttribute("ptType", PtTypeEnum.format(ptType));
		}
		if (refType != defaultRefType) {
			writer.writeUriAttribute("refType", GuideName.nameOf(refType));
		}
		if (refFor != defaultRefFor) {
			writer.writeUriAttribute("refFor", ForEnum.format(refFor));
		}
		if (!"".equals(refForName)) {
			writer.writeUriAttribute("refForName", refForName);
		}
		if (refPtType != defaultRefPtType) {
			writer.writeUriAttribute("refPtType", PtTypeEnum.format(refPtType));
		}
		if (operation != defaultOperation) {
			writer.writeUriAttribute("op", OperatorEnum.nameOf(operation));
		}
		if (value != 0.0) {
			writer.writeUriAttribute("val", NumberParser.formatDouble(value));
		}
		// Example: fact="0.5" is read as 0.5 and written back; a factor of exactly 1.0, whether
		// read or left as the default, is omitted.
		if (factor != 1.0) {
			writer.writeUriAttribute("fact", NumberParser.formatDouble(factor));
		}
		if (extensionList != null) {
			extensionList.writeTo("dgm", writer, "extLst");
		}
		writer.writeEndElement();
	}

	public final int getType() {
		return type;
	}

	public final int getFor() {
		return forTarget;
	}

	public final String getForName() {
		return forName;
	}

	public final int getPtType() {
		return ptType;
	}

	public final int getRefType() {
		return refType;
	}

	public final int getRefFor() {
		return refFor;
	}

	public final String getRefForName() {
		return refForName;
	}

	public final int getRefPtType() {
		return refPtType;
	}

	public final int getOperation() {
		return operation;
	}

	public final double getValue() {
		return value;
	}

	public final double getFactor() {
		return factor;
	}

	/**
	 * for and refFor share the self default, and ptType and refPtType share all, so each pair is
	 * omitted under the same condition.
	 */
	public static final int defaultFor = ForEnum.parse("self");
	public static final int defaultPtType = PtTypeEnum.parse("all");
	public static final int defaultRefType = GuideName.indexOf("none");
	public static final int defaultRefFor = ForEnum.parse("self");
	public static final int defaultRefPtType = PtTypeEnum.parse("all");
	/**
	 * refType and op both default to the none entry of their own tables.
	 */
	public static final int defaultOperation = OperatorEnum.indexOf("none");

	private static final NameIndex attributeNames = new NameIndex(
		"type",
		"for",
		"forName",
		"ptType",
		"refType",
		"refFor",
		"refForName",
		"refPtType",
		"op",
		"val",
		"fact",
		"extLst"
	);
}
