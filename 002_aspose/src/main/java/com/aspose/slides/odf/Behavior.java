/*
 * Reads and writes an element made of one cBhvr child, held as an AnimationBehavior2, and an
 * optional to child, held as a VariantValueElement. readElement walks the children and fills the
 * two fields. writeElement emits cBhvr first and then to only when it is present, both under the p
 * prefix. initCallbacks builds two callbacks, so outside code can either create the single to
 * child through createTo or replace it through setToElement. Three nested delegate types let
 * callers run a consumer, visitor or supplier of a Behavior asynchronously through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.StreamContext;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class Behavior extends ElementBase2 {
    /**
     * Child names are looked up by position: index 0 is cBhvr, index 1 is to, and any other name
     * falls to the default branch.
     */
    private static final StringSwitchMap attrNames;
    private AnimationBehavior2 behavior;
    private VariantValueElement.ChoiceAction toConsumer;
    private VariantValueElement.ChoiceProducer toSupplier;
    private VariantValueElement toElement;

    @Override
    protected void readElement(XmlReader xmlReader) {
        // Captured before the children are read, so the loop can stop at the end tag whose local
        // name matches.
        String wrapperName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element has no children, so both fields keep whatever they held before
        // this call.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Set after an unrecognised child. On the next pass the loop calls skip, and calls read as
        // well only when skip returns true. The loop stops when read returns false or when the
        // wrapper's end tag is reached.
        boolean unknown = false;
        // Reads child elements up to the end tag of this element.
        while (((unknown && !xmlReader.skip()) || xmlReader.read()) &&
                !(xmlReader.getNodeType() == XmlNodeType.EndElement &&
                        StringHelper.areEqual(xmlReader.getLocalName(), wrapperName))) {
            unknown = false;
            if (xmlReader.getNodeType() == XmlNodeType.Element) {
                switch (attrNames.indexOf(xmlReader.getLocalName())) {
                    case 0:
                        // A second cBhvr child replaces the first, so the last one read is kept.
                        behavior = new AnimationBehavior2(xmlReader);
                        break;
                    case 1:
                        toElement = new VariantValueElement(xmlReader);
                        break;
                    default:
                        unknown = true;
                        break;
                }
            }
        }

    }

    /**
     * Behavior takes no attributes, so nothing is read and the reader stays on the element.
     */
    private void readAttributes(XmlReader xmlReader) {
    }

    public Behavior(XmlReader reader) {
        super(reader);
    }

    public Behavior() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // Creating path: invoking it runs createTo, which throws if a to child already exists.
        toSupplier = new VariantValueElement.ChoiceProducer() {
            @Override
            public VariantValueElement invoke() {
                return Behavior.this.createTo();
            }
        };
        // Replacing path: setToElement overwrites any existing to child without a check, and a
        // null argument drops it from the output.
        toConsumer = new VariantValueElement.ChoiceAction() {
            @Override
            public void invoke(VariantValueElement choice5) {
                Behavior.this.setToElement(choice5);
            }
        };
    }

    @Override
    protected void finish() {
        // Gives behavior a fresh default value. writeElement calls behavior.writeElement without a
        // null check, so behavior must be set either here or by reading a cBhvr child before
        // writing.
        behavior = new AnimationBehavior2();
    }

    @Override
    public void writeElement(String prefix, XmlWriter xmlWriter, String wrapperName) {
        xmlWriter.writeStartElement(prefix, wrapperName, null);
        behavior.writeElement("p", xmlWriter, "cBhvr");
        if (toElement != null) {
            toElement.writeElement("p", xmlWriter, "to");
        }
        xmlWriter.writeEndElement();
    }

    public VariantValueElement.ChoiceProducer getToSupplier() {
        return toSupplier;
    }

    public VariantValueElement.ChoiceAction getToConsumer() {
        return toConsumer;
    }

    /**
     * Keeps the at-most-one rule. A to child read from XML also counts, so calling this after such
     * a child was read throws SystemException.
     */
    private VariantValueElement createTo() {
        if (toElement != null) {
            throw new SystemException("Only one <to> element can be added.");
        }
        toElement = new VariantValueElement();
        return toElement;
    }

    private void setToElement(VariantValueElement toElement) {
        this.toElement = toElement;
    }

    public AnimationBehavior2 getBehavior() {
        return behavior;
    }

    public VariantValueElement getToElement() {
        return toElement;
    }

    static {
        attrNames = new StringSwitchMap("cBhvr", "to");
    }

    public static abstract class ElementConsumer extends MulticastDelegate {
        public abstract void accept(Behavior element);

        /**
         * Captures element in an AsyncCall that calls accept on this delegate, then starts it
         * through AsyncInvoker. Pass the returned AsyncResult to endInvoke.
         */
        public final AsyncResult beginInvoke(final Behavior element,
                                             StreamContext callback,
                                             Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ElementConsumer.this.accept(element);
                }
            });
        }

        public final void endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class ElementVisitor extends MulticastDelegate {
        public abstract void accept(Behavior element);

        /**
         * Same pattern as the consumer: accept runs inside an AsyncCall, and endInvoke completes
         * it with the returned AsyncResult.
         */
        public final AsyncResult beginInvoke(final Behavior element,
                                             StreamContext callback,
                                             Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ElementVisitor.this.accept(element);
                }
            });
        }

        public final void endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Supplier delegate. The async call stores the produced Behavior with pushResult, and
     * endInvoke returns it by reading it back with peekResult and casting.
     */
    public static abstract class ElementSupplier extends MulticastDelegate {
        public abstract Behavior produce();

        public final AsyncResult beginInvoke(StreamContext callback,
                                             Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ElementSupplier.this.pushResult(ElementSupplier.this.produce());
                }
            });
        }

        public final Behavior endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (Behavior) peekResult();
        }
    }
}
