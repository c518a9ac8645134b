/*
 * Holds two HtmlTag values fixed at construction and returned unchanged by getFirst and getSecond.
 */
package com.aspose.html.markup;

public final class TagPair
{
    private HtmlTag first;

    private HtmlTag second;

    public TagPair(HtmlTag first, HtmlTag second)
    {
        this.first = first;
        this.second = second;
    }

    public HtmlTag getFirst()
    {
        return first;
    }

    public HtmlTag getSecond()
    {
        return second;
    }

}
