/*
 * Adds two isMatch checks on a glyph run to GlyphMatcher's matchAt.
 */
package com.aspose.opentype;

interface RunMatcher extends GlyphMatcher {
    boolean isMatch(GlyphRun run);
    boolean isMatch(GlyphRun run, int[] state, int index);
}
