package com.aspose.slides.ms.System.Xml;

/**
 * Node kinds reported by XmlReader.getNodeType and XmlNode.getNodeType, with the numbering of the
 * runtime the code was written against (1 element, 3 text, 15 end element ...).
 */
public final class XmlNodeType
{
	private XmlNodeType()
	{
	}

	public static final int None = 0;
	public static final int Element = 1;
	public static final int Attribute = 2;
	public static final int Text = 3;
	public static final int CDATA = 4;
	public static final int EntityReference = 5;
	public static final int Entity = 6;
	public static final int ProcessingInstruction = 7;
	public static final int Comment = 8;
	public static final int Document = 9;
	public static final int DocumentType = 10;
	public static final int DocumentFragment = 11;
	public static final int Notation = 12;
	public static final int Whitespace = 13;
	public static final int SignificantWhitespace = 14;
	public static final int EndElement = 15;
	public static final int EndEntity = 16;
	public static final int XmlDeclaration = 17;
}
