/*
 * Converts a token list into keyword entries. The shared male, female and neutral tokens become
 * VoiceGender values, and any other token becomes a KeywordItem that holds its keyword text. Each
 * KeywordItem holds exactly one of the two. toString writes the gender through the registered
 * VoiceGender handler, or it writes the text in single quotes.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.KeywordToken;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.css.converters.HandlerRegistry;
import com.aspose.css.prefix.VoiceGender;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.lang.TypeConverter;

public class KeywordList extends CssValue {
    private IGenericList<KeywordItem> items = new List<KeywordItem>();

    public IGenericList<KeywordItem> getItems() {
        return this.items;
    }

    public KeywordList(Token token) {
        super(token);
        // The items follow the order of the token list, and a repeated token produces a repeated
        // item.
        for (Token token1 : TypeConverter.cast(token, TokenList.class)) {
            // The gender is picked by reference comparison against the CssConstants instances. Any
            // other element must be a KeywordToken, or the cast below throws.
            if (token1 == CssConstants.MALE) {
                this.items.addItem(new KeywordItem(VoiceGender.MALE));
            } else if (token1 == CssConstants.FEMALE) {
                this.items.addItem(new KeywordItem(VoiceGender.FEMALE));
            } else if (token1 == CssConstants.NEUTRAL) {
                this.items.addItem(new KeywordItem(VoiceGender.NEUTRAL));
            } else {
                this.items.addItem(new KeywordItem(((KeywordToken) token1).getText()));
            }
        }
    }

    public static class KeywordItem {

        private VoiceGender keyword;

        public VoiceGender getKeyword() {
            return this.keyword;
        }

        private String text;

        public String getText() {
            return this.text;
        }

        /**
         * Each item is built by one of the two constructors, so either keyword or text stays null.
         */
        public KeywordItem(String text) {
            this.text = text;
        }

        public KeywordItem(VoiceGender value) {
            this.keyword = value;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // A null keyword marks a text item. For example, text Arial renders as 'Arial'.
            if (this.keyword == null) {
                sb.appendFormat("'{0}'", this.text);
            } else {
                sb.append(HandlerRegistry.getHandler(VoiceGender.class).format(this.keyword));
            }
            return sb.toString();
        }
    }
}
