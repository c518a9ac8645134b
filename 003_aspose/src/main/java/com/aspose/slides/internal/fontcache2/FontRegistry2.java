package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.system.io.DirectoryHelper;
import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.internal.io.PathUtils;
import com.aspose.slides.internal.font3.SymbolFontHelper;
import com.aspose.slides.internal.crypto.HashAlgorithm;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.convert.drawing.FontEntry;
import com.aspose.slides.internal.fonttables.FontTableReader;
import com.aspose.slides.internal.fontset.FontSetEntry;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class FontRegistry2 {
    /**
     * Contains lock object.
     */
    private static final Object lock = new Object();

    /**
     * Contains registry of all available font sets with file names as keys and
     * font object array as data.
     */
    private static final Dictionary<String, FontSetEntry> loadedFontSets = new Dictionary<String, FontSetEntry>();

    /**
     * Contains all fonts from fontset for comparison by data.
     */
    private static FontSetEntry defaultFontSet = new FontSetEntry();

    /**
     * Contains mappings for font data to fonts.
     */
    private static final Dictionary<String, List<FontEntry>> matchesByData = new Dictionary<String, List<FontEntry>>();

    /**
     * Contains mappings for file names.
     */
    private static final Dictionary<String, List<FontEntry>> matchesByName = new Dictionary<String, List<FontEntry>>();

    /**
     * Clears this font registry instance.
     */
    public static void clear() {
        // Existing entries are disposed before the maps are cleared, and defaultFontSet is
        // replaced rather than reused.
        synchronized (lock) {
            for (FontSetEntry fontSet : loadedFontSets.getValues()) {
                fontSet.dispose();
            }
            loadedFontSets.clear();
            defaultFontSet.dispose();
            defaultFontSet = new FontSetEntry();
            matchesByData.clear();
            matchesByName.clear();
        }
    }

    /**
     * Finds fonts files based on raw font data.
     *
     * @param rawData The data with font file content.
     * @return The possible list of font faces based on origin font.
     */
    public static List<FontEntry> findFacesByData(byte[] rawData) {
        String dataHash;
        HashAlgorithm hashProvider = HashAlgorithm.create();
        try {
            // The cache key is a hash of the whole content, so identical bytes from different
            // callers share one result.
            byte[] dataHashBytes = hashProvider.computeHash(rawData);
            dataHash = ConvertHelper.encodeBase64(dataHashBytes);
        } finally {
            if (hashProvider != null) {
                hashProvider.dispose();
            }
        }

        synchronized (lock) {
            List<FontEntry> matches;
            List<FontEntry>[] found = new List[]{null};
            final boolean res$prev = matchesByData.tryGetValue(dataHash, found);
            matches = found[0];
            if (res$prev) {
                return matches;
            }

            // The copy keeps later changes to the caller's array out of the loaded tables.
            byte[] rawDataCopy = new byte[rawData.length];
            System.arraycopy(rawData, 0, rawDataCopy, 0, rawData.length);

            // Snapshot before loading, so the subtraction below keeps only the faces this data
            // added.
            FontEntry[] faces = ValueConverter.convertValue(ArrayBase.wrap(defaultFontSet.getFaces()).deepClone(),
                    FontEntry[].class);
            FontTableReader reader = FontTableReader.fromBytes(rawDataCopy);
            // Data is accumulated into the shared default set. A repeat load of bytes whose
            // earlier match list was empty is not cached, so it is loaded again.
            defaultFontSet.load(reader.getTables(), rawDataCopy.length);
            reader.close();
            matches = subtractFaces(faces, defaultFontSet.getFaces());

            // Empty results are not cached, so such data is reparsed on every call.
            if (matches.size() > 0)
                matchesByData.addItem(dataHash, matches);

            return matches;
        }
    }

    /**
     * Returns matching fonts from fontset based on requested font file name.
     *
     * @param fileName File name of font.
     * @return The possible list of font faces based on origin font.
     */
    public static List<FontEntry> findFacesByPath(String fileName) {
        // Normalizing first makes both caches key on one form of the path.
        fileName = PathUtils.normalize(fileName);

        synchronized (lock) {
            if (matchesByName.containsKey(fileName))
                return matchesByName.get_Item(fileName);

            FontEntry[] faces = new FontEntry[0];
            FontSetEntry entry;

            if (loadedFontSets.containsKey(fileName)) {
                entry = loadedFontSets.get_Item(fileName);
                // A file already loaded yields a clone of the same faces, so the subtraction finds
                // nothing new.
                faces = ValueConverter.convertValue(ArrayBase.wrap(entry.getFaces()).deepClone(), FontEntry[].class);
            } else {
                entry = new FontSetEntry();

                // Load font info from disk
                try {
                    byte[] fontData = null;
                    SeekableStream stream = null;
                    try {
                        stream = FileHelper.openRead(fileName);
                        // The cast truncates lengths over Integer.MAX_VALUE. A single read is
                        // assumed to fill the buffer.
                        fontData = new byte[(int) stream.getLength()];
                        stream.read(fontData, 0, fontData.length);
                        stream.close();
                    } finally {
                        if (stream != null) {
                            stream.dispose();
                        }
                    }

                    if ((fontData != null)
                            && ("OTTO".equals(Encodings.getAscii().getString(fontData, 0, 4)))) {
                        fontData = SymbolFontHelper.transformBytes(fontData);
                        FontTableReader reader = FontTableReader.fromBytes(fontData);
                        entry.load(reader.getTables(), fontData.length);
                        reader.close();

                        // Check for duplicates of other font names
                        entry = mergeFontSet(entry, loadedFontSets);

                        loadedFontSets.addItem(fileName, entry);
                    } else if (fontData != null) {
                        FontTableReader reader = FontTableReader.fromBytes(fontData);
                        entry.load(reader.getTables(), fontData.length);
                        reader.close();

                        // Check for duplicates of other font names
                        entry = mergeFontSet(entry, loadedFontSets);

                        loadedFontSets.addItem(fileName, entry);
                    }
                } catch (FileNotFoundException ex) {
                    // ignored
                } catch (Exception ex) {
                    // ignored
                }
            }

            List<FontEntry> matches = subtractFaces(faces, entry.getFaces());
            if (matches.size() > 0)
                matchesByName.addItem(fileName, matches);

            return matches;
        }
    }

    /**
     * Replaces the font set with an already loaded matching one, if any.
     *
     * @param fontSet Origin font set.
     * @param list    The fonts list for filtering.
     * @return Merged font set.
     */
    private static FontSetEntry mergeFontSet(FontSetEntry fontSet, Dictionary<String, FontSetEntry> list) {
        Iterator iterator = list.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<String, FontSetEntry> item = (KeyValuePair<String, FontSetEntry>) iterator.next();
                // The first matching entry in iteration order wins.
                if (BinaryUtils.equalsIgnoreCase(fontSet.getKey(), item.getValue().getKey())) {
                    fontSet.dispose();
                    fontSet = item.getValue();
                    break;
                }
            }
        } catch (Exception ex) {
            // errors are ignored here
        } finally {
            if (iterator != null) {
                ((com.aspose.slides.Collections.Generic.IGenericEnumerator) iterator).dispose();
            }
        }

        return fontSet;
    }

    /**
     * Finds the best matching font for requested font face.
     *
     * @param reference The reference to search for.
     * @return Best matching face or null if no suitable face was found.
     */
    public static FontEntry findBestFace(FontFace reference) {
        if (!StringExtensions.isNullOrEmpty(reference.getFamilyName())) {
            FontEntry bestMatch = null;

            // Looks up by family name, but loadedFontSets is keyed by file path from
            // findFacesByPath, so a match requires an entry under that exact name. This read is
            // made without the lock.
            if (loadedFontSets.containsKey(reference.getFamilyName())) {
                // Stage 1: Get first match
                for (FontEntry item : loadedFontSets.get_Item(reference.getFamilyName()).getFaces()) {
                    if (item.isStyleAvailable(reference.getStyle())) {
                        bestMatch = item;
                        break;
                    }
                }

                // Stage 2: Find better match with same style and same name
                if ((bestMatch != null) && !reference.getName().equals(bestMatch.getName())) {
                    for (FontEntry item : loadedFontSets.get_Item(reference.getFamilyName()).getFaces()) {
                        if (item.isStyleAvailable(reference.getStyle())
                                && (reference.getName().equals(item.getName()))) {
                            return item;
                        }
                    }
                }
            }

            return bestMatch;
        }

        return null;
    }

    /**
     * Gets all fonts from specific directory.
     *
     * @param path         Path to directory with font files.
     * @param isRecursive  Scan directory recursively or not.
     * @return All fonts from directory form loaded font registry.
     */
    public static Dictionary<String, List<FontEntry>> collectFacesByPath(String path, boolean isRecursive) {
        Dictionary<String, List<FontEntry>> faces = new Dictionary<String, List<FontEntry>>();
        collectFacesInto(path, isRecursive, faces);
        return faces;
    }

    // Gets all fonts from specific directory into collection.
    private static void collectFacesInto(String path, boolean isRecursive, Dictionary<String, List<FontEntry>> storage) {
        for (String file : DirectoryHelper.listFiles(path)) {
            String filePath = PathUtils.normalize(PathUtils.combine(path, file));
            List<FontEntry> faces = findFacesByPath(filePath);
            // When several paths were already stored, the first stored entry for a path is kept.
            if ((faces != null) && !storage.containsKey(filePath)) {
                storage.addItem(filePath, faces);
            }
        }

        if (isRecursive) {
            for (String paths : DirectoryHelper.listDirectories(path)) {
                collectFacesInto(PathUtils.combine(path, paths), isRecursive, storage);
            }
        }
    }

    /**
     * Filter duplicate faces based on simple comparison.
     *
     * @param faces    the list of reference faces
     * @param faceSets the list of font faces for filtering
     * @return New list with filtered font faces.
     */
    private static List<FontEntry> subtractFaces(FontEntry[] faces,
                                                               FontEntry[] faceSets) {
        List<FontEntry> result = new List<FontEntry>();

        // Same count: nothing is treated as new.
        if (faces.length == faceSets.length) {
            return result;
        }

        for (FontEntry item : faceSets) {
            if (!containsFace(faces, item)) {
                result.addItem(item);
            }
        }

        return result;
    }

    /**
     * Finds the contains face in array of faces.
     *
     * @param faces The list of reference faces.
     * @param face  The face to look for.
     * @return Return {@code true} if {@code faces} contain {@code face};
     *         otherwise, {@code false}.
     */
    private static boolean containsFace(FontEntry[] faces, FontEntry face) {
        for (FontEntry item : faces) {
            // Uses FontEntry.equals, so the check depends on how that type defines equality.
            if (face.equals(item)) {
                return true;
            }
        }

        return false;
    }
}
