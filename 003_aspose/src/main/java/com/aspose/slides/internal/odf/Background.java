/*
 * Reads a background element's children into at most one fill choice and at most one effect
 * choice, and writes them back out. The constructor that takes an XmlReader fills both slots from
 * child elements. The no-argument constructor leaves both slots null, and the create methods fill
 * each slot at most once. writeTo emits the fill slot and then the effect slot. Each slot stores
 * its element name next to the parsed object, and that name is matched against fillEffectNames to
 * pick the cast used when writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Background extends ElementReader
{
    /**
     * Holds the fill choice (indexes 0 to 5 of fillEffectNames) together with its name; it stays
     * null when no fill child was read or created.
     */
    private NamedElement fillProperties;
    /**
     * Holds the effect choice (indexes 6 and 7 of fillEffectNames) together with its name; it is
     * null until an effectLst or effectDag child is read or one is created.
     */
    private NamedElement effectProperties;

    /**
     * Each recognised child overwrites its slot, so if two fill children appear, for example
     * solidFill and then gradFill, only the gradFill is kept.
     */
    public Background(XmlReader reader)
	{
        readChildren(reader, new ChildHandler2(){
			@Override
			public boolean handle(XmlReader node) {
                // The switch reads the local name from the constructor's reader rather than from
                // node, and the case numbers are positions in fillEffectNames.
                switch (fillEffectNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        { // "noFill"
                            fillProperties = new NamedElement("noFill", new DrawingMlElement(reader));
                            break;
                        }
                    case 1:
                        { // "solidFill"
                            fillProperties = new NamedElement("solidFill", new ColorChoice4(reader));
                            break;
                        }
                    case 2:
                        { // "gradFill"
                            fillProperties = new NamedElement("gradFill", new GradientFill2(reader));
                            break;
                        }
                    case 3:
                        { // "blipFill"
                            fillProperties = new NamedElement("blipFill", new BlipFill(reader));
                            break;
                        }
                    case 4:
                        { // "pattFill"
                            fillProperties = new NamedElement("pattFill", new PatternFill4(reader));
                            break;
                        }
                    case 5:
                        { // "grpFill"
                            fillProperties = new NamedElement("grpFill", new GroupFill(reader));
                            break;
                        }
                    case 6:
                        { // "effectLst"
                            effectProperties = new NamedElement("effectLst", new EffectList(reader));
                            break;
                        }
                    case 7:
                        { // "effectDag"
                            effectProperties = new NamedElement("effectDag", new EffectContainer2(reader));
                            break;
                        }
                    default:
                        // Any other child name returns false to readChildren, so no slot is set
                        // for it.
                        return false;
                }
                return true;
			}
        	
        });
    }

    /**
     * Leaves both slots null; createFillProperties and createEffectProperties are the way to fill
     * them afterwards.
     */
    public Background()
	{
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
        // This call and the endElement call at the end of the method bracket the nested fill and
        // effect output.
        writer.writeAttribute(prefix, localName, null);

        // The fill is written before the effect whatever order the children had in the input, and
        // every nested element uses the "a" prefix.
        if (this.fillProperties != null)
		{
            // The cast in each case depends on the stored name matching the element type chosen
            // when the slot was filled; a name outside 0 to 5 writes nothing.
            switch (fillEffectNames.indexOf(this.fillProperties.getName()))
            {
                case 0:
                    { // "noFill"
                    	((DrawingMlElement)this.fillProperties.getElement()).writeTo("a", writer,
                            this.fillProperties.getName());
                        break;
                    }
                case 1:
                    { // "solidFill"
                    	((ColorChoice4) this.fillProperties.getElement()).writeTo("a", writer,
                            this.fillProperties.getName());
                        break;
                    }
                case 2:
                    { // "gradFill"
                    	((GradientFill2) this.fillProperties.getElement()).writeTo("a", writer,
                            this.fillProperties.getName());
                        break;
                    }
                case 3:
                    { // "blipFill"
                    	((BlipFill) this.fillProperties.getElement()).writeTo("a", writer,
                            this.fillProperties.getName());
                        break;
                    }
                case 4:
                    { // "pattFill"
                    	((PatternFill4) this.fillProperties.getElement()).writeTo("a", writer,
                            this.fillProperties.getName());
                        break;
                    }
                case 5:
                    { // "grpFill"
                    	((GroupFill) this.fillProperties.getElement()).writeTo("a", writer,
                            this.fillProperties.getName());
                        break;
                    }

                default:
                	
                    break;
            }
        }

        if (this.effectProperties != null)
		{
            // Only indexes 6 and 7 are handled here, so an effect slot whose name is not effectLst
            // or effectDag is skipped silently.
            switch (fillEffectNames.indexOf(this.effectProperties.getName()))
            {
                case 6:
                    { // "effectLst"
                    	((EffectList)this.effectProperties.getElement()).writeTo("a", writer,
                            this.effectProperties.getName());
                        break;
                    }
                case 7:
                    { // "effectDag"
                    	((EffectContainer2)this.effectProperties.getElement()).writeTo("a", writer,
                            this.effectProperties.getName());
                        break;
                    }

                default:
                	
                    break;
            }
        }

        writer.endElement();
    }

    /**
     * The order of these names fixes every case number in this class: noFill is 0 and effectDag is
     * 7.
     */
    private static final NameIndex fillEffectNames = new NameIndex("noFill",
    		"solidFill", "gradFill", "blipFill", "pattFill", "grpFill",
            "effectLst", "effectDag");

    /**
     * Creates an empty effect element and returns it so the caller can fill it in. A second call
     * throws once the slot is set, including a slot set by the reading constructor.
     */
    public final NamedElement createEffectProperties(String name) {
        if (this.effectProperties != null)
            throw new Exception("EffectProperties already is initialized.");

        switch (fillEffectNames.indexOf(name))
        {
            case 6:
                { // "effectLst"
                    this.effectProperties = new NamedElement("effectLst", new EffectList());
                    break;
                }
            case 7:
                { // "effectDag"
                    this.effectProperties = new NamedElement("effectDag", new EffectContainer2());
                    break;
                }

            default:
                // Fill names are rejected here too; for example, "solidFill" has index 1, which
                // falls to this default.
                throw new Exception(StringExtensions.concat("Wrong element: ", name));
        }

        return this.effectProperties;
    }

    /**
     * Creates an empty fill element for one of the first six names and returns it. For example,
     * "pattFill" gives index 4 and a new PatternFill4, while "effectLst" gives index 6 and throws
     * "Wrong element: effectLst".
     */
    public final NamedElement createFillProperties(String name) {
        if (this.fillProperties != null)
            throw new Exception("FillProperties already is initialized.");

        switch (fillEffectNames.indexOf(name))
        {
            case 0:
                { // "noFill"
                    this.fillProperties = new NamedElement("noFill", new DrawingMlElement());
                    break;
                }
            case 1:
                { // "solidFill"
                    this.fillProperties = new NamedElement("solidFill", new ColorChoice4());
                    break;
                }
            case 2:
                { // "gradFill"
                    this.fillProperties = new NamedElement("gradFill", new GradientFill2());
                    break;
                }
            case 3:
                { // "blipFill"
                    this.fillProperties = new NamedElement("blipFill", new BlipFill());
                    break;
                }
            case 4:
                { // "pattFill"
                    this.fillProperties = new NamedElement("pattFill", new PatternFill4());
                    break;
                }
            case 5:
                { // "grpFill"
                    this.fillProperties = new NamedElement("grpFill", new GroupFill());
                    break;
                }

            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", name));
        }

        return this.fillProperties;
    }

    /**
     * Returns null when neither reading nor createFillProperties set a fill.
     */
    public final NamedElement getFillProperties() {
        return fillProperties;
    }

    public final NamedElement getEffectProperties() {
        return effectProperties;
    }
}
