package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.Collections.Generic.IGenericCollection;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.system.io.DirectoryHelper;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.fontset.FontNameCache;
import com.aspose.slides.internal.collections.DictionaryFactory;
import com.aspose.slides.internal.font3.SymbolFontHelper;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.internal.util.PathHelper;
import com.aspose.slides.internal.util.PlatformInfo;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Base class for font sources.
 */
public abstract class FontSourceBase implements FontSource {
    /**
     * Converts the current {@link FontSource} instance to a string array of font names.
     *
     * @return The font names of the current {@link FontSource} instance as an array.
     */
    public final String[] toFontNameArray() {
        // A null name list yields an empty array rather than null, so callers can test the length
        // directly.
        return fontNames == null ? new String[0] : fontNames.toArray(new String[0]);
    }

    /**
     * Indicates whether the font directory is searched recursively.
     */
    private boolean recursive = true;

    /**
     * Gets a value indicating whether the font directory should be searched recursively.
     *
     * @return {@code true} if the font directory should be searched recursively;
     * otherwise, {@code false}.
     */
    public final boolean getRecursive() {
        return recursive;
    }

    /**
     * Sets a value indicating whether the font directory should be searched recursively.
     *
     *
     * @param value {@code true} if the font directory should be searched recursively;
     *              otherwise, {@code false}.
     */
    public final void setRecursive(boolean value) {
        recursive = value;
    }

    /**
     * Returns a sequence of font files loaded from the current font source.
     *
     * @return A sequence of font files.
     */
    public abstract FontInfo[] getFontFiles();

    /**
     * Finds a font face by the family name and style requested.
     *
     * @param familyName The requested font family name.
     * @param style      The requested font style.
     * @return The matching font face.
     */
    public abstract FontFace findFont(String familyName, int style);

    /**
     * Finds a font face by a specific name.
     *
     * @param familyName The requested font family name.
     * @param style      The requested font style.
     * @return The matching font face.
     */
    public abstract FontFace findExactFont(String familyName, int style);

    /**
     * Finds a font face by a specific style only.
     *
     * @param style The requested font style.
     * @return The matching font face.
     */
    public abstract FontFace findFontByStyle(int style);

    /**
     * Clears the cache of the font set, if it was loaded.
     */
    public final void disposeFontSet() {
        if (fontSet != null)
            fontSet.clearCache();
    }

    /// <summary>
    /// Lazy loaded font set.
    /// </summary>
    private FontFinder fontSet;
    /**
     * Guards only the lazy creation of fontSet in ensureFontSet; the getter and clearFontSet do
     * not take it.
     */
    private final Object lock = new Object();

    /**
     * Gets the font set.
     *
     * @return The fontset.
     */
    public final FontFinder getFontSet() {
        // The font set is built on first access, so a subclass that changes names or data after
        // that must call clearFontSet for the change to take effect.
        ensureFontSet();
        return fontSet;
    }

    private List<byte[]> fontData;
    /// <summary>
    /// Contains fonts names
    /// </summary>
    private List<String> fontNames;

    /// <summary>
    /// Initializes a new instance of the <see cref="FontSourceBase"/> class.
    /// </summary>
    protected FontSourceBase(String[] fontNamesSet, byte[][] fontRawData) {
        // Leaves the font set unbuilt; it is created lazily from the names and data gathered
        // below.
        fontSet = null;
        setFontNames(new List<>());
        if (fontNamesSet != null) {
            // Null arrays leave the lists empty but never null, so later code can iterate without
            // checks.
            getFontNames().addRange(ArrayBase.asGenericList(fontNamesSet));
        }

        setFontData(new List<>());
        if (fontRawData != null) {
            getFontData().addRange(ArrayBase.toGenericList(
                    ArrayBase.wrap(fontRawData, 1, true)));
        }
    }

    /**
     * Drops the cached finder without clearing its cache; the next getFontSet call rebuilds it
     * from the current names and data.
     */
    protected void clearFontSet() {
        fontSet = null;
    }

    /**
     * Provides an opportunity to preprocess font data.
     *
     * @param fontDataArr Original font data.
     */
    protected void onFontDataLoaded(byte[] fontDataArr) {
    }

    /**
     * Provides an opportunity to preprocess font name.
     *
     * @param fontName Original font name.
     */
    protected void onFontNameLoaded(String fontName) {
    }

    /**
     * Gets the font names.
     *
     * @return The font names.
     */
    protected final List<String> getFontNames() {
        return fontNames;
    }

    /**
     * Sets the font names.
     *
     * @param value The value.
     */
    protected final void setFontNames(List<String> value) {
        fontNames = value;
    }

