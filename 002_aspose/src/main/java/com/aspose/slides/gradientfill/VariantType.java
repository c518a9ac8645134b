/*
 * Defines the integer type codes a Variant stores and registers each with a display name through
 * EnumBase. The values follow the VARTYPE numbering of OLE property sets: base codes up to 0x0048,
 * plus flag bits above them that combine with a base code. The class has only a private
 * constructor, so it serves purely as a holder for the constants.
 */
package com.aspose.slides.gradientfill;

import com.aspose.slides.ms.convert.EnumBase;

public final class VariantType extends EnumBase {
    /**
     * Variant.isEmpty treats both EMPTY and NULL as empty.
     */
    public static final int EMPTY = 0x0000;
    public static final int NULL = 0x0001;
    public static final int I2 = 0x0002;
    public static final int I4 = 0x0003;
    public static final int R4 = 0x0004;
    public static final int R8 = 0x0005;
    public static final int CY = 0x0006;
    public static final int DATE = 0x0007;
    public static final int BSTR = 0x0008;
    public static final int DISPATCH = 0x0009;
    public static final int ERROR = 0x000A;
    public static final int BOOLEAN = 0x000B;
    public static final int VARIANT = 0x000C;
    public static final int UNKNOWN = 0x000D;
    public static final int DECIMAL = 0x000E;
    /**
     * There is no code 0x000F; the numbering jumps from DECIMAL to I1.
     */
    public static final int I1 = 0x0010;
    public static final int UI1 = 0x0011;
    public static final int UI2 = 0x0012;
    public static final int UI4 = 0x0013;
    public static final int I8 = 0x0014;
    public static final int UI8 = 0x0015;
    public static final int INT = 0x0016;
    public static final int UINT = 0x0017;
    public static final int VOID = 0x0018;
    public static final int HRESULT = 0x0019;
    public static final int PTR = 0x001A;
    public static final int SAFEARRAY = 0x001B;
    public static final int CARRAY = 0x001C;
    public static final int USERDEFINED = 0x001D;
    /**
     * LPSTR and LPWSTR are the two string codes Variant builds, single-byte and UTF-16
     * respectively.
     */
    public static final int LPSTR = 0x001E;
    public static final int LPWSTR = 0x001F;
    /**
     * In Variant, FILETIME holds a 64-bit file time and BLOB holds a byte payload.
     */
    public static final int FILETIME = 0x0040;
    public static final int BLOB = 0x0041;
    public static final int STREAM = 0x0042;
    public static final int STORAGE = 0x0043;
    public static final int STREAMED_OBJECT = 0x0044;
    public static final int STORED_OBJECT = 0x0045;
    public static final int BLOB_OBJECT = 0x0046;
    public static final int CF = 0x0047;
    public static final int CLSID = 0x0048;
    /**
     * VECTOR, ARRAY and BYREF are single-bit flags ORed onto a base code, so a vector of LPSTR is
     * 0x1000 | 0x001E = 0x101E.
     */
    public static final int VECTOR = 0x1000;
    public static final int ARRAY = 0x2000;
    public static final int BYREF = 0x4000;
    public static final int RESERVED = 0x8000;
    public static final int ILLEGAL = 0xffff;
    /**
     * ILLEGAL_MASKED and TYPE_MASK share 0x0fff. ANDing with it drops the flag bits, so 0x101E &
     * 0x0fff gives 0x001E.
     */
    public static final int ILLEGAL_MASKED = 0x0fff;
    public static final int TYPE_MASK = 0x0fff;

    static {
        // Pairs each constant with a display name in a registry for this class, with Integer as
        // the value type; a constant added above needs its own addConstant line here to be
        // registered.
        register(new PlainEnumInfo(VariantType.class, Integer.class) {
            {
                addConstant("Empty", EMPTY);
                addConstant("Null", NULL);
                addConstant("I2", I2);
                addConstant("I4", I4);
                addConstant("R4", R4);
                addConstant("R8", R8);
                addConstant("CY", CY);
                addConstant("Date", DATE);
                addConstant("BStr", BSTR);
                addConstant("Dispatch", DISPATCH);
                addConstant("Error", ERROR);
                addConstant("Boolean", BOOLEAN);
                addConstant("Variant", VARIANT);
                addConstant("Unknown", UNKNOWN);
                addConstant("Decimal", DECIMAL);
                addConstant("I1", I1);
                addConstant("UI1", UI1);
                addConstant("UI2", UI2);
                addConstant("UI4", UI4);
                addConstant("I8", I8);
                addConstant("UI8", UI8);
                addConstant("Int", INT);
                addConstant("UInt", UINT);
                addConstant("Void", VOID);
                addConstant("HResult", HRESULT);
                addConstant("Ptr", PTR);
                addConstant("SafeArray", SAFEARRAY);
                addConstant("CArray", CARRAY);
                addConstant("UserDefined", USERDEFINED);
                addConstant("LpStr", LPSTR);
                addConstant("LpwStr", LPWSTR);
                addConstant("FileTime", FILETIME);
                addConstant("Blob", BLOB);
                addConstant("Stream", STREAM);
                addConstant("Storage", STORAGE);
                addConstant("StreamedObject", STREAMED_OBJECT);
                addConstant("StoredObject", STORED_OBJECT);
                addConstant("BlobObject", BLOB_OBJECT);
                addConstant("CF", CF);
                addConstant("Clsid", CLSID);
                addConstant("Vector", VECTOR);
                addConstant("Array", ARRAY);
                addConstant("ByRef", BYREF);
                addConstant("Reserved", RESERVED);
                addConstant("Illegal", ILLEGAL);
                addConstant("IllegalMasked", ILLEGAL_MASKED);
                addConstant("TypeMask", TYPE_MASK);
            }
        });
    }

    /**
     * Private, so no instances exist; callers use the int constants directly.
     */
    private VariantType() {
    }
}
