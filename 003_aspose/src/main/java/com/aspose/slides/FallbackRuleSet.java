package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The fallback rules a font manager looks characters up in. Each rule's fonts are replaced on
 * adding by the candidates of the same names in the rule source, so that the set's fonts compare
 * by reference with those of the other rules of the manager.
 */
class FallbackRuleSet {
    private final FontRuleSource source;
    private final List<FontFallBackRule> rules = new List<FontFallBackRule>();

    /**
     * An empty set over the given rule source.
     */
    FallbackRuleSet(FontRuleSource source) {
        this.source = source;
    }

    final int getCount() {
        return rules.size();
    }

    /**
     * Adds a rule; a null rule is ignored.
     */
    final void addRule(FontFallBackRule rule) {
        if (rule == null) {
            return;
        }
        List<FontCandidate2> fonts = rule.getFontCandidates();
        for (int i = 0; i < fonts.size(); i++) {
            FontCandidate2 candidate = source.getCandidate(fonts.get_Item(i).getName());
            fonts.set_Item(i, candidate);
        }
        rules.addItem(rule);
    }

    /**
     * The first rule added whose range holds the code (an unsigned 32-bit value), or null.
     */
    final FontFallBackRule findRuleForCode(long code) {
        for (FontFallBackRule rule : rules) {
            if (rule.contains(code)) {
                return rule;
            }
        }
        return null;
    }

    final void clear() {
        rules.clear();
    }
}
