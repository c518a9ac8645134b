/*
 * Reads and writes a single chart:style-name attribute on a chart element and keeps it as a
 * string. readElement reads the attributes through readAttributes and then skips each child
 * element, so nothing below the element is kept. writeElement writes the element back and adds the
 * attribute only when a style name is held. The nested delegate classes run a handler, consumer or
 * creator for this type through AsyncInvoker.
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

public class StyleNameAttributes extends ElementBase2 {
    private String styleName;
    /**
     * Holds chart:style-name at index 0, which readAttributes matches as its only case.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES;

    public StyleNameAttributes(XmlReader xmlPullParser) {
        super(xmlPullParser);
    }

    public StyleNameAttributes() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    protected void readElement(XmlReader xmlPullParser) {
        // Kept so the loop can detect this element's own end tag.
        String elementName = xmlPullParser.getName();
        this.readAttributes(xmlPullParser);
        // Asked after readAttributes has moved the reader back to the element; a self-closing
        // element has no children to skip.
        if(xmlPullParser.isEmptyElement()) {
            return;
        }

        // Set to 1 after skip(), which already moves the reader past the child, so the next loop
        // test uses the current node instead of calling read() and passing the end tag.
        int skipElement = 0;
        // Walks the child nodes up to the end tag of this element
        while((skipElement != 0 && !xmlPullParser.isEof() || xmlPullParser.read()) && (xmlPullParser.getNodeType() != XmlNodeType.EndElement || !StringHelper.isSameName(xmlPullParser.getName(), elementName))) {
            skipElement = 0;
            if(xmlPullParser.getNodeType() != XmlNodeType.Element) {
                continue;
            }

            // No element names map to a case, so every child element takes default and is skipped
            // whole.
            switch(StyleNameAttributes.ATTRIBUTE_NAMES.indexOf(xmlPullParser.getName())) {
                default: {
                    xmlPullParser.skip();
                    skipElement = 1;
                    continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlPullParser) {
        // Attributes other than chart:style-name match no case and are ignored.
        while(xmlPullParser.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and hold no style data.
            if("xmlns".equals(xmlPullParser.getPrefix())) {
                continue;
            }

            switch(StyleNameAttributes.ATTRIBUTE_NAMES.indexOf(this.getAttributeName(xmlPullParser))) {
                case 0: {
                    this.styleName = xmlPullParser.getValue();
                    continue;
                }
            }
        }

        // Returns the reader to the element so readElement can call isEmptyElement next.
        xmlPullParser.moveToElement();
    }

    @Override
    public void writeElement(String prefix, XmlWriter xmlSerializer, String s2) {
        xmlSerializer.writeStartElement(prefix, s2, ((String)null));
        // A null style name counts as unset, and the element is then written with no attributes.
        if(this.styleName != null) {
            xmlSerializer.writeAttributeString("chart:style-name", this.styleName);
        }

        xmlSerializer.writeEndElement();
    }

    public String getStyleName() {
        return this.styleName;
    }

    public void setStyleName(String value) {
        this.styleName = value;
    }

    static {
        ATTRIBUTE_NAMES = new StringSwitchMap(new String[]{"chart:style-name"});
    }

    public abstract static class StyleNameHandler extends MulticastDelegate {
        public abstract void handle(StyleNameAttributes data);

        /**
         * Runs handle(data) through AsyncInvoker with the given context and state; waitFor ends
         * the call for the returned AsyncResult.
         */
        public final AsyncResult handleAsync(StyleNameAttributes data, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    StyleNameHandler.this.handle(data);
                }
            });
        }

        public final void waitFor(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public abstract static class StyleNameConsumer extends MulticastDelegate {
        public abstract void handle(StyleNameAttributes data);

        /**
         * Same pattern as StyleNameHandler, with handle(data) run through AsyncInvoker.
         */
        public final AsyncResult handleAsync(StyleNameAttributes data, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    StyleNameConsumer.this.handle(data);
                }
            });
        }

        public final void waitFor(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public abstract static class StyleNameCreator extends MulticastDelegate {
        public abstract StyleNameAttributes create();

        /**
         * create() runs inside the async call, and pushResult stores its result.
         */
        public final AsyncResult createAsync(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    StyleNameCreator.this.pushResult(StyleNameCreator.this.create());
                }
            });
        }

        /**
         * Ends the call first, then reads back the object that createAsync pushed and casts it to
         * StyleNameAttributes.
         */
        public final StyleNameAttributes awaitResult(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (StyleNameAttributes) this.peekResult();
        }
    }
}
