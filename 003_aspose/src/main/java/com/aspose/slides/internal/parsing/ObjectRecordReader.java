/*
 * Rebuilds embedded objects whose bytes may be spread over several records. A continuable record
 * begins with the object's total size and carries one chunk of it. Chunks still short of that size
 * are parked in the owning stream's object table, keyed by the object id masked to 0..255, and
 * later records append to them. Once the bytes are complete, createObject picks a decoder from the
 * object type, and the decoded object is attached to the record that replaces data[0].
 */
package com.aspose.slides.internal.parsing;

import com.aspose.slides.internal.b1.ReaderBase;
import com.aspose.slides.internal.b3.ComplexScriptRun;
import com.aspose.slides.internal.b3.ObjectType1;
import com.aspose.slides.internal.b3.ObjectType2;
import com.aspose.slides.internal.b3.ObjectType3;
import com.aspose.slides.internal.b3.ObjectType4;
import com.aspose.slides.internal.b3.ObjectType5;
import com.aspose.slides.internal.b3.ObjectType6;
import com.aspose.slides.internal.b3.ObjectType8;
import com.aspose.slides.internal.b3.ObjectType9;
import com.aspose.slides.internal.emfplus.ObjectRecord;
import com.aspose.slides.internal.emfplus.RecordBase;
import com.aspose.slides.internal.textformat.ObjectData;
import com.aspose.slides.internal.cm.ReadException;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.System.ArrayBase;

public class ObjectRecordReader extends ReaderBase {
    @Override
    public boolean read(RecordBase[] data, SeekableStream ser) {
        ObjectRecord parent = new ObjectRecord(data[0]);

        BinaryReader r = new BinaryReader(ser);
        byte[] objectData = null;
        // A continuable record holds a 32-bit total object size followed by dataSize - 4 bytes of
        // object data.
        if (parent.isContinuable() == true) {
            if (parent.getDataSize() < 4) {
                throw new ReadException(
                        "Object reading error. The record is too short to hold the object size.");
            }
            parent.setTotalSize(r.readInt32());
            if (parent.getTotalSize() < 0) {
                throw new ReadException(
                        "Object reading error. The object size is negative.");
            }
            objectData = r.readBytes(parent.getDataSize() - 4);
            parent.setRawData(objectData);
            // A pending entry means earlier records already delivered part of this object, so the
            // new chunk is appended after those bytes.
            if (parent.getStream().getObjects().containsKey(parent.getObjectId() & 0xFF)) {
                byte[] buffer = (byte[]) parent.getStream().getObjects().get_Item((int)parent.getObjectId() & 0xFF);

                int oldLen = buffer.length;
                byte[] newBuffer = new byte[buffer.length + objectData.length];

                ArrayBase.copyArray(ArrayBase.wrap(buffer), 0, ArrayBase.wrap(newBuffer), 0, buffer.length);
                ArrayBase.copyArray(ArrayBase.wrap(objectData), 0, ArrayBase.wrap(newBuffer), oldLen, objectData.length);

                // Example: the total size is 100, an earlier record left 60 bytes and this one
                // adds 40, so the 100-byte buffer is decoded. If only 30 bytes were added, the
                // 90-byte buffer would be stored back to wait for a later record.
                if (newBuffer.length < parent.getTotalSize()) {
                    parent.getStream().getObjects().set_Item((int)parent.getObjectId() & 0xFF,
                            newBuffer);
                    data[0] = parent;
                    // Returning here leaves the record without object data. The bytes live only in
                    // the stream's table until a later record completes them.
                    return true;
                } else if (newBuffer.length == parent.getTotalSize()) {
                    parent.setObjectData(createObject(parent.getObjectType(), newBuffer));
                    // Removing the entry lets a later object with the same id start from an empty
                    // buffer instead of appending to finished data.
                    parent.getStream().getObjects()
                            .removeItemByKey((int)parent.getObjectId() & 0xFF);
                } else {
                    throw new ReadException(
                            "Object reading error. Was read more bytes than the object size.");
                }
            } else {
                // This is the first chunk of a new object. If it is short of the total, it becomes
                // the pending buffer; if it is exactly full, it is decoded at once; more bytes
                // than the total is an error.
                if (objectData.length < parent.getTotalSize() == true) {
                    parent.getStream().getObjects().addItem(
                            Integer.valueOf(parent.getObjectId() & 0xFF), objectData);
                    data[0] = parent;
                    return true;
                } else if (objectData.length == parent.getTotalSize()) {
                    parent.setObjectData(createObject(parent.getObjectType(), objectData));
                } else {
                    throw new ReadException(
                            "Object reading error. Was read more bytes than the object size.");
                }
            }

        } else {
            // A non-continuable record has no size prefix. Its whole payload is object data, and
            // it closes any pending buffer for the id without checking the total size stored
            // earlier.
            if (parent.getDataSize() < 0) {
                throw new ReadException(
                        "Object reading error. The record size is negative.");
            }
            byte[] buffer = r.readBytes(parent.getDataSize());
            if (parent.getStream().getObjects().containsKey(parent.getObjectId() & 0xFF)) {
                byte[] oldBuffer = (byte[]) parent.getStream().getObjects().get_Item((int)parent.getObjectId() & 0xFF);

                int oldLen = oldBuffer.length;
                byte[] newBuffer = new byte[oldBuffer.length + parent.getDataSize()];

                ArrayBase.copyArray(ArrayBase.wrap(oldBuffer), 0, ArrayBase.wrap(newBuffer), 0, oldBuffer.length);
                ArrayBase.copyArray(ArrayBase.wrap(buffer), 0, ArrayBase.wrap(newBuffer), oldLen, buffer.length);

                // The pending entry is dropped before decoding, so it is already gone from the
                // table if createObject throws.
                parent.getStream().getObjects()
                        .removeItemByKey((int)parent.getObjectId() & 0xFF);
                buffer = newBuffer;
            }
            parent.setObjectData(createObject(parent.getObjectType(), buffer));
        }
        data[0] = parent;
        return true;
    }

    /**
     * Decodes a complete buffer through an in-memory reader, with the decoder chosen by the type
     * byte. Types 1 and 2 also receive the buffer length. Type 0 is rejected as invalid, and any
     * value outside 0..9 is rejected as unknown.
     */
    private ObjectData createObject(byte objectType, byte[] array) {
        ObjectData ret = null;

        BinaryReader r = new BinaryReader(new MemoryStream(array));
        switch ((byte)objectType) {
            case 1:
                ret = (ObjectData) (new ObjectType1(array.length)).read(r);
                break;
            case 2:
                ret = (ObjectData) (new ObjectType2(array.length)).read(r);
                break;
            case 3:
                ret = (ObjectData) (new ObjectType3()).read(r);
                break;
            case 4:
                ret = (ObjectData) (new ObjectType4()).read(r);
                break;
            case 5:
                ret = (ObjectData) (new ObjectType5()).read(r);
                break;
            case 6:
                ret = (ObjectData) (new ObjectType6()).read(r);
                break;
            case 7:
                ret = (ObjectData) (new ComplexScriptRun()).read(r);
                break;
            case 8:
                ret = (ObjectData) (new ObjectType8()).read(r);
                break;
            case 9:
                ret = (ObjectData) (new ObjectType9()).read(r);
                break;

            case 0:
                throw new ReadException("The object is not a valid object.");

            default:
                // The mask makes a type byte above 127 print as 128..255 rather than as a negative
                // number.
                throw new ReadException("Unknown object type: "
                        + (objectType & 0xFF));
        }
        return ret;
    }
}
