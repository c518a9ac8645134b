/*
 * Represents PDF names as shared instances looked up by their text. The static constants below
 * register themselves in a standard table while the class initializes. of and find return the
 * registered instance for a text, or create one and register it in a second, alternate table.
 * Every instance comes from a private constructor that records it, so repeated lookups of a text
 * return the same object, while equals and hashCode compare by text alone. toString writes the
 * text back with a leading slash, and decodeEscapes, using hexDigitValue, drops a token's first
 * character and expands #xx hex escapes.
 */
package com.aspose.slides.internal.cos;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Code outside this class cannot call either constructor, so every instance ends up in
 * standardNames or alternateNames. The text it is stored under is the same text equals and
 * hashCode use.
 */
public class PdfName extends CosObject
{
    /**
     * Name text without the leading slash. It is never null for any instance: of and find return
     * before constructing when given null, and every constant passes a literal.
     */
    private final String text;

    /**
     * Filled by the one-argument constructor as each constant below is initialized. It must stay
     * declared above the constants: Java runs static initializers in textual order, and a constant
     * built before this field was assigned would call set_Item on null during class loading.
     */
    private static final Dictionary<String, PdfName> standardNames = new Dictionary<String, PdfName>();
    /**
     * Holds names created at run time for texts that match no constant. of and find add to it and
     * nothing shown removes from it, so it grows by one entry for each distinct unmatched text
     * they are given.
     */
    private static final Dictionary<String, PdfName> alternateNames = new Dictionary<String, PdfName>();

    /**
     * Every constant is built through this constructor, which files it in standardNames. Two
     * constants that share a text both pass through here under the same key.
     */
    private PdfName(String text)
    {
        this.text = text;
        standardNames.set_Item(text, this);
    }

    /**
     * The flag picks the table. The shown callers pass false, so in practice this path files
     * run-time names under alternateNames.
     */
    private PdfName(String text, boolean standard)
    {
        this.text = text;
        if (standard)
            standardNames.set_Item(text, this);
        else
            alternateNames.set_Item(text, this);
    }

    /**
     * Returns null for null or empty text. Otherwise it returns the constant with that text, else
     * a name registered by an earlier call, else a new instance that this call registers. Example:
     * of("Type") returns the Type constant. A first of("Foo") builds and stores Foo, and a second
     * of("Foo") returns that same object from alternateNames.
     */
    public static PdfName of(String text)
    {
        if (StringExtensions.isNullOrEmpty(text))
            return null;

        // A one-slot array stands in for an out parameter: tryGetValue writes the value it finds
        // into slot 0 and returns whether it found one. Both lookups reuse the same slot.
        PdfName[] name = new PdfName[] { null };
        // The standard table is checked first, so the text of any constant resolves to a constant
        // rather than to a fresh instance.
        if (standardNames.tryGetValue(text, name))
            return name[0];

        // A text not held by any constant may already have been registered by an earlier of or
        // find call; reusing that entry keeps one object per such text.
        if (alternateNames.tryGetValue(text, name))
            return name[0];

        // The constructor itself stores the new instance in alternateNames. That is what makes the
        // next call with this text succeed at the alternate lookup instead of building another
        // object.
        return new PdfName(text, false);
    }

    public final String getText()
    {
        return text;
    }

    /**
     * Runs the same three-step lookup as of, but only null text returns null. Empty text is not
     * rejected: it is looked up and, if absent from both tables, registered as an alternate name
     * like any other text.
     */
    public static PdfName find(String text)
    {
        PdfName result = null;
        if (text != null)
        {
            // The slot is seeded with the current result. After each tryGetValue the result is
            // read back from the slot, and it is replaced by a new instance only when both lookups
            // miss.
            PdfName[] r = { result };
            boolean found = standardNames.tryGetValue(text, r);
            result = r[0];
            if (!found)
            {
                r = new PdfName[] { result };
                // Consulted only after the standard lookup failed, matching the order in of, so
                // both methods resolve a given text to the same object.
                boolean foundAlternate = alternateNames.tryGetValue(text, r);
                result = r[0];
                if (!foundAlternate)
                {
                    // Reached only when neither table holds the text. The new name registers
                    // itself as an alternate, so later of or find calls with this text return it.
                    result = new PdfName(text, false);
                }
            }
        }
        // Null is returned only when the text was null; every non-null text yields an instance.
        return result;
    }


    @Override
    public String toString()
    {
        // Prefixes the slash used in PDF name syntax: Type gives "/Type" and a run-time name "Foo"
        // gives "/Foo". The stored text is written as is, with no #xx escaping added here.
        return StringExtensions.format("/{0}", text);
    }

