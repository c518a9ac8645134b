/*
 * Reads a token list into a font-family name, an optional BoxSide and two flags. The constructor
 * walks the list once: the RETURN and INHERIT constants set hasReturn and isStatic, and a keyword
 * token (kind 1) whose getExtends is 19 or 20 supplies the family name. The token right after that
 * name may pick BORDER or BOX. Tokens that match none of these are skipped. Each field keeps its
 * default when its token is absent, so getParent and getFontFamily can return null.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.CssConstants;
import com.aspose.css.KeywordToken;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.ms.enums.BitState;
import com.aspose.slides.ms.lang.TypeConverter;

public class BoxValue extends CssValue
{
	
	private BoxSide parent = null;
	private String  fontFamily = null;
	private boolean hasReturn = false;
    private boolean hasStatic = false;
	
	public BoxValue(Token token) 
	{
		super(token);
		// The cast assumes the token is a TokenList.
		TokenList tokens = TypeConverter.cast(token, TokenList.class);
		IGenericEnumerator<Token> enumerator = tokens.iterator();
		
		Token returnT = CssConstants.RETURN;
		Token borderT = CssConstants.BORDER;
		Token boxT = CssConstants.BOX;
		Token staticT = CssConstants.INHERIT;

		while (enumerator.hasNext()) 
		{
			Token fontToken= enumerator.next();
			// Tokens are compared by reference with the shared constants, so only those exact
			// instances match.
			if ( returnT == fontToken) 
			{
				hasReturn=true;
				continue;
			}
			else if (staticT == fontToken)
			{
			    hasStatic = true;
			    continue;
			}
			else if(fontToken.getKind() == 1 && 
					(((KeywordToken)fontToken).getExtends() == 19 || ((KeywordToken)fontToken).getExtends() == 20))
			{
				fontFamily = ((KeywordToken) fontToken).getText();
				// An optional side keyword may follow the name.
				if (enumerator.hasNext())
				{
					// This token is consumed whatever it is. For example, in [name, RETURN] the
					// RETURN is taken here and never checked, so hasReturn stays false.
					fontToken = enumerator.next();
					if (borderT == fontToken)
					{
						parent = BoxSide.BORDER;
						continue;
					}
					if (boxT == fontToken)
					{
						parent = BoxSide.BOX;
					}
				}
			}
		}

		
	}

	public BoxSide getParent()
	{
		return parent;
	}
	
	public String getFontFamily()
	{
		return fontFamily;
	}
	
	public boolean hasReturn()
	{
		return hasReturn;
	}
	
	public boolean isStatic()
	{
	    return hasStatic;
	}
	
	/**
	 * Two-member BitState type, BORDER with mark 0 and BOX with mark 1, registered in its static
	 * block.
	 */
	public static class BoxSide extends BitState<BoxSide>
	{
		public static int BORDER_MARK = 0;
        public static BoxSide BORDER = new BoxSide(BORDER_MARK);

        public static int BOX_MARK = 1;
        public static BoxSide BOX = new BoxSide(BOX_MARK);

        static { register(BoxSide.class); }

        protected BoxSide(){}
        
        protected BoxSide(int value) {
		    super(value);
		}
	}
}
