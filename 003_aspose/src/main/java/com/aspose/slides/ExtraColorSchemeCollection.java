package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * The extra colour schemes of a master theme (extraClrSchemeLst), in document order.
 */
public class ExtraColorSchemeCollection implements IGenericEnumerable<IExtraColorScheme>, ParentComponent
{
    private final ParentComponent parent;
    private final List<IExtraColorScheme> schemes = new List<IExtraColorScheme>();

    public ExtraColorSchemeCollection(ParentComponent parent)
    {
        this.parent = parent;
    }

    @Override
    public ParentComponent getParent_Immediate()
    {
        return parent;
    }

    /**
     * The number of schemes held.
     */
    public int size()
    {
        return schemes.size();
    }

    /**
     * The scheme at the given index, from 0.
     */
    public IExtraColorScheme get_Item(int index)
    {
        return schemes.get_Item(index);
    }

    /**
     * Appends a scheme.
     */
    final void add(ExtraColorScheme scheme)
    {
        if (scheme == null)
            throw new ArgumentNullException("scheme");
        schemes.addItem(scheme);
    }

    /**
     * Adds a new, empty extra color scheme to the collection of the given theme and returns it,
     * for a reader to fill; the scheme's parent is this collection, whose parent is the theme.
     */
    final ExtraColorScheme getTargetForTheme(IMasterTheme theme)
    {
        ExtraColorScheme scheme = new ExtraColorScheme(this);
        add(scheme);
        return scheme;
    }

    /**
     * Removes all schemes.
     */
    final void clear()
    {
        schemes.clear();
    }

    @Override
    public IGenericEnumerator<IExtraColorScheme> iterator()
    {
        return schemes.iterator();
    }
}
