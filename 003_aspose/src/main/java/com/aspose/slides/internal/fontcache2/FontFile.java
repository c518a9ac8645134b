/*
 * Holds one font face's name strings and metrics, and measures text by adding up each character's
 * advance width from the character map and scaling the total from design units to pixels. The read
 * methods (loadGlyphMap, loadEncryptionRecord, renderGlyph) lazily open a stream from the info
 * object, read tables at the public offset fields, and dispose of the stream. Those offsets must
 * be set before the read methods are called, and a zero offset means the table is absent. Color
 * glyph rendering reads layer records, turns each layer glyph's outline into a path through
 * buildPath, and fills the paths into a Bitmap. loadNames must run before matchesFamily or a
 * generated file name, since both depend on the names it stores.
 */
package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.logging.Logger;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.util.BinaryReader;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.internal.util.OrderedDictionary;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.ArrayList;
import java.util.Iterator;

/**
 *  Holds the names and metrics of one font and reads glyph tables
 *  from the font stream.
 */
public class FontFile {
    private boolean bold;
    /**
     * Gates glyph rendering: renderGlyph and renderGlyphBitmap both return null unless this is
     * true.
     */
    private boolean italic;
    // Selects the "otf" extension for the generated file name
    private boolean otf;
    private boolean fallbackAllowed;
    private boolean dirty;
    /**
     * isCmapFlagSet dereferences this, so it must be assigned before that call.
     */
    private CmapTable cmapTable;
    // All names of the font family, used for family name matching
    private String[] allNames;

    private String familyName;
    private String copyright;
    private String subfamilyName;
    private String fullName;
    private String postScriptName;
    /**
     * mapping between character codes and glyph entries
     */
    private CharMap charMap;
    /**
     * Written into bytes 4 to 7 of the GUID that computeFileName builds, so faces that share a
     * family name still get different generated names.
     */
    private int faceIndex;
    /**
     * The divisor base in toPixels. A zero value makes that division yield an infinite or NaN
     * pixel value instead of throwing, because the arithmetic is done in float.
     */
    private int unitsPerEm;
    private int ascender;
    private int descender;
    private int lineGap;
    private int xMin;
    private int yMin;
    private int xMax;
    private int yMax;
    private int advanceWidth;
    private int leftSideBearing;
    private int numGlyphs;
    private int flags;
    private int format;
    private int checksum;
    private int glyphCount;
    private int indexToLocFormat;
    private float scale;
    /**
     * Supplies both the stream that every read method opens and, when it is a PartContext, the
     * name that getFileName returns.
     */
    private DocumentPasswordInfo info;
    private byte[] rawData;
    private short encodingId;
    private short platformId;
    private short language;
    private short tableOffset;
    private GlyphMap glyphMap;
    private EncryptionRecord encryption;

    /**
     * Absolute stream position of the legacy pair table that readLegacyGlyphMap walks; zero means
     * the table is absent.
     */
    public long legacyGlyphOffset;

    /**
     * Absolute stream position of the positioning table that readGlyphMap and readEncryptionRecord
     * walk; zero means absent, and both methods then return null.
     */
    public long glyphOffset;

    /**
     * Start of the header that renderGlyphBitmap reads for the layer record count and the record
     * and layer list offsets; zero makes renderGlyph return null.
     */
    public long cmapOffset;

    /**
     * Start of the header whose 32-bit field gives the color record offset relative to this
     * position; renderGlyphBitmap needs it nonzero.
     */
    public long locaOffset;

    public long glyfOffset;

    public long headOffset;

    /**
     * Passed, together with the fallback table below, to GlyphParser.loadGlyphsByCode when layer
     * outlines are loaded.
     */
    public GlyphLocationTable glyphLocation;

