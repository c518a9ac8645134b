/*
 * Pairs a name with an index and a rank. Equality and hashing use only the name, while ordering
 * uses only the index, so two equal objects can still compare as unequal.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.StringExtensions;

class NamedOrder implements java.lang.Comparable {
	private String name;
	private int index;
	private int rank;

	NamedOrder(String name, int index) {
		this.name = name;
		this.index = index;
	}

	final String getName() {
		return name;
	}

	final int getIndex() {
		return index;
	}

	final void setIndex(int value) {
		index = value;
	}

	final int getRank() {
		return rank;
	}

	final void setRank(int value) {
		rank = value;
	}

	/**
	 * Orders by descending index: with this index 2 and s index 5 it returns 1, placing this after
	 * s.
	 */
	public final int compareIndex(NamedOrder s) {
		if (s.getIndex() == getIndex()) {
			return 0;
		}
		if (s.getIndex() > getIndex()) {
			return 1;
		}
		return -1;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof NamedOrder)) {
			return false;
		}
		NamedOrder other = (NamedOrder) obj;
		return StringExtensions.isEqual(getName(), other.getName());
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public int compareTo(Object arg0) {

		// arg0 must be a NamedOrder, otherwise ClassCastException is thrown.
		return compareIndex((NamedOrder) arg0);
	}

}
