package com.aspose.slides;

import com.aspose.slides.internal.conversion.Event;

/**
 * The font scheme of a theme (the DrawingML fontScheme): a name, the major fonts (headings) and
 * the minor fonts (body text), each with its Latin, East Asian and complex script font, plus the
 * scheme's extension list. The fonts of all schemes are kept in one shared font table, so that
 * the font indices of one scheme can be copied to another.
 */
public class FontScheme implements IFontScheme, ParentComponent
{
    /**
     * The font table that the major and minor fonts of every scheme index into.
     */
    private static final FontTable SCHEME_FONTS = new FontTable();

    /**
     * Raised after the name changes or the scheme is copied over.
     */
    final SchemeChangeEvent changeEvent = new SchemeChangeEvent();

    private final ParentComponent parent;
    private final Fonts major;
    private final Fonts minor;
    private final FontSchemeExtensionData extensionData = new FontSchemeExtensionData();
    private String name = "";
    private long version;

    FontScheme(ParentComponent parent)
    {
        this.parent = parent;
        major = new Fonts(SCHEME_FONTS);
        minor = new Fonts(SCHEME_FONTS);
    }

    @Override
    public ParentComponent getParent_Immediate()
    {
        return parent;
    }

    /**
     * The fonts of headings (majorFont).
     */
    @Override
    public IFonts getMajor()
    {
        return major;
    }

    /**
     * The fonts of body text (minorFont).
     */
    @Override
    public IFonts getMinor()
    {
        return minor;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public void setName(String value)
    {
        if (value == null ? name == null : value.equals(name))
            return;
        name = value;
        version++;
        changeEvent.raise();
    }

    /**
     * The scheme's extension list, kept to be written back.
     */
    final FontSchemeExtensionData getExtensionData()
    {
        return extensionData;
    }

    /**
     * Makes this scheme a copy of the other one: name, major and minor fonts and extensions.
     */
    final void copyFrom(FontScheme source)
    {
        major.copyFrom(source.major);
        minor.copyFrom(source.minor);
        extensionData.copyFrom(source.extensionData);
        name = source.name;
        version++;
        changeEvent.raise();
    }

    /**
     * Loads the default Office font scheme into this scheme again (name, major and minor fonts),
     * as a new theme gets it, and raises a change as copyFrom does.
     */
    final void reload()
    {
        copyFrom((FontScheme) ThemeDefaults.createOfficeTheme(parent).getFontScheme());
    }

    /**
     * Rises with every change of the name, of a copy over the scheme or of one of its fonts.
     */
    final long getRevision()
    {
        return version + major.getVersion() + minor.getVersion();
    }

    /**
     * A content hash (32 bits) of the name and the six font names; equal schemes hash equally.
     */
    final long getHash()
    {
        int hash = name != null ? name.hashCode() : 0;
        hash = hash * 31 + hashFonts(major);
        hash = hash * 31 + hashFonts(minor);
        return hash & 0xFFFFFFFFL;
    }

    private static int hashFonts(Fonts fonts)
    {
        int hash = hashFont(fonts.getLatinFont());
        hash = hash * 31 + hashFont(fonts.getEastAsianFont());
        return hash * 31 + hashFont(fonts.getComplexScriptFont());
    }

    private static int hashFont(IFontData font)
    {
        return font != null && font.getFontName() != null ? font.getFontName().hashCode() : 0;
    }

    /**
     * The change event of a scheme: the listeners are called in the order they were added.
     */
    static final class SchemeChangeEvent extends Event<FontSchemeListener>
    {
        void raise()
        {
            for (FontSchemeListener listener : handlers)
                listener.onChanged();
        }
    }
}
