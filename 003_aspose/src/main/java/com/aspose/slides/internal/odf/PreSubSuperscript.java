package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * m:sPre(Pre-Sub-Superscript Object)
 * This class specifies a pre-sub-superscript object.
 * A pre-sub-superscript object consists of 3 arguments:
 * a base, a subscript, and a superscript which are placed on the left side of the base.
 */

public class PreSubSuperscript extends ElementReader {

    /**
     * MathProperties specifies non-visual properties associated with this pre-sub-superscript.
     * <br><b> Math: </b> (value: PreSubSuperscriptProperties)</br>
     */
    private PreSubSuperscriptProperties properties;

    /**
     * Sub specifies the element to be used as the subscript in the later sub-superscript construct.
     * <br><b> Math: </b> (value: MathContainer)</br>
     */
    private MathContainer sub;

    /**
     * Sup specifies the element to be used as the superscript in the later sub-superscript construct.
     * <br><b> Math: </b> (value: MathContainer)</br>
     */

    private MathContainer sup;

    /**
     * Base element represents the element to which the scripts are applied.
     * <br><b> Math:</b> (value: MathContainer)</br>
     */

    private MathContainer expression;

    /**
     * Constructor to parse Pre sub superscript.
     *
     * @param reader - XmlReader to retrive information about Pre Sub Superscript element.
     */
    public PreSubSuperscript(final XmlReader reader) {
        sub = new MathContainer();
        sup = new MathContainer();
        expression = new MathContainer();
        // Local names map by position in keys: 0 sPrePr, 1 sub, 2 sup, 3 e. Unmatched names return
        // false.
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (keys.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each case overwrites its field, so a duplicated child keeps only its
                        // last occurrence.
                        properties = new PreSubSuperscriptProperties(reader);
                        break;
                    case 1:
                        sub = new MathContainer(reader);
                        break;
                    case 2:
                        sup = new MathContainer(reader);
                        break;
                    case 3:
                        expression = new MathContainer(reader);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    /**
     * The three argument containers are created empty so writeTo always has sub, sup and e to
     * emit. Properties remain null until addProperties.
     */
    public PreSubSuperscript() {
        sub = new MathContainer();
        sup = new MathContainer();
        expression = new MathContainer();
    }

    @Override
    public void writeTo(String uri, UriMappingXmlReader writer, String tag) {
        // For sPre the scripts come before the base in output: sPrePr, sub, sup, then e. This
        // differs from sSubSup, which writes e first.
        writer.writeAttribute(uri, tag, null);

        if (properties != null) {
            properties.writeTo("m", writer, "sPrePr");
        }

        // sub, sup and e are written unconditionally, even when empty.
        sub.writeTo("m", writer, "sub");

        sup.writeTo("m", writer, "sup");

        expression.writeTo("m", writer, "e");

        writer.endElement();
    }

    /**
     * These positions are the case labels in the parse handler. Reordering them changes how
     * children are dispatched.
     */
    private static final NameIndex keys = new NameIndex(
            "sPrePr",
            "sub",
            "sup",
            "e"
    );

    /**
     * This creates sPrePr once and throws if it already exists, whether it came from parsing or
     * from an earlier call.
     */
    public final PreSubSuperscriptProperties addProperties() {
        if (properties != null) {
            throw new Exception("Only one <sPrePr> element can be added.");
        }

        properties = new PreSubSuperscriptProperties();
        return properties;
    }

    public final PreSubSuperscriptProperties getProperties() {
        return properties;
    }

    /**
     * Gets the element to be used as the subscript in the later sub-superscript construct.
     */


    public final MathContainer getSub() {
        return sub;
    }

    /**
     * Gets the element to be used as the superscript in the later sub-superscript construct.
     */

    public final MathContainer getSup() {
        return sup;
    }

    public final MathContainer getExpression() {
        return expression;
    }
}
