/*
 * Reads and writes password-based AES encryption for a stream. One constructor parses an
 * encryption info record (algorithm, key size, salt, encrypted verifier and its hash). The other
 * picks an AES key length and a fresh random salt. Both turn the password and salt into a 20-byte
 * SHA-1 key through deriveKey, and each public method rebuilds the AES cipher from that key with
 * initCipher before using it. verifyPassword checks the parsed verifier against its hash,
 * decryptStream and encryptStream handle an 8-byte size prefix followed by 16-byte blocks, and
 * createEncryptionInfo writes an info record for the salt and key length chosen at construction.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.ByteConverter;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.internal.crypto.HashAlgorithm;
import com.aspose.slides.internal.crypto.Sha1Hash;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.convert.text.EncodingHolder;

class StandardEncryption
{
    /**
     * Holds the 20-byte result of deriveKey, which initCipher expands into the AES key.
     */
    private byte[] derivedKey = new byte[20];
    /**
     * The password constructor never changes this, so createEncryptionInfo then writes its low
     * byte, 24 (0x18).
     */
    private long keySize = 24;
    private long hashAlgId = 32772;
    private long keyAlgId = 26126; 
    private byte[] encryptedVerifier;
    private byte[] encryptedVerifierHash;
    private byte[] passwordBytes;
    private byte[] salt;
    private byte[] keyBytes;
    /**
     * Null until initCipher runs; each method that encrypts or decrypts calls initCipher before
     * using it.
     */
    private AesCipher cipher;
    private HashAlgorithm hash;

    public StandardEncryption(byte[] data, String password)
    {
        // The length of the header record sits at byte 8, so at least 12 bytes are needed to read
        // it.
        int offset = 8;
        if (data == null || data.length < offset + 4)
        {
            throw new PptxReadException("Invalid encryption info ");
        }
        int recordLength = ByteConverter.toInt32(data, offset);
        // The record must be at least 34 bytes, and offset plus recordLength plus 8 must not pass
        // the end of the array.
        if (recordLength < 34 || recordLength > data.length - offset - 8)
        {
            throw new PptxReadException("Invalid encryption info ");
        }
        // Fields inside the record are read at fixed distances from offset: algorithm at +12, hash
        // algorithm at +16 and key size at +24. The value at +20 is read and discarded.
        long algId = ByteConverter.toUInt32(data, offset + 12);
        long hashAlgIdGot = ByteConverter.toUInt32(data, offset + 16);
        ByteConverter.toUInt32(data, offset + 20);
        long keySizeGot = ByteConverter.toUInt32(data, offset + 24);
        //provider name, read but not used
        EncodingHolder
                .getUnicode()
                .getString(data, offset + 36, recordLength - 34);

        // The verifier section starts right after the 4-byte length and the record it counts.
        int encrInfoOffset = offset + 4 + recordLength;

        int saltSize = ByteConverter.toInt32(data, encrInfoOffset);
        encrInfoOffset += 4;
        // The salt and encrypted verifier take saltSize bytes each, plus 4 more bytes, so a salt
        // of 16 needs at least 36 bytes left; the 2L keeps the product from overflowing int.
        if (saltSize < 0 || 2L * saltSize + 4 > data.length - encrInfoOffset)
        {
            throw new PptxReadException("Invalid encryption info ");
        }
        //Salt Data
        byte[] encrVerSaltData = new byte[saltSize];
        //Encrypted Verifier
        byte[] encrVerifier = new byte[saltSize];
        System.arraycopy(data, encrInfoOffset, encrVerSaltData, 0, saltSize);
        encrInfoOffset += saltSize;
        System.arraycopy(data, encrInfoOffset, encrVerifier, 0, saltSize);
        encrInfoOffset += saltSize;

        //Size of encrypted salted verifier hash
        encrInfoOffset += 4;

        // The 4-byte hash size field was skipped unread, so everything after it is taken as the
        // encrypted verifier hash, whatever its length.
        byte[] encrVerifierHash = new byte[data.length - encrInfoOffset];

        System.arraycopy(data, encrInfoOffset, encrVerifierHash, 0, encrVerifierHash.length);
        encrInfoOffset += saltSize;

        passwordBytes = EncodingHolder.getUnicode().getBytes(password);	
            
        if(passwordBytes.length <= 0 || passwordBytes == null)
        {
            throw new InvalidPasswordException("The password could not be null or empty ");
        }
        //switch on encryption algorithm
        switch((int)algId)
        {
            // Only the three AES identifiers that the password constructor uses are accepted; any
            // other algorithm ends parsing with an exception.
            case 26126:
            case 26127:
            case 26128:
                this.keyAlgId = algId;                    
                break;
            default:
                throw new PptxReadException("Do not support such  keyAlgId ");        
        }

        this.keySize = keySizeGot;
        this.hashAlgId = hashAlgIdGot;
        this.encryptedVerifier = encrVerifier;
        this.encryptedVerifierHash = encrVerifierHash;
        this.salt = encrVerSaltData;
        // The hash must be set before deriveKey runs, since deriveKey hashes through this field.
        this.hash = new Sha1Hash();
        derivedKey = deriveKey(passwordBytes, this.salt);			
    }

    public StandardEncryption(String password, int keyLength)
    {
        //password bytes
        passwordBytes = EncodingHolder.getUnicode().getBytes(password);
        // The key length in bits picks the algorithm identifier that initCipher later switches on
        // to size the AES key.
        switch (keyLength)
        {
            case 128:
                //AES _ALG_128
                keyAlgId = 26126;
                break;
            case 192:
                //AES _ALG_192
                keyAlgId = 26127;
                break;
            case 256:
                //AES _ALG_256
                keyAlgId = 26128;
                break;
            default:
                throw new PptxReadException("Do not support such  key length ");
        }

        //password could not be null or empty
        if (passwordBytes.length <= 0 || passwordBytes == null)
        {
        	throw new InvalidPasswordException("The password could not be null or empty ");
        }
        // A new GUID gives a 16-byte random salt, matching the salt size of 16 that
        // createEncryptionInfo writes.
        salt = Guid.newGuid().toByteArray();			
        // As in the parsing constructor, the hash has to exist before deriveKey is called.
        hash = new Sha1Hash();
        derivedKey = deriveKey(passwordBytes,salt);
    }

    private void initCipher(byte[] key)
    {
        byte[] sum = new byte[4]; 
        byte[] sum20 = new byte[20];
        // The 20-byte key is copied into a 24-byte array, so four zero bytes follow it when it is
        // hashed.
        byte[] key16 = new byte[24];

        System.arraycopy(key, 0, key16, 0, key.length);	
        HashAlgorithm hashAlg = new Sha1Hash();

        byte[] hash = hashAlg.computeHash(key16);
        byte[] buffer = new byte[64];
        // Two 64-byte buffers, filled with 0x36 and 0x5C, each get the 20-byte hash XORed into
        // their first 20 bytes. Hashing each gives 20 bytes, and the two results side by side form
        // a 40-byte block.
        for(int a = 0;a < 64;a++)
        {
            buffer[a] = 0x36;
        }

        for(int c = 0 ;c < 20;c++)
        {
            buffer[c] = (byte)(buffer[c] ^ hash[c]);
        }

        byte[] buffer2 = new byte[64];
        for(int e1 = 0;e1 < 64;e1++)
        {
            buffer2[e1] = 0x5C;
        }

        for(int f = 0 ;f < 20;f++)
        {
            buffer2[f] =(byte)(buffer2[f] ^ hash[f]);
        }

        byte[] blockHash = new byte[40];
        byte[] d1 = hashAlg.computeHash(buffer);
        System.arraycopy(d1, 0, blockHash, 0, 20);
        byte[] d2 = hashAlg.computeHash(buffer2);
        System.arraycopy(d2, 0, blockHash, 20, 20);

        // The AES key is the front of that 40-byte block: 16 bytes for 26126, 24 for 26127 and 32
        // for 26128. The first AesCipher argument follows the same order, 0, 1, 2.
        switch((int)keyAlgId)
        {
            case 26126:
                keyBytes = new byte[16];
                System.arraycopy(blockHash, 0, keyBytes, 0, 16);
                cipher = new AesCipher(0, keyBytes, 2);
                break;
            case 26127:
                keyBytes = new byte[24];
                System.arraycopy(blockHash, 0, keyBytes, 0, 24);
                cipher = new AesCipher(1, keyBytes, 2);
                break;
            case 26128:
                keyBytes = new byte[32];
                System.arraycopy(blockHash, 0, keyBytes, 0, 32);
                cipher =new AesCipher(2, keyBytes, 2);
                break;
            default:
                break;
        }
    }

    public boolean verifyPassword()
    {
        initCipher(derivedKey);
        //get plain(decrypted) encryptedverifier by using decrypted with derivedkey
        byte[] verifier = new byte[16];
        // The parsed encrypted verifier is decrypted into a 16-byte plain verifier, which is then
        // hashed with SHA-1.
        cipher.decrypt(encryptedVerifier, verifier);

        byte[] verifierHashValue = hash.computeHash(verifier);
        // Decrypts in place, so after this call the field holds the decrypted hash instead of the
        // encrypted bytes.
        cipher.decrypt(encryptedVerifierHash, encryptedVerifierHash);

            // Only the first 14 of the 20 hash bytes are compared, and any mismatch reports a
            // wrong password.
            for (int i = 0; i < 20 - 6; i++)
            {
                if (encryptedVerifierHash[i] != verifierHashValue[i])
                {
                    return false;
                }
            }
            return true;
    }

    private byte[] deriveKey(byte[] pwd, byte[] slt)
    {        
        byte[] finalHash = new byte[20];		

        // The first hash input is the salt followed by the password bytes.
        byte[] block = new byte[ pwd.length + slt.length];

        System.arraycopy(slt, 0, block, 0, slt.length);
        System.arraycopy(pwd, 0, block, slt.length, pwd.length);

        byte[] hashr = hash.computeHash(block);
        byte[] iterator = new byte[24];
        byte[] tmp = new byte[4];
        //spin count of 50000 hash iterations
        for (long i = 0; (i & 0xFFFFFFFFL) < 50000; i++)
        {
            System.arraycopy(ByteConverter.getBytes(i), 0, iterator, 0, 4);
            System.arraycopy(hashr, 0, iterator, 4, 20);
            hashr = hash.computeHash(iterator);
        }

        return hashr;
    }

    public ByteStream decryptStream(ByteStream stream)
    {
        //initialize Cipher with derivedKey
        initCipher(derivedKey);
        BinaryReader reader = new BinaryReader(stream);
        //read 8 first bytes : 1.Size(4Byte), followed by 2.Pad (4Bytes zero)
        byte[] sizeBuffer = new byte[8];
        // These 8 bytes hold the plaintext size, used at the end to cut off padding.
        stream.read(sizeBuffer, 0, 8);
        long decryptedSize = ByteConverter.toInt64(sizeBuffer, 0);

        // Capacity is the input length rounded up to a multiple of 16, so a 100-byte stream gives
        // 112.
        ByteStream ms = new ByteStream((int)((stream.getLength() + 15) / 16) * 16);
        CipherOutputStream writer = new CipherOutputStream(ms);
        //skip the 8 size bytes
        reader.getBaseStream().seek(8L, 0);
        //Initiate buffer
        byte[] buffer = new byte[16];

        // The block count also comes from the rounded-up total length. For a length of 100, seven
        // 16-byte blocks are read, and each is decrypted in place and written out.
        for (int start = 0; start < (stream.getLength() + 15) / 16; start += 1)
        {
            //read 16 bytes each
            reader.readInto(buffer, 0, 16);
            cipher.decrypt(buffer, buffer);

            writer.write(buffer);
        }
        reader.close();

        ms.seek(0L, 0);
        // Trimming to the stored size drops the padding of the last block; for example, 112
        // decrypted bytes are cut to a stored size of 100.
        if (ms.getLength() > decryptedSize)
        {
            ms.setLength(decryptedSize);
        }
        return ms;
    }

    public ByteStream createEncryptionInfo()
    {
        // Writes, in order, a fixed header, algorithm fields, the provider name, salt size and
        // salt, the encrypted verifier, the hash size and the encrypted hash.
        ByteStream subStream = new ByteStream(248);
        CipherOutputStream writer = new CipherOutputStream(subStream);
        //Version Major
        byte[] versionMajorbts = new byte[16];
        versionMajorbts[0] = 0x03;
        //Version Minor
        versionMajorbts[2] = 0x02;
        versionMajorbts[4] = 0x24;
        versionMajorbts[8] = (byte)0xA4;
        versionMajorbts[12] = 0x24;
        writer.write(versionMajorbts);
        byte[] cryptoQ = new byte[16];
        //Algorithm Identifier
        cryptoQ[4] =(byte)(keyAlgId & 0xFFFF_FFFFL & 0x0000_00FF);
        cryptoQ[5] =(byte)((keyAlgId & 0xFFFF_FFFFL & 0x0000_FF00) >> 8);
        //Hash Algorithm Identifier
        cryptoQ[8] = 0x04;
        cryptoQ[9] = (byte)0x80;
        //Key size
        cryptoQ[12] = (byte)0x80;
        writer.write(cryptoQ);
        byte[] reserved4 = new byte[16];
        //key size
        reserved4[0] =(byte)(keySize & 0xFFFF_FFFFL & 0x0000_00FF);
        // Only the first 12 of these 16 bytes are written.
        writer.write(reserved4, 0, 12);

        //Provider
        byte[] provider = new byte[16];
        writer.write(EncodingHolder
                .getUnicode()
                .getBytes("Microsoft Enhanced RSA and AES Cryptographic Provider (Prototype)\0"));
        byte[] derivedBytes = deriveKey(passwordBytes, salt);
        byte[] verifier = { 0x00, 0x11, 0x11, 0x22, 0x22, 0x32, 0x33
                                                            , 0x43, 0x44, 0x54, 0x55, 0x45, 0x24, 0x3c, 0x44, 0x04 };
        byte[] saltSize = new byte[4];
        // 16 matches the length of the GUID salt from the password constructor.
        saltSize[0] = 0x10;
        //salt size = 16
        writer.write(saltSize, 0, 4);
        //salt write
        writer.write(salt);
        //hash of the verifier, padded to two blocks
        this.encryptedVerifierHash = new byte[16 * 2];
        // The hash of the fixed verifier is taken before encrypt overwrites the verifier in place
        // below. The 20 hash bytes are zero-padded to 32 so they fill two AES blocks.
        System.arraycopy(hash.computeHash(verifier), 0, encryptedVerifierHash, 0, 20);
        // initCipher must run here, because cipher is otherwise unset on an instance built for
        // writing.
        initCipher(derivedKey);
        //Encrypted Verifier data 
        cipher.encrypt(verifier, verifier);
        writer.write(verifier);
        byte[] hashSize = new byte[4];
        hashSize[0] = 0x14;
        //hash size = 20
        writer.write(hashSize, 0, 4);
        byte[] encrifierHash = new byte[16];
        // The 32-byte hash buffer is encrypted one 16-byte block at a time through a scratch
        // array, and each block is copied back into place.
        System.arraycopy(encryptedVerifierHash, 0, encrifierHash, 0, 16);
        cipher.encrypt(encrifierHash, encrifierHash);
        System.arraycopy(encrifierHash, 0, encryptedVerifierHash, 0, 16);
        System.arraycopy(encryptedVerifierHash, 16, encrifierHash, 0, 16);
        cipher.encrypt(encrifierHash, encrifierHash);
        System.arraycopy(encrifierHash, 0, encryptedVerifierHash, 16, 16);
        //write encrypted verifier hash
        writer.write(encryptedVerifierHash);

        // Rewinds so the caller reads the record from its start.
        writer.seek(0, 0);
        return subStream;	
    }

    public ByteStream encryptStream(FontSource stream) 
    {
        initCipher(derivedKey);
        ByteStream ms ;        
    	BinaryReader reader = new BinaryReader(stream);
        // Starting capacity leaves room for the 8-byte size prefix in front of the blocks.
        ms = new ByteStream((int)(stream.getLength() / 16) * 16 + 8);
        CipherOutputStream writer = new CipherOutputStream(ms);
        byte[] lengthBytes = new byte[8];
        // The prefix holds the low 32 bits of the input length, little-endian, and its other four
        // bytes stay zero; a length of 100 gives 0x64, 0, 0, 0.
        lengthBytes[0] = (byte)(stream.getLength() & 0x0000_00FFL);
        lengthBytes[1] = (byte)((stream.getLength() & 0x0000_FF00L) >> 8);
        lengthBytes[2] = (byte)((stream.getLength() & 0x00FF_0000L) >> 16);
    	lengthBytes[3] = (byte)((stream.getLength() & 0xFF00_0000L) >> 24);

        writer.write(lengthBytes);
    	// The length is rounded up to whole blocks, seven for 100 bytes. A new zeroed buffer on
    	// each pass means any bytes the read leaves unfilled stay zero.
    	for (int a = 0; a < (stream.getLength() + 15) / 16; a++)    		
        {
            byte[] buff  = new byte[16];
            reader.readInto(buff,0,16);
            cipher.encrypt(buff, buff);
            writer.write(buff);
        }

        // Rewinds the result so the caller reads from the size prefix.
        ms.seek(0L, 0);
        return ms;
    }
}
