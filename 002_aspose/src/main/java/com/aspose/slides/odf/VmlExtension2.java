/*
 * Reads and writes one XML element whose attributes v:ext, id, on, offset, origin and matrix are
 * kept in fields. readElement first takes the attributes through readAttributes, then reads up to
 * the element's own end tag and passes over any child elements without keeping them. writeElement
 * opens the element under a name the caller supplies and writes each attribute only when its field
 * differs from its unset marker: 0 for the two int fields and null for the strings. The nested
 * delegate classes wrap a run or compute call for AsyncInvoker and give a matching await.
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
import com.aspose.slides.internal.odf.VersionAttr;
import com.aspose.slides.internal.odf.BoolValue2;

public class VmlExtension2 extends ElementBase2 {
    /**
     * Holds the version code that VersionAttr.parse returns for v:ext; 0 (NOT_SET) counts as
     * absent, and the attribute is then left out on write.
     */
    private int ext;
    private String shapeId;
    /**
     * Holds the BoolValue2 code for the on attribute; 0 (UNSET) counts as absent, so a parsed 0 is
     * not written back.
     */
    private int on;
    private String offset;
    private String origin;
    private String matrix;

    /**
     * NOT_SET and UNSET are both 0, the default value of an int field, so a new instance already
     * treats ext and on as absent.
     */
    public static final int NOT_SET = 0;

    public static final int UNSET = 0;

    /**
     * The local name is recorded before readAttributes moves the reader, because the loop stops
     * only at an end element with this name. A nested element with the same name is passed over
     * whole by skip, so it cannot end the loop early.
     */
    @Override
    protected void readElement(XmlReader reader) {
        String localName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element such as <x a='1'/> has no end tag, so the loop would run on into
        // the parent's content.
        if (reader.isEmptyElement()) {
            return;
        }
        // Reads up to the matching end element; child elements are flagged for skipping.
        boolean xNeedSkip = false;
        // After skip the reader is already on the node that follows the child, so when xNeedSkip
        // is set the condition checks isEof and does not call read, which would step over that
        // node. For example, in <e><a/><b/></e> a skip on a leaves the reader on b, and b is
        // handled on the next pass without a read.
        while ((xNeedSkip && !reader.isEof()) || reader.read()) {
            int xNodeTypeLocal = reader.getNodeType();
            // 15 marks an end element, 1 a start element
            if (xNodeTypeLocal == XmlNodeType.EndElement &&
                    StringHelper.areEqual(reader.getLocalName(), localName)) {
                break;
            }
            // The flag is cleared on every pass, so only a skip made in this pass lets the next
            // pass bypass read.
            xNeedSkip = false;
            switch (xNodeTypeLocal) {
                case XmlNodeType.Element: {
                    String xName = reader.getLocalName();
                    // The switch has only a default branch, so every child element is skipped
                    // together with its subtree, whatever its name.
                    switch (SHAPE_EXT_ATTRS.indexOf(xName)) {
                        default: {
                            reader.skip();
                            xNeedSkip = true;
                            break;
                        }
                    }
                    break;
                }
            }

        }
    }

    /**
     * readAttributes uses each entry's position as its case number (v:ext is 0 and matrix is 5),
     * so reordering the entries would send values to the wrong fields.
     */
    private static final StringSwitchMap SHAPE_EXT_ATTRS = new StringSwitchMap(
            "v:ext",
            "id",
            "on",
            "offset",
            "origin",
            "matrix"
    );

    /**
     * Attributes are assigned in document order; a field whose attribute is missing keeps the
     * value it had before.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations such as xmlns:v carry the xmlns prefix and are not data, so
            // they are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // A name that matches no case falls through the switch, so unknown attributes are
            // dropped and not written back.
            switch (SHAPE_EXT_ATTRS.indexOf(getAttributeName(reader))) {
                case 0: {
                    ext = VersionAttr.parse(reader.getValue());
                    break;
                }
                case 1: {
                    shapeId = reader.getValue();
                    break;
                }
                case 2: {
                    on = BoolValue2.parse(reader.getValue());
                    break;
                }
                case 3: {
                    offset = reader.getValue();
                    break;
                }
                case 4: {
                    origin = reader.getValue();
                    break;
                }
                case 5: {
                    matrix = reader.getValue();
                    break;
                }
            }
        }

        // This returns the reader from the last attribute to the element node, because
        // readElement's isEmptyElement check and its read loop expect to start on the element.
        reader.moveToElement();
    }
    public VmlExtension2(XmlReader reader) {
        super(reader);
    }

    public VmlExtension2() {
    }

    /**
     * Only the two int fields are returned to 0 here; the string fields keep whatever they held.
     */
    @Override
    protected void reset() {
        ext = NOT_SET;
        on = UNSET;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    /**
     * Attributes are written in the fixed order of the field checks, not in the order they were
     * read. The element name and prefix come from the caller, not from the name seen in
     * readElement, and no child content is written.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String rootElementName) {
        writer.writeStartElement(prefix, rootElementName, null);

        if (ext != NOT_SET) {
            writer.writeAttributeString("v:ext", VersionAttr.format(ext));
        }

        if (shapeId != null) {
            writer.writeAttributeString("id", shapeId);
        }

        if (on != UNSET) {
            writer.writeAttributeString("on", BoolValue2.format(on));
        }

        if (offset != null) {
            writer.writeAttributeString("offset", offset);
        }

        if (origin != null) {
            writer.writeAttributeString("origin", origin);
        }

        if (matrix != null) {
            writer.writeAttributeString("matrix", matrix);
        }

        writer.writeEndElement();
    }

    public int getExt() {
        return ext;
    }

    public void setExt(int value) {
        ext = value;
    }

    public String getShapeId() {
        return shapeId;
    }

    public void setShapeId(String value) {
        shapeId = value;
    }

    public int getOn() {
        return on;
    }

    public void setOn(int value) {
        on = value;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String value) {
        offset = value;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String value) {
        origin = value;
    }

    public String getMatrix() {
        return matrix;
    }

    public void setMatrix(String value) {
        matrix = value;
    }

    /**
     * schedule puts run(context) inside an AsyncCall, captures the context in it and passes the
     * call to AsyncInvoker.beginInvoke; the AsyncResult it returns is what await must later
     * receive.
     */
    public abstract static class ExtensionCallback extends MulticastDelegate {
        public abstract void run(VmlExtension2 context);

        public final AsyncResult schedule(
                final VmlExtension2 context,
                final StreamContext xctx,
                Object xinput) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, xctx, xinput) {
                        @Override
                        public void invoke() {
                            ExtensionCallback.this.run(context);
                        }
                    }
            );
        }

        /**
         * This passes this delegate and the task to endInvoke, so it should get the AsyncResult
         * that this delegate's own schedule returned.
         */
        public final void await(AsyncResult xtask) {
            AsyncInvoker.endInvoke(this, xtask);
        }
    }

    /**
     * Built the same way as ExtensionCallback: schedule sends run(context) through AsyncInvoker,
     * and await ends the call.
     */
    public abstract static class ExtensionAction extends MulticastDelegate {
        public abstract void run(VmlExtension2 context);

        public final AsyncResult schedule(
                final VmlExtension2 context,
                final StreamContext xctx,
                Object xinput) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, xctx, xinput) {
                        @Override
                        public void invoke() {
                            ExtensionAction.this.run(context);
                        }
                    }
            );
        }

        public final void await(AsyncResult xtask) {
            AsyncInvoker.endInvoke(this, xtask);
        }
    }

    /**
     * This delegate produces a VmlExtension2 instead of taking one: invoke stores the result of
     * compute with pushResult, and await reads it back.
     */
    public abstract static class ExtensionResultAction extends MulticastDelegate {
        public abstract VmlExtension2 compute();

        public final AsyncResult schedule(
                StreamContext xctx,
                Object xinput) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, xctx, xinput) {
                        @Override
                        public void invoke() {
                            ExtensionResultAction.this.pushResult(ExtensionResultAction.this.compute());
                        }
                    }
            );
        }

        /**
         * peekResult is called only after endInvoke, so it returns the value that pushResult
         * stored during invoke, cast back to VmlExtension2; a null from compute comes back as
         * null.
         */
        public final VmlExtension2 await(AsyncResult xtask) {
            AsyncInvoker.endInvoke(this, xtask);
            return (VmlExtension2) peekResult();
        }
    }
}
