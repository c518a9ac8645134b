/*
 * Keeps font conformity rules keyed by normalized name and finds the rule for a font through a
 * FontRuleSource. Adding a rule registers it with the source. If a rule with the same normalized
 * name already exists, the new rule is merged into it rather than stored. Lookup first resolves
 * the font by name in the source, then matches the resolved font's normalized name.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.StringExtensions;

class FontRuleRegistry {

    private FontRuleSource source = null;
    private Dictionary<String, FontConformityRule> rulesByName = null;

    FontRuleRegistry(FontRuleSource source) {
        this.source = source;
        rulesByName = new Dictionary<>();
    }

    final void addRule(FontConformityRule sourceFontConformityRule) {
        if (sourceFontConformityRule == null)
            throw new ArgumentNullException("sourceFontConformityRule", "The source rule for adding doesn't specified!");

        // Registration happens before the duplicate check, so a rule that is merged away below is
        // still registered with the source.
        source.register(sourceFontConformityRule);
        String name = StringExtensions.normalize(sourceFontConformityRule.getName());

        if (rulesByName.containsKey(name)) {
            FontConformityRule origin = rulesByName.get_Item(name);
            // The first rule added under a name stays the stored object. Later rules with that
            // name are merged into it, with the flag true.
            origin.merge(sourceFontConformityRule, true);
            return;
        }

        rulesByName.addItem(name, sourceFontConformityRule);
    }

    final FontConformityRule findRule(String fontName) {
        // Returns null when the source finds no font. The key comes from the found font's name,
        // not from fontName itself.
        return findRuleByFont(source.findFont(fontName));
    }

    final FontConformityRule findRuleByFont(FontCandidate2 sourceFont) {
        if (sourceFont == null)
            return null;

        String name = StringExtensions.normalize(sourceFont.getName());
        if (rulesByName.containsKey(name))
            return rulesByName.get_Item(name);

        return null;
    }

}
