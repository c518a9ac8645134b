/*
 * Four apply overloads on a TextSource, chosen by index count or by ValueBase block, each also
 * offered with an AffineMatrix.
 */
package com.aspose.opentype;

public interface TextTransformer {
    void apply(TextSource source, int indexCount);
    void apply(TextSource source, int indexCount, com.aspose.opentype.AffineMatrix m);
    void apply(TextSource source, ValueBase block);
    void apply(TextSource source, ValueBase block, com.aspose.opentype.AffineMatrix m);
}
