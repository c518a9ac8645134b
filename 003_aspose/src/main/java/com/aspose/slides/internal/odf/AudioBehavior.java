/*
 * Reads and writes one audio-behavior XML element: volume, mute, slide count and show-when-stopped
 * attributes, plus cTn and tgtEl children. Both constructors start from the same defaults, and
 * writeTo omits any attribute still at its default. Volume is held in percent internally. It is
 * parsed from either percent or thousandths text, and written in the form chosen by the writer's
 * mapUris flag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AudioBehavior extends ElementReader {

    /**
     * volume is kept in percent, so 50.0 means half volume. numSlide is a long so that an unsigned
     * 32-bit value fits.
     */
    private float volume;
    private boolean mute;
    private long numSlide;
    private boolean showWhenStopped;
    private CommonTimeNode commonTimeNode;
    private AnimationTarget targetElement;

    /**
     * Indexes 0 to 3 are attribute names and 4 to 5 are child element names, matching the case
     * numbers in both handlers.
     */
    private static final NameIndex attributeKeys = new NameIndex(
            "vol",
            "mute",
            "numSld",
            "showWhenStopped",
            "cTn",
            "tgtEl"
    );

    public AudioBehavior(XmlReader reader) {
        initDefaults();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeKeys.indexOf(name)) {
                    // For example, "75%" parses to 75.0, while "75000" becomes 75000 / 1000 =
                    // 75.0, so both forms end up in percent. An empty value makes charAt throw.
                    case 0: {
                        // The volume is given either as a percentage ("50%") or in thousandths
                        volume = value.charAt(value.length() - 1) == '%'
                                ? (float) NumberParser.parseDouble(StringExtensions.substring(value, 0, value.length() - 1))
                                : NumberParser.parseInt(value) / 1000.0F;
                        return true;
                    }
                    case 1: {
                        mute = NumberParser.parseBoolean(value);
                        return true;
                    }
                    case 2: {
                        // Stored in a long so values above the signed int range keep their
                        // magnitude.
                        numSlide = parseUnsignedInt(value);
                        return true;
                    }
                    case 3: {
                        showWhenStopped = NumberParser.parseBoolean(value);
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader r) {
                // A repeated child replaces the earlier object, so only the last cTn or tgtEl read
                // is kept.
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    case 4: {
                        commonTimeNode = new CommonTimeNode(reader);
                        break;
                    }
                    case 5: {
                        targetElement = new AnimationTarget(reader);
                        break;
                    }
                    default: {
                        return false;
                    }
                }

                return true;
            }
        });
    }

    public AudioBehavior() {
        initDefaults();

        commonTimeNode = new CommonTimeNode();
        targetElement = new AnimationTarget();
    }

    /**
     * These defaults are exactly the values writeTo leaves out, so a default element round-trips
     * with no attributes.
     */
    private void initDefaults() {
        volume = 50.0F;
        mute = false;
        numSlide = 1;
        showWhenStopped = true;
    }

    @Override
    public void writeTo(String elemPrefix, UriMappingXmlReader writer, String elemName) {
        writer.writeStartElement(elemPrefix, elemName, null);

        // Only a non-default volume is written. With mapUris off, 75.0 becomes round(75.0 * 1000)
        // = 75000 thousandths, and with it on, the float text plus "%".
        if (volume != 50.0F) {
            // The writer decides whether the volume goes out as a percentage or in thousandths
            if (writer.mapUris) {
                writer.writeAttribute(
                        "vol",
                        StringExtensions.concat(NumberParser.formatFloat(volume), "%"));
            } else {
                writer.writeAttribute(
                        "vol",
                        NumberParser.formatInt(ValueConverter.toInt32(IndexMath.round(volume * 1000), 14)));
            }
        }

        // Because mute is written only when true and showWhenStopped only when false, these lines
        // emit "1" and "0" respectively.
        if (mute) writer.writeAttribute("mute", mute ? "1" : "0");
        // The mask keeps the low 32 bits, so numSld is omitted whenever they equal 1, as with the
        // default.
        if ((numSlide & 0xFFFFFFFFL) != 1L) writer.writeAttribute("numSld", NumberParser.formatLong(numSlide));
        if (!showWhenStopped) writer.writeAttribute("showWhenStopped", showWhenStopped ? "1" : "0");

        // Both children are written unconditionally and must be non-null; the reading constructor
        // sets them only if the source had cTn and tgtEl.
        commonTimeNode.writeTo("p", writer, "cTn");
        targetElement.writeTo("p", writer, "tgtEl");

        writer.writeEndElement();
    }

    public final float getVolume() {
        return volume;
    }

    public final void setVolume(float value) {
        volume = value;
    }

    public final boolean isMute() {
        return mute;
    }

    public final void setMute(boolean value) {
        mute = value;
    }

    public final long getNumSlide() {
        return numSlide;
    }

    public final void setNumSlide(long value) {
        numSlide = value;
    }

    public final boolean isShowWhenStopped() {
        return showWhenStopped;
    }

    public final void setShowWhenStopped(boolean value) {
        showWhenStopped = value;
    }

    public final CommonTimeNode getCommonTimeNode() {
        return commonTimeNode;
    }

    public final AnimationTarget getTargetElement() {
        return targetElement;
    }
}
