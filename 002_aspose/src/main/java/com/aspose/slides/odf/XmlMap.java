/*
 * Models an XML map entry with an ID, a name, a root element, a schema ID and five flags, plus at
 * most one DataBinding child. readAttributes parses ID as an unsigned 32-bit value and the flags
 * as booleans. readElement builds a DataBinding from a child named DataBinding and skips any other
 * child. writeElement emits every attribute, with each flag as "1" or "0", and then writes the
 * DataBinding child only when one is held. initCallbacks sets up a factory that creates the single
 * DataBinding and throws if one already exists, and a setter that stores whatever item it is
 * given.
 */
package com.aspose.slides.odf;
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
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class XmlMap extends ElementBase2 {
    /**
     * Long, so the full unsigned 32-bit range read from the ID attribute fits.
     */
    private long bindingId;
    private String name;
    private String rootElement;
    private String schemaId;
    private boolean showImportExportValidationErrors;
    private boolean autoFit;
    private boolean append;
    private boolean preserveSortAFLayout;
    private boolean preserveFormat;
    /**
     * Null until a DataBinding child is read, the factory creates one or the setter stores one.
     */
    private DataBinding dataBinding;
    /**
     * Both callbacks stay null until initCallbacks runs; they are typed on Cell3DBase, but the
     * stored value must be a DataBinding.
     */
    private Cell3DBase.Cell3DFactory dataBindingFactory;
    private Cell3DBase.Cell3DSetter dataBindingAdder;

    /**
     * One table covers the child element at index 0 and the attributes at 1 to 9, so an attribute
     * named DataBinding is ignored and a child element named Name is skipped.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
        new String[] {
            "DataBinding",
            "ID",
            "Name",
            "RootElement",
            "SchemaID",
            "ShowImportExportValidationErrors",
            "AutoFit",
            "Append",
            "PreserveSortAFLayout",
            "PreserveFormat"
        }
    );

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the child loop stops at the end tag with this local name.
        String startName = reader.getLocalName();
        readAttributes(reader);

        // An empty element has no children or end tag, so only the attributes apply.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isInvalid = false;
        // Walk the child nodes until the end tag of this element is reached (node type 15).
        while (((isInvalid && !reader.skip()) || reader.read())
            && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), startName))) {
            isInvalid = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    //region Items
                    case 0: {
                        // A later DataBinding child replaces an earlier one here, whereas
                        // createDataBinding refuses to make a second one.
                        dataBinding = new DataBinding(reader);
                        isInvalid = true;
                        break;
                    }
                    //endregion
                    default: {
                        isInvalid = true;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not map attributes and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 1: {
                    // ID="42" stores 42; the text is read as an unsigned 32-bit number and
                    // converted into the long field.
                    bindingId = TypeConverter.convert(NumberParser.parseUInt32(reader.getValue()), 11);
                    break;
                }
                case 2: {
                    name = reader.getValue();
                    break;
                }
                case 3: {
                    rootElement = reader.getValue();
                    break;
                }
                case 4: {
                    schemaId = reader.getValue();
                    break;
                }
                case 5: {
                    // Each flag goes through NumberParser.toBoolean; a flag that is absent keeps
                    // its current value, which is false on a new object.
                    showImportExportValidationErrors = NumberParser.toBoolean(reader.getValue());
                    break;
                }
                case 6: {
                    autoFit = NumberParser.toBoolean(reader.getValue());
                    break;
                }
                case 7: {
                    append = NumberParser.toBoolean(reader.getValue());
                    break;
                }
                case 8: {
                    preserveSortAFLayout = NumberParser.toBoolean(reader.getValue());
                    break;
                }
                case 9: {
                    preserveFormat = NumberParser.toBoolean(reader.getValue());
                    break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node, which readElement needs
        // for isEmptyElement and the child loop.
        reader.moveToElement();
    }

    public XmlMap(XmlReader reader) {
        super(reader);
    }

    public XmlMap() {
        super();
    }

    /**
     * Nothing is cleared here, so on a new object the fields keep their Java defaults of 0, null
     * and false until they are read or set.
     */
    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // The factory goes through createDataBinding, so it inherits the one-binding limit and
        // throws on a second call.
        this.dataBindingFactory = new Cell3DBase.Cell3DFactory (){
            @Override
            public Cell3DBase create() {
                return XmlMap.this.createDataBinding();
            }
        };
        // The setter goes through setDataBinding, which replaces any existing binding without a
        // check.
        this.dataBindingAdder = new Cell3DBase.Cell3DSetter (){
            @Override
            public void apply(Cell3DBase item) {
                XmlMap.this.setDataBinding(item);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String namespacePrefix, XmlWriter writer,
                         String elementLocalName) {
        // The attributes below are written unconditionally, so they appear in every output even
        // when they hold default values.
        writer.writeStartElement(namespacePrefix, elementLocalName, null);

        //region Attributes
        writer.writeAttributeString("ID", NumberParser.formatLong(bindingId));
        writer.writeAttributeString("Name", name);
        writer.writeAttributeString("RootElement", rootElement);
        writer.writeAttributeString("SchemaID", schemaId);
        // Every flag is always written, true as "1" and false as "0", so a false flag appears as
        // "0" rather than being left out.
        writer.writeAttributeString("ShowImportExportValidationErrors", showImportExportValidationErrors
            ? "1" : "0");
        writer.writeAttributeString("AutoFit", autoFit ? "1" : "0");
        writer.writeAttributeString("Append", append ? "1" : "0");
        writer.writeAttributeString("PreserveSortAFLayout", preserveSortAFLayout ? "1"
            : "0");
        writer.writeAttributeString("PreserveFormat", preserveFormat ? "1" : "0");
        //endregion

        //region Elements
        if (dataBinding != null) {
            // DataBinding is the only optional part of the output; with no binding, the element
            // closes right after its attributes.
            dataBinding.writeXml("ssml", writer, "DataBinding");
        }
        //endregion

        writer.writeEndElement();
    }

    public Cell3DBase.Cell3DFactory getDataBindingFactory() {
        return dataBindingFactory;
    }

    public Cell3DBase.Cell3DSetter getDataBindingAdder() {
        return dataBindingAdder;
    }

    private Cell3DBase createDataBinding() {
        // Keeps the single-binding rule: once a binding exists, a further call throws
        // SystemException instead of replacing it.
        if (this.dataBinding != null) {
            throw new SystemException(
                "Only one <dataBinding> element can be added.");
        }
        // The new binding is stored before it is returned, so the caller fills in the same object
        // that this XmlMap already holds.
        this.dataBinding = new DataBinding();
        return this.dataBinding;
    }

    private void setDataBinding(Cell3DBase item) {
        // Unlike createDataBinding, this replaces any existing binding; an item that is not a
        // DataBinding causes a ClassCastException.
        this.dataBinding = (DataBinding)item;
    }

    //region Attributes properties
    public long getBindingId() {
        return bindingId;
    }

    /**
     * No range check is made, although reading only produces values in the unsigned 32-bit range.
     */
    public void setBindingId(long value) {
        bindingId = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getRootElement() {
        return rootElement;
    }

    public void setRootElement(String value) {
        rootElement = value;
    }

    public String getSchemaId() {
        return schemaId;
    }

    public void setSchemaId(String value) {
        schemaId = value;
    }

    public boolean isShowImportExportValidationErrors() {
        return showImportExportValidationErrors;
    }

    public void setShowImportExportValidationErrors(boolean value) {
        showImportExportValidationErrors = value;
    }

    public boolean isAutoFit() {
        return autoFit;
    }

    public void setAutoFit(boolean value) {
        autoFit = value;
    }

    public boolean isAppend() {
        return append;
    }

    public void setAppend(boolean value) {
        append = value;
    }

    public boolean isPreserveSortAFLayout() {
        return preserveSortAFLayout;
    }

    public void setPreserveSortAFLayout(boolean value) {
        preserveSortAFLayout = value;
    }

    public boolean isPreserveFormat() {
        return preserveFormat;
    }

    public void setPreserveFormat(boolean value) {
        preserveFormat = value;
    }

    /**
     * There is no public setter; the binding changes only through reading, the factory or the
     * setter callback.
     */
    public DataBinding getDataBinding() {
        return dataBinding;
    }
    //endregion //attributes properties

    public abstract static class ElementApplier extends MulticastDelegate {
        /**
         * createTask wraps apply(element) in an AsyncCall for AsyncInvoker.beginInvoke; execute
         * must receive the AsyncResult that createTask returned, so endInvoke finishes that same
         * call.
         */
        public abstract void apply(XmlMap element);

        public final AsyncResult createTask(final XmlMap element, StreamContext lArgContext, Object lArgState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    lArgContext, lArgState) {
                @Override
                public void invoke() {
                    ElementApplier.this.apply(element);
                }
            });
        }

        public final void execute(AsyncResult t) {
            AsyncInvoker.endInvoke(this, t);
        }
    }

    /**
     * Same shape as ElementApplier: apply(element) is started through AsyncInvoker and finished by
     * execute.
     */
    public abstract static class ElementAction extends MulticastDelegate {
        public abstract void apply(XmlMap element);

        public final AsyncResult createTask(final XmlMap element, StreamContext lArgContext, Object lArgState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    lArgContext, lArgState) {
                @Override
                public void invoke() {
                    ElementAction.this.apply(element);
                }
            });
        }

        public final void execute(AsyncResult t) {
            AsyncInvoker.endInvoke(this, t);
        }
    }

    /**
     * Produces an XmlMap instead of taking one; the value made by compute() is stored in invoke
     * and handed back by execute.
     */
    public abstract static class ElementSupplier extends MulticastDelegate {
        public abstract XmlMap compute();

        public final AsyncResult createTask(StreamContext lArgContext, Object lArgState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    lArgContext, lArgState) {
                @Override
                public void invoke() {
                    // pushResult keeps the computed value so that execute can read it with
                    // peekResult after endInvoke.
                    ElementSupplier.this.pushResult(ElementSupplier.this.compute());
                }
            });
        }

        public final XmlMap execute(AsyncResult t) {
            AsyncInvoker.endInvoke(this, t);
            // The cast relies on compute() having pushed an XmlMap before endInvoke returned.
            return (XmlMap)peekResult();
        }
    }
}
