/*
 * Holds one of two alternatives: an EmptyElement stored under masterClrMapping or a ColorMap
 * stored under overrideClrMapping. readElement stores whichever recognised child it meets in the
 * single choice field, tagged with its element name. writeElement uses that name to cast the value
 * back and write it inside a wrapper element. createChoice is reached through the callback built
 * in initCallbacks; it makes an empty alternative by name and refuses a second one.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class ColorMapOverride extends ElementBase2 {
    /**
     * The chosen alternative plus its element name. The name picks the cast in writeElement, so a
     * masterClrMapping entry must hold an EmptyElement and an overrideClrMapping entry must hold a
     * ColorMap.
     */
    private StyleAttribute choice;

    private StyleAttribute.StyleAttributeSource choiceFactory;

    /**
     * Indexes 0 and 1 are the case labels in readElement, writeElement and createChoice, and all
     * three must stay in step with this table.
     */
    private static final NameIndex CHOICE_NAMES = new NameIndex("masterClrMapping", "overrideClrMapping");

    @Override
    protected void readElement(XmlReader xmlReader) {
        String elementName = xmlReader.getName();

        readAttributes(xmlReader);

        if (xmlReader.isEmptyElement()) {
            return;
        }

        // While finish is set after a skip, the loop tests isEof instead of hasNext, because the
        // reader already sits on the next node.
        boolean finish = false;
        // node type 1 is a start tag, 15 an end tag; stop at the end tag of this element
        while ((finish && !xmlReader.isEof() || xmlReader.hasNext())
                && (xmlReader.getEventType() != 15
                || !(StringHelper.equals(xmlReader.getName(), elementName)))) {
            finish = false;

            if (xmlReader.getEventType() != 1) {
                continue;
            }

            // If both alternatives appear, the later child overwrites the earlier one; the
            // one-choice check lives only in createChoice.
            switch (CHOICE_NAMES.indexOf(xmlReader.getName())) {
                case 0:
                    choice = StyleAttribute.ofElement("masterClrMapping", new EmptyElement(xmlReader));
                    break;
                case 1:
                    choice = StyleAttribute.ofElement("overrideClrMapping", new ColorMap(xmlReader));
                    break;
                // Other children are skipped whole and leave choice unchanged.
                default:
                    xmlReader.skip();
                    finish = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
    }

    public ColorMapOverride(XmlReader xmlReader) {
        super(xmlReader);
    }

    public ColorMapOverride() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // The factory writes into this instance's choice field, and getChoiceFactory returns null
        // until this method has run.
        choiceFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return createChoice(name);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String nameSpace, XmlWriter xmlWriter, String elementName) {
        xmlWriter.writeStartElement(nameSpace, elementName, null);

        // When there is no choice, or its name is outside CHOICE_NAMES, the wrapper element is
        // written empty.
        if (choice != null) {
            switch (CHOICE_NAMES.indexOf(choice.getName())) {
                case 0: {
                    EmptyElement elem = (EmptyElement) choice.readValue();
                    elem.writeElement("a", xmlWriter, choice.getName());
                    break;
                }
                case 1: {
                    ColorMap elem = (ColorMap) choice.readValue();
                    elem.writeElement("a", xmlWriter, choice.getName());
                    break;
                }
            }
        }

        xmlWriter.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getChoiceFactory() {
        return choiceFactory;
    }

    /**
     * Throws if a choice already exists, whether it was read, set or created. It also throws for
     * any name other than the two in CHOICE_NAMES, and choice then stays null. For example,
     * "overrideClrMapping" stores a new empty ColorMap and returns the attribute wrapping it.
     */
    private StyleAttribute createChoice(String name) {
        if (choice != null) {
            throw new SystemException("ColorMappingOverride already is initialized.");
        }

        switch (CHOICE_NAMES.indexOf(name)) {
            case 0:
                choice = StyleAttribute.ofElement("masterClrMapping", new EmptyElement());
                break;
            case 1:
                choice = StyleAttribute.ofElement("overrideClrMapping", new ColorMap());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }

        return choice;
    }

    public StyleAttribute getChoice() {
        return choice;
    }

    /**
     * Replaces the choice without the check made in createChoice; passing null clears it.
     */
    public void setChoice(StyleAttribute value) {
        choice = value;
    }

    /**
     * invoke pushes the element that create returns. endCreate calls endInvoke with the same
     * AsyncResult, then reads the value back with peekResult.
     */
    public static abstract class ColorMapOverrideSupplier extends MulticastDelegate {
        public abstract ColorMapOverride create();

        public final AsyncResult beginCreate(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ColorMapOverrideSupplier.this.pushResult(ColorMapOverrideSupplier.this.create());
                }
            });
        }

        public final ColorMapOverride endCreate(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (ColorMapOverride) peekResult();
        }
    }

    /**
     * beginApply queues a call to apply through AsyncInvoker, and endApply completes it with the
     * AsyncResult that beginApply returned.
     */
    public static abstract class ColorMapOverrideSetter extends MulticastDelegate {
        public abstract void apply(ColorMapOverride element);

        public final AsyncResult beginApply(ColorMapOverride element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ColorMapOverrideSetter.this.apply(element);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same begin and end pattern as ColorMapOverrideSetter, taking the element as its argument.
     */
    public static abstract class ColorMapOverrideHandler extends MulticastDelegate {
        public abstract void apply(ColorMapOverride element);

        public final AsyncResult beginApply(ColorMapOverride element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ColorMapOverrideHandler.this.apply(element);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
