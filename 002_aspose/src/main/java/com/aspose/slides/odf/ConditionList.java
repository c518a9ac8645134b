/*
 * Holds an ordered list of TimeTrigger conditions, filled either by parsing child "cond" elements
 * from an XmlReader or through two callbacks that append to the same list. reset creates the list
 * and initCallbacks binds a supplier and an applier to this instance, so the list has to exist
 * before either callback is invoked. writeElement emits the element with every held condition as a
 * "cond" child. The three nested delegate types wrap an apply or create call in begin/end pairs
 * run through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitch;

public class ConditionList extends ElementBase2 {
    /**
     * Created by reset(); readElement, addNewCondition and addCondition all append here, and
     * writeElement and getConditions read it.
     */
    private List<TimeTrigger> conditions;
    private TimeTrigger.Supplier conditionFactory;
    private TimeTrigger.Applier conditionSetter;

    /**
     * Only "cond" maps to case 0; every other child name falls to the default branch and is
     * skipped.
     */
    private static final StringSwitch CONDITION_NAME = new StringSwitch("cond");

    @Override
    protected void readElement(XmlReader reader) {
        // The opening element's name is kept so the loop can stop at its own end tag.
        String nodeLocalName = reader.getLocalName();
        parseAttributes(reader);

        // A self-closing element has no children, so the list keeps whatever reset left in it.
        if (reader.isEmptyElement()) return;

        boolean unknownElementReached = false;
        // node type 1 is an element start, 15 an element end
        while ((unknownElementReached && !reader.isEof()) || reader.read()) {
            unknownElementReached = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (CONDITION_NAME.indexOf(reader.getLocalName())) {
                    case 0: {
                        // Each TimeTrigger is built from the reader at its "cond" start tag and
                        // then appended, so conditions keep the order they had in the document.
                        TimeTrigger condition = new TimeTrigger(reader);
                        conditions.addItem(condition);
                        break;
                    }
                    default: {
                        reader.skip();
                        unknownElementReached = true;
                    }
                }
            } else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), nodeLocalName)) {
                break;
            }
        }
    }

    /**
     * The element carries no attributes that are read, so this does nothing.
     */
    private void parseAttributes(XmlReader reader) {
    }


    public ConditionList(XmlReader reader) {
        super(reader);
    }

    public ConditionList() {
    }

    @Override
    protected void reset() {
        conditions = new List<TimeTrigger>();
    }

    @Override
    protected void initCallbacks() {

        // The supplier returns a new empty condition that is already in the list, so the caller
        // fills it in place; the applier appends a condition the caller built.
        conditionFactory = new TimeTrigger.Supplier() {
            @Override
            public TimeTrigger supply() {
                return addNewCondition();
            }
        };
        conditionSetter = new TimeTrigger.Applier() {
            @Override
            public void apply(TimeTrigger condition) {
                addCondition(condition);
            }
        };
    }

    @Override
    protected void finish() {
    }


    @Override
    public void writeElement(String nsPrefix, XmlWriter writer, String nodeLocalName) {
        writer.writeStartElement(nsPrefix, nodeLocalName, null);

        // Children always get prefix "p" and local name "cond", whatever nsPrefix was passed; with
        // no conditions an empty element is written.
        for (TimeTrigger cond : conditions)
            cond.writeElement("p", writer, "cond");

        writer.writeEndElement();
    }

    public TimeTrigger.Supplier getConditionFactory() {
        return conditionFactory;
    }

    public TimeTrigger.Applier getConditionSetter() {
        return conditionSetter;
    }


    private TimeTrigger addNewCondition() {
        TimeTrigger condition = new TimeTrigger();
        conditions.addItem(condition);
        return condition;
    }

    private void addCondition(TimeTrigger condition) {
        conditions.addItem(condition);
    }

    /**
     * Returns the held conditions as an array; an empty list gives a zero-length array.
     */
    public TimeTrigger[] getConditions() {
        return conditions.toArray(new TimeTrigger[0]);
    }

    /**
     * Delegate taking a ConditionList: beginApply schedules apply(condList) through AsyncInvoker
     * and endApply completes that call.
     */
    public static abstract class CondSetter extends MulticastDelegate {

        public abstract void apply(ConditionList condList);

        public final AsyncResult beginApply(final ConditionList condList, final StreamContext streamContext, final Object __state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, __state) {
                @Override
                public void invoke() {
                    CondSetter.this.apply(condList);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    /**
     * Same begin/end shape as CondSetter, as a separate delegate type.
     */
    public static abstract class CondAppender extends MulticastDelegate {

        public abstract void apply(ConditionList condList);

        public final AsyncResult beginApply(final ConditionList condList, final StreamContext streamContext, final Object __state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, __state) {
                @Override
                public void invoke() {
                    CondAppender.this.apply(condList);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    /**
     * beginCreate runs create() and pushes its result onto the delegate; endCreate, called with
     * the AsyncResult from beginCreate, completes the call and returns the pushed value cast back
     * to ConditionList.
     */
    public static abstract class CondFactory extends MulticastDelegate {

        public abstract ConditionList create();

        public final AsyncResult beginCreate(final StreamContext streamContext, final Object __state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, __state) {
                @Override
                public void invoke() {
                    CondFactory.this.pushResult(CondFactory.this.create());
                }
            });
        }

        public final ConditionList endCreate(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (ConditionList) CondFactory.this.peekResult();
        }

    }

}
