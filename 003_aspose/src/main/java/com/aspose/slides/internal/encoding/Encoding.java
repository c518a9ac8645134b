package com.aspose.slides.internal.encoding;

import com.aspose.p6a2feef8.fontlookup.FontEncoding;

import java.util.HashMap;
import java.util.Map;

/**
 * The single-byte font encoding of the standard font metrics, under the name those metrics use:
 * a {@link FontEncoding} got by its PDF name, such as "WinAnsiEncoding".
 */
public class Encoding extends FontEncoding
{
    private static final Map<String, Encoding> encodings = new HashMap<String, Encoding>();

    private Encoding(String name)
    {
        super(name);
    }

    /**
     * Gets the encoding with the given PDF name; an unknown name throws ArgumentException. One
     * instance is kept per name.
     */
    public static Encoding forName(String name)
    {
        synchronized (encodings)
        {
            Encoding encoding = encodings.get(name);
            if (encoding == null)
            {
                encoding = new Encoding(name);
                encodings.put(name, encoding);
            }
            return encoding;
        }
    }
}
