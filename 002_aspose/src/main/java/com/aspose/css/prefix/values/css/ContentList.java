/*
 * Models a CSS content value as an ordered list of items, each pairing an int kind code from
 * ContentType with the token it came from. The ContentItem subclasses fix the kind in their
 * constructors, so a caller picks the subclass rather than passing a code. The list is read by
 * position through getCount and getItem, and isEmpty and getCount both report its size.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.StringHelper;

public class ContentList extends CssValue {
    private List<ContentItem> items = new List<ContentItem>();

    public boolean isEmpty() {
        return this.items.size() == 0;
    }

    public int getCount() {
        return this.items.size();
    }

    public ContentItem getItem(final int index) {
        return this.items.get_Item(index);
    }

    public ContentList(Token token) {
        super(token);
    }

    /**
     * Int codes for the item kinds, registered with EnumBase under readable names so the codes can
     * be matched to text.
     */
    public static class ContentType extends EnumBase {
        /**
         * Private so the class only serves as a holder of the static codes.
         */
        private ContentType() {
        }

        public static int STRING = 0;
        public static int COUNTER = 1;
        public static int CONTENT = 2;
        public static int CONTENT_BEFORE = 3;
        public static int CONTENT_AFTER = 4;
        public static int CONTENT_FIRST_LETTER = 5;

        static {
            // The initializer block of the anonymous PlainEnumInfo adds each name and code pair
            // once, when ContentType is first loaded.
            register(new PlainEnumInfo(ContentType.class, Integer.class) {
                {
                    addConstant("String", ContentType.STRING);
                    addConstant("Counter", ContentType.COUNTER);
                    addConstant("Content", ContentType.CONTENT);
                    addConstant("ContentBefore", ContentType.CONTENT_BEFORE);
                    addConstant("ContentAfter", ContentType.CONTENT_AFTER);
                    addConstant("ContentFirstLetter", ContentType.CONTENT_FIRST_LETTER);
                }
            });
        }
    }

    public static class ContentItem {
        private Token argument;

        public Token getArgument() {
            return this.argument;
        }

        /**
         * The kind should be one of the ContentType codes, but the value is stored without any
         * check.
         */
        public ContentItem(int kind, Token arg) {
            this.argument = arg;
            this.kind = kind;
        }

        private int kind;

        public int getKind() {
            return this.kind;
        }

        @Override
        public String toString() {
            // Renders the item as its token's CSS text, so an item built with a null token throws
            // a NullPointerException here.
            return this.getArgument().toCss();
        }
    }

    public static class StringItem extends ContentItem {
        private String text;

        public String getText() {
            // Computed on the first call and then cached: the token's CSS text goes through
            // StringHelper.quote with the single and double quote characters, and later calls
            // return that same string.
            if (this.text == null) {
                this.text = StringHelper.quote(this.getArgument().toCss(), '\'', '"');
            }
            return this.text;
        }

        public StringItem(Token arg) {
            super(ContentType.STRING, arg);
        }
    }

    /**
     * This subclass and the three after it only pass a fixed ContentType code to ContentItem and
     * add no state.
     */
    public static class ContentTextItem extends ContentItem {
        public ContentTextItem(Token arg) {
            super(ContentType.CONTENT, arg);
        }
    }

    public static class BeforeItem extends ContentItem {
        public BeforeItem(Token arg) {
            super(ContentType.CONTENT_BEFORE, arg);
        }
    }

    public static class AfterItem extends ContentItem {
        public AfterItem(Token arg) {
            super(ContentType.CONTENT_AFTER, arg);
        }
    }

    public static class FirstLetterItem extends ContentItem {
        public FirstLetterItem(Token arg) {
            super(ContentType.CONTENT_FIRST_LETTER, arg);
        }
    }
}
