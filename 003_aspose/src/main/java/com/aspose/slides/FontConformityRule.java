package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;

/**
 * The fonts that may stand in for one font: the source font and an ordered list of candidates,
 * the first of which is the preferred one. A candidate is listed once (compared by reference).
 */
class FontConformityRule {
    private final FontCandidate2 sourceFont;
    private final List<FontCandidate2> candidates = new List<FontCandidate2>();

    /**
     * A rule for sourceFont whose first (preferred) candidate is primary.
     */
    FontConformityRule(FontCandidate2 sourceFont, FontCandidate2 primary) {
        this.sourceFont = sourceFont;
        addCandidate(primary, true);
    }

    /**
     * The name of the source font, under which registries keep the rule.
     */
    final String getName() {
        return sourceFont.getName();
    }

    final FontCandidate2 getSourceFont() {
        return sourceFont;
    }

    /**
     * The candidates, preferred first.
     */
    final IGenericList<FontCandidate2> getCandidates() {
        return candidates;
    }

    /**
     * Adds a candidate in front of the others when primary is set, else after them. A candidate
     * already listed, and null, are ignored.
     */
    final void addCandidate(FontCandidate2 candidate, boolean primary) {
        if (candidate == null || candidates.containsItem(candidate)) {
            return;
        }
        if (primary) {
            candidates.insertItem(0, candidate);
        } else {
            candidates.addItem(candidate);
        }
    }

    /**
     * Takes over the candidates of another rule that this one lacks: after its own when append is
     * set, else in front of them (in the other rule's order).
     */
    final void merge(FontConformityRule other, boolean append) {
        if (other == null || other == this) {
            return;
        }
        int insert = 0;
        for (FontCandidate2 candidate : other.candidates) {
            if (candidates.containsItem(candidate)) {
                continue;
            }
            if (append) {
                candidates.addItem(candidate);
            } else {
                candidates.insertItem(insert++, candidate);
            }
        }
    }
}
