package com.aspose.slides.ms.System.Xml;

/**
 * Settings for a reader (the role of the runtime's XmlReaderSettings): which nodes to leave out,
 * how DTDs are treated and which name table to share.
 */
public class ReaderTextOptions
{
	private boolean ignoreWhitespace;
	private boolean ignoreComments;
	private boolean ignorePIs;
	private boolean processEntities = true;
	private boolean validated;
	// 0 prohibit, 1 ignore, 2 parse
	private int dtdMode = 2;
	private XmlNameTable nameTable;

	public ReaderTextOptions()
	{
	}

	/** A separate copy with the same settings. */
	public ReaderTextOptions copy()
	{
		ReaderTextOptions c = new ReaderTextOptions();
		c.ignoreWhitespace = ignoreWhitespace;
		c.ignoreComments = ignoreComments;
		c.ignorePIs = ignorePIs;
		c.processEntities = processEntities;
		c.validated = validated;
		c.dtdMode = dtdMode;
		c.nameTable = nameTable;
		return c;
	}

	public boolean getIgnoreWhitespace() { return ignoreWhitespace; }
	public void setIgnoreWhitespace(boolean value) { ignoreWhitespace = value; }
	public boolean getIgnoreComments() { return ignoreComments; }
	public void setIgnoreComments(boolean value) { ignoreComments = value; }
	public boolean getIgnorePIs() { return ignorePIs; }
	public void setIgnorePIs(boolean value) { ignorePIs = value; }
	public boolean getProcessEntities() { return processEntities; }
	public void setProcessEntities(boolean value) { processEntities = value; }
	public boolean getValidated() { return validated; }
	public void setValidated(boolean value) { validated = value; }
	public int getDtdMode() { return dtdMode; }
	public void setDtdMode(int value) { dtdMode = value; }
	public XmlNameTable getNameTable() { return nameTable; }
	public void setNameTable(XmlNameTable value) { nameTable = value; }
}
