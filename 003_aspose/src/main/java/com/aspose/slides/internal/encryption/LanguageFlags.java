package com.aspose.slides.internal.encryption;

/**
 * Which of the spelling state, the language and the alternate language a text special info
 * exception gives (the first three bits of its mask).
 */
public class LanguageFlags {
    private final boolean spellInfo;
    private final boolean language;
    private final boolean altLanguage;

    public LanguageFlags(boolean spellInfo, boolean language, boolean altLanguage) {
        this.spellInfo = spellInfo;
        this.language = language;
        this.altLanguage = altLanguage;
    }

    final boolean hasSpellInfo() {
        return spellInfo;
    }

    final boolean hasLanguage() {
        return language;
    }

    final boolean hasAltLanguage() {
        return altLanguage;
    }
}
