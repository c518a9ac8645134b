/*
 * Walks up a component's chain of immediate parents to find enclosing components by type,
 * returning the results through one-element arrays. Each search starts at the component itself and
 * stops at the first match or at the end of the chain.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;

class ComponentLookup
{
    /**
     * Returns whether an ancestor of type t exists, counting the component itself; ancestor[0]
     * holds the nearest match or null.
     */
    static <T> boolean findAncestor(Class<T> t, ParentComponent component, T[] ancestor)
    {
        ancestor[0] = null;

        for (ParentComponent p = component; p != null && ancestor[0] == null; p = p.getParent_Immediate())
        {
            ancestor[0] = ValueConverter.castTo(p, t);
        }

        return ancestor[0] != null;
    }

    /**
     * The slide search continues upward from the presentation component, so it finds only a slide
     * component that is the presentation component itself or one of its ancestors.
     */
    static void findPresentationAndSlideComponents(ParentComponent component, IPresentationComponent[] presentation, ISlideComponent[] slide)
    {
        ParentComponent p = component;
        presentation[0] = null;
        for (; p != null && presentation[0] == null; p = p.getParent_Immediate())
        {
            presentation[0] = ValueConverter.castTo(p, IPresentationComponent.class);
        }

        // the slide search starts at the presentation component; without one it finds nothing
        if (presentation[0] != null)
        {
            p = (ParentComponent)presentation[0];
        }

        slide[0] = null;
        for (; p != null && slide[0] == null; p = p.getParent_Immediate())
        {
            slide[0] = ValueConverter.castTo(p, ISlideComponent.class);
        }
    }

    static void findSlideAndThemeHolder(ParentComponent component, ISlideComponent[] slideComponent, IThemeHolder[] themeHolder)
    {
        slideComponent[0] = null;
        themeHolder[0] = null;

        // Both types are searched in one pass; each keeps its nearest match, and the walk stops
        // once both are found or the chain ends.
        for (ParentComponent p = component; p != null && (slideComponent[0] == null || themeHolder[0] == null); p = p.getParent_Immediate())
        {
            if (slideComponent[0] == null)
            {
                slideComponent[0] = ValueConverter.castTo(p, ISlideComponent.class);
            }

            if (themeHolder[0] == null)
            {
                themeHolder[0] = ValueConverter.castTo(p, IThemeHolder.class);
            }
        }
    }
}
