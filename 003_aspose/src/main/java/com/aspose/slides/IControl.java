package com.aspose.slides;

/**
 * Control object; holds the members its callers use.
 */
public interface IControl {
    IShapeFrame getFrame();

    String getName();

    IPictureFillFormat getSubstitutePictureFormat();

    void setName(String value);
}
