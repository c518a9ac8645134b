package com.aspose.css.converters;

/**
 * Converts the SpeakPunctuation to and from its respective CSS value.
 */
class SpeakMathConverter extends AbstractHandler<com.aspose.css.prefix.SpeakPunctuation>
{
    /**
     * "code" is index 0 and value 0, and "none" is index 1 and value 1, so both switches share one
     * numbering.
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap tokens = new com.aspose.slides.ms.lang.StringSwitchMap(
            "code", "none");

    /**
     * Gets the textual representation of the specified value.
     *
     * @param value The value of the property.
     * @return The textual representation of the specified value.
     */
    @Override
    public String format(com.aspose.css.prefix.SpeakPunctuation value)
    {
        // Anything but 0 or 1 throws.
        switch (value.getValue())
        {
            case 0:
                return "code";

            case 1:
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
    public boolean tryParse(String token, com.aspose.css.prefix.SpeakPunctuation[] value)
    {
        // Unknown keywords throw rather than return false. The array must hold at least one
        // element.
        switch (tokens.indexOf(com.aspose.slides.ms.convert.StringHelper.normalize(token)))
        {
            case 0:
                value[0] = com.aspose.css.prefix.SpeakPunctuation.CODE;
                return true;

            case 1:
                value[0] = com.aspose.css.prefix.SpeakPunctuation.NONE;
                return true;

            default:
                throw new com.aspose.slides.runtime.system.ArgumentException("token");
        }
    }
}
