/*
 * Read-only view of a 10-byte PANOSE classification, where each getter returns the byte at a fixed
 * index, from 0 for family type to 9 for x-height.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.System.Extensions;
import com.aspose.slides.ms.diagnostics.Debug;

class Panose {

    /**
     * The caller's array is kept as given, not copied; Java bytes are signed, so stored values
     * above 127 read back as negative.
     */
    private byte[] data;

    public byte getFamilyType() {
        return data[0];
    }

    public byte getSerifStyle() {
        return data[1];
    }

    public byte getWeight() {
        return data[2];
    }

    public byte getProportion() {
        return data[3];
    }

    public byte getContrast() {
        return data[4];
    }

    public byte getStrokeVariation() {
        return data[5];
    }

    public byte getArmStyle() {
        return data[6];
    }

    public byte getLetterform() {
        return data[7];
    }

    public byte getMidline() {
        return data[8];
    }

    public byte getXHeight() {
        return data[9];
    }

    Panose(byte[] data) {
        // The getters index up to 9, hence the check that the length is 10.
        Debug.checkWithMessage(data != null, "Data cannot be null");
        Debug.checkWithMessage(Extensions.asArray(data).getLength() == 10, "Length of byte array with PANOSE data must be 10");
        this.data = data;
    }


}
