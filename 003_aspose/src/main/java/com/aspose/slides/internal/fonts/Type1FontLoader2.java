/*
 * Builds a font program from the files of a Type 1 font: glyph outlines and private-dictionary
 * data come from a PFA or embedded file, and metrics, kerning and encoding names come from a PFM
 * or AFM file. load picks the files and creates a FontProgram2 when an outline file is present, or
 * a CffFontProgram when only metrics files are present. It then runs the parsers in a fixed order:
 * the private dictionary parser, then a record reader over the font data's bytes, then the font
 * dictionary parser for metrics. Each parser calls back visit, which dispatches on the parser's
 * type to an applier that maps entry keys through the fontDictKeywords table onto the program, its
 * data or its builder. All parsers read from the one fontState buffer, which is reloaded before
 * each pass and also receives lenIV.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.MatchCollection;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.convert.BooleanMethods;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Acts as its own FontVisitor: each parser gets this instance as its visitor just before parsing,
 * and a finally block resets the visitor to null afterwards, even when parsing throws.
 */
public class Type1FontLoader2
    extends FontLoaderBase
    implements FontVisitor
{
    /**
     * Outline file, given either as the single item with no format or as an item tagged with the
     * embedded kind.
     */
    private Branch embeddedFile;
    /**
     * Outline file tagged as PFA; choosing it sets fontState's PFA flag, which parseFontPrograms
     * reads to pick between this field and embeddedFile.
     */
    private Branch pfaFile;
    /**
     * AFM metrics file, read only when no PFM file was chosen.
     */
    private Branch afmFile;
    /**
     * PFM metrics file, preferred over afmFile when both exist.
     */
    private Branch pfmFile;
    /**
     * Program built and returned by load; its concrete class decides whether the outline pass runs
     * and whether EncodingScheme is honoured.
     */
    private FontProgram2 font;
    /**
     * Byte buffer shared by every parser; it is reloaded before each pass, so a parser must be
     * finished with it before the next load call replaces its content.
     */
    private FontStream fontState = new FontStream();

    /**
     * Failures thrown as ParseException propagate unchanged, while any other runtime failure
     * during selection or parsing is wrapped in a ParseException2 that carries the original as its
     * cause.
     */
    @Override
    public FontProgram load(RuleGroup scheme)
    {
        try
        {
            selectFontFiles(scheme);
            // An outline file, PFA or embedded, makes the result a FontProgram2 even when metrics
            // files are also present; the metrics are then applied to that same program in the
            // second pass.
            if (this.pfaFile != null || this.embeddedFile != null)
            {
                this.font = new FontProgram2(scheme);
            }
            else if (this.pfmFile != null || this.afmFile != null)
            {
                // With only metrics files the result is a CffFontProgram, which the outline pass
                // skips and which is the only kind that applies the EncodingScheme key in
                // applyFontDict.
                this.font = new CffFontProgram(scheme);
            }

            // Runs after font is assigned because every applier reached through visit writes into
            // this.font.
            parseFontPrograms();
        }
        catch (ParseException parsingException)
        {
            throw parsingException;
        }
        catch (RuntimeException exception)
        {
            throw new ParseException2("Unexpected font parsing exception", exception);
        }
        return this.font;
    }

    /**
     * Throws FontCreationException for a null scheme. A single item with a null format is taken as
     * the embedded file; otherwise each item is matched by its format string against the known
     * file kinds.
     */
    private void selectFontFiles(RuleGroup scheme)
    {
        if (scheme == null)
        {
            throw new FontCreationException("Font creation error. Could not find the font.");
        }

        if (scheme.getItems().length == 1 && scheme.getItems()[0].getFormat() == null)
        {
            this.embeddedFile = scheme.getItems()[0];
            this.fontState.setPfa(false);
        }
        else
        {
            // The scan runs from the last item to the first, so when several items share a kind,
            // the lowest-indexed one is assigned last and wins. For items [pfa, afm, embedded],
            // the loop visits embedded (PFA flag false), then afm, then pfa (flag true), so the
            // PFA file is the one read.
            for (int i = scheme.getItems().length - 1; i >= 0; i--)
            {
                // This check stands apart from the chain below, so the PFA flag ends up matching
                // whichever outline item, embedded or PFA, sits at the lower index.
                if (StringExtensions.isEqual(scheme.getItems()[i].getFormat(), FontFileKinds.embedded()))
                {
                    this.embeddedFile = scheme.getItems()[i];
                    this.fontState.setPfa(false);
                }
                if (StringExtensions.isEqual(scheme.getItems()[i].getFormat(), FontFileKinds.pfa()))
                {
                    this.pfaFile = scheme.getItems()[i];
                    this.fontState.setPfa(true);
                }
                else if (StringExtensions.isEqual(scheme.getItems()[i].getFormat(), FontFileKinds.afm()))
                {
                    this.afmFile = scheme.getItems()[i];
                }
                else if (StringExtensions.isEqual(scheme.getItems()[i].getFormat(), FontFileKinds.pfm()))
                {
                    this.pfmFile = scheme.getItems()[i];
                }
            }
        }
    }

    /**
     * Two passes share fontState. The outline pass runs only for a FontProgram2 that is not a
     * CffFontProgram. The metrics pass runs whenever a PFM or AFM file was chosen. Each pass reads
     * its whole file into memory, hands it to fontState and lets its parser call back into visit.
     */
    private void parseFontPrograms()
    {
        if (ValueConverter.isInstanceOf(this.font, FontProgram2.class) && !ValueConverter.isInstanceOf(this.font, CffFontProgram.class))
        {
            // Relies on selectFontFiles having set the PFA flag to match the file it stored: a PFA
            // choice reads pfaFile, any other choice reads embeddedFile.
            FontFile fontFile = this.fontState.isPfa() ? this.pfaFile.getData() : this.embeddedFile.getData();
            SeekableStream fs = fontFile.getStream();
            try
            {
                // Rewinds first so the whole file is read whatever the stream's earlier position;
                // the buffer is sized from the stream length.
                fs.setPosition(0);
                byte[] data = new byte[(int)fs.getLength()];

                fs.read(data, 0, (int)fs.getLength());
                this.fontState.load(data);

                // Parse private dictionary
                PrivateDictParser cmapParser = new PrivateDictParser(this.fontState);
                // Through visit, this parser's callback reaches applyCharStrings, which stores the
                // font matrix and decrypted section before the next step reads the font data's
                // bytes.
                cmapParser.setVisitor(this);
                try
                {
                    cmapParser.parse();
                }
                finally
                {
                    cmapParser.setVisitor(null);
                }

                int i = 0;
                // Reloads the shared buffer with the font data's bytes, read after
                // applyCharStrings has stored the decrypted section, so the record reader works on
                // that content and not on the raw file.
                this.fontState.load(this.font.getData().getBytes());

                // Through visit, this reader's callback reaches applyPrivateDict, so each entry it
                // reads goes through applyEntry on the same program.
                RecordReader recordReader = new RecordReader(this.fontState);
                recordReader.setVisitor(this);
                try
                {
                    // The single-element array serves as an out parameter that readRecord fills
                    // with the position where reading stopped; reading starts at offset 0.
                    int[] endPos = new int[] { i };
                    recordReader.readRecord(0, endPos);
                    i = endPos[0];
                }
                finally
                {
                    recordReader.setVisitor(null);
                }
            }
            finally
            {
                // Closes the stream only when the FontFile reports owning it; a stream it does not
                // own is left open for its owner.
                if (fontFile != null && fontFile.isStreamOwner())
                {
                    fs.close();
                }
            }
        }

        // The PFM file is preferred; the AFM file is read only when there is no PFM file, and with
        // neither the metrics pass is skipped.
        FontFile fontFile = this.pfmFile != null
            ? this.pfmFile.getData()
            : this.afmFile != null
                ? this.afmFile.getData()
                : null;
        if (fontFile != null)
        {
            SeekableStream fs = fontFile.getStream();
            try
            {
                fs.setPosition(0);
                byte[] data = new byte[(int)fs.getLength()];

                fs.read(data, 0, (int)fs.getLength());
                this.fontState.load(data);

                // Parse font dictionary section
                FontDictParser parser = new FontDictParser(this.fontState);
                parser.setVisitor(this);
                try
                {
                    // Callbacks reach applyFontDict, which writes names, metrics, glyph widths,
                    // kerning pairs and the encoding choice through the program's builder.
                    parser.parseFontDict();
                }
                finally
                {
                    parser.setVisitor(null);
                }
            }
            finally
            {
                if (fontFile.isStreamOwner())
                {
                    fs.close();
                }
            }
        }

        // Checked after both passes, against the name the program reports once all entries are
        // applied; the exact name ZapfDingbats is the only one that marks the program symbolic.
        if ("ZapfDingbats".equals(this.font.getFontName()))
        {
            this.font.getProgram().setSymbolic(true);
        }
    }

    /**
     * Dispatches on the runtime class of the parser: FontDictParser goes to applyFontDict,
     * RecordReader to applyPrivateDict and PrivateDictParser to applyCharStrings; any other object
     * is ignored.
     */
    @Override
    public final void visit(Object parser)
    {
        if (ValueConverter.isInstanceOf(parser, FontDictParser.class))
        {
            applyFontDict(parser);
        }
        else if (ValueConverter.isInstanceOf(parser, RecordReader.class))
        {
            applyPrivateDict(parser);
        }
        else if (ValueConverter.isInstanceOf(parser, PrivateDictParser.class))
        {
            applyCharStrings(parser);
        }
    }

    /**
     * Each entry key is looked up in fontDictKeywords, and its position there selects the case;
     * keys with no case here fall to default and are ignored. Every write goes through the
     * program's builder cast to FontProgramBuilder.
     */
    private void applyFontDict(Object parser)
    {
        FontDictParser cmapParser = (FontDictParser)parser;
        for (ContentType entry : cmapParser.getFontDict().getEntries())
        {
            switch (fontDictKeywords.indexOf(entry.getKey()))
            {
                // Cases 1 to 3 cast the value straight to String, so these entries must hold text.
                case 1:
                    ((FontProgramBuilder)this.font.getBuilder()).setFontName((String)entry.getValue());
                    break;
                case 2:
                    ((FontProgramBuilder)this.font.getBuilder()).setFamilyName((String)entry.getValue());
                    break;
                case 3:
                    ((FontProgramBuilder)this.font.getBuilder()).setWeight((String)entry.getValue());
                    break;
                // Numeric keys go through toRealValue, which accepts a parsed double or numeric
                // text and yields -Double.MAX_VALUE when neither applies.
                case 4:
                    ((FontProgramBuilder)this.font.getBuilder()).setItalicAngle(toRealValue(entry));
                    break;
                case 5:
                    ((FontProgramBuilder)this.font.getBuilder()).setUnderlinePosition(toRealValue(entry));
                    break;
                case 6:
                    ((FontProgramBuilder)this.font.getBuilder()).setUnderlineThickness(toRealValue(entry));
                    break;
                case 7:
                    ((FontProgramBuilder)this.font.getBuilder()).setCapHeight(toRealValue(entry));
                    break;
                case 8:
                    ((FontProgramBuilder)this.font.getBuilder()).setXHeight(toRealValue(entry));
                    break;
                // Ascender and descender are assigned as builder fields instead of through
                // setters.
                case 9:
                    ((FontProgramBuilder)this.font.getBuilder()).ascender = toRealValue(entry);
                    break;
                case 10:
                    ((FontProgramBuilder)this.font.getBuilder()).descender = toRealValue(entry);
                    break;
                case 11:
                    ((FontProgramBuilder)this.font.getBuilder()).setStdHW(toRealValue(entry));
                    break;
                case 12:
                    ((FontProgramBuilder)this.font.getBuilder()).setStdVW(toRealValue(entry));
                    break;
                // Key 13 is the spelling IsFixedPitch; the lowercase isFixedPitch is key 26 and is
                // handled only in applyEntry.
                case 13:
                    ((FontProgramBuilder)this.font.getBuilder()).setFixedPitch(toBooleanValue(entry));
                    break;
                case 14:
                    {
                        // The box is split on spaces and tabs and used only when the split gives
                        // exactly four parts, passed to FontInfo in the order read. For "-168 -218
                        // 1000 898" that is -168, -218, 1000, 898; if any part fails to parse, the
                        // whole box is dropped.
                        String[] fontBBoxAsString =
                            StringExtensions.split((String)entry.getValue(), ' ', '\t');
                        if (fontBBoxAsString.length == 4)
                        {
                            try
                            {
                                ((FontProgramBuilder)this.font.getBuilder()).setFontBBox(new FontInfo(
                                    ByteMatcher.parseDouble(fontBBoxAsString[0]),
                                    ByteMatcher.parseDouble(fontBBoxAsString[1]),
                                    ByteMatcher.parseDouble(fontBBoxAsString[2]),
                                    ByteMatcher.parseDouble(fontBBoxAsString[3])));
                            }
                            catch (FormatException ignored)
                            {
                                // a malformed bounding box is skipped
                            }
                        }
                        break;
                    }
                case 15:
                    // The value is a nested entry list; only its type 0 entries, each carrying one
                    // text line, are read as per-glyph metric lines.
                    for (ContentType field : ((PackagingException)entry.getValue()).getEntries())
                    {
                        if (field.getType() == 0)
                        {
                            String line = (String)field.getValue();

                            // Values are collected from every match of the alternation: group 4 is
                            // the number after WX, group 6 the name after N and group 8 the text
                            // after B. When several matches fill the same group, the later one is
                            // kept.
                            MatchCollection matches = glyphMetricsPattern.matches(line);
                            String width = StringExtensions.EMPTY;
                            String charName = StringExtensions.EMPTY;
                            String bboxString = StringExtensions.EMPTY;
                            FontInfo fontBBox = null;
                            for (Match m : matches)
                            {
                                if (m.getGroups().get(4).isSuccess())
                                {
                                    width = m.getGroups().get(4).getValue();
                                }
                                if (m.getGroups().get(6).isSuccess())
                                {
                                    charName = m.getGroups().get(6).getValue();
                                }
                                if (m.getGroups().get(8).isSuccess())
                                {
                                    bboxString = StringExtensions.trim(m.getGroups().get(8).getValue());
                                }
                            }

                            // The glyph's bounding box is optional; when it is absent or not four
                            // parseable numbers, fontBBox stays null and the glyph is still added
                            // with its width.
                            if (!StringExtensions.isNullOrWhitespace(bboxString))
                            {
                                String[] fontBBoxAsString = StringExtensions.split(bboxString, ' ', '\t');
                                if (fontBBoxAsString.length == 4)
                                {
                                    try
                                    {
                                        fontBBox = new FontInfo(
                                            ByteMatcher.parseDouble(fontBBoxAsString[0]),
                                            ByteMatcher.parseDouble(fontBBoxAsString[1]),
                                            ByteMatcher.parseDouble(fontBBoxAsString[2]),
                                            ByteMatcher.parseDouble(fontBBoxAsString[3]));
                                    }
                                    catch (FormatException ignored)
                                    {
                                        // a malformed bounding box is skipped
                                    }
                                }
                            }

                            // A width that fails integer parsing raises FormatException; that
                            // glyph is then skipped and only a debug message naming it is logged.
                            try
                            {
                                ((FontProgramBuilder)this.font.getBuilder()).addGlyphMetrics(
                                    new GlyphName(charName),
                                    IntegerParser.parseInt(width),
                                    fontBBox);
                            }
                            catch (FormatException ignored)
                            {
                                com.aspose.slides.ms.core.logging.DebugLog.log(StringExtensions.format("Error happened during parsing glyph {0} metrics", charName));
                            }
                        }
                    }
                    break;
                case 17:
                    // Kerning entries use the same nested list; each type 0 line is matched once,
                    // and only a successful match is used, giving the two glyph names in groups 1
                    // and 2 and the adjustment in group 3.
                    for (ContentType field : ((PackagingException)entry.getValue()).getEntries())
                    {
                        if (field.getType() == 0)
                        {
                            String line = (String)field.getValue();

                            Match m = kerningPairPattern.match(line);

                            if (m.isSuccess())
                            {
                                String g1 = m.getGroups().get(1).getValue();
                                String g2 = m.getGroups().get(2).getValue();
                                String k = m.getGroups().get(3).getValue();

                                // A kerning value that fails to parse skips only that pair and
                                // logs both glyph names.
                                try
                                {
                                    ((FontProgramBuilder)this.font.getBuilder()).addKerningPair(
                                        new GlyphName(g1),
                                        new GlyphName(g2),
                                        ByteMatcher.parseDouble(k));
                                }
                                catch (FormatException ignored)
                                {
                                    com.aspose.slides.ms.core.logging.DebugLog.log(StringExtensions.format("Error happened during parsing kerning pair glyph1: {0}; glyph2: {1}", g1, g2));
                                }
                            }
                        }
                    }
                    break;
                // EncodingScheme is ignored unless the program is a CffFontProgram; outline
                // programs take their encoding from the Encoding key in applyEntry instead.
                case 0:
                    {
                        if (!ValueConverter.isInstanceOf(this.font, CffFontProgram.class))
                        {
                            break;
                        }
                        String encName = (String)entry.getValue();
                        // The scheme name is itself looked up in fontDictKeywords: position 20 is
                        // FontSpecific and 19 is AdobeStandardEncoding, and any other name, such
                        // as the JIS one at 21, leaves the encoding untouched.
                        switch (fontDictKeywords.indexOf(encName))
                        {
                            // The current encoding is emptied first, so when Config holds no map
                            // for the font's name, the program ends with an empty encoding.
                            case 20:
                                this.font.getProgram().getEncoding().clear();
                                EncodingMap map =
                                    Config.getInstance().getFontSpecificEncodings().get(this.font.getFontName());
                                if (map != null)
                                {
                                    // Copies each character code and its glyph name from the
                                    // configured map into the program's encoding.
                                    for (Object key : map.getKeys())
                                    {
                                        int charCode = ValueConverter.castNonNull(key, int.class);
                                        this.font.getProgram().getEncoding().put(
                                            charCode,
                                            map.getValue(charCode));
                                    }
                                }
                                break;
                            case 19:
                                this.font.getProgram().getEncoding().setStandardEncoding();
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                default:
                    break;
            }
        }
    }

    /**
     * Feeds every entry read by the RecordReader through applyEntry, writing into the same program
     * that the private dictionary pass filled just before.
     */
    private void applyPrivateDict(Object parser)
    {
        RecordReader cmapParser = (RecordReader)parser;
        for (ContentType entry : cmapParser.getEntries())
        {
            applyEntry(this.font, entry);
        }
    }

    /**
     * Besides applying the entries, stores the parser's font matrix and decrypted section in the
     * font data; parseFontPrograms reads the font data's bytes right after this callback returns.
     */
    private void applyCharStrings(Object parser)
    {
        PrivateDictParser cmapParser = (PrivateDictParser)parser;
        for (ContentType entry : cmapParser.getEntries())
        {
            applyEntry(this.font, entry);
        }

        this.font.getData().setFontMatrix(cmapParser.getFontMatrix());
        this.font.getData().getEncryptedSection().setData(cmapParser.getDecryptedSection());
    }

    /**
     * Rebuilds the glyph table from the nested CharStrings dictionary and replaces any earlier
     * arrays: items keeps the file order and lookup maps each name to its slot, so when names
     * repeat, the lookup points at the last one.
     */
    private static void applyCharacterMap(FontProgram2 font, PackagingException charStrings)
    {
        font.getData().getCharStrings().items = new GlyphNameEntry[charStrings.getEntries().size()];
        font.getData().getCharStrings().lookup = new Dictionary<String, Integer>();
        for (int i = 0; i < charStrings.getEntries().size(); i++)
        {
            ContentType charString = charStrings.getEntries().get(i);

            GlyphNameEntry item = new GlyphNameEntry();
            item.setName(charString.getKey());
            // Only type 8 entries carry a byte array; any other entry gives a named glyph with no
            // data.
            if (charString.getType() == 8)
            {
                item.setData((byte[])charString.getValue());
            }
            font.getData().getCharStrings().items[i] = item;
            font.getData().getCharStrings().lookup.set_Item(item.getName(), i);
        }
    }

    /**
     * Replaces any earlier Subrs with an array sized to the number of entries, and stores each
     * entry at its own index instead of its list position. With three entries numbered 0, 1 and 5,
     * the array has length 3, entry 5 is dropped by the range check and slot 2 stays null.
     */
    private static void applySubrs(FontProgram2 font, ByteOutputList entries)
    {
        font.getData().getPrivateDict().setSubrs(new Subrs());
        font.getData().getPrivateDict().getSubrs().items = new Subr[entries.getEntries().size()];
        for (int i = 0; i < entries.getEntries().size(); i++)
        {
            ByteOutput byteOutput = entries.getEntries().get(i);
            Subr subr = new Subr();
            // Data is copied only when the bytes are a byte array; otherwise the Subr is stored
            // without data.
            if (byteOutput.getBytes() != null && ValueConverter.isInstanceOf(byteOutput.getBytes(), byte[].class))
            {
                subr.setData(ValueConverter.convertValue(byteOutput.getBytes(), byte[].class));
            }
            if (byteOutput.getIndex() >= 0 &&
                byteOutput.getIndex() < font.getData().getPrivateDict().getSubrs().items.length)
            {
                font.getData().getPrivateDict().getSubrs().items[byteOutput.getIndex()] = subr;
            }
        }
    }

    /**
     * Type 3 entries are nested dictionaries: CharStrings builds the glyph table, and any other
     * one is walked recursively, so its keys are applied as if they were top-level. All other
     * entries are matched by key position in fontDictKeywords, and unknown keys are ignored.
     */
    private void applyEntry(FontProgram2 font, ContentType entry)
    {
        if (entry.getType() == 3)
        {
            switch (fontDictKeywords.indexOf(entry.getKey()))
            {
                case 22:
                    applyCharacterMap(this.font, (PackagingException)entry.getValue());
                    break;
                default:
                    applyEntries(font, (PackagingException)entry.getValue());
                    break;
            }

            return;
        }

        switch (fontDictKeywords.indexOf(entry.getKey()))
        {
            case 1:
                font.getData().setFontName(toStringValue(entry));
                break;
            case 2:
                font.getData().getFontInfo().setFamilyName(toStringValue(entry));
                break;
            case 3:
                font.getData().getFontInfo().setWeight(toStringValue(entry));
                break;
            case 4:
                font.getData().getFontInfo().setItalicAngle(toDoubleValue(entry));
                break;
            case 5:
                font.getData().getFontInfo().setUnderlinePosition(toDoubleValue(entry));
                break;
            case 6:
                font.getData().getFontInfo().setUnderlineThickness(toDoubleValue(entry));
                break;
            case 11:
                font.getData().getPrivateDict().setStdHW(toStringValue(entry));
                break;
            case 12:
                font.getData().getPrivateDict().setStdVW(toStringValue(entry));
                break;
            // FontBBox, FontMatrix and the blue arrays are read as whitespace-separated number
            // lists; a list that fails to parse gives an empty array.
            case 14:
                font.getData().getFontBBox().setValues(toDoubleArray(entry));
                break;
            case 23:
                font.getData().getFontInfo().setVersion(toStringValue(entry));
                break;
            case 24:
                font.getData().getFontInfo().setNotice(toStringValue(entry));
                break;
            case 25:
                font.getData().getFontInfo().setFullName(toStringValue(entry));
                break;
            case 26:
                font.getData().getFontInfo().setFixedPitch(toBooleanValue(entry));
                break;
            // Encoding comes either as a name (type 0) or as a list of encoding records (type 4);
            // any other type sets nothing.
            case 27:
                if (entry.getType() == 0)
                {
                    String encName = toStringValue(entry);
                    // Only the name StandardEncoding is accepted; any other name raises
                    // NotSupportedException, which propagates out of the parse.
                    if ("StandardEncoding".equals(encName))
                    {
                        font.getProgram().getEncoding().setStandardEncoding();
                    }
                    else
                    {
                        throw new NotSupportedException(StringExtensions.format("The encoding named '{0}' is not supporded", encName));
                    }
                }
                else if (entry.getType() == 4)
                {
                    for (ByteOutput byteOutput : ((ByteOutputList)entry.getValue()).getEntries())
                    {
                        // Kind 1 records hold ASCII text with three integers, read as start, step
                        // and end, and every code from start up to the end, capped at 255,
                        // stepping by step, is set to .notdef. For "32 2 40" that gives codes 32,
                        // 34, 36, 38 and 40.
                        if (byteOutput.getKind() == 1)
                        {
                            // These are group numbers in the regex below, not character codes.
                            int idx = 1;
                            int count = 2;
                            int differences = 3;
                            Match match = new Regex("(\\d+)\\s(\\d+)\\s(\\d+)").match(
                                Encodings.getAscii().getString(ByteArrayUtil.toPrimitive((Byte[])byteOutput.getBytes())));
                            if (match.getGroups().get(idx).isSuccess() &&
                                match.getGroups().get(count).isSuccess() &&
                                match.getGroups().get(differences).isSuccess())
                            {
                                int from = IntegerParser.parseInt(match.getGroups().get(idx).getValue());
                                int step = IntegerParser.parseInt(match.getGroups().get(count).getValue());
                                int to = IntegerParser.parseInt(match.getGroups().get(differences).getValue());
                                // a Type 1 encoding vector holds character codes 0..255
                                int last = Math.min(to, 255);
                                // A zero or negative step would never advance the loop, so such a
                                // record sets nothing.
                                if (step > 0)
                                {
                                    for (int i = from; i <= last; i += step)
                                    {
                                        font.getProgram().getEncoding().put(i, ".notdef");
                                    }
                                }
                            }
                        }
                        else if (byteOutput.getKind() == 2)
                        {
                            // Kind 2 records map their index to a glyph name decoded as ASCII from
                            // their bytes.
                            font.getProgram().getEncoding().put(
                                byteOutput.getIndex(),
                                Encodings.getAscii().getString((byte[])byteOutput.getBytes()));
                        }
                    }
                }
                break;
            case 28:
                font.getData().setPaintType(toIntValue(entry));
                break;
            case 29:
                font.getData().setFontType(toIntValue(entry));
                break;
            case 30:
                font.getData().getFontMatrixValues().setValues(toDoubleArray(entry));
                break;
            case 31:
                font.getData().setUniqueId(toIntValue(entry));
                break;
            case 32:
                font.getData().getMetrics().setMetricsSource(toStringValue(entry));
                break;
            case 33:
                font.getData().setStrokeWidth(toIntValue(entry));
                break;
            case 34:
                font.getData().getPrivateDict().setRd(toStringValue(entry));
                break;
            case 35:
                font.getData().getPrivateDict().setNd(toStringValue(entry));
                break;
            case 36:
                font.getData().getPrivateDict().setNp(toStringValue(entry));
                break;
            case 37:
                applySubrs(this.font, toEncodingArray(entry));
                break;
            case 38:
                font.getData().getPrivateDict().setNp(entry.getValue().toString());
                break;
            case 39:
                font.getData().getPrivateDict().setBlueValues(toDoubleArray(entry));
                break;
            case 40:
                font.getData().getPrivateDict().setOtherBlues(toDoubleArray(entry));
                break;
            case 41:
                font.getData().getPrivateDict().setFamilyBlues(toDoubleArray(entry));
                break;
            case 42:
                font.getData().getPrivateDict().setFamilyOtherBlues(toDoubleArray(entry));
                break;
            case 43:
                font.getData().getPrivateDict().setBlueScale(toDoubleValue(entry));
                break;
            case 44:
                font.getData().getPrivateDict().setBlueShift(toIntValue(entry));
                break;
            case 45:
                font.getData().getPrivateDict().setBlueFuzz(toIntValue(entry));
                break;
            case 46:
                font.getData().getPrivateDict().setStemSnapH(toStringValue(entry));
                break;
            case 47:
                font.getData().getPrivateDict().setStemSnapV(toStringValue(entry));
                break;
            case 48:
                font.getData().getPrivateDict().setForceBold(toBooleanValue(entry));
                break;
            case 49:
                font.getData().getPrivateDict().setLanguageGroup(toIntValue(entry));
                break;
            case 50:
                font.getData().getPrivateDict().setPassword(toIntValue(entry));
                break;
            case 51:
                font.getData().getPrivateDict().setLenIV(toIntValue(entry));
                // Also copies lenIV into the shared buffer, so anything that reads fontState
                // afterwards sees the value just read.
                this.fontState.setLenIV(font.getData().getPrivateDict().getLenIV());
                break;
            case 52:
                font.getData().getPrivateDict().setMinFeature(toStringValue(entry));
                break;
            case 53:
                font.getData().getPrivateDict().setForceBold(toBooleanValue(entry));
                break;
            default:
                break;
        }
    }

    /**
     * Only type 5 entries with non-empty text are parsed. Any other entry gives an empty array,
     * and so does a part that fails to parse, in which case the failure is logged.
     */
    private static double[] toDoubleArray(ContentType entry)
    {
        try
        {
            if (entry.getType() == 5)
            {
                String value = (String)entry.getValue();
                if (value.length() > 0)
                {
                    String[] parts = StringExtensions.split(StringExtensions.trim(value), ' ', '\t');
                    // Non-blank parts are counted first so the array is sized exactly; any blank
                    // parts the split yields are skipped in both loops, so "0  -15 721" gives {0,
                    // -15, 721}.
                    int coordCount = 0;
                    for (String part : parts)
                    {
                        if (!StringExtensions.isNullOrWhitespace(part))
                        {
                            coordCount++;
                        }
                    }

                    double[] values = new double[coordCount];
                    int index = 0;
                    for (String part : parts)
                    {
                        if (!StringExtensions.isNullOrWhitespace(part))
                        {
                            values[index++] = ByteMatcher.parseDouble(part);
                        }
                    }

                    return values;
                }
            }
        }
        catch (FormatException parsingException)
        {
            com.aspose.slides.ms.core.logging.DebugLog.log(StringExtensions.format("Error happened during parsing array: {0}", (String)entry.getValue()));
        }

        return new double[0];
    }

    /**
     * Returns the text of a type 0 entry and the empty string for any other type, so callers
     * cannot tell a missing value from an empty one.
     */
    private static String toStringValue(ContentType entry)
    {
        if (entry.getType() == 0)
        {
            return (String)entry.getValue();
        }

        return StringExtensions.EMPTY;
    }

    /**
     * Accepts types 1 and 2 holding either a Double or an Integer, with a Double converted through
     * ValueConverter.toInt32. Anything else yields Integer.MIN_VALUE, which callers store as the
     * setting.
     */
    private static int toIntValue(ContentType entry)
    {
        if (entry.getType() == 2 || entry.getType() == 1)
        {
            if (ValueConverter.isInstanceOf(entry.getValue(), Double.class))
            {
                return ValueConverter.toInt32(ValueConverter.castNonNull(entry.getValue(), double.class), 14);
            }
            else if (ValueConverter.isInstanceOf(entry.getValue(), Integer.class))
            {
                return ValueConverter.castNonNull(entry.getValue(), int.class);
            }
        }

        return Integer.MIN_VALUE;
    }

    /**
     * Only a type 2 entry holding a Double is read; any other entry gives -Double.MAX_VALUE.
     */
    private static double toDoubleValue(ContentType entry)
    {
        if (entry.getType() == 2 && ValueConverter.isInstanceOf(entry.getValue(), Double.class))
        {
            return ValueConverter.castNonNull(entry.getValue(), double.class);
        }

        return -Double.MAX_VALUE;
    }

    private static double toRealValue(ContentType entry)
    {
        if (entry.getType() == 2 && ValueConverter.isInstanceOf(entry.getValue(), Double.class))
        {
            return ValueConverter.castNonNull(entry.getValue(), double.class);
        }
        else if (entry.getType() == 0 && ValueConverter.isInstanceOf(entry.getValue(), String.class))
        {
            // Preset to the sentinel the other branches return, so the sentinel is the result
            // whenever tryParse leaves the slot unchanged.
            double[] varOut = new double[]{ -Double.MAX_VALUE };

            // 167: float number style (leading/trailing white, sign, decimal point, exponent)
            FloatUtil.tryParse(
                (String)entry.getValue(),
                167,
                CultureInfo.getInvariantCulture(),
                varOut);
            return varOut[0];
        }

        return -Double.MAX_VALUE;
    }

    /**
     * Only type 0 text is parsed; text that BooleanMethods.parse rejects, and every other type,
     * gives false.
     */
    private static boolean toBooleanValue(ContentType entry)
    {
        if (entry.getType() == 0 && ValueConverter.isInstanceOf(entry.getValue(), String.class))
        {
            try
            {
                return BooleanMethods.parse((String)entry.getValue());
            }
            catch (FormatException parsingException)
            {
                return false;
            }
        }

        return false;
    }

    /**
     * Returns the record list of a type 4 entry and null for any other type.
     */
    private static ByteOutputList toEncodingArray(ContentType entry)
    {
        if (entry.getType() == 4)
        {
            return (ByteOutputList)entry.getValue();
        }

        return null;
    }

    /**
     * Walks a nested dictionary entry by entry; applyEntry recurses further into any dictionaries
     * it contains.
     */
    private void applyEntries(FontProgram2 font, PackagingException entries)
    {
        for (ContentType entry : entries.getEntries())
        {
            applyEntry(font, entry);
        }
    }

    /**
     * Holds four alternatives, one for each field of a metric line: a leading number, the WX
     * width, the N name and the B box. applyFontDict reads only groups 4, 6 and 8.
     */
    private static final Regex glyphMetricsPattern = new Regex(
        "(^\\W*(-?[0-9a-fA-F]*))|(WX\\W+(-?[\\d]+))|(N\\W+([^;\\W\r\n]+))|(B[^\\w-]+([^;\r\n]+))"
        , 70);

    /**
     * Captures two glyph names and then a signed number; the digits in group 3 are optional, so it
     * can match empty text, and parseDouble then decides whether the pair is kept.
     */
    private static final Regex kerningPairPattern = new Regex(
        "^\\W*([^\\W\r\n]*)\\W*([^\\W\r\n]*)[^\\w-]*(-?[\\d]*)"
        , 70);

    /**
     * Each name's position is the case number used in applyFontDict and applyEntry, so inserting
     * or reordering names shifts every case after that point. AFM keys and Type 1 dictionary keys
     * share the table, and IsFixedPitch and isFixedPitch are separate entries that differ only in
     * case.
     */
    private static final NameIndex fontDictKeywords = new NameIndex(
        new String[]
        {
            "EncodingScheme",
            "FontName",
            "FamilyName",
            "Weight",
            "ItalicAngle",
            "UnderlinePosition",
            "UnderlineThickness",
            "CapHeight",
            "XHeight",
            "Ascender",
            "Descender",
            "StdHW",
            "StdVW",
            "IsFixedPitch",
            "FontBBox",
            "StartCharMetrics",
            "StartComposites",
            "StartKernPairs",
            "StartTrackKern",
            "AdobeStandardEncoding",
            "FontSpecific",
            "JIS12-88-CFEncoding",
            "CharStrings",
            "version",
            "Notice",
            "FullName",
            "isFixedPitch",
            "Encoding",
            "PaintType",
            "FontType",
            "FontMatrix",
            "UniqueID",
            "Metrics",
            "StrokeWidth",
            "RD",
            "ND",
            "NP",
            "Subrs",
            "OtherSubrs",
            "BlueValues",
            "OtherBlues",
            "FamilyBlues",
            "FamilyOtherBlues",
            "BlueScale",
            "BlueShift",
            "BlueFuzz",
            "StemSnapH",
            "StemSnapV",
            "ForceBold",
            "LanguageGroup",
            "password",
            "lenIV",
            "MinFeature",
            "RndStemUp",
        });
}
