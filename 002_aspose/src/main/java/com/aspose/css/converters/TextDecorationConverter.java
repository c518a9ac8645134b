package com.aspose.css.converters;

/**
 * Converts the TextDecoration to and from its respective CSS value.
 */
class TextDecorationConverter extends AbstractHandler<com.aspose.css.prefix.TextDecoration>
{
    /**
     * List indices are 0 to 4, but format uses the flag values 0, 1, 2, 4 and 8.
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap tokens = new com.aspose.slides.ms.lang.StringSwitchMap(
            "none", "underline", "overline", "line-through", "blink");

    /**
     * Gets the textual representation of the specified value.
     *
     * @param value The value of the property.
     * @return The textual representation of the specified value.
     */
    @Override
    public String format(com.aspose.css.prefix.TextDecoration value)
    {
        // The values are bit flags.
        switch (value.getValue())
        {
            case 0:
                return "none";

            case 1:
                return "underline";

            case 2:
                return "overline";

            case 4:
                return "line-through";

            case 8:
                return "blink";

            // Combined flags, such as 3 for underline and overline or 5, match no case and throw,
            // so only single decorations are formatted.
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
    public boolean tryParse(String token, com.aspose.css.prefix.TextDecoration[] value)
    {
        // Cases are token indices, not flag values. "line-through" is index 3 while format prints
        // it for 4, and "blink" is index 4 while format prints it for 8.
        switch (tokens.indexOf(com.aspose.slides.ms.convert.StringHelper.normalize(token)))
        {
            case 0:
                value[0] = com.aspose.css.prefix.TextDecoration.NONE;
                return true;

            case 1:
                value[0] = com.aspose.css.prefix.TextDecoration.UNDERLINE;
                return true;

            case 2:
                value[0] = com.aspose.css.prefix.TextDecoration.OVERLINE;
                return true;

            case 3:
                value[0] = com.aspose.css.prefix.TextDecoration.LINE_THROUGH;
                return true;

            case 4:
                value[0] = com.aspose.css.prefix.TextDecoration.BLINK;
                return true;

            default:
                throw new com.aspose.slides.runtime.system.ArgumentException("token");
        }
    }
}
