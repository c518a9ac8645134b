/*
 * Reads and writes an XML element that holds numeric and text attributes, an autoFilter child and
 * an optional extLst child. readElement stores the attributes through readAttributes, then walks
 * the children up to its own closing tag, building an AutoFilter or an ExtensionList5 from the
 * reader and skipping anything else. reset seeds the optional indices with the 4294967295 marker
 * and the small integers with 0. writeElement omits exactly those values, and it writes autoFilter
 * unconditionally, so that field must be set before writing. The extLst callbacks give outside
 * code a create route that allows only one extension list and a set route that replaces it.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class OlapField extends ElementBase2 {

    /**
     * Corresponds to Excel fld.
     */
    private long fieldIndex;
    /**
     * Corresponds to Excel mpFld.
     * Equals 4294967295 if value is not set.
     */
    private long mpFieldIndex;
    /**
     * Corresponds to Excel type. Default value: 0
     */
    private int fieldType;
    /**
     * Corresponds to Excel evalOrder. Default value: 0
     */
    private int evalOrder;
    /**
     * Corresponds to Excel id.
     */
    private long id;
    /**
     * Corresponds to Excel iMeasureHier.
     * Equals 4294967295 if value is not set.
     */
    private long measureHierIndex;
    /**
     * Corresponds to Excel iMeasureFld.
     * Equals 4294967295 if value is not set.
     */
    private long measureFieldIndex;
    /**
     * Corresponds to Excel name.
     */
    private String name;
    /**
     * Corresponds to Excel description.
     */
    private String description;
    /**
     * Corresponds to Excel stringValue1.
     */
    private String stringValue1;
    /**
     * Corresponds to Excel stringValue2.
     */
    private String stringValue2;
    /**
     * Required child; writeElement dereferences it without a null check.
     */
    private AutoFilter autoFilter;
    /**
     * Optional child; it stays null unless it is read, created or set, and when it is null it is
     * left out of the output.
     */
    private ExtensionList5 extLst;
    private ExtensionList5.ExtensionFactory extLstFactory;
    private ExtensionList5.ExtensionProcessor extLstSetter;

    /**
     * Corresponds to unset UInt32Value constant.
     */
    public static final long UNSET_VALUE = 4294967295L;
    public static final int DEFAULT_INT = 0;
    /**
     * Corresponds to unset UInt32Value constant.
     */
    public static final long UNSET_INDEX = 4294967295L;
    /**
     * Corresponds to unset UInt32Value constant.
     */
    public static final long UNSET_SIZE = 4294967295L;

    /**
     * Indices 0 and 1 are the child element names and are used only by readElement; indices 2 to
     * 12 are the attribute names matched by readAttributes. A name in the wrong role falls to a
     * default branch.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("autoFilter", "extLst", "fld", "mpFld", "type", "evalOrder", "id", "iMeasureHier", "iMeasureFld", "name", "description", "stringValue1", "stringValue2");

    @Override
    protected void readElement(XmlReader reader) {
        // The element's own name is kept so the loop can tell this element's closing tag from
        // those of nested children.
        String start_name = reader.getLocalName();

        readAttributes(reader);

        // A self-closing element has no children to read, so autoFilter and extLst keep whatever
        // values they already held.
        if (reader.isEmptyElement())
            return;

        boolean unhandled = false;
        // Because && binds tighter than ||, read() is not called right after reader.skip(), which
        // has already moved to the next node; that node is examined instead, and the loop ends
        // when read() returns false.
        while (unhandled && !reader.isEof() || reader.read()) {
            // node type 15: end element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), start_name))
                break;

            unhandled = false;

            // node type 1: element
            if (reader.getNodeType() == XmlNodeType.Element)
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case /* AutoFilter */ 0:
                        // A repeated autoFilter child replaces the earlier one, since each match
                        // overwrites the field.
                        autoFilter = new AutoFilter(reader);
                        break;
                    case /* ExtLst */ 1:
                        // Reading assigns extLst directly, so the one-list check in createExtLst
                        // does not apply here; a second extLst child replaces the first.
                        extLst = new ExtensionList5(reader);
                        break;
                    default:
                        // Unknown children are passed over with their subtree, and the flag stops
                        // the next pass from reading past the node skip() lands on.
                        reader.skip();
                        unhandled = true;
                        break;
                }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case /* fld */ 2:
                    // Each index attribute is parsed as a long and passed through castToUInt32
                    // before it is stored in a long field.
                    fieldIndex = TypeConverter.castToUInt32(NumberParser.parseLong(reader.getValue()), 11);
                    break;
                case /* mpFld */ 3:
                    mpFieldIndex = TypeConverter.castToUInt32(NumberParser.parseLong(reader.getValue()), 11);
                    break;
                case /* type */ 4:
                    // The attribute text is mapped to an int code by FieldTypeConverter, and
                    // writeElement maps it back with the matching toXmlValue.
                    fieldType = FieldTypeConverter.fromXmlValue(reader.getValue());
                    break;
                case /* evalOrder */ 5:
                    // evalOrder is parsed as a plain int, without the castToUInt32 step used for
                    // the index attributes.
                    evalOrder = NumberParser.parseInt(reader.getValue());
                    break;
                case /* id */ 6:
                    id = TypeConverter.castToUInt32(NumberParser.parseLong(reader.getValue()), 11);
                    break;
                case /* iMeasureHier */ 7:
                    measureHierIndex = TypeConverter.castToUInt32(NumberParser.parseLong(reader.getValue()), 11);
                    break;
                case /* iMeasureFld */ 8:
                    measureFieldIndex = TypeConverter.castToUInt32(NumberParser.parseLong(reader.getValue()), 11);
                    break;
                case /* name */ 9:
                    // Text attributes are stored as read; one that is absent stays null and is
                    // then omitted on write.
                    name = reader.getValue();
                    break;
                case /* description */ 10:
                    description = reader.getValue();
                    break;
                case /* stringValue1 */ 11:
                    stringValue1 = reader.getValue();
                    break;
                case /* stringValue2 */ 12:
                    stringValue2 = reader.getValue();
                    break;
                default:
                    break;
            }
        }

        // Moves the reader from the last attribute back to the element node so that isEmptyElement
        // and the child loop see the element itself.
        reader.moveToElement();
    }

    public OlapField(XmlReader reader) {
        super(reader);
    }

    public OlapField() {
    }

    /**
     * Sets default values to fields
     */
    @Override
    protected void reset() {
        // The three optional indices start at the 4294967295 marker that writeElement treats as
        // absent. fieldIndex and id are not set here, so they keep Java's 0 until an attribute or
        // setter changes them.
        mpFieldIndex = UNSET_VALUE;
        fieldType = DEFAULT_INT;
        evalOrder = DEFAULT_INT;
        measureHierIndex = UNSET_VALUE;
        measureFieldIndex = UNSET_VALUE;
    }

    /**
     * Creates and sets action callbacks
     */
    @Override
    protected void initCallbacks() {
        // Both callbacks act on the enclosing instance: one goes through createExtLst with its
        // single-list check, the other goes through setExtLst, which replaces any list already
        // set.
        extLstFactory = new ExtensionList5.ExtensionFactory() {
            @Override
            public ExtensionList5 create() {
                return OlapField.this.createExtLst();
            }
        };
        extLstSetter = new ExtensionList5.ExtensionProcessor() {
            @Override
            public void process(ExtensionList5 extensionList) {
                OlapField.this.setExtLst(extensionList);
            }
        };
    }

    /**
     * Initializes fields with required elements or elements with default values
     */
    @Override
    protected void finish() {
        // Gives autoFilter an empty AutoFilter, which writeElement needs because it writes that
        // child without checking for null.
        autoFilter = new AutoFilter();
    }

    /**
     * Writes element into the specified XML writer.
     *
     * @param prefix    Namespace prefix of the element name.
     * @param writer    Writer the element is written to.
     * @param localName Name of the element within current namespace scope.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // fld, type and id are always written, even when their values are 0.
        writer.writeAttributeString("fld", NumberParser.formatLong(fieldIndex));
        // The optional index is written only when it differs from the unset marker after both pass
        // through castToUInt32; 4294967295 is omitted, while 2 writes mpFld="2".
        if (TypeConverter.castToUInt32(Long.valueOf(mpFieldIndex), 10) != TypeConverter.castToUInt32(Long.valueOf(UNSET_VALUE), 10))
            writer.writeAttributeString("mpFld", NumberParser.formatLong(mpFieldIndex));
        writer.writeAttributeString("type", FieldTypeConverter.toXmlValue(fieldType));
        // An evalOrder of 0 is omitted, while 5 writes evalOrder="5".
        if (evalOrder != DEFAULT_INT)
            writer.writeAttributeString("evalOrder", NumberParser.formatInt(evalOrder));
        writer.writeAttributeString("id", NumberParser.formatLong(id));
        if (TypeConverter.castToUInt32(Long.valueOf(measureHierIndex), 10) != TypeConverter.castToUInt32(Long.valueOf(UNSET_VALUE), 10))
            writer.writeAttributeString("iMeasureHier", NumberParser.formatLong(measureHierIndex));
        if (TypeConverter.castToUInt32(Long.valueOf(measureFieldIndex), 10) != TypeConverter.castToUInt32(Long.valueOf(UNSET_VALUE), 10))
            writer.writeAttributeString("iMeasureFld", NumberParser.formatLong(measureFieldIndex));
        if (name != null)
            writer.writeAttributeString("name", name);
        if (description != null)
            writer.writeAttributeString("description", description);
        if (stringValue1 != null)
            writer.writeAttributeString("stringValue1", stringValue1);
        if (stringValue2 != null)
            writer.writeAttributeString("stringValue2", stringValue2);

        // Children follow all attributes, with autoFilter first and then extLst, so the output
        // order does not depend on the order in which they were read.
        autoFilter.writeElement("ssml", writer, "autoFilter");

        if (extLst != null) 
            extLst.writeElement("ssml", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     * Returns the callback that creates the extLst element.
     */

    public ExtensionList5.ExtensionFactory getExtLstFactory() {
        return extLstFactory;
    }

    /**
     * Returns the callback that sets the extLst element.
     */

    public ExtensionList5.ExtensionProcessor getExtLstSetter() {
        return extLstSetter;
    }

    private ExtensionList5 createExtLst() {
        // Only a second creation is refused; setExtLst and reading can still replace an existing
        // list.
        if (extLst != null)
            throw new SystemException("Only one <extLst> element can be added.");

        extLst = new ExtensionList5();
        return extLst;
    }

    /**
     * Replaces any existing list without a check, and accepts null, which makes writeElement omit
     * extLst.
     */
    private void setExtLst(ExtensionList5 extLst) {
        this.extLst = extLst;
    }

    public long getFieldIndex() {
        return fieldIndex;
    }

    public void setFieldIndex(long fieldIndex) {
        this.fieldIndex = fieldIndex;
    }

    public long getMpFieldIndex() {
        return mpFieldIndex;
    }

    public void setMpFieldIndex(long mpFieldIndex) {
        this.mpFieldIndex = mpFieldIndex;
    }

    public int getFieldType() {
        return fieldType;
    }

    public void setFieldType(int fieldType) {
        this.fieldType = fieldType;
    }

    public int getEvalOrder() {
        return evalOrder;
    }

    public void setEvalOrder(int evalOrder) {
        this.evalOrder = evalOrder;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMeasureHierIndex() {
        return measureHierIndex;
    }

    public void setMeasureHierIndex(long measureHierIndex) {
        this.measureHierIndex = measureHierIndex;
    }

    public long getMeasureFieldIndex() {
        return measureFieldIndex;
    }

    public void setMeasureFieldIndex(long measureFieldIndex) {
        this.measureFieldIndex = measureFieldIndex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStringValue1() {
        return stringValue1;
    }

    public void setStringValue1(String stringValue1) {
        this.stringValue1 = stringValue1;
    }

    public String getStringValue2() {
        return stringValue2;
    }

    public void setStringValue2(String stringValue2) {
        this.stringValue2 = stringValue2;
    }

    public AutoFilter getAutoFilter() {
        return autoFilter;
    }

    public ExtensionList5 getExtLst() {
        return extLst;
    }

    /**
     * invokeAsync wraps applyTo on the given target in an AsyncCall that AsyncInvoker.beginInvoke
     * starts, and awaitResult passes the returned AsyncResult to endInvoke.
     */
    public static abstract class OlapFieldHandler extends MulticastDelegate {
        public abstract void applyTo(OlapField target);

        public final AsyncResult invokeAsync(final OlapField target, StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    OlapFieldHandler.this.applyTo(target);
                }
            });
        }

        public final void awaitResult(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class OlapFieldSetter extends MulticastDelegate {
        public abstract void applyTo(OlapField target);

        public final AsyncResult invokeAsync(final OlapField target, StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    OlapFieldSetter.this.applyTo(target);
                }
            });
        }

        public final void awaitResult(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * The invoked call pushes the OlapField from create as this delegate's result, and
     * awaitCreated ends the call, then casts the peeked result back to OlapField.
     */
    public static abstract class OlapFieldFactory extends MulticastDelegate {
        public abstract OlapField create();

        public final AsyncResult invokeAsync(StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    OlapFieldFactory.this.pushResult(OlapFieldFactory.this.create());
                }
            });
        }

        public final OlapField awaitCreated(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (OlapField) peekResult();
        }
    }
}
