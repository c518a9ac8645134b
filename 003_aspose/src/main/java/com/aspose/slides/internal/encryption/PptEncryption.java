package com.aspose.slides.internal.encryption;

import com.aspose.slides.InvalidPasswordException;
import com.aspose.slides.PptReadException;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.buffer.ByteBuffer;
import com.aspose.slides.internal.buffer.DirectoryEntry;
import com.aspose.slides.internal.buffer.StructuredStorage;
import com.aspose.slides.internal.openxml.BinaryConverter;
import com.aspose.slides.gradientfill.PropertySetStream;
import com.aspose.slides.ms.convert.PredicateTask;
import com.aspose.slides.ms.System.StringExtensions;

//
//Represents methods for working with encrypted PPT documents.
//
public final class PptEncryption
{

    /**
     Encrypts all PPT streams according to the file encryption metadata.
    
     @param encryptedFileSystem The document interface.
     @param encryption The encryption record of the specified document.
     @param persistDirectory The persist directory of the specified document.
     @param password The password for the PPT document encryption.
     @return The encrypted document.
    */
    public static StructuredStorage encrypt(StructuredStorage encryptedFileSystem, EncryptionRecord encryption, PersistDirectory persistDirectory, String password) {
        {
            CryptoInfo cryptoInfo = encryption.getCryptoInfo();
            Cipher cipher = cryptoInfo.createKey(password);
            try {
                encryptSummaryStreams(encryptedFileSystem, cipher, cryptoInfo);
                encryptDocumentRecords(encryptedFileSystem, cipher, encryption, persistDirectory);
                encryptPictures(encryptedFileSystem, cipher);
            }
            finally {
                if (cipher != null) cipher.dispose();
            }

            return encryptedFileSystem;
        }

    }

    private static void encryptSummaryStreams(StructuredStorage encryptedFileSystem, Cipher cipher, CryptoInfo cryptoInfo) {
        if (!cryptoInfo.params.getFlags().isFlag8()) {
            ByteBuffer summaryInfo = (ByteBuffer) encryptedFileSystem.getRoot().findChild("\u0005SummaryInformation");
            ByteBuffer docSummaryInfo = (ByteBuffer) encryptedFileSystem.getRoot().findChild("\u0005DocumentSummaryInformation");
            EncryptedSummary summary = new EncryptedSummary();
            summary.entries = new PropertyEntry[2];
            summary.entryCount = 2;
            {
                PropertyEntry entry = new PropertyEntry();
                {
                    entry.offset = 8;
                    entry.size = summaryInfo.getBuffer().length;
                    entry.index = 0;
                    entry.nameLength = (byte) "\u0005SummaryInformation".length();
                    entry.version = 1;
                    entry.name = "\u0005SummaryInformation";
                    summary.entries[0] = entry;
                }

            }

            byte[] summaryInfoData = cipher.getBlock(0).encrypt(summaryInfo.getBuffer());
            {
                PropertyEntry entry = new PropertyEntry();
                {
                    entry.offset = 8L + (summaryInfo.getBuffer().length & 0xffffffffL) & 0xffffffffL;
                    entry.size = docSummaryInfo.getBuffer().length;
                    entry.index = 1;
                    entry.nameLength = (byte) "\u0005DocumentSummaryInformation".length();
                    entry.version = 1;
                    entry.name = "\u0005DocumentSummaryInformation";
                    summary.entries[1] = entry;
                }

            }

            byte[] docSummaryInfoData = cipher.getBlock(1).encrypt(docSummaryInfo.getBuffer());
            {
                summary.data = new byte[summaryInfoData.length + docSummaryInfoData.length];
                System.arraycopy(summaryInfoData, 0, summary.data, 0, summaryInfoData.length);
                System.arraycopy(docSummaryInfoData, 0, summary.data, summaryInfoData.length, docSummaryInfoData.length);
                summary.size = (summary.data.length & 0xffffffffL) + 8L & 0xffffffffL;
                summary.offset = (4L + (summary.entries[0].getSize() & 0xffffffffL) & 0xffffffffL) + (summary.entries[1].getSize() & 0xffffffffL) & 0xffffffffL;
            }

            ByteBuffer encryptedSummary = new ByteBuffer("EncryptedSummary");
            encryptedSummary.append(summary.toBytes(cipher));
            encryptedFileSystem.getRoot().addChild(encryptedSummary);
            encryptedFileSystem.getRoot().removeChild(summaryInfo);
            encryptedFileSystem.getRoot().removeChild(docSummaryInfo);
            ByteBuffer docSummaryInfoStream = new ByteBuffer("\u0005DocumentSummaryInformation");
            docSummaryInfoStream.append(PropertySetStream.buildSingleSectionBytes(PropertySetStream.DocSummaryInfoFormatId));
            encryptedFileSystem.getRoot().addChild(docSummaryInfoStream);
        }

    }

