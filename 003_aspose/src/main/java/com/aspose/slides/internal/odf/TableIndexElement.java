/*
 * Holds a table-index element: four attributes and two children, a table-index-source and an
 * index-body, read from XML and written back in a fixed order. The reading constructor first fills
 * both child fields with empty instances, then readAttributes and readChildren replace fields as
 * matching names appear. Because neither child field is ever null, writeTo calls both without
 * checks. protectedFlag uses -1 for "not set", which initDefaults sets.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableIndexElement extends ElementReader {
    private String styleName;
    private String name;
    private byte protectedFlag;
    private String protectionKey;
    private TableIndexSourceElement tableIndexSource;
    private ContentList indexBody;

    /**
     * One table serves both handlers: indices 0 to 3 are attribute names and 4 to 5 are child
     * element names; each handler accepts only its own range, so a child named like an attribute,
     * or the reverse, is rejected.
     */
    private static final NameIndex attributeNames = new NameIndex("text:style-name", "text:name", 
        "text:protected", "text:protection-key", "table-index-source", 
        "index-body");

    public TableIndexElement(final XmlReader reader)
    {
        initDefaults();
        // Created before reading, so a document without this child still leaves an object that
        // writeTo can write.
        tableIndexSource = new TableIndexSourceElement();
        indexBody = new ContentList();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attrName, String value) {
                switch (attributeNames.indexOf(attrName)) {
                    
                    case 0: {
                        styleName = value;
                        
                        return true;
                    }
                    case 1: {
                        name = value;
                        
                        return true;
                    }
                    case 2: {
                        // parseBoolean gives a byte; writeTo writes 1 as "true" and any other set
                        // value as "false".
                        protectedFlag = parseBoolean(value);
                        
                        return true;
                    }
                    case 3: {
                        protectionKey = value;
                        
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
                // The name comes from the outer reader; a repeated child builds a new object that
                // replaces the earlier one.
                switch (attributeNames.indexOf(reader.getName())) {
                    
                    case 4: {
                        // The child's constructor reads its own subtree from the same reader.
                        tableIndexSource = new TableIndexSourceElement(reader);
                        
                        return true;
                    }
                    case 5: {
                        indexBody = new ContentList(reader);
                        
                        return true;
                    }
                        
                    default:
                        return false;
                }
            }
        });
    }

    public TableIndexElement()
    {
        
        
        initDefaults();

        tableIndexSource = new TableIndexSourceElement();
        indexBody = new ContentList();
    }

    
    
    // -1 marks the flag as not set
    private void initDefaults()
    {
        protectedFlag = -1;
    }

    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String element_name)
    {
        writer.writeAttribute(prefix, element_name, null);

        if (styleName != null) {
            writer.writeUriAttribute("text:style-name", styleName);
        }

        // text:name is written on every call, unlike the other attributes, which are skipped when
        // unset.
        writer.writeUriAttribute("text:name", name);

        if (protectedFlag != -1) {
            writer.writeUriAttribute("text:protected", protectedFlag == 1 ? "true" : "false");
        }

        if (protectionKey != null) {
            writer.writeUriAttribute("text:protection-key", protectionKey);
        }

        // If the reading constructor met no source or body child, that child is written empty.
        tableIndexSource.writeTo("text", writer, "table-index-source");

        // Children come after all attributes, source first and body second.
        indexBody.writeTo("text", writer, "index-body");

        writer.endElement();
    }
}
