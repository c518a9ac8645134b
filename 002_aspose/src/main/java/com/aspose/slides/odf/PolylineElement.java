/*
 * Models a polyline shape element. readAttributes reads its recreate-on-edit flag, size, viewBox
 * and point list, readElement skips every child element, and writeElement writes the five
 * attributes with an empty body. The nested delegate types either run a callback on a
 * PolylineElement or produce one through the asynchronous invoker.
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
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class PolylineElement extends com.aspose.slides.odf.ElementBase2 {
    /**
     * False unless the attribute is present and parses as true. writeElement always writes it, so
     * a missing attribute comes back out as "false".
     */
    private boolean recreateOnEdit;
    private String width;
    private String height;
    private String viewBox;
    private String points;

    /**
     * Holds only attribute names, at positions 0 to 4 that match the case labels in
     * readAttributes. No child name is listed, so every child falls to the default case in
     * readElement.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap(
            "draw:recreate-on-edit",
            "svg:width",
            "svg:height",
            "svg:viewBox",
            "draw:points"
    );

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Set after skip, which has moved the reader past the unknown child, so the next pass
        // examines the current node instead of reading over it. The isEof test stops the loop at
        // the end of input.
        boolean hasUnknown = false;
        // node type 15 is an end element, node type 1 a start element
        while ((hasUnknown && !reader.isEof()) || reader.read()) {
            // Only the end tag that matches the saved element name ends reading.
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), elementName)) {
                return;
            }
            hasUnknown = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Every child, whatever its name, is skipped along with its content and is not
                // kept, so no child survives a read followed by a write.
                switch (attributeNames.indexOf(reader.getName())) {
                    default: {
                        reader.skip();
                        hasUnknown = true;
                        continue;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not element data and are ignored.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 0: {
                    // The only attribute converted on read. The other attributes are kept as raw
                    // strings.
                    recreateOnEdit = NumberParser.toBoolean(reader.getValue());
                    continue;
                }
                case 1: {
                    width = reader.getValue();
                    continue;
                }
                case 2: {
                    height = reader.getValue();
                    continue;
                }
                case 3: {
                    viewBox = reader.getValue();
                    continue;
                }
                case 4: {
                    points = reader.getValue();
                    continue;
                }
            }
        }
        // Returns to the element node, so readElement's isEmptyElement test applies to the element
        // and not to its last attribute.
        reader.moveToElement();

    }

    public PolylineElement(XmlReader reader) {
        super(reader);
    }

    public PolylineElement() {
    }

    /**
     * No field here has an unset marker or a list to create, so there is nothing to reset.
     */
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
    public void writeElement(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // Always written, as "true" or "false", because a boolean has no unset state.
        writer.writeAttribute("draw:recreate-on-edit", recreateOnEdit ? "true" : "false");
        if (width != null) {
            writer.writeAttribute("svg:width", width);
        }
        if (height != null) {
            writer.writeAttribute("svg:height", height);
        }

        // svg:viewBox and draw:points are written without a null check, unlike width and height.
        writer.writeAttribute("svg:viewBox", viewBox);
        writer.writeAttribute("draw:points", points);

        writer.writeEndElement();
    }

    public boolean getRecreateOnEdit() {
        return recreateOnEdit;
    }

    public void setRecreateOnEdit(boolean value) {
        recreateOnEdit = value;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String value) {
        width = value;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String value) {
        height = value;
    }

    public String getViewBox() {
        return viewBox;
    }

    public void setViewBox(String value) {
        viewBox = value;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String value) {
        points = value;
    }

    /**
     * Runs apply on a given element asynchronously. enqueue starts the call, and execute completes
     * it with the AsyncResult that enqueue returned.
     */
    public static abstract class PolylineTask extends MulticastDelegate {
        public abstract void apply(PolylineElement element);

        public final AsyncResult enqueue(PolylineElement element, StreamContext status, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, status, asyncState) {
                @Override
                public void invoke() {
                    PolylineTask.this.apply(element);
                }
            });
        }

        public final void execute(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Same shape as PolylineTask, with its own apply.
     */
    public static abstract class PolylineHandler extends MulticastDelegate {
        public abstract void apply(PolylineElement element);

        public final AsyncResult enqueue(PolylineElement element, StreamContext status, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, status, asyncState) {
                @Override
                public void invoke() {
                    PolylineHandler.this.apply(element);
                }
            });
        }

        public final void execute(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * execute completes the call and returns the element that invoke stored with pushResult, read
     * back through peekResult.
     */
    public static abstract class PolylineFactory extends MulticastDelegate {
        public abstract PolylineElement produce();

        public final AsyncResult enqueue(StreamContext status, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, status, asyncState) {
                @Override
                public void invoke() {
                    PolylineFactory.this.pushResult(PolylineFactory.this.produce());
                }
            });
        }

        public final PolylineElement execute(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (PolylineElement) peekResult();
        }
    }
}
