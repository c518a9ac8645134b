package com.aspose.css.converters;

/**
 * Converts the TargetName to and from its respective CSS value.
 */
class ShowTargetConverter extends AbstractHandler<com.aspose.css.prefix.TargetName>
{
    /**
     * Five keywords whose indices 0 to 4 equal the values format uses, so "new" is 3 in both
     * directions.
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap tokens = new com.aspose.slides.ms.lang.StringSwitchMap(
            "current", "root", "parent", "new", "modal");

    /**
     * Gets the textual representation of the specified value.
     *
     * @param value The value of the property.
     * @return The textual representation of the specified value.
     */
    @Override
    public String format(com.aspose.css.prefix.TargetName value)
    {
        // Values outside 0 to 4 throw; a new TargetName constant needs a case here as well as a
        // token.
        switch (value.getValue())
        {
            case 0:
                return "current";

            case 1:
                return "root";

            case 2:
                return "parent";

            case 3:
                return "new";

            case 4:
                return "modal";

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
    public boolean tryParse(String token, com.aspose.css.prefix.TargetName[] value)
    {
        // Writes value[0] only. An empty array throws ArrayIndexOutOfBoundsException, and an
        // unknown keyword throws ArgumentException.
        switch (tokens.indexOf(com.aspose.slides.ms.convert.StringHelper.normalize(token)))
        {
            case 0:
                value[0] = com.aspose.css.prefix.TargetName.CURRENT;
                return true;

            case 1:
                value[0] = com.aspose.css.prefix.TargetName.ROOT;
                return true;

            case 2:
                value[0] = com.aspose.css.prefix.TargetName.PARENT;
                return true;

            case 3:
                value[0] = com.aspose.css.prefix.TargetName.NEW;
                return true;

            case 4:
                value[0] = com.aspose.css.prefix.TargetName.MODAL;
                return true;

            default:
                throw new com.aspose.slides.runtime.system.ArgumentException("value");
        }
    }
}
