package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.util.NumberConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.odf.ExtensionList5.ExtensionFactory;
import com.aspose.slides.odf.ExtensionList5.ExtensionProcessor;

/**
 * Cell Style Formatting Information.
 * <p>
 * This element specifies style information for a cell: its name, the xf record
 * it refers to, the built-in style it overrides, its outline level, and its
 * hidden and custom built-in flags.
 * </p>
 */
public class CellStyle extends ElementBase2 {
    /**
     * Name of Style.
     */
    private String name;

    /**
     * Cell Format Identifier.
     */
    private long xfId;

    /**
     * Builtin Identifier.
     */
    private long builtinId;

    /**
     * Outline Level.
     */
    private long iLevel;

    /**
     * Builtin Hidden flag: 1, 0, or DEFAULT_HIDDEN when not set.
     */
    private byte hidden;

    /**
     * Custom Builtin flag: 1, 0, or DEFAULT_CUSTOM_BUILTIN when not set.
     */
    private byte customBuiltin;

    /**
     * Future Feature Data Storage Area. 
     */
    private ExtensionList5 extList;

    /**
     * Factory to create the object.
     */
    private ExtensionFactory extListFactory;

    /**
     * Additional callback fired upon parse completion.
     */
    private ExtensionProcessor extListAdder;
    
    /**
     * 0xFFFFFFFFL (4294967295, the largest unsigned 32-bit value) marks builtinId as unset. A
     * parsed value equal to it counts as unset and is not written back.
     */
    public static final long DEFAULT_BUILTIN_ID = 0xFFFFFFFFL;

    /**
     * The same not-set marker as builtinId; an iLevel of 4294967295 is left out of the output.
     */
    public static final long DEFAULT_ILEVEL = 0xFFFFFFFFL;

    /**
     * (byte)0xFF is -1, outside the 1/0 values a parsed flag can take, so it cannot be confused
     * with a real setting.
     */
    public static final byte DEFAULT_HIDDEN = (byte)0xFF;

    public static final byte DEFAULT_CUSTOM_BUILTIN = (byte)0xFF;
    
    /**
     * Reads the content node.
     * 
     * @param reader
     * 
     */

    @Override
    protected void readElement(XmlReader reader) {
        final String parentElWrapper = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean unknownElSkipped = false;
        while ((unknownElSkipped && !reader.isEof()) || reader.read()) {
            // Node type 15 is the end of an element; stop at the end of this one.
            if (((reader.getNodeType() == XmlNodeType.EndElement) && StringHelper.areEqual(reader.getName(), parentElWrapper))) {
                return;
            }
            unknownElSkipped = false;

            // Node type 1 is the start of an element.
            if ((reader.getNodeType() == XmlNodeType.Element)) {
                // Index 0 is the extLst child; indexes 1 to 6 are attributes and never match an
                // element name here.
                switch (attributeNames.indexOf(reader.getName())) {
                    case 0: {
                        // A second extLst child replaces the first during reading, while
                        // createExtList throws in the same situation.
                        extList = new ExtensionList5(reader);
                        break;
                    }
                    default: {
                        // Skip unknown element.
                        reader.skip();
                        unknownElSkipped = true;
                        break;
                    }

                }
            }
        }
    }

