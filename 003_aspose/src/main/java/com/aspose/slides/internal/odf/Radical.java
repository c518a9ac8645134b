package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * m:rad (Radical Object)
 * This class specifies a radical object. A radical consists of 2 arguments: a degree and an element to which the radical should be applied.
 */


public class Radical extends ElementReader {

    /**
     * MathProperties specifies non-visual properties associated with this radical.
     * <br><b> Math:</b>  (value: RadicalProperties)</br>
     */
    private RadicalProperties radicalProps;

    /**
     * Degree specifies the degree that needs to be placed for the radical.
     * <br><b> Math: </b> (value: MathContainer)</br>
     */

    private MathContainer degree;

    /**
     * Element represents the element, to which the radical should be applied
     * <br><b> Math: </b> (value: MathContainer)</br>
     */

    private MathContainer base;

    /**
     * Constructor to parse Radical
     *
     * @param reader Initialize XmlReader to retrive information
     */

    public Radical(final XmlReader reader) {
        degree = new MathContainer();
        base = new MathContainer();

        // The child's local name is mapped to its position in keys: 0 radPr, 1 deg, 2 e. Unknown
        // names return false and are left to the parse loop.
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (keys.indexOf(reader.getLocalName())) {
                    case 0:
                        // If a child repeats, the last occurrence wins because each case simply
                        // overwrites its field.
                        radicalProps = new RadicalProperties(reader);
                        break;
                    case 1:
                        degree = new MathContainer(reader);
                        break;
                    case 2:
                        base = new MathContainer(reader);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    /**
     * Degree and base start as empty containers so writeTo can always emit deg and e. Properties
     * stay null and are omitted.
     */
    public Radical() {
        degree = new MathContainer();
        base = new MathContainer();
    }

    @Override
    public void writeTo(String uri, UriMappingXmlReader writer, String tag) {
        // Children are written in schema order radPr, deg, e. Changing this order changes the
        // produced markup order.
        writer.writeAttribute(uri, tag, null);

        if (radicalProps != null) {
            radicalProps.writeTo("m", writer, "radPr");
        }

        // deg is written even when empty, because writeTo has no null or empty check for it.
        degree.writeTo("m", writer, "deg");

        base.writeTo("m", writer, "e");

        writer.endElement();
    }

    /**
     * These positions must match the case labels in the parse handler.
     */
    private static final NameIndex keys = new NameIndex(
            "radPr",
            "deg",
            "e"
    );

    /**
     * Gets or Sets Radical Properties which specify non-visual Radical Properties
     * associated with this Radical.
     */

    public final void setRadicalProps(RadicalProperties value) {
        // Passing null is accepted and makes writeTo skip radPr.
        radicalProps = value; 
    } 
     
    public final RadicalProperties getRadicalProps() {
        return radicalProps; 
    } 

    public final MathContainer getDegree() {
        return degree; 
    } 

    public final MathContainer getBase() {
        return base; 
    }
}
