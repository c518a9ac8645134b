/*
 * Stores a record whose body is an opaque byte array. Reading takes exactly as many bytes as the
 * header's length, writing emits the array unchanged, and the reported size is the array's length.
 * A FilteredItemList view over the bytes is created on first request and refreshed whenever
 * setData replaces the array.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public abstract class ByteArrayAtom extends EscherRecord implements ByteArrayHolder {
    ByteArrayAtom(int type) {
        getHeader().setRecordType(type);
    }

    @Override
    protected void readFields(BinaryReader reader) {
        data = reader.readBytes(getHeader().getLength());
    }

    @Override
    public void writeFields(CipherOutputStream writer) {
        if (data != null) {
            writer.writeBytes(data);
        }
    }

    @Override
    public int getRecordSize() {
        // A null array counts as an empty body of zero bytes, which matches writeFields writing
        // nothing for null.
        return data == null ? 0 : data.length;
    }

    private byte[] data;

    @Override
    public byte[] getData() {
        return data;
    }

    @Override
    public void setData(byte[] value) {
        data = value;
        if (binding != null) {
            binding.refresh();
        }
    }

    private FilteredItemList binding;

    @Override
    public FilteredItemList getBinding() {
        // The binding is created only once data exists. Until the bytes are read or set, this
        // returns null.
        if (binding == null && data != null) {
            binding = new FilteredItemList(this);
        }
        return binding;
    }
}
