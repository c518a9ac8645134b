/*
 * Describes the inherited quotes property, id 216, whose initial value is NONE. parseValue picks a
 * branch from the first term's node type. Type 12 gives INHERIT, type 35 is looked up by its text
 * in the keyword map, and type 36 starts a run of string terms that are gathered into a list. Any
 * other first type raises the unexpected-type error.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cascade.CssCascade;
import com.aspose.slides.internal.collections.KeywordMap;
import com.aspose.slides.internal.cssvalue.CssKeyword;
import com.aspose.slides.internal.cssvalue.CssValue;
import com.aspose.slides.internal.cssvalue.CssValueList;

public class QuotesProperty extends
                            com.aspose.slides.internal.cssproperty.StringProperty
{

    private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();


    static
    {
        keywords.put("none", CssKeyword.Values.NONE);
    }


    public QuotesProperty()
    {
    }

    @Override
    public String getName()
    {
        return "quotes";
    }

    @Override
    public int getId()
    {
        return 216;
    }

    @Override
    public boolean isInherited()
    {
        return true;
    }

    @Override
    public CssValue getInitialValue()
    {
        return CssKeyword.Values.NONE;
    }

    @Override
    public KeywordMap<CssValue> getKeywords()
    {
        return keywords;
    }

    @Override
    public CssValue parseValue(com.aspose.slides.internal.cssparser.CssTerm node,
                                   CssCascade cascade)
    {            
        switch(node.getType())
        {
            case 12: 
                return CssKeyword.Values.INHERIT;
            
            case 35: 
            {
                // The map holds only none, so any other text gets null back and the
                // invalid-keyword error is thrown with that text.
                CssValue keyValue = (CssValue)this.getKeywords().get(node.getText());
                if (keyValue != null)
                    return keyValue;
                
                throw invalidKeywordError(node.getText());     
            }
            
            case 36: 
            {
                // the values must come in open/close pairs
                CssValueList  result = new CssValueList();
                // Each term is converted with StringValues.create before the next one is checked.
                // For example, three strings followed by a type 35 term add three values and then
                // throw the unexpected-type error for 35.
                while (node != null)
                {
                    result.add(com.aspose.slides.internal.cssstring.StringValues.create(node.getText()));
                    if ((node = node.getNext()) !=null && node.getType() != 36)
                        throw  unexpectedTypeError(node.getType());
                }
                
                // Values must come in pairs. Four strings pass, while three raise the unpaired
                // error naming the third value's CSS text.
                if(result.size()%2 == 1)
                    throw   unpairedValueError(result.get(result.size()-1).getCssText());
                
                return result;
            }
        }
        
        throw unexpectedTypeError(node.getType());
    }
}
