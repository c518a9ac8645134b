/*
 * Reads and writes an attribute-only element with a type attribute, kept as a byte code, and an
 * optional lvl attribute, kept as a long. readAttributes fills both fields, then readElement skips
 * every child element because none is recognised. writeElement writes type every time and writes
 * lvl only when it differs from the default of 0. reset puts the code back to 0 and the level to
 * DEFAULT_LEVEL. Nested delegate types run a consumer, visitor or supplier of an OleChartElement
 * asynchronously.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.StreamContext;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.ChartBuildStepConverter;

public class OleChartElement extends ElementBase2 {
    /**
     * Attribute names by position: 0 is type and 1 is lvl. No child element name is listed.
     */
    private static final StringSwitchMap attrNames;
    private byte elementType;
    private long level;
    public static final long DEFAULT_LEVEL = 0L;

    @Override
    protected void readElement(XmlReader xmlReader) {
        String wrapperName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // With no children to read, the fields hold only what readAttributes stored.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean unknown = false;
        // Reads child elements up to the end tag of this element.
        while (((unknown && !xmlReader.skip()) || xmlReader.read()) &&
                !(xmlReader.getNodeType() == XmlNodeType.EndElement &&
                        StringHelper.areEqual(xmlReader.getLocalName(), wrapperName))) {
            unknown = false;
            if (xmlReader.getNodeType() == XmlNodeType.Element) {
                // With no cases, every child element reaches default and is skipped, so child
                // content never affects the fields.
                switch (attrNames.indexOf(xmlReader.getLocalName())) {
                    default:
                        unknown = true;
                        break;
                }
            }
        }

    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations are not data attributes and are passed over.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            switch (attrNames.indexOf(getAttributeName(xmlReader))) {
                case 0:
                    // ChartBuildStepConverter turns the attribute text into the byte code, and
                    // ChartBuildStepConverter.format in writeElement turns it back.
                    elementType = ChartBuildStepConverter.parse(xmlReader.getValue());
                    break;

                case 1:
                    // The text is parsed with XmlValues.toUInt32. TypeConverter.convert then turns
                    // the result into the long field, using the conversion code given as its
                    // second argument.
                    level = TypeConverter.convert(XmlValues.toUInt32(xmlReader.getValue()),
                            11);
                    break;
            }
        }
        // Moves the reader back from the attributes to the element before readElement checks for
        // children.
        xmlReader.moveToElement();
    }

    public OleChartElement(XmlReader reader) {
        super(reader);
    }

    public OleChartElement() {
    }

    @Override
    protected void reset() {
        // The type code stays 0 until a type attribute is read; writeElement still formats and
        // writes this 0.
        elementType = 0;
        level = DEFAULT_LEVEL;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter xmlWriter, String wrapperName) {
        xmlWriter.writeStartElement(prefix, wrapperName, null);
        // type is written unconditionally, so an element whose type was never read or set still
        // gets the formatted code 0.
        xmlWriter.writeAttributeString("type", ChartBuildStepConverter.format(elementType));
        // Both sides go through the same conversion, so this is a plain inequality test against
        // the default. Level 0 omits lvl, and level 3 writes an lvl attribute.
        if (TypeConverter.convert(Long.valueOf(level), 10) !=
                TypeConverter.convert(Long.valueOf(DEFAULT_LEVEL), 10)) {
            xmlWriter.writeAttributeString("lvl", XmlValues.toString(level));
        }
        xmlWriter.writeEndElement();
    }

    public byte getElementType() {
        return elementType;
    }

    public void setElementType(byte elementType) {
        this.elementType = elementType;
    }

    public long getLevel() {
        return level;
    }

    /**
     * No range check is made here; any long is stored and later written with XmlValues.toString.
     */
    public void setLevel(long level) {
        this.level = level;
    }

    static {
        attrNames = new StringSwitchMap("type", "lvl");
    }

    public static abstract class ElementConsumer extends MulticastDelegate {
        public abstract void accept(OleChartElement element);

        /**
         * Runs accept on element inside an AsyncCall started by AsyncInvoker. Finish it with
         * endInvoke and the returned AsyncResult.
         */
        public final AsyncResult beginInvoke(final OleChartElement element,
                                             StreamContext callback,
                                             Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ElementConsumer.this.accept(element);
                }
            });
        }

        public final void endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class ElementVisitor extends MulticastDelegate {
        public abstract void accept(OleChartElement element);

        public final AsyncResult beginInvoke(final OleChartElement element,
                                             StreamContext callback,
                                             Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ElementVisitor.this.accept(element);
                }
            });
        }

        public final void endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Supplier delegate. The produced OleChartElement is stored with pushResult, and endInvoke
     * returns it by reading it back with peekResult and casting.
     */
    public static abstract class ElementSupplier extends MulticastDelegate {
        public abstract OleChartElement produce();

        public final AsyncResult beginInvoke(StreamContext callback,
                                             Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ElementSupplier.this.pushResult(ElementSupplier.this.produce());
                }
            });
        }

        public final OleChartElement endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (OleChartElement) peekResult();
        }
    }
}
