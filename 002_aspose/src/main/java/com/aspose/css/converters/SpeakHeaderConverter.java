package com.aspose.css.converters;

/**
 * Converts the SpeakHeader to and from its respective CSS value.
 */
class SpeakHeaderConverter extends AbstractHandler<com.aspose.css.prefix.SpeakHeader>
{
    /**
     * There are two keywords: "once" is index 0 and value 0, and "always" is index 1 and value 1.
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap tokens = new com.aspose.slides.ms.lang.StringSwitchMap(
            "once", "always");

    /**
     * Gets the textual representation of the specified value.
     *
     * @param value The value of the property.
     * @return The textual representation of the specified value.
     */
    @Override
    public String format(com.aspose.css.prefix.SpeakHeader value)
    {
        // Any value other than 0 or 1 throws rather than falling back to "once".
        switch (value.getValue())
        {
            case 0:
                return "once";

            case 1:
                return "always";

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
    public boolean tryParse(String token, com.aspose.css.prefix.SpeakHeader[] value)
    {
        // Cases are indices into the token list, so inserting a keyword before "always" shifts its
        // case number.
        switch (tokens.indexOf(com.aspose.slides.ms.convert.StringHelper.normalize(token)))
        {
            case 0:
                value[0] = com.aspose.css.prefix.SpeakHeader.ONCE;
                return true;

            case 1:
                value[0] = com.aspose.css.prefix.SpeakHeader.ALWAYS;
                return true;

            default:
                throw new com.aspose.slides.runtime.system.ArgumentException("token");
        }
    }
}
