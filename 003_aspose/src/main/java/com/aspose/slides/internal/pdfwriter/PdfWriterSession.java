/*
 * Writes a PDF file to a seekable stream in one forward pass. initialize writes the version
 * header, each beginPage/endPage pair writes one page as it is finished, and close appends the
 * remaining objects, the cross-reference section and the trailer. Only one page may be open at a
 * time. The first page also creates the encryption handler and the signature field, since both
 * check that the page tree holds exactly one page. The file identifier is hashed once from the
 * document information and shared by encryption and the trailer /ID.
 */
package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.metadata.DocumentInfo;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.cryptography.ScratchBuffer;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.internal.formatting.NumberFormat;
import com.aspose.slides.internal.pdfencryption.StandardSecurityHandler;
import com.aspose.slides.internal.signatures.DigitalSignature;
import com.aspose.slides.internal.signature.DigitalSignatureWriter;
import com.aspose.slides.internal.signatures.SignatureSettings;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.pdfobjects.PdfDictionary;
import com.aspose.slides.internal.xmp.XmpPacket;
import com.aspose.slides.ms.System.StringExtensions;

public class PdfWriterSession {
    private XrefWriter writer;
    /**
     * When true, close also closes the writer; the public constructor always passes false, so the
     * caller keeps the stream.
     */
    private boolean ownsStream;
    /**
     * Set at the end of close so that a second close call writes nothing more.
     */
    private boolean finished;
    private DocumentInfo documentInfo;
    /**
     * Cached result of computeFileId; null until the first call.
     */
    private byte[] fileIdBytes;
    private InfoDictionary infoDictionary;
    private PdfCatalog catalogDictionary;
    /**
     * The open page between beginPage and endPage; null otherwise, which is how beginPage and
     * endPage detect wrong call order.
     */
    private TaggedPage currentPage;
    private PdfDocumentContext context;
    private XrefTable xrefTable;
    /**
     * Stays null when encryption is off; otherwise created by initEncryption on the first page, or
     * by close if no page was ever begun.
     */
    private StandardSecurityHandler encryption;
    /**
     * Non-null only when a signature field was configured and a first page was begun; close then
     * writes the signature after %%EOF.
     */
    private DigitalSignature signature;

    public PdfWriterSession(SeekableStream stream, PdfSaveSettings saveSettings) {
        this.documentInfo = new DocumentInfo();
        this.initialize(stream, saveSettings, false);
    }

    public final void close() {
        if (!this.finished) {
            // A document closed with no pages never ran initEncryption, so the handler is created
            // here; the trailer needs its reference.
            if (this.context.getSaveSettings().isEncrypted() && this.encryption == null) {
                this.encryption = new StandardSecurityHandler(this.context, this.computeFileId());
                this.encryption.writeTo(this.writer);
            }
            // The order matters: all objects must be written before writeXref, because it returns
            // the offset that the trailer's startxref line reports.
            this.xrefTable.write(this.writer);
            this.infoDictionary.writeTo(this.writer);
            this.catalogDictionary.writeTo(this.writer);
            int offset = this.writer.writeXref();
            this.writeTrailer(offset);
            this.writer.writeLine("%%EOF");
            if (this.signature != null) {
                // Runs after the whole file is written, so the placeholder contents and the field
                // and end offsets can be filled into the finished stream.
                DigitalSignatureWriter.writeSignature(this.getStream(), this.signature.getDictionary().getContents(), this.context.getSaveSettings().getFontSettings().getSignatureField(), this.context.getSaveSettings().getFontSettings().getSignatureEnd());
            }

            if (this.ownsStream) {
                this.writer.close();
            }

            this.finished = true;
        }
    }

    public final void beginPage(float width, float height) {
        // Calling beginPage twice without endPage throws, which keeps page objects from
        // interleaving in the output.
        if (this.currentPage != null) {
            throw new InvalidOperationException("Cannot start a new page while another page is not finished.");
        } else {
            this.currentPage = new TaggedPage(this.context, width, height);
            // The page is added to the tree before initEncryption and initSignature, so for the
            // first page their getPageCount() == 1 check succeeds.
            this.catalogDictionary.getPagesTree().addPage(this.currentPage.getReference());
            this.initEncryption();
            this.initSignature();
        }
    }

