package com.aspose.slides;

import com.aspose.slides.ms.System.Nullable;

/**
 * A text style of the document model (a master's title, body or other style, a text frame's list
 * style, the presentation's default style): a default paragraph format plus nine outline levels.
 * The formats live in a TextStyleImpl owned by this style, which is also the parent of each
 * format. getLevel and getLevelFormat take a zero-based level (0..8); the slot methods
 * (getParagraphFormats, resetLevel, ensureLevel) take raw slots where 0 is the default format and
 * n is level n.
 */
public class TextStyle implements ITextStyle, IVersionedComponent, ParentComponent
{
    private final ParentComponent parent;
    private final TextStyleImpl impl;
    private IEffectiveContext effectiveContext;

    public TextStyle(ParentComponent parent)
    {
        // The parent is kept before the default format is made, since that format looks up its
        // ancestors through this style.
        this.parent = parent;
        impl = new TextStyleImpl(parent, new ParagraphFormat(this), this);
    }

    public final IParagraphFormat getLevel(int index)
    {
        return impl.getOrCreateLevel(index);
    }

    public final IParagraphFormat getDefaultParagraphFormat()
    {
        return impl.getDefaultParagraphFormat();
    }

    /**
     * The effective (inherited and resolved) formats of this style, refreshed on each call.
     */
    public final ITextStyleEffectiveData getEffective()
    {
        return getEffectiveContext();
    }

    final IEffectiveContext getEffectiveContext()
    {
        if (effectiveContext == null)
        {
            effectiveContext = new IEffectiveContext(this);
        }
        effectiveContext.updateEffective(IEffectiveContext.class);
        return effectiveContext;
    }

    /**
     * The ten slots: the default format, then levels 1 to 9 (null where unset).
     */
    final ParagraphFormat[] getParagraphFormats()
    {
        return impl.getParagraphFormats();
    }

    final Nullable<Integer> getSourceIds()
    {
        return impl.getSourceIds();
    }

    final void setSourceIds(Nullable<Integer> source)
    {
        impl.setSourceIds(source);
    }

    /**
     * Replaces the slot with a fresh empty format.
     */
    final void resetLevel(int slot)
    {
        impl.resetLevel(slot);
    }

    /**
     * Clears levels 1 to 9 and keeps the default format.
     */
    final void clearLevels()
    {
        impl.clearLevels();
    }

    /**
     * Creates the format of the slot (the 1-based level number) when it is unset.
     */
    final void ensureLevel(int slot)
    {
        if (impl.getParagraphFormats()[slot] == null)
        {
            impl.resetLevel(slot);
        }
    }

    /**
     * Makes sure the first count levels (slots 1 to count) exist.
     */
    final void ensureLevelCount(int count)
    {
        for (int slot = 1; slot <= count; slot++)
        {
            ensureLevel(slot);
        }
    }

    /**
     * Makes sure the default format (slot 0) exists.
     */
    final void ensureDefaults()
    {
        ensureLevel(0);
    }

    /**
     * The format of the zero-based level (0..8), created when it is unset (same as getLevel).
     */
    final IParagraphFormat getLevelFormat(int level)
    {
        return impl.getOrCreateLevel(level);
    }

    final IParagraphFormat getOrCreateLevel(int levelIndex)
    {
        return impl.getOrCreateLevel(levelIndex);
    }

    /**
     * True when any of levels 1 to 9 is set.
     */
    final boolean hasContent()
    {
        ParagraphFormat[] formats = impl.getParagraphFormats();
        for (int i = 1; i < formats.length; i++)
        {
            if (formats[i] != null)
            {
                return true;
            }
        }
        return false;
    }

    final void copyFrom(TextStyle source)
    {
        impl.copyFrom(source);
    }

    final void updateFrom(TextStyle source)
    {
        impl.updateFrom(source);
    }

    final void mergeFrom(TextStyle source)
    {
        impl.mergeFrom(source);
    }



    public final ParentComponent getParent_Immediate()
    {
        return parent;
    }

    public final IPresentationComponent getParent_IPresentationComponent()
    {
        return impl.getParent_IPresentationComponent();
    }

    public final long getVersion()
    {
        return impl.getVersion();
    }

    @Override
    public boolean equals(Object obj)
    {
        return impl.equals(obj);
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }

    @Override
    public String toString()
    {
        return impl.toString();
    }
}
