package com.aspose.slides.ms.convert.text;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

import java.nio.charset.Charset;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The runtime's Encoding under the name this part of the code gives it. Behaviour lives in
 * {@link Encodings}; every concrete encoding extends this class. Here are the well-known encodings
 * and the lookup of an encoding by code page or name, which hand on to java.nio charsets.
 */
public abstract class EncodingHolder extends Encodings {

    private static final int UTF16LE = 1200;
    private static final int UTF16BE = 1201;
    private static final int ASCII = 20127;
    private static final int WINDOWS_1252 = 1252;

    private static final ConcurrentHashMap<Integer, EncodingHolder> BY_CODE_PAGE = new ConcurrentHashMap<>();
    private static volatile EncodingHolder utf8;
    private static volatile EncodingHolder utf8NoMark;

    /** Code pages and the java.nio charset names that serve them. */
    private static final Object[][] CODE_PAGES = {
            { 37, "IBM037" }, { 437, "IBM437" }, { 500, "IBM500" }, { 708, "ISO-8859-6" },
            { 737, "x-IBM737" }, { 775, "IBM775" }, { 850, "IBM850" }, { 852, "IBM852" },
            { 855, "IBM855" }, { 857, "IBM857" }, { 858, "IBM00858" }, { 860, "IBM860" },
            { 861, "IBM861" }, { 862, "IBM862" }, { 863, "IBM863" }, { 864, "IBM864" },
            { 865, "IBM865" }, { 866, "IBM866" }, { 869, "IBM869" }, { 874, "x-windows-874" },
            { 932, "windows-31j" }, { 936, "GBK" }, { 949, "x-windows-949" }, { 950, "x-windows-950" },
            { 1200, "UTF-16LE" }, { 1201, "UTF-16BE" }, { 1250, "windows-1250" }, { 1251, "windows-1251" },
            { 1252, "windows-1252" }, { 1253, "windows-1253" }, { 1254, "windows-1254" },
            { 1255, "windows-1255" }, { 1256, "windows-1256" }, { 1257, "windows-1257" },
            { 1258, "windows-1258" }, { 1361, "x-Johab" }, { 10000, "x-MacRoman" },
            { 10004, "x-MacArabic" }, { 10005, "x-MacHebrew" }, { 10006, "x-MacGreek" },
            { 10007, "x-MacCyrillic" }, { 10029, "x-MacCentralEurope" }, { 10079, "x-MacIceland" },
            { 10081, "x-MacTurkish" }, { 12000, "UTF-32LE" }, { 12001, "UTF-32BE" },
            { 20127, "US-ASCII" }, { 20866, "KOI8-R" }, { 20932, "EUC-JP" }, { 21866, "KOI8-U" },
            { 28591, "ISO-8859-1" }, { 28592, "ISO-8859-2" }, { 28593, "ISO-8859-3" },
            { 28594, "ISO-8859-4" }, { 28595, "ISO-8859-5" }, { 28596, "ISO-8859-6" },
            { 28597, "ISO-8859-7" }, { 28598, "ISO-8859-8" }, { 28599, "ISO-8859-9" },
            { 28603, "ISO-8859-13" }, { 28605, "ISO-8859-15" }, { 50220, "ISO-2022-JP" },
            { 50221, "ISO-2022-JP" }, { 50222, "ISO-2022-JP" }, { 50225, "ISO-2022-KR" },
            { 51932, "EUC-JP" }, { 51936, "GB2312" }, { 51949, "EUC-KR" }, { 52936, "GB2312" },
            { 54936, "GB18030" }, { 65001, "UTF-8" },
    };

    /** Names the runtime knows that java.nio spells otherwise. */
    private static final String[][] NAME_ALIASES = {
            { "latin1", "ISO-8859-1" }, { "unicode", "UTF-16LE" }, { "utf-16", "UTF-16LE" },
            { "ucs-2", "UTF-16LE" }, { "unicodefffe", "UTF-16BE" }, { "utf-32", "UTF-32LE" },
            { "ascii", "US-ASCII" }, { "ansi_x3.4-1968", "US-ASCII" }, { "shift_jis", "windows-31j" },
            { "ks_c_5601-1987", "x-windows-949" }, { "big5", "x-windows-950" }, { "gb2312", "GBK" },
    };

    /**
     * Makes an encoding for the given code page.
     */
    protected EncodingHolder(int codePage) {
        super(codePage);
    }

    /**
     * UTF-8, whose preamble is the byte order mark.
     */
    public static EncodingHolder getUtf8() {
        if (utf8 == null) {
            utf8 = new Utf8Encoding(true);
        }
        return utf8;
    }

    /**
     * UTF-16 little endian.
     */
    public static EncodingHolder getUnicode() {
        return getEncoding(UTF16LE);
    }

