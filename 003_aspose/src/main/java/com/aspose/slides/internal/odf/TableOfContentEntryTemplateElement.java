/*
 * Holds a table-of-content entry template: an outline level, a style name and an ordered list of
 * entry children of seven kinds. The reading constructor wraps each recognised child in a
 * NamedElement that keeps its element name next to the parsed object, so children of mixed kinds
 * keep their document order in one list. writeTo walks that list and uses each stored name both to
 * pick the cast and as the element name to write. The list is created in initDefaults, which both
 * constructors call before any child is added.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.ValueConverter;

import java.util.Iterator;

public class TableOfContentEntryTemplateElement extends ElementReader {
    private long outlineLevel;
    private String styleName;
    private List<NamedElement> entries;

    /**
     * Indices 0 to 1 are attribute names and 2 to 8 child names; writeTo looks up the same indices
     * from the stored names, so this table and both switches must change together.
     */
    private static final NameIndex attributeNames = new NameIndex("text:outline-level", "text:style-name", 
        "index-entry-chapter", "index-entry-page-number", "index-entry-text", 
        "index-entry-span", "index-entry-tab-stop", "index-entry-link-start", 
        "index-entry-link-end");

    public TableOfContentEntryTemplateElement(final XmlReader reader)
    {
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    
                    case 0: {
                        // If the attribute is absent, outlineLevel stays at the field default 0,
                        // since initDefaults does not set it.
                        outlineLevel = parseLong(value);
                        
                        return true;
                    }
                    case 1: {
                        styleName = value;
                        
                        return true;
                    }
                        
                    default:
                        return false;
                }
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader current) {
                switch (attributeNames.indexOf(reader.getName())) {
                    // Each case pairs a child name with the class that parses it; writeTo casts
                    // back to the same class for the same index, so a mismatch between the two
                    // switches would throw ClassCastException when writing.
                    case 2: {
                        TextDisplay chapter = new TextDisplay(reader);
                        
                        // Entries are appended, not replaced: several children of the same kind,
                        // for example two index-entry-text elements, are all kept in order.
                        entries.addItem(new NamedElement("index-entry-chapter", chapter));
                        
                        return true;
                    }
                    case 3: {
                        TextStyleContent pageNumber = new TextStyleContent(reader);
                        
                        entries.addItem(new NamedElement("index-entry-page-number", pageNumber));
                        
                        return true;
                    }
                    case 4: {
                        FrameStyle text = new FrameStyle(reader);
                        
                        entries.addItem(new NamedElement("index-entry-text", text));
                        
                        return true;
                    }
                    case 5: {
                        IndexEntrySpan span = new IndexEntrySpan(reader);
                        
                        entries.addItem(new NamedElement("index-entry-span", span));
                        
                        return true;
                    }
                    case 6: {
                        TabStop2 tabStop = new TabStop2(reader);
                        
                        entries.addItem(new NamedElement("index-entry-tab-stop", tabStop));
                        
                        return true;
                    }
                    case 7: {
                        ParagraphStyle linkStart = new ParagraphStyle(reader);
                        
                        entries.addItem(new NamedElement("index-entry-link-start", linkStart));
                        
                        return true;
                    }
                    case 8: {
                        StyleRef linkEnd = new StyleRef(reader);
                        
                        entries.addItem(new NamedElement("index-entry-link-end", linkEnd));
                        
                        return true;
                    }
                        
                    default:
                        return false;
                }
            }
        });
    }

    public TableOfContentEntryTemplateElement()
    {
        
        
        initDefaults();
    }

    
    
    private void initDefaults() {
        entries = new List<NamedElement>();
    }

    
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        // Both attributes are written on every call; an instance that never read
        // text:outline-level writes "0".
        writer.writeUriAttribute("text:outline-level", NumberParser.formatLong(outlineLevel));
        writer.writeUriAttribute("text:style-name", styleName);

        // The iterator is released in the finally block, so it is disposed even when a child's
        // writeTo throws.
        Iterator<NamedElement> iterator = entries.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement entry = iterator.next();
                // A stored name outside indices 2 to 8 matches no case, and that entry is not
                // written.
                switch (attributeNames.indexOf(entry.getName())) {
                    case 2:
                        ((TextDisplay)entry.getElement()).writeTo("text", writer, entry.getName());
                        break;
                    case 3:
                        ((TextStyleContent)entry.getElement()).writeTo("text", writer, entry.getName());
                        break;
                    case 4:
                        ((FrameStyle)entry.getElement()).writeTo("text", writer, entry.getName());
                        break;
                    case 5:
                        ((IndexEntrySpan)entry.getElement()).writeTo("text", writer, entry.getName());
                        break;
                    case 6:
                        ((TabStop2)entry.getElement()).writeTo("text", writer, entry.getName());
                        break;
                    case 7:
                        ((ParagraphStyle)entry.getElement()).writeTo("text", writer, entry.getName());
                        break;
                    case 8:
                        ((StyleRef)entry.getElement()).writeTo("text", writer, entry.getName());
                        break;
                }
            }
        } finally {
            // release the iterator when it is disposable
            if (ValueConverter.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Closes the element after every entry, in the order they were read.
        writer.endElement();
    }
}
