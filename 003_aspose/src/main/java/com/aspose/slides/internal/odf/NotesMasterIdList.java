/*
 * Wraps at most one notes master id. The reading constructor builds it from a matching child, and
 * addNotesMasterId creates it for a list built empty. writeTo writes it, if present, inside the
 * list element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NotesMasterIdList extends ElementReader
{
	private NotesMasterId notesMasterId;

	private static final NameIndex attributeNames = new NameIndex("notesMasterId");

	public NotesMasterIdList(final XmlReader reader)
	{
		readChildren(reader, new ChildHandler2() { @Override public boolean handle(XmlReader child) { switch (attributeNames.indexOf(reader.getLocalName()))
		{
			case 0:
				// A second notesMasterId child replaces the first, so only the last one read is
				// kept.
				notesMasterId = new NotesMasterId(reader); return true;
			default:
				return false;
		}}});
		
	}

	public NotesMasterIdList() {}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader u1, String localName)
	{
		u1.writeAttribute(prefix, localName, null);
		
		if (notesMasterId != null)
			notesMasterId.writeTo("p", u1, "notesMasterId");
		
		u1.writeEndElement();
	}
	
	/**
	 * Creates and stores a fresh NotesMasterId and returns it for the caller to fill. A second
	 * call throws because the field is already set.
	 */
	public final NotesMasterId addNotesMasterId()
	{
		if (notesMasterId != null)
			throw new Exception("Only one <notesMasterId> element can be added.");
		return (notesMasterId = new NotesMasterId());
	}
	
	public final NotesMasterId getNotesMasterId() { return notesMasterId; }
}
