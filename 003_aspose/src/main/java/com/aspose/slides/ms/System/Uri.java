package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.UriFormatException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * A uniform resource identifier, like the .NET Uri, over java.net.URI. It is absolute (with a
 * scheme, or a local file path such as C:\dir\file or /dir/file, taken as a file URI) or relative
 * (any other text). The kind given when it is made is one of 0 (relative or absolute),
 * 1 (absolute only) and 2 (relative only), as UriKind.
 */
public class Uri {
    private static final int RELATIVE_OR_ABSOLUTE = 0;
    private static final int ABSOLUTE = 1;
    private static final int RELATIVE = 2;

    private static final String RESERVED = ":/?#[]@!$&'()*+,;=";
    private static final String UNRESERVED_MARKS = "-._~";
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private final String originalString;
    /**
     * The parsed absolute URI; null for a relative one.
     */
    private final URI uri;
    /**
     * Whether the original text was a local path, such as C:\dir or \\server\share.
     */
    private final boolean implicitFile;

    /**
     * An absolute URI from its text; throws UriFormatException when the text is not one.
     */
    public Uri(String uriString) {
        this(uriString, ABSOLUTE);
    }

    /**
     * A URI from its text, of the given kind (0 relative or absolute, 1 absolute, 2 relative).
     */
    public Uri(String uriString, int uriKind) {
        if (uriString == null) {
            throw new ArgumentNullException("uriString");
        }
        Uri parsed = parse(uriString, uriKind);
        if (parsed == null) {
            throw new UriFormatException("Invalid URI: The format of the URI could not be determined.");
        }
        this.originalString = parsed.originalString;
        this.uri = parsed.uri;
        this.implicitFile = parsed.implicitFile;
    }

    private Uri(String originalString, URI uri, boolean implicitFile) {
        this.originalString = originalString;
        this.uri = uri;
        this.implicitFile = implicitFile;
    }

    /**
     * The scheme given to a link written without one (the runtime's http scheme name).
     */
    public static final String DEFAULT_SCHEME = "http";

    /**
     * The scheme name of a file URI (the runtime's file scheme name).
     */
    public static final String FILE_SCHEME = "file";

    /**
     * The URI over a java.net.URI: absolute when it has a scheme, relative otherwise.
     */
    public static Uri fromJavaUri(URI value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        return new Uri(value.toString(), value.isAbsolute() ? value : null, false);
    }

    /**
     * The java.net.URI of a URI: the parsed URI of an absolute one, the original text taken as a
     * path (illegal characters quoted) for a relative one.
     */
    public static URI toJavaUri(Uri value) {
        if (value.uri != null) {
            return value.uri;
        }
        try {
            return new URI(null, null, value.originalString, null);
        } catch (URISyntaxException e) {
            throw new UriFormatException("Invalid URI: " + e.getMessage());
        }
    }

    /**
     * Makes a URI of the given kind from the text; returns false, with result[0] null, when the
     * text is not one.
     */
    public static boolean tryCreate(String uriString, int uriKind, Uri[] result) {
        result[0] = uriString == null ? null : parse(uriString, uriKind);
        return result[0] != null;
    }

    /**
     * Replaces each %XX escape with the character it stands for, reading runs of escapes as
     * UTF-8; escapes that are not valid are kept as they are.
     */
    public static String unescapeDataString(String stringToUnescape) {
        if (stringToUnescape == null) {
            throw new ArgumentNullException("stringToUnescape");
        }
        return unescape(stringToUnescape, "");
    }

    public String getOriginalString() {
        return originalString;
    }

    public boolean isAbsoluteUri() {
        return uri != null;
    }

    /**
     * The whole absolute URI, escaped, such as http://host/dir/a%20b.png or file:///C:/dir/file.
     */
    public String getAbsoluteUri() {
        return absolute().toASCIIString();
    }

    /**
     * The escaped path of the absolute URI, such as /dir/a%20b.png.
     */
    public String getAbsolutePath() {
        URI u = absolute();
        if (u.isOpaque()) {
            return escape(u.getSchemeSpecificPart());
        }
        String path = u.getRawPath();
        return path == null || path.length() == 0 ? "/" : path;
    }

