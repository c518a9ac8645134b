package com.aspose.slides;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * The built-in resolver for resources whose data is carried in the URI itself ("data:" URIs,
 * RFC 2397): such a URI resolves to itself and its entity is the decoded data. Other URIs are
 * left to the external resolver (resolveUri gives null for them).
 */
final class InternalUriResolver
{
    /**
     * The shared instance; the resolver holds no state.
     */
    static final InternalUriResolver INSTANCE = new InternalUriResolver();

    private InternalUriResolver()
    {
    }

    /**
     * The relative URI itself when it is a data URI (the base does not apply to it); null
     * otherwise.
     */
    String resolveUri(String baseUri, String relativeUri)
    {
        return isDataUri(relativeUri) ? relativeUri : null;
    }

    /**
     * The decoded data of a data URI as a stream; null when the URI is no data URI or has no
     * comma between header and data.
     */
    SeekableStream getEntity(String absoluteUri)
    {
        byte[] data = getData(absoluteUri);
        return data == null ? null : new MemoryStream(data);
    }

    /**
     * The decoded data of a data URI (base64 or percent-encoded); null when the URI is no data
     * URI or has no comma between header and data.
     */
    static byte[] getData(String uri)
    {
        if (!isDataUri(uri))
            return null;
        int comma = uri.indexOf(',');
        if (comma < 0)
            return null;
        String header = uri.substring(5, comma);
        String payload = uri.substring(comma + 1);
        if (header.toLowerCase(java.util.Locale.ROOT).endsWith(";base64"))
            return java.util.Base64.getMimeDecoder().decode(decodePercent(payload));
        return decodePercent(payload).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /**
     * True when the URI starts with "data:" (in any case).
     */
    static boolean isDataUri(String uri)
    {
        return uri != null && uri.regionMatches(true, 0, "data:", 0, 5);
    }

    /**
     * Replaces %XX escapes by the byte they stand for, each byte kept as one ISO-8859-1 char.
     */
    private static String decodePercent(String s)
    {
        if (s.indexOf('%') < 0)
            return s;
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length()
                    && Character.digit(s.charAt(i + 1), 16) >= 0 && Character.digit(s.charAt(i + 2), 16) >= 0)
            {
                sb.append((char) Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            }
            else
            {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
