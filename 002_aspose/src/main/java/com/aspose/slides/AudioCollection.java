package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.runtime.InternalApi;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.drawing.hashing.Hash128;

import java.io.InputStream;
import java.util.Iterator;

/**
 * Represents a collection of audios.
 */
public class AudioCollection implements IAudioCollection, ParentComponent {
	private final List<IAudio> audios;
	private Presentation presentation;

	/**
	 * Two entries per signature, content type then extension, in the same order as signatures.
	 * Pair i belongs to signatures[i], so both tables must change together.
	 */
	private static final String[] extensions = { "audio/wav", "wav", "audio/x-ms-wma", "wma", "audio/unknown", "mp3",
			"audio/unknown", "mp3", "audio/unknown", "m4a" };

	/*
	 * Header signatures. A value above 0xFF holds the inverted match mask in
	 * its high byte, so 0xFF00 matches any byte.
	 */
	private static final int[][] signatures = {

			/* "RIFF", file size (any value), "WAVE", "fmt " */
			{ 0x52, 0x49, 0x46, 0x46, 0xFF00, 0xFF00, 0xFF00, 0xFF00, 0x57, 0x41, 0x56, 0x45, 0x66, 0x6D, 0x74, 0x20 },

			/* ASF header GUID (WMA) */
			{ 0x30, 0x26, 0xB2, 0x75, 0x8E, 0x66, 0xCF, 0x11, 0xA6, 0xD9, 0x00, 0xAA, 0x00, 0x62, 0xCE, 0x6C },

			/* "ID3" tag (MP3) */
			{ 0x49, 0x44, 0x33 },

			/* MPEG audio frame sync (MP3) */
			{ 0xFF, 0x1FF0 },

			/* atom size (last byte any value), "ftyp", "M4A " */
			{ 0x00, 0x00, 0x00, 0xFF00, 0x66, 0x74, 0x79, 0x70, 0x4D, 0x34, 0x41, 0x20 } };

	AudioCollection(Presentation presentation) {
		this.presentation = presentation;
		this.audios = new List<IAudio>();
	}

	/**
	 * Gets the count of the audios.
	 * 
	 * @return The count of the audios.
	 */
	public int size() {
		return this.audios.size();
	}

	/**
	 * Gets the audio with the specified index.
	 * 
	 * @param index Index of the audio. Index starts from 0.
	 * @return The audio with the specified index.
	 */
	public IAudio get_Item(int index) {
		return this.audios.get_Item(index);
	}

