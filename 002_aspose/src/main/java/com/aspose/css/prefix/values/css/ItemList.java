/*
 * Builds a list with one ListItem per token of the TokenList converted from the input, each item
 * taking its KeywordToken text. ListItem also carries clip and ellipsis flags with setters. The
 * constructor sets neither flag, so both stay false unless a caller sets them. toString prefers
 * ellipsis, then clip, and otherwise prints the quoted text.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.text.TextBuilder;

public class ItemList extends CssValue {
    private IGenericList<ListItem> items = new List<ListItem>();

    public int size() {
        return this.items.size();
    }

    public ListItem getItem(int index) {
        return this.items.get_Item(index);
    }

    public ItemList(com.aspose.css.Token token) {
        super(token);
        for (com.aspose.css.Token tok : com.aspose.slides.ms.lang.TypeConverter.convert(
                token, com.aspose.css.TokenList.class)) {
            ListItem item = new ListItem();
            // Each element must be a KeywordToken; any other kind makes the cast throw
            // ClassCastException.
            item.setText(((com.aspose.css.KeywordToken) tok).getText());
            this.items.addItem(item);
        }
    }

    public static class ListItem {
        private boolean clip;

        private boolean ellipsis;

        private String text;

        public boolean isClip() {
            return this.clip;
        }

        public void setClip(boolean value) {
            this.clip = value;
        }

        public boolean isEllipsis() {
            return this.ellipsis;
        }

        public void setEllipsis(boolean value) {
            this.ellipsis = value;
        }

        public String getText() {
            return this.text;
        }

        public void setText(String value) {
            this.text = value;
        }

        @Override
        public String toString() {
            TextBuilder builder = new TextBuilder();
            // Ellipsis wins when both flags are true, so the text is printed only when neither
            // flag is set.
            if (this.isEllipsis()) {
                builder.append("ellipsis");
            } else if (this.isClip()) {
                builder.append("clip");
            } else {
                // {0} is replaced by getText(); for example, text abc prints as 'abc' with single
                // quotes.
                builder.appendFormat("'{0}'", this.getText());
            }

            return builder.toString();
        }
    }
}
