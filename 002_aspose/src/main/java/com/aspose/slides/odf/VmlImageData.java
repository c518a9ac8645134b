/*
 * Holds the attributes of a VML image-data element and copies them between an XmlReader and an
 * XmlWriter. readElement records the element name and lets readAttributes map each attribute
 * through ATTRIBUTE_NAMES into a field. It then skips every child element up to the matching end
 * tag. writeElement emits a start tag and only the attributes that are set: non-null strings,
 * non-zero ints and non-NaN floats. Attributes missing from ATTRIBUTE_NAMES are dropped on read
 * and never written back. Three nested abstract classes run an execute method through
 * AsyncInvoker, pairing a schedule call with a later complete call.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.BoolValue2;
import com.aspose.slides.internal.odf.OnOffConverter;

public class VmlImageData extends ElementBase2 {

    /**
     * Core image-data attributes.
     */
    private String shapeId;      // id
    /**
     * String attributes are stored exactly as read; null means the attribute was absent and is
     * left out on write, while an empty string is still written.
     */
    private String source;       // src
    private String cropLeft;     // cropleft
    private String cropTop;      // croptop
    private String cropRight;    // cropright
    private String cropBottom;   // cropbottom
    private String gain;         // gain
    private String blackLevel;   // blacklevel
    private String gamma;        // gamma
    /**
     * grayscale and bilevel hold OnOffConverter results, and 0 counts as unset, so it is not
     * written.
     */
    private int grayscale;       // grayscale
    private int bilevel;         // bilevel
    private String chromaKey;    // chromakey
    private String embossColor;  // embosscolor
    private String recolorTarget;// recolortarget

    /**
     * Office extension attributes (o:).
     */
    private String oHref;        // o:href
    private String oAltHref;     // o:althref
    private String oTitle;       // o:title
    /**
     * oleId and movie use NaN for unset; a read value is parsed as double, narrowed to float, then
     * passed to MathHelper.round with 14.
     */
    private float oleId;         // o:oleid
    private int detectMouseClick;// o:detectmouseclick
    private float movie;         // o:movie
    private String oRelId;       // o:relid

    /**
     * Relationship attributes (r:).
     */
    private String rId;          // r:id
    private String rPict;        // r:pict
    private String rHref;        // r:href

    // Unset sentinel values
    public static final int UNSET_A = 0;
    /**
     * These constants are 0 or NaN, the same values reset assigns and writeElement treats as
     * absent.
     */
    public static final int UNSET_B = 0;
    /**
     * 0.0F / 0.0F evaluates to NaN, which never compares equal to anything, itself included, so
     * tests against it need an isNaN check rather than ==.
     */
    public static final float UNSET_FLOAT_A = 0.0F / 0.0F;
    public static final int UNSET_C = 0;
    public static final float UNSET_FLOAT_B = 0.0F / 0.0F;

    @Override
    protected void readElement(XmlReader reader) {
        // The name is taken before readAttributes moves onto attributes, where getName would give
        // an attribute name; the loop needs it to recognise this element's own end tag.
        String elementName = reader.getName();

        readAttributes(reader);

        // A self-closing element has no content and no end tag, so returning here keeps the reader
        // from running on into the parent's nodes.
        if (reader.isEmptyElement()) {
            return;
        }

        // skip() already leaves the reader on the node after the skipped subtree, and && binds
        // tighter than ||, so a set flag lets the next pass examine that node without a read()
        // that would step over it. For <imagedata><x/></imagedata>, read reaches <x/>, skip lands
        // on </imagedata>, the flag short-circuits, and the end-tag test breaks. At end of input
        // read() returns false and the loop ends.
        boolean unknownContent = false;
        while (unknownContent && !reader.isEof() || reader.read()) {
            // stop at the end tag of this element
            if (reader.getNodeType() == XmlNodeType.EndElement
                    && StringHelper.areEqual(reader.getName(), elementName)) {
                break;
            }

            unknownContent = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // The switch has only a default branch, so every child element is skipped along
                // with its subtree; text and other non-element nodes are passed over by the next
                // read().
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
            // Attributes with the xmlns prefix are namespace declarations, so they are not stored.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Case numbers are positions in ATTRIBUTE_NAMES, for example "cropleft" at 2 and
            // "o:oleid" at 17, so the list and these cases must change together. A name that is
            // not listed falls to default and is discarded, and a repeated name overwrites the
            // earlier value.
            switch (ATTRIBUTE_NAMES.getIndex(getAttributeName(reader))) {
            case 0:
                shapeId = reader.getValue();
                continue;
            case 1:
                source = reader.getValue();
                continue;
            case 2:
                cropLeft = reader.getValue();
                continue;
            case 3:
                cropTop = reader.getValue();
                continue;
            case 4:
                cropRight = reader.getValue();
                continue;
            case 5:
                cropBottom = reader.getValue();
                continue;
            case 6:
                gain = reader.getValue();
                continue;
            case 7:
                blackLevel = reader.getValue();
                continue;
            case 8:
                gamma = reader.getValue();
                continue;
            case 9:
                grayscale = OnOffConverter.parse(reader.getValue());
                continue;
            case 10:
                bilevel = OnOffConverter.parse(reader.getValue());
                continue;
            case 11:
                chromaKey = reader.getValue();
                continue;
            case 12:
                embossColor = reader.getValue();
                continue;
            case 13:
                recolorTarget = reader.getValue();
                continue;
            case 14:
                oHref = reader.getValue();
                continue;
            case 15:
                oAltHref = reader.getValue();
                continue;
            case 16:
                oTitle = reader.getValue();
                continue;
            case 17:
                oleId = MathHelper.round((float) parseDouble(reader.getValue()), 14);
                continue;
            case 18:
                detectMouseClick = BoolValue2.parse(reader.getValue());
                continue;
            case 19:
                movie = MathHelper.round((float) parseDouble(reader.getValue()), 14);
                continue;
            case 20:
                oRelId = reader.getValue();
                continue;
            case 21:
                rId = reader.getValue();
                continue;
            case 22:
                rPict = reader.getValue();
                continue;
            case 23:
                rHref = reader.getValue();
                continue;
            default:
                continue;
            }
        }
        // Moves the reader back from the last attribute to the element node, so isEmptyElement and
        // the content loop in readElement see the element itself.
        reader.moveToElement();
    }

    public VmlImageData(XmlReader reader) {
        super(reader);
    }

    public VmlImageData() {
    }

    @Override
    protected void reset() {
        // Only the int and float fields are reset, to values writeElement omits, and the strings
        // keep their contents. reset is the only place here that sets oleId and movie to NaN; with
        // Java's default 0.0f they would be written as o:oleid and o:movie.
        this.grayscale = 0;
        this.bilevel = 0;
        this.oleId = Float.NaN;
        this.detectMouseClick = 0;
        this.movie = Float.NaN;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }


    @Override
    public void writeElement(String ns, XmlWriter writer, String alias) {
        // Attributes come out in the fixed order of ATTRIBUTE_NAMES, not the order in which they
        // were read.
        writer.writeStartElement(ns, alias, null);

        if (shapeId != null) {
            writer.writeAttributeString("id", shapeId);
        }
        if (source != null) {
            writer.writeAttributeString("src", source);
        }
        if (cropLeft != null) {
            writer.writeAttributeString("cropleft", cropLeft);
        }
        if (cropTop != null) {
            writer.writeAttributeString("croptop", cropTop);
        }
        if (cropRight != null) {
            writer.writeAttributeString("cropright", cropRight);
        }
        if (cropBottom != null) {
            writer.writeAttributeString("cropbottom", cropBottom);
        }
        if (gain != null) {
            writer.writeAttributeString("gain", gain);
        }
        if (blackLevel != null) {
            writer.writeAttributeString("blacklevel", blackLevel);
        }
        if (gamma != null) {
            writer.writeAttributeString("gamma", gamma);
        }
        if (grayscale != 0) {
            writer.writeAttributeString("grayscale", OnOffConverter.format(grayscale));
        }
        if (bilevel != 0) {
            writer.writeAttributeString("bilevel", OnOffConverter.format(bilevel));
        }
        if (chromaKey != null) {
            writer.writeAttributeString("chromakey", chromaKey);
        }
        if (embossColor != null) {
            writer.writeAttributeString("embosscolor", embossColor);
        }
        if (recolorTarget != null) {
            writer.writeAttributeString("recolortarget", recolorTarget);
        }
        if (oHref != null) {
            writer.writeAttributeString("o:href", oHref);
        }
        if (oAltHref != null) {
            writer.writeAttributeString("o:althref", oAltHref);
        }
        if (oTitle != null) {
            writer.writeAttributeString("o:title", oTitle);
        }
        // FloatUtils.isNaN is required because oleId != Float.NaN is true even when oleId is NaN,
        // so an unset value would be written.
        if (!FloatUtils.isNaN(oleId)) {
            writer.writeAttributeString("o:oleid", NumberParser.formatFloat(oleId));
        }
        if (detectMouseClick != 0) {
            writer.writeAttributeString("o:detectmouseclick", BoolValue2.format(detectMouseClick));
        }
        if (!FloatUtils.isNaN(movie)) {
            writer.writeAttributeString("o:movie", NumberParser.formatFloat(movie));
        }
        if (oRelId != null) {
            writer.writeAttributeString("o:relid", oRelId);
        }
        if (rId != null) {
            writer.writeAttributeString("r:id", rId);
        }
        if (rPict != null) {
            writer.writeAttributeString("r:pict", rPict);
        }
        if (rHref != null) {
            writer.writeAttributeString("r:href", rHref);
        }

        writer.writeEndElement();
    }

    /**
     * The lookup table behind the attribute switch, where each name's index is its case number;
     * readElement also looks up child element names in it.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
            "id", "src", "cropleft", "croptop", "cropright", "cropbottom",
            "gain", "blacklevel", "gamma", "grayscale", "bilevel",
            "chromakey", "embosscolor", "recolortarget",
            "o:href", "o:althref", "o:title", "o:oleid", "o:detectmouseclick", "o:movie", "o:relid",
            "r:id", "r:pict", "r:href"
    );

    // Getters and Setters
    public String getShapeId() { return shapeId; }
    /**
     * Setters store values without checks: a null string, a 0 int, or NaN for oleId or movie
     * removes that attribute from writeElement's output.
     */
    public void setShapeId(String value) { shapeId = value; }
    public String getSource() { return source; }
    public void setSource(String value) { source = value; }
    public String getCropLeft() { return cropLeft; }
    public void setCropLeft(String value) { cropLeft = value; }
    public String getCropTop() { return cropTop; }
    public void setCropTop(String value) { cropTop = value; }
    public String getCropRight() { return cropRight; }
    public void setCropRight(String value) { cropRight = value; }
    public String getCropBottom() { return cropBottom; }
    public void setCropBottom(String value) { cropBottom = value; }
    public String getGain() { return gain; }
    public void setGain(String value) { gain = value; }
    public String getBlackLevel() { return blackLevel; }
    public void setBlackLevel(String value) { blackLevel = value; }
    public String getGamma() { return gamma; }
    public void setGamma(String value) { gamma = value; }
    public int getGrayscale() { return grayscale; }
    public void setGrayscale(int value) { grayscale = value; }
    public int getBilevel() { return bilevel; }
    public void setBilevel(int value) { bilevel = value; }
    public String getChromaKey() { return chromaKey; }
    public void setChromaKey(String value) { chromaKey = value; }
    public String getEmbossColor() { return embossColor; }
    public void setEmbossColor(String value) { embossColor = value; }
    public String getRecolorTarget() { return recolorTarget; }
    public void setRecolorTarget(String value) { recolorTarget = value; }
    public String getOHref() { return oHref; }
    public void setOHref(String value) { oHref = value; }
    public String getOAltHref() { return oAltHref; }
    public void setOAltHref(String value) { oAltHref = value; }
    public String getOTitle() { return oTitle; }
    public void setOTitle(String value) { oTitle = value; }
    public float getOleId() { return oleId; }
    public void setOleId(float value) { oleId = value; }
    public int getDetectMouseClick() { return detectMouseClick; }
    public void setDetectMouseClick(int value) { detectMouseClick = value; }
    public float getMovie() { return movie; }
    public void setMovie(float value) { movie = value; }
    public String getORelId() { return oRelId; }
    public void setORelId(String value) { oRelId = value; }
    public String getRId() { return rId; }
    public void setRId(String value) { rId = value; }
    public String getRPict() { return rPict; }
    public void setRPict(String value) { rPict = value; }
    public String getRHref() { return rHref; }
    public void setRHref(String value) { rHref = value; }

    /**
     * Asynchronous invocation of an action on a VmlImageData.
     */
    public abstract static class ImageDataTask extends MulticastDelegate {
        /**
         * schedule wraps execute on the given target in an AsyncCall and hands it to
         * AsyncInvoker.beginInvoke; the handle it returns is what complete passes to endInvoke.
         */
        public abstract void execute(VmlImageData target);

        public final AsyncResult schedule(final VmlImageData target, final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                    this, context, state) {
                @Override
                public void invoke() {
                    ImageDataTask.this.execute(target);
                }
            });
        }

        public final void complete(AsyncResult asyncTask) {
            AsyncInvoker.endInvoke(this, asyncTask);
        }
    }

    /**
     * Asynchronous invocation of an action on a VmlImageData.
     */
    public abstract static class ImageDataCallback extends MulticastDelegate {
        /**
         * Same shape as ImageDataTask: schedule starts execute on the target, and complete ends
         * the call with the handle from schedule.
         */
        public abstract void execute(VmlImageData target);

        public final AsyncResult schedule(final VmlImageData target, final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                    this, context, state) {
                @Override
                public void invoke() {
                    ImageDataCallback.this.execute(target);
                }
            });
        }

        public final void complete(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Asynchronous invocation returning a VmlImageData.
     */
    public abstract static class ImageDataResultTask extends MulticastDelegate {
        /**
         * Unlike the two classes above, execute takes no target and produces the instance.
         */
        public abstract VmlImageData execute();

        public final AsyncResult schedule(final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                    this, context, state) {
                @Override
                public void invoke() {
                    // The value from execute is kept with pushResult so that complete can read it
                    // back.
                    ImageDataResultTask.this.pushResult(ImageDataResultTask.this.execute());
                }
            });
        }

        public final VmlImageData complete(AsyncResult asyncTask) {
            AsyncInvoker.endInvoke(this, asyncTask);
            // This runs only after endInvoke, and it casts the value stored by pushResult back to
            // VmlImageData.
            return (VmlImageData) this.peekResult();
        }
    }

}
