package com.aspose.slides;

/**
 * Lays out a delimiter in a row: the beginning character, the arguments with the separator
 * character between each two of them, and the ending character; the characters are set upright.
 * A character 0 stands for no character.
 */
final class DelimiterLayout extends MathLayoutNode
{
    private final LayoutState2 layoutState = new LayoutState2();

    DelimiterLayout(MathDelimiter delimiter, FormatContext2 formatContext, LayoutState2 state)
    {
        super(delimiter, formatContext);
        state.copyTo(layoutState);
        addCharacter(delimiter.getBeginningCharacter(), state);
        IMathElement[] arguments = delimiter.getChildren();
        for (int i = 0; i < arguments.length; i++)
        {
            if (i > 0)
                addCharacter(delimiter.getSeparatorCharacter(), state);
            createChild(arguments[i], state.copy());
        }
        addCharacter(delimiter.getEndingCharacter(), state);
    }

    private void addCharacter(char character, LayoutState2 state)
    {
        if (character != '\0')
            createChild(uprightText(character), state.copy());
    }

    /**
     * Math text of one character in an upright (not italic) default format.
     */
    static MathematicalText uprightText(char character)
    {
        PortionFormat format = new PortionFormat();
        format.setFontItalic(NullableBool.False);
        return new MathematicalText(String.valueOf(character), format);
    }

    @Override
    protected LayoutBox computeBoxMetrics(FloatPoint availableSize)
    {
        return ParagraphLayout.layoutBlocks(children, layoutState.copy());
    }
}
