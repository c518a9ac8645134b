/*
 * Holds the outline and the effect settings of a whole diagram. The constructor reads an ln child
 * into a LineProperties and either an effectLst or an effectDag child into one NamedElement tagged
 * with its element name. writeTo emits them in a fixed order, ln first and then the effect, and
 * uses the stored name to choose the cast. addLineProperties creates the outline when building a
 * new element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Wrapper for wholeDiagram elements.
 */
public class WholeDiagram extends ElementReader
{
	/**
	 * Indexes 0 to 2 are used by both the read switch and the write switch, so this order must
	 * stay in step with the case labels in both.
	 */
	private static final NameIndex CHILD_NAMES = new NameIndex("ln", "effectLst", "effectDag");

    /**
     * drawingml:LineProperties.Ln
     */
    private LineProperties lineProperties;

    /**
     * the <code>drawingml:EffectList.effectList</code> or <code>drawingml:EffectContainer2.effectDag</code> element
     */
    private NamedElement effect;

    public WholeDiagram(final XmlReader reader)
	{
		// The child handler reads from the outer reader, not from its argument.
		readChildren(reader, new ElementReader.ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader child)
            {
                // effectLst and effectDag share one field, so a later one of either replaces an
                // earlier one. Names not listed here return false and are left to readChildren.
                switch (CHILD_NAMES.indexOf(reader.getLocalName()))
                {
                    case 0: lineProperties = new LineProperties(reader); break;
                    case 1: effect = new NamedElement("effectLst", new EffectList(reader)); break;
                    case 2: effect = new NamedElement("effectDag", new EffectContainer2(reader)); break;

                    default:
                        return false;
                }
                return true;
            }
        });
	}

    /**
     * Leaves both fields null, so writeTo emits an empty element until addLineProperties is
     * called.
     */
    public WholeDiagram()
	{
	}


	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
        if (lineProperties != null)
            lineProperties.writeTo("a", writer, "ln");

        if (effect != null) {
            // The name stored in the NamedElement picks the cast. Any name other than effectLst or
            // effectDag writes nothing.
            switch (CHILD_NAMES.indexOf(effect.getName())) {
                case 1:
                    ((EffectList)effect.getValue()).writeTo("a", writer, effect.getName());
                    break;
                case 2:
                    ((EffectContainer2)effect.getValue()).writeTo("a", writer, effect.getName());
                    break;
            }
        }
		
		writer.writeEndElement();
	}

    /**
     * Adds the outline that is used for the whole diagram.
     * <p/>
     * An <code>{@link com.aspose.slides.internal.odf.LineProperties}</code> object
     * 
     */
    public final LineProperties addLineProperties()
    {
        // Throws whether the outline came from reading or from an earlier call. Otherwise it
        // stores and returns a new empty LineProperties.
        if (this.lineProperties != null)
            throw new Exception("Only one <ln> element can be added.");

        return this.lineProperties = new LineProperties();
    }

	public final LineProperties getLineProperties()
	{
		return lineProperties;
	}
}
