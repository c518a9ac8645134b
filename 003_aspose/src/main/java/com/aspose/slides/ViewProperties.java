package com.aspose.slides;

/**
 * The view settings stored with a presentation (viewProps): the view it was last shown in,
 * whether comments are shown, the normal view's splitter layout and the zoom of the slide and
 * notes views.
 */
public class ViewProperties implements IViewProperties
{
    private final NormalViewProperties normalViewProperties = new NormalViewProperties();
    private final CommonSlideViewProperties slideViewProperties = new CommonSlideViewProperties();
    private final CommonSlideViewProperties notesViewProperties = new CommonSlideViewProperties();
    private int lastView;
    private int showComments = -1;

    ViewProperties()
    {
    }

    /**
     * The view the presentation was last shown in (0 not defined, 1 slide view, 2 slide master,
     * 3 notes, 4 handout, 5 notes master, 6 outline, 7 slide sorter, 8 thumbnails).
     */
    @Override
    public int getLastView()
    {
        return lastView;
    }

    @Override
    public void setLastView(int value)
    {
        lastView = value;
    }

    /**
     * Whether comments are shown: 1 yes, 0 no, -1 not defined.
     */
    @Override
    public int getShowComments()
    {
        return showComments;
    }

    @Override
    public void setShowComments(int value)
    {
        showComments = value;
    }

    /**
     * The zoom of the slide view in percent, the scale slides are shown at.
     */
    @Override
    public int getZoomFactor()
    {
        return slideViewProperties.getScale();
    }

    /**
     * The layout of the normal view.
     */
    final NormalViewProperties getNormalViewProperties()
    {
        return normalViewProperties;
    }

    /**
     * The zoom of the slide view.
     */
    @Override
    public ICommonSlideViewProperties getSlideViewProperties()
    {
        return slideViewProperties;
    }

    /**
     * The zoom of the notes view.
     */
    @Override
    public ICommonSlideViewProperties getNotesViewProperties()
    {
        return notesViewProperties;
    }
}
