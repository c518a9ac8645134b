package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.lang.StringSwitch;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 Server properties.
*/
public class ServerProperties extends ElementBase2 {
    /**
     * Each boolean is written only when it differs from its DEFAULT_* constant. local defaults to
     * false, so only true is written.
     */
    private boolean local;

    /**
     Gets the local.
    
     @return The local.
    */
    public boolean isLocal() {
        return local;
    }

    /**
     Sets the local.
    
     @param value The local.
    */
    public void setLocal(boolean value) {
        local = value;
    }

    /**
     * Null means absent. The attribute is written only when a value is present.
     */
    private String localConnection;

    /**
     Gets the local connection.
    
     @return The local connection as string.
    */
    public String getLocalConnection() {
        return localConnection;
    }

    /**
     Sets the local connection.
    
     @param value The local connection as string.
    */
    public void setLocalConnection(String value) {
        localConnection = value;
    }

    /**
     * Defaults to true, so only false is ever written, as "0". serverFill, serverNumberFormat,
     * serverFont and serverFontColor follow the same rule.
     */
    private boolean localRefresh;

    /**
     Gets the status of use local refresh.
    
     @return The status of use local refresh.
    */
    public boolean isLocalRefresh() {
        return localRefresh;
    }

    /**
     Sets the status of use local refresh.
    
     @param value The status of use local refresh.
    */
    public void setLocalRefresh(boolean value) {
        localRefresh = value;
    }

    private boolean sendLocale;

    /**
     Gets the status of use send locale.
    
     @return The status of use send locale.
    */
    public boolean isSendLocale() {
        return sendLocale;
    }

    /**
     Sets the status of use send locale.
    
     @param value The status of use send locale.
    */
    public void setSendLocale(boolean value) {
        sendLocale = value;
    }

    /**
     * 0xFFFFFFFF (4294967295) marks the count as absent. A stored value equal to it is not
     * written.
     */
    private long rowDrillCount;

    /**
     Gets the row drill count.
    
     @return The row drill count.
    */
    public long getRowDrillCount() {
        return rowDrillCount;
    }

    /**
     Sets the row drill count.
    
     @param value The row drill count.
    */
    public void setRowDrillCount(long value) {
        rowDrillCount = value;
    }

    private boolean serverFill;

    /**
     Gets the status of use server fill.
    
     @return The status of use server fill.
    */
    public boolean isServerFill() {
        return serverFill;
    }

    /**
     Sets the status of use server fill.
    
     @param value The status of use server fill.
    */
    public void setServerFill(boolean value) {
        serverFill = value;
    }

    private boolean serverNumberFormat;

    /**
     Gets the status of use server number format.
    
     @return The status of use server number format.
    */
    public boolean isServerNumberFormat() {
        return serverNumberFormat;
    }

    /**
     Sets the status of use server number format.
    
     @param value The status of use server number format.
    */
    public void setServerNumberFormat(boolean value) {
        serverNumberFormat = value;
    }

    private boolean serverFont;

    /**
     Gets the status of use server font.
    
     @return The status of use server font.
    */
    public boolean isServerFont() {
        return serverFont;
    }

    /**
     Sets the status of use server font.
    
     @param value The status of use server font.
    */
    public void setServerFont(boolean value) {
        serverFont = value;
    }

    private boolean serverFontColor;

    /**
     Gets the status of use server font color.
    
     @return The status of use server font color.
    */
    public boolean isServerFontColor() {
        return serverFontColor;
    }

    /**
     Sets the status of use server font color.
    
     @param value The status of use server font color.
    */
    public void setServerFontColor(boolean value) {
        serverFontColor = value;
    }

    public ServerProperties(XmlReader reader) {
        super(reader);
    }

    public ServerProperties() {
    }

    @Override
    protected void reset() {
        // localConnection is not assigned here.
        local = DEFAULT_LOCAL;
        localRefresh = DEFAULT_LOCAL_REFRESH;
        sendLocale = DEFAULT_SEND_LOCALE;
        rowDrillCount = UNSET_ROW_DRILL_COUNT;
        serverFill = DEFAULT_SERVER_FILL;
        serverNumberFormat = DEFAULT_SERVER_NUMBER_FORMAT;
        serverFont = DEFAULT_SERVER_FONT;
        serverFontColor = DEFAULT_SERVER_FONT_COLOR;
    }

    public static final boolean DEFAULT_LOCAL = false;

    /**
     * A default here is both the value an absent attribute leaves in place and the value
     * writeElement omits.
     */
    public static final boolean DEFAULT_LOCAL_REFRESH = true;

    public static final boolean DEFAULT_SEND_LOCALE = false;

    public static final long UNSET_ROW_DRILL_COUNT = 0xFFFFFFFFL;

    public static final boolean DEFAULT_SERVER_FILL = true;

    public static final boolean DEFAULT_SERVER_NUMBER_FORMAT = true;

    public static final boolean DEFAULT_SERVER_FONT = true;

    public static final boolean DEFAULT_SERVER_FONT_COLOR = true;

    // <summary>
    // Handles start element.
    // </summary>
    @Override
    protected void initCallbacks() {
    }

    // <summary>
    // Handles end element.
    // </summary>
    @Override
    protected void finish() {
    }

