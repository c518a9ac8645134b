package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Backdrop plane of a 3-D scene (a:backdrop): its anchor point (a:anchor), normal vector (a:norm),
 * up vector (a:up) and extension list. The three vectors are always written.
 */
public class Backdrop extends ElementBase2
{
    private static final StringSwitchMap CHILD_NAMES = new StringSwitchMap("anchor", "norm", "up",
            "extLst");

    private Point3DElement anchorPoint;
    private Offset3D normalVector;
    private Offset3D upVector;
    private ExtensionList extLst;

    public Backdrop(XmlReader reader)
    {
        super(reader);
    }

    public Backdrop()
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
                    anchorPoint = new Point3DElement(reader);
                    break;
                case 1:
                    normalVector = new Offset3D(reader);
                    break;
                case 2:
                    upVector = new Offset3D(reader);
                    break;
                case 3:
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
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initCallbacks()
    {
    }

    /**
     * Makes the children that are always written: anchor, norm, up.
     */
    @Override
    protected void finish()
    {
        anchorPoint = new Point3DElement();
        normalVector = new Offset3D();
        upVector = new Offset3D();
    }

    /**
     * Writes the attributes that differ from their defaults, then the children in schema order
     * under the "a" prefix.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        anchorPoint.writeElement("a", writer, "anchor");
        normalVector.writeElement("a", writer, "norm");
        upVector.writeElement("a", writer, "up");
        if (extLst != null)
            extLst.writeElement("a", writer, "extLst");
        writer.writeEndElement();
    }

    /**
     * The anchor point (a:anchor).
     */
    public Point3DElement getAnchorPoint()
    {
        return anchorPoint;
    }

    /**
     * The normal vector (a:norm).
     */
    public Offset3D getNormalVector()
    {
        return normalVector;
    }

    /**
     * The up vector (a:up).
     */
    public Offset3D getUpVector()
    {
        return upVector;
    }

    /**
     * Creates the backdrop child of a 3-D scene.
     */
    public static abstract class BackdropFactory extends MulticastDelegate
    {
        public abstract Backdrop create();
    }
}