    private static void encryptDocumentRecords(StructuredStorage encryptedFileSystem, Cipher cipher, EncryptionRecord encryption, PersistDirectory persistDirectory) {
        SeekableStream stream = new MemoryStream(((ByteBuffer) encryptedFileSystem.getRoot().findChild("PowerPoint Document")).getBuffer());
        for (int i = 0; i < persistDirectory.getEntries().size(); i++) {
            long offset = persistDirectory.getEntries().get_Item(i).getOffset();
            if ((encryption.getPersistId() & 0xffffffffL) != (persistDirectory.getEntries().get_Item(i).getPersistId() & 0xffffffffL)) {
                stream.seek(offset & 0xffffffffL, 0);
                int length = BinaryConverter.readInt32(BinaryConverter.readBytes(stream, 8), 4);
                if (length < 0 || (offset & 0xffffffffL) + length + 8L > stream.getLength()) {
                    throw new PptReadException("The record length exceeds the PowerPoint Document stream size.");
                }

                byte[] record = new byte[length + 8];
                stream.seek(offset & 0xffffffffL, 0);
                stream.read(record, 0, length + 8);
                byte[] encryptedRecord = cipher.getBlock(persistDirectory.getEntries().get_Item(i).getPersistId()).encrypt(record);
                stream.seek(offset & 0xffffffffL, 0);
                stream.write(encryptedRecord, 0, length + 8);
            }

        }

    }

