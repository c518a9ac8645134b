package com.aspose.css.converters;

/**
 * Converts the Numbering to and from its respective CSS value.
 */
class NumberingConverter extends AbstractHandler<com.aspose.css.prefix.Numbering>
{
    /**
     * Indices are alpha 0, alphanumeric 1, digits 2, latin 3, numeric 4. Format uses another
     * order, printing "numeric" for value 0 and "alphanumeric" for value 4.
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap tokens = new com.aspose.slides.ms.lang.StringSwitchMap(
            "alpha", "alphanumeric", "digits", "latin", "numeric");

    /**
     * Gets the textual representation of the specified value.
     *
     * @param value The value of the property.
     * @return The textual representation of the specified value.
     */
    @Override
    public String format(com.aspose.css.prefix.Numbering value)
    {
        // Values outside 0 to 4 throw.
        switch (value.getValue())
        {
            case 0:
                return "numeric";

            case 1:
                return "digits";

            case 2:
                return "alpha";

            case 3:
                return "latin";

            case 4:
                return "alphanumeric";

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
    public boolean tryParse(String token, com.aspose.css.prefix.Numbering[] value)
    {
        // Switches on the token index, so "numeric" arrives as 4 and sets NUMERIC.
        switch (tokens.indexOf(com.aspose.slides.ms.convert.StringHelper.normalize(token)))
        {
            case 0:
                value[0] = com.aspose.css.prefix.Numbering.ALPHA;
                return true;

            case 1:
                value[0] = com.aspose.css.prefix.Numbering.ALPHANUMERIC;
                return true;

            case 2:
                value[0] = com.aspose.css.prefix.Numbering.DIGITS;
                return true;

            case 3:
                value[0] = com.aspose.css.prefix.Numbering.LATIN;
                return true;

            case 4:
                value[0] = com.aspose.css.prefix.Numbering.NUMERIC;
                return true;

            default:
                throw new com.aspose.slides.runtime.system.ArgumentException("value");
        }
    }
}
