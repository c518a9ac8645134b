/*
 * Matches the leading bytes of a buffer against a fixed table of signatures and reports the MIME
 * type and extension of the first match. Signature i pairs with entries 2i and 2i+1 of mimeTable.
 * The constructor runs the search once and keeps only the matched index, or -1 for no match.
 */
package com.aspose.slides.internal.openxml;

class SignatureDetector
{

    // MIME type and extension pairs, one pair per signature.
    private static final String[] mimeTable =
    {
        "video/mpeg", "mpg",
        "video/avi", "avi",
        "video/x-ms-wmv", "wmv",
        "video/unknown", "3gp",
        "video/unknown", "3g2",
        "video/mp4", "mp4",

        "video/unknown", "mkv",
    };

    // The high byte of an entry holds the bits to ignore when comparing with the low byte.
    private static final int[][] signatures =
    {
        new int[]{ 0x00, 0x00, 0x01, 0x0FB0 },
        new int[]{ 0x52, 0x49, 0x46, 0x46, 0xFF00, 0xFF00, 0xFF00, 0xFF00, 0x41, 0x56, 0x49, 0x20, 0x4C, 0x49, 0x53, 0x54 },
        new int[]{ 0x30, 0x26, 0xB2, 0x75, 0x8E, 0x66, 0xCF, 0x11, 0xA6, 0xD9, 0x00, 0xAA, 0x00, 0x62, 0xCE, 0x6C },

        new int[]{ 0x00, 0x00, 0x00, 0x14, 0x66, 0x74, 0x79, 0x70, 0x33, 0x67, 0x70 },
        new int[]{ 0x00, 0x00, 0x00, 0x20, 0x66, 0x74, 0x79, 0x70, 0x33, 0x67, 0x70 },
        new int[]{ 0x00, 0x00, 0x00, 0xFF00, 0x66, 0x74, 0x79, 0x70 },

        new int[]{ 0x1A, 0x45, 0xDF, 0xA3, 0x93, 0x42, 0x82, 0x88, 0x6D, 0x61, 0x74, 0x72, 0x6F, 0x73, 0x6B, 0x61 },
    };

    // Maximum length of signature.
    private static int maxSignatureLength = 0;

    static
    {
        // The longest signature has 16 entries. findSignature rejects any shorter buffer, even one
        // that a shorter signature would match.
        for(int[] sequence : signatures)
        {
            if(sequence.length > maxSignatureLength)
            {
                maxSignatureLength = sequence.length;
            }
        }
    }

    private final byte[] data;
    private final int signatureIndex;

    public SignatureDetector(byte[] data)
    {
        this.data = data;

        this.signatureIndex = findSignature();
    }

    public final boolean isMatched()
    {
        return this.signatureIndex != -1;
    }

    public final String getMimeType()
    {
        return isMatched() ? mimeTable[signatureIndex * 2] : null;
    }

    public final String getExtension()
    {
        return isMatched() ? mimeTable[signatureIndex * 2 + 1] : null;
    }

    private int findSignature()
    {
        if (data.length < maxSignatureLength)
        {
            return -1;
        }

        // Signatures are tried in table order, and the first full match wins. Entry 5 has a
        // wildcard where entries 3 and 4 have fixed bytes, and agrees with them everywhere else,
        // so they must stay ahead of it.
        for (int i = 0; i < signatures.length; ++i)
        {
            boolean match = true;
            int[] signature = signatures[i];
            for (int j = 0; j < signature.length; ++j)
            {
                // The mask is the inverted high byte, so only the bits outside it are compared.
                // For 0xFF00 the mask is 0x00 and any data byte matches; for 0x0FB0 it is 0xF0, so
                // only the top four bits must equal those of 0xB0.
                byte mask = (byte)~((signature[j] & 0xFFFF) >> 8);

                if ((mask & 0xff & signature[j] & 0xffff) != (mask & 0xff & data[j] & 0xff))
                {
                    match = false;
                    break;
                }
            }

            if (match)
            {
                return i;
            }
        }

        return -1;
    }
}
