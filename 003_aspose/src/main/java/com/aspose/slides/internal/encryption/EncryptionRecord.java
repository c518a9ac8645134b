package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The encryption session container (record type 0x2F14, version 0xF): the encryption description
 * (versions, cipher parameters, salt and password verifier) of an encrypted document.
 */
public class EncryptionRecord extends Record {
    private CryptoInfo cryptoInfo;
    private long persistId;

    public EncryptionRecord() {
        super(0x2F14, (byte) 0x0F);
    }

    /**
     * Makes the record for saving a document encrypted with the given password: a fresh RC4
     * CryptoAPI description with a new salt and password verifier.
     */
    public EncryptionRecord(String password) {
        this();
        cryptoInfo = new CryptoInfo(password);
    }

    /**
     * Reads the record at the stream's current position.
     */
    public static EncryptionRecord read(MemoryStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        return (EncryptionRecord) RecordFactory.readRecord(reader);
    }

    public final CryptoInfo getCryptoInfo() {
        return cryptoInfo;
    }

    /**
     * The persist identifier under which the record is listed in the persist directory.
     */
    public final long getPersistId() {
        return persistId;
    }

    public final void setPersistId(long value) {
        persistId = value;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        byte[] body = reader.readBytes(getHeader().getLength());
        MemoryStream stream = new MemoryStream(body);
        try {
            cryptoInfo = CryptoInfo.read(stream);
        } finally {
            stream.dispose();
        }
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        cryptoInfo.write(writer);
    }

    @Override
    public int getContentSize() {
        return cryptoInfo.getRecordSize();
    }
}
