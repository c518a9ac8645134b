/*
 * Stores rules by name and reuses an earlier rule when one matches a new one.
 */
package com.aspose.p6a2feef8.pd8700cbd.action.rule;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;

public class RuleRegistry {
    private int counter = 0;

    /**
     * The counter rises before the check, even when it throws. With getKey "Fill" and a counter of
     * 2 before the call, the result is "Fill3". clear does not reset the counter, so later names
     * do not repeat earlier ones.
     */
    public String generateKey(Rule rule) {
        counter++;
        String clazz = rule.getKey();
        if (clazz != null) {
            return StringHelper.concat(clazz, Int32Converter.toString(counter));
        }
        throw new SystemException("Action class is not compatible");
    }

    public Rule getRule(String id) {
        return rules.get_Item(id);
    }

    /**
     * A rule already held that matches is returned and the argument is not stored. Otherwise the
     * argument is stored under its name, replacing any rule with that name, and returned.
     */
    public Rule register(Rule rule) {
        if (!rule.hasName()) {
            rule.setName(generateKey(rule));
        }

        Rule base = findMatch(rule);
        if (base == rule) {
            rules.set_Item(rule.getName(), rule);
        }

        return base;
    }

    private Dictionary<String, Rule> rules = new Dictionary<String, Rule>();

    public void clear() {
        rules.clear();
    }

    private Rule findMatch(Rule theRule) {
        // The first match in the dictionary's iteration order wins.
        for (Rule baseRule : rules.getValues()) {
            if (baseRule.matches(theRule)) {
                return baseRule;
            }
        }
        return theRule;
    }
}
