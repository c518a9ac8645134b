package com.aspose.slides;

import com.aspose.slides.ms.runtime.InternalApi;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.drawing.hashing.Hash128;

public class Audio implements IAudio, ParentComponent {
	private AudioCollection collection;
	private IPresentationComponent component;
	private long hash;
	private byte[] data;
	private AudioInfo info = new AudioInfo();
	private AudioFormatInfo format = new AudioFormatInfo();

	Audio(byte[] data, String contentType, String extension, AudioCollection collection) {
		this.collection = collection;
		this.data = data;
		this.getSourceInfo().setContentType(contentType);
		this.getSourceInfo().setExtension(extension);
	}

	AudioInfo getSourceInfo() {
		return info;
	}

	/**
	 * The file extension the audio was added with (without the dot).
	 */
	String getExtension() {
		return getSourceInfo().getExtension();
	}

	void setExtension(String value) {
		getSourceInfo().setExtension(value);
	}

	void setContentType(String value) {
		getSourceInfo().setContentType(value);
	}

	AudioFormatInfo getFormat() {
		return format;
	}

	@Override
	@InternalApi
	public ParentComponent getParent_Immediate() {
		return this.collection;
	}

	IPresentationComponent getComponent() {
		// Looked up once through the owning collection and cached. A null result is looked up
		// again on the next call.
		if (component == null) {
			IPresentationComponent[] tempComponent = new IPresentationComponent[] { component };
			ComponentLookup.findPresentationComponent(this.collection, tempComponent);
			component = tempComponent[0];
		}

		return component;
	}

	long getHash() {
		// Zero means not computed yet. Data whose hash is zero is rehashed on every call, with the
		// same result.
		if (TypeConverter.toInt64(this.hash, 10) == 0L) {
			this.hash = Hash128.compute(getData());
		}

		return this.hash;
	}

	byte[] getData() {
		return data;
	}

	IPresentation getOwnerPresentation() {
		return getComponent().getPresentation();
	}

	/**
	 * Gets the type of the content.
	 * 
	 * @return The type of the content.
	 */
	@Override
	public String getContentType() {
		return this.getSourceInfo().getContentType();
	}

	/**
	 * Gets a copy of the raw audio data.
	 * 
	 * @return A copy of the raw audio data.
	 */
	@Override
	public byte[] getBinaryData() {
		// Returns a copy, so outside callers cannot alter the stored bytes behind the cached hash.
		return data.clone();
	}
}
