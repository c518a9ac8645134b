package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * m:limLow(Lower-Limit Object)
 * This element specifies a lower-limit object.
 * A lower-limit object consists of 2 arguments: a function name and a lower-limit argument.
 */

public class LowerLimit extends ElementReader {

    /**
     * MProperties specifies non-visual properties associated with this Lower-Limit.
     * <br><b> Math: </b> (value: LowerLimitProperties)</br>
     */
    private LowerLimitProperties properties;

    /**
     * Base element represents the element, to which the limit should be applied
     * <br><b> Math: </b> (value: MathContainer)</br>
     */
    private MathContainer expression;

    /**
     * Expression representing the limit to be displayed underneath the base element.
     * <br><b> Math: </b> (value: MathContainer)</br>
     */

    private MathContainer limit;

    /**
     * Constructor to parse LowerLimit
     *
     * @param reader XmlReader to retrive information for LowerLimit element
     */
    public LowerLimit(final XmlReader reader) {
        expression = new MathContainer();
        limit = new MathContainer();
        // Local names map by position in keys: 0 limLowPr, 1 e, 2 lim. Unmatched names return
        // false.
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (keys.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each case overwrites its field, so a repeated child keeps only its last
                        // occurrence.
                        properties = new LowerLimitProperties(reader);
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
    public LowerLimit() {
        expression = new MathContainer();
        limit = new MathContainer();
    }

    @Override
    public void writeTo(String uri, UriMappingXmlReader writer, String tag) {
        // Output order is limLowPr (if present), e, then lim. The limit follows the base.
        writer.writeAttribute(uri, tag, null);

        if (properties != null) {
            properties.writeTo("m", writer, "limLowPr");
        }

        // e and lim are written even when empty, because there is no null or empty check.
        expression.writeTo("m", writer, "e");

        limit.writeTo("m", writer, "lim");

        writer.endElement();
    }

    /**
     * These positions must match the case labels in the parse handler.
     */
    private static final NameIndex keys = new NameIndex(
            "limLowPr",
            "e",
            "lim"
    );

    /**
     * This creates limLowPr once and throws on any later call, including after parsing set it.
     */
    public final LowerLimitProperties addProperties() {
        if (properties != null) {
            throw new Exception("Only one <limLowPr> element can be added.");
        }

        properties = new LowerLimitProperties();
        return properties;
    }

    public final LowerLimitProperties getProperties() {
        return properties;
    }

    /**
     * Gets the element to which the limit should be applied.
     */

    public final MathContainer getExpression() {
        return expression;
    }

    /**
     * Gets the element to be displayed as the lower limit underneath the element.
     */

    public final MathContainer getLimit() {
        return limit;
    }
}
