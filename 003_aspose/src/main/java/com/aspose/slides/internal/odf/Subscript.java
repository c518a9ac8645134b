package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * m:sSub(Subscript Object)
 * This class specifies a subscript object. A subscript object consists of 2 arguments, a base and a subscript which is placed at the lower right of the base.
 */

public class Subscript extends ElementReader {

    /**
     * MathProperties specifies non-visual properties associated with this subscript.
     * <br><b> Math: </b> (value: SubscriptProperties)</br>
     */
    private SubscriptProperties properties;

    /**
     * Base element represents the element to which the script should be applied.
     * <br><b> Math: </b> (value: MathContainer)</br>
     */
    private MathContainer expression;

    /**
     * Sub element represents the element which should be used as the subscript.
     * <br><b> Math: </b> (value: MathContainer)</br>
     */
    private MathContainer sub;

    /**
     * Constructor to parse subscript.
     *
     * @param reader XmlReader to retrive information for subscript element.
     */
    public Subscript(final XmlReader reader) {
        expression = new MathContainer();
        sub = new MathContainer();

        // Local names map by position in keys: 0 sSubPr, 1 e, 2 sub. Unmatched names return false.
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (keys.indexOf(reader.getLocalName())) {
                    case 0:
                        // A repeated child overwrites the earlier one. The parse path never throws
                        // on duplicates.
                        properties = new SubscriptProperties(reader);
                        break;
                    case 1:
                        expression = new MathContainer(reader);
                        break;
                    case 2:
                        sub = new MathContainer(reader);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    /**
     * The base and subscript start as empty containers so writeTo can always emit e and sub.
     * Properties stay null.
     */
    public Subscript() {
        expression = new MathContainer();
        sub = new MathContainer();
    }

    @Override
    public void writeTo(String uri, UriMappingXmlReader writer, String tag) {
        // Output order is sSubPr (if present), then e, then sub. The base precedes the script.
        writer.writeAttribute(uri, tag, null);

        if (properties != null) {
            properties.writeTo("m", writer, "sSubPr");
        }

        // e and sub are written even when empty, because there is no null or empty check.
        expression.writeTo("m", writer, "e");

        sub.writeTo("m", writer, "sub");

        writer.endElement();
    }

    /**
     * These positions must match the case labels in the parse handler.
     */
    private static final NameIndex keys = new NameIndex(
            "sSubPr",
            "e",
            "sub"
    );

    /**
     * This creates sSubPr once. Any later call throws, including when sSubPr was already set by
     * parsing.
     */
    public final SubscriptProperties addProperties() {
        if (properties != null) {
            throw new Exception("Only one <sSubPr> element can be added.");
        }

        properties = new SubscriptProperties();
        return properties;
    }

    public final SubscriptProperties getProperties() {
        return properties;
    }

    public final MathContainer getExpression() {
        return expression;
    }

    public final MathContainer getSub() {
        return sub;
    }
}
