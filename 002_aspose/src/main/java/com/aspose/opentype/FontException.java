/*
 * Font error type whose three constructors each pass their arguments unchanged to FontException2.
 */
package com.aspose.opentype;

class FontException extends FontException2
{
    public FontException()
    {
    }

    public FontException(String message)
    {
        super(message);
    }

    public FontException(String message, RuntimeException innerException)
    {
        super(message, innerException);
    }
}
