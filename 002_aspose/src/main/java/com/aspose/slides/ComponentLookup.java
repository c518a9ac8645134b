/*
 * Finds the nearest component of a wanted type by walking up the parent chain with
 * getParent_Immediate, starting with the given element itself. Results come back through
 * one-element array out-parameters, and each method clears its slots first. A slot therefore stays
 * null when the start is null or no ancestor matches. The combined lookups search for two types in
 * a single walk and stop only once both are filled or the chain runs out.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.lang.TypeConverter;

class ComponentLookup {

    static void findPresentationComponent(ParentComponent element, IPresentationComponent[] presentationComponent) {
        ParentComponent element1 = element;
        presentationComponent[0] = null;

        // The start element is tested before any parent, and the loop stops at the first match.
        // For example, starting at a shape under a slide under a presentation, the shape wins if
        // it already casts.
        for (; element1 != null && presentationComponent[0] == null; element1 = element1.getParent_Immediate()) {
            presentationComponent[0] = TypeConverter.tryCast(element1, IPresentationComponent.class);
        }

    }

    static void findSlideComponent(ParentComponent element, ISlideComponent[] slideComponent) {
        ParentComponent element1 = element;
        slideComponent[0] = null;

        for (; element1 != null && slideComponent[0] == null; element1 = element1.getParent_Immediate()) {
            slideComponent[0] = TypeConverter.tryCast(element1, ISlideComponent.class);
        }

    }

    static void findPresentationAndSlideComponents(ParentComponent element, IPresentationComponent[] presentationComponent, ISlideComponent[] slideComponent) {
        ParentComponent element1 = element;
        presentationComponent[0] = null;

        for (; element1 != null && presentationComponent[0] == null; element1 = element1.getParent_Immediate()) {
            presentationComponent[0] = TypeConverter.tryCast(element1, IPresentationComponent.class);
        }

        // When a match is found, the for-update has already moved element1 one step up before the
        // condition ends the loop. So this resets it to the presentation component, which then
        // becomes the first candidate for the slide search. If none was found, element1 is null
        // here, so the slide loop below never runs and slideComponent stays null.
        if (presentationComponent[0] != null) {
            element1 = (ParentComponent) presentationComponent[0];
        }

        slideComponent[0] = null;

        // The slide component is searched only from the presentation component upward, never below
        // it.
        while (element1 != null && slideComponent[0] == null) {
            slideComponent[0] = TypeConverter.tryCast(element1, ISlideComponent.class);
            element1 = element1.getParent_Immediate();
        }

    }

    static void findSlideComponentAndOwner(ParentComponent element, ISlideComponent[] slideComponent, ComponentOwner[] owner) {
        ParentComponent element1 = element;
        slideComponent[0] = null;
        owner[0] = null;

        // The walk continues until both slots are set. Each slot keeps its first match, and a
        // single element can fill both.
        for (; element1 != null && (slideComponent[0] == null || owner[0] == null); element1 = element1.getParent_Immediate()) {
            if (slideComponent[0] == null) {
                slideComponent[0] = TypeConverter.tryCast(element1, ISlideComponent.class);
            }

            if (owner[0] == null) {
                owner[0] = TypeConverter.tryCast(element1, ComponentOwner.class);
            }
        }

    }

    static void findChart(ParentComponent element, Chart[] chart) {
        ParentComponent element1 = element;
        chart[0] = null;

        for (; element1 != null && chart[0] == null; element1 = element1.getParent_Immediate()) {
            chart[0] = TypeConverter.tryCast(element1, Chart.class);
        }

    }

    static void findThemeable(ParentComponent element, IThemeable[] themeable) {
        ParentComponent element1 = element;
        themeable[0] = null;

        for (; element1 != null && themeable[0] == null; element1 = element1.getParent_Immediate()) {
            themeable[0] = TypeConverter.tryCast(element1, IThemeable.class);
        }

    }

    /**
     * The generic form of the single-type lookups uses ValueConverter.castTo with the given class
     * and reports whether anything was found.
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

    static void findSlideAndThemeHolder(ParentComponent component, ISlideComponent[] slideComponent, IThemeHolder[] themeHolder)
    {
        slideComponent[0] = null;
        themeHolder[0] = null;

        // Like findSlideComponentAndOwner, the walk stops only when both slots are filled, and
        // each keeps the nearest match.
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
