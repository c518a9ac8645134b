package com.aspose.css.prefix;

/**
 * The voice gender keywords, numbered as VoiceGenderConverter writes them: male, female, child.
 */
public final class VoiceGender extends KeywordEnum<VoiceGender>
{
    /** male */
    public static final VoiceGender MALE = new VoiceGender(0);
    /** female */
    public static final VoiceGender FEMALE = new VoiceGender(1);
    /** child */
    public static final VoiceGender CHILD = new VoiceGender(2);
    /** A value with no keyword of its own; the converter does not write it. */
    public static final VoiceGender NEUTRAL = new VoiceGender(3);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(VoiceGender.class);
    }

    public VoiceGender()
    {
    }

    private VoiceGender(int value)
    {
        super(value);
    }
}
