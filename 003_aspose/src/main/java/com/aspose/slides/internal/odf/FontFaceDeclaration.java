/*
 * Reads a font-face declaration element, keeps its SVG-style font metrics and style properties as
 * typed fields, and writes them back out. One name table serves both the attributes (positions 0
 * to 37) and the two child elements font-face-src and definition-src (positions 38 and 39).
 * Integer fields use 0 and string fields use null to mean absent. initDefaults sets the integers
 * to 0, and writeTo emits an attribute only when its field differs from that, except style:name.
 * Children are written after all attributes, both with the svg prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The readAttributes, readChildren and writeTo contract inherited from ElementReader drives both
 * the reading and the writing here.
 */
public class FontFaceDeclaration extends ElementReader
{
    // Attributes
    ///////////////////////////////////////////////////////////////////////

    private String fontFamily;
    /**
     * These enumerated properties are stored as the codes returned by the matching converter's
     * parse. writeTo turns a non-zero code back into its keyword with that converter's format.
     */
    private int fontStyle;
    private int fontVariant;
    private int fontWeight;
    private int fontStretch;
    /**
     * This is kept as the raw attribute text, not parsed, and is written back unchanged when
     * non-null.
     */
    private String fontSize;
    private String unicodeRange;
    /**
     * This and the other int metrics are parsed with NumberParser.parseInt. Because 0 marks
     * absence, an input such as svg:units-per-em="0" reads as 0 and is left out by writeTo.
     */
    private int unitsPerEm;
    /**
     * This is stored as text, and its content is not checked.
     */
    private String panose1;
    /**
     * The stem widths and the slope follow the same rule as the other metrics: a value of 0 is
     * never written.
     */
    private int stemv;
    private int stemh;
    private int slope;
    private int capHeight;
    private int xHeight;
    private int accentHeight;
    private int ascent;
    private int descent;
    /**
     * widths and bbox keep their values as unparsed strings, so the source text is written back
     * exactly as read.
     */
    private String widths;
    private String bbox;
    /**
     * Each baseline value here and its v-prefixed twin below map to the svg attribute of the same
     * name and are handled identically.
     */
    private int ideographic;
    private int alphabetic;
    private int mathematical;
    private int hanging;
    private int vIdeographic;
    private int vAlphabetic;
    private int vMathematical;
    private int vHanging;
    /**
     * Position and thickness are tested separately in writeTo, so either one may appear without
     * the other.
     */
    private int underlinePosition;
    private int underlineThickness;
    private int strikethroughPosition;
    private int strikethroughThickness;
    private int overlinePosition;
    private int overlineThickness;
    /**
     * writeTo writes this field unconditionally.
     */
    private String styleName;
    private String fontAdornments;
    /**
     * These two fields hold converter codes, like the svg style fields above.
     */
    private int fontFamilyGeneric;
    private int fontPitch;
    private String fontCharset;


    // Child Elements
    ///////////////////////////////////////////////////////////////////////

    private FontFaceSet fontFaceSrc;
    private Link definitionSrc;


    // Name Indices
    ///////////////////////////////////////////////////////////////////////

    private final static NameIndex fontFaceAttributeNames = new NameIndex(
            "svg:font-family",
            "svg:font-style",
            "svg:font-variant",
            "svg:font-weight",
            "svg:font-stretch",
            "svg:font-size",
            "svg:unicode-range",
            "svg:units-per-em",
            "svg:panose-1",
            "svg:stemv",
            "svg:stemh",
            "svg:slope",
            "svg:cap-height",
            "svg:x-height",
            "svg:accent-height",
            "svg:ascent",
            "svg:descent",
            "svg:widths",
            "svg:bbox",
            "svg:ideographic",
            "svg:alphabetic",
            "svg:mathematical",
            "svg:hanging",
            "svg:v-ideographic",
            "svg:v-alphabetic",
            "svg:v-mathematical",
            "svg:v-hanging",
            "svg:underline-position",
            "svg:underline-thickness",
            "svg:strikethrough-position",
            "svg:strikethrough-thickness",
            "svg:overline-position",
            "svg:overline-thickness",
            "style:name",
            "style:font-adornments",
            "style:font-family-generic",
            "style:font-pitch",
            "style:font-charset",
            "font-face-src",
            "definition-src"
    );


    // Public Methods
    ///////////////////////////////////////////////////////////////////////

