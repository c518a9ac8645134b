package com.aspose.slides.internal.packaging2;

/**
 * Content type of a binary glTF 3D model part ("model/gltf.binary").
 */
public class GltfBinaryContentType extends ContentType {
    public GltfBinaryContentType() {
        super("model/gltf.binary", "http://schemas.microsoft.com/office/2017/06/relationships/model3d");
    }

    /**
     * Already compressed: stored in the package as is.
     */
    @Override
    public boolean isDefault() {
        return true;
    }
}
