/*
 * Keeps a static, case-insensitive map from each family name to the first font the local graphics
 * environment lists for that family, and passes that map to each new instance as its collection.
 * When a lookup misses the map, the code tries to create the font by name. If the result resolves
 * to a different family than the default font, it is cached in the instance's collection and
 * returned; otherwise the family counts as absent. reloadFonts rebuilds the map and the default
 * font, and only instances created after that receive the new map.
 */
package com.aspose.slides.ms.convert.drawing.text;

import com.aspose.slides.ms.convert.StringComparer;
import com.aspose.slides.ms.convert.TypeUtil;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.util.TreeMap;

/// <summary>
/// Supplies the system's font collection and caches fonts created on demand by family name.
/// </summary>

public final class SystemFontCache extends FontCollectionBase
{

    /**
     * Keys are compared ignoring case under the current culture, so "arial" and "Arial" share one
     * entry.
     */
    static TreeMap<String, Font> fontsByFamily = new TreeMap<String, Font>(com.aspose.slides.ms.convert.StringComparer.currentCultureIgnoreCase());

    static
    {
        GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
        Font[] fonts = env.getAllFonts();

        for (Font f : fonts)
        {
            String family = f.getFamily();
            // Keeps only the first font listed for each family.
            if (!fontsByFamily.containsKey((Object)family))
            {
                fontsByFamily.put(family, f);
            }
        }

        // This assignment stands because the field declaration further down has no initializer.
        defaultFont = new Font("", Font.PLAIN, 1);
    }

    private static java.awt.Font defaultFont;

    public SystemFontCache()
    {
        super(fontsByFamily);
    }

    public static void reloadFonts()
    {
        // Replaces the static reference; instances constructed earlier were handed the old map.
        fontsByFamily = new TreeMap<String, Font>(com.aspose.slides.ms.convert.StringComparer.currentCultureIgnoreCase());

        GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
        Font[] fonts = env.getAllFonts();

        for (Font f : fonts)
        {
            String family = f.getFamily();
            if (!fontsByFamily.containsKey(family))
            {
                fontsByFamily.put(family, f);
            }
        }

        defaultFont = new Font("", Font.PLAIN, 1);
    }

    @Override
    public java.awt.Font getFont(String family)
    {
        // On a miss, any fallback that is created is also stored, so later calls with the same
        // name find it directly.
        Font font = super.getFont(family);
        if (font == null)
        {
            font = createFallbackFont(family);
        }

        return font;
    }

    @Override
    public boolean containsFamily(String family)
    {
        // A miss still creates and caches a font as a side effect when the name resolves to a
        // different family.
        boolean cf = super.containsFamily(family);
        if (!cf)
        {
            Font fallbackFont = createFallbackFont(family);
            cf = fallbackFont != null;
        }

        return cf;
    }

    // Creates the font by name; returns null when it resolves to the same family as the default font.
    private Font createFallbackFont(String family)
    {
        java.awt.Font fallbackFont = new java.awt.Font(family, java.awt.Font.PLAIN, 1);
        if (!TypeUtil.areEqual(fallbackFont.getFamily(), defaultFont.getFamily()))
        {
            // Cached under the requested name, not under the resolved family, so later lookups by
            // that name hit directly.
            this.fonts.put(family, fallbackFont);
            return fallbackFont;
        }

        return null;
    }
}
