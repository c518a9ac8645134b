/*
 * Holds one colour definition, chosen from six element kinds, and moves it between XML and memory.
 * readElement walks the children of the current element. For each recognised start tag it builds
 * the matching colour object from the reader and stores it, with its element name, in the single
 * color field. writeElement later uses that name to pick the cast and writes the value inside a
 * wrapper element. createColor is reached through the callback made in initCallbacks; it fills the
 * same field with an empty colour of the named kind and refuses a second one.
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

public class ColorChoice2 extends ElementBase2 {
    /**
     * The chosen colour together with the element name it was read or created under, or null until
     * a choice is made. writeElement casts the value according to that name, so the name and the
     * value's type must agree.
     */
    private StyleAttribute color;

    private StyleAttribute.StyleAttributeSource colorFactory;

    /**
     * Index positions in this table are the case labels in readElement, writeElement and
     * createColor, so all three switches must stay in step with it. For example, "sysClr" sits at
     * index 3 and maps to SystemColor in each of them.
     */
    private static final NameIndex CHOICE_NAMES = new NameIndex("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr",
            "prstClr");

    @Override
    protected void readElement(XmlReader xmlReader) {
        String elementName = xmlReader.getName();

        // Attributes are read before the empty-element check, so a self-closing element still gets
        // them; this element takes none.
        readAttributes(xmlReader);

        // A self-closing element has no children, so color keeps whatever it held before.
        if (xmlReader.isEmptyElement()) {
            return;
        }

        // finish is set after an unrecognised child is skipped. While it is set, the loop tests
        // isEof instead of calling hasNext, because the skip has already moved the reader onto the
        // next node, which must be examined rather than passed over.
        boolean finish = false;
        // node type 1 is a start tag, 15 an end tag; stop at the end tag of this element
        while ((finish && !xmlReader.isEof() || xmlReader.hasNext())
                && (xmlReader.getEventType() != 15
                || !(StringHelper.equals(xmlReader.getName(), elementName)))) {
            // Cleared at once so that every later pass advances with hasNext again.
            finish = false;

            if (xmlReader.getEventType() != 1) {
                continue;
            }

            // Each recognised child replaces any colour stored earlier, so when several colour
            // children appear the last one wins; the one-colour check exists only in createColor.
            switch (CHOICE_NAMES.indexOf(xmlReader.getName())) {
                case 0:
                    color = StyleAttribute.ofElement("scrgbClr", new RgbColor(xmlReader));
                    break;
                case 1:
                    color = StyleAttribute.ofElement("srgbClr", new SrgbColor(xmlReader));
                    break;
                case 2:
                    color = StyleAttribute.ofElement("hslClr", new ColorTransformGroup(xmlReader));
                    break;
                case 3:
                    color = StyleAttribute.ofElement("sysClr", new SystemColor(xmlReader));
                    break;
                case 4:
                    color = StyleAttribute.ofElement("schemeClr", new SchemeColor(xmlReader));
                    break;
                case 5:
                    color = StyleAttribute.ofElement("prstClr", new ColorTransforms(xmlReader));
                    break;
                // Unknown children are skipped with everything inside them rather than rejected,
                // and color is left unchanged.
                default:
                    xmlReader.skip();
                    finish = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
    }

    public ColorChoice2(XmlReader xmlReader) {
        super(xmlReader);
    }

    public ColorChoice2() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // The callback writes into this instance's color field, and getColorFactory returns null
        // until this method has run.
        colorFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return createColor(name);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String nameSpace, XmlWriter xmlWriter, String elementName) {
        xmlWriter.writeStartElement(nameSpace, elementName, null);

        // With no colour the wrapper is written empty. A stored name that is not in CHOICE_NAMES
        // matches no case and also writes nothing inside it.
        if (color != null) {
            // The stored name chooses the cast and also becomes the child element name, under the
            // fixed prefix "a". A value whose type does not match its name fails the cast.
            switch (CHOICE_NAMES.indexOf(color.getName())) {
                case 0: {
                    RgbColor elem = (RgbColor) color.readValue();
                    elem.writeElement("a", xmlWriter, color.getName());
                    break;
                }
                case 1: {
                    SrgbColor elem = (SrgbColor) color.readValue();
                    elem.writeElement("a", xmlWriter, color.getName());
                    break;
                }
                case 2: {
                    ColorTransformGroup elem = (ColorTransformGroup) color.readValue();
                    elem.writeElement("a", xmlWriter, color.getName());
                    break;
                }
                case 3: {
                    SystemColor elem = (SystemColor) color.readValue();
                    elem.writeElement("a", xmlWriter, color.getName());
                    break;
                }
                case 4: {
                    SchemeColor elem = (SchemeColor) color.readValue();
                    elem.writeElement("a", xmlWriter, color.getName());
                    break;
                }
                case 5: {
                    ColorTransforms elem = (ColorTransforms) color.readValue();
                    elem.writeElement("a", xmlWriter, color.getName());
                    break;
                }
            }
        }

        xmlWriter.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getColorFactory() {
        return colorFactory;
    }

    /**
     * Only one colour may exist. A second call, or a call after readElement or setColor filled the
     * field, throws. An unknown name also throws, and color stays null because the earlier check
     * proved it was null.
     */
    private StyleAttribute createColor(String name) {
        if (color != null) {
            throw new SystemException("Color already is initialized.");
        }

        switch (CHOICE_NAMES.indexOf(name)) {
            case 0:
                color = StyleAttribute.ofElement("scrgbClr", new RgbColor());
                break;
            case 1:
                color = StyleAttribute.ofElement("srgbClr", new SrgbColor());
                break;
            case 2:
                color = StyleAttribute.ofElement("hslClr", new ColorTransformGroup());
                break;
            case 3:
                color = StyleAttribute.ofElement("sysClr", new SystemColor());
                break;
            case 4:
                color = StyleAttribute.ofElement("schemeClr", new SchemeColor());
                break;
            case 5:
                color = StyleAttribute.ofElement("prstClr", new ColorTransforms());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }

        return color;
    }

    public StyleAttribute getColor() {
        return color;
    }

    /**
     * Bypasses the one-colour check in createColor; passing null clears the choice.
     */
    public void setColor(StyleAttribute value) {
        color = value;
    }

    /**
     * beginApply wraps a call to apply with the given element and hands it to AsyncInvoker.
     * endApply completes that call with the AsyncResult that beginApply returned.
     */
    public static abstract class ColorChoiceSetter extends MulticastDelegate {
        public abstract void apply(ColorChoice2 element);

        public final AsyncResult beginApply(ColorChoice2 element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ColorChoiceSetter.this.apply(element);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * invoke pushes the element returned by create. endCreate first passes the same AsyncResult to
     * endInvoke, then reads that pushed value back with peekResult and casts it to ColorChoice2.
     */
    public static abstract class ColorChoiceSupplier extends MulticastDelegate {
        public abstract ColorChoice2 create();

        public final AsyncResult beginCreate(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ColorChoiceSupplier.this.pushResult(ColorChoiceSupplier.this.create());
                }
            });
        }

        public final ColorChoice2 endCreate(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (ColorChoice2) peekResult();
        }
    }

    /**
     * Follows the same begin and end pattern as ColorChoiceSetter and takes the element as its
     * only argument.
     */
    public static abstract class ColorChoiceHandler extends MulticastDelegate {
        public abstract void apply(ColorChoice2 element);

        public final AsyncResult beginApply(ColorChoice2 element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ColorChoiceHandler.this.apply(element);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
