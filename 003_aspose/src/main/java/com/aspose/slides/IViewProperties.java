package com.aspose.slides;

/**
 * View properties object; holds the members its callers use.
 */
public interface IViewProperties {
    int getLastView();

    ICommonSlideViewProperties getNotesViewProperties();

    int getShowComments();

    int getZoomFactor();

    ICommonSlideViewProperties getSlideViewProperties();

    void setLastView(int value);

    void setShowComments(int value);
}
