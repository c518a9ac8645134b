package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * An encoded value of the project properties (CMG, DPB, GC): the data is scrambled with a seed
 * byte and a key taken from the project id, and written as upper-case hex. The seed and the
 * ignored filler bytes come from the project's random id.
 */
class ValueLiteral {
    private final Guid randomSource;
    private final long length;
    private final byte[] data;

    ValueLiteral(Guid randomSource, long length, byte[] data) {
        this.randomSource = randomSource;
        this.length = length;
        this.data = data;
    }

    @Override
    public String toString() {
        byte[] random = randomSource.toByteArray();
        String projectId = StringHelper.toUpper(randomSource.toString("B"));
        int projectKey = 0;
        for (int i = 0; i < projectId.length(); i++) {
            projectKey = (projectKey + projectId.charAt(i)) & 0xFF;
        }

        int seed = random[0] & 0xFF;
        int versionEnc = seed ^ 2;
        int projectKeyEnc = seed ^ projectKey;
        StringBuilder hex = new StringBuilder();
        appendHex(hex, seed);
        appendHex(hex, versionEnc);
        appendHex(hex, projectKeyEnc);

        int unencryptedByte1 = projectKey;
        int encryptedByte1 = projectKeyEnc;
        int encryptedByte2 = versionEnc;
        int ignoredLength = (seed & 6) / 2;
        int[] plain = new int[ignoredLength + 4 + data.length];
        for (int i = 0; i < ignoredLength; i++) {
            plain[i] = random[1 + i] & 0xFF;
        }

        for (int i = 0; i < 4; i++) {
            plain[ignoredLength + i] = (int) ((length >> (8 * i)) & 0xFF);
        }

        for (int i = 0; i < data.length; i++) {
            plain[ignoredLength + 4 + i] = data[i] & 0xFF;
        }

        // each byte is scrambled with the two bytes encoded before it and the plain byte before it
        for (int value : plain) {
            int byteEnc = value ^ ((encryptedByte2 + unencryptedByte1) & 0xFF);
            appendHex(hex, byteEnc);
            encryptedByte2 = encryptedByte1;
            encryptedByte1 = byteEnc;
            unencryptedByte1 = value;
        }

        return hex.toString();
    }

    private static void appendHex(StringBuilder hex, int value) {
        hex.append(Character.toUpperCase(Character.forDigit((value >> 4) & 0xF, 16)));
        hex.append(Character.toUpperCase(Character.forDigit(value & 0xF, 16)));
    }
}