    private static void encryptPictures(StructuredStorage encryptedFileSystem, Cipher cipher) {
        ByteBuffer picturesStream = (ByteBuffer) encryptedFileSystem.getRoot().findChild("Pictures");
        if (picturesStream != null) {
            SeekableStream stream = new MemoryStream(picturesStream.getBuffer());
            int length;
            for (int i = 0; stream.getLength() >= i + 8; i += length + 8) {
                stream.setPosition(i);
                byte[] typeAtr = BinaryConverter.readBytes(stream, 8);
                byte[] encryptedTypeAtr = cipher.getBlock(0).encrypt(typeAtr);
                short version = BinaryConverter.readInt16(typeAtr, 0);
                short instance = BinaryConverter.readInt16(typeAtr, 2);
                length = BinaryConverter.readInt32(typeAtr, 4);
                // Only blip store records that fit into the stream are processed
                if (((instance & 0xffff) == 61447 || ((instance & 0xffff) >= 61464 && (instance & 0xffff) <= 61719)) && length >= 0 && stream.getLength() >= (long) i + length + 8L) {
                    switch ((instance & 0xffff)) {
                        case 61447: 
                        {
                            throw new NotImplementedException();
                        }

                        case 61466: 
                        case 61467: 
                        case 61468: 
                        {
                            stream.setPosition(i + 8);
                            byte[] blipAtr = BinaryConverter.readBytes(stream, 16);
                            byte[] encryptedBlipAtr = cipher.getBlock(0).encrypt(blipAtr);
                            int headerSize = 16;
                            byte[] secondHeader = new byte[16];
                            if ((version & 0xffff) == 15696 || (version & 0xffff) == 981 || (version & 0xffff) == 8560 || (version & 0xffff) == 535 || (version & 0xffff) == 21552 || (version & 0xffff) == 1347) {
                                stream.setPosition(i + 8 + 16);
                                byte[] innerHeader = BinaryConverter.readBytes(stream, 16);
                                secondHeader = cipher.getBlock(0).encrypt(innerHeader);
                                headerSize = 32;
                            }

                            stream.setPosition(i + 8 + headerSize);
                            byte[] boundsRect = BinaryConverter.readBytes(stream, 34);
                            byte[] encryptedBoundsRect = cipher.getBlock(0).encrypt(boundsRect);
                            byte[] picture = new byte[length - headerSize - 34];
                            stream.seek(i + 8 + headerSize + 34, 0);
                            stream.read(picture, 0, length - headerSize - 34);
                            byte[] encryptedPicture = cipher.getBlock(0).encrypt(picture);
                            stream.seek(i, 0);
                            stream.write(encryptedTypeAtr, 0, 8);
                            stream.seek(i + 8, 0);
                            stream.write(encryptedBlipAtr, 0, 16);
                            if (headerSize == 32) {
                                stream.seek(i + 8 + 16, 0);
                                stream.write(secondHeader, 0, 16);
                            }

                            stream.seek(i + 8 + headerSize, 0);
                            stream.write(encryptedBoundsRect, 0, 34);
                            stream.seek(i + 8 + headerSize + 34, 0);
                            stream.write(encryptedPicture, 0, length - headerSize - 34);
                            break;
                        }

                        case 61469: 
                        case 61470: 
                        case 61471: 
                        case 61481: 
                        case 61482: 
                        {
                            stream.setPosition(i + 8);
                            byte[] blipAtr = BinaryConverter.readBytes(stream, 16);
                            byte[] encryptedBlipAtr = cipher.getBlock(0).encrypt(blipAtr);
                            int headerSize = 16;
                            byte[] secondHeader = new byte[16];
                            if ((version & 0xffff) == 28176 || (version & 0xffff) == 1761 || (version & 0xffff) == 18096 || (version & 0xffff) == 1131 || (version & 0xffff) == 28208 || (version & 0xffff) == 1763 || (version & 0xffff) == 31376 || (version & 0xffff) == 1961 || (version & 0xffff) == 28240 || (version & 0xffff) == 1765) {
                                stream.setPosition(i + 8 + 16);
                                byte[] innerHeader = BinaryConverter.readBytes(stream, 16);
                                secondHeader = cipher.getBlock(0).encrypt(innerHeader);
                                headerSize = 32;
                            }

                            stream.setPosition(i + 8 + headerSize);
                            byte[] tag = BinaryConverter.readBytes(stream, 1);
                            byte[] encryptedTag = cipher.getBlock(0).encrypt(tag);
                            byte[] picture = new byte[length - headerSize - 1];
                            stream.seek(i + 8 + headerSize + 1, 0);
                            stream.read(picture, 0, length - headerSize - 1);
                            byte[] encryptedPicture = cipher.getBlock(0).encrypt(picture);
                            stream.seek(i, 0);
                            stream.write(encryptedTypeAtr, 0, 8);
                            stream.seek(i + 8, 0);
                            stream.write(encryptedBlipAtr, 0, 16);
                            if (headerSize == 32) {
                                stream.seek(i + 8 + 16, 0);
                                stream.write(secondHeader, 0, 16);
                            }

                            stream.seek(i + 8 + headerSize, 0);
                            stream.write(encryptedTag, 0, 1);
                            stream.seek(i + 8 + headerSize + 1, 0);
                            stream.write(encryptedPicture, 0, length - headerSize - 1);
                            break;
                        }

                        default:
                            throw new NotImplementedException();
                    }
                }
                else {
                    break;
                }

            }

        }

    }

