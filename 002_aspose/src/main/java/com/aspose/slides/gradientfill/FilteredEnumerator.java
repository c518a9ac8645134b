/*
 * Wraps an enumerator so that hasNext walks the inner one and tests each element with a Filter
 * delegate and fixed aux data. Filter can also run its test through AsyncInvoker. scheduleTest
 * starts the call, which pushes the boolean result onto the delegate. runTest, given that same
 * AsyncResult, waits for the call and reads the result back.
 */
package com.aspose.slides.gradientfill;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.Operators;

public class FilteredEnumerator<T> implements IGenericEnumerator<T> {
	
	public void remove() {
		throw new UnsupportedOperationException();
	}

	public void dispose() {}

	public static abstract class Filter extends com.aspose.slides.ms.convert.MulticastDelegate {
		abstract public boolean test(Object obj, Object AuxData);
		
		/**
		 * Must be paired with runTest on the returned AsyncResult, because the boolean travels
		 * through pushResult and peekResult on this delegate and is not returned from here.
		 */
		public final AsyncResult scheduleTest(Object value, Object aux, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(Filter.this, context, state) {
				@Override
				public void invoke() {
					Filter.this.pushResult(Filter.this.test(value, aux)); 
				}
			});
		}
		public final boolean runTest(AsyncResult awaiter) {
			AsyncInvoker.endInvoke(this, awaiter);
			return Operators.cast(peekResult(), boolean.class).booleanValue();
		}
	}

	public FilteredEnumerator(IGenericEnumerator<T> inner, Filter filter, Object aux) {
		this.inner = inner;
		this.filter = filter;
		this.aux = aux;
	}

	public void reset() {
		inner.reset();
	}
	
	public Object nextAsObject() {
		return next();
	}
	
	@Override
	public T next() {
		return inner.next();
	}

	@Override
	public boolean hasNext() {
		// Each inner element tested here is consumed, whether it passes or not. The loop stops at
		// the first element the filter accepts and returns false once the inner enumerator is
		// exhausted.
		while (inner.hasNext())
			if (filter.test(inner.next(), aux))
				return true;
		return false;
	}

	private final IGenericEnumerator<T> inner;
	private final Filter filter;
	private final Object aux;
}
