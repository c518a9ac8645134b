package com.aspose.slides;

/**
 * Any kind of slide (normal, layout, master, notes, handout): its shapes, background, timeline and transition.
 */
public interface IBaseSlide extends IThemeable {
    IBackground getBackground();

    /**
     * The ActiveX controls placed on the slide.
     */
    IControlCollection getControls();

    /**
     * The slide's tags and custom XML parts.
     */
    ICustomData getCustomData();

    boolean getHidden();

    IShapeCollection getShapes();

    long getSlideId();

    ISlideShowTransition getSlideShowTransition();

    IAnimationTimeLine getTimeline();
}
