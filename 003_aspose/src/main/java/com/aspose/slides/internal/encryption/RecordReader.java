package com.aspose.slides.internal.encryption;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.ILoadOptions;
import com.aspose.slides.IWarningCallback;
import com.aspose.slides.IWarningInfo;
import com.aspose.slides.InvalidPasswordException;
import com.aspose.slides.PptCorruptFileException;
import com.aspose.slides.PptException;
import com.aspose.slides.PptReadException;
import com.aspose.slides.PptUnsupportedFormatException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.buffer.ByteBuffer;
import com.aspose.slides.internal.buffer.DirectoryEntry;
import com.aspose.slides.internal.buffer.StorageEntry;
import com.aspose.slides.internal.buffer.StructuredStorage;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.io.StreamReader;
import com.aspose.slides.internal.openxml.BinaryConverter;
import com.aspose.slides.internal.openxml.DefaultWarningInfo;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.openxml.WarningException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

/// 
/// A class for reading ms office binary file records.
/// 
public final class RecordReader {
    public final byte[] getSummaryInformation() {
        return summaryInformation;
    }

    public final void setSummaryInformation(byte[] value) {
        summaryInformation = value;
    }

    public final byte[] getDocumentSummaryInformation() {
        return documentSummaryInformation;
    }

    public final void setDocumentSummaryInformation(byte[] value) {
        documentSummaryInformation = value;
    }

    public final PictureStore getPictures() {
        return pictures;
    }

    /// 
    /// Current user data of document file object.
    /// 
    public final ResultInfo getCurrentUser() {
        return currentUser;
    }

    /// 
    /// Document data of document stream object.
    /// 
    public final DocumentStream getDocumentStream() {
        return documentStream;
    }

    /**
     * The document data of the presentation being read (its document stream), or null when none
     * has been read.
     */
    public final DocumentStream getPptData() {
        return documentStream;
    }

    public final List<byte[]> getXmlSignatures() {
        return xmlSignatures;
    }

    public final void setXmlSignatures(List<byte[]> value) {
        xmlSignatures = value;
    }

    public static boolean isEncryptedDocument(StructuredStorage storage) {
        ArgumentInfo argumentInfo = ArgumentInfo.create(storage);
        byte[] data = ((ByteBuffer) storage.getRoot().findChild("PowerPoint Document")).getBuffer();
        MemoryStream stream = new MemoryStream(data);
        DocumentStream docStream = new DocumentStream();
        UserEditAtom userEditAtom = (UserEditAtom) readRecordAt(stream, argumentInfo.getOffset() & 0xffffffffL, docStream);
        PersistDirectory persistDirectory = (PersistDirectory) readRecordAt(stream, userEditAtom.getPersistDirectoryOffset(), docStream);
        Iterator<PersistEntry> tempVar = persistDirectory.getEntries().iterator();
        try {
            while (tempVar.hasNext()) {
                PersistEntry pE = tempVar.next();
                // record type 0x2F14 marks a CryptSession10Container
                if ((BinaryConverter.readUInt16(data, (int)(pE.getOffset() & 0xffffffffL) + 2) & 0xffff) == 0x2f14) {
                    return true;
                }
            }
        } finally {
            if (ValueConverter.isDisposableIterator(tempVar, IDisposable.class)) {
                ((IDisposable)tempVar).dispose();
            }
        }

        return false;
    }

    public final void write(StructuredStorage storage) {
        StorageEntry root = storage.getRoot();

        fixupPersistOffsets();

        writePictures(storage);

        writePowerPointDocument(storage);

        writeSummaryStreams(storage);

        writeCurrentUser(storage);

        if ((getXmlSignatures()) != null && getXmlSignatures().size() > 0) {
            StorageEntry storeSign = new StorageEntry("_xmlsignatures");
            root.addChild(storeSign);
            Iterator<byte[]> tempVar = getXmlSignatures().iterator();
            try {
                while (tempVar.hasNext()) {
                    byte[] b = tempVar.next();
                    ByteBuffer stream = new ByteBuffer();
                    stream.append(b);
                    storeSign.addChild(stream);
                }
            } finally {
                if (ValueConverter.isDisposableIterator(tempVar, IDisposable.class)) {
                    ((IDisposable)tempVar).dispose();
                }
            }
        }
    }

    private void fixupPersistOffsets() {
        long userEditOffset = getDocumentStream().getOffset();
        getDocumentStream().getUserEdit().setOffset(0);
        getDocumentStream().getUserEdit().setFlags(getDocumentStream().getFlags());
        getDocumentStream().getUserEdit().setGroup((userEditOffset & 0xffffffffL) + 2 & 0xffffffffL);

        getCurrentUser().getCurrentUserAtom().setLastEditOffset(getDocumentStream().getStreamOffset() & 0xffffffffL);
    }

