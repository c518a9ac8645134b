/*
 * Holds the attributes of a VML path element and copies them between an XmlReader and an
 * XmlWriter. readElement records the element name, readAttributes maps each attribute through
 * ATTRIBUTE_NAMES into a field, and every child element is skipped until the matching end tag. The
 * seven ok flags are parsed by OnOffConverter, o:extrusionok by BoolValue2 and o:connecttype by
 * ConnectTypeConverter; the rest are kept as strings. writeElement emits only non-null strings and
 * non-zero ints, in the fixed order of ATTRIBUTE_NAMES. Three nested abstract classes run an
 * execute method through AsyncInvoker via schedule and complete.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.BoolValue2;
import com.aspose.slides.internal.odf.ConnectTypeConverter;
import com.aspose.slides.internal.odf.OnOffConverter;

public class VmlPath extends ElementBase2 {

    /**
     * Core path attributes.
     */
    private String shapeId;      // id
    /**
     * Strings are kept as read: null means absent and is not written, while an empty string is
     * still written.
     */
    private String pathValue;    // v
    private String limo;         // limo
    private String textBoxRect;  // textboxrect

    /**
     * Capability flags; 0 means the attribute is not written.
     */
    private int fillOk;          // fillok
    private int strokeOk;        // strokeok
    private int shadowOk;        // shadowok
    private int arrowOk;         // arrowok
    private int gradientShapeOk; // gradientshapeok
    private int textPathOk;      // textpathok
    private int insetPenOk;      // insetpenok

    /**
     * Office extension attributes (o:).
     */
    private int oConnectType;    // o:connecttype
    /**
     * oConnectType and oExtrusionOk follow the same rule that 0 is not written; the two connect
     * strings are stored unparsed.
     */
    private String oConnectLocs; // o:connectlocs
    private String oConnectAngles;// o:connectangles
    private int oExtrusionOk;    // o:extrusionok

    // Unset sentinel values

    public static final int PATH_UNSET_A = 0;
    /**
     * PATH_UNSET_A to PATH_UNSET_I are nine constants, all 0, matching the count and value of the
     * nine int fields that reset clears.
     */
    public static final int PATH_UNSET_B = 0;
    public static final int PATH_UNSET_C = 0;
    public static final int PATH_UNSET_D = 0;
    public static final int PATH_UNSET_E = 0;
    public static final int PATH_UNSET_F = 0;
    public static final int PATH_UNSET_G = 0;
    public static final int PATH_UNSET_H = 0;
    public static final int PATH_UNSET_I = 0;

    @Override
    protected void readElement(XmlReader reader) {
        // Captured while the reader is still on the element, because after readAttributes getName
        // would return an attribute name; it identifies this element's end tag below.
        String elementName = reader.getName();

        readAttributes(reader);

        // A self-closing path has no end tag to look for, so reading on would consume the parent's
        // nodes.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean unknownContent = false;
        // Because skip() already advances past the skipped subtree, a set flag bypasses read() for
        // one pass, so the node after a skipped child is still tested, for example the closing tag
        // of this path. At end of input read() returns false and the loop stops.
        while (unknownContent && !reader.isEof() || reader.read()) {
            // stop at the end tag of this element
            if (reader.getNodeType() == XmlNodeType.EndElement
                    && StringHelper.areEqual(reader.getName(), elementName)) {
                break;
            }

            unknownContent = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Only the default branch exists, so any child element is skipped whole;
                // non-element nodes are passed over by read().
                switch (ATTRIBUTE_NAMES.getIndex(reader.getName())) {
                default:
                    reader.skip();
                    unknownContent = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no path data and are not stored.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Case numbers are indexes into ATTRIBUTE_NAMES, for example "v" at 1, "o:connecttype"
            // at 11 and "o:extrusionok" at 14, so the list and the cases must stay in step.
            // Unlisted names hit default and are lost.
            switch (ATTRIBUTE_NAMES.getIndex(getAttributeName(reader))) {
            case 0:
                shapeId = reader.getValue();
                continue;
            case 1:
                pathValue = reader.getValue();
                continue;
            case 2:
                limo = reader.getValue();
                continue;
            case 3:
                textBoxRect = reader.getValue();
                continue;
            case 4:
                // The seven ok flags go through OnOffConverter. If it yields 0, the flag counts
                // as unset and is not written back.
                fillOk = OnOffConverter.parse(reader.getValue());
                continue;
            case 5:
                strokeOk = OnOffConverter.parse(reader.getValue());
                continue;
            case 6:
                shadowOk = OnOffConverter.parse(reader.getValue());
                continue;
            case 7:
                arrowOk = OnOffConverter.parse(reader.getValue());
                continue;
            case 8:
                gradientShapeOk = OnOffConverter.parse(reader.getValue());
                continue;
            case 9:
                textPathOk = OnOffConverter.parse(reader.getValue());
                continue;
            case 10:
                insetPenOk = OnOffConverter.parse(reader.getValue());
                continue;
            case 11:
                // The converter's int result faces the same 0 test in writeElement, so a result of
                // 0 leaves o:connecttype out of the output.
                oConnectType = ConnectTypeConverter.parse(reader.getValue());
                continue;
            case 12:
                oConnectLocs = reader.getValue();
                continue;
            case 13:
                oConnectAngles = reader.getValue();
                continue;
            case 14:
                oExtrusionOk = BoolValue2.parse(reader.getValue());
                continue;
            default:
                continue;
            }
        }
        // Returns the reader from the attributes to the element node, so isEmptyElement in
        // readElement refers to the element.
        reader.moveToElement();
    }

    public VmlPath(XmlReader reader) {
        super(reader);
    }

    public VmlPath() {
    }

    @Override
    protected void reset() {
        // The nine int fields go back to 0, which writeElement omits; the string fields are left
        // as they are.
        this.fillOk = 0;
        this.strokeOk = 0;
        this.shadowOk = 0;
        this.arrowOk = 0;
        this.gradientShapeOk = 0;
        this.textPathOk = 0;
        this.insetPenOk = 0;
        this.oConnectType = 0;
        this.oExtrusionOk = 0;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }


    @Override
    public void writeElement(String ns, XmlWriter writer, String alias) {
        // Attribute output order is fixed by these statements, whatever order the input used.
        writer.writeStartElement(ns, alias, null);

        if (shapeId != null) {
            writer.writeAttributeString("id", shapeId);
        }
        if (pathValue != null) {
            writer.writeAttributeString("v", pathValue);
        }
        if (limo != null) {
            writer.writeAttributeString("limo", limo);
        }
        if (textBoxRect != null) {
            writer.writeAttributeString("textboxrect", textBoxRect);
        }
        if (fillOk != 0) {
            writer.writeAttributeString("fillok", OnOffConverter.format(fillOk));
        }
        if (strokeOk != 0) {
            writer.writeAttributeString("strokeok", OnOffConverter.format(strokeOk));
        }
        if (shadowOk != 0) {
            writer.writeAttributeString("shadowok", OnOffConverter.format(shadowOk));
        }
        if (arrowOk != 0) {
            writer.writeAttributeString("arrowok", OnOffConverter.format(arrowOk));
        }
        if (gradientShapeOk != 0) {
            writer.writeAttributeString("gradientshapeok", OnOffConverter.format(gradientShapeOk));
        }
        if (textPathOk != 0) {
            writer.writeAttributeString("textpathok", OnOffConverter.format(textPathOk));
        }
        if (insetPenOk != 0) {
            writer.writeAttributeString("insetpenok", OnOffConverter.format(insetPenOk));
        }
        if (oConnectType != 0) {
            writer.writeAttributeString("o:connecttype", ConnectTypeConverter.format(oConnectType));
        }
        if (oConnectLocs != null) {
            writer.writeAttributeString("o:connectlocs", oConnectLocs);
        }
        if (oConnectAngles != null) {
            writer.writeAttributeString("o:connectangles", oConnectAngles);
        }
        if (oExtrusionOk != 0) {
            writer.writeAttributeString("o:extrusionok", BoolValue2.format(oExtrusionOk));
        }

        writer.writeEndElement();
    }

    /**
     * Fifteen names at indexes 0 to 14, the case numbers in readAttributes.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
            "id", "v", "limo", "textboxrect", "fillok", "strokeok", "shadowok", "arrowok", "gradientshapeok", "textpathok", "insetpenok", "o:connecttype", "o:connectlocs", "o:connectangles", "o:extrusionok"
    );

    // Getters and Setters
    public String getShapeId() { return shapeId; }
    /**
     * Setters store values unchecked; null or 0 removes the attribute from the next writeElement.
     */
    public void setShapeId(String value) { shapeId = value; }

    public String getPathValue() { return pathValue; }
    public void setPathValue(String value) { pathValue = value; }

    public String getLimo() { return limo; }
    public void setLimo(String value) { limo = value; }

    public String getTextBoxRect() { return textBoxRect; }
    public void setTextBoxRect(String value) { textBoxRect = value; }

    public int getFillOk() { return fillOk; }
    public void setFillOk(int value) { fillOk = value; }

    public int getStrokeOk() { return strokeOk; }
    public void setStrokeOk(int value) { strokeOk = value; }

    public int getShadowOk() { return shadowOk; }
    public void setShadowOk(int value) { shadowOk = value; }

    public int getArrowOk() { return arrowOk; }
    public void setArrowOk(int value) { arrowOk = value; }

    public int getGradientShapeOk() { return gradientShapeOk; }
    public void setGradientShapeOk(int value) { gradientShapeOk = value; }

    public int getTextPathOk() { return textPathOk; }
    public void setTextPathOk(int value) { textPathOk = value; }

    public int getInsetPenOk() { return insetPenOk; }
    public void setInsetPenOk(int value) { insetPenOk = value; }

    public int getOConnectType() { return oConnectType; }
    public void setOConnectType(int value) { oConnectType = value; }

    public String getOConnectLocs() { return oConnectLocs; }
    public void setOConnectLocs(String value) { oConnectLocs = value; }

    public String getOConnectAngles() { return oConnectAngles; }
    public void setOConnectAngles(String value) { oConnectAngles = value; }

    public int getOExtrusionOk() { return oExtrusionOk; }
    public void setOExtrusionOk(int value) { oExtrusionOk = value; }

    /**
     * Asynchronous invocation of an action on a VmlPath.
     */
    public abstract static class PathTask extends MulticastDelegate {
        public abstract void execute(VmlPath target);

        public final AsyncResult schedule(final VmlPath target, final StreamContext context, final Object state) {
            // The anonymous AsyncCall captures target and calls execute when AsyncInvoker runs it;
            // complete later passes the returned handle to endInvoke.
            return AsyncInvoker.beginInvoke(new AsyncCall(
                    this, context, state) {
                @Override
                public void invoke() {
                    PathTask.this.execute(target);
                }
            });
        }

        public final void complete(AsyncResult asyncTask) {
            AsyncInvoker.endInvoke(this, asyncTask);
        }
    }

    /**
     * Asynchronous invocation of an action on a VmlPath.
     */
    public abstract static class PathCallback extends MulticastDelegate {
        /**
         * Same shape as PathTask: schedule starts execute on the target, and complete ends the
         * call with that handle.
         */
        public abstract void execute(VmlPath target);

        public final AsyncResult schedule(final VmlPath target, final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                    this, context, state) {
                @Override
                public void invoke() {
                    PathCallback.this.execute(target);
                }
            });
        }

        public final void complete(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Asynchronous invocation returning a VmlPath.
     */
    public abstract static class PathResultTask extends MulticastDelegate {
        public abstract VmlPath execute();

        public final AsyncResult schedule(final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                    this, context, state) {
                @Override
                public void invoke() {
                    // Stores the VmlPath from execute with pushResult for complete to fetch.
                    PathResultTask.this.pushResult(PathResultTask.this.execute());
                }
            });
        }

        public final VmlPath complete(AsyncResult asyncTask) {
            AsyncInvoker.endInvoke(this, asyncTask);
            // Reads the stored value only after endInvoke, casting it back to VmlPath.
            return (VmlPath) this.peekResult();
        }
    }

}
