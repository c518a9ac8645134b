/*
 * Builds a case-insensitive map from family name to font face by reading every given font source.
 * It then resolves a requested family to a group of matching font files on first use and caches
 * that group. getFont looks a family up directly; on a miss it swaps in a substitute name and
 * tries once more. invalidateFont re-reads one source under the shared lock, updates the name map
 * and evicts cached groups related to the refreshed files. The name map and the resolved cache
 * belong to the instance, and cache writes happen inside the lock.
 */
package com.aspose.slides.internal.fontcache;

import com.aspose.slides.Collections.DictionaryEntry;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.IDictionary;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.fontutil.DictionaryFactory;
import com.aspose.slides.internal.fontutil.FontFileMatcher;
import com.aspose.slides.internal.fontutil.FontNameCheck;
import com.aspose.slides.internal.imaging3.PartContext;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringComparer;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.HashSet;
import java.util.Iterator;

public class FontCache {

    public FontCache(FontSource[] sources) {
        fontsByName = buildFontMap(sources);
    }

    /**
     * Each face is stored under its family name when that name is still free or the face is
     * preferred. A later preferred face therefore replaces an earlier one, while a later
     * non-preferred face is dropped. A source whose reading throws a RuntimeException is skipped,
     * and the remaining sources still load.
     */
    private static Dictionary<String, FontFace> buildFontMap(FontSource[] sources) {
        Dictionary<String, FontFace> fontsByName = new Dictionary<String, FontFace>(StringComparer.getOrdinalIgnoreCase());
        final FontReader reader = new FontReader();
        for (FontSource source : sources) {
            try {
                FontFace[] faces = reader.readFaces(source);
                if (faces != null) {
                    for (FontFace face : faces) {
                        FontFace[] retrievedValue = new FontFace[1];
                        fontsByName.tryGetValue(face.getFamilyName(), retrievedValue);
                        if (retrievedValue[0] == null || face.isPreferred())
                            fontsByName.set_Item(face.getFamilyName(), face);
                    }
                }
            } catch (RuntimeException e) {
                continue;
            }
        }
        return fontsByName;
    }

    /**
     * Applies the same first-or-preferred rule as the constructor, and remembers the file names of
     * the faces that were actually stored. Any RuntimeException ends the work silently, leaving
     * the changes made before it in place.
     */
    void invalidateFont(FontSource fontSource) {
        HashSet<String> families = new HashSet<String>();
        HashSet<String> keysToRemove = new HashSet<String>();
        FontReader fontReader = new FontReader();
        synchronized (lock) {
        try {
            FontFace[] faces = fontReader.readFaces(fontSource);
            if (faces != null) {
                for (FontFace fontFace : faces) {
                    FontFace[] face = new FontFace[1];
                    fontsByName.tryGetValue(fontFace.getFamilyName(), face);
                    if (face[0] == null || fontFace.isPreferred()) {
                        fontsByName.set_Item(fontFace.getFamilyName(), fontFace);
                        families.add(fontFace.getFileName());
                    }
                }
            }

            // A cached key is evicted when it matches a refreshed file name, or when it matches
            // any name of the first font in its group.
            Iterator iterator = resolvedCache.iterator();
            while (iterator.hasNext()) {
                DictionaryEntry cachedFontFamily = (DictionaryEntry) iterator.next();
                for (String family : families) {
                    String fontFace = (String) cachedFontFamily.getKey();
                    if (StringExtensions.matches(fontFace, family)) {
                        // The cached key itself is removed.
                        keysToRemove.add(fontFace);
                    } else {
                        FamilyEntry familyEntry = (FamilyEntry) cachedFontFamily.getValue();
                        // An empty group has no font to compare against, so it stays cached.
                        if (familyEntry.getCount() == 0) continue;
                        FontFile fontFile = familyEntry.getFont(0, false);
                        if (fontFile == null) continue;

                        for (String name : fontFile.getNames())
                            if (StringExtensions.matches(fontFace, name))
                                keysToRemove.add(fontFace);
                    }
                }
            }
            // Keys are collected first and removed only after iteration, so the cache is not
            // altered while it is being walked.
            for (String key : keysToRemove)
                resolvedCache.removeItem(key);
        } catch (RuntimeException e) {

        }
        }
    }

