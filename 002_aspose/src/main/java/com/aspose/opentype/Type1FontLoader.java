/*
 * Builds a Type1 font object from the segments of a Font2 input. convert first sorts the segments
 * into a font program (embedded or PFA) and metrics files (AFM or PFM). It then creates a
 * Type1BaseFont, or a Type1MetricsFont when only metrics exist, and runs parsers over the raw
 * bytes. Each parser reports back through handleParsed, which dispatches on the parser's type to
 * handlers that copy named values into the font, keyed by their position in knownKeys. One
 * BinaryBlock is shared by all parse stages: classification sets its compressed flag, each stage
 * replaces its data, and a lenIV entry sets its word size.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.fonts.FontFileKinds;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.BooleanHelper;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.fonts.Config;
import com.aspose.slides.internal.fonts.Subrs;
import com.aspose.slides.internal.fonts.GlyphNameEntry;

import java.util.Iterator;

/**
 * Loads Type1 fonts from their font file segments.
 */

class Type1FontLoader extends FontConverter implements ParseListener {
    /**
     * The segment of kind embedded, or the only segment when it has no kind; parseFontData reads
     * the font program from it when the shared parser is not marked compressed.
     */
    private FontEntry primaryFont;

    /**
     * The PFA segment; parseFontData reads from it instead of primaryFont when the parser is
     * marked compressed.
     */
    private FontEntry secondaryFont;

    /**
     * The AFM segment, read for metrics only when no PFM segment is present.
     */
    private FontEntry afmFont;

    /**
     * The PFM segment; it takes precedence over afmFont and is read with the same AfmParser.
     */
    private FontEntry pfmFont;

    /**
     * The font being built; convert picks its class, and every handler writes into it.
     */
    private Type1BaseFont font;

    /**
     * Shared by every parse stage: classifyFontSegments sets its compressed flag, parseFontData
     * swaps its data before each parser, and a lenIV entry sets its word size.
     */
    private BinaryBlock parser = new BinaryBlock();

    /**
     * Each of the four alternatives in charMetricsPattern wraps an outer group around an inner
     * value group, so the value groups are 2, 4, 6 and 8.
     */
    private static final int HEX_CODE_GROUP = 2;

    private static final int WIDTH_GROUP = 4;

    private static final int NAME_GROUP = 6;

    private static final int BBOX_GROUP = 8;

    /**
     * Matches the parts of one character-metrics line: a leading code, WX followed by the width, N
     * followed by the glyph name, and B followed by the box text up to a semicolon or line end.
     */
    private static Regex charMetricsPattern =
            new Regex("(^\\W*(-?[0-9a-fA-F]*))|(WX\\W+(-?[\\d]+))|(N\\W+([^;\\W\r\n]+))|(B\\W+([^;\r\n]+))",
                    70);

    /**
     * Group numbers in kerningPattern for the first glyph name, the second glyph name and the
     * signed kerning value.
     */
    private static final int KERN_GLYPH1_GROUP = 1;

    private static final int KERN_GLYPH2_GROUP = 2;

    private static final int KERN_VALUE_GROUP = 3;

    /**
     * Reads two words and then an optional minus sign and digits from the start of a kerning
     * entry; for "A V -80" the groups are A, V and -80.
     */
    private static Regex kerningPattern =
            new Regex("^\\W*([^\\W\r\n]*)\\W*([^\\W\r\n]*)[^\\w-]*(-?[\\d]*)",
                    70);

    public Type1FontLoader() {
    }

    /**
     * Loads the font from the given segments as a Type1 font.
     *
     * @param input Input font data
     */
    @Override
    public BaseFont convert(Font2 input) {
        // Any FontException2 escapes unchanged; every other runtime failure, including the
        // UnsupportedOperationException raised for an unknown encoding name, is wrapped in
        // ParserException.
        try {
            classifyFontSegments(input);

            // A font program segment, PFA or embedded, yields a full Type1BaseFont; with only AFM
            // or PFM metrics a Type1MetricsFont is built, which parseFontData then feeds from the
            // metrics file alone.
            if ((secondaryFont != null || primaryFont != null)) {
                font = new Type1BaseFont(input);
            } else {
                if (pfmFont != null || afmFont != null) {
                    font = new Type1MetricsFont(input);
                }
            }
            parseFontData();
            return font;
        } catch (FontException2 fontException) {
            throw fontException;
        } catch (RuntimeException e) {
            throw new ParserException("Unexpected font parsing exception", e);
        }
    }

