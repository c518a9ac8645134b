/*
 * Mutable holder for one string, null until setText is called.
 */
package com.aspose.opentype;

class TextHolder
{
    private String text;

    public String getText()
    {
        return text;
    }

    public void setText(String value)
    {
        text = value;
    }

}
