package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * A part of a VBA project stream that reads itself from a binary reader and writes itself back in
 * the same layout.
 */
public abstract class BaseSheetRecord {
    abstract void read(BinaryReader reader);

    abstract void write(CipherOutputStream writer);
}
