package com.aspose.css.converters;

/**
 * Converts the TextDecorationStyle to and from its respective CSS value.
 */
class BorderStyleConverter extends AbstractHandler<com.aspose.css.prefix.TextDecorationStyle>
{
    /**
     * Indices are dashed 0, dotted 1, double 2, solid 3, wavy 4. Format orders the same keywords
     * as dotted, dashed, solid, double, wavy for values 0 to 4.
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap tokens = new com.aspose.slides.ms.lang.StringSwitchMap(
            "dashed", "dotted", "double", "solid", "wavy");

    /**
     * Gets the textual representation of the specified value.
     *
     * @param value The value of the property.
     * @return The textual representation of the specified value.
     */
    @Override
    public String format(com.aspose.css.prefix.TextDecorationStyle value)
    {
        // Cases are enum values; "double" is value 3 here but token index 2.
        switch (value.getValue())
        {
            case 0:
                return "dotted";

            case 1:
                return "dashed";

            case 2:
                return "solid";

            case 3:
                return "double";

            case 4:
                return "wavy";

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
    public boolean tryParse(String token, com.aspose.css.prefix.TextDecorationStyle[] value)
    {
        // Switches on the token index, so "dotted" arrives as 1 and sets DOTTED.
        switch (tokens.indexOf(com.aspose.slides.ms.convert.StringHelper.normalize(token)))
        {
            case 0:
                value[0] = com.aspose.css.prefix.TextDecorationStyle.DASHED;
                return true;

            case 1:
                value[0] = com.aspose.css.prefix.TextDecorationStyle.DOTTED;
                return true;

            case 2:
                value[0] = com.aspose.css.prefix.TextDecorationStyle.DOUBLE;
                return true;

            case 3:
                value[0] = com.aspose.css.prefix.TextDecorationStyle.SOLID;
                return true;

            case 4:
                value[0] = com.aspose.css.prefix.TextDecorationStyle.WAVY;
                return true;

            default:
                throw new com.aspose.slides.runtime.system.ArgumentException("value");
        }
    }
}
