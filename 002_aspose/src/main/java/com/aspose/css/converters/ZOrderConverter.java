package com.aspose.css.converters;

/**
 * Converts the TargetPosition to and from its respective CSS value.
 */
class ZOrderConverter extends AbstractHandler<com.aspose.css.prefix.TargetPosition>
{
    /**
     * Indices 0 to 3 line up with format's numbering: "above" 0, "behind" 1, "front" 2, "back" 3.
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap tokens = new com.aspose.slides.ms.lang.StringSwitchMap(
            "above", "behind", "front", "back");

    /**
     * Gets the textual representation of the specified value.
     *
     * @param value The value of the property.
     * @return The textual representation of the specified value.
     */
    @Override
    public String format(com.aspose.css.prefix.TargetPosition value)
    {
        // Only 0 to 3 are known; any other value throws.
        switch (value.getValue())
        {
            case 0:
                return "above";

            case 1:
                return "behind";

            case 2:
                return "front";

            case 3:
                return "back";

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
    public boolean tryParse(String token, com.aspose.css.prefix.TargetPosition[] value)
    {
        // Reordering the token list changes which constant a keyword yields, with no compile
        // error. Only value[0] is written.
        switch (tokens.indexOf(com.aspose.slides.ms.convert.StringHelper.normalize(token)))
        {
            case 0:
                value[0] = com.aspose.css.prefix.TargetPosition.ABOVE;
                return true;

            case 1:
                value[0] = com.aspose.css.prefix.TargetPosition.BEHIND;
                return true;

            case 2:
                value[0] = com.aspose.css.prefix.TargetPosition.FRONT;
                return true;

            case 3:
                value[0] = com.aspose.css.prefix.TargetPosition.BACK;
                return true;

            default:
                throw new com.aspose.slides.runtime.system.ArgumentException("token");
        }
    }
}
