/*
 * Creates image readers and writers for a fixed set of raster formats, wraps each in an instance
 * that tracks its format, and decodes or encodes frames through the javax.imageio reader and
 * writer API. A stream is matched first against leading-byte checks and then against ImageIO's
 * registered readers; a format object is mapped to an internal Guid, then to a built-in codec,
 * then to an ImageIO codec found by MIME type. Static tables map Guids to formats, descriptions,
 * suffixes, signatures and default DPI, and lazily built caches of ImageFormatInfo merge built-in
 * and ImageIO codecs. Instances keep the current frame index and a sequence-writing flag, so
 * reading and multi-frame writing depend on call order.
 */
package com.aspose.slides.ms.core.System.Drawing.codecs;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.icon.IconImageReader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.png.PngImageReader;
import com.aspose.slides.ms.lang.Ref;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.RasterNotSupportedException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.io.StreamException;
import com.aspose.slides.ms.convert.drawing.imaging.ImageFormatInfo;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.imaging.FrameDimension;
import com.aspose.slides.internal.imaging.ImageFrame;
import com.aspose.slides.internal.imaging.ImageFrameCollection;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.spi.ImageReaderWriterSpi;
import javax.imageio.spi.ImageWriterSpi;

public class ImageCodec implements IDisposable {
	/**
	 * Each factory in this class fills only one of reader and writer, so an instance is either a
	 * decoder or an encoder.
	 */
	private javax.imageio.ImageReader reader = null;
	/**
	 * @return returns the current reader. may return null
	 */
	public javax.imageio.ImageReader getReader() {
	    return reader;
	}
	/**
	 * Besides storing the reader, this looks up a format from the provider's MIME types; with a
	 * null value it returns early and leaves format as it was.
	 */
	void setReader(javax.imageio.ImageReader value) {
	    reader = value;
	    if (reader == null) {
	        return;
	    }
	    if (reader.getOriginatingProvider() != null) {
	        format = ImageCodec.findFormatForMimeTypes(reader.getOriginatingProvider().getMIMETypes());
	    }
	}
	private javax.imageio.ImageWriter writer = null;
	/**
	 * @return returns the current writer. may return null
	 */
	public javax.imageio.ImageWriter getWriter() {
	    return writer;
	}
	/**
	 * Mirrors setReader: the format is taken from the writer provider's MIME types when a provider
	 * is present.
	 */
	void setWriter(javax.imageio.ImageWriter value) {
	    writer = value;
	    if (writer == null) {
	        return;
	    }
	    if (writer.getOriginatingProvider() != null) {
	        format = ImageCodec.findFormatForMimeTypes(writer.getOriginatingProvider().getMIMETypes());
	    }
	}
	private Object input = null;
	Object getInput() {
		return input;
	}
	/**
	 * One object serves as both reader input and writer output; a null value is stored but is not
	 * pushed to the reader or writer.
	 */
	public void setInput(Object value) {
		input = value;
		if (input == null)
			return;
		if (getReader() != null)
			getReader().setInput(value);
		if (getWriter() != null)
			getWriter().setOutput(value);
	}

	/**
	 * Set by setReader or setWriter and then overwritten by the Guid-based factories;
	 * getCompression, getDpi and readFrame read it.
	 */
	private ImageFormat format = null;
	/**
	 * Zero-based index of the frame readFrame decodes; only readNextFrame advances it.
	 */
	private int frameIndex = 0;
	/**
	 * When true, writeFrames opens a sequence and writes only the first frame, leaving appendFrame
	 * and endSequence to finish it.
	 */
	private boolean writingSequence = false;

	/**
	 * Instances come only from the static factories, which attach a reader or writer before
	 * returning them.
	 */
	protected ImageCodec() {
	}

	// ** create reader/writer
	public static ImageCodec openForStream(javax.imageio.stream.ImageInputStream stream) {
		// Leading-byte detection runs first; only when it finds nothing are ImageIO's registered
		// readers asked, and the result is null if neither finds a reader.
		ImageCodec reader = detectFromSignature(stream);
		if (reader == null) {
			Iterator iterator = javax.imageio.ImageIO.getImageReaders(stream);
			reader = wrapFirstReader(iterator);
		}
		return reader;
	}

	// detects the format from the leading magic bytes of the stream
	private static ImageCodec detectFromSignature(javax.imageio.stream.ImageInputStream stream) {
		Guid guid;
		try {
			// Eight bytes are read because the longest check in the chain below uses bytes 0 to 7.
			byte[] signature = new byte[8];
			// mark and reset return the stream to its starting position, so the chosen reader
			// later sees the stream from the same point.
			stream.mark();
			stream.readFully(signature);
			stream.reset();
			// Checks run in order and the first match wins; when no earlier check matches, the
			// final test picks the icon reader only if bytes 0, 1 and 3 are zero, byte 2 is 1 or
			// 2, and byte 4 is positive, and otherwise returns null.
			if (signature[0] == 66 && signature[1] == 77)
				guid = bmpId.copy();
			else if (signature[0] == (byte) 0x89 && signature[1] == 80 && signature[2] == 78
					&& signature[3] == 71 && signature[4] == 13 && signature[5] == 10
					&& signature[6] == 26 && signature[7] == 10)
				guid = pngId.copy();
			else if (signature[0] == (byte) 0xFF && signature[1] == (byte) 0xD8)
				guid = jpegId.copy();
			else if (signature[0] == 0x47 && signature[1] == 0x49 && signature[2] == 0x46
					&& signature[3] == 0x38 && (signature[4] == 0x37 || signature[4] == 0x39)
					&& signature[5] == 0x61)
				guid = gifId.copy();
			else if ((signature[0] == 0x49 && signature[1] == 0x49 && signature[2] == 0x2A && signature[3] == 0x00)
					|| (signature[0] == 0x4D && signature[1] == 0x4D && signature[2] == 0x00 && signature[3] == 0x2A))
				guid = tiffId.copy();
			else if (signature[0] != 0 || signature[1] != 0 || signature[3] != 0
					|| ((signature[2] != 1) && (signature[2] != 2)) || signature[4] <= 0)
				return null;
			else
				guid = iconId.copy();
		} catch (IOException e) {
			// A stream shorter than eight bytes makes readFully throw EOFException, which lands
			// here and sends openForStream to its ImageIO fallback.
			return null;
		}
		return createReaderForId(guid);
	}

