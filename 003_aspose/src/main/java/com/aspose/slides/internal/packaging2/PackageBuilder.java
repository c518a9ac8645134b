package com.aspose.slides.internal.packaging2;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Builds a drawing round-trip package: parts are created first and added to the package by the
 * caller, parts of another package can be copied in, and the result is taken as zip bytes.
 */
public class PackageBuilder {
    private final PackageParts pkg = new PackageParts();

    public final PackageParts getPackage() {
        return pkg;
    }

    /**
     * A new part of this package that is not yet in its part map (the caller adds it with
     * getPackage().addPart). With a format, {0} in the name takes the format's next value. An XML
     * part gets its relationships part at once.
     */
    public final Part createPart(String name, DocumentLoader.FormatOptions format, ContentType contentType) {
        String partName = format == null ? name : StringExtensions.format(name, format.getFormat());
        Part part = new Part(pkg, partName, contentType, null);
        if (ValueConverter.isInstanceOf(contentType, XmlPart.class)) {
            part.createRelationships();
        }
        return part;
    }

    /**
     * Copies a part of another package (name, content type and a copy of its bytes) into this
     * package, unless a part of that name is already there.
     */
    public final void includePart(Part source) {
        if (pkg.getPart(source.getPartName()) != null) {
            return;
        }
        byte[] content = source.getContent() == null ? null : source.getContent().clone();
        pkg.addPart(new Part(pkg, source.getPartName(), source.getContentType(), content));
    }

    /**
     * The package written as a zip archive.
     */
    public final byte[] toByteArray() {
        return pkg.getBytes();
    }
}
