/*
 * Picks, for each character of a text run, a TextRunStyle whose font has a glyph for it, first by
 * trying names from four lists and then by probing registered fonts and font files. Every name
 * tried becomes a copy of the run's original style, cached in entries and indexed by name in
 * indexByName, so later calls and findFirstMatch see the same objects. The constructor fills list
 * 2 once, while resolveFont refills lists 0, 1 and 3 on every call because they depend on the
 * character or the catalog.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.fontcache2.FontRegistry;
import com.aspose.slides.internal.fontcache2.CharMapEntry;
import com.aspose.slides.internal.fontsystem.FontFileEntry;
import com.aspose.slides.internal.helpers.CharacterSets;
import com.aspose.slides.internal.util.PlatformInfo;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Comparator;

/**
 * Manages a fallback chain of fonts for a text run.
 * 
 * Maintains four font name lists:
 *   0 – fallbacks resolved by the presentation for the requested character
 *   1 – the presentation's font
 *   2 – the name for the font size, the default regular font and the script fallbacks
 *   3 – additional fonts from the fallback table
 *
 * List visit order is rotated depending on whether the requested font has a
 * face: when hasFace == false the chain starts at list 1 instead of list 0.
 */
final class FontFallbackChain
{
    private final Presentation presentation;

    private TextRunStyle entry = null;
    /**
     * Panose bytes of the face when one is loaded, else the run's embedded font data; passed to
     * getFallbackFontNames on each resolve.
     */
    private byte[] fontBytes;
    private String[][] fallbackNames = (String[][])null;
    private com.aspose.slides.Collections.Generic.Dictionary<String, Integer> indexByName = null;
    private com.aspose.slides.Collections.Generic.List<TextRunStyle> entries = null;
    private boolean hasStyleFlag = false;

    public FontFallbackChain(Presentation __presentation, TextRunStyle __fontEntry)
    {
        presentation = __presentation;
        indexByName = new com.aspose.slides.Collections.Generic.Dictionary<String, Integer>();
        entries = new com.aspose.slides.Collections.Generic.List<TextRunStyle>();
        fallbackNames =
            (new String[][]
        {
            new String[] {},
            new String[] {},
            new String[] {},
            new String[] {}
        });

        entry = __fontEntry;
        // The original style takes index 0, so a lookup of its own name returns it rather than a
        // copy, and findFirstMatch checks it first.
        indexByName.addItem(entry.getFontName(), Integer.valueOf(0));
        entries.addItem(entry);
   
        FontInfo fi = entry.getFont();

        byte style = fi.getStyle();
        byte[] bytes = entry.getEmbeddedFontData();
        hasStyleFlag = fi.hasFace(); 
        // With a loaded face, its style and Panose replace the requested style and embedded data
        // when FontFallbacks is asked for names.
        if (hasStyleFlag)
        {
            style = (byte) fi.getFace().getStyle();
            bytes = fi.getSource().getFont().getPanose();
        }

        fontBytes = bytes;
        int fontSize = entry.getFontSize();
        FontNameTable nameTable = this.presentation.getFontCatalog().getNameTable();

        String[] fallbacks = FontFallbacks.getFallbackFonts(style, fontSize, bytes, entry.portionFormat.getLanguageId());
        String defaultName = nameTable.getNameForSize(fontSize);

        // Each non-empty name adds one slot: 3 fallbacks plus a size name and a default regular
        // font give 5, laid out as size name, default regular font, then the 3 fallbacks.
        int count = 0;
        
        if (fallbacks != null) {  count = fallbacks.length; }
        if (!StringExtensions.isNullOrEmpty(defaultName)) { count++; }
        if (!StringExtensions.isNullOrEmpty(this.presentation.getLoadOptions().getDefaultRegularFont())) { count++; }
        
        fallbackNames[2] = new String[count];

        int index = 0;

        if (!StringExtensions.isNullOrEmpty(defaultName))
        {
            fallbackNames[2][index++] = defaultName;
        }

        if (!StringExtensions.isNullOrEmpty(this.presentation.getLoadOptions().getDefaultRegularFont()))
        {
            fallbackNames[2][index++] = this.presentation.getLoadOptions().getDefaultRegularFont();
        }
        // Fallbacks are copied after the one or two names already placed, starting at index.
        if (fallbacks != null) { (ArrayBase.wrap(fallbacks)).copyTo((ArrayBase.wrap(fallbackNames[2])), index); } 
    }

