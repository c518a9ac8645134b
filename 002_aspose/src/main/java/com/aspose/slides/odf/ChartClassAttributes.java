/*
 * Reads and writes a chart element's chart:class and chart:style-name attributes, holding them as
 * an int code and a string. readElement takes the attributes from the current element through
 * readAttributes, then steps over every child element without reading it, so only these two
 * attributes carry over. writeElement emits the element again with the same attributes. The nested
 * abstract delegate classes let callers run a handler, consumer or creator for this type through
 * AsyncInvoker and collect the outcome afterwards.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class ChartClassAttributes extends ElementBase2 {
    /**
     * Class code produced by ChartClassValues.parse; reset sets it to 0, and writeElement writes
     * it on every call, whatever its value.
     */
    private int chartClass;
    private String styleName;
    /**
     * Gives each attribute name its position in this list, 0 for chart:class and 1 for
     * chart:style-name, and readAttributes switches on that index.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("chart:class", "chart:style-name");

    public ChartClassAttributes(XmlReader xmlPullParser) {
        super(xmlPullParser);
    }

    public ChartClassAttributes() {
    }

    @Override
    protected void reset() {
        this.chartClass = 0;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    protected void readElement(XmlReader xmlPullParser) {
        // Kept before the attributes are read so the loop below can recognise this element's own
        // end tag.
        String elementName = xmlPullParser.getName();
        readAttributes(xmlPullParser);
        // Asked only after readAttributes has moved the reader back to the element; a self-closing
        // element has no children and no end tag to wait for.
        if(xmlPullParser.isEmptyElement()) {
            return;
        }

        // Set to 1 only right after skip(), which already leaves the reader on the node after the
        // skipped child, so the loop condition tests that node instead of calling read() and
        // stepping past it, for example past this element's end tag.
        int skipElement = 0;
        // Walks the child nodes up to the end tag of this element
        while((skipElement != 0 && !xmlPullParser.isEof() || xmlPullParser.read()) && (xmlPullParser.getNodeType() != XmlNodeType.EndElement || !StringHelper.isSameName(xmlPullParser.getName(), elementName))) {
            skipElement = 0;
            if(xmlPullParser.getNodeType() != XmlNodeType.Element) {
                continue;
            }

            // No element names map to a case here, so every child element falls to default and is
            // skipped whole, descendants included.
            switch(ChartClassAttributes.ATTRIBUTE_NAMES.indexOf(xmlPullParser.getName())) {
                default: {
                    xmlPullParser.skip();
                    skipElement = 1;
                    continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlPullParser) {
        // Visits each attribute of the current element; a name not in ATTRIBUTE_NAMES matches no
        // case and is ignored.
        while(xmlPullParser.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and hold no data for this element.
            if("xmlns".equals(xmlPullParser.getPrefix())) {
                continue;
            }

            switch(ChartClassAttributes.ATTRIBUTE_NAMES.indexOf(this.getAttributeName(xmlPullParser))) {
                case 0: {
                    this.chartClass = ChartClassValues.parse(xmlPullParser.getValue());
                    continue;
                }
                case 1: {
                    this.styleName = xmlPullParser.getValue();
                    continue;
                }
            }
        }

        // Returns the reader from the last attribute to the element itself, which readElement
        // relies on before it calls isEmptyElement and reads onward.
        xmlPullParser.moveToElement();
    }

    @Override
    public void writeElement(String prefix, XmlWriter xmlSerializer, String s2) {
        // The element name comes from the caller's prefix and s2; the namespace argument is null.
        xmlSerializer.writeStartElement(prefix, s2, ((String)null));
        xmlSerializer.writeAttributeString("chart:class", ChartClassValues.format(this.chartClass));
        // A null style name counts as unset and is left out, while chart:class is always written.
        if(this.styleName != null) {
            xmlSerializer.writeAttributeString("chart:style-name", this.styleName);
        }

        xmlSerializer.writeEndElement();
    }

    public int getChartClass() {
        return this.chartClass;
    }

    public void setChartClass(int value) {
        this.chartClass = value;
    }

    public String getStyleName() {
        return this.styleName;
    }

    public void setStyleName(String value) {
        this.styleName = value;
    }

    public abstract static class ChartClassHandler extends MulticastDelegate {
        public abstract void handle(ChartClassAttributes data);

        /**
         * Runs handle(data) through AsyncInvoker with the given context and state; hand the
         * returned AsyncResult to waitFor to end the call.
         */
        public final AsyncResult handleAsync(ChartClassAttributes data, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ChartClassHandler.this.handle(data);
                }
            });
        }

        public final void waitFor(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public abstract static class ChartClassConsumer extends MulticastDelegate {
        public abstract void handle(ChartClassAttributes data);

        /**
         * Same pattern as ChartClassHandler: handle(data) runs through AsyncInvoker, and waitFor
         * ends the call.
         */
        public final AsyncResult handleAsync(ChartClassAttributes data, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ChartClassConsumer.this.handle(data);
                }
            });
        }

        public final void waitFor(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public abstract static class ChartClassCreator extends MulticastDelegate {
        public abstract ChartClassAttributes create();

        /**
         * create() runs inside the async call, and its result is stored with pushResult for
         * awaitResult to read.
         */
        public final AsyncResult createAsync(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ChartClassCreator.this.pushResult(ChartClassCreator.this.create());
                }
            });
        }

        /**
         * Ends the call for the given result first, then reads back the object that createAsync
         * pushed and casts it to this type.
         */
        public final ChartClassAttributes awaitResult(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (ChartClassAttributes) this.peekResult();
        }
    }
}
