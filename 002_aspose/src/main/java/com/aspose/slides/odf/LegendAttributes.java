/*
 * Reads and writes a chart legend's attributes: position, alignment, svg:x and svg:y, expansion
 * mode, expansion aspect ratio and style name. readAttributes turns coded values into ints through
 * LabelPositions, LegendAlignConverter and LegendExpansionConverter, keeps coordinates and style
 * name as strings, and parses the ratio as a double. readElement then skips every child element.
 * writeElement writes back only the attributes that are set, where 0 means unset for the int
 * codes, null for the strings and NaN for the ratio. The nested delegate classes run a handler,
 * consumer or creator for this type through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.LegendAlignConverter;
import com.aspose.slides.internal.odf.LegendExpansionConverter;
import com.aspose.slides.internal.odf.LabelPositions;

public class LegendAttributes extends ElementBase2 {
    /**
     * Position code from LabelPositions.parsePosition; 0 counts as unset and is not written.
     */
    private int legendPosition;
    private int legendAlign;
    /**
     * svg:x and svg:y are stored as raw strings without parsing and written back unchanged
     * whenever they are non-null.
     */
    private String svgX;
    private String svgY;
    private int legendExpansion;
    /**
     * NaN marks the ratio as unset; reset puts NaN here, and writeElement omits the attribute
     * while it stays NaN.
     */
    private double legendExpansionAspectRatio;
    private String styleName;
    /**
     * These default codes equal the values reset assigns and the 0 that writeElement treats as
     * absent.
     */
    public static final int DEFAULT_POSITION = 0;
    public static final int DEFAULT_ALIGN = 0;
    public static final int DEFAULT_EXPANSION = 0;
    /**
     * Set to NaN in the static block, the same unset marker reset gives the aspect ratio.
     */
    public static final double DEFAULT_ASPECT_RATIO;
    /**
     * Indices 0 to 6 follow the array order in the static block and line up with the cases in
     * readAttributes, so reordering the array changes which field each attribute fills.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES;

    public LegendAttributes(XmlReader xmlPullParser) {
        super(xmlPullParser);
    }

    public LegendAttributes() {
    }

    @Override
    protected void reset() {
        // All three int codes go back to 0 so that writeElement leaves them out until a value is
        // read or set; svgX, svgY and styleName are not touched here.
        this.legendPosition = 0;
        this.legendAlign = 0;
        this.legendExpansion = 0;
        // 0.0 / 0.0 evaluates to NaN.
        this.legendExpansionAspectRatio = (0.0 / 0.0);
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    protected void readElement(XmlReader xmlPullParser) {
        // Kept so the loop can stop at this element's own end tag.
        String elementName = xmlPullParser.getName();
        readAttributes(xmlPullParser);
        // Relies on readAttributes having moved the reader back to the element; a self-closing
        // legend has no children to skip.
        if(xmlPullParser.isEmptyElement()) {
            return;
        }

        // Becomes 1 after skip(), which already leaves the reader on the next node, so the loop
        // condition checks that node without calling read() again and missing the end tag.
        int skipElement = 0;
        // Walks the child nodes up to the end tag of this element
        while((skipElement != 0 && !xmlPullParser.isEof() || xmlPullParser.read()) && (xmlPullParser.getNodeType() != XmlNodeType.EndElement || !StringHelper.isSameName(xmlPullParser.getName(), elementName))) {
            skipElement = 0;
            if(xmlPullParser.getNodeType() != XmlNodeType.Element) {
                continue;
            }

            // No child element names match a case, so every child goes to default and is skipped
            // with all its descendants.
            switch(LegendAttributes.ATTRIBUTE_NAMES.indexOf(xmlPullParser.getName())) {
                default: {
                    xmlPullParser.skip();
                    skipElement = 1;
                    continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlPullParser) {
        // Unknown attribute names match no case and are dropped, so they are not written back.
        while(xmlPullParser.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and are not legend data.
            if("xmlns".equals(xmlPullParser.getPrefix())) {
                continue;
            }

            switch(LegendAttributes.ATTRIBUTE_NAMES.indexOf(this.getAttributeName(xmlPullParser))) {
                case 0: {
                    this.legendPosition = LabelPositions.parsePosition(xmlPullParser.getValue());
                    continue;
                }
                case 1: {
                    this.legendAlign = LegendAlignConverter.parse(xmlPullParser.getValue());
                    continue;
                }
                case 2: {
                    this.svgX = xmlPullParser.getValue();
                    continue;
                }
                case 3: {
                    this.svgY = xmlPullParser.getValue();
                    continue;
                }
                case 4: {
                    this.legendExpansion = LegendExpansionConverter.parse(xmlPullParser.getValue());
                    continue;
                }
                case 5: {
                    // parseDouble comes from a superclass; the double it returns is stored as is,
                    // so a ratio read as 1.5 is written back through NumberParser.formatDouble.
                    this.legendExpansionAspectRatio = parseDouble(xmlPullParser.getValue());
                    continue;
                }
                case 6: {
                    this.styleName = xmlPullParser.getValue();
                    continue;
                }
            }
        }

        // Puts the reader back on the element so readElement can ask isEmptyElement and continue
        // from there.
        xmlPullParser.moveToElement();
    }

    @Override
    public void writeElement(String prefix, XmlWriter xmlSerializer, String s2) {
        xmlSerializer.writeStartElement(prefix, s2, ((String)null));
        // A position whose code is 0 is indistinguishable from unset and is never written.
        if(this.legendPosition != 0) {
            xmlSerializer.writeAttributeString("chart:legend-position", LabelPositions.formatPosition(this.legendPosition));
        }

        if(this.legendAlign != 0) {
            xmlSerializer.writeAttributeString("chart:legend-align", LegendAlignConverter.format(this.legendAlign));
        }

        if(this.svgX != null) {
            xmlSerializer.writeAttributeString("svg:x", this.svgX);
        }

        if(this.svgY != null) {
            xmlSerializer.writeAttributeString("svg:y", this.svgY);
        }

        if(this.legendExpansion != 0) {
            xmlSerializer.writeAttributeString("style:legend-expansion", LegendExpansionConverter.format(this.legendExpansion));
        }

        // isNaN is needed because NaN never equals itself, so comparing with DEFAULT_ASPECT_RATIO
        // would always report a difference and write the attribute.
        if(!DoubleHelper.isNaN(this.legendExpansionAspectRatio)) {
            xmlSerializer.writeAttributeString("style:legend-expansion-aspect-ratio", NumberParser.formatDouble(this.legendExpansionAspectRatio));
        }

        if(this.styleName != null) {
            xmlSerializer.writeAttributeString("chart:style-name", this.styleName);
        }

        xmlSerializer.writeEndElement();
    }

    public int getLegendPosition() {
        return this.legendPosition;
    }

    public void setLegendPosition(int value) {
        this.legendPosition = value;
    }

    public int getLegendAlign() {
        return this.legendAlign;
    }

    public void setLegendAlign(int value) {
        this.legendAlign = value;
    }

    public String getSvgX() {
        return this.svgX;
    }

    public void setSvgX(String value) {
        this.svgX = value;
    }

    public String getSvgY() {
        return this.svgY;
    }

    public void setSvgY(String value) {
        this.svgY = value;
    }

    public int getLegendExpansion() {
        return this.legendExpansion;
    }

    public void setLegendExpansion(int value) {
        this.legendExpansion = value;
    }

    public double getLegendExpansionAspectRatio() {
        return this.legendExpansionAspectRatio;
    }

    public void setLegendExpansionAspectRatio(double value) {
        this.legendExpansionAspectRatio = value;
    }

    public String getStyleName() {
        return this.styleName;
    }

    public void setStyleName(String value) {
        this.styleName = value;
    }

    static {
        DEFAULT_ASPECT_RATIO = (0.0 / 0.0);
        ATTRIBUTE_NAMES = new StringSwitchMap(new String[]{"chart:legend-position", "chart:legend-align", "svg:x", "svg:y", "style:legend-expansion", "style:legend-expansion-aspect-ratio", "chart:style-name"});
    }

    public abstract static class LegendHandler extends MulticastDelegate {
        public abstract void handle(LegendAttributes data);

        /**
         * Runs handle(data) through AsyncInvoker with the given context and state; pass the
         * returned AsyncResult to waitFor to end the call.
         */
        public final AsyncResult handleAsync(LegendAttributes data, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    LegendHandler.this.handle(data);
                }
            });
        }

        public final void waitFor(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public abstract static class LegendConsumer extends MulticastDelegate {
        public abstract void handle(LegendAttributes data);

        /**
         * Same pattern as LegendHandler: handle(data) runs through AsyncInvoker, and waitFor ends
         * the call.
         */
        public final AsyncResult handleAsync(LegendAttributes data, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    LegendConsumer.this.handle(data);
                }
            });
        }

        public final void waitFor(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public abstract static class LegendCreator extends MulticastDelegate {
        public abstract LegendAttributes create();

        /**
         * create() runs inside the async call, and pushResult stores what it returns for
         * awaitResult.
         */
        public final AsyncResult createAsync(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    LegendCreator.this.pushResult(LegendCreator.this.create());
                }
            });
        }

        /**
         * Ends the call for this result before reading the pushed object, then casts it to
         * LegendAttributes.
         */
        public final LegendAttributes awaitResult(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (LegendAttributes) this.peekResult();
        }
    }
}