    public final void beginPage(ShapeContext size) {
        this.beginPage(size.getWidth(), size.getHeight());
    }

    public final void endPage() {
        if (this.currentPage == null) {
            throw new InvalidOperationException("No page to end.");
        } else {
            // The current section is opened, then the whole page is written, then the slot is
            // cleared so the next beginPage is allowed.
            this.currentPage.beginSection();
            this.currentPage.writeTo(this.writer);
            this.currentPage = null;
        }
    }

    // The encryption dictionary is written once, together with the first page
    private void initEncryption() {
        // With encryption on, only the first beginPage creates and writes the handler, because
        // only then is the count 1.
        if (this.context.getSaveSettings().isEncrypted()
                && this.catalogDictionary.getPagesTree().getPageCount() == 1) {
            this.encryption = new StandardSecurityHandler(this.context, this.computeFileId());
            this.encryption.writeTo(this.writer);
        }
    }

    // The signature field is attached to the first page only
    private void initSignature() {
        SignatureSettings fontSettings = this.context.getSaveSettings().getFontSettings();
        if (fontSettings != null) {
            // Signing needs a configured field; without one, or on any page after the first, the
            // method does nothing.
            if (fontSettings.getSignatureField() == null) {
                return;
            }
            if (this.catalogDictionary.getPagesTree().getPageCount() != 1) {
                return;
            }

            // The signature gets an empty rectangle and is attached to the current page, so it has
            // no visible area.
            this.signature = new DigitalSignature(this.getContext(), RectangleF.EMPTY.copy(), this.currentPage);
            this.currentPage.addFieldItem(this.signature);
            // Placeholder for the signature contents, filled in after the file is written
            this.signature.getDictionary().setContents(StringExtensions.repeat('0', 32000));
            this.signature.getDictionary().setFilter("Adobe.PPKMS");
            this.signature.getDictionary().setSubFilter("adbe.pkcs7.detached");
            this.signature.getDictionary().setByteRange("[0 0 0 0]");
            // The contents offset and end are read from the field (index 0 and 1) and stored on
            // the dictionary.
            this.signature.getDictionary().setContentsOffset(fontSettings.getSignatureField().getOffset(0, false));
            this.signature.getDictionary().setContentsEnd(fontSettings.getSignatureField().getOffset(1, false));
            this.signature.getDictionary().setSignDate(fontSettings.getSignDate());
            this.signature.getDictionary().setReason(fontSettings.getReason());
            this.signature.getDictionary().setCertificate(fontSettings.getCertificate().getSubject());
            // The signature is registered in the xref table and in the AcroForm dictionary that
            // getCatalog returns.
            this.xrefTable.addObject(this.signature);
            this.getCatalog().addSignatureField(this.signature);
        }
    }

    private void initialize(SeekableStream stream, PdfSaveSettings saveSettings, boolean ownsStream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        if (saveSettings == null) {
            throw new ArgumentNullException("options");
        }
        // The settings are validated before any byte is written, so invalid settings leave the
        // stream untouched.
        saveSettings.validate();
        this.ownsStream = ownsStream;
        this.context = new PdfDocumentContext(this, saveSettings);
        this.writer = new XrefWriter(stream);
        this.xrefTable = new XrefTable();
        this.infoDictionary = new InfoDictionary(this.context);
        this.catalogDictionary = new PdfCatalog(this.context);
        // For PDF/A, compliance values 3 and 4 give a 1.4 header and any other gives 1.7. Without
        // PDF/A, 0 gives 1.5, 1 gives 1.6 and anything else gives 1.7.
        if (this.context.isPdfA()) {
            if (saveSettings.getCompliance() != 3 && saveSettings.getCompliance() != 4) {
                this.writer.writeLine("%PDF-1.7");
            } else {
                this.writer.writeLine("%PDF-1.4");
            }
        } else if (this.context.getSaveSettings().getCompliance() == 0) {
            this.writer.writeLine("%PDF-1.5");
        } else if (this.context.getSaveSettings().getCompliance() == 1) {
            this.writer.writeLine("%PDF-1.6");
        } else {
            this.writer.writeLine("%PDF-1.7");
        }
        // Header comment with non-ASCII characters
        this.writer.writeLine("%\u00b5\u00b5\u00b5\u00b5");
    }

