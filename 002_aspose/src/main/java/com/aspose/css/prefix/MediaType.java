package com.aspose.css.prefix;

/**
 * The media type keywords, numbered as MediaTypeConverter writes them: all, braille, embossed,
 * handheld, print, projection, screen, speech, tty, tv.
 */
public final class MediaType extends KeywordEnum<MediaType>
{
    /** all */
    public static final MediaType ALL = new MediaType(0);
    /** braille */
    public static final MediaType BRAILLE = new MediaType(1);
    /** embossed */
    public static final MediaType EMBOSSED = new MediaType(2);
    /** handheld */
    public static final MediaType HANDHELD = new MediaType(3);
    /** print */
    public static final MediaType PRINT = new MediaType(4);
    /** projection */
    public static final MediaType PROJECTION = new MediaType(5);
    /** screen */
    public static final MediaType SCREEN = new MediaType(6);
    /** speech */
    public static final MediaType SPEECH = new MediaType(7);
    /** tty */
    public static final MediaType TTY = new MediaType(8);
    /** tv */
    public static final MediaType TV = new MediaType(9);
    /** A value with no keyword of its own; the converter does not write it. */
    public static final MediaType INVALID = new MediaType(10);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(MediaType.class);
    }

    public MediaType()
    {
    }

    private MediaType(int value)
    {
        super(value);
    }
}
