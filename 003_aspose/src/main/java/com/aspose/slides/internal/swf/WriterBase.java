package com.aspose.slides.internal.swf;

/**
 * Base of the writers that put one kind of record into a Flash session: it gives them the session
 * (for ids, fonts and options) and the session's bit writer.
 */
public abstract class WriterBase
{
	private final OutputStream2 document;

	protected WriterBase(OutputStream2 document)
	{
		this.document = document;
	}

	/**
	 * The session the records are written to.
	 */
	public final OutputStream2 getDocument()
	{
		return document;
	}

	/**
	 * The session's bit writer, positioned at the end of what is written so far.
	 */
	public final BitStreamWriter getWriter()
	{
		return document.getWriter();
	}
}
