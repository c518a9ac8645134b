/*
 * Holds one package part: its name, its content type, an in-memory data stream, and the
 * relationships that start from it.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.PathHelper;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.ms.System.StringExtensions;

public class PackagePart {
    private final String partName;
    private String contentType;
    private SeekableStream stream;
    private final RelationshipCollection relationships;

    public PackagePart(String partName, String contentType) {
        // partName goes through BinaryUtils.checkNotNullOrEmpty before any field is set, and the
        // relationships collection receives it so internal targets can be resolved from this part.
        BinaryUtils.checkNotNullOrEmpty(partName, "partName");
        this.partName = partName;
        this.contentType = contentType;
        this.stream = new MemoryStream();
        this.relationships = new RelationshipCollection(partName);
    }

    public final String getPartName() {
        return this.partName;
    }

    public final String getExtension() {
        // Leading dots are trimmed, so an extension of ".png" comes back as "png", which is the
        // key ContentTypesWriter uses for Default entries.
        return StringExtensions.trimStart(PathHelper.getExtension(this.partName), '.');
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final SeekableStream getStream() {
        return this.stream;
    }

    public final RelationshipCollection getRelationships() {
        return this.relationships;
    }
}
