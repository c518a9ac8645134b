/*
 * Models a delimiter element: optional "dPr" properties followed by an ordered list of "e"
 * containers. The reading constructor appends every "e" child in document order, while a repeated
 * "dPr" replaces the earlier one. writeTo emits "dPr" if set, then each container as "e" in list
 * order, then endElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class MathDelimiter extends ElementReader {
    private MathDelimiterProperties delimiterProperties;
    /**
     * Never null, because both constructors call initElements first; the list may be empty, in
     * which case no "e" is written.
     */
    private List<MathContainer> elements;

    private static final NameIndex childKeys = new NameIndex("dPr", "e");

    public MathDelimiter(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        initElements();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child) {
                switch (childKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        delimiterProperties = new MathDelimiterProperties(reader);
                        break;
                    case 1:
                        // Unlike the single-base elements, each "e" is appended rather than
                        // replacing the last one, so three "e" children give three containers.
                        MathContainer element = new MathContainer(reader);
                        elements.addItem(element);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public MathDelimiter() {
        initElements();
    }

    private void initElements() {
        elements = new List<MathContainer>();
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(ns, name, null);
        if (delimiterProperties != null)
            delimiterProperties.writeTo("m", writer, "dPr");
        // The finally block disposes the iterator even when writing a container throws; endElement
        // is then not reached, because the exception propagates.
        Iterator<MathContainer> iterator = elements.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeTo("m", writer, "e");
            }
        } finally {
            // release the iterator if it holds resources
            if (TypeCheck.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.endElement();
    }

    public final void setDelimiterProperties(MathDelimiterProperties value) {
        delimiterProperties = value;
    }

    /**
     * Appends to the end, so containers added in code are written after any that were read from
     * the source.
     */
    public final void addElement(MathContainer element) {
        elements.addItem(element);
    }

    public final MathDelimiterProperties getDelimiterProperties() {
        return delimiterProperties;
    }

    public final MathContainer[] getElements() {
        return elements.toArray(new MathContainer[0]);
    }
}
