/*
 * Represents CSS content as a list of ContentItem text entries built from one token, read back
 * through size, isEmpty and getItem. The constructor adds a single item holding the token's string
 * when CssValue reports a value, so the list holds zero or one entry. ContentType is a set of int
 * constants, 0 through 10, registered with EnumBase so that each name maps to its number.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.EnumBase;

public class ContentItemList extends CssValue {
    private List<ContentItem> items = new List<ContentItem>();

    public boolean isEmpty() {
        return this.items.size() == 0;
    }

    public int size() {
        return this.items.size();
    }

    public ContentItem getItem(int index) {
        return this.items.get_Item(index);
    }

    public ContentItemList(com.aspose.css.Token value) {
        super(value);
        // Without a value the list stays empty and isEmpty returns true.
        if (this.hasValue()) {
            this.items.addItem(new ContentItem(this.getString()));
        }
    }

    public static class ContentItem {
        private String text;

        public String getText() {
            return this.text;
        }

        public ContentItem(String txt) {
            this.text = txt;
        }
    }

    public static class ContentType extends EnumBase {
        public static int String = 0;
        public static int Counter = 1;
        public static int Content = 2;
        public static int ContentBefore = 3;
        public static int ContentAfter = 4;
        public static int ContentFirstLetter = 5;
        public static int EnvUrl = 6;
        public static int EnvDate = 7;
        public static int EnvTime = 8;
        public static int EnvDateTime = 9;
        public static int Composite = 10;

        static {
            // The anonymous subclass's instance initializer calls addConstant for each field,
            // pairing the name string with its int; the static block runs once, when ContentType
            // is first loaded.
            EnumBase.register(new EnumBase.PlainEnumInfo(ContentType.class, Integer.class) {{
                addConstant("String", ContentType.String);
                addConstant("Counter", ContentType.Counter);
                addConstant("Content", ContentType.Content);
                addConstant("ContentBefore", ContentType.ContentBefore);
                addConstant("ContentAfter", ContentType.ContentAfter);
                addConstant("ContentFirstLetter", ContentType.ContentFirstLetter);
                addConstant("EnvUrl", ContentType.EnvUrl);
                addConstant("EnvDate", ContentType.EnvDate);
                addConstant("EnvTime", ContentType.EnvTime);
                addConstant("EnvDateTime", ContentType.EnvDateTime);
                addConstant("Composite", ContentType.Composite);
            }});
        }
        /**
         * Private constructor: ContentType only carries static constants and is not instantiated.
         */
        private ContentType() {};
    }
}
