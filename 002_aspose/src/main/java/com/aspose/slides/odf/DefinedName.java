/*
 * Holds one defined-name element as plain fields and converts it to and from XML. Reading goes
 * from readElement to parseAttributes, which routes each attribute by its index in ATTRIBUTE_NAMES
 * into a field, and then takes the element's text as the value. writeElement reverses this: it
 * always emits name, and emits each other attribute only when it is non-null or differs from its
 * default or unset marker. reset supplies those defaults for the numeric and boolean fields. The
 * three nested delegate types let callers pass a DefinedName to, or get one from, code run through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * <p>
 * A defined name element: its attributes and its text value.
 * </p>
 */
public class DefinedName extends ElementBase2 {
    // <editor-fold desc="Constants">

    public static final long UNSET_LOCAL_SHEET_ID = 4294967295L;

    /**
     * Each DEFAULT_ flag is both the value reset assigns and the value for which writeElement
     * leaves that attribute out.
     */
    public static final boolean DEFAULT_HIDDEN = false;

    public static final boolean DEFAULT_FUNCTION = false;

    public static final boolean DEFAULT_VB_PROCEDURE = false;

    public static final boolean DEFAULT_XLM = false;

    /**
     * 4294967295 (2^32 - 1) marks functionGroupId as unset: reset stores it, and writeElement
     * omits the attribute while the field still holds it.
     */
    public static final long UNSET_FUNCTION_GROUP_ID = 4294967295L;

    public static final boolean DEFAULT_PUBLISH_TO_SERVER = false;

    public static final boolean DEFAULT_WORKBOOK_PARAMETER = false;
    /**
     * A name's position in this list is its case number in parseAttributes, so adding or
     * reordering a name means moving its case to match; for example "hidden" sits at index 7 and
     * is handled by case 7.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
         "name", "comment", "customMenu", "description", "help", "statusBar", "localSheetId", "hidden", "function", "vbProcedure", "xlm", "functionGroupId", "shortcutKey", "publishToServer", "workbookParameter");
    // </editor-fold>

    // <editor-fold desc="Private Fields">

    private String name;
    private String comment;
    private String customMenu;
    private String description;
    private String help;
    private String statusBar;
    /**
     * Parsed from the attribute text as an unsigned number and kept in a long;
     * UNSET_LOCAL_SHEET_ID here means no id is set.
     */
    private long localSheetId;
    private boolean hidden;
    private boolean function;
    private boolean vbProcedure;
    private boolean xlm;
    private long functionGroupId;
    private String shortcutKey;
    private boolean publishToServer;
    private boolean workbookParameter;
    /**
     * Text content of the element, not an attribute; it is read after the attributes and written
     * just before the end tag.
     */
    private String value;
    // </editor-fold>

    @Override
    protected void readElement(XmlReader reader) {
        reader.getLocalName();
        // Attributes are parsed before the empty check, so a self-closing element still gets its
        // fields filled.
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            // empty element, no child nodes expected

            return;
        }

