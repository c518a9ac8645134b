package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The fonts tried for characters that no font of a run's fallback chain can show, by Unicode
 * range. Each entry keeps the names found so far for its range; a name the chain picks for a
 * character is appended to the entry of that character. The ranges are Unicode blocks; their
 * names are the faces the code names for the block's script (the theme's script fonts, the
 * fallback lists of FontFallbacks), ending where it can on a face that covers the block widely
 * (DejaVu Sans); the symbol-font codes U+F020 to U+F0FF list the symbol fonts and then faces
 * that draw their Unicode equivalents.
 */
final class FallbackTable
{
    private static final List<FallbackEntry> entries = new List<FallbackEntry>();

    static
    {
        add(0x0370, 0x03FF, "Times New Roman", "Arial", "DejaVu Sans"); // Greek and Coptic
        add(0x0400, 0x052F, "Times New Roman", "Arial", "DejaVu Sans"); // Cyrillic, Supplement
        add(0x0530, 0x058F, "Sylfaen", "DejaVu Sans"); // Armenian
        add(0x0590, 0x05FF, "Times New Roman", "Arial", "DejaVu Sans"); // Hebrew
        add(0x0600, 0x06FF, "Times New Roman", "Arial", "DejaVu Sans"); // Arabic
        add(0x0700, 0x074F, "Estrangelo Edessa"); // Syriac
        add(0x0780, 0x07BF, "MV Boli"); // Thaana
        add(0x0900, 0x097F, "Mangal"); // Devanagari
        add(0x0980, 0x09FF, "Vrinda"); // Bengali
        add(0x0A00, 0x0A7F, "Raavi"); // Gurmukhi
        add(0x0A80, 0x0AFF, "Shruti"); // Gujarati
        add(0x0B00, 0x0B7F, "Kalinga"); // Oriya
        add(0x0B80, 0x0BFF, "Latha"); // Tamil
        add(0x0C00, 0x0C7F, "Gautami"); // Telugu
        add(0x0C80, 0x0CFF, "Tunga"); // Kannada
        add(0x0D00, 0x0D7F, "Kartika"); // Malayalam
        add(0x0D80, 0x0DFF, "Iskoola Pota"); // Sinhala
        add(0x0E00, 0x0E7F, "Angsana New", "Cordia New"); // Thai
        add(0x0E80, 0x0EFF, "DokChampa", "DejaVu Sans"); // Lao
        add(0x0F00, 0x0FFF, "Microsoft Himalaya"); // Tibetan
        add(0x10A0, 0x10FF, "Sylfaen", "DejaVu Sans"); // Georgian
        add(0x1100, 0x11FF, "Gulim", "Batang"); // Hangul Jamo
        add(0x1200, 0x137F, "Nyala"); // Ethiopic
        add(0x13A0, 0x13FF, "Plantagenet Cherokee"); // Cherokee
        add(0x1400, 0x167F, "Euphemia", "DejaVu Sans"); // Unified Canadian Aboriginal Syllabics
        add(0x1780, 0x17FF, "DaunPenh", "MoolBoran"); // Khmer
        add(0x1800, 0x18AF, "Mongolian Baiti"); // Mongolian
        add(0x1E00, 0x1EFF, "Times New Roman", "Arial", "DejaVu Sans"); // Latin Extended Additional
        add(0x1F00, 0x1FFF, "Times New Roman", "Arial", "DejaVu Sans"); // Greek Extended
        add(0x2000, 0x206F, "Arial", "Times New Roman", "DejaVu Sans"); // General Punctuation
        add(0x20A0, 0x20CF, "Arial", "Times New Roman", "DejaVu Sans"); // Currency Symbols
        add(0x2100, 0x214F, "Arial Unicode MS", "Segoe UI Symbol", "DejaVu Sans"); // Letterlike Symbols
        add(0x2190, 0x21FF, "Segoe UI Symbol", "Cambria Math", "DejaVu Sans"); // Arrows
        add(0x2200, 0x22FF, "Cambria Math", "Segoe UI Symbol", "DejaVu Sans"); // Mathematical Operators
        add(0x2300, 0x23FF, "Segoe UI Symbol", "Cambria Math", "DejaVu Sans"); // Miscellaneous Technical
        add(0x2500, 0x257F, "Segoe UI Symbol", "MS Gothic", "DejaVu Sans"); // Box Drawing
        add(0x2580, 0x259F, "Segoe UI Symbol", "MS Gothic", "DejaVu Sans"); // Block Elements
        add(0x25A0, 0x25FF, "Segoe UI Symbol", "Arial Unicode MS", "DejaVu Sans"); // Geometric Shapes
        add(0x2600, 0x26FF, "Segoe UI Symbol", "DejaVu Sans"); // Miscellaneous Symbols
        add(0x2700, 0x27BF, "Segoe UI Symbol", "DejaVu Sans"); // Dingbats
        add(0x2B00, 0x2BFF, "Segoe UI Symbol", "DejaVu Sans"); // Miscellaneous Symbols and Arrows
        add(0x2E80, 0x2FDF, "SimSun", "MS Mincho", "Microsoft YaHei"); // CJK and Kangxi Radicals
        add(0x3000, 0x303F, "MS Gothic", "SimSun", "Gulim"); // CJK Symbols and Punctuation
        add(0x3040, 0x30FF, "MS Gothic", "MS Mincho", "MS PGothic"); // Hiragana, Katakana
        add(0x3100, 0x312F, "PMingLiU", "SimSun"); // Bopomofo
        add(0x3130, 0x318F, "Gulim", "Batang"); // Hangul Compatibility Jamo
        add(0x3400, 0x4DBF, "SimSun", "MS Mincho", "Microsoft YaHei"); // CJK Extension A
        add(0x4E00, 0x9FFF, "SimSun", "MS Mincho", "MS Gothic", "Microsoft YaHei"); // CJK Unified Ideographs
        add(0xA000, 0xA4CF, "Microsoft Yi Baiti"); // Yi Syllables, Radicals
        add(0xAC00, 0xD7AF, "Gulim", "Batang"); // Hangul Syllables
        add(0xF020, 0xF0FF, "Wingdings", "Symbol", "OpenSymbol", "Segoe UI Symbol", "DejaVu Sans"); // symbol-font codes
        add(0xFB50, 0xFDFF, "Times New Roman", "Arial", "DejaVu Sans"); // Arabic Presentation Forms-A
        add(0xFE70, 0xFEFF, "Times New Roman", "Arial", "DejaVu Sans"); // Arabic Presentation Forms-B
        add(0xFF00, 0xFFEF, "MS Gothic", "SimSun", "Gulim"); // Halfwidth and Fullwidth Forms
    }

