package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * m:sSubPr(Subscript Properties)
 * This element specifies the exposed control properties to be associated with the subscript object.
 * In the case of a subscript, the only property exposed is a control properties element to specify how the structure is treated by the math engine.
 */

public class SubscriptProperties extends ElementReader {

    /**
     * This element specifies the exposed control properties to be associated with this subscript.
     * Math control properties define how the object is interpreted by the math engine in spite of its appearance.
     * <br><b> Math: </b> (value: MathControlProperties)</br>
     */
    private MathControlProperties controlProps;

    /**
     * Constructor to parse Subscript Properties.
     *
     * @param reader XmlReader to retrive information for Subscript Properties element.
     */
    public SubscriptProperties(final XmlReader reader) {
        // Only "ctrlPr" (index 0) is recognised. Other children return false and are not consumed
        // here.
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (keys.indexOf(reader.getLocalName())) {
                    case 0:
                        // A duplicated ctrlPr during parsing keeps the last one.
                        controlProps = new MathControlProperties(reader);
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * An instance built this way has no ctrlPr and writes an empty sSubPr element.
     */
    public SubscriptProperties() {
    }

    @Override
    public void writeTo(String uri, UriMappingXmlReader writer, String tag) {
        writer.writeAttribute(uri, tag, null);

        // When controlProps is null the ctrlPr child is left out altogether.
        if (controlProps != null) {
            controlProps.writeTo("m", writer, "ctrlPr");
        }

        writer.endElement();
    }

    /**
     * The single name sits at index 0, matching case 0 in the parse handler.
     */
    private static final NameIndex keys = new NameIndex("ctrlPr");

    /**
     * Only one ctrlPr is allowed. A repeat call throws, and the returned instance is stored for
     * in-place edits.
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