    /**
     * Gets the font data.
     *
     * @return The font data array.
     */
    protected final List<byte[]> getFontData() {
        return fontData;
    }

    /**
     * Sets the font data.
     *
     * @param value The value.
     */
    protected final void setFontData(List<byte[]> value) {
        fontData = value;
    }

    /**
     * Lazy initialization of the font set.
     */
    protected final void ensureFontSet() {
        // Double-checked creation: the second test inside the lock stops two threads from both
        // building a finder. The field is not volatile, so the outer test alone gives no ordering
        // guarantee.
        if (fontSet == null) {
            synchronized (lock) {
                if (fontSet == null) {
                    List<DocumentPasswordInfo> sources = new List<DocumentPasswordInfo>();
                    // Path sources are added before data sources, so the finder receives directory
                    // fonts ahead of in-memory fonts.
                    addFontSources(sources);
                    addFontDataSources(sources);
                    fontSet = new FontFinder(sources.toArray(new DocumentPasswordInfo[0]));
                }
            }
        }
    }

    /**
     * Adds the font sources to sources array.
     *
     * @param sources Sources array.
     */
    private void addFontSources(IGenericCollection<DocumentPasswordInfo> sources) {
        if (getFontNames() != null) {
            // Keyed by path, so a file reached through several directories or aliases becomes a
            // single source.
            IGenericDictionary<String, String> fontPaths = DictionaryFactory.create();

            for (String font : getFontNames()) {
                // Null or empty entries are skipped rather than treated as a directory.
                if (!BinaryUtils.isNonEmpty(font)) {
                    continue;
                }

                // Search for fonts in a specific directory.
                collectFontNames(font, getRecursive(), fontPaths);

                // On Windows, if any cached system font name matches this entry, every cached name
                // is added, not only the matching one. The break stops the same set from being
                // added again.
                if (PathHelper.IS_WINDOWS) {
                    // Search for a specific font name first.
                    for (String fontName : FontNameCache.getInstance().getNames()) {
                        if (StringExtensions.isMatch(fontName, font)) {
                            FontNameCache.getInstance().addNamesTo(fontPaths);
                            break;
                        }
                    }
                }
            }

            // Aliases are added only in platform mode 1 and only when at least one name was
            // supplied.
            if (PlatformInfo.getMode() == 1 && toFontNameArray().length > 0) {
                addAliases(fontPaths);
            }

            for (KeyValuePair<String, String> fontPath : fontPaths) {
                sources.addItem(new FontPathSource(fontPath.getKey()));
            }
        }
    }

    /**
     * Subclasses may add extra path entries; duplicates overwrite by key instead of adding a
     * second source.
     */
    abstract void addAliases(IGenericDictionary<String, String> fontPaths);

    private void collectFontNames(String path, boolean recursive, IGenericDictionary<String, String> fonts) {
        try {
            // A name that is not a directory adds nothing, so plain font names reach the finder
            // only through the Windows name cache or aliases.
            if (!DirectoryHelper.directoryExists(path)) {
                return;
            }

            for (String localPath : DirectoryHelper.listFiles(path)) {
                fonts.set_Item(localPath, localPath);
                try {
                    // A failing subclass hook does not stop the listing; that file stays
                    // registered.
                    onFontNameLoaded(localPath);
                } catch (RuntimeException e) {

                }
            }

            // Recursion follows every subdirectory with no depth limit or cycle check.
            if (recursive) {
                for (String folder : DirectoryHelper.listDirectories(path)) {
                    collectFontNames(folder, recursive, fonts);
                }
            }
        } catch (RuntimeException e) {
            // error ignored here
        }
    }

    /**
     * Adds the font data sources to sources array.
     *
     * @param sources Sources array.
     */
    private void addFontDataSources(IGenericCollection<DocumentPasswordInfo> sources) {
        if (getFontData() != null) {
            for (byte[] item : getFontData()) {
                // Reads the first four bytes as ASCII; "OTTO" marks CFF-flavoured OpenType data,
                // which is converted before use. Data shorter than four bytes goes into this read
                // unguarded.
                if (!"OTTO".equals(Encodings.getAscii().getString(item, 0, 4))) {
                    onFontDataLoaded(item);
                    sources.addItem(new FontDataSource(item));
                    continue;
                }

                byte[] convertedFontData = SymbolFontHelper.transformBytes(item);
                // The hook sees the converted bytes, not the original ones, for this kind of font.
                onFontDataLoaded(convertedFontData);
                sources.addItem(new FontDataSource(convertedFontData));
            }
        }
    }
}
