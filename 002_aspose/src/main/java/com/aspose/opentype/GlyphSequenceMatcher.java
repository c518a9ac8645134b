package com.aspose.opentype;

/**
 * Applies one lookup to the glyphs of a run where its rules match.
 */
public interface GlyphSequenceMatcher
{
    /**
     * Applies the lookup at every position from pos up to end (exclusive); pos is left after the
     * last glyph looked at.
     *
     * @return Whether the lookup matched anywhere.
     */
    boolean matchRange(GlyphRun run, int[] pos, int end);

    /**
     * Applies the lookup at every position of the run.
     *
     * @return Whether the lookup matched anywhere.
     */
    boolean matchAll(GlyphRun run);

    /**
     * Applies the lookup at one position; on a match pos is moved past the glyphs it used.
     *
     * @return Whether the lookup matched there.
     */
    boolean matchAt(GlyphRun run, int[] pos);
}
