/*
 * Holds one value chosen among five child kinds: boolVal, intVal, fltVal, strVal and clrVal. Each
 * is kept in a StyleAttribute named after its tag and paired with the matching element type.
 * readElement builds that element from the reader when the child appears. writeElement picks the
 * type again from the stored name and casts readValue back to write it under prefix "p". Through
 * the factory set in initCallbacks, createValue builds an empty value of a named kind and refuses
 * to replace one already present. The nested delegate types run an action on an instance, or
 * produce one, directly or through AsyncInvoker.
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

public class VariantValueElement extends ElementBase2
{
    /**
     * Null until a recognised child is read, createValue runs, or setValue assigns it. If several
     * recognised children appear, each one replaces the last.
     */
    private StyleAttribute value;
    /**
     * Assigned only in initCallbacks and null before that. It routes creation requests to
     * createValue.
     */
    private StyleAttribute.StyleAttributeSource valueFactory;
    /**
     * Index order is shared by readElement, writeElement and createValue. Case 0 is always boolVal
     * through case 4, clrVal, and all three must stay in step.
     */
    private static final StringSwitchMap CHILD_ELEMENT_NAMES = new StringSwitchMap("boolVal", "intVal", "fltVal", "strVal", "clrVal");

    @Override
    protected void readElement(XmlReader reader)
    {
        // This element's name is taken first so that the loop stops at its own end tag, not at a
        // child's.
        String endName = reader.getLocalName();
        readAttributes(reader);
        // Without content there is no end tag, and no child value to read.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isAlreadyRead = false;

        // Walk the content up to the matching end tag (node type 1 = element, 15 = end element).
        while (true) {
            // read() is skipped right after skip, which already moved the reader. Recognised
            // children instead continue with a fresh read() from wherever their constructor left
            // the reader.
            if (isAlreadyRead && !reader.isEof() || reader.read() == true) {
                if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), endName))
                    break;
                isAlreadyRead = false;
                if (reader.getNodeType() == XmlNodeType.Element) {
                    switch (CHILD_ELEMENT_NAMES.getIndex(reader.getLocalName())) {
                        case 0:
                            // continue leaves isAlreadyRead false. The next pass therefore reads
                            // on from the position the child's reader constructor left behind.
                            value = StyleAttribute.ofElement("boolVal", new BoolValueElement(reader));
                            continue;
                        case 1:
                            value = StyleAttribute.ofElement("intVal", new SetIntElement(reader));
                            continue;
                        case 2:
                            value = StyleAttribute.ofElement("fltVal", new FloatValueElement(reader));
                            continue;
                        case 3:
                            value = StyleAttribute.ofElement("strVal", new SetStringElement(reader));
                            continue;
                        case 4:
                            value = StyleAttribute.ofElement("clrVal", new ColorChoice(reader));
                            continue;
                        default:
                            // Unrecognised elements are skipped; the next pass looks at the node
                            // after them without reading on.
                            reader.skip();
                            isAlreadyRead = true;
                            break;
                    }
                }
            } else
                return;
        }
    }

    /**
     * This element has no attributes of its own. readElement still calls this before examining the
     * content.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    public VariantValueElement(XmlReader reader)
    {
        super(reader);
    }

    public VariantValueElement()
    {
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initCallbacks()
    {
        // Each createStyle request becomes a createValue call on this instance, so the value it
        // builds is stored here.
        this.valueFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name)
            {
                return createValue(name);
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // A null value produces an empty element with no child.
        if (value != null) {
            // The cast in each case relies on the name and element being paired as readElement and
            // createValue pair them. A StyleAttribute from setValue whose name matches a case but
            // holds another element type fails the cast here. A name outside the five writes no
            // child.
            switch (CHILD_ELEMENT_NAMES.getIndex(value.getName())) {
                // Children are written with prefix "p" regardless of the prefix this element
                // itself was given.
                case 0:
                    ((BoolValueElement) value.readValue()).writeElement("p", writer, value.getName());
                    break;
                case 1:
                    ((SetIntElement) value.readValue()).writeElement("p", writer, value.getName());
                    break;
                case 2:
                    ((FloatValueElement) value.readValue()).writeElement("p", writer, value.getName());
                    break;
                case 3:
                    ((SetStringElement) value.readValue()).writeElement("p", writer, value.getName());
                    break;
                case 4:
                    ((ColorChoice) value.readValue()).writeElement("p", writer, value.getName());
                    break;
            }
        }

        writer.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getValueFactory()
    {
        return this.valueFactory;
    }

    /**
     * Builds an empty value of the named kind and stores it in value. It is reached through the
     * factory returned by getValueFactory.
     */
    private StyleAttribute createValue(String name)
    {

        // A second call, or a call after readElement or setValue has filled value, throws instead
        // of replacing it.
        if (value != null)
            throw new SystemException("Value already is initialized.");

        switch (CHILD_ELEMENT_NAMES.getIndex(name)) {
            case 0:
                value = StyleAttribute.ofElement("boolVal", new BoolValueElement());
                break;
            case 1:
                value = StyleAttribute.ofElement("intVal", new SetIntElement());
                break;
            case 2:
                value = StyleAttribute.ofElement("fltVal", new FloatValueElement());
                break;
            case 3:
                value = StyleAttribute.ofElement("strVal", new SetStringElement());
                break;
            case 4:
                value = StyleAttribute.ofElement("clrVal", new ColorChoice());
                break;
            default:
                // An unknown name throws with the name in the message, and value stays null.
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }

        // Returns the same instance now held in value, so changes made through it show up in this
        // element.
        return value;
    }

    public StyleAttribute getValue()
    {
        return value;
    }

    public void setValue(StyleAttribute value)
    {
        this.value = value;
    }

    /**
     * The subclass's invoke runs either directly or through beginInvoke, which wraps it with the
     * captured target in an AsyncCall for AsyncInvoker. endInvoke gives the AsyncResult back to
     * AsyncInvoker.
     */
    public abstract static class ChoiceAction extends MulticastDelegate
    {
        public abstract void invoke(final VariantValueElement target);

        public final AsyncResult beginInvoke(final VariantValueElement target, StreamContext ctx,
                Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx,
                            state) {
                        @Override
                        public void invoke()
                        {
                            ChoiceAction.this.invoke(target);
                        }
                    });
        }

        public final void endInvoke(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same structure as ChoiceAction: it takes a target, and its begin/end pair goes through
     * AsyncInvoker.
     */
    public abstract static class ChoiceValueAction extends MulticastDelegate
    {
        public abstract void invoke(final VariantValueElement target);

        public final AsyncResult beginInvoke(final VariantValueElement target, StreamContext ctx,
                Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx,
                            state) {
                        @Override
                        public void invoke()
                        {
                            ChoiceValueAction.this.invoke(target);
                        }
                    });
        }

        public final void endInvoke(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Produces a VariantValueElement, either directly through invoke or through
     * beginInvoke/endInvoke.
     */
    public abstract static class ChoiceProducer extends MulticastDelegate
    {
        public abstract VariantValueElement invoke();

        public final AsyncResult beginInvoke(StreamContext ctx, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx,
                            state) {
                        @Override
                        public void invoke()
                        {
                            // The element that invoke returns is stored through pushResult so that
                            // endInvoke can hand it back.
                            ChoiceProducer.this.pushResult(ChoiceProducer.this.invoke());
                        }
                    });
        }

        public final VariantValueElement endInvoke(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            // After AsyncInvoker.endInvoke, the stored result is returned, cast to
            // VariantValueElement.
            return (VariantValueElement) peekResult();
        }
    }
}