	/**
	 * Built-in readers are tried first; otherwise createReaderFromMime either finds an ImageIO
	 * reader or throws RasterNotSupportedException.
	 */
	public static ImageCodec createReaderForFormat(ImageFormat format) {
		Guid guid = getIdForFormat(format).copy();
		ImageCodec reader = createReaderForId(guid);
		if (reader == null) {
			reader = createReaderFromMime(guid);
		}
		return reader;
	}

	private static ImageCodec createReaderForId(Guid guid) {
		javax.imageio.ImageReader reader = createReaderImpl(guid);
		if (reader != null) {
			ImageCodec result = new ImageCodec();
			// setReader runs before format is assigned so the Guid-derived format replaces
			// whatever the MIME lookup in setReader found.
			result.setReader(reader);
			result.format = ImageCodec.getFormatForId(guid);
			return result;
		} else
			return null;
	}

	private static ImageCodec createReaderFromMime(Guid guid) {
		ImageCodec reader = null;
		try {
			// The info's file-extension field holds the MIME key from mimeToId, for example
			// "image/png", which is why it is passed to the MIME-type lookup.
			String readerMime = ImageCodec.getReaderInfo(guid.copy()).getFileExtension();
			Iterator iterator = javax.imageio.ImageIO.getImageReadersByMIMEType(readerMime);
			reader = wrapFirstReader(iterator);
		} catch (Exception e) {
		}
		if (reader == null) {
			ImageFormat format = ImageCodec.getFormatForId(guid.copy());
			String formatName = format != null ? format.toString() : guid.toString();
			throw new RasterNotSupportedException(StringHelper.format("The '{0}' format decoder is not installed.", formatName));
		}

		return reader;
	}

	/**
	 * Only the first reader the iterator yields is used; its format is left to the MIME lookup in
	 * setReader.
	 */
	private static ImageCodec wrapFirstReader(Iterator iterator) {
		if (!iterator.hasNext())
			return null;
		ImageCodec result = new ImageCodec();
		result.setReader((javax.imageio.ImageReader) iterator.next());
		return result;
	}

	public static ImageCodec createWriterForFormat(ImageFormat format) {
		return createWriterForId(getIdForFormat(format).copy());
	}

	/**
	 * Unlike reading, a built-in miss goes through getWriterInfo, which substitutes PNG info for
	 * unknown ids, so an unknown id can end up with a PNG writer instead of an exception.
	 */
	public static ImageCodec createWriterForId(Guid guid) {
		ImageCodec codec = createWriterFromCodec(guid);
		if (codec == null) {
			try {
				String writerMime = getWriterInfo(guid.copy()).getFileExtension();
				Iterator iterator = javax.imageio.ImageIO.getImageWritersByMIMEType(writerMime);
				codec = wrapFirstWriter(iterator);
			} catch (Exception e) {
			}
			if (codec == null) {
				ImageFormat format = ImageCodec.getFormatForId(guid.copy());
				String formatName = format != null ? format.toString() : guid.toString();
				throw new RasterNotSupportedException(StringHelper.format("The '{0}' format encoder is not installed.", formatName));
			}
		}
		return codec;
	}

	private static ImageCodec createWriterFromCodec(Guid guid) {
		javax.imageio.ImageWriter writer = createWriterImpl(guid);
		if (writer != null) {
			ImageCodec result = new ImageCodec();
			// Same ordering as createReaderForId: setWriter first, then the Guid-derived format
			// overwrites it.
			result.setWriter(writer);
			result.format = ImageCodec.getFormatForId(guid);
			return result;
		} else
			return null;
	}

	private static ImageCodec wrapFirstWriter(Iterator iterator) {
		if (!iterator.hasNext())
			return null;
		ImageCodec result = new ImageCodec();
		result.setWriter((ImageWriter) iterator.next());
		return result;
	}

	// ** getting info
	private static HashMap readerInfos = null;

	/**
	 * Built on the first call and cached in a static field, so later calls return the same map
	 * even if ImageIO registrations change afterwards.
	 */
	public static HashMap getReaderInfos() {
		if (readerInfos == null) {
			HashMap knownReaders = new HashMap(10);

			// add known reader infos
			Iterator knownEntries = mimeToId.iterator();
			while (knownEntries.hasNext()) {
				KeyValuePair<String, Guid> entry = (KeyValuePair<String, Guid>) knownEntries.next();
				Guid key = entry.getValue();
				ImageFormatInfo fi = buildCodecInfo(key, entry.getKey(), true);
				// Entries without a suffix string are dropped; buildCodecInfo returns null for ids
				// without a built-in reader, such as EMF and WMF.
				if (fi != null) {
					if (fi.getVersion() != null) {
						knownReaders.put(key.copy(), fi);
					}
				}
			}

			// get reader infos
			HashMap resultLink = new ReaderInfoCollector().collectInfos();

			// add all infos that are not in knownInfos
			Iterator resultEntries = resultLink.keySet().iterator();
			// An id already filled from a built-in codec keeps that entry; ImageIO only adds ids
			// the built-in codecs lack.
			while (resultEntries.hasNext()) {
				Guid key = (Guid) resultEntries.next();
				if (!knownReaders.containsKey(key.clone())) {
					knownReaders.put(key.clone(), resultLink.get(key));
				}
			}

			// The field is assigned only after the map is complete, so a failure during building
			// leaves the cache empty and the next call retries.
			readerInfos = knownReaders;
		}
		return readerInfos;
	}

