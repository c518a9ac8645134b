package com.aspose.slides.Collections.Generic;

import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Typed enumerator: hasNext moves to the next element, next returns the current one. It is
 * disposable, so code that ends an enumeration early can release what it holds.
 */
public interface IGenericEnumerator<T> extends IEnumerator<T>, IDisposable {
}
