/*
 * Holds the attributes of a column separator style element and carries them between XML and this
 * object. readAttributes copies the seven recognised style attributes into fields and turns
 * line-style and adjustment into integer codes through BorderStyles and AdjustmentCodes, while
 * readElement skips every child element. writeElement writes the element back and leaves out
 * optional attributes that are null or at their reset defaults. The three nested abstract delegate
 * classes wrap a call that takes or returns a ColumnSeparatorStyle, so that call can be started
 * with AsyncInvoker.beginInvoke and finished with endInvoke.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.internal.odf.AdjustmentCodes;
import com.aspose.slides.internal.odf.BorderStyles;

public class ColumnSeparatorStyle extends ElementBase2
{
    private String width;
    private String relWidth;
    private String color;
    /**
     * Holds a BorderStyles code; 0 is the value reset assigns and the value writeElement treats as
     * absent.
     */
    private int lineStyle;
    private int adjustment;
    private String distanceBeforeSep;
    private String distanceAfterSep;
    public static final int DEFAULT_LINE_STYLE = 0;
    /**
     * Holds the AdjustmentCodes index of the name left, computed once when the class loads;
     * writeElement omits the adjustment attribute when the field equals it.
     */
    public static final int DEFAULT_ADJUSTMENT = AdjustmentCodes.indexOfName("left");
    /**
     * The switch cases in readAttributes follow the order of this list, so style:width is 0 and
     * style:distance-after-sep is 6; inserting a name anywhere but the end shifts every later
     * case.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("style:width", "style:rel-width",
            "style:color", "style:line-style", "style:adjustment", "style:distance-before-sep",
            "style:distance-after-sep");

    @Override
    protected void readElement(XmlReader reader) {
        // The name is taken before the attributes are visited, so the loop below can stop at the
        // end tag with this name.
        String elementName = reader.getName();
        this.readAttributes(reader);
        // A self-closing element has no children and no end tag, so without this return the loop
        // would read on past this element.
        if (reader.isEmptyElement()) {
            return;
        }

        // Reads child nodes until the end tag of this element.
        boolean skipped = false;
        // After reader.skip() the reader already rests on the node that follows the skipped
        // subtree, so while skipped is true the loop tests that node without calling read() again,
        // and the node is not lost; the loop ends at EOF or at an end tag named elementName.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // The switch has only a default branch, so every child element is skipped with its
                // whole subtree, whatever its name.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        skipped = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while(reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and are not style attributes, so they
            // are ignored.
            if (!"xmlns".equals(reader.getPrefix())) {
                switch(ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 0:
                    this.width = reader.getValue();
                    break;
                case 1:
                    this.relWidth = reader.getValue();
                    break;
                case 2:
                    this.color = reader.getValue();
                    break;
                case 3:
                    // The value is stored as an index so writeElement can turn it back into text
                    // with BorderStyles.nameOf.
                    this.lineStyle = BorderStyles.indexOfName(reader.getValue());
                    break;
                case 4:
                    this.adjustment = AdjustmentCodes.indexOfName(reader.getValue());
                    break;
                case 5:
                    this.distanceBeforeSep = reader.getValue();
                    break;
                case 6:
                    this.distanceAfterSep = reader.getValue();
                }
            }
        }

        // Returns the reader from the last attribute to the element node, so isEmptyElement and
        // the next read() in readElement act on the element itself.
        reader.moveToElement();
    }

    public ColumnSeparatorStyle(XmlReader reader) {
        super(reader);
    }

    public ColumnSeparatorStyle() {
    }

    /**
     * Restores the two values that writeElement leaves out, so a reset object that is then written
     * carries no line-style or adjustment attribute.
     */
    @Override
    protected void reset() {
        this.lineStyle = 0;
        this.adjustment = DEFAULT_ADJUSTMENT;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Width and rel-width are written on every call, unlike the attributes below, which are
        // written only when they are set.
        writer.writeAttribute("style:width", this.width);
        writer.writeAttribute("style:rel-width", this.relWidth);
        if (this.color != null) {
            writer.writeAttribute("style:color", this.color);
        }

        // Line style 0 and DEFAULT_ADJUSTMENT are left out, matching the values reset assigns.
        if (this.lineStyle != 0) {
            writer.writeAttribute("style:line-style", BorderStyles.nameOf(this.lineStyle));
        }

        if (this.adjustment != DEFAULT_ADJUSTMENT) {
            writer.writeAttribute("style:adjustment", AdjustmentCodes.nameOf(this.adjustment));
        }

        if (this.distanceBeforeSep != null) {
            writer.writeAttribute("style:distance-before-sep", this.distanceBeforeSep);
        }

        if (this.distanceAfterSep != null) {
            writer.writeAttribute("style:distance-after-sep", this.distanceAfterSep);
        }

        writer.writeEndElement();
    }

    public String getWidth() {
        return this.width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getRelWidth() {
        return this.relWidth;
    }

    public void setRelWidth(String relWidth) {
        this.relWidth = relWidth;
    }

    public String getColor() {
        return this.color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getLineStyle() {
        return this.lineStyle;
    }

    public void setLineStyle(int lineStyle) {
        this.lineStyle = lineStyle;
    }

    public int getAdjustment() {
        return this.adjustment;
    }

    public void setAdjustment(int adjustment) {
        this.adjustment = adjustment;
    }

    public String getDistanceBeforeSep() {
        return this.distanceBeforeSep;
    }

    public void setDistanceBeforeSep(String distanceBeforeSep) {
        this.distanceBeforeSep = distanceBeforeSep;
    }

    public String getDistanceAfterSep() {
        return this.distanceAfterSep;
    }

    public void setDistanceAfterSep(String distanceAfterSep) {
        this.distanceAfterSep = distanceAfterSep;
    }

    /**
     * beginApply captures the style in an AsyncCall whose invoke() runs apply, and endApply passes
     * the returned AsyncResult to AsyncInvoker.endInvoke.
     */
    public abstract static class SeparatorUpdate extends MulticastDelegate {
        public abstract void apply(ColumnSeparatorStyle style);

        public final AsyncResult beginApply(final ColumnSeparatorStyle style, StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    SeparatorUpdate.this.apply(style);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public abstract static class SeparatorApply extends MulticastDelegate {
        public abstract void apply(ColumnSeparatorStyle style);

        public final AsyncResult beginApply(final ColumnSeparatorStyle style, StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    SeparatorApply.this.apply(style);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * fetch runs inside invoke(), which stores its return value with pushResult; endFetch ends the
     * call first and then reads that value back with peekResult, casting it to
     * ColumnSeparatorStyle.
     */
    public abstract static class SeparatorFetch extends MulticastDelegate {
        public abstract ColumnSeparatorStyle fetch();

        public final AsyncResult beginFetch(StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    SeparatorFetch.this.pushResult(SeparatorFetch.this.fetch());
                }
            });
        }

        public final ColumnSeparatorStyle endFetch(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (ColumnSeparatorStyle)this.peekResult();
        }
    }
}
