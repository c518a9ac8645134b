package com.aspose.css.prefix;

/**
 * The speak keywords, numbered as SpeakSpellConverter writes them: none, normal, spell-out.
 */
public final class Speak extends KeywordEnum<Speak>
{
    /** none */
    public static final Speak NONE = new Speak(0);
    /** normal */
    public static final Speak NORMAL = new Speak(1);
    /** spell-out */
    public static final Speak SPELL_OUT = new Speak(2);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(Speak.class);
    }

    public Speak()
    {
    }

    private Speak(int value)
    {
        super(value);
    }
}
