/*
 * Holds one resource request. The URI starts equal to the original one and may be replaced through
 * setUri, while the data starts as an empty array until a caller supplies bytes through setData
 * for package code to read back.
 */
package com.aspose.slides;

class DefaultResourceLoadingArgs implements IResourceLoadingArgs {
    public DefaultResourceLoadingArgs(String originalUri) {
        this.originalUri = originalUri;
        uri = originalUri;
        data = new byte[0];
    }

    private String originalUri;

    @Override
    public final String getOriginalUri() {
        return originalUri;
    }

    private String uri;

    @Override
    public final String getUri() {
        return uri;
    }

    @Override
    public final void setUri(String value) {
        uri = value;
    }

    private byte[] data;

    @Override
    public final void setData(byte[] value) {
        data = value;
    }

    final byte[] getData() {
        return data;
    }
}
