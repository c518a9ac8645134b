/*
 * Checks that the header starts with the Digest scheme, then walks it with one shared cursor,
 * reading key=value pairs in turn and storing the values of five known keys by their index in
 * challengeKeys. parse must run before the getters, which return null for any key it did not see.
 * Parsing fails on a malformed pair, on a known key given twice, or when realm or nonce is absent;
 * unknown keys are skipped.
 */
package com.aspose.slides.internal.auth;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Parses the parameters of a Digest authentication challenge.
 */
class DigestChallenge {
    private String header;
    private int length;
    private int position;
    /**
     * The order sets the index each getter reads, from realm at 0 to qop at 4.
     */
    static String[] challengeKeys = {"realm", "opaque", "nonce", "algorithm", "qop"};
    private String[] values = new String[challengeKeys.length];

    public DigestChallenge(String challenge) {
        header = StringExtensions.trim(challenge);
    }

    public String getRealm() {
        return values[0];
    }

    public String getOpaque() {
        return values[1];
    }

    public String getNonce() {
        return values[2];
    }

    public String getAlgorithm() {
        return values[3];
    }

    public String getQop() {
        return values[4];
    }

    public boolean parse() {
        String key = null;
        String value = null;
        // One-element arrays act as out-parameters so readKeyValue can hand back both the key and
        // the value.
        String[] keyHolder = {key};
        String[] valueHolder = {value};
        if (!StringExtensions.startsWith(StringExtensions.toLower(header), "digest ")) {
            return false;
        }
        // Index 6 is the space that ends the seven-character prefix "digest "; skipWhitespace
        // moves past it on the first key.
        position = 6;
        length = header.length();
        while (position < length) {
            boolean failed = !readKeyValue(keyHolder, valueHolder);
            String parsedKey = keyHolder[0];
            String parsedValue = valueHolder[0];
            if (failed) {
                return false;
            }
            skipWhitespace();
            if (position < length && header.charAt(position) == ',') {
                position++;
            }
            // readKey has already lower-cased the key, so matching ignores case; for example
            // Realm="x" fills values[0].
            int index = ArrayBase.indexOf4(challengeKeys, parsedKey);
            if (index == -1) {
                continue;
            } else if (values[index] != null) {
                return false;
            } else {
                values[index] = parsedValue;
            }
        }
        return getRealm() != null && getNonce() != null;
    }

    /**
     * Reads a character and advances until a non-whitespace one has been read, then steps back one
     * so position rests on it; from " a" at 0 it reads ' ' and 'a', stops at 2 and returns to 1.
     */
    private void skipWhitespace() {
        char charAt = ' ';
        while (position < length && (charAt == ' ' || charAt == '\t' || charAt == '\r' || charAt == '\n')) {
            charAt = header.charAt(position);
            position++;
        }
        position--;
    }

    private String readKey() {
        skipWhitespace();
        int start = position;
        while (position < length && header.charAt(position) != '=') {
            position++;
        }
        // The key runs up to '=' or the end and is trimmed and lower-cased, so " Realm " becomes
        // "realm".
        return StringExtensions.toLower(StringExtensions.trim(StringExtensions.substring(header, start, position - start)));
    }

    private boolean readKeyValue(String[] keyHolder, String[] valueHolder) {
        boolean quoted = false;
        keyHolder[0] = null;
        valueHolder[0] = null;
        keyHolder[0] = readKey();
        if (position >= length) {
            return false;
        }
        skipWhitespace();
        // At least one character must follow '=' to form a value.
        if (position + 1 >= length || header.charAt(position) != '=') {
            return false;
        }
        position++;
        skipWhitespace();
        if (position + 1 >= length) {
            return false;
        }
        if (header.charAt(position) == '\"') {
            position++;
            quoted = true;
        }
        int start = position;
        if (!quoted) {
            // an unquoted value ends at a comma or whitespace
            char charAt;
            do {
                charAt = header.charAt(position);
            } while (charAt != ',' && charAt != ' ' && charAt != '\t' && charAt != '\r' && charAt != '\n'
                    && ++position < length);
            if (position >= length && start == position) {
                return false;
            }
        } else {
            position = StringExtensions.indexOf(header, '\"', position);
            if (position == -1) {
                return false;
            }
        }
        valueHolder[0] = StringExtensions.substring(header, start, position - start);
        // Steps past the closing quote and one more character, or past the single comma or
        // whitespace that ended an unquoted value; parse then skips further whitespace and an
        // optional comma.
        position += (quoted ? 2 : 1);
        return true;
    }
}
