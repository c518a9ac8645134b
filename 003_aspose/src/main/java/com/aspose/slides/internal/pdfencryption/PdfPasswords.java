package com.aspose.slides.internal.pdfencryption;

/**
 * What the standard security handler encrypts a PDF file with: the encryption mode (0 for 40-bit
 * RC4, revision 2; 1 for 128-bit RC4, revision 3), the permission bits written as /P, and the
 * owner and user passwords (either may be null or empty).
 */
public class PdfPasswords
{
    private final int mode;
    private final int permissions;
    private final String ownerPassword;
    private final String userPassword;

    public PdfPasswords(int mode, int permissions, String ownerPassword, String userPassword)
    {
        this.mode = mode;
        this.permissions = permissions;
        this.ownerPassword = ownerPassword;
        this.userPassword = userPassword;
    }

    public final int getMode()
    {
        return mode;
    }

    public final int getPermissions()
    {
        return permissions;
    }

    public final String getOwnerPassword()
    {
        return ownerPassword;
    }

    public final String getUserPassword()
    {
        return userPassword;
    }
}
