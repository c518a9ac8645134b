package com.aspose.slides.internal.encryption;

/**
 * A record that holds a compound-file storage (an embedded OLE object, an ActiveX control, a
 * macro project) and is referred to from elsewhere by its persist identifier.
 */
public interface ExternalStorage {
    long getStorageId();

    void setStorageId(long value);

    /**
     * The persist identifier under which the storage record is listed; the same value as the
     * storage identifier.
     */
    default long getPersistId() {
        return getStorageId();
    }

    default void setPersistId(long value) {
        setStorageId(value);
    }
}
