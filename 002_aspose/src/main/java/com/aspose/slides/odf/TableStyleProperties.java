/*
 * Models a table's style properties. Seven boolean flags are read from and written as attributes,
 * and child elements supply at most one fill, one effect and one table style choice, plus an
 * optional extension list. readElement dispatches on a single name map: its first eleven entries
 * are child elements and its last seven are attribute names. Each choice is stored as a
 * StyleAttribute that pairs the element name with its parsed object, and writeElement uses that
 * stored name to pick the cast and the element to emit. The create methods reached through the
 * factory objects allow one instance per choice, while the public setters replace values without
 * checks.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class TableStyleProperties extends ElementBase2 {
    /**
     * The flags are set to false in reset(); writeElement emits a flag only when it is true.
     */
    private boolean rtl;
    private boolean firstRow;
    private boolean firstCol;
    private boolean lastRow;
    private boolean lastCol;
    private boolean bandRow;
    private boolean bandCol;
    /**
     * Holds a StyleAttribute named noFill, solidFill, gradFill, blipFill, pattFill or grpFill; the
     * name decides how writeElement casts the value.
     */
    private StyleAttribute fillChoice;
    private StyleAttribute effectChoice;
    /**
     * Holds either a parsed tableStyle element or a Guid read from tableStyleId, told apart by the
     * stored name.
     */
    private StyleAttribute tableStyleChoice;
    private ExtensionList extensionList;
    private StyleAttribute.StyleAttributeSource fillChoiceFactory;
    private StyleAttribute.StyleAttributeSource effectChoiceFactory;
    private StyleAttribute.StyleAttributeSource tableStyleChoiceFactory;
    private ExtensionBase.ExtensionFactory extensionFactory;
    private ExtensionBase.ExtensionSetter extensionCallback;

    public static final boolean reservedFlag1 = false;
    public static final boolean reservedFlag2 = false;
    public static final boolean reservedFlag3 = false;
    public static final boolean reservedFlag4 = false;
    public static final boolean reservedFlag5 = false;
    public static final boolean reservedFlag6 = false;
    public static final boolean reservedFlag7 = false;

    /**
     * Indices 0–5 are fill elements, 6–7 effect elements, 8–9 the two table style forms, 10 the
     * extension list and 11–17 the boolean attributes. Every switch in this class relies on these
     * positions, so inserting a name shifts them all.
     */
    private static final StringSwitchMap childNames = new StringSwitchMap("noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "effectLst", "effectDag", "tableStyle", "tableStyleId", "extLst", "rtl", "firstRow", "firstCol", "lastRow", "lastCol", "bandRow", "bandCol");

    @Override
    protected void readElement(XmlReader reader) {
        // The name is taken before readAttributes moves the reader onto attributes, so it is the
        // element's own name, used to detect its end tag.
        String prevName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipped = false;
        // An unknown child sets skipped, so the next loop test calls reader.skip() on it; this
        // includes an attribute name such as rtl appearing as an element, since index 11 has no
        // case here.
        while ((skipped && !reader.skip()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    // A later fill child overwrites an earlier one, because parsing does not apply
                    // the single-instance check of createFillChoice.
                    case 0: fillChoice = StyleAttribute.ofElement("noFill", new EmptyEffect(reader)); break;
                    case 1: fillChoice = StyleAttribute.ofElement("solidFill", new ColorChoice4(reader)); break;
                    case 2: fillChoice = StyleAttribute.ofElement("gradFill", new GradientFill(reader)); break;
                    case 3: fillChoice = StyleAttribute.ofElement("blipFill", new BlipFill(reader)); break;
                    case 4: fillChoice = StyleAttribute.ofElement("pattFill", new PatternFill(reader)); break;
                    case 5: fillChoice = StyleAttribute.ofElement("grpFill", new Picture(reader)); break;
                    case 6: effectChoice = StyleAttribute.ofElement("effectLst", new EffectListProperties(reader)); break;
                    case 7: effectChoice = StyleAttribute.ofElement("effectDag", new EffectContainer(reader)); break;
                    case 8: tableStyleChoice = StyleAttribute.ofElement("tableStyle", new TableStyle(reader)); break;
                    // tableStyleId carries its value as text content, so read() moves onto the
                    // text node and that value is parsed as a Guid.
                    case 9: reader.read(); tableStyleChoice = StyleAttribute.ofStyleValue("tableStyleId", new Guid(reader.getValue())); break;
                    case 10: extensionList = new ExtensionList(reader); break;
                    default:
                        skipped = true;
                        break;
                }
            } /* END ELEMENT */
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), prevName)) {
                // The closing tag of this element ends the loop.
                break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // Attributes are matched against the same map; indices 0–10 have no case, so an attribute
        // named like a child element is ignored.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over rather than looked up.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (childNames.indexOf(getAttributeName(reader))) {
                // Each flag is converted with XmlValueConverter.toBoolean; a flag whose attribute
                // is absent keeps its current value.
                case 11: rtl = XmlValueConverter.toBoolean(reader.getValue()); break;
                case 12: firstRow = XmlValueConverter.toBoolean(reader.getValue()); break;
                case 13: firstCol = XmlValueConverter.toBoolean(reader.getValue()); break;
                case 14: lastRow = XmlValueConverter.toBoolean(reader.getValue()); break;
                case 15: lastCol = XmlValueConverter.toBoolean(reader.getValue()); break;
                case 16: bandRow = XmlValueConverter.toBoolean(reader.getValue()); break;
                case 17: bandCol = XmlValueConverter.toBoolean(reader.getValue()); break;
            }
        }
        // Moves the reader from the last attribute back to the element node, so the isEmptyElement
        // test and child reading in readElement start from the element.
        reader.moveToElement();
    }

    public TableStyleProperties(XmlReader reader) {
        super(reader);
    }

    public TableStyleProperties() {
    }

    @Override
    protected void reset() {
        // Only the flags are reset; the choice fields and the extension list keep their values.
        rtl = false;
        firstRow = false;
        firstCol = false;
        lastRow = false;
        lastCol = false;
        bandRow = false;
        bandCol = false;
    }

    @Override
    protected void initCallbacks() {
        // Each source forwards the requested element name to its create method, which checks it
        // against that slot's index range.
        fillChoiceFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return createFillChoice(name);
            }
        };
        effectChoiceFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return createEffectChoice(name);
            }
        };
        tableStyleChoiceFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return createTableStyleChoice(name);
            }
        };
        extensionFactory = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() {
                return createExtensionList();
            }
        };
        extensionCallback = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase obj) {
                setExtensionList(obj);
            }
        };

    }

    @Override
    protected void finish() {

    }

    @Override
    public void writeElement(String nsname, XmlWriter xwriter, String localName) {
        xwriter.writeStartElement(nsname, localName, null);

        // Attributes must be written before any child element. Because each test requires true,
        // the conditional always yields "1": rtl=true writes rtl="1", and false writes nothing.
        if (rtl)
            xwriter.writeAttribute("rtl", rtl ? "1" : "0");

        if (firstRow)
            xwriter.writeAttribute("firstRow", firstRow ? "1" : "0");

        if (firstCol)
            xwriter.writeAttribute("firstCol", firstCol ? "1" : "0");

        if (lastRow)
            xwriter.writeAttribute("lastRow", lastRow ? "1" : "0");

        if (lastCol)
            xwriter.writeAttribute("lastCol", lastCol ? "1" : "0");

        if (bandRow)
            xwriter.writeAttribute("bandRow", bandRow ? "1" : "0");

        if (bandCol)
            xwriter.writeAttribute("bandCol", bandCol ? "1" : "0");

        // The stored name selects the cast: a StyleAttribute named gradFill gives index 2 and is
        // written as a GradientFill, while a name outside 0–5 writes nothing.
        if (fillChoice != null) {
            switch (childNames.indexOf(fillChoice.getName())) {
                case 0: ((EmptyEffect)fillChoice.readValue()).writeElement("a", xwriter, fillChoice.getName()); break;
                case 1: ((ColorChoice4)fillChoice.readValue()).writeElement("a", xwriter, fillChoice.getName()); break;
                case 2: ((GradientFill)fillChoice.readValue()).writeElement("a", xwriter, fillChoice.getName()); break;
                case 3: ((BlipFill)fillChoice.readValue()).writeElement("a", xwriter, fillChoice.getName()); break;
                case 4: ((PatternFill)fillChoice.readValue()).writeElement("a", xwriter, fillChoice.getName()); break;
                case 5: ((Picture)fillChoice.readValue()).writeElement("a", xwriter, fillChoice.getName()); break;
            }
        }

        // Only effectLst and effectDag are emitted from this slot; any other stored name produces
        // no output.
        if (effectChoice != null) {
            switch (childNames.indexOf(effectChoice.getName())) {
                case 6: ((EffectListProperties)effectChoice.readValue()).writeElement("a", xwriter, effectChoice.getName()); break;
                case 7: ((EffectContainer)effectChoice.readValue()).writeElement("a", xwriter, effectChoice.getName()); break;
            }
        }

        // tableStyle is written as a nested element, whereas tableStyleId is written as a text
        // element built from the stored Guid.
        if (tableStyleChoice != null) {
            switch (childNames.indexOf(tableStyleChoice.getName())) {
                case 8: ((TableStyle)tableStyleChoice.readValue()).writeElement("a", xwriter, tableStyleChoice.getName()); break;
                // The style id is written wrapped in braces
                case 9: writeTextElement("a", xwriter, "tableStyleId", StringHelper.concat("{", StringHelper.toUpper(XmlValueConverter.formatGuid(((Guid)tableStyleChoice.readValue()).copy())), "}"), false); break;
            }
        }

        // The extension list comes last, after all choice elements.
        if (extensionList != null)
            extensionList.writeElement("a", xwriter, "extLst");
        xwriter.writeEndElement();
    }

    public ExtensionBase.ExtensionFactory getExtensionFactory() {
        return extensionFactory;
    }

    public ExtensionBase.ExtensionSetter getExtensionCallback() {
        return extensionCallback;
    }

    /**
     * Creates an empty extension list for the caller to fill in; a second call while one exists
     * throws SystemException.
     */
    private ExtensionBase createExtensionList() {
        if (extensionList != null)
            throw new SystemException("Only one <extLst> element can be added.");

        extensionList = new ExtensionList();
        return extensionList;
    }

    private void setExtensionList(ExtensionBase obj) {
        // The cast requires an ExtensionList: any other ExtensionBase subtype throws
        // ClassCastException, and null clears the field.
        extensionList = (ExtensionList)obj;
    }

    public StyleAttribute.StyleAttributeSource getEffectChoiceFactory() {
        return effectChoiceFactory;
    }

    /**
     * Rejects a second effect and any name outside indices 6–7. For example,
     * createEffectChoice("effectLst") stores an empty EffectListProperties, while
     * createEffectChoice("noFill") maps to 0 and throws.
     */
    private StyleAttribute createEffectChoice(String name) {
        if (effectChoice != null)
            throw new SystemException("EffectProperties already is initialized.");

        switch (childNames.indexOf(name)) {
            case 6: effectChoice = StyleAttribute.ofElement("effectLst", new EffectListProperties()); break;
            case 7: effectChoice = StyleAttribute.ofElement("effectDag", new EffectContainer()); break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }

        return effectChoice;
    }

    public StyleAttribute.StyleAttributeSource getFillChoiceFactory() {
        return fillChoiceFactory;
    }

    /**
     * Uses the same pattern for fills: createFillChoice("pattFill") maps to 4 and stores an empty
     * PatternFill, while "effectLst" maps to 6 and throws Wrong element even though the map knows
     * that name.
     */
    private StyleAttribute createFillChoice(String name) {
        if (fillChoice != null)
            throw new SystemException("FillProperties already is initialized.");

        switch (childNames.indexOf(name)) {
            case 0: fillChoice = StyleAttribute.ofElement("noFill", new EmptyEffect()); break;
            case 1: fillChoice = StyleAttribute.ofElement("solidFill", new ColorChoice4()); break;
            case 2: fillChoice = StyleAttribute.ofElement("gradFill", new GradientFill()); break;
            case 3: fillChoice = StyleAttribute.ofElement("blipFill", new BlipFill()); break;
            case 4: fillChoice = StyleAttribute.ofElement("pattFill", new PatternFill()); break;
            case 5: fillChoice = StyleAttribute.ofElement("grpFill", new Picture()); break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }

        return fillChoice;
    }

    public StyleAttribute.StyleAttributeSource getTableStyleChoiceFactory() {
        return tableStyleChoiceFactory;
    }

    /**
     * For tableStyleId this produces a StyleAttribute holding a default Guid rather than an
     * element, matching the value kind readElement stores under that name.
     */
    private StyleAttribute createTableStyleChoice(String name) {
        if (tableStyleChoice != null)
            throw new SystemException("TableStyle already is initialized.");

        switch (childNames.indexOf(name)) {
            case 8: tableStyleChoice = StyleAttribute.ofElement("tableStyle", new TableStyle()); break;
            case 9: tableStyleChoice = StyleAttribute.ofStyleValue("tableStyleId", new Guid()); break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }

        return tableStyleChoice;
    }

    public boolean isRtl() {
        return rtl;
    }

    public void setRtl(boolean rtl) {
        this.rtl = rtl;
    }

    public boolean isFirstRow() {
        return firstRow;
    }

    public void setFirstRow(boolean firstRow) {
        this.firstRow = firstRow;
    }

    public boolean isFirstCol() {
        return firstCol;
    }

    public void setFirstCol(boolean firstCol) {
        this.firstCol = firstCol;
    }

    public boolean isLastRow() {
        return lastRow;
    }

    public void setLastRow(boolean lastRow) {
        this.lastRow = lastRow;
    }

    public boolean isLastCol() {
        return lastCol;
    }

    public void setLastCol(boolean lastCol) {
        this.lastCol = lastCol;
    }

    public boolean isBandRow() {
        return bandRow;
    }

    public void setBandRow(boolean bandRow) {
        this.bandRow = bandRow;
    }

    public boolean isBandCol() {
        return bandCol;
    }

    public void setBandCol(boolean bandCol) {
        this.bandCol = bandCol;
    }

    public StyleAttribute getFillChoice() {
        return fillChoice;
    }

    /**
     * The public setters bypass the single-instance checks and accept any StyleAttribute;
     * writeElement emits the value only if its name falls in that slot's index range.
     */
    public void setFillChoice(StyleAttribute value) {
        fillChoice = value;
    }

    public StyleAttribute getEffectChoice() {
        return effectChoice;
    }

    public void setEffectChoice(StyleAttribute value) {
        effectChoice = value;
    }

    public StyleAttribute getTableStyleChoice() {
        return tableStyleChoice;
    }

    public void setTableStyleChoice(StyleAttribute value) {
        tableStyleChoice = value;
    }

    public ExtensionBase getExtensionList() {
        return extensionList;
    }

    //Async API
    public static abstract class TableStyleFactory extends MulticastDelegate {
        /**
         * Runs create() through AsyncInvoker and stores the result with pushResult for endCreate.
         */
        public final AsyncResult beginCreate(StreamContext threadPoolKey, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, threadPoolKey, asyncState) {
                @Override
                public void invoke() { TableStyleFactory.this.pushResult(TableStyleFactory.this.create()); }
            });
        }

        /**
         * Expects the handle returned by beginCreate; after endInvoke it returns peekResult() cast
         * to TableStyleProperties.
         */
        public final TableStyleProperties endCreate(AsyncResult asyncHandler) {
            AsyncInvoker.endInvoke(this, asyncHandler);
            return (TableStyleProperties)peekResult();
        }


        public abstract TableStyleProperties create();
    }


    public static abstract class TableStyleAction extends MulticastDelegate {
        /**
         * The value is captured in the AsyncCall and given to apply() when the call runs.
         */
        public final AsyncResult beginApply(TableStyleProperties value, StreamContext threadPoolKey, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, threadPoolKey, asyncState) {
                @Override
                public void invoke() { TableStyleAction.this.apply(value); }
            });
        }

        public final void endApply(AsyncResult asyncHandler) {
            AsyncInvoker.endInvoke(this, asyncHandler);
        }

        public abstract void apply(TableStyleProperties value);
    }

    public static abstract class TableStyleHandler extends MulticastDelegate {
        /**
         * Follows the same pattern as beginApply, with the value passed to handle().
         */
        public final AsyncResult beginHandle(TableStyleProperties value, StreamContext threadPoolKey, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, threadPoolKey, asyncState) {
                @Override
                public void invoke() { TableStyleHandler.this.handle(value); }
            });
        }

        public final void endHandle(AsyncResult asyncHandler) {
            AsyncInvoker.endInvoke(this, asyncHandler);
        }

        public abstract void handle(TableStyleProperties value);
    }

}
