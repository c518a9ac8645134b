/*
 * Compares strings under the runtime's CompareOptions bits, using a JDK Collator for the locale of
 * its culture. The ordinal options skip the collator and compare code units. The other bits choose
 * a collation strength and may strip symbols first. Every result is reduced to -1, 0 or 1.
 */
package com.aspose.slides.ms.globalization;

import com.aspose.slides.runtime.system.ArgumentException;

import java.text.Collator;
import java.util.Locale;

/**
 * Culture-sensitive string comparison, as the runtime's CompareInfo. Options are the runtime's
 * CompareOptions bits: 1 ignore case, 2 ignore non-spacing marks, 0x10000000 ordinal ignoring
 * case, 0x40000000 ordinal.
 */
public class CompareInfo
{
    public static final long NONE = 0;
    public static final long IGNORE_CASE = 1;
    public static final long IGNORE_NON_SPACE = 2;
    public static final long IGNORE_SYMBOLS = 4;
    public static final long IGNORE_KANA_TYPE = 8;
    public static final long IGNORE_WIDTH = 16;
    public static final long ORDINAL_IGNORE_CASE = 0x10000000L;
    public static final long STRING_SORT = 0x20000000L;
    public static final long ORDINAL = 0x40000000L;

    /**
     * The bits that may be combined. The two ordinal options are left out, so they are accepted
     * only on their own, and any other mix that includes them throws at the flags check.
     */
    private static final long VALID = IGNORE_CASE | IGNORE_NON_SPACE | IGNORE_SYMBOLS | IGNORE_KANA_TYPE | IGNORE_WIDTH | STRING_SORT;

    private final String name;
    private final Locale locale;

    CompareInfo(String name, Locale locale)
    {
        this.name = name;
        this.locale = locale;
    }

    /**
     * Negative, zero or positive as string1 sorts before, with or after string2; null sorts first.
     */
    public int compare(String string1, String string2, long options)
    {
        if (string1 == null)
        {
            return string2 == null ? 0 : -1;
        }
        if (string2 == null)
        {
            return 1;
        }
        // Ordinal compares UTF-16 code units, so "B" sorts before "a".
        if (options == ORDINAL)
        {
            return Integer.signum(string1.compareTo(string2));
        }
        if (options == ORDINAL_IGNORE_CASE)
        {
            // Both sides are uppercased with the root locale before the code-unit compare, so
            // "abc" and "ABC" give 0.
            return Integer.signum(string1.toUpperCase(Locale.ROOT).compareTo(string2.toUpperCase(Locale.ROOT)));
        }
        if ((options & ~VALID) != 0)
        {
            throw new ArgumentException("Value of flags is invalid.");
        }
        // Symbols are dropped before collation, so "a-b" and "ab" compare equal.
        if ((options & IGNORE_SYMBOLS) != 0)
        {
            string1 = withoutSymbols(string1);
            string2 = withoutSymbols(string2);
        }
        Collator collator = Collator.getInstance(locale);
        // Ignoring case alone gives SECONDARY, where accents still count; ignoring case and
        // non-spacing marks together gives PRIMARY.
        if ((options & IGNORE_CASE) != 0)
        {
            collator.setStrength((options & IGNORE_NON_SPACE) != 0 ? Collator.PRIMARY : Collator.SECONDARY);
        }
        else if ((options & IGNORE_NON_SPACE) != 0)
        {
            collator.setStrength(Collator.PRIMARY);
            // PRIMARY strength treats a case-only difference as equal, so such pairs are ordered
            // by reversed code units: "a" against "A" gives the sign of "A".compareTo("a"), which
            // is -1.
            if (string1.equalsIgnoreCase(string2) && !string1.equals(string2))
            {
                return Integer.signum(string2.compareTo(string1));
            }
        }
        else
        {
            collator.setStrength(Collator.TERTIARY);
        }
        // Canonical decomposition lets a precomposed letter match its base letter followed by a
        // combining mark.
        collator.setDecomposition(Collator.CANONICAL_DECOMPOSITION);
        return Integer.signum(collator.compare(string1, string2));
    }

    /**
     * Keeps only letters and digits; spaces and punctuation are removed.
     */
    private static String withoutSymbols(String s)
    {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (Character.isLetterOrDigit(c))
            {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
