package com.aspose.slides;

/**
 * The format details an embedded audio keeps beside its data; created empty with the audio.
 */
class AudioFormatInfo {
}
