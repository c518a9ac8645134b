package com.aspose.css.converters;

/**
 * Converts the RubyPosition to and from its respective CSS value.
 */
class RubyPositionConverter2 extends AbstractHandler<com.aspose.css.prefix.KeywordSet20>
{
    /**
     * Token order fixes the index that parse switches on. Here index and format value coincide, so
     * "before" is 0 in both directions and "inline" is 3.
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap tokens = new com.aspose.slides.ms.lang.StringSwitchMap(
            "before", "after", "inter-character", "inline");

    /**
     * Gets the textual representation of the specified value.
     *
     * @param value The value of the property.
     * @return The textual representation of the specified value.
     */
    @Override
    public String format(com.aspose.css.prefix.KeywordSet20 value)
    {
        // Only values 0 through 3 have a keyword; anything else throws instead of returning a
        // default. A null value throws NullPointerException on getValue.
        switch (value.getValue())
        {
            case 0:
                return "before";

            case 1:
                return "after";

            case 2:
                return "inter-character";

            case 3:
                return "inline";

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
    public boolean tryParse(String token, com.aspose.css.prefix.KeywordSet20[] value)
    {
        // Writes only value[0], so the caller must pass an array of at least one element.
        // Reordering the token list changes which constant each case assigns.
        switch (tokens.indexOf(com.aspose.slides.ms.convert.StringHelper.normalize(token)))
        {
            case 0:
                value[0] = com.aspose.css.prefix.KeywordSet20.BEFORE;
                return true;

            case 1:
                value[0] = com.aspose.css.prefix.KeywordSet20.AFTER;
                return true;

            case 2:
                value[0] = com.aspose.css.prefix.KeywordSet20.INTER_CHARACTER;
                return true;

            case 3:
                value[0] = com.aspose.css.prefix.KeywordSet20.INLINE;
                return true;

            default:
                throw new com.aspose.slides.runtime.system.ArgumentException("token");
        }
    }
}
