package com.aspose.slides;

import com.aspose.slides.internal.odf.ThemeElements2;
import com.aspose.slides.internal.packaging2.Part;

/**
 * Reads and writes a theme override part (its root element "themeOverride" holds an optional
 * color, font and format scheme). A part already loaded is registered by part, so slides that
 * share it share one override theme.
 */
class OverrideThemeSerializer extends ChartElementBase
{
    public OverrideThemeSerializer(Part part, ResourceRegistry registry)
    {
        super(part, registry);
    }

    public OverrideThemeSerializer(Part part, ChartLoadContext saveContext)
    {
        super(part, saveContext);
    }

    /**
     * Loads the schemes of the part into the override theme of the manager; only the schemes
     * present in the part are set. A part loaded before gives its theme instance to the manager.
     */
    final void loadOverrideTheme(IOverrideThemeManager themeManager)
    {
        if (getRegistry().getThemesByPart().containsKey(getPart()))
        {
            themeManager.setOverrideTheme((IOverrideTheme) getRegistry().getThemesByPart().get_Item(getPart()));
            return;
        }

        beginRead();
        while (getReader().moveNext())
        {
            if (getReader().getDepth() == 0 && "themeOverride".equals(getReader().getLocalName()))
            {
                getRegistry().getInterruptionToken().throwIfInterruptionRequested();

                IOverrideTheme theme = themeManager.getOverrideTheme();
                ThemeElements2 data = new ThemeElements2(getReader());
                if (data.getColorScheme() != null)
                {
                    if (theme.getColorScheme() == null)
                        theme.initColorScheme();
                    ColorSchemeCopier.copyThemeColors(theme.getColorScheme(), data.getColorScheme());
                }
                if (data.getFontScheme() != null)
                {
                    if (theme.getFontScheme() == null)
                        theme.initFontScheme();
                    FontSchemeConverter.loadScheme(theme.getFontScheme(), data.getFontScheme());
                }
                if (data.getFormatScheme() != null)
                {
                    if (theme.getFormatScheme() == null)
                        theme.initFormatScheme();
                    FormatSchemeHelper.applyEffectiveData(theme.getFormatScheme(), data.getFormatScheme(), getRegistry());
                }
                getRegistry().getThemesByPart().addItem(getPart(), theme);
            }
        }
        endRead();
    }

    /**
     * Writes the override theme as the part's root element, with only the schemes it has.
     */
    final void saveOverrideTheme(IOverrideTheme theme)
    {
        beginWrite();
        getWriter().writeAttribute("a", "themeOverride", "http://schemas.openxmlformats.org/drawingml/2006/main");
        if (getWriter().resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
        {
            getWriter().writeQualifiedAttribute("xmlns", "r", null,
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        if (theme.getColorScheme() != null)
        {
            com.aspose.slides.internal.odf.ColorScheme colorScheme = new com.aspose.slides.internal.odf.ColorScheme();
            ColorSchemeCopier.extractThemeColors(theme.getColorScheme(), colorScheme);
            colorScheme.writeTo("a", getWriter(), "clrScheme");
        }
        if (theme.getFontScheme() != null)
        {
            com.aspose.slides.internal.odf.FontScheme fontScheme = new com.aspose.slides.internal.odf.FontScheme();
            FontSchemeConverter.saveScheme(theme.getFontScheme(), fontScheme);
            fontScheme.writeTo("a", getWriter(), "fontScheme");
        }
        if (theme.getFormatScheme() != null)
        {
            com.aspose.slides.internal.odf.FormatScheme formatScheme = new com.aspose.slides.internal.odf.FormatScheme();
            FormatSchemeHelper.populateEffectiveData(theme.getFormatScheme(), formatScheme, getSaveContext());
            formatScheme.writeTo("a", getWriter(), "fmtScheme");
        }
        getWriter().endElement();
        endWrite();
    }
}