    /**
     * Classifies font segments into primary font, secondary font, AFM font or
     * PFM font.
     *
     * @param input The font data input.
     */
    private void classifyFontSegments(Font2 input) {
        // A null input is reported as a missing font rather than as a parse error.
        if (input == null) {
            throw new FontNotFoundException("Font creation error. Could not find the font.");
        }
        // A single segment without a kind is taken as the font program and read uncompressed.
        if (ArrayBase.wrap(input.getSegments()).getLength() == 1 && input.getSegments()[0].getKind() == null) {
            primaryFont = input.getSegments()[0];
            parser.setCompressed(false);
        } else {
            // Scanning from the last segment to the first means the earliest segment of each kind
            // is kept. The compressed flag ends up set by whichever embedded or PFA segment has
            // the lowest index. An empty segment array sets none of the four fields.
            for (int i = ArrayBase.wrap(input.getSegments()).getLength() - 1; i >= 0; i--) {
                if (StringHelper.equals(input.getSegments()[i].getKind(), FontFileKinds.embedded())) {
                    primaryFont = input.getSegments()[i];
                    parser.setCompressed(false);
                }

                if (StringHelper.equals(input.getSegments()[i].getKind(), FontFileKinds.pfa())) {
                    secondaryFont = input.getSegments()[i];
                    parser.setCompressed(true);
                } else if (StringHelper.equals(input.getSegments()[i].getKind(), FontFileKinds.afm())) {
                    afmFont = input.getSegments()[i];
                } else if (StringHelper.equals(input.getSegments()[i].getKind(), FontFileKinds.pfm())) {
                    pfmFont = input.getSegments()[i];
                }
            }
        }
    }

    /**
     * Parses the font data segments according to their role in the font.
     */
    private void parseFontData() {
        // Only a full outline font reads a font program; a Type1MetricsFont, which must be a
        // Type1BaseFont subclass to be stored in font, goes straight to the metrics file.
        if ((font instanceof Type1BaseFont && !(font instanceof Type1MetricsFont))) {
            // The flag set during classification decides which segment supplies the program: the
            // PFA segment when compressed, the embedded or kindless segment otherwise.
            FontSource source = parser.isCompressed() ? secondaryFont.getSource() : primaryFont.getSource();
            com.aspose.slides.ms.pbdb106a0.fileio.FontSource stream = source.getFontStream();
            try {
                // The stream is rewound and read whole into one buffer sized from its length.
                stream.setPosition(0L);

                byte[] buffer = new byte[(int) stream.getLength()];
                stream.read(buffer, 0, (int) stream.getLength());
                parser.setData(buffer);
                // Stage one: its results come back through handleParsed, which routes a
                // FontProgramParser sender to handleCharStrings.
                FontProgramParser eexecParser = new FontProgramParser(parser);
                eexecParser.setListener(this);
                try {
                    eexecParser.parse();
                } finally {
                    // Detaching in finally means a failed parse still leaves the parser without a
                    // reference back to this loader.
                    eexecParser.setListener(null);
                }

                int startPosition = 0;
                // Stage two reads the font's own data bytes rather than the file, so it depends on
                // what stage one stored; handleParsed routes a DecryptedSectionParser sender to
                // handlePrivateDict.
                parser.setData(font.getFontData().getBytes());
                DecryptedSectionParser privateDictParser = new DecryptedSectionParser(parser);
                privateDictParser.setListener(this);
                try {
                    // parse reports a position through a one-element array, whose value is copied
                    // back into startPosition.
                    int[] tempVar = new int[] { startPosition };
                    privateDictParser.parse(0, tempVar);
                    startPosition = tempVar[0];
                } finally {
                    privateDictParser.setListener(null);
                }
            } finally {
                // The stream is closed only for cacheable sources; for other sources it is left
                // open.
                if (source != null && source.isCacheable()) {
                    stream.close();
                }
            }
        }

        // PFM is preferred over AFM when both exist, and with neither no metrics are read. Both
        // formats go through AfmParser, whose results reach handleFontDict.
        FontSource source = pfmFont != null ? pfmFont.getSource() : afmFont != null ? afmFont.getSource() : null;

        if (source != null) {
            com.aspose.slides.ms.pbdb106a0.fileio.FontSource stream = source.getFontStream();
            try {
                // Same whole-stream read as the program stage, replacing the shared parser's data
                // again.
                stream.setPosition(0L);
                byte[] buffer = new byte[(int) stream.getLength()];
                stream.read(buffer, 0, (int) stream.getLength());
                parser.setData(buffer);
                AfmParser adobePdfParser = new AfmParser(parser);
                adobePdfParser.setListener(this);
                try {
                    adobePdfParser.parse();
                } finally {
                    adobePdfParser.setListener(null);
                }
            } finally {
                if (source.isCacheable()) {
                    stream.close();
                }
            }
        }

        // Because this runs after every parse stage, a font named ZapfDingbats always ends with
        // the predefined ZapfDingbats encoding, whatever the parsed data set.
        if ("ZapfDingbats".equals(font.getFontName())) {
            font.getEncodingInfo().setEncoding(PredefinedEncodings.zapfDingbats());
        }
    }

