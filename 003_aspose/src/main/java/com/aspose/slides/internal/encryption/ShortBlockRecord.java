/*
 * Holds a DateTime and exchanges it with a BinaryReader and a ByteBufferWriter as eight 16-bit
 * words. readFrom replaces the held value, writeTo emits it, and copyTo hands it to another
 * DateTime. A new record holds a default DateTime until readFrom runs.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.DateTime;

/**
 * Maps eight 16-bit words (16 bytes) to and from a DateTime.
 */
public class ShortBlockRecord
{

    private DateTime block = new DateTime();

    public final DateTime getBlock()
    {
        return block;
    }

    public final void copyTo(DateTime other)
    {
        block.copyTo(other);
    }

    final void readFrom(BinaryReader reader)
    {
        // Words are taken in the order writeTo uses: year, month, the slot writeTo fills with the
        // day of week, then day, hour, minute, second and millisecond.
        short first = reader.readInt16();
        short second = reader.readInt16();
        // The third word is consumed but not passed to DateTime, so it is dropped on read.
        short padding = reader.readInt16();
        short third = reader.readInt16();
        short fourth = reader.readInt16();
        short fitfh = reader.readInt16();
        short sixth = reader.readInt16();
        short seventh = reader.readInt16();
        try
        {
            block = new DateTime(first, second, third, fourth, fitfh, sixth, seventh);
        }
        catch(RuntimeException e)
        {
            // Out-of-range values fall back to a default DateTime instead of failing the read.
            if (ValueConverter.isInstanceOf(e, ArgumentOutOfRangeException.class))
            {
                block = new DateTime();
            }
            else
            {
            ValueHelper.swallow(e);
                ValueHelper.swallow(e);
                // Any other runtime exception leaves block unchanged and propagates to the caller.
                throw e;
            }
        }

    }


    final void writeTo(ByteBufferWriter writer)
    {
        // Casting to short keeps only 16 bits of each part. The day of week fills the third slot
        // that readFrom discards, so reading after this write rebuilds the same date and time.
        writer.writeInt16((short)block.getYear());
        writer.writeInt16((short)block.getMonth());
        writer.writeInt16((short)block.getDayOfWeek());
        writer.writeInt16((short)block.getDay());
        writer.writeInt16((short)block.getHour());
        writer.writeInt16((short)block.getMinute());
        writer.writeInt16((short)block.getSecond());
        writer.writeInt16((short)block.getMillisecond());
    }
}
