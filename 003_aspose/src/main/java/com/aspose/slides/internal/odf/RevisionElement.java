/*
 * Reads a revision mark's author, timestamp and numeric id, and writes them back as w:author,
 * w:date and w:id. The date is held in a DateTime object that parsed values are copied into. The
 * shared defaultDate marks "no date": writeTo skips w:date while date still equals it, but it
 * always writes author and id.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RevisionElement extends ElementReader {
    public RevisionElement(final XmlReader reader) {
        // defaults
        resetDefaults();
        // process element content
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        RevisionElement.this.author = value;
                        return true;
                    case 1:
                        // 16: adjust to universal time
                        DateTime.parse(value, CultureInfo.getInvariantCulture(),
                                16).copyTo(date);
                        return true;
                    case 2:
                        RevisionElement.this.id = NumberParser.parseInt(value);
                        return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public RevisionElement() {
        // defaults
        resetDefaults();
    }

    private void resetDefaults() {
        // Copying from defaultDate instead of assigning it keeps date a separate object from this
        // public, shared marker.
        defaultDate.copyTo(date);
    }

    private String author;
    private DateTime date = new DateTime();
    /**
     * An id that was never read stays 0 and is still written as w:id="0".
     */
    private int id;
    public final static DateTime defaultDate = DateTime.MIN_VALUE.copy();

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String xmlns) {
        writer.writeAttribute(prefix, xmlns, null);
        writer.writeUriAttribute("w:author", author);
        if (DateTime.notEquals(date, defaultDate)) {
            // A copy of date is passed to the formatter. The pattern gives seven fractional-second
            // digits, then K for the offset or zone marker.
            writer.writeUriAttribute("w:date", NumberParser.formatDateTime(date.copy(),
                    "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }
        writer.writeUriAttribute("w:id", NumberParser.toString(id));
        writer.writeEndElement();
    }

    private final static NameIndex attributeNames = new NameIndex(
            "w_Author",
            "w_Date",
            "w_Id");
}
