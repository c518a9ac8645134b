package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * m:limUppPr(Upper Limit Properties)
 * This element specifies the exposed control properties to be associated with the upper limit.
 * In the case of upper limits, the only property exposed is a control properties element to specify how the structure is treated by the math engine.
 */

public class UpperLimitProperties extends ElementReader {

    /**
     * This element specifies the exposed control properties to be associated with this upper-limit.
     * Math control properties define how the object is interpreted by the math engine in spite of its appearance.
     * <br><b> Math:</b> (value: MathControlProperties) </br>
     */

    private MathControlProperties controlProps;

    /**
     * Constructor to Parse UpperLimitProperties.
     *
     * @param reader XmlReader to retrive information for upper limit properties element
     */
    public UpperLimitProperties(final XmlReader reader) {
        // Only "ctrlPr" (index 0) is recognised. Any other child returns false.
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (keys.indexOf(reader.getLocalName())) {
                    case 0:
                        // A duplicated ctrlPr keeps the last occurrence read.
                        controlProps = new MathControlProperties(reader);
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * An instance built this way writes an empty limUppPr element until addControlProps is called.
     */
    public UpperLimitProperties() {
    }

    @Override
    public void writeTo(String uri, UriMappingXmlReader writer, String tag) {
        writer.writeAttribute(uri, tag, null);

        // When controlProps is null the ctrlPr child is left out entirely.
        if (controlProps != null) {
            controlProps.writeTo("m", writer, "ctrlPr");
        }

        writer.endElement();
    }

    /**
     * The single name at index 0 matches case 0 in the parse handler.
     */
    private static final NameIndex keys = new NameIndex(
            "ctrlPr"
    );

    /**
     * Only one ctrlPr is allowed. A repeat call throws, and the returned object is the stored one
     * for in-place edits.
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
