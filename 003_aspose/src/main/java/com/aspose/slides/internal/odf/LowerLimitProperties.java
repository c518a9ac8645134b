package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * m:limLowPr(Lower-Limit Properties)
 * This element specifies the exposed control properties to be associated with the lower-limit.
 * In the case of lower-limits, the only property exposed is a control properties element to specify how the structure is treated by the math engine.
 */

public class LowerLimitProperties extends ElementReader {

    /**
     * This element specifies the exposed control properties to be associated with this lower-limit.
     * Math control properties define how the object is interpreted by the math engine in spite of its appearance.
     * <br><b> Math: </b> (value: MathControlProperties)</br>
     */

    private MathControlProperties controlProps;

    /**
     * Constructor to parse LowerLimitProperties
     *
     * @param reader XmlReader to retrive information for LowerLimitProperties element
     */
    public LowerLimitProperties(final XmlReader reader) {
        // Only "ctrlPr" (index 0) is handled. Other children return false and are left to the
        // parse loop.
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (keys.indexOf(reader.getLocalName())) {
                    case 0:
                        // A repeated ctrlPr while parsing replaces the earlier one silently.
                        controlProps = new MathControlProperties(reader);
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * With no ctrlPr this writes an empty limLowPr element.
     */
    public LowerLimitProperties() {
    }

    @Override
    public void writeTo(String uri, UriMappingXmlReader writer, String tag) {
        writer.writeAttribute(uri, tag, null);

        // A null controlProps omits ctrlPr rather than writing it empty.
        if (controlProps != null) {
            controlProps.writeTo("m", writer, "ctrlPr");
        }

        writer.endElement();
    }

    /**
     * Index 0 here is the case label in the parse handler.
     */
    private static final NameIndex keys = new NameIndex(
            "ctrlPr"
    );

    /**
     * Adds the control properties of this lower-limit; only one <ctrlPr> element may be added.
     */

    public final MathControlProperties addControlProps() {
        // A second call throws, so the first returned instance remains the one stored and written.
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
