package com.aspose.slides;

/**
 * Access to the protection of its owner.
 */
public interface IProtectionManager {
    void encrypt(String password);

    boolean getEncryptDocumentProperties();

    String getEncryptionPassword();

    boolean isEncrypted();

    boolean isOnlyDocumentPropertiesLoaded();

    boolean isWriteProtected();

    void removeEncryption();

    void setEncryptDocumentProperties(boolean value);

    void removeWriteProtection();

    void setWriteProtection(String password);

    /**
     * Whether the presentation asks, when opened, to be opened read-only.
     */
    boolean getReadOnlyRecommended();

    void setReadOnlyRecommended(boolean value);
}
