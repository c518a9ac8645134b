/*
 * Reads and writes one data pilot field element made only of four attributes: enabled, data field,
 * member count and display member mode. parseAttributes fills the fields from the table:-prefixed
 * attributes, and readElement then skips every child element until this element's end tag.
 * writeElement always emits all four attributes, using the current field values.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.DisplayMemberMode;

public class DataPilotField extends ElementBase2 {
    /**
     * Fields the document does not set keep Java defaults: enabled false, dataField null and
     * memberCount 0.
     */
    private boolean enabled;
    private String dataField;
    /**
     * Held as a long and written back with NumberParser.format.
     */
    private long memberCount;
    /**
     * Integer code from DisplayMemberMode.parse, reset to 0 and written through
     * DisplayMemberMode.format.
     */
    private int displayMemberMode;


    // Attributes parser
    private static final StringSwitchMap ATTRIBUTES = new StringSwitchMap(
            "table:enabled",
            "table:data-field",
            "table:member-count",
            "table:display-member-mode");

    // State accessors
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean value) { enabled = value; }
    public String getDataField() { return dataField; }
    public void setDataField(String value) { dataField = value; }
    public long getMemberCount() { return memberCount; }
    public void setMemberCount(long value) { memberCount = value; }
    public int getDisplayMemberMode() { return displayMemberMode; }
    public void setDisplayMemberMode(int value) { displayMemberMode = value; }

    @Override
    protected void readElement(XmlReader reader) {
        String name = reader.getName();
        parseAttributes(reader);
        // A self-closing element has nothing left to read after its attributes.
        if (reader.isEmptyElement()) return;

        boolean unsup = false;
        // With unsup set, skip() runs first and read() only when skip() returns true; a false
        // skip() runs the body again without reading.
        while (unsup && !reader.skip() || reader.read()) {
            // stop at the closing tag of this element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), name))
                break;
            unsup = false;
            // The switch has only a default case, so every child element is marked unsupported and
            // skipped, even one named like an attribute entry.
            if (reader.getNodeType() == XmlNodeType.Element)
                switch (ATTRIBUTES.getIndex(reader.getName())) {
                    default:
                        unsup = true;
                }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over; other attributes not among the four are
            // ignored.
            if (!"xmlns".equals(reader.getPrefix())) {
                switch (ATTRIBUTES.getIndex(getAttributeName(reader))){
                    case 0:
                        enabled = NumberParser.parseBoolean(reader.getValue());
                        break;
                    case 1:
                        dataField = reader.getValue();
                        break;
                    // The text is parsed as a number and converted by TypeConverter.changeType
                    // before being stored in the long field.
                    case 2:
                        // 11 is the target type code of the conversion
                        memberCount = TypeConverter.changeType(NumberParser.parseNumber(reader.getValue()), 11);
                        break;
                    case 3:
                        displayMemberMode = DisplayMemberMode.parse(reader.getValue());
                        break;
                }
            }
        }
        // Puts the reader back on the element node so readElement's isEmptyElement test sees the
        // element, not the last attribute.
        reader.moveToElement();
    }

    public DataPilotField(XmlReader reader) { super(reader); }
    public DataPilotField() {}

    @Override
    protected void reset() {
        // Only displayMemberMode is given a value here; the other fields are left as they are.
        displayMemberMode = 0;
    }

    @Override
    protected void initCallbacks() {}

    @Override
    protected void finish() {}

    @Override
    public void writeElement(String slide, XmlWriter writer, String tagName) {
        writer.writeStartElement(slide, tagName, null);

        // Unlike ContentValidation, no value is left out for matching a default; false is written
        // as "false".
        writer.writeAttributeString("table:enabled", enabled ? "true" : "false");
        // Written even when dataField is null.
        writer.writeAttributeString("table:data-field", dataField);
        writer.writeAttributeString("table:member-count", NumberParser.format(memberCount));
        writer.writeAttributeString("table:display-member-mode", DisplayMemberMode.format(displayMemberMode));

        writer.writeEndElement();
    }

    public static abstract class Callback extends MulticastDelegate {
        public abstract void invoke(DataPilotField target);
        public final AsyncResult beginInvoke(final DataPilotField target, StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                @Override
                public void invoke() {
                    Callback.this.invoke(target);
                }
            });
        }

        public final void endInvoke(AsyncResult r) { AsyncInvoker.endInvoke(this, r); }
    }

    public static abstract class Setter extends MulticastDelegate {
        public abstract void invoke(DataPilotField target);
        public final AsyncResult beginInvoke(final DataPilotField target, StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                @Override
                public void invoke() {
                    Setter.this.invoke(target);
                }
            });
        }

        public final void endInvoke(AsyncResult r) { AsyncInvoker.endInvoke(this, r); }
    }

    /**
     * Delegate producing a DataPilotField; beginInvoke stores invoke's result with pushResult and
     * endInvoke returns it cast from peekResult.
     */
    public static abstract class Factory extends MulticastDelegate {
        public abstract DataPilotField invoke();
        public final AsyncResult beginInvoke(StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                @Override
                public void invoke() {
                    Factory.this.pushResult(Factory.this.invoke());
                }
            });
        }

        public final DataPilotField endInvoke(AsyncResult r) {
            AsyncInvoker.endInvoke(this, r);
            return (DataPilotField) peekResult();
        }
    }
}
