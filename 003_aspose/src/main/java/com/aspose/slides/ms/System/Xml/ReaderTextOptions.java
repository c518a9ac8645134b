package com.aspose.slides.ms.System.Xml;

/**
 * Settings for a reader (the role of the runtime's XmlReaderSettings): which nodes to leave out,
 * how DTDs are treated, which name table to share, and the validation settings (type, schema set,
 * event handlers). No schema documents ship with the program, so the schema set holds only target
 * namespaces and the readers built with these settings check well-formedness, not validity.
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
	// 0 None, 1 Auto, 2 DTD, 3 XDR, 4 Schema
	private int validationType;
	private com.aspose.slides.internal.schema.SchemaSet schemas;
	private boolean ignoreParsingWarnings;
	private final java.util.ArrayList<com.aspose.slides.internal.schema.ValidationEventHandler> validationHandlers =
		new java.util.ArrayList<com.aspose.slides.internal.schema.ValidationEventHandler>();

	/**
	 * The validation event (the runtime's ValidationEventHandler event): addHandler subscribes a
	 * handler for the errors and warnings that validation reports.
	 */
	public final com.aspose.slides.ms.events.Event<com.aspose.slides.internal.schema.ValidationEventHandler> validationEventHandler =
		new com.aspose.slides.ms.events.Event<com.aspose.slides.internal.schema.ValidationEventHandler>()
		{
			@Override
			public void invoke(Object sender, com.aspose.slides.internal.schema.ValidationEventHandler handler)
			{
				if (handler != null)
					validationHandlers.add(handler);
			}
		};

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
		c.validationType = validationType;
		c.schemas = schemas;
		c.ignoreParsingWarnings = ignoreParsingWarnings;
		c.validationHandlers.addAll(validationHandlers);
		return c;
	}

	public boolean getIgnoreWhitespace() { return ignoreWhitespace; }
	public void setIgnoreWhitespace(boolean value) { ignoreWhitespace = value; }
	public boolean getIgnoreComments() { return ignoreComments; }
	public boolean getIgnorePIs() { return ignorePIs; }
	public int getDtdMode() { return dtdMode; }
	public XmlNameTable getNameTable() { return nameTable; }
	public void setNameTable(XmlNameTable value) { nameTable = value; }

	public void setValidationType(int value)
	{
		if (value < 0 || value > 4)
			throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value");
		validationType = value;
	}

	/** The schema set used for Schema validation; created empty on first use. */
	public com.aspose.slides.internal.schema.SchemaSet getSchemas()
	{
		if (schemas == null)
			schemas = new com.aspose.slides.internal.schema.SchemaSet();
		return schemas;
	}

	public void setIgnoreParsingWarnings(boolean value) { ignoreParsingWarnings = value; }
}
