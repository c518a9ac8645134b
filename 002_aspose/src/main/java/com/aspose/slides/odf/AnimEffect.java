/*
 * Holds one animation effect element with three optional attributes, a behavior child that writing
 * requires and an optional progress child, and reads it from XML and writes it back. readElement
 * takes the attributes first through parseAttributes, then walks the children until this element's
 * own end tag, and each nested object reads itself from the same reader. writeElement emits only
 * the attributes that differ from their unset markers, then the behavior, then the progress if
 * there is one. The progress child can also be built or replaced through the supplier and visitor
 * callbacks, and three nested delegate types wrap calls that take or return an effect.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.internal.odf.TransitionConverter;

public class AnimEffect extends ElementBase2 {
    /**
     * Holds a code from TransitionConverter; UNSET_BYTE means the attribute is absent, and
     * writeElement then omits it.
     */
    private byte transition;
    private String filter;
    private String propertyList;
    private AnimationBehavior2 behavior;
    private VariantValueElement progress;
    /**
     * These callbacks are created in initCallbacks, and both getters return null until that has
     * run.
     */
    private VariantValueElement.ChoiceProducer progressSupplier;
    private VariantValueElement.ChoiceAction progressVisitor;

    /**
     * (byte) ~0 is -1, the byte that reset stores to mean no transition was given.
     */
    public static final byte UNSET_BYTE = (byte) ~0;

    /**
     * One lookup serves both child names (0-1) and attribute names (2-4). A child element called
     * transition therefore reaches the default branch and is skipped, and an attribute called
     * cBhvr matches no case and is ignored.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("cBhvr", "progress", "transition", "filter", "prLst");

    @Override
    protected void readElement(XmlReader reader) {
        // The name is saved before the attributes are visited because the loop must stop at the
        // end tag with this same local name.
        String localName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no end tag, so reading on would run into the parent's
        // following nodes.
        if (reader.isEmptyElement()) return;
        boolean parserError = false;
        // after an unknown element the next read is skipped unless the input has ended;
        // node type 15 is an end element, 1 a start element
        while (((parserError && !reader.isEof()) || reader.read())
                && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), localName))) {
            // skip() already leaves the reader on the node after the unknown subtree, so the flag
            // keeps the loop condition from calling read() and passing over that node.
            parserError = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 0 /*cBhvr*/:
                        // A second cBhvr or progress child replaces the first without error,
                        // unlike createProgress.
                        this.behavior = new AnimationBehavior2(reader);
                        break;
                    case 1 /*progress*/:
                        this.progress = new VariantValueElement(reader);
                        break;
                    default:
                        reader.skip();
                        parserError = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and are not data attributes.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 2 /*transition*/:
                    this.transition = TransitionConverter.parse(reader.getValue());
                    break;
                case 3 /*filter*/:
                    this.filter = reader.getValue();
                    break;
                case 4 /*prLst*/:
                    this.propertyList = reader.getValue();
                    break;
            }
        }
        // Moves the reader from the last attribute back to the element node, so isEmptyElement and
        // read in readElement act on the element itself.
        reader.moveToElement();
    }

    public AnimEffect(XmlReader reader) {
        super(reader);
    }

    public AnimEffect() {
    }

    @Override
    protected void reset() {
        // Only transition needs a marker, because the string fields already default to null, which
        // writeElement treats as absent.
        this.transition = UNSET_BYTE;
    }

    @Override
    protected void initCallbacks() {
        // The supplier creates and stores a fresh progress and throws if one exists. The visitor
        // overwrites progress with any value, null included, and does not check.
        this.progressSupplier = new VariantValueElement.ChoiceProducer() {
            @Override
            public VariantValueElement invoke() {
                return createProgress();
            }
        };
        this.progressVisitor = new VariantValueElement.ChoiceAction() {
            @Override
            public void invoke(VariantValueElement value) {
                setProgress(value);
            }
        };
    }

    @Override
    protected void finish() {
        // writeElement calls behavior.writeElement without a null check, so behavior must be set
        // before writing; this gives it an empty default.
        this.behavior = new AnimationBehavior2();
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        // Attributes are written straight after the start tag and before any child, since
        // XmlWriter accepts attributes only there.
        writer.writeStartElement(prefix, name, null);
        if (transition != UNSET_BYTE) {
            writer.writeAttributeString("transition", TransitionConverter.format(transition));
        }
        if (filter != null) {
            writer.writeAttributeString("filter", filter);
        }
        if (propertyList != null) {
            writer.writeAttributeString("prLst", propertyList);
        }
        // Children are always written behavior first and progress second, whatever order they were
        // read in.
        behavior.writeElement("p", writer, "cBhvr");
        if (progress != null) {
            progress.writeTo("p", writer, "progress");
        }
        writer.writeEndElement();
    }

    public VariantValueElement.ChoiceProducer getProgressSupplier() {
        return progressSupplier;
    }

    public VariantValueElement.ChoiceAction getProgressVisitor() {
        return progressVisitor;
    }

    private VariantValueElement createProgress() {
        if (this.progress != null) {
            // Only this creating path is guarded; setProgress and readElement can still replace an
            // existing progress.
            throw new SystemException("Only one <progress> element can be added.");
        }
        this.progress = new VariantValueElement();
        return this.progress;
    }

    private void setProgress(VariantValueElement progress) {
        this.progress = progress;
    }

    public byte getTransition() {
        return transition;
    }

    public void setTransition(byte transition) {
        // No check is made against the converter's codes. Storing UNSET_BYTE makes writeElement
        // leave the attribute out.
        this.transition = transition;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(String propertyList) {
        this.propertyList = propertyList;
    }

    public AnimationBehavior2 getBehavior() {
        return behavior;
    }

    public VariantValueElement getProgress() {
        return progress;
    }

    /**
     * Lets a method that takes an effect run directly through apply or asynchronously: beginApply
     * gives AsyncInvoker a call bound to value, context and state and returns its AsyncResult, and
     * endApply passes that result back through endInvoke.
     */
    public static abstract class EffectAction extends MulticastDelegate {
        public abstract void apply(AnimEffect value);

        public final AsyncResult beginApply(final AnimEffect value, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    EffectAction.this.apply(value);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same shape and call pattern as EffectAction, but a distinct type, so an instance of one is
     * not accepted where the other is expected.
     */
    public static abstract class EffectCallback extends MulticastDelegate {
        public abstract void apply(AnimEffect value);

        public final AsyncResult beginApply(final AnimEffect value, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    EffectCallback.this.apply(value);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Produces an effect. The asynchronous call stores the value returned by supply with
     * pushResult, and endSupply finishes the call through endInvoke before it reads that stored
     * value back with peekResult and casts it.
     */
    public static abstract class EffectSupplier extends MulticastDelegate {
        public abstract AnimEffect supply();

        public final AsyncResult beginSupply(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    EffectSupplier.this.pushResult(EffectSupplier.this.supply());
                }
            });
        }

        public final AnimEffect endSupply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (AnimEffect) this.peekResult();
        }
    }
}
