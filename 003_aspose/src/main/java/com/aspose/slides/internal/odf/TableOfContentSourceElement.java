/*
 * Holds a table-of-content-source element: six attributes with "not set" markers, an optional
 * title template, and lists of entry-template and index-source-styles children. The reading
 * constructor applies initDefaults first, which also creates both lists, then fills fields from
 * attributes and appends each matching child. writeTo emits only attributes that differ from their
 * defaults, then the title template, all entry templates and all source-style children, each list
 * in reading order. Each list is walked with an iterator that a finally block releases.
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

public class TableOfContentSourceElement extends ElementReader {
    private long outlineLevel;
    private boolean useOutlineLevel;
    private byte useIndexMarks;
    private byte useIndexSourceStyles;
    private int indexScope;
    private byte relativeTabStopPosition;
    private IndexTitleTemplate indexTitleTemplate;
    private List<TableOfContentEntryTemplateElement> tocEntryTemplates;
    private List<IndexSource> sourceStyles;

    /**
     * Indices 0 to 5 are attribute names and 6 to 8 child names; each handler switches only on its
     * own range.
     */
    private static final NameIndex attributeNames = new NameIndex("text:outline-level", "text:use-outline-level", 
        "text:use-index-marks", "text:use-index-source-styles", "text:index-scope", 
        "text:relative-tab-stop-position", "index-title-template", "table-of-content-entry-template", 
        "index-source-styles");

    public TableOfContentSourceElement(final XmlReader reader)
    {
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    
                    case 0: {
                        // Any parsed value replaces the marker; writeTo decides from the low 32
                        // bits whether it counts as set.
                        outlineLevel = parseLong(value);
                        
                        return true;
                    }
                    case 1: {
                        // A plain boolean with no "not set" state: absent means true from
                        // initDefaults, and only false is written back.
                        useOutlineLevel = NumberParser.parseBoolean(value);
                        
                        return true;
                    }
                    case 2: {
                        // parseBoolean gives a byte; 1 is written as "true", other set values as
                        // "false", and -1 is omitted.
                        useIndexMarks = parseBoolean(value);
                        
                        return true;
                    }
                    case 3: {
                        useIndexSourceStyles = parseBoolean(value);
                        
                        return true;
                    }
                    case 4: {
                        // OutlineScopeConverter gives an int code; 0 is the default and is not
                        // written.
                        indexScope = OutlineScopeConverter.parse(value);
                        
                        return true;
                    }
                    case 5: {
                        relativeTabStopPosition = parseBoolean(value);
                        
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
                    
                    case 6: {
                        // A repeated title template replaces the earlier one; this field is null
                        // until one is read.
                        indexTitleTemplate = new IndexTitleTemplate(reader);
                        
                        return true;
                    }
                    case 7: {
                        TableOfContentEntryTemplateElement entryTemplate = new TableOfContentEntryTemplateElement(reader);
                        
                        // Appended rather than replaced, so every entry-template child is kept in
                        // document order.
                        tocEntryTemplates.addItem(entryTemplate);
                        
                        return true;
                    }
                    case 8: {
                        IndexSource sourceStyle = new IndexSource(reader);
                        
                        // Source-style children are likewise appended, one list item per element
                        // read.
                        sourceStyles.addItem(sourceStyle);
                        
                        return true;
                    }
                        
                    default:
                        return false;
                }
            }
        });
    }

    public TableOfContentSourceElement()
    {
        
        
        initDefaults();
    }

    
    
    // -1 and 0xffffffff mark values as not set
    private void initDefaults() {
        outlineLevel = 0xffffffffL;
        useOutlineLevel = true;
        useIndexMarks = -1;
        useIndexSourceStyles = -1;
        indexScope = 0;
        relativeTabStopPosition = -1;
        tocEntryTemplates = new List<TableOfContentEntryTemplateElement>();
        sourceStyles = new List<IndexSource>();
    }

    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);

        // Only the low 32 bits are compared with the marker: a value of 5 writes "5", while
        // 0xffffffff (4294967295) counts as not set and is omitted.
        if ((outlineLevel & 0xffffffffL) != 0xffffffffL) {
            writer.writeUriAttribute("text:outline-level", NumberParser.formatLong(outlineLevel));
        }

        if (!useOutlineLevel) {
            // Only false reaches this line, so the value written is always "false".
            writer.writeUriAttribute("text:use-outline-level", useOutlineLevel ? "true" : "false");
        }

        if (useIndexMarks != -1) {
            writer.writeUriAttribute("text:use-index-marks", useIndexMarks == 1 ? "true" : "false");
        }

        if (useIndexSourceStyles != -1) {
            writer.writeUriAttribute("text:use-index-source-styles", useIndexSourceStyles == 1 ? "true" : "false");
        }

        if (indexScope != 0) {
            writer.writeUriAttribute("text:index-scope", OutlineScopeConverter.format(indexScope));
        }

        if (relativeTabStopPosition != -1) {
            writer.writeUriAttribute("text:relative-tab-stop-position", relativeTabStopPosition == 1 ? "true" : "false");
        }

        if (indexTitleTemplate != null) {
            indexTitleTemplate.writeTo("text", writer, "index-title-template");
        }

        // Entry templates follow the title template and precede the source styles, which sets
        // their order in the output.
        Iterator<TableOfContentEntryTemplateElement> iterator = tocEntryTemplates.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeTo("text", writer, "table-of-content-entry-template");
            }
        } finally {
            // release the iterator when it is disposable
            if (ValueConverter.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        Iterator<IndexSource> sourceIterator = sourceStyles.iterator();
        try {
            while (sourceIterator.hasNext()) {
                // Every IndexSource is written under the same element name, one element per list
                // item.
                sourceIterator.next().writeTo("text", writer, "index-source-styles");
            }
        } finally {
            if (ValueConverter.is(sourceIterator, IDisposable.class)) {
                ((IDisposable) sourceIterator).dispose();
            }
        }

        writer.endElement();
    }
}
