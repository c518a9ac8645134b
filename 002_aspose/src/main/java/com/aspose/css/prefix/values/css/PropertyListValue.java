/*
 * Reads a flat token list as name/value pairs and stores each pair as a PropertyPair. A token that
 * is not a list leaves the value empty, with no properties.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.KeywordToken;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;

public class PropertyListValue extends CssValue
{
    /**
     * Holds one name and one value string. Both are set only through the constructor.
     */
    public static class PropertyPair 
    {
        private String name;
        private String value;
        public PropertyPair(String name, String value) 
        {
            this.name = name;
            this.value = value;
        }
        
        public String getName() 
        {
            return name;
        }
        
        public String getValue() 
        {
            return value;
        }
    }
    
    private IGenericList<PropertyPair> properties = new List<PropertyPair>();
    /**
     * This initializer runs after super(token), so isList already reflects the token that was
     * passed in.
     */
    private boolean empty = !isList();

    public PropertyListValue(Token token) 
    {
        super(token);
        if (!empty) 
        {
            // Tokens come in name/value pairs.
            TokenList list = (TokenList)token;
            // Steps by two. For example, [a, 1, b, 2] gives the pairs (a, 1) and (b, 2). Every
            // item must be a KeywordToken.
            for (int i = 0; i < list.getLength(); i+=2) 
            {
                String name = ((KeywordToken)list.item(i)).getText();
                String value = ((KeywordToken)list.item(i + 1)).getText();
                properties.addItem(new PropertyPair(name, value));
            }
        }
    }
    
    public IGenericList<PropertyPair> getProperties() 
    {
        return properties;
    }
    
    public boolean isEmpty() 
    {
        return empty;
    }
    
}
