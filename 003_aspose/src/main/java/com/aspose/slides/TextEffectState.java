package com.aspose.slides;

/**
 * Effective (resolved) text warp of a text frame: the preset shape the text follows, taken from
 * the inherited frame unless the frame's own text warp sets one (-1 means none set).
 */
final class TextEffectState
{
    byte effectType = -1;

    /**
     * Takes the inherited preset.
     */
    final void copyFields(TextEffectState source)
    {
        effectType = source.effectType;
    }

    /**
     * A preset set on the frame's own text warp replaces the inherited one.
     */
    final void applyFrom(TextEffectData data)
    {
        if (data != null && data.getEffectType() != -1)
            effectType = data.getEffectType();
    }

    /**
     * Bullets are drawn only for text that is not warped: no preset, or the plain no-shape
     * preset (0).
     */
    final boolean isEnabled()
    {
        return effectType <= 0;
    }

    final boolean isEqual(TextEffectState other)
    {
        return other != null && effectType == other.effectType;
    }
}
