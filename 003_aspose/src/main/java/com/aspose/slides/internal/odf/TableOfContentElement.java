/*
 * Holds a table-of-content element: style name, name, protection flag and key as attributes, plus
 * a source child and an index-body child. Both children are built empty before reading and
 * replaced if the reader meets them, so neither is ever null. protectedFlag starts at -1 from
 * initDefaults, meaning the attribute was absent, and writeTo leaves it out then. Attributes are
 * written first, then the two children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableOfContentElement extends ElementReader {
    private String styleName;
    private String name;
    private byte protectedFlag;
    private String protectionKey;
    private TableOfContentSourceElement tableOfContentSource;
    private ContentList indexBody;

    /**
     * Indices 0 to 3 are attribute names and 4 to 5 child names; each handler switches only on its
     * own range.
     */
    private static final NameIndex attributeNames = new NameIndex("text:style-name", "text:name", 
        "text:protected", "text:protection-key", "table-of-content-source", 
        "index-body");

    public TableOfContentElement(final XmlReader reader)
    {
        initDefaults();
        // Built before readAttributes and readChildren so that writeTo finds objects even when the
        // document has no such children.
        tableOfContentSource = new TableOfContentSourceElement();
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
                // A repeated child builds a new object that replaces the earlier one.
                switch (attributeNames.indexOf(reader.getName())) {
                    
                    case 4: {
                        // The child's constructor reads its own subtree from the same reader.
                        tableOfContentSource = new TableOfContentSourceElement(reader);
                        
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

    public TableOfContentElement()
    {
        
        
        initDefaults();

        tableOfContentSource = new TableOfContentSourceElement();
        indexBody = new ContentList();
    }

    
    
    // -1 marks the flag as not set
    private void initDefaults() {
        protectedFlag = -1;
    }

    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String element_name) {
        writer.writeAttribute(prefix, element_name, null);

        if (styleName != null) {
            writer.writeUriAttribute("text:style-name", styleName);
        }

        // text:name is written on every call, while the other attributes are skipped when unset.
        writer.writeUriAttribute("text:name", name);

        if (protectedFlag != -1) {
            writer.writeUriAttribute("text:protected", protectedFlag == 1 ? "true" : "false");
        }

        if (protectionKey != null) {
            writer.writeUriAttribute("text:protection-key", protectionKey);
        }

        // The source child is written before the index body; a reader-built instance lacking
        // either child writes it empty.
        tableOfContentSource.writeTo("text", writer, "table-of-content-source");

        indexBody.writeTo("text", writer, "index-body");

        writer.endElement();
    }
}
