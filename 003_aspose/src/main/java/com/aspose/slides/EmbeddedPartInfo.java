/*
 * Immutable record of one embedded package part: an id, its content type, a content name and a
 * path, all set once by the constructor. Only isOleEmbedding computes anything, classifying the
 * part from its content-type string.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.StringExtensions;

class EmbeddedPartInfo {
    private final String id;
    private final com.aspose.slides.internal.packaging2.ContentType part;
    private final String contentName;
    private final String path;

    public EmbeddedPartInfo(String id, com.aspose.slides.internal.packaging2.ContentType part, String contentName, String path) {
        this.id = id;
        this.part = part;
        this.contentName = contentName;
        this.path = path;
    }

    public final String getId() {
        return id;
    }

    public final com.aspose.slides.internal.packaging2.ContentType getPart() {
        return part;
    }

    public final String getContentName() {
        return contentName;
    }

    /**
     * True only when the content-type value contains "openxmlformats" but is not exactly the OLE
     * object type; that exact type gives false.
     */
    public final boolean isOleEmbedding() {
        return !"application/vnd.openxmlformats-officedocument.oleObject".equals(part.getValue())
                && StringExtensions.contains(part.getValue(), "openxmlformats");
    }

    public final String getPath() {
        return path;
    }
}
