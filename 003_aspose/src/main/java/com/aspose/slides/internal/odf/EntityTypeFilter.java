/*
 * Collects a list of entity-type codes, one for each entityType child element, parsing the child's
 * text through EntityTypeCodes. writeTo writes them back as a run of cx entityType string elements
 * in the order they were read, so duplicates survive the round trip.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public final class EntityTypeFilter extends ElementReader {
    public EntityTypeFilter(XmlReader reader) {
        this();
        
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // keys holds one name, so only entityType children (index 0) are taken; any other
                // child returns false.
                switch (keys.indexOf(reader.getLocalName())) {
                    case 0:
                        // The text starts from the value of the node the reader sits on, and each
                        // further node's value is appended to it.
                        String text = reader.getValue();
                        // An empty element such as <entityType/> skips the loop and adds no code
                        // at all.
                        if (!reader.isEmptyElement()) {
                            // collect the text up to the closing tag
                            while (reader.getNodeType() != XmlNodeType.EndElement) {
                                reader.advance();
                                text = StringExtensions.concat(text, reader.getValue());
                            }
                            int entityType = EntityTypeCodes.parse(text);
                            // Each parsed code is appended, so a type read twice appears twice.
                            entityTypes.addItem(entityType);
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
    }


    public EntityTypeFilter() {
    }
    
    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(namespaceUri, name, null);

        // List elements come back as objects; ValueConverter.unbox turns each into an int for
        // EntityTypeCodes.format.
        Iterator iterator = entityTypes.iterator();
        try {
            while (iterator.hasNext())
                writeStringElement("cx", writer, "entityType",
                             EntityTypeCodes.format(ValueConverter.unbox(iterator.next(), int.class).intValue()),
                             false);
        } finally {
            // The iterator is disposed only when it implements IDisposable, and the finally block
            // does this even if a write throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        
        writer.writeEndElement();
    }
    
    
    /**
     * The list is created with the object, so both constructors start from an empty list.
     */
    private List<Integer> entityTypes = new List<Integer>();

    
    private static final NameIndex keys = new NameIndex(
        "entityType");
}
