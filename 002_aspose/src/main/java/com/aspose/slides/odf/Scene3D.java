package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * 3-D scene element (a:scene3d): the camera (a:camera) and light rig (a:lightRig), which are
 * always written, and the optional backdrop (a:backdrop) and extension list.
 */
public class Scene3D extends ElementBase2
{
    private static final StringSwitchMap CHILD_NAMES = new StringSwitchMap("camera", "lightRig",
            "backdrop", "extLst");

    private Camera camera;
    private LightRig lightRig;
    private Backdrop backdrop;
    private ExtensionList extLst;

    public Scene3D(XmlReader reader)
    {
        super(reader);
    }

    public Scene3D()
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
                    camera = new Camera(reader);
                    break;
                case 1:
                    lightRig = new LightRig(reader);
                    break;
                case 2:
                    backdrop = new Backdrop(reader);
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
     * Makes the children that are always written: camera, lightRig.
     */
    @Override
    protected void finish()
    {
        camera = new Camera();
        lightRig = new LightRig();
    }

    /**
     * Writes the attributes that differ from their defaults, then the children in schema order
     * under the "a" prefix.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        camera.writeElement("a", writer, "camera");
        lightRig.writeElement("a", writer, "lightRig");
        if (backdrop != null)
            backdrop.writeElement("a", writer, "backdrop");
        if (extLst != null)
            extLst.writeElement("a", writer, "extLst");
        writer.writeEndElement();
    }

    /**
     * Creates the 3-D scene child of a parent.
     */
    public static abstract class Scene3DFactory extends MulticastDelegate
    {
        public abstract Scene3D create();
    }

    /**
     * Sets the 3-D scene child of a parent; null removes it.
     */
    public static abstract class Scene3DSetter extends MulticastDelegate
    {
        public abstract void set(Scene3D value);
    }
}
