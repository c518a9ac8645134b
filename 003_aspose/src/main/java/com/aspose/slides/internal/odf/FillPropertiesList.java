/*
 * Reads an ordered list of fill elements from an XML element's children, and writes them back in
 * the same order. Each entry pairs the element name with the object parsed for it. That name is
 * later looked up in fillNames to choose the cast in writeTo. addFill appends an empty fill of a
 * named kind and returns it for the caller to fill in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class FillPropertiesList extends ElementReader
{
    /**
     * Entries keep their input order and repeats are kept, so two solidFill children give two
     * entries.
     */
    private List<NamedElement> fills;

    /**
     * The list is created before readChildren runs, because the handler appends to it.
     */
    public FillPropertiesList(XmlReader reader)
	{
        initFills();

        readChildren(reader, new ChildHandler2(){
			@Override
			public boolean handle(XmlReader node) {
                // The case numbers are positions in fillNames, read from the constructor's reader
                // rather than from node.
                switch (fillNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        { // "noFill"
                            DrawingMlElement element = new DrawingMlElement(reader);
                            fills.addItem(new NamedElement("noFill", element));
                            break;
                        }
                    case 1:
                        { // "solidFill"
                            ColorChoice4 element = new ColorChoice4(reader);
                            fills.addItem(new NamedElement("solidFill", element));
                            break;
                        }
                    case 2:
                        { // "gradFill"
                            GradientFill2 element = new GradientFill2(reader);
                            fills.addItem(new NamedElement("gradFill", element));
                            break;
                        }
                    case 3:
                        { // "blipFill"
                            BlipFill blip = new BlipFill(reader);
                            fills.addItem(new NamedElement("blipFill", blip));
                            break;
                        }
                    case 4:
                        { // "pattFill"
                            PatternFill4 element = new PatternFill4(reader);
                            fills.addItem(new NamedElement("pattFill", element));
                            break;
                        }
                    case 5:
                        { // "grpFill"
                            GroupFill element = new GroupFill(reader);
                            fills.addItem(new NamedElement("grpFill", element));
                            break;
                        }

                    default:
                        // Any other child name returns false to readChildren, and nothing is added
                        // to the list.
                        return false;
                }
                return true;
			}
        	
        });
    }

    /**
     * Starts with an empty list; addFill is the way to add entries.
     */
    public FillPropertiesList()
	{
        initFills();
    }

    private void initFills() {
        this.fills = new List<NamedElement>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
        // This call and the endElement call at the end of the method bracket the fill elements,
        // each written with the "a" prefix under its stored name.
        writer.writeAttribute(prefix, localName, null);

        {
        	// The iterator is disposed in the finally block when it is an IDisposable, even if a
        	// nested writeTo throws.
        	Iterator<NamedElement> iter = fills.iterator();
        	try
        	{
        		while (iter.hasNext())
                {
        			NamedElement fill = iter.next();
                    // The cast in each case depends on the stored name matching the element type
                    // chosen when the entry was made; an entry whose name is not in fillNames is
                    // skipped.
                    switch (fillNames.indexOf(fill.getName()))
                    {
                        case 0:
                            { // "noFill"
                            	((DrawingMlElement)fill.getElement()).writeTo("a", writer, fill.getName());
                                break;
                            }
                        case 1:
                            { // "solidFill"
                            	((ColorChoice4)fill.getElement()).writeTo("a", writer, fill.getName());
                                break;
                            }
                        case 2:
                            { // "gradFill"
                            	((GradientFill2)fill.getElement()).writeTo("a", writer, fill.getName());
                                break;
                            }
                        case 3:
                            { // "blipFill"
                            	((BlipFill)fill.getElement()).writeTo("a", writer, fill.getName());
                                break;
                            }
                        case 4:
                            { // "pattFill"
                            	((PatternFill4)fill.getElement()).writeTo("a", writer, fill.getName());
                                break;
                            }
                        case 5:
                            { // "grpFill"
                            	((GroupFill)fill.getElement()).writeTo("a", writer, fill.getName());
                                break;
                            }

                        default:
                        	
                            break;
                    }
                }
        	}
        	finally
        	{
        		if (ValueConverter.isDisposableIterator(iter, IDisposable.class))
        		{
        			((IDisposable)iter).dispose();
        		}
        	}
        }

        writer.endElement();
    }

    /**
     * The order of these names fixes the case numbers used in the constructor, in writeTo and in
     * addFill.
     */
    private static final NameIndex fillNames = new NameIndex("noFill",
    		"solidFill", "gradFill", "blipFill", "pattFill", "grpFill");

    /**
     * For example, "blipFill" has index 3, so a new empty BlipFill is appended last and returned.
     * A name outside the list throws "Wrong element: " followed by the name, and the list is left
     * unchanged.
     */
    public final NamedElement addFill(String name) {
    	NamedElement fill;
        switch (fillNames.indexOf(name))
        {
            case 0:
                { // "noFill"
                    fill = new NamedElement("noFill", new DrawingMlElement());
                    break;
                }
            case 1:
                { // "solidFill"
                    fill = new NamedElement("solidFill", new ColorChoice4());
                    break;
                }
            case 2:
                { // "gradFill"
                    fill = new NamedElement("gradFill", new GradientFill2());
                    break;
                }
            case 3:
                { // "blipFill"
                    fill = new NamedElement("blipFill", new BlipFill());
                    break;
                }
            case 4:
                { // "pattFill"
                    fill = new NamedElement("pattFill", new PatternFill4());
                    break;
                }
            case 5:
                { // "grpFill"
                    fill = new NamedElement("grpFill", new GroupFill());
                    break;
                }
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", name));
        }

        fills.addItem(fill);
        return fill;
    }

    /**
     * Returns the live list, so changes made through it show up in the next writeTo.
     */
    public final List<NamedElement> getFills() {
        return fills;
    }
}
