/*
 * Models a query table definition element. It reads attributes and up to four kinds of child
 * element from an XmlReader into fields, then writes them back through an XmlWriter. readElement
 * first hands attributes to parseAttributes, then walks the children until this element's end tag,
 * passing each known child to that child type's reader constructor. writeElement mirrors this: it
 * leaves out any attribute equal to its DEFAULT constant and writes children in a fixed order
 * under the ssml prefix. Adapters built in initCallbacks let outside code create or replace the
 * optional children, and the nested delegate classes run a callback, supplier or consumer through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringIndexMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

/**
 * Overrides the reset, initCallbacks, readElement and finish hooks of ElementBase2; both
 * constructors only forward to the base.
 */
public class QueryTableDefinition extends ElementBase2 {
    private boolean preserveSortFilterLayout;
    private boolean fieldIdWrapped;
    private boolean headersInLastRefresh;
    private byte minimumVersion;
    private long nextId;
    private long unboundColumnsLeft;
    private long unboundColumnsRight;
    /**
     * writeElement writes this child without a null check, so it must be assigned before any
     * write; readElement and finish are the only places in this class that assign it.
     */
    private QueryTableFields queryTableFields;
    private QueryTableDeletedFields queryTableDeletedFields;
    private SortState sortState;
    private ExtensionList5 extLst;
    /**
     * Adapter fields, filled in initCallbacks and returned by the public getters; each adapter
     * wraps one private create or set method of this instance.
     */
    private QueryTableDeletedFields.DeletedFieldsProducer deletedFieldsSupplier;
    private QueryTableDeletedFields.DeletedFieldsApplier deletedFieldsConsumer;
    private SortState.SortStateCreator sortStateSupplier;
    private SortState.SortStateSetter sortStateConsumer;
    private ExtensionList5.ExtensionFactory extLstSupplier;
    private ExtensionList5.ExtensionProcessor extLstConsumer;

    /**
     * reset assigns these values, and writeElement compares against them: an attribute whose value
     * equals its default is left out of the output.
     */
    public static final boolean DEFAULT_PRESERVE_SORT_FILTER_LAYOUT = true;
    public static final boolean DEFAULT_FIELD_ID_WRAPPED = false;
    public static final boolean DEFAULT_HEADERS_IN_LAST_REFRESH = true;
    public static final byte DEFAULT_MINIMUM_VERSION = 0;
    public static final long DEFAULT_NEXT_ID = 1L;
    public static final long DEFAULT_UNBOUND_COLUMNS_LEFT = 0L;
    public static final long DEFAULT_UNBOUND_COLUMNS_RIGHT = 0L;

    /**
     * One name table serves both lookups. Indices 0 to 3 are child element names used by
     * readElement, and 4 to 10 are attribute names used by parseAttributes. Each switch handles
     * only its own range, so an attribute called sortState or a child called nextId is treated as
     * unknown. The case numbers depend on this order, so inserting a name shifts every later
     * index.
     */
    private static final StringIndexMap attributeNames = new StringIndexMap(
            "queryTableFields",
            "queryTableDeletedFields",
            "sortState",
            "extLst",
            "preserveSortFilterLayout",
            "fieldIdWrapped",
            "headersInLastRefresh",
            "minimumVersion",
            "nextId",
            "unboundColumnsLeft",
            "unboundColumnsRight"
    );

