/*
 * Represents one matrix row as an ordered list of element containers. The reading constructor
 * appends a MathContainer for each e child in input order, and writeTo writes them back in the
 * same order as m:e elements. A row with no elements writes an empty row element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class MathMatrixRow extends ElementReader {
    private List<MathContainer> elements;

    private static final NameIndex CHILD_NAMES = new NameIndex(
            "e");

    public MathMatrixRow(final XmlReader reader) {
        initElements();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(final XmlReader reader2) {
                // Only e children are kept. Each one is appended, so duplicates are all retained,
                // and any other name returns false.
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        final MathContainer element = new MathContainer(reader);
                        elements.addItem(element);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public MathMatrixRow() {
        initElements();
    }

    private void initElements() {
        elements = new List<MathContainer>();
    }

    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader writer, final String name) {
        writer.writeAttribute(prefix, name, null);
        // Iteration follows list order, so elements added through addElement come after those read
        // from input.
        Iterator iterator = elements.iterator();
        try {
            while (iterator.hasNext())
                ((MathContainer) iterator.next()).writeTo("m", writer, "e");
        } finally {
            // release the iterator if it holds resources
            if (TypeCheck.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }

    /**
     * Appends a new empty container at the end of the row and returns it for the caller to fill.
     */
    public final MathContainer addElement() {
        final MathContainer element = new MathContainer();
        elements.addItem(element);
        return element;
    }

    public final MathContainer[] getElementArray() {
        return elements.toArray(new MathContainer[0]);
    }
}
