package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The check box of a legacy form field, w:checkBox (CT_FFCheckBox): its size, either a fixed size
 * in half-points (w:size) or automatic (w:sizeAuto), its default state and its checked state.
 * Absent children stay null and are not written; a repeated child replaces the earlier one, and
 * w:size and w:sizeAuto replace each other.
 */
public class FormFieldData extends ElementReader {
    private LongValue size;
    private IntValueElement2 sizeAuto;
    private IntValueElement2 defaultState;
    private IntValueElement2 checked;

    private static final NameIndex childNames = new NameIndex("size", "sizeAuto", "default", "checked");

    public FormFieldData(final XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        size = new LongValue(reader);
                        sizeAuto = null;
                        return true;
                    case 1:
                        sizeAuto = new IntValueElement2(reader);
                        size = null;
                        return true;
                    case 2:
                        defaultState = new IntValueElement2(reader);
                        return true;
                    case 3:
                        checked = new IntValueElement2(reader);
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        if (size != null) {
            size.writeTo("w", writer, "size");
        }
        if (sizeAuto != null) {
            sizeAuto.writeTo("w", writer, "sizeAuto");
        }
        if (defaultState != null) {
            defaultState.writeTo("w", writer, "default");
        }
        if (checked != null) {
            checked.writeTo("w", writer, "checked");
        }
        writer.writeEndElement();
    }
}
