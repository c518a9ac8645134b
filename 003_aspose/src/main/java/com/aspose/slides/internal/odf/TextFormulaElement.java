/*
 * Holds a formula element: formula text, a display code, a data style name and the element's text
 * content. Reading parses the attributes, then gathers text up to the matching end tag while
 * skipping whole child elements. writeTo writes only the attributes that were set, the display
 * code only when nonzero, then the text, then closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextFormulaElement extends ElementReader {
    private String formula;
    private int display;
    private String dataStyleName;
    private String content;

    /**
     * Case numbers follow this order: 0 formula, 1 display, 2 data style name.
     */
    private static final NameIndex attributeNames = new NameIndex("text:formula", "text:display", "style:data-style-name");

    public TextFormulaElement(XmlReader reader)
    {
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    
                    case 0: {
                        formula = value;
                        
                        return true;
                    }
                    case 1: {
                        // DisplayFormat.parse gives an int code that DisplayFormat.format turns
                        // back into text on write; 0 is the default and is never written.
                        display = DisplayFormat.parse(value);
                        
                        return true;
                    }
                    case 2: {
                        dataStyleName = value;
                        
                        return true;
                    }
                        
                    default:
                        return false;
                }
            }
        });


        // A self-closing element has no content or end tag, so the text loop must not run.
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
                // No case matches, so every child element is skipped whole with any text inside
                // it.
                switch (attributeNames.indexOf(reader.getName())) {
                    
                    default:
                        reader.skip();
                        // skip() already moves the reader past the child, so readNext makes the
                        // next pass test the current node instead of calling read().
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
                // Text and whitespace nodes are joined in order into a single string.
                content = StringExtensions.concat(content, reader.getValue());
            }
            
        }
        
        
    }

    
    
    public TextFormulaElement()
    {
        
        
        initDefaults();
    }

    
    
    private void initDefaults()
    {
        display = 0;
    }

    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);

        if (formula != null) {
            writer.writeUriAttribute("text:formula", formula);
        }

        // The code is converted back to its text form only when it differs from the default 0.
        if (display != 0) {
            writer.writeUriAttribute("text:display", DisplayFormat.format(display));
        }

        if (dataStyleName != null) {
            writer.writeUriAttribute("style:data-style-name", dataStyleName);
        }

        // Written after all attributes, since attributes must come before content.
        if (content != null) {
            writer.writeText(content);
        }

        writer.endElement();
    }
}
