/*
 * Parses text-shadow into a TokenList by position. readSelector walks the token chain while
 * counting columns: the first two tokens are read as lengths by the inherited parser, the third is
 * a color if it has type 35 and a length otherwise, and the fourth is always read by the
 * resolver's COLOR parser. A leading "none" ends parsing at once, and a fifth token raises an
 * error.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.LengthUnitParser;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * A CSS property {@code text-shadow}.
 */
public class TextShadow extends LengthUnitParser {
    @Override
    public String getSelectorName() {
        return "text-shadow";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.TEXT_SHADOW;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        return new TokenList(CssConstants.NONE);
    }

    @Override
    public Token readSelector(CssToken cssToken, StyleResolver style) {
        TokenList list  = new TokenList();
        CssToken n = cssToken;
        // Zero-based position of n in the chain, raised once for each token read.
        int col = 0;
        // offsets and blur are lengths, identifiers after them are colors
        while (n != null) {
        	// In the first position a type 35 token must be "none"; any other name throws a name
        	// error, while other types are read as the first offset.
        	if(col == 0){
        		if(35 == n.getType()) {
        			if(StringHelper.equalsIgnoreCase("none", n.getName(), (short) 3))
        			{
        				// Returning here ignores any tokens after "none": "none 2px" yields a list
        				// holding only NONE.
        				list.add(CssConstants.NONE);
        				return list;
        			}
        			else throw this.newNameError (cssToken.getName());
        		}
        		else 
        			list.add(super.readSelector (n,  style));
        	} 
        	else if (col == 1) {
        		// The second position is always read as a length, whatever the token type.
        		list.add(super.readSelector (n,  style));
        	}
        	else if(col == 2) {
        		// A type 35 token in the third position is read as the color, as in "1px 2px"
        		// followed by a name; otherwise it is the third length, as in "1px 2px 3px" plus a
        		// color.
        		if(35 == n.getType()) {
        			list.add(style.getPropertyById(PropertyId.COLOR).readSelector(n, style));
        		}
        		else list.add(super.readSelector(n, style));
        	}
        	else if(col == 3) {
        		// The fourth position is always handed to the color parser, whatever its type.
        		list.add(style.getPropertyById(PropertyId.COLOR).readSelector(n, style));
        	}
        	else throw CssErrors.unsupportedLexicalUnit(cssToken.getType());
        	n = n.getNext();
        	col++;
        }
       // A chain with fewer than four tokens just yields a shorter list; no position is required.
       return list;
    }
}
