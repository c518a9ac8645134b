package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * m:sSubSup (Sub-Superscript Object)
 * This class specifies a sub-superscript object. A sub-superscript object consists of 3 arguments: a base, a subscript and a superscript placed at the right side of the base.
 */

public class SubSuperscript extends ElementReader {

    /**
     * MathProperties specifies non-visual properties associated with this sub-superscript.
     * <br><b> Math: </b> (value: SubSuperscriptProperties)</br>
     */

    private SubSuperscriptProperties properties;

    /**
     * Base element represents the element to which the scripts are applied.
     * <br><b> Math: </b> (value: MathContainer)</br>
     */

    private MathContainer expression;

    /**
     * Sub element represents the element which should be used as the bottom of the script.
     * <br><b> Math: </b> (value: MathContainer)</br>
     */
    private MathContainer sub;

    /**
     * Sup element represents the element which should be used as the top of the script.
     * <br><b> Math: </b> (value: MathContainer)</br>
     */


    private MathContainer sup;

    /**
     * Constructor for Parsing Sub Super Script
     *
     * @param reader Initialize XmlReader to retrive information for Sub Superscript Element
     */
    public SubSuperscript(final XmlReader reader) {
        expression = new MathContainer();
        sub = new MathContainer();
        sup = new MathContainer();

        // Local names map by position in keys: 0 sSubSupPr, 1 e, 2 sub, 3 sup. Unmatched names
        // return false.
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (keys.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each case overwrites its field, so a duplicated child keeps its last
                        // occurrence.
                        properties = new SubSuperscriptProperties(reader);
                        break;
                    case 1:
                        expression = new MathContainer(reader);
                        break;
                    case 2:
                        sub = new MathContainer(reader);
                        break;
                    case 3:
                        sup = new MathContainer(reader);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }


    /**
     * The three argument containers start empty so writeTo can emit e, sub and sup. Properties
     * stay null and are omitted.
     */
    public SubSuperscript() {
        expression = new MathContainer();
        sub = new MathContainer();
        sup = new MathContainer();
    }

    @Override
    public void writeTo(String uri, UriMappingXmlReader writer, String tag) {
        // Output order is sSubSupPr, e, sub, sup. The base comes first here, unlike sPre where it
        // comes last.
        writer.writeAttribute(uri, tag, null);

        if (properties != null) {
            properties.writeTo("m", writer, "sSubSupPr");
        }

        // e, sub and sup are always written, even when empty.
        expression.writeTo("m", writer, "e");

        sub.writeTo("m", writer, "sub");

        sup.writeTo("m", writer, "sup");

        writer.endElement();
    }

    /**
     * These positions are the case labels in the parse handler, so keep them in step.
     */
    private static final NameIndex keys = new NameIndex(
            "sSubSupPr",
            "e",
            "sub",
            "sup"
    );

    /**
     * Gets or Sets Sub Superscript Properties which specify non-visual properties associated with this sub-superscript.
     */

    public final void setProperties(SubSuperscriptProperties value) {
        // Unlike the add methods elsewhere, this replaces any existing properties without
        // checking. Null removes sSubSupPr from the output.
        properties = value;
    }

    public final SubSuperscriptProperties getProperties() {
        return properties;
    }

    /**
     * Gets the element to which the script should be applied.
     */

    public final MathContainer getExpression() {
        return expression;
    }

    /**
     * Gets the element used as the bottom of the sub-superscript construct.
     */

    public final MathContainer getSub() {
        return sub;
    }

    /**
     * Gets the element used as the top of the sub-superscript construct.
     */

    public final MathContainer getSup() {
        return sup;
    }
}
