/*
 * Holds a set of sheet-wide row and column format attributes for one XML element, reading them
 * from an XmlReader and writing them back through an XmlWriter. readElement first passes the
 * attribute list to readAttributes, which parses each recognised name into its typed field, and
 * then walks past any child elements up to the matching end tag. reset puts every field at its
 * default, using NaN to mark the two double fields as unset. writeElement compares each field with
 * those defaults, so that, apart from defaultRowHeight, only values that differ from them are
 * emitted. The three nested delegate types let other code run a handler, a callback or a factory
 * for this element, either directly or through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class SheetFormatPr extends ElementBase2 {
    /**
     * Read as an unsigned 32-bit number and widened to long; reset sets it to
     * DEFAULT_BASE_COL_WIDTH (8).
     */
    private long baseColWidth;
    /**
     * NaN (UNSET_DOUBLE) means the attribute is absent, and writeElement then leaves it out.
     */
    private double defaultColWidth;
    private double defaultRowHeight;
    private boolean customHeight;
    private boolean zeroHeight;
    private boolean thickTop;
    private boolean thickBottom;
    /**
     * Outline levels are parsed with toByte; 0 is the default and is never written.
     */
    private byte outlineLevelRow;
    private byte outlineLevelCol;

    public static final long DEFAULT_BASE_COL_WIDTH = 8;
    /**
     * NaN never compares equal to itself, so code must test this marker with isNaN rather than ==.
     */
    public static final double UNSET_DOUBLE = Double.NaN;
    public static final boolean DEFAULT_CUSTOM_HEIGHT = false;
    public static final boolean DEFAULT_ZERO_HEIGHT = false;
    public static final boolean DEFAULT_THICK_TOP = false;
    public static final boolean DEFAULT_THICK_BOTTOM = false;
    public static final byte DEFAULT_OUTLINE_LEVEL_ROW = 0;
    public static final byte DEFAULT_OUTLINE_LEVEL_COL = 0;

    /**
     * The order fixes the indexes 0 to 8 that readAttributes switches on, so reordering these
     * names remaps the fields. readElement also looks child element names up here, but every
     * result falls to its default branch.
     */
    private static final StringSwitchMap SHEET_FORMAT_ATTRIBUTES = new StringSwitchMap(
        "baseColWidth",
        "defaultColWidth",
        "defaultRowHeight",
        "customHeight",
        "zeroHeight",
        "thickTop",
        "thickBottom",
        "outlineLevelRow",
        "outlineLevelCol"
    );

    @Override
    protected void readElement(XmlReader reader) {
        // The name is kept because, once children are read, the reader's local name no longer
        // refers to this element, and the loop needs it to recognise its own closing tag.
        String elementName = reader.getLocalName();

        // Attributes come before the empty-element check because an empty element such as <x
        // a="1"/> still carries attributes.
        readAttributes(reader);

        // An empty element has no end tag, so the loop below would read past it into the following
        // nodes.
        if (reader.isEmptyElement()) {
            return;
        }

        // Walk the child nodes until the closing tag of this element.
        boolean insideComplexElement = false;
        // After skip() the reader already rests on the next node, so a true flag short-circuits
        // the read() call and lets this pass examine that node. Without the flag, that node would
        // be passed over. At end of input isEof() is true, so read() is called and ends the loop.
        while ((insideComplexElement && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlNodeType.EndElement &&
                StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }

            // Cleared so that the next pass calls read() unless another skip happens.
            insideComplexElement = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // Only the default branch exists, so every child element is dropped together with
                // its whole subtree.
                switch (SHEET_FORMAT_ATTRIBUTES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        insideComplexElement = true;
                        break;
                }
            }
        }
    }

    /**
     * Fills the fields from whichever attributes are present; any field whose attribute is missing
     * keeps its current value.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations share the attribute list but carry no format data.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // A name not in the map matches no case and is ignored.
            switch (SHEET_FORMAT_ATTRIBUTES.indexOf(getAttributeName(reader))) {
                case 0:
                    // The value is parsed as unsigned 32-bit, so it ranges from 0 to 4294967295.
                    baseColWidth = TypeConverter.castToLong(
                        com.aspose.slides.ms.System.Xml.NumberParser.parseUInt32(reader.getValue()),
                        11);
                    break;
                case 1:
                    defaultColWidth = parseDouble(reader.getValue());
                    break;
                case 2:
                    defaultRowHeight = parseDouble(reader.getValue());
                    break;
                case 3:
                    customHeight = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                case 4:
                    zeroHeight = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                case 5:
                    thickTop = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                case 6:
                    thickBottom = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                case 7:
                    outlineLevelRow = com.aspose.slides.ms.System.Xml.NumberParser.toByte(reader.getValue());
                    break;
                case 8:
                    outlineLevelCol = com.aspose.slides.ms.System.Xml.NumberParser.toByte(reader.getValue());
                    break;
            }
        }

        // Returns the reader from the last attribute to the element itself, so isEmptyElement()
        // and read() in readElement act on the element.
        reader.moveToElement();
    }

    public SheetFormatPr(XmlReader reader) {
        super(reader);
    }

    public SheetFormatPr() {
        super();
    }

    @Override
    protected void reset() {
        // After reset, writeElement emits only defaultRowHeight, and with NaN, since every other
        // field equals its default or is NaN.
        baseColWidth = DEFAULT_BASE_COL_WIDTH;
        defaultColWidth = UNSET_DOUBLE;
        defaultRowHeight = UNSET_DOUBLE;
        customHeight = DEFAULT_CUSTOM_HEIGHT;
        zeroHeight = DEFAULT_ZERO_HEIGHT;
        thickTop = DEFAULT_THICK_TOP;
        thickBottom = DEFAULT_THICK_BOTTOM;
        outlineLevelRow = DEFAULT_OUTLINE_LEVEL_ROW;
        outlineLevelCol = DEFAULT_OUTLINE_LEVEL_COL;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String name) {
        writer.writeStartElement(namespace, name, null);

        // With the default of 8 the attribute is omitted; a width of 10 writes baseColWidth="10".
        if (TypeConverter.castToLong(baseColWidth, 10) !=
            TypeConverter.castToLong(DEFAULT_BASE_COL_WIDTH, 10)) {
            writer.writeAttributeString("baseColWidth", NumberParser.formatLong(baseColWidth));
        }

        // Unset, meaning NaN, leaves the attribute out; any real number, including 0, is written.
        if (!DoubleHelper.isNaN(defaultColWidth)) {
            writer.writeAttributeString("defaultColWidth", NumberParser.formatDouble(defaultColWidth));
        }

        // Unlike defaultColWidth, this attribute is written on every call, whatever its value.
        writer.writeAttributeString("defaultRowHeight", NumberParser.formatDouble(defaultRowHeight));

        // The boolean attributes appear only when true, so the value written is always "1", and a
        // false flag simply leaves its attribute out.
        if (customHeight) {
            writer.writeAttributeString("customHeight", customHeight ? "1" : "0");
        }

        if (zeroHeight) {
            writer.writeAttributeString("zeroHeight", zeroHeight ? "1" : "0");
        }

        if (thickTop) {
            writer.writeAttributeString("thickTop", thickTop ? "1" : "0");
        }

        if (thickBottom) {
            writer.writeAttributeString("thickBottom", thickBottom ? "1" : "0");
        }

        // Outline levels are written only when they differ from 0; for example a row level of 2
        // gives outlineLevelRow="2".
        if (TypeConverter.castToByte(outlineLevelRow, 6) !=
            TypeConverter.castToByte(DEFAULT_OUTLINE_LEVEL_ROW, 6)) {
            writer.writeAttributeString("outlineLevelRow", NumberParser.formatByte(outlineLevelRow));
        }

        if (TypeConverter.castToByte(outlineLevelCol, 6) !=
            TypeConverter.castToByte(DEFAULT_OUTLINE_LEVEL_COL, 6)) {
            writer.writeAttributeString("outlineLevelCol", NumberParser.formatByte(outlineLevelCol));
        }

        writer.writeEndElement();
    }

    public long getBaseColWidth() {
        return baseColWidth;
    }

    public void setBaseColWidth(long value) {
        baseColWidth = value;
    }

    public double getDefaultColWidth() {
        return defaultColWidth;
    }

    public void setDefaultColWidth(double value) {
        defaultColWidth = value;
    }

    public double getDefaultRowHeight() {
        return defaultRowHeight;
    }

    public void setDefaultRowHeight(double value) {
        defaultRowHeight = value;
    }

    public boolean getCustomHeight() {
        return customHeight;
    }

    public void setCustomHeight(boolean value) {
        customHeight = value;
    }

    public boolean getZeroHeight() {
        return zeroHeight;
    }

    public void setZeroHeight(boolean value) {
        zeroHeight = value;
    }

    public boolean getThickTop() {
        return thickTop;
    }

    public void setThickTop(boolean value) {
        thickTop = value;
    }

    public boolean getThickBottom() {
        return thickBottom;
    }

    public void setThickBottom(boolean value) {
        thickBottom = value;
    }

    public byte getOutlineLevelRow() {
        return outlineLevelRow;
    }

    public void setOutlineLevelRow(byte value) {
        outlineLevelRow = value;
    }

    public byte getOutlineLevelCol() {
        return outlineLevelCol;
    }

    public void setOutlineLevelCol(byte value) {
        outlineLevelCol = value;
    }

    /**
     * A delegate taking the finished element; beginInvoke wraps invoke(element) in an AsyncCall
     * and hands it to AsyncInvoker, and endInvoke completes that call.
     */
    public static abstract class SheetFormatHandler extends MulticastDelegate {
        public abstract void invoke(SheetFormatPr element);

        public final AsyncResult beginInvoke(SheetFormatPr element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    SheetFormatHandler.this.invoke(element);
                }
            });
        }

        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Same shape as SheetFormatHandler: invoke receives the element, and beginInvoke/endInvoke run
     * it through AsyncInvoker.
     */
    public static abstract class SheetFormatCallback extends MulticastDelegate {
        public abstract void invoke(SheetFormatPr element);

        public final AsyncResult beginInvoke(SheetFormatPr element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    SheetFormatCallback.this.invoke(element);
                }
            });
        }

        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * A delegate that produces an instance; the asynchronous body stores invoke()'s result with
     * pushResult, and endInvoke reads it back with peekResult after AsyncInvoker.endInvoke
     * returns.
     */
    public static abstract class SheetFormatFactory extends MulticastDelegate {
        public abstract SheetFormatPr invoke();

        public final AsyncResult beginInvoke(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    SheetFormatFactory.this.pushResult(SheetFormatFactory.this.invoke());
                }
            });
        }

        public final SheetFormatPr endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (SheetFormatPr)peekResult();
        }
    }
}
