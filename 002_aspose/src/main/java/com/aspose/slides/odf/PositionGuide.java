/*
 * Represents a guide element with six optional string attributes and a pos child held as a Point3.
 * readAttributes stores gdRefX, minX, maxX, gdRefY, minY and maxY as raw text. readElement builds
 * position from a pos child and skips other children. writeElement writes the non-null attributes,
 * then position as an a:pos child. writeElement dereferences position without a null check, so
 * position must have been set by finish() or by reading a pos child first. The nested delegates
 * run apply and compute callbacks through AsyncInvoker.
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
import com.aspose.slides.ms.lang.StringSwitchMap;

public class PositionGuide extends ElementBase2 {
    
    /**
     * Apply callback. beginApply queues apply(target) through AsyncInvoker, and endApply hands the
     * handle to AsyncInvoker.endInvoke.
     */
    public abstract static class PositionGuideApplier extends MulticastDelegate {
        public abstract void apply(PositionGuide target);
        
        public final AsyncResult beginApply(final PositionGuide target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override public void invoke() {
                    PositionGuideApplier.this.apply(target);
                }
            });
        }
        public final void endApply(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
        }
    }
    
    /**
     * Same begin/end pairing as PositionGuideApplier, under a separate delegate type.
     */
    public abstract static class PositionGuideUpdater extends MulticastDelegate {
        public abstract void apply(PositionGuide target);
        
        public final AsyncResult beginApply(final PositionGuide target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override public void invoke() {
                    PositionGuideUpdater.this.apply(target);
                }
            });
        }
        public final void endApply(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
        }
    }
    
    public abstract static class PositionGuideComputer extends MulticastDelegate {
        public abstract PositionGuide compute();
        
        public final AsyncResult beginCompute(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override public void invoke() {
                    // The compute result is saved with pushResult, and endCompute reads it with
                    // peekResult after endInvoke.
                    PositionGuideComputer.this.pushResult(PositionGuideComputer.this.compute());
                }
            });
        }
        public final PositionGuide endCompute(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
            return (PositionGuide)(peekResult());
        }
    }
    

    private String gdRefX;
    private String minX;
    private String maxX;
    private String gdRefY;
    private String minY;
    private String maxY;
    private Point3 position;
    
    
    /**
     * Index 0 is the pos child name; indexes 1 to 6 are the attribute names, in the same order
     * writeElement emits them.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("pos", "gdRefX", "minX", "maxX", "gdRefY", "minY", "maxY");
    
    @Override
    protected void readElement(XmlReader reader) {
        // Saved so the loop stops at the end tag with this element's local name.
        String endElementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing guide has no children, so reading on would pass into the nodes after it.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean needSkip = false;
        // Evaluates as (needSkip && !skip()) || read(). After an unknown child, skip() runs first;
        // when it returns false, the body runs again on the current node without read().
        while (needSkip && !reader.skip() || reader.read()) {
            needSkip = false;
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), endElementName)) break;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // A later pos child replaces an earlier one.
                        this.position = new Point3(reader); 
                        break;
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
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 1:
                    // Values are kept as raw text, not parsed, so "0" and "00" stay distinct and
                    // are written back exactly as read.
                    this.gdRefX = reader.getValue();
                    break;
                case 2:
                    this.minX = reader.getValue();
                    break;
                case 3:
                    this.maxX = reader.getValue();
                    break;
                case 4:
                    this.gdRefY = reader.getValue();
                    break;
                case 5:
                    this.minY = reader.getValue();
                    break;
                case 6:
                    this.maxY = reader.getValue();
                    break;
            }
        }
        // Moves the reader from the last attribute back to the element before readElement checks
        // isEmptyElement.
        reader.moveToElement();
    }
    
    public PositionGuide(XmlReader reader) {
        super(reader);
    }
    
    public PositionGuide() {
    }
    
    @Override
    protected void reset() {
    }
    
    @Override
    protected void initCallbacks() {
    }
    
    @Override
    protected void finish() {
        // Assigns a fresh default Point3 to position, which gives writeElement a non-null point to
        // write.
        this.position = new Point3();
    }
    
    @Override
    public void writeElement(String ns_a_name, XmlWriter w, String localName) {
        w.writeStartElement(ns_a_name, localName, null);
        // A null field means absent. Each attribute is emitted only when its field is non-null,
        // always in the order gdRefX, minX, maxX, gdRefY, minY, maxY, whatever order it had in the
        // input.
        if (this.gdRefX != null) {
            w.writeAttributeString("gdRefX", this.gdRefX);
        }
        if (this.minX != null) {
            w.writeAttributeString("minX", this.minX);
        }
        if (this.maxX != null) {
            w.writeAttributeString("maxX", this.maxX);
        }
        if (this.gdRefY != null) {
            w.writeAttributeString("gdRefY", this.gdRefY);
        }
        if (this.minY != null) {
            w.writeAttributeString("minY", this.minY);
        }
        if (this.maxY != null) {
            w.writeAttributeString("maxY", this.maxY);
        }
        // pos is always written last, with prefix "a", independent of the ns_a_name used for this
        // element.
        this.position.writeElement("a", w, "pos");        w.writeEndElement();
    }
    
    public String getGdRefX() {
        return gdRefX;
    }
    
    /**
     * Setters accept null, which drops that attribute from the output; the text is not validated.
     */
    public void setGdRefX(String value) {
        gdRefX = value;
    }
    
    public String getMinX() {
        return minX;
    }
    
    public void setMinX(String value) {
        minX = value;
    }
    
    public String getMaxX() {
        return maxX;
    }
    
    public void setMaxX(String value) {
        maxX = value;
    }
    
    public String getGdRefY() {
        return gdRefY;
    }
    
    public void setGdRefY(String value) {
        gdRefY = value;
    }
    
    public String getMinY() {
        return minY;
    }
    
    public void setMinY(String value) {
        minY = value;
    }
    
    public String getMaxY() {
        return maxY;
    }
    
    public void setMaxY(String value) {
        maxY = value;
    }
    
    /**
     * There is no setter, so position is assigned only in readElement and finish.
     */
    public Point3 getPosition() {
        return this.position;
    }
}
