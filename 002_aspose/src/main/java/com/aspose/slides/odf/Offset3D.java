/*
 * Holds a three-component offset, dx, dy and dz, that is read from XML attributes as integers and
 * kept in points as doubles. readAttributes divides each parsed value by 12700, readElement skips
 * every child element, and writeElement multiplies back and writes only the components that are
 * not NaN. reset sets all three to NaN, so NaN means absent both after reset and when a setter is
 * given NaN. The nested delegate classes wrap apply and compute callbacks for AsyncInvoker as
 * begin/end pairs.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class Offset3D extends ElementBase2 {
    
    /**
     * Apply callback. beginApply queues apply(target) through AsyncInvoker, and endApply hands the
     * same handle to AsyncInvoker.endInvoke.
     */
    public abstract static class OffsetApplier extends MulticastDelegate {
        public abstract void apply(Offset3D target);
        
        public final AsyncResult beginApply(final Offset3D target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override public void invoke() {
                    OffsetApplier.this.apply(target);
                }
            });
        }
        public final void endApply(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
        }
    }
    
    /**
     * Same shape as OffsetApplier, as a separate delegate type.
     */
    public abstract static class OffsetUpdater extends MulticastDelegate {
        public abstract void apply(Offset3D target);
        
        public final AsyncResult beginApply(final Offset3D target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override public void invoke() {
                    OffsetUpdater.this.apply(target);
                }
            });
        }
        public final void endApply(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
        }
    }
    
    public abstract static class OffsetComputer extends MulticastDelegate {
        public abstract Offset3D compute();
        
        public final AsyncResult beginCompute(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override public void invoke() {
                    // The result is stored with pushResult so that endCompute can return it
                    // through peekResult after endInvoke.
                    OffsetComputer.this.pushResult(OffsetComputer.this.compute());
                }
            });
        }
        public final Offset3D endCompute(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
            return (Offset3D)(peekResult());
        }
    }
    

    private double dx;
    private double dy;
    private double dz;
    
    /**
     * Only attribute names live here. readElement also looks child names up in this table but has
     * no case for them, so every child is skipped.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("dx", "dy", "dz");
    
    @Override
    protected void readElement(XmlReader reader) {
        String endElementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean needSkip = false;
        // Evaluates as (needSkip && !skip()) || read(). After an unknown child, skip() runs first;
        // a false result re-enters the body on the current node, and a true one is followed by
        // read().
        while (needSkip && !reader.skip() || reader.read()) {
            needSkip = false;
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), endElementName)) break;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    default:
                        needSkip = true;
                        break;
                }
            }
        }
    }
    
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // the XML holds EMUs, 12700 per point
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 0:
                    // Example: dx="63500" gives 63500 / 12700 = 5.0. Dividing by a double literal
                    // keeps fractions, so "6350" gives 0.5 rather than 0.
                    this.dx = XmlValueConverter.parseLong(reader.getValue()) / 12700d;
                    break;
                case 1:
                    this.dy = XmlValueConverter.parseLong(reader.getValue()) / 12700d;
                    break;
                case 2:
                    // An attribute missing from the element leaves its field unchanged, so it
                    // keeps the NaN from reset and is not written back.
                    this.dz = XmlValueConverter.parseLong(reader.getValue()) / 12700d;
                    break;
            }
        }
        reader.moveToElement();
    }
    
    public Offset3D(XmlReader reader) {
        super(reader);
    }
    
    public Offset3D() {
    }
    
    @Override
    protected void reset() {
        // NaN is the not-set marker that writeElement tests; a 0.0 here would instead be written
        // out as "0".
        this.dx = Double.NaN;
        this.dy = Double.NaN;
        this.dz = Double.NaN;
    }
    
    @Override
    protected void initCallbacks() {
    }
    
    @Override
    protected void finish() {
    }
    
    @Override
    public void writeElement(String ns_a_name, XmlWriter w, String localName) {
        w.writeStartElement(ns_a_name, localName, null);
        // Converts points back to EMUs, rounding to the nearest whole EMU: 2.5 points writes as
        // 31750. Each attribute that is set is written.
        if (!Double.isNaN(this.dx))
            w.writeAttributeString("dx", XmlValueConverter.formatLong(TypeConverter.castToLong(MathHelper.round(this.dx * 12700d), 14)));
        if (!Double.isNaN(this.dy))
            w.writeAttributeString("dy", XmlValueConverter.formatLong(TypeConverter.castToLong(MathHelper.round(this.dy * 12700d), 14)));
        if (!Double.isNaN(this.dz))
            w.writeAttributeString("dz", XmlValueConverter.formatLong(TypeConverter.castToLong(MathHelper.round(this.dz * 12700d), 14)));
        w.writeEndElement();
    }
    
    public double getDx() {
        return dx;
    }
    
    /**
     * Passing Double.NaN clears the component, so writeElement omits it. A finite value is rounded
     * to whole units on write, so 0.00001 (0.127 after multiplying by 12700) comes back as 0.
     */
    public void setDx(double value) {
        dx = value;
    }
    
    public double getDy() {
        return dy;
    }
    
    public void setDy(double value) {
        dy = value;
    }
    
    public double getDz() {
        return dz;
    }
    
    public void setDz(double value) {
        dz = value;
    }
}
