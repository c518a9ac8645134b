package com.aspose.slides;

/**
 * Html generator object; holds the members its callers use.
 */
public interface IHtmlGenerator {
    void addHtml(String htmlText);

    int getNextSlideIndex();

    int getSlideIndex();
}
