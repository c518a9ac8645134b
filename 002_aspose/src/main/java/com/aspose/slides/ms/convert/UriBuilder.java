/*
 * Holds the parts of a URI as separately editable strings and joins them back into text. Every
 * constructor ends in initComponents, either with the parts directly or after splitting a string
 * or java.net.URI through ParsedUri. Each setter normalizes its input and marks the builder dirty.
 * toString concatenates the current parts. getParsedUri reparses that text only when dirty, caches
 * the result and writes the parsed host and path back into the fields. toUri, equals and hashCode
 * all go through that cache.
 */
package com.aspose.slides.ms.convert;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.UriFormatException;

import com.aspose.slides.ms.convert.text.StringBuilder;

import java.net.URI;

public class UriBuilder  {

    @lombok.Getter
    private String scheme;

    @lombok.Getter
    private String host;

    @lombok.Getter
    private int port;

    @lombok.Getter
    private String path;

    @lombok.Getter
    private String query;

    @lombok.Getter
    private String fragment;

    @lombok.Getter
    private String userInfo;

    @lombok.Getter
    private String password;

    /**
     * Valid only while dirty is false; every constructor sets dirty, so it is built before first
     * use.
     */
    private ParsedUri cachedUri;

    private boolean dirty;

    public UriBuilder() {
        initComponents(ParsedUri.DEFAULT_SCHEME,
                       "localhost", -1,
                       StringHelper.EMPTY,
                       StringHelper.EMPTY);
    }

    public UriBuilder(String uri) {
        if (uri == null) {
            throw new ArgumentNullException("uriString");
        }

        ParsedUri uriAux[] = {null};

        boolean parsed = ParsedUri.tryParse(uri, 1, uriAux);
        ParsedUri parsedUri = uriAux[0];
        if (parsed) {
            initFromParsed(parsedUri);
        } else {
            // Text that cannot be parsed but already has a scheme delimiter is rejected. Other
            // text is retried with the default scheme and delimiter put in front.
            if (StringHelper.containsText(uri, ParsedUri.SCHEME_DELIMITER)) {
                throw new UriFormatException();
            } else {
                initFromParsed(new ParsedUri(StringHelper.
                            concat(
                                ParsedUri.DEFAULT_SCHEME,
                                ParsedUri.SCHEME_DELIMITER, uri)));
            }
        }
    }

    public UriBuilder(URI uri) {
        this(ParsedUri.fromUri(uri));
    }

    UriBuilder(ParsedUri uri) {
        initFromParsed(uri);
    }

    public UriBuilder(String schemeName, String hostName) {
        initComponents(schemeName, hostName,
                        -1, StringHelper.EMPTY, StringHelper.EMPTY);
    }

    public UriBuilder(String schemeName, String hostName, int portNumber) {
        initComponents(schemeName, hostName, portNumber,
                        StringHelper.EMPTY, StringHelper.EMPTY);
    }

    public UriBuilder(String scheme, String host, int portNumber, String path) {
        initComponents(scheme, host, portNumber, path, StringHelper.EMPTY);
    }

    public UriBuilder(String scheme, String host, int portNumber,
                      String path, String extraValue) {
        initComponents(scheme, host, portNumber, path, extraValue);
    }

    private void initFromParsed(ParsedUri parsedUri) {
        initComponents(parsedUri.getScheme(), parsedUri.getHost(),
                parsedUri.getPort(), parsedUri.getPath(),
                StringHelper.EMPTY);
        // These are assigned directly, bypassing setFragment and setQuery, so no prefix is added
        // here.
        fragment = parsedUri.getFragment();
        query = parsedUri.getQuery();
        userInfo = parsedUri.getUserInfo();
        // The split is made at the first colon, so "user:pa:ss" gives user "user" and password
        // "pa:ss".
        int index = StringHelper.indexOf(userInfo, ':');
        if (index != -1) {
            password = StringHelper.substring(userInfo, index + 1);
            userInfo = StringHelper.substring(userInfo, 0, index);
        } else {
            password = StringHelper.EMPTY;
        }
    }

    private void initComponents(
            String scheme, String host, int port,
            String path, String query) {
        dirty = true;
        setScheme(scheme);
        setHost(host);
        setPort(port);
        setPath(path);
        this.query = StringHelper.EMPTY;
        fragment = StringHelper.EMPTY;
        setPath(path);
        this.userInfo = StringHelper.EMPTY;
        this.password = StringHelper.EMPTY;
        // The last parameter is an extra value, not a plain query. "?a=1" sets the query, "#top"
        // sets the fragment, and anything else throws ArgumentException.
        if (StringHelper.isNullOrEmpty(query)) {
            return;
        }

        char firstChar = query.charAt(0);
        if (firstChar == '#') {
            setFragment(StringHelper.remove(query, 0, 1));
        } else if (firstChar == '?') {
            setQuery(StringHelper.remove(query, 0, 1));
        } else {
            throw new ArgumentException("extraValue");
        }
    }