	private static HashMap writerInfos = null;

	/**
	 * Same build-once scheme as getReaderInfos, but probing writers, so reader and writer caches
	 * can hold different ids.
	 */
	public static HashMap getWriterInfos() {
		if (writerInfos == null) {
			HashMap knownWriters = new HashMap(10);

			// get known writers
			Iterator knownEntries = mimeToId.iterator();
			while (knownEntries.hasNext()) {
				KeyValuePair<String, Guid> entry = (KeyValuePair<String, Guid>) knownEntries.next();
				Guid key = entry.getValue();
				ImageFormatInfo fi = buildCodecInfo(key, entry.getKey(), false);
				if (fi != null) {
					if (fi.getVersion() != null) {
						knownWriters.put(key.copy(), fi);
					}
				}
			}

			// get writer infos
			HashMap resultLink = new WriterInfoCollector().collectInfos();

			// add all infos that are not in knownInfos
			Iterator resultEntries = resultLink.keySet().iterator();
			while (resultEntries.hasNext()) {
				Guid key = (Guid) resultEntries.next();
				if (!knownWriters.containsKey(key.clone())) {
					knownWriters.put(key.copy(), resultLink.get(key));
				}
			}

			writerInfos = knownWriters;
		}
		return writerInfos;
	}

	/**
	 * Returns null when no built-in codec exists for the id; otherwise fills the info from the
	 * codecInfos table, with key stored as the file extension.
	 */
	private static ImageFormatInfo buildCodecInfo(Guid guid, String key, boolean isReader) {
		ImageFormatInfo fi = new ImageFormatInfo();
		fi.setOptions(guid.copy());
		fi.setLimits(ImageCodec.getFormatForId(guid.copy()).getGuid().copy());
		fi.setFileExtension(key);

		// check that codec exists
		javax.imageio.ImageReader reader = null;
		javax.imageio.ImageWriter writer = null;
		if (isReader)
			reader = createReaderImpl(guid.copy());
		else
			writer = createWriterImpl(guid.copy());
		// Only one of reader or writer is created, depending on isReader, and each is created only
		// to test that the id is supported.
		if ((reader == null) && (writer == null)) {
			return null;
		}

		// Every id that passes the check above has a codecInfos entry, since both tables cover the
		// same six formats.
		CodecInfo info = codecInfos.get(guid.copy());
		String codecName = isReader ? info.descriptions[0] : info.descriptions[1];
		fi.setCodecName(codecName);
		// Suffixes are joined into a pattern list; JPEG's "jpg" and "jpeg" give "*.jpg;*.jpeg".
		for (String ext : info.fileSuffixes) {
			if (fi.getVersion() != null) {
				fi.setVersion(fi.getVersion() + ";" + "*." + ext);
			} else {
				fi.setVersion("*." + ext);
			}
		}

		// The base value is 4 | 65536 = 65540; a reader adds 2 to give 65542, while a writer adds
		// 1 to give 65541.
		fi.setFormatId(4 | 1 << 16);
		if (reader != null) {
			fi.setFormatId(fi.getFormatId() | 2);
		} else {
			fi.setFormatId(fi.getFormatId() | 0x1);
		}
		Ref<byte[][]> masks = new Ref<byte[][]>(null);
		Ref<byte[][]> signatures = new Ref<byte[][]>(null);
		fillSignatures(getFormatForId(guid), masks, signatures);
		fi.setSignature(masks.value);
		fi.setMask(signatures.value);
		// The joined format names for JPEG give "JPEG;jpeg;JPG;jpg".
		fi.setMimeType(StringHelper.join(";", info.formatNames));
		fi.setFlags(info.flags);

		return fi;
	}

	/**
	 * Shared builder for ImageIO-backed infos; subclasses choose whether readers or writers are
	 * looked up by MIME type and how the provider is pulled from the iterator.
	 */
	abstract static class InfoCollector {
		protected abstract Iterator getIterator(String key);

		protected abstract ImageReaderWriterSpi getProvider(Iterator iterator);

