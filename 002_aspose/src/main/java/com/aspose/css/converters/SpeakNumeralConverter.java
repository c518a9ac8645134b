package com.aspose.css.converters;

/**
 * Converts the SpeakNumeral to and from its respective CSS value.
 */
class SpeakNumeralConverter extends AbstractHandler<com.aspose.css.prefix.SpeakNumeral>
{
    /**
     * Token order differs from format's numbering. "continuous" is index 0 here but format emits
     * it for value 1; "digits" is index 1 but value 0.
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap tokens = new com.aspose.slides.ms.lang.StringSwitchMap(
            "continuous", "digits");

    /**
     * Gets the textual representation of the specified value.
     *
     * @param value The value of the property.
     * @return The textual representation of the specified value.
     */
    @Override
    public String format(com.aspose.css.prefix.SpeakNumeral value)
    {
        // Value 0 formats as "digits". Reordering these cases to follow the token list would
        // invert the output.
        switch (value.getValue())
        {
            case 0:
                return "digits";

            case 1:
                return "continuous";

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
    public boolean tryParse(String token, com.aspose.css.prefix.SpeakNumeral[] value)
    {
        // Case numbers are token indices, not the values format switches on.
        switch (tokens.indexOf(com.aspose.slides.ms.convert.StringHelper.normalize(token)))
        {
            case 0:
                value[0] = com.aspose.css.prefix.SpeakNumeral.CONTINUOUS;
                return true;

            case 1:
                value[0] = com.aspose.css.prefix.SpeakNumeral.DIGITS;
                return true;

            default:
                throw new com.aspose.slides.runtime.system.ArgumentException("token");
        }
    }
}
