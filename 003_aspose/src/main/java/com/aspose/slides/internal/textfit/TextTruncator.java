/*
 * Shortens a line of text so that its measured width fits a rectangle's width. The strategy comes
 * from the trimming mode of the measuring context's string format. truncate returns the text
 * untouched when it already fits, and otherwise hands it to a helper that cuts by character, by
 * whole word or in the middle, with or without an ellipsis. Each helper binary-searches how much
 * text to keep, measuring candidates through TextFitContext.measureString, and assumes width never
 * shrinks as text is added. When even the shortest candidate is too wide, the ellipsis helpers
 * fall back to a lone ellipsis and then to empty; the others fall back to empty.
 */
package com.aspose.slides.internal.textfit;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.CharExtensions;
import com.aspose.slides.ms.System.StringExtensions;

public class TextTruncator
{
    /**
     * Separators for splitting text into words in the word modes; joinWords then restores
     * whichever one actually followed each word.
     */
    private static final char[] whitespaceChars = new char[] {' ', '\t', '\n', '\r'};

    /**
     * Null or empty text is returned before font is checked, so a null font only throws for
     * non-empty text.
     */
    public static String truncate(TextFitContext textMeasurer, String text, TextMeasurer font,
                                  RectangleF corrected)
    {
        if (StringExtensions.isNullOrEmpty(text))
        {
            return text;
        }

        if (font == null)
        {
            throw new ArgumentNullException("font");
        }

        // Measuring the whole text first skips all searching when it fits; an equal width counts
        // as fitting here.
        final ShapeContext preferredSize = textMeasurer.measureString(text, font);
        if (preferredSize.getWidth() <= corrected.getWidth())
        {
            return text;
        }

        switch (textMeasurer.getStringFormat().getTrimming())
        {
            // No trimming: text wider than corrected is returned as is, so callers cannot assume
            // the result fits.
            case 0:
                return text;
            case 2:
                return truncateByWordNoEllipsis(text, font, corrected.copy(), textMeasurer);
            case 3:
                return truncateByCharacter(text, font, corrected.copy(), textMeasurer);
            case 4:
                return truncateByWord(text, font, corrected.copy(), textMeasurer);
            case 5:
                return truncateMiddle(text, font, corrected.copy(), textMeasurer);
        }

        // Any other mode cuts at a character without an ellipsis
        return truncateByCharacterNoEllipsis(text, font, corrected.copy(), textMeasurer);
    }

    // Rebuilds the first n words, each followed by the character that came after it in the full text
    private static String joinWords(String[] words, int n, String fullText)
    {
        final StringAccumulator result = new StringAccumulator();
        for (int i = 0; i < n; i++)
        {
            result.append(words[i]);
            // result.length() indexes the fullText character after the word just appended, as long
            // as result has mirrored fullText so far; the check keeps the last word from reading
            // past the end. Example: words {"ab","cd","ef"} of "ab cd ef" with n = 2 give "ab "
            // and then "ab cd ".
            if (result.length() < fullText.length())
            {
                result.appendChar(fullText.charAt(result.length()));
            }
        }

        return result.toString();
    }