		/**
		 * Returns null only when the lookup throws; when no codec is found it still returns an
		 * info without a suffix string, which collectInfos then drops.
		 */
		private ImageFormatInfo buildInfo(Guid guid, Guid limits, String key) {
			ImageFormatInfo fi = new ImageFormatInfo();
			guid.copyTo(fi.getOptions());
			limits.copyTo(fi.getLimits());
			fi.setFileExtension(key);

			Iterator iterator;
			// An unchecked exception from the ImageIO lookup is treated as the codec being absent.
			try {
				iterator = getIterator(key);
			} catch (RuntimeException e) {
				// seems that we don't have codec
				return null;
			}

			// Only the first codec found is described; later matches for the same MIME type are
			// ignored.
			if (iterator.hasNext()) {
				ImageReaderWriterSpi provider = getProvider(iterator);

				fi.setCodecName(provider.getDescription(Locale.getDefault()));
				for (String ext : provider.getFileSuffixes()) {
					if (fi.getVersion() != null) {
						fi.setVersion(fi.getVersion() + ";" + "*." + ext);
					} else {
						fi.setVersion("*." + ext);
					}
				}

				// Unlike buildCodecInfo, both bits can be added here when one provider object is a
				// reader and a writer provider at once.
				fi.setFormatId(4 | 1 << 16);
				if (provider instanceof ImageReaderSpi) {
					fi.setFormatId(fi.getFormatId() | 2);
				}
				if (provider instanceof ImageWriterSpi) {
					fi.setFormatId(fi.getFormatId() | 1);
				}
				Ref<byte[][]> masks = new Ref<byte[][]>(null);
				Ref<byte[][]> signatures = new Ref<byte[][]>(null);
				fillSignatures(ImageCodec.getFormatForId(guid), masks, signatures);
				fi.setSignature(masks.value);
				fi.setMask(signatures.value);
				fi.setMimeType( StringHelper.join(";", provider.getFormatNames()));
				// The provider's version string is converted to a number and truncated, so "1.5"
				// would give 1; if conversion throws, flags becomes 1.
				try {
					fi.setFlags((int) ValueConverter.stringToDoubleDefault(provider.getVersion()));
				} catch (RuntimeException e) {
					fi.setFlags(1);
				}
			}
			return fi;
		}

		/**
		 * Walks every mimeToId entry, so WMF is probed under both of its MIME keys and the later
		 * success for the same id replaces the earlier one.
		 */
		HashMap collectInfos() {
			HashMap result = new HashMap(10);
			for (KeyValuePair<String, Guid> entry : mimeToId) {
				Guid key = entry.getValue();
				ImageFormatInfo fi = buildInfo(key, ImageCodec.getFormatForId(key.copy()).getGuid(), entry.getKey());
				if (fi != null) {
					if (fi.getVersion() != null) {
						result.put(key.copy(), fi);
					}
				}
			}
			return result;
		}
	}

	/**
	 * Looks up ImageIO readers by MIME type for the shared builder.
	 */
	private static class ReaderInfoCollector extends InfoCollector {

		@Override
		protected Iterator getIterator(String key) {
			return ImageIO.getImageReadersByMIMEType(key);
		}

		@Override
		protected ImageReaderWriterSpi getProvider(Iterator iterator) {
			return ((ImageReader) iterator.next()).getOriginatingProvider();
		}
	}

	/**
	 * Looks up ImageIO writers by MIME type for the shared builder.
	 */
	private static class WriterInfoCollector extends InfoCollector {

		@Override
		protected Iterator getIterator(String key) {
			return ImageIO.getImageWritersByMIMEType(key);
		}

		@Override
		protected ImageReaderWriterSpi getProvider(Iterator iterator) {
			return ((ImageWriter) iterator.next()).getOriginatingProvider();
		}
	}

	/**
	 * Unknown ids fall back to the PNG writer info, which may itself be null if no PNG writer was
	 * found.
	 */
	public static ImageFormatInfo getWriterInfo(Guid key) {
		ImageFormatInfo info = (ImageFormatInfo) getWriterInfos().get(key.copy());
		if (info == null) {
			info = (ImageFormatInfo) getWriterInfos().get(pngId.copy());
		}
		return info;
	}

	/**
	 * Unlike getWriterInfo, a missing id is an error rather than a fallback.
	 */
	static ImageFormatInfo getReaderInfo(Guid key) {
		ImageFormatInfo info = (ImageFormatInfo) getReaderInfos().get(key.copy());
		if (info == null) {
			ImageFormat format = ImageCodec.getFormatForId(key.copy());
			String formatName = format != null ? format.toString() : key.toString();
			throw new RasterNotSupportedException(StringHelper.format("The '{0}' format decoder is not installed.", formatName));
		}
		return info;
	}

	/**
	 * Scans cached reader infos and returns the first whose MIME key contains one of the given
	 * types, so "image/bmp" matches the combined BMP key by substring.
	 */
	private static ImageFormat findFormatForMimeTypes(String[] mimeTypes) {
		Iterator values = getReaderInfos().values().iterator();
		while (values.hasNext()) {
			ImageFormatInfo info = (ImageFormatInfo) values.next();
			for (String curMime : mimeTypes) {
				if (info.getFileExtension().contains(curMime)) {
					return ImageCodec.getFormatForId(info.getOptions());
				}
			}
		}
		return null;
	}

	/**
	 * Static description of a built-in codec: descriptions[0] names the reader and descriptions[1]
	 * the writer, and flags is copied into the info unchanged.
	 */
	private static class CodecInfo {
		private CodecInfo(String[] descriptions, int flags, String[] fileSuffixes, String[] formatNames, String[] mimeTypes) {
			this.descriptions = descriptions;
			this.flags = flags;
			this.fileSuffixes = fileSuffixes;
			this.formatNames = formatNames;
			this.mimeTypes = mimeTypes;
		}

		String[] descriptions;
		int flags;
		String[] fileSuffixes;
		String[] formatNames;
		String[] mimeTypes;
	}

	/**
	 * Holds entries only for formats with built-in codecs; buildCodecInfo relies on this holding
	 * an entry for each id createReaderImpl and createWriterImpl accept.
	 */
	private static HashMap<Guid, CodecInfo> codecInfos = new HashMap<Guid, CodecInfo>(6);

