/*
 * Turns a CSS content value into typed ContentItem entries and renders them back to text. The
 * constructor flags two special keyword tokens and otherwise walks the token list. Quote tokens
 * are paired with entries of a flat quotes list by a nesting depth, which is read and written
 * through the static NodeCursor counter calls rather than kept here. String, counter and attribute
 * items keep their token and are rendered by ContentItem.getText. Quote items carry their resolved
 * text.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.CssConstants;
import com.aspose.css.prefix.NodeCursor;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.regex.Match;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Content list in CSS data model form.
 */
public class ContentList2 extends CssValue
{
    /**
     * One list entry. Its type is a ContentType constant, and it holds either a source token or a
     * ready string value, depending on which constructor built it.
     */
    public static class ContentItem
    {
        private int type;
        private com.aspose.css.Token source;
        private String value;

        public ContentItem(int type)
        {
            this.type = type;
        }

        public ContentItem(int type, String value)
        {
            this.type = type;
            this.value = value;
        }

        public ContentItem(int type, com.aspose.css.Token source)
        {
            this(type);
            this.source = source;
        }

        public int getType()
        {
            return this.type;
        }

        public com.aspose.css.Token getSource()
        {
            return this.source;
        }

        /**
         * Types 2 and 3 return the keyword text as is, and type 0 is decoded. Types 4 and 5 return
         * the stored value, which is null for a close quote built without one. Every other type,
         * including URL and the no-quote markers, yields null.
         */
        public String getText()
        {
            if (3 == this.type || 2 == this.type)
            {
                return ((com.aspose.css.KeywordToken)this.getSource()).getText();
            }
            else if (0 == this.type)
            {
                // Matching runs on the unchanged text2 while text1 receives the replacements, so
                // match positions stay valid after earlier escapes shrink.
                String text2 = ((com.aspose.css.KeywordToken)this.getSource()).getText();
                String text1 = new String(text2);
                if (StringHelper.indexOf(text2, ContentItem.backslashChar) != -1)
                {
                    // Replaces CSS hex escapes with the characters they encode.
                    int j = 0;
                    while (j < text2.length())
                    {
                        Match next = ContentItem.hexEscapePattern.match(text2, j);
                        if (!next.isSuccess())
                        {
                            break;
                        }

                        String value = ContentItem.hexEscapeReplacement(next);
                        // Pattern.quote and Matcher.quoteReplacement make both sides literal,
                        // because backslash and $ are special in regex replacement. In a\41 b, the
                        // backslash, 41 and the trailing space all become one character.
                        text1 = text1.replaceFirst(Pattern.quote(next.getValue()), Matcher.quoteReplacement(value));
                        j = next.getIndex() + next.getLength();
                    }

                    // Removes any remaining backslashes, such as one before a non-hex character,
                    // and keeps the character that follows.
                    text2 = StringHelper.replace(text1, ContentItem.backslashString, StringHelper.EMPTY);
                }

                // Collapses runs of two or more spaces to a single space.
                return ContentItem.spacesPattern.replace(text2, " ");
            }
            else if (4 == this.type)
            {
                return this.value;
            }
            else if (5 == this.type)
            {
                return this.value;
            }
            else
            {
                return null;
            }
        }

        /**
         * Matches a backslash, then one to six hex digits or line-break characters, then any
         * whitespace.
         */
        static Regex hexEscapePattern = new Regex("\\\\([\\n\\r\\f0-9a-fA-F]{1,6})\\s*", 0);
        static Regex spacesPattern = new Regex("[ ]{2,}", 0);
        private static char backslashChar = '\\';
        private static String backslashString = "\\";

        /**
         * Parses the match after its backslash into a single character. If parsing fails, the
         * result is empty, so the escape is dropped from the text.
         */
        private static String hexEscapeReplacement(Match rm)
        {
            int[] parsed = new int[]{0};
            boolean result = Int32Converter.tryParse(StringHelper.substring(rm.getValue(), 1), 0x203, com.aspose.pf4dd765c.css.StyleResolver.CULTURE_EN_US, parsed);
            int x = parsed[0];
            if (result)
            {
                return StringHelper.repeat(TypeConverter.toChar(x, 9), 1);
            }
            else
            {
                return StringHelper.EMPTY;
            }
        }
    }

