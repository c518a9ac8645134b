/*
 * Exception for layout failures, with an optional message and cause, each passed straight to
 * FontException3.
 */
package com.aspose.opentype;

@SuppressWarnings("serial")
class LayoutException extends FontException3
{
    public LayoutException()
    {
    }

    public LayoutException(String message)
    {
        super(message);
    }

    public LayoutException(String message, RuntimeException innerException)
    {
        super(message, innerException);
    }
}