    public GlyphLocationTable glyphLocationFallback;
    /**
     *  get font family name. for example "Arial"
     */
    public final String getFamilyName() {
        return familyName;
    }
    /**
     *  get font copyright
     */
    public final String getCopyright() {
        return copyright;
    }
    /**
     *  get font subfamily name. for example "Bold Italic"
     */
    public final String getSubfamilyName() {
        return subfamilyName;
    }
    /**
     *  get font full name. for example "Arial Bold Italic"
     */
    public final String getFullName() {
        return fullName;
    }
    /**
     *  get PostScript name. for example "Arial-BoldItalic"
     */
    public final String getPostScriptName() {
        return postScriptName;
    }
    /**
     *  get font file name: the part name of the source, or a generated name.
     */
    public final String getFileName() {
        // With no info object there is neither a part name nor a reason to generate one, so null
        // is returned.
        if (getInfo() == null) {
            return null;
        }

        // Only a PartContext supplies a part name. Any other info type gets the GUID-based name
        // from computeFileName, which hashes familyName and so needs loadNames to have set it.
        return ValueConverter.isInstanceOf(getInfo(), PartContext.class)
                ? ((PartContext) getInfo()).getPartName()
                : computeFileName();
    }
    /**
     *  mapping between character codes and glyph entries
     */
    public final CharMap getCharMap() {
        return charMap;
    }
    public final void setCharMap(CharMap value) {
        charMap = value;
    }
    public final int getFaceIndex() {
        return faceIndex;
    }
    public final void setFaceIndex(int value) {
        faceIndex = value;
    }
    /**
     *  font design units per EM
     */
    public final int getUnitsPerEm() {
        return unitsPerEm;
    }
    public final void setUnitsPerEm(int value) {
        unitsPerEm = value;
    }
    public final int getAscender() {
        return ascender;
    }
    public final void setAscender(int value) {
        ascender = value;
    }
    public final int getDescender() {
        return descender;
    }
    public final void setDescender(int value) {
        descender = value;
    }
    /**
     *  sum of ascender and descender
     */
    public final int getLineSpacing() {
        // Adds the two stored values as they are. For example, ascender 1854 and descender 434
        // give 2288, and renderGlyphBitmap uses this as the bitmap height.
        return ascender + descender;
    }
    public final int getLineGap() {
        return lineGap;
    }
    public final void setLineGap(int value) {
        lineGap = value;
    }
    public final void setXMin(int value) {
        xMin = value;
    }
    public final void setYMin(int value) {
        yMin = value;
    }
    public final void setXMax(int value) {
        xMax = value;
    }
    public final void setYMax(int value) {
        yMax = value;
    }

    /**
     * The left, bottom, right and top of the box that holds every glyph (the head table's xMin,
     * yMin, xMax and yMax), in design units.
     */
    public final int getXMin() {
        return xMin;
    }
    public final int getYMin() {
        return yMin;
    }
    public final int getXMax() {
        return xMax;
    }
    public final int getYMax() {
        return yMax;
    }

    public final int getNumGlyphs() {
        return numGlyphs;
    }
    public final void setNumGlyphs(int value) {
        numGlyphs = value;
    }

    public final int getFlags() {
        return flags;
    }
    public final void setFlags(int value) {
        flags = value;
    }

    public final int getFormat() {
        return format;
    }
    public final void setFormat(int value) {
        format = value;
    }

    public final void setAdvanceWidth(int value) {
        advanceWidth = value;
    }

    public final void setLeftSideBearing(int value) {
        leftSideBearing = value;
    }

    public final int getChecksum() {
        return checksum;
    }
    public final void setChecksum(int value) {
        checksum = value;
    }

    public final int getGlyphCount() {
        return glyphCount;
    }
    public final void setGlyphCount(int value) {
        glyphCount = value;
    }

    public final int getIndexToLocFormat() {
        return indexToLocFormat;
    }
    public final void setIndexToLocFormat(int value) {
        indexToLocFormat = value;
    }

    public final short getPlatformId() {
        return platformId;
    }
    public final void setPlatformId(short value) {
        platformId = value;
    }

