package com.aspose.css.converters;

/**
 * Converts the TextAlignLast to and from its respective CSS value.
 */
class TextAlignLastConverter extends AbstractHandler<com.aspose.css.prefix.TextAlignLast>
{
    /**
     * Token indices run auto, center, end, justify, left, right, with the start keyword at 6.
     * Format numbers the keywords differently, printing "start" for value 1 and "center" for value
     * 5.
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap tokens = new com.aspose.slides.ms.lang.StringSwitchMap(
            "auto", "center", "end", "justify", "left", "right", "start");

    /**
     * Gets the textual representation of the specified value.
     *
     * @param value The value of the property.
     * @return The textual representation of the specified value.
     */
    @Override
    public String format(com.aspose.css.prefix.TextAlignLast value)
    {
        // There are seven values, 0 to 6; anything else throws.
        switch (value.getValue())
        {
            case 0:
                return "auto";

            case 1:
                return "start";

            case 2:
                return "end";

            case 3:
                return "left";

            case 4:
                return "right";

            case 5:
                return "center";

            case 6:
                return "justify";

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
    public boolean tryParse(String token, com.aspose.css.prefix.TextAlignLast[] value)
    {
        // Case numbers are positions in the token list, not the values format switches on, so the
        // two switches cannot be edited in step.
        switch (tokens.indexOf(com.aspose.slides.ms.convert.StringHelper.normalize(token)))
        {
            case 0:
                value[0] = com.aspose.css.prefix.TextAlignLast.AUTO;
                return true;

            case 1:
                value[0] = com.aspose.css.prefix.TextAlignLast.CENTER;
                return true;

            case 2:
                value[0] = com.aspose.css.prefix.TextAlignLast.END;
                return true;

            case 3:
                value[0] = com.aspose.css.prefix.TextAlignLast.JUSTIFY;
                return true;

            case 4:
                value[0] = com.aspose.css.prefix.TextAlignLast.LEFT;
                return true;

            case 5:
                value[0] = com.aspose.css.prefix.TextAlignLast.RIGHT;
                return true;

            case 6:
                value[0] = com.aspose.css.prefix.TextAlignLast.START;
                return true;

            default:
                throw new com.aspose.slides.runtime.system.ArgumentException("value");
        }
    }
}
