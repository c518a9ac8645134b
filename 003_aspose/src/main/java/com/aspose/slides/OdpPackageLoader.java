/*
 * Loads an OpenDocument presentation into a Presentation. The input is opened either as a zipped
 * package or, through extractParts, as one flat XML document split into the same named parts. The
 * manifest, meta, picture, OLE, settings, styles and content parts are then read in a fixed order,
 * and hyperlinks are bound to slides last. The OdpContext made in load, the manifest entries
 * gathered by the manifest reader and the password-based Encryptor are shared by these steps. Each
 * encrypted part is decrypted, checksum-checked and inflated in place before its reader runs.
 * Static helpers detect the package format and whether content.xml is encrypted, without a full
 * load.
 */
package com.aspose.slides;

import java.io.ByteArrayOutputStream;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.delegates.DelegateCallback;
import com.aspose.slides.internal.zlib.DeflateStream;
import com.aspose.slides.internal.zip.ZipArchive;
import com.aspose.slides.internal.zip.ZipEntry;
import com.aspose.slides.internal.zip.ZipEntryStream;
import com.aspose.slides.internal.zip.ZipException;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.odf.ManifestFileEntry;
import com.aspose.slides.internal.odf.ManifestFileEntry2;
import com.aspose.slides.internal.openxml.OpenXmlStreamUtil;
import com.aspose.slides.internal.packaging2.OdfPackage;
import com.aspose.slides.internal.packaging2.PackageEntry;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNamespaceManager;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlNodeList;

class OdpPackageLoader {
	/**
	 * Created at the start of each load call and passed to every reader; decryptEntry also reaches
	 * the presentation and its load options through it.
	 */
	private OdpContext context;
	/**
	 * Filled only while the manifest is read in loadSlides, which runs before any part is
	 * decrypted, and searched by findEntry.
	 */
	private IGenericList<ManifestFileEntry> encryptedEntries;
	/**
	 * Created only when the load options carry a password; decryptEntry refuses every encrypted
	 * part while it is null.
	 */
	private Encryptor decryptor;

	public final void load(Presentation presentation, SeekableStream stream, final InterruptionToken interruptionToken,
			boolean thumbnailExtraction) {
		final OdfPackage odfPackage;
		// With the flag set, the stream is parsed as one flat XML document instead of a package,
		// and only the package path gets the interruption callback.
		if (thumbnailExtraction) {
			odfPackage = extractParts(stream);
		} else {
			odfPackage = new OdfPackage(stream, new DelegateCallback() {
				@Override
				public String getDelegateId() {
					// The id joins the token's identity hash with a fixed text, so callbacks built
					// for different tokens get different ids.
					return System.identityHashCode(interruptionToken) + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
				}

				@Override
				public void execute() {
					interruptionToken.throwIfInterruptionRequested();
				}
			});
		}

		context = new OdpContext(presentation, interruptionToken);

		presentation.readerType = 2;
		presentation.getLoadingState().setValue(0);

		if (presentation.getLoadOptions().hasPassword()) {
			decryptor = new Encryptor(presentation.getLoadOptions().getPassword());
		}

		// The order matters: the manifest read first fills encryptedEntries for findEntry, and the
		// decryptor above must exist before any part is decrypted.
		loadSlides(odfPackage, presentation);
		loadDocumentProperties(odfPackage, presentation);
		loadPictures(odfPackage, presentation, context);
		loadOleObjects(odfPackage, presentation, context);
		loadPresentationParts(odfPackage, presentation);
		loadShapes(odfPackage, presentation);
		loadNotes(odfPackage, presentation);
		// Runs last, so every slide exists by the time the hyperlinks held in the context are
		// matched to slide numbers.
		linkHyperlinksToSlides(presentation);
	}

