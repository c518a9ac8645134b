/*
 * Holds a table-index-source element: five attributes parsed into typed fields and two optional
 * template children. The reading constructor applies defaults, then overwrites them from the
 * attributes and from index-title-template and table-index-entry-template children. writeTo emits
 * each attribute only when it differs from its default, so an attribute read with the default
 * value is dropped on write. Each template child is written only when it was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableIndexSourceElement extends ElementReader {
    /**
     * The parsed form of "document"; writeTo compares indexScope with it to decide whether to emit
     * text:index-scope.
     */
    public static final int DEFAULT_INDEX_SCOPE = IndexScope.parse("document");

    private int indexScope;
    private boolean relativeTabStopPosition;
    private boolean useCaption;
    private String captionSequenceName;
    private int captionSequenceFormat;
    private IndexTitleTemplate indexTitleTemplate;
    private IndexEntryTemplate3 indexEntryTemplate;

    private static final NameIndex attributeNames = new NameIndex("text:index-scope", "text:relative-tab-stop-position", 
        "text:use-caption", "text:caption-sequence-name", "text:caption-sequence-format", 
        "index-title-template", "table-index-entry-template");

    public TableIndexSourceElement(final XmlReader reader)
    {
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    
                    case 0: {
                        // IndexScope.parse turns the text into an int code that IndexScope.format
                        // turns back into text on write.
                        indexScope = IndexScope.parse(value);
                        
                        return true;
                    }
                    case 1: {
                        // Unlike the byte flags in the sibling elements, these are plain booleans
                        // with no "not set" state; an absent attribute leaves them true from
                        // initDefaults.
                        relativeTabStopPosition = NumberParser.parseBoolean(value);
                        
                        return true;
                    }
                    case 2: {
                        useCaption = NumberParser.parseBoolean(value);
                        
                        return true;
                    }
                    case 3: {
                        captionSequenceName = value;
                        
                        return true;
                    }
                    case 4: {
                        // The converter gives an int code; 0 is the default and is never written.
                        captionSequenceFormat = CaptionSequenceFormatConverter.parse(value);
                        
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
                // Indices 5 and 6 are the child names; a repeated template child replaces the
                // earlier one.
                switch (attributeNames.indexOf(reader.getName())) {
                    
                    case 5: {
                        // The template's constructor reads its own subtree from the same reader.
                        indexTitleTemplate = new IndexTitleTemplate(reader);
                        
                        return true;
                    }
                    case 6: {
                        indexEntryTemplate = new IndexEntryTemplate3(reader);
                        
                        return true;
                    }
                        
                    default:
                        return false;
                }
            }
        });
    }

    public TableIndexSourceElement()
    {
        
        
        initDefaults();
    }

    
    
    private void initDefaults()
    {
        // These defaults are exactly what writeTo leaves out: useCaption true is never written,
        // while false is.
        indexScope = DEFAULT_INDEX_SCOPE;
        relativeTabStopPosition = true;
        useCaption = true;
        captionSequenceFormat = 0;
    }

    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);

        if (indexScope != DEFAULT_INDEX_SCOPE) {
            writer.writeUriAttribute("text:index-scope", IndexScope.format(indexScope));
        }

        if (!relativeTabStopPosition) {
            // Only false reaches this line, so the value written is always "false".
            writer.writeUriAttribute("text:relative-tab-stop-position", relativeTabStopPosition ? "true" : "false");
        }

        if (!useCaption) {
            writer.writeUriAttribute("text:use-caption", useCaption ? "true" : "false");
        }

        if (captionSequenceName != null) {
            writer.writeUriAttribute("text:caption-sequence-name", captionSequenceName);
        }

        // A nonzero code is turned back into text by the same converter used for reading.
        if (captionSequenceFormat != 0) {
            writer.writeUriAttribute("text:caption-sequence-format", CaptionSequenceFormatConverter.format(captionSequenceFormat));
        }

        // Null unless the reader met this child, since neither constructor creates one.
        if (indexTitleTemplate != null) {
            indexTitleTemplate.writeTo("text", writer, "index-title-template");
        }

        if (indexEntryTemplate != null) {
            indexEntryTemplate.writeTo("text", writer, "table-index-entry-template");
        }

        writer.endElement();
    }
}
