package com.aspose.css.prefix.values.css;

import com.aspose.css.KeywordToken;
import com.aspose.css.ShorthandValues;
import com.aspose.css.Token;

/**
 * Base of the computed-value readers: wraps one computed token and tells its form (a keyword, a
 * string, a list, some other primitive value) so that a subclass can pick the fields it fills.
 */
public abstract class CssValue
{
    // Primitive types of the keyword and string forms
    private static final short TYPE_STRING = 19;
    private static final short TYPE_IDENT = 21;

    private final Token token;

    protected CssValue(Token token)
    {
        this.token = token;
    }

    /**
     * The wrapped token as a primitive value; the token must be one.
     */
    public KeywordToken getToken()
    {
        return (KeywordToken) token;
    }

    /**
     * The CSS text of the wrapped token.
     */
    public String toCss()
    {
        return token.toCss();
    }

    /**
     * The CSS text of the value, the same as toCss.
     */
    @Override
    public String toString()
    {
        return toCss();
    }

    /**
     * True when the token is a list of values.
     */
    public boolean isList()
    {
        return token.getKind() == Token.KIND_BOOLEAN;
    }

    /**
     * True when the token is a keyword (an identifier primitive).
     */
    public boolean isKeyword()
    {
        return primitiveType() == TYPE_IDENT;
    }

    /**
     * True when the token is a quoted string.
     */
    public boolean isString()
    {
        return primitiveType() == TYPE_STRING;
    }

    /**
     * True when the token is a primitive value other than a keyword: a number, a length, a
     * string, a url, a colour and so on. Inherit, lists and keywords have no value.
     */
    public boolean hasValue()
    {
        short type = primitiveType();
        return type >= 0 && type != TYPE_IDENT;
    }

    /**
     * True when the token carries text rather than a number: a string, a url, a keyword or an
     * attr() value.
     */
    public boolean isTextRange()
    {
        short type = primitiveType();
        return type >= TYPE_STRING && type <= 22;
    }

    /**
     * The text of a string, url or keyword token.
     */
    public String getString()
    {
        return getToken().getText();
    }

    /**
     * The text of this value; the text of its token unless a subclass builds its own.
     */
    public String getText()
    {
        return getString();
    }

    /**
     * The components of a colour token.
     */
    public ShorthandValues toShorthand()
    {
        return getToken().getShorthand();
    }

    // The primitive type of the token, or -1 when it is not a primitive value.
    private short primitiveType()
    {
        if (!(token instanceof KeywordToken))
        {
            return -1;
        }
        return ((KeywordToken) token).getExtends();
    }
}
