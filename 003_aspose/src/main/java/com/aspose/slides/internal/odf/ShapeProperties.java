/*
 * Reads a shape-properties element into typed parts and writes them back out: an optional bwMode
 * attribute, a transform, one fill choice, one effect choice, a 3D scene and an extension list.
 * Fill and effect are each kept as a NamedElement that pairs the element name with its parsed
 * object. writeTo looks that name up in the same NameIndex to choose the cast. The add methods
 * create empty parts for building output, each at most once, and the getters hand back the live
 * objects.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.XmlWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeProperties extends ElementReader
{
	/**
	 * -1 marks an absent bwMode; reset sets it, and writeTo writes the attribute only when another
	 * value is present.
	 */
	private byte bwMode;
	private Transform2D xfrm;
	/**
	 * Holds at most one fill choice. writeTo dispatches on the stored name, so the name and the
	 * element's type must match, as the reading constructor and addFillProperties pair them.
	 */
	private NamedElement fillProperties;
	private NamedElement effectProperties;
	private Scene3D scene3d;
	/**
	 * Set only while reading; no add method creates it.
	 */
	private ExtensionList3 extLst;
		
	/**
	 * Shared by the attribute handler (only index 0) and the child handler (indices 1 to 11), and
	 * reused by writeTo and the add methods to map names back to these cases.
	 */
	private static final NameIndex elementNames = new NameIndex("bwMode", "xfrm", "noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "effectLst", "effectDag", "scene3d", "extLst");
	public ShapeProperties(XmlReader reader)
	{
		reset();
		this.readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value)
            {
            	// Only bwMode is taken as an attribute; any other name, including a child name
            	// such as xfrm, returns false.
            	switch (elementNames.indexOf(name))
                {
                    case 0:
                        bwMode = BwModeConverter.parse(value);
                        return true;
                }

                return false;
            }
		});
		this.readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader child)
			{
				// The name is read from the constructor's reader, not from the child argument. A
				// repeated fill or effect child overwrites the earlier one, so the last one read
				// is the one written.
				switch (elementNames.indexOf(reader.getLocalName()))
                {
                    case 1:
                        xfrm = new Transform2D(reader);
                        break;
                    case 2:
                        fillProperties = new NamedElement("noFill", new DrawingMlElement(reader));
                        break;
                    case 3:
                        fillProperties = new NamedElement("solidFill", new ColorChoice4(reader));
                        break;
                    case 4:
                        fillProperties = new NamedElement("gradFill", new GradientFill2(reader));
                        break;
                    case 5:
                        fillProperties = new NamedElement("blipFill", new BlipFill(reader));
                        break;
                    case 6:
                        fillProperties = new NamedElement("pattFill", new PatternFill4(reader));
                        break;
                    case 7:
                        fillProperties = new NamedElement("grpFill", new GroupFill(reader));
                        break;
                    case 8:
                        effectProperties = new NamedElement("effectLst", new EffectList(reader));
                        break;
                    case 9:
                        effectProperties = new NamedElement("effectDag", new EffectContainer2(reader));
                        break;
                    case 10:
                        scene3d = new Scene3D(reader);
                        break;
                    case 11:
                        extLst = new ExtensionList3(reader);
                        break;
                    // Unknown names, and bwMode appearing as an element, return false to the
                    // caller.
                    default:
                    	return false;
                }

                return true;
			}
		});
	}
	
	public ShapeProperties()
	{
		reset();
	}
	
	private void reset()
	{
		this.bwMode = -1;
	}
	
	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName)
	{
		// Parts are written in a fixed order (bwMode, xfrm, fill, effect, scene3d, extLst)
		// whatever order they were read in, always with the "a" prefix.
		writer.writeAttribute(prefix, localName, null);
		if (this.bwMode != -1)
			writer.writeUriAttribute("bwMode", BwModeConverter.format(bwMode));
		if (this.xfrm != null)
			this.xfrm.writeTo("a", writer, "xfrm");
		if (this.fillProperties != null)
        {
        	// Names outside indices 2 to 7 match no case and write nothing. Each cast relies on
        	// the element having been stored together with that name.
        	switch (elementNames.indexOf(fillProperties.getName()))
            {
                case 2:
                	((DrawingMlElement)this.fillProperties.getElement()).writeTo("a", writer, this.fillProperties.getName());
                    break;
                case 3:
                	((ColorChoice4)this.fillProperties.getElement()).writeTo("a", writer, this.fillProperties.getName());
                    break;
                case 4:
                	((GradientFill2)this.fillProperties.getElement()).writeTo("a", writer, this.fillProperties.getName());
                    break;
                case 5:
                	((BlipFill)this.fillProperties.getElement()).writeTo("a", writer, this.fillProperties.getName());
                    break;
                case 6:
                	((PatternFill4)this.fillProperties.getElement()).writeTo("a", writer, this.fillProperties.getName());
                    break;
                case 7:
                	((GroupFill)this.fillProperties.getElement()).writeTo("a", writer, this.fillProperties.getName());
                    break;
            }
        }
        if (this.effectProperties != null)
        {
        	// Only effectLst (8) and effectDag (9) are written; any other stored name is skipped
        	// silently.
        	switch (elementNames.indexOf(this.effectProperties.getName()))
            {
                case 8:
                	((EffectList)this.effectProperties.getElement()).writeTo("a", writer, this.effectProperties.getName());
                    break;
                case 9:
                	((EffectContainer2)this.effectProperties.getElement()).writeTo("a", writer, this.effectProperties.getName());
                    break;
            }
        }
        if (this.scene3d != null)
        	this.scene3d.writeTo("a", writer, "scene3d");
        if (this.extLst != null)
        	this.extLst.writeTo("a", writer, "extLst");
        writer.writeEndElement();
	}		
	
	/**
	 * Creates an empty transform for building output; a second call throws rather than replacing
	 * the first, and the same holds for addScene3D.
	 */
	public final Transform2D addTransform()
    {
        if (this.xfrm != null)
        {
            throw new Exception("Only one <xfrm> element can be added.");
        }

        this.xfrm = new Transform2D();
        return this.xfrm;
    }

    public final Scene3D addScene3D()
    {
        if (this.scene3d != null)
        {
            throw new Exception("Only one <scene3d> element can be added.");
        }

        this.scene3d = new Scene3D();
        return this.scene3d;
    }

    /**
     * Accepts only effectLst or effectDag. For example, "effectLst" maps to index 8 and creates an
     * empty EffectList under that name. Any other name throws after the already-set check and
     * leaves the field null.
     */
    public final NamedElement addEffectProperties(String name)
    {
        if (this.effectProperties != null)
        {
            throw new Exception("EffectProperties already is initialized.");
        }

        switch (elementNames.indexOf(name))
        {
            case 8:
                this.effectProperties = new NamedElement("effectLst", new EffectList());
                break;
            case 9:
                this.effectProperties = new NamedElement("effectDag", new EffectContainer2());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", name));
        }

        return this.effectProperties;
    }

    /**
     * Uses the same pattern for the six fill names at indices 2 to 7; "solidFill" yields an empty
     * ColorChoice4 wrapped under that name, and an unknown name throws.
     */
    public final NamedElement addFillProperties(String name)
    {
        if (fillProperties != null)
        {
            throw new Exception("FillProperties already is initialized.");
        }

        switch (elementNames.indexOf(name))
        {
            case 2:
                fillProperties = new NamedElement("noFill", new DrawingMlElement());
                break;
            case 3:
                fillProperties = new NamedElement("solidFill", new ColorChoice4());
                break;
            case 4:
                fillProperties = new NamedElement("gradFill", new GradientFill2());
                break;
            case 5:
                fillProperties = new NamedElement("blipFill", new BlipFill());
                break;
            case 6:
                fillProperties = new NamedElement("pattFill", new PatternFill4());
                break;
            case 7:
                fillProperties = new NamedElement("grpFill", new GroupFill());
                break;
            default:
            	throw new Exception(StringExtensions.concat("Wrong element: ", name));
        }

        return fillProperties;
    }

    /**
     * The getters return the held objects themselves, so changes made through them show up in
     * writeTo; each is null until it has been read or added.
     */
    public final Transform2D getTransform()
    {
        return xfrm;
    }

    public final NamedElement getFillProperties()
    {
        return fillProperties;
    }

    public final NamedElement getEffectProperties()
    {
        return effectProperties;
    }

    public final Scene3D getScene3D()
    {
        return scene3d;
    }
}