	/**
	 * Copies each known office element, as outer XML under a new root element, into an in-memory
	 * part: office:meta into meta.xml, office:settings into settings.xml, the three style elements
	 * into styles.xml and office:body into content.xml. A part whose element is absent is not
	 * created, except styles.xml, which is always created.
	 */
	public static OdfPackage extractParts(SeekableStream stream) {
		OdfPackage odfPackage = new OdfPackage();

		try {
			XmlDocument odfXmlDoc = new XmlDocument();
			odfXmlDoc.setXmlResolver(null);
			odfXmlDoc.load(stream);
			// A document with no office:document element (markup of another kind) is refused below.
			XmlNode officeDocument = odfXmlDoc.getElementsByTagName("office:document").item(0);
			XmlAttribute opVers = officeDocument == null ? null : officeDocument.getAttributes().getNamedItem("office:mimetype");
			// The mimetype must equal the presentation type exactly; a template or any other type
			// is refused as an unknown format.
			if (opVers == null || !StringExtensions.isEqual("application/vnd.oasis.opendocument.presentation", opVers.getValue())) {
				throw new PptxUnsupportedFormatException("Unknown file format.");
			}

			XmlDocument xmlDoc = new XmlDocument();
			xmlDoc.setXmlResolver(null);

			XmlNodeList nodes = odfXmlDoc.getElementsByTagName("office:meta");
			if (nodes.getCount() > 0) {
				XmlElement documentPropertiesElement = xmlDoc.createElement("document-meta");
				documentPropertiesElement.setInnerXml(nodes.item(0).getOuterXml());
				odfPackage.createEntry(StringExtensions.format("/{0}", "meta.xml"), "text/xml", Encodings.utf8().getBytes(documentPropertiesElement.getOuterXml()));
			}
			nodes = odfXmlDoc.getElementsByTagName("office:settings");
			if (nodes.getCount() > 0) {
				XmlElement settingsElement = xmlDoc.createElement("document-settings");
				settingsElement.setInnerXml(nodes.item(0).getOuterXml());
				odfPackage.createEntry(StringExtensions.format("/{0}", "settings.xml"), "text/xml", Encodings.utf8().getBytes(settingsElement.getOuterXml()));
			}
			XmlNode autoStyles = null;
			nodes = odfXmlDoc.getElementsByTagName("office:styles");
			// Automatic and master styles follow office:styles in styles.xml; a document without
			// office:styles still gets a styles.xml with the other two.
			{
				StringAccumulator stylesElementSb = new StringAccumulator(nodes.getCount() > 0 ? nodes.item(0).getOuterXml() : "");
				nodes = odfXmlDoc.getElementsByTagName("office:automatic-styles");
				if (nodes.getCount() > 0) {
					autoStyles = nodes.item(0);
					stylesElementSb.appendLine();
					stylesElementSb.append(nodes.item(0).getOuterXml());
				}
				nodes = odfXmlDoc.getElementsByTagName("office:master-styles");
				if (nodes.getCount() > 0) {
					stylesElementSb.appendLine();
					stylesElementSb.append(nodes.item(0).getOuterXml());
				}
				XmlElement stylesElement = xmlDoc.createElement("document-styles");
				stylesElement.setInnerXml(stylesElementSb.toString());
				odfPackage.createEntry(StringExtensions.format("/{0}", "styles.xml"), "text/xml", Encodings.utf8().getBytes(stylesElement.getOuterXml()));
			}
			nodes = odfXmlDoc.getElementsByTagName("office:body");
			if (nodes.getCount() > 0) {
				XmlElement bodyElement = xmlDoc.createElement("document-content");
				StringAccumulator bodyElementSb = new StringAccumulator();
				// Automatic styles captured for styles.xml are copied into content.xml too, ahead
				// of the body.
				if (autoStyles != null) {
					bodyElementSb.append(autoStyles.getOuterXml());
					bodyElementSb.appendLine();
				}

				bodyElementSb.append(nodes.item(0).getOuterXml());
				bodyElement.setInnerXml(bodyElementSb.toString());
				odfPackage.createEntry(StringExtensions.format("/{0}", "content.xml"), "text/xml", Encodings.utf8().getBytes(bodyElement.getOuterXml()));
			}

		} catch (RuntimeException e) {
			// Format refusals pass through unchanged; any other runtime failure is wrapped in
			// PptxReadException with its message kept.
			if (ValueConverter.isInstanceOf(e, PptxUnsupportedFormatException.class)) {
				throw e;
			} else {
				throw new PptxReadException(e.getMessage(), e);
			}
		}

		return odfPackage;
	}

	/**
	 * Reads only the manifest, building a new encrypted-entry list on each call; a package without
	 * a manifest leaves the list unset.
	 */
	private void loadSlides(OdfPackage odfPackage, Presentation presentation) {
		if (odfPackage.getManifest() == null) {
			return;
		}

		encryptedEntries = new List<ManifestFileEntry>();
		new ManifestWriter(odfPackage.getManifest(), context, encryptedEntries).readManifest(presentation);
	}

