/*
 * Holds the attributes of one VML image-data element, read from XML and written back out under a
 * caller-chosen prefix and namespace. The reading constructor looks each attribute name up in the
 * static name table. It keeps most values as raw text, turns the on/off and boolean ones into ints
 * and the two numeric ones into floats, then skips the element's children. writeTo emits only the
 * fields that are set, with null, 0 or NaN meaning absent, declaring the relationships namespace
 * before an "r:" attribute when needed. The crop getters and the relId accessors let other code
 * read or change fields between reading and writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class VmlImageData extends ElementReader {
    private String elementId;
    private String source;
    private String cropLeft;
    private String cropTop;
    private String cropRight;
    private String cropBottom;
    private String gain;
    private String blackLevel;
    private String gamma;
    private int grayscale;
    private int bilevel;
    private String chromaKey;
    private String embossColor;
    private String recolorTarget;
    private String href;
    private String altHref;
    private String title;
    private float oleId;
    private int detectMouseClick;
    private float movie;
    private String relId;
    private String relationshipId;
    private String relationshipPict;
    private String relationshipHref;
    /**
     * Positions 0 to 23 here are the case labels of the constructor's switch; entries include
     * their "o:" or "r:" prefix, and writeTo writes the same prefixed names back.
     */
    private static final NameIndex attributeNames;

    public VmlImageData(XmlReader reader) {
        // Runs before the attributes are read so that the defaults, above all the NaN markers,
        // cannot overwrite parsed values.
        resetDefaults();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String val) {
                switch (attributeNames.indexOf(name)) {
                case 0:
                    elementId = val;
                    return true;

                case 1:
                    source = val;
                    return true;

                case 2:
                    cropLeft = val;
                    return true;

                case 3:
                    cropTop = val;
                    return true;

                case 4:
                    cropRight = val;
                    return true;

                case 5:
                    cropBottom = val;
                    return true;

                case 6:
                    gain = val;
                    return true;

                case 7:
                    blackLevel = val;
                    return true;

                case 8:
                    gamma = val;
                    return true;

                case 9:
                    grayscale = OnOffConverter.parse(val);
                    return true;

                case 10:
                    bilevel = OnOffConverter.parse(val);
                    return true;

                case 11:
                    chromaKey = val;
                    return true;

                case 12:
                    embossColor = val;
                    return true;

                case 13:
                    recolorTarget = val;
                    return true;

                case 14:
                    href = val;
                    return true;

                case 15:
                    altHref = val;
                    return true;

                case 16:
                    title = val;
                    return true;

                case 17:
                    // The double from parseDouble is narrowed to float; for example "3" becomes
                    // 3.0f, which writeTo formats back with NumberParser.formatFloat.
                    oleId = (float) ElementReader.parseDouble(val);
                    return true;

                case 18:
                    // Parsed with BoolValue2 rather than OnOffConverter, and writeTo formats it
                    // with BoolValue2 too, so read and write use the same mapping.
                    detectMouseClick = BoolValue2.parse(val);
                    return true;

                case 19:
                    movie = (float) ElementReader.parseDouble(val);
                    return true;

                case 20:
                    relId = val;
                    return true;

                case 21:
                    relationshipId = val;
                    return true;

                case 22:
                    relationshipPict = val;
                    return true;

                case 23:
                    relationshipHref = val;
                    return true;

                default:
                    return false;

                }
            }
        });
        // Children are skipped rather than parsed, so only this element's own attributes are kept.
        skipChildren(reader);
    }

    public VmlImageData() {
        resetDefaults();
    }

    private void resetDefaults() {
        // For the three int fields 0 means absent, so writeTo leaves out any of them that stays 0.
        grayscale = 0;
        bilevel = 0;
        // NaN marks oleId and movie as absent because 0 is a value a parsed number can
        // legitimately take; writeTo tests for NaN, not for 0.
        oleId = Float.NaN;
        detectMouseClick = 0;
        movie = Float.NaN;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String uri) {
        // The sequence of checks below fixes the output order, whatever order the attributes had
        // in the input.
        writer.writeAttribute(prefix, uri, null);
        if (elementId != null)
            writer.writeUriAttribute("id", elementId);

        if (source != null)
            writer.writeUriAttribute("src", source);

        if (cropLeft != null)
            writer.writeUriAttribute("cropleft", cropLeft);

        if (cropTop != null)
            writer.writeUriAttribute("croptop", cropTop);

        if (cropRight != null)
            writer.writeUriAttribute("cropright", cropRight);

        if (cropBottom != null)
            writer.writeUriAttribute("cropbottom", cropBottom);

        if (gain != null)
            writer.writeUriAttribute("gain", gain);

        if (blackLevel != null)
            writer.writeUriAttribute("blacklevel", blackLevel);

        if (gamma != null)
            writer.writeUriAttribute("gamma", gamma);

        if (grayscale != 0)
            writer.writeUriAttribute("grayscale", OnOffConverter.format(grayscale));

        if (bilevel != 0)
            writer.writeUriAttribute("bilevel", OnOffConverter.format(bilevel));

        if (chromaKey != null)
            writer.writeUriAttribute("chromakey", chromaKey);

        if (embossColor != null)
            writer.writeUriAttribute("embosscolor", embossColor);

        if (recolorTarget != null)
            writer.writeUriAttribute("recolortarget", recolorTarget);

        if (href != null)
            writer.writeUriAttribute("o:href", href);

        if (altHref != null)
            writer.writeUriAttribute("o:althref", altHref);

        if (title != null)
            writer.writeUriAttribute("o:title", title);

        // FloatChecker.isNaN is needed because NaN never compares equal to itself, so a plain
        // comparison could not detect the unset value.
        if (!FloatChecker.isNaN(oleId))
            writer.writeUriAttribute("o:oleid", NumberParser.formatFloat(oleId));

        if (detectMouseClick != 0)
            writer.writeUriAttribute("o:detectmouseclick", BoolValue2.format(detectMouseClick));

        if (!FloatChecker.isNaN(movie))
            writer.writeUriAttribute("o:movie", NumberParser.formatFloat(movie));

        if (relId != null)
            writer.writeUriAttribute("o:relid", relId);

        // the "r:" attributes declare the relationships namespace when it is not yet in scope
        if (relationshipId != null) {
            if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
                writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            writer.writeUriAttribute("r:id", relationshipId);
        }

        if (relationshipPict != null) {
            // Each of the three blocks repeats the scope check on its own, so the declaration is
            // still written when only one of the "r:" fields is set.
            if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
                writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            writer.writeUriAttribute("r:pict", relationshipPict);
        }

        if (relationshipHref != null) {
            if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
                writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            writer.writeUriAttribute("r:href", relationshipHref);
        }
        
        writer.endElement();
    }

    /**
     * Returns the crop value exactly as read, without parsing, or null when the attribute was
     * absent or the object was built empty.
     */
    public final String getCropLeft() {
        return cropLeft;
    }

    public final String getCropTop() {
        return cropTop;
    }

    public final String getCropRight() {
        return cropRight;
    }

    public final String getCropBottom() {
        return cropBottom;
    }

    /**
     * Returns the "o:relid" text as read or as last set, or null when neither happened.
     */
    public final String getRelId() {
        return relId;
    }

    /**
     * Replacing the value changes the "o:relid" attribute that the next writeTo emits; null leaves
     * that attribute out.
     */
    public final void setRelId(String relId) {
        this.relId = relId;
    }

    static {
        attributeNames = new NameIndex("id", "src", "cropleft", "croptop", "cropright", "cropbottom", "gain", "blacklevel", "gamma", "grayscale", "bilevel", "chromakey", "embosscolor", "recolortarget", "o:href", "o:althref", "o:title", "o:oleid", "o:detectmouseclick", "o:movie", "o:relid", "r:id", "r:pict", "r:href");
    }
}