    /**
     Decrypts the specified PPT file system.
    
     @param fileSystem The PPT document interface to decrypt.
     @param currentUser The UserEditAtom record representation.
     @param persistDirectory The PersistDirectory record representation.
     @param password The document password for decryption.
    */
    public static void decryptDocument(StructuredStorage fileSystem, UserEditAtom currentUser, PersistDirectory persistDirectory, String password, boolean excelEncryption, boolean[] is97) {
        decryptBytes(fileSystem, ((ByteBuffer) fileSystem.getRoot().findChild("PowerPoint Document")).getBuffer(), currentUser, persistDirectory, password, excelEncryption, is97);
    }

    /**
     Decrypts the specified PPT file system.
    
     @param fileSystem The PPT document interface to decrypt.
     @param bytesPowerPointDocument The PowerPoint document bytes.
     @param currentUser The UserEditAtom record representation.
     @param persistDirectory The PersistDirectory record representation.
     @param password The document password for decryption.
    */
    public static void decryptBytes(StructuredStorage fileSystem, byte[] bytesPowerPointDocument, UserEditAtom currentUser, PersistDirectory persistDirectory, String password, boolean excelEncryption, boolean[] is97) {
        MemoryStream stream = new MemoryStream(bytesPowerPointDocument);
        String defaultPassword = password != null ? password : "/01Alex Example/01";
        stream.seek(findPersistOffset(currentUser.getDocPersistRef(), persistDirectory), 0);
        EncryptionRecord encryption = EncryptionRecord.read(stream);
        {
            CryptoInfo cryptoInfo = encryption.getCryptoInfo();
            boolean[] correctPasswordRef = {false};
            Cipher cipher = createDecryptor(cryptoInfo, encryption, defaultPassword, excelEncryption, is97, correctPasswordRef);
            boolean correctPassword = correctPasswordRef[0];
            try {
                if (!correctPassword) {
                    correctPasswordRef[0] = correctPassword;
                    // Retry with the default password
                    Cipher cipherXOR = createDecryptor(cryptoInfo, encryption, password != null ? "/01Alex Example/01" : defaultPassword, excelEncryption, is97, correctPasswordRef);
                    boolean retryCorrectPassword = correctPasswordRef[0];
                    try {
                        if (!retryCorrectPassword) {
                            throw new InvalidPasswordException("Invalid password.");
                        }

                        rewriteDocument(fileSystem, cryptoInfo, cipherXOR, currentUser, persistDirectory, stream);
                    }
                    finally {
                        if (cipherXOR != null) cipherXOR.dispose();
                    }

                }
                else {
                    rewriteDocument(fileSystem, cryptoInfo, cipher, currentUser, persistDirectory, stream);
                }

            }
            finally {
                if (cipher != null) cipher.dispose();
            }

        }

    }

    /**
     * Decrypts the document in place when its last edit is encrypted (its user edit atom names an
     * encryption session): the records, pictures and summary streams are written back decrypted,
     * so the document is then read as a plain one. A wrong password throws
     * InvalidPasswordException; a document whose last edit is not encrypted is left as it is.
     */
    public static void decrypt(StructuredStorage fileSystem, String password) {
        MemoryStream stream = new MemoryStream(((ByteBuffer) fileSystem.getRoot().findChild("PowerPoint Document")).getBuffer());
        UserEditAtom currentUser = (UserEditAtom) RecordReader.readRecordAt(stream, ArgumentInfo.read(fileSystem).getOffset() & 0xffffffffL, null);
        PersistDirectory persistDirectory = (PersistDirectory) RecordReader.readRecordAt(stream, currentUser.getPersistDirectoryOffset(), null);
        if ((currentUser.getDocPersistRef() & 0xffffffffL) != 0 && persistDirectory.findEntry(currentUser.getDocPersistRef()) != null) {
            decryptDocument(fileSystem, currentUser, persistDirectory, password, false, new boolean[1]);
        }
    }