    @Override
    protected void readElement(XmlReader reader) {

        String tagName = reader.localName();

        // Attributes are read while the reader is on the start element. parseAttributes returns
        // the reader to the element before isEmptyElement is checked.
        parseAttributes(reader);

        // A self-closing element has no end tag to wait for.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipState = false;
        while (skipState && !reader.isEof() || reader.read()) {
            skipState = false;

            // end of this element
            if (reader.nodeType() == 15 && StringHelper.areEqual(reader.localName(), tagName)) {
                break;
            }

            // Only element starts reach the switch. Text, whitespace and comment nodes are passed
            // over.
            if (reader.nodeType() != 1) {
                continue;
            }

            // CHILD_KEYS holds attribute names only and no case is handled, so every child element
            // goes to default and is skipped.
            switch (CHILD_KEYS.indexOf(reader.localName())) {

                default:
                    reader.skip();
                    skipState = true;
            }
        }
    }

    // <summary>
    // Parse attributes values.
    // </summary>
    //
    // <param name="reader">XML reader instance.</param>
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data attributes.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Case numbers follow the order of CHILD_KEYS. Unknown attribute names match no case
            // and are ignored.
            switch (CHILD_KEYS.indexOf(getAttributeName(reader))) {

                case 0:
                    local = NumberParser.toBoolean(reader.getValue());
                    break;

                case 1:
                    localConnection = reader.getValue();
                    break;

                case 2:
                    localRefresh = NumberParser.toBoolean(reader.getValue());
                    break;

                case 3:
                    sendLocale = NumberParser.toBoolean(reader.getValue());
                    break;

                case 4:
                    rowDrillCount = TypeConverter.toLong(NumberParser.parseNumber(reader.getValue()), 11);
                    break;

                case 5:
                    serverFill = NumberParser.toBoolean(reader.getValue());
                    break;

                case 6:
                    serverNumberFormat = NumberParser.toBoolean(reader.getValue());
                    break;

                case 7:
                    serverFont = NumberParser.toBoolean(reader.getValue());
                    break;

                case 8:
                    serverFontColor = NumberParser.toBoolean(reader.getValue());
                    break;

            }
        }

        // Moves the reader from the last attribute back to the element node, which readElement's
        // checks expect.
        reader.moveToElement();
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {

        writer.writeStartElement(prefix, name, null);

        // write attributes

        if ((local != DEFAULT_LOCAL)) {
            writer.writeAttribute("local", local ? "1" : "0");
        }

        if ((localConnection != null)) {
            writer.writeAttribute("localConnection", localConnection);
        }

        if ((localRefresh != DEFAULT_LOCAL_REFRESH)) {
            writer.writeAttribute("localRefresh", localRefresh ? "1" : "0");
        }

        if ((sendLocale != DEFAULT_SEND_LOCALE)) {
            writer.writeAttribute("sendLocale", sendLocale ? "1" : "0");
        }

        // Only a count other than the UNSET_ROW_DRILL_COUNT sentinel is written, in the text form
        // from MarkupConvert.toText.
        if (TypeConverter.toLong(Long.valueOf(rowDrillCount), 10) != TypeConverter.toLong(
                Long.valueOf(UNSET_ROW_DRILL_COUNT), 10)) {
            writer.writeAttribute("rowDrillCount", NumberParser.toText(rowDrillCount));
        }

        if ((serverFill != DEFAULT_SERVER_FILL)) {
            writer.writeAttribute("serverFill", serverFill ? "1" : "0");
        }

        if ((serverNumberFormat != DEFAULT_SERVER_NUMBER_FORMAT)) {
            writer.writeAttribute("serverNumberFormat", serverNumberFormat ? "1" : "0");
        }

        if ((serverFont != DEFAULT_SERVER_FONT)) {
            writer.writeAttribute("serverFont", serverFont ? "1" : "0");
        }

        if ((serverFontColor != DEFAULT_SERVER_FONT_COLOR)) {
            writer.writeAttribute("serverFontColor", serverFontColor ? "1" : "0");
        }

        writer.writeEndElement();
    }

    public static abstract class ServerPropertiesVisitor extends MulticastDelegate {
        public abstract void visit(ServerProperties arg);

        /**
         * The visit runs through DelegateRunner. execute must receive the task returned here to
         * complete it.
         */
        public final AsyncResult createTask(final ServerProperties arg, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
				    ServerPropertiesVisitor.this.visit(arg);
				}
            });
        }

        public final void execute(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class ServerPropertiesConsumer extends MulticastDelegate {
        public abstract void consume(final ServerProperties arg);

        public final AsyncResult createTask(final ServerProperties arg, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
				    ServerPropertiesConsumer.this.consume(arg);
				}
            });
        }

        public final void execute(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class ServerPropertiesSupplier extends MulticastDelegate {
        public abstract ServerProperties getProperties();

        public final AsyncResult createTask(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
				    ServerPropertiesSupplier.this.pushResult(ServerPropertiesSupplier.this.getProperties());
				}
            });
        }

        /**
         * The result is read from this supplier's own stored value, so the task must come from
         * createTask on this same instance.
         */
        public final ServerProperties executeForResult(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (ServerProperties)peekResult();
        }
    }

    /**
     * These names are also the attribute names writeElement emits. Keeping the two in step lets
     * written output read back.
     */
    private static final StringSwitch CHILD_KEYS = new StringSwitch("local",
            "localConnection", "localRefresh", "sendLocale", "rowDrillCount",
            "serverFill", "serverNumberFormat", "serverFont",
            "serverFontColor");
}
