/*
 * Models one tab entry, a position and an alignment code, read from the pos and algn attributes
 * and written back to them. Reading divides pos, parsed as a long, by 12700, and converts algn
 * through TabAlignmentValues; child elements are skipped. reset marks the position unset with NaN
 * and sets alignment to 0. Writing leaves out any attribute that still has its unset value, so an
 * untouched stop writes a bare element. Nested delegate types let callbacks on a TabStop run
 * through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.TabAlignmentValues;

public class TabStop extends ElementBase2 {

    // Fields
    private double position;
    /**
     * Code produced by TabAlignmentValues.parseTabAlignment. 0 is the default and is never
     * written.
     */
    private int alignment;

    // Defaults
    public static final int ALIGN_DEFAULT = 0;
    /**
     * 0.0 / 0.0 evaluates to NaN, the same value reset gives position. Test it with isNaN, because
     * NaN never equals itself.
     */
    public static final double UNSET_POSITION = (0.0 / 0.0);

    /**
     * Index 0 is pos and index 1 is algn. readElement reuses the table for child names, but only
     * its default branch applies there.
     */
    private static final NameIndex attributeKeys = new NameIndex("pos", "algn");


    @Override
    protected void readElement(XmlReader r) {
        String elementName = r.getName();

        readAttributes(r);

        if (r.isEmptyElement())
            return;

        boolean unexpected = false;

        // After a skip, while the reader is not at its end, hasNext is not evaluated, so the node
        // the skip stopped on is looked at directly.
        while ((unexpected && !r.isAtEnd()) || r.hasNext()) {
            unexpected = false;

            if (r.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(r.getName(), elementName))
                break;

            if (r.getNodeType() == XmlNodeType.Element) {
                switch (attributeKeys.indexOf(r.getName())) {
                    default:
                        r.skip();
                        unexpected = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader r) {
        while (r.moveToNextAttribute()) {

            if ("xmlns".equals(r.getAttributeName()))
                continue;

            switch (attributeKeys.indexOf(getAttributeName(r))) {
                case 0:
                    // The division is done in double, so "254000" gives 20.0 and "6350" gives 0.5.
                    position = NumberParser.parseLong(r.getAttributeValue()) / 12700D;
                    break;
                case 1:
                    // Attributes other than pos and algn match neither case and are ignored.
                    alignment = TabAlignmentValues.parseTabAlignment(r.getAttributeValue());
                    break;
            }
        }

        // Returns the reader to the element so the following isEmptyElement check applies to it
        // and not to an attribute.
        r.moveToElement();
    }

    // Constructors
    public TabStop(XmlReader r) {
        super(r);
    }

    public TabStop() {
    }

    // Initialization
    @Override
    protected void reset() {
        // Puts the stop into the same unset state that UNSET_POSITION and ALIGN_DEFAULT describe.
        position = (0.0 / 0.0);
        alignment = 0;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    // Writing
    @Override
    public void writeElement(String prefix, XmlWriter w, String key) {
        w.startElement(prefix, key, null);

        // A NaN position is left out. Otherwise it is multiplied back by 12700 and rounded, so
        // 20.0 becomes 254000 before formatting.
        if (!DoubleHelper.isNaN(position))
            w.writeAttribute("pos", NumberParser.formatEmu(TypeConverter.toLong(MathHelper.round(position * 12700d), 14)));
        // The default alignment 0 is not written, so a stop read without algn writes back without
        // it too.
        if (alignment != 0)
            w.writeAttribute("algn", TabAlignmentValues.formatTabAlignment(alignment));
        w.endElement();
    }

    public double getPosition() {
        return position;
    }

    /**
     * Setting NaN here makes writeElement leave out pos again.
     */
    public void setPosition(double value) {
        this.position = value;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int value) {
        this.alignment = value;
    }

    public abstract static class ElementAction extends MulticastDelegate {
        public abstract void apply(TabStop el);

        public final AsyncResult start(final TabStop el, StreamContext sc, Object status) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, status) {
                @Override
                public void invoke() {
                    ElementAction.this.apply(el);
                }
            });
        }

        public final void run(AsyncResult ec) {
            AsyncInvoker.endInvoke(this, ec);
        }
    }

    public abstract static class ElementHandler extends MulticastDelegate {
        public abstract void apply(TabStop el);

        public final AsyncResult start(final TabStop el, StreamContext sc, Object status) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, status) {
                @Override
                public void invoke() {
                    ElementHandler.this.apply(el);
                }
            });
        }

        public final void run(AsyncResult ec) {
            AsyncInvoker.endInvoke(this, ec);
        }
    }

    public abstract static class ResultAction extends MulticastDelegate {
        public abstract TabStop compute();

        public final AsyncResult start(StreamContext sc, Object status) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, status) {
                @Override
                public void invoke() {
                    // The created TabStop is pushed as the call's result, and run later returns it
                    // through peekResult.
                    ResultAction.this.pushResult(ResultAction.this.compute());
                }
            });
        }

        public final TabStop run(AsyncResult ec) {
            AsyncInvoker.endInvoke(this, ec);
            return (TabStop) peekResult();
        }
    }
}
