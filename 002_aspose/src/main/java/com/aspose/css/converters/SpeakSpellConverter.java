package com.aspose.css.converters;

/**
 * Converts the Speak to and from its respective CSS value.
 */
class SpeakSpellConverter extends AbstractHandler<com.aspose.css.prefix.Speak>
{
    /**
     * "none" comes first, so index 0 and value 0 both mean "none". The token order must stay
     * aligned with the cases in parse.
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap tokens = new com.aspose.slides.ms.lang.StringSwitchMap(
            "none", "normal", "spell-out");

    /**
     * Gets the textual representation of the specified value.
     *
     * @param value The value of the property.
     * @return The textual representation of the specified value.
     */
    @Override
    public String format(com.aspose.css.prefix.Speak value)
    {
        // Only 0 to 2 are formatted; other values throw.
        switch (value.getValue())
        {
            case 0:
                return "none";

            case 1:
                return "normal";

            case 2:
                return "spell-out";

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
    public boolean tryParse(String token, com.aspose.css.prefix.Speak[] value)
    {
        // Writes value[0] only and returns true on every path that does not throw, so the result
        // never signals failure.
        switch (tokens.indexOf(com.aspose.slides.ms.convert.StringHelper.normalize(token)))
        {
            case 0:
                value[0] = com.aspose.css.prefix.Speak.NONE;
                return true;

            case 1:
                value[0] = com.aspose.css.prefix.Speak.NORMAL;
                return true;

            case 2:
                value[0] = com.aspose.css.prefix.Speak.SPELL_OUT;
                return true;

            default:
                throw new com.aspose.slides.runtime.system.ArgumentException("token");
        }
    }
}