    /**
     * The path as the local system writes it: for a file URI the file path (C:\dir\file on
     * Windows, /dir/file elsewhere, \\server\share\file for a share), otherwise the unescaped
     * absolute path.
     */
    public String getLocalPath() {
        URI u = absolute();
        if (!isFile()) {
            return unescape(getAbsolutePath(), "");
        }
        String path = u.getPath() == null ? "" : u.getPath();
        String host = u.getHost() != null ? u.getHost() : u.getAuthority();
        if (host != null && host.length() != 0) {
            return "\\\\" + host + path.replace('/', '\\');
        }
        if (path.length() >= 3 && path.charAt(0) == '/' && isDriveSpec(path, 1)) {
            path = path.substring(1);
            return File.separatorChar == '\\' || implicitFile ? path.replace('/', '\\') : path;
        }
        return File.separatorChar == '\\' ? path.replace('/', '\\') : path;
    }

    /**
     * The scheme in lower case, such as http or file.
     */
    public String getScheme() {
        return absolute().getScheme().toLowerCase(Locale.ROOT);
    }

    public boolean isFile() {
        return "file".equals(getScheme());
    }

    /**
     * The host of the absolute URI, such as example.com or the server of a share; "" when it has
     * none, as a local file has none.
     */
    public String getHost() {
        URI u = absolute();
        String host = u.getHost() != null ? u.getHost() : u.getAuthority();
        return host == null ? "" : host;
    }

    /**
     * The kind of the host name, as UriHostNameType: 1 for none or one that is not a name or
     * address (as in local files), 2 for a DNS name, 3 for an IPv4 and 4 for an IPv6 address.
     */
    public int getKind() {
        URI u = absolute();
        String host = u.getHost();
        if (host == null || host.length() == 0) {
            return 1;
        }
        if (host.startsWith("[")) {
            return 4;
        }
        if (host.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
            return 3;
        }
        return 2;
    }

    /**
     * The relative URI that leads from this URI to the given one, escaped; the given URI itself
     * when the two differ in scheme, host or port.
     */
    public Uri makeRelativeUri(Uri uri) {
        if (uri == null) {
            throw new ArgumentNullException("uri");
        }
        URI from = absolute();
        URI to = uri.absolute();
        if (!getScheme().equals(uri.getScheme()) || from.isOpaque() || to.isOpaque()
                || !equalsIgnoreCase(from.getHost(), to.getHost()) || port(from) != port(to)) {
            return uri;
        }
        String difference = pathDifference(getAbsolutePath(), uri.getAbsolutePath(), !isFile());
        if (to.getRawQuery() != null) {
            difference += "?" + to.getRawQuery();
        }
        if (to.getRawFragment() != null) {
            difference += "#" + to.getRawFragment();
        }
        return new Uri(difference, null, false);
    }

    /**
     * The unescaped text of the URI for an absolute URI (escapes of reserved characters and of
     * controls kept), the original text for a relative one.
     */
    @Override
    public String toString() {
        if (uri == null) {
            return originalString;
        }
        return unescape(uri.toASCIIString(), RESERVED + "%");
    }

    /**
     * Two absolute URIs are equal when they differ only in the fragment or in the case of the
     * scheme and host; relative ones when their texts are equal. A string is compared as the URI
     * it makes.
     */
    @Override
    public boolean equals(Object comparand) {
        Uri other;
        if (comparand instanceof Uri) {
            other = (Uri) comparand;
        } else if (comparand instanceof String) {
            other = parse((String) comparand, RELATIVE_OR_ABSOLUTE);
        } else {
            return false;
        }
        if (other == null || isAbsoluteUri() != other.isAbsoluteUri()) {
            return false;
        }
        if (!isAbsoluteUri()) {
            return originalString.equals(other.originalString);
        }
        return comparisonKey().equals(other.comparisonKey());
    }

    @Override
    public int hashCode() {
        return isAbsoluteUri() ? comparisonKey().hashCode() : originalString.hashCode();
    }

    private String comparisonKey() {
        String text = uri.toASCIIString();
        int hash = text.indexOf('#');
        return hash < 0 ? text : text.substring(0, hash);
    }

    private URI absolute() {
        if (uri == null) {
            throw new InvalidOperationException("This operation is not supported for a relative URI.");
        }
        return uri;
    }

    /**
     * Parses text as a URI of the given kind, or returns null when it is not one.
     */
    private static Uri parse(String text, int kind) {
        String trimmed = text.trim();
        if (kind != RELATIVE) {
            URI absolute = parseAbsolute(trimmed, kind == ABSOLUTE);
            if (absolute != null) {
                return new Uri(text, absolute, !hasScheme(trimmed));
            }
            if (kind == ABSOLUTE || hasScheme(trimmed)) {
                return null;
            }
        } else if (hasScheme(trimmed) || isDosPath(trimmed) || trimmed.startsWith("\\\\")) {
            return null;
        }
        return new Uri(text, null, false);
    }

