package com.aspose.slides.ms.System.Xml;

/**
 * Settings for XmlWriter.create: output encoding, indentation, whether to write the XML
 * declaration and whether closing the writer closes the output.
 */
public class XmlWriterSettings
{
	private com.aspose.slides.internal.text.Encodings encoding;
	private boolean indent;
	private String indentChars = "  ";
	private String newLineChars = "\r\n";
	private boolean omitXmlDeclaration;
	private boolean closeOutput;

	public XmlWriterSettings()
	{
	}

	/** The encoding of the bytes written to a stream; null means UTF-8. */
	public com.aspose.slides.internal.text.Encodings getEncoding()
	{
		return encoding;
	}

	public void setEncoding(com.aspose.slides.internal.text.Encodings value)
	{
		encoding = value;
	}

	public boolean getIndent()
	{
		return indent;
	}

	public void setIndent(boolean value)
	{
		indent = value;
	}

	public String getIndentChars()
	{
		return indentChars;
	}

	public void setIndentChars(String value)
	{
		indentChars = value;
	}

	public String getNewLineChars()
	{
		return newLineChars;
	}

	public boolean getOmitXmlDeclaration()
	{
		return omitXmlDeclaration;
	}

	public void setOmitXmlDeclaration(boolean value)
	{
		omitXmlDeclaration = value;
	}

	public boolean getCloseOutput()
	{
		return closeOutput;
	}

}
