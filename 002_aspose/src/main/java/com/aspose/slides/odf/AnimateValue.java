/*
 * Holds one animation value entry, made of a time string, a formula string and at most one variant
 * value child, and moves it between XML and memory. readElement reads the tm and fmla attributes
 * first, then walks child nodes until the matching end tag, building the value from a val child
 * and skipping every other child. writeElement writes an attribute only when it differs from the
 * default that reset assigns, then writes the child. initCallbacks wires two delegates: one
 * creates the single value through createValue, the other installs a caller's value through
 * setValue. The nested Supplier, Applier and Writer types wrap one AnimateValue operation for
 * asynchronous dispatch.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class AnimateValue extends ElementBase2 {
    private String time;
    private String formula;
    private VariantValueElement value;
    private VariantValueElement.ChoiceProducer valueFactory;
    private VariantValueElement.ChoiceAction valueAdder;
    /**
     * INDEFINITE and EMPTY are the defaults that reset gives to time and formula. writeElement
     * compares against them with equals to decide whether tm and fmla are written at all.
     */
    public static final String INDEFINITE;
    public static final String EMPTY;
    /**
     * One map serves both lookups: index 0 (val) is matched against child element names in
     * readElement, and indices 1 (tm) and 2 (fmla) are matched against attribute names in
     * readAttributes.
     */
    private static final StringSwitchMap attributeNames;
    static {
        INDEFINITE = "indefinite";
        EMPTY = "";
        attributeNames = new StringSwitchMap("val", "tm", "fmla");
    }

    @Override
    protected void readElement(XmlReader reader) {
        final String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipToNextElement = false;
        // After reader.skip() the reader already stands on the node that follows the skipped
        // subtree. While skipToNextElement is set and the reader is not done, short-circuit
        // evaluation leaves hasNext uncalled, so that node is examined instead of being passed
        // over. Otherwise hasNext advances the reader and ends the loop when the input runs out.
        while (skipToNextElement && !reader.isDone() || reader.hasNext()) {
            // node type 15: the end of the element this method started on
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isEqual(reader.getLocalName(), startName)) {
                return;
            }
            skipToNextElement = false;
            // node type 1: the start of a child element
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch(attributeNames.indexOf(reader.getLocalName())) {
                     case 0:
                        // A second val child replaces the first here, because no check is made,
                        // unlike in createValue.
                        this.value = new VariantValueElement(reader);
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
        while (reader.hasNextAttribute()) {
            // Namespace declarations carry no data for this element and are ignored.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            // An attribute name that misses the map, or that matches val at index 0, falls through
            // the switch and is ignored.
            switch(attributeNames.indexOf(getAttributeName(reader))) {
                 case 1:
                    this.time = reader.getAttributeValue();
                    break;
                case 2:
                    this.formula = reader.getAttributeValue();
                    break;
                }
        }
        // This brings the reader from the attributes back to content, so the isEmptyElement check
        // in readElement looks at the element itself.
        reader.moveToContent();
    }

    public AnimateValue(XmlReader reader) {
        super(reader);
    }

    public AnimateValue() {
    }

    @Override
    protected void reset() {
        // These values mean "not set". Example: after reset, if formula is set to "x" and time is
        // left alone, only fmla="x" is written.
        this.time =  INDEFINITE;
        this.formula = EMPTY;
    }

    @Override
    protected void initCallbacks() {
        // valueFactory goes through createValue, so it throws if a value already exists.
        // valueAdder goes through setValue, which replaces any existing value.
        this.valueFactory = new VariantValueElement.ChoiceProducer() {
            @Override
            public VariantValueElement invoke() {
                return AnimateValue.this.createValue();
            }
        };

        this.valueAdder = new VariantValueElement.ChoiceAction() {
            @Override
            public void invoke(VariantValueElement value) {
                AnimateValue.this.setValue(value);
            }
        };
    }

    @Override
    protected void finish() {

    }

    @Override
    public void writeElement(String ns, XmlWriter writer, String elementName) {
        // The start tag uses the caller's namespace and name, but the child is always written with
        // "p" as its namespace argument and the fixed name val.
        writer.writeStartElement(ns, elementName, null);

        if (!INDEFINITE.equals(this.time)) {
            writer.writeAttribute("tm", this.time);
        }

        if (!EMPTY.equals(this.formula)) {
            writer.writeAttribute("fmla", this.formula);
        }

        // With no value, the element is written with its attributes only.
        if (value != null) {
            this.value.writeElement("p", writer, "val");
        }

        writer.writeEndElement();
    }

    public VariantValueElement.ChoiceProducer getValueFactory() {
        return valueFactory;
    }

    public VariantValueElement.ChoiceAction getValueAdder() {
        return valueAdder;
    }

    private VariantValueElement createValue(){
        // Any value already present makes this throw, whether it was read, set or created, so the
        // factory succeeds only while value is null.
        if (this.value != null){
            throw new SystemException("Only one <val> element can be added.");
        }

        // The new value is stored before it is returned, so the caller fills in the same object
        // that writeElement will later write.
        this.value = new VariantValueElement();
        return this.value;
    }

    private void setValue(VariantValueElement value){
        this.value = value;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public VariantValueElement getValue() {
        return value;
    }

    /**
     * schedule starts supply through AsyncInvoker and stores its return with pushResult. complete
     * waits via endInvoke on the AsyncResult that schedule returned, then reads the stored object
     * back with peekResult. The two calls must therefore be paired, in that order.
     */
    public abstract static class Supplier extends MulticastDelegate
    {
        public abstract AnimateValue supply();
        public final AsyncResult schedule(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                 @Override public void invoke()
                {
                    Supplier.this.pushResult(Supplier.this.supply());
                }
            });
        }

        public final AnimateValue complete(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (AnimateValue)peekResult();
        }
    }

    /**
     * Runs apply(target) through AsyncInvoker. complete only ends the invocation and returns
     * nothing.
     */
    public abstract static class Applier extends MulticastDelegate
    {
        public abstract void apply(AnimateValue target);
        public final AsyncResult schedule(AnimateValue target, StreamContext context, Object state)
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
     * Follows the same pattern as Applier but calls write. The object passed to schedule is the
     * one handed to write.
     */
    public abstract static class Writer extends MulticastDelegate
    {
        public abstract void write(AnimateValue input);
        public final AsyncResult schedule(AnimateValue target, StreamContext context, Object state)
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