    private void writePictures(StructuredStorage storage) {
        if (pictures.getItems().size() > 0) {
            byte[] buffer = new byte[pictures.getSize()];
            MemoryStream memoryStream = new MemoryStream(buffer);
            ByteBufferWriter recordWriter = new ByteBufferWriter(memoryStream);

            for (int i = 0; i < pictures.getItems().size(); i++) {
                pictures.getItem(i).write(recordWriter);
            }

            ByteBuffer child = new ByteBuffer("Pictures");
            child.append(buffer);
            storage.getRoot().addChild(child);
        }
    }

    private void writePowerPointDocument(StructuredStorage storage) {
        int bufferSize;
        {
            bufferSize = documentStream.getSize();
            byte[] buffer = new byte[bufferSize];

            MemoryStream memoryStream = new MemoryStream(buffer);
            ByteBufferWriter recordWriter = new ByteBufferWriter(memoryStream);

            documentStream.writeContent(recordWriter);

            for (int i = (int)recordWriter.getStream().getPosition(); i < bufferSize; i++) {
                buffer[i] = 0;
            }

            ByteBuffer child = new ByteBuffer("PowerPoint Document");
            child.append(buffer);
            storage.getRoot().addChild(child);
        }
    }

    private void writeSummaryStreams(StructuredStorage storage) {
        if ((summaryInformation) != null) {

            ByteBuffer child = new ByteBuffer("\u0005SummaryInformation");
            child.append(summaryInformation);
            storage.getRoot().addChild(child);

        }

        if ((documentSummaryInformation) != null) {

            ByteBuffer child = new ByteBuffer("\u0005DocumentSummaryInformation");
            child.append(documentSummaryInformation);
            storage.getRoot().addChild(child);

        }
    }

    private void writeCurrentUser(StructuredStorage storage) {
        byte[] buffer = new byte[getCurrentUser().getCurrentUserAtom().getContentSize() + 8 + getCurrentUser().getCurrentUserAtom().getUserName().length() * 2];
        MemoryStream memoryStream = new MemoryStream(buffer);
        ByteBufferWriter recordWriter = new ByteBufferWriter(memoryStream);

        getCurrentUser().getCurrentUserAtom().write(recordWriter);
        recordWriter.writeBytes(getCurrentUser().getCurrentUserAtom().getUserName().getBytes(java.nio.charset.StandardCharsets.UTF_16LE));

        ByteBuffer child = new ByteBuffer("Current User");
        child.append(buffer);
        storage.getRoot().addChild(child);
    }

    private byte[] summaryInformation;
    private byte[] documentSummaryInformation;
    private com.aspose.slides.internal.encryption.PictureStore pictures;
    private com.aspose.slides.internal.encryption.ResultInfo currentUser;
    private com.aspose.slides.internal.encryption.DocumentStream documentStream;
    private List<byte[]> xmlSignatures;
    private boolean encrypted;

    public RecordReader() {
        documentStream = new DocumentStream();
        documentStream.setWritable(true);
        pictures = new PictureStore();
        currentUser = new ResultInfo();
        encrypted = false;
    }

    public RecordReader(StructuredStorage storage, ILoadOptions loadOptions) {
        StorageEntry root = storage.getRoot();

        boolean[] boolVar = {encrypted};
        checkFormatSupported(storage, loadOptions, boolVar);
        encrypted = boolVar[0];

        ByteBuffer child = (ByteBuffer) root.findChild("\u0005SummaryInformation");
        if ((child) != null) {
            summaryInformation = child.getBuffer();
        }

        child = (ByteBuffer) root.findChild("\u0005DocumentSummaryInformation");
        if ((child) != null) {
            documentSummaryInformation = child.getBuffer();
        }

        if (isEncrypted()) {
            return;
        }

        pictures = new PictureStore(storage);

        StorageEntry xmlSig = ValueConverter.asType(root.findChild("_xmlsignatures"), StorageEntry.class);
        if ((xmlSig) != null) {
            List<byte[]> xmlSig2 = null;
            Iterator<DirectoryEntry> tempVar = xmlSig.getChildren().iterator();
            try {
                while (tempVar.hasNext()) {
                    DirectoryEntry de = tempVar.next();
                    if (ValueConverter.isType(de, ByteBuffer.class)) {
                        byte[] buf = ValueConverter.asType(de, ByteBuffer.class).getBuffer();
                        if (xmlSig2 == null) {
                            xmlSig2 = new List<byte[]>();
                        }
                        xmlSig2.addItem(buf);
                    }
                }
            } finally {
                if (ValueConverter.isDisposableIterator(tempVar, IDisposable.class)) {
                    ((IDisposable)tempVar).dispose();
                }
            }
            setXmlSignatures(xmlSig2);
        }

        if ((xmlSig) != null || root.findChild("_signatures") != null) {
            if (loadOptions != null && loadOptions.getWarningCallback() != null) {
                fireWarning(loadOptions.getWarningCallback(), new DefaultWarningInfo());
            }

            if ((xmlSig) != null) {
                root.removeChild(xmlSig);
            }
            DirectoryEntry sigEntry = root.findChild("_signatures");
            if (sigEntry != null) {
                root.removeChild(sigEntry);
            }
        }

        readDocumentRecords(storage);

        applyPersistPositions();
    }

