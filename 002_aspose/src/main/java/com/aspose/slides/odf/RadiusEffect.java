/*
 * Reads and writes an effect element that carries only two attributes. The first is rad, stored as
 * a double after dividing the integer attribute value by 12700. The second is grow, a boolean that
 * defaults to true. Child elements are never kept; each one is skipped. writeElement multiplies
 * the radius back by 12700, rounds it, and leaves out each attribute while it equals its default.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;

public class RadiusEffect extends com.aspose.slides.odf.ElementBase2 {

    /**
     * Action delegate over a RadiusEffect: beginApply runs apply through AsyncInvoker, and
     * endApply completes that call.
     */
    public static abstract class RadiusEffectApplier extends com.aspose.slides.ms.convert.MulticastDelegate {

        public abstract void apply(com.aspose.slides.odf.RadiusEffect target);

        public final AsyncResult beginApply(final com.aspose.slides.odf.RadiusEffect target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    RadiusEffectApplier.this.apply(target);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    /**
     * Same shape as RadiusEffectApplier, under a separate delegate type.
     */
    public static abstract class RadiusEffectUpdater extends com.aspose.slides.ms.convert.MulticastDelegate {

        public abstract void apply(com.aspose.slides.odf.RadiusEffect target);

        public final AsyncResult beginApply(final com.aspose.slides.odf.RadiusEffect target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    RadiusEffectUpdater.this.apply(target);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    /**
     * endCompute returns compute's result, which pushResult stores inside the async call and
     * peekResult reads back after endInvoke.
     */
    public static abstract class RadiusEffectCreator extends com.aspose.slides.ms.convert.MulticastDelegate {

        public abstract com.aspose.slides.odf.RadiusEffect compute();

        public final AsyncResult beginCompute(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    RadiusEffectCreator.this.pushResult(RadiusEffectCreator.this.compute());
                }
            });
        }

        public final com.aspose.slides.odf.RadiusEffect endCompute(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (com.aspose.slides.odf.RadiusEffect) peekResult();
        }

    }

    /**
     * Holds the rad attribute value divided by 12700; at 0, the default, the attribute is left out
     * on write.
     */
    private double radius;
    private boolean grow;

    @Override
    protected void readElement(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        final String localName = reader.getLocalName();
        // Attributes are read before the empty check because the effect's data lives entirely in
        // rad and grow.
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        for (boolean unexpectedElement = false; (unexpectedElement && !reader.isSkipped()) || reader.hasNextElement(); ) {
            unexpectedElement = false;
            // node type 15 ends an element, node type 1 starts one
            if (reader.getEventType() == 15
                    && com.aspose.slides.ms.convert.StringHelper.equals(reader.getLocalName(), localName))
                break;

            // The switch has only a default branch, so every child element is skipped and the loop
            // moves past it.
            if (reader.getEventType() == 1)
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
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

            switch (ELEMENT_NAMES.indexOf(getAttributeName(reader))) {
                case 0: {
                    // The division is done in double, so rad="19050" gives 1.5 instead of being
                    // truncated to 1.
                    radius = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseLong(reader.getAttributeValue()) / (double) 12700;
                    break;
                }
                case 1: {
                    grow = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
                }
            }
        }
        // Returns the reader from the attributes to the element node before the empty check in
        // readElement.
        reader.moveToElement();
    }

    public RadiusEffect(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        super(reader);

    }

    public RadiusEffect() {
        super();

    }

    @Override
    protected void reset() {
        // reset sets the same defaults that writeElement compares against, so an instance with no
        // values read or set writes a bare element.
        radius = com.aspose.slides.odf.RadiusEffect.DEFAULT_RADIUS;
        grow = com.aspose.slides.odf.RadiusEffect.DEFAULT_GROW;
    }

    @Override
    protected void initCallbacks() {

    }

    @Override
    protected void finish() {

    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.ms.System.Xml.XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);

        // Exact comparison with 0.0. Example: radius 1.5 becomes round(19050.0) = 19050 and writes
        // rad="19050", which readAttributes turns back into 1.5. A tiny nonzero radius such as
        // 0.00001 still writes an attribute, as rad="0".
        if (radius != com.aspose.slides.odf.RadiusEffect.DEFAULT_RADIUS) {
            writer.writeAttribute("rad", com.aspose.slides.ms.convert.formula.XmlValueConverter.formatInt(com.aspose.slides.ms.lang.TypeConverter.convertToInt(com.aspose.slides.ms.convert.MathHelper.round(radius * (double) 12700), 14)));
        }

        // Since the default is true, only grow false is written, as grow="0".
        if (grow != com.aspose.slides.odf.RadiusEffect.DEFAULT_GROW) {
            writer.writeAttribute("grow", grow ? "1" : "0");
        }

        writer.writeEndElement();
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double value) {
        radius = value;
    }

    public boolean getGrow() {
        return grow;
    }

    public void setGrow(boolean value) {
        grow = value;
    }

    /**
     * Index 0 is rad and index 1 is grow; both are attribute names and no child names are listed,
     * which is why readElement has no cases.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex ELEMENT_NAMES = new com.aspose.slides.internal.conversion.NameIndex(
            "rad",
            "grow"
    );

    public static final double DEFAULT_RADIUS = 0d;
    /**
     * True by default, so an element without a grow attribute reads as grow enabled.
     */
    public static final boolean DEFAULT_GROW = true;

}
