package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * m:limUpp(Upper-Limit Object)
 * This element specifies an upper-limit object. This consists of 2 arguments: a base and a limit
 */

public class UpperLimit extends ElementReader {

    /**
     * MProperties specifies non-visual properties associated with this Upper-Limit.
     * <br><b> Math: </b> (value: UpperLimitProperties)</br>
     */
    private UpperLimitProperties properties;
    
    /**
     * Base element represents the element, to which the limit should be applied
     * <br><b> Math: </b> (value: MathContainer)</br>
     */

    private MathContainer expression;
    
    /**
     * Expression representing the limit to be displayed upper to the base element.
     * <br><b> Math: </b> (value: MathContainer)</br>
     */

    private MathContainer limit;

    /**
     * Constructor to Parse UpperLimit
     *
     * @param reader XmlReader to retrive information for UpperLimit element
     */
    public UpperLimit(final XmlReader reader) {
        expression = new MathContainer();
        limit = new MathContainer();
        // Local names map by position in keys: 0 limUppPr, 1 e, 2 lim. Unmatched names return
        // false.
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (keys.indexOf(reader.getLocalName())) {
                    case 0:
                        // A duplicated child overwrites the earlier one, and no error is raised
                        // while parsing.
                        properties = new UpperLimitProperties(reader);
                        break;
                    case 1:
                        expression = new MathContainer(reader);
                        break;
                    case 2:
                        limit = new MathContainer(reader);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    /**
     * The base and limit start as empty containers so writeTo can always emit e and lim.
     * Properties stay null.
     */
    public UpperLimit() {
        expression = new MathContainer();
        limit = new MathContainer();
    }

    @Override
    public void writeTo(String uri, UriMappingXmlReader writer, String tag) {
        // Output order is limUppPr (if present), e, then lim.
        writer.writeAttribute(uri, tag, null);

        if (properties != null) {
            properties.writeTo("m", writer, "limUppPr");
        }

        // e and lim are written unconditionally, including when empty.
        expression.writeTo("m", writer, "e");

        limit.writeTo("m", writer, "lim");

        writer.endElement();
    }

    /**
     * These positions are the case labels in the parse handler, so keep them aligned.
     */
    private static final NameIndex keys = new NameIndex(
            "limUppPr",
            "e",
            "lim"
    );

    /**
     * This creates limUppPr once. A later call throws, even if the existing value came from
     * parsing.
     */
    public final UpperLimitProperties addProperties() {
        if (properties != null) {
            throw new Exception("Only one <limUppPr> element can be added.");
        }

        properties = new UpperLimitProperties();
        return properties;
    }

    public final UpperLimitProperties getProperties() {
        return properties;
    }

    /**
     * Gets the element to which the limit should be applied.
     */

    public final MathContainer getExpression() {
        return expression;
    }

    /**
     * Gets the element to be displayed as the upper limit displayed on top of the element.
     */

    public final MathContainer getLimit() {
        return limit;
    }
}