    /**
     * Adds the entry of a range with its first names.
     */
    private static void add(int first, int last, String... names)
    {
        FallbackEntry entry = new FallbackEntry(first, last);
        for (String name : names)
        {
            entry.names.addItem(name);
        }
        entries.addItem(entry);
    }

    /**
     * The entry whose range holds the character, or null when no range does.
     */
    static FallbackEntry find(int ch)
    {
        synchronized (entries)
        {
            for (int i = 0; i < entries.size(); i++)
            {
                FallbackEntry entry = entries.get_Item(i);
                if (ch >= entry.first && ch <= entry.last)
                {
                    return entry;
                }
            }
        }
        return null;
    }

    /**
     * The names kept for the range that holds the character, or null when no range does.
     */
    static String[] getAdditionalFonts(int ch)
    {
        FallbackEntry entry = find(ch);
        if (entry == null)
        {
            return null;
        }
        synchronized (entry.names)
        {
            return entry.names.toArray(new String[0]);
        }
    }

    /**
     * One Unicode range, first to last character inclusive, and the font names for it.
     */
    static final class FallbackEntry
    {
        private final int first;
        private final int last;
        private final List<String> names = new List<String>();

        FallbackEntry(int first, int last)
        {
            this.first = first;
            this.last = last;
        }

        /**
         * The live list of font names for the range.
         */
        final List<String> getNames()
        {
            return names;
        }
    }
}