    // File identifier: hash of the document information entries, computed once
    private byte[] computeFileId() {
        // Only the first call hashes; later calls return the same bytes, so changes to
        // documentInfo after that call do not change the ID.
        if (this.fileIdBytes != null) {
            return this.fileIdBytes;
        } else {
            // For example, with title "Deck" and the other text fields empty, the string is
            // "Deck//////" followed by the creation ticks in hex, a slash and the modification
            // ticks in hex.
            String value = StringExtensions.format("{0}/{1}/{2}/{3}/{4}/{5}/{6}/{7}", documentInfo.getTitle(),
                    documentInfo.getAuthor(), documentInfo.getSubject(), documentInfo.getKeywords(),
                    documentInfo.getCreator(), documentInfo.getProducer(),
                    NumberFormat.toHex(documentInfo.getCreationDate().getTicks()),
                    NumberFormat.toHex(documentInfo.getModificationDate().getTicks()));
            // The buffer is disposed in finally even if hashing throws.
            ScratchBuffer b = ScratchBuffer.acquire();
            try {
                this.fileIdBytes = b.computeHash(Encodings.getAscii().getBytes(value));
            } finally {
                if (b != null)
                    b.dispose();
            }
            return this.fileIdBytes;
        }
    }

    public final SeekableStream getStream() {
        return this.writer.getStream();
    }

    public final DocumentInfo getDocumentInfo() {
        return this.documentInfo;
    }

    public final StandardSecurityHandler getEncryption() {
        return this.encryption;
    }

    public final void writeLine(String line) {
        // Delegates to the catalog, so the line is written by the catalog and not straight to the
        // stream.
        this.catalogDictionary.writeLine(line);
    }

    public final PdfDocumentContext getContext() {
        return this.context;
    }

    public final PdfDictionary getCatalog() {
        return this.catalogDictionary.getAcroForm();
    }

    public final TaggedPage getCurrentPage() {
        return this.currentPage;
    }

    public final ResourceRegistry getResources() {
        return this.getPageTree().getResources();
    }

    public final PdfVersion getPdfVersion() {
        return this.catalogDictionary.getOutlines();
    }

    public final PdfPageTree getPageTree() {
        return this.catalogDictionary.getPagesTree();
    }

    public final XmpPacket getXmpMetadata() {
        return this.catalogDictionary.getStructTreeRoot();
    }

    public final XrefTable getXref() {
        return this.xrefTable;
    }

    private void writeTrailer(int xrefOffset) {
        this.writer.writeLine("trailer");
        this.writer.beginDictionary();
        // /Size takes the writer's object count at trailer time, after every object has been
        // written.
        this.writer.writeKeyValue("/Size", this.writer.getObjectCount());
        this.writer.writeReference("/Info", this.infoDictionary.getReference());
        this.writer.writeReference("/Root", this.catalogDictionary.getReference());
        // Encryption is created with the first page, or by close when no page was begun.
        if (this.context.getSaveSettings().isEncrypted()) {
            this.writer.writeReference("/Encrypt", this.encryption.getReference());
        }

        if (this.context.isPdfA() || this.context.getSaveSettings().isEncrypted()) {
            // The same hex identifier is written twice inside one array, and only when PDF/A or
            // encryption is on.
            this.writer.writeReference("/ID", StringExtensions.format("[<{0}><{0}>]", BinaryUtils.toHexString(this.computeFileId())));
        }

        this.writer.endDictionary();
        this.writer.endTrailer();
        this.writer.writeLine("startxref");
        // The offset returned by writeXref is formatted by toXrefOffset after the startxref
        // keyword.
        this.writer.writeLine(NumberFormat.toXrefOffset(xrefOffset));
    }
}
