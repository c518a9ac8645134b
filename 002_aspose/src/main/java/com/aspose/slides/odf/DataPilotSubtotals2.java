/*
 * Reads and writes an XML element that holds a long group-by field number attribute and an ordered
 * list of subtotal-field children. readElement first runs parseAttributes, then walks the children
 * and builds a SubtotalField from the reader for each subtotal-field child. Each of these is
 * appended to the list that reset() creates. writeElement emits the attribute and then each stored
 * field as a table:subtotal-field child, in list order. Fields can also be added from outside
 * through the factory and adder callbacks built in initCallbacks, and both append to the same
 * list. The nested delegate classes let a callback over an instance be started through
 * AsyncInvoker and awaited later.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class DataPilotSubtotals2 extends ElementBase2 {
    /**
     * Value of table:group-by-field-number. It stays 0 when the attribute is absent, and it is
     * written out in every case.
     */
    private long groupByFieldNumber;
    /**
     * Created by reset(). Every read and add path appends here, so reset must have run before any
     * of them.
     */
    private List<SubtotalField> subtotalFields;
    /**
     * Built in initCallbacks. Each callback captures this instance and forwards to
     * createSubtotalField or addSubtotalField.
     */
    private SubtotalField.Factory subtotalFieldFactory;
    private SubtotalField.Adder subtotalFieldAdder;

    @Override
    protected void readElement(XmlReader reader) {
        // The element's own name is saved before attributes are read, so the loop can recognise
        // the matching end tag.
        String name = reader.getName();
        parseAttributes(reader);
        // An empty element has no children and no end tag, so reading on would consume nodes that
        // belong to the parent.
        if (reader.isEmptyElement()) {
            return;
        }

        // Walk the child nodes until this element's own end tag; unknown children are skipped.
        boolean skip = false;
        // After reader.skip() the reader already sits on the next node. Setting skip to true makes
        // this condition examine that node without calling read() again, so the sibling after an
        // unknown child is not lost. The isEof test ends the loop if the skip reached the end of
        // input.
        while (skip && !reader.isEof() || reader.read()) {
            // Only an end tag whose name matches this element stops the walk. End tags of nested
            // children reach the non-element branch and are passed over.
            if (!(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isSameName(reader.getName(), name))) {
                skip = false;
                if (reader.getNodeType() == XmlNodeType.Element) {
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                        case 0:    // subtotal-field
                        {
                            // The SubtotalField constructor consumes the whole child from the
                            // reader. The list keeps document order, so writing reproduces the
                            // children in the order they were read.
                            SubtotalField field = new SubtotalField(reader); 
                            subtotalFields.addItem(field);
                            break;
                        }
                        // Any other child element is skipped together with its subtree.
                        default:    
                            reader.skip();
                            skip = true;
                            break;
                    }
                }
                else 
                {
                    // Text, whitespace, comments and nested end tags carry nothing this element
                    // keeps.
                    continue;
                }
            }
            else 
            {
                break;
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no data for this element.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            // Index 1 of the shared name table is the only attribute handled; every other
            // attribute is passed over and dropped.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 1:    // table:group-by-field-number
                    this.groupByFieldNumber = TypeConverter.convert(ValueConverter.parseLong(reader.getAttributeValue()), 11);
                    break;
            }
        }
        reader.endAttributes();
    }

    public DataPilotSubtotals2(XmlReader reader) {
        super(reader);
    }

    public DataPilotSubtotals2() {}

    @Override
    protected void reset() {
        // Starts with an empty list, so fields read or added before a reset are dropped.
        this.subtotalFields = new List<SubtotalField>();
    }

    @Override
    protected void initCallbacks() {    
        this.subtotalFieldFactory = new SubtotalField.Factory() {
            @Override
            public SubtotalField create() {
                return DataPilotSubtotals2.this.createSubtotalField();
            }
        };
        this.subtotalFieldAdder = new SubtotalField.Adder() {
            @Override
            public void add(SubtotalField value) {
                DataPilotSubtotals2.this.addSubtotalField(value);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String path, XmlWriter writer, String name) {
        writer.startElement(path, name, null);
        // Written unconditionally, so the default of 0 is emitted as well, even if the source
        // omitted the attribute.
        writer.writeAttribute("table:group-by-field-number", ValueConverter.formatLong(this.groupByFieldNumber));
        for (SubtotalField subtotalField : subtotalFields) {
            subtotalField.writeElement("table", writer, "subtotal-field");
        }
        writer.endElement();
    }

    public SubtotalField.Factory getSubtotalFieldFactory() {
        return this.subtotalFieldFactory;
    }

    public SubtotalField.Adder getSubtotalFieldAdder() {
        return this.subtotalFieldAdder;
    }

    /**
     * Creates an empty field and appends it before returning it, so the caller fills in the
     * instance the list already holds. Two calls add two entries.
     */
    private SubtotalField createSubtotalField() {
        SubtotalField element = new SubtotalField();
        subtotalFields.addItem(element);
        return element;
    }

    /**
     * There is no duplicate check: adding the same instance twice makes it be written twice.
     */
    private void addSubtotalField(SubtotalField subtotalField) {
        this.subtotalFields.addItem(subtotalField);
    }

    public long getGroupByFieldNumber() {
        return groupByFieldNumber;
    }

    public void setGroupByFieldNumber(long value) {
        groupByFieldNumber = value;
    }

    /**
     * Returns the fields as an array in list order.
     */
    public SubtotalField[] getSubtotalFields() {
        return subtotalFields.toArray(new SubtotalField[0]);
    }

    /**
     * Index 0 names the child element and index 1 the attribute. The case labels in readElement
     * and parseAttributes depend on this order, so inserting a name shifts them.
     */
    private static final NameIndex ATTRIBUTE_NAMES =
        new NameIndex("subtotal-field", "table:group-by-field-number");

    // --- SubtotalVisitor
    public abstract static class SubtotalVisitor
        extends MulticastDelegate
    {
        /**
         * Work to run against one instance; schedule passes self through to it.
         */
        public abstract void run(DataPilotSubtotals2 self);

        /**
         * Wraps run(self) in an AsyncCall and hands it to AsyncInvoker.beginInvoke. The returned
         * AsyncResult is the token that await needs.
         */
        public final AsyncResult schedule(
            final DataPilotSubtotals2 self,
            StreamContext streamContext, Object stateContext)
        {
            final SubtotalVisitor operation = this;
            return AsyncInvoker.beginInvoke(
                new AsyncCall(operation, streamContext, stateContext) {
                    @Override
                    public void invoke() {
                        operation.run(self);
                    }
                }
            );
        }

        /**
         * Calls endInvoke for the call that schedule started with this token.
         */
        public final void await(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
        }
    }

    // --- SubtotalHandler
    public abstract static class SubtotalHandler
        extends MulticastDelegate
    {
        public abstract void run(DataPilotSubtotals2 self);

        /**
         * Same shape as SubtotalVisitor: schedule starts run(self) through AsyncInvoker, and await
         * ends it with the returned token.
         */
        public final AsyncResult schedule(
            final DataPilotSubtotals2 self,
            StreamContext streamContext, Object stateContext)
        {
            final SubtotalHandler operation = this;
            return AsyncInvoker.beginInvoke(
                new AsyncCall(operation, streamContext, stateContext) {
                    @Override
                    public void invoke() {
                        operation.run(self);
                    }
                }
            );
        }

        public final void await(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
        }
    }


    // --- SubtotalSupplier
    public abstract static class SubtotalSupplier
        extends MulticastDelegate
    {
        public abstract DataPilotSubtotals2 compute();

        public final AsyncResult schedule(
            StreamContext streamContext, Object stateContext)
        {
            final SubtotalSupplier operation = this;
            return AsyncInvoker.beginInvoke(
                new AsyncCall(operation, streamContext, stateContext) {
                    @Override
                    public void invoke() {
                        // The result of compute is stored with pushResult inside the call, so
                        // awaitResult can read it after endInvoke.
                        operation.pushResult(operation.compute());
                    }
                }
            );
        }

        public final DataPilotSubtotals2 awaitResult(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
            // peekResult gives back the value stored by pushResult, cast to this element type.
            return (DataPilotSubtotals2)peekResult();
        }
    }

    // --- Factory
    /**
     * Produces a DataPilotSubtotals2 under the names the sort element uses (Factory.create).
     */
    public abstract static class Factory
        extends MulticastDelegate
    {
        public abstract DataPilotSubtotals2 create();

        public final AsyncResult schedule(
            StreamContext streamContext, Object stateContext)
        {
            final Factory operation = this;
            return AsyncInvoker.beginInvoke(
                new AsyncCall(operation, streamContext, stateContext) {
                    @Override
                    public void invoke() {
                        // As in SubtotalSupplier, the created instance is stored so awaitResult
                        // can return it.
                        operation.pushResult(operation.create());
                    }
                }
            );
        }

        public final DataPilotSubtotals2 awaitResult(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
            return (DataPilotSubtotals2)peekResult();
        }
    }

    // --- Applier
    /**
     * Receives a DataPilotSubtotals2 under the names the sort element uses (Applier.apply).
     */
    public abstract static class Applier
        extends MulticastDelegate
    {
        public abstract void apply(DataPilotSubtotals2 self);

        public final AsyncResult schedule(
            final DataPilotSubtotals2 self,
            StreamContext streamContext, Object stateContext)
        {
            final Applier operation = this;
            return AsyncInvoker.beginInvoke(
                new AsyncCall(operation, streamContext, stateContext) {
                    @Override
                    public void invoke() {
                        // apply receives the instance that was captured when schedule was called.
                        operation.apply(self);
                    }
                }
            );
        }

        public final void await(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
        }
    }
}
