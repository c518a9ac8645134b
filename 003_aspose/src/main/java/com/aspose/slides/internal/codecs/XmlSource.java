/*
 * Contract for a component that takes a seekable XML input and is set up through setters for
 * processing options, progress reporting, an output container, layout handlers and an encryption
 * record. It also exposes a file name, a processing context as its image source, a reset and an
 * enabled flag.
 */
package com.aspose.slides.internal.codecs;

import com.aspose.slides.internal.context.ProcessingContext;
import com.aspose.slides.internal.layout.LayoutHandler;
import com.aspose.slides.internal.options.ProcessingOptions;
import com.aspose.slides.internal.progress.ProgressHandler;
import com.aspose.slides.internal.storage.EncryptionRecord;
import com.aspose.slides.internal.storage.OutputContainer;
import com.aspose.slides.internal.io.SeekableStream;

public interface XmlSource {
	String getFileName();

	void setInput(SeekableStream xmlStream);

	void reset();

	ProcessingContext getImageSource();

	void setOptions(ProcessingOptions value);


	boolean isEnabled();

	void setProgress(ProgressHandler value);

	void setOutput(OutputContainer outputStreamContainer);

	void setStream(LayoutHandler value);

	void setCallback(EncryptionRecord callback);

	void setLogger(LayoutHandler logger);
}
