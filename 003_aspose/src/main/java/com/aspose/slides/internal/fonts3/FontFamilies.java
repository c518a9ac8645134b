/*
 * Builds font family data from font identifiers. createFamilyMap maps each id to four AWT style
 * faces in a case-insensitive sorted map, and createFontFamilies turns that map's keys into
 * FontEntry objects. resolveFamilyName maps a requested name to the family AWT actually resolves,
 * and keeps a shared, lock-guarded static cache of those results.
 */
package com.aspose.slides.internal.fonts3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.drawing.FontEntry;
import com.aspose.slides.ms.convert.drawing.text.FontCollectionBase;
import com.aspose.slides.internal.logging.Log;
import com.aspose.slides.ms.System.Environment;
import com.aspose.slides.ms.System.StringComparer;

import java.awt.Font;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public final class FontFamilies {
    /**
     * Maps a requested name to its resolved family; only results that differ from both the request
     * and defaultFamily are stored.
     */
    private static final HashMap<String, String> familyCache = new HashMap<String, String>();
    private static final String defaultFamily = new Font("", 0, 1).getFamily(Locale.ROOT);

    public static FontEntry[] createFontFamilies(Map<String, Font[]> familyMap, final FontCollectionBase options) {
        final List<FontEntry> families = new List<FontEntry>();
        String[] keys = familyMap.keySet().toArray(new String[familyMap.size()]);
        // Only the keys are used, not the Font arrays. A key whose FontEntry throws is logged and
        // skipped, so the result can be shorter than the map.
        for (int i = 0; i < familyMap.size(); i++) {
            try {
                families.addItem(new FontEntry(keys[i], options));
            } catch (RuntimeException e) {
                Log.write("Unable to crate FontFamily for :" + keys[i] + Environment.getNewLine() + e.getMessage());
            }
        }
        return families.toArray(new FontEntry[0]);
    }

    public static Map<String, Font[]> createFamilyMap(String[] fontIds) {
        TreeMap<String, Font[]> sortedMap = FontFamilies.createSortedMap();
        for (String fontId : fontIds) {
            sortedMap.put(fontId, FontFamilies.deriveStyles(fontId));
        }
        return sortedMap;
    }

    public static TreeMap<String, Font[]> createSortedMap() {
        // Keys compare ignoring case, so ids that differ only in case share one entry and the
        // later put wins.
        return new TreeMap<String, Font[]>(StringComparer.createCurrentIgnoreCase());
    }

    static Font[] deriveStyles(String family) {
        Font[] faces = new Font[4];
        for (int i = 0; i <= 3; i++) {
            faces[i] = new Font(family, i, 1);
        }
        Font baseFace = null;
        for (int i = 0; i <= 3; i++) {
            // The first style whose face keeps the requested family becomes the base. Faces that
            // resolved elsewhere are rebuilt from it, e.g. a bold face that fell back to another
            // family becomes base.deriveFont(1).
            if (family.equals(faces[i].getFamily(Locale.ROOT))) {
                baseFace = faces[i];
                break;
            }
        }
        if (baseFace == null)
            return faces;
        for (int i = 0; i <= 3; i++) {
            if (!family.equals(faces[i].getFamily(Locale.ROOT))) {
                faces[i] = baseFace.deriveFont(i);
            }
        }
        return faces;
    }

    public static String resolveFamilyName(String family) {
        synchronized (familyCache) {
            String systemFamily = familyCache.get(family);
            if (systemFamily == null)
                systemFamily = new Font(family, 0, 1).getFamily(Locale.ROOT);
            // Names that resolve to themselves or to the default family are returned as given and
            // never cached, so each such call builds a new Font.
            if (systemFamily.equals(family) || systemFamily.equals(defaultFamily))
                return family;
            familyCache.put(family, systemFamily);
            return systemFamily;
        }
    }
}
