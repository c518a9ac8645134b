/*
 * Supplies raw bytes for a resource key given as a URL string. resolve hands the key to readBytes,
 * which decodes base64 data: URLs inline, fetches absolute non-file URIs over HTTP through
 * openStream, and reads anything else from disk. Network and URI-format failures come back as null
 * bytes inside the returned DocumentContainer rather than as exceptions.
 */
package com.aspose.slides.internal.svg;

import com.aspose.slides.exceptions.UriFormatException;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.resources.DocumentContainer;
import com.aspose.slides.internal.resources.ResourceKey;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UrlResourceResolver implements ResourceResolver
{
    /**
     * Returns null when the string is not a valid URI or a network read fails. File reads go
     * straight to BinaryUtils, and their failures are not caught here.
     */
    private static byte[] readBytes(String urlStr)
    {
        if(StringExtensions.startsWith(StringExtensions.trimStart(urlStr, ' ', '\t'), "data:"))
        {
            // Only a data: URL with a "base64," marker matches. The text after the comma (group 3)
            // is decoded, and a data: URL that does not match falls through to URI parsing.
            Match m = new Regex("data:(.*);\\s*(.*);*\\s*base64\\s*,\\s*(.*)", 66).match(urlStr);
            if (m.isSuccess())
                return ConvertHelper.fromBase64String(m.getGroups().get(3).getValue());
        }

        Uri url;
        try
        {
            url = new Uri(urlStr);
        }
        catch (UriFormatException e)
        {
            return null;
        }

        // Absolute non-file URIs are fetched over HTTP. Everything else is read from disk:
        // absolute URIs by local path and relative ones by the string as given.
        if(!url.isFile() && url.isAbsoluteUri())
        {
            try
            {
                MemoryStream ms = openStream(url);
                return ms != null ? ms.toArray() : null;
            }
            catch (Exception e)
            {
                return null;
            }
        }
        else
            return BinaryUtils.readFileBytes(url.isAbsoluteUri() ? url.getLocalPath() : url.getOriginalString());
    }

    private static MemoryStream openStream(Uri url)
    {
        try
        {
            URL url2obj = new URL(url.getAbsoluteUri());
            HttpURLConnection connection = (HttpURLConnection) url2obj.openConnection();
            boolean redirect = false;
            // Only 301, 302 and 303 count as redirects, and a single hop is followed. The Location
            // target is opened once, with the Set-Cookie header value sent back as Cookie.
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK)
                if (status == HttpURLConnection.HTTP_MOVED_TEMP
                        || status == HttpURLConnection.HTTP_MOVED_PERM
                        || status == HttpURLConnection.HTTP_SEE_OTHER)
                    redirect = true;

            if (redirect)
            {
                String newUrl = connection.getHeaderField("Location");
                String cookies = connection.getHeaderField("Set-Cookie");
                connection = (HttpURLConnection) new URL(newUrl).openConnection();
                connection.setRequestProperty("Cookie", cookies);
            }

            try
            {
                // The whole body is copied into a new MemoryStream, so the stream and connection
                // can be closed in the finally blocks.
                SeekableStream inputStream = SeekableStream.fromJava(connection.getInputStream());
                try
                {
                    byte[] outBytes = (inputStream instanceof MemoryStream)
                            ? ((MemoryStream) inputStream).toArray()
                            : readAll(inputStream);
                    return new MemoryStream(outBytes);
                }
                finally
                {
                    if (inputStream != null)
                        inputStream.dispose();
                }
            }
            finally
            {
                if (connection.getInputStream() != null)
                    connection.getInputStream().close();
                if (connection != null)
                    connection.disconnect();
            }
        }
        catch (MalformedURLException e)
        {
            return null;
        }
        catch (IOException e)
        {
            return null;
        }
        catch (RuntimeException e)
        {
            return null;
        }
    }

    private static byte[] readAll(SeekableStream inStr)
    {
        byte[] buf = new byte[0x1000];
        ByteArrayOutputStream collected = new ByteArrayOutputStream();
        int len;
        // Reads in 4096-byte chunks until read returns 0.
        while((len = inStr.read(buf, 0, buf.length)) != 0)
            collected.write(buf, 0, len);
        return collected.toByteArray();
    }

    @Override
    public final DocumentContainer resolve(Object context, ResourceKey request)
    {
        // A null or empty key yields a container holding null bytes, and no read is attempted.
        if (StringExtensions.isNullOrEmpty(request.getValue()))
        {
            return new DocumentContainer((byte[])null);
        }
        else
        {
            return new DocumentContainer(
                    readBytes(request.getValue())
            );
        }
    }
}
