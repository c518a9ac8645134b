/*
 * Reads and writes the property element of a math paragraph, which here carries only an optional
 * jc justification child. The reading constructor keeps the last jc it sees, and writeTo emits it
 * only when present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OMathParaPr extends ElementReader {

    public OMathParaPr(final XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader current) {
                // Only jc is recognised. Every other child returns false and is not stored.
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // A repeated jc replaces the earlier one.
                        justification = new JustificationValue(reader);
                        return true;

                    default:
                        return false;
                }
            }
        });
    }

    private static final NameIndex CHILD_NAMES = new NameIndex(new String[]{"jc"});
    private JustificationValue justification;

    /**
     * Leaves justification null, so writeTo on a fresh object produces an empty element until
     * setJustification is called.
     */
    public OMathParaPr() {
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String tag) {
        writer.writeAttribute(ns, tag, (null));
        // Written under the fixed tag "jc" with the "m" prefix, whatever tag it was read from.
        if (justification != null)
            this.justification.writeTo("m", writer, "jc");
        writer.writeEndElement();
    }

    public final void setJustification(JustificationValue paramJustificationValue) {
        this.justification = paramJustificationValue;
    }

    public final JustificationValue getJustification() {
        return justification;
    }
}
