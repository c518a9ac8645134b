/*
 * Returns a fixed four-character tag whose last character is a space.
 */
package com.aspose.opentype;

class CffSignature
{
    public static String getTag()
    {
        return "CFF ";
    }
}
