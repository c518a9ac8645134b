/*
 * Keeps an ordered list of AnimateValue entries that are read from, and written back as, tav
 * children. readElement creates one AnimateValue per tav child and lets that constructor consume
 * the child. It skips every other child up to the matching end tag. writeElement emits the entries
 * in list order. reset creates the list, and both readElement and the two delegates built in
 * initCallbacks append to it, so reset must have run before either is used.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class AnimateValueList extends ElementBase2 {
    private List<AnimateValue> values;
    private AnimateValue.Supplier valueFactory;
    private AnimateValue.Applier valueAdder;
    /**
     * Only tav is recognized. Any name other than index 0 reaches the default branch of the switch
     * and is skipped.
     */
    private static final StringSwitchMap childNames;
    static {
        childNames = new StringSwitchMap("tav");
    }


    @Override
    protected void readElement(XmlReader reader) {
        final String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipToNextElement = false;
        // Right after a skip, the current node is already the one following the skipped subtree.
        // Short-circuit evaluation lets that node be checked without calling hasNext, which would
        // step past it.
        while (skipToNextElement && !reader.isDone() || reader.hasNext()) {
            // node type 15: the end of the element this method started on
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isEqual(reader.getLocalName(), startName)) {
                return;
            }
            skipToNextElement = false;
            // node type 1: the start of a child element
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        AnimateValue value = new AnimateValue(reader);
                        // Entries keep document order, and every tav child is kept. Example: three
                        // tav children give a list of three entries.
                        values.addItem(value);
                        break;
                    default:
                        reader.skip();
                        skipToNextElement = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public AnimateValueList(XmlReader reader) {
        super(reader);
    }

    public AnimateValueList() {
    }

    @Override
    protected void reset() {
        // Assigning a new list drops any entries held before.
        this.values = new List<AnimateValue>();
    }

    @Override
    protected void initCallbacks() {
        // valueFactory appends a new empty AnimateValue and hands it out to be filled in.
        // valueAdder appends an object the caller has already built. Neither limits how many
        // entries the list holds.
        this.valueFactory = new AnimateValue.Supplier() {

            @Override
            public AnimateValue supply() {
                return AnimateValueList.this.createValue();
            }
        };
        this.valueAdder = new AnimateValue.Applier() {

            @Override
            public void apply(AnimateValue item) {
                AnimateValueList.this.addValue(item);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String ns, XmlWriter writer, String elementName) {

        writer.writeStartElement(ns, elementName, null);

        // An empty list still produces the start and end tags, with no children between them.
        for (AnimateValue item : values) {
            item.writeElement("p", writer, "tav");
        }

        writer.writeEndElement();
    }

    public AnimateValue.Supplier getValueFactory() {
        return valueFactory;
    }

    public AnimateValue.Applier getValueAdder() {
        return valueAdder;
    }

    private AnimateValue createValue(){
        // The entry is added before it is populated, so it appears in the output even if the
        // caller sets nothing on it.
        AnimateValue item = new AnimateValue();
        values.addItem(item);
        return item;
    }

    private void addValue(AnimateValue item){
        values.addItem(item);
    }

    public AnimateValue[] getValueArray() {
        return values.toArray(new AnimateValue[0]);
    }


    /**
     * Follows the same async pattern as AnimateValue.Supplier, typed to AnimateValueList. complete
     * casts whatever pushResult stored when the scheduled supply ran.
     */
    public abstract static class Supplier extends MulticastDelegate
    {
        public abstract AnimateValueList supply();
        public final AsyncResult schedule(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                 @Override public void invoke()
                {
                    Supplier.this.pushResult(Supplier.this.supply());
                }
            });
        }

        public final AnimateValueList complete(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (AnimateValueList)peekResult();
        }
    }

    /**
     * Runs apply(target) asynchronously. complete must receive the AsyncResult returned by
     * schedule.
     */
    public abstract static class Applier extends MulticastDelegate
    {
        public abstract void apply(AnimateValueList target);
        public final AsyncResult schedule(AnimateValueList target, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) { @Override public void invoke()
            {
                Applier.this.apply(target);
            }
            });
        }

        public final void complete(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Calls write on the object given to schedule. complete only waits for the invocation to end.
     */
    public abstract static class Writer extends MulticastDelegate
    {
        public abstract void write(AnimateValueList input);
        public final AsyncResult schedule(AnimateValueList target, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) { @Override public void invoke()
            {
                Writer.this.write(target);
            }
            });
        }

        public final void complete(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
