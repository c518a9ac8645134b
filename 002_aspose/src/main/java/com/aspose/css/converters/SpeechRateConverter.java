package com.aspose.css.converters;

/**
 * Converts the SpeechRate to and from its respective CSS value.
 */
class SpeechRateConverter extends AbstractHandler<com.aspose.css.prefix.SpeechRate>
{
    /**
     * There are seven keywords. x-slow through x-fast take indices 0 to 4, and "faster" and
     * "slower" take 5 and 6. The same numbers are used in format, so this list and both switches
     * must change together.
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap tokens = new com.aspose.slides.ms.lang.StringSwitchMap(
            "x-slow", "slow", "medium", "fast", "x-fast", "faster", "slower");

    /**
     * Gets the textual representation of the specified value.
     *
     * @param value The value of the property.
     * @return The textual representation of the specified value.
     */
    @Override
    public String format(com.aspose.css.prefix.SpeechRate value)
    {
        // Values below 0 or above 6 throw.
        switch (value.getValue())
        {
            case 0:
                return "x-slow";

            case 1:
                return "slow";

            case 2:
                return "medium";

            case 3:
                return "fast";

            case 4:
                return "x-fast";

            case 5:
                return "faster";

            case 6:
                return "slower";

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
    public boolean tryParse(String token, com.aspose.css.prefix.SpeechRate[] value)
    {
        // Maps the token index to a constant; unknown keywords throw, and only value[0] is
        // written.
        switch (tokens.indexOf(com.aspose.slides.ms.convert.StringHelper.normalize(token)))
        {
            case 0:
                value[0] = com.aspose.css.prefix.SpeechRate.X_SLOW;
                return true;

            case 1:
                value[0] = com.aspose.css.prefix.SpeechRate.SLOW;
                return true;

            case 2:
                value[0] = com.aspose.css.prefix.SpeechRate.MEDIUM;
                return true;

            case 3:
                value[0] = com.aspose.css.prefix.SpeechRate.FAST;
                return true;

            case 4:
                value[0] = com.aspose.css.prefix.SpeechRate.X_FAST;
                return true;

            case 5:
                value[0] = com.aspose.css.prefix.SpeechRate.FASTER;
                return true;

            case 6:
                value[0] = com.aspose.css.prefix.SpeechRate.SLOWER;
                return true;

            default:
                throw new com.aspose.slides.runtime.system.ArgumentException("token");
        }
    }
}