    public final float getScale() {
        return scale;
    }
    public final void setScale(float value) {
        scale = value;
    }
    /**
     *  Compute the width of a text string in pixels.
     *
     *  @param text the input text string
     *  @param em an em size in pixels
     *  @return the text width in pixels
     */
    public final float measureWidth(String text, float em) {
        return measureWidth(text, 0, text.length(), em);
    }
    /**
     *  Compute the width of a text string in pixels.
     *
     *  @param text the input text string
     *  @param index the starting index of the substring
     *  @param count the count of characters in the substring
     *  @param em an em size in pixels
     *  @return the text width in pixels
     */
    public final float measureWidth(String text, int index, int count, float em) {
        // Only the end is clamped: text "abc" with index 1 and count 5 gives endIndex 6, which is
        // clamped to 3, so 'b' and 'c' are measured. A negative index is not clamped, and charAt
        // then throws.
        int endIndex = index + count;
        if ((endIndex) > text.length()) {
            endIndex = text.length();
        }

        // Advances are summed as integers in design units and converted once at the end, so the
        // pixel scaling is applied a single time to the total.
        int width = 0;
        for (int i = index; i < endIndex; i++) {
            char ch = text.charAt(i);

            width += getCharAdvance(ch);
        }

        return toPixels(width, em);
    }
    /**
     *  Compute the advance width of a character in pixels.
     *
     *  @param ch the character
     *  @param em an em size in pixels
     *  @return the character width in pixels
     */
    public final float measureChar(char ch, float em) {

        // Holds the character's advance width in design units, which is converted exactly as
        // measureWidth converts its total.
        int height = getCharAdvance(ch);

        return toPixels(height, em);
    }
    /**
     *  Compute the width of a character code in pixels.
     *
     *  @param code the character code
     *  @param em an em size in pixels
     *  @return the character width in pixels
     */
    public final float measureCode(int code, float em) {
        // Takes an int code rather than a char, so codes above the 16-bit range can be looked up
        // in the same character map.
        int width = getCodeAdvance(code);

        return toPixels(width, em);
    }
    /**
     *  return the character advance width in design units.
     *
     *  @param ch the character to get advance width for
     *  @return the character advance width
     */
    private int getCharAdvance(char ch) {
        // charMap must be set before any measuring; the entry it returns is dereferenced directly.
        return charMap.getEntry(ch).getAdvanceWidth();
    }
    /**
     *  return the character code advance width in design units.
     *
     *  @param code the character code to get advance width for
     *  @return the character code advance width
     */
    private int getCodeAdvance(int code) {
        return charMap.getEntry(code).getAdvanceWidth();
    }
    /**
     *  transform a value in design units to pixels.
     *
     *  @param value the value to transform
     *  @param em an em size in pixels
     *  @return the value in pixels
     */
    public final float toPixels(float value, float em) {
        // Divides by design units per pixel. With unitsPerEm 2048 and em 16, one pixel is 128
        // units, so a value of 1024 becomes 8 pixels.
        return value / (getUnitsPerEm() / em);
    }
    /**
     *  Loads reference strings from the name table.
     *
     *      1 = Font Family
     *      2 = Font subfamily
     *      4 = Font full name
     *      6 = PostScript name
     */
    public final void loadNames(FontNameTable names) {
        // Family and PostScript names come from getEnglishName, while subfamily and full names
        // come from getFamilyName, each keyed by the name IDs listed above.
        familyName = names.getEnglishName(1);
        copyright = names.getCopyrightName(1);

        subfamilyName = names.getFamilyName(2);
        fullName = names.getFamilyName(4);

        // A table with no family name falls back to the full name, so matching and generated file
        // names still have a value when the full name exists.
        if (familyName == null) {
            familyName = fullName;
        }

        if (copyright == null) {
            copyright = names.getCopyrightName(4);
        }

        postScriptName = names.getEnglishName(6);

        // Every family-name variant is kept for matchesFamily; that method dereferences the array,
        // so it needs this call first.
        allNames = names.getAllNames(1);
    }
    /**
     *  Builds a file name from a GUID made of the family name hash and the face index.
     */
    private String computeFileName() {
        // Sixteen bytes: the family name's hash little-endian in bytes 0 to 3, the face index in
        // bytes 4 to 7, and zeros in the rest. Equal family names with equal face indexes
        // therefore always produce the same name.
        byte[] guidBytes = new byte[16];
        BinaryUtils.writeIntLE(getFamilyName().hashCode(), guidBytes, 0);
        BinaryUtils.writeIntLE(getFaceIndex(), guidBytes, 4);

        // The "D" format gives the hyphenated 8-4-4-4-12 hex form, and the extension follows the
        // otf flag, so the result looks like "<guid>.ttf".
        String guidNames = new Guid(guidBytes).toString("D");
        String ext = otf ? "otf" : "ttf";

        return StringExtensions.format("{0}.{1}", guidNames, ext);
    }

    /**
     * Builds up to four spellings of the requested name and compares each one, ignoring case, with
     * the stored names. For "Arial Bold-Italic" the candidates are "Arial Bold-Italic", "Arial
     * Bold", "ArialBold-Italic" and "ArialBold", tried in that order.
     */
    public final boolean matchesFamily(String name, boolean otfMapping) {
        ArrayList<String> attemptedNames = new ArrayList<String>();

        // Collect the original font name and versions with the - stripped
        attemptedNames.add(name);

        if (name.lastIndexOf("-") != -1) {
            attemptedNames.add(name.substring(0, 0 + name.lastIndexOf("-")));
        }

        // Collect the original font name and versions with empty spaces stripped
        attemptedNames.add(name.replace(" ", ""));

        if (name.lastIndexOf("-") != -1) {
            attemptedNames.add(name.substring(0, 0 + name.lastIndexOf("-")).replace(" ", ""));
        }

        // Test if any of the collected names match any of the strings in the all names array.
        int startIndex = !otfMapping && allNames.length >= 2 ? 1 : 0;
        for (String testName : attemptedNames) {
            for (int index = startIndex; index < allNames.length; index++) {
                if (BinaryUtils.equalsIgnoreCase(allNames[index], testName)) {
                    return true;
                }

                // Match fonts where allNames[index] is something like "Theme18-Regular".
                if (allNames[index].lastIndexOf("-") != -1 &&
                        BinaryUtils.equalsIgnoreCase(allNames[index].substring(0, 0 + allNames[index].lastIndexOf("-")),
                                testName)) {
                    return true;
                }
            }
        }
        // No match
        return false;
    }

    public final CmapTable getCmapTable() {
        return cmapTable;
    }
    public final void setCmapTable(CmapTable value) {
        cmapTable = value;
    }

    public final boolean isCmapFlagSet() {
        return cmapTable.isFlagSet();
    }

    public final void setDirty(boolean value) {
        dirty = value;
    }

    public final boolean isOtf() {
        return otf;
    }
    public final void setOtf(boolean value) {
        otf = value;
    }

    public final boolean isFallbackAllowed() {
        return fallbackAllowed;
    }
    public final void setFallbackAllowed(boolean value) {
        fallbackAllowed = value;
    }

    public final DocumentPasswordInfo getInfo() {
        return info;
    }
    public final void setInfo(DocumentPasswordInfo value) {
        info = value;
    }

