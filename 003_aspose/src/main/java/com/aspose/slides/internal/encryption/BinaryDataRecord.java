/*
 * Holds one 64-bit value for a record whose header type is 12011: readContent fills it from eight
 * bytes through ValueHelper.wrapSwappedLong, and writeContent writes eight bytes produced by
 * ValueHelper.swapLongWords.
 */
package com.aspose.slides.internal.encryption;

public class BinaryDataRecord extends Record {

    private com.aspose.slides.ms.System.VariantValue result = new com.aspose.slides.ms.System.VariantValue();

    public BinaryDataRecord() {
        getHeader().setType(12011);
        com.aspose.slides.ms.System.VariantValue.empty().assign(result);
    }

    @Override
    protected void readContent(com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader reader) {

        try {
            com.aspose.slides.internal.openxml.ValueHelper.wrapSwappedLong(reader.readUInt64()).assign(result);
        } catch (RuntimeException e) {
            // A RuntimeException during the read is not rethrown; result becomes 0 instead of
            // keeping the empty value set in the constructor.
            com.aspose.slides.internal.openxml.ValueHelper.swallow(e);
            com.aspose.slides.ms.System.VariantValue.ofLong(0L).assign(result);
        }
    }

    @Override
    public void writeContent(com.aspose.slides.internal.io.ByteBufferWriter writer) {

        writer.writeInt64(com.aspose.slides.internal.openxml.ValueHelper.swapLongWords(result.getValue()));
    }

    @Override
    public int getContentSize() {
        return 8;
    }
}