    /**
     * The substitute depends on the family's position in knownFamilies, for example "Segoe" at
     * index 4 becomes "Segoe UI". Any other name is replaced by the family name PartContext
     * derives from it, or null if that fails. The second lookup runs only when FontNameCheck
     * accepts the new name.
     */
    public final FontFile getFont(String family, int index) {
        FontFile font = findFont(family, index);
        if (font == null) {
            switch (knownFamilies.indexOf(family)) {
                case 3:
                    family = "Meiryo UI";
                    break;

                case 4:
                    family = "Segoe UI";
                    break;

                case 0:
                    family = "Arial";
                    break;

                case 1:
                    family = "Khmer UI";
                    break;

                case 2:
                    family = "Lao UI";
                    break;

                default:
                    String[] retrievedValue = new String[1];
                    tryGetFamilyName(family, retrievedValue);
                    family = retrievedValue[0];
                    break;
            }

            if (FontNameCheck.isValid(family))
                font = findFont(family, index);
        }
        return font;
    }

    /**
     * The caller ignores the boolean result, so a null name is the only failure signal it sees.
     */
    private static boolean tryGetFamilyName(String name, String[] out_familyName) {
        try {
            out_familyName[0] = new PartContext(name).getFamilyName();
            return true;
        } catch (RuntimeException e) {
            out_familyName[0] = null;
            return false;
        }
    }

    private FontFile findFont(String family, int index) {
        FamilyEntry res = getOrLoadFamily(family);
        return res == null ? null : res.getFont(index, false);
    }

    /**
     * A thread that misses on the unlocked read checks again under the lock, so threads that race
     * for the same name load it once. An empty group is cached like any other, so later calls
     * return it without rescanning. If loading throws, nothing is cached and null is returned, so
     * the next call tries again.
     */
    public FamilyEntry getOrLoadFamily(String familyName) {
        FamilyEntry familyEntry = (FamilyEntry) resolvedCache.get_Item(familyName);
        if (familyEntry == null) {
            synchronized (lock) {
                familyEntry = (FamilyEntry) resolvedCache.get_Item(familyName);
                if (familyEntry == null) {
                    try {
                        familyEntry = loadFamily(familyName);
                        resolvedCache.set_Item(familyName, familyEntry);
                    } catch (RuntimeException ex) {
                    }
                }
            }
        }
        return familyEntry;
    }

    /**
     * Opens a font file for every face whose file name matches the requested name, and keeps the
     * file only if it supports that name. Files are added in the map's value order, which is the
     * order the index in getFont refers to. The iterator is disposed in the finally block when it
     * implements IDisposable.
     */
    private FamilyEntry loadFamily(String familyName) {
        FamilyEntry familyEntry = new FamilyEntry(familyName);
        Iterator iterator = fontsByName.getValues().iterator();
        try {
            while (iterator.hasNext()) {
                FontFace face = (FontFace) iterator.next();
                if (FontFileMatcher.matches(familyName, face.getFileName())) {
                    FontReader fontReader = new FontReader();
                    FontFile file = fontReader.createFontFile(face.getFilePath(), face.getFamilyName());
                    if (file.supports(familyName))
                        familyEntry.add(file);
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return familyEntry;
    }

    /**
     * Returns the same map instance that invalidateFont updates.
     */
    public Dictionary<String, FontFace> getFontsByName() {
        return fontsByName;
    }

    private final Object lock = new Object();
    private final Dictionary<String, FontFace> fontsByName;
    /**
     * Maps a requested family name to its resolved FamilyEntry.
     */
    private final IDictionary resolvedCache = DictionaryFactory.create();

    /**
     * Positions matter here: the switch in getFont selects each substitute by index, from 0 for
     * "Helvetica" to 4 for "Segoe".
     */
    private static final NameIndex knownFamilies = new NameIndex(
            "Helvetica",
            "Khmer",
            "Lao",
            "Meiryo",
            "Segoe");
}
