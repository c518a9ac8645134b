/*
 * Reads a token as either the static keyword, which sets flag, or a kind-2 token list whose
 * KeywordToken texts are collected in order into items.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;

public class StringListValue extends CssValue {
    private IGenericList<String> items;

    private boolean flag;

    public boolean isFlag() {
        return this.flag;
    }

    public IGenericList<String> getItems() {
        return this.items;
    }

    public StringListValue(com.aspose.css.Token token) {
        super(token);
        if (this.isKeyword() && com.aspose.css.CssConstants.KEYWORD_STATIC == token) {
            flag = true;
        } else {
            // Any other token kind leaves items null, so callers of getItems must check for null.
            if (token.getKind() == 2) {
                this.items = new List<String>();
                for (com.aspose.css.Token tok : (com.aspose.css.TokenList) token) {
                    this.items.addItem(((com.aspose.css.KeywordToken) tok).getText());
                }
            }
        }
    }
}
