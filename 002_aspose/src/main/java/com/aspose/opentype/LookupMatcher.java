/*
 * Runs a lookup's subtable matchers over a glyph run, either across a range, across the whole run,
 * or at one position. The range and whole-run calls build the children array lazily through init
 * on first use. matchAt then tries each subtable's matcher in order, and it assumes init has
 * already run.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.StringExtensions;

abstract class LookupMatcher implements GlyphSequenceMatcher {
    protected LookupTable subtable;
    protected int subtableIndex;
    protected GlyphMatcher[] children;

    LookupMatcher(LookupTable subtable, int subtableIndex) {
        this.subtable = subtable;
        this.subtableIndex = subtableIndex;
    }

    protected abstract void init();

    @Override
    public boolean matchRange(GlyphRun glyphRun, int[] pos, int end) {
        if (children == null) {
            init();
        }
        boolean match = false;
        if (end > glyphRun.size()) {
            end = glyphRun.size();
        }
        while (pos[0] < end) {
            if (matchAt(glyphRun, pos)) {
                match = true;
            } else {
                pos[0]++;
            }
        }
        return match;
    }

    @Override
    public boolean matchAll(GlyphRun glyphRun) {
        if (children == null) {
            init();
        }
        int startPosition = 0;
        boolean match = false;
        while (startPosition < glyphRun.size()) {
            int[] pos = new int[]{startPosition};
            boolean matched = matchAt(glyphRun, pos);
            startPosition = pos[0];
            if (matched) {
                match = true;
            } else {
                startPosition++;
            }
        }
        return match;
    }

    @Override
    public boolean matchAt(GlyphRun glyphRun, int[] pos) {
        // Subtables are skipped, and the position does not match, only when the run's state tag is
        // "rphf" and the glyph at pos lacks flag value 4.
        if (glyphRun.getState() == null || !StringExtensions.areEqual(glyphRun.getState().getTag(), "rphf") ||
                (glyphRun.getGlyph(pos[0]).getFlags() & TypeConverter.toLong(4L, 10)) != 0) {
            // children needs an entry for every subtable, and the first one that matches wins.
            for (int i = 0; i < subtable.getSubtables().size(); i++) {
                if (children[i].matchAt(glyphRun, pos)) {
                    return true;
                }
            }
        }
        return false;
    }
}