	/**
	 * The meta part is first decrypted in place when flagged encrypted, then read into the
	 * document properties; without a meta part nothing is read.
	 */
	private void loadDocumentProperties(OdfPackage odfPackage, Presentation presentation) {
		if (odfPackage.getMeta() == null) {
			return;
		}

		if (odfPackage.getMeta().isEncrypted()) {
			ManifestFileEntry entry = findEntry(odfPackage.getMeta().getName());
			decryptEntry(odfPackage.getMeta(), entry);
		}

		new MetaXmlWriter(odfPackage.getMeta(), context).readDocumentMeta(presentation.getDocumentProperties());
	}

	/**
	 * Same decrypt-then-read pattern for the settings part, which is read into the presentation.
	 */
	private void loadPresentationParts(OdfPackage odfPackage, Presentation presentation) {
		if (odfPackage.getSettings() == null) {
			return;
		}

		if (odfPackage.getSettings().isEncrypted()) {
			ManifestFileEntry entry = findEntry(odfPackage.getSettings().getName());
			decryptEntry(odfPackage.getSettings(), entry);
		}

		new SettingsXmlWriter(odfPackage.getSettings(), context).read(presentation);
	}

	/**
	 * Same pattern for the styles part, from which master slides are read.
	 */
	private void loadShapes(OdfPackage odfPackage, Presentation presentation) {
		if (odfPackage.getStyles() == null) {
			return;
		}

		if (odfPackage.getStyles().isEncrypted()) {
			ManifestFileEntry entry = findEntry(odfPackage.getStyles().getName());
			decryptEntry(odfPackage.getStyles(), entry);
		}

		new MasterSlidesSerializer(odfPackage.getStyles(), context).readMasters(presentation);
	}

	/**
	 * Same pattern for the content part, which its reader loads into the presentation.
	 */
	private void loadNotes(OdfPackage odfPackage, Presentation presentation) {
		if (odfPackage.getContent() == null) {
			return;
		}

		if (odfPackage.getContent().isEncrypted()) {
			ManifestFileEntry entry = findEntry(odfPackage.getContent().getName());
			decryptEntry(odfPackage.getContent(), entry);
		}

		new OdpSlideReaderWriter(odfPackage.getContent(), context).readContent(presentation);
	}

	/**
	 * Only an address of exactly two space-separated words whose second word is a positive integer
	 * is taken as a 1-based slide number: "page 3" targets slide index 2 when the presentation has
	 * at least three slides, and "page 9" in a five-slide deck targets none.
	 */
	private void linkHyperlinksToSlides(Presentation presentation) {
		int i;

		for (i = 0; i < context.getHyperlinks().size(); i++) {
			Hyperlink hyperlink = context.getHyperlinks().get_Item(i);
			if (hyperlink.getAddress() != null && hyperlink.getAddress().length() > 0) {
				BaseSlide slide = null;

				String[] elements = StringExtensions.split(hyperlink.getAddress(), ' ');
				if (elements.length == 2) {
					final String elementsItemFirst = elements[1];
					boolean wasPageIndex0Parsed;
					int pageIndex = 0;
					{
						int[] lastParse = new int[]{pageIndex};
						// Parsing counts as success only for a value above zero, so "page 0" or
						// "page -1" never indexes a slide.
						wasPageIndex0Parsed = IntegerParser.tryParse(elementsItemFirst, lastParse) && lastParse[0] > 0;
						pageIndex = lastParse[0];
					}
					if (wasPageIndex0Parsed && pageIndex - 1 < presentation.getSlides().size()) {
						slide = (BaseSlide) presentation.getSlides().get_Item(pageIndex - 1);
					}
				}

				if (slide != null) {
					hyperlink.getActionSettings().setTargetSlide((ISlide) slide);
				} else if (StringExtensions.startsWith(hyperlink.getAddress(), "#")) {
					hyperlink.setAddress(null);
					hyperlink.setUnresolved(true);
				}
			}
		}
	}

	/**
	 * Returns true only for a zip archive whose mimetype entry names a presentation or template;
	 * detectFormat's exceptions propagate.
	 */
	static boolean isOpenDocument(SeekableStream stream) {
		int format = 0;
		{
			int[] lastParse = new int[]{format};
			boolean tmp = detectFormat(stream, lastParse);
			format = lastParse[0];
			return tmp;
		}
	}