    /**
     * Each measurement discards half the remaining range, which is only correct if adding
     * characters never makes the text narrower.
     */
    private static String truncateByCharacter(String text, TextMeasurer font, RectangleF tr, TextFitContext textMeasurer)
    {
        if (StringExtensions.isNullOrEmpty(text))
        {
            return text;
        }

        if (font == null)
        {
            throw new ArgumentNullException("font");
        }

        if (textMeasurer == null)
        {
            throw new ArgumentNullException("textMeasurer");
        }

        // lo and hi are indexes of the kept prefix's last character. hi = length - 1 is never
        // chosen, so text longer than one character always loses its last character. Example for
        // "abcdef": hi = 5, mid = 2 tests "abc…". If that fits, lo = 2 and mid = 3 tests "abcd…".
        // If that is too wide, hi = 3, the loop ends and "abc…" is kept.
        int hi = text.length() - 1;
        int lo = 0;
        int mid = 0;
        String result = StringExtensions.EMPTY;
        ShapeContext currentCtx = new ShapeContext();
        // Binary search for the longest prefix that still fits the width
        while (hi - lo > 1)
        {
            mid = lo + (hi - lo) / 2;

            String subString = StringExtensions.concat(StringExtensions.substring(text, 0, mid + 1), '\u2026');
            final ShapeContext preferredSize = textMeasurer.measureString(subString, font);
            preferredSize.copyTo(currentCtx);

            // The strict comparison rejects a candidate exactly as wide as tr, though the final
            // check below accepts that width.
            if (currentCtx.getWidth() < tr.getWidth())
            {
                lo = mid;
            }
            else
            {
                hi = mid;
            }
        }

        result = StringExtensions.concat(StringExtensions.substring(text, 0, lo + 1), '\u2026');
        textMeasurer.measureString(result, font).copyTo(currentCtx);
        // Only reachable when lo is still 0, whose one-character candidate the loop never
        // measured.
        if (currentCtx.getWidth() > tr.getWidth())
        {
            result = CharExtensions.charToString('\u2026');
            textMeasurer.measureString(result, font).copyTo(currentCtx);
            if (currentCtx.getWidth() > tr.getWidth())
            {
                result = StringExtensions.EMPTY;
            }
        }

        return result;
    }

    /**
     * Same search as truncateByCharacter over word counts. Candidates are the first mid + 1 words
     * rebuilt by joinWords plus an ellipsis, so cuts fall only between words. For "ab cd ef"
     * keeping two words gives "ab cd …" with the separator kept before the ellipsis.
     */
    private static String truncateByWord(String text, TextMeasurer font, RectangleF tr, TextFitContext textMeasurer)
    {
        if (StringExtensions.isNullOrEmpty(text))
        {
            return text;
        }

        if (font == null)
        {
            throw new ArgumentNullException("font");
        }

        if (textMeasurer == null)
        {
            throw new ArgumentNullException("textMeasurer");
        }

        String[] words = StringExtensions.split(text, whitespaceChars);
        // With a single word the loop is skipped, and that word plus an ellipsis goes straight to
        // the final width check.
        int hi = words.length - 1;
        int lo = 0;
        int mid = 0;
        String result = StringExtensions.EMPTY;
        ShapeContext currentCtx = new ShapeContext();
        while (hi - lo > 1)
        {
            mid = lo + (hi - lo) / 2;
            final String subStr = StringExtensions.concat(joinWords(words, mid + 1, text), '\u2026');
            final ShapeContext preferredSize = textMeasurer.measureString(subStr, font);
            preferredSize.copyTo(currentCtx);

            if (currentCtx.getWidth() < tr.getWidth())
            {
                lo = mid;
            }
            else
            {
                hi = mid;
            }
        }

        result = StringExtensions.concat(joinWords(words, lo + 1, text), '\u2026');
        textMeasurer.measureString(result, font).copyTo(currentCtx);
        if (currentCtx.getWidth() > tr.getWidth())
        {
            result = CharExtensions.charToString('\u2026');
            textMeasurer.measureString(result, font).copyTo(currentCtx);
            if (currentCtx.getWidth() > tr.getWidth())
            {
                result = StringExtensions.EMPTY;
            }
        }

        return result;
    }

