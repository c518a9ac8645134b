package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.DisplayFormat;

/// <summary>
/// Represents an XML element with <dfn>text:name</dfn>, <dfn>text:display</dfn> and
/// <dfn>style:data-style-name</dfn> attributes and text content in the OpenDocument file.
/// </summary>
public class DataStyleReference2 extends ElementBase2 {

    private String name;
    private int display;
    private String dataStyleName;
    private String text;

    /**
     * Matches the default of display. writeElement leaves text:display out while display holds
     * this value.
     */
    public static final int NONE = 0;

    /**
     * The order of these names fixes the case numbers in parseAttributes: 0 is text:name, 1 is
     * text:display and 2 is style:data-style-name. Reordering them silently swaps fields.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES
            = new StringSwitchMap("text:name", "text:display", "style:data-style-name");

    @Override
    protected void readElement(XmlReader xmlReader) {
        // Saved before parseAttributes walks the attributes, so the loop can recognise this
        // element's own end tag.
        String elementName = xmlReader.getName();
        parseAttributes(xmlReader);
        // A self-closing element has no text and no end tag to read.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean readNext = false;
        while ((readNext && !xmlReader.isEof()) || xmlReader.read()) {
            // Stop at the end tag of this element.
            if (xmlReader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(xmlReader.getName(), elementName)) {
                return;
            }
            readNext = false;
            if (xmlReader.getNodeType() != XmlNodeType.Element) {
                // Node types 3, 13 and 14 carry character content. Successive pieces are appended
                // in document order, so content split across several nodes ends up as one string.
                if (xmlReader.getNodeType() == XmlNodeType.Text || xmlReader.getNodeType() == XmlNodeType.Whitespace || xmlReader.getNodeType() == XmlNodeType.SignificantWhitespace) {
                    text = StringHelper.concat(text, xmlReader.getValue());
                }
                continue;
            }
            // No child element is recognised here, so every child element sets readNext.
            switch (DataStyleReference2.ATTRIBUTE_NAMES.indexOf(xmlReader.getName())) {
                default: {
                    xmlReader.skip();
                    readNext = true;
                    break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations are not attributes of the element and are passed over.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            switch (DataStyleReference2.ATTRIBUTE_NAMES.indexOf(getAttributeName(xmlReader))) {
                case 0: {
                    name = xmlReader.getValue();
                    break;
                }
                case 1: {
                    // The attribute string is turned into the int code kept in display.
                    // writeElement turns it back with DisplayFormat.format, so both directions
                    // must use the same codec.
                    display = DisplayFormat.parse(xmlReader.getValue());
                    break;
                }
                case 2: {
                    dataStyleName = xmlReader.getValue();
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // Puts the reader back on the element node. parseChildren then asks it whether the element
        // is empty, which needs the element node rather than the last attribute.
        xmlReader.moveToElement();
    }

    public DataStyleReference2(XmlReader xmlReader) {
        super(xmlReader);
    }

    public DataStyleReference2() {
    }

    @Override
    protected void reset() {
        // Zero is NONE, the value for which text:display is not written.
        display = 0;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String ns, XmlWriter xmlWriter, String elementName) {
        xmlWriter.writeStartElement(ns, elementName, null);
        // text:name is written unconditionally. The other attributes and the text are written only
        // when set.
        xmlWriter.writeAttribute("text:name", name);
        if (display != 0) {
            xmlWriter.writeAttribute("text:display", DisplayFormat.format(display));
        }
        if (dataStyleName != null) {
            xmlWriter.writeAttribute("style:data-style-name", dataStyleName);
        }
        if (text != null) {
            xmlWriter.writeString(text);
        }
        xmlWriter.writeEndElement();
    }

    /// <summary>
    /// Gets the <dfn>text:name</dfn> attribute of the XML element.
    /// </summary>
    public String getName() {
        return name;
    }

    /// <summary>
    /// Sets the <dfn>text:name</dfn> attribute of the XML element.
    /// </summary>
    /// <param name="value">The value to set.</param>
    public void setName(String value) {
        name = value;
    }

    /// <summary>
    /// Gets the <dfn>text:display</dfn> attribute of the XML element.
    /// </summary>
    public int getDisplay() {
        return display;
    }

    /// <summary>
    /// Sets the <dfn>text:display</dfn> attribute of the XML element.
    /// </summary>
    /// <param name="value">The value to set.</param>
    public void setDisplay(int value) {
        display = value;
    }

    /// <summary>
    /// Gets the <dfn>style:data-style-name</dfn> attribute of the XML element.
    /// </summary>
    public String getDataStyleName() {
        return dataStyleName;
    }

    /// <summary>
    /// Sets the <dfn>style:data-style-name</dfn> attribute of the XML element.
    /// </summary>
    /// <param name="value">The value to set.</param>
    public void setDataStyleName(String value) {
        dataStyleName = value;
    }

    /// <summary>
    /// Gets the text content of the XML element.
    /// </summary>
    public String getText() {
        return text;
    }

    /// <summary>
    /// Sets the text content of the XML element.
    /// </summary>
    /// <param name="value">The value to set.</param>
    public void setText(String value) {
        text = value;
    }

    /**
     * produce() runs through AsyncRunner. awaitResult waits with endInvoke before reading the
     * pushed result, so those two calls must stay in that order.
     */
    public static abstract class ProducerHandler extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract DataStyleReference2 produce();

        public final AsyncResult schedule(final com.aspose.slides.ms.convert.StreamContext _streamContext, final Object _syncObject) {
            return AsyncInvoker.beginInvoke(new AsyncCall(ProducerHandler.this, _streamContext, _syncObject) {
                @Override
                public void invoke() {
                    ProducerHandler.this.pushResult(ProducerHandler.this.produce());
                }
            });
        }

        public final DataStyleReference2 awaitResult(AsyncResult _task) {
            AsyncInvoker.endInvoke(ProducerHandler.this, _task);
            return (DataStyleReference2) peekResult();
        }
    }

    public static abstract class ApplyHandler extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void execute(DataStyleReference2 element);

        public final AsyncResult schedule(final DataStyleReference2 element, final com.aspose.slides.ms.convert.StreamContext _streamContext, final Object _syncObject) {
            return AsyncInvoker.beginInvoke(new AsyncCall(ApplyHandler.this, _streamContext, _syncObject) {
                @Override
                public void invoke() {
                    ApplyHandler.this.execute(element);
                }
            });
        }

        public final void await(AsyncResult _task) {
            AsyncInvoker.endInvoke(ApplyHandler.this, _task);
        }
    }

    public static abstract class FinishHandler extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void execute(DataStyleReference2 element);

        public final AsyncResult schedule(final DataStyleReference2 element, final com.aspose.slides.ms.convert.StreamContext _streamContext, final Object _syncObject) {
            return AsyncInvoker.beginInvoke(new AsyncCall(DataStyleReference2.FinishHandler.this, _streamContext, _syncObject) {
                @Override
                public void invoke() {
                    DataStyleReference2.FinishHandler.this.execute(element);
                }
            });
        }

        public final void await(AsyncResult _task) {
            AsyncInvoker.endInvoke(DataStyleReference2.FinishHandler.this, _task);
        }
    }

}
