package com.aspose.css.converters;

/**
 * Converts the TargetNew to and from its respective CSS value.
 */
class NewWindowConverter extends AbstractHandler<com.aspose.css.prefix.TargetNew>
{
    /**
     * "window", "tab" and "none" take indices 0, 1 and 2, the same numbers format prints them for.
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap tokens = new com.aspose.slides.ms.lang.StringSwitchMap(
            "window", "tab", "none");

    /**
     * Gets the textual representation of the specified value.
     *
     * @param value The value of the property.
     * @return The textual representation of the specified value.
     */
    @Override
    public String format(com.aspose.css.prefix.TargetNew value)
    {
        // Values beyond 2 throw instead of defaulting to "window".
        switch (value.getValue())
        {
            case 0:
                return "window";

            case 1:
                return "tab";

            case 2:
                return "none";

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
    public boolean tryParse(String token, com.aspose.css.prefix.TargetNew[] value)
    {
        // Case numbers come from the token list, so reordering it changes the assigned constant
        // without a compile error.
        switch (tokens.indexOf(com.aspose.slides.ms.convert.StringHelper.normalize(token)))
        {
            case 0:
                value[0] = com.aspose.css.prefix.TargetNew.WINDOW;
                return true;

            case 1:
                value[0] = com.aspose.css.prefix.TargetNew.TAB;
                return true;

            case 2:
                value[0] = com.aspose.css.prefix.TargetNew.NONE;
                return true;

            default:
                throw new com.aspose.slides.runtime.system.ArgumentException("value");
        }
    }
}
