package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * m:sSupPr (Superscript Properties)
 * This element specifies the exposed control properties to be associated with the superscript object. In the case of superscript,
 * the only property exposed is a control properties element to specify how the structure is treated by the math engine.
 */

public class SuperscriptProperties extends ElementReader {

    /**
     * Control properties associated with the superscript.
     * <br><b> Math: </b> (value: MathControlProperties)</br>
     */

    private MathControlProperties controlProps;

    /**
     * Constructor for the Superscript Properties element.
     *
     * @param reader XmlReader to retrive information for Supercript Properties element.
     */
    public SuperscriptProperties(final XmlReader reader)
    {
        // Each child is matched by its local name's position in keys. Only "ctrlPr" (index 0) is
        // consumed here. Returning false leaves any other child to the parse loop.
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (keys.indexOf(reader.getLocalName())) {
                    case 0:
                        // A repeated ctrlPr during parsing replaces the earlier one without error.
                        // Only addControlProps enforces a single element.
                        controlProps = new MathControlProperties(reader);
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * This starts with no control properties, so writeTo emits an empty element until
     * addControlProps is called.
     */
    public SuperscriptProperties() {

    }

    @Override
    public void writeTo(String uri, UriMappingXmlReader writer, String tag) {
        // The opening tag is written first and closed by endElement below. ctrlPr is the only
        // child that can go between them.
        writer.writeAttribute(uri, tag, null);
        // A null controlProps means the ctrlPr child is omitted entirely, not written empty.
        if (controlProps != null) {
            controlProps.writeTo("m", writer, "ctrlPr");
        }

        writer.endElement();
    }

    /**
     * Index positions here are the case labels in the parse handler. Reordering the names changes
     * which branch each child takes.
     */
    private static final NameIndex keys = new NameIndex(
            "ctrlPr"
    );

    /**
     * This creates the single ctrlPr child on first call and throws on any later call. The
     * returned instance is the stored one, so callers edit it in place.
     */
    public final MathControlProperties addControlProps() {
        if (controlProps != null) {
            throw new Exception("Only one <ctrlPr> element can be added.");
        }

        controlProps = new MathControlProperties();
        return controlProps;
    }

    public final MathControlProperties getControlProps() {
        return controlProps;
    }
}
