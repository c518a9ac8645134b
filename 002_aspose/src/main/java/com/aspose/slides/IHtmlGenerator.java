/*
 * Declares an HTML output target for markup, text and attribute values, each given as a string,
 * char array or slice, plus slide index and image size queries.
 */
package com.aspose.slides;

/**
 * Html generator object; holds the members its callers use.
 */
public interface IHtmlGenerator {
    void addHtml(String htmlText);

    int getNextSlideIndex();

    int getSlideIndex();

    void addHtml(char[] htmlText);

    /**
     * Only count characters, starting at index, are taken from the array.
     */
    void addHtml(char[] htmlText, int index, int count);

    void addText(String text);

    void addText(char[] text);

    void addText(char[] text, int index, int count);

    void addAttributeValue(String value);

    void addAttributeValue(char[] value);

    void addAttributeValue(char[] value, int index, int count);

    java.awt.geom.Dimension2D getSlideImageSize();

    int getSlideImageSizeUnit();

    String getSlideImageSizeUnitCode();

    int getPreviousSlideIndex();
}
