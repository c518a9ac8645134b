/*
 * Loads a font from a RuleGroup and returns it as a TrueTypeFont. prepare inspects the source,
 * picks the item and format, builds the font and the FontFile2 or CffTable that reads it, and sets
 * loadMode; load then dispatches on that mode. TrueType-style data is read through its table
 * directory, and Type1 or CFF items in the group are first rewritten as a TrueType stream. Fonts
 * from a FontSource are rebuilt glyph by glyph, written out with a font writer and parsed again.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class Transformer extends FontLoaderBase {
    private RuleGroup source;
    private TrueTypeFont font;
    private FontFile2 glyphTable;
    /**
     * Passed to every TrueTypeFont built in prepare; loadTrueTypeTables stores the header in it
     * and fetches the tables from it.
     */
    private FontContext3 tableFactory = FontContext3.create();
    /**
     * 0 means TrueType-style tables, 1 a Type1 or CFF item converted to TrueType, 2 a FontSource
     * with a CFF header, and 3 any other FontSource; prepare sets it before load dispatches.
     */
    private int loadMode = 0;

    @Override
    public FontProgram load(RuleGroup rules) {
        try {
            source = rules;
            // Cleared so a swallowed end-of-stream failure cannot return the font of an earlier
            // call.
            font = null;

            prepare();

            switch (loadMode) {
                case 0:
                case 1:
                    loadTrueTypeTables();
                    break;
                case 2:
                    loadTrueTypeTables();
                    loadCffFont();
                    break;
                case 3:
                    loadType1Font();
                    break;
            }
        } catch (EndOfStreamException e) {
            // Error mode 1 swallows a truncated stream and returns whatever font was built so far.
            if (Config.getInstance().getErrorMode() != 1) {
                throw new FontParseException("Unexpected font parsing exception", e);
            }
        } catch (ParseException toThrow) {
            throw toThrow;
        } catch (RuntimeException ex) {
            throw new FontParseException("Unexpected font parsing exception", ex);
        }

        // If end of stream was swallowed before prepare() assigned font, this is null.
        return font;
    }

    private void prepare() {
        String fontFormat = null;
        Branch tableSource = null;
        // Both start null; preparedSource stays null unless a recognized format is found, and a
        // null preparedSource ends in FontLoadException.
        Branch preparedSource = tableSource;

        if (source == null) {
            throw new FontCreationException("Font creation error. Could not find the font.");
        }

        loadMode = 0;

        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(source, FontSource.class)) {
            // With a CffHeader the font is built over the source with a CffTable as its reader;
            // any other FontSource starts from an empty TrueTypeFont that loadType1Font fills.
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(((FontSource) source).getHeader(), FontSource.CffHeader.class)) {

                font = new TrueTypeFont(source, tableFactory);
                glyphTable = new CffTable((FontSource) source, font, tableFactory);
                loadMode = 2;
            } else {

                font = new TrueTypeFont();
                loadMode = 3;

            }
        } else {
            // A single item with no format takes its format from the file extension, lower-cased
            // with dots trimmed, so a file named Arial.TTF gives "ttf"; data that is not a file
            // leaves the format empty.
            if (source.getItems().length == 1 && source.getItems()[0].getFormat() == null) {
                FileSystemFontFile sourceFontData = com.aspose.slides.internal.conversion.ValueConverter.castTo(source.getItems()[0].getData(), FileSystemFontFile.class);
                if (sourceFontData != null) {
                    String extension = com.aspose.slides.internal.io.FilePath.getExtension(sourceFontData.getFileName());
                    fontFormat = com.aspose.slides.ms.System.StringExtensions.trim(com.aspose.slides.ms.System.StringExtensions.toLowerInvariant(extension), '.');
                }

                tableSource = source.getItems()[0];
            } else {
                // Walks from the last item to the first and overwrites on each recognized format,
                // so the lowest-indexed match wins: for items with formats unknown, TrueType and
                // CFF, the TrueType item at index 1 is chosen.
                for (int i = source.getItems().length - 1; i >= 0; i--) {
                    if (!com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(source.getItems()[i].getFormat(), FontFormats.getTrueType()) && !com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(source.getItems()[i].getFormat(), FontFormats.getOpenType()) && !com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(source.getItems()[i].getFormat(), FontFormats.getTrueTypeCollection()) && !com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(source.getItems()[i].getFormat(), FontFormats.getType1()) && !com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(source.getItems()[i].getFormat(), FontFormats.getCff()))
                        continue;

                    fontFormat = source.getItems()[i].getFormat();
                    tableSource = source.getItems()[i];
                }
            }

            // An empty or missing format defaults to "ttf"; a format that then matches none of the
            // checks below leaves preparedSource null.
            if (com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(fontFormat))
                fontFormat = "ttf";

            if (tableSource != null) {
                if (com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(fontFormat, FontFormats.getTrueType()) || com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(fontFormat, FontFormats.getOpenType()) || com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(fontFormat, FontFormats.getTrueTypeCollection())) {
                    preparedSource = tableSource;
                } else if (com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(fontFormat, FontFormats.getType1()) || com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(fontFormat, FontFormats.getCff())) {
                    // The converted stream replaces source, so the font built below sees only the
                    // rewritten "ttf" group, and load reads its tables as mode 1.
                    loadMode = 1;

                    // Convert the source font into a TrueType stream and load that instead
                    SeekableStream fontStream = tableSource.getData().getStream();
                    try {
                        MemoryStream substituteFontStream = new MemoryStream();
                        try {
                            FontStreamWriter writer = new FontStreamWriter(fontStream);
                            writer.writeTo(substituteFontStream);
                            substituteFontStream.close();
                            source = new RuleGroup(0, "ttf", new ByteArrayStream(substituteFontStream.toArray()));
                            preparedSource = source.getItems()[0];
                        } finally {
                            if (substituteFontStream != null) {
                                substituteFontStream.dispose();
                            }
                        }
                    } finally {
                        // The original stream is disposed once its contents have been rewritten
                        // into the memory stream.
                        if (fontStream != null) {
                            fontStream.dispose();
                        }
                    }
                }
            }

            if (preparedSource == null) {
                throw new FontLoadException("could not load font");
            }

            // Here source is either the original group or its converted replacement, while
            // glyphTable reads the chosen item.
            font = new TrueTypeFont(source, tableFactory);
            glyphTable = new FontFile2(preparedSource, font, tableFactory);
        }
    }

    private void loadCffFont() {
        // In mode 2 source is always a FontSource, since prepare sets that mode only on that
        // branch.
        FontSource cffSource = com.aspose.slides.internal.conversion.ValueConverter.castTo(source, FontSource.class);
        if (cffSource != null) {
            TrueTypeFont tt = null;

            font.setPostScriptName(cffSource.getHeader().getName());
            font.setFontName(new LocaleNameMap(cffSource.getFamilyName()));
            font.setFullName(cffSource.getHeader().getName());

            // The zero-offset GlyphTable2 over glyphTable is installed before any glyph is read
            // from font.
            font.getFontData().setGlyphTable(new GlyphTable2(glyphTable, 0, 0, 0));

            // Glyphs are copied into this separate variant, which is the font written out below.
            tt = (TrueTypeFont) FontProgram.createVariant(0, font, new SubsetOptions(false));
            tt.setPostScriptName(cffSource.getHeader().getName());
            tt.setFontName(new LocaleNameMap(cffSource.getHeader().getName()));

            int idx = 0;
            Iterator<Integer> iterator = cffSource.getCharEntries().getKeys().iterator();
            try {
                while (iterator.hasNext()) {
                    int key = com.aspose.slides.internal.conversion.ValueConverter.castNonNull(iterator.next(), int.class).intValue();
                    idx += 1;
                    FontSource.CharEntry entry = cffSource.getCharEntries().get_Item(key);
                    PathGeometry geometry = font.getGlyph(key);
                    // A compound result contributes only its base glyph.
                    if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(geometry, CompoundGlyph.class)) {
                        geometry = ((CompoundGlyph) geometry).getBaseGlyph();
                    }

                    // Only when no hmtx table was loaded does the char entry's advance width set
                    // the glyph's offset.
                    if (font.getFontData().getHmtx() == null) {
                        geometry.setOffsetX(entry.getAdvanceWidth());
                    }

                    // addGlyph returns the new index in tt, and the cmap maps the entry's char
                    // code, truncated to a 16-bit char, to that index.
                    int gIdx = tt.addGlyph(geometry);
                    tt.getCmap().setChar(gIdx, (char) entry.getCharCode());
                }
            } finally {
                if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            byte[] data;

            MemoryStream stream = new MemoryStream();
            try {
                FontProgramBase.createWriter(tt, stream).writeFont();
                stream.close();
                data = stream.toArray();
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }

            // Reparsing the written bytes turns the variant into the font that load returns.
            font = (TrueTypeFont) FontProgram.createFromStream(0, new ByteArrayStream(data));
        }
    }

    private void loadType1Font() {
        FontSource type1Source = com.aspose.slides.internal.conversion.ValueConverter.castTo(source, FontSource.class);
        if (type1Source != null) {
            font.setPostScriptName(type1Source.getHeader().getName());
            font.setFontName(new LocaleNameMap(type1Source.getFamilyName()));
            font.setFullName(type1Source.getHeader().getName());
            font.setStyle("Regular");

            int unitsPerEm = ((FontSource.Type1Header) type1Source.getHeader()).getUnitsPerEm();
            // Scale maps Type1 units at the header's size onto the head table's units per em: 2048
            // head units, 1000 Type1 units and size 72 give 2048 / 1000 = 2.048, and size 36
            // doubles it to 4.096.
            double scale = (font.getFontData().getHeadTable().getUnitsPerEm() & 0xFFFFFFFFl) / ((unitsPerEm * type1Source.getHeader().getSize() / 72.0));

            Iterator<Integer> iterator = type1Source.getOutlines().getKeys().iterator();
            try {
                while (iterator.hasNext()) {
                    int key = com.aspose.slides.internal.conversion.ValueConverter.castNonNull(iterator.next(), int.class).intValue();
                    FontSource.Outline outline = type1Source.getOutlines().get_Item(key);
                    PathGeometry geometry = new PathGeometry();

                    BitmapOutlineTracer tracer = new BitmapOutlineTracer(geometry, scale);
                    tracer.traceBitmap(outline);

                    // The advance width is divided by 4 before scaling; for example, 2000 at scale
                    // 2.048 gives 1024.
                    geometry.setOffsetX((outline.getAdvanceWidth() / 4.0) * scale);

                    // Unlike loadCffFont, glyphs go into font itself, and its cmap maps the char
                    // code to the returned index.
                    int glyphIndex = font.addGlyph(geometry);
                    font.getCmap().setChar(glyphIndex, (char) outline.getCharCode());
                }
            } finally {
                if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            byte[] data;

            MemoryStream stream = new MemoryStream();
            try {
                FontProgramBase.createWriter(font, stream).writeFont();
                stream.close();
                data = stream.toArray();
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }

            // As in loadCffFont, the rebuilt font is written and parsed again, so load returns a
            // font read from its own bytes.
            font = (TrueTypeFont) FontProgram.createFromStream(0, new ByteArrayStream(data));

        }
    }

    private void loadTrueTypeTables() {
        BinaryReader reader = new BinaryReader(glyphTable.getStream());
        try {
            // The directory is read from the stream's own offset, so the font may start at a
            // nonzero position in the stream.
            reader.seek(glyphTable.getStream().getOffset());

            long version = reader.readUInt32();
            int numTables = reader.readUInt16();
            int searchRange = reader.readUInt16();
            int entrySelector = reader.readUInt16();
            int rangeShift = reader.readUInt16();

            // Stored first because the loop bound below reads numTables back from the factory
            // header.
            tableFactory.setHeader(new OffsetTableHeader(version, numTables, searchRange, entrySelector, rangeShift));

            for (int i = 0; i < (tableFactory.getHeader().getNumTables() & 0xffff); ++i) {
                String tag = reader.readString(4);
                long checkSum = reader.readUInt32();
                long offset = reader.readUInt32();
                long length = reader.readUInt32();

                // Each record registers a table with font; the loadTable calls below then fetch
                // tables from tableFactory.
                font.addTable(tag, glyphTable, checkSum, offset, length);
            }

            // Only head and maxp are required; every other table is read only if present and
            // within the stream.
            loadRequiredTable("head", tableFactory.getHead(), reader);
            loadTable("name", tableFactory.getName(), reader, false);
            loadRequiredTable("maxp", tableFactory.getMaxp(), reader);
            loadTable("loca", tableFactory.getLoca(), reader, false);
            loadTable("cmap", tableFactory.getCmap(), reader, false);
            loadTable("hhea", tableFactory.getHhea(), reader, false);
            loadTable("hmtx", tableFactory.getHmtx(), reader, false);
            loadTable("post", tableFactory.getPost(), reader, false);
            loadTable("glyf", tableFactory.getGlyf(), reader, false);
            loadTable("kern", tableFactory.getKern(), reader, false);
            loadTable("cff", tableFactory.getCff(), reader, false);
            loadTable("cvt", tableFactory.getCvt(), reader, false);
            loadTable("fpgm", tableFactory.getFpgm(), reader, false);
            loadTable("prep", tableFactory.getPrep(), reader, false);
            loadTable("OS/2", tableFactory.getOs2(), reader, false);
            loadTable("GDEF", tableFactory.getGdef(), reader, false);
            loadTable("GSUB", tableFactory.getGsub(), reader, false);
            loadTable("GPOS", tableFactory.getGpos(), reader, false);

            // Only when a name table was loaded: name ID 4 gives the PostScript and font names, 6
            // the family, 1 the full name and 2 the style.
            if (font.getFontData().getName() != null) {
                font.setPostScriptName(font.getFontData().getName().getName(4));
                font.setFontName(font.getFontData().getName().getNames(4));
                font.setFamilyName(font.getFontData().getName().getNames(6));
                font.setFullName(font.getFontData().getName().getName(1));
                font.setStyle(font.getFontData().getName().getName(2));
            }
        } finally {
            if (reader != null) {
                reader.dispose();
            }
        }
    }

    private void loadRequiredTable(String name, TableBase table, BinaryReader reader) {
        loadTable(name, table, reader, true);
    }

    private static void loadTable(String name, TableBase table, BinaryReader reader, boolean throwErrors) {
        // getLength() is the position the shown readBody and readHeader overrides seek to, so a
        // table is read only if that position lies inside the stream; otherwise it is skipped, or
        // reported when required.
        if (table != null && (table.getLength() & 0xFFFFFFFFl) < reader.getLength()) {
            try {
                // Restoring the position keeps later reads independent of how far readBody moved.
                long pos = reader.getPosition();
                table.readBody(reader);
                reader.seek(pos);
            } catch (EndOfStreamException e) {
                // The FontParseException thrown here is not caught by the RuntimeException clause
                // below, since sibling catch clauses never catch each other's throws.
                if (Config.getInstance().getErrorMode() != 1) {
                    throw new FontParseException("Unexpected font parsing exception", e);
                }
            } catch (RuntimeException ex) {
                // Any other failure is wrapped with the table's tag so the message names the table
                // that broke.
                throw new InvalidFontException(com.aspose.slides.ms.System.StringExtensions.format("Parsing of table '{0}' has failed.", name), ex);
            }
        }

        else if (throwErrors) {
            // A required table here is either unregistered (null) or starts at or beyond the end
            // of the stream.
            if (table == null) {
                throw new InvalidFontException(com.aspose.slides.ms.System.StringExtensions.format("The required table '{0}' was not found.", name));
            } else {
                throw new InvalidFontException(com.aspose.slides.ms.System.StringExtensions.format("The required table '{0}' is out of file. The font file is broken.", name));
            }
        }
    }
}
