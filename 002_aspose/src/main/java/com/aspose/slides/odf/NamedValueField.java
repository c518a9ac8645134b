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
/// Represents an XML element with <dfn>text:name</dfn>, <dfn>text:description</dfn>, <dfn>office:value-type</dfn>,
/// <dfn>text:display</dfn> and <dfn>style:data-style-name</dfn> attributes and text content in the OpenDocument file.
/// </summary>
public class NamedValueField extends ElementBase2 {

    private String name;
    private String description;
    private String valueType;
    private int display;
    private String dataStyleName;
    private String text;

    /**
     * Matches the default of display. writeElement omits text:display while display holds this
     * value.
     */
    public static final int NONE = 0;

    /**
     * The order fixes the case numbers in parseAttributes: 0 is text:name, 1 is text:description,
     * 2 is office:value-type, 3 is text:display and 4 is style:data-style-name. Adding a name
     * anywhere but the end shifts every later case.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES
            = new StringSwitchMap("text:name", "text:description", "office:value-type", "text:display", "style:data-style-name");

    @Override
    protected void readElement(XmlReader xmlReader) {
        // Saved before parseAttributes moves the reader, so the loop can find this element's own
        // end tag.
        String elementName = xmlReader.getName();
        parseAttributes(xmlReader);
        // A self-closing element has neither content nor an end tag.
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
                // Node types 3, 13 and 14 carry character content. Pieces are appended in document
                // order, so content split across several nodes becomes one string.
                if (xmlReader.getNodeType() == XmlNodeType.Text || xmlReader.getNodeType() == XmlNodeType.Whitespace || xmlReader.getNodeType() == XmlNodeType.SignificantWhitespace) {
                    text = StringHelper.concat(text, xmlReader.getValue());
                }
                continue;
            }
            // No child element is recognised, so each one sets readNext.
            switch (NamedValueField.ATTRIBUTE_NAMES.indexOf(xmlReader.getName())) {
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
            // Namespace declarations are skipped; they are not attributes of this element.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            switch (NamedValueField.ATTRIBUTE_NAMES.indexOf(getAttributeName(xmlReader))) {
                case 0: {
                    name = xmlReader.getValue();
                    break;
                }
                case 1: {
                    description = xmlReader.getValue();
                    break;
                }
                case 2: {
                    // The value type is kept as the raw string and written back unchanged, unlike
                    // the integer value type in CellValue3.
                    valueType = xmlReader.getValue();
                    break;
                }
                case 3: {
                    // display uses CellDisplayCodec here, where DataStyleReference2 uses
                    // TextDisplayCodec. parse and the format call in writeElement must use the
                    // same codec so a value survives a read and write.
                    display = DisplayFormat.parse(xmlReader.getValue());
                    break;
                }
                case 4: {
                    dataStyleName = xmlReader.getValue();
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // Returns the reader to the element node so parseChildren can test isEmptyElement on the
        // element itself.
        xmlReader.moveToElement();
    }

    public NamedValueField(XmlReader xmlReader) {
        super(xmlReader);
    }

    public NamedValueField() {
    }

    @Override
    protected void reset() {
        // Zero is NONE, so text:display is omitted unless it was read or set.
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
        // text:name and office:value-type are written unconditionally. description, display, data
        // style and text are written only when set.
        xmlWriter.writeAttribute("text:name", name);
        if (description != null) {
            xmlWriter.writeAttribute("text:description", description);
        }
        xmlWriter.writeAttribute("office:value-type", valueType);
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
    /// Gets the <dfn>text:description</dfn> attribute of the XML element.
    /// </summary>
    public String getDescription() {
        return description;
    }

    /// <summary>
    /// Sets the <dfn>text:description</dfn> attribute of the XML element.
    /// </summary>
    /// <param name="value">The value to set.</param>
    public void setDescription(String value) {
        description = value;
    }

    /// <summary>
    /// Gets the <dfn>office:value-type</dfn> attribute of the XML element.
    /// </summary>
    public String getValueType() {
        return valueType;
    }

    /// <summary>
    /// Sets the <dfn>office:value-type</dfn> attribute of the XML element.
    /// </summary>
    /// <param name="value">The value to set.</param>
    public void setValueType(String value) {
        valueType = value;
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
     * produce() runs through AsyncRunner. awaitResult calls endInvoke before peekResult, so the
     * pushed result is in place when it is read.
     */
    public static abstract class ProducerHandler extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract NamedValueField produce();

        public final AsyncResult schedule(final com.aspose.slides.ms.convert.StreamContext _streamContext, final Object _syncObject) {
            return AsyncInvoker.beginInvoke(new AsyncCall(ProducerHandler.this, _streamContext, _syncObject) {
                @Override
                public void invoke() {
                    ProducerHandler.this.pushResult(ProducerHandler.this.produce());
                }
            });
        }

        public final NamedValueField awaitResult(AsyncResult _task) {
            AsyncInvoker.endInvoke(ProducerHandler.this, _task);
            return (NamedValueField) peekResult();
        }
    }

    public static abstract class ApplyHandler extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void execute(NamedValueField element);

        public final AsyncResult schedule(final NamedValueField element, final com.aspose.slides.ms.convert.StreamContext _streamContext, final Object _syncObject) {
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
        public abstract void execute(NamedValueField element);

        public final AsyncResult schedule(final NamedValueField element, final com.aspose.slides.ms.convert.StreamContext _streamContext, final Object _syncObject) {
            return AsyncInvoker.beginInvoke(new AsyncCall(NamedValueField.FinishHandler.this, _streamContext, _syncObject) {
                @Override
                public void invoke() {
                    NamedValueField.FinishHandler.this.execute(element);
                }
            });
        }

        public final void await(AsyncResult _task) {
            AsyncInvoker.endInvoke(NamedValueField.FinishHandler.this, _task);
        }
    }

}
