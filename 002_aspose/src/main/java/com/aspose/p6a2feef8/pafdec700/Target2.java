package com.aspose.p6a2feef8.pafdec700;

import com.aspose.p6a2feef8.Cursor;

/**
 * Walks a list of layout contexts one host at a time. nextHost starts the run of the next host;
 * hasNext and next then give the contexts of that run and stop where a context of another host
 * begins. Contexts without a host join the current run.
 */
public class Target2<T> {
	private final Cursor<T> source;

	private T nextItem;

	private LayoutHost currentHost;

	private boolean more;

	public Target2(Cursor<T> source) {
		this.source = source;
		lookAhead();
	}

	public boolean hasNext() {
		return more && checkNext();
	}

	public LayoutContext next() {
		if (!more) {
			throw new java.util.NoSuchElementException();
		}
		LayoutContext result = (LayoutContext) nextItem;
		lookAhead();
		return result;
	}

	private static LayoutHost hostOf(Object item) {
		return (item != null) ? ((LayoutContext) item).getHost() : null;
	}

	private void lookAhead() {
		if (source.hasNext()) {
			more = true;
			nextItem = source.next();
		} else {
			more = false;
			nextItem = null;
			currentHost = null;
		}
	}

	/**
	 * Ends the run when the next context belongs to another host.
	 */
	private boolean checkNext() {
		LayoutHost host = hostOf(nextItem);
		if (currentHost == null) {
			currentHost = host;
		} else if (currentHost != host && host != null) {
			more = false;
			currentHost = null;
			return false;
		}
		return true;
	}
}
