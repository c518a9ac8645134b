package com.aspose.slides;

import com.aspose.slides.ms.System.Nullable;

/**
 * What a text frame keeps of the text body it was read from: its body properties, which hold the
 * level (text type) its text header gave; writing the frame back uses that level when the frame's
 * text style names none.
 */
final class TextBodyInfo
{
    private final BodyInfo bodyProperties = new BodyInfo();

    final BodyInfo getBodyProperties()
    {
        return bodyProperties;
    }

    /**
     * The body properties of the text body.
     */
    static final class BodyInfo
    {
        private final LevelInfo levelInfo = new LevelInfo();

        final LevelInfo getLevelInfo()
        {
            return levelInfo;
        }
    }

    /**
     * The level (text type) of the text body, when one was read.
     */
    static final class LevelInfo
    {
        private Nullable<Integer> level = new Nullable<Integer>();

        /**
         * Copies the level into target; an unknown level leaves target without a value.
         */
        final void readLevel(Nullable<Integer> target)
        {
            level.copyTo(target);
        }

        final void setLevel(Nullable<Integer> value)
        {
            level = value == null ? new Nullable<Integer>() : value.copy();
        }
    }
}
