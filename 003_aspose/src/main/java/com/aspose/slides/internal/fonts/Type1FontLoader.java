/*
 * Loads glyph data for a Type 1 font program held as a FeatureReader; any other program type is
 * left untouched. It makes sure the DEFAULT feature is enabled and reads the charstring and glyph
 * range bytes from the first table entry. It then parses that entry with Type1Parser into a
 * TableBuilder and converts the result into an OutlineSink. Finally it reads the first entry's
 * whole stream and hands those bytes to a FontDataLoader, with readers, streams and the loader
 * disposed in finally blocks.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.MemoryStream;

public class Type1FontLoader extends FontProgramBase {
    @Override
    public void loadGlyphs() {
        FeatureReader type1Font = ValueConverter.castTo(program, FeatureReader.class);

        if (type1Font != null) {
            FontDataLoader dataLoader = new FontDataLoader(fontStream, false);
            try {
                FeatureReader font = (FeatureReader) program;
                Type1GlyphResolver glyphResolver = (Type1GlyphResolver) type1Font.getGlyphResolver();
                // The check keeps DEFAULT from being added twice.
                if (!font.getFeatureSet().contains(FeatureKind.DEFAULT)) {
                    font.getFeatureSet().add(FeatureKind.DEFAULT);
                }
                MemoryStream ms = new MemoryStream();
                try {
                    com.aspose.slides.internal.fonts.SegmentReader segmentReader = new com.aspose.slides.internal.fonts.SegmentReader(program.getTables().getEntries()[0].getData(), 0L);
                    try {
                        OutlineSink sink = new OutlineSink();
                        byte[] encoding = segmentReader.readBytes(glyphResolver.getGlyphDataTable().getCharStrings().getLength());
                        ms.write(encoding, 0, encoding.length);
                        // The range end is inclusive, so a range from 100 to 199 reads 100 bytes.
                        encoding = segmentReader.readBytes((int)(glyphResolver.getGlyphDataTable().getRange().getEnd() - glyphResolver.getGlyphDataTable().getRange().getStart() + 1L));
                        ms.write(encoding, 0, encoding.length);

                        Type1Parser parser = new Type1Parser(segmentReader);
                        TableBuilder builder = new TableBuilder();
                        parser.parse(builder);

                        Type1Converter converter = new Type1Converter();
                        converter.convert(sink, builder);
                    } finally {
                        if (segmentReader != null) {
                            segmentReader.dispose();
                        }
                    }
                } finally {
                    if (ms != null) {
                        ms.dispose();
                    }
                }
                BinaryReader br = new BinaryReader(program.getTables().getEntries()[0].getData().getStream());
                byte[] matrixes = null;
                try {
                    // The stream length is cast to int, so the whole stream is read in one call.
                    matrixes = br.readBytes((int)(program.getTables().getEntries()[0].getData().getStream().getLength()));
                } finally {
                    if (br != null) {
                        br.dispose();
                    }
                }
                dataLoader.setData(matrixes);
            } finally {
                if (dataLoader != null) {
                    dataLoader.dispose();
                }
            }
        }
    }
}
