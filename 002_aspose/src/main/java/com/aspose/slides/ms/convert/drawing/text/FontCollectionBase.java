package com.aspose.slides.ms.convert.drawing.text;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.StringComparer;
import com.aspose.slides.ms.convert.drawing.FontEntry;

import java.awt.Font;
import java.util.TreeMap;

/**
 * Represents a simple font collection with basic operations.
 */
public abstract class FontCollectionBase implements IDisposable {

    /**
     * Keys are family names; how they match and sort depends on the comparator the map was built
     * with.
     */
    protected TreeMap<String, Font> fonts;

    /**
     * Initializes a new instance of the {@link FontCollectionBase} class.
     */
    protected FontCollectionBase() {
        // The comparator ignores case and follows the current culture, so "arial" and "Arial" are
        // the same key for getFont, containsFamily and addFont.
        fonts = new TreeMap<>(StringComparer.currentCultureIgnoreCase());
    }

    /**
     * Initializes a new instance of the {@link FontCollectionBase} class with an existing font map.
     *
     * @param fonts The existing sorted map of fonts to initialize with.
     */
    protected FontCollectionBase(TreeMap<String, Font> fonts) {
        // The map is kept as given, so its own comparator decides key matching; a null map makes
        // getEntries throw.
        this.fonts = fonts;
    }

    /**
     * Gets the array of font family entries in this collection.
     *
     * @return Array of {@link FontEntry} objects for each font family.
     * @throws ArgumentException Thrown if the font map is null.
     */
    public FontEntry[] getEntries() {

        if (fonts == null)
            throw new ArgumentException("Parameter is not valid");

        // Entries follow the map's sorted key order, and entries[i] is built from keys[i].
        FontEntry[] entries = new FontEntry[fonts.keySet().size()];
        String[] keys = fonts.keySet().toArray(new String[fonts.size()]);
        for (int i = 0; i < fonts.size(); i++) {
            entries[i] = new FontEntry(keys[i], this);
        }

        return entries;
    }

    /**
     * Retrieves the font associated with the specified family name.
     *
     * @param family The name of the font family to retrieve.
     * @return The associated {@link Font} object, or null if not found.
     */
    public Font getFont(String family) {
        return fonts.get(family);
    }

    /**
     * Checks whether a font family with the specified name exists in the collection.
     *
     * @param family The name of the font family.
     * @return true if the font exists; otherwise, false.
     */
    public boolean containsFamily(String family) {
        return fonts.containsKey(family);
    }

    /**
     * Add a new font to the collection, keyed by its family name.
     */
    protected void addFont(Font font) {
        // A font whose family equals an existing key under the comparator replaces the earlier
        // font.
        fonts.put(font.getFamily(), font);
    }

    /**
     * Nothing is held that needs releasing; subclasses that own resources override this.
     */
    @Override
    public void dispose() {}
}