    /**
     Verifies the user password for the specified document.
    
     @param fileSystem The PPT document interface.
     @param password The user password.
     @return The value that indicates whether the password is correct.
    */
    public static boolean verifyPassword(StructuredStorage fileSystem, String password) {
        if (fileSystem == null) {
            throw new ArgumentNullException("fileSystem");
        }

        CryptoInfo[] infoRef = {null};
        Cipher cipher = openDecryptor(fileSystem, password, infoRef);
        CryptoInfo info = infoRef[0];
        try {
            return info.verifyPassword(cipher);
        }
        finally {
            if (cipher != null) cipher.dispose();
        }

    }

    /**
     Determines whether the specified document is encrypted.
    
     @param fileSystem The PPT file system interface.
     @return The value that indicates whether the specified file system is encrypted.
    */
    public static boolean isEncrypted(StructuredStorage fileSystem) {
        if (fileSystem == null) {
            throw new ArgumentNullException("fileSystem");
        }

        MemoryStream stream = new MemoryStream(((ByteBuffer) fileSystem.getRoot().findChild("PowerPoint Document")).getBuffer());
        UserEditAtom currentUser = (UserEditAtom) RecordReader.readRecordAt(stream, ArgumentInfo.read(fileSystem).getOffset() & 0xffffffffL, null);
        PersistDirectory persistDirectory = (PersistDirectory) RecordReader.readRecordAt(stream, currentUser.getPersistDirectoryOffset(), null);
        return (currentUser.getDocPersistRef() & 0xffffffffL) != 0 && persistDirectory.findEntry(currentUser.getDocPersistRef()) != null;
    }

    /**
     Verifies whether the password is valid for the specified document.
    
     @param fileSystem The PPT file system interface.
     @param password The password.
     @return The value that indicates whether the password is valid.
    */
    public static boolean isPasswordValid(StructuredStorage fileSystem, String password) {
        if (fileSystem == null) {
            throw new ArgumentNullException("fileSystem");
        }

        if (password == null) {
            throw new ArgumentNullException("password");
        }

        if (StringExtensions.equals(password, StringExtensions.EMPTY)) {
            throw new ArgumentException("The password argument value is empty.");
        }

        DocumentPasswordInfo passwordInfo = readEncryptionHeader(fileSystem);
        return passwordInfo == null ? false : StringExtensions.equals(passwordInfo.getPassword(), password);
    }

    private static Cipher openDecryptor(StructuredStorage fileSystem, String password, CryptoInfo[] info) {
        MemoryStream stream = new MemoryStream(((ByteBuffer) fileSystem.getRoot().findChild("PowerPoint Document")).getBuffer());
        try {
            {
                ArgumentInfo currentUserRecord = ArgumentInfo.read(fileSystem);
                UserEditAtom currentUser = (UserEditAtom) RecordReader.readRecordAt(stream, currentUserRecord.getOffset() & 0xffffffffL, null);
                PersistDirectory persistDirectory = (PersistDirectory) RecordReader.readRecordAt(stream, currentUser.getPersistDirectoryOffset(), null);
                stream.seek(findPersistOffset(currentUser.getDocPersistRef(), persistDirectory), 0);
                info[0] = EncryptionRecord.read(stream).getCryptoInfo();
                return info[0].createKey(password);
            }

        }
        finally {
            if (stream != null) stream.dispose();
        }

    }

    private static void rewriteDocument(StructuredStorage fileSystem, CryptoInfo cryptoInfo, Cipher cipher, UserEditAtom currentUser, PersistDirectory persistDirectory, SeekableStream stream) {
        restoreSummaryStreams(fileSystem, cryptoInfo, cipher);
        reencryptRecords(currentUser, persistDirectory, stream, cipher);
        reencryptPictures(fileSystem, cipher);
    }

