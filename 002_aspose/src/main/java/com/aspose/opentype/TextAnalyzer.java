package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.List;

/**
 * Finds, for the glyph substitution of Indic scripts, which characters of a text a positional
 * feature may apply to. Each character gets a code of feature flags; flag 4 marks the
 * characters that form a reph (a Ra and the virama after it at the start of a syllable), the only
 * ones the 'rphf' feature is tried on.
 */
class TextAnalyzer
{
    /**
     * The flag of the characters the 'rphf' feature applies to.
     */
    static final long REPH = 4;

    TextAnalyzer()
    {
    }

    /**
     * Analyses a text.
     *
     * @param text The text.
     * @param maxSyllable How many characters at most one syllable holds; a longer run starts a
     * new syllable.
     */
    AnalysisResult analyze(String text, int maxSyllable)
    {
        long[] flags = new long[text.length()];
        int syllableStart = 0;
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            // A consonant starts a syllable unless it follows a virama (a conjunct), and so does
            // any character that is not part of an Indic syllable.
            boolean joined = i > 0 && isVirama(text.charAt(i - 1)) && isConsonant(c)
                && i - syllableStart < maxSyllable;
            if (!joined && (isConsonant(c) || !isSyllablePart(c)))
            {
                syllableStart = i;
            }
            if (i == syllableStart && isRa(c) && i + 2 < text.length() && isVirama(text.charAt(i + 1))
                && isConsonant(text.charAt(i + 2)))
            {
                flags[i] |= REPH;
                flags[i + 1] |= REPH;
            }
        }
        List<Long> codes = new List<Long>(text.length());
        for (long f : flags)
        {
            codes.addItem(Long.valueOf(f));
        }
        return new AnalysisResult(text, codes);
    }

    private static boolean isRa(char c)
    {
        // Devanagari, Bengali, Gurmukhi, Gujarati, Oriya, Tamil, Telugu, Kannada, Malayalam
        return (c >= 0x0900 && c <= 0x0D7F) && (c & 0x7F) == 0x30;
    }

    private static boolean isVirama(char c)
    {
        return (c >= 0x0900 && c <= 0x0D7F) && (c & 0x7F) == 0x4D;
    }

    private static boolean isConsonant(char c)
    {
        if (c < 0x0900 || c > 0x0D7F)
        {
            return false;
        }
        int k = c & 0x7F;
        return k >= 0x15 && k <= 0x39;
    }

    private static boolean isSyllablePart(char c)
    {
        return c >= 0x0900 && c <= 0x0D7F;
    }

    /**
     * An analysed text: the text and the feature flags of each of its characters.
     */
    static final class AnalysisResult
    {
        private final String text;
        private final List<Long> codes;

        AnalysisResult(String text, List<Long> codes)
        {
            this.text = text;
            this.codes = codes;
        }

        public String getText()
        {
            return text;
        }

        public List<Long> getCodes()
        {
            return codes;
        }
    }
}