    /**
     * Resolves the best TextRunStyle for the given Unicode code point by walking
     * the four font lists in priority order and returning the first entry whose
     * font contains a glyph for {@code ch} (any found font for symbol characters).
     * 
     * When no match is found in any list, registered fonts and font files that
     * contain the glyph are collected and the closest of them is chosen.
     * If all of these fail, the last TextRunStyle is returned.
     */
    public final TextRunStyle resolveFont(int ch)
    {
        FontFallBackManager presentationInfo = presentation.getFontCatalog();
        
        // Lists 0, 1 and 3 depend on ch or the catalog's current fallback name and are rebuilt
        // each call; list 2 stays as the constructor made it.
        fallbackNames[0] = presentationInfo.getFallbackFontNames(ch, entry.getFontName(), fontBytes);
        fallbackNames[1] = !StringExtensions.isNullOrEmpty(presentationInfo.getFallbackName())
      ? (new String[] {presentationInfo.getFallbackName()} )
      : (new String[]{});
  
        fallbackNames[3] = FallbackTable.getAdditionalFonts(ch);

        // Null lists are swapped for empty arrays so the loop below can iterate all four.
        if (fallbackNames[0] == null) { fallbackNames[0] = new String[] {}; }
        if (fallbackNames[3] == null) { fallbackNames[3] = new String[] {}; }

        TextRunStyle result = null;

        // start 1 visits lists 1, 2, 3, 0; start 0 visits 0, 1, 2, 3.
        int start = hasStyleFlag ? 0 : 1;

        for (int i = 0; i <= 3; i++)
        {
            String[] names = fallbackNames[(i + start) % 4];

            for (String name : names)
            {
                result = getOrCreateEntry(name);

                FontInfo fi = result.getFont();

                if (fi.hasFace())
                {
                    CharMapEntry glyph = fi.getSource().getFont().getCharacterMap().getGlyph(ch);

                    // Symbol characters are accepted from any font with a face, before the glyph
                    // is checked.
                    if (CharacterSets.symbolChars.containsItem((char)ch)) { return result; }
                    if (glyph != fi.getSource().getFont().getCharacterMap().getMissingGlyph()) { return result; }
                }
            }
        }

        // After the loop result is the entry of the last name tried and is reused as a probe:
        // setFontName on it followed by getFont tests each candidate. Found fonts are keyed by
        // Panose bytes, and the first name stored for a key keeps it.
        com.aspose.slides.Collections.Generic.Dictionary<byte[], String> dictionary =
          new com.aspose.slides.Collections.Generic.Dictionary<byte[], String>();

        // In mode 1 registered families are gathered before font files, so they claim shared keys
        // first.
        if (PlatformInfo.getMode() == 1)
        {
            for (com.aspose.slides.internal.fontcache2.FontInfo ff : FontRegistry.getInstance().getFontFiles())
            {
                result.setFontName(ff.familyName);

                FontInfo fi = result.getFont();

                if (fi.hasFace() && fi.getSource().getFont().getCharacterMap().getGlyph(ch) != fi.getSource().getFont().getCharacterMap().getMissingGlyph())
                {
                    if (!dictionary.containsKey(fi.getSource().getFont().getPanose()))
                    {
                        dictionary.addItem(fi.getSource().getFont().getPanose(), ff.familyName);
                    }
                }
            }
        }

        // Read before the file scan overwrites the probe's name; when it is Segoe UI Emoji only
        // files with EMOJI in their upper-cased name are tried.
        String fontFamilyName = result.getFontName();

        for (FontFileEntry fe : (FontFileEntry.loadAll()))
        {
            result.setFontName(fe.getFileName());
    
            if ("Segoe UI Emoji".equals(fontFamilyName) && !(fe.getFileName().toUpperCase()).contains("EMOJI"))
            {
                continue;
            }
    
            FontInfo fi = result.getFont();

            if (fi.hasFace())
            {
                FontFace font = fi.getSource().getFont();
    
                // Unlike the registry scans, a file is also skipped when its Panose is null.
                if (font.getCharacterMap().getGlyph(ch) != font.getCharacterMap().getMissingGlyph() && font.getPanose() != null && !dictionary.containsKey(font.getPanose()))
                { 
                    dictionary.addItem(font.getPanose(), fe.getFileName()); 
                }
            }
        }

        // Runs in every mode; in mode 1 it repeats the earlier scan, whose keys containsKey now
        // skips.
        for (com.aspose.slides.internal.fontcache2.FontInfo ff : FontRegistry.getInstance().getFontFiles())
        {
            result.setFontName(ff.familyName);

            FontInfo fi = result.getFont();

            if (fi.hasFace() && fi.getSource().getFont().getCharacterMap().getGlyph(ch) != fi.getSource().getFont().getCharacterMap().getMissingGlyph())
            {
                if (!dictionary.containsKey(fi.getSource().getFont().getPanose()))
                {
                    dictionary.addItem(fi.getSource().getFont().getPanose(), ff.familyName);
                }
            }
        }

        if (dictionary.size() > 0)
        {
            // In mode 1 the pairs are sorted by name with String.compareTo, for example Arial
            // before Tahoma, and the dictionary is refilled in that order.
            if (PlatformInfo.getMode() == 1)
            {
                KeyValuePair<byte[], String>[] pairs = new KeyValuePair[dictionary.getValues().size()];

                dictionary.copyToTArray(pairs, 0);

                ArrayBase.sort(pairs, new Comparator<KeyValuePair<byte[], String>>()
                {
                    public int compare(KeyValuePair<byte[], String> pair, KeyValuePair<byte[], String> pair1)
                    {
                        return pair.getValue().compareTo(pair1.getValue());
                    }
                });

                dictionary.clear();

                for (KeyValuePair<byte[], String> keyValuePair : pairs)
                {
                    dictionary.addItem(keyValuePair);
                }
            }

            // A name comes back only if FallbackTable has an entry for ch; otherwise result keeps
            // whatever probe name it last received.
            String name = registerFallback(dictionary, ch);
            if (!StringExtensions.isNullOrEmpty(name))
            {
                // The probe is given the chosen name, then result is replaced by the cached entry
                // for that name.
                result.setFontName(name);
                result.getFont();
            
                result = getOrCreateEntry(name);
            }
        }

        return result;
    }
    