    private static URI parseAbsolute(String text, boolean rootedPathIsFile) {
        try {
            if (isDosPath(text)) {
                return canonical(new URI("file:///" + escape(text.replace('\\', '/'))));
            }
            if (text.startsWith("\\\\") || (text.startsWith("//") && rootedPathIsFile)) {
                return canonical(new URI("file:" + escape(text.replace('\\', '/'))));
            }
            if (rootedPathIsFile && text.startsWith("/")) {
                return canonical(new URI("file://" + escape(text)));
            }
            if (!hasScheme(text)) {
                return null;
            }
            int colon = text.indexOf(':');
            String scheme = text.substring(0, colon).toLowerCase(Locale.ROOT);
            String rest = text.substring(colon + 1);
            if (isHierarchicalScheme(scheme)) {
                rest = rest.replace('\\', '/');
            }
            if (scheme.equals("file") && !rest.startsWith("//")) {
                rest = "//" + (rest.startsWith("/") ? "" : "/") + rest;
            }
            URI u = new URI(scheme + ":" + escape(rest));
            if (!u.isOpaque() && isHierarchicalScheme(scheme) && !scheme.equals("file")
                    && (u.getRawAuthority() == null || u.getRawAuthority().length() == 0)) {
                return null;
            }
            if (u.isOpaque() && u.getRawSchemeSpecificPart().length() == 0) {
                return null;
            }
            return canonical(u);
        } catch (URISyntaxException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Lower-cases the scheme and host, removes dot segments and gives a URI with an authority and
     * no path the path /.
     */
    private static URI canonical(URI u) throws URISyntaxException {
        if (u.isOpaque()) {
            return new URI(u.getScheme().toLowerCase(Locale.ROOT) + ":" + u.getRawSchemeSpecificPart()
                    + (u.getRawFragment() != null ? "#" + u.getRawFragment() : ""));
        }
        StringBuilder sb = new StringBuilder();
        sb.append(u.getScheme().toLowerCase(Locale.ROOT)).append(':');
        if (u.getRawAuthority() != null || "file".equalsIgnoreCase(u.getScheme())) {
            sb.append("//");
            if (u.getRawAuthority() != null) {
                String authority = u.getRawAuthority();
                String host = u.getHost();
                if (host != null) {
                    int at = authority.lastIndexOf(host);
                    if (at >= 0) {
                        authority = authority.substring(0, at) + host.toLowerCase(Locale.ROOT)
                                + authority.substring(at + host.length());
                    }
                }
                sb.append(authority);
            }
        }
        String path = u.getRawPath() == null ? "" : u.getRawPath();
        if (path.length() == 0 && u.getRawAuthority() != null) {
            path = "/";
        }
        sb.append(removeDotSegments(path));
        if (u.getRawQuery() != null) {
            sb.append('?').append(u.getRawQuery());
        }
        if (u.getRawFragment() != null) {
            sb.append('#').append(u.getRawFragment());
        }
        return new URI(sb.toString());
    }

    private static String removeDotSegments(String path) {
        if (path.indexOf('.') < 0) {
            return path;
        }
        String[] segments = path.split("/", -1);
        java.util.ArrayList<String> output = new java.util.ArrayList<String>();
        for (int i = 0; i < segments.length; i++) {
            String s = segments[i];
            boolean last = i == segments.length - 1;
            if (s.equals(".")) {
                if (last) {
                    output.add("");
                }
            } else if (s.equals("..")) {
                if (output.size() > 1) {
                    output.remove(output.size() - 1);
                }
                if (last) {
                    output.add("");
                }
            } else {
                output.add(s);
            }
        }
        return String.join("/", output);
    }

    /**
     * The path from the directory of path1 to path2, as Uri.MakeRelativeUri works it out.
     */
    private static String pathDifference(String path1, String path2, boolean compareCase) {
        int i;
        int si = -1;
        for (i = 0; i < path1.length() && i < path2.length(); ++i) {
            char c1 = path1.charAt(i);
            char c2 = path2.charAt(i);
            if (c1 != c2 && (compareCase || Character.toLowerCase(c1) != Character.toLowerCase(c2))) {
                break;
            } else if (c1 == '/') {
                si = i;
            }
        }
        if (i == 0) {
            return path2;
        }
        if (i == path1.length() && i == path2.length()) {
            return "";
        }
        StringBuilder relPath = new StringBuilder();
        for (; i < path1.length(); ++i) {
            if (path1.charAt(i) == '/') {
                relPath.append("../");
            }
        }
        if (relPath.length() == 0 && path2.length() - 1 == si) {
            return "./";
        }
        return relPath.append(path2.substring(si + 1)).toString();
    }

    private static int port(URI u) {
        if (u.getPort() != -1) {
            return u.getPort();
        }
        String scheme = u.getScheme().toLowerCase(Locale.ROOT);
        if (scheme.equals("http") || scheme.equals("ws")) {
            return 80;
        }
        if (scheme.equals("https") || scheme.equals("wss")) {
            return 443;
        }
        if (scheme.equals("ftp")) {
            return 21;
        }
        return -1;
    }

    private static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    private static boolean hasScheme(String text) {
        if (text.length() < 2 || !isAsciiLetter(text.charAt(0)) || isDosPath(text)) {
            return false;
        }
        for (int i = 1; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ':') {
                return true;
            }
            if (!(isAsciiLetter(c) || (c >= '0' && c <= '9') || c == '+' || c == '-' || c == '.')) {
                return false;
            }
        }
        return false;
    }

    private static boolean isDosPath(String text) {
        return text.length() >= 2 && isDriveSpec(text, 0)
                && (text.length() == 2 || text.charAt(2) == '\\' || text.charAt(2) == '/');
    }

    private static boolean isDriveSpec(String text, int at) {
        return text.length() > at + 1 && isAsciiLetter(text.charAt(at)) && text.charAt(at + 1) == ':';
    }

    private static boolean isAsciiLetter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    private static boolean isHierarchicalScheme(String scheme) {
        return scheme.equals("http") || scheme.equals("https") || scheme.equals("file")
                || scheme.equals("ftp") || scheme.equals("ws") || scheme.equals("wss");
    }

    /**
     * Escapes, as UTF-8 %XX, every character that may not stand in a URI as it is; reserved
     * characters and existing %XX escapes are kept.
     */
    private static String escape(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 128 && (isAsciiLetter(c) || (c >= '0' && c <= '9') || UNRESERVED_MARKS.indexOf(c) >= 0
                    || RESERVED.indexOf(c) >= 0)) {
                sb.append(c);
            } else if (c == '%' && i + 2 < text.length() && isHex(text.charAt(i + 1)) && isHex(text.charAt(i + 2))) {
                sb.append(c);
            } else {
                int end = i + 1;
                if (Character.isHighSurrogate(c) && end < text.length() && Character.isLowSurrogate(text.charAt(end))) {
                    end++;
                }
                for (byte b : text.substring(i, end).getBytes(StandardCharsets.UTF_8)) {
                    sb.append('%').append(HEX[(b >> 4) & 15]).append(HEX[b & 15]);
                }
                i = end - 1;
            }
        }
        return sb.toString();
    }

    /**
     * Decodes %XX escapes (runs of them as UTF-8), except those that stand for a character in
     * keep or for a control character, and those that do not make valid UTF-8.
     */
    private static String unescape(String text, String keep) {
        if (text.indexOf('%') < 0) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c != '%' || i + 2 >= text.length() || !isHex(text.charAt(i + 1)) || !isHex(text.charAt(i + 2))) {
                sb.append(c);
                i++;
                continue;
            }
            int start = i;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            while (i + 2 < text.length() && text.charAt(i) == '%' && isHex(text.charAt(i + 1)) && isHex(text.charAt(i + 2))) {
                bytes.write(Integer.parseInt(text.substring(i + 1, i + 3), 16));
                i += 3;
            }
            appendDecoded(sb, text.substring(start, i), bytes.toByteArray(), keep);
        }
        return sb.toString();
    }

    private static void appendDecoded(StringBuilder sb, String escaped, byte[] bytes, String keep) {
        int pos = 0;
        int b = 0;
        while (b < bytes.length) {
            int lead = bytes[b] & 0xFF;
            int length = lead < 0x80 ? 1 : lead >= 0xF0 && lead < 0xF8 ? 4 : lead >= 0xE0 ? 3 : lead >= 0xC2 ? 2 : 0;
            String decoded = null;
            if (length > 0 && b + length <= bytes.length) {
                boolean valid = true;
                for (int k = 1; k < length; k++) {
                    if ((bytes[b + k] & 0xC0) != 0x80) {
                        valid = false;
                    }
                }
                if (valid) {
                    decoded = new String(bytes, b, length, StandardCharsets.UTF_8);
                    if (decoded.indexOf('\uFFFD') >= 0
                            || (length == 1 && (lead < 0x20 || lead == 0x7F || keep.indexOf((char) lead) >= 0))) {
                        decoded = null;
                    }
                }
            }
            if (decoded == null) {
                length = 1;
                sb.append(escaped, pos, pos + 3);
            } else {
                sb.append(decoded);
            }
            pos += length * 3;
            b += length;
        }
    }

    private static boolean isHex(char c) {
        return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
    }
}
