/*
 * Registers the EMF+ record type codes as named 16-bit constants when the class is first
 * initialized. The codes run without gaps from 0x4001 to 0x403A, and every name starts with
 * EmfPlus. The record classes set their types as short literals rather than through these
 * constants, for example 0x4015 for the path outline record. A code changed here must therefore
 * still agree with those literals.
 */
package com.aspose.slides.internal.emfplustypes;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The record types of EMF+ ([MS-EMFPLUS] RecordType enumeration): EmfPlusHeader (0x4001) to
 * EmfPlusSetTSClip (0x403A), registered as named constants.
 */
public final class RecordType extends EnumBase {

    /**
     * Private and empty, so no instance is ever made and the class only holds the registered
     * table.
     */
    private RecordType() {
    }

    static {
        // The anonymous PlainEnumInfo subclass fills its table in an instance initializer, so
        // every addConstant call has run before register receives it; Short.class fits codes up to
        // 0x403A, well under the signed 16-bit limit of 0x7FFF.
        EnumBase.register(new EnumBase.PlainEnumInfo(RecordType.class, Short.class) {
            {
                // Bit 14 (0x4000) is set in every code here, and the low bits count up from 1.
                addConstant("EmfPlusHeader", 0x4001L);
                // EndOfFileRecord uses this code for its data-free 12-byte record.
                addConstant("EmfPlusEndOfFile", 0x4002L);
                addConstant("EmfPlusComment", 0x4003L);
                addConstant("EmfPlusGetDC", 0x4004L);
                addConstant("EmfPlusMultiFormatStart", 0x4005L);
                addConstant("EmfPlusMultiFormatSection", 0x4006L);
                addConstant("EmfPlusMultiFormatEnd", 0x4007L);
                addConstant("EmfPlusObject", 0x4008L);
                addConstant("EmfPlusClear", 0x4009L);
                addConstant("EmfPlusFillRects", 0x400AL);
                addConstant("EmfPlusDrawRects", 0x400BL);
                addConstant("EmfPlusFillPolygon", 0x400CL);
                addConstant("EmfPlusDrawLines", 0x400DL);
                addConstant("EmfPlusFillEllipse", 0x400EL);
                addConstant("EmfPlusDrawEllipse", 0x400FL);
                addConstant("EmfPlusFillPie", 0x4010L);
                addConstant("EmfPlusDrawPie", 0x4011L);
                addConstant("EmfPlusDrawArc", 0x4012L);
                addConstant("EmfPlusFillRegion", 0x4013L);
                addConstant("EmfPlusFillPath", 0x4014L);
                addConstant("EmfPlusDrawPath", 0x4015L);
                addConstant("EmfPlusFillClosedCurve", 0x4016L);
                addConstant("EmfPlusDrawClosedCurve", 0x4017L);
                addConstant("EmfPlusDrawCurve", 0x4018L);
                addConstant("EmfPlusDrawBeziers", 0x4019L);
                addConstant("EmfPlusDrawImage", 0x401AL);
                addConstant("EmfPlusDrawImagePoints", 0x401BL);
                addConstant("EmfPlusDrawString", 0x401CL);
                addConstant("EmfPlusSetRenderingOrigin", 0x401DL);
                addConstant("EmfPlusSetAntiAliasMode", 0x401EL);
                addConstant("EmfPlusSetTextRenderingHint", 0x401FL);
                addConstant("EmfPlusSetTextContrast", 0x4020L);
                // StateIdRecord uses this code and keeps the mode in the low flag byte.
                addConstant("EmfPlusSetInterpolationMode", 0x4021L);
                addConstant("EmfPlusSetPixelOffsetMode", 0x4022L);
                addConstant("EmfPlusSetCompositingMode", 0x4023L);
                addConstant("EmfPlusSetCompositingQuality", 0x4024L);
                addConstant("EmfPlusSave", 0x4025L);
                addConstant("EmfPlusRestore", 0x4026L);
                addConstant("EmfPlusBeginContainer", 0x4027L);
                addConstant("EmfPlusBeginContainerNoParams", 0x4028L);
                addConstant("EmfPlusEndContainer", 0x4029L);
                // LineWidthRecord uses this code and writes the six matrix floats, 24 bytes of
                // data.
                addConstant("EmfPlusSetWorldTransform", 0x402AL);
                addConstant("EmfPlusResetWorldTransform", 0x402BL);
                addConstant("EmfPlusMultiplyWorldTransform", 0x402CL);
                addConstant("EmfPlusTranslateWorldTransform", 0x402DL);
                addConstant("EmfPlusScaleWorldTransform", 0x402EL);
                addConstant("EmfPlusRotateWorldTransform", 0x402FL);
                addConstant("EmfPlusSetPageTransform", 0x4030L);
                addConstant("EmfPlusResetClip", 0x4031L);
                // PropertyEntry uses this code and RegionRecord uses 0x4034; both keep the combine
                // mode in flag bits 8 to 11.
                addConstant("EmfPlusSetClipRect", 0x4032L);
                addConstant("EmfPlusSetClipPath", 0x4033L);
                addConstant("EmfPlusSetClipRegion", 0x4034L);
                addConstant("EmfPlusOffsetClip", 0x4035L);
                addConstant("EmfPlusDrawDriverString", 0x4036L);
                addConstant("EmfPlusStrokeFillPath", 0x4037L);
                addConstant("EmfPlusSerializableObject", 0x4038L);
                addConstant("EmfPlusSetTSGraphics", 0x4039L);
                // This is the highest code: 0x403A minus 0x4001, plus one, gives 58 names.
                addConstant("EmfPlusSetTSClip", 0x403AL);
            }
        });
    }
}
