package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.ListStyle;
import com.aspose.slides.internal.odf.OdfList;
import com.aspose.slides.internal.odf.OdfListItem;

/**
 * Loads the items of an ODF text:list into a text frame (the list header is loaded apart, as
 * bullet-less header paragraphs).
 */
class ListItemLoader
{
    /**
     * Appends the content of each list item in document order: its paragraphs at the given list
     * level with the list style (plain paragraphs when the style is null), its nested lists one
     * level deeper.
     */
    static void loadListItemContent(TextFrame textFrame, StringTriple styleNames, OdfList list, ListStyle listStyle,
            int listLevel, SlideStyleCache styleCache, OdpCurrentStyleContext styleContext)
    {
        if (list == null)
        {
            throw new ArgumentNullException("list");
        }
        for (OdfListItem item : list.getListItems())
        {
            ListStyleApplier.applyListElements(textFrame, styleNames, item.getChildren(), listStyle, listLevel, styleCache,
                    styleContext);
        }
    }
}