    /**
     * Reads element attributes.
     * 
     * @param reader
     */

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Skip namespace declaration attributes
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 1: {
                    this.name = reader.getValue();
                    break;
                }
                case 2: {
                    // xfId has no not-set marker: it stays 0 until parsed or set, and writeTo
                    // always writes it.
                    this.xfId = NumberConverter.castToLong(XmlValueConverter.toUInt32(reader.getValue()), 11);
                    break;
                }
                case 3: {
                    this.builtinId = NumberConverter.castToLong(XmlValueConverter.toUInt32(reader.getValue()), 11);
                    break;
                }
                case 4: {
                    this.iLevel = NumberConverter.castToLong(XmlValueConverter.toUInt32(reader.getValue()), 11);
                    break;
                }
                case 5: {
                    // Any parsed value replaces DEFAULT_HIDDEN, so an attribute that was read is
                    // always written back, as 1 or 0.
                    this.hidden = (XmlValueConverter.toBoolean(reader.getValue())) ? ((byte) (1))
                            : ((byte) (0));
                    break;
                }
                case 6: {
                    // The same rule as hidden: once read, customBuiltin leaves its default and is
                    // always written.
                    this.customBuiltin = (XmlValueConverter.toBoolean(reader.getValue())) ? ((byte) (1))
                            : ((byte) (0));
                    break;
                }
            }
        }

        reader.moveToElement();
    }

    /**
     * Initializes a new instance of the CellStyle class.
     * 
     * @param reader
     */
    public CellStyle(XmlReader reader) {
        super(reader);
    }

    /**
     * Initializes a new instance of the CellStyle class.
     */
    public CellStyle() {
    }

    /**
     * Names of the child element and attributes of this element.
     */
    private static final NameIndex attributeNames = new NameIndex("extLst", "name",
            "xfId", "builtinId", "iLevel", "hidden", "customBuiltin");
    /**
     * Initializes members.
     */

    @Override
    protected void reset() {
        // Attributes start at their not-set markers so writeTo can leave them out. name starts
        // null and xfId starts 0, and those two fields have no marker.
        builtinId = DEFAULT_BUILTIN_ID;
        iLevel = DEFAULT_ILEVEL;
        hidden = DEFAULT_HIDDEN;
        customBuiltin = DEFAULT_CUSTOM_BUILTIN;
    }

    /**
     * Initializes create and add handlers.
     */

    @Override
    protected void initCallbacks() {
        extListFactory = new ExtensionFactory() {

            @Override
            public ExtensionList5 create() {
                return createExtList();
            }
        };
        extListAdder = new ExtensionProcessor() {

            @Override
            public void process(ExtensionList5 item) {
                setExtList(item);
            }
        };
    }

    /**
     * Nothing to reset.
     */

    @Override
    protected void finish() {
    }

    /**
     * Save in xml representation
     * 
     * @param prefix
     * @param writer
     * @param name
     */

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        // attributes
        if (this.name != null) {
            writer.writeAttribute("name", this.name);
        }
        writer.writeAttribute("xfId", XmlValueConverter.toString(this.xfId));
        // builtinId is written only when it differs from DEFAULT_BUILTIN_ID; both sides go through
        // the same conversion.
        if (NumberConverter.castToLong(Long.valueOf(builtinId), 10)
                != NumberConverter.castToLong(Long.valueOf(DEFAULT_BUILTIN_ID), 10)) {
            writer.writeAttribute("builtinId", XmlValueConverter.toString(this.builtinId));
        }
        // iLevel follows the same rule: it is left out while it equals DEFAULT_ILEVEL.
        if (NumberConverter.castToLong(Long.valueOf(iLevel), 10)
                != NumberConverter.castToLong(Long.valueOf(DEFAULT_ILEVEL), 10)) {
            writer.writeAttribute("iLevel",
                    XmlValueConverter.toString(this.iLevel));
        }

        if (hidden != DEFAULT_HIDDEN) {
            // Every value other than 1 is written as "0". For example, setHidden((byte) 5)
            // produces hidden="0".
            writer.writeAttribute("hidden", ((hidden == 1) ? ("1") : ("0")));
        }
        if (customBuiltin != DEFAULT_CUSTOM_BUILTIN) {
            // As with hidden, any value other than 1 or the default is written as "0".
            writer.writeAttribute("customBuiltin", ((customBuiltin == 1) ? ("1") : ("0")));
        }

        // write sub-elements
        if (extList != null) {
            // The extension list is always written with the ssml prefix, regardless of the prefix
            // passed in.
            extList.writeElement("ssml", writer, "extLst");
        }

        // Close element
        writer.writeEndElement();
    }

    /**
     * Gets the factory that creates the extList.
     * 
     * @return The extList factory.
     */
    public ExtensionFactory getExtListFactory() {
        return this.extListFactory;
    }

    /**
     * Gets the handler that sets the extList.
     * 
     * @return The extList handler.
     */
    public ExtensionProcessor getExtListAdder() {
        return this.extListAdder;
    }

    /**
     * Creates the extList.
     * 
     * @return created extList.
     */
    private ExtensionList5 createExtList() {
        // Only one extLst is allowed through the factory, so a second create call throws rather
        // than dropping the first list.
        if (extList != null) {
            throw new SystemException(
                    "Only one <extLst> element can be added.");
        }
        extList = new ExtensionList5();

        return extList;
    }

    /**
     * Sets the extList.
     * 
     * @param extList
     *            The extList.
     */
    private void setExtList(ExtensionList5 extList) {
        // Unlike createExtList, this overwrites an existing extList without a check.
        this.extList = extList;
    }

    /**
     * Gets value of name attribute.
     * 
     * @return String value or null if attribute is not set.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets new value of name attribute.
     * 
     * @param value
     *            String value.
     */
    public void setName(String value) {
        name = value;
    }

    /**
     * Gets value of xfId attribute.
     * 
     * @return xfId value.
     */
    public long getXfId() {
        return xfId;
    }

    /**
     * Sets new value of xfId attribute.
     * 
     * @param value
     *            xfId value.
     */
    public void setXfId(long value) {
        xfId = value;
    }

    /**
     * Gets value of builtinId attribute.
     * 
     * @return builtinId value or DEFAULT_BUILTIN_ID if not set.
     */
    public long getBuiltinId() {
        return builtinId;
    }

    /**
     * Sets new value of builtinId attribute.
     * 
     * @param value
     *            builtinId value.
     */
    public void setBuiltinId(long value) {
        builtinId = value;
    }

    /**
     * Gets value of iLevel attribute.
     * 
     * @return iLevel value or DEFAULT_ILEVEL if not set.
     */
    public long getILevel() {
        return iLevel;
    }

    /**
     * Sets new value of iLevel attribute.
     * 
     * @param value
     *            iLevel value.
     */
    public void setILevel(long value) {
        iLevel = value;
    }

    /**
     * Gets value of hidden attribute.
     * 
     * @return hidden value or DEFAULT_HIDDEN if not set.
     */
    public byte getHidden() {
        return hidden;
    }

    /**
     * Sets new value of hidden attribute.
     * 
     * @param value
     *            hidden value.
     */
    public void setHidden(byte value) {
        hidden = value;
    }

    /**
     * Gets value of customBuiltin attribute.
     * 
     * @return customBuiltin value or DEFAULT_CUSTOM_BUILTIN if not set.
     */
    public byte getCustomBuiltin() {
        return customBuiltin;
    }

    /**
     * Sets new value of customBuiltin attribute.
     * 
     * @param value
     *            customBuiltin value.
     */
    public void setCustomBuiltin(byte value) {
        customBuiltin = value;
    }

    /**
     * Gets extList.
     * 
     */
    public ExtensionList5 getExtList() {
        return extList;
    }

   
    /**
     * Runs invoke(target) as a BitState work item. Each beginInvoke is paired with endInvoke on
     * the same delegate.
     */
    public abstract static class CellStyleVoidCall extends MulticastDelegate {
        public abstract void invoke(CellStyle target);

        public final AsyncResult beginInvoke(final CellStyle target, StreamContext callback,
                Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    CellStyleVoidCall.this.invoke(target);
                }
            });
        }

        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class CellStyleCall extends MulticastDelegate {
        public abstract void invoke(CellStyle target);

        public final AsyncResult beginInvoke(final CellStyle target, StreamContext callback,
                Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    CellStyleCall.this.invoke(target);
                }
            });
        }

        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class CellStyleResultCall extends MulticastDelegate {
        public abstract CellStyle invoke();

        /**
         * execute stores the invoke result with pushResult, and endInvoke returns it after
         * BitState.endInvoke.
         */
        public final AsyncResult beginInvoke(StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    CellStyleResultCall.this.pushResult(CellStyleResultCall.this.invoke());
                }
            });
        }

        public final CellStyle endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (CellStyle) peekResult();
        }
    }
}
