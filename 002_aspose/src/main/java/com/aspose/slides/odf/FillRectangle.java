package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A relative rectangle (srcRect, fillRect, fillToRect, tileRect): the insets of the left, top,
 * right and bottom edges in percent, read from the l, t, r and b attributes. All four default to
 * zero, and a zero edge is not written. Child elements are skipped.
 */
public class FillRectangle extends ElementBase2 {
    private float left;
    private float top;
    private float right;
    private float bottom;

    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("l", "t", "r", "b");

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipChild = false;
        while ((skipChild && !reader.skip()) || reader.read()) {
            skipChild = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                skipChild = true;
            }
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 0:
                    left = parsePercent(reader.getValue());
                    break;
                case 1:
                    top = parsePercent(reader.getValue());
                    break;
                case 2:
                    right = parsePercent(reader.getValue());
                    break;
                case 3:
                    bottom = parsePercent(reader.getValue());
                    break;
            }
        }
        reader.moveToElement();
    }

    /**
     * An edge is either a percent string such as "10%" or thousandths of a percent such as
     * "10000"; both give 10.
     */
    private static float parsePercent(String value) {
        if (value.endsWith("%")) {
            return NumberParser.parseFloat(value.substring(0, value.length() - 1));
        }
        return NumberParser.parseFloat(value) / 1000f;
    }

    public FillRectangle(XmlReader reader) {
        super(reader);
    }

    public FillRectangle() {
    }

    @Override
    protected void reset() {
        left = 0f;
        top = 0f;
        right = 0f;
        bottom = 0f;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Edges go out in thousandths of a percent, so 10 is written as 10000.
        if (left != 0f) {
            writer.writeAttributeString("l", NumberParser.formatInt(Math.round(left * 1000f)));
        }
        if (top != 0f) {
            writer.writeAttributeString("t", NumberParser.formatInt(Math.round(top * 1000f)));
        }
        if (right != 0f) {
            writer.writeAttributeString("r", NumberParser.formatInt(Math.round(right * 1000f)));
        }
        if (bottom != 0f) {
            writer.writeAttributeString("b", NumberParser.formatInt(Math.round(bottom * 1000f)));
        }
        writer.writeEndElement();
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }

    /**
     * Makes a new rectangle for its owner, which allows one.
     */
    public static abstract class FillRectSupplier extends MulticastDelegate {
        public abstract FillRectangle create();
    }

    /**
     * Sets a rectangle on its owner, replacing the one there.
     */
    public static abstract class FillRectConsumer extends MulticastDelegate {
        public abstract void apply(FillRectangle value);
    }
}
