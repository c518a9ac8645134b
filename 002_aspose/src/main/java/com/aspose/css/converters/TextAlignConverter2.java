package com.aspose.css.converters;

/**
 * Converts the TextAlign to and from its respective CSS value.
 */
class TextAlignConverter2 extends AbstractHandler<com.aspose.css.prefix.PropertyKeywordB>
{
    /**
     * Listed as center, justify, left, right, so parse index 0 is "center". Format prints "left"
     * for value 0 and "center" for value 2.
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap tokens = new com.aspose.slides.ms.lang.StringSwitchMap(
            "center", "justify", "left", "right");

    /**
     * Gets the textual representation of the specified value.
     *
     * @param value The value of the property.
     * @return The textual representation of the specified value.
     */
    @Override
    public String format(com.aspose.css.prefix.PropertyKeywordB value)
    {
        // Cases are enum values, which follow a different order from the token list.
        switch (value.getValue())
        {
            case 0:
                return "left";

            case 1:
                return "right";

            case 2:
                return "center";

            case 3:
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
    public boolean tryParse(String token, com.aspose.css.prefix.PropertyKeywordB[] value)
    {
        // Cases are token indices; for example, "left" arrives as 2 and sets LEFT.
        switch (tokens.indexOf(com.aspose.slides.ms.convert.StringHelper.normalize(token)))
        {
            case 0:
                value[0] = com.aspose.css.prefix.PropertyKeywordB.CENTER;
                return true;

            case 1:
                value[0] = com.aspose.css.prefix.PropertyKeywordB.JUSTIFY;
                return true;

            case 2:
                value[0] = com.aspose.css.prefix.PropertyKeywordB.LEFT;
                return true;

            case 3:
                value[0] = com.aspose.css.prefix.PropertyKeywordB.RIGHT;
                return true;

            default:
                throw new com.aspose.slides.runtime.system.ArgumentException("value");
        }
    }
}
