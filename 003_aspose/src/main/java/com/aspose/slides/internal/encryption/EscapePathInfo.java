/*
 * Extends PathInfo with a 5-bit escape code for path types 5 and 6, which the base public
 * constructor rejects. It packs type, escape and segment count into one 16-bit value, and toString
 * names the type and escape.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.records.PathEscape;
import com.aspose.slides.records.PathSegmentType;
import com.aspose.slides.ms.System.StringExtensions;

public class EscapePathInfo extends PathInfo {
    private final int escapeType;

    public EscapePathInfo(int type, int escapeType, byte segments) {
        // The protected base constructor skips the type check, so this class applies its own and
        // accepts only types 5 and 6.
        super(type, segments, true);
        this.escapeType = escapeType;
        // only the Escape (5) and ClientEscape (6) path types carry an escape code
        if (type != 5 && type != 6) {
            throw new ArgumentException("Path type can be Escape (0x5) or ClientEscape (0x6).", "type");
        }
    }

    public final int getEscapeType() {
        return escapeType;
    }

    @Override
    public int encode() {
        // The type goes to bits 13-15, the escape to bits 8-12 and the segments to bits 0-7. Type
        // 5, escape 3 and 2 segments give 0xA302.
        return ((Operators.toUInt16((getType() & 7) << 13, 9) & 0xffff | ((getEscapeType() & 0x1F) << 8) & 0xffff) & 0xffff |
                      getSegments() & 0xff & 0xffff) & 0xffff;
    }

    @Override
    public String toString() {
        return StringExtensions.format("EsPathEscapeInfoStructure: Type: {0}, Segments: {1}, Escape: {2}.",
                                       EnumBase.getName(ValueConverter.typeOf(PathSegmentType.class), getType()), getSegments(),
                                       EnumBase.getName(ValueConverter.typeOf(PathEscape.class), getEscapeType()));
    }
}
