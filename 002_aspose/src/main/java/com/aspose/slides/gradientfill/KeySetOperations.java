/*
 * Treats a Dictionary as a set by storing each key as its own value. Union, intersection,
 * difference and symmetric difference are all built on one helper, combineSets, which copies
 * selected keys of one set into a result set. Union and symmetric difference fill a single result
 * in two passes.
 */
package com.aspose.slides.gradientfill;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.lang.Operators;

import java.util.Iterator;

class KeySetOperations<T> extends Dictionary {
	public KeySetOperations() {
		super();
	}
	public KeySetOperations(KeySetOperations<T> dictionary) {
		super(dictionary);
	}
	public KeySetOperations(int capacity) {
		super(capacity);
	}
	public KeySetOperations(IGenericEqualityComparer comparer) {
		super(comparer);
	}
	public KeySetOperations(int capacity, IGenericEqualityComparer comparer) {
		super(capacity, comparer);
	}
	public KeySetOperations(KeySetOperations<T> dictionary, IGenericEqualityComparer<T> comparer) {
		super(dictionary, comparer);
	}
	public void addKey(T key) {
		super.addItem(key, key);
	}
	/**
	 * Adds each key of set1 whose presence in set2 equals presentInBoth: true keeps the keys set2
	 * also has, and false keeps the keys set2 lacks. A null result gets a new set using set1's
	 * comparer. The key iterator is disposed in finally when it is IDisposable.
	 */
	private static <T> KeySetOperations<T> combineSets(KeySetOperations<T> set1, KeySetOperations<T> set2, KeySetOperations<T> result, boolean presentInBoth) {
		if (result == null)
			result = new KeySetOperations<T>(set1.getComparer());
		Iterator iterator = set1.getKeys().iterator();
		try {
			while (iterator.hasNext()) {
				Object key = iterator.next();
				if (!(presentInBoth ^ set2.containsKey(key)))
					result.addKey((T)key);
			}
		} finally {
			if (Operators.isInstance(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		return result;
	}
	public static <T> KeySetOperations<T> union(KeySetOperations<T> set1, KeySetOperations<T> set2) {
		KeySetOperations<T> result = new KeySetOperations<T>(set1, set1.getComparer());
		// Adds the keys of set2 that result does not yet contain, with result serving as both the
		// membership test and the target.
		combineSets(set2, result, result, false);
		return result;
	}
	public KeySetOperations<T> unionWith(KeySetOperations<T> set) {
		return KeySetOperations.union(this, set);
	}
	public static <T> KeySetOperations<T> intersect(KeySetOperations<T> set1, KeySetOperations<T> set2) {
		// Iterates the smaller set and checks membership in the larger one, so the work grows with
		// the smaller size.
		return combineSets(
				set1.size() > set2.size() ? set2 : set1,
				set1.size() > set2.size() ? set1 : set2,
						(KeySetOperations<T>)null,
						true);
	}
	public KeySetOperations<T> intersectWith(KeySetOperations<T> set) {
		return KeySetOperations.intersect(this, set);
	}
	public static <T> KeySetOperations<T> symmetricDifference(KeySetOperations<T> set1, KeySetOperations<T> set2) {
		// Example with {a,b} and {b,c}: the first pass gives {a}, and the second adds c from set2,
		// giving {a,c}.
		KeySetOperations<T> uniqueSet1 = combineSets(set1, set2, (KeySetOperations<T>)null, false);
		return combineSets(set2, set1, uniqueSet1, false);
	}
	public KeySetOperations<T> symmetricDifferenceWith(KeySetOperations<T> set) {
		return KeySetOperations.symmetricDifference(this, set);
	}
	public static <T> KeySetOperations<T> difference(KeySetOperations<T> set1, KeySetOperations<T> set2) {
		return combineSets(set1, set2, (KeySetOperations<T>)null, false);
	}
	public KeySetOperations<T> differenceWith(KeySetOperations<T> set) {
		return KeySetOperations.difference(this, set);
	}
}