	/**
	 * Writes 5 into format[0] for the presentation mimetype, 10 for the template mimetype, and 255
	 * when the archive has no mimetype entry, in which case false is returned. Any other mimetype,
	 * or a stream that is not a zip archive, throws PptUnsupportedFormatException.
	 */
	static boolean detectFormat(SeekableStream stream, int[] format) {
		SeekableStream ensuredStream = OpenXmlStreamUtil.ensureSeekable(stream);
		// Rewinds so detection does not depend on where the caller left the stream position.
		ensuredStream.seek(0, 0);
		ZipArchive archive = null;
		try {
			archive = ZipArchive.open(ensuredStream);
			if (archive.getEntry("mimetype") != null) {
				ZipEntryStream so = archive.getEntry("mimetype").open();
				try {
					byte[] data = new byte[(int) so.getLength()];
					so.read(data, 0, (int) so.getLength());

					// Decoded with code page 1252 and compared exactly, so a mimetype with other
					// case or trailing whitespace is refused.
					String mimetype = Encodings.getEncoding(1252).decode(data);

					if ("application/vnd.oasis.opendocument.presentation".equals(mimetype)) {
						format[0] = 5;
					} else if ("application/vnd.oasis.opendocument.presentation-template".equals(mimetype)) {
						format[0] = 10;
					} else {
						throw new PptUnsupportedFormatException("Not a Open Office presentation");
					}

					return true;
				} finally {
					if (so != null) {
						so.dispose();
					}
				}

			} else {
				format[0] = 255;
				return false;
			}
		} catch (ZipException invalidFileFormat) {
			throw new PptUnsupportedFormatException("Unknown file format.", invalidFileFormat);
		}
	}

	/**
	 * Reports whether the manifest gives content.xml an encryption-data child. An archive without
	 * META-INF/manifest.xml counts as not encrypted, and any runtime failure while opening or
	 * parsing becomes OdpReadException.
	 */
	static boolean isEncrypted(SeekableStream stream) {
		try {
			XmlDocument manifestXmlDoc = new XmlDocument();
			manifestXmlDoc.setXmlResolver(null);
			stream.seek(0, 0);
			{
				ZipArchive zipInp = ZipArchive.open(stream);
				try {
					ZipEntry contentEntry = zipInp.getEntry("META-INF/manifest.xml");
					if (contentEntry == null) {
						return false;
					}

					MemoryStream tmp = new MemoryStream();
					try {
						contentEntry.writeTo(tmp);
						// Rewound after the copy, because writing leaves the position at the end
						// and loading from there would read nothing.
						tmp.seek(0, 0);
						manifestXmlDoc.load(tmp);
					} finally {
						if (tmp != null) {
							tmp.dispose();
						}
					}

				} finally {
					if (zipInp != null) {
						zipInp.dispose();
					}
				}

			}

			XmlNamespaceManager nsmanager = new XmlNamespaceManager(manifestXmlDoc.getNameTable());
			// Binds the manifest namespace to the prefix used in the XPath below; only the
			// content.xml entry is inspected.
			nsmanager.addNamespace("manifest", "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0");
			XmlNodeList nodes = manifestXmlDoc.selectNodes("/manifest:manifest/manifest:file-entry[@manifest:full-path=\"" + "content.xml" + "\"]/manifest:encryption-data", nsmanager);
			return nodes != null && nodes.getCount() > 0;
		} catch (RuntimeException e) {
			throw new OdpReadException(e.getMessage(), e);
		}
	}

	/**
	 * Pictures come from /Pictures; /media is scanned only when the context holds no picture after
	 * that loop, and /ObjectReplacements parts are always added. A part the context rejects with
	 * ArgumentException becomes a warning with code 99 instead of stopping the load.
	 */
	private void loadPictures(OdfPackage odfPackage, final IPresentation presentation, final OdpContext context) {
		for (PackageEntry entry : odfPackage.getPartsByName("/Pictures")) {
			// Checked once per part, so loading can be interrupted between picture entries.
			context.getInterruptionToken().throwIfInterruptionRequested();
			if (entry.isEncrypted()) {
				decryptEntry(entry, findEntry(entry.getName()));
			}

			try {
				context.addPicture(entry);
			} catch (ArgumentException ae)
			/* These exceptions should be ignored */ {
				context.addWarning(
						StringExtensions.format("Unexpected content: {0}", entry.getName()),
						99);
			}
		}

		if (context.getPictures().size() == 0) {
			for (PackageEntry entry : odfPackage.getPartsByName("/media")) {
				context.getInterruptionToken().throwIfInterruptionRequested();
				if (entry.isEncrypted()) {
					decryptEntry(entry, findEntry(entry.getName()));
				}

				try {
					context.addPicture(entry);
				} catch (ArgumentException ae)
				/* These exceptions should be ignored */ {
					context.addWarning(
							StringExtensions.format("Unexpected content: {0}", entry.getName()),
							99);
				}
			}

		}

		for (PackageEntry entry : odfPackage.getPartsByName("/ObjectReplacements")) {
			if (entry.isEncrypted()) {
				decryptEntry(entry, findEntry(entry.getName()));
			}

			try {
				context.addPicture(entry);
			} catch (ArgumentException ae)
			/* These exceptions should be ignored */ {
				context.addWarning(
						StringExtensions.format("Unexpected content: {0}", entry.getName()),
						99);
			}
		}
	}

