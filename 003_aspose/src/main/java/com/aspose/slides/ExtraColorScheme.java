package com.aspose.slides;

/**
 * An extra colour scheme of a theme (an extraClrScheme): a colour scheme offered beside the
 * theme's own one, with the colour mapping that goes with it. The mapping counts only when its
 * override flag is on; applying the scheme then also replaces the owner's mapping.
 */
public class ExtraColorScheme implements IExtraColorScheme, ParentComponent
{
    private final ParentComponent parent;
    private final ColorScheme colorScheme;
    private final ColorMapping colorMapping;

    /**
     * A scheme held by the given collection (null for a free one), whose mapping is not defined.
     */
    ExtraColorScheme(ParentComponent parent)
    {
        this(parent, false);
    }

    /**
     * A scheme held by the given collection (null for a free one); the flag says whether its
     * mapping is defined.
     */
    ExtraColorScheme(ParentComponent parent, boolean mappingDefined)
    {
        this.parent = parent;
        colorScheme = new ColorScheme(this);
        colorMapping = new ColorMapping(mappingDefined);
    }

    @Override
    public ParentComponent getParent_Immediate()
    {
        return parent;
    }

    @Override
    public IColorScheme getColorScheme()
    {
        return colorScheme;
    }

    /**
     * The mapping that comes with the scheme (clrMap of the extraClrScheme).
     */
    final ColorMapping getColorMapping()
    {
        return colorMapping;
    }
}
