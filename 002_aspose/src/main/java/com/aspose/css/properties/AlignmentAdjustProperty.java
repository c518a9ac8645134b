package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.cache.KeywordMap;

/**
 Specifies the alignment-adjust property.<br>
*/
public class AlignmentAdjustProperty extends LengthRefParser
{
    /**
     * Shared by every instance and filled once by the static block. createReference returns this
     * same map, so a change made through it affects all users.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static
    {
        keywords.put("auto", CssConstants.AUTO);
        keywords.put("baseline", CssConstants.BASELINE);
        keywords.put("before-edge", CssConstants.BEFORE_EDGE);
        keywords.put("text-before-edge", CssConstants.TEXT_BEFORE_EDGE);
        keywords.put("middle", CssConstants.MIDDLE);
        keywords.put("central", CssConstants.CENTRAL);
        keywords.put("after-edge", CssConstants.AFTER_EDGE);
        keywords.put("text-after-edge", CssConstants.TEXT_AFTER_EDGE);
        keywords.put("ideographic", CssConstants.IDEOGRAPHIC);
        keywords.put("alphabetic", CssConstants.ALPHABETIC);
        keywords.put("hanging", CssConstants.HANGING);
        keywords.put("mathematical", CssConstants.MATHEMATICAL);

    }
    /**
     Returns the name of property.<br>

     @return Returns string.
    */
    @Override
    public String getSelectorName()
    {
        return "alignment-adjust";
    }
    /**
     Returns the ID of property.<br>

     @return Returns ID of property.
    */
    @Override
	public PropertyId getSpecificity()
    {
        return PropertyId.ALIGNMENT_ADJUST;
    }
    /**
     Checks the property is pseudo.<br>

     @return Returns boolean.
    */
    @Override
	public boolean isPseudo()
    {
        return false;
    }
    /**
     Returns the default value.<br>

     @return Returns the instance of Token.
    */
    @Override
	public Token getDefaultValue()
    {
        // AUTO is also registered in the keyword map under "auto".
        return CssConstants.AUTO;
    }

    @Override
    public KeywordMap<Token> createReference()
    {
        return keywords;
    }
}
