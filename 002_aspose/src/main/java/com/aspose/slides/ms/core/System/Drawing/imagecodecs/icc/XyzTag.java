/*
 * Parses a tag holding one XYZ triple into the XyzColor it keeps: signature check, reserved word,
 * then X, Y and Z as signed 32-bit fixed-point numbers with 16 fraction bits.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

import com.aspose.slides.ms.lang.TypeConverter;

class XyzTag extends ColorSpace2 {
    /**
     * Created once with the tag and overwritten in place by each parse; getXyz hands out this same
     * object.
     */
    private XyzColor xyz = new XyzColor();

    @Override
    public void parse(TagReader reader) {
        typeSignature = TypeConverter.toInt32(reader.readUInt32(), 10);
        checkTypeSignature();

        reservedWord = reader.readUInt32();
        // The (int) cast makes the unsigned 32-bit value signed before scaling, so 0x0000F6D6
        // gives about 0.9642 and 0xFFFF8000 gives -0.5.
        xyz.x = ((int) reader.readUInt32() / 65536.0f);
        xyz.y = ((int) reader.readUInt32() / 65536.0f);
        xyz.z = ((int) reader.readUInt32() / 65536.0f);
    }

    @Override
    protected void checkTypeSignature() {
        if (typeSignature != 1482250784)
            throw new ColorTransformException();
    }

    public XyzColor getXyz() {
        return xyz;
    }
}
