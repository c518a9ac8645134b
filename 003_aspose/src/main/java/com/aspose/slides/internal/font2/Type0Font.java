/*
 * Emits a composite Type0 PDF font with Identity-H encoding. Text is written into content streams
 * as codes taken from a FontProgram. At output, the font dictionary, its descendant CidFont and a
 * ToUnicode CMap are written. writeText chooses between a plain TJ array with optional pair
 * kerning and a positioned Tj sequence that places glyphs using the face's left and right point
 * maps. Glyph codes come from fontProgram.getGlyphCode, and the glyph map it holds later drives
 * the width array, the CID set and the Unicode map.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.fontcache2.FontProgram;
import com.aspose.slides.internal.fontcache2.CharMapEntry;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.internal.path2.TextRun;
import com.aspose.slides.internal.pdfwriter.ContentStream;
import com.aspose.slides.internal.pdfwriter.PdfDocument;
import com.aspose.slides.internal.pdfwriter.ResultInfo;
import com.aspose.slides.internal.pdfwriter.XrefWriter;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.util.IntKeyedList;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

public class Type0Font extends FontBase {
    private final CidFont cidFont;
    private final ContentStream toUnicodeStream;
    private final FontProgram fontProgram;

    public Type0Font(PdfDocument context, int fontStyle, FontFace metrics, int fontType, int options) {
        super(context, fontStyle, metrics, fontType);

        cidFont = new CidFont(context, this);
        toUnicodeStream = new ContentStream(context);
        // Subsetting is on when options has flag 4. The FontProgram's third argument is then
        // false; otherwise it follows whether compliance equals 0.
        setSubset(com.aspose.slides.internal.flags.FlagUtils.hasFlag(options, 4));

        fontProgram = new FontProgram(metrics, isSubset(), isSubset() ? false : context.getCompliance() == 0);
        // Map 'A' into the font program up front.
        fontProgram.getGlyphCode(65);
    }

    public final boolean writeText(TextRun state, String text, ResultInfo info) {
        boolean missingChars = false;
        // The positioned path runs only when some character has char-map glyph index 0 and the
        // face has an encryption table; otherwise the text goes out as one TJ array.
        if (hasUnmappedChars(text) && metrics.getEncryption() != null) {
            missingChars = writeKernedText(text, info, state);
        } else {
            // The output is "[(" then the codes, ")" and a newline, "]" and a newline, then "TJ".
            // Kerning adjustments split the string as ") n (" inside the same array.
            info.writeString("[");
            info.writeString("(");
            missingChars = writeSimpleText(text, info, state.isKerningEnabled());
            info.writeLine(")");
            info.writeLine("]");
            info.writeLine("TJ");
        }
        return missingChars;
    }

    public final boolean writeSimpleText(String text, ResultInfo info, boolean kerningEnabled) {
        boolean missingChars = false;
        // MIN_VALUE marks that there is no previous glyph, so the first character never gets a
        // pair adjustment.
        int prevIndex = Integer.MIN_VALUE;
        int index = Integer.MIN_VALUE;
        int code;
        double kerning = 0;

        for (int i = 0; i < text.length(); i++) {
            int codePoint = text.charAt(i);
            // A high surrogate is combined with the next char into one code point and the loop
            // skips that char; a high surrogate as the last char makes charAt throw.
            if (com.aspose.slides.ms.System.Characters.isHighSurrogate(text.charAt(i))) {
                codePoint = com.aspose.slides.ms.System.Characters.toCodePoint(text.charAt(i), text.charAt(i + 1));
                i++;
            }
            code = metrics.getCharMap().getGlyph(codePoint).getIndex();
            // code is the face glyph index used for kerning lookups, while index is the code the
            // font program assigns and that is written into the content stream.
            index = fontProgram.getGlyphCode(codePoint);
            if (index >= 0) {

                if (prevIndex != Integer.MIN_VALUE && kerningEnabled && metrics.getGlyphMap() != null) {
                    // The & 0xffffffffL widens the glyph index to an unsigned long key. kerning is
                    // never reset, but once a previous glyph exists it is recomputed for each
                    // mapped character.
                    kerning = metrics.getKerning(prevIndex & 0xffffffffL, code & 0xffffffffL);
                }
                if (kerning != 0) {
                    // TJ subtracts the number, in thousandths of text space, from the advance, so
                    // the pair value is negated. Kerning of -100 at 2048 units per em is about
                    // -48.8 and is written as roughly 49, which pulls the next glyph closer.
                    info.writeString(StringExtensions.format(") {0} (", -ValueConverter.toInt32((kerning / metrics.getUnitsPerEm() * 1000), 14)));
                }
                info.writeCode(index);
            }
            // Code 0 is written and still reported as missing; negative codes are skipped and
            // reported.
            if (index <= 0) {
                missingChars = true;
            }
            // prevIndex holds the face glyph index, not the program code, because getKerning is
            // keyed by face glyphs.
            prevIndex = code;
        }

        return missingChars;
    }

    public final boolean writeKernedText(String text, ResultInfo info, TextRun textState) {
        float fontSize = textState.getTextMeasurer().getSize();
        float charSpacing = textState.getTextMeasurer().getSpacing();
        boolean missingChars = false;
        double kerning = 0.0;
        int code;
        int index = Integer.MIN_VALUE;
        int prevIndex = Integer.MIN_VALUE;
        int prevCodePoint = Integer.MIN_VALUE;
        float dx = 0;
        float dy = 0;
        // accumulatedWidth sums the glyph widths since the last Td, because Td moves relative to
        // the line start while Tj advances only the text matrix. prevWidth keeps the last positive
        // width of a glyph that preceded a right-map glyph. dx and dy hold the shift such a glyph
        // still applies.
        float accumulatedWidth = 0;
        float prevWidth = 0;

        for (int i = 0; i < text.length(); i++) {
            code = text.charAt(i);
            if (com.aspose.slides.ms.System.Characters.isHighSurrogate(text.charAt(i))) {
                code = com.aspose.slides.ms.System.Characters.toCodePoint(text.charAt(i), text.charAt(i + 1));
                i++;
            }
            int glyph = metrics.getCharMap().getGlyph(code).getIndex();
            index = fontProgram.getGlyphCode(code);
            if (index >= 0) {
                if (i > 0) {
                    // Each mapped glyph after the first restarts kerning from the character
                    // spacing, then adds the pair value converted to text space as value /
                    // unitsPerEm × fontSize.
                    kerning = charSpacing;
                }
                if (metrics.getGlyphMap() != null) {
                    kerning += metrics.getKerning(prevIndex & 0xffffffffL, glyph & 0xffffffffL) / metrics.getUnitsPerEm() * fontSize;
                }
                // Glyphs present in the right map are positioned against the previous glyph; all
                // others take the ordinary path.
                if (metrics.getEncryption() != null && metrics.getEncryption().getRightMap().containsKey(glyph & 0xffffffffL)) {
                    if (prevIndex != Integer.MIN_VALUE) {
                        float glyphWidth = metrics.measureCode(prevCodePoint, fontSize);
                        if (glyphWidth > 0) {
                            prevWidth = glyphWidth;
                        }
                        Dictionary rightKerning = (Dictionary) metrics.getEncryption().getRightMap().get_Item(glyph & 0xffffffffL);
                        int firstRightPairKey = 0;
                        // Finds the smallest non-negative key present in rightKerning, starting at
                        // 0; an empty map leaves the key at 0.
                        while (!rightKerning.containsKey(firstRightPairKey) && rightKerning.size() > 0) {
                            firstRightPairKey++;
                        }
                        float offsetX;
                        float offsetY;
                        if (metrics.getEncryption().getLeftMap().containsKey(prevIndex & 0xffffffffL)) {
                            Dictionary leftKerning = (Dictionary) metrics.getEncryption().getLeftMap().get_Item(prevIndex & 0xffffffffL);
                            PointF leftKerningValue = new PointF();
                            if (!leftKerning.containsKey(firstRightPairKey)) {
                                dx = 0;
                                dy = 0;
                                // Without a matching left point, the glyph moves back to the start
                                // of the previous glyph: accumulatedWidth minus that glyph's
                                // width.
                                offsetX = accumulatedWidth - glyphWidth;
                                offsetY = 0;
                            } else {
                                ((PointF) leftKerning.get_Item(firstRightPairKey)).copyTo(leftKerningValue);
                                // Example: fontSize 10, 1000 units per em, left point (500, 700)
                                // and right point (100, 0) give dx 4 and dy 7. With a previous
                                // glyph 6 wide and accumulatedWidth 6, offsetX is 4 + 6 − 6 = 4,
                                // and the command is "4 7 Td".
                                dx = (leftKerningValue.getX() - ((PointF) rightKerning.get_Item(firstRightPairKey)).getX()) / metrics.getUnitsPerEm() * fontSize;
                                dy = (leftKerningValue.getY() - ((PointF) rightKerning.get_Item(firstRightPairKey)).getY()) / metrics.getUnitsPerEm() * fontSize;
                                offsetX = dx + accumulatedWidth - glyphWidth;
                                offsetY = dy;
                            }
                        } else {
                            // With no left entry, the glyph is raised by 150 face units in text
                            // space when the right map has key 0, and lowered by that amount
                            // otherwise; the shift doubles when style bit 1 is set.
                            offsetY = rightKerning.containsKey(0) ? 150.0F / metrics.getUnitsPerEm() * fontSize : -150.0F / metrics.getUnitsPerEm() * fontSize;
                            if ((metrics.getStyle() & 1) != 0) {
                                offsetY = offsetY * 2.0F;
                            }
                            if (glyphWidth == 0) {
                                offsetX = accumulatedWidth;
                            } else {

                                // The glyph is centred over the previous one: back to that glyph's
                                // start, forward half its width, then left by the right point's x.
                                offsetX = accumulatedWidth - glyphWidth + metrics.measureCode(prevCodePoint, fontSize) / 2 - ((PointF) rightKerning.get_Item(firstRightPairKey)).getX() / metrics.getUnitsPerEm() * fontSize;
                            }
                            // dx and dy record the net shift applied here so that the next
                            // ordinary glyph can undo it.
                            dy += offsetY;
                            dx += offsetX - accumulatedWidth + glyphWidth;
                        }
                        // Offsets are rounded to one decimal, and commas become dots so that a
                        // locale decimal comma cannot break PDF number syntax.
                        info.writeString(StringExtensions.replace(StringExtensions.format("{0} {1} Td ", IndexMath.round(offsetX, 1), IndexMath.round(offsetY, 1)), ",", "."));
                        info.writeString("(");
                        info.writeCode(index);
                        info.writeString(")Tj ");
                        // After a Td the line start is at this glyph, so the width tally restarts.
                        accumulatedWidth = 0;
                    } else {
                        // A right-map glyph with no previous glyph has nothing to be placed
                        // against, so it is drawn at the current text position.
                        info.writeString("(");
                        info.writeCode(index);
                        info.writeString(")Tj ");
                    }
                } else {
                    if (dx == 0 && dy == 0) {
                        // With no pending shift, a Td is needed only for non-zero kerning and
                        // moves by all widths since the last Td plus kerning. Without one, Tj's
                        // own advance places the glyph and accumulatedWidth keeps growing.
                        if (kerning != 0) {
                            info.writeString(StringExtensions.replace(StringExtensions.format("{0} {1} Td ", IndexMath.round(accumulatedWidth + kerning, 1), 0), ",", "."));
                            accumulatedWidth = 0;
                        }
                    } else {
                        // Continuing the example, the next glyph moves by prevWidth − dx + kerning
                        // = 6 − 4 + kerning horizontally and by −7 vertically. This returns to the
                        // baseline after the previous base glyph; the shifted glyph's own width is
                        // ignored.
                        info.writeString(StringExtensions.replace(StringExtensions.format("{0} {1} Td ", IndexMath.round(prevWidth - dx + kerning, 1), IndexMath.round(-dy, 1)), ",", "."));
                        dy = 0;
                        dx = 0;
                        kerning = 0;
                        accumulatedWidth = 0;
                    }
                    info.writeString("(");
                    info.writeCode(index);
                    info.writeString(")Tj ");
                }
            }
            if (index <= 0) {
                missingChars = true;
            }
            prevIndex = glyph;
            prevCodePoint = code;
            // Widths are added for every character, including those with a negative program code
            // that were not drawn.
            accumulatedWidth += metrics.measureCode(code, fontSize);
        }
        return missingChars;
    }

    /**
     * Writes the glyph code that the font program assigns to each code point.
     */
    public final boolean writeGlyphs(int[] codePoints, ResultInfo info) {
        boolean missingChars = false;
        for (int codePoint : codePoints) {
            CharMapEntry glyph = fontProgram.getFont().getCharMap().getGlyph(codePoint);
            // Each code point becomes a program code that writeGlyphCode writes; the result is
            // true if any code is 0 or negative.
            if (writeGlyphCode(info, fontProgram.getGlyphCode(codePoint))) {
                missingChars = true;
            }
        }

        return missingChars;
    }

    private boolean writeGlyphCode(ResultInfo info, int glyphIndex) {
        if (glyphIndex >= 0) {
            info.writeCode(glyphIndex);
        }
        // Code 0 is written but still counts as missing; negative codes are neither written nor
        // accepted.
        if (glyphIndex <= 0) {
            return true;
        }

        return false;
    }

    private boolean hasUnmappedChars(String text) {
        for (int i = 0; i < text.length(); i++) {
            int code = text.charAt(i);
            if (com.aspose.slides.ms.System.Characters.isHighSurrogate(text.charAt(i))) {
                code = com.aspose.slides.ms.System.Characters.toCodePoint(text.charAt(i), text.charAt(i + 1));
                i++;
            }
            // Returns at the first character whose char-map glyph index is 0; empty text returns
            // false.
            if (metrics.getCharMap().getGlyph(code).getIndex() == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void writeFontProgram(SeekableStream stream) {
        // The second argument is always false here; only the subset flag varies.
        fontProgram.writeTo(stream, false, isSubset());
    }

    @Override
    public byte[] getCidSet() {
        // One bit per glyph-map entry, rounded up to whole bytes, with every bit set: 10 entries
        // give 2 bytes of 0xFF, which is 16 set bits.
        byte[] cidSet = new byte[ValueConverter.toInt32(IndexMath.ceiling(fontProgram.getGlyphMap().size() / 8.0), 14)];
        for (int i = 0; i < cidSet.length; i++) {
            cidSet[i] = (byte) 0xFF;
        }
        return cidSet;
    }

    public final String getWidthArray(int dw) {
        StringAccumulator s = new StringAccumulator();
        int scaledWidth;

        s.append("[");

        for (int i = 0; i < fontProgram.getGlyphMap().size(); i++) {
            int charCode = fontProgram.getGlyphMap().getKeyAt(i);
            int glyphIndex = ValueConverter.castNonNull(fontProgram.getGlyphMap().getValueAt(i), int.class);
            // The width comes from the face glyph for the character code that the program mapped
            // to this code.
            scaledWidth = scaleToThousand(metrics.getCharMap().getGlyph(charCode).getAdvanceWidth());
            // Entries whose scaled width equals the default dw, or is 32767 or more, are omitted.
            // Each kept entry is written as "code[width]", so dw 1000 with code 3 of width 556
            // gives "[3[556]]".
            if (scaledWidth != dw && scaledWidth < 32767) {
                s.append(Int32Converter.toInvariantString(glyphIndex));
                s.append("[");
                s.append(Int32Converter.toInvariantString(scaledWidth));
                s.append("]");
            }
        }

        s.append("]");
        return s.toString();
    }

    @Override
    public void writeTo(XrefWriter info) {
        // The dictionary refers to the CidFont and ToUnicode stream before they are written, so
        // the order is font dictionary, then descendant font, then CMap.
        writeFontDict(info);
        cidFont.writeTo(info);
        writeToUnicode(info);
    }

    private void writeFontDict(XrefWriter info) {
        info.writeObjectHeader(this);
        info.beginDictionary();
        info.writeEntry("/Type", "/Font");
        info.writeEntry("/Subtype", "/Type0");
        info.writeEntry("/Encoding", "/Identity-H");
        info.writeEntry("/BaseFont", StringExtensions.format("/{0}", getFontName()));
        info.writeEntry("/DescendantFonts", StringExtensions.format("[{0}]", cidFont.getReference()));
        info.writeEntry("/ToUnicode", toUnicodeStream.getReference());
        info.endDictionary();
        info.writeObjectEnd();
    }

    private void writeToUnicode(XrefWriter info) {
        toUnicodeStream.writeLine("/CIDInit /ProcSet findresource begin");
        toUnicodeStream.writeLine("11 dict begin");
        toUnicodeStream.writeLine("begincmap");
        toUnicodeStream.writeLine("/CIDSystemInfo");
        toUnicodeStream.writeLine("<< /Registry (Adobe)");
        toUnicodeStream.writeLine("/Ordering (UCS)");
        toUnicodeStream.writeLine("/Supplement 0");
        toUnicodeStream.writeLine(">> def");
        toUnicodeStream.writeLine("/CMapName /Adobe-Identity-UCS def");
        toUnicodeStream.writeLine("/CMapType 2 def");
        toUnicodeStream.writeLine("1 begincodespacerange");
        // A single codespace range from 0000 to FFFF matches the two-byte codes that Identity-H
        // uses.
        toUnicodeStream.writeLine("<0000><FFFF>");
        toUnicodeStream.writeLine("endcodespacerange");

        writeBfChars();

        toUnicodeStream.writeLine("endcmap");
        toUnicodeStream.writeLine("CMapName currentdict /CMap defineresource pop");
        toUnicodeStream.writeLine("end");
        toUnicodeStream.writeLine("end");
        toUnicodeStream.writeTo(info);
    }

    private void writeBfChars() {
        IntKeyedList bfCharGroup = buildUnicodeMap();
        // All entries of the inverted map are written in a single bfchar block whose count is the
        // map size.
        toUnicodeStream.writeFormatted("{0} beginbfchar", Int32Converter.toInvariantString(bfCharGroup.size()));

        for (int i = 0; i < bfCharGroup.size(); i++) {
            int charCode = bfCharGroup.getKeyAt(i);
            // Despite the names, charCode holds the program code (the map key) and glyphIndex
            // holds the Unicode code point, so each line maps a content-stream code to its text.
            int glyphIndex = ValueConverter.castNonNull(bfCharGroup.getValueAt(i), int.class);
            toUnicodeStream.writeFormattedArgs(
                    "<{0}><{1}>", Int32Converter.format(charCode, "X4"), toUtf16Hex(glyphIndex));
        }

        toUnicodeStream.writeLine("endbfchar");
    }

    private static String toUtf16Hex(int codePoint) {
        // Example: 'A' (0x41) gives "0041". U+1F600 gives v = 0xF600, a high unit of 0xD800 + 0x3D
        // = D83D and a low unit of 0xDC00 + 0x200 = DE00, so the result is "D83DDE00".
        if (codePoint < 0x10000) {
            return Int32Converter.format(codePoint, "X4");
        }
        int v = codePoint - 0x10000;
        return Int32Converter.format(0xD800 + (v >> 10), "X4") + Int32Converter.format(0xDC00 + (v & 0x3FF), "X4");
    }

    private IntKeyedList buildUnicodeMap() {
        IntKeyedList map = new IntKeyedList();
        for (int i = 0; i < fontProgram.getGlyphMap().size(); i++) {
            int charCode = fontProgram.getGlyphMap().getKeyAt(i);
            // Inverts the program's glyph map so that keys are program codes and values are the
            // code points mapped to them.
            map.putValue(ValueConverter.castNonNull(fontProgram.getGlyphMap().getValueAt(i), int.class), charCode);
        }
        return map;
    }
}
