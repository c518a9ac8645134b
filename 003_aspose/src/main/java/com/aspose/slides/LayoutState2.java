package com.aspose.slides;

/**
 * Value state handed down the math layout tree: the font size in points, the script level
 * (raised for each sub-, super- or radical index), the math style mode and the fraction nesting
 * depth. Each node works on its own copy, so changes never reach the parent's state.
 */
class LayoutState2
{
    public float fontSize;
    public int scriptLevel;
    public int mode;
    public int depth;

    public LayoutState2()
    {
    }

    public void copyTo(LayoutState2 target)
    {
        target.fontSize = fontSize;
        target.scriptLevel = scriptLevel;
        target.mode = mode;
        target.depth = depth;
    }

    public void copyFrom(LayoutState2 source)
    {
        source.copyTo(this);
    }

    public LayoutState2 copy()
    {
        LayoutState2 result = new LayoutState2();
        copyTo(result);
        return result;
    }
}
