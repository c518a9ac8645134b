package com.aspose.slides;

import com.aspose.slides.compoundfile.CompoundFile;
import com.aspose.slides.compoundfile.CompoundFileException;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

/**
 * Provides functionality for encrypting, write protection of the presentation.
 
 */
public final class ProtectionManager implements IProtectionManager {

    private Presentation presentation;
    private boolean encrypted;
    private String encryptionPassword;
    private boolean encryptDocumentProperties = true;
    private PropertyReader documentProperties;
    private boolean readOnlyRecommended;

    /**
     * Gets value indicates if document properties will be encrypted. Default is true.
     */
    @Override
    public boolean getEncryptDocumentProperties() {
        return this.encryptDocumentProperties;
    }


    /**
     * Sets value indicates if document properties will be encrypted. Default is true.
     *
     * @throws ImageOutputException when isOnlyDocumentPropertiesLoaded() is true
     */
    @Override
    public void setEncryptDocumentProperties(boolean encryptDocumentProperties) {
        if (isOnlyDocumentPropertiesLoaded() && encryptDocumentProperties)
        {
            throw new ImageOutputException(StringHelper.concat("EncryptDocumentProperties must be false ",
                    "when property IsOnlyDocumentPropertiesLoaded is true."));
        }
        this.encryptDocumentProperties = encryptDocumentProperties;
    }

    /**
     * Gets encryption status of the presentation.
     */
    @Override
    public boolean isEncrypted() {
        return this.encrypted;
    }

    /**
     * Gets value which indicates that only document properties are loaded.
     */
    @Override
    public boolean isOnlyDocumentPropertiesLoaded() {
        return documentProperties != null;
    }

    /**
     * Gets write protection status of the presentation.
     */
    @Override
    public boolean isWriteProtected() {
        return presentation.getWriteProtectionHolder().getWriteProtection().isWriteProtected();
    }

    /**
     * Encrypt the presentation with the specific password.
     *
     * @param password The encryption password.
     */
    @Override
    public void encrypt(String password) {
        this.encrypted = true;
        this.encryptionPassword = password;
    }

    /**
     * Remove the encryption from the presentation.
     */
    @Override
    public void removeEncryption() {
        this.encrypted = false;
        this.encryptionPassword = null;
    }

    /**
     * Set password for the write protection of the presentation.
     *
     * @param password The password for the write protection.
     */
    @Override
    public void setWriteProtection(String password) {
        this.presentation.getWriteProtectionHolder().getWriteProtection().setPassword(password);
    }

    /**
     * Remove write protection from the presentation.
     */
    @Override
    public void removeWriteProtection() {
        this.presentation.getWriteProtectionHolder().getWriteProtection().removePassword();
    }

    ProtectionManager(Presentation presentation) {
        this.presentation = presentation;
    }

    /**
     * Checks, before an encrypted document is written, that it can be: a presentation of which
     * only the document properties were loaded, or one without a password, cannot be encrypted.
     */
    void prepareEncryption() {
        if (isOnlyDocumentPropertiesLoaded()) {
            throw new com.aspose.slides.exceptions.InvalidOperationException(
                    "A presentation of which only the document properties are loaded cannot be saved encrypted.");
        }
        if (encryptionPassword == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException("The encryption password is not set.");
        }
    }

    @Override
    public String getEncryptionPassword() {
        return this.encryptionPassword;
    }

    void detectEncryption(FontSource source) {
        source.setPosition(0L); // back to begin for read doc
        CompoundFile compound = openCompoundFile(source);
        if (compound.getRoot().contains("EncryptedPackage") && compound.getRoot().contains("EncryptionInfo")) {
            encryptDocumentProperties = !compound.getRoot().contains("\u0005SummaryInformation") &&
                    !compound.getRoot().contains("\u0005DocumentSummaryInformation");
            if (!encryptDocumentProperties)
                this.presentation.loadFromCompound(compound);
        }
    }

    private static CompoundFile openCompoundFile(FontSource source) {
        try {
            return new CompoundFile(source);
        } catch (CompoundFileException mscdException) {
            throw new PptxUnsupportedFormatException(mscdException.getMessage(), mscdException);
        } catch (RuntimeException ex) {
            throw new PptxReadException("Can't read MSCDFileSystem.", ex);
        }
    }

    /**
     * Handles a binary presentation file that holds an encrypted package: the storage is
     * written out and reopened as a compound file, whose document properties are then loaded as
     * loadEncryptedDocumentProperties does.
     */
    void readEncryptedPackage(com.aspose.slides.internal.buffer.StructuredStorage storage) {
        com.aspose.slides.internal.io.MemoryStream stream = new com.aspose.slides.internal.io.MemoryStream();
        storage.save(stream);
        stream.setPosition(0L);
        loadEncryptedDocumentProperties(openCompoundFile(stream));
    }

    void loadEncryptedDocumentProperties(CompoundFile compound) {
        encryptDocumentProperties = !compound.getRoot().contains("\u0005SummaryInformation") &&
                !compound.getRoot().contains("\u0005DocumentSummaryInformation");
        if ((this.presentation.getLoadOptions()).getOnlyLoadDocumentProperties()) {
            if (encryptDocumentProperties) {
                documentProperties = null;
                throw new InvalidPasswordException(StringHelper.concat("Can't load document properties. ",
                        "Document properties are encrypted. ",
                        "Set LoadOptions.OnlyLoadDocumentProperties to false ",
                        "and try to load presentation with right password."));
            }
            else {
                documentProperties = new PropertyReader(compound, true);
                this.presentation.loadFromCompound(compound);
            }
        }
        else
            throw new InvalidPasswordException(StringHelper.concat("Presentation is encrypted but LoadOptions.Password is null. ",
                    "Set right password or set LoadOptions.OnlyLoadDocumentProperties to true."));
    }

    /**
     * Whether the presentation asks, when opened, to be opened read-only.
     */
    @Override
    public boolean getReadOnlyRecommended() {
        return readOnlyRecommended;
    }

    @Override
    public void setReadOnlyRecommended(boolean value) {
        readOnlyRecommended = value;
    }
}
