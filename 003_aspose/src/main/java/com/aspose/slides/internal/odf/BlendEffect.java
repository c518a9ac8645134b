/*
 * Reads a blend mode attribute and a cont child holding an effect container, and writes both back
 * out. The blend mode is converted from text by BlendModeConverter and back to text by its format
 * method on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Blend the specified effect with the incoming effect.
*/
public class BlendEffect extends ElementReader
{
    /**
     * The value BlendModeConverter.parse returns for the blend attribute; it stays 0 when that
     * attribute is absent.
     */
    private int blendMode;
    /**
     * The field starts as an empty container, so writeTo has a container to write even when no
     * cont child is read.
     */
    private EffectContainer2 contentEffect = new EffectContainer2();

    public BlendEffect(XmlReader reader)
	{
        readAttributes(reader, new AttributeHandler() {

			@Override
			public boolean handle(String name, String value) {
                switch (blendNames.indexOf(name))
                {
                    case 0:
                        { // "blend"
                            blendMode = BlendModeConverter.parse(value);
                            return true;
                        }

                    default:
                        return false;
                }
			}
        	
        });
        readChildren(reader, new ChildHandler2(){
			@Override
			public boolean handle(XmlReader node) {
                // Matching starts at index 1 of blendNames, so a child named "blend" is not taken
                // here.
                switch (blendNames.indexOf(reader.getLocalName()))
                {
                    case 1:
                        { // "cont"
                            // A repeated cont child replaces the earlier one. Without any cont
                            // child this field keeps its empty container.
                            contentEffect = new EffectContainer2(reader);

                            return true;
                        }

                    default:
                        return false;
                }
			}
        	
        });
    }

    public BlendEffect()
	{
        contentEffect = new EffectContainer2();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
        writer.writeAttribute(prefix, localName, null);

        // Both blend and cont are always written, so an input without them still produces them,
        // filled from the defaults.
        writer.writeUriAttribute("blend", BlendModeConverter.format(blendMode));
        contentEffect.writeTo("a", writer, "cont");

        writer.endElement();
    }

    private static final NameIndex blendNames = new NameIndex("blend",
            "cont");
}
