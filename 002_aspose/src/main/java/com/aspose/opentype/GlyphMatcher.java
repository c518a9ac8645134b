/*
 * Tests a glyph run for a match, taking an int array as an offset holder.
 */
package com.aspose.opentype;

interface GlyphMatcher {
    boolean matchAt(GlyphRun run, int[] offsetHolder);
}
