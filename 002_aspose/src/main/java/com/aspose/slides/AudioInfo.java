package com.aspose.slides;

/**
 * What an embedded audio keeps about its stored form: the content type (MIME type), the file
 * extension it was added with and the name of the media part it was read from (null for an audio
 * added by code).
 */
class AudioInfo {
	private String contentType;
	private String extension;
	private String fileName;

	String getFileName() {
		return fileName;
	}

	void setFileName(String value) {
		fileName = value;
	}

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
