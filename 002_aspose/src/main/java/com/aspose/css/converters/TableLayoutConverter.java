package com.aspose.css.converters;

/**
 * Converts the TableLayout to and from its respective CSS value.
 */
class TableLayoutConverter extends AbstractHandler<com.aspose.css.prefix.TableLayout>
{
    /**
     * Listed as "auto" then "fixed", so parse index 0 is "auto". Format, however, prints "fixed"
     * for value 0 and "auto" for value 1.
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap tokens = new com.aspose.slides.ms.lang.StringSwitchMap(
            "auto", "fixed");

    /**
     * Gets the textual representation of the specified value.
     *
     * @param value The value of the property.
     * @return The textual representation of the specified value.
     */
    @Override
    public String format(com.aspose.css.prefix.TableLayout value)
    {
        // Cases here are enum values, not token indices; keep them separate from the list above.
        switch (value.getValue())
        {
            case 0:
                return "fixed";

            case 1:
                return "auto";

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
    public boolean tryParse(String token, com.aspose.css.prefix.TableLayout[] value)
    {
        // Index 1 is "fixed"; reordering the list would swap the constants assigned.
        switch (tokens.indexOf(com.aspose.slides.ms.convert.StringHelper.normalize(token)))
        {
            case 0:
                value[0] = com.aspose.css.prefix.TableLayout.AUTO;
                return true;

            case 1:
                value[0] = com.aspose.css.prefix.TableLayout.FIXED;
                return true;

            default:
                throw new com.aspose.slides.runtime.system.ArgumentException("value");
        }
    }
}
