package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * m:sPrePr(Pre-Sub-Superscript Properties)
 * This element specifies the exposed control properties to be associated with the pre-sub-superscript object.
 * In the case of pre-sub-superscript, the only property exposed is a control properties element to specify how the structure is treated by the math engine.
 */

public class PreSubSuperscriptProperties extends ElementReader {

    /**
     * This element specifies the exposed control properties to be associated with this pre-sub-superscript.
     * Math control properties define how the object is interpreted by the math engine in spite of its appearance.
     * <br><b> Math: </b> (value: MathControlProperties)</br>
     */

    private MathControlProperties controlProps;

    public PreSubSuperscriptProperties(final XmlReader reader) {
        // Only "ctrlPr" (index 0 in keys) is handled. Any other child returns false and is left to
        // the parse loop.
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (keys.indexOf(reader.getLocalName())) {
                    case 0:
                        // A repeated ctrlPr while parsing silently replaces the earlier one.
                        controlProps = new MathControlProperties(reader);
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * This starts with no ctrlPr, so writing produces an empty sPrePr element.
     */
    public PreSubSuperscriptProperties() {
    }

    @Override
    public void writeTo(String uri, UriMappingXmlReader writer, String tag) {
        writer.writeAttribute(uri, tag, null);

        // A null controlProps omits ctrlPr, so no empty placeholder is written.
        if (controlProps != null) {
            controlProps.writeTo("m", writer, "ctrlPr");
        }

        writer.endElement();
    }

    /**
     * Index 0 here is the case label used by the parse handler.
     */
    private static final NameIndex keys = new NameIndex(
            "ctrlPr"
    );

    /**
     * At most one ctrlPr may exist. A second call throws instead of replacing it, and the returned
     * object is the stored one.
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
