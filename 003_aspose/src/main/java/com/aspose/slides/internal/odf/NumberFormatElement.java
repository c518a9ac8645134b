/*
 * Reads a number-format element's two attributes and its text into fields, and writes them back
 * out. The reading constructor takes the attributes first, then walks the element's content up to
 * its matching end tag; the no-argument constructor gives an empty instance. initDefaults runs
 * before reading, so an absent num-letter-sync keeps the -1 "not set" value that writeTo checks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NumberFormatElement extends ElementReader {
    private String numFormat;
    private byte numLetterSync;
    private String content;

    /**
     * Position in this list is the switch case: 0 is num-format and 1 is num-letter-sync, both for
     * attributes and for the child-name lookup below.
     */
    private static final NameIndex attributeNames = new NameIndex("style:num-format", "style:num-letter-sync");

    public NumberFormatElement(XmlReader reader)
    {
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    
                    case 0: {
                        numFormat = value;
                        
                        return true;
                    }
                    case 1: {
                        // parseBoolean yields a byte; writeTo writes 1 as "true" and any other set
                        // value as "false".
                        numLetterSync = parseBoolean(value);
                        
                        return true;
                    }
                        
                    default:
                        return false;
                }
            }
        });


        // A self-closing element has no content and no end tag, so reading on would run into the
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
                // No case matches here, so every child element falls to default and is skipped
                // whole, along with any text inside it.
                switch (attributeNames.indexOf(reader.getName())) {
                    
                    default:
                        reader.skip();
                        // skip() already leaves the reader on the node after the child, so
                        // readNext makes the next pass test that node instead of calling read()
                        // and stepping past it.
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
                // Text and whitespace pieces are appended in order, so text split across several
                // nodes ends up as one string.
                content = StringExtensions.concat(content, reader.getValue());
            }
            
        }
        
        
    }

    
    
    public NumberFormatElement()
    {
        
        
        initDefaults();
    }

    
    
    // -1 marks the flag as not set
    private void initDefaults()
    {
        numLetterSync = -1;
    }

    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        // Opens the element; attributes must be written after this and before any text, and
        // endElement closes it.
        writer.writeAttribute(prefix, name, null);

        if (numFormat != null) {
            writer.writeUriAttribute("style:num-format", numFormat);
        }

        // -1 means the attribute never appeared, so it is left out rather than written as false.
        if (numLetterSync != -1) {
            writer.writeUriAttribute("style:num-letter-sync", numLetterSync == 1 ? "true" : "false");
        }

        if (content != null) {
            writer.writeText(content);
        }

        writer.endElement();
    }
}
