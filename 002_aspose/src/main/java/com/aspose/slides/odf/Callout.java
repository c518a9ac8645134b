/*
 * Holds the attributes of one callout element, reads them from an XmlReader and writes them back
 * with an XmlWriter. Reading goes from readElement to readAttributes, which fills fields by their
 * position in attributeNames and parses int-coded values with VersionAttr, BoolValue2 or
 * AngleConverter; any child elements are skipped. Writing emits each attribute only when its field
 * differs from its sentinel constant or from null, so reset, the sentinels and writeElement must
 * agree. Three nested delegate types wrap an apply or produce callback for asynchronous invocation
 * through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.VersionAttr;
import com.aspose.slides.internal.odf.BoolValue2;

/** Callout element. */
public class Callout extends ElementBase2 {
    /**
     * Version value parsed from v:ext and formatted back by VersionAttr; a value equal to unsetExt
     * means the attribute is absent.
     */
    private int ext;
    /**
     * Boolean-like codes from BoolValue2 are held as ints; this field and the other such fields
     * are compared against their 0 sentinel when written.
     */
    private int on;
    /**
     * String attributes are kept verbatim; null means absent and suppresses the attribute on
     * write.
     */
    private String type;
    private String gap;
    /**
     * Parsed and formatted by AngleConverter; an angle held as 0 equals unsetAngle and is
     * therefore never written.
     */
    private int angle;
    private int dropAuto;
    private String drop;
    private String distance;
    /**
     * Unlike the other BoolValue2 fields, its sentinel is defaultLengthSpecified rather than 0, so
     * both reset and writeElement compare against that parsed value.
     */
    private int lengthSpecified;
    private String length;
    private int accentBar;
    private int textBorder;
    private int minusX;
    private int minusY;