    @Override
    public boolean equals(Object obj)
    {
        // Identity check first. Names obtained for the same text through of or find are usually
        // the same object and match here.
        boolean name = this == obj;

        // A PdfName with equal text also counts, which covers distinct objects sharing a text,
        // such as SubFilter and SignatureSubFilter. An argument that isInstanceOf does not report
        // as a PdfName leaves the result false.
        if (!name && ValueConverter.isInstanceOf(obj, PdfName.class))
            name = StringExtensions.equals(text, ((PdfName) obj).text);

        return name;
    }

    @Override
    public int hashCode()
    {
        // Hashes the text only, consistent with equals, so two names with equal text share a hash
        // code and can serve interchangeably as map keys.
        return text.hashCode();
    }

    // Skips the leading character and decodes "#xx" hex escapes.
    public static String decodeEscapes(String str)
    {
        // The decoded text is built one character at a time. Input of length 0 or 1 runs the loop
        // zero times, and a null str throws at length().
        StringAccumulator sb = new StringAccumulator();
        char c;
        int next;

        int length = str.length();
        // Starts at index 1, so the first character, such as a name token's slash, is dropped
        // whatever it is.
        for (int i = 1; i < length; ++i)
        {
            c = str.charAt(i);
            // A '#' must be followed by two more characters; if fewer remain, charAt throws
            // StringIndexOutOfBoundsException. Both are expected to be hex digits, because
            // hexDigitValue returns -1 for anything else.
            if (c == '#')
            {
                next = hexDigitValue(str.charAt(i + 1));
                // The high digit is shifted four bits and the low digit added. For "#41": 4 << 4 =
                // 64, plus 1 gives 65, which is 'A'. For "#2F": 32 + 15 gives 47, which is '/'.
                c = (char)((next << 4) + hexDigitValue(str.charAt(i + 2)));
                // Moves past the two digit characters, and the loop's ++i steps past the escape.
                // Trace of "/A#20B": i=1 appends 'A'; i=2 sees '#' and computes 2 << 4 + 0 = 32, a
                // space, and i becomes 4; i=5 appends 'B'. Result: "A B".
                i += 2;
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Maps one hex digit, upper or lower case, to 0 through 15: '7' gives 7, and 'C' and 'c' both
     * give 12. The parameter is an int, so a char argument widens into it directly.
     */
    public static int hexDigitValue(int digitChar)
    {
        if (digitChar >= '0' && digitChar <= '9') return digitChar - '0';
        if (digitChar >= 'A' && digitChar <= 'F') return digitChar - 'A' + 10;
        if (digitChar >= 'a' && digitChar <= 'f') return digitChar - 'a' + 10;

        // -1 lies outside 0 through 15, so a caller can tell a non-digit from every valid digit
        // value.
        return -1; // invalid character
    }

    /**
     * Each constant goes through the one-argument constructor and is registered in standardNames
     * while the class initializes, so of and find return these exact objects for their texts. The
     * string argument, not the field name, is what lookups, equals and toString use.
     */
    public static final PdfName ActionLink = new PdfName("A");
    public static final PdfName AdditionalActions = new PdfName("AA");
    public static final PdfName AcroForm = new PdfName("AcroForm");
    public static final PdfName ActualText = new PdfName("ActualText");
    public static final PdfName AutoState = new PdfName("AIS");
    public static final PdfName AltText = new PdfName("Alt");
    public static final PdfName AlternateImage = new PdfName("Alternate");
    public static final PdfName Annotation = new PdfName("Annot");
    public static final PdfName Annotations = new PdfName("Annots");
    public static final PdfName AntiAlias = new PdfName("AntiAlias");
    public static final PdfName AppearanceRef = new PdfName("APRef");
    public static final PdfName Artifact = new PdfName("Artifact");
    public static final PdfName ArtBox = new PdfName("ArtBox");
    public static final PdfName AppearanceState = new PdfName("AS");
    public static final PdfName Ascii85Decode = new PdfName("ASCII85Decode");
    public static final PdfName Ascii85 = new PdfName("A85");
    public static final PdfName Attached = new PdfName("Attached");
    public static final PdfName Ascent = new PdfName("Ascent");
    public static final PdfName AsciiHexDecode = new PdfName("ASCIIHexDecode");
    public static final PdfName AsciiHex = new PdfName("AHx");
    public static final PdfName Appearance = new PdfName("AP");
    public static final PdfName App = new PdfName("App");
    public static final PdfName Author = new PdfName("Author");
    public static final PdfName AverageWidth = new PdfName("AvgWidth");
    public static final PdfName Beads = new PdfName("B");
    public static final PdfName Background = new PdfName("Background");
    public static final PdfName BaseEncoding = new PdfName("BaseEncoding");
    public static final PdfName BaseFont = new PdfName("BaseFont");
    public static final PdfName BaseState = new PdfName("BaseState");
    public static final PdfName BoundingBox = new PdfName("BBox");
    public static final PdfName BlackIsOne = new PdfName("BlackIs1");
    public static final PdfName BlackPoint = new PdfName("BlackPoint");
    public static final PdfName BleedBox = new PdfName("BleedBox");
    public static final PdfName BlendMode = new PdfName("BM");
    public static final PdfName BitsPerComponent = new PdfName("BitsPerComponent");
    public static final PdfName BitsPerCoordinate = new PdfName("BitsPerCoordinate");
    public static final PdfName BitsPerFlag = new PdfName("BitsPerFlag");
    public static final PdfName BitsPerSample = new PdfName("BitsPerSample");
    public static final PdfName Bounds = new PdfName("Bounds");
    public static final PdfName BitsPerComp = new PdfName("BPC");
    public static final PdfName BorderStyle = new PdfName("BS");
    public static final PdfName Catalog = new PdfName("Catalog");
    public static final PdfName ColorKey = new PdfName("C");
    public static final PdfName CharCodeZero = new PdfName("C0");
    public static final PdfName CharCodeOne = new PdfName("C1");
    public static final PdfName StrokeAlpha = new PdfName("CA");
    /**
     * The texts "CA" and "ca" differ only by case and are built as separate constants. The same
     * holds for OverprintFill with "OP" and OverprintStroke with "op".
     */
    public static final PdfName FillAlpha = new PdfName("ca");
    public static final PdfName CalGray = new PdfName("CalGray");
    public static final PdfName CalRgb = new PdfName("CalRGB");
    public static final PdfName CapHeight = new PdfName("CapHeight");
    public static final PdfName CcittFaxDecode = new PdfName("CCITTFaxDecode");
    public static final PdfName CcittFax = new PdfName("CCF");
    public static final PdfName CenterWindow = new PdfName("CenterWindow");
    public static final PdfName CryptFilter = new PdfName("CF");
    public static final PdfName CryptMethod = new PdfName("CFM");
    public static final PdfName CharProcs = new PdfName("CharProcs");
    public static final PdfName CharSet = new PdfName("CharSet");
    public static final PdfName CidFontType0 = new PdfName("CIDFontType0");
    public static final PdfName CidFontType2 = new PdfName("CIDFontType2");
    public static final PdfName CidSystemInfo = new PdfName("CIDSystemInfo");
    public static final PdfName CidToGidMap = new PdfName("CIDToGIDMap");
    public static final PdfName Colorants = new PdfName("Colorants");
    public static final PdfName Colors = new PdfName("Colors");
    public static final PdfName ColorSpace = new PdfName("ColorSpace");
    public static final PdfName Columns = new PdfName("Columns");
    public static final PdfName ContactInfo = new PdfName("ContactInfo");
    public static final PdfName Contents = new PdfName("Contents");
    public static final PdfName Coords = new PdfName("Coords");
    public static final PdfName Count = new PdfName("Count");
    public static final PdfName ColorFilter = new PdfName("ClrF");
    public static final PdfName ColorFieldFlags = new PdfName("ClrFf");
    public static final PdfName CreationDate = new PdfName("CreationDate");
    public static final PdfName Creator = new PdfName("Creator");
    public static final PdfName CropBox = new PdfName("CropBox");
    public static final PdfName Crypt = new PdfName("Crypt");
    public static final PdfName ColorSpaceShort = new PdfName("CS");
    public static final PdfName DefaultName = new PdfName("default");
    public static final PdfName DefaultCmyk = new PdfName("DefaultCMYK");
    public static final PdfName DefaultRgb = new PdfName("DefaultRGB");
    public static final PdfName DefaultGray = new PdfName("DefaultGray");
    public static final PdfName DigestKey = new PdfName("D");
    public static final PdfName DefaultAppearance = new PdfName("DA");
    public static final PdfName Date = new PdfName("Date");
    public static final PdfName DctDecode = new PdfName("DCTDecode");
    public static final PdfName DctShort = new PdfName("DCT");
    public static final PdfName Decode = new PdfName("Decode");
    public static final PdfName DecodeParams = new PdfName("DecodeParms");
    public static final PdfName Description = new PdfName("Desc");
    public static final PdfName Descent = new PdfName("Descent");
    public static final PdfName DescendantFonts = new PdfName("DescendantFonts");
    public static final PdfName Destination = new PdfName("Dest");
    public static final PdfName Destinations = new PdfName("Dests");
    public static final PdfName DestOutputProfile = new PdfName("DestOutputProfile");
    public static final PdfName DeviceCmyk = new PdfName("DeviceCMYK");
    public static final PdfName DeviceGray = new PdfName("DeviceGray");
    public static final PdfName DeviceN = new PdfName("DeviceN");
    public static final PdfName DeviceRgb = new PdfName("DeviceRGB");
    public static final PdfName Differences = new PdfName("Differences");
    public static final PdfName DigestMethod = new PdfName("DigestMethod");
    /**
     * Lookups here are exact string matches, so of("SHA1") returns this constant while of("sha1")
     * falls through to a run-time alternate name.
     */
    public static final PdfName Sha1 = new PdfName("SHA1");
    public static final PdfName Sha256 = new PdfName("SHA256");
    public static final PdfName Sha384 = new PdfName("SHA384");
    public static final PdfName Sha512 = new PdfName("SHA512");
    public static final PdfName Ripemd160 = new PdfName("RIPEMD160");
    public static final PdfName Direction = new PdfName("Direction");
    public static final PdfName DisplayDocTitle = new PdfName("DisplayDocTitle");
    public static final PdfName DrawLength = new PdfName("DL");
    public static final PdfName DocChecksum = new PdfName("DocChecksum");
    public static final PdfName DocTimeStamp = new PdfName("DocTimeStamp");
    public static final PdfName Document = new PdfName("Document");
    public static final PdfName Domain = new PdfName("Domain");
    public static final PdfName Dos = new PdfName("DOS");
    public static final PdfName DecodeParamsAlt = new PdfName("DP");
    public static final PdfName DefaultResources = new PdfName("DR");
    public static final PdfName Duplex = new PdfName("Duplex");
    public static final PdfName DefaultValue = new PdfName("DV");
    public static final PdfName DefaultWidth = new PdfName("DW");
    public static final PdfName EndKey = new PdfName("E");
    public static final PdfName EmbeddedFile = new PdfName("EF");
    public static final PdfName EarlyChange = new PdfName("EarlyChange");
    public static final PdfName EmbeddedFiles = new PdfName("EmbeddedFiles");
    public static final PdfName EmbeddedFdfs = new PdfName("EmbeddedFDFs");
    public static final PdfName Encode = new PdfName("Encode");
    public static final PdfName EncodedByteAlign = new PdfName("EncodedByteAlign");
    public static final PdfName Encoding = new PdfName("Encoding");
    /**
     * Like every constant, this text is stored exactly as written, hyphens and digits included,
     * and toString adds only the slash in front.
     */
    public static final PdfName Rksj90msH = new PdfName("90ms-RKSJ-H");
    public static final PdfName Rksj90msV = new PdfName("90ms-RKSJ-V");
    public static final PdfName EtenB5H = new PdfName("ETen?B5?H");
    public static final PdfName EtenB5V = new PdfName("ETen?B5?V");
    public static final PdfName Encrypt = new PdfName("Encrypt");
    public static final PdfName EncryptMetadata = new PdfName("EncryptMetadata");
    public static final PdfName EndOfLine = new PdfName("EndOfLine");
    public static final PdfName ExtGState = new PdfName("ExtGState");
    public static final PdfName Extend = new PdfName("Extend");
    public static final PdfName Extends = new PdfName("Extends");
    public static final PdfName FileKey = new PdfName("F");
    public static final PdfName FileDecodeParams = new PdfName("FDecodeParms");
    public static final PdfName FileFilter = new PdfName("FFilter");
    public static final PdfName FieldFlags = new PdfName("Ff");
    public static final PdfName Fields = new PdfName("Fields");
    public static final PdfName FileSpec = new PdfName("Filespec");
    public static final PdfName Filter = new PdfName("Filter");
    public static final PdfName First = new PdfName("First");
    public static final PdfName FirstChar = new PdfName("FirstChar");
    public static final PdfName FitWindow = new PdfName("FitWindow");
    public static final PdfName FlatLength = new PdfName("FL");
    public static final PdfName Flags = new PdfName("Flags");
    public static final PdfName FlateDecode = new PdfName("FlateDecode");
    public static final PdfName FlateShort = new PdfName("Fl");
    public static final PdfName Font = new PdfName("Font");
    public static final PdfName FontBBox = new PdfName("FontBBox");
    public static final PdfName FontFamily = new PdfName("FontFamily");
    public static final PdfName FontFile = new PdfName("FontFile");
    public static final PdfName FontFile2 = new PdfName("FontFile2");
    public static final PdfName FontFile3 = new PdfName("FontFile3");
    public static final PdfName FontDescriptor = new PdfName("FontDescriptor");
    public static final PdfName FontMatrix = new PdfName("FontMatrix");
    public static final PdfName FontName = new PdfName("FontName");
    public static final PdfName FontStretch = new PdfName("FontStretch");
    public static final PdfName FontWeight = new PdfName("FontWeight");
    public static final PdfName Form = new PdfName("Form");
    public static final PdfName FormType = new PdfName("FormType");
    public static final PdfName FormShort = new PdfName("FRM");
    public static final PdfName FieldType = new PdfName("FT");
    public static final PdfName Function = new PdfName("Function");
    public static final PdfName FunctionType = new PdfName("FunctionType");
    public static final PdfName Functions = new PdfName("Functions");
    public static final PdfName Gamma = new PdfName("Gamma");
    public static final PdfName Group = new PdfName("Group");
    public static final PdfName HeightShort = new PdfName("H");
    public static final PdfName GtsPdfa1 = new PdfName("GTS_PDFA1");
    public static final PdfName Height = new PdfName("Height");
    public static final PdfName HideMenubar = new PdfName("HideMenubar");
    public static final PdfName HideToolbar = new PdfName("HideToolbar");
    public static final PdfName HideWindowUi = new PdfName("HideWindowUI");
    public static final PdfName IccBased = new PdfName("ICCBased");
    /**
     * The field name and the text differ in length and form here, as with many constants; code
     * that looks names up by text must pass the one-letter text, not the field name.
     */
    public static final PdfName InlineImage = new PdfName("I");
    public static final PdfName Id = new PdfName("ID");
    public static final PdfName IdTree = new PdfName("IDTree");
    public static final PdfName Identity = new PdfName("Identity");
    public static final PdfName IdentityH = new PdfName("Identity-H");
    public static final PdfName IdentityV = new PdfName("Identity-V");
    public static final PdfName ImageShort = new PdfName("IM");
    public static final PdfName Image = new PdfName("Image");
    public static final PdfName ImageMask = new PdfName("ImageMask");
    public static final PdfName IndexKey = new PdfName("Index");
    public static final PdfName Indexed = new PdfName("Indexed");
    public static final PdfName Info = new PdfName("Info");
    public static final PdfName ItalicAngle = new PdfName("ItalicAngle");
    public static final PdfName JavaScript = new PdfName("JavaScript");
    public static final PdfName Jbig2Decode = new PdfName("JBIG2Decode");
    public static final PdfName Jbig2Globals = new PdfName("JBIG2Globals");
    public static final PdfName JpxDecode = new PdfName("JPXDecode");
    public static final PdfName CcittK = new PdfName("K");
    public static final PdfName Keywords = new PdfName("Keywords");
    public static final PdfName Kids = new PdfName("Kids");
    public static final PdfName Lab = new PdfName("Lab");
    public static final PdfName Language = new PdfName("Lang");
    public static final PdfName LastChar = new PdfName("LastChar");
    public static final PdfName LastModified = new PdfName("LastModified");
    public static final PdfName LineCap = new PdfName("LC");
    public static final PdfName LeftKey = new PdfName("L");
    public static final PdfName Leading = new PdfName("Leading");
    public static final PdfName LegalAttestation = new PdfName("LegalAttestation");
    public static final PdfName Length = new PdfName("Length");
    public static final PdfName Length1 = new PdfName("Length1");
    public static final PdfName Length2 = new PdfName("Length2");
    public static final PdfName Limits = new PdfName("Limits");
    public static final PdfName LineJoin = new PdfName("LJ");
    public static final PdfName LineWidth = new PdfName("LW");
    public static final PdfName LzwDecode = new PdfName("LZWDecode");
    public static final PdfName LzwShort = new PdfName("LZW");
    public static final PdfName MiterLimit = new PdfName("M");
    public static final PdfName Mac = new PdfName("Mac");
    public static final PdfName MacRomanEncoding = new PdfName("MacRomanEncoding");
    public static final PdfName MarkInfo = new PdfName("MarkInfo");
    public static final PdfName Mask = new PdfName("Mask");
    public static final PdfName Matrix = new PdfName("Matrix");
    public static final PdfName Matte = new PdfName("Matte");
    public static final PdfName MaxLength = new PdfName("MaxLen");
    public static final PdfName MaxWidth = new PdfName("MaxWidth");
    public static final PdfName MarkedContentId = new PdfName("MCID");
    public static final PdfName MdpKey = new PdfName("MDP");
    public static final PdfName MediaBox = new PdfName("MediaBox");
    public static final PdfName Metadata = new PdfName("Metadata");
    public static final PdfName MissingWidth = new PdfName("MissingWidth");
    public static final PdfName MinWidth = new PdfName("MinWidth");
    public static final PdfName MiterLength = new PdfName("ML");
    public static final PdfName MultipleMasterType1 = new PdfName("MMType1");
    public static final PdfName ModDate = new PdfName("ModDate");
    public static final PdfName ComponentCount = new PdfName("N");
    public static final PdfName Name = new PdfName("Name");
    public static final PdfName Names = new PdfName("Names");
    public static final PdfName Next = new PdfName("Next");
    public static final PdfName AnnotationName = new PdfName("NM");
    public static final PdfName NonEmbeddedFontNoWarn = new PdfName("NonEFontNoWarn");
    public static final PdfName NonFullScreenPageMode = new PdfName("NonFullScreenPageMode");
    public static final PdfName Numbers = new PdfName("Nums");
    public static final PdfName OwnerKey = new PdfName("O");
    /**
     * The field named Object holds a PdfName and does not conflict with java.lang.Object in the
     * equals signature. Unqualified uses of Object inside this class, such as the parameter type
     * of equals, still resolve to java.lang.Object because a type name is expected there.
     */
    public static final PdfName Object = new PdfName("Obj");
    public static final PdfName ObjectStream = new PdfName("ObjStm");
    public static final PdfName OptionalContent = new PdfName("OC");
    public static final PdfName OptionalContentGroup = new PdfName("OCG");
    public static final PdfName OptionalContentGroups = new PdfName("OCGs");
    public static final PdfName OcProperties = new PdfName("OCProperties");
    public static final PdfName Off = new PdfName("OFF");
    public static final PdfName On = new PdfName("ON");
    public static final PdfName OverprintFill = new PdfName("OP");
    public static final PdfName OverprintStroke = new PdfName("op");
    public static final PdfName OverprintMode = new PdfName("OPM");
    public static final PdfName Options = new PdfName("Opt");
    public static final PdfName OwnerShort = new PdfName("OS");
    public static final PdfName Outlines = new PdfName("Outlines");
    public static final PdfName OutputIntent = new PdfName("OutputIntent");
    public static final PdfName OutputIntents = new PdfName("OutputIntents");
    public static final PdfName OutputCondition = new PdfName("OutputCondition");
    public static final PdfName OutputConditionIdentifier = new PdfName("OutputConditionIdentifier");
    public static final PdfName OpenAction = new PdfName("OpenAction");
    public static final PdfName Order = new PdfName("Order");
    public static final PdfName Ordering = new PdfName("Ordering");
    public static final PdfName Permissions = new PdfName("P");
    public static final PdfName Page = new PdfName("Page");
    public static final PdfName PageLabels = new PdfName("PageLabels");
    public static final PdfName PageLayout = new PdfName("PageLayout");
    public static final PdfName PageMode = new PdfName("PageMode");
    public static final PdfName Pages = new PdfName("Pages");
    public static final PdfName PaintType = new PdfName("PaintType");
    public static final PdfName Parent = new PdfName("Parent");
    public static final PdfName ParentTree = new PdfName("ParentTree");
    public static final PdfName ParentTreeNextKey = new PdfName("ParentTreeNextKey");
    public static final PdfName Pattern = new PdfName("Pattern");
    public static final PdfName PatternType = new PdfName("PatternType");
    public static final PdfName PdfDocEncoding = new PdfName("PDFDocEncoding");
    public static final PdfName PageRef = new PdfName("Pg");
    public static final PdfName PreRelease = new PdfName("PreRelease");
    public static final PdfName Predictor = new PdfName("Predictor");
    public static final PdfName Previous = new PdfName("Prev");
    public static final PdfName PrintArea = new PdfName("PrintArea");
    public static final PdfName PrintClip = new PdfName("PrintClip");
    public static final PdfName PrintScaling = new PdfName("PrintScaling");
    public static final PdfName ProcSet = new PdfName("ProcSet");
    public static final PdfName Producer = new PdfName("Producer");
    public static final PdfName PropBuild = new PdfName("Prop_Build");
    public static final PdfName Properties = new PdfName("Properties");
    public static final PdfName PublicSecurity = new PdfName("PubSec");
    public static final PdfName Quadding = new PdfName("Q");
    public static final PdfName Revision = new PdfName("R");
    public static final PdfName Range = new PdfName("Range");
    public static final PdfName Reasons = new PdfName("Reasons");
    public static final PdfName Recipients = new PdfName("Recipients");
    public static final PdfName Rect = new PdfName("Rect");
    public static final PdfName Registry = new PdfName("Registry");
    public static final PdfName RegistryName = new PdfName("RegistryName");
    public static final PdfName Resources = new PdfName("Resources");
    public static final PdfName RenderingIntent = new PdfName("RI");
    public static final PdfName RoleMap = new PdfName("RoleMap");
    public static final PdfName Root = new PdfName("Root");
    public static final PdfName Rotate = new PdfName("Rotate");
    public static final PdfName Rows = new PdfName("Rows");
    public static final PdfName RunLengthDecode = new PdfName("RunLengthDecode");
    public static final PdfName RunLength = new PdfName("RL");
    public static final PdfName RevisionValue = new PdfName("RV");
    public static final PdfName Style = new PdfName("S");
    public static final PdfName StructureAlpha = new PdfName("SA");
    public static final PdfName SeedEntry = new PdfName("SE");
    public static final PdfName Separation = new PdfName("Separation");
    public static final PdfName SetFilter = new PdfName("SetF");
    public static final PdfName SetFieldFlags = new PdfName("SetFf");
    public static final PdfName Shading = new PdfName("Shading");
    public static final PdfName ShadingType = new PdfName("ShadingType");
    public static final PdfName Smoothness = new PdfName("SM");
    public static final PdfName SoftMask = new PdfName("SMask");
    public static final PdfName Size = new PdfName("Size");
    public static final PdfName StandardEncoding = new PdfName("StandardEncoding");
    public static final PdfName Status = new PdfName("Status");
    public static final PdfName StandardCryptFilter = new PdfName("StdCF");
    public static final PdfName StemH = new PdfName("StemH");
    public static final PdfName StemV = new PdfName("StemV");
    public static final PdfName StreamFilter = new PdfName("StmF");
    public static final PdfName StringFilter = new PdfName("StrF");
    public static final PdfName StructParent = new PdfName("StructParent");
    public static final PdfName StructParents = new PdfName("StructParents");
    public static final PdfName StructTreeRoot = new PdfName("StructTreeRoot");
    public static final PdfName SubFilter = new PdfName("SubFilter");
    public static final PdfName SubjectShort = new PdfName("Subj");
    public static final PdfName Subject = new PdfName("Subject");
    public static final PdfName Supplement = new PdfName("Supplement");
    public static final PdfName Subtype = new PdfName("Subtype");
    public static final PdfName SignatureValue = new PdfName("SV");
    public static final PdfName FieldTitle = new PdfName("T");
    public static final PdfName Target = new PdfName("Target");
    public static final PdfName Threads = new PdfName("Threads");
    public static final PdfName TilingType = new PdfName("TilingType");
    public static final PdfName TimeStamp = new PdfName("TimeStamp");
    public static final PdfName Title = new PdfName("Title");
    public static final PdfName TextKnockout = new PdfName("TK");
    public static final PdfName TransferFunction = new PdfName("TR");
    public static final PdfName TransferFunction2 = new PdfName("TR2");
    public static final PdfName Transparency = new PdfName("Transparency");
    public static final PdfName Trapped = new PdfName("Trapped");
    public static final PdfName TrimBox = new PdfName("TrimBox");
    public static final PdfName TrueType = new PdfName("TrueType");
    public static final PdfName TrustedMode = new PdfName("TrustedMode");
    public static final PdfName ToUnicode = new PdfName("ToUnicode");
    public static final PdfName TooltipText = new PdfName("TU");
    public static final PdfName Type = new PdfName("Type");
    public static final PdfName Type0 = new PdfName("Type0");
    public static final PdfName Type1 = new PdfName("Type1");
    public static final PdfName Type3 = new PdfName("Type3");
    public static final PdfName UserPassword = new PdfName("U");
    public static final PdfName UnicodeFileName = new PdfName("UF");
    public static final PdfName Unchanged = new PdfName("Unchanged");
    public static final PdfName Unix = new PdfName("Unix");
    public static final PdfName Uri = new PdfName("URI");
    public static final PdfName Url = new PdfName("URL");
    public static final PdfName Value = new PdfName("V");
    public static final PdfName Version = new PdfName("Version");
    public static final PdfName VerticesPerRow = new PdfName("VerticesPerRow");
    public static final PdfName ViewArea = new PdfName("ViewArea");
    public static final PdfName ViewClip = new PdfName("ViewClip");
    public static final PdfName ViewerPreferences = new PdfName("ViewerPreferences");
    public static final PdfName W = new PdfName("W");
    public static final PdfName Width = new PdfName("Width");
    public static final PdfName Widths = new PdfName("Widths");
    public static final PdfName WinAnsiEncoding = new PdfName("WinAnsiEncoding");
    public static final PdfName WhitePoint = new PdfName("WhitePoint");
    public static final PdfName XHeight = new PdfName("XHeight");
    public static final PdfName XObject = new PdfName("XObject");
    public static final PdfName XRef = new PdfName("XRef");
    public static final PdfName XRefStm = new PdfName("XRefStm");
    public static final PdfName XStep = new PdfName("XStep");
    public static final PdfName YStep = new PdfName("YStep");

    /**
     * This constant repeats the text of the SubFilter constant, so two distinct objects carry
     * "SubFilter". Both register under one key in standardNames, and because equals and hashCode
     * use text only, they compare equal and hash alike.
     */
    public static final PdfName SignatureSubFilter = new PdfName("SubFilter");
    /**
     * Dots, underscores and lowercase letters are kept verbatim, so a lookup must pass the exact
     * string to get this constant back rather than a new alternate name.
     */
    public static final PdfName AdobePpkLite = new PdfName("Adobe.PPKLite");
    public static final PdfName EntrustPpkef = new PdfName("Entrust.PPKEF");
    public static final PdfName CiciSignIt = new PdfName("CICI.SignIt");
    public static final PdfName VerisignPpkvs = new PdfName("VeriSign.PPKVS");
    public static final PdfName AdbeX509RsaSha1 = new PdfName("adbe.x509.rsa_sha1");
    public static final PdfName AdbePkcs7Detached = new PdfName("adbe.pkcs7.detached");
    public static final PdfName AdbePkcs7Sha1 = new PdfName("adbe.pkcs7.sha1");
    public static final PdfName Location = new PdfName("Location");
    public static final PdfName Reason = new PdfName("Reason");
    public static final PdfName ByteRange = new PdfName("ByteRange");
    /**
     * Text "Sig" is shorter than the field name Signature; of("Signature") would not find this
     * constant and would register a separate run-time name.
     */
    public static final PdfName Signature = new PdfName("Sig");
    public static final PdfName SignatureFlags = new PdfName("SigFlags");

    /**
     * These and the following groups register like every other constant, so of("Normal") or
     * find("Normal") returns this exact object.
     */
    public static final PdfName Normal = new PdfName("Normal");
    public static final PdfName Compatible = new PdfName("Compatible");
    
    /**
     * Constants declared after the two tables are initialized after them as well, wherever they
     * sit in this class body, so these later groups register just like the earlier ones.
     */
    public static final PdfName Multiply = new PdfName("Multiply");
    public static final PdfName Screen = new PdfName("Screen");
    public static final PdfName Overlay = new PdfName("Overlay");
    public static final PdfName Darken = new PdfName("Darken");
    public static final PdfName Lighten = new PdfName("Lighten");
    public static final PdfName ColorDodge = new PdfName("ColorDodge");
    public static final PdfName ColorBurn = new PdfName("ColorBurn");
    public static final PdfName HardLight = new PdfName("HardLight");
    public static final PdfName SoftLight = new PdfName("SoftLight");
    public static final PdfName Difference = new PdfName("Difference");
    public static final PdfName Exclusion = new PdfName("Exclusion");
    
    public static final PdfName Hue = new PdfName("Hue");
    public static final PdfName Saturation = new PdfName("Saturation");
    public static final PdfName Luminosity = new PdfName("Luminosity");
    /**
     * The field is named ColorBlend but its text is "Color", so of("Color") returns this constant.
     */
    public static final PdfName ColorBlend = new PdfName("Color");

    /**
     * The font texts are stored as written, with no hyphens, so of("Courier-Bold") does not match
     * CourierBold and instead creates and registers a run-time alternate name.
     */
    public static final PdfName Courier = new PdfName("Courier");
    public static final PdfName CourierBold = new PdfName("CourierBold");
    public static final PdfName CourierBoldOblique = new PdfName("CourierBoldOblique");
    public static final PdfName CourierOblique = new PdfName("CourierOblique");
    public static final PdfName Helvetica = new PdfName("Helvetica");
    public static final PdfName HelveticaBold = new PdfName("HelveticaBold");
    public static final PdfName HelveticaBoldOblique = new PdfName("HelveticaBoldOblique");
    public static final PdfName HelveticaOblique = new PdfName("HelveticaOblique");
    public static final PdfName Symbol = new PdfName("Symbol");
    public static final PdfName TimesRoman = new PdfName("TimesRoman");
    public static final PdfName TimesBold = new PdfName("TimesBold");
    public static final PdfName TimesBoldItalic = new PdfName("TimesBoldItalic");
    public static final PdfName TimesItalic = new PdfName("TimesItalic");
    /**
     * Last constant in the class. Any constant added after it still initializes after both tables,
     * because the tables are declared near the top.
     */
    public static final PdfName ZapfDingbats = new PdfName("ZapfDingbats");
}
