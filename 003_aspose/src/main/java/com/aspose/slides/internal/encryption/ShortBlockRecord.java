package com.aspose.slides.internal.encryption;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.ShortBlock;

/**
 * Maps eight 16-bit words (16 bytes) to and from a ShortBlock.
 */
public class ShortBlockRecord
{

    private ShortBlock block = new ShortBlock();

    public final ShortBlock getBlock()
    {
        return block;
    }

    public final void copyTo(ShortBlock other)
    {
        other.copyFrom(block);
    }

    final void readFrom(BinaryReader reader)
    {
        short first = reader.readInt16();
        short second = reader.readInt16();
        // The third word is consumed but not passed to ShortBlock, so it is dropped on read.
        short padding = reader.readInt16();
        short third = reader.readInt16();
        short fourth = reader.readInt16();
        short fitfh = reader.readInt16();
        short sixth = reader.readInt16();
        short seventh = reader.readInt16();
        try
        {
            // All eight words are read before construction, so the reader moves 16 bytes even when
            // construction fails.
            block = new ShortBlock(first, second, third, fourth, fitfh, sixth, seventh);
        }
        catch(RuntimeException e)
        {
            // Out-of-range values fall back to a default ShortBlock instead of failing the read.
            if (ValueConverter.isInstanceOf(e, ArgumentOutOfRangeException.class))
            {
                block = new ShortBlock();
            }
            else
            {
            // Any other runtime exception is reported and then propagates to the caller.
            ValueHelper.swallow(e);
                ValueHelper.swallow((RuntimeException)e);
                throw e;
            }
        }

    }


    final void writeTo(ByteBufferWriter writer)
    {
        writer.writeInt16((short)block.getFirst());
        writer.writeInt16((short)block.getSecond());
        writer.writeInt16((short)block.getThird());
        writer.writeInt16((short)block.getFourth());
        writer.writeInt16((short)block.getFifth());
        writer.writeInt16((short)block.getSixth());
        writer.writeInt16((short)block.getSeventh());
        writer.writeInt16((short)block.getEighth());
    }
}
