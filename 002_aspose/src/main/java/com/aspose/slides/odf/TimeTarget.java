/*
 * Holds at most one target, chosen from five child element names, as a StyleAttribute that pairs
 * the name with the element object built for it. readElement sets it from whichever recognized
 * child appears, and createTarget, reached through the targetFactory callback, builds an empty one
 * by name and refuses when a target already exists. writeElement looks the stored name up in the
 * same table to cast the value back to its type and write it under that name. The nested delegate
 * types wrap apply and create calls in begin/end pairs through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitch;

public class TimeTarget extends ElementBase2 {
    /**
     * Null until a child is read, createTarget runs or setTarget is called.
     */
    private StyleAttribute target;
    private StyleAttribute.StyleAttributeSource targetFactory;

    /**
     * The index order must match the case numbers in readElement, writeElement and createTarget;
     * reordering the names would pair a name with the wrong element type.
     */
    private static final StringSwitch TARGET_NAMES =
            new StringSwitch("sldTgt", "sndTgt", "spTgt", "inkTgt", "bmkTgt");

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop stops at this element's own end tag.
        String nodeLocalName = reader.getLocalName();
        parseAttributes(reader);

        // A self-closing element has no target child, so target stays as it was.
        if (reader.isEmptyElement()) return;

        boolean unknownElementReached = false;
        // node type 1 is an element start, 15 an element end
        while ((unknownElementReached && !reader.isEof()) || reader.read()) {
            unknownElementReached = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (TARGET_NAMES.indexOf(reader.getLocalName())) {
                    case 0: {
                        // Each recognized child replaces target, so with several target children
                        // the last one wins.
                        target = StyleAttribute.ofElement("sldTgt", new EmptyElement(reader));
                        break;
                    }
                    case 1: {
                        target = StyleAttribute.ofElement("sndTgt", new EmbeddedReference(reader));
                        break;
                    }
                    case 2: {
                        target = StyleAttribute.ofElement("spTgt", new TargetShape(reader));
                        break;
                    }
                    case 3: {
                        target = StyleAttribute.ofElement("inkTgt", new ShapeId(reader));
                        break;
                    }
                    case 4: {
                        target = StyleAttribute.ofElement("bmkTgt", new BookmarkElement(reader));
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
     * This element has no attributes to read.
     */
    private void parseAttributes(XmlReader reader) {
    }


    public TimeTarget(XmlReader reader) {
        super(reader);
    }

    public TimeTarget() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // Forwards the requested name to createTarget, which enforces the one-target rule.
        targetFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String targetName) {
                return createTarget(targetName);
            }
        };
    }

    @Override
    protected void finish() {
    }


    @Override
    public void writeElement(String nsPrefix, XmlWriter writer, String nodeLocalName) {
        writer.writeStartElement(nsPrefix, nodeLocalName, null);

        // With no target, an empty element is written.
        if (target != null) {
            // A stored name outside the table matches no case, and no child is written for it.
            switch (TARGET_NAMES.indexOf(target.getName())) {
                case 0: {
                    ((EmptyElement) target.readValue()).writeElement("p", writer, target.getName());
                    break;
                }
                case 1: {
                    ((EmbeddedReference) target.readValue()).writeElement("p", writer, target.getName());
                    break;
                }
                case 2: {
                    ((TargetShape) target.readValue()).writeElement("p", writer, target.getName());
                    break;
                }
                case 3: {
                    ((ShapeId) target.readValue()).writeElement("p", writer, target.getName());
                    break;
                }
                // Only the "bmkTgt" child is written with prefix "p14"; the other four use "p".
                case 4: {
                    ((BookmarkElement) target.readValue()).writeElement("p14", writer, target.getName());
                    break;
                }
            }
        }

        writer.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getTargetFactory() {
        return targetFactory;
    }

    /**
     * Example: createTarget("spTgt") finds index 2, stores ofElement("spTgt", new TargetShape())
     * and returns it; a second call throws "Target already is initialized.", and with no target
     * set, an unknown name such as "foo" throws "Wrong element: foo".
     */
    private StyleAttribute createTarget(String targetName) {
        if (target != null) {
            throw new com.aspose.slides.ms.convert.SystemException("Target already is initialized.");
        }
        switch (TARGET_NAMES.indexOf(targetName)) {
            case 0: {
                target = StyleAttribute.ofElement("sldTgt", new EmptyElement());
                break;
            }
            case 1: {
                target = StyleAttribute.ofElement("sndTgt", new EmbeddedReference());
                break;
            }
            case 2: {
                target = StyleAttribute.ofElement("spTgt", new TargetShape());
                break;
            }
            case 3: {
                target = StyleAttribute.ofElement("inkTgt", new ShapeId());
                break;
            }
            case 4: {
                target = StyleAttribute.ofElement("bmkTgt", new BookmarkElement());
                break;
            }
            default: {
                throw new com.aspose.slides.ms.convert.SystemException(StringHelper.concat("Wrong element: ", targetName));
            }
        }
        return target;
    }


    public StyleAttribute getTarget() {
        return this.target;
    }

    /**
     * Replaces the target without the check createTarget makes; writeElement casts the value by
     * its name, so the value has to be of the type that name selects.
     */
    public void setTarget(StyleAttribute target) {
        this.target = target;
    }

    /**
     * Delegate taking a TimeTarget: beginApply schedules apply(timeTarget) through AsyncInvoker
     * and endApply completes it.
     */
    public static abstract class TargetSetter extends MulticastDelegate {

        public abstract void apply(TimeTarget timeTarget);

        public final AsyncResult beginApply(final TimeTarget timeTarget, final StreamContext streamContext, final Object __state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, __state) {
                @Override
                public void invoke() {
                    TargetSetter.this.apply(timeTarget);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    public static abstract class TargetAppender extends MulticastDelegate {

        public abstract void apply(TimeTarget timeTarget);

        public final AsyncResult beginApply(final TimeTarget timeTarget, final StreamContext streamContext, final Object __state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, __state) {
                @Override
                public void invoke() {
                    TargetAppender.this.apply(timeTarget);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    /**
     * beginCreate runs create() and pushes its result; endCreate completes the call and returns
     * that value cast to TimeTarget.
     */
    public static abstract class TargetFactory extends MulticastDelegate {

        public abstract TimeTarget create();

        public final AsyncResult beginCreate(final StreamContext streamContext, final Object __state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, __state) {
                @Override
                public void invoke() {
                    TargetFactory.this.pushResult(TargetFactory.this.create());
                }
            });
        }

        public final TimeTarget endCreate(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (TimeTarget) TargetFactory.this.peekResult();
        }

    }

}
