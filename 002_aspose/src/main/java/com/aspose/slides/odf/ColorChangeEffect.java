/*
 * Reads and writes a color change effect made of a useA flag plus a clrFrom and a clrTo color,
 * each held as a ColorChoice. readElement reads the flag, then builds each ColorChoice from its
 * child element. writeElement writes useA only when it differs from the default true, and always
 * writes both colors, from before to. finish assigns fresh, empty ColorChoice objects to both
 * color fields.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;

public class ColorChangeEffect extends com.aspose.slides.odf.ElementBase2 {

    /**
     * Action delegate over a ColorChangeEffect: beginApply runs apply on the target through
     * AsyncInvoker, and endApply completes that call.
     */
    public static abstract class ColorChangeEffectApplier extends com.aspose.slides.ms.convert.MulticastDelegate {

        public abstract void apply(com.aspose.slides.odf.ColorChangeEffect target);

        public final AsyncResult beginApply(final com.aspose.slides.odf.ColorChangeEffect target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ColorChangeEffectApplier.this.apply(target);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    /**
     * Same shape as ColorChangeEffectApplier, under a separate delegate type.
     */
    public static abstract class ColorChangeEffectUpdater extends com.aspose.slides.ms.convert.MulticastDelegate {

        public abstract void apply(com.aspose.slides.odf.ColorChangeEffect target);

        public final AsyncResult beginApply(final com.aspose.slides.odf.ColorChangeEffect target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ColorChangeEffectUpdater.this.apply(target);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    /**
     * endCompute returns what compute produced: pushResult stores it inside the async call, and
     * peekResult reads it back once endInvoke returns.
     */
    public static abstract class ColorChangeEffectCreator extends com.aspose.slides.ms.convert.MulticastDelegate {

        public abstract com.aspose.slides.odf.ColorChangeEffect compute();

        public final AsyncResult beginCompute(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ColorChangeEffectCreator.this.pushResult(ColorChangeEffectCreator.this.compute());
                }
            });
        }

        public final com.aspose.slides.odf.ColorChangeEffect endCompute(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (com.aspose.slides.odf.ColorChangeEffect) peekResult();
        }

    }

    /**
     * Set to true by reset; only a useA attribute in the source or setUseAlpha changes it.
     */
    private boolean useAlpha;
    /**
     * Both colors must be non-null by the time writeElement runs, since it dereferences them
     * without a check.
     */
    private com.aspose.slides.odf.ColorChoice colorFrom;
    private com.aspose.slides.odf.ColorChoice colorTo;

    @Override
    protected void readElement(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        final String localName = reader.getLocalName();
        // The flag is read before the empty check because an empty element can still carry useA.
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // After skipping an unknown child, the flag lets the loop continue from the reader's
        // current position instead of first calling hasNextElement, unless isSkipped reports true.
        for (boolean unexpectedElement = false; (unexpectedElement && !reader.isSkipped()) || reader.hasNextElement(); ) {
            unexpectedElement = false;
            // node type 15 ends an element, node type 1 starts one
            if (reader.getEventType() == 15
                    && com.aspose.slides.ms.convert.StringHelper.equals(reader.getLocalName(), localName))
                break;

            if (reader.getEventType() == 1)
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    // ELEMENT_NAMES order gives 0 for clrFrom and 1 for clrTo; a repeated child
                    // replaces the earlier color.
                    case 0: {
                        colorFrom = new com.aspose.slides.odf.ColorChoice(reader);
                        break;
                    }
                    case 1: {
                        colorTo = new com.aspose.slides.odf.ColorChoice(reader);
                        break;
                    }
                    // Any other child is skipped, including one named useA, since index 2 has no
                    // case here.
                    default: {
                        reader.skip();
                        unexpectedElement = true;
                    }
                }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.hasNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            // Index 2 is useA; other attribute names are ignored.
            switch (ELEMENT_NAMES.indexOf(getAttributeName(reader))) {
                case 2: {
                    useAlpha = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
                }
            }
        }
        // Moves back from the attributes to the element node so the empty check applies to the
        // element.
        reader.moveToElement();
    }

    public ColorChangeEffect(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        super(reader);

    }

    public ColorChangeEffect() {
        super();

    }

    @Override
    protected void reset() {
        useAlpha = com.aspose.slides.odf.ColorChangeEffect.DEFAULT_USE_ALPHA;
    }

    @Override
    protected void initCallbacks() {

    }

    @Override
    protected void finish() {
        // Replaces both colors with empty ColorChoice objects; each one writes its element with no
        // color child inside.
        colorFrom = new com.aspose.slides.odf.ColorChoice();
        colorTo = new com.aspose.slides.odf.ColorChoice();
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.ms.System.Xml.XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);

        // With the default true nothing is written; useAlpha false writes useA="0".
        if (useAlpha != com.aspose.slides.odf.ColorChangeEffect.DEFAULT_USE_ALPHA) {
            writer.writeAttribute("useA", useAlpha ? "1" : "0");
        }

        colorFrom.writeElement("a", writer, "clrFrom");

        colorTo.writeElement("a", writer, "clrTo");

        writer.writeEndElement();
    }

    public boolean getUseAlpha() {
        return useAlpha;
    }

    public void setUseAlpha(boolean value) {
        useAlpha = value;
    }

    public com.aspose.slides.odf.ColorChoice getColorFrom() {
        return colorFrom;
    }

    public com.aspose.slides.odf.ColorChoice getColorTo() {
        return colorTo;
    }

    /**
     * Indexes 0 and 1 name the children and index 2 names the attribute; the switches depend on
     * this order.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex ELEMENT_NAMES = new com.aspose.slides.internal.conversion.NameIndex(
            "clrFrom",
            "clrTo",
            "useA"
    );

    public static final boolean DEFAULT_USE_ALPHA = true;

}
