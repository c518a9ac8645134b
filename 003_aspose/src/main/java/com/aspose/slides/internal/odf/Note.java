/*
 * Models a note: a note class and an optional id as attributes, and a citation and a body as
 * children. Both constructors create an empty citation and body, so writeTo can always write them;
 * parsing replaces each one found in the XML. The note class always appears in the output,
 * formatted by NoteClassMapper.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Note extends ElementReader {
    // Fields

    private int noteClass;

    private String noteId;
    private LabelElement citation;
    private BlockContent body;

    /**
     * Indexes 0–1 are attribute names and 2–3 are child element names; the two switches below rely
     * on those positions.
     */
    private static final NameIndex noteAttributeNames
        = new NameIndex(
            "text:note-class",
            "text:id",
            "note-citation",
            "note-body"
        );

    // Parser fromXml

    public Note(XmlReader reader) {
        // Defaults come first, so a note without text:note-class keeps class 0.
        resetFields();
        citation = new LabelElement();
        body = new BlockContent();

        readAttributes(
            reader,
            new AttributeHandler() {
                @Override
                public boolean handle(String name, String value) {
                    switch (noteAttributeNames.indexOf(name)) {
                        case 0:
                            // The class is stored as NoteClassMapper's int code and turned back
                            // into text by NoteClassMapper.format in writeTo.
                            noteClass = NoteClassMapper.parse(value);
                            return true;

                        case 1:
                            noteId = value;
                            return true;
                    }
                    return false;
                }
            }
        );

        readChildren(
            reader,
            new ChildHandler2() {

                @Override
                public boolean handle(XmlReader childReader) {
                    // A repeated citation or body child replaces the earlier one; any other child
                    // returns false.
                    switch (noteAttributeNames.indexOf(reader.getName())) {
                        case 2:
                            citation = new LabelElement(reader);
                            break;

                        case 3:
                            body = new BlockContent(reader);
                            break;

                        default:
                            return false;
                    }
                    return true;
                }
            }
        );
    }

    // Writer to fromXml

    public Note() {
        // Like the reading constructor, the writing constructor creates the citation and body
        // because writeXml calls both without a null check.
        resetFields();

        citation = new LabelElement();
        body = new BlockContent();
    }

    private void resetFields() {
        noteClass = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);

        // Written unconditionally, even when it holds the default 0.
        writer.writeUriAttribute("text:note-class", NoteClassMapper.format(noteClass));

        if (noteId != null) {
            writer.writeUriAttribute("text:id", noteId);
        }

        // A note parsed without a citation or body child writes that child empty.
        citation.writeTo("text", writer, "note-citation");
        body.writeTo("text", writer, "note-body");
        writer.endElement();
    }

}
