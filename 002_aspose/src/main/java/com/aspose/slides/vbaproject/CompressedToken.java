package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * One token of a compressed chunk: a literal byte or a copy token. Expanding a token writes the
 * bytes it stands for to the decompressed output of its chunk.
 */
abstract class CompressedToken extends BaseSheetRecord {
    public abstract void expand(CipherOutputStream writer);
}