    public void setFragment(String value) {
        fragment = value;
        if (fragment == null) {
            fragment = StringHelper.EMPTY;
        } else if (fragment.length() > 0) {
            // The stored fragment carries its '#', and "%23" is turned back into '#'. So "a%23b"
            // becomes "#a#b", and a value already starting with '#' gains a second one.
            fragment = StringHelper.concat(
                        "#", StringHelper.replace(value, "%23", "#"));
        }
        dirty = true;
    }

    public void setHost(String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            host = StringHelper.EMPTY;
        } else if (StringHelper.indexOf(value, ':') != -1 &&
                value.charAt(0) != '[') {
            host = StringHelper.concat("[", value, "]");
        } else {
            host = value;
        }
        dirty = true;
    }

    public void setPassword(String value) {
        password = value == null ? StringHelper.EMPTY : value;
        dirty = true;
    }

    public void setPath(String value) {
        if ((value == null) || (value.length() == 0)) {
            path = "/";
        } else {
            // Backslashes become forward slashes before normalizing. An empty or null path becomes
            // "/".
            value = value.replace('\\', '/');
            path = ParsedUri.normalizePath(value, ParsedUri.PATH_SEPARATOR);
        }
        dirty = true;
    }

    public void setPort(int value) {
        // -1 is allowed, but toString writes the port only when it is above zero, so 0 and -1 both
        // leave it out.
        if (value < -1) {
            throw new ArgumentOutOfRangeException("value");
        }

        port = value;
        dirty = true;
    }

    public void setQuery(String value) {
        if ((value == null) || (value.length() == 0)) {
            query = StringHelper.EMPTY;
        } else {
            // The stored query carries its '?', so "a=1" becomes "?a=1".
            query = StringHelper.concat("?", value);
        }
        dirty = true;
    }

    public void setScheme(String value) {
        if (value == null) {
            value = StringHelper.EMPTY;
        }

        int index = StringHelper.indexOf(value, ':');
        if (index != -1) {
            value = StringHelper.substring(value, 0, index);
        }
        scheme = StringHelper.escape(value);
        dirty = true;
    }

    public URI toUri() {
        return ParsedUri.toUri(getParsedUri());
    }

    ParsedUri getParsedUri() {
        if (dirty == false) {
            return cachedUri;
        }

        cachedUri = new ParsedUri(toString());
        // The parsed host and path replace the stored ones, so the getters show the normalized
        // form after this call.
        host = cachedUri.getHost();
        path = cachedUri.getPath();
        dirty = false;
        return cachedUri;
    }

    public void setUserInfo(String value) {
        userInfo = value == null ? StringHelper.EMPTY : value;
        dirty = true;
    }

    @Override
    public boolean equals(Object value) {
        // Any object is compared through its string form against the rebuilt parsed URI. Calling
        // equals or hashCode may rebuild the cache and rewrite host and path.
        return value == null ? false : getParsedUri().equals(value.toString());
    }

    @Override
    public int hashCode() {
        return getParsedUri().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder uri = new StringBuilder();
        uri.append(scheme);
        uri.append(ParsedUri.getAuthorityPrefix(scheme));

        // A password is written only together with a non-empty user name.
        if (!StringHelper.isEqual(userInfo, StringHelper.EMPTY)) {
            uri.append(userInfo);
            if (!StringHelper.isEqual(password, StringHelper.EMPTY)) {
                uri.append(StringHelper.concat(":", password));
            }
            uri.appendChar('@');
        }
        if (host.length() > 0) {
            uri.append(host);
            if (port > 0) {
                uri.append(StringHelper.concat(
                                    ":", Int32Converter.toString(port)));
            }
        }
        if (!StringHelper.isEqual(path, StringHelper.EMPTY)) {
            // A slash is added only when neither the authority text nor the path supplies one.
            if (uri.charAt(uri.length() - 1) != '/' &&
                    path.length() > 0 && path.charAt(0) != '/') {
                uri.appendChar('/');
            }
        }
        uri.append(path);
        // The query and fragment already carry their own '?' and '#' prefixes.
        uri.append(query);
        uri.append(fragment);
        return uri.toString();
    }
}
