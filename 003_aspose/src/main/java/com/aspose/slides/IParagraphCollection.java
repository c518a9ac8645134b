/*
 * Paragraphs are kept in order and can be added one at a time, as a whole other collection, or
 * parsed from HTML. exportToHtml turns a range of them, given as a first index and a count, back
 * into HTML.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * A collection of paragraph items.
 */
public interface IParagraphCollection extends IGenericEnumerable<IParagraph>, ISlideComponent {
    void add(IParagraph paragraph);

    void clear();

    boolean contains(IParagraph paragraph);

    int getCount();

    IParagraph get_Item(int index);

    void insert(int index, IParagraph paragraph);

    IGenericEnumerator<IParagraph> iterator();

    boolean remove(IParagraph paragraph);

    void removeAt(int index);

    /**
     * The overload that takes a whole collection returns an int, while adding a single paragraph
     * returns nothing.
     */
    int add(IParagraphCollection paragraphs);

    void insert(int index, IParagraphCollection paragraphs);

    void addFromHtml(String html);

    void addFromHtml(String html, IHtmlExternalResolver resolver, String uri);

    String exportToHtml(int firstParagraphIndex, int paragraphsCount, ITextToHtmlConversionOptions options);
}
