/*
 * Holds a chart's 3-D view settings as seven optional children, rotX, hPercent, rotY,
 * depthPercent, rAngAx, perspective and extLst, each with its own value type. The reader
 * constructor fills whichever children appear, and each create method adds one empty child and
 * throws if it already exists. writeTo writes the present children in the order of view3DKeys. The
 * no-argument constructor leaves every child null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class View3DElement extends ElementReader {

    // private fields

    private ByteValElement rotX;
    private ScaleValue2 hPercent;
    private UnsignedShortValElement rotY;
    private PercentValue depthPercent;
    private VaryColors rAngAx;
    private ThirtyDefaultByteElement perspective;
    private ExtensionList4 extLst;

    /**
     * A name's position in this list equals its case number in the constructor's switch: rotX is 0
     * and extLst is 6.
     */
    private static final NameIndex view3DKeys = new NameIndex
    (
        "rotX",
        "hPercent",
        "rotY",
        "depthPercent",
        "rAngAx",
        "perspective",
        "extLst"
    );

    // constructors

    public View3DElement(XmlReader reader) {
        readChildren
        (
            reader,
            new ChildHandler2()
            {
                @Override
                public boolean handle(XmlReader childReader)
                {
                    // A repeated child overwrites the earlier one, and names outside view3DKeys
                    // fall to the default and return false.
                    switch (view3DKeys.indexOf(reader.getName()))
                    {
                        case 0:
                            // rotX and rotY use different value types, ByteValElement and
                            // UnsignedShortValElement respectively.
                            rotX = new ByteValElement(reader);
                            break;

                        case 1:
                            hPercent = new ScaleValue2(reader);
                            break;

                        case 2:
                            rotY = new UnsignedShortValElement(reader);
                            break;

                        case 3:
                            depthPercent = new PercentValue(reader);
                            break;

                        case 4:
                            // rAngAx reuses the VaryColors type, as CategoryAxisElement does for
                            // delete.
                            rAngAx = new VaryColors(reader);
                            break;

                        case 5:
                            perspective = new ThirtyDefaultByteElement(reader);
                            break;

                        case 6:
                            extLst = new ExtensionList4(reader);
                            break;

                        default:
                            return false;
                    }

                    return true;
                }
            }
        );
    }

    public View3DElement() {
        // empty constructor
    }

    // override methods

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        // Each present child is written with the c prefix in the fixed order below, whatever order
        // it was read in; absent children are omitted, so a fresh instance writes an empty
        // element.
        writer.writeAttribute(prefix, name, null);

        if (rotX != null) {
            rotX.writeTo("c", writer, "rotX");
        }

        if (hPercent != null) {
            hPercent.writeTo("c", writer, "hPercent");
        }

        if (rotY != null) {
            rotY.writeTo("c", writer, "rotY");
        }

        if (depthPercent != null) {
            depthPercent.writeTo("c", writer, "depthPercent");
        }

        if (rAngAx != null) {
            rAngAx.writeTo("c", writer, "rAngAx");
        }

        if (perspective != null) {
            perspective.writeTo("c", writer, "perspective");
        }

        if (extLst != null) {
            extLst.writeTo("c", writer, "extLst");
        }

        writer.writeEndElement();
    }

    // public methods

    public final ByteValElement createRotX() {
        // This and the other create methods throw when their child is already set, whether it was
        // read or created earlier, so each child can be added only once.
        if (rotX != null) {
            throw new Exception("Only one <rotX> element can be added.");
        }
        else {
            rotX = new ByteValElement();
            return rotX;
        }
    }

    public final ScaleValue2 createHPercent() {
        if (hPercent != null) {
            throw new Exception("Only one <hPercent> element can be added.");
        }
        else {
            hPercent = new ScaleValue2();
            return hPercent;
        }
    }

    public final UnsignedShortValElement createRotY() {
        if (rotY != null) {
            throw new Exception("Only one <rotY> element can be added.");
        }
        else {
            rotY = new UnsignedShortValElement();
            return rotY;
        }
    }

    public final PercentValue createDepthPercent() {
        if (depthPercent != null) {
            throw new Exception("Only one <depthPercent> element can be added.");
        }
        else {
            depthPercent = new PercentValue();
            return depthPercent;
        }
    }

    public final VaryColors createRAngAx() {
        if (rAngAx != null) {
            throw new Exception("Only one <rAngAx> element can be added.");
        }
        else {
            rAngAx = new VaryColors();
            return rAngAx;
        }
    }

    public final ThirtyDefaultByteElement createPerspective() {
        if (perspective != null) {
            throw new Exception("Only one <perspective> element can be added.");
        }
        else {
            perspective = new ThirtyDefaultByteElement();
            return perspective;
        }
    }

    /**
     * Replaces extLst without the once-only check; a value that is not an ExtensionList4 fails the
     * cast, and null removes the child from the output.
     */
    public final void setExtLst(Extension value) {
        this.extLst = (ExtensionList4)value;
    }

    // public properties

    public final ByteValElement getRotX() {
        return rotX;
    }

    public final ScaleValue2 getHPercent() {
        return hPercent;
    }

    public final UnsignedShortValElement getRotY() {
        return rotY;
    }

    public final PercentValue getDepthPercent() {
        return depthPercent;
    }

    public final VaryColors getRAngAx() {
        return rAngAx;
    }

    public final ThirtyDefaultByteElement getPerspective() {
        return perspective;
    }

    /**
     * Stored as ExtensionList4 but returned as the Extension supertype.
     */
    public final Extension getExtLst() {
        return extLst;
    }

}
