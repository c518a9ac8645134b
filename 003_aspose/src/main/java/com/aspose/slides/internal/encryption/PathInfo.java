/*
 * Represents a 16-bit path segment descriptor: a 3-bit segment type, a 5-bit escape code and an
 * 8-bit segment count. decode checks both codes against PathSegmentType and PathEscape. It returns
 * an EscapePathInfo for types 5 and 6 and a plain PathInfo otherwise, and encode packs the fields
 * back into one value.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.records.PathEscape;
import com.aspose.slides.records.PathSegmentType;
import com.aspose.slides.ms.System.StringExtensions;

public class PathInfo {
    private final int type;
    private final byte segments;

    public static PathInfo decode(int data) {
        // Bits 13-15 give the type, bits 8-12 the escape and bits 0-7 the segments. For example,
        // 0x2003 decodes to type 1, escape 0 and 3 segments.
        int pathType = (data & 0xffff) >> 13;
        int pathEscape = (data & 0xffff) >> 8 & 0x1F;

        if (!EnumBase.isDefined(ValueConverter.typeOf(PathSegmentType.class), pathType)) {
            throw new ArgumentException("Unknown path type.", "data");
        }
        // The escape code is validated for every type, although only types 5 and 6 keep it.
        if (!EnumBase.isDefined(ValueConverter.typeOf(PathEscape.class), pathEscape)) {
            throw new ArgumentException("Unknown path escape", "data");
        }

        int type = pathType;
        int escape = pathEscape;
        byte segs = (byte) ((data & 0xffff) & 0xff);

        // Escape (5) and ClientEscape (6) paths carry an escape code
        if (type == 5 || type == 6) {
            return new EscapePathInfo(type, escape, segs);
        } else {
            return new PathInfo(type, segs);
        }
    }

    public PathInfo(int type, byte segments) {
        if (type == 5 || type == 6) {
            throw new ArgumentException(
                    "Path type can't be Escape (0x5) and ClientEscape (0x6) in MSPATHINFO structure.", "type");
        }

        this.type = type;
        this.segments = segments;
    }

    public final byte getSegments() {
        return segments;
    }

    public final int getType() {
        return type;
    }

    public int encode() {
        // Bits 8-12 stay zero, because a plain path carries no escape.
        return Operators.toUInt16(Operators.toUInt16((getType() & 0x7) << 13, 9) & 0xffff | getSegments() & 0xff, 9);
    }

    @Override
    public String toString() {
        return StringExtensions.format("EsPathInfoStructure: Type: {0}, Segments: {1}.",
                EnumBase.getName(ValueConverter.typeOf(PathSegmentType.class), getType()), getSegments());
    }

    /**
     * Skips the type check so that EscapePathInfo can use types 5 and 6.
     */
    protected PathInfo(int type, byte segments, boolean isInternal) {
        this.type = type;
        this.segments = segments;
    }
}
