/*
 * Keeps one static table from integer codes to tag names, filled once in a static initializer.
 * Each HtmlTag stores its code and looks up its name once, when it is constructed. Access to the
 * shared table is synchronized in both registration and lookup.
 */
package com.aspose.html.markup;

import com.aspose.slides.Collections.Hashtable;

public class HtmlTag
{
    private final int code;
    private final String name;

    private static final Hashtable tagNames = new Hashtable();

    /**
     * The keys are distinct, so registering code 0 ("A") last does not displace any other entry.
     */
    static
    {
        registerTag("Body", 1);
        registerTag("I", 2);
        registerTag("Font", 3);
        registerTag("Head", 4);
        registerTag("Html", 5);
        registerTag("P", 6);
        registerTag("B", 7);
        registerTag("Br", 8);
        registerTag("Link", 9);
        registerTag("Img", 10);
        registerTag("Span", 11);
        registerTag("Script", 12);
        registerTag("Style", 13);
        registerTag("Title", 14);
        registerTag("Table", 15);
        registerTag("Sub", 16);
        registerTag("Sup", 17);
        registerTag("Td", 18);
        registerTag("Tr", 19);
        registerTag("Ul", 20);
        registerTag("Li", 21);
        registerTag("Ol", 22);
        registerTag("Div", 23);
        registerTag("Meta", 24);
        registerTag("Embed", 25);
        registerTag("Object", 26);
        registerTag("A", 0);
    }

    public HtmlTag(int code)
    {
        this.code = code;
        // The name is fixed when the tag is built, so getName never consults the table again.
        this.name = lookupName(code);
    }

    public int getCode()
    {
        return this.code;
    }

    public String getName()
    {
        return name;
    }

    private static void registerTag(String name, int code)
    {
        synchronized (tagNames)
        {
            tagNames.addItem(code, name);
        }
    }

    static String lookupName(int code)
    {
        synchronized (tagNames)
        {
            return (String) tagNames.get_Item(code);
        }
    }
}
