package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:notesTextViewPr element of the view properties (the notes text view settings), kept whole
 * as raw outer XML and written back verbatim (see NamespaceScope).
 */
public class NotesTextViewProperties extends NamespaceScope
{
	/**
	 * Reads the whole element, leaving the reader on the node after it.
	 */
	public NotesTextViewProperties(XmlReader reader)
	{
		super(reader);
	}
}
