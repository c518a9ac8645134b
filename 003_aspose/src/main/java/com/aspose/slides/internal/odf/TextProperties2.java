/*
 * Reads and writes the character-formatting attributes of one ODF XML element, such as
 * fo:font-size, style:font-name and their -asian and -complex variants. The XmlReader constructor
 * first resets every property through initDefaults. It then maps each attribute name to a field
 * through its position in knownAttributes, and wraps every child element in an AnyElement until
 * the element's own end tag. Each field has a not-set marker: 0 for enum codes, -1 for booleans,
 * null for strings, '\0' for chars and 4294967295 for counts. writeTo emits an attribute only when
 * its field differs from that marker, then writes the extra attributes and the stored children.
 * The getters and setters let other code read or change single properties between reading and
 * writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.XmlWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Builds on ElementReader, which supplies readAttributes, parseBoolean and parseUnsignedInt, and
 * whose writeTo this class overrides.
 */
public class TextProperties2 extends ElementReader {
    /**
     * Enum-valued properties are held as int codes from their type's parse helper; 0 means the
     * attribute was absent, and writeTo then leaves it out.
     */
    private int fontVariant;
    private int textTransform;
    /**
     * String properties keep the attribute text exactly as read, with no unit or colour parsing,
     * and are written back unchanged; null means absent.
     */
    private String color;
    /**
     * Booleans are tri-state bytes: 1 is written as "true", -1 means absent, and any other value
     * is written as "false".
     */
    private byte useWindowFontColor;
    private byte textOutline;
    private int textLineThroughType;
    private int textLineThroughStyle;
    private String textLineThroughWidth;
    private String textLineThroughColor;
    private String textLineThroughText;
    private String textLineThroughTextStyle;
    private String textPosition;
    private String fontName;
    /**
     * Properties that have script variants keep three separate fields, one each for the plain,
     * -asian and -complex attribute names, and each field is read and written on its own.
     */
    private String fontNameAsian;
    private String fontNameComplex;
    private String fontFamily;
    private String fontFamilyAsian;
    private String fontFamilyComplex;
    private int fontFamilyGeneric;
    private int fontFamilyGenericAsian;
    private int fontFamilyGenericComplex;
    private String fontStyleName;
    private String fontStyleNameAsian;
    private String fontStyleNameComplex;
    private int fontPitch;
    private int fontPitchAsian;
    private int fontPitchComplex;
    private String fontCharset;
    private String fontCharsetAsian;
    private String fontCharsetComplex;
    private String fontSize;
    private String fontSizeAsian;
    private String fontSizeComplex;
    private String fontSizeRel;
    private String fontSizeRelAsian;
    private String fontSizeRelComplex;
    private int scriptType;
    private String letterSpacing;
    private String language;
    private String languageAsian;
    private String languageComplex;
    private String country;
    private String countryAsian;
    private String countryComplex;
    private int fontStyle;
    private int fontStyleAsian;
    private int fontStyleComplex;
    private int fontRelief;
    private String textShadow;
    private int textUnderlineType;
    private int textUnderlineStyle;
    private String textUnderlineWidth;
    private String textUnderlineColor;
    private int fontWeight;
    private int fontWeightAsian;
    private int fontWeightComplex;
    private int textUnderlineMode;
    private int textLineThroughMode;
    private byte letterKerning;
    private byte textBlinking;
    private String backgroundColor;
    private int textCombine;
    /**
     * Holds a single character; '\0' is the absent marker, so a NUL character cannot be written
     * back.
     */
    private char textCombineStartChar;
    private char textCombineEndChar;
    private String textEmphasize;
    private String textScale;
    private int textRotationAngle;
    private int textRotationScale;
    private byte hyphenate;
    /**
     * Held as a long so the full unsigned 32-bit range from parseUnsignedInt fits; 4294967295 is
     * the absent marker for both char-count fields.
     */
    private long hyphenationRemainCharCount;
    private long hyphenationPushCharCount;
    private int textDisplay;
    private int textCondition;
    /**
     * Name/value pairs that writeTo emits after all known attributes; initDefaults creates the
     * list empty.
     */
    private List<NamedElement> extraAttributes;
    /**
     * Each child element of the element that was read, kept as an AnyElement in document order and
     * written back after the attributes.
     */
    private List<AnyElement> childElements;
    /**
     * The position of each name is its case number in the constructor's switch, so fo:font-variant
     * is 0 and text:condition is 72. The writeTo checks follow the same order. Inserting or
     * reordering a name shifts every later case, so the switch must be changed with it.
     */
    private static final NameIndex knownAttributes = new NameIndex("fo:font-variant", "fo:text-transform", "fo:color", "style:use-window-font-color", "style:text-outline", "style:text-line-through-type", "style:text-line-through-style", "style:text-line-through-width", "style:text-line-through-color", "style:text-line-through-text", "style:text-line-through-text-style", "style:text-position", "style:font-name", "style:font-name-asian", "style:font-name-complex", "fo:font-family", "style:font-family-asian", "style:font-family-complex", "style:font-family-generic", "style:font-family-generic-asian", "style:font-family-generic-complex", "style:font-style-name", "style:font-style-name-asian", "style:font-style-name-complex", "style:font-pitch", "style:font-pitch-asian", "style:font-pitch-complex", "style:font-charset", "style:font-charset-asian", "style:font-charset-complex", "fo:font-size", "style:font-size-asian", "style:font-size-complex", "style:font-size-rel", "style:font-size-rel-asian", "style:font-size-rel-complex", "style:script-type", "fo:letter-spacing", "fo:language", "style:language-asian", "style:language-complex", "fo:country", "style:country-asian", "style:country-complex", "fo:font-style", "style:font-style-asian", "style:font-style-complex", "style:font-relief", "fo:text-shadow", "style:text-underline-type", "style:text-underline-style", "style:text-underline-width", "style:text-underline-color", "fo:font-weight", "style:font-weight-asian", "style:font-weight-complex", "style:text-underline-mode", "style:text-line-through-mode", "style:letter-kerning", "style:text-blinking", "fo:background-color", "style:text-combine", "style:text-combine-start-char", "style:text-combine-end-char", "style:text-emphasize", "style:text-scale", "style:text-rotation-angle", "style:text-rotation-scale", "fo:hyphenate", "fo:hyphenation-remain-char-count", "fo:hyphenation-push-char-count", "text:display", "text:condition");

