package com.aspose.slides.internal.objectreaders;

import com.aspose.slides.internal.emfobjectreaders.ColorRefReader;
import com.aspose.slides.internal.emfobjects.ColorRef;
import com.aspose.slides.internal.emfobjects.LogPenEx;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/**
 * Reads the LogPenEx structure of an extended-pen record: pen style, width, brush style, color,
 * hatch, the number of style entries and the entries (all unsigned 32-bit except the color).
 */
public class TransformReader {
    public LogPenEx read(BinaryReader reader) {
        long penStyle = reader.readUInt32();
        long width = reader.readUInt32();
        long brushStyle = reader.readUInt32();
        ColorRef color = new ColorRefReader().read(reader);
        long brushHatch = reader.readUInt32();
        long count = reader.readUInt32();
        long remaining = reader.getBaseStream().getLength() - reader.getBaseStream().getPosition();
        if (count * 4 > remaining) {
            throw new ArgumentOutOfRangeException("NumStyleEntries");
        }
        long[] entries = new long[(int) count];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = reader.readUInt32();
        }
        return new LogPenEx(penStyle, width, brushStyle, color, brushHatch, entries);
    }
}
