package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.runtime.system.ArgumentException;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * A 128-bit globally unique identifier, as the runtime's Guid: laid out as an int, two shorts
 * and eight bytes, written as "xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx". A mutable value type:
 * callers copy it with copy or copyTo where they need value semantics.
 */
public class Guid implements Comparable<Guid>, Cloneable
{
    /** The all-zero identifier; callers copy it before changing it. */
    public static final Guid EMPTY = new Guid();
    /** Same as {@link #EMPTY}. */
    public static final Guid Empty = EMPTY;

    private static final SecureRandom RANDOM = new SecureRandom();

    private int a;
    private short b;
    private short c;
    private byte[] d = new byte[8];

    public Guid()
    {
    }

    /**
     * The identifier of 16 bytes in the runtime's order: a little-endian int and two
     * little-endian shorts, then eight bytes.
     */
    public Guid(byte[] bytes)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException("b");
        }
        if (bytes.length != 16)
        {
            throw new ArgumentException("Byte array for GUID must be exactly 16 bytes long.");
        }
        a = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8 | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
        b = (short) ((bytes[4] & 0xFF) | (bytes[5] & 0xFF) << 8);
        c = (short) ((bytes[6] & 0xFF) | (bytes[7] & 0xFF) << 8);
        System.arraycopy(bytes, 8, d, 0, 8);
    }

    public Guid(int a, short b, short c, byte[] d)
    {
        if (d == null)
        {
            throw new ArgumentNullException("d");
        }
        if (d.length != 8)
        {
            throw new ArgumentException("Byte array for GUID must be exactly 8 bytes long.");
        }
        this.a = a;
        this.b = b;
        this.c = c;
        System.arraycopy(d, 0, this.d, 0, 8);
    }

    public Guid(int a, short b, short c, byte d, byte e, byte f, byte g, byte h, byte i, byte j, byte k)
    {
        this(a, b, c, new byte[] {d, e, f, g, h, i, j, k});
    }

    /**
     * The runtime's unsigned form: a 32-bit and two 16-bit unsigned fields, then eight bytes;
     * each value keeps only its low bits.
     */
    public Guid(long a, int b, int c, short d, short e, short f, short g, short h, short i, short j, short k)
    {
        this((int) a, (short) b, (short) c, new byte[] {(byte) d, (byte) e, (byte) f, (byte) g, (byte) h, (byte) i, (byte) j, (byte) k});
    }

    /**
     * Reads the forms "N" (32 digits), "D" (with hyphens), "B" (in braces), "P" (in parentheses)
     * and "X" ({0x..,0x..,0x..,{0x..,...}}).
     */
    public Guid(String g)
    {
        if (g == null)
        {
            throw new ArgumentNullException("g");
        }
        String s = g.trim();
        String hex;
        if (s.startsWith("{0x") || s.startsWith("{0X"))
        {
            hex = parseHexForm(s);
        }
        else
        {
            if ((s.startsWith("{") && s.endsWith("}")) || (s.startsWith("(") && s.endsWith(")")))
            {
                s = s.substring(1, s.length() - 1);
            }
            if (s.length() == 36)
            {
                if (s.charAt(8) != '-' || s.charAt(13) != '-' || s.charAt(18) != '-' || s.charAt(23) != '-')
                {
                    throw badFormat();
                }
                hex = s.substring(0, 8) + s.substring(9, 13) + s.substring(14, 18) + s.substring(19, 23) + s.substring(24);
            }
            else if (s.length() == 32)
            {
                hex = s;
            }
            else
            {
                throw badFormat();
            }
        }
        for (int i = 0; i < hex.length(); i++)
        {
            if (Character.digit(hex.charAt(i), 16) < 0)
            {
                throw badFormat();
            }
        }
        a = (int) Long.parseLong(hex.substring(0, 8), 16);
        b = (short) Integer.parseInt(hex.substring(8, 12), 16);
        c = (short) Integer.parseInt(hex.substring(12, 16), 16);
        for (int i = 0; i < 8; i++)
        {
            d[i] = (byte) Integer.parseInt(hex.substring(16 + i * 2, 18 + i * 2), 16);
        }
    }

    private static FormatException badFormat()
    {
        return new FormatException("Guid should contain 32 digits with 4 dashes (xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx).");
    }

    private static String parseHexForm(String s)
    {
        String inner = s.replace("{", "").replace("}", "").replace(" ", "");
        String[] parts = inner.split(",");
        if (parts.length != 11)
        {
            throw badFormat();
        }
        int[] widths = {8, 4, 4, 2, 2, 2, 2, 2, 2, 2, 2};
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 11; i++)
        {
            String p = parts[i];
            if (!(p.startsWith("0x") || p.startsWith("0X")) || p.length() <= 2 || p.length() - 2 > widths[i])
            {
                throw badFormat();
            }
            p = p.substring(2);
            for (int k = p.length(); k < widths[i]; k++)
            {
                sb.append('0');
            }
            sb.append(p);
        }
        return sb.toString();
    }

    /**
     * A new random (version 4) identifier.
     */
    public static Guid newGuid()
    {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        // Version 4 in the high nibble of c, variant 10 in the top bits of d[0].
        bytes[7] = (byte) ((bytes[7] & 0x0F) | 0x40);
        bytes[8] = (byte) ((bytes[8] & 0x3F) | 0x80);
        return new Guid(bytes);
    }

    /**
     * The 16 bytes in the runtime's order (see {@link #Guid(byte[])}).
     */
    public byte[] toByteArray()
    {
        byte[] r = new byte[16];
        r[0] = (byte) a;
        r[1] = (byte) (a >> 8);
        r[2] = (byte) (a >> 16);
        r[3] = (byte) (a >> 24);
        r[4] = (byte) b;
        r[5] = (byte) (b >> 8);
        r[6] = (byte) c;
        r[7] = (byte) (c >> 8);
        System.arraycopy(d, 0, r, 8, 8);
        return r;
    }

    /** The java.util.UUID with the same text form. */
    public static UUID toUuid(Guid value)
    {
        return UUID.fromString(value.toString());
    }

    /** The identifier with the same text form as the UUID. */
    public static Guid fromUuid(UUID value)
    {
        return new Guid(value.toString());
    }

    /** The operator ==. */
    public static boolean opEquality(Guid x, Guid y)
    {
        return x.equals(y);
    }

    /** Same as {@link #opEquality(Guid, Guid)}. */
    public static boolean areEqual(Guid x, Guid y)
    {
        return x.equals(y);
    }

    /** The operator !=. */
    public static boolean notEquals(Guid x, Guid y)
    {
        return !x.equals(y);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof Guid))
        {
            return false;
        }
        Guid g = (Guid) obj;
        return a == g.a && b == g.b && c == g.c && java.util.Arrays.equals(d, g.d);
    }

    @Override
    public int hashCode()
    {
        return a ^ ((b << 16) | (c & 0xFFFF)) ^ ((d[2] & 0xFF) << 24 | (d[7] & 0xFF));
    }

    /**
     * Orders as the runtime does: a, b and c as unsigned numbers, then the bytes.
     */
    @Override
    public int compareTo(Guid other)
    {
        int r = Integer.compareUnsigned(a, other.a);
        if (r == 0)
        {
            r = Integer.compare(b & 0xFFFF, other.b & 0xFFFF);
        }
        if (r == 0)
        {
            r = Integer.compare(c & 0xFFFF, other.c & 0xFFFF);
        }
        for (int i = 0; r == 0 && i < 8; i++)
        {
            r = Integer.compare(d[i] & 0xFF, other.d[i] & 0xFF);
        }
        return r < 0 ? -1 : (r > 0 ? 1 : 0);
    }

    public Guid copy()
    {
        Guid g = new Guid();
        copyTo(g);
        return g;
    }

    public void copyTo(Guid target)
    {
        target.a = a;
        target.b = b;
        target.c = c;
        target.d = d.clone();
    }

    /**
     * Copies the value of source into this Guid.
     */
    public void copyFrom(Guid source)
    {
        source.copyTo(this);
    }

    public void cloneTo(Guid target)
    {
        copyTo(target);
    }

    @Override
    public Guid clone()
    {
        return copy();
    }

    @Override
    public String toString()
    {
        return toString("D");
    }

    /**
     * "N" 32 digits, "D" (or null/empty) with hyphens, "B" in braces, "P" in parentheses, "X" as
     * hexadecimal fields in braces.
     */
    public String toString(String format)
    {
        if (format == null || format.length() == 0)
        {
            format = "D";
        }
        if (format.length() != 1)
        {
            throw new FormatException("Format String can be only \"D\", \"d\", \"N\", \"n\", \"P\", \"p\", \"B\", \"b\", \"X\" or \"x\".");
        }
        String hexA = hex(a & 0xFFFFFFFFL, 8);
        String hexB = hex(b & 0xFFFF, 4);
        String hexC = hex(c & 0xFFFF, 4);
        StringBuilder rest = new StringBuilder();
        for (int i = 0; i < 8; i++)
        {
            rest.append(hex(d[i] & 0xFF, 2));
        }
        String dashed = hexA + "-" + hexB + "-" + hexC + "-" + rest.substring(0, 4) + "-" + rest.substring(4);
        switch (format.charAt(0))
        {
            case 'N':
            case 'n':
                return hexA + hexB + hexC + rest;
            case 'D':
            case 'd':
                return dashed;
            case 'B':
            case 'b':
                return "{" + dashed + "}";
            case 'P':
            case 'p':
                return "(" + dashed + ")";
            case 'X':
            case 'x':
            {
                StringBuilder sb = new StringBuilder();
                sb.append("{0x").append(hexA).append(",0x").append(hexB).append(",0x").append(hexC).append(",{");
                for (int i = 0; i < 8; i++)
                {
                    if (i > 0)
                    {
                        sb.append(',');
                    }
                    sb.append("0x").append(hex(d[i] & 0xFF, 2));
                }
                return sb.append("}}").toString();
            }
            default:
                throw new FormatException("Format String can be only \"D\", \"d\", \"N\", \"n\", \"P\", \"p\", \"B\", \"b\", \"X\" or \"x\".");
        }
    }

    private static String hex(long v, int width)
    {
        String s = Long.toHexString(v);
        StringBuilder sb = new StringBuilder();
        for (int i = s.length(); i < width; i++)
        {
            sb.append('0');
        }
        return sb.append(s).toString();
    }
}
