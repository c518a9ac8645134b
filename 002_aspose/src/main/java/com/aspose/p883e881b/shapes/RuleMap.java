/*
 * Parses "selector { body }" text into a string map and looks up bodies by keys that start with a
 * dot.
 */
package com.aspose.p883e881b.shapes;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.StringHelper;

public class RuleMap {
    public Dictionary<String, String> rules = new Dictionary<String, String>();

    /**
     * Splits on "}" and then "{". Pieces without "{" are skipped, and the first body for a
     * repeated selector wins. Example: "a{x} .b{y}" stores a→x and .b→y.
     */
    public void parseRules(String source) {
        String[] dec = StringHelper.split(source, '}');
        String[] res;
        for (String item : dec) {
            res = StringHelper.split(item, '{');
            if (ArrayBase.wrap(res).getLength() > 1) {
                if (rules.containsKey(StringHelper.trim(res[0])) == false) {
                    rules.addItem(StringHelper.trim(res[0]), StringHelper.trim(res[1]));
                }
            }
        }
    }

    /**
     * Considers only keys starting with ".", returning the first one met whose slice after the dot
     * occurs in styleName, or an empty string.
     */
    public String lookupRule(String styleName) {
        for (KeyValuePair r : rules) {
            String ruleName = ((String) r.getKey()).toString();
            if (StringHelper.startsWith(ruleName, ".") == false) {
                continue;
            }
            String nh = StringHelper.substring(ruleName, 1, ruleName.length() - 1);
            if (StringHelper.contains(styleName, nh)) {
                return ((String) r.getValue()).toString();
            }
        }
        return "";
    }
}