	/**
	 * Adds the audio in the collection.
	 * 
	 * @param audio The audio should be added to the collection.
	 * @return The added audio.
	 */
	public IAudio addAudio(IAudio audio) {
		// Implementations other than Audio fail this cast with ClassCastException.
		Audio a = (Audio)audio;

		Iterator iterator = this.audios.iterator();
		try {
			while (iterator.hasNext()) {
				// Only the very same instance is returned unchanged. Otherwise its bytes are added
				// again, which may still return an equal audio already held.
				if (a == (Audio)iterator.next()) {
					// allows adding a link to an existing audio in this
					// presentation
					return audio;
				}
			}
		} finally {
			// Disposes the iterator even on the early return.
			if (TypeConverter.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable)iterator).dispose();
			}
		}
		return this.addAudioData(a.getData(), a.getSourceInfo().getContentType(), a.getSourceInfo().getExtension());
	}

	/**
	 * Adds the audio in the collection.
	 * 
	 * @param stream Input stream which contain binary data of audio.
	 * @return The added audio.
	 */
	public IAudio addAudio(InputStream stream) {
		return this.addFromStream(FontSource.fromJava(stream));
	}

	IAudio addFromStream(FontSource stream) {
		ByteStream result = new ByteStream();
		byte[] input = new byte[4096];
		int bytesCount = 0;
		// Reads 4096-byte chunks until read returns zero or less, so the whole stream is buffered
		// in memory.
		while ((bytesCount = stream.read(input, 0, input.length)) > 0) {
			result.write(input, 0, bytesCount);
		}

		return this.addAudioData(result.toArray(), null, null);
	}

	/**
	 * Adds the audio in the collection.
	 * 
	 * @param data The binary data of the audio.
	 * @return The added audio.
	 */
	public IAudio addAudio(byte[] data) {
		return this.addAudioData(data, null, null);
	}

	Audio addAudioData(byte[] data, String contentType, String extension) {
		// Equal hash and length act as a cheap filter. The byte-by-byte compare that follows keeps
		// a hash collision from merging different data.
		long hash = Hash128.compute(data);
		Iterator iterator = this.audios.iterator();
		try {
			while (iterator.hasNext()) {
				Audio audio = (Audio)(IAudio)iterator.next();
				if (TypeConverter.toInt64(audio.getHash(), 10) == TypeConverter.toInt64(hash, 10) && audio.getData().length == data.length) {
					byte[] tmp = audio.getData();
					boolean found = true;
					for (int i = 0; i < data.length; i++) {
						if (TypeConverter.convert(data[i], 6) != TypeConverter.convert(tmp[i], 6)) {
							found = false;
							break;
						}
					}

					if (found) {
						// An equal audio already held is returned as is. The content type and
						// extension passed in are then ignored.
						return audio;
					}
				}
			}
		} finally {
			if (TypeConverter.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable)iterator).dispose();
			}
		}

		int type = AudioCollection.detectType(data);
		String pictureContentType = "audio/unknown";
		String pictureExtension = "audio";
		if (type >= 0) {
			pictureContentType = AudioCollection.extensions[type * 2];
			pictureExtension = AudioCollection.extensions[type * 2 + 1];
		}

		// A null or empty type or extension falls back to the detected one, or to "audio/unknown"
		// and "audio" when detection returns -1.
		contentType = (StringHelper.isNullOrEmpty(contentType)) ? pictureContentType : contentType;
		extension = (StringHelper.isNullOrEmpty(extension)) ? pictureExtension : extension;

		Audio audio = new Audio(data, contentType, extension, this);
		this.audios.addItem(audio);
		return audio;
	}

	/**
	 * Returns the index of the first matching signature, or -1. Signatures longer than the data
	 * are skipped, so short data yields -1 rather than an index error.
	 */
	private static int detectType(byte[] data) {
		for (int i = 0; i < signatures.length; ++i) {
			int[] signature = signatures[i];
			if (data.length < signature.length) {
				continue;
			}
			boolean mismatch = false;
			for (int j = 0; j < signature.length; ++j) {
				int signaturePart = signature[j];
				// Mask is the inverted high byte: 0x52 gives 0xFF (exact match), 0xFF00 gives 0x00
				// (any byte), 0x1FF0 gives 0xE0, so that byte only needs its top three bits set.
				byte p_uiSyncMask8bit = (byte)~(TypeConverter.toInt(signaturePart, 8) >> 8);

				if (((TypeConverter.convert(p_uiSyncMask8bit, 6)) & (TypeConverter.convert(signaturePart, 8))) != ((TypeConverter.convert(p_uiSyncMask8bit, 6)) & (TypeConverter.convert(data[j], 6)))) {
					mismatch = true;
					break;
				}
			}
			if (mismatch == false) {
				return i;
			}
		}
		return -1;
	}

    /**
	 * Gets the parent element of the current object.
	 * 
	 * @return The parent element of the current object.
	 */
	@Override
	@InternalApi
	public ParentComponent getParent_Immediate() {
		return this.presentation;
	}

	/**
	 * Copies the entire collection to a compatible one-dimensional
	 * array, starting at the specified index of the target array.
	 * 
	 * @param array The one-dimensional array that is the destination of
	 *            the elements copied from the current collection. The
	 *            array must have zero-based indexing.
	 * @param index The zero-based index in the specified array at which the
	 *            copying begins.
	 */
	public void copyTo(IAudio[] array, int index) {
		this.audios.copyToTArray(array, index);
	}

	/**
	 * Gets a value indicating whether access to the collection object is thread
	 * safe.
	 * 
	 * @return A value indicating whether access to the collection is thread
	 *         safe.
	 */
	public boolean isSynchronized() {
		return false;
	}

	/**
	 * Gets an object that can be used to synchronize access to the collection.
	 * 
	 * @return An object that can be used to synchronize access to the collection
	 *         object.
	 */
	public Object getSyncRoot() {
		return this;
	}

	/**
	 * Returns an enumerator that iterates through the collection.
	 * 
	 * @return Enumeration over a set of elements of type IAudio.
	 */
	public IGenericEnumerator<IAudio> iterator() {
		return this.audios.iterator();
	}
}