    public final byte[] getRawData() {
        return rawData;
    }
    public final void setRawData(byte[] value) {
        rawData = value;
    }

    public final void setEncodingId(short value) {
        encodingId = value;
    }

    public final GlyphMap getGlyphMap() {
        return glyphMap;
    }
    public final void setGlyphMap(GlyphMap value) {
        glyphMap = value;
    }

    public final EncryptionRecord getEncryption() {
        return encryption;
    }
    public final void setEncryption(EncryptionRecord value) {
        encryption = value;
    }

    public final boolean isBold() {
        return bold;
    }
    public final void setBold(boolean value) {
        bold = value;
    }

    public final boolean isItalic() {
        return italic;
    }
    public final void setItalic(boolean value) {
        italic = value;
    }

    /**
     * Looks up the left code for an inner dictionary, then the right code in it, through
     * single-element out arrays. The result adds getFirst().getFirst() of the pair to its second
     * summary's value, and is 0 when no map is loaded or either key is missing.
     */
    public final double getKerning(long left, long right) {
        GlyphRef glyphRef;
        Dictionary<Long, GlyphRef>[] refs = new Dictionary[] {null};
        boolean leftFound = getGlyphMap() != null && getGlyphMap().tryGetValue(left, refs);
        Dictionary<Long, GlyphRef> leftRefs = refs[0];

        boolean rightFound;
        GlyphRef[] rightRefs1 = new GlyphRef[] {null};
        rightFound = leftFound && (leftRefs != null && leftRefs.tryGetValue(right, rightRefs1));
        glyphRef = rightRefs1[0];

        if (rightFound) {
            return glyphRef.getFirst().getFirst() + glyphRef.getSecond().getValue();
        }

        return 0.0;
    }

    /**
     * Whether the face has kerning pairs to read: a legacy kern table or a positioning table.
     */
    public final boolean hasKerning() {
        return legacyGlyphOffset != 0 || glyphOffset != 0;
    }