    public FontFaceDeclaration(XmlReader reader)
    {
        // The int fields are reset to 0 before reading, so any attribute that is not present stays
        // absent.
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // For example, "svg:ascent" sits at position 15 and is stored in ascent. Names
                // outside the table return false to readAttributes.
                switch (fontFaceAttributeNames.getIndex(name)) {
                    case 0: fontFamily = value; return true;
                    // Keyword attributes pass through their own converter, and what an unknown
                    // keyword yields depends on that converter.
                    case 1: fontStyle = FontStyle.parse(value); return true;
                    case 2: fontVariant = FontVariant.parse(value); return true;
                    case 3: fontWeight = FontWeight.parse(value); return true;
                    case 4: fontStretch = FontStretches.parse(value); return true;
                    case 5: fontSize = value; return true;
                    case 6: unicodeRange = value; return true;
                    // No fallback is applied here, so text that is not a valid integer gets
                    // whatever outcome NumberParser.parseInt gives.
                    case 7: unitsPerEm = NumberParser.parseInt(value); return true;
                    case 8: panose1 = value; return true;
                    case 9: stemv = NumberParser.parseInt(value); return true;
                    case 10: stemh = NumberParser.parseInt(value); return true;
                    case 11: slope = NumberParser.parseInt(value); return true;
                    case 12: capHeight = NumberParser.parseInt(value); return true;
                    case 13: xHeight = NumberParser.parseInt(value); return true;
                    case 14: accentHeight = NumberParser.parseInt(value); return true;
                    case 15: ascent = NumberParser.parseInt(value); return true;
                    case 16: descent = NumberParser.parseInt(value); return true;
                    case 17: widths = value; return true;
                    case 18: bbox = value; return true;
                    case 19: ideographic = NumberParser.parseInt(value); return true;
                    case 20: alphabetic = NumberParser.parseInt(value); return true;
                    case 21: mathematical = NumberParser.parseInt(value); return true;
                    case 22: hanging = NumberParser.parseInt(value); return true;
                    case 23: vIdeographic = NumberParser.parseInt(value); return true;
                    case 24: vAlphabetic = NumberParser.parseInt(value); return true;
                    case 25: vMathematical = NumberParser.parseInt(value); return true;
                    case 26: vHanging = NumberParser.parseInt(value); return true;
                    case 27: underlinePosition = NumberParser.parseInt(value); return true;
                    case 28: underlineThickness = NumberParser.parseInt(value); return true;
                    case 29: strikethroughPosition = NumberParser.parseInt(value); return true;
                    case 30: strikethroughThickness = NumberParser.parseInt(value); return true;
                    case 31: overlinePosition = NumberParser.parseInt(value); return true;
                    case 32: overlineThickness = NumberParser.parseInt(value); return true;
                    case 33: styleName = value; return true;
                    case 34: fontAdornments = value; return true;
                    case 35: fontFamilyGeneric = FontFamilyGeneric.parse(value); return true;
                    case 36: fontPitch = FontPitch.parse(value); return true;
                    case 37: fontCharset = value; return true;
                    default: return false;
                }
            }
        });
        // Children are read only after all attributes, because XmlReader exposes attributes only
        // while positioned on the start element.
        readChildren(reader, new ChildHandler2(){
            @Override
            public boolean handle(XmlReader child) {
                // The current element name is looked up in the shared table. Only positions 38 and
                // 39 are accepted as children, and other names return false.
                switch (fontFaceAttributeNames.getIndex(reader.getName())) {
                    // If a child is repeated, the later one replaces the earlier, since the field
                    // is simply reassigned.
                    case 38: fontFaceSrc = new FontFaceSet(reader); break;
                    case 39: definitionSrc = new Link(reader); break;
                    default: return false;
                }
                return true;
            }
        });
    }

    /**
     Creates a new element with default attributes.
     */
    public FontFaceDeclaration()
    {
        initDefaults();
    }

    /**
     * Every int field goes back to 0, the value writeTo treats as absent. String and child fields
     * are not touched here.
     */
    private void initDefaults()
    {
        this.fontStyle = 0;
        this.fontVariant = 0;
        this.fontWeight = 0;
        this.fontStretch = 0;
        this.unitsPerEm = 0;
        this.stemv = 0;
        this.stemh = 0;
        this.slope = 0;
        this.capHeight = 0;
        this.xHeight = 0;
        this.accentHeight = 0;
        this.ascent = 0;
        this.descent = 0;
        this.ideographic = 0;
        this.alphabetic = 0;
        this.mathematical = 0;
        this.hanging = 0;
        this.vIdeographic = 0;
        this.vAlphabetic = 0;
        this.vMathematical = 0;
        this.vHanging = 0;
        this.underlinePosition = 0;
        this.underlineThickness = 0;
        this.strikethroughPosition = 0;
        this.strikethroughThickness = 0;
        this.overlinePosition = 0;
        this.overlineThickness = 0;
        this.fontFamilyGeneric = 0;
        this.fontPitch = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        // The element opens with the caller's prefix and name. The third argument is passed as
        // null.
        writer.writeStartElement(prefix, name, null);

        if (fontFamily != null)
            writer.writeUriAttribute("svg:font-family", fontFamily);
        // Each code is formatted by the same converter that parsed it on reading.
        if (fontStyle != 0)
            writer.writeUriAttribute("svg:font-style", FontStyle.format(fontStyle));
        if (fontVariant != 0)
            writer.writeUriAttribute("svg:font-variant", FontVariant.format(fontVariant));
        if (fontWeight != 0)
            writer.writeUriAttribute("svg:font-weight", FontWeight.format(fontWeight));
        if (fontStretch != 0)
            writer.writeUriAttribute("svg:font-stretch", FontStretches.format(fontStretch));
        if (fontSize != null)
            writer.writeUriAttribute("svg:font-size", fontSize);
        if (unicodeRange != null)
            writer.writeUriAttribute("svg:unicode-range", unicodeRange);
        // NumberParser.formatInt is the counterpart of the parseInt used when reading.
        if (unitsPerEm != 0)
            writer.writeUriAttribute("svg:units-per-em", NumberParser.formatInt(unitsPerEm));
        if (panose1 != null)
            writer.writeUriAttribute("svg:panose-1", panose1);
        if (stemv != 0)
            writer.writeUriAttribute("svg:stemv", NumberParser.formatInt(stemv));
        if (stemh != 0)
            writer.writeUriAttribute("svg:stemh", NumberParser.formatInt(stemh));
        if (slope != 0)
            writer.writeUriAttribute("svg:slope", NumberParser.formatInt(slope));
        if (capHeight != 0)
            writer.writeUriAttribute("svg:cap-height", NumberParser.formatInt(capHeight));
        if (xHeight != 0)
            writer.writeUriAttribute("svg:x-height", NumberParser.formatInt(xHeight));
        if (accentHeight != 0)
            writer.writeUriAttribute("svg:accent-height", NumberParser.formatInt(accentHeight));
        if (ascent != 0)
            writer.writeUriAttribute("svg:ascent", NumberParser.formatInt(ascent));
        if (descent != 0)
            writer.writeUriAttribute("svg:descent", NumberParser.formatInt(descent));
        if (widths != null)
            writer.writeUriAttribute("svg:widths", widths);
        if (bbox != null)
            writer.writeUriAttribute("svg:bbox", bbox);
        if (ideographic != 0)
            writer.writeUriAttribute("svg:ideographic", NumberParser.formatInt(ideographic));
        if (alphabetic != 0)
            writer.writeUriAttribute("svg:alphabetic", NumberParser.formatInt(alphabetic));
        if (mathematical != 0)
            writer.writeUriAttribute("svg:mathematical", NumberParser.formatInt(mathematical));
        if (hanging != 0)
            writer.writeUriAttribute("svg:hanging", NumberParser.formatInt(hanging));
        if (vIdeographic != 0)
            writer.writeUriAttribute("svg:v-ideographic", NumberParser.formatInt(vIdeographic));
        if (vAlphabetic != 0)
            writer.writeUriAttribute("svg:v-alphabetic", NumberParser.formatInt(vAlphabetic));
        if (vMathematical != 0)
            writer.writeUriAttribute("svg:v-mathematical", NumberParser.formatInt(vMathematical));
        if (vHanging != 0)
            writer.writeUriAttribute("svg:v-hanging", NumberParser.formatInt(vHanging));
        if (underlinePosition != 0)
            writer.writeUriAttribute("svg:underline-position", NumberParser.formatInt(underlinePosition));
        if (underlineThickness != 0)
            writer.writeUriAttribute("svg:underline-thickness", NumberParser.formatInt(underlineThickness));
        if (strikethroughPosition != 0)
            writer.writeUriAttribute("svg:strikethrough-position", NumberParser.formatInt(strikethroughPosition));
        if (strikethroughThickness != 0)
            writer.writeUriAttribute("svg:strikethrough-thickness", NumberParser.formatInt(strikethroughThickness));
        if (overlinePosition != 0)
            writer.writeUriAttribute("svg:overline-position", NumberParser.formatInt(overlinePosition));
        if (overlineThickness != 0)
            writer.writeUriAttribute("svg:overline-thickness", NumberParser.formatInt(overlineThickness));

        // Unlike its neighbours, this attribute has no null check, so style:name is emitted for
        // every declaration.
        writer.writeUriAttribute("style:name", styleName);

        if (fontAdornments != null)
            writer.writeUriAttribute("style:font-adornments", fontAdornments);
        if (fontFamilyGeneric != 0)
            writer.writeUriAttribute("style:font-family-generic", FontFamilyGeneric.format(fontFamilyGeneric));
        if (fontPitch != 0)
            writer.writeUriAttribute("style:font-pitch", FontPitch.format(fontPitch));
        if (fontCharset != null)
            writer.writeUriAttribute("style:font-charset", fontCharset);

        // Children come after all attributes. Both use the svg prefix regardless of the prefix
        // this element was written with.
        if (fontFaceSrc != null)
            fontFaceSrc.writeTo("svg", writer, "font-face-src");
        if (definitionSrc != null)
            definitionSrc.writeTo("svg", writer, "definition-src");

        // This closes the element opened at the top, after its children have been written.
        writer.endElement();
    }
}
