/*
 * Maps one element with anim:name and anim:value attributes to an object and back. readElement
 * takes both attributes through readAttributes and then skips every child element up to the
 * matching end tag. writeElement writes the start tag, both attributes and the end tag. The three
 * nested delegate classes run produce or accept through AsyncInvoker, and each pairs invoke with
 * an await on the returned AsyncResult.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class AnimationParam extends ElementBase2 {
    private String name;
    private String value;
    /**
     * Index 0 is the name attribute and index 1 is the value; readAttributes switches on these
     * positions.
     */
    private static final NameIndex ANIM_ATTRIBUTE_NAMES = new NameIndex("anim:name", "anim:value");

    @Override
    protected void readElement(XmlReader ces) {
        // The tag name is saved first so the loop can stop at the end tag with this same name.
        String name = ces.getName();
        readAttributes(ces);
        // An empty element has no content or end tag, so the attributes are the whole result.
        if (ces.isEmptyElement())
            return;
        boolean next = false;
        while((next && !ces.isAtEnd()) || ces.hasNext()) {
            // 15 is the end element node type
            if (ces.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(ces.getName(), name))
                break;
            // 1 is the element node type
            if (ces.getNodeType() == XmlNodeType.Element) {
                // The switch has only a default branch, so every child element, known name or not,
                // is skipped.
                switch(ANIM_ATTRIBUTE_NAMES.indexOf(ces.getName())) {
                    default:
                        ces.skip();
                        // After skip the loop tests isAtEnd instead of calling hasNext, since skip
                        // has already moved the reader past the child.
                        next = true;
                        continue;
                }
            }
            next = false;
        }
    }

    private void readAttributes(XmlReader ces) {
        while (ces.moveToNextAttribute()) {
            // Namespace declarations are not data and are passed over.
            if ("xmlns".equals(ces.getAttributeName()))
                continue;
            // Attributes not in the index are ignored. If an attribute repeats, the last value
            // wins.
            switch (ANIM_ATTRIBUTE_NAMES.indexOf(getAttributeName(ces))) {
                case 0: {
                    this.name = ces.getAttributeValue();
                    break;
                }
                case 1: {
                    this.value = ces.getAttributeValue();
                    break;
                }
            }
        }
        // This returns the reader from the attributes to the element node, which readElement needs
        // before it calls isEmptyElement.
        ces.moveToElement();
    }

    public AnimationParam(XmlReader ces) {
        super(ces);
    }

    public AnimationParam() {

    }

    /**
     * Nothing is cleared here, so a reused instance keeps its earlier name and value until an
     * attribute replaces them.
     */
    @Override
    protected void reset() {

    }

    @Override
    protected void initCallbacks() {

    }

    @Override
    protected void finish() {

    }

    @Override
    public void writeElement(String name, XmlWriter cew, String tagName) {
        cew.writeStartElement(name, tagName, null);
        // Both attributes are always written, in the order name then value, with no check for
        // null.
        cew.writeAttribute("anim:name", this.name);
        cew.writeAttribute("anim:value", this.value);
        cew.writeEndElement();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public abstract static class ParamFactory extends MulticastDelegate {
        public abstract AnimationParam produce();

        /**
         * The call runs produce and pushes its result; await must get the AsyncResult this
         * returns.
         */
        public final AsyncResult invoke(StreamContext stream, Object extraData) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    stream, extraData) {
                @Override
                public void invoke() {
                    ParamFactory.this.pushResult(ParamFactory.this.produce());
                }
            });
        }

        public final AnimationParam await(AsyncResult c)
        {
            AsyncInvoker.endInvoke(this, c);
            // endInvoke comes first so the pushed result exists before peekResult reads it.
            return (AnimationParam)peekResult();
        }
    }

    public abstract static class ParamAction extends MulticastDelegate {
        public abstract void accept(AnimationParam node);

        public final AsyncResult invoke(final AnimationParam node, StreamContext stream, Object extraData) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    stream, extraData) {
                @Override
                public void invoke() {
                    ParamAction.this.accept(node);
                }
            });
        }

        public final void await(AsyncResult c)
        {
            AsyncInvoker.endInvoke(this, c);
        }
    }

    public abstract static class ParamEndAction extends MulticastDelegate {
        public abstract void accept(AnimationParam node);

        /**
         * The node is captured as final so the deferred call passes the same instance to accept.
         */
        public final AsyncResult invoke(final AnimationParam node, StreamContext stream, Object extraData) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    stream, extraData) {
                @Override
                public void invoke() {
                    ParamEndAction.this.accept(node);
                }
            });
        }

        public final void await(AsyncResult c)
        {
            AsyncInvoker.endInvoke(this, c);
        }
    }
}
