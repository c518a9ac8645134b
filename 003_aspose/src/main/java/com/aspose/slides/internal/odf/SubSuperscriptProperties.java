package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * m:sSubSupPr(Sub-Superscript Properties)
 * This element specifies the exposed control properties to be associated with the sub-superscript object.
 * This includes the ability to specify the alignment behavior of the superscript with subscript
 */

public class SubSuperscriptProperties extends ElementReader {

    /**
     * This element specifies that the top and bottom of the super/sub-script objects will be horizontally aligned when rendered.
     * <br><b> Math: </b> (value: FlagValue)</br>
     */

    private FlagValue scriptAlign;

    /**
     * This element specifies the exposed control properties to be associated with this Math object.
     * Math control properties define how the object is interpreted by the math engine in spite of its appearance.
     * <br><b> Math: </b> (value: MathControlProperties)</br>
     */

    private MathControlProperties controlProps;

    /**
     * Constructor to Initialize SubSuperscriptProperties Object.
     *
     * @param reader Load XmlReader for retrive SubSuperscriptProperties element from XML.
     */

    public SubSuperscriptProperties(final XmlReader reader) {
        // Local names map by position in keys: 0 alnScr, 1 ctrlPr. Other children return false.
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (keys.indexOf(reader.getLocalName())) {
                    case 0:
                        // A repeated alnScr or ctrlPr overwrites the earlier value.
                        scriptAlign = new FlagValue(reader);
                        break;
                    case 1:
                        controlProps = new MathControlProperties(reader);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    /**
     * Both children start null, so an untouched instance writes an empty sSubSupPr element.
     */
    public SubSuperscriptProperties() {
    }

    @Override
    public void writeTo(String uri, UriMappingXmlReader writer, String tag) {
        // Output order is alnScr then ctrlPr, each only when non-null, regardless of the order
        // they were read in.
        writer.writeAttribute(uri, tag, null);

        if (scriptAlign != null) {
            scriptAlign.writeTo("m", writer, "alnScr");
        }

        if (controlProps != null) {
            controlProps.writeTo("m", writer, "ctrlPr");
        }

        writer.endElement();
    }

    /**
     * These positions must match the case labels in the parse handler.
     */
    private static final NameIndex keys = new NameIndex(
            "alnScr",
            "ctrlPr"
    );

    /**
     * Sets Script Align which specifies that the top and bottom of the superscript and subscript
     * are horizontally aligned when rendered.
     */


    public final void setScriptAlign(FlagValue value) {
        // Null is accepted and drops alnScr from the written output.
        scriptAlign = value;
    }

    /**
     * Only one ctrlPr may be added. A second call throws rather than replacing it.
     */
    public final MathControlProperties addControlProps() {
        if (controlProps != null) {
            throw new Exception("Only one <ctrlPr> element can be added.");
        }

        controlProps = new MathControlProperties();
        return controlProps;
    }

    /**
     * Gets Script Align which specifies that the top and bottom of the superscript and subscript
     * are horizontally aligned when rendered.
     */

    public final FlagValue getScriptAlign() {
        return scriptAlign;
    }

    public final MathControlProperties getControlProps() {
        return controlProps;
    }
}