        // Moves past the start tag before the element's text content is read into value.
        reader.read();
        this.value = reader.readText();
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.hasNextAttribute()) {
            // Namespace declarations map to no field and are passed over.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            // The attribute's index in ATTRIBUTE_NAMES picks the field to fill; a name not in the
            // list falls to the default branch.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 0:
                    this.name = reader.readText();
                    break;
                case 1:
                    this.comment = reader.readText();
                    break;
                case 2:
                    this.customMenu = reader.readText();
                    break;
                case 3:
                    this.description = reader.readText();
                    break;
                case 4:
                    this.help = reader.readText();
                    break;
                case 5:
                    this.statusBar = reader.readText();
                    break;
                case 6:
                    // The text is parsed as an unsigned 32-bit number and converted into the long
                    // field; functionGroupId in case 11 is read the same way.
                    this.localSheetId = TypeConverter.convert(ValueConverter.parseUInt32(reader.readText()), 11);
                    break;
                case 7:
                    // Flags are parsed with parseBoolean, and writeElement writes them back as "1"
                    // or "0".
                    this.hidden = ValueConverter.parseBoolean(reader.readText());
                    break;
                case 8:
                    this.function = ValueConverter.parseBoolean(reader.readText());
                    break;
                case 9:
                    this.vbProcedure = ValueConverter.parseBoolean(reader.readText());
                    break;
                case 10:
                    this.xlm = ValueConverter.parseBoolean(reader.readText());
                    break;
                case 11:
                    this.functionGroupId = TypeConverter.convert(ValueConverter.parseUInt32(reader.readText()), 11);
                    break;
                case 12:
                    this.shortcutKey = reader.readText();
                    break;
                case 13:
                    this.publishToServer = ValueConverter.parseBoolean(reader.readText());
                    break;
                case 14:
                    this.workbookParameter = ValueConverter.parseBoolean(reader.readText());
                    break;
                default:
                    // Attributes not in ATTRIBUTE_NAMES are ignored, and their fields keep
                    // whatever they held.
                    continue;
            }
        }
        // Returns the reader from the attributes to the element node, so the isEmptyElement and
        // read calls in readElement act on the element itself.
        reader.moveToElement();
    }

    // <editor-fold desc="DocumentElement">

    public DefinedName(XmlReader reader) {
        super(reader);
    }

    public DefinedName() {
    }

    @Override
    protected void reset() {
        // Only the numeric and boolean fields get defaults here; the string fields and value are
        // not assigned, so they stay null unless parsed or set.
        this.localSheetId = UNSET_LOCAL_SHEET_ID;
        this.hidden = DEFAULT_HIDDEN;
        this.function = DEFAULT_FUNCTION;
        this.vbProcedure = DEFAULT_VB_PROCEDURE;
        this.xlm = DEFAULT_XLM;
        this.functionGroupId = UNSET_FUNCTION_GROUP_ID;
        this.publishToServer = DEFAULT_PUBLISH_TO_SERVER;
        this.workbookParameter = DEFAULT_WORKBOOK_PARAMETER;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // name is written without a null check, unlike the optional string attributes below, which
        // are left out when null.
        writer.writeAttribute("name", this.name);

        if (this.comment != null) {
            writer.writeAttribute("comment", this.comment);
        }

        if (this.customMenu != null) {
            writer.writeAttribute("customMenu", this.customMenu);
        }

        if (this.description != null) {
            writer.writeAttribute("description", this.description);
        }

        if (this.help != null) {
            writer.writeAttribute("help", this.help);
        }

        if (this.statusBar != null) {
            writer.writeAttribute("statusBar", this.statusBar);
        }

        // Written only when the id differs from the unset marker; for example, after reset the
        // field holds 4294967295 and no attribute appears, while any other id is written through
        // formatUnsigned.
        if (TypeConverter.convert(Long.valueOf(this.localSheetId), 10) != TypeConverter.convert(Long.valueOf(UNSET_LOCAL_SHEET_ID), 10)) {
            writer.writeAttribute("localSheetId", ValueConverter.formatUnsigned(this.localSheetId));
        }

        // A flag is written only when it differs from its default; since every default is false,
        // hidden = true gives hidden="1", and false writes nothing.
        if (this.hidden != DEFAULT_HIDDEN) {
            writer.writeAttribute("hidden", this.hidden ? "1" : "0");
        }

        if (this.function != DEFAULT_FUNCTION) {
            writer.writeAttribute("function", this.function ? "1" : "0");
        }

        if (this.vbProcedure != DEFAULT_VB_PROCEDURE) {
            writer.writeAttribute("vbProcedure", this.vbProcedure ? "1" : "0");
        }

        if (this.xlm != DEFAULT_XLM) {
            writer.writeAttribute("xlm", this.xlm ? "1" : "0");
        }

        if (TypeConverter.convert(Long.valueOf(this.functionGroupId), 10) != TypeConverter.convert(Long.valueOf(UNSET_FUNCTION_GROUP_ID), 10)) {
            writer.writeAttribute("functionGroupId", ValueConverter.formatUnsigned(this.functionGroupId));
        }

        if (this.shortcutKey != null) {
            writer.writeAttribute("shortcutKey", this.shortcutKey);
        }

        if (this.publishToServer != DEFAULT_PUBLISH_TO_SERVER) {
            writer.writeAttribute("publishToServer", this.publishToServer ? "1" : "0");
        }

        if (this.workbookParameter != DEFAULT_WORKBOOK_PARAMETER) {
            writer.writeAttribute("workbookParameter", this.workbookParameter ? "1" : "0");
        }

        // The text follows all attributes, because XmlWriter needs attributes written before any
        // content.
        writer.writeText(this.value);

        writer.writeEndElement();
    }

    // </editor-fold>

    public String getName()
    {
        return this.name;
    }

    public void setName(String value)
    {
        this.name = value;
    }

    public String getComment()
    {
        return this.comment;
    }

    public void setComment(String value)
    {
        this.comment = value;
    }

    public String getCustomMenu()
    {
        return this.customMenu;
    }

    public void setCustomMenu(String value)
    {
        this.customMenu = value;
    }

    public String getDescription()
    {
        return this.description;
    }

    public void setDescription(String value)
    {
        this.description = value;
    }

    public String getHelp()
    {
        return this.help;
    }

    public void setHelp(String value)
    {
        this.help = value;
    }

    public String getStatusBar()
    {
        return this.statusBar;
    }

    public void setStatusBar(String value)
    {
        this.statusBar = value;
    }

    public long getLocalSheetId()
    {
        return this.localSheetId;
    }

    public void setLocalSheetId(long value)
    {
        this.localSheetId = value;
    }

    public boolean isHidden()
    {
        return this.hidden;
    }

    public void setHidden(boolean value)
    {
        this.hidden = value;
    }

    public boolean isFunction()
    {
        return this.function;
    }

    public void setFunction(boolean value)
    {
        this.function = value;
    }

    public boolean isVbProcedure()
    {
        return this.vbProcedure;
    }

    public void setVbProcedure(boolean value)
    {
        this.vbProcedure = value;
    }

    public boolean isXlm()
    {
        return this.xlm;
    }

    public void setXlm(boolean value)
    {
        this.xlm = value;
    }

    public long getFunctionGroupId()
    {
        return this.functionGroupId;
    }

    public void setFunctionGroupId(long value)
    {
        this.functionGroupId = value;
    }

    public String getShortcutKey()
    {
        return this.shortcutKey;
    }

    public void setShortcutKey(String value)
    {
        this.shortcutKey = value;
    }

    public boolean isPublishToServer()
    {
        return this.publishToServer;
    }

    public void setPublishToServer(boolean value)
    {
        this.publishToServer = value;
    }

    public boolean isWorkbookParameter()
    {
        return this.workbookParameter;
    }

    public void setWorkbookParameter(boolean value)
    {
        this.workbookParameter = value;
    }

    public String getValue()
    {
        return this.value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    /**
     * Delegate that receives a DefinedName; beginInvoke captures the argument in an AsyncCall run
     * by AsyncInvoker, and endInvoke is given the AsyncResult that beginInvoke returned.
     */
    public static abstract class DefinedNameConsumer extends MulticastDelegate {
        public abstract void invoke(DefinedName definedName);

        public final AsyncResult beginInvoke(final DefinedName definedName, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    DefinedNameConsumer.this.invoke(definedName);
                }
            });
        }

        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Same shape as DefinedNameConsumer; DefinedNames builds one that appends the passed element
     * to its list.
     */
    public static abstract class DefinedNameAdder extends MulticastDelegate {
        public abstract void invoke(DefinedName definedName);

        public final AsyncResult beginInvoke(final DefinedName definedName, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    DefinedNameAdder.this.invoke(definedName);
                }
            });
        }

        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Delegate that returns a DefinedName; on the asynchronous path the result is stored with
     * pushResult inside the AsyncCall.
     */
    public static abstract class DefinedNameProvider extends MulticastDelegate {
        public abstract DefinedName invoke();

        public final AsyncResult beginInvoke(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    DefinedNameProvider.this.pushResult(DefinedNameProvider.this.invoke());
                }
            });
        }

        public final DefinedName endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            // After AsyncInvoker.endInvoke completes the call, the value stored by pushResult is
            // read back with peekResult and cast to DefinedName.
            return (DefinedName)peekResult();
        }
    }
}
