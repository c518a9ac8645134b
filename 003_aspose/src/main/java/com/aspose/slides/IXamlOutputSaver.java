package com.aspose.slides;

/**
 * Xaml output saver object; holds the members its callers use.
 */
public interface IXamlOutputSaver {
    void save(String path, byte[] binaryData);
}