    /**
     * Reads only while no map is held. If both readers yield null or a read throws, the map stays
     * null, and a later call reads the stream again.
     */
    public final void loadGlyphMap() {
        if (getGlyphMap() == null) {
            SeekableStream stream = info.getStream();
            try {
                BinaryReader reader = new BinaryReader(stream);
                try {
                    // readLegacyGlyphMap returns null only when legacyGlyphOffset is zero, so the
                    // positioning table is consulted only for fonts without a legacy table.
                    setGlyphMap(readLegacyGlyphMap(reader));

                    if (getGlyphMap() == null) {
                        setGlyphMap(readGlyphMap(reader));
                    }
                } catch (RuntimeException ex) {
                    // A parse failure is logged rather than thrown; the finally block still
                    // disposes of the stream.
                    Logger.error(ex.getMessage());
                }
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
        }
    }

    /**
     * Skipped entirely when there is no positioning table or a record is already held; a failed
     * read is logged and leaves the record null, so the next call tries again.
     */
    public final void loadEncryptionRecord() {
        if (!((glyphOffset == 0))) {
            if (getEncryption() == null) {
                SeekableStream stream = info.getStream();
                try {
                    BinaryReader reader = new BinaryReader(stream);
                    try {
                        setEncryption(readEncryptionRecord(reader));
                    } catch (RuntimeException ex) {
                        Logger.error(ex.getMessage());
                    }
                } finally {
                    if (stream != null) {
                        stream.dispose();
                    }
                }
            }
        }
    }

    private GlyphMap readLegacyGlyphMap(BinaryReader reader) {
        if (legacyGlyphOffset == 0) {
            return null;
        }

        // The caller's stream position is saved here and restored after the walk, but only when
        // the walk finishes without throwing.
        long tableOffset = reader.getStream().getPosition();

        GlyphMap glyphMap = new GlyphMap();

        reader.getStream().setPosition(legacyGlyphOffset);

        // Header is a version followed by the subtable count; the version is read only to advance
        // the stream.
        int version = reader.readUInt16();
        int numberOfSubtables = reader.readUInt16();
        for (int i = 0; i < (numberOfSubtables & 0xffff); i++) {
            // Each subtable header has three uint16 fields. The second is what the skip branch
            // treats as the subtable length: a value of 100 skips 94 more bytes past the 6 already
            // read.
            int platformId = reader.readUInt16();
            int encodingId = reader.readUInt16();
            int subtableOffset = reader.readUInt16();

            // The format is the high byte of the third field, so 0x0001 gives format 0 and 0x0201
            // gives format 2.
            int format = (subtableOffset & 0xffff & 0xFF00) >> 8;

            if (format == 0) {
                // Of the four values after the header, the first is used as the pair count. Each
                // pair is then a first glyph, a second glyph and a signed 16-bit value.
                int length = reader.readUInt16();
                int subtableVersion = reader.readUInt16();
                int x1 = reader.readUInt16();
                int y1 = reader.readUInt16();
                for (int index = 0; index < (length & 0xffff); index++) {
                    int firstGlyph = reader.readUInt16();
                    int secondGlyph = reader.readUInt16();
                    short kerningValue = reader.readInt16();

                    // Each pair is stored under its first glyph, with the second glyph and this
                    // value in a GlyphRef whose other summary is left empty.
                    EncryptedSummary summary = new EncryptedSummary();
                    summary.setValue(kerningValue);

                    glyphMap.addEntry(
                            (firstGlyph & 0xffff),
                            new GlyphRef(
                                (secondGlyph & 0xffff),
                                summary,
                            new EncryptedSummary()));
                }
            } else {
                // the body of another format is skipped; the subtable length includes its 6-byte header
                reader.getStream().setPosition(reader.getStream().getPosition() + (encodingId & 0xffff) - 6);
            }
        }

        reader.getStream().setPosition(tableOffset);

        return glyphMap;
    }

    public final GlyphMap readGlyphMap(BinaryReader reader) {
        // Returns null without touching the stream when there is no positioning table.
        if (!((glyphOffset == 0))) {
            GlyphMap glyphMap = new GlyphMap();

            reader.getStream().setPosition(glyphOffset);

            // Header: major and minor version and two offsets read only to advance, then the
            // offset of the subtable list relative to glyphOffset.
            int majorVersion = reader.readInt16();
            int minorVersion = reader.readInt16();

            int settingsOffset = reader.readUInt16();
            int classDefinitionHeaderOffset = reader.readUInt16();
            long subtableOffset = reader.readUInt16() & 0xffff;

            reader.getStream().setPosition(glyphOffset + subtableOffset);
            // The list holds a count followed by that many uint16 offsets, each relative to the
            // list start.
            long subtablesCount = reader.readUInt16() & 0xffff;

            for (long index = 0L;
                    (index & 0xffffffffL)
                    < (subtablesCount & 0xffffffffL);
                    index += 1L) {
                int currentSubtableOffset = reader.readUInt16() & 0xffff;

                // Saving the position just after each offset lets the restore at the end of the
                // iteration resume with the next offset.
                long saveOffset = reader.getStream().getPosition();

                long subtableStart = glyphOffset + subtableOffset + currentSubtableOffset;

                reader.getStream().setPosition(glyphOffset + subtableOffset + currentSubtableOffset);

                // Each subtable starts with its type, a value read only to advance, and a count of
                // entry offsets that follow.
                int coverageFormat = reader.readUInt16();
                int kerningDeltas = reader.readUInt16();

                // Captured before the entry loop because, for type 9, coverageFormat is
                // overwritten with the inner type read from each entry.
                boolean isCompressed = (coverageFormat & 0xffff) == 9;

                int kerningValuesCount = reader.readUInt16();
                for (long kerningValueIndex = 0L;
                        (kerningValueIndex & 0xffffffffL)
                        < (kerningValuesCount & 0xffff);
                        kerningValueIndex += 1L) {
                    long subtableCharSize = reader.readUInt16() & 0xffff;

                    long saveOffset2 = reader.getStream().getPosition();

                    // For type 9 each entry offset points to a record holding a uint16, the real
                    // type and a 32-bit offset relative to that record. For example, with the
                    // subtable at 1030 and entry offset 8, the record is at 1038, the type at 1040
                    // and the offset at 1042.
                    if (isCompressed) {
                        reader.getStream().setPosition(glyphOffset + subtableOffset + currentSubtableOffset + subtableCharSize);

                        int value = reader.readUInt16();
                        coverageFormat = reader.readUInt16();

                        subtableStart = glyphOffset + subtableOffset + currentSubtableOffset + subtableCharSize;
                        subtableCharSize = (int) reader.readUInt32() & 0xffffffffL;
                    }

                    // Only type 2 entries are parsed; OffsetInfo receives the base position and an
                    // offset relative to it.
                    if ((coverageFormat & 0xffff) == 2) {
                        OffsetInfo offsetInfo = new OffsetInfo(reader, subtableStart, subtableCharSize);
                        offsetInfo.parse();

                        glyphMap.addInfo(offsetInfo.getOffsetInfo());
                    }

                    // Returns to the position after this entry offset so the next one is read in
                    // sequence.
                    reader.getStream().setPosition(saveOffset2);
                }

                reader.getStream().setPosition(saveOffset);
            }

            return glyphMap;
        }
            return null;
    }

    /**
     * Walks the positioning table like readGlyphMap but collects type 4 entries. It returns an
     * empty record, not null, when a table exists but holds none of them.
     */
    public final EncryptionRecord readEncryptionRecord(BinaryReader reader) {
        if (glyphOffset == 0) {
            return null;
        }

        EncryptionRecord result;
        EncryptionRecord record = new EncryptionRecord();

        reader.getStream().setPosition(glyphOffset);

        int majorVersion = reader.readInt16();
        int minorVersion = reader.readInt16();

        int settingsOffset = reader.readUInt16();
        int classDefinitionHeaderOffset = reader.readUInt16();
        long subtableOffset = reader.readUInt16() & 0xffff;

        reader.getStream().setPosition(glyphOffset + subtableOffset);
        long subtableCount = reader.readUInt16() & 0xffff;

        for (long index = 0L;
                (index & 0xffffffffL)
                < (subtableCount & 0xffffffffL);
                index += 1L) {
            int currentSubtableOffset = reader.readUInt16() & 0xffff;

            long saveOffset = reader.getStream().getPosition();

            long subtableStart = glyphOffset + subtableOffset + currentSubtableOffset;

            reader.getStream().setPosition(glyphOffset + subtableOffset + currentSubtableOffset);

            int coverageFormat = reader.readUInt16();
            int kerningDeltas = reader.readUInt16();

            // As in readGlyphMap, fixed before the loop because the type 9 branch replaces
            // coverageFormat with each entry's inner type.
            boolean isCompressed = (coverageFormat & 0xffff) == 9;

            int kerningValuesCount = reader.readUInt16();
            for (long kerningValueIndex = 0L;
                    (kerningValueIndex & 0xffffffffL)
                    < (kerningValuesCount & 0xffff);
                    kerningValueIndex += 1L) {
                long subtableCharSize = reader.readUInt16() & 0xffff;

                long saveOffset2 = reader.getStream().getPosition();

                if (isCompressed) {
                    reader.getStream().setPosition(glyphOffset + subtableOffset + currentSubtableOffset + subtableCharSize);

                    int value = reader.readUInt16();
                    coverageFormat = reader.readUInt16();

                    subtableStart = glyphOffset + subtableOffset + currentSubtableOffset + subtableCharSize;
                    subtableCharSize = (int) reader.readUInt32() & 0xffffffffL;
                }

                if ((coverageFormat & 0xffff) == 4) {
                    // This local name shadows the info field inside the block; the stream position
                    // is restored after parsing.
                    ArgumentInfo info = new ArgumentInfo(reader, subtableStart, subtableCharSize);
                    info.parse();

                    record.addArgumentInfo(info);
                }

                reader.getStream().setPosition(saveOffset2);
            }

            reader.getStream().setPosition(saveOffset);
        }

        result = record;

        return result;
    }

    /**
     * Maps the first code to a glyph index, so codes must be non-empty and the character map set.
     * A second code from 0x1F3FB to 0x1F3FF selects the record 1 to 5 places after the matching
     * one; for example 0x1F3FD gives 3.
     */
    public final Bitmap renderGlyph(List<Integer> codes) {

        if (!isItalic()) {
            return null;
        }

        int glyphIndex = getCharMap().getEntry(codes.get_Item(0).intValue()).getIndex();
        int entryIndex = 0;

        if (codes.size() > 1 && codes.get_Item(1).intValue() > 0x1F3FA && codes.get_Item(1).intValue() <= 0x1F3FF) {
            entryIndex = (codes.get_Item(1).intValue() - 0x1F3FA);
        }

        if (!((cmapOffset == 0))) {
            return renderGlyphPrivate(glyphIndex, entryIndex);
        }
            return null;
    }

    /**
     * Owns the stream for one rendering: any runtime error is logged and turns into a null bitmap,
     * and the stream is disposed either way.
     */
    private Bitmap renderGlyphPrivate(int index, int entryIndex) {
        Bitmap result;
        SeekableStream stream = info.getStream();
        try {
            BinaryReader reader = new BinaryReader(stream);
            try {
                result = renderGlyphBitmap(reader, index, entryIndex);
            } catch (RuntimeException ex) {
                Logger.error(ex.getMessage());
                result = null;
            }
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }

        return result;
    }

    public final Bitmap renderGlyphBitmap(BinaryReader reader, int index, int entryIndex) {
        Bitmap result = null;

        // Rendering needs the italic flag and both header offsets; otherwise result stays null.
        if (isItalic() && cmapOffset != 0 && locaOffset != 0) {
            if (getCharMap() == null) {
                return null;
            }

            // Header: a version, the number of layer records, the offset of the record list and
            // the offset of the layer list, both offsets relative to cmapOffset. Version 1 returns
            // null, and any other version continues.
            reader.getStream().setPosition(cmapOffset);

            long majorVersion, minorVersion;

            majorVersion = reader.readUInt16() & 0xffff;
            long entriesAndVariationsCount = reader.readUInt16() & 0xffff;

            long stackPointerAndTablesListOffset = reader.readUInt32() & 0xffffffffL;
            long firstCoverageListOffset = reader.readUInt32() & 0xffffffffL;

            if (majorVersion == 1L) {
                return null;
            }

            // Four uint16 values read only to advance, then a 32-bit offset from locaOffset to the
            // color records used for filling.
            reader.getStream().setPosition(locaOffset);

            majorVersion = reader.readUInt16() & 0xffff;
            minorVersion = reader.readUInt16() & 0xffff;

            long flags1 = reader.readUInt16() & 0xffff;
            long flags2 = reader.readUInt16() & 0xffff;

            long glyfIndex = reader.readUInt32() & 0xffffffffL;

            // Records are three uint16 values each: a glyph id, a first layer index and a layer
            // count.
            reader.getStream().setPosition(cmapOffset + stackPointerAndTablesListOffset);

            for (long tablesOffset = 0L;
                    (tablesOffset & 0xffffffffL)
                    < (entriesAndVariationsCount & 0xffffffffL);
                    tablesOffset += 1L) {
                long supportedFormat = reader.readUInt16() & 0xffff;

                long coverageTableIndex = reader.readUInt16() & 0xffff;

                long pairsCount = reader.readUInt16() & 0xffff;

                // Remembered so that the restore at the end of the iteration continues with the
                // next record whatever was read in between.
                long pairPositioningDataOffset = reader.getStream().getPosition();

                Dictionary<Long, Long> dictionary = new Dictionary<Long, Long>();

                // Every record whose glyph id equals the index is rendered, and each match
                // replaces the result, so the last drawable match is returned.
                if ((supportedFormat & 0xffffffffL) == index) {
                    // Reads entryIndex further records and keeps the last one's layer index and
                    // count; entryIndex 2 renders with the record two places after the match.
                    for (int i = 0; i < entryIndex; i++) {
                        long curFlags1 = reader.readUInt16() & 0xffff;
                        coverageTableIndex = reader.readUInt16() & 0xffff;
                        pairsCount = reader.readUInt16() & 0xffff;
                    }

                    List<Long> list = new List<Long>();

                    // Layers are four bytes each, so layer index 3 starts 12 bytes into the layer
                    // list. Each layer is a glyph id and a palette index.
                    reader.getStream().setPosition(
                            cmapOffset + firstCoverageListOffset
                            + (((coverageTableIndex & 0xffffffffL) * 4L) & 0xffffffffL));

                    for (long i = 0L;
                            (i & 0xffffffffL)
                            < (pairsCount & 0xffffffffL);
                            i += 1L) {
                        long first = reader.readUInt16() & 0xffff;
                        long second = reader.readUInt16() & 0xffff;

                        // The list keeps layer order for drawing, and the dictionary keeps each
                        // glyph's palette index for its color lookup.
                        list.addItem(first);
                        dictionary.addItem(first, second);
                    }

                    // Platform 0 is the only case the parser is told to treat as Unicode.
                    boolean isUnicode = getPlatformId() == 0;
                    GlyphParser parser = new GlyphParser(reader, isUnicode);

                    Dictionary<Long, Glyph> dict = parser.loadGlyphsByCode(glyphLocation, glyphLocationFallback, list, getUnitsPerEm());

                    OrderedDictionary<Long, PathData> pathList = new OrderedDictionary<Long, PathData>(Long.class, PathData.class);
                    Iterator<Long> iterator = list.iterator();
                    try {
                        while (iterator.hasNext()) {
                            // Paths are kept in layer order, so later layers are painted over
                            // earlier ones.
                            long value = iterator.next();
                            PathData path = buildPath(dict.get_Item(value));

                            pathList.addItem(value, path);
                        }
                    } finally {
                        if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                            ((IDisposable) iterator).dispose();
                        }
                    }

                    try {
                        // Width comes from the first layer glyph: minX 50 and maxX 900 give 950. A
                        // width of zero or less skips this record after restoring the position.
                        int width = dict.get_Item(list.get_Item(0)).getMaxX() + dict.get_Item(list.get_Item(0)).getMinX();
                        if (width <= 0) {
                            reader.getStream().setPosition(pairPositioningDataOffset);
                            continue;
                        }

                        result = new Bitmap(width, getLineSpacing());
                        Graphics g = Graphics.fromImage(result);
                        try {
                            g.setTransform(new Matrix());
                            // Paths arrive with y negated by buildPath; scaling to a tenth and
                            // offsetting y by 20480 brings those negated coordinates into a
                            // positive range.
                            g.scaleTransform(0.1f, 0.1f, 0);
                            g.translateTransform(0.0f, 20480.0f, 0);

                            Iterator pathIterator = pathList.iterator();
                            try {
                                while (pathIterator.hasNext()) {
                                    KeyValuePair<Long, PathData> item = (KeyValuePair<Long, PathData>) pathIterator.next();
                                    // The color for a layer is four bytes at locaOffset +
                                    // glyfIndex + 4 times its palette index, stored blue, green,
                                    // red, alpha, so palette index 2 is 8 bytes in.
                                    reader.getStream().setPosition(locaOffset + glyfIndex + ((((long) dictionary.get_Item(
                                            item.getKey()) & 0xffffffffL) * 4L) & 0xffffffffL));
                                    int b = reader.readByte() & 0xFF;
                                    int gValue = reader.readByte() & 0xFF;
                                    int r = reader.readByte() & 0xFF;
                                    int a = reader.readByte() & 0xFF;

                                    CaseOption col = CaseOption.fromArgb(a, r, gValue, b);

                                    g.fillPath(new SolidBrush(col), item.getValue());
                                }
                            } finally {
                                if (ValueConverter.isInstanceOf(pathIterator, IDisposable.class)) {
                                    ((IDisposable) pathIterator).dispose();
                                }
                            }
                        } finally {
                            if (g != null) {
                                g.dispose();
                            }
                        }
                    } catch (RuntimeException ex) {
                        // Any runtime error while loading colors or drawing discards the bitmap,
                        // including one from an earlier matching record.
                        return null;
                    }
                }

                reader.getStream().setPosition(pairPositioningDataOffset);
            }
        }

        return result;
    }