    public static final int unsetExt = 0;
    public static final int unsetOn = 0;
    public static final int unsetAngle = 0;
    public static final int unsetDropAuto = 0;
    /**
     * Computed once at class initialization by parsing "f"; writeElement omits lengthspecified
     * whenever the field still equals it.
     */
    public static final int defaultLengthSpecified = BoolValue2.parse("f");
    public static final int unsetAccentBar = 0;
    public static final int unsetTextBorder = 0;
    public static final int unsetMinusX = 0;
    public static final int unsetMinusY = 0;
    /**
     * The position of each name is the case number used in readAttributes, so reordering or
     * inserting a name requires renumbering those cases. readElement also looks child names up
     * here, but its switch has only a default branch.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap(/* 0 */"v:ext", /* 1 */"on", /* 2 */"type", /* 3 */"gap", /* 4 */"angle", /* 5 */"dropauto", /* 6 */"drop", /* 7 */"distance", /* 8 */"lengthspecified", /* 9 */"length", /* 10 */"accentbar", /* 11 */"textborder", /* 12 */"minusx", /* 13 */"minusy");

    @Override
    protected void readElement(XmlReader reader) {
        // Captured before readAttributes moves the reader among the attributes, so the loop below
        // can recognise this element's own end tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no content or end tag to walk, so reading stops after the
        // attributes.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set after a skip. On the next loop test, the short-circuit means isEof is checked and
        // hasNext is not called.
        boolean depthChange = false;

        // Walk the content until the matching end element (node type 15) is reached.
        while ((depthChange && !reader.isEof() || reader.hasNext())
                && (reader.getNodeType() != XmlNodeType.EndElement
                || !StringHelper.isEqual(reader.getLocalName(), elementName))) {
            depthChange = false;

            // Every child element falls to the default branch and is skipped whole, whatever its
            // name, so none of its content reaches this object.
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        depthChange = true;
                        break;
                }
            }
        }
    }

    /**
     * Visits the attributes one by one until moveToNextAttribute reports none left. Each
     * recognised name sets one field, unknown names fall through the switch and are ignored, and a
     * repeated attribute overwrites the earlier value.
     */
    private void readAttributes(XmlReader reader) {
        do {
            if (!reader.moveToNextAttribute()) {
                break;
            }
            // A namespace declaration named exactly xmlns carries no callout data. The continue
            // jumps to the loop test, which is always true, so the next attribute is fetched.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            // getAttributeName is inherited from ElementBase2, and its result is matched by
            // position; for example, "angle" yields 4 and goes to AngleConverter.
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 0:
                    ext = VersionAttr.parse(reader.getAttributeValue());
                    break;
                case 1:
                    on = BoolValue2.parse(reader.getAttributeValue());
                    break;
                case 2:
                    type = reader.getAttributeValue();
                    break;
                case 3:
                    gap = reader.getAttributeValue();
                    break;
                case 4:
                    angle = AngleConverter.parse(reader.getAttributeValue());
                    break;
                case 5:
                    dropAuto = BoolValue2.parse(reader.getAttributeValue());
                    break;
                case 6:
                    drop = reader.getAttributeValue();
                    break;
                case 7:
                    distance = reader.getAttributeValue();
                    break;
                case 8:
                    lengthSpecified = BoolValue2.parse(reader.getAttributeValue());
                    break;
                case 9:
                    length = reader.getAttributeValue();
                    break;
                case 10:
                    accentBar = BoolValue2.parse(reader.getAttributeValue());
                    break;
                case 11:
                    textBorder = BoolValue2.parse(reader.getAttributeValue());
                    break;
                case 12:
                    minusX = BoolValue2.parse(reader.getAttributeValue());
                    break;
                case 13:
                    minusY = BoolValue2.parse(reader.getAttributeValue());
                    break;
            }
        } while (true);
        // Returns the reader from the last attribute to the element node, which readElement needs
        // before it calls isEmptyElement and walks the content.
        reader.moveToElement();
    }

    /**
     * Initializes a new tag.
     *
     * @param reader Xml reader.
     * */
    public Callout(XmlReader reader) {
        super(reader);
    }

    /** Initializes a new tag. */
    public Callout() {
    }

    @Override
    protected void reset() {
        // Restores each int-coded field to its sentinel so that writeElement would omit the
        // attribute; lengthSpecified goes back to its parsed default rather than 0.
        this.ext = unsetExt;
        this.on = unsetOn;
        this.angle = unsetAngle;
        this.dropAuto = unsetDropAuto;
        this.lengthSpecified = defaultLengthSpecified;
        this.accentBar = unsetAccentBar;
        this.textBorder = unsetTextBorder;
        this.minusX = unsetMinusX;
        this.minusY = unsetMinusY;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    /**
     * Write tag to specified writer.
     *
     * @param prefix Namespace prefix.
     * @param writer Xml writer.
     * @param localName Local element name.
     * */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        // The element is opened under the caller's prefix and local name, and each attribute below
        // is added only when set. An object with every field at its sentinel or null therefore
        // writes an element with no attributes.
        writer.writeStartElement(prefix, localName, null);
        // Sentinel test: a value equal to 0 cannot be told apart from an absent attribute, so, for
        // example, setAngle(0) produces no angle attribute.
        if (ext != unsetExt) {
            writer.writeAttribute("v:ext", VersionAttr.format(ext));
        }
        if (on != unsetOn) {
            writer.writeAttribute("on", BoolValue2.format(on));
        }
        if (type != null) {
            writer.writeAttribute("type", type);
        }
        if (gap != null) {
            writer.writeAttribute("gap", gap);
        }
        if (angle != unsetAngle) {
            writer.writeAttribute("angle", AngleConverter.format(angle));
        }
        if (dropAuto != unsetDropAuto) {
            writer.writeAttribute("dropauto", BoolValue2.format(dropAuto));
        }
        if (drop != null) {
            writer.writeAttribute("drop", drop);
        }
        if (distance != null) {
            writer.writeAttribute("distance", distance);
        }
        // Compared against the parsed default instead of 0, so a value equal to
        // defaultLengthSpecified is left out even when it was read explicitly from the input.
        if (lengthSpecified != defaultLengthSpecified) {
            writer.writeAttribute("lengthspecified",
                    BoolValue2.format(lengthSpecified));
        }
        if (length != null) {
            writer.writeAttribute("length", length);
        }
        if (accentBar != unsetAccentBar) {
            writer.writeAttribute("accentbar", BoolValue2.format(accentBar));
        }
        if (textBorder != unsetTextBorder) {
            writer.writeAttribute("textborder",
                    BoolValue2.format(textBorder));
        }
        if (minusX != unsetMinusX) {
            writer.writeAttribute("minusx", BoolValue2.format(minusX));
        }
        if (minusY != unsetMinusY) {
            writer.writeAttribute("minusy", BoolValue2.format(minusY));
        }
        // Closes the element opened by writeStartElement; all attributes must be written before
        // this call.
        writer.writeEnd();
    }

    /** <b>Attribute</b> (optional) {@code v:ext}. */
    public int getExt() {
        return ext;
    }
    public void setExt(int value) {
        ext = value;
    }
    /** <b>Attribute</b> (optional) {@code on}. */
    public int getOn() {
        return on;
    }
    public void setOn(int value) {
        on = value;
    }
    /** <b>Attribute</b> (optional) {@code type}. */
    public String getType() {
        return type;
    }
    public void setType(String value) {
        type = value;
    }
    /** <b>Attribute</b> (optional) {@code gap}. */
    public String getGap() {
        return gap;
    }
    public void setGap(String value) {
        gap = value;
    }
    /** <b>Attribute</b> (optional) {@code angle}. */
    public int getAngle() {
        return angle;
    }
    public void setAngle(int value) {
        angle = value;
    }
    /** <b>Attribute</b> (optional) {@code dropauto}. */
    public int getDropAuto() {
        return dropAuto;
    }
    public void setDropAuto(int value) {
        dropAuto = value;
    }
    /** <b>Attribute</b> (optional) {@code drop}. */
    public String getDrop() {
        return drop;
    }
    public void setDrop(String value) {
        drop = value;
    }
    /** <b>Attribute</b> (optional) {@code distance}. */
    public String getDistance() {
        return distance;
    }
    public void setDistance(String value) {
        distance = value;
    }
    /** <b>Attribute</b> (optional) {@code lengthspecified}. */
    public int getLengthSpecified() {
        return lengthSpecified;
    }
    public void setLengthSpecified(int value) {
        lengthSpecified = value;
    }
    /** <b>Attribute</b> (optional) {@code length}. */
    public String getLength() {
        return length;
    }
    public void setLength(String value) {
        length = value;
    }
    /** <b>Attribute</b> (optional) {@code accentbar}. */
    public int getAccentBar() {
        return accentBar;
    }
    public void setAccentBar(int value) {
        accentBar = value;
    }
    /** <b>Attribute</b> (optional) {@code textborder}. */
    public int getTextBorder() {
        return textBorder;
    }
    public void setTextBorder(int value) {
        textBorder = value;
    }
    /** <b>Attribute</b> (optional) {@code minusx}. */
    public int getMinusX() {
        return minusX;
    }
    public void setMinusX(int value) {
        minusX = value;
    }
    /** <b>Attribute</b> (optional) {@code minusy}. */
    public int getMinusY() {
        return minusY;
    }
    public void setMinusY(int value) {
        minusY = value;
    }

    /** Action applied to an element. */
    public static abstract class CalloutAction extends MulticastDelegate {

        /**
         * Apply action on element.
         *
         * @param c current element.
         * */
        public abstract void apply(Callout c);

        /**
         * Captures c in an AsyncCall bound to this delegate, the stream context and the user
         * object, and hands it to AsyncInvoker.beginInvoke. The returned AsyncResult is what
         * endApply expects.
         */
        public final AsyncResult beginApply(final Callout c,
                                            StreamContext context, Object user) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context,
                    user) {
                @Override
                public void invoke() {
                    CalloutAction.this.apply(c);
                }
            });
        }

        /**
         * Pass the AsyncResult from beginApply on this same delegate; completion is handled by
         * AsyncInvoker.endInvoke.
         */
        public final void endApply(AsyncResult r) {
            AsyncInvoker.endInvoke(this, r);
        }
    }

    /** Operation applied to an element. */
    public static abstract class CalloutOperation extends MulticastDelegate {
        /** @param c Current element. */
        public abstract void apply(Callout c);

        /**
         * Same scheme as CalloutAction.beginApply, but it invokes this operation's apply on c.
         */
        public final AsyncResult beginApply(final Callout c,
                                            StreamContext context, Object user) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context,
                    user) {
                @Override
                public void invoke() {
                    CalloutOperation.this.apply(c);
                }
            });
        }

        public final void endApply(AsyncResult r) {
            AsyncInvoker.endInvoke(this, r);
        }
    }

    /** Produces a new element. */
    public static abstract class CalloutProducer
            extends
            MulticastDelegate {
        /** @return A new element. */
        public abstract Callout produce();

        /**
         * The produced element is not returned by invoke; it is stored on the delegate with
         * pushResult so that endProduce can fetch it.
         */
        public final AsyncResult beginProduce(
                StreamContext context, Object user) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context,
                    user) {
                @Override
                public void invoke() {
                    CalloutProducer.this.pushResult(CalloutProducer.this.produce());
                }
            });
        }

        /**
         * endInvoke runs before peekResult, so the value pushed by the call is read afterwards.
         * The cast assumes produce returned a Callout, and null passes through.
         */
        public final Callout endProduce(AsyncResult r) {
            AsyncInvoker.endInvoke(this, r);
            return (Callout) peekResult();
        }
    }
}