	private void loadOleObjects(OdfPackage odfPackage, final IPresentation presentation, final OdpContext context) {
		// Parts returned for the "/Object " name are kept in the context's package entry list as
		// they are, after any decryption.
		for (PackageEntry entry : odfPackage.getPartsByName("/Object ")) {
			context.getInterruptionToken().throwIfInterruptionRequested();
			if (entry.isEncrypted()) {
				decryptEntry(entry, findEntry(entry.getName()));
			}

			context.getPackageEntries().addItem(entry);
		}
	}

	/**
	 * Compares the text after the last slash of the part name with each manifest entry's full
	 * path, so "/meta.xml" is matched as "meta.xml"; the loop stops at the first match.
	 */
	private ManifestFileEntry findEntry(String fullPath) {
		ManifestFileEntry entry = null;
		fullPath = StringExtensions.getSubstringAfterLast(fullPath, '/');
		for (int i = 0; i < encryptedEntries.size(); i++) {
			entry = encryptedEntries.get_Item(i);
			if (StringExtensions.isEqual(entry.getFullPath(), fullPath)) {
				break;
			}

		}
		return entry;
	}

	/**
	 * Base64-decodes the manifest's salt and initialisation vector, configures the decryptor from
	 * the entry's hash name, iteration count and key size, decrypts the whole part, checks its
	 * checksum, and inflates the result to exactly the manifest size before it replaces the part
	 * data.
	 */
	private void decryptEntry(PackageEntry part, ManifestFileEntry entry) {
		if (decryptor == null) {
			throw new OdpReadException("Some file content was encrypted, a password is required.");
		}
		validateEncryption(entry);
		ManifestFileEntry2 encryption = entry.getEncryptionData();
		long size = entry.getSize();
		// The size must fit an int, since the inflated result is collected into a single byte
		// array.
		if (size < 0 || size > Integer.MAX_VALUE) {
			throw new InvalidDataException(StringExtensions.format("Data length is not match for the package part {0}.", part.getName()));
		}
		byte[] decrypted;
		byte[] salt = ConvertHelper.fromBase64String(encryption.getKeyDerivation().getSalt());
		byte[] iV = ConvertHelper.fromBase64String(encryption.getEncryptionData().getInitialisationVector());
		decryptor.setHashAlgorithm(encryption.getStartKeyGeneration().getStartKeyGenerationName());
		decryptor.setIterationCount((int) encryption.getKeyDerivation().getIterationCount());
		decryptor.setDerivedKeySize((int) encryption.getKeyDerivation().getKeySize());

		{
			SeekableStream decrypted_stream = decryptor.decryptStream(part.getStream().toArray(), salt, iV);
			try {
				verifyChecksum(decrypted_stream, encryption.getChecksumType(), encryption.getChecksum(), entry.getFullPath());
				{
					DeflateStream rdr = new DeflateStream(decrypted_stream, 1, true);
					try {
						ByteArrayOutputStream buffer = new ByteArrayOutputStream();
						// Reads in chunks of at most 81920 bytes: a size of 200000 takes reads of
						// up to 81920, 81920 and 36160 bytes. A size of 0 gives an empty chunk,
						// the loop never runs and the part becomes empty.
						byte[] chunk = new byte[(int) Math.min(size, 81920L)];
						long total = 0;
						while (total < size) {
							int n = rdr.read(chunk, 0, (int) Math.min((long) chunk.length, size - total));
							// Stops when the stream yields nothing more; any shortfall is then
							// caught by the length check below.
							if (n <= 0) {
								break;
							}
							buffer.write(chunk, 0, n);
							total += n;
						}
						// Refuses data that inflates to less than the manifest size; bytes beyond
						// that size are never read.
						if (total != size) {
							throw new InvalidDataException(StringExtensions.format("Data length is not match for the package part {0}.", part.getName()));
						}
						decrypted = buffer.toByteArray();

					} finally {
						if (rdr != null) {
							rdr.dispose();
						}
					}

				}

			} finally {
				if (decrypted_stream != null) {
					decrypted_stream.dispose();
				}
			}

		}

		// Clearing the flag means later encryption checks on this part no longer lead here.
		part.setData(decrypted);
		part.setEncrypted(false);
		// The document stays encrypted with its password when it is saved again.
		context.getPresentation().getProtectionManager().encrypt(context.getPresentation().getLoadOptions().getPassword());
	}

