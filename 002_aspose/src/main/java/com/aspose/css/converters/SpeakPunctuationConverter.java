package com.aspose.css.converters;

/**
 * Converts the SpeakAs to and from its respective CSS value.
 */
class SpeakPunctuationConverter extends AbstractHandler<com.aspose.css.prefix.SpeakAs>
{
    /**
     * The index in this list drives parse. The order matches the values format uses, so "digits"
     * is 2 on both sides; the five keywords take indices 0 through 4.
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap tokens = new com.aspose.slides.ms.lang.StringSwitchMap(
            "normal", "spell-out", "digits", "literal-punctuation", "no-punctuation");

    /**
     * Gets the textual representation of the specified value.
     *
     * @param value The value of the property.
     * @return The textual representation of the specified value.
     */
    @Override
    public String format(com.aspose.css.prefix.SpeakAs value)
    {
        // Values outside 0 through 4 throw, so every new SpeakAs constant needs a case here and a
        // token above.
        switch (value.getValue())
        {
            case 0:
                return "normal";

            case 1:
                return "spell-out";

            case 2:
                return "digits";

            case 3:
                return "literal-punctuation";

            case 4:
                return "no-punctuation";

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
    public boolean tryParse(String token, com.aspose.css.prefix.SpeakAs[] value)
    {
        // Only value[0] is written; a zero-length array fails with ArrayIndexOutOfBoundsException
        // before anything is returned.
        switch (tokens.indexOf(com.aspose.slides.ms.convert.StringHelper.normalize(token)))
        {
            case 0:
                value[0] = com.aspose.css.prefix.SpeakAs.NORMAL;
                return true;

            case 1:
                value[0] = com.aspose.css.prefix.SpeakAs.SPELL_OUT;
                return true;

            case 2:
                value[0] = com.aspose.css.prefix.SpeakAs.DIGITS;
                return true;

            case 3:
                value[0] = com.aspose.css.prefix.SpeakAs.LITERAL_PUNCTUATION;
                return true;

            case 4:
                value[0] = com.aspose.css.prefix.SpeakAs.NO_PUNCTUATION;
                return true;

            default:
                throw new com.aspose.slides.runtime.system.ArgumentException("token");
        }
    }
}
