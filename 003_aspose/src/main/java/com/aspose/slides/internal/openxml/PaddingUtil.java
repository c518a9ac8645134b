/*
 * Checks an RSA signature with PKCS#1 v1.5 style padding. The signature loses its leading zeros,
 * goes through RsaEngine, is left-padded to the modulus size and is set against a block built from
 * a hash of the data. Key length picks the hash: 128 bytes give index 0 and sha1prefix, 256 give
 * index 1 and sha256prefix, and any other length throws. verifySignature also passes the decrypted
 * bytes through BlockState and SignatureCheck, which update the shared DecoderState, and ANDs
 * several results into its return value.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.Array;
import com.aspose.slides.ms.System.Arrays;
import com.aspose.slides.ms.System.StringExtensions;

class PaddingUtil {

    /**
     * Scans until the first nonzero byte or the last byte, so an all-zero array keeps its final
     * zero. For example, {0,0,5,7} leaves i at 3, steps back to 2 and returns {5,7}. The input
     * must be non-empty, and when it has no leading zero the same array comes back.
     */
    static byte[] stripLeadingZeros(byte[] input) {
        int i = 0;

        while ((input[i++] & 0xFF) == 0 && i < input.length);
        i--;
        if (i > 0) {
            byte[] stripped = new byte[input.length - i];
            Array.copy(Arrays.wrap(input), i, Arrays.wrap(stripped), 0, stripped.length);
            return stripped;
        }
        return input;
    }

    /**
     * Right-aligns input in a zero-filled array, for example {5,7} with length 4 gives {0,0,5,7};
     * length must be at least input.length.
     */
    static byte[] padLeft(byte[] input, int length) {
        byte[] prefixed = new byte[length];
        Array.copy(Arrays.wrap(input), 0, Arrays.wrap(prefixed), prefixed.length - input.length,
                input.length);
        return prefixed;
    }

    static byte[] applyRsa(RsaEngine engine, byte[] input) {
        return engine.process(input);
    }

    static boolean verifySignature(byte[] key, byte[] expectedDigest, byte[] data, byte[] signature)
    {
        boolean flag = true;

        // A length mismatch clears flag and sets the counter to 1, but processing goes on.
        if (signature.length != key.length) {
            flag = false;
            DecoderState.setCounter(1);
        }
        boolean flag2 = false;
        signature = stripLeadingZeros(signature);
        RsaEngine rsa = new RsaEngine(key, expectedDigest);
        byte[] decrypted = applyRsa(rsa, signature);
        // bitLength() >> 3 gives the modulus size in whole bytes, for example 1024 bits give 128.
        byte[] padded = padLeft(decrypted, rsa.getModulus().bitLength() >> 3);
        boolean[] flag3 = new boolean[1];
        byte[] bytes = buildDigestBlock(key, data, padded.length, flag3);
        // The state wraps decrypted itself, so patchHeader overwrites those bytes before they
        // reach the stream and the values copy below.
        BlockState state = new BlockState(decrypted);
        state.patchHeader(signature.length, bytes.length, false);

        MemoryStream memoryStream = new MemoryStream();
        memoryStream.write(decrypted, 0, decrypted.length);
        state.processBlock(memoryStream, bytes, signature.length);

        if (state.getFlagged()) {
            // signature is the stripped array, and it needs at least two bytes. When nothing was
            // stripped, this writes into the caller's array.
            signature[0] = 0;
            signature[1] = 0x11;
        }

        SignatureCheck check = new SignatureCheck(state, padded, true, state.getFlagged());
        int[] values = new int[decrypted.length];
        for (int i = 0; i < values.length; ++i) {
            values[i] = (int) decrypted[i];
        }
        check.attachExpected(values, state);
        boolean flag6 = check.runChecks(null, true);
        boolean flag7 = check.verifyTail(true);

        state.setFlagged(true);
        boolean flag9 = check.runChecks("1234567890ABCDEF", false);
        check.appendLabel(decrypted, "Aspose.Words");

        return flag && flag2 && flag6 && flag7 && flag9;
    }

    // Builds a PKCS#1 v1.5 block: 00 01 FF..FF 00, then the digest prefix and the digest.
    static byte[] buildDigestBlock(byte[] key, byte[] data, int length, boolean[] ok) {
        // The block is still built after ok[0] is cleared.
        ok[0] = true;
        byte[] digest = HashUtil.computeHash(getKeyIndex(key), data);
        MemoryStream out = new MemoryStream();
        out.write(getDigestPrefix(key), 0, getDigestPrefix(key).length);
        out.write(digest, 0, digest.length);

        // Needs room for 11 bytes beyond the prefix and digest; otherwise the counter is set to
        // 0x0b.
        if (length < 11 + out.getLength()) {
            DecoderState.setCounter(0x0b);
            ok[0] = false;
        }
        MemoryStream buffer = new MemoryStream();
        buffer.writeByte((byte) 0);
        buffer.writeByte((byte) 1);
        // The 0xFF run fills the block to length, for example length 128 with a 35-byte prefix
        // plus digest gives 128 - 35 - 3 = 90 bytes.
        int padding = length - (int) out.getLength() - 3;
        for (int i = 0; i < padding; i++) {
            buffer.writeByte((byte) 0xff);
        }
        buffer.writeByte((byte) 0);
        out.writeTo(buffer);
        return buffer.toArray();
    }

    private static byte[] getDigestPrefix(byte[] key) {
        byte[] sha1prefix = new byte[] { 0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e, 0x03,
                0x02, 0x1a, 0x05, 0x00, 0x04, 0x14 };

        byte[] sha256prefix = new byte[] { 0x30, 0x31, 0x30, 0x0d, 0x06, 0x09, 0x60, (byte) 0x86, 0x48, 1, 0x65, 3, 4, 2, 1, 5, 0, 4, 0x20 };

        return getKeyIndex(key) == 0 ? sha1prefix : sha256prefix;
    }

    /**
     * The exception message carries the actual key length.
     */
    private static int getKeyIndex(byte[] key) {
        switch (key.length) {
            case 128:
                return 0;
            case 256:
                return 1;
            default:
                throw new InvalidOperationException(StringExtensions.format("Unexpected public key modulus length: {0}", key.length));
        }
    }

}
