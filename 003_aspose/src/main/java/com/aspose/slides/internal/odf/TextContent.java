/*
 * Holds one text child, either txData parsed as FormulaText or rich parsed as TextBody, wrapped in
 * a NamedElement that records which kind it is. The reading constructor picks the kind from the
 * child name. createContent builds an empty one of the chosen kind for callers that assemble
 * output, and it throws if content already exists. writeTo uses the stored name to choose the
 * cast, then writes the content under cx with that same name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextContent extends ElementReader 
{
    private NamedElement content;
    /**
     * Position 0 is txData and 1 is rich. Reading, writing and createContent all switch on these
     * positions, so the order must stay aligned with the casts.
     */
    private static final NameIndex contentKeys = new NameIndex("txData", "rich");

    public TextContent()
    {                
    }

    public TextContent(XmlReader reader)
    {
        this.readChildren(reader, new ChildHandler2() {
            
            @Override
            public boolean handle(XmlReader child) 
            {
                // When both txData and rich appear, the later child replaces the earlier content.
                switch (contentKeys.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        content = new NamedElement("txData", new FormulaText(reader));
                        break;
                    }
                    case 1:
                    {
                        content = new NamedElement("rich", new TextBody(reader));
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
        if (content != null)
        {
            // Content is only assigned in this class, always with its matching name, so the cast
            // in each case matches the stored object.
            switch (contentKeys.indexOf(content.getName()))
            {
                case 0:
                {
                    FormulaText text = (FormulaText)content.getContent();
                    text.writeTo("cx", writer, content.getName());
                    break;
                }
                case 1:
                {
                    TextBody body = (TextBody)content.getContent();
                    body.writeTo("cx", writer, content.getName());
                    break;
                }
            }
        }            

        writer.writeEndElement();
    }
    
    public final NamedElement createContent(String name) 
    {
        // Refuses to replace existing content, whether it came from reading or from an earlier
        // call.
        if (content != null) 
        {
            throw new com.aspose.slides.exceptions.Exception("Content already is initialized.");
        }
        
        switch (contentKeys.indexOf(name)) 
        {
            case 0:
            {                        
                content = new NamedElement("txData", new FormulaText());
                break;
            }
            case 1:
            {
                content = new NamedElement("rich", new TextBody());
                break;                        
            }
            // Any name other than txData or rich throws, and the message names the rejected
            // element.
            default:
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concatenate("Wrong element: ", name));
        }

        // Returns the wrapper so the caller can fill in the new, empty FormulaText or TextBody.
        return content;
    }

    public final NamedElement getContent() 
    {
        return content;
    }
}
