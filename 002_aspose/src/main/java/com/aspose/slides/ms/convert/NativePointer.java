package com.aspose.slides.ms.convert;

/**
 * The pointer type (FontDataSource, the runtime's IntPtr) under the name that raster data uses
 * for its pixel buffer.
 */
public class NativePointer extends FontDataSource {
    public NativePointer(ObjectHandle handle) {
        super(handle);
    }
}