    private static Cipher createDecryptor(CryptoInfo cryptoInfo, EncryptionRecord encryption, String password, boolean excelEncryption, boolean[] is97, boolean[] correctPassword) {
        Cipher cipher = cryptoInfo.createKey(password);
        is97[0] = !encryption.getCryptoInfo().params.getFlags().isFlag8();
        correctPassword[0] = true;
        if (!excelEncryption && !cryptoInfo.verifyPassword(cipher)) {
            correctPassword[0] = false;
        }

        return cipher;
    }

    private static void restoreSummaryStreams(StructuredStorage fileSystem, CryptoInfo cryptoInfo, Cipher cipher) {
        if (!cryptoInfo.params.getFlags().isFlag8()) {
            DirectoryEntry entry = fileSystem.getRoot().findChild("EncryptedSummary");
            EncryptedSummary encryptedSummary = EncryptedSummary.read(new MemoryStream(((ByteBuffer) entry).getBuffer()), cipher);
            byte[] summaryInfoData = encryptedSummary.getEntryData(cipher, (encryptedSummary.entryCount & 0xffffffffL) - 2L & 0xffffffffL);
            byte[] docSummaryInfoData = encryptedSummary.getEntryData(cipher, (encryptedSummary.entryCount & 0xffffffffL) - 1L & 0xffffffffL);
            fileSystem.getRoot().removeChild(entry);
            ByteBuffer summaryInfo = new ByteBuffer("\u0005SummaryInformation");
            summaryInfo.append(summaryInfoData);
            fileSystem.getRoot().addChild(summaryInfo);
            fileSystem.getRoot().removeChildNamed("\u0005DocumentSummaryInformation");
            ByteBuffer docSummaryInfo = new ByteBuffer("\u0005DocumentSummaryInformation");
            docSummaryInfo.append(docSummaryInfoData);
            fileSystem.getRoot().addChild(docSummaryInfo);
        }

    }

    private static void reencryptRecords(UserEditAtom currentUser, PersistDirectory persistDirectory, SeekableStream stream, Cipher cipher) {
        int docStart = findPersistOffset(currentUser.getDocPersistRef(), persistDirectory);
        for (int i = 0; i < persistDirectory.getEntries().size(); i++) {
            long offset = persistDirectory.getEntries().get_Item(i).getOffset();
            if ((offset & 0xffffffffL) != docStart) {
                stream.seek(offset & 0xffffffffL, 0);
                byte[] typeAtr = BinaryConverter.readBytes(stream, 8);
                int length = BinaryConverter.readInt32(cipher.getBlock(persistDirectory.getEntries().get_Item(i).getPersistId()).decrypt(typeAtr), 4);
                if (length < 0 || (offset & 0xffffffffL) + length + 8L > stream.getLength()) {
                    throw new PptReadException("The record length exceeds the PowerPoint Document stream size.");
                }

                byte[] decryptedBuffer = new byte[length + 8];
                stream.seek(offset & 0xffffffffL, 0);
                stream.read(decryptedBuffer, 0, length + 8);
                decryptedBuffer = cipher.getBlock(persistDirectory.getEntries().get_Item(i).getPersistId()).decrypt(decryptedBuffer);
                stream.seek(offset & 0xffffffffL, 0);
                stream.write(decryptedBuffer, 0, length + 8);
            }

        }

        persistDirectory.removeEntry(currentUser.getDocPersistRef());
    }

