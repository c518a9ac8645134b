/*
 * Holds the type, value and maximum value attributes of a conditional-format value element and
 * writes them back. The constructor reads the attributes, then skipChildren discards any child
 * content.
 */
package com.aspose.slides.internal.odf;

public class ConditionalFormatValue
        extends com.aspose.slides.internal.odf.ElementReader {
    private int type;
    private double value;
    private double maxValue;

    private static final com.aspose.slides.internal.conversion.NameIndex attributeNames;

    public ConditionalFormatValue(
            final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        reset();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public final boolean handle(String attrName, String attrValue) {
                switch (attributeNames.indexOf(attrName)) {
                    case 0:
                        type = RuleTypeCodec.parse(attrValue);
                        return true;
                    case 1:
                        value = parseDouble(attrValue);
                        return true;
                    case 2:
                        maxValue = parseDouble(attrValue);
                        return true;
                    default:
                        return false;
                }
            }
        });

        skipChildren(reader);
    }

    public ConditionalFormatValue() {
        reset();
    }

    private void reset() {
        type = 0;
        // NaN marks a number as absent, and writeTo leaves out val or maxVal while it is NaN, so a
        // parsed 0.0 is still written.
        value = Double.NaN;
        maxValue = Double.NaN;
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer,
                        String elementName) {
        writer.writeAttribute(prefix, elementName, null);
        // The type is always written; if the attribute was missing it is the code 0 set by reset.
        writer.writeUriAttribute("type", RuleTypeCodec.format(type));
        if (!com.aspose.slides.ms.System.FloatUtil.isNaN(value)) {
            writer.writeUriAttribute("val", com.aspose.slides.ms.System.Xml.NumberParser.formatDouble(value));
        }
        if (!com.aspose.slides.ms.System.FloatUtil.isNaN(maxValue)) {
            writer.writeUriAttribute("maxVal", com.aspose.slides.ms.System.Xml.NumberParser.formatDouble(maxValue));
        }
        writer.endElement();
    }

    static {
        attributeNames = new com.aspose.slides.internal.conversion.NameIndex("type",
                "val",
                "maxVal");
    }
}
