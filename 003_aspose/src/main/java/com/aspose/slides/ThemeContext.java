/*
 * Picks the theme manager that answers for a slide and forwards theme queries to it. Master,
 * master-notes and master-handout slides use a master theme manager, while layouts, normal slides
 * and notes slides use an override theme manager. Each constructor sets only one of the two
 * fields, and useMaster records which one. Every accessor branches on useMaster, so a caller only
 * needs to obtain an instance through createFor.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

final class ThemeContext {
    private IMasterThemeManager masterThemeManager;
    private IOverrideThemeManager overrideThemeManager;
    private boolean useMaster = false;

    /**
     * Dispatches on the slide's runtime class and returns a context for the first class that
     * matches. Any other slide class throws NotImplementedException, naming the slide in the
     * message.
     */
    static ThemeContext createFor(BaseSlide slide) {
        // The tests run in a fixed order, so if a slide matched several of these classes the
        // earliest test would decide.
        if (Operators.as(slide, MasterNotesSlide.class) != null) {
            return new ThemeContext(Operators.as(slide, MasterNotesSlide.class));
        }

        if (Operators.as(slide, MasterHandoutSlide.class) != null) {
            return new ThemeContext(Operators.as(slide, MasterHandoutSlide.class));
        }

        if (Operators.as(slide, MasterSlide.class) != null) {
            return new ThemeContext(Operators.as(slide, MasterSlide.class));
        }

        if (Operators.as(slide, LayoutSlide.class) != null) {
            return new ThemeContext(Operators.as(slide, LayoutSlide.class));
        }

        if (Operators.as(slide, Slide.class) != null) {
            return new ThemeContext(Operators.as(slide, Slide.class));
        }

        if (Operators.as(slide, NotesSlide.class) != null) {
            return new ThemeContext(Operators.as(slide, NotesSlide.class));
        }

        throw new NotImplementedException(
                StringExtensions.concat("Unknown slide [", ObjectEquality.toDisplayString(slide), "] for Theme Context!"));

    }

    public ThemeContext(MasterNotesSlide slide) {
        masterThemeManager = slide.getThemeManager();
        useMaster = true;
    }

    public ThemeContext(MasterHandoutSlide slide) {
        masterThemeManager = slide.getThemeManager();
        useMaster = true;
    }

    public ThemeContext(MasterSlide slide) {
        masterThemeManager = slide.getThemeManager();
        useMaster = true;
    }

    public ThemeContext(LayoutSlide slide) {
        overrideThemeManager = slide.getThemeManager();
        useMaster = false;
    }

    public ThemeContext(Slide slide) {
        overrideThemeManager = slide.getThemeManager();
        useMaster = false;
    }

    public ThemeContext(NotesSlide slide) {
        overrideThemeManager = slide.getThemeManager();
        useMaster = false;
    }

    final IThemeManager getThemeManager() {
        if (useMaster) {
            return masterThemeManager;
        }

        return overrideThemeManager;
    }

    final ITheme getOverrideTheme() {
        if (useMaster) {
            return masterThemeManager.getOverrideTheme();
        }

        return overrideThemeManager.getOverrideTheme();
    }

    final ColorMapping getThemeSettings() {
        // Casts to the concrete manager classes; a manager of another class fails with
        // ClassCastException.
        if (useMaster) {
            return ((MasterThemeManager) masterThemeManager).getColorMapping();
        }

        return ((BaseOverrideThemeManager) overrideThemeManager).getColorMapping();
    }

    /**
     * Needs an override theme whose format scheme is a FormatScheme. getFontScheme has the same
     * need for its FontScheme.
     */
    public final FormatScheme getFormatScheme() {
        return (FormatScheme) getOverrideTheme().getFormatScheme();
    }

    public final FontScheme getFontScheme() {
        return (FontScheme) getOverrideTheme().getFontScheme();
    }

    final boolean isUseMaster() {
        return useMaster;
    }

    final boolean hasOverrideTheme() {
        // Reports whether the override theme of the selected manager is enabled.
        if (useMaster) {
            return masterThemeManager.isOverrideThemeEnabled();
        }

        return overrideThemeManager.isOverrideThemeEnabled();
    }

    final void setOverrideApplied(boolean value) {
        // Only master-based contexts change anything; for layouts, slides and notes slides the
        // call has no effect.
        if (useMaster) {
            masterThemeManager.setOverrideThemeEnabled(value);
        }
    }
}
