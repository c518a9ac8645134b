package com.aspose.slides.ms.convert.xml;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.System.Xml.XmlResolver;
import com.aspose.slides.ms.convert.ParameterType;

/**
 * The runtime's XmlUrlResolver: resolves an absolute URI to a stream over the resource it names,
 * read from the local file for a file URI and through a URL connection otherwise. Resolvers that
 * serve some URIs themselves extend it and pass the other URIs on to it.
 */
public class EntityResolverBase extends XmlResolver {

    public EntityResolverBase() {
    }

    /**
     * A stream over the resource at the absolute URI. Only a stream (or an object, or null for
     * the default) can be asked for; other types raise an XmlException, as the runtime's does.
     */
    @Override
    public Object resolveEntity(Uri absoluteUri, String role, ParameterType ofObjectToReturn) {
        if (absoluteUri == null) {
            throw new ArgumentNullException("absoluteUri");
        }
        if (ofObjectToReturn != null) {
            Class<?> type = ofObjectToReturn.getJavaClass();
            if (type != null && type != Object.class && !type.isAssignableFrom(SeekableStream.class)) {
                throw new XmlException("Object type is not supported.");
            }
        }
        try {
            byte[] data;
            if (absoluteUri.isFile()) {
                data = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(absoluteUri.getLocalPath()));
            } else {
                try (java.io.InputStream in = new java.net.URL(absoluteUri.getAbsoluteUri()).openStream()) {
                    data = in.readAllBytes();
                }
            }
            return new MemoryStream(data, false);
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
