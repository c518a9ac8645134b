/*
 * Reads a document record's opening words and dispatches the rest to one of several readers. The
 * first 32-bit value is stored as the data size; the second is only peeked. Its value selects
 * IndexedRecordReader, XmlSource, PlainRecordReader or DefaultRecordReader, and each of these
 * starts reading at that peeked word.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.emfrecords.DocumentRecord;
import com.aspose.slides.internal.emfrecords.EmfRecord;

public class RecordDispatcher {
    public static boolean readRecord(EmfRecord[] outParam0, SeekableStream str) {
        EmfRecord emfRecord = outParam0[0];
        DocumentRecord output = new DocumentRecord(emfRecord);

        BinaryReader binaryReader = new BinaryReader(str);

        long typeMark = binaryReader.readUInt32();

        output.setDataSize(typeMark);

        long typeMark2 = binaryReader.readUInt32();
        // step back over the peeked value
        binaryReader.getBaseStream().seek(-4, 1);

        boolean result;

        // Choose the reader by the value that follows the record type.
        DocumentRecord[] outputRef = { output };
        // The cast keeps the low 32 bits as a signed int, so a peeked value above 2147483647
        // becomes negative and falls to the default reader.
        switch ((int) typeMark2) {
            case 726027589:
                result = (new IndexedRecordReader(outputRef[0].getDataSize())).readRecord(outputRef, str);
                break;
            case 0:
                result = (new XmlSource()).readRecord(outputRef, str);
                break;
            case 1128875079:
                result = (new PlainRecordReader()).readRecord(outputRef, str);
                break;

            default:
                result = (new DefaultRecordReader()).readRecord(outputRef, str);
                break;
        }

        // The chosen reader may replace the record in outputRef, so the caller receives whatever
        // it left there, together with its result.
        outParam0[0] = outputRef[0];

        return result;
    }
}