    @Override
    protected void readElement(XmlReader reader) {

        // Taken before parseAttributes moves the reader onto attributes, where getLocalName would
        // report an attribute's name; it is compared with end tags to find this element's close.
        String parentTag = reader.getLocalName();
        parseAttributes(reader);
        
        // A self-closing element has no children and no end tag, so reading further would consume
        // nodes that belong after it.
        if (reader.isEmptyElement())
            return;

        // Set after reader.skip() has already moved past an unknown child. The next loop test then
        // only checks for end of input instead of calling read(), so the node that skip() landed
        // on is examined rather than passed over.
        boolean unknownChild = false;
        while ((unknownChild && !reader.isEof()) || reader.read()) {
            unknownChild = false;
            if ((reader.getNodeType() == XmlNodeType.Element)) { // element
                // Each known child is parsed by its type's reader constructor. These are plain
                // assignments, so a repeated child replaces the earlier one.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0: { // queryTableFields
                        queryTableFields = new QueryTableFields(reader);
                        break;
                    }
                    case 1: { // queryTableDeletedFields
                        queryTableDeletedFields = new QueryTableDeletedFields(reader);
                        break;
                    }
                    case 2: { // sortState
                        sortState = new SortState(reader);
                        break;
                    }
                    case 3: { // extLst
                        extLst = new ExtensionList5(reader);
                        break;
                    }
                    default: { reader.skip(); unknownChild = true; break; }
                }
            }
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), parentTag)) break; // end of this element
        }
    }

    /**
     * Attributes that are not in the table, or that match a child element name, fall through every
     * case and are ignored. A field with no matching attribute keeps whatever value it already
     * had.
     */
    private void parseAttributes(XmlReader reader) {

        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no data for this element and are passed over.
            if ("xmlns".equals(reader.getPrefix())) continue;

            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 4: { // preserveSortFilterLayout
                    preserveSortFilterLayout = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                case 5: { // fieldIdWrapped
                    fieldIdWrapped = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                case 6: { // headersInLastRefresh
                    headersInLastRefresh = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                case 7: { // minimumVersion
                    minimumVersion = XmlValueConverter.parseByte(reader.getValue());
                    break;
                }
                case 8: { // nextId
                    nextId = TypeConverter.toLong(XmlValueConverter.parseLong(reader.getValue()), 11);
                    break;
                }
                case 9: { // unboundColumnsLeft
                    unboundColumnsLeft = TypeConverter.toLong(XmlValueConverter.parseLong(reader.getValue()), 11);
                    break;
                }
                case 10: { // unboundColumnsRight
                    unboundColumnsRight = TypeConverter.toLong(XmlValueConverter.parseLong(reader.getValue()), 11);
                    break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node; the isEmptyElement check
        // in readElement relies on this.
        reader.moveToElement();
    }

    public QueryTableDefinition(XmlReader reader) {
        super(reader);
    }

    public QueryTableDefinition() {
        super();
    }

    @Override
    protected void reset() {
        preserveSortFilterLayout = DEFAULT_PRESERVE_SORT_FILTER_LAYOUT;
        fieldIdWrapped = DEFAULT_FIELD_ID_WRAPPED;
        headersInLastRefresh = DEFAULT_HEADERS_IN_LAST_REFRESH;
        minimumVersion = DEFAULT_MINIMUM_VERSION;
        nextId = DEFAULT_NEXT_ID;
        unboundColumnsLeft = DEFAULT_UNBOUND_COLUMNS_LEFT;
        unboundColumnsRight = DEFAULT_UNBOUND_COLUMNS_RIGHT;

    }

    @Override
    protected void initCallbacks() {
        // Each adapter forwards to a private method of this instance, so outside builders can
        // create or set the optional children without reaching the fields.
        this.deletedFieldsSupplier = new QueryTableDeletedFields.DeletedFieldsProducer() {
            @Override
            public QueryTableDeletedFields produce() {
                return QueryTableDefinition.this.createDeletedFields();
            }
        };
        this.deletedFieldsConsumer = new QueryTableDeletedFields.DeletedFieldsApplier() {
            @Override
            public void apply(QueryTableDeletedFields item) {
                QueryTableDefinition.this.setDeletedFields(item);
            }
        };
        this.sortStateSupplier = new SortState.SortStateCreator() {
            @Override
            public SortState create() {
                return QueryTableDefinition.this.createSortState();
            }
        };
        this.sortStateConsumer = new SortState.SortStateSetter() {
            @Override
            public void apply(SortState value) {
                QueryTableDefinition.this.setSortState(value);
            }
        };
        this.extLstSupplier = new ExtensionList5.ExtensionFactory() {
            @Override
            public ExtensionList5 create() {
                return QueryTableDefinition.this.createExtLst();
            }
        };
        this.extLstConsumer = new ExtensionList5.ExtensionProcessor() {
            @Override
            public void process(ExtensionList5 item) {
                QueryTableDefinition.this.setExtLst(item);
            }
        };

    }

    @Override
    protected void finish() {
        // Assigns a new empty QueryTableFields, which gives writeElement a non-null object to
        // write. Whatever the field held before is replaced.
        queryTableFields = new QueryTableFields();
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String tagName) {
        // Attributes must follow the start tag before any child is written, so the attribute block
        // has to come before the child block.
        writer.writeStartElement(prefix, tagName, null);

        // Booleans are written as 1 or 0, and only when they differ from the default. For example,
        // preserveSortFilterLayout false gives preserveSortFilterLayout="0", while true writes
        // nothing.
        if (preserveSortFilterLayout != DEFAULT_PRESERVE_SORT_FILTER_LAYOUT) writer.writeAttributeString("preserveSortFilterLayout", preserveSortFilterLayout ? "1" : "0");
        if (fieldIdWrapped != DEFAULT_FIELD_ID_WRAPPED) writer.writeAttributeString("fieldIdWrapped", fieldIdWrapped ? "1" : "0");
        if (headersInLastRefresh != DEFAULT_HEADERS_IN_LAST_REFRESH) writer.writeAttributeString("headersInLastRefresh", headersInLastRefresh ? "1" : "0");
        if (TypeConverter.toByte(Byte.valueOf(minimumVersion), 6) != TypeConverter.toByte(Byte.valueOf(DEFAULT_MINIMUM_VERSION), 6)) writer.writeAttributeString("minimumVersion", XmlValueConverter.formatByte(minimumVersion));
        // Numeric attributes follow the same rule: nextId 1 is omitted, and nextId 5 is written
        // through XmlValueConverter.formatLong.
        if (TypeConverter.toLong(Long.valueOf(nextId), 10) != TypeConverter.toLong(Long.valueOf(DEFAULT_NEXT_ID), 10)) writer.writeAttributeString("nextId", XmlValueConverter.formatLong(nextId));
        if (TypeConverter.toLong(Long.valueOf(unboundColumnsLeft), 10) != TypeConverter.toLong(Long.valueOf(DEFAULT_UNBOUND_COLUMNS_LEFT), 10)) writer.writeAttributeString("unboundColumnsLeft", XmlValueConverter.formatLong(unboundColumnsLeft));
        if (TypeConverter.toLong(Long.valueOf(unboundColumnsRight), 10) != TypeConverter.toLong(Long.valueOf(DEFAULT_UNBOUND_COLUMNS_RIGHT), 10)) writer.writeAttributeString("unboundColumnsRight", XmlValueConverter.formatLong(unboundColumnsRight));

        // Children always use the ssml prefix, whatever prefix was passed for this element. They
        // are written in the order fields, deleted fields, sort state and extension list, and only
        // the three optional ones are guarded against null.
        queryTableFields.writeElement("ssml", writer, "queryTableFields");
        if (queryTableDeletedFields != null) queryTableDeletedFields.writeElement("ssml", writer, "queryTableDeletedFields");
        if (sortState != null) sortState.writeElement("ssml", writer, "sortState");
        if (extLst != null) extLst.writeElement("ssml", writer, "extLst");

        writer.writeEndElement();
    }

    public QueryTableDeletedFields.DeletedFieldsProducer getDeletedFieldsSupplier() { return deletedFieldsSupplier; }

    public QueryTableDeletedFields.DeletedFieldsApplier getDeletedFieldsConsumer() { return deletedFieldsConsumer; }

    /**
     * Backs the deleted-fields supplier: it stores a new empty child and returns it for the caller
     * to fill. It throws SystemException if a child is already present, whether that child was
     * parsed, created or set.
     */
    private QueryTableDeletedFields createDeletedFields() {
        if (queryTableDeletedFields != null)
            throw new SystemException("Only one <queryTableDeletedFields> element can be added.");

        queryTableDeletedFields = new QueryTableDeletedFields();
        return queryTableDeletedFields;
    }

    /**
     * Backs the deleted-fields consumer: it replaces the child without the single-instance check,
     * and a null value means nothing is written for it.
     */
    private void setDeletedFields(QueryTableDeletedFields value) {
        queryTableDeletedFields = value;
    }

    public SortState.SortStateCreator getSortStateSupplier() { return sortStateSupplier; }

    public SortState.SortStateSetter getSortStateConsumer() { return sortStateConsumer; }

    /**
     * Same one-instance rule as createDeletedFields: once a sort state exists, another call throws
     * SystemException.
     */
    private SortState createSortState() {
        if (sortState != null)
            throw new SystemException("Only one <sortState> element can be added.");

        sortState = new SortState();
        return sortState;
    }

    /**
     * Replaces the sort state unconditionally; passing null drops it from output.
     */
    private void setSortState(SortState value) {
        sortState = value;
    }

    public ExtensionList5.ExtensionFactory getExtLstSupplier() { return extLstSupplier; }

    public ExtensionList5.ExtensionProcessor getExtLstConsumer() { return extLstConsumer; }

    /**
     * Throws SystemException when an extension list is already present; otherwise it stores and
     * returns a new empty one.
     */
    private ExtensionList5 createExtLst() {
        if (extLst != null)
            throw new SystemException("Only one <extLst> element can be added.");

        extLst = new ExtensionList5();
        return extLst;
    }

    private void setExtLst(ExtensionList5 value) {
        extLst = value;
    }

    public boolean isPreserveSortFilterLayout() {
        return preserveSortFilterLayout;
    }

    public void setPreserveSortFilterLayout(boolean value) {
        preserveSortFilterLayout = value;
    }

    public boolean isFieldIdWrapped() {
        return fieldIdWrapped;
    }

    public void setFieldIdWrapped(boolean value) {
        fieldIdWrapped = value;
    }

    public boolean isHeadersInLastRefresh() {
        return headersInLastRefresh;
    }

    public void setHeadersInLastRefresh(boolean value) {
        headersInLastRefresh = value;
    }

    public byte getMinimumVersion() {
        return minimumVersion;
    }

    public void setMinimumVersion(byte value) {
        minimumVersion = value;
    }

    public long getNextId() {
        return nextId;
    }

    public void setNextId(long value) {
        nextId = value;
    }

    public long getUnboundColumnsLeft() {
        return unboundColumnsLeft;
    }

    public void setUnboundColumnsLeft(long value) {
        unboundColumnsLeft = value;
    }

    public long getUnboundColumnsRight() {
        return unboundColumnsRight;
    }

    public void setUnboundColumnsRight(long value) {
        unboundColumnsRight = value;
    }

    public QueryTableFields getQueryTableFields() {
        return queryTableFields;
    }

    public QueryTableDeletedFields getQueryTableDeletedFields() {
        return queryTableDeletedFields;
    }

    public SortState getSortState() {
        return sortState;
    }

    public ExtensionList5 getExtLst() {
        return extLst;
    }

    /**
     * Delegate that runs accept with the given definition through AsyncInvoker. schedule returns
     * the handle, and await must be called with that same handle to end the call.
     */
    public static abstract class QueryTableDefinitionCallback extends MulticastDelegate {
        public abstract void accept(QueryTableDefinition value);


        public final AsyncResult schedule(QueryTableDefinition value, StreamContext streamContext, Object context) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, context) {
                @Override public void invoke() {
                    QueryTableDefinitionCallback.this.accept(value);
                }
            });
        }

        public final void await(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
        }
    }
    /**
     * Supplier delegate: the scheduled call stores the result of get with pushResult. await ends
     * the call with endInvoke and only then reads the stored result back with peekResult.
     */
    public static abstract class QueryTableDefinitionSupplier extends MulticastDelegate
    {
        public abstract QueryTableDefinition get();


        public final AsyncResult schedule(StreamContext streamContext, Object context)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, context)
            {
                @Override public void invoke()
                {
                    QueryTableDefinitionSupplier.this.pushResult(QueryTableDefinitionSupplier.this.get());
                }
            });
        }

        public final QueryTableDefinition await(AsyncResult handle)
        {
            AsyncInvoker.endInvoke(this, handle);
            return (QueryTableDefinition)peekResult();
        }
    }

    /**
     * Consumer delegate with the same shape as QueryTableDefinitionCallback; accept receives the
     * value captured when schedule was called.
     */
    public static abstract class QueryTableDefinitionConsumer extends MulticastDelegate {
        public abstract void accept(QueryTableDefinition value);


        public final AsyncResult schedule(QueryTableDefinition value, StreamContext streamContext, Object context) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, context) {
                @Override public void invoke() {
                    QueryTableDefinitionConsumer.this.accept(value);
                }
            });
        }

        public final void await(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
        }
    }
}
