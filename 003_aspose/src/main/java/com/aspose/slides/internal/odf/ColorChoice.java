/*
 * Holds at most one color child, chosen from six element names, together with the name it was read
 * or created under. The reading constructor wraps each recognised child in a NamedElement whose
 * stored name later drives writing. createColor builds an empty one instead for code that creates
 * colors. writeTo casts the stored element back by its name and writes it with the a prefix inside
 * the container element. The same name index maps each name to the same element class in all three
 * places.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorChoice extends ElementReader
{
    public ColorChoice(XmlReader reader)
    {
            readChildren(reader, new ChildHandler2() 
            {
                    @Override
                    public boolean handle(XmlReader reader0)
                    {
                        // Each recognised child replaces the previous one, so when several color
                        // children appear only the last is kept.
                        switch (NAMES.indexOf(reader.getLocalName()))
                        {
                            case 0: 
                            { 
                                color = new NamedElement("scrgbClr", new SrgbColor(reader)); 
                                
                                break; 
                            }
                            case 1: 
                            { 
                                // The name recorded is the element name, and the wrapped class is
                                // fixed per index. writeTo's casts assume this same pairing.
                                color = new NamedElement("srgbClr", new ColorTransforms(reader)); 
                                
                                break; 
                            }
                            case 2: 
                            { 
                                color = new NamedElement("hslClr", new ColorTransform2(reader)); 
                                
                                break; 
                            }
                            case 3: 
                            { 
                                color = new NamedElement("sysClr", new SysColor(reader)); 
                                
                                break; 
                            }
                            case 4: 
                            { 
                                color = new NamedElement("schemeClr", new ColorTransformList(reader)); 
                                
                                break; 
                            }
                            case 5: 
                            { 
                                color = new NamedElement("prstClr", new PresetColor(reader)); 
                                
                                break; 
                            }
                            // Unrecognised children return false, so color keeps whatever was read
                            // before.
                            default: { return false; }
                        }
                        
                        return true;
                    }
                });
    }
	
    public ColorChoice()
    {
    }
	
    /**
     * Null until a color child is read or createColor is called. Its name is always one of the six
     * NAMES entries.
     */
    private NamedElement color;
	
    public final NamedElement getColor() { return color; }
    
    private static final NameIndex NAMES = new NameIndex
    (
            "scrgbClr",
            "srgbClr",
            "hslClr",
            "sysClr",
            "schemeClr",
            "prstClr"
    );
	
    @Override
    public void writeTo(String prefixToWrite, UriMappingXmlReader writer, String elementNameToWrite)
    {
            writer.writeStartElement(prefixToWrite, elementNameToWrite, null);                        
            // A container without a color is written as an empty element.
            if (color != null)
            {
                    // The stored name selects the cast, so the element class must match the
                    // pairing made in the constructor and createColor, or a ClassCastException
                    // follows.
                    switch (NAMES.indexOf(color.getName()))
                    {
                        case 0: 
                        {
                            ((SrgbColor)color.getElement()).writeTo("a", writer, color.getName());
                            break;
                        }
                        case 1: 
                        {
                            ((ColorTransforms)color.getElement()).writeTo("a", writer, color.getName());
                            break;
                        }
                        case 2: 
                        {
                            ((ColorTransform2)color.getElement()).writeTo("a", writer, color.getName());
                            break;
                        }
                        case 3: 
                        {
                            ((SysColor)color.getElement()).writeTo("a", writer, color.getName());
                            break;
                        }
                        case 4: 
                        {
                            ((ColorTransformList)color.getElement()).writeTo("a", writer, color.getName());
                            break;
                        }
                        case 5: 
                        {
                            ((PresetColor)color.getElement()).writeTo("a", writer, color.getName());
                            break;
                        }
                    }
            }
            
            writer.writeEndElement();
    }

    /**
     * Creates the single color once. Any second call throws, so callers must not replace a color
     * this way, including on an instance built by the reading constructor that already found one.
     */
    public final NamedElement createColor(String elementName)
    {
            if (color != null)
            {
                    throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");
            }
            switch (NAMES.indexOf(elementName))
            {
                case 0: { color = new NamedElement("scrgbClr", new SrgbColor()); break; }
                case 1: { color = new NamedElement("srgbClr", new ColorTransforms()); break; }
                case 2: { color = new NamedElement("hslClr", new ColorTransform2()); break; }
                case 3: { color = new NamedElement("sysClr", new SysColor()); break; }
                case 4: { color = new NamedElement("schemeClr", new ColorTransformList()); break; }
                case 5: { color = new NamedElement("prstClr", new PresetColor()); break; }
                default:
                    // Names outside the six known ones are rejected and color stays null.
                    throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", elementName));
            }
            return color;
    }
}