    private static void reencryptPictures(StructuredStorage fileSystem, Cipher cipher) {
        ByteBuffer picturesStream = (ByteBuffer) fileSystem.getRoot().findChild("Pictures");
        if (picturesStream != null) {
            SeekableStream stream = new MemoryStream(picturesStream.getBuffer());
            int length;
            for (int i = 0; stream.getLength() >= i + 8; i += length + 8) {
                stream.setPosition(i);
                byte[] typeAtr = BinaryConverter.readBytes(stream, 8);
                typeAtr = cipher.getBlock(0).decrypt(typeAtr);
                short version = BinaryConverter.readInt16(typeAtr, 0);
                short instance = BinaryConverter.readInt16(typeAtr, 2);
                length = BinaryConverter.readInt32(typeAtr, 4);
                // Only blip store records that fit into the stream are processed
                if (((instance & 0xffff) == 61447 || ((instance & 0xffff) >= 61464 && (instance & 0xffff) <= 61719)) && length >= 0 && stream.getLength() >= (long) i + length + 8L) {
                    switch ((instance & 0xffff)) {
                        case 61447: 
                        {
                            throw new NotImplementedException();
                        }

                        case 61466: 
                        case 61467: 
                        case 61468: 
                        {
                            stream.setPosition(i + 8);
                            byte[] blipAtr = BinaryConverter.readBytes(stream, 16);
                            byte[] decryptedBlipAtr = cipher.getBlock(0).decrypt(blipAtr);
                            int headerSize = 16;
                            byte[] secondHeader = new byte[16];
                            if ((version & 0xffff) == 15696 || (version & 0xffff) == 981 || (version & 0xffff) == 8560 || (version & 0xffff) == 535 || (version & 0xffff) == 21552 || (version & 0xffff) == 1347) {
                                stream.setPosition(i + 8 + 16);
                                byte[] innerHeader = BinaryConverter.readBytes(stream, 16);
                                secondHeader = cipher.getBlock(0).decrypt(innerHeader);
                                headerSize = 32;
                            }

                            stream.setPosition(i + 8 + headerSize);
                            byte[] boundsRect = BinaryConverter.readBytes(stream, 34);
                            byte[] decryptedBoundsRect = cipher.getBlock(0).decrypt(boundsRect);
                            byte[] picture = new byte[length - headerSize - 34];
                            stream.seek(i + 8 + headerSize + 34, 0);
                            stream.read(picture, 0, length - headerSize - 34);
                            byte[] decryptedPicture = cipher.getBlock(0).decrypt(picture);
                            stream.seek(i, 0);
                            stream.write(typeAtr, 0, 8);
                            stream.seek(i + 8, 0);
                            stream.write(decryptedBlipAtr, 0, 16);
                            if (headerSize == 32) {
                                stream.seek(i + 8 + 16, 0);
                                stream.write(secondHeader, 0, 16);
                            }

                            stream.seek(i + 8 + headerSize, 0);
                            stream.write(decryptedBoundsRect, 0, 34);
                            stream.seek(i + 8 + headerSize + 34, 0);
                            stream.write(decryptedPicture, 0, length - headerSize - 34);
                            break;
                        }

                        case 61469: 
                        case 61470: 
                        case 61471: 
                        case 61481: 
                        case 61482: 
                        {
                            stream.setPosition(i + 8);
                            byte[] blipAtr = BinaryConverter.readBytes(stream, 16);
                            byte[] decryptedBlipAtr = cipher.getBlock(0).decrypt(blipAtr);
                            int headerSize = 16;
                            byte[] secondHeader = new byte[16];
                            if ((version & 0xffff) == 28176 || (version & 0xffff) == 1761 || (version & 0xffff) == 18096 || (version & 0xffff) == 1131 || (version & 0xffff) == 28208 || (version & 0xffff) == 1763 || (version & 0xffff) == 31376 || (version & 0xffff) == 1961 || (version & 0xffff) == 28240 || (version & 0xffff) == 1765) {
                                stream.setPosition(i + 8 + 16);
                                byte[] innerHeader = BinaryConverter.readBytes(stream, 16);
                                secondHeader = cipher.getBlock(0).decrypt(innerHeader);
                                headerSize = 32;
                            }

                            stream.setPosition(i + 8 + headerSize);
                            byte[] tag = BinaryConverter.readBytes(stream, 1);
                            byte[] decryptedTag = cipher.getBlock(0).decrypt(tag);
                            byte[] picture = new byte[length - headerSize - 1];
                            stream.seek(i + 8 + headerSize + 1, 0);
                            stream.read(picture, 0, length - headerSize - 1);
                            byte[] decryptedPicture = cipher.getBlock(0).decrypt(picture);
                            stream.seek(i, 0);
                            stream.write(typeAtr, 0, 8);
                            stream.seek(i + 8, 0);
                            stream.write(decryptedBlipAtr, 0, 16);
                            if (headerSize == 32) {
                                stream.seek(i + 8 + 16, 0);
                                stream.write(secondHeader, 0, 16);
                            }

                            stream.seek(i + 8 + headerSize, 0);
                            stream.write(decryptedTag, 0, 1);
                            stream.seek(i + 8 + headerSize + 1, 0);
                            stream.write(decryptedPicture, 0, length - headerSize - 1);
                            break;
                        }

                        default:
                            throw new NotImplementedException();
                    }
                }
                else {
                    break;
                }

            }

        }

    }

