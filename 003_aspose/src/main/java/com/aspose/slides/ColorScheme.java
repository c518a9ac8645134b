package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.conversion.Event;

/**
 * The colour scheme of a theme (the DrawingML clrScheme): a name and the twelve theme colours in
 * scheme index order dk1, lt1, dk2, lt2, accent1 to accent6, hlink and folHlink (indices 0 to 11),
 * plus the scheme's extension list. A colour whose type is -1 is not defined by the scheme.
 */
public class ColorScheme implements IColorScheme, ParentComponent
{
    /**
     * The number of theme colours of a scheme.
     */
    static final int COLOR_COUNT = 12;

    /**
     * Raised after the name changes or the scheme is copied over.
     */
    final SchemeChangeEvent changeEvent = new SchemeChangeEvent();

    /**
     * The twelve colours in scheme index order; never null.
     */
    final ColorFormat[] colorFormats = new ColorFormat[COLOR_COUNT];

    private final ParentComponent parent;
    private final ColorSchemeExtensionData extensionData = new ColorSchemeExtensionData();
    private String name = "";
    private long version;

    ColorScheme(ParentComponent parent)
    {
        this.parent = parent;
        for (int i = 0; i < COLOR_COUNT; i++)
            colorFormats[i] = new ColorFormat(this);
    }

    @Override
    public ParentComponent getParent_Immediate()
    {
        return parent;
    }

    /**
     * The scheme colour at the given scheme index (0 dk1 ... 11 folHlink).
     */
    @Override
    public IColorFormat getByColorSchemeIndex(byte index)
    {
        int i = index & 0xff;
        if (i >= COLOR_COUNT)
            throw new ArgumentOutOfRangeException("index");
        return colorFormats[i];
    }

    @Override
    public IColorFormat getDark1()
    {
        return colorFormats[0];
    }

    @Override
    public IColorFormat getLight1()
    {
        return colorFormats[1];
    }

    @Override
    public IColorFormat getDark2()
    {
        return colorFormats[2];
    }

    @Override
    public IColorFormat getLight2()
    {
        return colorFormats[3];
    }

    @Override
    public IColorFormat getAccent1()
    {
        return colorFormats[4];
    }

    @Override
    public IColorFormat getAccent2()
    {
        return colorFormats[5];
    }

    @Override
    public IColorFormat getAccent3()
    {
        return colorFormats[6];
    }

    @Override
    public IColorFormat getAccent4()
    {
        return colorFormats[7];
    }

    @Override
    public IColorFormat getAccent5()
    {
        return colorFormats[8];
    }

    @Override
    public IColorFormat getAccent6()
    {
        return colorFormats[9];
    }

    @Override
    public IColorFormat getHyperlink()
    {
        return colorFormats[10];
    }

    @Override
    public IColorFormat getFollowedHyperlink()
    {
        return colorFormats[11];
    }

    /**
     * The scheme's name (the name attribute of clrScheme).
     */
    final String getSchemeName()
    {
        return name;
    }

    final void setName(String value)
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
    final ColorSchemeExtensionData getExtensionData()
    {
        return extensionData;
    }

    /**
     * The same extension data under the name the format converters use.
     */
    final ColorSchemeExtensionData getExtensions()
    {
        return extensionData;
    }

    /**
     * Makes this scheme a copy of the other one: name, the twelve colours and the extensions.
     */
    final void copyFrom(ColorScheme source)
    {
        copyColors(source);
        extensionData.copyFrom(source.extensionData);
        name = source.name;
        version++;
        changeEvent.raise();
    }

    /**
     * Takes over the name and the twelve colours of another scheme (an extra colour scheme being
     * applied); the own extension list stays.
     */
    final void copySchemeFrom(ColorScheme source)
    {
        copyColors(source);
        name = source.name;
        version++;
        changeEvent.raise();
    }

    private void copyColors(ColorScheme source)
    {
        for (int i = 0; i < COLOR_COUNT; i++)
            colorFormats[i].copyFrom(source.colorFormats[i]);
    }

    /**
     * Rises with every change of the name, of a copy over the scheme or of one of its colours.
     */
    final long getRevision()
    {
        long revision = version;
        for (int i = 0; i < COLOR_COUNT; i++)
            revision += colorFormats[i].getVersion();
        return revision;
    }

    /**
     * A content hash (32 bits) of the name and the twelve colours; equal schemes hash equally.
     */
    final long getHash()
    {
        int hash = name != null ? name.hashCode() : 0;
        for (int i = 0; i < COLOR_COUNT; i++)
            hash = hash * 31 + colorFormats[i].hashCode();
        return hash & 0xFFFFFFFFL;
    }

    /**
     * The change event of a scheme: the listeners are called in the order they were added.
     */
    static final class SchemeChangeEvent extends Event<ColorSchemeListener>
    {
        void raise()
        {
            for (ColorSchemeListener listener : handlers)
                listener.onChanged();
        }
    }
}