	/**
	 * Internal ids shared by the dispatch methods, tables and lookups in this class; values are
	 * compared with equals, usually against a copy.
	 */
	static Guid bmpId = new Guid("557cf400-1a04-11d3-9a73-0000f81ef32e");
	static Guid jpegId = new Guid("557cf401-1a04-11d3-9a73-0000f81ef32e");
	static Guid gifId = new Guid("557cf402-1a04-11d3-9a73-0000f81ef32e");
	static Guid emfId = new Guid("557cf403-1a04-11d3-9a73-0000f81ef32e");
	static Guid wmfId = new Guid("557cf404-1a04-11d3-9a73-0000f81ef32e");
	static Guid tiffId = new Guid("557cf405-1a04-11d3-9a73-0000f81ef32e");
	static Guid pngId = new Guid("557cf406-1a04-11d3-9a73-0000f81ef32e");
	static Guid iconId = new Guid("557cf407-1a04-11d3-9a73-0000f81ef32e");

	private final static Guid allIds[] = {bmpId, jpegId, gifId, emfId, wmfId, tiffId, pngId, iconId};

	static {
		// Filled once when the class loads, before any factory can call buildCodecInfo.
		codecInfos.put(bmpId, new CodecInfo(new String[] {"Aspose BMP image reader", "Aspose BMP image writer"}, 0x1, new String[] {"bmp"}, new String[] {"bmp", "BMP"}, new String[] {"image/bmp"}));
		codecInfos.put(pngId, new CodecInfo(new String[] {"Aspose PNG image reader", "Aspose PNG image writer"}, 0x1, new String[] {"png"}, new String[] {"png", "PNG"}, new String[] {"image/png", "image/x-png"}));
		codecInfos.put(jpegId, new CodecInfo(new String[] {"Aspose JPEG image reader", "Aspose JPEG image writer"}, 0x1, new String[] {"jpg", "jpeg"}, new String[] {"JPEG", "jpeg", "JPG", "jpg"}, new String[] {"image/jpeg", "image/jpg"}));
		codecInfos.put(gifId, new CodecInfo(new String[] {"Aspose GIF image reader", "Aspose GIF image writer"}, 0x1, new String[] {"gif"}, new String[] {"gif", "GIF"}, new String[] {"image/gif"}));
		codecInfos.put(tiffId, new CodecInfo(new String[] {"Aspose TIFF image reader", "Aspose TIFF image writer"}, 0x1, new String[] {"tif", "tiff"},  new String[] {"tif", "TIF", "tiff", "TIFF"}, new String[] {"image/tiff"}));
		codecInfos.put(iconId, new CodecInfo(new String[] {"Aspose ICON image reader", "Aspose ICON image writer"}, 0x1, new String[] {"ico"}, new String[] {"ico", "ICO"}, new String[] {"image/vnd.microsoft.icon, image/x-icon"}));
	}

	/**
	 * Some keys hold several MIME types in one comma-separated string, and WMF appears under two
	 * keys, so ids here are not unique.
	 */
	private static final Dictionary<String, Guid> mimeToId =
			new Dictionary<String, Guid>() {
				{
					addItem("image/bmp, image/x-bmp, image/x-windows-bmp", ImageCodec.bmpId);
					addItem("image/png", ImageCodec.pngId);
					addItem("image/gif", ImageCodec.gifId);
					addItem("image/jpeg", ImageCodec.jpegId);
					addItem("image/tiff", ImageCodec.tiffId);
					addItem("image/x-emf", ImageCodec.emfId);
					addItem("windows/metafile", ImageCodec.wmfId);
					addItem("image/x-wmf", ImageCodec.wmfId);
					addItem("image/vnd.microsoft.icon, image/x-icon", ImageCodec.iconId);
				}
			};

	/**
	 * Each signature row is paired with a mask row of equal length, and formats with two accepted
	 * variants, GIF and TIFF, have two rows in each array.
	 */
	static byte [][] bmpSignature = {{66, 77}};
	static byte[][] bmpMask = {{(byte) 0xFF, (byte) 0xFF}};
	static byte[][] jpegSignature = {{(byte) 0xFF, (byte) 0xD8}};
	static byte[][] jpegMask = {{(byte) 0xFF, (byte) 0xFF}};
	static byte[][] pngSignature = {{(byte) 0x89, 80, 78, 71, 13, 10, 26, 10}};
	static byte[][] pngMask = {{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF}};
	static byte[][] gifSignatures = {{71, 73, 70, 56, 57, 97}, {71, 73, 70, 56, 55, 97}};
	static byte[][] gifMask = {{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF}, {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF}};
	static byte[][] iconSignature = {{0, 0, 1, 0}};
	static byte[][] iconMask = {{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF}};
	static byte[][] tiffSignatures = {{73,  73}, {77, 77}};
	static byte[][] tiffMask = {{(byte) 0xFF,  (byte) 0xFF}, {(byte) 0xFF, (byte) 0xFF}};
	static byte[][] wmfSignature = {{-41, -51, -58, -102}};
	static byte[][] wmfMask = {{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF}};
	/**
	 * The mask below is zero in its first 40 positions and 0xFF only in the last four.
	 */
	static byte[][] emfSignature = {{
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0x20, 0x45, 0x4D, 0x46}};
	static byte[][] emfMask = {{
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF}};

