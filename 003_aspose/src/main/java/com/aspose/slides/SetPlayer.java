package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;

/**
 * Plays a set behavior that shows or hides a shape (style.visibility set to "visible" or
 * "hidden"): the value holds from the start of the behavior on.
 */
class SetPlayer implements IAnimationStep
{
    private final IShape shape;
    private final boolean visible;

    private SetPlayer(IShape shape, boolean visible)
    {
        this.shape = shape;
        this.visible = visible;
    }

    /**
     * The player of the behavior on the shape, or null when the behavior sets no visibility.
     */
    static SetPlayer forShape(IShape shape, SetEffect behavior)
    {
        Boolean visible = getVisibility(behavior);
        return visible == null ? null : new SetPlayer(shape, visible.booleanValue());
    }

    /**
     * True when the behavior shows its shape, false when it hides it, null when it sets
     * something else.
     */
    static Boolean getVisibility(SetEffect behavior)
    {
        boolean visibility = false;
        for (BehaviorProperty property : behavior.getProperties())
        {
            if ("style.visibility".equals(property.getValue()))
                visibility = true;
        }
        if (!visibility || !ValueConverter.isInstanceOf(behavior.getTo(), String.class))
            return null;
        String to = (String) behavior.getTo();
        if ("visible".equals(to))
            return Boolean.TRUE;
        if ("hidden".equals(to))
            return Boolean.FALSE;
        return null;
    }

    @Override
    public void play()
    {
        shape.setHidden(!visible);
    }

    @Override
    public void seek(float position)
    {
        if (position >= 0)
            play();
    }
}
