package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * 3-D shape properties element (a:sp3d): the z position (z), extrusion height (extrusionH) and
 * contour width (contourW) in EMUs, 0 when absent, the preset material (prstMaterial, kept as its
 * name, warmMatte when absent), the top and bottom bevels, the extrusion and contour colours (kept
 * whole) and the extension list.
 */
public class Sp3D extends ElementBase2
{
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("z", "extrusionH",
            "contourW", "prstMaterial");

    private static final StringSwitchMap CHILD_NAMES = new StringSwitchMap("bevelT", "bevelB",
            "extrusionClr", "contourClr", "extLst");

    /**
     * The value of z when the attribute is absent; it is not written.
     */
    public static final long DEFAULT_Z = 0L;

    /**
     * The value of extrusionH when the attribute is absent; it is not written.
     */
    public static final long DEFAULT_EXTRUSION_HEIGHT = 0L;

    /**
     * The value of contourW when the attribute is absent; it is not written.
     */
    public static final long DEFAULT_CONTOUR_WIDTH = 0L;

    /**
     * The value of prstMaterial when the attribute is absent; it is not written.
     */
    public static final String DEFAULT_PRESET_MATERIAL = "warmMatte";

    private long z;
    private long extrusionHeight;
    private long contourWidth;
    private String presetMaterial;
    private Bevel bevelTop;
    private Bevel bevelBottom;
    private ChildElement extrusionColor;
    private ChildElement contourColor;
    private ExtensionList extLst;

    public Sp3D(XmlReader reader)
    {
        super(reader);
    }

    public Sp3D()
    {
    }

    @Override
    protected void readElement(XmlReader reader)
    {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean skipped = false;
        // An unknown child is skipped whole, which leaves the reader on the node after it, so no
        // read follows a skip. A repeated child replaces the one read before it.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), startName)))
        {
            skipped = false;
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;
            switch (CHILD_NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                    bevelTop = new Bevel(reader);
                    break;
                case 1:
                    bevelBottom = new Bevel(reader);
                    break;
                case 2:
                    extrusionColor = new ChildElement(reader);
                    break;
                case 3:
                    contourColor = new ChildElement(reader);
                    break;
                case 4:
                    extLst = new ExtensionList(reader);
                    break;
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no value of this element.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                case 0:
                    z = NumberParser.parseLong(reader.getValue());
                    break;
                case 1:
                    extrusionHeight = NumberParser.parseLong(reader.getValue());
                    break;
                case 2:
                    contourWidth = NumberParser.parseLong(reader.getValue());
                    break;
                case 3:
                    presetMaterial = reader.getValue();
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        z = DEFAULT_Z;
        extrusionHeight = DEFAULT_EXTRUSION_HEIGHT;
        contourWidth = DEFAULT_CONTOUR_WIDTH;
        presetMaterial = DEFAULT_PRESET_MATERIAL;
    }

    @Override
    protected void initCallbacks()
    {
    }

    /**
     * No child has to be there.
     */
    @Override
    protected void finish()
    {
    }

    /**
     * Writes the attributes that differ from their defaults, then the children in schema order
     * under the "a" prefix.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        if (z != DEFAULT_Z)
            writer.writeAttribute("z", NumberParser.toString(z));
        if (extrusionHeight != DEFAULT_EXTRUSION_HEIGHT)
            writer.writeAttribute("extrusionH", NumberParser.toString(extrusionHeight));
        if (contourWidth != DEFAULT_CONTOUR_WIDTH)
            writer.writeAttribute("contourW", NumberParser.toString(contourWidth));
        if (presetMaterial != null && !StringHelper.areEqual(presetMaterial, DEFAULT_PRESET_MATERIAL))
            writer.writeAttribute("prstMaterial", presetMaterial);
        if (bevelTop != null)
            bevelTop.writeElement("a", writer, "bevelT");
        if (bevelBottom != null)
            bevelBottom.writeElement("a", writer, "bevelB");
        if (extrusionColor != null)
            extrusionColor.writeElement("a", writer, "extrusionClr");
        if (contourColor != null)
            contourColor.writeElement("a", writer, "contourClr");
        if (extLst != null)
            extLst.writeElement("a", writer, "extLst");
        writer.writeEndElement();
    }

    /**
     * Creates the 3-D shape properties child of a parent.
     */
    public static abstract class Sp3DFactory extends MulticastDelegate
    {
        public abstract Sp3D create();
    }

    /**
     * Sets the 3-D shape properties child of a parent; null removes it.
     */
    public static abstract class Sp3DSetter extends MulticastDelegate
    {
        public abstract void accept(Sp3D value);
    }
}