	/**
	 * With a null format neither reference is touched, so callers' refs stay null; an unrecognized
	 * format gets empty arrays instead.
	 */
	public static void fillSignatures(ImageFormat format, Ref<byte[][]> masks, Ref<byte[][]> signatures) {
		if (format == null)
			return;
		if (format.getGuid().equals(ImageFormat.getBmp().getGuid().copy())) {
			masks.value = bmpMask;
			signatures.value = bmpSignature;
		} else if (format.getGuid().equals(ImageFormat.getJpeg().getGuid().copy())) {
			masks.value = jpegMask;
			signatures.value = jpegSignature;
		} else if (format.getGuid().equals(ImageFormat.getGif().getGuid().copy())) {
			masks.value = gifMask;
			signatures.value = gifSignatures;
		} else if (format.getGuid().equals(ImageFormat.getEmf().getGuid().copy())) {
			masks.value = emfMask;
			signatures.value = emfSignature;
		} else if (format.getGuid().equals(ImageFormat.getWmf().getGuid().copy())) {
			masks.value = wmfMask;
			signatures.value = wmfSignature;
		} else if (format.getGuid().equals(ImageFormat.getTiff().getGuid().copy())) {
			masks.value = tiffMask;
			signatures.value = tiffSignatures;
		} else if (format.getGuid().equals(ImageFormat.getPng().getGuid().copy())) {
			masks.value = pngMask;
			signatures.value = pngSignature;
		} else if (format.getGuid().equals(ImageFormat.getIcon().getGuid().copy())) {
			masks.value = iconMask;
			signatures.value = iconSignature;
		} else {
			masks.value = new byte[0][];
			signatures.value = new byte[0][];
		}
	}

	/**
	 * Unknown ids give null, which callers such as the error paths guard against by using the
	 * Guid's text instead.
	 */
	public static ImageFormat getFormatForId(Guid id) {
		if (id.equals(bmpId.copy())) {
			return ImageFormat.getBmp();
		}

		if (id.equals(jpegId.copy())) {
			return ImageFormat.getJpeg();
		}

		if (id.equals(gifId.copy())) {
			return ImageFormat.getGif();
		}

		if (id.equals(emfId.copy())) {
			return ImageFormat.getEmf();
		}

		if (id.equals(wmfId.copy())) {
			return ImageFormat.getWmf();
		}

		if (id.equals(tiffId.copy())) {
			return ImageFormat.getTiff();
		}

		if (id.equals(pngId.copy())) {
			return ImageFormat.getPng();
		}

		if (id.equals(iconId.copy())) {
			return ImageFormat.getIcon();
		}

		return null;
	}

	/**
	 * Null and unknown formats both give Guid.EMPTY instead of throwing, leaving later lookups to
	 * fail.
	 */
	public static Guid getIdForFormat(ImageFormat format) {
		if (format == null) {
			return Guid.EMPTY;
		}
		if (format.getGuid().equals(ImageFormat.getBmp().getGuid().copy())) {
			return bmpId;
		}
		if (format.getGuid().equals(ImageFormat.getJpeg().getGuid().copy())) {
			return jpegId;
		}
		if (format.getGuid().equals(ImageFormat.getGif().getGuid().copy())) {
			return gifId;
		}

		if (format.getGuid().equals(ImageFormat.getEmf().getGuid().copy())) {
			return emfId;
		}

		if (format.getGuid().equals(ImageFormat.getWmf().getGuid().copy())) {
			return wmfId;
		}

		if (format.getGuid().equals(ImageFormat.getTiff().getGuid().copy())) {
			return tiffId;
		}

		if (format.getGuid().equals(ImageFormat.getPng().getGuid().copy())) {
			return pngId;
		}
		if (format.getGuid().equals(ImageFormat.getIcon().getGuid().copy())) {
			return iconId;
		}

		return Guid.EMPTY;
	}

	// ** implementation
	private FrameDimension getCompression() {
		// GIF frames are indexed by time and icon frames by resolution; every other format,
		// including a null format, uses pages.
		if (getImageFormat() == null) {
			return FrameDimension.page();
		} else if (getImageFormat().getGuid().equals(ImageFormat.getBmp().getGuid().copy())) {
			return FrameDimension.page();
		} else if (getImageFormat().getGuid().equals(ImageFormat.getJpeg().getGuid().copy())) {
			return FrameDimension.page();
		} else if (getImageFormat().getGuid().equals(ImageFormat.getGif().getGuid().copy())) {
			return FrameDimension.time();
		} else if (getImageFormat().getGuid().equals(ImageFormat.getTiff().getGuid().copy())) {
			return FrameDimension.page();
		} else if (getImageFormat().getGuid().equals(ImageFormat.getEmf().getGuid().copy())) {
			return FrameDimension.page();
		} else if (getImageFormat().getGuid().equals(ImageFormat.getWmf().getGuid().copy())) {
			return FrameDimension.page();
		} else if (getImageFormat().getGuid().equals(ImageFormat.getPng().getGuid().copy())) {
			return FrameDimension.page();
		} else if (getImageFormat().getGuid().equals(ImageFormat.getIcon().getGuid().copy())) {
			return FrameDimension.resolution();
		}

		return FrameDimension.page();
	}

	// ** reading
	public ImageFrame readFrame() {
		// Returns null once frameIndex is past the reader's image count, which tells readNextFrame
		// loops to stop.
		java.awt.Image decodedImage = readRawImage(frameIndex);
		if (decodedImage == null) {
			return null;
		}
		java.awt.Image[] allImages = null;

		IIOMetadata metaData = null;
		// Metadata is optional: a failure to read it leaves it null and still returns the frame.
		try {
			metaData = getMetadata(frameIndex);
		} catch (RuntimeException e) {
		}
		float[] dpi = null;
		final String xdpi = "dpiX";
		final String ydpi = "dpiY";
		// DPI comes first from the decoded image's "dpiX"/"dpiY" properties, then from the input
		// stream via ColorMath.readDpi, and last from the per-format defaults.
		if (!((BufferedImage) decodedImage).getProperty(xdpi).equals(Image.UndefinedProperty)) {
			float dpiX = ((Float) ((BufferedImage) decodedImage).getProperty(xdpi)).floatValue();
			float dpiY = ((Float) ((BufferedImage) decodedImage).getProperty(ydpi)).floatValue();
			dpi = new float[] {dpiX, dpiY};
		} else {
			dpi = ColorMath.readDpi((javax.imageio.stream.ImageInputStream) getInput());
			if (dpi.length == 0) {
				dpi = getDpi();
			}
		}
		// No list of other images is read here, so the frame is always built with a null image
		// array.
		ImageFrame frame = new ImageFrame(decodedImage, allImages, getImageFormat(), dpi[0], dpi[1], getCompression());
		frame.setMetadata(metaData);
		// Depths above 32 bits are recorded as a pixelFormat property: 48 gives the first
		// constant, any other depth the second.
		if (!((BufferedImage) decodedImage).getProperty("bitspPixel").equals(Image.UndefinedProperty)) {
			int bpp = (Integer) ((BufferedImage) decodedImage).getProperty("bitspPixel");
			if (bpp > 32) {
				frame.setProperty("pixelFormat", bpp == 48 ? 2498570 : 3424269);
			}
		}
		return frame;
	}

