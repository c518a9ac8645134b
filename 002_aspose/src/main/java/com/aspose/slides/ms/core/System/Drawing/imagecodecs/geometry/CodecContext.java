/*
 * Base for disposable codec objects: dispose runs releaseNative and then releaseManaged once, and
 * subclasses call checkNotDisposed to reject use after disposal.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.convert.Internal;
import com.aspose.slides.ms.System.GarbageCollector;
import com.aspose.slides.exceptions.ObjectDisposedException;

@Internal
public class CodecContext implements IDisposable {
	private boolean disposed;
	
	public boolean isDisposed() {
		return disposed;
	}

	@Override
	public void dispose() {
		dispose(true);
		GarbageCollector.suppressFinalize(this);
	}
	
	protected void releaseManaged() {}

	protected void releaseNative() {}

	protected void checkNotDisposed() {
		if (isDisposed()) {
			throw new ObjectDisposedException(TypeUtil.getType(this).getFullName());
		}
	}
	
	/**
	 * The disposed flag is set in finally, so it is set even if a release step throws, and any
	 * later call returns at once. Only the public dispose passes true, so only that path releases
	 * managed resources.
	 */
	private void dispose(boolean disposing) {
		if (!disposed) {
			try {
				releaseNative();

				if (disposing) {
					releaseManaged();
				}
			}
			finally {
				disposed = true;
			}
		}
	}
}