    private String registerFallback(com.aspose.slides.Collections.Generic.Dictionary<byte[], String> dictionary, int ch)
    {
        // Without a table entry for ch no font is chosen, even when the dictionary holds
        // candidates.
        FallbackTable.FallbackEntry fallbackEntry = FallbackTable.find(ch);

        if (fallbackEntry == null) { return null; }

        // Chooses among the dictionary's names by closeness to the Panose built from the original
        // run's embedded data, and appends the winner to that table entry's names.
        String name = new Panose(entry.getEmbeddedFontData()).findClosestFont(dictionary);
        
        if (!StringExtensions.isNullOrEmpty(name)) { fallbackEntry.getNames().addItem(name); }
        
        return name;
    }

    /**
     * Returns the first FontInfo in this chain that has a resolved face (i.e.
     * whose font data has been loaded), writing it to {@code font[0]}.
     * Returns false if no such entry exists.
     */
    public final boolean findFirstMatch(FontInfo[] font)
    {
        // Scans in insertion order: the original style, then names in the order resolveFont first
        // met them.
        for (int i = 0; i < entries.size(); i++)
        {
            FontInfo fi = entries.get_Item(i).getFont();

            if (fi.hasFace()) { font[0] = fi; return true; }
        }

        font[0] = null;
        return false;
    }

    private TextRunStyle getOrCreateEntry(String name)
    {
        if (StringExtensions.isNullOrEmpty(name)) { return null; }

        int index = 0;
        Integer[] indexRef = { 0 };
        boolean result = indexByName.tryGetValue(name, indexRef);
        index = indexRef[0];

        if (result) { return entries.get_Item(index); }

        // New names get a copy of the original style; the stored index is the list size before
        // adding, so it points at the appended copy.
        TextRunStyle fe = entry.copy();
        fe.setFontName(name);
        indexByName.addItem(fe.getFontName(), Integer.valueOf(entries.size()));
        entries.addItem(fe);

        return fe;
    }

    final String[] getFallbackNames()
    {
        // Returns list 2 itself, not a copy, so writes to it change the chain.
        return fallbackNames[2];
    }
}
