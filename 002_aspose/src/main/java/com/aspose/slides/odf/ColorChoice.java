/*
 * Holds one color out of six child forms and reads and writes it as a named StyleAttribute. The
 * child's element name decides the payload type: scrgbClr gives RgbColor, srgbClr SrgbColor,
 * hslClr ColorTransformGroup, sysClr SystemColor, schemeClr SchemeColor, and prstClr
 * ColorTransforms. readElement, writeElement and createColorChoice all switch on that name's
 * position in ELEMENT_NAMES, so the three switches and the table must stay in step.
 * colorChoiceFactory offers a create-once way to build the color in code.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;

public class ColorChoice extends com.aspose.slides.odf.ElementBase2 {

    /**
     * Producing delegate: the async call pushes compute's result, and endCompute peeks it back
     * after endInvoke and casts it to ColorChoice.
     */
    public static abstract class ColorChoiceCreator extends com.aspose.slides.ms.convert.MulticastDelegate {

        public abstract com.aspose.slides.odf.ColorChoice compute();

        public final AsyncResult beginCompute(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ColorChoiceCreator.this.pushResult(ColorChoiceCreator.this.compute());
                }
            });
        }

        public final com.aspose.slides.odf.ColorChoice endCompute(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (com.aspose.slides.odf.ColorChoice) peekResult();
        }

    }

    /**
     * Action delegate: beginApply runs apply on the given target through AsyncInvoker, and
     * endApply completes the call.
     */
    public static abstract class ColorChoiceUpdater extends com.aspose.slides.ms.convert.MulticastDelegate {

        public abstract void apply(com.aspose.slides.odf.ColorChoice target);

        public final AsyncResult beginApply(final com.aspose.slides.odf.ColorChoice target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ColorChoiceUpdater.this.apply(target);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    /**
     * Same shape as ColorChoiceUpdater, under a separate delegate type.
     */
    public static abstract class ColorChoiceApplier extends com.aspose.slides.ms.convert.MulticastDelegate {

        public abstract void apply(com.aspose.slides.odf.ColorChoice target);

        public final AsyncResult beginApply(final com.aspose.slides.odf.ColorChoice target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ColorChoiceApplier.this.apply(target);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    /**
     * Null until a color child is read or created, or set through setColorChoice; while it is
     * null, writeElement emits an empty element.
     */
    private com.aspose.slides.odf.StyleAttribute colorChoice;

    /**
     * Assigned in initCallbacks and null before that; it forwards to createColorChoice.
     */
    private com.aspose.slides.odf.StyleAttribute.StyleAttributeSource colorChoiceFactory;

    @Override
    protected void readElement(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // The element's own name is kept so the loop stops at the end tag with that same name.
        final String localName = reader.getLocalName();
        readAttributes(reader);

        // An empty element contains no color, so colorChoice keeps whatever value it already had.
        if (reader.isEmptyElement())
            return;

        for (boolean unexpectedElement = false; (unexpectedElement && !reader.isSkipped()) || reader.hasNextElement(); ) {
            unexpectedElement = false;
            // node type 15 ends an element, node type 1 starts one
            if (reader.getEventType() == 15
                    && com.aspose.slides.ms.convert.StringHelper.equals(reader.getLocalName(), localName))
                break;

            if (reader.getEventType() == 1)
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    // Each case wraps the child just read under its element name; if several color
                    // children appear, only the last one is kept.
                    case 0: {
                        colorChoice = com.aspose.slides.odf.StyleAttribute.ofElement("scrgbClr", new com.aspose.slides.odf.RgbColor(reader));
                        break;
                    }
                    case 1: {
                        colorChoice = com.aspose.slides.odf.StyleAttribute.ofElement("srgbClr", new com.aspose.slides.odf.SrgbColor(reader));
                        break;
                    }
                    case 2: {
                        colorChoice = com.aspose.slides.odf.StyleAttribute.ofElement("hslClr", new com.aspose.slides.odf.ColorTransformGroup(reader));
                        break;
                    }
                    case 3: {
                        colorChoice = com.aspose.slides.odf.StyleAttribute.ofElement("sysClr", new com.aspose.slides.odf.SystemColor(reader));
                        break;
                    }
                    case 4: {
                        colorChoice = com.aspose.slides.odf.StyleAttribute.ofElement("schemeClr", new com.aspose.slides.odf.SchemeColor(reader));
                        break;
                    }
                    case 5: {
                        colorChoice = com.aspose.slides.odf.StyleAttribute.ofElement("prstClr", new com.aspose.slides.odf.ColorTransforms(reader));
                        break;
                    }
                    // Unknown children are skipped, and the flag makes the next pass continue from
                    // the skipped position.
                    default: {
                        reader.skip();
                        unexpectedElement = true;
                    }
                }
        }
    }

    // this element has no attributes to read
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {}

    public ColorChoice(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        super(reader);

    }

    public ColorChoice() {
        super();

    }

    @Override
    protected void reset() {

    }

    @Override
    protected void initCallbacks() {

        // Anonymous wrapper that lets callers create the color through a StyleAttributeSource
        // without reaching the private method.
        colorChoiceFactory = new com.aspose.slides.odf.StyleAttribute.StyleAttributeSource() {
            @Override
            public com.aspose.slides.odf.StyleAttribute createStyle(String style) {
                return createColorChoice(style);
            }
        };
    }

    @Override
    protected void finish() {

    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.ms.System.Xml.XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);

        if (colorChoice != null) {
            // The casts follow the same index-to-type mapping as readElement. A StyleAttribute
            // given through setColorChoice with an unlisted name writes nothing, and one whose
            // payload does not match its name fails the cast.
            switch (ELEMENT_NAMES.indexOf(colorChoice.getName())) {
                case 0: {
                    ((com.aspose.slides.odf.RgbColor) colorChoice.readValue()).writeElement("a", writer, colorChoice.getName());
                    break;
                }
                case 1: {
                    ((com.aspose.slides.odf.SrgbColor) colorChoice.readValue()).writeElement("a", writer, colorChoice.getName());
                    break;
                }
                case 2: {
                    ((com.aspose.slides.odf.ColorTransformGroup) colorChoice.readValue()).writeElement("a", writer, colorChoice.getName());
                    break;
                }
                case 3: {
                    ((com.aspose.slides.odf.SystemColor) colorChoice.readValue()).writeElement("a", writer, colorChoice.getName());
                    break;
                }
                case 4: {
                    ((com.aspose.slides.odf.SchemeColor) colorChoice.readValue()).writeElement("a", writer, colorChoice.getName());
                    break;
                }
                case 5: {
                    ((com.aspose.slides.odf.ColorTransforms) colorChoice.readValue()).writeElement("a", writer, colorChoice.getName());
                    break;
                }
            }
        }

        writer.writeEndElement();
    }

    public com.aspose.slides.odf.StyleAttribute.StyleAttributeSource getColorChoiceFactory() {
        return colorChoiceFactory;
    }

    /**
     * The null check comes first, so a second call throws "Color already is initialized." even for
     * a valid name. With colorChoice null, "srgbClr" (index 1) stores and returns an empty
     * SrgbColor, while an unlisted name such as "rgb" throws "Wrong element: rgb".
     */
    private com.aspose.slides.odf.StyleAttribute createColorChoice(String color) {
        if (colorChoice == null) {
            switch (ELEMENT_NAMES.indexOf(color)) {
                case 0: {
                    colorChoice = com.aspose.slides.odf.StyleAttribute.ofElement("scrgbClr", new com.aspose.slides.odf.RgbColor());
                    break;
                }
                case 1: {
                    colorChoice = com.aspose.slides.odf.StyleAttribute.ofElement("srgbClr", new com.aspose.slides.odf.SrgbColor());
                    break;
                }
                case 2: {
                    colorChoice = com.aspose.slides.odf.StyleAttribute.ofElement("hslClr", new com.aspose.slides.odf.ColorTransformGroup());
                    break;
                }
                case 3: {
                    colorChoice = com.aspose.slides.odf.StyleAttribute.ofElement("sysClr", new com.aspose.slides.odf.SystemColor());
                    break;
                }
                case 4: {
                    colorChoice = com.aspose.slides.odf.StyleAttribute.ofElement("schemeClr", new com.aspose.slides.odf.SchemeColor());
                    break;
                }
                case 5: {
                    colorChoice = com.aspose.slides.odf.StyleAttribute.ofElement("prstClr", new com.aspose.slides.odf.ColorTransforms());
                    break;
                }
                default: {
                    throw new com.aspose.slides.ms.convert.SystemException(com.aspose.slides.ms.convert.StringHelper.concat("Wrong element: ", color));
                }
            }
            return colorChoice;
        } else {
            throw new com.aspose.slides.ms.convert.SystemException(com.aspose.slides.odf.ColorChoice.EXC_COLOR_CHOICE);
        }
    }

    public com.aspose.slides.odf.StyleAttribute getColorChoice() {
        return colorChoice;
    }

    /**
     * No once-only guard here: this replaces the color directly, and passing null lets
     * createColorChoice succeed again.
     */
    public void setColorChoice(com.aspose.slides.odf.StyleAttribute value) {
        colorChoice = value;
    }

    /**
     * Positions 0 to 5 are the case labels used in all three switches.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex ELEMENT_NAMES = new com.aspose.slides.internal.conversion.NameIndex(
            "scrgbClr",
            "srgbClr",
            "hslClr",
            "sysClr",
            "schemeClr",
            "prstClr"
    );

    private static final String EXC_COLOR_CHOICE = "Color already is initialized.";

}
