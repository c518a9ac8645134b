package com.aspose.slides.internal.openxml;

import java.math.BigInteger;

/**
 * The raw RSA public-key operation on one block: the block, read as an unsigned big-endian number,
 * is raised to the public exponent modulo the modulus. Modulus and exponent are given as unsigned
 * big-endian bytes.
 */
class RsaEngine {
    private final BigInteger modulus;
    private final BigInteger exponent;

    RsaEngine(byte[] modulus, byte[] exponent) {
        this.modulus = new BigInteger(1, modulus);
        this.exponent = new BigInteger(1, exponent);
    }

    BigInteger getModulus() {
        return modulus;
    }

    /**
     * The result as unsigned big-endian bytes without leading zero bytes (a zero result gives one
     * zero byte). A modulus that is not positive throws an ArithmeticException.
     */
    byte[] process(byte[] input) {
        byte[] result = new BigInteger(1, input).modPow(exponent, modulus).toByteArray();
        if (result.length > 1 && result[0] == 0) {
            byte[] unsigned = new byte[result.length - 1];
            System.arraycopy(result, 1, unsigned, 0, unsigned.length);
            return unsigned;
        }
        return result;
    }
}
