/*
 * Holds one node kind, fixed at construction, plus its string data; getName, appendText and
 * writeTo each switch on that kind, so text, CDATA and whitespace feed the inner text, while
 * comments, processing instructions and the declaration are left out of it but still written with
 * their own writer call.
 */
package com.aspose.slides.ms.System.Xml;

/**
 * A leaf node that holds text (the runtime's XmlCharacterData and its kinds): text, CDATA,
 * whitespace, comment, processing instruction or XML declaration, told apart by getNodeType.
 */
public class XmlCharacterData extends XmlNode
{
	private final int nodeType;
	/**
	 * Used as the name only by kinds the getName switch does not list, such as processing
	 * instructions.
	 */
	private final String target;
	private String data;

	XmlCharacterData(int nodeType, String target, String data, XmlDocument doc)
	{
		super(doc);
		this.nodeType = nodeType;
		this.target = target;
		// Null becomes the empty string, so getValue, appendText and writeTo never see null.
		this.data = data == null ? "" : data;
	}

	@Override
	public int getNodeType()
	{
		return nodeType;
	}

	@Override
	public String getName()
	{
		switch (nodeType)
		{
			case XmlNodeType.Text: return "#text";
			case XmlNodeType.CDATA: return "#cdata-section";
			case XmlNodeType.Comment: return "#comment";
			case XmlNodeType.Whitespace: return "#whitespace";
			case XmlNodeType.SignificantWhitespace: return "#significant-whitespace";
			case XmlNodeType.XmlDeclaration: return "xml";
			default: return target;
		}
	}

	@Override
	public String getValue()
	{
		return data;
	}

	@Override
	public void setValue(String value)
	{
		data = value == null ? "" : value;
	}

	/** Same as getValue. */
	public String getData()
	{
		return data;
	}

	@Override
	void appendText(StringBuilder sb)
	{
		// Text, CDATA and whitespace append their data; the other three kinds add nothing.
		if (nodeType != XmlNodeType.Comment && nodeType != XmlNodeType.ProcessingInstruction && nodeType != XmlNodeType.XmlDeclaration)
			sb.append(data);
	}

	@Override
	public void setInnerText(String value)
	{
		setValue(value);
	}

	@Override
	public void writeTo(XmlWriter w)
	{
		switch (nodeType)
		{
			case XmlNodeType.Text: w.writeString(data); break;
			case XmlNodeType.CDATA: w.writeCData(data); break;
			case XmlNodeType.Comment: w.writeComment(data); break;
			case XmlNodeType.Whitespace:
			case XmlNodeType.SignificantWhitespace: w.writeWhitespace(data); break;
			// The stored pseudo-attributes, such as version="1.0" encoding="utf-8", become the
			// body of an instruction named xml.
			case XmlNodeType.XmlDeclaration: w.writeProcessingInstruction("xml", data); break;
			default: w.writeProcessingInstruction(target, data); break;
		}
	}
}
