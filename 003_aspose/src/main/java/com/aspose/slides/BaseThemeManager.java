package com.aspose.slides;

/**
 * Base of the theme managers of masters, layouts, slides, notes and charts. It knows the owner it
 * serves and keeps the owner's colour mapping beside the theme: the clrMap of a master, the
 * clrMapOvr of the others. A mapping whose override flag is off is not the owner's own; the
 * effective mapping then comes from the theme the owner inherits.
 */
public abstract class BaseThemeManager implements IThemeManager, ParentComponent
{
    private final ParentComponent parent;

    /**
     * The owner's own mapping; it starts with the standard slots and the override flag off.
     */
    final ColorMapping colorMap = new ColorMapping();

    BaseThemeManager(ParentComponent parent)
    {
        this.parent = parent;
    }

    @Override
    public ParentComponent getParent_Immediate()
    {
        return parent;
    }

    /**
     * The owner's own mapping, filled by the readers and written back by the writers.
     */
    final ColorMapping getColorMapping()
    {
        return colorMap;
    }

    /**
     * The mapping that applies to the owner: its own one when defined, else the inherited one.
     */
    abstract ColorMapping getEffectiveColorMapping();

    /**
     * A new effective theme of the owner; each call returns a new object.
     */
    public abstract IThemeEffectiveData createThemeEffective();

    /**
     * Makes the given extra colour scheme (colours and, when it has one, its mapping) the owner's.
     */
    public abstract void applyColorScheme(IExtraColorScheme colorScheme);
}
