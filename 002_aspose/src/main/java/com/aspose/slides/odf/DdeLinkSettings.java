/*
 * Reads and writes one DDE link settings element of an OpenDocument file: readAttributes copies
 * the six office: attributes into fields, readElement then skips every child element, and
 * writeElement emits the attributes back. writeElement omits name when it is null, and omits the
 * conversion mode and automatic update when they equal their defaults. reset puts those two fields
 * back to their defaults, and the string fields keep whatever they hold. Three nested
 * MulticastDelegate subclasses run an apply or create step through AsyncInvoker, with startCall
 * beginning the call and finishCall ending it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.odf.EnumNameMapper;

public class DdeLinkSettings extends ElementBase2 {
    private String name;
    /**
     * Holds the int that EnumNameMapper.fromName returns for the conversion-mode attribute;
     * writeElement turns it back into a name with toName.
     */
    private int conversionMode;
    private String ddeApplication;
    private String ddeTopic;
    private String ddeItem;
    /**
     * Parsed with XmlValueConverter.toBoolean; writeElement writes it only when it differs from
     * defaultAutomaticUpdate.
     */
    private boolean automaticUpdate;
    /**
     * Computed once through EnumNameMapper.parse, so the comparison in writeContent uses the same
     * int that parsing that string yields.
     */
    public static final int defaultConversionMode = EnumNameMapper.fromName("into-default-style-data-style");
    public static final boolean defaultAutomaticUpdate = true;
    /**
     * Lookup table for attribute names in readAttributes, where a name's position is its switch
     * case: office:name is 0 and office:automatic-update is 5. readElement also looks up child
     * element names in it, but has no case for any index.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap(
            "office:name", "office:conversion-mode",
            "office:dde-application", "office:dde-topic",
            "office:dde-item", "office:automatic-update");

    @Override
    protected void readElement(XmlReader xmlReader) {
        // Captured to recognise this element's own end tag later in the loop.
        String str = xmlReader.getLocalName();
        readAttributes(xmlReader);

        // A self-closing element has no children or end tag, so reading stops after the
        // attributes.
        if (xmlReader.isEmptyElement()) {
            return;
        }

        // set after an unknown child element has been skipped
        boolean b = false;
        while (true) {
            // After a skip the reader already sits on the following node, so read is called only
            // when b is false or the reader is at EOF, and a failed read ends the loop. Example:
            // with b true and not at EOF, the read is bypassed and the node skip left is examined.
            if (!(b && !xmlReader.isEof()) && !xmlReader.read()) {
                break;
            }
            b = false;
            // stop at the end tag of this element
            if (xmlReader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(xmlReader.getLocalName(), str)) {
                break;
            }
            // Text, whitespace and other non-element nodes are passed over.
            if (xmlReader.getNodeType() != XmlNodeType.Element) {
                continue;
            }

            // No case labels exist, so every child element falls to default and is skipped whole.
            switch (attributeNames.indexOf(xmlReader.getLocalName())) {

            default:
                xmlReader.skip();
                b = true;
                break;
            }
        }
    }

    /**
     * Attributes whose names are not in attributeNames fall to default and are ignored.
     */
    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and are not data attributes.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            // getAttributeName comes from ElementBase2; its result is matched against the prefixed
            // names in attributeNames.
            switch (attributeNames.indexOf(getAttributeName(xmlReader))) {
            case 0:
                name = xmlReader.getValue();
                break;
            case 1:
                conversionMode = EnumNameMapper.fromName(xmlReader.getValue());
                break;
            case 2:
                ddeApplication = xmlReader.getValue();
                break;
            case 3:
                ddeTopic = xmlReader.getValue();
                break;
            case 4:
                ddeItem = xmlReader.getValue();
                break;
            case 5:
                automaticUpdate = XmlValueConverter.toBoolean(xmlReader.getValue());
                break;
            default:
                break;
            }
        }
        (xmlReader).moveToElement();
    }

    public DdeLinkSettings(XmlReader xmlReader) {
        super(xmlReader);
    }

    public DdeLinkSettings() {
        super();
    }

    @Override
    protected void reset() {
        // Only these two fields have declared defaults; name and the three dde strings are left as
        // they are.
        conversionMode = defaultConversionMode;
        automaticUpdate = defaultAutomaticUpdate;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    /**
     * Writes one element with attributes and no children, under the given prefix and name; the
     * name parameter hides the field, hence this.name below.
     */
    @Override
    public void writeElement(String prefix, XmlWriter xmlWriter, String name) {
        xmlWriter.writeStartElement(prefix, name, null);
        if (this.name != null) {
            xmlWriter.writeAttributeString("office:name", this.name);
        }
        // Example: if conversionMode equals defaultConversionMode the attribute is left out; any
        // other value is written as the name that toName maps it to.
        if (conversionMode != defaultConversionMode) {
            xmlWriter.writeAttributeString("office:conversion-mode", EnumNameMapper.toName(conversionMode));
        }
        // The three DDE attributes are written on every call, whatever their values.
        xmlWriter.writeAttributeString("office:dde-application", ddeApplication);
        xmlWriter.writeAttributeString("office:dde-topic", ddeTopic);
        xmlWriter.writeAttributeString("office:dde-item", ddeItem);
        // Only false gets written, as the string false, since true equals the default.
        if (automaticUpdate != defaultAutomaticUpdate) {
            xmlWriter.writeAttributeString("office:automatic-update",  automaticUpdate ? "true" : "false");
        }
        xmlWriter.writeEndElement();
    }


    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public int getConversionMode() {
        return conversionMode;
    }

    public void setConversionMode(int value) {
        conversionMode = value;
    }

    public String getDdeApplication() {
        return ddeApplication;
    }

    public void setDdeApplication(String value) {
        ddeApplication = value;
    }

    public String getDdeTopic() {
        return ddeTopic;
    }

    public void setDdeTopic(String value) {
        ddeTopic = value;
    }

    public String getDdeItem() {
        return ddeItem;
    }

    public void setDdeItem(String value) {
        ddeItem = value;
    }

    public boolean isAutomaticUpdate() {
        return automaticUpdate;
    }

    public void setAutomaticUpdate(boolean value) {
        automaticUpdate = value;
    }


    /**
     * Runs apply on a given settings object through AsyncInvoker; finishCall takes the AsyncResult
     * that startCall returned.
     */
    public static abstract class DdeLinkCallback extends MulticastDelegate {

        public abstract void apply(DdeLinkSettings table);

        public final AsyncResult startCall(final DdeLinkSettings table, StreamContext context, Object state) {
            // The anonymous AsyncCall captures table and calls apply when AsyncInvoker invokes it.
            return AsyncInvoker.beginInvoke( new AsyncCall(this, context, state) {

                @Override
                public void invoke() {
                    DdeLinkCallback.this.apply(table);
                }
            });
        }

        public final void finishCall(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }


    /**
     * Same begin and end pattern as DdeLinkCallback, wrapping an abstract apply.
     */
    public static abstract class DdeLinkOperation extends MulticastDelegate {

        public abstract void apply(DdeLinkSettings table);

        public final AsyncResult startCall(final DdeLinkSettings table, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke( new AsyncCall(this, context, state) {

                @Override
                public void invoke() {
                    DdeLinkOperation.this.apply(table);
                }
            });
        }

        public final void finishCall(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }


    /**
     * Asynchronous wrapper around create: invoke stores the created object with pushResult, and
     * finishCall reads it back with peekResult and casts it after endInvoke returns.
     */
    public static abstract class DdeLinkProvider extends MulticastDelegate {

        public abstract DdeLinkSettings create();

        public final AsyncResult startCall(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke( new AsyncCall(this, context, state) {

                @Override
                public void invoke() {
                    DdeLinkProvider.this.pushResult(DdeLinkProvider.this.create());
                }
            });
        }

        public final DdeLinkSettings finishCall(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (DdeLinkSettings) peekResult();
        }
    }
}
