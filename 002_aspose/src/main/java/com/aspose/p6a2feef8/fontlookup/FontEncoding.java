package com.aspose.p6a2feef8.fontlookup;

import com.aspose.slides.runtime.system.ArgumentException;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.HashMap;
import java.util.Map;

/**
 * A single-byte font encoding of the standard fonts, by its PDF name: maps characters to the
 * one-byte codes of the encoding and back. WinAnsiEncoding has the codes of the windows-1252
 * character set and MacRomanEncoding those of the Mac OS Roman set, each from 32 to 255 without
 * 127, the codes those encodings give glyphs.
 */
public class FontEncoding
{
    private static final Map<String, FontEncoding> encodings = new HashMap<String, FontEncoding>();

    private final char[] unicodes = new char[256];
    private final Map<Character, Character> codes = new HashMap<Character, Character>();

    protected FontEncoding(String name)
    {
        String charsetName;
        if ("WinAnsiEncoding".equals(name))
        {
            charsetName = "windows-1252";
        }
        else if ("MacRomanEncoding".equals(name))
        {
            charsetName = "x-MacRoman";
        }
        else
        {
            throw new ArgumentException("Unknown font encoding: " + name, "name");
        }

        CharsetDecoder decoder = Charset.forName(charsetName).newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        for (int code = 32; code < 256; code++)
        {
            if (code == 127)
            {
                continue;
            }
            try
            {
                CharBuffer decoded = decoder.decode(ByteBuffer.wrap(new byte[] { (byte) code }));
                if (decoded.length() != 1)
                {
                    continue;
                }
                char unicode = decoded.charAt(0);
                unicodes[code] = unicode;
                if (!codes.containsKey(unicode))
                {
                    codes.put(unicode, (char) code);
                }
            }
            catch (java.nio.charset.CharacterCodingException e)
            {
                // The character set leaves this code undefined, so the encoding has no glyph for it.
            }
        }
    }

    /**
     * Gets the encoding with the given PDF name ("WinAnsiEncoding" or "MacRomanEncoding"); any
     * other name throws ArgumentException. One instance is kept per name.
     */
    public static FontEncoding forName(String name)
    {
        synchronized (encodings)
        {
            FontEncoding encoding = encodings.get(name);
            if (encoding == null)
            {
                encoding = new FontEncoding(name);
                encodings.put(name, encoding);
            }
            return encoding;
        }
    }

    /**
     * Gets the code of a character in this encoding, or 0 when the encoding has no code for it.
     */
    public char encode(int ch)
    {
        Character code = codes.get((char) ch);
        if (ch < 0 || ch > 0xFFFF || code == null)
        {
            return 0;
        }
        return code;
    }

    /**
     * Gets the character of a code in this encoding (only the low byte of code counts), or 0 when
     * the code has none.
     */
    public char decode(int code)
    {
        return unicodes[code & 0xFF];
    }
}
