package com.aspose.slides.internal.crypto;

import com.aspose.slides.exceptions.ArgumentNullException;

import java.security.SecureRandom;

/**
 * A cryptographically strong random number generator, as the runtime's RandomNumberGenerator:
 * fills byte arrays for salts, keys and initialisation vectors.
 */
public class RandomNumberGenerator
{
    private static final SecureRandom RANDOM = new SecureRandom();

    public RandomNumberGenerator()
    {
    }

    /**
     * Fills the whole array with random bytes.
     */
    public void getBytes(byte[] data)
    {
        if (data == null)
        {
            throw new ArgumentNullException("data");
        }
        RANDOM.nextBytes(data);
    }
}