    /**
     * Handles the entries reported by a parser that has finished its work.
     *
     * @param sender The object who calls this method
     */
    @Override
    public void handleParsed(Object sender) {
        // Dispatch is by the concrete parser type; a sender of any other type is ignored.
        if (sender instanceof AfmParser) {
            handleFontDict(sender);
        } else if (sender instanceof DecryptedSectionParser) {
            handlePrivateDict(sender);
        } else if (sender instanceof FontProgramParser) {
            handleCharStrings(sender);
        }
    }

    /**
     * Copies AFM or PFM header values into the font's AFM metrics. The switch uses each key's
     * position in knownKeys, so case 9 is Ascender and case 17 is StartKernPairs. Keys with no
     * case, such as StartComposites, are skipped.
     */
    private void handleFontDict(Object sender) {
        AfmParser adobePdfParser = (AfmParser) sender;

        for (NamedValue entry : adobePdfParser.getDictionary().getDict()) {
            switch (knownKeys.indexOf(entry.getName())) {
                case 0:
                    // EncodingScheme is applied only to metrics-only fonts; a full font's code map
                    // is filled by the Encoding entry handled in applyEntry.
                    if ((font instanceof Type1MetricsFont)) {
                        String value = (String) entry.getValue();

                        // The scheme name is looked up in the same key list: 19 is
                        // AdobeStandardEncoding and 20 is FontSpecific. Other schemes,
                        // JIS12-88-CFEncoding included, leave the code map untouched.
                        switch (knownKeys.indexOf(value)) {
                            case 19:
                                font.getEncodingInfo().getCodeMap().loadStandardEncoding();
                                break;
                            case 20:
                                // FontSpecific clears the map and copies the table configured for
                                // this font name; with no configured table the map stays empty.
                                font.getEncodingInfo().getCodeMap().clear();
                                com.aspose.slides.internal.fonts.EncodingMap encodingTable =
                                        Config.getInstance().getFontSpecificEncodings().get(font.getFontName());
                                if (encodingTable != null) {
                                    Iterator iterator = encodingTable.getKeys().iterator();
                                    while (iterator.hasNext()) {
                                        int key = (Integer) iterator.next();
                                        font.getEncodingInfo().getCodeMap().set(key,
                                                encodingTable.getValue(key));
                                    }
                                }
                                break;
                        }
                    }
                    break;
                case 1:
                    font.getAfmMetrics().setFontName((String) entry.getValue());
                    break;
                case 2:
                    font.getAfmMetrics().setFamilyName((String) entry.getValue());
                    break;
                case 3:
                    font.getAfmMetrics().setWeight((String) entry.getValue());
                    break;
                case 4:
                    // AFM values may arrive as numbers or as text, and parseReal accepts both.
                    font.getAfmMetrics().setItalicAngle(parseReal(entry));
                    break;
                case 5:
                    font.getAfmMetrics().setUnderlinePosition(parseReal(entry));
                    break;
                case 6:
                    font.getAfmMetrics().setUnderlineThickness(parseReal(entry));
                    break;
                case 7:
                    font.getAfmMetrics().setCapHeight(parseReal(entry));
                    break;
                case 8:
                    font.getAfmMetrics().setXHeight(parseReal(entry));
                    break;
                case 9:
                    font.getAfmMetrics().ascender = parseReal(entry);
                    break;
                case 10:
                    font.getAfmMetrics().descender = parseReal(entry);
                    break;
                case 11:
                    font.getAfmMetrics().setStdHW(parseReal(entry));
                    break;
                case 12:
                    font.getAfmMetrics().setStdVW(parseReal(entry));
                    break;
                case 13:
                    font.getAfmMetrics().setFixedPitch(getBoolean(entry));
                    break;
                case 14:
                    // FontBBox is a space or tab separated string. It is applied only when
                    // splitting gives exactly four pieces, and a piece that fails to parse leaves
                    // the previous box in place.
                    String bboxString = (String) entry.getValue();
                    String[] values =
                            StringHelper.split(bboxString, ' ', '\t');

                    if (ArrayBase.wrap(values).getLength() == 4) {
                        try {
                            font.getAfmMetrics()
                                    .setFontBBox(new BoundingBox(NumberParser
                                            .parseDouble(values[0]), NumberParser.parseDouble(values[1]),
                                            NumberParser.parseDouble(values[2]), NumberParser.parseDouble(values[3])));
                        } catch (FormatException ignored) {
                        }
                    }
                    break;
                case 15:
                    // StartCharMetrics holds one entry per glyph line; only entries with index 0
                    // are read, as the line text.
                    for (NamedValue list : ((FontDictHolder) entry.getValue()).getDict()) {
                        if (list.getIndex() == 0) {
                            String entryString = (String) list.getValue();
                            Iterable matches = charMetricsPattern.matches(entryString);
                            String width = StringHelper.EMPTY;
                            String name = StringHelper.EMPTY;
                            String bbox = StringHelper.EMPTY;
                            BoundingBox bboxRect = null;
                            // Every match is scanned and a later match of a group overwrites an
                            // earlier one. For "C 32 ; WX 250 ; N space ; B 0 0 500 700 ;" the
                            // loop ends with width 250, name space and box "0 0 500 700".
                            for (Object dynamic : matches) {
                                Match match = (Match) dynamic;
                                if (match.getGroups().get(WIDTH_GROUP).isSuccess()) {
                                    width = match.getGroups().get(WIDTH_GROUP).getValue();
                                }

                                if (match.getGroups().get(NAME_GROUP).isSuccess()) {
                                    name = match.getGroups().get(NAME_GROUP).getValue();
                                }

                                if (match.getGroups().get(BBOX_GROUP).isSuccess()) {
                                    bbox = StringHelper.trim(match.getGroups().get(BBOX_GROUP).getValue());
                                }
                            }

                            // A missing or malformed B box leaves bboxRect null, and the glyph is
                            // still added with its width.
                            if (!StringHelper.equals(bbox, StringHelper.EMPTY)) {
                                String[] coordinates =
                                        StringHelper.split(bbox, ' ', '\t');
                                if (ArrayBase.wrap(coordinates).getLength() == 4) {
                                    try {
                                        bboxRect = new BoundingBox(NumberParser.parseDouble(coordinates[0]),
                                                NumberParser.parseDouble(coordinates[1]),
                                                NumberParser.parseDouble(coordinates[2]),
                                                NumberParser.parseDouble(coordinates[3]));
                                    } catch (FormatException ignored) {
                                    }
                                }
                            }

                            // If Int32Converter.parse rejects the width with FormatException, the
                            // glyph is logged and skipped instead of stopping the load.
                            try {
                                font.getAfmMetrics().addCharMetrics(
                                        new GlyphName(name), Int32Converter.parse(width), bboxRect);
                            } catch (FormatException ignored2) {
                                FontEmbeddingChecker.logWarning(
                                        StringHelper.format("Error happened during parsing glyph {0} metrics", name));
                            }
                        }
                    }
                    break;
                case 17:
                    // Each StartKernPairs entry is matched once from its start. An entry the
                    // pattern does not match is skipped silently, and a value that fails to parse
                    // is logged.
                    for (NamedValue list : ((FontDictHolder) entry.getValue()).getDict()) {
                        if (list.getIndex() == 0) {
                            String entryString = (String) list.getValue();
                            Match match = kerningPattern.match(entryString);
                            if (match.isSuccess()) {
                                String glyph1 =
                                        match.getGroups().get(KERN_GLYPH1_GROUP).getValue();
                                String glyph2 =
                                        match.getGroups().get(KERN_GLYPH2_GROUP).getValue();
                                String value = match.getGroups().get(KERN_VALUE_GROUP).getValue();

                                try {
                                    font.getAfmMetrics()
                                            .addKerningPair(new GlyphName(glyph1), new GlyphName(glyph2), NumberParser
                                            .parseDouble(value));
                                } catch (FormatException ignored3) {
                                    FontEmbeddingChecker.logWarning(StringHelper
                                            .format("Error happened during parsing kerning pair glyph1: {0};"
                                            + " glyph2: {1}", glyph1, glyph2));
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Applies every entry that DecryptedSectionParser collected to the font through applyEntry.
     */
    private void handlePrivateDict(Object sender) {
        DecryptedSectionParser privateDictParser = (DecryptedSectionParser) sender;

        for (NamedValue dynamic : privateDictParser.getEntries()) {
            applyEntry(font, dynamic);
        }
    }

    /**
     * Applies the FontProgramParser's entries, then stores the parser's private data in the font's
     * encrypted section.
     */
    private void handleCharStrings(Object sender) {
        FontProgramParser chardStringParser =
                (FontProgramParser) sender;
        for (NamedValue value : chardStringParser.getEntries()) {
            applyEntry(font, value);
        }

        // Runs after the entries are applied, so the private data is in place before parseFontData
        // starts its second stage.
        font.getFontData().getEncryptedSection().setData(chardStringParser.getPrivateData());
    }

    /**
     * Builds the font's CharStrings table: one GlyphNameEntry per dictionary entry in dictionary
     * order, plus a lookup from glyph name to array position.
     */
    private void buildEncodingTable(Type1BaseFont font, FontDictHolder dictionary) {
        font.getFontData().getCharStrings().items = new GlyphNameEntry[dictionary.getDict()
                .size()];
        font.getFontData().getCharStrings().lookup = new Dictionary<String, Integer>();

        for (int i = 0; i < dictionary.getDict().size(); i++) {
            NamedValue entry = dictionary.getDict().getItem(i);
            GlyphNameEntry eEntry = new GlyphNameEntry();
            eEntry.setName(entry.getName());
            // Only entries with index 8 carry byte data; the others keep a name with no data. If a
            // name repeats, the lookup keeps the last position: two entries named A at 3 and 7 map
            // A to 7, while items[3] stays in the array.
            if (entry.getIndex() == 8) {
                eEntry.setData((byte[]) entry.getValue());
            }

            font.getFontData().getCharStrings().items[i] = eEntry;
            font.getFontData().getCharStrings().lookup.set_Item(eEntry.getName(), i);
        }
    }

    /**
     * Builds the Subrs array with one slot per parsed item, in item order. Each slot holds the
     * item's bytes when its data is a byte array. The item's code is only range-checked against
     * the array length, and a code outside 0 to that length leaves the slot null.
     */
    private void buildSubroutines(Type1BaseFont font, ParserStateArray subirs) {
        font.getFontData().getPrivateDict().setSubrs(new Subrs());
        font.getFontData().getPrivateDict().getSubrs().items =
                new ByteData[subirs.getItems().size()];

        for (int i = 0; i < subirs.getItems().size(); i++) {
            ParserState eEntry = subirs.getItems().get_Item(i);
            ByteData fEntry = new ByteData();
            if (eEntry.getData() != null && eEntry.getData() instanceof byte[]) {
                fEntry.setData((byte[]) eEntry.getData());
            }

            if (eEntry.getCode() >= 0 &&
                    eEntry.getCode() <= font.getFontData().getPrivateDict().getSubrs().items.length) {
                font.getFontData().getPrivateDict().getSubrs().items[i] = fEntry;
            }
        }
    }

    /**
     * Writes one parsed entry into the font. The code treats the entry's index as its value kind:
     * 3 a nested dictionary, 0 a string, 1 and 2 numbers, 4 an item array, 5 an array as text,
     * matching how the get helpers below read them. Case numbers are positions in knownKeys.
     */
    private void applyEntry(Type1BaseFont font, NamedValue entry) {
        if (entry.getIndex() == 3) {
            switch (knownKeys.indexOf(entry.getName())) {
                case 22:
                    // CharStrings goes to buildEncodingTable. Every other nested dictionary is
                    // walked recursively, so its entries land on the same font as top-level ones.
                    buildEncodingTable(this.font, (FontDictHolder) entry.getValue());
                    break;
                default:
                    applyEntries(font, (FontDictHolder) entry.getValue());
                    break;
            }
        } else {
            switch (knownKeys.indexOf(entry.getName())) {
                case 1:
                    font.getFontData().setFontName(getString(entry));
                    break;
                case 2:
                    font.getFontData().getFontInfo().setFamilyName(getString(entry));
                    break;
                case 3:
                    font.getFontData().getFontInfo().setWeight(getString(entry));
                    break;
                case 4:
                    font.getFontData().getFontInfo().setItalicAngle(getDouble(entry));
                    break;
                case 5:
                    font.getFontData().getFontInfo().setUnderlinePosition(getDouble(entry));
                    break;
                case 6:
                    font.getFontData().getFontInfo().setUnderlineThickness(getDouble(entry));
                    break;
                case 11:
                    font.getFontData().getPrivateDict().setStdHW(getString(entry));
                    break;
                case 12:
                    font.getFontData().getPrivateDict().setStdVW(getString(entry));
                    break;
                case 14:
                    font.getFontData().getFontBBox().setValues(parseDoubleArray(entry));
                    break;
                case 23:
                    font.getFontData().getFontInfo().setVersion(getString(entry));
                    break;
                case 24:
                    font.getFontData().getFontInfo().setNotice(getString(entry));
                    break;
                case 25:
                    font.getFontData().getFontInfo().setFullName(getString(entry));
                    break;
                case 26:
                    font.getFontData().getFontInfo().setFixedPitch(getBoolean(entry));
                    break;
                case 27:
                    // For Encoding given as a name, only StandardEncoding is accepted; any other
                    // name throws, which convert reports as ParserException.
                    if (entry.getIndex() == 0) {
                        String encodingName = getString(entry);

                        if ("StandardEncoding".equals(encodingName)) {
                            font.getEncodingInfo().getCodeMap().loadStandardEncoding();
                        } else {
                            throw new UnsupportedOperationException(
                                    StringHelper.format("The encoding named '{0}' is not supporded", encodingName));
                        }
                    } else if (entry.getIndex() == 4) {
                        // For Encoding given as an array, type 1 items hold the text "start
                        // increment last" and fill that code range with .notdef. Type 2 items map
                        // the item's code to the glyph name decoded from its bytes.
                        for (ParserState item : ((ParserStateArray) entry.getValue()).getItems()) {
                            if (item.getType() == 1) {
                                int startCodeItem = 1;
                                int incrementItem = 2;
                                int lastCodeItem = 3;
                                int z;

                                // The item's bytes are decoded with the EncodingHolder encoding
                                // before three whitespace-separated numbers are matched.
                                Match match =
                                        new Regex(
                                                "(\\d+)\\s(\\d+)\\s(\\d+)").match(
                                                EncodingHolder.getEncoding().getString((byte[]) item.getData()));

                                if (match.getGroups().get(startCodeItem).isSuccess() &&
                                        match.getGroups().get(incrementItem).isSuccess() &&
                                        match.getGroups().get(lastCodeItem).isSuccess()) {
                                    int start = Int32Converter.parse(match.getGroups().get(startCodeItem).getValue());
                                    int increment = Int32Converter.parse(match.getGroups().get(incrementItem).getValue());
                                    int last = Int32Converter.parse(match.getGroups().get(lastCodeItem).getValue());

                                    // A zero or negative increment would never reach last, so such
                                    // ranges are skipped. For "0 2 6" codes 0, 2, 4 and 6 are set.
                                    // At 6, which exceeds 6 - 2, the break ends the loop before z
                                    // + increment is computed, so a last value near
                                    // Integer.MAX_VALUE cannot wrap z negative.
                                    if (increment > 0) {
                                        for (z = start; z <= last; z += increment) {
                                            font.getEncodingInfo().getCodeMap().set(z, ".notdef");
                                            if (z > last - increment) {
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else if (item.getType() == 2) {
                                font.getEncodingInfo().getCodeMap().set(item.getCode(),
                                        EncodingHolder.getEncoding().getString((byte[]) item.getData()));
                            }
                        }
                    }
                    break;
                case 28:
                    font.getFontData().setPaintType(getInt(entry));
                    break;
                case 29:
                    font.getFontData().setFontType(getInt(entry));
                    break;
                case 30:
                    font.getFontData().getFontMatrixValues().setValues(parseDoubleArray(entry));
                    break;
                case 31:
                    font.getFontData().setUniqueId(getInt(entry));
                    break;
                case 32:
                    font.getFontData().getMetrics().setMetricsSource(getString(entry));
                    break;
                case 33:
                    font.getFontData().setStrokeWidth(getInt(entry));
                    break;
                case 34:
                    font.getFontData().getPrivateDict().setRd(getString(entry));
                    break;
                case 35:
                    font.getFontData().getPrivateDict().setNd(getString(entry));
                    break;
                case 36:
                    font.getFontData().getPrivateDict().setNp(getString(entry));
                    break;
                case 37:
                    buildSubroutines(this.font,
                            getCharEntries(entry));
                    break;
                case 38:
                    font.getFontData().getPrivateDict().setNp(entry.getValue().toString());
                    break;
                case 39:
                    font.getFontData().getPrivateDict().setBlueValues(parseDoubleArray(entry));
                    break;
                case 40:
                    font.getFontData().getPrivateDict().setOtherBlues(parseDoubleArray(entry));
                    break;
                case 41:
                    font.getFontData().getPrivateDict()
                            .setFamilyBlues(parseDoubleArray(entry));
                    break;
                case 42:
                    font.getFontData().getPrivateDict().setFamilyOtherBlues(parseDoubleArray(entry));
                    break;
                case 43:
                    font.getFontData().getPrivateDict().setBlueScale(getDouble(entry));
                    break;
                case 44:
                    font.getFontData().getPrivateDict().setBlueShift(getInt(entry));
                    break;
                case 45:
                    font.getFontData().getPrivateDict().setBlueFuzz(getInt(entry));
                    break;
                case 46:
                    font.getFontData().getPrivateDict().setStemSnapH(getString(entry));
                    break;
                case 47:
                    font.getFontData().getPrivateDict().setStemSnapV(getString(entry));
                    break;
                case 48:
                    font.getFontData().getPrivateDict().setForceBold(getBoolean(entry));
                    break;
                case 49:
                    font.getFontData().getPrivateDict().setLanguageGroup(getInt(entry));
                    break;
                case 50:
                    font.getFontData().getPrivateDict().setPassword(getInt(entry));
                    break;
                case 51:
                    font.getFontData().getPrivateDict().setLenIV(getInt(entry));
                    // The lenIV value also sets the shared parser's word size, which stays in
                    // effect for any later stage that reads through it.
                    parser.setWordSize(font.getFontData().getPrivateDict().getLenIV());
                    break;
                case 52:
                    font.getFontData().getPrivateDict().setMinFeature(getString(entry));
                    break;
                case 53:
                    font.getFontData().getPrivateDict().setForceBold(getBoolean(entry));
                    break;
            }
        }
    }

    /**
     * Parses an index-5 entry holding numbers separated by spaces or tabs, so "0 -15 0 50" gives
     * {0, -15, 0, 50}. Any other index, an empty string, or a number that fails to parse gives an
     * empty array; a parse failure also logs a warning.
     */
    private double[] parseDoubleArray(NamedValue entry) {
        try {
            if (entry.getIndex() == 5) {
                String value = ((String) entry.getValue());
                if (value.length() > 0) {
                    value = StringHelper.trim(value);
                    String[] values = StringHelper.split(value, ' ', '\t');

                    // Pieces equal to the empty string are skipped both when counting and when
                    // filling, so doubled separators add no zero values.
                    int valueCount = 0;
                    for (String str : values) {
                        if (!StringHelper.equals(str, StringHelper.EMPTY)) {
                            valueCount++;
                        }
                    }

                    // Counting first sizes the array exactly, so it never holds unfilled trailing
                    // zeros.
                    double[] items = new double[valueCount];
                    int i = 0;
                    for (String str : values) {
                        if (!StringHelper.equals(str, StringHelper.EMPTY)) {
                            items[(i++)] = NumberParser.parseDouble(str);
                        }
                    }

                    return items;
                }
            }
        } catch (FormatException e) {
            FontEmbeddingChecker.logWarning(
                    StringHelper.format("Error happened during parsing array: {0}", (String) entry.getValue()));
        }

        return new double[0];
    }

    /**
     * Returns the value only for index 0 entries; any other entry yields an empty string.
     */
    private String getString(NamedValue entry) {
        if (entry.getIndex() == 0) {
            return (String) entry.getValue();
        }

        return StringHelper.EMPTY;
    }

    /**
     * Accepts index 1 or 2 holding a Double or an Integer. A Double is truncated toward zero, so
     * 2.7 gives 2 and -2.7 gives -2. Anything else yields Integer.MIN_VALUE, which callers store
     * as is.
     */
    private int getInt(NamedValue entry) {
        if (entry.getIndex() == 2 || entry.getIndex() == 1) {
            if (entry.getValue() instanceof Double) {
                return (int) (double) entry.getValue();
            }

            if (entry.getValue() instanceof Integer) {
                return (int) entry.getValue();
            }
        }

        return Integer.MIN_VALUE;
    }

    /**
     * Only an index-2 Double is accepted; an Integer value, even at index 2, yields
     * -Double.MAX_VALUE, which callers store as is.
     */
    private double getDouble(NamedValue entry) {
        if (entry.getIndex() == 2 && entry.getValue() instanceof Double) {
            return (double) entry.getValue();
        }

        return -Double.MAX_VALUE;
    }

    /**
     * Works like getDouble but also parses index-0 strings after separator normalization, using
     * the invariant culture. The result is read back from the one-element array, which starts at
     * -Double.MAX_VALUE; any other entry kind returns that value directly.
     */
    private double parseReal(NamedValue entry) {
        if (entry.getIndex() == 2 && entry.getValue() instanceof Double) {
            return (double) entry.getValue();
        }

        if (entry.getIndex() == 0 && entry.getValue() instanceof String) {
            double[] parsed = new double[] { -Double.MAX_VALUE };
            DoubleHelper.tryParseWithStyle(NumberParser.normalizeSeparators((String) entry.getValue()),
                    167, CultureInfo.getInvariantCulture(),
                    parsed);
            return parsed[0];
        }

        return -Double.MAX_VALUE;
    }

    /**
     * Parses index-0 strings with BooleanHelper; text it rejects, and every non-string entry,
     * gives false.
     */
    private boolean getBoolean(NamedValue entry) {
        if (entry.getIndex() == 0 && entry.getValue() instanceof String) {
            try {
                return BooleanHelper.parse((String) entry.getValue());
            } catch (FormatException e) {
                return false;
            }
        }

        return false;
    }

    /**
     * Returns the item array of an index-4 entry, or null for any other kind.
     */
    private ParserStateArray getCharEntries(NamedValue entry) {
        if (entry.getIndex() == 4) {
            return (ParserStateArray) entry.getValue();
        }

        return null;
    }

    /**
     * Applies each entry of a nested dictionary in iteration order; the recursion depth follows
     * the nesting of the parsed dictionaries.
     */
    private void applyEntries(Type1BaseFont font, FontDictHolder dictionary) {
        Iterator iterator = dictionary.getDict().iterator();
        while (iterator.hasNext()) {
            applyEntry(font, (NamedValue) iterator.next());
        }
    }

    /**
     * The position of each name is the case number used by handleFontDict and applyEntry, so
     * inserting, removing or reordering a name shifts every later case. IsFixedPitch, read from
     * AFM, and isFixedPitch, read from the font dictionary, differ only in letter case and are
     * listed separately.
     */
    private static final StringSwitchMap knownKeys =
            new StringSwitchMap("EncodingScheme", "FontName", "FamilyName", "Weight", "ItalicAngle",
                    "UnderlinePosition", "UnderlineThickness", "CapHeight", "XHeight", "Ascender",
                    "Descender", "StdHW", "StdVW", "IsFixedPitch", "FontBBox", "StartCharMetrics",
                    "StartComposites", "StartKernPairs", "StartTrackKern", "AdobeStandardEncoding",
                    "FontSpecific", "JIS12-88-CFEncoding", "CharStrings", "version", "Notice", "FullName",
                    "isFixedPitch", "Encoding", "PaintType", "FontType", "FontMatrix", "UniqueID", "Metrics",
                    "StrokeWidth", "RD", "ND", "NP", "Subrs", "OtherSubrs", "BlueValues", "OtherBlues",
                    "FamilyBlues", "FamilyOtherBlues", "BlueScale", "BlueShift", "BlueFuzz", "StemSnapH",
                    "StemSnapV", "ForceBold", "LanguageGroup", "password", "lenIV", "MinFeature", "RndStemUp");
}
