/*
 * Declares the inherited voice-family property, id 276, and parses its value as an ordered list.
 * parseValue flattens the term chain with TermUtils.toList and skips terms of type 0. Each term of
 * type 35 or 36 becomes a registered keyword, or a string if it is not one. A type 12 term ends
 * parsing early with a list of just INHERIT, and any other type raises a parse error. The default
 * is an empty list.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class VoiceFamily extends com.aspose.slides.internal.properties.KeywordProperty
{
    private final static com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue> keywords = new com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue>();

    public VoiceFamily()
    {

    }

    @Override
    public String getName()
    {
        return "voice-family";
    }

    @Override
    public int getPropertyId()
    {
        return 276;
    }

    @Override
    public boolean isInherited()
    {
        return true;
    }

    @Override
    public com.aspose.slides.internal.cssom.CssValue parseValue(com.aspose.slides.internal.parser.CssTerm expr, com.aspose.slides.internal.cascade.CssCascade media)
    {
        IGenericList entries = com.aspose.slides.internal.parser.TermUtils.toList(expr);
        com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.cssom.CssValue> value = new com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.cssom.CssValue>();
        Iterator iterator = entries.iterator();
        try
        {
            while (iterator.hasNext())
            {
                com.aspose.slides.internal.parser.CssTerm entry = (com.aspose.slides.internal.parser.CssTerm)iterator.next();
                switch (entry.getTermType())
                {
                    case 0:
                        continue;
                    // Entries gathered so far are dropped, so a type 12 term anywhere in the chain
                    // yields a list holding INHERIT alone. The finally block still disposes the
                    // iterator on this early return.
                    case 12:
                        if (value.size() != 0)
                        {
                            value.clear();
                        }
                        value.addItem(com.aspose.slides.internal.cssom.CssConstants.Keywords.INHERIT);
                        return new com.aspose.slides.internal.cssom.CssValueList(value);
                    case 35:
                    case 36:
                        // Words found in the keyword map become their constants, and any other
                        // text is kept as a string. An entry reading female gives FEMALE, while
                        // one reading narrator gives a string value narrator.
                        com.aspose.slides.internal.cssom.CssValue tempVar = (com.aspose.slides.internal.cssom.CssValue)this.getKeywords().get(entry.getText());
                        com.aspose.slides.internal.cssom.CssValue temp = tempVar != null ? tempVar : com.aspose.slides.internal.style.CssValueFactory.createString(entry.getText());
                        value.addItem(temp);
                        break;
                    default:
                    {
                        throw this.createParseException(entry.getTermType());
                    }
                }
            }
        }
        finally
        {
            // Disposes the iterator whenever it implements IDisposable, whether the method exits
            // normally, returns early or throws a parse error.
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        return new com.aspose.slides.internal.cssom.CssValueList(value);
    }

    @Override
    public com.aspose.cache.KeywordMap<com.aspose.slides.internal.cssom.CssValue> getKeywords()
    {
        return VoiceFamily.keywords;
    }

    /**
     * Returns a new empty list on each call rather than a keyword default.
     */
    @Override
    public com.aspose.slides.internal.cssom.CssValue getDefaultValue()
    {
        return new com.aspose.slides.internal.cssom.CssValueList();
    }

    static
    {
        keywords.add("male", com.aspose.slides.internal.cssom.CssConstants.Keywords.MALE);
        keywords.add("female", com.aspose.slides.internal.cssom.CssConstants.Keywords.FEMALE);
        keywords.add("child", com.aspose.slides.internal.cssom.CssConstants.Keywords.CHILD);
    }
}