    private static String truncateMiddle(String text, TextMeasurer font, RectangleF tr, TextFitContext textMeasurer)
    {
        if (StringExtensions.isNullOrEmpty(text))
        {
            return text;
        }

        if (font == null)
        {
            throw new ArgumentNullException("font");
        }

        if (textMeasurer == null)
        {
            throw new ArgumentNullException("textMeasurer");
        }
        ShapeContext currentCtx = new ShapeContext();
        // Texts of one or two characters are replaced by a lone ellipsis, or by empty when even
        // that is too wide.
        if (text.length() < 3)
        {
            String result = CharExtensions.charToString('\u2026');
            textMeasurer.measureString(result, font).copyTo(currentCtx);
            if (currentCtx.getWidth() > tr.getWidth())
            {
                result = StringExtensions.EMPTY;
            }

            return result;
        }

        // Keeps the same number of characters from both ends around the ellipsis
        int hi = (text.length() - 1) / 2;
        int lo = 0;
        int mid = 0;
        // Candidate mid keeps mid + 1 characters from each end, since substringFrom starts at
        // length - 1 - mid. For "abcdefghij" hi = 4, and mid = 2 gives "abc…hij". lo stays below
        // hi, so at most (length - 1) / 2 characters survive per side and the ends never overlap;
        // length 3 skips the loop and yields "a…c".
        while (hi - lo > 1)
        {
            mid = lo + (hi - lo) / 2;

            String subText = StringExtensions.concat(StringExtensions.substring(text, 0, mid + 1), '\u2026',
                    StringExtensions.substringFrom(text, text.length() - 1 - mid));
            final ShapeContext preferredSize = textMeasurer.measureString(subText, font);
            preferredSize.copyTo(currentCtx);

            if (currentCtx.getWidth() < tr.getWidth())
            {
                lo = mid;
            }
            else
            {
                hi = mid;
            }
        }

        String result = StringExtensions.concat(StringExtensions.substring(text, 0, lo + 1), '\u2026',
                StringExtensions.substringFrom(text, text.length() - 1 - lo));
        textMeasurer.measureString(result, font).copyTo(currentCtx);
        if (currentCtx.getWidth() > tr.getWidth())
        {
            result = CharExtensions.charToString('\u2026');
            textMeasurer.measureString(result, font).copyTo(currentCtx);
            if (currentCtx.getWidth() > tr.getWidth())
            {
                result = StringExtensions.EMPTY;
            }
        }

        return result;
    }

    /**
     * Prefix search like truncateByCharacter without the ellipsis; if even the first character is
     * too wide, the only fallback is empty.
     */
    private static String truncateByCharacterNoEllipsis(String text, TextMeasurer font, RectangleF tr, TextFitContext textMeasurer)
    {
        if (StringExtensions.isNullOrEmpty(text))
        {
            return text;
        }

        if (font == null)
        {
            throw new ArgumentNullException("font");
        }

        if (textMeasurer == null)
        {
            throw new ArgumentNullException("textMeasurer");
        }

        int hi = text.length() - 1;
        int lo = 0;
        int mid = 0;
        String result = StringExtensions.EMPTY;
        ShapeContext currentCtx = new ShapeContext();
        while (hi - lo > 1)
        {
            mid = lo + (hi - lo) / 2;

            String subString = StringExtensions.substring(text, 0, mid + 1);
            final ShapeContext preferredSize = textMeasurer.measureString(subString, font);
            preferredSize.copyTo(currentCtx);

            if (currentCtx.getWidth() < tr.getWidth())
            {
                lo = mid;
            }
            else
            {
                hi = mid;
            }
        }

        result = StringExtensions.substring(text, 0, lo + 1);
        textMeasurer.measureString(result, font).copyTo(currentCtx);
        if (currentCtx.getWidth() > tr.getWidth())
        {
            result = StringExtensions.EMPTY;
        }

        return result;
    }

    /**
     * Word search like truncateByWord without the ellipsis, so the kept words end with the
     * separator that followed the last one. Returns empty when even the first word is too wide.
     */
    private static String truncateByWordNoEllipsis(String text, TextMeasurer font, RectangleF tr, TextFitContext textMeasurer)
    {
        if (StringExtensions.isNullOrEmpty(text))
        {
            return text;
        }

        if (font == null)
        {
            throw new ArgumentNullException("font");
        }

        if (textMeasurer == null)
        {
            throw new ArgumentNullException("textMeasurer");
        }

        String[] words = StringExtensions.split(text, whitespaceChars);
        int hi = words.length - 1;
        int lo = 0;
        int mid = 0;
        String result = StringExtensions.EMPTY;
        ShapeContext currentCtx = new ShapeContext();
        while (hi - lo > 1)
        {
            mid = lo + (hi - lo) / 2;

            final ShapeContext preferredSize = textMeasurer.measureString(joinWords(words, mid + 1, text), font);
            preferredSize.copyTo(currentCtx);

            if (currentCtx.getWidth() < tr.getWidth())
            {
                lo = mid;
            }
            else
            {
                hi = mid;
            }
        }

        result = joinWords(words, lo + 1, text);
        textMeasurer.measureString(result, font).copyTo(currentCtx);
        if (currentCtx.getWidth() > tr.getWidth())
        {
            result = StringExtensions.EMPTY;
        }

        return result;
    }
}
