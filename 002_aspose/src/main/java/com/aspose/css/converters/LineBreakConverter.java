package com.aspose.css.converters;

/**
 * Converts the TextDecorationSkip to and from its respective CSS value.
 */
class LineBreakConverter extends AbstractHandler<com.aspose.css.prefix.TextDecorationSkip>
{
    /**
     * Indices 0 to 4 match the values format uses, from "none" at 0 to "edges" at 4. Here these
     * are consecutive numbers, not flags, since 3 formats as "ink".
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap tokens = new com.aspose.slides.ms.lang.StringSwitchMap(
            "none", "objects", "spaces", "ink", "edges");

    /**
     * Gets the textual representation of the specified value.
     *
     * @param value The value of the property.
     * @return The textual representation of the specified value.
     */
    @Override
    public String format(com.aspose.css.prefix.TextDecorationSkip value)
    {
        // Values outside 0 to 4 throw.
        switch (value.getValue())
        {
            case 0:
                return "none";

            case 1:
                return "objects";

            case 2:
                return "spaces";

            case 3:
                return "ink";

            case 4:
                return "edges";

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
    public boolean tryParse(String token, com.aspose.css.prefix.TextDecorationSkip[] value)
    {
        // Only value[0] is written, so the array must hold at least one element; unknown keywords
        // throw.
        switch (tokens.indexOf(com.aspose.slides.ms.convert.StringHelper.normalize(token)))
        {
            case 0:
                value[0] = com.aspose.css.prefix.TextDecorationSkip.NONE;
                return true;

            case 1:
                value[0] = com.aspose.css.prefix.TextDecorationSkip.OBJECTS;
                return true;

            case 2:
                value[0] = com.aspose.css.prefix.TextDecorationSkip.SPACES;
                return true;

            case 3:
                value[0] = com.aspose.css.prefix.TextDecorationSkip.INK;
                return true;

            case 4:
                value[0] = com.aspose.css.prefix.TextDecorationSkip.EDGES;
                return true;

            default:
                throw new com.aspose.slides.runtime.system.ArgumentException("value");
        }
    }
}
