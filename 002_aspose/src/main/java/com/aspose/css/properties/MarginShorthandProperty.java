/*
 * Expands the margin shorthand into margin-top, margin-right, margin-bottom and margin-left.
 * applyValue splits the value into tokens and pads the list to four entries by repeating earlier
 * ones. It rejects a fifth token, then sets the four longhands in top, right, bottom, left order
 * with the shorthand's important flag.
 */
package com.aspose.css.properties;

import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssPropertyHandler;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.mediaquery.LexicalUnit;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.SpecialValueParser;
import com.aspose.slides.Collections.Generic.IGenericList;

public class MarginShorthandProperty extends SpecialValueParser {

    @Override
    public String getSelectorName() {
        return "margin";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.MARGIN;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }
    
    @Override
    public void applyValue(StyleResolver styleResolver, CssPropertyHandler handler, CssToken tokens, boolean important) {
        IGenericList<CssToken> tokenList = LexicalUnit.detachUnits(tokens);
        
        // expand one to three values to top, right, bottom, left
        switch (tokenList.size()) {
            // One value: "5px" becomes 5px for all four sides.
            case 1: 
                tokenList.addItem(tokenList.get_Item(0));
                tokenList.addItem(tokenList.get_Item(0));
                tokenList.addItem(tokenList.get_Item(0));
                break;
            // Two values: "1px 2px" gives top 1px, right 2px, bottom 1px and left 2px.
            case 2: 
                tokenList.addItem(tokenList.get_Item(0));
                tokenList.addItem(tokenList.get_Item(1));
                break;
            // Three values: left copies right, so "1px 2px 3px" gives left 2px.
            case 3:
                tokenList.addItem(tokenList.get_Item(1));
                break;
        }
        
        // Four tokens pass the switch unchanged. With five or more, the error names the fifth
        // token, the first one that no side can take.
        if (tokenList.size() > 4) {
            throw newTokenError(tokenList.get_Item(4));
        }
        
        handler.setProperty("margin-top", tokenList.get_Item(0), important);
        handler.setProperty("margin-right", tokenList.get_Item(1), important);
        handler.setProperty("margin-bottom", tokenList.get_Item(2), important);
        handler.setProperty("margin-left", tokenList.get_Item(3), important);
    }
}
