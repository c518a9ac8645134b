/*
 * Serializes a presentation into an ODF presentation package, either as a zip package with binary
 * parts, a mimetype and a manifest, or as a single flat XML document. Each public entry point
 * builds a fresh OdfPackage and OdpSerializationContext, then calls the private writers in a fixed
 * order. Every writer creates package entries and appends a ManifestFileEntry to the shared
 * entries list. When the protection manager reports encryption, the zip path creates an Encryptor,
 * and each writer passes its entry through addEncryptionData, which replaces the entry bytes and
 * fills in the manifest record. An instance serializes at most once: a second call to either entry
 * point throws.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.zlib.DeflateStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.odf.ManifestFileEntry;
import com.aspose.slides.internal.odf.ManifestFileEntry2;
import com.aspose.slides.internal.odf.ManifestStartKeyGeneration;
import com.aspose.slides.internal.packaging2.OdfPackage;
import com.aspose.slides.internal.packaging2.PackageEntry;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class OdpSerializer {
    /**
     * Created for each serialization call and shared with every part writer; it carries the
     * interruption token, and the binary-part writers read its images, pictures, OLE objects and
     * chart objects after the XML parts are written.
     */
    private OdpSerializationContext context;
    /**
     * Set by the first call to either entry point and never cleared, so one instance handles one
     * presentation.
     */
    private boolean serialized = false;
    /**
     * Created only in the zip path when the presentation is encrypted; otherwise it stays null.
     */
    private Encryptor encryptor;
    /**
     * Manifest records that the writers add in call order; the list is handed to ManifestWriter at
     * the end of the zip path.
     */
    private IGenericList<ManifestFileEntry> entries;

    /**
     * The guard flag is set before any work is done, so a call that fails partway still leaves the
     * instance unusable for a retry.
     */
    public final void writePresentationToZipFile(IPresentation presentation, SeekableStream stream, boolean templateDocument, InterruptionToken token) {
        if (serialized) {
            throw new InvalidOperationException("OdpSerializator instance can call WritePresentationToZipFile() method only once.");
        }

        serialized = true;

        OdfPackage odfPackage = new OdfPackage();
        context = new OdpSerializationContext(presentation, token);
        entries = new List<ManifestFileEntry>();
        // The encryptor must exist before any writer runs, because each writer may call
        // addEncryptionData.
        if (presentation.getProtectionManager().isEncrypted()) {
            encryptor = new Encryptor(presentation.getProtectionManager().getEncryptionPassword());
        }

        // Write document's XML parts
        writeMetaXml(odfPackage, presentation);
        writeSettingsXml(odfPackage, presentation);
        writeStylesAndContent(odfPackage, presentation);

        // Write binary parts
        writeImages(odfPackage, presentation);
        writeOleObjects(odfPackage, presentation);
        // Charts are the last parts to add manifest records; the manifest written afterwards
        // receives the entries list with every record collected so far, while the mimetype adds
        // none.
        writeChartObjects(odfPackage, presentation);

        // Write the mimetype
        writeMimetype(odfPackage, templateDocument);

        // Write the manifest
        writeManifest(odfPackage, presentation, templateDocument);

        // Write out
        odfPackage.writeEntries(stream);
    }

    /**
     * Writes only the meta, settings, styles and content parts and emits them as one XML document;
     * no binary parts, mimetype or manifest are produced, and no encryptor is created here.
     */
    public final void writePresentationToFlatXml(IPresentation presentation, SeekableStream stream, InterruptionToken token) {
        if (serialized) {
            throw new InvalidOperationException("OdpSerializator instance can call WritePresentationToFlatXml() method only once.");
        }

        serialized = true;

        OdfPackage odfPackage = new OdfPackage();
        context = new OdpSerializationContext(presentation, token);
        // The flat flag is set on the context before any part writer is built, so every writer
        // sees it from the start.
        context.setFlatXml(true);
        // The list must exist because each part writer appends its manifest record to it.
        entries = new List<ManifestFileEntry>();

        // Write document's XML parts
        writeMetaXml(odfPackage, presentation);
        writeSettingsXml(odfPackage, presentation);
        writeStylesAndContent(odfPackage, presentation);

        // Write out
        odfPackage.writeDocument(stream);
    }

    /**
     * The template flag picks the template media type; the entry's content is that same string
     * encoded as UTF-8 bytes.
     */
    private void writeMimetype(OdfPackage odfPackage, boolean template) {
        String mimetype = (template
                ? "application/vnd.oasis.opendocument.presentation-template"
                : "application/vnd.oasis.opendocument.presentation");
        PackageEntry entry = odfPackage.createEmptyEntry("/mimetype", mimetype);
        entry.setData(Encodings.getUtf8().getBytes(mimetype));
    }

    /**
     * ManifestWriter receives the shared entries list and the context, so it can describe every
     * part recorded by the earlier writers.
     */
    private void writeManifest(OdfPackage odfPackage, IPresentation presentation, boolean template) {
        PackageEntry entry = odfPackage.createEmptyEntry("/META-INF/manifest.xml", "text/xml");
        ManifestWriter manifest = new ManifestWriter(entry, context, entries);
        manifest.writeManifest((Presentation) presentation, template);
    }

    /**
     * Writes the document properties into meta.xml, then records the part as text/xml in the
     * manifest, encrypting the entry first when required.
     */
    private void writeMetaXml(OdfPackage odfPackage, IPresentation presentation) {
        PackageEntry entry = odfPackage.createEmptyEntry(StringExtensions.format("/{0}", "meta.xml"), "text/xml");

        MetaXmlWriter writer = new MetaXmlWriter(entry, context);
        writer.save(presentation.getDocumentProperties());

        ManifestFileEntry me = new ManifestFileEntry();
        me.setFullPath("meta.xml");
        me.setMediaType("text/xml");
        // Encryption runs after the writer has filled the entry, because addEncryptionData reads
        // and replaces the finished bytes.
        if (presentation.getProtectionManager().isEncrypted()) {
            addEncryptionData(entry, me);
        }
        entries.addItem(me);
    }

    /**
     * Follows the same pattern as meta.xml, with the settings writer filling settings.xml.
     */
    private void writeSettingsXml(OdfPackage odfPackage, IPresentation presentation) {
        PackageEntry entry = odfPackage.createEmptyEntry(StringExtensions.format("/{0}", "settings.xml"), "text/xml");

        SettingsXmlWriter writer = new SettingsXmlWriter(entry, context);
        writer.write((Presentation) presentation);

        ManifestFileEntry me = new ManifestFileEntry();
        me.setFullPath("settings.xml");
        me.setMediaType("text/xml");
        if (presentation.getProtectionManager().isEncrypted()) {
            addEncryptionData(entry, me);
        }
        entries.addItem(me);
    }

    /**
     * Both entries are created before writeMasters runs, because the styles serializer and the
     * content writer it receives are each bound to one of them; the manifest records follow in the
     * order styles.xml, then content.xml.
     */
    private void writeStylesAndContent(OdfPackage odfPackage, IPresentation presentation) {
        PackageEntry entryStyles = odfPackage.createEmptyEntry(StringExtensions.format("/{0}", "styles.xml"), "text/xml");
        MasterSlidesSerializer serializer = new MasterSlidesSerializer(entryStyles, context);
        PackageEntry entryContent = odfPackage.createEmptyEntry(StringExtensions.format("/{0}", "content.xml"), "text/xml");
        OdpSlideReaderWriter writer = new OdpSlideReaderWriter(entryContent, context);
        serializer.writeMasters((Presentation) presentation, writer);

        ManifestFileEntry me0 = new ManifestFileEntry();
        me0.setFullPath("styles.xml");
        me0.setMediaType("text/xml");
        if (presentation.getProtectionManager().isEncrypted()) {
            addEncryptionData(entryStyles, me0);
        }
        entries.addItem(me0);

        ManifestFileEntry me1 = new ManifestFileEntry();
        me1.setFullPath("content.xml");
        me1.setMediaType("text/xml");
        if (presentation.getProtectionManager().isEncrypted()) {
            addEncryptionData(entryContent, me1);
        }
        entries.addItem(me1);
    }

    /**
     * Emits two groups of binary parts: ImageData items from the context, named from their index
     * and content type, and IPPImage pictures keyed by an integer and named from that key alone.
     */
    private void writeImages(OdfPackage odfPackage, IPresentation presentation) {
        {
            Iterator<OdpSerializationContext.ImageData> iteratorImages = context.getImages().iterator();
            try {
                while (iteratorImages.hasNext()) {
                    OdpSerializationContext.ImageData idata = iteratorImages.next();
                    // Checked once per item, so a requested interruption stops the loop before the
                    // next part is created.
                    context.getInterruptionToken().throwIfInterruptionRequested();

                    String ipath = OdpSerializationContext.getImageFileName(idata.Index, idata.ContentType);
                    PackageEntry entry = odfPackage.createEmptyEntry(StringExtensions.format("/{0}", ipath), idata.ContentType);
                    // Bytes the item already holds are used directly; otherwise the item's
                    // supplier is invoked to produce them.
                    byte[] data = idata.BinaryData != null
                            ? idata.BinaryData
                            : idata.GetBinaryData.invoke();
                    entry.setData(data);

                    ManifestFileEntry me = new ManifestFileEntry();
                    me.setFullPath(ipath);
                    me.setMediaType(idata.ContentType);
                    if (presentation.getProtectionManager().isEncrypted()) {
                        addEncryptionData(entry, me);
                    }
                    entries.addItem(me);
                }
            } finally {
                // If the iterator implements IDisposable, it is disposed even when an interruption
                // exception leaves the loop early.
                if (ValueConverter.isDisposableIterator(iteratorImages, IDisposable.class))
                    ((IDisposable) iteratorImages).dispose();
            }
        }

        {
            Iterator<KeyValuePair<Integer, IPPImage>> iteratorImages = context.getPictures().iterator();
            try {
                while (iteratorImages.hasNext()) {
                    KeyValuePair<Integer, IPPImage> idata = iteratorImages.next();
                    context.getInterruptionToken().throwIfInterruptionRequested();

                    IPPImage image = idata.getValue();
                    String ipath = OdpSerializationContext.getPictureFileName(idata.getKey());
                    // The package entry takes the image's own content type, while the manifest
                    // record for a picture gets an empty media type.
                    PackageEntry entry = odfPackage.createEmptyEntry(StringExtensions.format("/{0}", ipath), image.getContentType());
                    entry.setData(image.getBinaryData());

                    ManifestFileEntry me = new ManifestFileEntry();
                    me.setFullPath(ipath);
                    me.setMediaType(StringExtensions.EMPTY);
                    if (presentation.getProtectionManager().isEncrypted()) {
                        addEncryptionData(entry, me);
                    }
                    entries.addItem(me);
                }
            } finally {
                if (ValueConverter.isDisposableIterator(iteratorImages, IDisposable.class))
                    ((IDisposable) iteratorImages).dispose();
            }
        }
    }

    /**
     * Each OLE pair holds the raw object bytes as its key and, as its value, the number used to
     * build the file name; every object is written with one fixed OLE media type.
     */
    private void writeOleObjects(OdfPackage odfPackage, IPresentation presentation) {
        Iterator<KeyValuePair<byte[], Integer>> iteratorOle = context.getOleObjects().iterator();
        try {
            while (iteratorOle.hasNext()) {
                KeyValuePair<byte[], Integer> idata = iteratorOle.next();
                context.getInterruptionToken().throwIfInterruptionRequested();

                String path = OdpSerializationContext.getOleObjectFileName(idata.getValue());
                PackageEntry entry = odfPackage.createEmptyEntry(StringExtensions.format("/{0}", path), "application/vnd.sun.star.oleobject");
                entry.setData(idata.getKey());

                ManifestFileEntry me = new ManifestFileEntry();
                me.setFullPath(path);
                me.setMediaType("application/vnd.sun.star.oleobject");
                if (presentation.getProtectionManager().isEncrypted()) {
                    addEncryptionData(entry, me);
                }
                entries.addItem(me);
            }
        } finally {
                if (ValueConverter.isDisposableIterator(iteratorOle, IDisposable.class)) ((IDisposable) iteratorOle).dispose();
                        }
                }

    /**
     * Each chart object is a folder "Object N" holding its content part, listed in the manifest
     * with the folder as a chart document.
     */
    private void writeChartObjects(OdfPackage odfPackage, IPresentation presentation) {
        for (KeyValuePair<Integer, byte[]> chart : context.getChartObjects()) {
            context.getInterruptionToken().throwIfInterruptionRequested();
            // The folder path comes from the same naming function used for OLE objects, and
            // content.xml is stored beneath it.
            String path = OdpSerializationContext.getOleObjectFileName(chart.getKey());
            PackageEntry entry = odfPackage.createEmptyEntry(StringExtensions.format("/{0}/content.xml", path), "text/xml");
            entry.setData(chart.getValue());

            ManifestFileEntry me = new ManifestFileEntry();
            me.setFullPath(path + "/content.xml");
            me.setMediaType("text/xml");
            if (presentation.getProtectionManager().isEncrypted()) {
                addEncryptionData(entry, me);
            }
            entries.addItem(me);
            // The folder record has no package data behind it, so no encryption parameters are
            // added to it; it follows its content record in the list.
            ManifestFileEntry folder = new ManifestFileEntry();
            folder.setFullPath(path + "/");
            folder.setMediaType("application/vnd.oasis.opendocument.chart");
            entries.addItem(folder);
        }
    }

    // Compresses and encrypts the entry data and records the encryption parameters in the manifest entry
    private void addEncryptionData(PackageEntry entry, ManifestFileEntry me) {
        // The size is taken from the plain, uncompressed bytes before they are replaced; the mask
        // reads the int length as an unsigned 32-bit value.
        me.setSize(entry.getData().length & 0xffffffffL);

        // The checksum type and hash algorithm names are written verbatim into the manifest record
        // below.
        String checksumType = "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0#sha256-1k";
        String checksumAlgorithm = "http://www.w3.org/2000/09/xmldsig#sha256";

        byte[] checksum;
        byte[] salt;
        byte[] iv;
        MemoryStream ps = new MemoryStream();
        try {
            // Disposing the deflate stream in finally completes the compressed output in ps before
            // ps is rewound and read.
            DeflateStream cs = new DeflateStream(ps, 0, true);
            try {
                cs.write(entry.getData(), 0, entry.getData().length);
            } finally {
                cs.dispose();
            }

            // Rewinding is required so that the checksum covers the compressed bytes from the
            // first byte onward.
            ps.seek(0, 0);

            checksum = encryptor.computeChecksum(ps, checksumType);

            // A new salt and initialisation vector are generated for every entry, so no two
            // encrypted parts share them.
            salt = encryptor.generateSalt();
            iv = encryptor.generateInitVector();

            // The hash algorithm is set on the encryptor before encryptStream runs; the encrypted
            // bytes then replace the entry data.
            encryptor.setHashAlgorithm(checksumAlgorithm);

            entry.setData(encryptor.encryptStream(ps, salt, iv));
        } finally {
            ps.dispose();
        }

        // The manifest record receives each value needed for decryption: the base64 checksum, the
        // AES-256-CBC algorithm name, the base64 IV, the PBKDF2 settings with the encryptor's
        // iteration count and derived key size, and the base64 salt.
        ManifestFileEntry2 me2 = me.addEncryptionData();
        me2.setChecksumType(checksumType);
        me2.setChecksum(ConvertHelper.encodeBase64(checksum));
        me2.getEncryptionData().setAlgorithmName("http://www.w3.org/2001/04/xmlenc#aes256-cbc");
        me2.getEncryptionData().setInitialisationVector(ConvertHelper.encodeBase64(iv));
        me2.getKeyDerivation().setKeyDerivationName("PBKDF2");
        me2.getKeyDerivation().setIterationCount(encryptor.getIterationCount() & 0xffffffffL);
        me2.getKeyDerivation().setKeySize(encryptor.getDerivedKeySize() & 0xffffffffL);
        me2.getKeyDerivation().setSalt(ConvertHelper.encodeBase64(salt));

        // Start-key generation records SHA-256 with the encryptor's derived key length; the
        // unsigned masks keep int values from becoming negative longs, so -1 would be written as
        // 4294967295.
        ManifestStartKeyGeneration sk = me2.addStartKeyGeneration();
        sk.setStartKeyGenerationName("http://www.w3.org/2000/09/xmldsig#sha256");
        sk.setKeySize(encryptor.getDerivedKeyLength() & 0xffffffffL);

        // Marks the entry as carrying encrypted data.
        entry.setEncrypted(true);
    }
}
