/*
 * Holds an ordered list of DataPilotSubtotal children for one XML element. The list is filled
 * either by reading child elements from an XmlReader or through callback objects handed out to
 * other code, and is written back as a start tag followed by each child. The list is only created
 * in reset, so reset must run before readElement, the callbacks or writeElement touch it.
 * initCallbacks builds the creator and adder wrappers, which route into createSubtotal and
 * addSubtotal on this instance. Nested abstract delegate types let callers run an action on, or
 * build, a DataPilotSubtotals through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class DataPilotSubtotals extends ElementBase2 {

    /**
     * Children in parse or insertion order; null until reset has run, and no method here checks
     * for that.
     */
    private List<DataPilotSubtotal> subtotals;

    /**
     * Built in initCallbacks; until then it stays null, and getSubtotalCreator returns null.
     */
    private DataPilotSubtotal.SubtotalCreator subtotalCreator;

    private DataPilotSubtotal.SubtotalAdder subtotalAdder;

    /**
     * Recognised child names: indexOf gives 0 for data-pilot-subtotal, and any other name falls to
     * the default branch.
     */
    private static final StringSwitchMap subtotalKeyword = new StringSwitchMap("data-pilot-subtotal");

    /**
     * <p>Parses content.</p>
     *
     * @param tagReader Tag reader.
     */
    @Override
    protected void readElement(XmlReader tagReader) {
        // Kept so the loop stops at the end tag with this same name, not at a nested child's end
        // tag.
        String elementName = tagReader.getName();

        skipAttributes(tagReader);


        // A self-closing element has no children, so the list keeps its current contents.
        if (tagReader.isEmptyElement()) {
            return;
        }

        {
            // When needRead is false, the next pass goes straight to hasMoreNodes. When it is
            // true, skip() is tried first, and if skip() returns false the pass carries on with
            // the current node and no hasMoreNodes check.
            boolean needRead = false;
            do {
                if (!needRead || tagReader.skip()) {
                    needRead = true;
                    // Running out of input before the matching end tag ends parsing with whatever
                    // children were read so far.
                    if (!tagReader.hasMoreNodes()) {
                        break;
                    }
                }

                // node type 15 is an end element
                if ((tagReader.getNodeType() == XmlNodeType.EndElement && com.aspose.slides.ms.convert.StringHelper.isEqual(tagReader.getName(), elementName))) {
                    break;
                }

                // Cleared before dispatch so a recognised child leaves it false; only the default
                // branch sets it back.
                needRead = false;

                // node type 1 is an element
                if (tagReader.getNodeType() == XmlNodeType.Element) {
                    switch (subtotalKeyword.indexOf(tagReader.getName())) {
                        case 0: { // data-pilot-subtotal
                            // The child is handed the same reader, and the next pass resumes from
                            // wherever it leaves the reader without calling skip().
                            DataPilotSubtotal e = new DataPilotSubtotal(tagReader);
                            subtotals.addItem(e);

                            break;
                        }
                        default: {
                            // Unknown child elements never reach the list, so writeElement does
                            // not emit them; the next pass calls skip() to move past them.
                            needRead = true;
                            break;
                        }

                    }

                }
            } while (true);
        }
    }

    /**
     * Empty body: no attribute of this element is read, and writeElement writes none, so the
     * element is written back without attributes.
     */
    private void skipAttributes(XmlReader tagReader) {

    }

    public DataPilotSubtotals(XmlReader tagReader) {
        super(tagReader);
    }

    public DataPilotSubtotals() {

    }

    @Override
    protected void reset() {
        // Replaces any earlier list, dropping children already collected.
        this.subtotals = new List<DataPilotSubtotal>();
    }

    @Override

    protected void initCallbacks() {

        // The anonymous wrappers are bound to this instance, so items they create or add land in
        // this object's list.
        this.subtotalCreator = new DataPilotSubtotal.SubtotalCreator() {

            @Override
            public DataPilotSubtotal create() {
                return DataPilotSubtotals.this.createSubtotal();
            }
        };

        this.subtotalAdder = new DataPilotSubtotal.SubtotalAdder() {

            @Override
            public void add(DataPilotSubtotal item) {
                DataPilotSubtotals.this.addSubtotal(item);
            }
        };
    }

    @Override
    protected void finish() {

    }

    /**
     * <p>Writes content into XML.</p>
     *
     * @param tns Namespace prefix.
     * @param tagWriter XML writer.
     * @param name Element name.
     */
    @Override
    public void writeElement(String tns, XmlWriter tagWriter, String name) {
        tagWriter.writeStartElement(tns, name, null);


        // The start tag uses the caller's prefix and name, but each child is written through
        // writeBody with the fixed prefix table and name data-pilot-subtotal.
        for (DataPilotSubtotal item : this.subtotals) {
            item.writeBody("table", tagWriter, "data-pilot-subtotal");

        }
        tagWriter.writeEndElement();
    }

    /**
     * <p>Gets SubtotalCreator  object.</p>
     *
     * @return The SubtotalCreator object.
     */
    public DataPilotSubtotal.SubtotalCreator getSubtotalCreator() {
        return this.subtotalCreator;
    }

    /**
     * <p>Gets SubtotalAdder  object.</p>
     *
     * @return The SubtotalAdder object.
     */
    public DataPilotSubtotal.SubtotalAdder getSubtotalAdder() {
        return this.subtotalAdder;
    }

    /**
     * <p>Creates Subtotal object.</p>
     *
     * @return The Subtotal object.
     */
    private DataPilotSubtotal createSubtotal() {
        // The new item is appended before it is returned, so the caller fills it in place; passing
        // it to the adder as well would list it twice, since addSubtotal does no duplicate check.
        DataPilotSubtotal e = new DataPilotSubtotal();
        this.subtotals.addItem(e);
        return e;
    }

    private void addSubtotal(DataPilotSubtotal item) {
        this.subtotals.addItem(item);
    }

    /**
     * <p>Gets list of Subtotal.</p>
     *
     * @return List of Subtotal.
     */
    public DataPilotSubtotal[] getSubtotals() {
        // Array order follows the list: parsed children first, then created or added ones in call
        // order.
        return this.subtotals.toArray(new DataPilotSubtotal[0]);
    }

    /**
     * beginApply queues apply(item) through AsyncInvoker with the given callback and state, and
     * endApply hands the returned AsyncResult back to AsyncInvoker.endInvoke.
     */
    public abstract static class SubtotalsUpdater extends com.aspose.slides.ms.convert.MulticastDelegate {

        public abstract void apply(DataPilotSubtotals item);

        public final com.aspose.slides.ms.convert.AsyncResult beginApply(DataPilotSubtotals item, com.aspose.slides.ms.convert.StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    SubtotalsUpdater.this.apply(item);
                }
            });
        }

        public final void endApply(com.aspose.slides.ms.convert.AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    /**
     * Same begin/end pattern as SubtotalsUpdater, with its own apply.
     */
    public abstract static class SubtotalsVisitor extends com.aspose.slides.ms.convert.MulticastDelegate {

        public abstract void apply(DataPilotSubtotals item);

        public final com.aspose.slides.ms.convert.AsyncResult beginApply(DataPilotSubtotals item, com.aspose.slides.ms.convert.StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    SubtotalsVisitor.this.apply(item);
                }
            });
        }

        public final void endApply(com.aspose.slides.ms.convert.AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    public abstract static class SubtotalsCreator extends com.aspose.slides.ms.convert.MulticastDelegate {

        public abstract DataPilotSubtotals create();

        public final com.aspose.slides.ms.convert.AsyncResult beginCreate(com.aspose.slides.ms.convert.StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    // The created object is stored with pushResult inside the asynchronous call so
                    // that endCreate can read it back.
                    SubtotalsCreator.this.pushResult(SubtotalsCreator.this.create());
                }
            });
        }

        public final DataPilotSubtotals endCreate(com.aspose.slides.ms.convert.AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            // Read only after endInvoke has been given the handle from beginCreate; the cast holds
            // because beginCreate pushes only what create() returns.
            return (DataPilotSubtotals) (peekResult());
        }

    }


}
