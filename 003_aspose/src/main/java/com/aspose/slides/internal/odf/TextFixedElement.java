/*
 * Reads an element's text:fixed flag and its text content, and writes both back out. Reading takes
 * the attribute first, then collects text up to the matching end tag while skipping whole child
 * elements; the flag keeps -1 from initDefaults when the attribute is absent.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextFixedElement extends ElementReader {
    private byte fixedFlag;
    private String fixedText;

    private static final NameIndex attributeNames = new NameIndex("text:fixed");

    public TextFixedElement(XmlReader reader)
    {
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    
                    case 0: {
                        // parseBoolean gives a byte; writeTo writes 1 as "true" and any other set
                        // value as "false".
                        fixedFlag = parseBoolean(value);
                        
                        return true;
                    }
                        
                    default:
                        return false;
                }
            }
        });


        // A self-closing element has no content or end tag, so reading on would consume the
        // following sibling's nodes.
        if (reader.isEmptyElement()){
            return;
        }
        
        String elementName = reader.getName();
        boolean readNext = false;
        
        // Collects the text content up to the matching end element; child elements are skipped
        while ((readNext && !reader.isAtEnd()) || reader.read()){
            readNext = false;
            
            // 1: element
            if (reader.getNodeType() == XmlNodeType.Element){
                // No case matches, so every child element is skipped whole, including text nested
                // inside it.
                switch (attributeNames.indexOf(reader.getName())) {
                    
                    default:
                        reader.skip();
                        // skip() leaves the reader on the node after the child, so readNext tests
                        // that node on the next pass instead of calling read() and losing it.
                        readNext = true;
                        break;
                }
            }
            // 15: end element
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.equals(reader.getName(), elementName)){
                break;
            }
            // 3, 13, 14: text, whitespace, significant whitespace
            else if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace){
                // Pieces are appended in document order, so text split across several nodes
                // becomes one string.
                fixedText = StringExtensions.concat(fixedText, reader.getValue());
            }
            
        }
        
        
    }

    
    
    public TextFixedElement()
    {
        
        
        initDefaults();
    }

    
    
    // -1 marks the flag as not set
    private void initDefaults()
    {
        fixedFlag = -1;
    }

    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);

        // -1 means the attribute was absent, so nothing is written rather than "false".
        if (fixedFlag != -1) {
            writer.writeUriAttribute("text:fixed", fixedFlag == 1 ? "true" : "false");
        }

        if (fixedText != null) {
            // The text goes after the attribute, since attributes must be written before any
            // content.
            writer.writeText(fixedText);
        }

        writer.endElement();
    }
}
