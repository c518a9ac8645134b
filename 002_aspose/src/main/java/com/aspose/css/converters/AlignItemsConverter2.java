package com.aspose.css.converters;

/**
 * Converts the AlignItems to and from its respective CSS value.
 */
class AlignItemsConverter2 extends AbstractHandler<com.aspose.css.prefix.AlignItems>
{
    /**
     * Five flex keywords. List indices 0 to 4 and the format values 0 to 4 name the same keywords;
     * for example, "baseline" is 3 in both.
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap tokens = new com.aspose.slides.ms.lang.StringSwitchMap(
            "flex-start", "flex-end", "center", "baseline", "stretch");

    /**
     * Gets the textual representation of the specified value.
     *
     * @param value The value of the property.
     * @return The textual representation of the specified value.
     */
    @Override
    public String format(com.aspose.css.prefix.AlignItems value)
    {
        // Values outside 0 to 4 throw ArgumentException; a null value throws NullPointerException
        // on getValue.
        switch (value.getValue())
        {
            case 0:
                return "flex-start";

            case 1:
                return "flex-end";

            case 2:
                return "center";

            case 3:
                return "baseline";

            case 4:
                return "stretch";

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
    public boolean tryParse(String token, com.aspose.css.prefix.AlignItems[] value)
    {
        // Only value[0] is set, and true is returned on every non-throwing path, so the result
        // never signals failure.
        switch (tokens.indexOf(com.aspose.slides.ms.convert.StringHelper.normalize(token)))
        {
            case 0:
                value[0] = com.aspose.css.prefix.AlignItems.FLEX_START;
                return true;

            case 1:
                value[0] = com.aspose.css.prefix.AlignItems.FLEX_END;
                return true;

            case 2:
                value[0] = com.aspose.css.prefix.AlignItems.CENTER;
                return true;

            case 3:
                value[0] = com.aspose.css.prefix.AlignItems.BASELINE;
                return true;

            case 4:
                value[0] = com.aspose.css.prefix.AlignItems.STRETCH;
                return true;

            default:
                throw new com.aspose.slides.runtime.system.ArgumentException("value");
        }
    }
}
