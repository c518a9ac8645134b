package com.aspose.css.prefix.converters.css;

import com.aspose.slides.ms.enums.BitState;

/**
 * Keyword types of the compositing properties.
 */
public final class Compositing
{
    private Compositing()
    {
    }

    /**
     * The blend mode keywords as BlendModeConverter reads and writes them: mix (value 0) and
     * repeat (value 1).
     */
    public static class BlendMode extends BitState<BlendMode>
    {
        public static final int BORDER_MARK = 0;
        public static final BlendMode MIX = new BlendMode(BORDER_MARK);

        public static final int REPEAT_VALUE = 1;
        public static final BlendMode REPEAT = new BlendMode(REPEAT_VALUE);

        static { register(BlendMode.class); }

        protected BlendMode()
        {
        }

        protected BlendMode(int value)
        {
            super(value);
        }
    }
}
