package com.aspose.slides;

/**
 * Resource loading args object; holds the members its callers use.
 */
public interface IResourceLoadingArgs {
    String getOriginalUri();

    String getUri();

    void setData(byte[] value);

    void setUri(String value);
}
