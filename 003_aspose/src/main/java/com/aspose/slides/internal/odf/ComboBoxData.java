package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The drop-down list of a legacy form field, w:ddList (CT_FFDDList): the index of the selected
 * entry (w:result), the index of the default entry (w:default) and the entries themselves
 * (w:listEntry), which keep their document order. Absent result or default stay null and are not
 * written.
 */
public class ComboBoxData extends ElementReader {
    private IntValue result;
    private IntValue defaultEntry;
    private final List<StringValueElement> entries = new List<StringValueElement>();

    private static final NameIndex childNames = new NameIndex("result", "default", "listEntry");

    public ComboBoxData(final XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        result = new IntValue(reader);
                        return true;
                    case 1:
                        defaultEntry = new IntValue(reader);
                        return true;
                    case 2:
                        entries.addItem(new StringValueElement(reader));
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        if (result != null) {
            result.writeTo("w", writer, "result");
        }
        if (defaultEntry != null) {
            defaultEntry.writeTo("w", writer, "default");
        }
        for (StringValueElement entry : entries) {
            entry.writeTo("w", writer, "listEntry");
        }
        writer.writeEndElement();
    }
}