	/**
	 * Per-format default resolution; getDpi multiplies each axis by scale.
	 */
	private static class DpiInfo {
		private DpiInfo(int dpiX, int dpiY, float scale) {
			this.dpiX = dpiX;
			this.dpiY = dpiY;
			this.scale = scale;
		}

		public int dpiX;
		public int dpiY;
		public float scale;
	}

	private float[] getDpi() {
		DpiInfo[] dpiHolder = new DpiInfo[] {null};
		// Keyed by the format's toString text, so the names in defaultDpis must match it exactly.
		defaultDpis.tryGetValue(getImageFormat().toString(), dpiHolder);
		DpiInfo dpiInfo = dpiHolder[0];

		if (dpiInfo == null) {
			return new float[] {0, 0};
		} else {
			// BMP, PNG and TIFF give 96 on both axes, and JPEG gives 72. A name missing from
			// defaultDpis gives 0 × 0.
			return new float[] {dpiInfo.dpiX * dpiInfo.scale, dpiInfo.dpiY * dpiInfo.scale};
		}
	}

	private static final Dictionary<String, DpiInfo> defaultDpis =
			new Dictionary<String, DpiInfo>() {{
				addItem("Bmp", new DpiInfo(96, 96, 1));
				addItem("Jpeg", new DpiInfo(72, 72, 1));
				addItem("Png", new DpiInfo(96, 96, 1));
				addItem("Tiff", new DpiInfo(96, 96, 1));
			}};

	/**
	 * Advances before reading, so after a fresh start the first call returns frame 1, not frame 0.
	 */
	public ImageFrame readNextFrame() {
		frameIndex++;
		return readFrame();
	}

	private java.awt.Image readRawImage(int frameIndex) {
		// A missing input is a hard error, unlike an index past the end, which gives null.
		if (getInput() == null)
			throw new RuntimeException("Input stream not specified");
		if (!hasImage(frameIndex))
			return null;
		try {
			return getReader().read(frameIndex);
		} catch (IOException e) {
			throw new StreamException(e.getMessage(), e);
		}
	}

	/**
	 * Asks for the full image count, which lets the reader search the whole stream to count
	 * frames.
	 */
	private boolean hasImage(int frameIndex) {
		try {
			return frameIndex < getReader().getNumImages(true);
		} catch (IOException e) {
			throw new StreamException(e.getMessage(), e);
		}
	}

	// ** writing
	public void writeFrames(ImageFrameCollection frames) {
		// A null or empty collection is silently ignored.
		if (frames == null || frames.size() == 0)
			return;
		// In sequence mode only the first frame is written and the sequence stays open; further
		// frames must go through appendFrame and end with endSequence.
		if (writingSequence) {
			if (getWriter().canWriteSequence()) {
				try {
					getWriter().prepareWriteSequence(null);
					IIOImage iioImage = toIIOImage(frames.get(0));
					getWriter().writeToSequence(iioImage, null);
				} catch (IOException e) {
					throw new StreamException(e.getMessage(), e);
				}
			} else {
				// A writer without sequence support turns sequence mode off, so a later
				// appendFrame throws ImageOutputException.
				setWritingSequence(false);
				writeSingleFrame(frames.get(0));
			}
		} else
			writeAllFrames(frames);
	}

	/**
	 * Opens the writer's sequence but does not set writingSequence; appendFrame still needs
	 * setWritingSequence(true).
	 */
	public void beginSequence() {
		try {
			getWriter().prepareWriteSequence(null);
		} catch (IOException e) {
			throw new StreamException(e.getMessage(), e);
		}
	}

	/**
	 * Valid only while writingSequence is true and after a sequence has been opened by
	 * beginSequence or writeFrames.
	 */
	public void appendFrame(ImageFrame pic) {
		if (pic == null)
			throw new ArgumentNullException("pic");
		if (writingSequence) {
			try {
				IIOImage iioImage = toIIOImage(pic);
				getWriter().writeToSequence(iioImage, null);
			} catch (IOException e) {
				throw new StreamException(e.getMessage(), e);
			}
		} else
			throw new ImageOutputException("Can't write to sequence");
	}

	/**
	 * Throws if sequence mode is off; otherwise closes the writer's sequence.
	 */
	public void endSequence() {
		if (!writingSequence)
			throw new ImageOutputException("Not started");
		try {
			getWriter().endWriteSequence();
		} catch (IOException e) {
			throw new StreamException(e.getMessage(), e);
		} finally {
			// Cleared in finally so a failed close still leaves the instance out of sequence mode.
			writingSequence = false;
		}
	}

