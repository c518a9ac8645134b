/*
 * Builds a list of counter entries from a token list. Each element is cast to KeywordToken, and
 * those with a qualifying type code become a CounterItem that holds only the keyword text as its
 * counter name.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.KeywordToken;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;

public class CounterList extends CssValue {
    private List<CounterItem> items = new List<CounterItem>();

    public List<CounterItem> getItems() {
        return this.items;
    }

    private String name;

    public String getName() {
        return this.name;
    }

    public CounterList(Token token) {
        super(token);
        // The incoming token is treated as a TokenList and walked in order, so items keep source
        // order and a repeated name is added again.
        for (Token token1 : TypeConverter.cast(token, TokenList.class))
        {
            // Every element must be a KeywordToken, or this cast throws before the type check
            // runs.
            KeywordToken kt = (KeywordToken) token1;
            // only token types 19 and 20 name a counter
            if (kt.getExtends() == 19 || kt.getExtends() == 20) {
                // Only the name is set here, so reversed stays false and separator stays null
                // until a caller sets them.
                CounterItem di = new CounterItem();
                di.setCounterName(kt.getText());
                this.items.addItem(di);
            }
        }
    }

    /**
     * Mutable holder for one counter's name, separator and reversed flag.
     */
    public static class CounterItem {

        private boolean reversed;

        public boolean isReversed() {
            return this.reversed;
        }

        public void setReversed(boolean value) {
            this.reversed = value;
        }

        private String counterName;

        public String getCounterName() {
            return this.counterName;
        }

        public void setCounterName(String value) {
            this.counterName = value;
        }

        private String separator;

        public String getSeparator() {
            return this.separator;
        }

        public void setSeparator(String value) {
            this.separator = value;
        }
    }
}