    /**
     * Expects the reader on the element's start tag. After the attributes are read, it walks the
     * children and stops with the reader on this element's end tag, or returns early for a
     * self-closing element.
     */
    public TextProperties2(XmlReader xmlReader) {
        // Runs before the attributes are read, so every attribute present in the input overwrites
        // its marker and every absent one keeps it.
        this.initDefaults();
        // readAttributes calls handle once for each attribute, and the boolean result reports
        // whether this class took it.
        this.readAttributes(xmlReader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // indexOf returns the name's position in knownAttributes, and any unlisted name
                // lands in the default branch.
                switch (TextProperties2.knownAttributes.indexOf(name)) {
                    // Each enum attribute is turned by its type's parse helper into the int code
                    // that writeTo later hands back to the matching format method.
                    case 0: {
                        TextProperties2.this.fontVariant = FontVariant.parse(value);
                        return true;
                    }
                    case 1: {
                        TextProperties2.this.textTransform = TextTransform.parse(value);
                        return true;
                    }
                    case 2: {
                        TextProperties2.this.color = value;
                        return true;
                    }
                    case 3: {
                        // parseBoolean yields the byte that writeTo compares with -1 for absent
                        // and with 1 for true.
                        TextProperties2.this.useWindowFontColor = ElementReader.parseBoolean(value);
                        return true;
                    }
                    case 4: {
                        TextProperties2.this.textOutline = ElementReader.parseBoolean(value);
                        return true;
                    }
                    case 5: {
                        // Line-through and underline (cases 49 and 50) share LeaderType for the
                        // type and BorderStyles for the style, so both pairs go through the same
                        // conversions in each direction.
                        TextProperties2.this.textLineThroughType = LeaderType.parse(value);
                        return true;
                    }
                    case 6: {
                        // The style name becomes its BorderStyles index, which writeTo turns back
                        // into a name with nameOf.
                        TextProperties2.this.textLineThroughStyle = BorderStyles.indexOfName(value);
                        return true;
                    }
                    case 7: {
                        TextProperties2.this.textLineThroughWidth = value;
                        return true;
                    }
                    case 8: {
                        TextProperties2.this.textLineThroughColor = value;
                        return true;
                    }
                    case 9: {
                        TextProperties2.this.textLineThroughText = value;
                        return true;
                    }
                    case 10: {
                        TextProperties2.this.textLineThroughTextStyle = value;
                        return true;
                    }
                    case 11: {
                        TextProperties2.this.textPosition = value;
                        return true;
                    }
                    case 12: {
                        // Font names, families, charsets, sizes, languages and countries are kept
                        // as raw text, so whatever was read is echoed unchanged on write.
                        TextProperties2.this.fontName = value;
                        return true;
                    }
                    case 13: {
                        TextProperties2.this.fontNameAsian = value;
                        return true;
                    }
                    case 14: {
                        TextProperties2.this.fontNameComplex = value;
                        return true;
                    }
                    case 15: {
                        TextProperties2.this.fontFamily = value;
                        return true;
                    }
                    case 16: {
                        TextProperties2.this.fontFamilyAsian = value;
                        return true;
                    }
                    case 17: {
                        TextProperties2.this.fontFamilyComplex = value;
                        return true;
                    }
                    case 18: {
                        TextProperties2.this.fontFamilyGeneric = FontFamilyGeneric.parse(value);
                        return true;
                    }
                    case 19: {
                        TextProperties2.this.fontFamilyGenericAsian = FontFamilyGeneric.parse(value);
                        return true;
                    }
                    case 20: {
                        TextProperties2.this.fontFamilyGenericComplex = FontFamilyGeneric.parse(value);
                        return true;
                    }
                    case 21: {
                        TextProperties2.this.fontStyleName = value;
                        return true;
                    }
                    case 22: {
                        TextProperties2.this.fontStyleNameAsian = value;
                        return true;
                    }
                    case 23: {
                        TextProperties2.this.fontStyleNameComplex = value;
                        return true;
                    }
                    case 24: {
                        TextProperties2.this.fontPitch = FontPitch.parse(value);
                        return true;
                    }
                    case 25: {
                        TextProperties2.this.fontPitchAsian = FontPitch.parse(value);
                        return true;
                    }
                    case 26: {
                        TextProperties2.this.fontPitchComplex = FontPitch.parse(value);
                        return true;
                    }
                    case 27: {
                        TextProperties2.this.fontCharset = value;
                        return true;
                    }
                    case 28: {
                        TextProperties2.this.fontCharsetAsian = value;
                        return true;
                    }
                    case 29: {
                        TextProperties2.this.fontCharsetComplex = value;
                        return true;
                    }
                    case 30: {
                        TextProperties2.this.fontSize = value;
                        return true;
                    }
                    case 31: {
                        TextProperties2.this.fontSizeAsian = value;
                        return true;
                    }
                    case 32: {
                        TextProperties2.this.fontSizeComplex = value;
                        return true;
                    }
                    case 33: {
                        TextProperties2.this.fontSizeRel = value;
                        return true;
                    }
                    case 34: {
                        TextProperties2.this.fontSizeRelAsian = value;
                        return true;
                    }
                    case 35: {
                        TextProperties2.this.fontSizeRelComplex = value;
                        return true;
                    }
                    case 36: {
                        TextProperties2.this.scriptType = ScriptType.parse(value);
                        return true;
                    }
                    case 37: {
                        TextProperties2.this.letterSpacing = value;
                        return true;
                    }
                    case 38: {
                        TextProperties2.this.language = value;
                        return true;
                    }
                    case 39: {
                        TextProperties2.this.languageAsian = value;
                        return true;
                    }
                    case 40: {
                        TextProperties2.this.languageComplex = value;
                        return true;
                    }
                    case 41: {
                        TextProperties2.this.country = value;
                        return true;
                    }
                    case 42: {
                        TextProperties2.this.countryAsian = value;
                        return true;
                    }
                    case 43: {
                        TextProperties2.this.countryComplex = value;
                        return true;
                    }
                    case 44: {
                        TextProperties2.this.fontStyle = FontStyle.parse(value);
                        return true;
                    }
                    case 45: {
                        TextProperties2.this.fontStyleAsian = FontStyle.parse(value);
                        return true;
                    }
                    case 46: {
                        TextProperties2.this.fontStyleComplex = FontStyle.parse(value);
                        return true;
                    }
                    case 47: {
                        TextProperties2.this.fontRelief = FontRelief.parse(value);
                        return true;
                    }
                    case 48: {
                        TextProperties2.this.textShadow = value;
                        return true;
                    }
                    case 49: {
                        TextProperties2.this.textUnderlineType = LeaderType.parse(value);
                        return true;
                    }
                    case 50: {
                        TextProperties2.this.textUnderlineStyle = BorderStyles.indexOfName(value);
                        return true;
                    }
                    case 51: {
                        TextProperties2.this.textUnderlineWidth = value;
                        return true;
                    }
                    case 52: {
                        TextProperties2.this.textUnderlineColor = value;
                        return true;
                    }
                    case 53: {
                        TextProperties2.this.fontWeight = FontWeight.parse(value);
                        return true;
                    }
                    case 54: {
                        TextProperties2.this.fontWeightAsian = FontWeight.parse(value);
                        return true;
                    }
                    case 55: {
                        TextProperties2.this.fontWeightComplex = FontWeight.parse(value);
                        return true;
                    }
                    case 56: {
                        TextProperties2.this.textUnderlineMode = UnderlineMode.parse(value);
                        return true;
                    }
                    case 57: {
                        TextProperties2.this.textLineThroughMode = UnderlineMode.parse(value);
                        return true;
                    }
                    case 58: {
                        TextProperties2.this.letterKerning = ElementReader.parseBoolean(value);
                        return true;
                    }
                    case 59: {
                        TextProperties2.this.textBlinking = ElementReader.parseBoolean(value);
                        return true;
                    }
                    case 60: {
                        TextProperties2.this.backgroundColor = value;
                        return true;
                    }
                    case 61: {
                        TextProperties2.this.textCombine = TextCombine.parse(value);
                        return true;
                    }
                    case 62: {
                        // parseChar turns the attribute text into one char, and writeTo formats it
                        // back with formatChar.
                        TextProperties2.this.textCombineStartChar = NumberParser.parseChar(value);
                        return true;
                    }
                    case 63: {
                        TextProperties2.this.textCombineEndChar = NumberParser.parseChar(value);
                        return true;
                    }
                    case 64: {
                        TextProperties2.this.textEmphasize = value;
                        return true;
                    }
                    case 65: {
                        TextProperties2.this.textScale = value;
                        return true;
                    }
                    case 66: {
                        // A parsed angle of 0 equals the not-set value, so an explicit "0" is read
                        // but not written out again.
                        TextProperties2.this.textRotationAngle = NumberParser.parseInt(value);
                        return true;
                    }
                    case 67: {
                        TextProperties2.this.textRotationScale = RotationScale.parse(value);
                        return true;
                    }
                    case 68: {
                        TextProperties2.this.hyphenate = ElementReader.parseBoolean(value);
                        return true;
                    }
                    case 69: {
                        // parseUnsignedInt returns a long so values up to 4294967295 fit; a count
                        // equal to 4294967295 is indistinguishable from an absent one in writeTo.
                        TextProperties2.this.hyphenationRemainCharCount = ElementReader.parseUnsignedInt(value);
                        return true;
                    }
                    case 70: {
                        TextProperties2.this.hyphenationPushCharCount = ElementReader.parseUnsignedInt(value);
                        return true;
                    }
                    case 71: {
                        // text:display and text:condition are held as TextDisplay3 and
                        // TextCondition2 codes, where 0 means absent.
                        TextProperties2.this.textDisplay = TextDisplay3.parse(value);
                        return true;
                    }
                    case 72: {
                        TextProperties2.this.textCondition = TextCondition2.parse(value);
                        return true;
                    }
                    // Returning false tells readAttributes that this class did not store the
                    // attribute.
                    default: {
                        return false;
                    }
                }
            }
        });
        // A self-closing element has no children and no end tag, so the loop below would keep
        // reading into later nodes while looking for an end tag that never comes.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Captured once, because the loop ends at the first end tag whose name equals this one.
        String elementName = xmlReader.getName();
        // When handled is nonzero and the reader is not at EOF, the loop condition short-circuits
        // and skips read(), so the next pass examines the node where the AnyElement constructor
        // left the reader. Otherwise read() advances one node, and the loop ends when read()
        // returns false.
        int handled = 0;
        // Read child elements until the matching end element is reached
        while ((handled != 0 && !xmlReader.isEof() || xmlReader.read()) && (xmlReader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(xmlReader.getName(), elementName))) {
            // Cleared on each pass, so only an element just wrapped in AnyElement suppresses the
            // next read(); text, whitespace and comment nodes leave it at 0 and are read past.
            handled = 0;
            // Only element nodes are kept, and every other node type is skipped.
            if (xmlReader.getNodeType() == XmlNodeType.Element) {
                // The switch has only a default branch, so every child element, whatever its name,
                // is stored as an AnyElement.
                switch (TextProperties2.knownAttributes.indexOf(xmlReader.getName())) {
                    default: {
                        // AnyElement is built from the reader's current position. The continue
                        // then re-tests the loop condition, and with handled now 1 it does not
                        // call read().
                        AnyElement anyElement = new AnyElement(xmlReader);
                        this.childElements.addItem(anyElement);
                        handled = 1;
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Gives an object with every property not set and both lists empty. Callers fill it through
     * the setters before calling writeTo, which then writes only the properties that were set.
     */
    public TextProperties2() {
        this.initDefaults();
    }

    /**
     * Shared by both constructors. It sets each non-string property to its not-set marker and
     * creates both lists; string fields keep Java's default null, which also means not set.
     */
    private void initDefaults() {
        this.fontVariant = 0;
        this.textTransform = 0;
        // -1 is the absent state for the tri-state booleans; a 0 here would be written out as
        // "false".
        this.useWindowFontColor = -1;
        this.textOutline = -1;
        this.textLineThroughType = 0;
        this.textLineThroughStyle = 0;
        this.fontFamilyGeneric = 0;
        this.fontFamilyGenericAsian = 0;
        this.fontFamilyGenericComplex = 0;
        this.fontPitch = 0;
        this.fontPitchAsian = 0;
        this.fontPitchComplex = 0;
        this.scriptType = 0;
        this.fontStyle = 0;
        this.fontStyleAsian = 0;
        this.fontStyleComplex = 0;
        this.fontRelief = 0;
        this.textUnderlineType = 0;
        this.textUnderlineStyle = 0;
        this.fontWeight = 0;
        this.fontWeightAsian = 0;
        this.fontWeightComplex = 0;
        this.textUnderlineMode = 0;
        this.textLineThroughMode = 0;
        this.letterKerning = -1;
        this.textBlinking = -1;
        this.textCombine = 0;
        // '\0' marks the combine characters as absent, so writeTo skips them.
        this.textCombineStartChar = '\0';
        this.textCombineEndChar = '\0';
        this.textRotationAngle = 0;
        this.textRotationScale = 0;
        this.hyphenate = -1;
        // 4294967295 is the largest unsigned 32-bit value and serves as the absent marker that
        // writeTo tests the low 32 bits against.
        this.hyphenationRemainCharCount = 4294967295L;
        this.hyphenationPushCharCount = 4294967295L;
        this.textDisplay = 0;
        this.textCondition = 0;
        // The lists are created here so that writeTo can iterate them without null checks, even on
        // objects never filled from a reader.
        this.extraAttributes = new List<NamedElement>();
        this.childElements = new List<AnyElement>();
    }

    /**
     * Writes in a fixed order: the known attributes in knownAttributes order, then
     * extraAttributes, then the child elements, then writeEndElement. A field still at its marker
     * produces nothing. For example, after the empty constructor, setFontSize("12pt") and
     * setFontWeight with a nonzero code, only fo:font-size and fo:font-weight are written.
     */
    @Override
    public void writeTo(String str, com.aspose.slides.internal.openxml.UriMappingXmlReader xmlWriter, String str2) {
        // First call on the writer, made with the caller's two strings and a null third argument;
        // everything below is written after it.
        xmlWriter.writeAttribute(str, str2, null);
        if (this.fontVariant != 0) {
            xmlWriter.writeUriAttribute("fo:font-variant", FontVariant.format(this.fontVariant));
        }
        if (this.textTransform != 0) {
            xmlWriter.writeUriAttribute("fo:text-transform", TextTransform.format(this.textTransform));
        }
        if (this.color != null) {
            xmlWriter.writeUriAttribute("fo:color", this.color);
        }
        // With the tri-state byte, 1 gives "true" and any value other than -1, such as 0, gives
        // "false".
        if (this.useWindowFontColor != -1) {
            xmlWriter.writeUriAttribute("style:use-window-font-color", this.useWindowFontColor == 1 ? "true" : "false");
        }
        if (this.textOutline != -1) {
            xmlWriter.writeUriAttribute("style:text-outline", this.textOutline == 1 ? "true" : "false");
        }
        if (this.textLineThroughType != 0) {
            xmlWriter.writeUriAttribute("style:text-line-through-type", LeaderType.format(this.textLineThroughType));
        }
        if (this.textLineThroughStyle != 0) {
            // nameOf reverses the indexOfName mapping used when reading; index 0 is treated as
            // absent and skipped.
            xmlWriter.writeUriAttribute("style:text-line-through-style", BorderStyles.nameOf(this.textLineThroughStyle));
        }
        if (this.textLineThroughWidth != null) {
            xmlWriter.writeUriAttribute("style:text-line-through-width", this.textLineThroughWidth);
        }
        if (this.textLineThroughColor != null) {
            xmlWriter.writeUriAttribute("style:text-line-through-color", this.textLineThroughColor);
        }
        if (this.textLineThroughText != null) {
            xmlWriter.writeUriAttribute("style:text-line-through-text", this.textLineThroughText);
        }
        if (this.textLineThroughTextStyle != null) {
            xmlWriter.writeUriAttribute("style:text-line-through-text-style", this.textLineThroughTextStyle);
        }
        if (this.textPosition != null) {
            xmlWriter.writeUriAttribute("style:text-position", this.textPosition);
        }
        if (this.fontName != null) {
            xmlWriter.writeUriAttribute("style:font-name", this.fontName);
        }
        if (this.fontNameAsian != null) {
            xmlWriter.writeUriAttribute("style:font-name-asian", this.fontNameAsian);
        }
        if (this.fontNameComplex != null) {
            xmlWriter.writeUriAttribute("style:font-name-complex", this.fontNameComplex);
        }
        if (this.fontFamily != null) {
            xmlWriter.writeUriAttribute("fo:font-family", this.fontFamily);
        }
        if (this.fontFamilyAsian != null) {
            xmlWriter.writeUriAttribute("style:font-family-asian", this.fontFamilyAsian);
        }
        if (this.fontFamilyComplex != null) {
            xmlWriter.writeUriAttribute("style:font-family-complex", this.fontFamilyComplex);
        }
        if (this.fontFamilyGeneric != 0) {
            xmlWriter.writeUriAttribute("style:font-family-generic", FontFamilyGeneric.format(this.fontFamilyGeneric));
        }
        if (this.fontFamilyGenericAsian != 0) {
            xmlWriter.writeUriAttribute("style:font-family-generic-asian", FontFamilyGeneric.format(this.fontFamilyGenericAsian));
        }
        if (this.fontFamilyGenericComplex != 0) {
            xmlWriter.writeUriAttribute("style:font-family-generic-complex", FontFamilyGeneric.format(this.fontFamilyGenericComplex));
        }
        if (this.fontStyleName != null) {
            xmlWriter.writeUriAttribute("style:font-style-name", this.fontStyleName);
        }
        if (this.fontStyleNameAsian != null) {
            xmlWriter.writeUriAttribute("style:font-style-name-asian", this.fontStyleNameAsian);
        }
        if (this.fontStyleNameComplex != null) {
            xmlWriter.writeUriAttribute("style:font-style-name-complex", this.fontStyleNameComplex);
        }
        if (this.fontPitch != 0) {
            xmlWriter.writeUriAttribute("style:font-pitch", FontPitch.format(this.fontPitch));
        }
        if (this.fontPitchAsian != 0) {
            xmlWriter.writeUriAttribute("style:font-pitch-asian", FontPitch.format(this.fontPitchAsian));
        }
        if (this.fontPitchComplex != 0) {
            xmlWriter.writeUriAttribute("style:font-pitch-complex", FontPitch.format(this.fontPitchComplex));
        }
        if (this.fontCharset != null) {
            xmlWriter.writeUriAttribute("style:font-charset", this.fontCharset);
        }
        if (this.fontCharsetAsian != null) {
            xmlWriter.writeUriAttribute("style:font-charset-asian", this.fontCharsetAsian);
        }
        if (this.fontCharsetComplex != null) {
            xmlWriter.writeUriAttribute("style:font-charset-complex", this.fontCharsetComplex);
        }
        if (this.fontSize != null) {
            xmlWriter.writeUriAttribute("fo:font-size", this.fontSize);
        }
        if (this.fontSizeAsian != null) {
            xmlWriter.writeUriAttribute("style:font-size-asian", this.fontSizeAsian);
        }
        if (this.fontSizeComplex != null) {
            xmlWriter.writeUriAttribute("style:font-size-complex", this.fontSizeComplex);
        }
        if (this.fontSizeRel != null) {
            xmlWriter.writeUriAttribute("style:font-size-rel", this.fontSizeRel);
        }
        if (this.fontSizeRelAsian != null) {
            xmlWriter.writeUriAttribute("style:font-size-rel-asian", this.fontSizeRelAsian);
        }
        if (this.fontSizeRelComplex != null) {
            xmlWriter.writeUriAttribute("style:font-size-rel-complex", this.fontSizeRelComplex);
        }
        if (this.scriptType != 0) {
            xmlWriter.writeUriAttribute("style:script-type", ScriptType.format(this.scriptType));
        }
        if (this.letterSpacing != null) {
            xmlWriter.writeUriAttribute("fo:letter-spacing", this.letterSpacing);
        }
        if (this.language != null) {
            xmlWriter.writeUriAttribute("fo:language", this.language);
        }
        if (this.languageAsian != null) {
            xmlWriter.writeUriAttribute("style:language-asian", this.languageAsian);
        }
        if (this.languageComplex != null) {
            xmlWriter.writeUriAttribute("style:language-complex", this.languageComplex);
        }
        if (this.country != null) {
            xmlWriter.writeUriAttribute("fo:country", this.country);
        }
        if (this.countryAsian != null) {
            xmlWriter.writeUriAttribute("style:country-asian", this.countryAsian);
        }
        if (this.countryComplex != null) {
            xmlWriter.writeUriAttribute("style:country-complex", this.countryComplex);
        }
        if (this.fontStyle != 0) {
            xmlWriter.writeUriAttribute("fo:font-style", FontStyle.format(this.fontStyle));
        }
        if (this.fontStyleAsian != 0) {
            xmlWriter.writeUriAttribute("style:font-style-asian", FontStyle.format(this.fontStyleAsian));
        }
        if (this.fontStyleComplex != 0) {
            xmlWriter.writeUriAttribute("style:font-style-complex", FontStyle.format(this.fontStyleComplex));
        }
        if (this.fontRelief != 0) {
            xmlWriter.writeUriAttribute("style:font-relief", FontRelief.format(this.fontRelief));
        }
        if (this.textShadow != null) {
            xmlWriter.writeUriAttribute("fo:text-shadow", this.textShadow);
        }
        if (this.textUnderlineType != 0) {
            xmlWriter.writeUriAttribute("style:text-underline-type", LeaderType.format(this.textUnderlineType));
        }
        if (this.textUnderlineStyle != 0) {
            xmlWriter.writeUriAttribute("style:text-underline-style", BorderStyles.nameOf(this.textUnderlineStyle));
        }
        if (this.textUnderlineWidth != null) {
            xmlWriter.writeUriAttribute("style:text-underline-width", this.textUnderlineWidth);
        }
        if (this.textUnderlineColor != null) {
            xmlWriter.writeUriAttribute("style:text-underline-color", this.textUnderlineColor);
        }
        if (this.fontWeight != 0) {
            xmlWriter.writeUriAttribute("fo:font-weight", FontWeight.format(this.fontWeight));
        }
        if (this.fontWeightAsian != 0) {
            xmlWriter.writeUriAttribute("style:font-weight-asian", FontWeight.format(this.fontWeightAsian));
        }
        if (this.fontWeightComplex != 0) {
            xmlWriter.writeUriAttribute("style:font-weight-complex", FontWeight.format(this.fontWeightComplex));
        }
        if (this.textUnderlineMode != 0) {
            xmlWriter.writeUriAttribute("style:text-underline-mode", UnderlineMode.format(this.textUnderlineMode));
        }
        if (this.textLineThroughMode != 0) {
            xmlWriter.writeUriAttribute("style:text-line-through-mode", UnderlineMode.format(this.textLineThroughMode));
        }
        if (this.letterKerning != -1) {
            xmlWriter.writeUriAttribute("style:letter-kerning", this.letterKerning == 1 ? "true" : "false");
        }
        if (this.textBlinking != -1) {
            xmlWriter.writeUriAttribute("style:text-blinking", this.textBlinking == 1 ? "true" : "false");
        }
        if (this.backgroundColor != null) {
            xmlWriter.writeUriAttribute("fo:background-color", this.backgroundColor);
        }
        if (this.textCombine != 0) {
            xmlWriter.writeUriAttribute("style:text-combine", TextCombine.format(this.textCombine));
        }
        // A '\0' start or end char is treated as absent; any other char is written through
        // formatChar.
        if (this.textCombineStartChar != '\0') {
            xmlWriter.writeUriAttribute("style:text-combine-start-char", NumberParser.formatChar(this.textCombineStartChar));
        }
        if (this.textCombineEndChar != '\0') {
            xmlWriter.writeUriAttribute("style:text-combine-end-char", NumberParser.formatChar(this.textCombineEndChar));
        }
        if (this.textEmphasize != null) {
            xmlWriter.writeUriAttribute("style:text-emphasize", this.textEmphasize);
        }
        if (this.textScale != null) {
            xmlWriter.writeUriAttribute("style:text-scale", this.textScale);
        }
        // Only nonzero angles are written, so a rotation angle of 0 is dropped from the output.
        if (this.textRotationAngle != 0) {
            xmlWriter.writeUriAttribute("style:text-rotation-angle", NumberParser.formatInt(this.textRotationAngle));
        }
        if (this.textRotationScale != 0) {
            xmlWriter.writeUriAttribute("style:text-rotation-scale", RotationScale.format(this.textRotationScale));
        }
        if (this.hyphenate != -1) {
            xmlWriter.writeUriAttribute("fo:hyphenate", this.hyphenate == 1 ? "true" : "false");
        }
        // Only the low 32 bits are compared with the marker. The default 4294967295 is skipped,
        // while a count of 2 gives 2 != 4294967295 and is written as "2". A long whose low 32 bits
        // are all ones, such as -1L, is skipped too.
        if ((this.hyphenationRemainCharCount & 4294967295L) != 4294967295L) {
            xmlWriter.writeUriAttribute("fo:hyphenation-remain-char-count", NumberParser.formatLong(this.hyphenationRemainCharCount));
        }
        if ((this.hyphenationPushCharCount & 4294967295L) != 4294967295L) {
            xmlWriter.writeUriAttribute("fo:hyphenation-push-char-count", NumberParser.formatLong(this.hyphenationPushCharCount));
        }
        if (this.textDisplay != 0) {
            xmlWriter.writeUriAttribute("text:display", TextDisplay3.format(this.textDisplay));
        }
        if (this.textCondition != 0) {
            xmlWriter.writeUriAttribute("text:condition", TextCondition2.format(this.textCondition));
        }
        // Extra attributes follow every known one. Each value is cast to String, so an entry
        // holding any other value type throws ClassCastException here.
        Iterator<NamedElement> it = this.extraAttributes.iterator();
        try {
            while (it.hasNext()) {
                NamedElement next = it.next();
                xmlWriter.writeUriAttribute(next.getName(), (String) next.getValue());
            }
        } finally {
            // The finally block disposes the iterator only when ValueConverter reports it as
            // disposable, and does so even if a write throws.
            if (ValueConverter.isDisposableIterator((Iterator) it, IDisposable.class)) {
                ((IDisposable) it).dispose();
            }
        }
        // Children are written only after every attribute, keeping all attributes ahead of element
        // content. Each AnyElement gets empty strings for both of its name arguments.
        Iterator<AnyElement> it2 = this.childElements.iterator();
        try {
            while (it2.hasNext()) {
                it2.next().writeTo("", xmlWriter, "");
            }
        } finally {
            if (ValueConverter.isDisposableIterator((Iterator) it2, IDisposable.class)) {
                ((IDisposable) it2).dispose();
            }
        }
        // Ends the output after the children, so every attribute and child above falls before this
        // close.
        xmlWriter.writeEndElement();
    }

    /**
     * Takes a FontVariant code; 0 leaves fo:font-variant out of the output.
     */
    public final void setFontVariant(int i) {
        this.fontVariant = i;
    }

    /**
     * Takes a TextTransform code; 0 leaves fo:text-transform out.
     */
    public final void setTextTransform(int i) {
        this.textTransform = i;
    }

    /**
     * Returns the fo:color text as read or set, or null when it is absent.
     */
    public final String getColor() {
        return this.color;
    }

    public final void setColor(String str) {
        this.color = str;
    }

    /**
     * style:text-outline as a tri-state byte: 1 is true, -1 is absent, and other values are
     * written as false.
     */
    public final void setTextOutline(byte b) {
        this.textOutline = b;
    }

    /**
     * Takes a LeaderType code; 0 leaves style:text-line-through-type out.
     */
    public final void setTextLineThroughType(int i) {
        this.textLineThroughType = i;
    }

    /**
     * Returns the BorderStyles index, which is 0 when the style is unset.
     */
    public final int getTextLineThroughStyle() {
        return this.textLineThroughStyle;
    }

    /**
     * Takes a BorderStyles index directly, and writeTo converts it back with nameOf; 0 leaves the
     * attribute out.
     */
    public final void setTextLineThroughStyle(int i) {
        this.textLineThroughStyle = i;
    }

    /**
     * Sets the line-through style by its name ("none", "solid", "dotted" ...); an unknown name
     * gives 0, which leaves the attribute out.
     */
    public final void setTextLineThroughStyle(String name) {
        this.textLineThroughStyle = BorderStyles.indexOfName(name);
    }

    /**
     * Raw width text, written unchanged; null leaves it out.
     */
    public final void setTextLineThroughWidth(String str) {
        this.textLineThroughWidth = str;
    }

    public final void setTextLineThroughColor(String str) {
        this.textLineThroughColor = str;
    }

    public final void setTextLineThroughTextStyle(String str) {
        this.textLineThroughTextStyle = str;
    }

    /**
     * Raw style:text-position text as read, or null when absent.
     */
    public final String getTextPosition() {
        return this.textPosition;
    }

    public final void setTextPosition(String str) {
        this.textPosition = str;
    }

    /**
     * Returns null when no style:font-name was read or set.
     */
    public final String getFontName() {
        return this.fontName;
    }

    /**
     * The style:font-name reference to a font face declaration; null leaves it out.
     */
    public final void setFontName(String str) {
        this.fontName = str;
    }

    /**
     * The style:font-pitch code as FontPitch parses it; 0 leaves it out.
     */
    public final void setFontPitch(int i) {
        this.fontPitch = i;
    }

    /**
     * The style:font-family-generic code as FontFamilyGeneric parses it; 0 leaves it out.
     */
    public final void setFontFamilyGeneric(int i) {
        this.fontFamilyGeneric = i;
    }

    /**
     * style:use-window-font-color: 1 true, 0 false, -1 leaves it out.
     */
    public final void setUseWindowFontColor(byte b) {
        this.useWindowFontColor = b;
    }

    /**
     * Raw fo:font-family text as read, or null when absent; the -asian and -complex accessors
     * below work on their own separate fields.
     */
    public final String getFontFamily() {
        return this.fontFamily;
    }

    public final void setFontFamily(String str) {
        this.fontFamily = str;
    }

    public final String getFontFamilyAsian() {
        return this.fontFamilyAsian;
    }

    public final void setFontFamilyAsian(String str) {
        this.fontFamilyAsian = str;
    }

    public final String getFontFamilyComplex() {
        return this.fontFamilyComplex;
    }

    public final void setFontFamilyComplex(String str) {
        this.fontFamilyComplex = str;
    }

    /**
     * Raw style:font-charset text, or null when absent.
     */
    public final String getFontCharset() {
        return this.fontCharset;
    }

    /**
     * Raw fo:font-size text with no unit parsing, or null when absent.
     */
    public final String getFontSize() {
        return this.fontSize;
    }

    public final void setFontSize(String str) {
        this.fontSize = str;
    }

    /**
     * Raw fo:letter-spacing text, or null when absent.
     */
    public final String getLetterSpacing() {
        return this.letterSpacing;
    }

    public final void setLetterSpacing(String str) {
        this.letterSpacing = str;
    }

    /**
     * Sets fo:language only; the -asian and -complex language fields are untouched, and null
     * leaves the attribute out.
     */
    public final void setLanguage(String str) {
        this.language = str;
    }

    /**
     * Sets fo:country only; null leaves the attribute out.
     */
    public final void setCountry(String str) {
        this.country = str;
    }

    /**
     * Returns the FontStyle code for fo:font-style, which is 0 when absent.
     */
    public final int getFontStyle() {
        return this.fontStyle;
    }

    public final void setFontStyle(int i) {
        this.fontStyle = i;
    }

    /**
     * Takes a FontRelief code; 0 leaves style:font-relief out.
     */
    public final void setFontRelief(int i) {
        this.fontRelief = i;
    }

    /**
     * Raw fo:text-shadow text, or null when absent.
     */
    public final String getTextShadow() {
        return this.textShadow;
    }

    public final void setTextShadow(String str) {
        this.textShadow = str;
    }

    /**
     * Returns the LeaderType code for the underline type, which is 0 when unset.
     */
    public final int getTextUnderlineType() {
        return this.textUnderlineType;
    }

    public final void setTextUnderlineType(int i) {
        this.textUnderlineType = i;
    }

    /**
     * Returns the BorderStyles index for the underline style, which is 0 when unset.
     */
    public final int getTextUnderlineStyle() {
        return this.textUnderlineStyle;
    }

    public final void setTextUnderlineStyle(int i) {
        this.textUnderlineStyle = i;
    }

    public final void setTextUnderlineWidth(String str) {
        this.textUnderlineWidth = str;
    }

    public final void setTextUnderlineColor(String str) {
        this.textUnderlineColor = str;
    }

    /**
     * Returns the FontWeight code for fo:font-weight only, which is 0 when absent.
     */
    public final int getFontWeight() {
        return this.fontWeight;
    }

    public final void setFontWeight(int i) {
        this.fontWeight = i;
    }

    /**
     * style:letter-kerning as a tri-state byte: 1 is true, -1 is absent, and other values are
     * written as false.
     */
    public final void setLetterKerning(byte b) {
        this.letterKerning = b;
    }

    /**
     * Raw fo:background-color text, or null when absent.
     */
    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    public final void setBackgroundColor(String str) {
        this.backgroundColor = str;
    }
}
