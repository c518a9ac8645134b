/*
 * Stores a table of fixed-size integer elements in a block buffer. The buffer holds a 6-byte
 * header (element count at offset 0, a power-of-two capacity at 2, element size at 4), followed by
 * the packed elements. The public constructor builds an empty table of a given shape; the package
 * constructor plus readFrom load a table from a reader. getElement and setElement convert single
 * elements to and from long values through an 8-byte scratch buffer. getEffectiveSize maps the
 * size 0xFFF0 to 4 bytes wherever offsets are computed.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.BinaryConverter;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.System.StringExtensions;

public class ElementTable extends Block {
    private int elementCount;

    public final int getElementCount() {
        return elementCount;
    }

    private int elementSize;

    // The value 0xFFF0 is treated as an element size of 4 bytes
    public final int getElementSize() {
        return elementSize;
    }


    public ElementTable(int id, int elementCount, int elementSize) {
        // The buffer length is 6 plus count times effective size. Three elements of size 2 give 6
        // + 6 = 12 bytes, and size 0xFFF0 counts as 4.
        super(id, 6 + (elementCount & 0xffff) * (((elementSize & 0xffff) != 0xFFF0 ? elementSize : 4) &
              0xffff));
        this.elementCount = elementCount;
        this.elementSize = elementSize;

        BinaryConverter.writeInt16(getBuffer(), 0,
                                   elementCount & 0xffff);

        // Capacity starts at 4 and doubles until it reaches the count. A count of 10 steps through
        // 4, 8 and 16, so 16 is stored.
        int availableElements = 4;
        while ((availableElements & 0xffff) < (elementCount & 0xffff)) {
            availableElements = (availableElements & 0xffff) * 2 & 0xffff;
        }

        BinaryConverter.writeInt16(getBuffer(), 2,
                                   Operators.toUInt16(availableElements, 9) & 0xffff);

        BinaryConverter.writeInt16(getBuffer(), 4,
                                   Operators.toUInt16(elementSize, 9) & 0xffff);
    }

    // contentSize excludes the 6-byte table header
    ElementTable(int id, int contentSize) {
        // A content size of zero keeps the block empty, which readFrom treats as nothing to read.
        super(id, contentSize == 0 ? contentSize : contentSize + 6);
    }

    @Override
    void readFrom(BinaryReader reader) {
        if (getLength() == 0) {
            return;
        }

        // Only count and size are kept from the header. The capacity at offset 2 lands in the
        // buffer but is not stored in a field.
        reader.readInto(getBuffer(), 0, 6);
        elementCount = BinaryConverter.readUInt16(getBuffer(), 0) & 0xffff;
        elementSize = BinaryConverter.readUInt16(getBuffer(), 4) & 0xffff;

        // The buffer is resized from the header values before the element bytes are read. Its
        // length therefore follows the stored count, not the size given to the constructor.
        resize(6 + (elementCount & 0xffff) * (getEffectiveSize() & 0xffff));
        reader.readInto(getBuffer(), 6, (elementCount & 0xffff) * (getEffectiveSize() & 0xffff));
    }

    public final long getElement(int index) {
        if (index < 0 || index >= (getElementCount() & 0xffff)) {
            throw new ArgumentOutOfRangeException("index");
        }
        // Sizes outside 1 to 8 are rejected unless they equal 0xFFF0, because an element must fit
        // the 8-byte scratch buffer.
        if ((getElementSize() & 0xffff) < 1 || (getElementSize() & 0xffff) > 8) {
            if (getElementSize() != 0xFFF0) {
                throw new InvalidOperationException(
                        StringExtensions.format("Size of element is {0}, but should be between 1 and 8 or 0xFFF0.",
                                getElementSize()));
            }
        }

        int bytesToRead = getEffectiveSize();
        // Bytes the element does not fill stay zero, so an element shorter than 8 bytes is widened
        // with zero bytes.
        byte[] buf = {0, 0, 0, 0, 0, 0, 0, 0};

        // Element i begins at 6 + i * size. With size 4, element 2 starts at byte 14.
        System.arraycopy(getBuffer(), 6 + index * (bytesToRead & 0xffff), buf, 0,
                         bytesToRead & 0xffff);

        return ValueConverter.toInt64Clamped(BinaryConverter.readInt64(buf),
                11);
    }

    public final void setElement(int index, long value) {
        if (index < 0 || index >= (getElementCount() & 0xffff)) {
            throw new ArgumentOutOfRangeException("index");
        }
        if ((getElementSize() & 0xffff) < 1 || (getElementSize() & 0xffff) > 8) {
            if (getElementSize() != 0xFFF0) {
                throw new InvalidOperationException(
                        StringExtensions.format("Size of element is {0}, but should be between 1 and 8 or 0xFFF0.",
                                getElementSize()));
            }
        }

        int byteSize = getEffectiveSize();
        byte[] buffer = {0, 0, 0, 0, 0, 0, 0, 0};

        // All 8 bytes of the value go into scratch, but only the first size bytes are copied into
        // the table. Anything beyond the element size is dropped.
        BinaryConverter.writeInt64(buffer, 0, value);
        System.arraycopy(buffer, 0, getBuffer(),
                         6 + index * (byteSize & 0xffff), byteSize & 0xffff);
    }

    /**
     * Returns a new array of effective-size bytes, copied from the element's slot using the same
     * offset rule as getElement.
     */
    public final byte[] getElementBytes(int index) {
        int byteSize = getEffectiveSize();
        byte[] buffer = new byte[byteSize & 0xffff];

        System.arraycopy(getBuffer(), 6 + index * (byteSize & 0xffff), buffer,
                         0, byteSize & 0xffff);

        return buffer;
    }

    private int getEffectiveSize() {
        return (getElementSize() & 0xffff) != 0xFFF0 ? getElementSize()
                                                     : 4;
    }
}
