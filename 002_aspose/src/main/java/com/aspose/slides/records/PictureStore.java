/*
 * Gives on-demand access to picture records stored in one byte array, which is read from the
 * compound file's Pictures entry. getPicture treats a uid as a byte offset into that array and
 * parses the record found there on the first request. It then appends the record to the children
 * and caches it by offset, so later calls reuse it.
 */
package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.compoundfile.ByteStreamBuffer;
import com.aspose.slides.compoundfile.CoefficientInfo;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

public class PictureStore extends ContainerRecord {
    private byte[] pictureData = null;
    private Dictionary<Long, EscherRecord> recordCache = new Dictionary<Long, EscherRecord>();

    public void addPicture(EscherBlipBase value) {
        getChildren().addItem(value);
    }

    public EscherBlipBase getPicture(long uid) {
        EscherBlipBase result = null;

        EscherRecord[] record = new EscherRecord[] { null };
        // tryGetValue fills record[0] when the uid is cached; a cached record that is not an
        // EscherBlipBase yields null.
        recordCache.tryGetValue(uid, record);
        if (record[0] != null) {
            if (record[0] instanceof EscherBlipBase) {
                result = (EscherBlipBase) record[0];
            }
        } else if (uid >= 0 && uid < pictureData.length) {
            ByteStream ms = new ByteStream(pictureData);
            BinaryReader br = new BinaryReader(ms);
            ms.setPosition(uid);

            RecordHeader header = new RecordHeader(br);
            EscherRecord newRecord = RecordFactory.create(header, null, br);
            if (newRecord instanceof EscherBlipBase) {
                newRecord.readRecord(br, header);

                getChildren().addItem(newRecord);
                recordCache.addItem(uid, newRecord);

                if (newRecord instanceof EscherBlipBase) {
                    result = (EscherBlipBase) newRecord;
                }
            }
        }

        return result;
    }

    public boolean hasPictures() {
        // True only when the array holds at least 8 bytes.
        return ((pictureData != null) && (pictureData.length > 7));
    }

    PictureStore() {
    }

    /// <summary>
    /// Initializes a new PictureStore from CoefficientInfo.
    /// </summary>
    public PictureStore(CoefficientInfo cfb) {
        // Without a Pictures entry, pictureData stays null and hasPictures returns false.
        ByteStreamBuffer entry = (ByteStreamBuffer) cfb.getRoot().getEntry("Pictures");
        if (entry != null) {
            pictureData = entry.getData();
        }
    }
}
