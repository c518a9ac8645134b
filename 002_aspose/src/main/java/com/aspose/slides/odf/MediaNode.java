/*
 * Reads and writes a media-node element that carries an optional fullScrn flag and one cMediaNode
 * child, held as an AudioCommand. readAttributes takes the flag first, then readElement parses the
 * child. writeElement writes the flag only when it differs from the default, followed by the
 * child. reset restores the flag default, and finish supplies an empty AudioCommand. Nested
 * delegate types run a consumer, visitor or supplier of a MediaNode asynchronously.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.StreamContext;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class MediaNode extends ElementBase2 {
    /**
     * One table serves both lookups. Index 0 (cMediaNode) is matched only as a child element and
     * index 1 (fullScrn) only as an attribute, so a child named fullScrn is skipped as unknown.
     */
    private static final StringSwitchMap attrNames;
    private boolean fullScreen;
    private AudioCommand mediaNode;
    public static final boolean DEFAULT_FULL_SCREEN = false;

    @Override
    protected void readElement(XmlReader xmlReader) {
        String wrapperName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Marks an unrecognised child. The next loop pass calls skip, and calls read only when
        // skip returns true.
        boolean unknown = false;
        // Reads child elements up to the end tag of this element.
        while (((unknown && !xmlReader.skip()) || xmlReader.read()) &&
                !(xmlReader.getNodeType() == XmlNodeType.EndElement &&
                        StringHelper.areEqual(xmlReader.getLocalName(), wrapperName))) {
            unknown = false;
            if (xmlReader.getNodeType() == XmlNodeType.Element) {
                switch (attrNames.indexOf(xmlReader.getLocalName())) {
                    case 0:
                        // A repeated cMediaNode child overwrites the earlier one.
                        mediaNode = new AudioCommand(xmlReader);
                        break;
                    default:
                        unknown = true;
                        break;
                }
            }
        }

    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations are not data attributes and are passed over.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            switch (attrNames.indexOf(getAttributeName(xmlReader))) {
                case 1:
                    fullScreen = XmlValues.toBoolean(xmlReader.getValue());
                    break;
            }
        }
        // Returns the reader from the last attribute to the element, so readElement's
        // isEmptyElement check and the child loop start from the element node.
        xmlReader.moveToElement();
    }

    public MediaNode(XmlReader reader) {
        super(reader);
    }

    public MediaNode() {
    }

    @Override
    protected void reset() {
        // Restores the flag to false, the value writeElement treats as "omit the attribute".
        fullScreen = DEFAULT_FULL_SCREEN;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
        mediaNode = new AudioCommand();
    }

    @Override
    public void writeElement(String prefix, XmlWriter xmlWriter, String wrapperName) {
        xmlWriter.writeStartElement(prefix, wrapperName, null);
        // false is the default, so the attribute appears only as fullScrn="1". A flag that was
        // never read and a flag read as false produce the same output.
        if (fullScreen != DEFAULT_FULL_SCREEN) {
            xmlWriter.writeAttributeString("fullScrn", fullScreen ? "1" : "0");
        }
        // mediaNode has no null check here; it must come from a cMediaNode child or from finish.
        mediaNode.writeElement("p", xmlWriter, "cMediaNode");
        xmlWriter.writeEndElement();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public AudioCommand getMediaNode() {
        return mediaNode;
    }

    static {
        attrNames = new StringSwitchMap("cMediaNode", "fullScrn");
    }

    public static abstract class ElementConsumer extends MulticastDelegate {
        public abstract void accept(MediaNode element);

        public final AsyncResult beginInvoke(final MediaNode element, StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ElementConsumer.this.accept(element);
                }
            });
        }

        public final void endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class ElementVisitor extends MulticastDelegate {
        public abstract void accept(MediaNode element);

        public final AsyncResult beginInvoke(final MediaNode element, StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ElementVisitor.this.accept(element);
                }
            });
        }

        public final void endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Supplier delegate. The produced MediaNode is stored with pushResult, and endInvoke returns
     * it through peekResult.
     */
    public static abstract class ElementSupplier extends MulticastDelegate {
        public abstract MediaNode produce();

        public final AsyncResult beginInvoke(StreamContext callback,
                                             Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ElementSupplier.this.pushResult(ElementSupplier.this.produce());
                }
            });
        }

        public final MediaNode endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (MediaNode) peekResult();
        }
    }
}
