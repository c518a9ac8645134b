package com.aspose.css.converters;

/**
 * Converts the TextCompression to and from its respective CSS value.
 */
class TextCompressionConverter extends AbstractHandler<com.aspose.css.prefix.TextCompression>
{
    /**
     * Indices 0 to 3 match the format values: "auto" 0, "compress" 1, "use-glyphs" 2,
     * "no-compress" 3.
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap tokens = new com.aspose.slides.ms.lang.StringSwitchMap(
            "auto", "compress", "use-glyphs", "no-compress");

    /**
     * Gets the textual representation of the specified value.
     *
     * @param value The value of the property.
     * @return The textual representation of the specified value.
     */
    @Override
    public String format(com.aspose.css.prefix.TextCompression value)
    {
        // Any other value throws, so a new TextCompression constant needs a case here.
        switch (value.getValue())
        {
            case 0:
                return "auto";

            case 1:
                return "compress";

            case 2:
                return "use-glyphs";

            case 3:
                return "no-compress";

            default:
                throw new com.aspose.slides.runtime.system.ArgumentException("value");
        }
    }

    /**
     * Gets the value of the respective textual representation.
     *
     * @param token The text of the property.
     * @param value Receives the parsed value in its first element.
     * @return Always true; an unknown token throws.
     */
    @Override
    public boolean tryParse(String token, com.aspose.css.prefix.TextCompression[] value)
    {
        // Writes only value[0]; unknown keywords throw rather than return false.
        switch (tokens.indexOf(com.aspose.slides.ms.convert.StringHelper.normalize(token)))
        {
            case 0:
                value[0] = com.aspose.css.prefix.TextCompression.AUTO;
                return true;

            case 1:
                value[0] = com.aspose.css.prefix.TextCompression.COMPRESS;
                return true;

            case 2:
                value[0] = com.aspose.css.prefix.TextCompression.USE_GLYPHS;
                return true;

            case 3:
                value[0] = com.aspose.css.prefix.TextCompression.NO_COMPRESS;
                return true;

            default:
                throw new com.aspose.slides.runtime.system.ArgumentException("value");
        }
    }
}
