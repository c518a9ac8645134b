package com.aspose.slides.internal.encryption;

/**
 * The password to modify a document, as its modify password atom stores it.
 */
public final class DocumentPasswordInfo {
    private final String password;

    public DocumentPasswordInfo(String password) {
        this.password = password;
    }

    public final String getPassword() {
        return password;
    }
}
