package com.aspose.slides;

import com.aspose.slides.internal.x509.X509Certificate;
import com.aspose.slides.ms.System.DateTime;

/**
 * A digital signature of a presentation: the signer's certificate, the time of signing, the
 * signer's comments and, for a signature read from a file, whether it verified.
 */
public class DigitalSignature implements IDigitalSignature
{
    private X509Certificate certificate;
    private DateTime signingTime = new DateTime();
    private String comments;
    private boolean valid;

    /**
     * An empty signature, filled when a signature is read from a file.
     */
    DigitalSignature()
    {
    }

    /**
     * A signature to sign the presentation with when it is saved: the first key entry of the
     * PKCS#12 file, opened with the password, gives the signer's certificate and private key.
     */
    public DigitalSignature(String certPath, String password)
    {
        try (java.io.InputStream in = new java.io.FileInputStream(certPath))
        {
            java.security.KeyStore store = java.security.KeyStore.getInstance("PKCS12");
            store.load(in, password.toCharArray());
            for (String alias : java.util.Collections.list(store.aliases()))
            {
                if (store.isKeyEntry(alias))
                {
                    setSignatureBytes(new X509Certificate((java.security.cert.X509Certificate) store.getCertificate(alias),
                            (java.security.PrivateKey) store.getKey(alias, password.toCharArray())));
                    return;
                }
            }
        }
        catch (java.io.IOException | java.security.GeneralSecurityException e)
        {
            throw new com.aspose.slides.runtime.system.ArgumentException("The certificate cannot be loaded: " + e.getMessage());
        }
        throw new com.aspose.slides.runtime.system.ArgumentException("The file holds no private key");
    }

    /**
     * The signer's certificate; null until one is set.
     */
    public X509Certificate getCertificate()
    {
        return certificate;
    }

    /**
     * Sets the certificate read from the signature's key info.
     */
    void setSignatureBytes(X509Certificate value)
    {
        certificate = value;
    }

    /**
     * The time the signature was made.
     */
    DateTime getSigningTime()
    {
        return signingTime;
    }

    void setSigningTime(DateTime value)
    {
        signingTime = value;
    }

    /**
     * The signer's comments on the signature.
     */
    public String getComments()
    {
        return comments;
    }

    public void setComments(String value)
    {
        comments = value;
    }

    /**
     * Whether the signature was verified against the signed content when it was read.
     */
    public boolean isValid()
    {
        return valid;
    }

    void setValid(boolean value)
    {
        valid = value;
    }
}