    /**
     * Content types.
     */
    public static class ContentType extends com.aspose.slides.ms.convert.EnumBase
    {
        /**
         * String content.
         */
        public static final int STRING = 0;

        /**
         * URL content.
         */
        public static final int URL = 1;

        /**
         * Counter value.
         */
        public static final int COUNTER = 2;

        /**
         * Attribute.
         */
        public static final int ATTRIBUTE = 3;

        /**
         * Open quote.
         */
        public static final int OPEN_QUOTE = 4;

        /**
         * Close quote.
         */
        public static final int CLOSE_QUOTE = 5;

        /**
         * No opening quote.
         */
        public static final int NO_OPEN_QUOTE = 6;

        /**
         * No closing quote.
         */
        public static final int NO_CLOSE_QUOTE = 7;

        private ContentType()
        {
        }

        /**
         * Registers a name for each of the eight int constants with EnumBase.
         */
        static
        {
            com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(ContentList2.ContentType.class, Integer.class)
            {
                {
                    addConstant("String", 0L);
                    addConstant("Url", 1L);
                    addConstant("Counter", 2L);
                    addConstant("Attribute", 3L);
                    addConstant("OpenQuote", 4L);
                    addConstant("CloseQuote", 5L);
                    addConstant("NoOpenQuote", 6L);
                    addConstant("NoCloseQuote", 7L);
                }
            });
        }
    }

    /**
     * The constructor's if/else-if sets at most one of these flags, and it creates items only when
     * both stay false.
     */
    private boolean isSwitch;
    private boolean isNone;
    private List<ContentList2.ContentItem> items;
    private int intValueSeen;

    /**
     * Parses the given content list.
     *
     * @param baseToken The given token.
     * @param fontFamilyTokens The quotes definition.
     */
    public ContentList2(com.aspose.css.Token baseToken, com.aspose.css.Token fontFamilyTokens)
    {
        super(baseToken);
        com.aspose.css.TokenList quotesTokens = null;
        // A quotes value equal to STATIC_KEYWORD is replaced by one pair of empty strings, so
        // every depth resolves to that pair.
        if (fontFamilyTokens == CssConstants.STATIC_KEYWORD)
        {
            com.aspose.style.css.values.StringValue emptyOpen = new com.aspose.style.css.values.StringValue("");
            com.aspose.style.css.values.StringValue emptyClose = new com.aspose.style.css.values.StringValue("");
            quotesTokens = new com.aspose.css.TokenList(emptyOpen, emptyClose);
        }
        else
        {
            // Any other quotes value is read as a TokenList of alternating open and close entries
            // by getKeyAt and getValueAt.
            quotesTokens = TypeConverter.tryCast(fontFamilyTokens, com.aspose.css.TokenList.class);
        }

        if (CssConstants.STATIC_KEYWORD == baseToken)
        {
            this.isNone = true;
        }
        else if (CssConstants.SWITCH_KIND == baseToken)
        {
            this.isSwitch = true;
        }
        else
        {
            this.items = new List<ContentList2.ContentItem>();
            // Anything other than the two special tokens must be a TokenList, or the cast throws
            // ClassCastException.
            com.aspose.css.TokenList actualTokens = (com.aspose.css.TokenList)baseToken;
            IGenericEnumerator it2 = actualTokens.iterator();
            while (it2.hasNext())
            {
                com.aspose.css.Token token = (com.aspose.css.Token)it2.next();
                if (CssConstants.OPEN_QUOTE_TOKEN == token)
                {
                    // The depth before incrementing picks the pair, so the outermost open quote
                    // uses the first pair. At depth 0 it reads entry 0 and leaves the depth at 1.
                    int x = NodeCursor.getCounter();
                    NodeCursor.setCounter(x + 1);
                    String keyQuote = this.getKeyAt(quotesTokens, x);
                    this.getItems().addItem(new ContentList2.ContentItem(ContentList2.ContentType.OPEN_QUOTE, keyQuote));
                }
                else if (CssConstants.CLOSE_QUOTE_TOKEN == token)
                {
                    // Decrementing before the lookup lets the close quote use the same pair as its
                    // matching open quote. At depth zero, an item without text is added and the
                    // depth stays at zero.
                    if (NodeCursor.getCounter() != 0)
                    {
                        NodeCursor.setCounter(NodeCursor.getCounter() - 1);
                        String valueQuote = this.getValueAt(quotesTokens, NodeCursor.getCounter());
                        this.getItems().addItem(new ContentList2.ContentItem(ContentList2.ContentType.CLOSE_QUOTE, valueQuote));
                    }
                    else
                    {
                        this.getItems().addItem(new ContentList2.ContentItem(ContentList2.ContentType.CLOSE_QUOTE));
                    }
                }
                else if (CssConstants.NO_OPEN_QUOTE_TOKEN == token)
                {
                    // Counts nesting like an open quote but adds no text, so later quotes move on
                    // to the next pair.
                    NodeCursor.setCounter(NodeCursor.getCounter() + 1);
                    this.getItems().addItem(new ContentList2.ContentItem(ContentList2.ContentType.NO_OPEN_QUOTE));
                }
                else if (CssConstants.NO_CLOSE_QUOTE_TOKEN == token)
                {
                    if (NodeCursor.getCounter() != 0)
                    {
                        NodeCursor.setCounter(NodeCursor.getCounter() - 1);
                    }

                    this.getItems().addItem(new ContentList2.ContentItem(ContentList2.ContentType.NO_CLOSE_QUOTE));
                }
                else
                {
                    // Other tokens are cast to KeywordToken and sorted by their getExtends() code:
                    // 23 becomes a counter, 19 a string, 20 a URL and 22 an attribute. Any other
                    // code adds no item.
                    switch (((com.aspose.css.KeywordToken)token).getExtends())
                    {
                        case 23:
                            this.getItems().addItem(new ContentList2.ContentItem(ContentList2.ContentType.COUNTER, token));
                            break;

                        case 19:
                            this.getItems().addItem(new ContentList2.ContentItem(ContentList2.ContentType.STRING, token));
                            break;

                        case 20:
                            this.getItems().addItem(new ContentList2.ContentItem(ContentList2.ContentType.URL, token));
                            break;

                        case 22:
                            this.getItems().addItem(new ContentList2.ContentItem(ContentList2.ContentType.ATTRIBUTE, token));
                            break;
                    }
                }
            }
        }
    }

    /**
     * Indicates if there is no content.
     *
     * @return True if the content was none, otherwise false.
     */
    public boolean isNone()
    {
        return this.isNone;
    }

    /**
     * Checks if the given value is switch kind.
     *
     * @return True if the content was the switch kind, otherwise false.
     */
    public boolean isSwitch()
    {
        return this.isSwitch;
    }

    /**
     * Returns the content items.
     *
     * @return The items.
     */
    public IGenericList<ContentList2.ContentItem> getItems()
    {
        // Returns null for the none or switch keyword, because the list is only created for token
        // lists.
        return this.items;
    }

    /**
     * Gets the text representation of the content list.
     *
     * @return The text content.
     */
    @Override
    public String getText()
    {
        // This is checked first because items is null in these two cases.
        if (this.isNone() || this.isSwitch())
        {
            return StringHelper.EMPTY;
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < this.items.size(); i++)
        {
            ContentList2.ContentItem content = this.items.get_Item(i);
            String data = content.getText();
            builder.append(data);
        }

        return builder.toString();
    }

    private String getKeyAt(com.aspose.css.TokenList fontFamilyTokens, int index)
    {
        // Opening entries sit at even positions. A depth past the last pair reuses the last
        // opening entry: with four entries, depth 3 asks for entry 6 and gets entry 2. The token's
        // toCss() form is returned.
        if (index * 2 >= fontFamilyTokens.getLength())
        {
            com.aspose.css.Token token = fontFamilyTokens.item(fontFamilyTokens.getLength() - 2);
            return token.toCss();
        }

        com.aspose.css.Token token = fontFamilyTokens.item(index * 2);
        return token.toCss();
    }

    private String getValueAt(com.aspose.css.TokenList fontFamilyTokens, int index)
    {
        // Closing entries sit at odd positions. With four entries, depth 1 reads entry 3, and any
        // deeper level falls back to the final entry.
        if (index * 2 + 1 >= fontFamilyTokens.getLength())
        {
            com.aspose.css.Token token = fontFamilyTokens.item(fontFamilyTokens.getLength() - 1);
            return token.toCss();
        }

        com.aspose.css.Token token = fontFamilyTokens.item(index * 2 + 1);
        return token.toCss();
    }
}
