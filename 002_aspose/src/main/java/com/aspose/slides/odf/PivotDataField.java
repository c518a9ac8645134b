/*
 * Reads and writes an element with seven attributes and one optional extLst child. The attributes
 * are name, fld (stored in fieldIndex), subtotal and showDataAs (stored as int codes parsed from
 * their text), baseField, baseItem and numFmtId. reset sets the defaults, readAttributes
 * overwrites each attribute present in the input, and readElement picks up extLst. writeElement
 * always writes fld; it writes the others only when they differ from their defaults or, for name
 * and extLst, when they are non-null. initCallbacks builds a factory that creates the single
 * allowed extLst and a consumer that stores one made elsewhere, and the nested delegate classes
 * run invoke through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.internal.odf.DataFunction;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class PivotDataField extends ElementBase2 {
    private String name; // The name of the data field (optional)
    /**
     * Never touched by reset; it holds 0 until readAttributes or setFieldIndex gives it a value,
     * and it is always written.
     */
    private long fieldIndex; // The index of the field used as the data field (required)
    private int subtotal; // Function used for the subtotal of this field (default: sum)
    private int showDataAs; // How to show the data for this field (default: normal)
    /**
     * NO_BASE_FIELD (-1) means no baseField attribute is written. Any other value, including 0, is
     * written.
     */
    private int baseField; // Index of the base field (default: none)
    private long baseItem; // Base item in the base field (default: 1048832)
    private long numFmtId; // Number format ID for the data field values (default: 4294967295)
    private ExtensionList5 extLst; // Optional extension list (maxOccurs: 1)

    // Factory and processor for optional element
    private ExtensionList5.ExtensionFactory extLstFactory;
    /**
     * Both extLst delegates are assigned only in initCallbacks, so their getters return null until
     * it has run.
     */
    private ExtensionList5.ExtensionProcessor extLstConsumer;

    // Constants for default values
    public static final int DEFAULT_SUBTOTAL = DataFunction.parse("sum");
    /**
     * DataFunction.parse and ShowDataAsType.parse turn the default text into the int codes that
     * reset assigns and writeElement compares against.
     */
    public static final int DEFAULT_SHOW_DATA_AS = ShowDataAsType.parse("normal");
    public static final int NO_BASE_FIELD = -1;
    public static final long DEFAULT_BASE_ITEM = 1048832L;
    public static final long DEFAULT_NUM_FMT_ID = 4294967295L;

    // Parsing constants
    private static final NameIndex attributeIndex = new NameIndex("extLst", "name", "fld", "subtotal", "showDataAs", "baseField", "baseItem", "numFmtId");

    /**
     * Only extLst is handled as a child. A second extLst in the input replaces the first here,
     * whereas createExtLst throws on a second one.
     */
    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) return; // No children if element is empty

        // A skip sets this flag, so the next loop test checks isEndElement on the current node
        // instead of calling hasNextChild.
        boolean needToReadNext = false;

        // Loop through child elements
        while (needToReadNext && !reader.isEndElement() || reader.hasNextChild()) {
            needToReadNext = false;
            // Stop at the end tag of this element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isEqual(reader.getLocalName(), elementName)) {
                break;
            }

            if (reader.getNodeType() == XmlNodeType.Element) { // Node is an element
                switch (attributeIndex.indexOf(reader.getLocalName())) {
                    case 0: // extLst
                        extLst = new ExtensionList5(reader);
                        break;
                    default:
                        // Unknown children are dropped, and writeElement has no way to write them
                        // back.
                        reader.skip();
                        needToReadNext = true;
                        break;
                }
            }
        }
    }

    /**
     * Positions 1 to 7 of attributeIndex are attribute names; an attribute named extLst, or any
     * unknown name, does nothing. Each value overwrites its field, so a repeated attribute leaves
     * the last value.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) continue; // XMLNS attribute

            switch (attributeIndex.indexOf(getAttributeName(reader))) {
                case 1: // name
                    name = reader.getAttributeValue();
                    break;
                case 2: // fld
                    // Parsed as a number and stored without a range check.
                    fieldIndex = TypeConverter.convert(NumberParser.parseNumber(reader.getAttributeValue()), 11);
                    break;
                case 3: // subtotal
                    // Stored as an int code; writeElement turns it back into text with
                    // DataFunction.format.
                    subtotal = DataFunction.parse(reader.getAttributeValue());
                    break;
                case 4: // showDataAs
                    showDataAs = ShowDataAsType.parse(reader.getAttributeValue());
                    break;
                case 5: // baseField
                    // Read with NumberParser.toInt into an int, whereas baseItem and numFmtId use
                    // the long path. A baseField="-1" in the input equals NO_BASE_FIELD, so it is
                    // not written back.
                    baseField = NumberParser.toInt(reader.getAttributeValue());
                    break;
                case 6: // baseItem
                    baseItem = TypeConverter.convert(NumberParser.parseNumber(reader.getAttributeValue()), 11);
                    break;
                case 7: // numFmtId
                    numFmtId = TypeConverter.convert(NumberParser.parseNumber(reader.getAttributeValue()), 11);
                    break;
                default:
                    break;
            }
        }
        // Moves the reader off the attribute nodes before readElement checks isEmptyElement and
        // walks the children.
        reader.moveToContent();
    }

    public PivotDataField(XmlReader reader) {
        super(reader);
    }

    // Default constructor
    public PivotDataField() {
        super();
    }

    /**
     * Sets every attribute that has a default. name, fieldIndex and extLst are left as they are.
     */
    @Override
    protected void reset() {
        subtotal = DEFAULT_SUBTOTAL;
        showDataAs = DEFAULT_SHOW_DATA_AS;
        baseField = NO_BASE_FIELD;
        baseItem = DEFAULT_BASE_ITEM;
        numFmtId = DEFAULT_NUM_FMT_ID;
    }

    @Override
    protected void initCallbacks() {
        // The factory creates a new empty extLst stored on this field for the caller to fill.
        // Because it goes through createExtLst, a second call throws SystemException.
        extLstFactory = new ExtensionList5.ExtensionFactory() {
            @Override
            public ExtensionList5 create() {
                return PivotDataField.this.createExtLst();
            }
        };

        // The consumer stores the given extLst, replacing any current one without the check that
        // createExtLst makes.
        extLstConsumer = new ExtensionList5.ExtensionProcessor() {
            @Override
            public void process(ExtensionList5 extList) {
                PivotDataField.this.setExtLst(extList);
            }
        };
    }

    @Override
    protected void finish() {
    }

    /**
     * The name parameter is the element's tag, and the name attribute comes from this.name. A
     * field left at reset values writes only fld. For example, subtotal left at sum and baseItem
     * 1048832 write nothing, while baseItem 5 writes baseItem="5".
     */
    @Override
    public void writeElement(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);

        // Write attributes
        if (this.name != null)
            writer.writeAttributeString("name", this.name);
        writer.writeAttributeString("fld", NumberParser.toXmlString(fieldIndex));
        if (subtotal != DEFAULT_SUBTOTAL)
            writer.writeAttributeString("subtotal", DataFunction.format(subtotal));
        if (showDataAs != DEFAULT_SHOW_DATA_AS)
            writer.writeAttributeString("showDataAs", ShowDataAsType.format(showDataAs));
        if (baseField != NO_BASE_FIELD)
            writer.writeAttributeString("baseField", NumberParser.toXmlString(baseField));
        // Both sides go through the same TypeConverter.convert call before the comparison, and
        // numFmtId is compared the same way on the next line.
        if (TypeConverter.convert(baseItem, 10) != TypeConverter.convert(DEFAULT_BASE_ITEM, 10))
            writer.writeAttributeString("baseItem", NumberParser.toXmlString(baseItem));
        if (TypeConverter.convert(numFmtId, 10) != TypeConverter.convert(DEFAULT_NUM_FMT_ID, 10))
            writer.writeAttributeString("numFmtId", NumberParser.toXmlString(numFmtId));

        // Write child elements
        if (extLst != null) {
            // Always written with ns ssml and name extLst.
            extLst.writeElement("ssml", writer, "extLst");
        }

        writer.writeEndElement();
    }

    // Getters and Setters
    public ExtensionList5.ExtensionFactory getExtLstFactory() {
        return extLstFactory;
    }

    public ExtensionList5.ExtensionProcessor getExtLstConsumer() {
        return extLstConsumer;
    }

    /**
     * Allows at most one extLst through this path. It throws if one is already present; otherwise
     * it creates, stores and returns the new one, so the caller fills the stored instance.
     */
    private ExtensionList5 createExtLst() {
        if (extLst != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList5();
        return extLst;
    }

    private void setExtLst(ExtensionList5 extLst) {
        this.extLst = extLst;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public long getFieldIndex() {
        return fieldIndex;
    }

    public void setFieldIndex(long value) {
        fieldIndex = value;
    }

    public int getSubtotal() {
        return subtotal;
    }

    /**
     * Takes the int code rather than the text form; writeElement formats it with
     * DataFunction.format.
     */
    public void setSubtotal(int value) {
        subtotal = value;
    }

    public int getShowDataAs() {
        return showDataAs;
    }

    public void setShowDataAs(int value) {
        showDataAs = value;
    }

    public int getBaseField() {
        return baseField;
    }

    /**
     * Passing NO_BASE_FIELD (-1) removes the baseField attribute from the output.
     */
    public void setBaseField(int value) {
        baseField = value;
    }

    public long getBaseItem() {
        return baseItem;
    }

    public void setBaseItem(long value) {
        baseItem = value;
    }

    public long getNumFmtId() {
        return numFmtId;
    }

    public void setNumFmtId(long value) {
        numFmtId = value;
    }

    public ExtensionList5 getExtLst() {
        return extLst;
    }

    /**
     * Runs invoke on the captured field through AsyncInvoker. No result is pushed, so endInvoke
     * returns nothing.
     */
    public static abstract class ItemHandler extends MulticastDelegate {
        public abstract void invoke(PivotDataField object);
        public final AsyncResult beginInvoke(PivotDataField object, StreamContext context, Object param) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, param) {
                @Override
                public void invoke() {
                    ItemHandler.this.invoke(object);
                }
            });
        }
        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * beginInvoke pushes the field that invoke returns, and endInvoke reads it back with
     * peekResult after AsyncInvoker.endInvoke.
     */
    public static abstract class ResultOperation extends MulticastDelegate {
        public abstract PivotDataField invoke();
        public final AsyncResult beginInvoke(StreamContext context, Object param) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, param) {
                @Override
                public void invoke() {
                    ResultOperation.this.pushResult(ResultOperation.this.invoke());
                }
            });
        }
        public final PivotDataField endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (PivotDataField) peekResult();
        }
    }

    /**
     * Same shape as ItemHandler, for a second delegate type that takes a PivotDataField.
     */
    public static abstract class ItemAction extends MulticastDelegate {
        public abstract void invoke(PivotDataField object);
        public final AsyncResult beginInvoke(PivotDataField object, StreamContext context, Object param) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, param) {
                @Override
                public void invoke() {
                    ItemAction.this.invoke(object);
                }
            });
        }
        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
}
