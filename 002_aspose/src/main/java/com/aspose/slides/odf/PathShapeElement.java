/*
 * Holds one path shape's attributes (recreate-on-edit flag, width, height, view box and path
 * data), keeping all but the flag as raw strings, and moves them between XML and fields through an
 * XmlReader and an XmlWriter. readElement first copies the recognized attributes via
 * parseAttributes, then walks the child nodes and skips each child element, since no child name
 * has a case. writeElement emits the same attributes under the prefix and local name chosen by the
 * caller. The three nested delegate types run an apply or create callback through AsyncInvoker,
 * pairing each begin call with its end call.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class PathShapeElement extends ElementBase2 {
    /**
     * Callback taking a PathShapeElement; beginApply wraps apply in an AsyncCall handed to
     * AsyncInvoker, and endApply must be given the AsyncResult returned by beginApply to wait for
     * that call.
     */
    public static abstract class PathApplier extends MulticastDelegate {
        public abstract void apply(PathShapeElement component);

        public final AsyncResult beginApply(PathShapeElement component, StreamContext streamContext, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, obj) {
                @Override
                public void invoke() {
                    PathApplier.this.apply(component);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Delegate built exactly like PathApplier: apply is scheduled by beginApply and awaited by
     * endApply with the returned AsyncResult.
     */
    public static abstract class PathRunner extends MulticastDelegate {
        public abstract void apply(PathShapeElement component);

        public final AsyncResult beginApply(PathShapeElement component, StreamContext streamContext, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, obj) {
                @Override
                public void invoke() {
                    PathRunner.this.apply(component);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class PathCreator extends MulticastDelegate {
        public abstract PathShapeElement create();

        public final AsyncResult beginCreate(StreamContext streamContext, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, obj) {
                @Override
                public void invoke() {
                    // The created element is stored with pushResult so that endCreate can fetch it
                    // with peekResult once endInvoke has returned.
                    PathCreator.this.pushResult(PathCreator.this.create());
                }
            });
        }

        public final PathShapeElement endCreate(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (PathShapeElement) peekResult();
        }
    }

    /**
     * Indices 0 to 4 of this map are the case labels in parseAttributes, so reordering the names
     * changes which field each attribute lands in.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("draw:recreate-on-edit", "svg:width", "svg:height", "svg:viewBox", "svg:d");
    private String pathData;
    private String height;
    private String width;
    private String viewBox;
    /**
     * Defaults to false, so writeElement outputs "false" when the attribute was absent from the
     * input.
     */
    private boolean recreateOnEdit;

    @Override
    protected void readElement(XmlReader xmlReader) {

        String elementName = xmlReader.getLocalName();

        // Attributes must be read while the reader is still on the start tag; an empty element has
        // no children, so the method returns right after.
        parseAttributes(xmlReader);

        if (xmlReader.isEmptyElement()) {
            return;
        }

        // 1 while an unknown child element has to be skipped
        int importResult = 0;

        // node type 1 starts an element, 15 ends one
        while ((importResult != 0 && !xmlReader.skip() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(xmlReader.getLocalName(), elementName))) {
            importResult = 0;
            if (xmlReader.getNodeType() == XmlNodeType.Element) {
                // No case matches in the switch below, so every child element sets the skip flag
                // and its subtree is passed over on the next loop test.
                int elementIndex = ATTRIBUTE_NAMES.getIndex(xmlReader.getLocalName());
                switch (elementIndex) {
                    default: {
                        importResult = 1;
                        continue;
                    }
                }
            }
        }
    }

    private void parseAttributes(XmlReader xmlReader) {
        String reader;
        while (xmlReader.moveToNextAttribute()) {
            reader = xmlReader.getPrefix();
            // Namespace declarations carry no shape data and are passed over.
            if ("xmlns".equals(reader)) {
                continue;
            }

            // The qualified name from getAttributeName, such as "svg:d", is matched; a name
            // outside the map reaches no case and is ignored.
            int readerName = ATTRIBUTE_NAMES.getIndex(getAttributeName(xmlReader));

            switch (readerName) {
                case 0: {
                    recreateOnEdit = NumberParser.parseBoolean(xmlReader.getValue());
                    break;
                }
                case 1: {
                    width = xmlReader.getValue();
                    break;
                }
                case 2: {
                    height = xmlReader.getValue();
                    break;
                }
                case 3: {
                    viewBox = xmlReader.getValue();
                    break;
                }
                case 4: {
                    pathData = xmlReader.getValue();
                    break;
                }
            }
        }

        // Moves the reader from the last attribute back to the element node, so the isEmptyElement
        // and read calls in readElement act on the element.
        xmlReader.moveToElement();
    }

    public PathShapeElement(XmlReader xmlReader) {
        super(xmlReader);
    }

    public PathShapeElement() {
    }

    /**
     * Nothing to restore: every field starts as null or false.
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
    public void writeElement(String prefix, final XmlWriter xmlWriter, final String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        // The flag is written in every case, as "true" or "false", while width and height are
        // written only when non-null.
        xmlWriter.writeAttributeString("draw:recreate-on-edit", recreateOnEdit ? "true" : "false");
        if (width != null) {
            xmlWriter.writeAttributeString("svg:width", width);
        }
        if (height != null) {
            xmlWriter.writeAttributeString("svg:height", height);
        }
        xmlWriter.writeAttributeString("svg:viewBox", viewBox);
        xmlWriter.writeAttributeString("svg:d", pathData);
        xmlWriter.writeEndElement();
    }

    public boolean isRecreateOnEdit() {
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

    public String getPathData() {
        return pathData;
    }

    /**
     * This string is written verbatim as svg:d by writeElement.
     */
    public void setPathData(String value) {
        pathData = value;
    }
}
