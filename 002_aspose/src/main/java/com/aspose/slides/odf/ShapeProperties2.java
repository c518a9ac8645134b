package com.aspose.slides.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.BwModeConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * The DrawingML shape properties element (spPr of a shape, chart element or series,
 * CT_ShapeProperties): the bwMode attribute and at most one each of xfrm, a geometry (custGeom or
 * prstGeom), a fill (noFill, solidFill, gradFill, blipFill, pattFill or grpFill), ln, an effect
 * choice (effectLst or effectDag), scene3d, sp3d and extLst. A repeated child replaces the one
 * read before it. Children are written in
 * the schema's order under the "a" prefix, whatever prefix the element itself is written with.
 */
public class ShapeProperties2 extends ElementBase2
{
    /**
     * -1 while bwMode is absent, which leaves it out on output.
     */
    private byte bwMode;
    private Transform2D transform;
    private StyleAttribute geometry;
    private StyleAttribute fill;
    private LineProperties line;
    private StyleAttribute effect;
    private Scene3D scene3d;
    private Sp3D sp3d;
    private ExtensionBase extLst;

    /**
     * The switches below go by the positions in this table: 0 is xfrm, 1 and 2 the geometries, 3
     * to 8 the fills, 9 ln, 10 and 11 the effect choices, 12 scene3d, 13 sp3d, 14 extLst and 15 the
     * bwMode attribute.
     */
    private static final NameIndex NAMES = new NameIndex("xfrm", "custGeom", "prstGeom",
            "noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill",
            "ln", "effectLst", "effectDag", "scene3d", "sp3d", "extLst", "bwMode");

    public ShapeProperties2(XmlReader reader)
    {
        super(reader);
    }

    public ShapeProperties2()
    {
    }

    @Override
    protected void reset()
    {
        bwMode = -1;
    }

    @Override
    protected void initCallbacks()
    {
        // the children are read or set whole; there are no child factories
    }

    @Override
    protected void finish()
    {
        // every child is optional
    }

    @Override
    protected void readElement(XmlReader reader)
    {
        // the loop stops at this element's own end tag
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skipped = false;
        // after an unknown child the reader already stands on the next node
        while ((skipped && !reader.isEof()) || reader.read())
        {
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName))
                break;
            skipped = false;
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;
            switch (NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                    transform = new Transform2D(reader);
                    break;
                case 1:
                    geometry = StyleAttribute.ofElement("custGeom", new CustomGeometry(reader));
                    break;
                case 2:
                    geometry = StyleAttribute.ofElement("prstGeom", new PresetGeometry(reader));
                    break;
                case 3:
                    fill = StyleAttribute.ofElement("noFill", new EmptyEffect(reader));
                    break;
                case 4:
                    fill = StyleAttribute.ofElement("solidFill", new ColorChoice4(reader));
                    break;
                case 5:
                    fill = StyleAttribute.ofElement("gradFill", new GradientFill(reader));
                    break;
                case 6:
                    fill = StyleAttribute.ofElement("blipFill", new BlipFill(reader));
                    break;
                case 7:
                    fill = StyleAttribute.ofElement("pattFill", new PatternFill(reader));
                    break;
                case 8:
                    fill = StyleAttribute.ofElement("grpFill", new Picture(reader));
                    break;
                case 9:
                    line = new LineProperties(reader);
                    break;
                case 10:
                    effect = StyleAttribute.ofElement("effectLst", new EffectListProperties(reader));
                    break;
                case 11:
                    effect = StyleAttribute.ofElement("effectDag", new EffectContainer(reader));
                    break;
                case 12:
                    scene3d = new Scene3D(reader);
                    break;
                case 13:
                    sp3d = new Sp3D(reader);
                    break;
                case 14:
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
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (NAMES.indexOf(getAttributeName(reader)))
            {
                case 15:
                    bwMode = BwModeConverter.parse(reader.getValue());
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        if (bwMode != -1)
            writer.writeAttribute("bwMode", BwModeConverter.format(bwMode));
        if (transform != null)
            transform.writeElement("a", writer, "xfrm");
        if (geometry != null)
        {
            switch (NAMES.indexOf(geometry.getName()))
            {
                case 1:
                    ((CustomGeometry) geometry.readValue()).writeElement("a", writer, geometry.getName());
                    break;
                case 2:
                    ((PresetGeometry) geometry.readValue()).writeElement("a", writer, geometry.getName());
                    break;
            }
        }
        if (fill != null)
        {
            switch (NAMES.indexOf(fill.getName()))
            {
                case 3:
                    ((EmptyEffect) fill.readValue()).writeElement("a", writer, fill.getName());
                    break;
                case 4:
                    ((ColorChoice4) fill.readValue()).writeElement("a", writer, fill.getName());
                    break;
                case 5:
                    ((GradientFill) fill.readValue()).writeElement("a", writer, fill.getName());
                    break;
                case 6:
                    ((BlipFill) fill.readValue()).writeElement("a", writer, fill.getName());
                    break;
                case 7:
                    ((PatternFill) fill.readValue()).writeElement("a", writer, fill.getName());
                    break;
                case 8:
                    ((Picture) fill.readValue()).writeElement("a", writer, fill.getName());
                    break;
            }
        }
        if (line != null)
            line.writeElement("a", writer, "ln");
        if (effect != null)
        {
            switch (NAMES.indexOf(effect.getName()))
            {
                case 10:
                    ((EffectListProperties) effect.readValue()).writeElement("a", writer, effect.getName());
                    break;
                case 11:
                    ((EffectContainer) effect.readValue()).writeElement("a", writer, effect.getName());
                    break;
            }
        }
        if (scene3d != null)
            scene3d.writeElement("a", writer, "scene3d");
        if (sp3d != null)
            sp3d.writeElement("a", writer, "sp3d");
        if (extLst != null)
            extLst.writeElement("a", writer, "extLst");
        writer.writeEndElement();
    }

    /**
     * Creates the shape properties of a parent element, which holds them already.
     */
    public static abstract class ShapePropertiesFactory extends MulticastDelegate
    {
        public abstract ShapeProperties2 create();
    }

    /**
     * Hands shape properties to a parent element, which takes them in place of its own.
     */
    public static abstract class ShapePropertiesSetter extends MulticastDelegate
    {
        public abstract void apply(ShapeProperties2 value);
    }
}