    public RecordReader(StructuredStorage storage) {
        this(storage, null);
    }

    private static void checkFormatSupported(StructuredStorage storage, ILoadOptions loadOptions, boolean[] encryptedSummary) {
        boolean isEncrypted = false;
        boolean isDualStorage = false;

        boolean[] boolVar1 =  new boolean[1];
        boolean[] boolVar2 =  new boolean[1];
        detectFormatFlags(storage, boolVar1, boolVar2, encryptedSummary);
        isEncrypted = boolVar1[0];
        isDualStorage = boolVar2[0];

        if (isEncrypted) {
            if (isDualStorage) {
                throw new PptUnsupportedFormatException("Dual Microsoft PowerPoint 97-2002 and 95 presentation format is not supported.");
            }

            throw new PptUnsupportedFormatException("Microsoft PowerPoint 95 presentation format is not supported.");
        } else if (encryptedSummary[0] && loadOptions != null && loadOptions.getOnlyLoadDocumentProperties() == false) {
            throw new InvalidPasswordException("The password could not be null or empty");
        }
    }

    public static boolean hasEncryptedSummary(StructuredStorage storage) {
        if (storage == null) {
            throw new ArgumentNullException("fileSystem");
        }

        Iterator<DirectoryEntry> tempVar = storage.getRoot().getChildren().iterator();
        try {
            while (tempVar.hasNext()) {
                DirectoryEntry de = tempVar.next();
                if ("EncryptedSummary".equals(de.getName())) {
                    return true;
                }
            }
        } finally {
            if (ValueConverter.isDisposableIterator(tempVar, IDisposable.class)) {
                ((IDisposable)tempVar).dispose();
            }
        }

        return false;
    }