	/**
	 Ensure the manifest entry contains all required information for decryption.

	 @param entry Manifest file entry
	 */
	private void validateEncryption(ManifestFileEntry entry) {
		// Only AES-256-CBC with PBKDF2 key derivation is accepted, and a missing initialisation
		// vector, salt or start key generation name is refused before anything is decrypted.
		ManifestFileEntry2 encryption = entry.getEncryptionData();
		if (encryption == null || encryption.getEncryptionData() == null || encryption.getKeyDerivation() == null || encryption.getStartKeyGeneration() == null) {
			throw new InvalidDataException(StringExtensions.format("Encryption data is not found or not completed for decrypting the package part '{0}'.", entry.getFullPath()));
		}

		if (!"http://www.w3.org/2001/04/xmlenc#aes256-cbc".equals(encryption.getEncryptionData().getAlgorithmName())) {
			throw new NotSupportedException(StringExtensions.format("Encryption algorithm '{0}' is not supported for decrypting the package part '{1}'.", encryption.getEncryptionData().getAlgorithmName(), entry.getFullPath()));
		}

		if (StringExtensions.isNullOrEmpty(encryption.getEncryptionData().getInitialisationVector())) {
			throw new InvalidDataException(StringExtensions.format("Initialisation vector is not specified for decrypting the package part '{0}'.", entry.getFullPath()));
		}

		if (StringExtensions.isNullOrEmpty(encryption.getStartKeyGeneration().getStartKeyGenerationName())) {
			throw new NotSupportedException(StringExtensions.format("Start key generation name is not specified for decrypting the package part '{0}'.", entry.getFullPath()));
		}

		if (!"PBKDF2".equals(encryption.getKeyDerivation().getKeyDerivationName())) {
			throw new NotSupportedException(StringExtensions.format("Key derivation name '{0}' is not supported for decrypting the package part '{1}'.", encryption.getKeyDerivation().getKeyDerivationName(), entry.getFullPath()));
		}

		if (StringExtensions.isNullOrEmpty(encryption.getKeyDerivation().getSalt())) {
			throw new InvalidDataException(StringExtensions.format("Salt is not specified for decrypting the package part '{0}'.", entry.getFullPath()));
		}
	}

	/**
	 Compute checksum and compare to expected values

	 @param stream Data bytes of the part.
	 @param checksumType Expected checksum type.
	 @param checksum Expected checksum value.
	 @param fileName File name of the part for error messages.
	 */
	private void verifyChecksum(SeekableStream stream, String checksumType, String checksum, String fileName) {
		if (StringExtensions.isNullOrEmpty(checksumType)) {
			throw new InvalidDataException(StringExtensions.format("A checksum type is not specified for decrypting the package part '{0}'.", fileName));
		}

		if (StringExtensions.isNullOrEmpty(checksum)) {
			throw new InvalidDataException(StringExtensions.format("Checksum is not specified for decrypting the package part '{0}'.", fileName));
		}

		if (fileName == null) {
			throw new ArgumentNullException("fileName");
		}

		if (StringExtensions.isEqual(fileName, StringExtensions.EMPTY)) {
			throw new ArgumentException("A file name of a package part is not specified.", "fileName");
		}

		// The digest of the decrypted stream under the named checksum type is base64-encoded and
		// must equal the manifest value exactly.
		byte[] actualDigest = this.decryptor.computeChecksum(stream, checksumType);
		if (!StringExtensions.isEqual(ConvertHelper.encodeBase64(actualDigest), checksum)) {
			throw new InvalidDataException(StringExtensions.format("Data checksum is not match for the package part {0}.", fileName));
		}
	}
}
