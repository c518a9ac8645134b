package com.aspose.slides;

/**
 * A normal slide of the presentation, with its layout, notes and slide-show settings.
 */
public interface ISlide extends IBaseSlide, IOverrideThemeable {
    ILayoutSlide getLayoutSlide();

    INotesSlideManager getNotesSlideManager();

    boolean getShowMasterShapes();

    IComment[] getSlideComments(ICommentAuthor author);

    int getSlideNumber();

    IPPImage getThumbnail(boolean renderBackground);

    void saveAsSvg(java.io.OutputStream stream, ISVGOptions options);
}