    public static boolean hasEncryptionFlag(StructuredStorage storage, ByteBuffer byteBuffer) {
        if (byteBuffer == null) {
            return false;
        }

        boolean[] tempEncrypted;
        tempEncrypted = new boolean[1];
        boolean[] boolVar = new boolean[1];
        checkFormatSupported(storage, null, boolVar);
        tempEncrypted[0] = boolVar[0];
        boolean isEncrypted = tempEncrypted[0];

        MemoryStream stream = new MemoryStream(byteBuffer.getBuffer());
        try {
            UserEditAtom userEditAtom = (UserEditAtom) readRecordAt(stream, ArgumentInfo.create(storage).getOffset() & 0xffffffffL, null);
            return (userEditAtom.getEncryptFlag() & 0xffffffffL) != 0;
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    public static void detectFormatFlags(StructuredStorage storage, boolean[] encrypted, boolean[] dualStorage, boolean[] encryptedSummary) {
        encrypted[0] = false;
        dualStorage[0] = false;

        encryptedSummary[0] = hasEncryptedSummary(storage);

        Iterator<DirectoryEntry> tempVar = storage.getRoot().getChildren().iterator();
        try {
            while (tempVar.hasNext()) {
                DirectoryEntry de = tempVar.next();
                if (ValueConverter.isType(de, ByteBuffer.class)) {
                    if ("PersistentStorage Directory".equals(de.getName())) {
                        encrypted[0] = true;
                    }
                }

                if (ValueConverter.isType(de, StorageEntry.class)) {
                    if ("PP97_DUALSTORAGE".equals(de.getName())) {
                        dualStorage[0] = true;
                    }
                }
            }
        } finally {
            if (ValueConverter.isDisposableIterator(tempVar, IDisposable.class)) {
                ((IDisposable)tempVar).dispose();
            }
        }
    }

    public static Record readRecordAt(MemoryStream stream, long position, Record parent) {
        StreamReader recordReader = new StreamReader(stream);
        recordReader.getStream().setPosition(position);
        return RecordFactory.readRecord(recordReader, parent);
    }

    private Record readRecordIfValid(SeekableStream stream, long position, boolean validateType, Record parent) {
        stream.setPosition(position);
        BinaryConverter.readInt16(stream); //recVer + recInstance

        short recType = BinaryConverter.readInt16(stream);
        stream.setPosition(stream.getPosition() - 4); // back to the start of the record header

        // document, slide and main master containers are read only when validateType is set
        if ((recType == 1000 || recType == 1006 || recType == 1016) != (validateType && (recType == 1000 || recType == 1006 || recType == 1016))) {
            return null;
        }

        StreamReader recordReader = new StreamReader(stream);
        return RecordFactory.readRecord(recordReader, null, parent);
    }

    private void readDocumentRecords(StructuredStorage fileSystem) {
        ArgumentInfo argumentInfo = ArgumentInfo.create(fileSystem);
        currentUser = new ResultInfo(argumentInfo);
        documentStream = new DocumentStream();
        List<Record> stream = documentStream.getRecords();

        try {
            DocumentStream docStream = documentStream;
            byte[] streamBuffer = ((ByteBuffer) fileSystem.getRoot().findChild("PowerPoint Document")).getBuffer();
            MemoryStream memoryStream = new MemoryStream(streamBuffer);

            UserEditAtom lastUserEditAtom = (UserEditAtom) readRecordAt(memoryStream, argumentInfo.getOffset() & 0xffffffffL, docStream);

            PersistDirectory persist = (PersistDirectory) readRecordAt(memoryStream, lastUserEditAtom.getPersistDirectoryOffset(), docStream);

            SortedList<Long, Record> recordsById = new SortedList<Long, Record>();
            List<PersistEntry> persistEntries = persist.getEntries();

            Record curRecord;
            Iterator<PersistEntry> tempVar = persistEntries.iterator();
            try {
                while (tempVar.hasNext()) {
                    PersistEntry pE = tempVar.next();
                    if (pE.getOffset() == 0xffffffffL) {
                        continue;
                    }

                    curRecord = readRecordAt(memoryStream, pE.getOffset() & 0xffffffffL, docStream);
                    if (ValueConverter.isType(curRecord, ExternalStorage.class)) {
                        ((ExternalStorage)curRecord).setPersistId(pE.getPersistId());
                        pE.setStorage(((ExternalStorage)curRecord));
                    }
                    if (recordsById.containsKey(pE.getPersistId())) {
                        recordsById.removeItemByKey(pE.getPersistId());
                    }
                    recordsById.addItem(pE.getPersistId(), curRecord);
                }
            } finally {
                if (ValueConverter.isDisposableIterator(tempVar, IDisposable.class)) {
                    ((IDisposable)tempVar).dispose();
                }
            }

            DocumentRecord rootContainer = (DocumentRecord) recordsById.get_Item(lastUserEditAtom.getPersistId());

            Dictionary<Long, Long> referencedIds = new Dictionary<Long, Long>();
            referencedIds.set_Item(lastUserEditAtom.getPersistId(), 0L);

            Iterator<Record> tempVar2 = rootContainer.getRecords().iterator();
            try {
                while (tempVar2.hasNext()) {
                    Record rec = tempVar2.next();
                    if (ValueConverter.isType(rec, SlideListRecord.class)) {
                        List<SlidePersistAtom> ids = ValueConverter.asType(rec, SlideListRecord.class).getPersistAtoms();
                        if (ids != null) {
                            Iterator<SlidePersistAtom> tempVar3 = ids.iterator();
                            try {
                                while (tempVar3.hasNext()) {
                                    SlidePersistAtom id = tempVar3.next();
                                    referencedIds.set_Item(id.getId(), 0L);
                                }
                            } finally {
                                if (ValueConverter.isDisposableIterator(tempVar3, IDisposable.class)) {
                                    ((IDisposable)tempVar3).dispose();
                                }
                            }
                        }
                    }
                }
            } finally {
                if (ValueConverter.isDisposableIterator(tempVar2, IDisposable.class)) {
                    ((IDisposable)tempVar2).dispose();
                }
            }

            UserEditAtom currentUserEditAtom = lastUserEditAtom;
            UserEditAtom nextUserEditAtom;
            java.util.HashSet<Long> visitedEditOffsets = new java.util.HashSet<Long>();
            visitedEditOffsets.add(argumentInfo.getOffset() & 0xffffffffL);

            while ((currentUserEditAtom.getLastUserEditOffset() & 0xffffffffL) > 0L) {
                if (!visitedEditOffsets.add(currentUserEditAtom.getLastUserEditOffset() & 0xffffffffL)) {
                    throw new PptCorruptFileException();
                }
                // Find next (previous) UserEditAtom
                nextUserEditAtom = (UserEditAtom) readRecordAt(memoryStream, currentUserEditAtom.getLastUserEditOffset() & 0xffffffffL, docStream);

                // Next (previous) PersistDirectory
                PersistDirectory nextPerist = (PersistDirectory) readRecordAt(memoryStream, nextUserEditAtom.getPersistDirectoryOffset(), docStream);

                Iterator<PersistEntry> tempVar4 = nextPerist.getEntries().iterator();
                try {
                    while (tempVar4.hasNext()) {
                        PersistEntry pE = tempVar4.next();
                        if (persist.findEntry(pE.getPersistId()) == null) {
                            curRecord = readRecordIfValid(memoryStream, pE.getOffset() & 0xffffffffL, referencedIds.containsKey(pE.getPersistId()), docStream);
                            if (curRecord != null && !ValueConverter.isType(curRecord, RecordType5002C.class)) {
                                PersistEntry newPersistEntry = new PersistEntry(pE.getPersistId(), pE.getOffset());
                                persistEntries.addItem(newPersistEntry);
                                newPersistEntry.setStorage(((ExternalStorage)(curRecord)));
                                ((ExternalStorage)curRecord).setPersistId(pE.getPersistId());
                                recordsById.addItem(pE.getPersistId(), curRecord);
                            }
                        }
                    }
                } finally {
                    if (ValueConverter.isDisposableIterator(tempVar4, IDisposable.class)) {
                        ((IDisposable)tempVar4).dispose();
                    }
                }

                if (currentUserEditAtom.getLastUserEditOffset() == nextUserEditAtom.getLastUserEditOffset()) {
                    throw new PptCorruptFileException();
                }
                currentUserEditAtom = nextUserEditAtom;
            }

            Iterator<KeyValuePair<Long, Record>> tempVar5 = recordsById.iterator();
            try {
                while (tempVar5.hasNext()) {
                    KeyValuePair<Long, Record> pair = tempVar5.next();
                    if (ValueConverter.isType(pair.getValue(), DocumentRecord.class) || ValueConverter.isType(pair.getValue(), SlideContainer.class) || ValueConverter.isType(pair.getValue(), MasterContainer.class)) {
                        continue;
                    }
                    referencedIds.set_Item(pair.getKey(), 0L);
                }
            } finally {
                if (ValueConverter.isDisposableIterator(tempVar5, IDisposable.class)) {
                    ((IDisposable)tempVar5).dispose();
                }
            }

            Iterator<KeyValuePair<Long, Record>> tempVar6 = recordsById.iterator();
            try {
                while (tempVar6.hasNext()) {
                    KeyValuePair<Long, Record> pair = tempVar6.next();
                    if (referencedIds.containsKey(pair.getKey())) {
                        stream.addItem(pair.getValue());
                    }
                }
            } finally {
                if (ValueConverter.isDisposableIterator(tempVar6, IDisposable.class)) {
                    ((IDisposable)tempVar6).dispose();
                }
            }

            stream.addItem(persist);
            stream.addItem(lastUserEditAtom);
        } catch (PptException e) {
            throw e;
        } catch (RuntimeException e) {
            throw new PptReadException("Couldn't read \"PowerPoint Document\" record.", e);
        }
    }

    private void applyPersistPositions() {

        DocumentRecord doc = documentStream.getDocumentContainer();
        if (doc != null) {
            Iterator<Record> tempVar = documentStream.getRecords().iterator();
            try {
                while (tempVar.hasNext()) {
                    PersistentRecord persistR = ValueConverter.asType(tempVar.next(), PersistentRecord.class);
                    if (persistR != null) {
                        PropertySetContainer pC = doc.getGroupsById(persistR.getSlideId()).get_Item(0);
                        persistR.setPersistId(pC.getContext().getPersistId());
                    }
                }
            } finally {
                if (ValueConverter.isDisposableIterator(tempVar, IDisposable.class)) {
                    ((IDisposable)tempVar).dispose();
                }
            }
        }
    }

    public final boolean isEncrypted() {
        return encrypted;
    }

    private static void fireWarning(IWarningCallback callback, IWarningInfo warning) {
        boolean isCanceled = false;
        if (callback != null) {
            try {
                // a callback result of 1 cancels loading
                isCanceled = callback.warning(warning) == 1;
            } catch (RuntimeException e) {
                ValueHelper.swallow(e);
            }
        }

        if (isCanceled) {
            throw new WarningException(warning);
        }
    }
}
