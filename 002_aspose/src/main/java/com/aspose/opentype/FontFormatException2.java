/*
 * Font-format error type extending FontException. Each constructor passes its message and inner
 * exception straight through.
 */
package com.aspose.opentype;

class FontFormatException2 extends FontException
{
    public FontFormatException2()
    {
    }

    public FontFormatException2(String message)
    {
        super(message);
    }

    public FontFormatException2(String message, RuntimeException innerException)
    {
        super(message, innerException);
    }
}