    private static int findPersistOffset(long persistRef, PersistDirectory persistDirectory) {
        return persistDirectory.findEntry(persistRef) != null ? (int) persistDirectory.findEntry(persistRef).getOffset() : -1;
    }

    private static DocumentPasswordInfo readEncryptionHeader(StructuredStorage fileSystem) {
        DirectoryEntry documentEntry = fileSystem.getRoot().findChild("PowerPoint Document");
        if (documentEntry == null) {
            throw new PptReadException("The PowerPoint Document file entry is not found.");
        }

        MemoryStream stream = new MemoryStream(((ByteBuffer) documentEntry).getBuffer().clone());
        {
            ArgumentInfo currentUserRecord = ArgumentInfo.read(fileSystem);
            if (currentUserRecord == null) {
                throw new PptReadException("The CurrentUserAtom record in the document file system is not found.");
            }

            UserEditAtom currentUser = (UserEditAtom) RecordReader.readRecordAt(stream, currentUserRecord.getOffset() & 0xffffffffL, null);
            if (currentUser == null) {
                throw new PptReadException("The UserEditAtom record in the document file system is not found.");
            }

            PersistDirectory persistDir = (PersistDirectory) RecordReader.readRecordAt(stream, currentUser.getPersistDirectoryOffset(), null);
            if (persistDir == null) {
                throw new PptReadException("The PersistDirectoryAtom record in the document file system is not found.");
            }

            int docOffset = 0;
            {
                if ((currentUser.getDocPersistRef() & 0xffffffffL) != 0 && persistDir.findEntry(currentUser.getDocPersistRef()) != null) {
                    stream.seek(findPersistOffset(currentUser.getDocPersistRef(), persistDir), 0);
                    CryptoInfo cryptoInfo = EncryptionRecord.read(stream).getCryptoInfo();
                    Cipher cipher = cryptoInfo.createKey("/01Alex Example/01");
                    try {
                        if (!cryptoInfo.verifyPassword(cipher)) {
                            return null;
                        }

                        reencryptRecords(currentUser, persistDir, stream, cipher);
                    }
                    finally {
                        if (cipher != null) cipher.dispose();
                    }
                }

            }

            int index = persistDir.getEntries().findIndex(new PredicateTask() {
                public boolean matches(PersistEntry entry) {
                    return entry.getPersistId() == currentUser.getPersistId();
                }

                @Override
                public boolean test(Object o) {
                    return matches((PersistEntry) o);
                }
            });
            if (index == -1 || persistDir.getEntries().get_Item(index).getOffset() == 4294967295L) {
                throw new PptReadException("The DocumentContainer record in the document file system is not found.");
            }

            DocumentRecord docCont = (DocumentRecord) RecordReader.readRecordAt(stream, persistDir.getEntries().get_Item(index).getOffset() & 0xffffffffL, null);
            if (docCont == null) {
                throw new PptReadException("The DocumentContainer record in the document file system is not found.");
            }

            return docCont.getDocumentInfoList() != null && docCont.getDocumentInfoList().getTagsContainer() != null && docCont.getDocumentInfoList().getTagsContainer().getExtendedTags() != null ? docCont.getDocumentInfoList().getTagsContainer().getExtendedTags().getModifyPasswordInfo() : null;
        }

    }

}
