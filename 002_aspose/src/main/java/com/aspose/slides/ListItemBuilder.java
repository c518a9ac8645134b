/*
 * Turns an ODF list item into paragraphs of a text frame. If the item has paragraphs, they are
 * built at the current depth and each nested list goes to ListBuilder one level deeper. If it has
 * none, the items of its first nested list are built here recursively, one level deeper.
 */
package com.aspose.slides;

import com.aspose.slides.odf.ListElement;
import com.aspose.slides.odf.ListStyle2;
import com.aspose.slides.odf.ParagraphElement;
import com.aspose.slides.odf.TextList;

class ListItemBuilder {
    public static void buildListItems(TextFrame textFrame, RootElementData slideData, TextList textListData,
                                      ListStyle2 listStyle, int levelDeep, OdpSlideContext slideContext, ContextData context) {
        if (textFrame == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("textFrame");
        }

        if (textListData == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("listItemElementData");
        }
        // getChildElements returns an Object that is treated as an array, and each element is cast
        // to ParagraphElement one by one.
        Object paragraphItems = OdpHelpers.getChildElements("p",
                textListData.getItems());
        ParagraphElement[] paragraph = new ParagraphElement[((Object[]) paragraphItems).length];

        for (int index = 0; index < ((Object[]) paragraphItems).length; index++) {
            paragraph[index] = (ParagraphElement) ((paragraphItems instanceof ParagraphElement[]) ? ((ParagraphElement[]) paragraphItems)[index] : ((Object[]) paragraphItems)[index]);
        }

        // With no paragraphs, only the first nested list is walked, and its items recurse through
        // this method at levelDeep + 1.
        if (paragraph.length < 1) {

            Object nestedListItems = OdpHelpers.getChildElements("list",
                    textListData.getItems());
            ListElement[] list2 = new ListElement[((Object[]) nestedListItems).length];

            for (int index = 0; index < ((Object[]) nestedListItems).length; index++) {
                list2[index] = (ListElement) ((nestedListItems instanceof ListElement[]) ? ((ListElement[]) nestedListItems)[index] : ((Object[]) nestedListItems)[index]);
            }


            if (list2.length > 0) {
                TextList[] itemsList = list2[0].getListItems();

                for (TextList textList : itemsList) {
                    buildListItems(textFrame, slideData, textList, listStyle, levelDeep + 1, slideContext, context);
                }
            }
            return;
        }

        // Paragraphs are built before the nested lists, so the parent item's text comes first in
        // the frame.
        ParagraphBuilder.buildParagraphs(textFrame, slideData, paragraph, listStyle, levelDeep, slideContext, context);

        Object listItems = OdpHelpers.getChildElements("list", textListData.getItems());
        ListElement[] listElement = new ListElement[((Object[]) listItems).length];

        for (int index = 0; index < ((Object[]) listItems).length; index++) {
            listElement[index] = (ListElement) ((listItems instanceof ListElement[]) ? ((ListElement[]) listItems)[index] : ((Object[]) listItems)[index]);
        }

        // Nested lists go through ListBuilder rather than this method, one level below the
        // paragraphs just built.
        int level = levelDeep + 1;

        for (ListElement element : listElement) {
            ListBuilder.buildListItems(textFrame, slideData, element, listStyle, level, slideContext, context);
        }
    }
}
