/*
 * Stores the page setup behind PageSettings: an indent of 13 px at start, a single-page flag, a
 * name, a user style sheet and page layouts. AnyPage starts as an A4 layout and excludes the
 * odd/even pair. setOddEvenPages clears AnyPage and setAnyPage clears both odd and even, so the
 * two forms are never set together.
 */
package com.aspose.pagesetup;

import com.aspose.css.util.Preconditions;

public class PageSetupData {
    private Length indent;
    private boolean singlePage;

    private PageLayout defaultLayout;
    private PageLayout defaultPage;
    private PageLayout anyPage = PageLayout.createA4();
    private PageLayout oddPage;
    private PageLayout evenPage;
    private String name;
    private String userStyleSheet;

    public PageSetupData() {
        this.indent = new Length(13, MeasureUnit.PX);
    }

    public Length getIndent() {
        return indent;
    }

    /**
     * Unlike the layout setters, this accepts null.
     */
    public void setIndent(Length value) {
        indent = value;
    }

    public boolean isSinglePage() {
        return singlePage;
    }

    public void setSinglePage(boolean value) {
        singlePage = value;
    }

    /**
     * Both arguments are checked before any field changes, so a null argument leaves the previous
     * setup in place.
     */
    public void setOddEvenPages(PageLayout oddPage, PageLayout evenPage) {
        Preconditions.throwIfNull(oddPage, "oddPage");
        Preconditions.throwIfNull(evenPage, "evenPage");

        this.oddPage = oddPage;
        this.evenPage = evenPage;
        this.anyPage = null;
    }

    public PageLayout getOddPage() {
        return oddPage;
    }

    public PageLayout getEvenPage() {
        return evenPage;
    }

    public PageLayout getAnyPage() {
        return anyPage;
    }

    public void setAnyPage(PageLayout value) {
        Preconditions.throwIfNull(value, "value");

        this.anyPage = value;
        this.oddPage = null;
        this.evenPage = null;
    }

    /**
     * The first page's layout (the page rule's :first selector), or null; the last page's is
     * getDefaultPage.
     */
    public PageLayout getDefaultLayout() {
        return defaultLayout;
    }

    /**
     * Null is accepted and clears the first-page layout.
     */
    public void setDefaultLayout(PageLayout value) {
        defaultLayout = value;
    }

    public PageLayout getDefaultPage() {
        return defaultPage;
    }

    public void setDefaultPage(PageLayout value) {
        defaultPage = value;
    }

    /**
     * Style sheet text given by the user; it is applied after the default style sheet.
     */
    public String getUserStyleSheet() {
        return userStyleSheet;
    }

    public void setUserStyleSheet(String value) {
        userStyleSheet = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }
}
