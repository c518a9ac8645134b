/*
 * Holds four edge insets in percent (left, top, right and bottom), parsed from the l, t, r and b
 * attributes and written back. Reading sets all four to zero, overwrites those present with the
 * same rule as the other effect readers here (a trailing '%' or else thousandths), and skips
 * children. writeTo first decides whether the element needs an explicit namespace URI. It then
 * writes only the non-zero edges, in percent or thousandths form depending on mapUris.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SourceRectangle extends ElementReader {

    private float left;
    private float top;
    private float right;
    private float bottom;

    /**
     * The position of each name is its switch case: l, t, r and b map to left, top, right and
     * bottom as cases 0 to 3.
     */
    private static final NameIndex ATTRIBUTE_INDEX = new NameIndex("l", "t", "r", "b");

    public SourceRectangle(XmlReader reader) {
        initFields();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String attributeValue) {
                switch (ATTRIBUTE_INDEX.indexOf(attributeName)) {
                    case 0:
                        // A trailing '%' marks a percent, so "10%" gives 10. Without it the value
                        // is in thousandths, so "10000" also gives 10. An empty string fails on
                        // charAt.
                        left = attributeValue.charAt(attributeValue.length() - 1) == '%'
                                ? NumberParser.parseFloat(StringExtensions.substring(attributeValue, 0, attributeValue.length() - 1))
                                : NumberParser.parseFloat(attributeValue) / 1000f;
                        return true;
                    case 1:
                        top = attributeValue.charAt(attributeValue.length() - 1) == '%'
                                ? NumberParser.parseFloat(StringExtensions.substring(attributeValue, 0, attributeValue.length() - 1))
                                : NumberParser.parseFloat(attributeValue) / 1000f;
                        return true;
                    case 2:
                        right = attributeValue.charAt(attributeValue.length() - 1) == '%'
                                ? NumberParser.parseFloat(StringExtensions.substring(attributeValue, 0, attributeValue.length() - 1))
                                : NumberParser.parseFloat(attributeValue) / 1000f;
                        return true;
                    case 3:
                        bottom = attributeValue.charAt(attributeValue.length() - 1) == '%'
                                ? NumberParser.parseFloat(StringExtensions.substring(attributeValue, 0, attributeValue.length() - 1))
                                : NumberParser.parseFloat(attributeValue) / 1000f;
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Child elements are skipped after the attributes, so only attributes are kept.
        skipChildren(reader);
    }

    public SourceRectangle() {
        initFields();
    }

    /**
     * All edges default to zero, which writeTo treats as absent.
     */
    private void initFields() {
        left = 0f;
        top = 0f;
        right = 0f;
        bottom = 0f;
    }

    @Override
    public void writeTo(String defaultNamespace, UriMappingXmlReader writer, String localName) {
        // When resolveValue for the DrawingML main namespace URI does not return "a", that URI is
        // passed to writeAttribute. When it does return "a", null is passed, as in the other
        // writeTo methods here.
        if (!"a"
                .equals(writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main")))
            writer.writeAttribute(defaultNamespace, localName, "http://schemas.openxmlformats.org/drawingml/2006/main");
        else
            writer.writeAttribute(defaultNamespace, localName, null);

        // Only non-zero edges are written. With mapUris set, a left of 10 becomes formatted text
        // ending in '%'. Otherwise IndexMath.round(10 * 1000) gives "10000".
        if (left != 0f) {
            if (writer.mapUris)
                writer.writeUriAttribute("l", StringExtensions.concat(NumberParser.formatFloat(left), "%"));
            else
                writer.writeUriAttribute("l", NumberParser.formatInt32(ValueConverter.toInt32(IndexMath.round(left * 1000f), 14)));
        }
        if (top != 0f) {
            if (writer.mapUris)
                writer.writeUriAttribute("t", StringExtensions.concat(NumberParser.formatFloat(top), "%"));
            else
                writer.writeUriAttribute("t", NumberParser.formatInt32(ValueConverter.toInt32(IndexMath.round(top * 1000f), 14)));
        }
        if (right != 0f) {
            if (writer.mapUris)
                writer.writeUriAttribute("r", StringExtensions.concat(NumberParser.formatFloat(right), "%"));
            else
                writer.writeUriAttribute("r", NumberParser.formatInt32(ValueConverter.toInt32(IndexMath.round(right * 1000f), 14)));
        }
        // bottom follows the same two forms as the other edges. A value such as 0.0001 rounds to 0
        // in thousandths but is still written, because the zero test uses the unrounded value.
        if (bottom != 0f) {
            if (writer.mapUris)
                writer.writeUriAttribute("b", StringExtensions.concat(NumberParser.formatFloat(bottom), "%"));
            else
                writer.writeUriAttribute("b", NumberParser.formatInt32(ValueConverter.toInt32(IndexMath.round(bottom * 1000f), 14)));
        }

        // Closes the element started at the top of writeTo.
        writer.endElement();
    }

    public final float getLeft() {
        return left;
    }

    /**
     * Setters store the value unchecked. Setting an edge to 0 leaves that attribute out of the
     * next writeTo output.
     */
    public final void setLeft(float value) {
        left = value;
    }

    public final float getTop() {
        return top;
    }

    public final void setTop(float value) {
        top = value;
    }

    public final float getRight() {
        return right;
    }

    /**
     * The value is in the same percent units that the reading constructor produces, so 25 means
     * the attribute "25%" or "25000".
     */
    public final void setRight(float value) {
        right = value;
    }

    public final float getBottom() {
        return bottom;
    }

    public final void setBottom(float value) {
        bottom = value;
    }
}