    /**
     * UTF-16 little endian, the same as getUnicode.
     */
    public static EncodingHolder getUTF16() {
        return getEncoding(UTF16LE);
    }

    /**
     * UTF-16 big endian.
     */
    public static EncodingHolder getBigEndianUnicode() {
        return getEncoding(UTF16BE);
    }

    /**
     * 7-bit ASCII; other characters become '?'.
     */
    public static EncodingHolder ascii() {
        return getEncoding(ASCII);
    }

    /**
     * 7-bit ASCII, the same as ascii.
     */
    public static EncodingHolder getAscii() {
        return getEncoding(ASCII);
    }

    /**
     * The default encoding: UTF-8 without a byte order mark.
     */
    public static EncodingHolder getDefault() {
        if (utf8NoMark == null) {
            utf8NoMark = new Utf8Encoding(false);
        }
        return utf8NoMark;
    }

    /**
     * The default encoding, the same as getDefault.
     */
    public static EncodingHolder getDefaultEncoding() {
        return getDefault();
    }

    /**
     * The default encoding, the same as getDefault.
     */
    public static EncodingHolder getEncoding() {
        return getDefault();
    }

    /**
     * The default encoding, the same as getDefault.
     */
    public static EncodingHolder getInstance() {
        return getDefault();
    }

    /**
     * The ANSI code page encoding, Windows-1252.
     */
    public static EncodingHolder getAnsi() {
        return getEncoding(WINDOWS_1252);
    }

    /**
     * The runtime's native string encoding: UTF-16 little endian, the same as getUnicode. Binary
     * records that keep a wide copy of a string (as the VBA project streams do) use it.
     */
    public static EncodingHolder nativeEncoding() {
        return getEncoding(UTF16LE);
    }

    /**
     * The encoding of a code page number. 0 gives the default encoding.
     *
     * @exception NotSupportedException no charset serves the code page.
     */
    public static EncodingHolder getEncoding(int codePage) {
        if (codePage < 0 || codePage > 65535) {
            throw new ArgumentOutOfRangeException("codepage", "Valid values are between 0 and 65535, inclusive.");
        }
        if (codePage == 0) {
            return getDefault();
        }
        if (codePage == Utf8Encoding.CODE_PAGE) {
            return getUtf8();
        }
        EncodingHolder known = BY_CODE_PAGE.get(codePage);
        if (known != null) {
            return known;
        }
        Charset charset = charsetOf(codePage);
        if (charset == null) {
            throw new NotSupportedException("No data is available for encoding " + codePage + ".");
        }
        EncodingHolder made = new CharsetEncoding(codePage, charset);
        EncodingHolder raced = BY_CODE_PAGE.putIfAbsent(codePage, made);
        return raced != null ? raced : made;
    }

    /**
     * The encoding of a name such as "utf-8", "windows-1252" or "Latin1".
     *
     * @exception ArgumentException the name is not a known encoding.
     */
    public static EncodingHolder getEncoding(String name) {
        if (name == null) {
            throw new ArgumentNullException("name");
        }
        String key = name.trim().toLowerCase(Locale.ROOT);
        if (key.equals("utf-8") || key.equals("utf8")) {
            return getUtf8();
        }
        for (String[] alias : NAME_ALIASES) {
            if (alias[0].equals(key)) {
                key = alias[1];
                break;
            }
        }
        Charset charset;
        try {
            charset = Charset.forName(key);
        } catch (RuntimeException e) {
            throw new ArgumentException("'" + name + "' is not a supported encoding name.", "name");
        }
        int codePage = codePageOf(charset);
        if (codePage > 0) {
            return getEncoding(codePage);
        }
        return new CharsetEncoding(0, charset);
    }

    private static Charset charsetOf(int codePage) {
        for (Object[] entry : CODE_PAGES) {
            if ((Integer) entry[0] == codePage) {
                return lookup((String) entry[1]);
            }
        }
        Charset charset = lookup("windows-" + codePage);
        if (charset == null) {
            charset = lookup("IBM" + codePage);
        }
        if (charset == null) {
            charset = lookup("x-IBM" + codePage);
        }
        return charset;
    }

    /**
     * Gets the code page of a charset, or 0 when none is known.
     */
    static int codePageOf(Charset charset) {
        for (Object[] entry : CODE_PAGES) {
            Charset known = lookup((String) entry[1]);
            if (charset.equals(known)) {
                return (Integer) entry[0];
            }
        }
        String name = charset.name();
        for (String prefix : new String[] { "windows-", "IBM", "x-IBM" }) {
            if (name.startsWith(prefix)) {
                try {
                    return Integer.parseInt(name.substring(prefix.length()));
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
        }
        return 0;
    }

    private static Charset lookup(String name) {
        try {
            return Charset.isSupported(name) ? Charset.forName(name) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
