package com.aspose.slides;

/**
 * The fonts math text is laid out with: one shared instance, whose default font is the family
 * that math zones use when a run names no font of its own (Cambria Math, the math font with the
 * constants ScriptMetrics reads).
 */
final class FontContext
{
    private static final FontContext instance = new FontContext("Cambria Math");

    private final String defaultFont;

    private FontContext(String defaultFont)
    {
        this.defaultFont = defaultFont;
    }

    /**
     * The shared context.
     */
    static FontContext getInstance()
    {
        return instance;
    }

    /**
     * The family name of the default math font.
     */
    String getDefaultFont()
    {
        return defaultFont;
    }
}
