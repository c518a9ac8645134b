package com.aspose.slides;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * The default resolver of external resources (images and other files an imported document
 * refers to): relative URIs are resolved against the base URI, and an entity is read from the
 * file or address its absolute URI names.
 */
public class ExternalResourceResolver implements IExternalResourceResolver
{
    /**
     * The relative URI resolved against the base URI; the relative URI as it is when there is no
     * base or when either is not a valid URI.
     */
    public String resolveUri(String baseUri, String relativeUri)
    {
        if (baseUri == null || baseUri.length() == 0)
            return relativeUri;
        try
        {
            java.net.URI base = new java.net.URI(baseUri.replace('\\', '/'));
            if (base.getScheme() == null)
                base = new java.io.File(baseUri).toURI();
            return base.resolve(new java.net.URI(relativeUri.replace('\\', '/'))).toString();
        }
        catch (java.net.URISyntaxException | IllegalArgumentException e)
        {
            return relativeUri;
        }
    }

    /**
     * Opens the entity the absolute URI names: a URI with a scheme is opened as a URL, anything
     * else as a local file path. The caller closes the stream.
     */
    public java.io.InputStream getEntity(String absoluteUri)
    {
        try
        {
            java.net.URI uri = new java.net.URI(absoluteUri.replace('\\', '/'));
            if (uri.getScheme() != null && uri.getScheme().length() > 1)
                return uri.toURL().openStream();
        }
        catch (java.net.URISyntaxException | IllegalArgumentException | java.io.IOException e)
        {
            // not a URL that can be opened: read it as a file path below
        }
        try
        {
            return new java.io.FileInputStream(absoluteUri);
        }
        catch (java.io.FileNotFoundException e)
        {
            throw new com.aspose.slides.exceptions.FileNotFoundException(e.getMessage());
        }
    }

    /**
     * The entity read whole into a seekable stream; null when getEntity gives no stream.
     */
    SeekableStream getEntityInternal(String absoluteUri)
    {
        java.io.InputStream in = getEntity(absoluteUri);
        if (in == null)
            return null;
        try
        {
            try
            {
                return new MemoryStream(in.readAllBytes());
            }
            finally
            {
                in.close();
            }
        }
        catch (java.io.IOException e)
        {
            throw new com.aspose.slides.exceptions.IOException(e.getMessage());
        }
    }
}
