/*
 * Static predicates on HTML DOM elements, answered either by tag name or by the display type in
 * the element's style info. Tag checks compare with equalsWithMode in mode 3, except the heading
 * check, which lowercases the tag and looks it up in a list. Display checks cast the element to
 * HtmlElement, so any other Element2 throws ClassCastException.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.dom.Element2;
import com.aspose.slides.internal.visitor.HtmlElement;
import com.aspose.slides.ms.System.StringExtensions;

class HtmlElementChecks
{
    /**
     * Lower-case h1 to h6, filled once in the static block; isHeadingElement lowercases before
     * looking up, so "H2" also matches.
     */
    private static final List<String> headingTags = new List<>();

    static
    {
        headingTags.addItem("h1");
        headingTags.addItem("h2");
        headingTags.addItem("h3");
        headingTags.addItem("h4");
        headingTags.addItem("h5");
        headingTags.addItem("h6");
    }

    public static boolean isMediaElement(Element2 element)
    {
        // True when the tag is img, svg or canvas.
        return StringExtensions.equalsWithMode(
                element.getTagName(),
                "img",
                (short) 3
                )
                ||
                StringExtensions.equalsWithMode(
                element.getTagName(),
                "svg",
                (short) 3
                )
                ||
                StringExtensions.equalsWithMode(
                element.getTagName(),
                "canvas",
                (short) 3
                );
    }

    public static boolean isDisplayTypeSix(Element2 element)
    {
        return ((HtmlElement)element).getStyleInfo().getDisplayInfo().getDisplayType() == 6;
    }

    public static boolean isDisplayTypeFourteen(Element2 element)
    {
        return ((HtmlElement)element).getStyleInfo().getDisplayInfo().getDisplayType() == 14;
    }

    public static boolean isDisplayTypeZero(Element2 element)
    {
        return ((HtmlElement)element).getStyleInfo().getDisplayInfo().getDisplayType() == 0;
    }

    public static boolean isDisplayTypeOneTwoOrFourteen(Element2 element)
    {
        // True for display types 1, 2 and 14; isDisplayTypeOneOrTwo is the same test without 14.
        int displayType = ((HtmlElement)element).getStyleInfo().getDisplayInfo().getDisplayType();
        return
                displayType == 1 ||
                        displayType == 14 ||
                        displayType == 2
                ;
    }

    public static boolean isBodyElement(Element2 element)
    {
        return StringExtensions.equalsWithMode(
                element.getTagName(),
                "body",
                (short) 3
        );
    }

    public static boolean isCenterElement(Element2 element)
    {
        return StringExtensions.equalsWithMode(
                element.getTagName(),
                "center",
                (short) 3
        );
    }

    public static boolean isHeadingElement(Element2 element)
    {
        // Example: "H3" becomes "h3", which is in the list; "header" is not.
        String s = StringExtensions.toLowerCase(element.getTagName());
        return headingTags.containsItem(s);
    }

    public static boolean isDisplayTypeOneOrTwo(Element2 element)
    {
        int displayType = ((HtmlElement)element).getStyleInfo().getDisplayInfo().getDisplayType();
        return displayType == 1 || displayType == 2;
    }
}
