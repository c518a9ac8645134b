package com.aspose.css.prefix;

/**
 * The playback direction keywords, numbered as PlaybackDirectionConverter writes them: reverse,
 * forward.
 */
public final class PlaybackDirection extends KeywordEnum<PlaybackDirection>
{
    /** reverse */
    public static final PlaybackDirection REVERSE = new PlaybackDirection(0);
    /** forward */
    public static final PlaybackDirection FORWARD = new PlaybackDirection(1);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(PlaybackDirection.class);
    }

    public PlaybackDirection()
    {
    }

    private PlaybackDirection(int value)
    {
        super(value);
    }
}
