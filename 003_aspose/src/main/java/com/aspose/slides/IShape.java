/*
 * The common surface of a slide shape: geometry through X, Y, width, height, rotation and a frame
 * object; formatting objects for fill, line, effects and 3D; a placeholder link, hyperlinks,
 * alternative text, name, visibility and a lock object. Position and size can be changed one value
 * at a time or all at once through setFrame.
 */
package com.aspose.slides;

/**
 * A shape on a slide: position and size, formatting, placeholder link, hyperlinks and locks.
 */
public interface IShape extends ISlideComponent, IHyperlinkContainer {
    IPlaceholder addPlaceholder(IPlaceholder placeholder);

    String getAlternativeText();

    String getAlternativeTextTitle();

    byte getBlackWhiteMode();

    int getConnectionSiteCount();

    ICustomData getCustomData();

    IEffectFormat getEffectFormat();

    IFillFormat getFillFormat();

    IShapeFrame getFrame();

    float getHeight();

    boolean getHidden();

    ILineFormat getLineFormat();

    String getName();

    IPlaceholder getPlaceholder();

    IShapeFrame getRawFrame();

    float getRotation();

    IBaseShapeLock getShapeLock();

    IThreeDFormat getThreeDFormat();

    /**
     * Returned as a long, so the identifier can go beyond the int range.
     */
    long getUniqueId();

    float getWidth();

    float getX();

    float getY();

    boolean isTextHolder();

    void removePlaceholder();

    void setAlternativeText(String value);

    void setAlternativeTextTitle(String value);

    void setBlackWhiteMode(byte value);

    void setFrame(IShapeFrame frame);

    void setHidden(boolean value);

    void setHyperlinkClick(IHyperlink value);

    void setHyperlinkMouseOver(IHyperlink value);

    void setName(String value);

    void setX(float value);

    void setWidth(float value);

    void setHeight(float value);

    void setY(float value);
}