	/**
	 * Writers that support sequences get every frame in one prepare, write and end pass; other
	 * writers get only the first frame.
	 */
	private void writeAllFrames(ImageFrameCollection frames) {
		try {
			if (getWriter().canWriteSequence()) {
				getWriter().prepareWriteSequence(null);
				for (int i = 0; i < frames.size(); ++i) {
					IIOImage iioImage = toIIOImage(frames.get(i));
					getWriter().writeToSequence(iioImage, null);
				}
				getWriter().endWriteSequence();
			} else
				writeSingleFrame(frames.get(0));
		} catch (IOException e) {
			throw new StreamException(e.getMessage(), e);
		}
	}

	/**
	 * Writes with the writer's default parameters.
	 */
	public void writeSingleFrame(ImageFrame pic) {
		try {
			writeImage(toIIOImage(pic), null);
		} catch (IOException e) {
			throw new StreamException(e.getMessage(), e);
		}
	}

	/**
	 * A null parameter set behaves like writeSingleFrame.
	 */
	public void writeFrame(ImageFrame pic, ImageWriteParam parameters) {
		try {
			writeImage(toIIOImage(pic), parameters);
		} catch (IOException e) {
			throw new StreamException(e.getMessage(), e);
		}
	}

	/**
	 * The output check uses the same field setInput fills, which setInput also passed to the
	 * writer as output.
	 */
	private void writeImage(IIOImage iioImage, ImageWriteParam parameters) throws IOException {
		if (getInput() == null)
			throw new RuntimeException("Output stream not specified");
		if (parameters == null) {
			getWriter().write(iioImage);
		} else {
			getWriter().write(iioImage.getMetadata(), iioImage, parameters);
		}
	}

	private IIOImage toIIOImage(ImageFrame pic) {
		java.awt.Image[] allImages = pic.getImages();
		java.awt.Image decodedImage = pic.getImage();
		Hashtable properties = pic.getProperties();
		// When the frame carries properties, a new BufferedImage is built on the same raster and
		// color model so the properties travel with it.
		if (properties.size() > 0) {
			decodedImage = new BufferedImage(((BufferedImage) decodedImage).getColorModel(), ((BufferedImage) decodedImage).getRaster(), ((BufferedImage) decodedImage).isAlphaPremultiplied(), properties);
		}
		return createIIOImage(decodedImage, allImages, pic.getIioMetadata());
	}

	private IIOImage createIIOImage(java.awt.Image decodedImage, final java.awt.Image[] allImages, IIOMetadata metaData) {

		ArrayList thumbNails = null;
		// Extra images from the frame are passed to ImageIO as thumbnails; a null array gives a
		// null thumbnail list.
		if (allImages != null) {
			thumbNails = new ArrayList(allImages.length);
			for (int i = 0; i < allImages.length; i++)
				thumbNails.add(allImages[i]);
		}

		// Only BufferedImage is accepted; any other Image type stops the write with
		// RasterNotSupportedException.
		if (decodedImage instanceof BufferedImage)
			return new IIOImage((BufferedImage) decodedImage, thumbNails, metaData);
		else
			throw new RasterNotSupportedException("Only raster formats are supported");
	}

	/**
	 * Throws on a missing input; readFrame discards the failure and keeps metadata null.
	 */
	private IIOMetadata getMetadata(int frameIndex) {
		if (getInput() == null)
			throw new RuntimeException("Input stream not specified");
		try {
			return getReader().getImageMetadata(frameIndex);
		} catch (IOException e) {
			throw new StreamException(e.getMessage(), e);
		}
	}

	public ImageFormat getImageFormat() {
		return format;
	}

	@Override
	public void dispose() {
		// Both codecs are disposed and cleared; setReader and setWriter return early on null, so
		// format keeps its last value.
		if (getReader() != null) {
			getReader().dispose();
			setReader(null);
		}
		if (getWriter() != null) {
			getWriter().dispose();
			setWriter(null);
		}
	}

	/**
	 * Must be set to true before writeFrames or appendFrame for sequence writing; endSequence sets
	 * it back to false.
	 */
	public void setWritingSequence(boolean value) {
		writingSequence = value;
	}

	/**
	 * Returns null for ids without a built-in reader, such as EMF and WMF, which sends callers to
	 * the ImageIO lookup.
	 */
	private static javax.imageio.ImageReader createReaderImpl(Guid id) {
		if (bmpId.equals(id))
			return new com.aspose.slides.ms.core.System.Drawing.imagecodecs.bmp.BmpImageReader(null);
		else if (pngId.equals(id))
			return new PngImageReader(null);
		else if (jpegId.equals(id))
			return new com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.JpegImageReader(null);
		else if (gifId.equals(id))
			return new com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.GifImageReader(null);
		else if (tiffId.equals(id))
			return new com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.TiffImageReader(null);
		else if (iconId.equals(id))
			return new IconImageReader(null);
		else
			return null;
	}

	/**
	 * Same id coverage as createReaderImpl; null makes createWriterForId fall back to ImageIO
	 * writers.
	 */
	private static javax.imageio.ImageWriter createWriterImpl(Guid id) {
		if (bmpId.equals(id))
			return new com.aspose.slides.ms.core.System.Drawing.imagecodecs.bmp.BmpImageWriter(null);
		else if (pngId.equals(id))
			return new com.aspose.slides.ms.core.System.Drawing.imagecodecs.png.PngImageWriter(null);
		else if (jpegId.equals(id))
			return new com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.JpegImageWriter(null);
		else if (gifId.equals(id))
			return new com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.GifImageWriter(null);
		else if (tiffId.equals(id))
			return new com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.TiffImageWriter(null);
		else if (iconId.equals(id))
			return new com.aspose.slides.ms.core.System.Drawing.imagecodecs.icon.IconImageWriter(null);
		else
			return null;
	}
}
