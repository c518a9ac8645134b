package com.aspose.slides;

/**
 * One token of a trace's value text: the token without its prefix and the kind the prefix gave
 * it. Kind 0 is a first difference ('), 1 a second difference ("), 2 an explicit value (!), 3 a
 * missing value (?) and 4 a repeated value (*); a token with no prefix keeps kind 5, which reuses
 * the mode of the channel's last value.
 */
class TraceValue
{
    private String value;
    private int type = 5;

    public final String getValue()
    {
        return value;
    }

    public final void setValue(String value)
    {
        this.value = value;
    }

    public final int getType()
    {
        return type;
    }

    public final void setType(int value)
    {
        type = value;
    }
}