    /**
     * Converts the glyph's point list into straight lines and cubic Bezier segments, raising each
     * quadratic control point to two cubic controls with blend. Coordinates keep x and negate y.
     */
    private static PathData buildPath(Glyph glyph) {
        PathData pathData = new PathData();

        GlyphPoint onPoint = glyph.getPoints().get(0);
        GlyphPoint offPoint;
        GlyphPoint next;

        // The first point is marked as a contour end and stored so that the closing line after the
        // loop returns to it.
        glyph.setFirstPoint(onPoint);

        glyph.getFirstPoint().setContourEnd(true);

        offPoint = glyph.getFirstPoint();

        // -Y is used to flip the glyph's Y axis
        for (int idx = 1; idx <= glyph.getPoints().size(); idx++) {
            if (idx < glyph.getPoints().size() && !offPoint.isOnCurve()) {
                onPoint = glyph.getPoints().get(idx);
            } else {
                onPoint = glyph.getContourPoint(glyph.getPoints().get(idx));
            }

            // Straight segment at contour boundaries, curve otherwise
            if (onPoint.isContourStart() || onPoint.isContourEnd()) {
                pathData.addLine(offPoint.getX(), -offPoint.getY(), onPoint.getX(), -onPoint.getY());
            } else {
                if (idx + 1 < glyph.getPoints().size() && !onPoint.isOnCurve()) {
                    next = glyph.getPoints().get(idx + 1);
                } else {
                    next = glyph.getContourPoint(glyph.getPoints().get(idx + 1));
                }

                if (next.isContourStart()) {
                    PointF p0 = new PointF(offPoint.getX(), -offPoint.getY());
                    PointF p1 = new PointF(onPoint.getX(), -onPoint.getY());
                    PointF p2 = new PointF(next.getX(), -next.getY());

                    PointF c1 = new PointF(FontFile.blend(p0.getX(), p1.getX()), FontFile.blend(p0.getY(), p1.getY()));
                    PointF c2 = new PointF(FontFile.blend(p2.getX(), p1.getX()), FontFile.blend(p2.getY(), p1.getY()));

                    pathData.addBezier(p0, c1, c2,
                            p2);

                    offPoint = onPoint;
                    onPoint = next;

                    // A Bezier that ends on a contour start consumes the next point too, so the
                    // index skips it.
                    idx++;
                } else {
                    // Between two consecutive curve points an implied point halfway along is
                    // created: onPoint x 10 and next x 20 give dx 5 and a midpoint at x 15, which
                    // ends this segment.
                    int dx = BinaryUtils.toRoundedInt((next.getX() - onPoint.getX()) / 2.0f);
                    int dy = BinaryUtils.toRoundedInt((next.getY() - onPoint.getY()) / 2.0f);
                    GlyphPoint mid = new GlyphPoint(
                            dx,
                            dy,
                            onPoint.getX() + dx,
                            onPoint.getY() + dy,
                            true,
                            false);

                    PointF p0 = new PointF(offPoint.getX(), -offPoint.getY());
                    PointF p1 = new PointF(onPoint.getX(), -onPoint.getY());
                    PointF p2 = new PointF(mid.getX(), -mid.getY());

                    PointF c1 = new PointF(FontFile.blend(p0.getX(), p1.getX()), FontFile.blend(p0.getY(), p1.getY()));
                    PointF c2 = new PointF(FontFile.blend(p2.getX(), p1.getX()), FontFile.blend(p2.getY(), p1.getY()));

                    pathData.addBezier(p0, c1, c2,
                            p2);

                    offPoint = onPoint;
                    onPoint = mid;
                }
            }

            // When the point just passed is on the curve, the current figure is closed and the
            // current point is reloaded from the list at idx.
            if (offPoint.isOnCurve()) {
                pathData.closeFigure();

                if (idx < glyph.getPoints().size()) {
                    onPoint = glyph.getPoints().get(idx);
                }
            }

            offPoint = onPoint;
        }

        // A final line back to the stored first point closes the outline before the last
        // closeFigure.
        if (glyph.getFirstPoint() != null) {
            pathData.addLine(offPoint.getX(), -offPoint.getY(),
                    glyph.getFirstPoint().getX(), -glyph.getFirstPoint().getY());
        }

        pathData.closeFigure();

        return pathData;
    }

    /**
     * Weights v2 twice as much as v1, which turns a quadratic control point into a cubic one:
     * blend(0, 30) is 20 and blend(90, 30) is 50.
     */
    private static float blend(float v1, float v2) {
        return (v1 + (2 * v2)) / 3.0f;
    }
}
