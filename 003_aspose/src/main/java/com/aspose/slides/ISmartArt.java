package com.aspose.slides;

/**
 * Smart art object; holds the members its callers use.
 */
public interface ISmartArt extends IGraphicalObject {
    ISmartArtNodeCollection getNodes();

    void setReversed(boolean value);
}
