package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * m:sSup(Superscript Object)
 * This class specifies a superscript object. A superscript object consists of 2 arguments, a base and a superscript which is placed at the upper right of the base.
 */

public class Superscript extends ElementReader {
    
    /**
     * MathProperties specifies non-visual properties associated with this superscript.
     * <br><b> Math: </b> (value: SuperscriptProperties)</br>
     */

    private SuperscriptProperties properties;
    
    /**
     * Base element represents the element to which the script is applied.
     * <br><b> Math: </b> (value: MathContainer)</br>
     */


    private MathContainer expression;
    
    /**
     * Sup element represents the element which should be used as the top of the script.
     * <br><b> Math: </b> (value: MathContainer)</br>
     */

    private MathContainer superscript;

    /**
     * Constructor to Parsing Superscript Object.
     *
     * @param reader XmlReader to retrive Superscript Element in the form of xml format.
     */
    public Superscript(final XmlReader reader) {
        expression = new MathContainer();
        superscript = new MathContainer();
        // Local names map by position in keys: 0 sSupPr, 1 e, 2 sup. Unmatched names return false.
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (keys.indexOf(reader.getLocalName())) {
                    case 0:
                        // A duplicated child replaces the earlier one, and no error is raised
                        // during parsing.
                        properties = new SuperscriptProperties(reader);
                        break;
                    case 1:
                        expression = new MathContainer(reader);
                        break;
                    case 2:
                        superscript = new MathContainer(reader);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    /**
     * The base and superscript start as empty containers so writeTo can always emit e and sup.
     * Properties stay null.
     */
    public Superscript() {
        expression = new MathContainer();
        superscript = new MathContainer();
    }

    @Override
    public void writeTo(String uri, UriMappingXmlReader writer, String tag) {
        // Output order is sSupPr (if present), then e, then sup.
        writer.writeAttribute(uri, tag, null);

        if (properties != null) {
            properties.writeTo("m", writer, "sSupPr");
        }

        // e and sup are written unconditionally, including when empty.
        expression.writeTo("m", writer, "e");

        superscript.writeTo("m", writer, "sup");

        writer.endElement();
    }

    /**
     * These positions are the case labels in the parse handler, so reordering them changes
     * dispatch.
     */
    private static final NameIndex keys = new NameIndex(
            "sSupPr",
            "e",
            "sup"
    );

    /**
     * This creates sSupPr once. A later call throws, whether the existing value was parsed or
     * added.
     */
    public final SuperscriptProperties addProperties() {
        if (properties != null) {
            throw new Exception("Only one <sSupPr> element can be added.");
        }

        properties = new SuperscriptProperties();
        return properties;
    }

    public final SuperscriptProperties getProperties() {
        return properties;
    }

    /**
     * Gets the Expression to which the script should be applied.
     */

    public final MathContainer getExpression() {
        return expression;
    }

    /**
     * Gets the element of superscript that needs to be placed.
     */

    public final MathContainer getSuperscript() {
        return superscript;
    }
}
