/*
 * Holds a date and time stored as eight 16-bit fields: year, month, day of week, day, hour,
 * minute, second and milliseconds, 16 bytes in all. readFrom and writeTo use that field order, and
 * getDate and setDate convert to and from java.util.Date.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.lang.Operators;

import java.util.Date;

public class SystemTimeRecord implements ColorProvider
{
    private DateTime systemTime = new DateTime();

    DateTime getSystemTime()
    {
        return systemTime;
    }

    public Date getDate()
    {
        return DateTime.toDate(getSystemTime());
    }

    /**
     * setDate routes through here, passing the stored DateTime to the copyTo method of the given
     * value.
     */
    void copyTo(DateTime t)
    {
        t.copyTo(systemTime);
    }

    public void setDate(Date value)
    {
        DateTime t = DateTime.fromDate(value);
        copyTo(t);
    }

    void readFrom(BinaryReader reader)
    {
        short year = reader.readInt16();
        short month = reader.readInt16();
        // The day of week is read but discarded; writeTo takes it from the date instead.
        short dayOfWeek = reader.readInt16();
        short day = reader.readInt16();
        short hour = reader.readInt16();
        short minute = reader.readInt16();
        short second = reader.readInt16();
        short milliseconds = reader.readInt16();

        // Replaces the stored object instead of updating it in place.
        systemTime = new DateTime(year, month, day, hour, minute, second, milliseconds);
    }

    void writeTo(CipherOutputStream writer)
    {
        writer.writeInt16(Operators.toShort(systemTime.getYear(), 9));
        writer.writeInt16(Operators.toShort(systemTime.getMonth(), 9));
        writer.writeInt16((short) systemTime.getDayOfWeek());
        writer.writeInt16(Operators.toShort(systemTime.getDay(), 9));
        writer.writeInt16(Operators.toShort(systemTime.getHour(), 9));
        writer.writeInt16(Operators.toShort(systemTime.getMinute(), 9));
        writer.writeInt16(Operators.toShort(systemTime.getSecond(), 9));
        writer.writeInt16(Operators.toShort(systemTime.getMillisecond(), 9));
    }

    /**
     * Eight fields of 2 bytes each.
     */
    int getSize()
    {
        return 16;
    }
}
