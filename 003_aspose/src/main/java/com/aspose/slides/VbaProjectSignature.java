package com.aspose.slides;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * A fingerprint (SHA-256 digest) of a macro project's stored form, taken when a document is read,
 * so that the writer can tell whether the presentation still holds that project unchanged and may
 * write the original storage back.
 */
final class VbaProjectSignature
{
    private final byte[] digest;

    VbaProjectSignature(byte[] storageData)
    {
        try
        {
            digest = MessageDigest.getInstance("SHA-256").digest(storageData);
        }
        catch (NoSuchAlgorithmException e)
        {
            // Every Java platform provides SHA-256.
            throw new IllegalStateException(e);
        }
    }

    /**
     * True when the project's stored form is the one this fingerprint was taken of; false for
     * null.
     */
    final boolean matches(VbaProject project)
    {
        return project != null && Arrays.equals(digest, project.getSignatureData().digest);
    }
}
