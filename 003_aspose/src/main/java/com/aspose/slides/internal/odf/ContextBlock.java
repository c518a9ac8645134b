/*
 * Marks a text span by its starting cp and its len, with an optional TextDigest child named
 * context. Attributes are read first and children second. knownAttributes holds both the attribute
 * names and the child name, and each handler accepts only its own indices. On write, cp is always
 * emitted, len only when it is non-zero, and context only when present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ContextBlock extends ElementReader {

    public ContextBlock(XmlReader xml) {
        // len is zeroed before parsing, so a missing len attribute reads as 0, which writeTo then
        // leaves out.
        resetLen();
        readAttributes(xml, new AttributeHandler() {
            @Override
            public boolean handle(String qn, String text) {
                // Only indices 0 and 1 are attributes, so an attribute named context falls to
                // default and returns false.
                switch (knownAttributes.indexOf(qn)) {
                    case 0:
                        cp = NumberParser.parseInt(text);
                        return true;
                    case 1:
                        len = NumberParser.parseInt(text);
                        return true;
                    default:
                        return false;
                }
            }
        });
        readChildren(xml, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader reader) {
                // Only index 2, context, is accepted as a child; children named cp or len map to 0
                // or 1 and are rejected. A second context child replaces the first.
                switch (knownAttributes.indexOf(xml.getLocalName())) {
                    case 2:
                        context = new TextDigest(xml);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }


    public ContextBlock() {
        resetLen();
    }

    private void resetLen() {
        len = 0;
    }


    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader xml, String localName) {
        xml.writeAttribute(namespaceUri, localName, null);
        xml.writeUriAttribute("cp", NumberParser.formatInt(cp));
        // Example: with cp=5 and len=0 the output is only cp="5"; setting len=3 adds len="3".
        if (len != 0)
            xml.writeUriAttribute("len", NumberParser.formatInt(len));
        if (context != null)
            context.writeTo("ac", xml, "context");
        xml.endElement();
    }


    /**
     * Creates the context child on the first call and returns it; a second call throws, because
     * the element holds at most one context.
     */
    public final TextDigest addContext() {
        if (context != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <context> element can be added.");
        context = new TextDigest();
        return context;
    }


    public final int getCp() {
        return cp;
    }


    public final void setCp(int value) {
        cp = value;
    }


    public final int getLen() {
        return len;
    }


    public final void setLen(int value) {
        len = value;
    }


    public final TextDigest getContext() {
        return context;
    }

    private int cp;
    private int len;
    private TextDigest context;

    private static final NameIndex knownAttributes = new NameIndex(
            "cp",
            "len",
            "context"
    );
}
