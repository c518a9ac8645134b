/*
 * Keeps an ordered list of Constraint objects read from constr child elements and writes them back
 * as dgm:constr children. readElement builds a Constraint from the reader for each constr child
 * and appends it, skipping any other child; the element reads no attributes of its own. Entries
 * can also be added through the factory, which creates and appends an empty Constraint, or through
 * the setter, which appends a given one. The list is created only in reset, so reset must run
 * before any reading or adding.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class Constraints extends ElementBase2 {
    /**
     * Constraints in document or insertion order; writeElement keeps that order.
     */
    private List<Constraint> constraints;
    private Constraint.ConstraintTask constraintFactory;
    private Constraint.ConstraintAction constraintSetter;
    /**
     * Single entry, so only a child named constr maps to case 0; any other name goes to the skip
     * branch.
     */
    private static final NameIndex ATTR_NAMES = new NameIndex("constr");

    @Override
    protected void readElement(XmlReader reader) {
        // Lets the loop stop only at this element's own end tag.
        String parentName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        // Set after skip() so the next test looks at the node skip left the reader on, rather than
        // reading first; at end of file read() is used so the loop can stop.
        boolean needToUseCustomParser = false;
        // reads until the closing tag of this element (event type 15)
        while (((needToUseCustomParser && !reader.isEof()) || reader.read())
                && (reader.getEventType() != 15 || !StringHelper.areEqual(reader.getName(), parentName))) {
            needToUseCustomParser = false;

            // event type 1: start of a child element
            if (reader.getEventType() == 1)
                switch (ATTR_NAMES.indexOf(reader.getName())) {
                    case 0:
                        // Each constr child is parsed by Constraint's reader constructor and
                        // appended; repeated constraints are kept as separate entries.
                        Constraint cs = new Constraint(reader);
                        constraints.addItem(cs);

                        break;
                    default:
                        reader.skip();
                        needToUseCustomParser = true;

                        break;
                }
        }
    }


    /**
     * Empty: this element reads no attributes.
     */
    protected void readAttributes(XmlReader reader) {
    }


    public Constraints(XmlReader reader) {
        super(reader);
    }


    public Constraints() {
    }


    @Override
    protected void reset() {
        // Replaces the list, so earlier constraints are dropped.
        constraints = new List<>();
    }


    @Override
    protected void initCallbacks

            () {
        // The factory returns a new empty Constraint that is already in the list, ready to be
        // filled in.
        constraintFactory = new Constraint.ConstraintTask() {
            @Override
            public Constraint create() {
                return Constraints.this.createConstraint();
            }
        };

        // The setter appends a constraint the caller built, with no duplicate check.
        constraintSetter = new Constraint.ConstraintAction() {
            @Override
            public void apply(Constraint value) {
                Constraints.this.addConstraint(value);
            }
        };
    }

    @Override
    protected void finish() {
    }


    @Override
    public void writeElement(String nsPrefix, XmlWriter writer, String localName) {
        writer.writeStartElement(nsPrefix, localName, null);

        // An empty list still writes a start and end tag with no children.
        for (Constraint cs : constraints)
            cs.writeElement("dgm", writer, "constr");

        writer.writeEndElement();
    }

    public Constraint.ConstraintTask getConstraintFactory() {
        return constraintFactory;
    }

    public Constraint.ConstraintAction getConstraintSetter() {
        return constraintSetter;
    }

    private Constraint createConstraint() {
        Constraint cs = new Constraint();
        constraints.addItem(cs);

        return cs;
    }


    private void addConstraint(Constraint value) {
        constraints.addItem(value);
    }

    /**
     * Returns the constraints as an array in list order.
     */
    public Constraint[] getConstraints() {
        return constraints.toArray(new Constraint[0]);
    }

    /**
     * begin hands apply for the given Constraints to AsyncInvoker; end must receive the
     * AsyncResult that begin returned.
     */
    public static abstract class ConstraintsCallback extends MulticastDelegate {
        public abstract void apply(Constraints object);

        public final AsyncResult begin(final Constraints object, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            ConstraintsCallback.this.apply(object);
                        }
                    });
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same shape as ConstraintsCallback: begin passes apply for the object to AsyncInvoker, and
     * end completes it with the matching AsyncResult.
     */
    public static abstract class ConstraintsAction extends MulticastDelegate {
        public abstract void apply(Constraints object);

        public final AsyncResult begin(final Constraints object, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            ConstraintsAction.this.apply(object);
                        }
                    });
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * invoke pushes the result of create; end completes the call and returns that pushed value
     * through peekResult, cast to Constraints.
     */
    public static abstract class ConstraintsTask extends MulticastDelegate {
        public abstract Constraints create();

        public final AsyncResult begin(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            ConstraintsTask.this.pushResult(ConstraintsTask.this.create());
                        }
                    });
        }

        public final Constraints end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (Constraints) peekResult();
        }
    }

}
