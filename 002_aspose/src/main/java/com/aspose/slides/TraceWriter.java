/*
 * Process-wide trace sink that appends lines to a text file once a path is set. getInstance lazily
 * creates the single instance, and each setter, write and disable synchronizes on one static lock.
 */
package com.aspose.slides;

import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.FileUtil;
import com.aspose.slides.ms.pbdb106a0.fileio.StreamWriter;

class TraceWriter {
	private long writeCount = 0;
	private long maxWrites = 100;
	private boolean enabled = false;
	private String filePath = StringHelper.EMPTY;
	private static Object lock = new Object();
	private static TraceWriter instance = null;

	public void setMaxWrites(long maxWrites) {
		synchronized (lock) {
			this.maxWrites = maxWrites;
		}
	}

	public static TraceWriter getInstance() {
		synchronized (lock) {
			if (instance == null) {
				instance = new TraceWriter();
			}
			return instance;
		}
	}

	public void setFilePath(String value) {
		synchronized (lock) {
			filePath = value;
			this.enabled = true;
		}
	}

	public void write(String traceString) {
		try {
			synchronized (lock) {
				// Each line opens the file, appends to it and disposes it. Writes stop once
				// writeCount reaches maxWrites (100 by default), and the count is never reset, so
				// only setMaxWrites can allow more.
				if (enabled && filePath != null && filePath.length() > 0 && this.writeCount < this.maxWrites) {

					StreamWriter sw = FileUtil.appendText(filePath);
					try {
						this.writeCount++;
						sw.writeLine(traceString);
					} finally {
						if (sw != null) {
							sw.dispose();
						}
					}
				}
			}
		} catch (RuntimeException e) {
			// Runtime exceptions from file access are swallowed instead of reaching the caller.
			Util.ignoreException(e);
		}
	}

	public void disable() {
		synchronized (lock) {
			this.enabled = false;
		}
	}

	private TraceWriter() {
	}
}
