package com.aspose.slides;

/**
 * What an embedded audio keeps about its stored form: the content type (MIME type) and the file
 * extension it was added with.
 */
class AudioInfo {
	private String contentType;
	private String extension;

	String getContentType() {
		return contentType;
	}

	void setContentType(String value) {
		contentType = value;
	}

	String getExtension() {
		return extension;
	}

	void setExtension(String value) {
		extension = value;
	}
}
