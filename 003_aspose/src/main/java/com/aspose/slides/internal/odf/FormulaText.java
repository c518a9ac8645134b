/*
 * Holds a cell value as an optional formula child f, parsed into BarDirectionXml, and an optional
 * text child v, kept as a string. The reading constructor dispatches each child by its local name.
 * For v it gathers the text itself by advancing the reader until the end tag. writeTo always
 * writes f before v under the cx prefix, whatever the input order, and leaves out whichever is
 * null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FormulaText extends ElementReader 
{
    private BarDirectionXml formula;
    private String text;
    /**
     * Position 0 is f and 1 is v.
     */
    private static final NameIndex elementKeys = new NameIndex("f", "v");
    
    public FormulaText()
    {        
    }
    
    public FormulaText(XmlReader reader)
    {
        this.readChildren(reader, new ChildHandler2() {
            
            @Override
            public boolean handle(XmlReader child) 
            {
                switch (elementKeys.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        formula = new BarDirectionXml(reader);
                        break;
                    }
                    case 1:
                    {
                        // Starts with the value at the current node. For a non-empty element, the
                        // loop below then appends each further node's value up to the closing tag.
                        text = reader.getValue();
                        if (!reader.isEmptyElement())
                        {
                            // 15: end element node
                            while (reader.getNodeType() != XmlNodeType.EndElement)
                            {
                                // The value of the node just reached is appended, including the
                                // closing node's own value, before the next check ends the loop.
                                reader.advance();
                                text = StringExtensions.concat(text, reader.getValue());
                            }
                        }
                        break;
                    }
                    default:
                    {
                        return false;
                    }
                }

                return true;
            }
        });
    }
    
    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(ns, name, null);
        if (formula != null)
        {
            formula.writeTo("cx", writer, "f");                
        }

        if (text != null)
        {
            // The text is written as a child element v, not as an attribute.
            this.writeStringElement("cx", writer, "v", text, false);                
        }

        writer.writeEndElement();
    }

    public final void setFormula(BarDirectionXml value) 
    {
        formula = value;
    }
    
    public final BarDirectionXml getFormula() 
    {
        return formula;
    }

    public final String getText() 
    {
        return text;
    }

    public final void setText(String value) 
    {
        text = value;
    } 
}
