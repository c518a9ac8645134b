package com.aspose.slides;

/**
 * Control object; holds the members its callers use.
 */
public interface IControl extends ISlideComponent {
    com.aspose.slides.ms.System.Guid getClassId();

    ControlPropertiesCollection getProperties();

    IShapeFrame getFrame();

    String getName();

    IPictureFillFormat getSubstitutePictureFormat();

    void setName(String value);

    void setFrame(IShapeFrame value);
}
