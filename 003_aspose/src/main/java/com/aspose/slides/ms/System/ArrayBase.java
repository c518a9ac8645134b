/*
 * Wraps plain Java arrays behind a .NET-style Array API. The arrays may be one- or
 * multi-dimensional, jagged, primitive or reference-typed. The API has collection interfaces and
 * static helpers for searching, copying, clearing, reversing, sorting and predicate queries, many
 * of them also overloaded for bare Java arrays. wrap chooses VectorWrapper for rank 1 and
 * MultiDimWrapper otherwise. Each wrapper builds one ArrayShape (rank, element class,
 * per-dimension upper bounds, total length) and one ArrayAccessor for the innermost element type.
 * Element reads and writes go through getValue/setValue, which the wrappers route to
 * getValueAt/storeValueAt: these walk nested Object arrays for the leading dimensions and use the
 * element accessor on the last one. Multi-dimensional arrays are addressed by a flat row-major
 * index, which indicesOf and the enumerators turn into one index per dimension.
 */
package com.aspose.slides.ms.System;
import com.aspose.slides.ms.convert.PredicateTask;
import com.aspose.slides.runtime.system.TypeMarker;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.convert.TypeUtil;

import com.aspose.slides.Collections.Comparer;
import com.aspose.slides.ms.convert.IDeepCloneable;
import com.aspose.slides.Collections.Generic.EqualityComparer;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.Collections.IEnumerable;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.Collections.IList;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.ArrayTypeMismatchException;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.exceptions.InvalidCastException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.exceptions.RankException;
import com.aspose.slides.exceptions.TypeLoadException;
import com.aspose.slides.internal.arrays.ArrayAccessor;
import com.aspose.slides.internal.conversion.StructBase;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.types.TypeHelper;

import java.lang.reflect.Array;
import java.util.Comparator;

/**
 * Because the only constructor is private, the nested wrapper classes below are the only possible
 * subclasses, so every ArrayBase instance is an ArrayWrapper holding a real Java array.
 */
@TypeMarker
public abstract class ArrayBase implements ICollection, IEnumerable, IList, IDeepCloneable {
	/**
	 * Returns the wrapped Java array itself; unwrap, hashCode, getSyncRoot, equality and the
	 * System.arraycopy fast paths all act on this object directly.
	 */
	protected abstract Object getArray();
	/**
	 * The shape is computed once when a wrapper is built, so it reflects the array's sizes at wrap
	 * time; rank, bounds, element type and length all derive from it.
	 */
	protected abstract ArrayShape getShape();
	/**
	 * Accessor for the innermost element type; the leading dimensions of a multi-dimensional array
	 * are read through the Object-array accessor instead.
	 */
	protected abstract ArrayAccessor getElementAccessor();
	
	/**
	 * Yields an enumerator over the flat row-major range starting at index with the given length,
	 * which can also overwrite the current slot; clearRange and fillDefaults rely on that write
	 * ability.
	 */
	protected abstract SettableEnumerator enumerate(int index, int length);
	
	private ArrayBase() {
	}
	
	/**
	 * Equivalent to wrap with rank 1 and not jagged; a null array gives null rather than an
	 * exception.
	 */
	public static ArrayBase wrap(Object array) {
		return createWrapper(array, 1, false);
	}
	
	public static ArrayBase wrap(Object array, int rank) {
		return createWrapper(array, rank, false);
	}

	/**
	 * With jagged true the element type is taken at nesting depth rank, so deeper arrays count as
	 * elements and null sub-arrays are tolerated; with false the element type is the innermost
	 * non-array component.
	 */
	public static ArrayBase wrap(Object array, int rank, boolean jagged) {
		return createWrapper(array, rank, jagged);
	}

	/**
	 * Returns null for a null array, so public callers must check for null (asGenericList does),
	 * while a rank below 1 throws. Rank 1 gets a VectorWrapper and any higher rank a
	 * MultiDimWrapper, which treats the first rank-1 levels as nested Object arrays.
	 */
	private static ArrayWrapper createWrapper(Object array, int rank, boolean jagged) {
		if (array == null)
			return null;
		
		if (rank < 1)
			throw new ArgumentException("Incorrect dimension of array", "rank");
		
		switch (rank) {
		case 1:
			return new VectorWrapper(array, jagged);
		default:
			return new MultiDimWrapper(array, rank, jagged);
		}
	}
	
	/**
	 * Unlike wrap, this rejects null instead of passing it through.
	 */
	public static Object unwrap(ArrayBase array) {
		if (array == null)
			throw new ArgumentNullException("array is null");
		return array.getArray();
	}
	
	/**
	 * Returns null for a null array; otherwise the list is a fixed-size view over the same array,
	 * so set_Item writes land in the caller's array.
	 */
	public static <T> IGenericList<T> asGenericList(T[] array) {
		ArrayBase arrayBase = wrap((Object)array);
		if (arrayBase == null)
			return null;
		return toGenericList(arrayBase);
	}
	
	/**
	 * No null check here; the wrapper is stored as given.
	 */
	public static <T> IGenericList<T> toGenericList(ArrayBase array) {
		return new GenericListWrapper<T>(array);
	}
	
	/**
	 * The order of checks matters: a null array throws, a null value returns -1 before the rank is
	 * even looked at, then rank, empty array and Comparable are checked, and the search runs over
	 * the whole first dimension with Comparer.Default.
	 */
	public static int binarySearch(ArrayBase array, Object value) {
		if (array == null)
			throw new ArgumentNullException("array");
		if (value == null) {
			return -1;
		}
		
		if (array.getRank() > 1)
			throw new RankException("Only single dimension arrays are supported.");
			
		if (array.getLength() == 0) {
			return -1;
		}
		
		if (!(value instanceof Comparable<?>))
			throw new InvalidOperationException("Failed to compare two elements in the array.");
		
		return binarySearchRange(array, array.getLowerBound(0), array.getDimensionLength(0), value, null);
	}

	/**
	 * With a comparator supplied, a null or non-Comparable value is allowed and handed to the
	 * comparator as is; without one, a non-null value must be Comparable.
	 */
	public static int binarySearch(ArrayBase array, Object value, Comparator comparator) {
		if (array == null)
			throw new ArgumentNullException("array");
		if (array.getRank() > 1)
			throw new RankException("Only single dimension arrays are supported.");
		if (array.getLength() == 0) {
			return -1;
		}		
		if (comparator == null && value != null && !(value instanceof Comparable<?>)) {
			throw new ArgumentException("comparer is null and value does not support IComparable.");
		}
		return binarySearchRange(array, array.getLowerBound(0), array.getDimensionLength(0), value, comparator);
	}

	/**
	 * The range must start at or after the lower bound (0) and end within the dimension; for
	 * example, with 10 elements, index 7 and length 4 fail because 7 > 0 + 10 - 4 = 6.
	 */
	public static int binarySearch(ArrayBase array, int index, int length, Object value,
			Comparator comparator) {
		if (array == null)
			throw new ArgumentNullException("array");
		if (array.getRank() > 1)
			throw new RankException("Only single dimension arrays are supported.");
		
		if (index < array.getLowerBound(0))
			throw new ArgumentOutOfRangeException("index", "index is less than the lower bound of array.");
		if (length < 0)
			throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
		if (index > array.getLowerBound(0) + array.getDimensionLength(0) - length)
			throw new ArgumentException("index and length do not specify a valid range in array.");
		
		if (array.getLength() == 0) {
			return -1;			
		}
		if (comparator == null && value != null && !(value instanceof Comparable<?>)) {
			throw new ArgumentException("comparer is null and value does not support IComparable.");
		}
		return binarySearchRange(array, index, length, value, comparator);
	}

	@SuppressWarnings("unchecked")
	static int binarySearchRange(ArrayBase array, int index, int length, Object value, Comparator comparator) {
		if (comparator == null)
			comparator = Comparer.Default;
		int lo = index;
		int hi = index + length - 1;
		int i = 0;

		while (lo <= hi) {
			// lo + (hi - lo) / 2 gives the midpoint without the int overflow that lo + hi could
			// cause on very large ranges.
			i = lo + ((hi - lo) / 2);
			Object item = array.getValue(i);

			int c;
			try {
				c = comparator.compare(item, value);
			} catch (Exception comparerException) {
				throw new ArgumentException("value is not of the same type", comparerException);
			}
			if (c == 0) {
				return i;
			}

			if (c > 0) {
				hi = i - 1;
			} else {
				lo = i + 1;
			}
		}

		return ~lo;
	}
	
	/**
	 * The element count comes from wrapping the array as rank 1, and the search then covers that
	 * whole span starting at 0.
	 */
	public static <T> int binarySearch(T[] array, T value, Comparator<T> comparator) {
		if (array == null)
			throw new ArgumentNullException("array");
		
		return binarySearchRange(array, 0, wrap((Object)array).getLength(), value, comparator);
	}
	
	/**
	 * Here the comparator is called as compare(value, array[i]), the reverse of the ArrayBase
	 * variant, so a negative result moves the search left. Only exceptions of type
	 * com.aspose.slides.exceptions.Exception are rewrapped as InvalidOperationException; others
	 * propagate unchanged. An absent value yields ~insertionPoint, as in the ArrayBase variant.
	 */
	public static <T> int binarySearchRange(T[] array, int offset, int count, T value, Comparator<T> comparator) {
		if (array == null)
			throw new ArgumentNullException("array");
		if (offset < 0)
			throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
		if (count < 0)
			throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
		// Written as offset > length - count so that offset + count cannot overflow; for example,
		// length 8, offset 6 and count 3 give 6 > 5 and throw.
		if (offset > wrap((Object)array).getLength() - count)
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		
		if (comparator == null)
			comparator = com.aspose.slides.Collections.Generic.Comparer.getDefault();
		
		int lo = offset;
        int hi = offset + count - 1;
        int i = 0;
        
		try {
			while (lo <= hi) {
				i = lo + (hi - lo) / 2;
				int c = comparator.compare(value, array[i]);
				if (c == 0) {
					return i;
				}
				if (c < 0) {
					hi = i - 1;
				} else {
					lo = i + 1;
				}
			}
		} catch (com.aspose.slides.exceptions.Exception e) {
			throw new InvalidOperationException("Comparer threw an exception.", e);
		}
		 
        return ~lo;
	}
	
	/**
	 * The index is given in lower-bound terms and is shifted to zero-based before the end check.
	 * The range is then walked with a writable enumerator in flat row-major order, and each slot
	 * gets a default freshly produced by createDefaultOrNull for the element class. This means
	 * multi-dimensional arrays are cleared by flat position too. For example, 5 elements with
	 * index 3 and length 3 throw, because 3 > 5 - 3.
	 */
	public static void clearRange(ArrayBase array, int index, int length) {
		if (array == null)
			throw new ArgumentNullException("array");
		if (length < 0)
			throw new IndexOutOfRangeException("Non-negative number required.");
		int lowerBound = array.getLowerBound(0);
		if (index < lowerBound)
			throw new IndexOutOfRangeException("index < lower bound");
		index -= lowerBound;
		if (index > array.getLength() - length)
			throw new IndexOutOfRangeException("index + length > size");
		
		SettableEnumerator enumerator = array.enumerate(index, length);
		Class elementClass = array.getShape().elementType;
		while (enumerator.hasNext()) {
			enumerator.setCurrent(ValueConverter.createDefaultOrNull(elementClass));
		}
	}

	public static void clearRange(byte[] array, int index, int length) {
		if (array == null)
			throw new ArgumentNullException("array");
		if (length < 0)
			throw new IndexOutOfRangeException("Non-negative number required.");	
		// The end check is written as index > array.length - length so that index + length cannot
		// overflow; the loop then zeroes the half-open range from index to index + length.
		if (index > array.length - length)
			throw new IndexOutOfRangeException("index + length > size");
		for (int i = index; i < index + length; i++) {
			array[i] = 0;
		}
	} 
	
	/**
	 * Same checks and zero fill as the byte overload, for short arrays.
	 */
	public static void clearRange(short[] array, int index, int length) {
		if (array == null)
			throw new ArgumentNullException("array");
		if (length < 0)
			throw new IndexOutOfRangeException("Non-negative number required.");	
		if (index > array.length - length)
			throw new IndexOutOfRangeException("index + length > size");
		for (int i = index; i < index + length; i++) {
			array[i] = 0;
		}
	}	
	/**
	 * Same checks and zero fill as the byte overload; char 0 is the NUL character.
	 */
	public static void clearRange(char[] array, int index, int length) {
		if (array == null)
			throw new ArgumentNullException("array");
		if (length < 0)
			throw new IndexOutOfRangeException("Non-negative number required.");	
		if (index > array.length - length)
			throw new IndexOutOfRangeException("index + length > size");
		for (int i = index; i < index + length; i++) {
			array[i] = 0;
		}
	}
	
	/**
	 * Same checks and zero fill as the byte overload, for int arrays.
	 */
	public static void clearRange(int[] array, int index, int length) {
		if (array == null)
			throw new ArgumentNullException("array");
		if (length < 0)
			throw new IndexOutOfRangeException("Non-negative number required.");	
		if (index > array.length - length)
			throw new IndexOutOfRangeException("index + length > size");
		for (int i = index; i < index + length; i++) {
			array[i] = 0;
		}
	}
	
	/**
	 * Same checks and zero fill as the byte overload, for long arrays.
	 */
	public static void clearRange(long[] array, int index, int length) {
		if (array == null)
			throw new ArgumentNullException("array");
		if (length < 0)
			throw new IndexOutOfRangeException("Non-negative number required.");	
		if (index > array.length - length)
			throw new IndexOutOfRangeException("index + length > size");
		for (int i = index; i < index + length; i++) {
			array[i] = 0;
		}
	}

	/**
	 * Reference arrays are cleared to null rather than to a type-specific default, unlike the
	 * ArrayBase overload.
	 */
	public static <T> void clearRange(T[] array, int index, int length) {
		if (array == null)
			throw new ArgumentNullException("array");
		if (length < 0)
			throw new IndexOutOfRangeException("Non-negative number required.");	
		if (index > array.length - length)
			throw new IndexOutOfRangeException("index + length > size");
		for (int i = index; i < index + length; i++) {
			array[i] = null;
		}
	}
	
	/**
	 * Builds a fresh one-dimensional array of the same element type and total length, which
	 * createArray pre-fills with defaults, and then copies this array into it with copyTo. Through
	 * copyArray, StructBase elements are cloned one by one, while other reference elements end up
	 * shared between the original and the clone.
	 */
	public Object deepClone() {
		if (getRank() > 1) {
			throw new NotImplementedException();
		}
		ArrayShape shape = getShape();
		ArrayBase clone = createArray(ValueConverter.getTypeInfo(shape.elementType), (int)shape.totalLength);
		copyTo(clone, 0);
		return clone;
	}
	
	/**
	 * Validation runs first: nulls, then non-negative length and indices, then that each range
	 * fits, written as index > arrayLength - length to avoid overflow. The copy itself is
	 * System.arraycopy, which copies correctly even when source and destination are the same array
	 * and the ranges overlap.
	 */
	public static void copyArray(byte[] sourceArray, int sourceIndex, byte[] destinationArray, int destinationIndex, int length) {
		if (sourceArray == null)
			throw new ArgumentNullException("sourceArray");
		if (destinationArray == null)
			throw new ArgumentNullException("destinationArray");
		if (length < 0)
			throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
		if (sourceIndex < 0)
			throw new ArgumentOutOfRangeException("sourceIndex", "Non-negative number required.");
		if (destinationIndex < 0)
			throw new ArgumentOutOfRangeException("destinationIndex", "Non-negative number required.");
		
		if (sourceIndex > sourceArray.length - length)
			throw new ArgumentException("length");
		if (destinationIndex > destinationArray.length - length) {
			throw new ArgumentException(
					StringExtensions.concat("Destination array was not long enough. Check ",
							"destIndex and length, and the array's lower bounds"), StringExtensions.Empty);
		}
		
		System.arraycopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
	}
	
	/**
	 * Same validation and copy as the byte overload, for char arrays.
	 */
	public static void copyArray(char[] sourceArray, int sourceIndex, char[] destinationArray, int destinationIndex, int length) {
		if (sourceArray == null)
			throw new ArgumentNullException("sourceArray");
		if (destinationArray == null)
			throw new ArgumentNullException("destinationArray");
		if (length < 0)
			throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
		if (sourceIndex < 0)
			throw new ArgumentOutOfRangeException("sourceIndex", "Non-negative number required.");
		if (destinationIndex < 0)
			throw new ArgumentOutOfRangeException("destinationIndex", "Non-negative number required.");
		
		if (sourceIndex > sourceArray.length - length)
			throw new ArgumentException("length");
		if (destinationIndex > destinationArray.length - length) {
			throw new ArgumentException(
					StringExtensions.concat("Destination array was not long enough. Check ",
							"destIndex and length, and the array's lower bounds"), StringExtensions.Empty);
		}		
		System.arraycopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
	}
	
	/**
	 * Same validation and copy as the byte overload, for int arrays.
	 */
	public static void copyArray(int[] sourceArray, int sourceIndex, int[] destinationArray, int destinationIndex, int length) {
		if (sourceArray == null)
			throw new ArgumentNullException("sourceArray");
		if (destinationArray == null)
			throw new ArgumentNullException("destinationArray");
		if (length < 0)
			throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
		if (sourceIndex < 0)
			throw new ArgumentOutOfRangeException("sourceIndex", "Non-negative number required.");
		if (destinationIndex < 0)
			throw new ArgumentOutOfRangeException("destinationIndex", "Non-negative number required.");
		
		if (sourceIndex > sourceArray.length - length)
			throw new ArgumentException("length");
		if (destinationIndex > destinationArray.length - length) {
			throw new ArgumentException(
					StringExtensions.concat("Destination array was not long enough. Check ",
							"destIndex and length, and the array's lower bounds"), StringExtensions.Empty);
		}		
		System.arraycopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
	}
	
	/**
	 * Same validation and copy as the byte overload, for float arrays.
	 */
	public static void copyArray(float[] sourceArray, int sourceIndex, float[] destinationArray, int destinationIndex, int length) {
		if (sourceArray == null)
			throw new ArgumentNullException("sourceArray");
		if (destinationArray == null)
			throw new ArgumentNullException("destinationArray");
		if (length < 0)
			throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
		if (sourceIndex < 0)
			throw new ArgumentOutOfRangeException("sourceIndex", "Non-negative number required.");
		if (destinationIndex < 0)
			throw new ArgumentOutOfRangeException("destinationIndex", "Non-negative number required.");
		
		if (sourceIndex > sourceArray.length - length)
			throw new ArgumentException("length");
		if (destinationIndex > destinationArray.length - length) {
			throw new ArgumentException(
					StringExtensions.concat("Destination array was not long enough. Check ",
							"destIndex and length, and the array's lower bounds"), StringExtensions.Empty);
		}		
		System.arraycopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
	}
	
	/**
	 * Same validation and copy as the byte overload, for long arrays.
	 */
	public static void copyArray(long[] sourceArray, int sourceIndex, long[] destinationArray, int destinationIndex, int length) {
		if (sourceArray == null)
			throw new ArgumentNullException("sourceArray");
		if (destinationArray == null)
			throw new ArgumentNullException("destinationArray");
		if (length < 0)
			throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
		if (sourceIndex < 0)
			throw new ArgumentOutOfRangeException("sourceIndex", "Non-negative number required.");
		if (destinationIndex < 0)
			throw new ArgumentOutOfRangeException("destinationIndex", "Non-negative number required.");
		
		if (sourceIndex > sourceArray.length - length)
			throw new ArgumentException("length");
		if (destinationIndex > destinationArray.length - length) {
			throw new ArgumentException(
					StringExtensions.concat("Destination array was not long enough. Check ",
							"destIndex and length, and the array's lower bounds"), StringExtensions.Empty);
		}		
		System.arraycopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
	}
	
	/**
	 * Same validation as the primitive overloads. In addition, the ArrayStoreException that
	 * System.arraycopy raises when an element is not assignable to the destination's runtime
	 * component type is turned into InvalidCastException.
	 */
	public static <T> void copyArray(T[] sourceArray, int sourceIndex, T[] destinationArray, int destinationIndex, int length) {
		if (sourceArray == null)
			throw new ArgumentNullException("sourceArray");
		if (destinationArray == null)
			throw new ArgumentNullException("destinationArray");
		if (length < 0)
			throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
		if (sourceIndex < 0)
			throw new ArgumentOutOfRangeException("sourceIndex", "Non-negative number required.");
		if (destinationIndex < 0)
			throw new ArgumentOutOfRangeException("destinationIndex", "Non-negative number required.");
		
		if (sourceIndex > sourceArray.length - length)
			throw new ArgumentException("length");
		if (destinationIndex > destinationArray.length - length) {
			throw new ArgumentException(
					StringExtensions.concat("Destination array was not long enough. Check ",
							"destIndex and length, and the array's lower bounds"), StringExtensions.Empty);
		}		
		try {
			System.arraycopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
		} catch (ArrayStoreException arrayStoreException) {
			throw new InvalidCastException(arrayStoreException.getMessage());
		}
	}

	/**
	 * Copies from the start of both arrays; the five-argument overload does the length and range
	 * checks.
	 */
	public static void copyArray(byte[] sourceArray, byte[] destinationArray, int length) {
		if (sourceArray == null)
			throw new ArgumentNullException("sourceArray");
		if (destinationArray == null)
			throw new ArgumentNullException("destinationArray");
		copyArray(sourceArray, 0, destinationArray, 0, length);
	}
	
	/**
	 * Copies from the start of both arrays, as in the byte overload.
	 */
	public static void copyArray(int[] sourceArray, int[] destinationArray, int length) {
		if (sourceArray == null)
			throw new ArgumentNullException("sourceArray");
		if (destinationArray == null)
			throw new ArgumentNullException("destinationArray");
		copyArray(sourceArray, 0, destinationArray, 0, length);
	}
	
	/**
	 * Copies from the start of both arrays, as in the byte overload.
	 */
	public static void copyArray(float[] sourceArray, float[] destinationArray, int length) {
		if (sourceArray == null)
			throw new ArgumentNullException("sourceArray");
		if (destinationArray == null)
			throw new ArgumentNullException("destinationArray");
		copyArray(sourceArray, 0, destinationArray, 0, length);
	}
	
	/**
	 * Copies from the start of both arrays, as in the byte overload.
	 */
	public static void copyArray(long[] sourceArray, long[] destinationArray, int length) {
		if (sourceArray == null)
			throw new ArgumentNullException("sourceArray");
		if (destinationArray == null)
			throw new ArgumentNullException("destinationArray");
		copyArray(sourceArray, 0, destinationArray, 0, length);
	}	
	
	/**
	 * Copies from the start of both arrays, as in the byte overload.
	 */
	public static <T> void copyArray(T[] sourceArray, T[] destinationArray, int length) {
		if (sourceArray == null)
			throw new ArgumentNullException("sourceArray");
		if (destinationArray == null)
			throw new ArgumentNullException("destinationArray");
		copyArray(sourceArray, 0, destinationArray, 0, length);
	}	
	
	/**
	 * Both copies start at each array's lower bound, which getLowerBound reports as 0.
	 */
	public static void copyArray(ArrayBase sourceArray, ArrayBase destinationArray, int length) {
		if (sourceArray == null)
			throw new ArgumentNullException("sourceArray");
		if (destinationArray == null)
			throw new ArgumentNullException("destinationArray");
		copyArray(sourceArray, sourceArray.getLowerBound(0), destinationArray, destinationArray.getLowerBound(0), length);
	}
	
	/**
	 * Array.Copy with a 64-bit length: the length must lie in the int range.
	 */
	public static void copyArrayLong(ArrayBase sourceArray, ArrayBase destinationArray, long length) {
		// A negative length inside the int range passes this check and is rejected later by
		// copyArray's non-negative length check.
		if (length < Integer.MIN_VALUE || length > Integer.MAX_VALUE)
			throw new ArgumentOutOfRangeException("length", "Arrays larger than 2GB are not supported.");
		copyArray(sourceArray, destinationArray, (int) length);
	}
	
	/**
	 * Indices and lengths are flat positions over the total element count, so for
	 * multi-dimensional arrays they count in row-major order. After validation and a rank-equality
	 * check there are three strategies. StructBase elements are cloned one at a time. Rank-1
	 * arrays whose element types TypeHelper accepts are copied with System.arraycopy. Everything
	 * else goes element by element through getValue/setValue, using a temporary buffer when both
	 * wrappers share one backing array and the ranges overlap.
	 */
	public static void copyArray(ArrayBase sourceArray, int sourceIndex, ArrayBase destinationArray, int destinationIndex, int length) {
		if (sourceArray == null)
			throw new ArgumentNullException("sourceArray");
		if (destinationArray == null)
			throw new ArgumentNullException("destinationArray");
		if (length < 0)
			throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
		if (sourceIndex < 0)
			throw new ArgumentOutOfRangeException("sourceIndex", "Non-negative number required.");
		if (destinationIndex < 0)
			throw new ArgumentOutOfRangeException("destinationIndex", "Non-negative number required.");
		
		if (sourceIndex > sourceArray.getLength() - length)
			throw new ArgumentException("length");
		if (destinationIndex > destinationArray.getLength() - length) {
			throw new ArgumentException(
					StringExtensions.concat("Destination array was not long enough. Check ",
							"destIndex and length, and the array's lower bounds"), StringExtensions.Empty);
		}		

		if (sourceArray.getRank() != destinationArray.getRank()) {
			throw new RankException("Arrays must be of same size.");
		}

		Class sourceElementType = sourceArray.getShape().elementType;
		Class destElementType = destinationArray.getShape().elementType;
		
		// Struct-valued elements are copied through Clone, so each destination slot gets its own
		// copy rather than the instance held by the source.
		boolean cloneValues = StructBase.class.isAssignableFrom(sourceElementType);
		
		// The fast path is skipped for struct elements because arraycopy would copy references. It
		// is also limited to rank 1, because on nested arrays it would copy row references rather
		// than elements.
		if (!cloneValues && sourceArray.getRank() == 1 && tryFastCopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length)) {
			return;
		}
		
		// copying within the same array through a temporary one when the ranges overlap
		if (TypeUtil.referenceEquals(ArrayBase.unwrap(sourceArray), ArrayBase.unwrap(destinationArray)) && overlaps(sourceIndex, destinationIndex, length)) {
			// Forward element-by-element copying within one array would read slots it has already
			// overwritten; for example, moving 0..2 to 1..3 would put a[0] into slot 1 and then
			// read that new slot 1 for slot 2. The second pass passes false because the temporary
			// already holds clones.
			ArrayBase temp = createArray(ValueConverter.getTypeInfo(sourceElementType), length);
			copyElements(sourceArray, sourceIndex, temp, 0, length, cloneValues);
			copyElements(temp, 0, destinationArray, destinationIndex, length, false);
		} else {
			copyElements(sourceArray, sourceIndex, destinationArray, destinationIndex, length, cloneValues);
		}		
	}

	/**
	 * True when either range starts strictly inside the other; for example, source 2, destination
	 * 4 and length 3 overlap because 2 < 4 and 2 + 3 > 4. Equal starts return false, since copying
	 * a slot onto itself changes nothing.
	 */
	private static boolean overlaps(int sourceIndex, int destinationIndex,
			int length) {
		return (sourceIndex < destinationIndex && (sourceIndex + length) > destinationIndex)
				|| (destinationIndex < sourceIndex && (destinationIndex + length) > sourceIndex);
	}

	/**
	 * Copies one slot at a time through the wrappers' getValue/setValue, so primitive values are
	 * boxed and unboxed along the way. On any failure, elements already written stay written. The
	 * exception becomes InvalidCastException when the source element type is Object, and otherwise
	 * an ArrayTypeMismatchException naming both element types.
	 */
	private static void copyElements(ArrayBase sourceArray, int sourceIndex,
			ArrayBase destinationArray, int destinationIndex, int length,
			boolean cloneValues) {
		try {
			if (!cloneValues) {
				for (int i = 0; i < length; i++) {
					Object nextValue = sourceArray.getValue(sourceIndex + i);
					destinationArray.setValue(nextValue, destinationIndex + i);
				}
			} else {
				for (int i = 0; i < length; i++) {
					Object nextValue = ((StructBase) sourceArray.getValue(sourceIndex + i)).Clone();
					destinationArray.setValue(nextValue, destinationIndex + i);
				}
			}
		} catch (Exception e) {
			Class sourceElementType = sourceArray.getShape().elementType;
			Class destElementType = destinationArray.getShape().elementType;
			if (sourceElementType.equals(Object.class))
				throw new InvalidCastException();
			RuntimeType sourceElementTypeInfo = ValueConverter.getTypeInfo(sourceElementType);
			RuntimeType destElementTypeInfo = ValueConverter.getTypeInfo(destElementType);
			throw new ArrayTypeMismatchException(StringExtensions.format("sourceArray and destinationArray are of incompatible types (Types: source={0};  target={1})", sourceElementTypeInfo.getName(), destElementTypeInfo.getName()));
		}
	}
	
	/**
	 * Negative lengths and lengths above Integer.MAX_VALUE are rejected before the value is
	 * narrowed to int.
	 */
	public static void copyArray(ArrayBase sourceArray, ArrayBase destinationArray,	long length) {
		if (length < 0 || length > Integer.MAX_VALUE)
			throw new ArgumentOutOfRangeException("length", "Value must be >= 0 and <= Int32.MaxValue.");
		copyArray(sourceArray, destinationArray, (int)length);
	}

	/**
	 * Copies with System.arraycopy only when TypeHelper.canCopyDirectly approves the pair of
	 * element types, treating the indices as zero-based positions in the raw arrays. Otherwise it
	 * returns false without touching anything, so the caller falls back to per-element copying.
	 */
	private static boolean tryFastCopy(ArrayBase sourceArray, int sourceIndex,
			ArrayBase destinationArray, int destinationIndex, int length) {
		Class sourceElementType = sourceArray.getShape().elementType;
		Class destElementType = destinationArray.getShape().elementType;
		
		if (TypeHelper.canCopyDirectly(sourceElementType, destElementType)) {
			System.arraycopy(ArrayBase.unwrap(sourceArray), sourceIndex,
					ArrayBase.unwrap(destinationArray), destinationIndex, length);
			return true;
		}		
		
		return false;
	}
	
	@Override
	public void copyTo(ArrayBase array, int index) {
		if (array == null)
			throw new ArgumentNullException("array");
		if (getRank() > 1)
			throw new RankException("Only single dimension arrays are supported.");
		if (index + getDimensionLength(0) > array.getLowerBound(0) + array.getDimensionLength(0)) {
			throw new ArgumentException(
					StringExtensions.concat("Destination array was not long ",
						"enough. Check destIndex and length, and the array's ", "lower bounds."));
		}
		
		if (array.getRank() > 1)
			throw new RankException("Only single dimension arrays are supported.");
		if (index < 0)
			throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
		
		copyArray(this, getLowerBound(0), array, index, getDimensionLength(0));
	}
	
	@SuppressWarnings("rawtypes")
	public static int indexOf2(ArrayBase array, Object value) {
		if (array == null)
			throw new ArgumentNullException("array");
		return indexOf5(array, value, 0, array.getLength());
	}
	
	@SuppressWarnings("rawtypes")
	public static int indexOf5(ArrayBase array, Object value, int startIndex, int count) {
		if (array == null)
			throw new ArgumentNullException("array");
		if (array.getRank() > 1)
			throw new RankException("Only single dimension arrays are supported.");
		if (count < 0 || !(startIndex >= array.getLowerBound(0) && startIndex - 1 <= array.getUpperBound(0) - count)) {
			throw new ArgumentOutOfRangeException(count < 0 ? "count" : "startIndex",
					count < 0 ? "Count must be positive and count must refer to a location within the string/array/collection." : 
						"Index was out of range. Must be non-negative and less than the size of the collection.");
		}
		for (int i = startIndex, end = startIndex + count; i < end; ++i) {		
			if (TypeUtil.areEqual(array.getValue(i), value))
				return i;
		}
		return array.getLowerBound(0) - 1;
	}

	/**
	 * Searches the whole Java array starting at 0.
	 */
	public static <T> int indexOf4(T[] array, T value) {
		if (array == null)
			throw new ArgumentNullException("array");
		return indexOf3(array, value, 0, array.length);
	}	
	
	/**
	 * Uses a fresh EqualityComparer.DefaultComparer for each call and returns -1 on a miss. The
	 * range check is startIndex + count <= array.length, written without addition so it cannot
	 * overflow.
	 */
	public static <T> int indexOf3(T[] array, T value, int startIndex, int count) {
		if (array == null)
			throw new ArgumentNullException("array");
		if (count < 0 || !(startIndex >= 0 && startIndex <= array.length - count)) {
			throw new ArgumentOutOfRangeException(count < 0 ? "count" : "startIndex",
					count < 0 ? "Count must be positive and count must refer to a location within the string/array/collection." : 
						"Index was out of range. Must be non-negative and less than the size of the collection.");
		}
		int endIndex = startIndex + count;
		EqualityComparer comparer = new EqualityComparer.DefaultComparer<T>();
		for (int i = startIndex; i < endIndex; ++i) {		
			if (comparer.equalsT(array[i], value))
				return i;
		}
		return -1;
	}

	/**
	 * Picks the swap strategy once. Object[] backing arrays are swapped directly; any other
	 * backing, such as primitive arrays, goes through the element accessor, which boxes values.
	 */
	static Swapper createSwapper(final ArrayBase array) {
		if (unwrap(array) instanceof Object[]) {
			return new Swapper() {
				@Override
				public void swap(int index1, int index2) {
					array.swapElements(index1, index2);
				}
			};
		} else {
			return new Swapper() {
				@Override
				public void swap(int index1, int index2) {
					array.swapViaAccessor(index1, index2);
				}
			};
		}
	}

	/**
	 * Only reached from the Object[] swapper, so the cast always succeeds there.
	 */
	private void swapElements(int index1, int index2) {
		Object arr = ArrayBase.unwrap(this);
		Object[] array = arr instanceof Object[] ? (Object[])arr : null;
		
		Object temp = array[index1];
		array[index1] = array[index2];
		array[index2] = temp;
	}

	/**
	 * The second read goes through getElement, which also checks that the array is rank 1 and that
	 * index2 lies within bounds before any write happens.
	 */
	private void swapViaAccessor(int index1, int index2) {
		Object temp = getValue(index1);
		setValue(getElement(index2), index1);
		setValue(temp, index2);
	}
	
	/**
	 * Reverses the whole first dimension.
	 */
	public static void reverse(ArrayBase array) {
		if (array == null)
			throw new ArgumentNullException("array");
		reverseRange(array, array.getLowerBound(0), array.getDimensionLength(0));
	}
	
	/**
	 * Reverses in place with two indices moving toward each other, swapping Object[] slots
	 * directly and using a Swapper for other element types. For 5 elements with index 1 and length
	 * 3, it swaps slots 1 and 3 and stops when both indices reach 2; a length of 0 or 1 swaps
	 * nothing.
	 */
	public static void reverseRange(ArrayBase array, int index, int length) {
		if (array == null) {
            throw new ArgumentNullException("array");
		}

		if (array.getRank() > 1) {
			throw new RankException("Only single dimension arrays are supported.");
		}
		if (index < array.getLowerBound(0) || length < 0) {
			throw new ArgumentOutOfRangeException(index < 0 ? "index" : "length", "Non-negative number required.");
		}
		
		// The range must end at or before upperBound + 1, which is the element count.
		if (index > array.getUpperBound(0) + 1 - length) {
			throw new ArgumentException(
					"Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		}
		
		int left = index;
        int right = index + length - 1;
        Object arr = ArrayBase.unwrap(array);
        Object[] objArray = arr instanceof Object[] ? (Object[])arr : null;
        if (objArray != null) {                    
            while (left < right) {
                Object temp = objArray[left];
                objArray[left]  = objArray[right];
                objArray[right] = temp;
        		++left;
        		--right;
            }
            return;
        }

        Swapper swapper = createSwapper(array);
        while (left < right) {
        	swapper.swap(left, right);
        	++left;
        	--right;
        }
	}

	/**
	 * Runs after createArrayInternal allocates a fresh Java array. Primitive arrays already hold
	 * zeros, and element types whose default is null need nothing more, so only non-primitive
	 * types with a non-null default are written here.
	 */
	private void fillDefaults() {
		Class elementType = getShape().elementType;
		if (elementType.isPrimitive())
			return;
		
		SettableEnumerator enumerator = enumerate(0, getLength());
		Object defaultValue = ValueConverter.createDefaultOrNull(elementType);
		if (defaultValue == null)
			return;
		
		// a single shared default for types with a primitive counterpart, a fresh default per element otherwise
		if (TypeHelper.getPrimitiveType(elementType) != null) {
			while (enumerator.hasNext())
				enumerator.setCurrent(defaultValue);
			return;
		}
		
		// The first slot takes the default already created for the null test, and each later slot
		// gets a new one from createDefaultOrNull.
		if (enumerator.hasNext()) {
			enumerator.setCurrent(defaultValue);
		}
		while (enumerator.hasNext())
			enumerator.setCurrent(ValueConverter.createDefaultOrNull(elementType));
	}
	
	/**
	 * An IEnumerator that can also replace the element at the current position.
	 */
	private static interface SettableEnumerator extends IEnumerator, IDeepCloneable, Cloneable {
		void setCurrent(Object obj);
	}

	/**
	 * Walks a flat index range of a rank-1 wrapper. hasNext both advances and reports whether an
	 * element exists, so it must be called exactly once before each next or setCurrent; calling it
	 * twice skips an element. next only reads the current slot and does not move.
	 */
	private static class VectorEnumerator implements SettableEnumerator {
		private int position;
		private boolean ended;
		private final ArrayBase array;
		private int startIndex;
		private int endIndex;

		public VectorEnumerator(ArrayBase array, int startIndex, int length) {
			this.array = array;
			this.startIndex = startIndex;
			// endIndex is inclusive, so a length of 0 makes endIndex one less than startIndex, and
			// reset then marks the enumerator as ended straight away.
			this.endIndex = startIndex + length - 1;
			reset();
		}
		
		/**
		 * Rejects reads and writes before the first hasNext, when the position still sits one
		 * before startIndex, and after the end has been passed.
		 */
		private void checkState() {
			if (position < startIndex)
				throw new InvalidOperationException("Enumeration has not started.");
			if (ended)
				throw new InvalidOperationException("Enumeration has already ended");
		}
	
		public Object next() {
			checkState();
			return array.getValue(position);
		}

		public void setCurrent(Object value) {
			checkState();
			array.setValue(value, position);
		}
	
		private void advance() {
			position++;
			ended = position > endIndex;
		}
		
		public boolean hasNext() {
			if (ended)
				return false;
			
			advance();
			return !ended;
		}
		
		/**
		 * Puts the position one before startIndex, so that the next hasNext lands on startIndex.
		 */
		public void reset() {
			position = startIndex - 1;
			ended = startIndex > endIndex;
		}
		
		public Object deepClone() {
			return cloneObject();
		}
	
		protected Object cloneObject() {
			try {
				return clone();
			} catch (CloneNotSupportedException e) {
				throw new IllegalStateException(e);
			}
		}
		
		/**
		 * The copy keeps the current position, so the clone continues from the same place but
		 * moves independently afterwards.
		 */
		protected Object clone() throws CloneNotSupportedException {
			return new VectorEnumerator(this);
		}
		
		private VectorEnumerator(VectorEnumerator enumerator) {
			this.array = enumerator.array;
			this.startIndex = enumerator.startIndex;
			this.position = enumerator.position;
			this.endIndex = enumerator.endIndex;
			this.ended = enumerator.ended;
		}
		
		public void remove() {
			throw new NotSupportedException("Collection was of a fixed size.");
		}
	}
	
	/**
	 * Walks a flat range of a multi-dimensional array, advancing a flat position (used to detect
	 * the end) and a per-dimension index vector (used to read and write) in step, with the last
	 * dimension changing fastest.
	 */
	private static class MultiDimEnumerator implements IEnumerator, SettableEnumerator, IDeepCloneable, Cloneable {
		private final ArrayBase array;
		private int startIndex;
		private int endIndex;
		private int position;
		private boolean ended;
		private int[] indices;

		MultiDimEnumerator(ArrayBase array, int startIndex, int length) {
			this.array = array;
			this.startIndex = startIndex;
			this.endIndex = startIndex + length - 1;
			indices = new int[array.getRank()];
			reset();
		}
	
		private void checkState() {
			if (position < startIndex) {
				throw new InvalidOperationException("Enumeration has not started");
			}
			if (ended) {
				throw new InvalidOperationException("Enumeration has already ended");
			}		
		}
	
		public Object next() {
			checkState();
			return array.getValueAt(indices);
		}
	
		public void setCurrent(Object value) {
			checkState();
			array.storeValueAt(value, indices);
		}
	
		/**
		 * Increments the index vector like an odometer. For a 2x3 array with upper bounds (1, 2),
		 * going from (0, 2) pushes the last index to 3; it wraps to 0 and carries into the first,
		 * giving (1, 0). An overflow of dimension 0 means every element has been visited.
		 */
		private void advance() {
			position++;
			if (position > endIndex) {
				ended = true;
				return;
			}
			
			int rank = array.getRank();
			indices[rank - 1]++;
			// Checks from the last dimension to the first, resetting every dimension from the
			// overflowing one onward to its lower bound and carrying one into the dimension before
			// it.
			for (int i = rank - 1; i >= 0; i--) {
				if (indices[i] > array.getUpperBound(i)) {
					if (i == 0) {
						ended = true;
						indices[0] = array.getLowerBound(0);
						return;
					} else {
						for (int j = i; j < rank; j++) {
							indices[j] = array.getLowerBound(j);
						}
						indices[i - 1]++;
					}
				}
			}
		}

		public boolean hasNext() {
			if (ended) {
				return false;
			}
			
			advance();
			return !ended;
		}
		
		/**
		 * Splits startIndex into per-dimension indices as a mixed-radix number, going from the
		 * last dimension to the first. At each step it divides by that dimension's length, keeps
		 * the remainder as the index and carries the quotient. The last index is then decremented
		 * so that the first advance lands exactly on startIndex. For a 2x3 array and startIndex 4,
		 * the split gives (1, 1), stored as (1, 0), and the first hasNext moves to (1, 1), which
		 * is row-major position 4.
		 */
		public void reset() {
			position = startIndex - 1;
			int tail[] = {startIndex};
			int rows = 1;
			for (int dim = array.getRank() - 1; dim >= 0; --dim) {
				int length = array.getDimensionLength(dim);
				int quotient = IndexMath.divRem(tail[0], length, tail);
				indices[dim] = tail[0];
				tail[0] = quotient;
				rows *= length;
			}
			
			int length = array.getDimensionLength(indices.length - 1);
			indices[indices.length - 1] = indices[indices.length - 1] - 1;
			
			// The product is zero exactly when some dimension has length 0, so an empty array or
			// an empty range ends the enumerator before the first element.
			ended = rows * length == 0 || startIndex > endIndex;
		}
	
		public Object deepClone() {
			return cloneObject();
		}
	
		protected Object cloneObject() {
			try {
				return clone();
			} catch (CloneNotSupportedException e) {
				throw new IllegalStateException(e);
			}
		}
		
		protected Object clone() throws CloneNotSupportedException {
			return new MultiDimEnumerator(this);
		}
		
		/**
		 * The index vector is cloned so that advancing the copy does not move the original
		 * enumerator.
		 */
		private MultiDimEnumerator(MultiDimEnumerator enumerator) {
			this.array = enumerator.array;
			this.startIndex = enumerator.startIndex;
			this.position = enumerator.position;
			this.endIndex = enumerator.endIndex;
			this.ended = enumerator.ended;
			this.indices = enumerator.indices.clone();
		}
		
		public void remove() {
			throw new NotSupportedException("Collection was of a fixed size.");
		}
	}
		
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static class GenericListWrapper<T> implements IGenericList<T> {
		private ArrayBase array;
		
		private GenericListWrapper(ArrayBase array) {
			this.array = array;
		}
		
		@Override
		public int indexOfItem(T item) {
			// Returns a lower-bound-based index from ArrayBase.indexOf, which is -1 when the item
			// is absent.
			return array.indexOf(item);
		}

		@Override
		public void insertItem(int index, T item) {
			throw new NotSupportedException("Collection is of a fixed size");
		}

		@Override
		public void removeAt(int index) {
			throw new NotSupportedException("Collection is of a fixed size");
		}

		@Override
		public T get_Item(int index) {
			return (T)array.get_Item(index);
		}

		@Override
		public void set_Item(int index, T value) {
			array.set_Item(index, value);
		}

		@Override
		public int size() {
			return array.getLength();
		}
		
		@Override
		public boolean isReadOnly() {
			return true;
		}

		@Override
		public void addItem(T item) {
			throw new NotSupportedException("Collection is of a fixed size");
		}

		@Override
		public void clear() {
			throw new NotSupportedException("Collection is read-only");
		}

		@Override
		public boolean containsItem(T item) {
			return array.contains(item);
		}

		@Override
		public void copyToTArray(T[] array, int startIndex) {
			// The destination T[] is wrapped as rank 1, so copyTo's fit, rank and negative-index
			// checks all apply.
			this.array.copyTo(wrap((Object)array), startIndex);
		}

		@Override
		public boolean removeItem(T item) {
			throw new NotSupportedException("Collection is of a fixed size");
		}

		@Override
		public IGenericEnumerator<T> iterator() {
			return new GenericEnumeratorWrapper();
		}
	
		@SuppressWarnings("hiding")
		private class GenericEnumeratorWrapper<T> implements IGenericEnumerator<T> {
			IEnumerator enumerator;
			
			private GenericEnumeratorWrapper() {
				// Created on construction, so each iterator() call gets an independent enumerator
				// positioned before the first element.
				this.enumerator = array.iterator();
			}

			@Override
			@SuppressWarnings("unchecked")
			public T next() {
				return (T)enumerator.next();
			}

			@Override
			public void remove() {
				enumerator.remove();
			}

			@Override
			public boolean hasNext() {
				return enumerator.hasNext();
			}

			@Override
			public void reset() {
				enumerator.reset();
			}

			@Override
			public void dispose() {
			}			
		}
	}
	
	/**
	 * True when findIndex over the whole array finds any match; a null predicate is rejected up
	 * front.
	 */
	public static <T> boolean exists(T[] array, PredicateTask<T> match) {
		if (match == null) {
			throw new ArgumentNullException("array");
		}
		return ArrayBase.findIndex(array, match) != -1;
	}
	
	/**
	 * Same as the T[] overload, but over a wrapper's elements read through get_Item.
	 */
	public static <T> boolean exists(final ArrayBase array, PredicateTask<T> match) {
		if (match == null) {
			throw new ArgumentNullException("array");
		}
		return ArrayBase.findIndex(array, match) != -1;
	}	

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static <T> T[] findAll(Class<T> type, ArrayBase array, PredicateTask<T> match) {
		if (array == null) {
			throw new ArgumentNullException("array");
		}
		if (match == null) {
			throw new ArgumentNullException("match");
		}

		List matches = new List();
		for (int i = 0; i < array.size(); i++) {
			T element = (T)array.get_Item(i);
			if (match.test(element)) {
				matches.addItem(element);
			}
		}
		Object[] result;
		result = (Object[])ValueConverter.newArray(type, matches.size());
		for (int i = 0; i < matches.size(); i++) {
			result[i] = matches.get_Item(i);
		}
		return (T[])result;
	}
	
	@SuppressWarnings("unchecked")
	public static <T> T find(Class<T> type, T[] array, PredicateTask<T> match) {
		if (array == null) {
			throw new ArgumentNullException("array");
		}
		if (match == null) {
			throw new ArgumentNullException("match");
		}

		for (int i = 0; i < array.length; i++) {
			if (match.test(array[i])) {
				return array[i];
			}
		}
		return (T)ValueConverter.createDefaultOrNull(type);
	}

	/**
	 * Searches the whole Java array.
	 */
	public static <T> int findIndex(T[] array, PredicateTask<T> match) {
		return findIndex(array, 0, array.length, match);
	}
	
	/**
	 * startIndex may equal array.length, which together with a count of 0 searches nothing and
	 * returns -1. The end check is startIndex > length - count, so it cannot overflow. The
	 * predicate's null check only runs after the range checks.
	 */
	public static <T> int findIndex(T[] array, int startIndex, int count, PredicateTask<T> match) {
		if (array == null)
			throw new ArgumentNullException("array");
		if (startIndex < 0 || startIndex > array.length)
			throw new ArgumentOutOfRangeException("startIndex");
		if (count < 0 || startIndex > array.length - count)
			throw new ArgumentOutOfRangeException("count", "index and count exceed length of list");
		if (match == null)
			throw new ArgumentNullException("match");
		int endIndex = startIndex + count;
		for (int i = startIndex; i < endIndex; i++) {
			if (match.test(array[i]))
				return i;
		}
		return -1;
	}

	/**
	 * size() is the total element count, but the scan reads through get_Item, which rejects arrays
	 * of rank above 1.
	 */
	public static <T> int findIndex(ArrayBase array, PredicateTask<T> match) {
		return findIndex(array, 0, array.size(), match);
	}
	
	/**
	 * Same range rules as the T[] overload, using size() as the element count.
	 */
	public static <T> int findIndex(ArrayBase array, int startIndex, int count, PredicateTask<T> match) {
		if (array == null)
			throw new ArgumentNullException("array");
		if (startIndex < 0 || startIndex > array.size())
			throw new ArgumentOutOfRangeException("startIndex");
		if (count < 0 || startIndex > array.size() - count)
			throw new ArgumentOutOfRangeException("count", "index and count exceed length of list");
		if (match == null)
			throw new ArgumentNullException("match");
		int endIndex = startIndex + count;
		for (int i = startIndex; i < endIndex; i++) {
			if (match.test((T)array.get_Item(i)))
				return i;
		}
		return -1;
	}
	
	/**
	 * Calls action on each element in index order; an exception from action stops the loop.
	 */
	public static <T> void forEach(T[] array, Action<T> action) {
		if (array == null)
			throw new ArgumentNullException("array");
		if (action == null)
			throw new ArgumentNullException("action");
		for (int i = 0; i < array.length; i++) {
			action.invoke(array[i]);
		}
	}
	
	/**
	 * Stops at the first element that fails the predicate; an empty array returns true.
	 */
	public static <T> boolean all(T[] array, PredicateTask<T> match) {
		if (array == null)
			throw new ArgumentNullException("array");
		if (match == null)
			throw new ArgumentNullException("match");
		for (int i = 0; i < array.length; i++) {
			if (!match.test(array[i]))
			   return false;	
		}
		return true;
	}
	
	/**
	 * As the T[] overload, reading each element through get_Item, so only rank-1 arrays can be
	 * used.
	 */
	public static <T> boolean all(ArrayBase array, PredicateTask<T> match) {
		if (array == null)
			throw new ArgumentNullException("array");
		if (match == null)
			throw new ArgumentNullException("match");
		for (int i = 0; i < array.size(); i++) {
			if (!match.test((T)array.get_Item(i)))
			   return false;	
		}
		return true;
	}
	
	@Override
	public boolean isFixedSize() {
		return true;
	}

	/**
	 * The length is fixed, but elements can still be replaced, so the array is not read-only.
	 */
	@Override
	public boolean isReadOnly() {
		return false;
	}

	/**
	 * The index is zero-based and checked against the total length before the rank, so on a
	 * multi-dimensional array an out-of-range index reports ArgumentOutOfRangeException rather
	 * than the rank error.
	 */
	@Override
	public Object get_Item(int index) {
		if (index >= getLength() || index < 0)
			throw new ArgumentOutOfRangeException("index");
		if (getRank() > 1)
			throw new ArgumentException("Only single dimension arrays are supported.");
		
		return getValue(index);
	}

	/**
	 * Same checks and order as get_Item; the value then goes through the wrapper's setValue with
	 * its widening and type checks.
	 */
	@Override
	public void set_Item(int index, Object value) {
		if (index >= getLength() || index < 0)
			throw new ArgumentOutOfRangeException("index");
		if (getRank() > 1)
			throw new ArgumentException("Only single dimension arrays are supported.");
		
		setValue(value, index);
	}

	@Override
	public int addItem(Object value) {
		throw new NotSupportedException("Collection was of a fixed size.");
	}

	@Override
	public void removeItem(Object value) {
		throw new NotSupportedException("Collection was of a fixed size.");
	}

	@Override
	public void insertItem(int index, Object value) {
		throw new NotSupportedException("Collection was of a fixed size.");
	}

	@Override
	public void removeAt(int index) {
		throw new NotSupportedException("Collection was of a fixed size.");
	}

	/**
	 * Resets every element, including all elements of a multi-dimensional array, to its type
	 * default via clearRange over the full flat length.
	 */
	@Override
	public void clear() {
		clearRange(this, getLowerBound(0), getLength());
	}

	/**
	 * Linear scan over zero-based positions comparing with TypeUtil.areEqual, which stops at the
	 * first match.
	 */
	@Override
	public boolean contains(Object value) {
		if (getRank() > 1)
			throw new RankException("Only single dimension arrays are supported.");
		int length = getLength();
		for (int i = 0; i < length; i++) {
			if (TypeUtil.areEqual(getValue(i), value))
				return true;
		}
		return false;
	}

	/**
	 * The result is shifted by the lower bound, so a miss returns lowerBound - 1, which is -1.
	 */
	@Override
	public int indexOf(Object value) {
		if (getRank() > 1)
			throw new RankException("Only single dimension arrays are supported.");
		int length = getLength();
		for (int i = 0; i < length; i++) {
			if (TypeUtil.areEqual(getValue(i), value))
				return i + getLowerBound(0);
		}
		return getLowerBound(0) - 1;
	}

	@Override
	public int size() {
		return getLength();
	}

	@Override
	public boolean isSynchronized() {
		return false;
	}

	/**
	 * The lock object is the backing array, so two wrappers around the same array share one sync
	 * root.
	 */
	@Override
	public Object getSyncRoot() {
		return getArray();
	}

	/**
	 * Enumerates every element in flat row-major order.
	 */
	@Override
	public IEnumerator iterator() {
		return enumerate(0, getLength());
	}	
	
	/**
	 * Turns Java array faults into library exceptions: an out-of-range index becomes
	 * ArgumentOutOfRangeException and a store-type mismatch becomes InvalidCastException.
	 */
	private static void setValueChecked(ArrayAccessor accessor, Object array, int index, Object value) {
		try {
			accessor.set(array, index, value);
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new ArgumentOutOfRangeException(
					"index is outside the range of valid indexes for the current Array", e);
		} catch (ArrayStoreException e) {
			throw new InvalidCastException(e.getMessage());
		}
	}
	
	/**
	 * Out-of-range reads become IndexOutOfRangeException, which is a different exception type from
	 * the one the write path raises.
	 */
	private static Object getValueChecked(ArrayAccessor accessor, Object array, int index) {
		try {
			return accessor.get(array, index);
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new IndexOutOfRangeException(
					"index is outside the range of valid indexes for the current Array", e);
		}
	}
	
	/**
	 * Reads a single level of the backing array; both wrappers override this with their own index
	 * handling.
	 */
	protected Object getValue(int index) {
		return getValueChecked(getElementAccessor(), getArray(), index);
	}

	/**
	 * Both concrete wrappers override this, so a write through a wrapper never reaches this
	 * exception.
	 */
	protected void setValue(Object value, int index) {
		throw new InvalidOperationException("Array was not a one-dimensional array.");		
	}

	/**
	 * Descends through the leading dimensions as Object arrays and reads the last one with the
	 * element accessor. For an int[][] with indices (1, 2), it first takes row 1 and then reads
	 * position 2 of that int[].
	 */
	protected Object getValueAt(int ... indices) {
		Object array = getArray();
		int lastDimenstion = indices.length - 1;
		for (int dim = 0; dim < lastDimenstion; ++dim)
			array = getValueChecked(ArrayAccessor.forObjectArray(), array, indices[dim]);
		return getValueChecked(getElementAccessor(), array, indices[lastDimenstion]); 
	}
	
	/**
	 * A null written into a primitive array becomes the primitive default. A non-null value must
	 * widen to the element type whenever that type is primitive or has a primitive counterpart, or
	 * an ArgumentException is thrown. After navigating to the innermost array, index faults are
	 * rethrown unchanged and every other store failure becomes InvalidCastException.
	 */
	protected void storeValueAt(Object value, int ... indices) {
		Class elementType = getShape().elementType;
		
		if (value == null && elementType.isPrimitive())
			value = ValueConverter.createDefaultOrNull(elementType);
		
		if (value != null && !TypeHelper.canWiden(value.getClass(), elementType) && (elementType.isPrimitive() || TypeHelper.getPrimitiveType(elementType) != null)) {
			throw new ArgumentException(
					"Cannot widen from source type to target type either because the source type is a "
							+ "not a primitive type or the conversion cannot be accomplished");
		}
		
		Object array = getArray();
		int lastDimension = indices.length - 1;
		for (int dim = 0; dim < lastDimension; ++dim)
			array = getValueChecked(ArrayAccessor.forObjectArray(), array, indices[dim]);
		try {
			setValueChecked(getElementAccessor(), array, indices[lastDimension], value);
		} catch (ArgumentOutOfRangeException e) {
			throw e;
		} catch (Exception e) {
			throw new InvalidCastException("Cannot save value in this array");			
		}
	}

	/**
	 * Requires exactly one index per dimension before the shared store logic runs.
	 */
	public void setValueAt(Object value, int ... indices) {
		if (indices == null)
			throw new ArgumentNullException("indices");
		if (getRank() != indices.length)
			throw new ArgumentException("The number of dimensions in the current Array is not equal to the number of elements in indices");
		storeValueAt(value, indices);
	}
	
	public int getRank() {
		return getShape().rank;
	}
	
	/**
	 * Every valid dimension reports 0, because arrays are only ever created without custom lower
	 * bounds.
	 */
	public int getLowerBound(int dimension) {
		if (dimension < 0)
			throw new IndexOutOfRangeException("dimension is less than zero");
		if (dimension >= getRank())
			throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");

		return 0;
	}
	
	/**
	 * Single-dimension form of the varargs overload below.
	 */
	public static ArrayBase createArray(ParameterType elementType, int length) {
		return createArray(elementType, new int[] {length});
	}
	
	/**
	 * Checks for null arguments, at most 32 dimensions and a non-void element type, then allocates
	 * with the lower bounds left as null.
	 */
	public static ArrayBase createArray(ParameterType elementType, int ... lengths) {
		if (elementType == null)
			throw new ArgumentNullException("elementType");
		if (lengths == null)
			throw new ArgumentNullException("lengths");
		
		int maxArrayLength = 32;
		
		if (lengths.length > maxArrayLength)
			throw new TypeLoadException("Array has too many dimensions.");
		
		int[] lowerBounds = null;
		
		if (elementType.isSameType(ValueConverter.getTypeInfo(void.class)))
			throw new NotSupportedException("Array type can not be void");
	
		return createArrayInternal(elementType, lengths, lowerBounds);
	}

	/**
	 * Validates the lengths again, counts how deeply the element type is itself an array,
	 * allocates a rectangular Java array with Array.newInstance and wraps it with one rank per
	 * length. The wrap is marked jagged when the element type is an array, so the shape stops at
	 * the requested rank. fillDefaults then replaces Java's null slots where the element type has
	 * a non-null default.
	 */
	private static ArrayBase createArrayInternal(ParameterType elementType, int[] lengths, int[] lowerBounds) {
		if (lowerBounds != null)
			throw new NotImplementedException("Not implemented yet");
			
		if (lengths == null)
			throw new ArgumentNullException("lengths");
		if (lengths.length < 1)
			throw new ArgumentException("Arrays must contain >= 1 elements.");
		int maxArrayLength = 32;
		if (lengths.length > maxArrayLength) {
			throw new TypeLoadException("Array has too many dimensions.");
		}
		for (int i = 0; i < lengths.length; i++) {
			if (lengths[i] < 0) {
				throw new ArgumentOutOfRangeException("lengths[" + i + ']', "Non-negative number required.");	
			}			
		}
	
		int jaggedLevel = 0;
		// For an int[] element type the loop counts 1, because int has no component type; a
		// non-array element type counts 0.
		Class<?> baseClass = elementType.getJavaClass();
		Class<?> parentClass = baseClass.getComponentType(); 
		while (parentClass != null) {
			++jaggedLevel;
			parentClass = parentClass.getComponentType();
		}

		Object array = null;

		if (lengths.length > 1)
			array = Array.newInstance(baseClass, lengths);
		else
			array = Array.newInstance(baseClass, lengths[0]);

		ArrayBase tmp = wrap(array, lengths.length, jaggedLevel > 0);
		tmp.fillDefaults();
		return tmp;
	}
	
	
	/**
	 * array acts as a one-slot holder whose slot 0 receives the new array. A null slot gets a
	 * fresh array of newLength elements of the holder's innermost component type. An equal length
	 * leaves the slot untouched. Otherwise a new array is allocated, the first min(old, new)
	 * elements are copied, and it replaces the old one; for example, shrinking 5 elements to 3
	 * keeps the first 3.
	 */
	public static <T> void resize(T[][] array, int newLength) {
		if (newLength < 0)
			throw new ArgumentOutOfRangeException("Non-negative number required.");
		if (array[0] == null) {
			array[0] = (T[])unwrap(createArray(ValueConverter.getTypeInfo(array.getClass().getComponentType().getComponentType()), newLength));
			return;
		}
		
		int length = array[0].length;
		if (length == newLength)
			return;
		
		// Counts how deeply array[0]'s elements are themselves arrays; a non-zero depth makes the
		// wrapped copy source jagged, so its elements are treated as whole sub-arrays.
		int rank = 0;
		Class<?> arrayType = array[0].getClass();

		Class<?> parentClass = arrayType.getComponentType(); 
		while (parentClass != null) {
			++rank;
			parentClass = parentClass.getComponentType();
		}
		
		ArrayBase resized = createArray(ValueConverter.getTypeInfo(arrayType.getComponentType()), newLength);
		if (length != 0) {
			tryFastCopy(wrap(array[0], 1, rank > 0), 0, resized,  0, IndexMath.min(newLength, length));
		}
		array[0] = (T[])unwrap(resized);
	}	

	/**
	 * The total element count, the product of all dimension lengths, narrowed to int.
	 */
	public int getLength() {
		return (int)getShape().totalLength;
	}

	/** The number of elements, as getLength gives it (the callers' name for Length). */
	public int length() {
		return getLength();
	}
	
	/**
	 * The same product, without narrowing.
	 */
	public long getLongLength() {
		return getShape().totalLength;
	}		
	
	/**
	 * Rank-1 only, and the index must lie within the lower and upper bounds.
	 */
	public Object getElement(int index) {
		if (getRank() != 1)
			throw new ArgumentException("Array was not a one-dimensional array.");
		if (index < getLowerBound(0) || index > getUpperBound(0))
			throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array");
		return getValue(index);
	}
	
	/**
	 * Converts the bound-relative index to a zero-based one before the write.
	 */
	public void setElement(Object value, int index) {
		if (getRank() != 1)
			throw new ArgumentException("Array was not a one-dimensional array.");
		if (index < getLowerBound(0) || index > getUpperBound(0))
			throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array");
		setValue(value, index - getLowerBound(0));		
	}
	
	/**
	 * ArrayShape stores len - 1 for each dimension, so this is the highest valid index, or -1 for
	 * an empty dimension or one that comes after an empty one.
	 */
	public int getUpperBound(int dimension) {
		if (dimension < 0)
			throw new IndexOutOfRangeException("dimension is less than zero");
		if (dimension >= getRank())
			throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");

		return getShape().lengths[dimension];
	}
	
	/**
	 * Upper bound plus one. Dimensions after the first empty one keep their initial -1 in the
	 * shape and so report 0 here.
	 */
	public int getDimensionLength(int dimension) {
		if (dimension < 0)
			throw new IndexOutOfRangeException("dimension is less than zero");
		if (dimension >= getRank())
			throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");

		return getShape().lengths[dimension] + 1;
	}
	
	/**
	 * Sorts all elements with the default comparer and no paired items.
	 */
	public static void sort(ArrayBase array) {
		if (array == null)
			throw new ArgumentNullException("array");
		
		sortRange(array, null, array.getLowerBound(0), array.getLength(), null);
	}
	
	/**
	 * Sorts the whole Java array.
	 */
	@SuppressWarnings("unchecked")
	public static <T> void sort(T[] array, Comparator<T> comparator) {
		if (array == null)
			throw new ArgumentNullException("array");
		sort(array, 0, array.length, comparator);
	}
	
	/**
	 * Sorts keys and reorders items in step, using the default comparer.
	 */
	public static void sort(ArrayBase keys, ArrayBase items) {
		if (keys == null)
			throw new ArgumentNullException("keys");
		
		sortRange(keys, items, keys.getLowerBound(0), keys.getLength(), null);
	}
	
	public static <T> void sort(T[] array, int startIndex, int length) {
		sort(array, startIndex, length, null);
	}
	
	/**
	 * As the two-array form, with a caller-supplied comparator.
	 */
	public static void sort(ArrayBase keys, ArrayBase items, Comparator comparator) {
		if (keys == null)
			throw new ArgumentNullException("keys");
		
		sortRange(keys, items, keys.getLowerBound(0), keys.getLength(), comparator);
	}
	
	@SuppressWarnings("unchecked")
	public static <T> void sort(T[] array, int index, int length, Comparator<T> comparator) {
		if (array == null)
			throw new ArgumentNullException("array");
		if (index < 0 || length < 0) {
			throw new ArgumentOutOfRangeException(length < 0 ? "length" : "index", "Non-negative number required");
		}
		if (array.length - index < length) {
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		}
		if (length > 1) {
			if (comparator == null || comparator == com.aspose.slides.Collections.Generic.Comparer.getDefault()) {
				sort(array, null, index, length, com.aspose.slides.Collections.Generic.Comparer.getDefault());
			} else {
				sort(array, null, index, length, comparator);
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	public static <TKey, TValue> void sort(TKey[] keys, TValue[] items, int index, int length, Comparator<TKey> comparator) {
		if (keys == null)
			throw new ArgumentNullException("keys");
		if (index < 0 || length < 0 ) {
			throw new ArgumentOutOfRangeException(length < 0 ? "length" : "index", "Non-negative number required");
		}
		if (keys.length - index < length || items != null && index > items.length - length) {
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		}
		
		if (comparator == null)
			comparator = com.aspose.slides.Collections.Generic.Comparer.getDefault();
				
		if (length > 1) {
			if(comparator == null || comparator == com.aspose.slides.Collections.Generic.Comparer.getDefault()) {
				quickSort(keys, items, index, index + length - 1, com.aspose.slides.Collections.Generic.Comparer.getDefault());				
			} else {
				quickSort(keys, items, index, index + length - 1, comparator);				
			}
		}
	}
	
	/**
	 * Partitions around the middle key's value. i moves right past smaller keys and j moves left
	 * past larger ones, then the two are swapped and both step inward until they cross, after
	 * which each side is sorted recursively. The result is not stable, so equal keys may change
	 * order.
	 */
	private static <TKey, TValue> void quickSort(TKey[] keys, TValue[] items, int left, int right, Comparator<TKey> comparator) {
	    int i = left;
	    int j = right;
	    TKey pivot = keys[(i + j)/2];
	    while(true)
	    {
	        while(comparator.compare(keys[i], pivot) < 0) i++;
	        while(comparator.compare(keys[j], pivot) > 0) j--;
	        if(i<=j)
	        {
	        	TKey temp = keys[i];
	        	keys[i] = keys[j];
	        	keys[j] = temp;
	        	if (items != null) {
		        	TValue temp2 = items[i];
		        	items[i] = items[j];
		        	items[j] = temp2;		        	
	        	}
	            i++;
	            j--;
	        }
	        if(i >= j) break;
	    }
	    if (left < j) {
	        quickSort(keys, items, left, j, comparator);
	    }
	    if (i < right) {
	        quickSort(keys, items, i, right, comparator);
	    }
	}

	/**
	 * Validates ranks, matching lower bounds and the range. When keys, and items if present, are
	 * backed by Object[], it sorts the raw arrays directly; otherwise it sorts through
	 * getElement/setElement, which boxes primitive values.
	 */
	public static void sortRange(ArrayBase keys, ArrayBase items, int index, int length, Comparator comparator) {
		if (keys == null)
            throw new ArgumentNullException("keys");
		if (keys.getRank() != 1 || items != null && items.getRank() != 1) {
			throw new RankException("Only single dimension arrays are supported");
		}
		if (items != null && keys.getLowerBound(0) != items.getLowerBound(0)) {
			throw new ArgumentException("Lower bounds must match");
		}
		if (index < keys.getLowerBound(0) || length < 0) {
			throw new ArgumentOutOfRangeException(length < 0 ? "length" : "index", "Non-negative number required");
		}
		
		// The index is made relative to the lower bound first. For example, 6 keys with index 2
		// and length 5 fail because 6 - 2 = 4 < 5.
		if (keys.getLength() - (index - keys.getLowerBound(0)) < length || items != null && index - items.getLowerBound(0) > items.getLength() - length)
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		
		if (length > 1) {
			Object keysArray = unwrap(keys);
			Object itemsArray = items != null ? unwrap(items) : null;
			
	        Object[] objKeys = keysArray instanceof Object[] ? (Object[])keysArray : null;
	        Object[] objItems = null;
	        if (objKeys != null) {
	            objItems = itemsArray instanceof Object[] ? (Object[])itemsArray : null;
	        }
	        if(comparator == null)
	        	comparator = com.aspose.slides.Collections.Generic.Comparer.getDefault();

	        if (objKeys != null && (items == null || objItems != null)) {
	            quickSortObjects(objKeys, objItems, comparator, index, index + length - 1);
	        } else {
	            quickSortGeneric(keys, items, comparator, index, index + length - 1);
	        }			
		}
	}

	/**
	 * Computes the midpoint with a shift on the difference so that lo + hi cannot overflow.
	 */
	private static int midpoint(int lo, int hi) {
		return lo + ((hi - lo) >> 1);
	}

	/**
	 * Orders two positions so that the smaller key comes first, mirroring the swap in items. Index
	 * errors become ArgumentOutOfRangeException and other library exceptions become
	 * InvalidOperationException.
	 */
	private static void compareAndSwap(Object[] keys, Object[] items, Comparator comparator,
			int lhs, int rhs) {
		try {
			if (lhs != rhs) {
				if (comparator.compare(keys[lhs], keys[rhs]) > 0) {
					Object tmpKey = keys[lhs];
					keys[lhs] = keys[rhs];
					keys[rhs] = tmpKey;
					if (items != null) {
						Object tmpItem = items[lhs];
						items[lhs] = items[rhs];
						items[rhs] = tmpItem;					
					}
				}
			}
		} catch (IndexOutOfRangeException e) {
			throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", e);
		} catch (com.aspose.slides.exceptions.Exception e) {
			throw new InvalidOperationException("Unexpected exception during the sorting operation", e);
		}		
	}
	
	/**
	 * Same as the Object[] form, going through getElement/setElement on the wrappers.
	 */
	private static void compareAndSwap(ArrayBase keys, ArrayBase items, Comparator comparator,
			int lhs, int rhs) {
		try {
			if (lhs != rhs) {
				if (comparator.compare(keys.getElement(lhs), keys.getElement(rhs)) > 0) {
					Object tmpKey = keys.getElement(lhs);
					keys.setElement(keys.getElement(rhs), lhs);
					keys.setElement(tmpKey, rhs);
					if (items != null) {
						Object tmpItem = items.getElement(lhs);
						items.setElement(items.getElement(rhs), lhs);
						items.setElement(tmpItem, rhs);					
					}
				}
			}
		} catch (IndexOutOfRangeException e) {
			throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", e);
		} catch (com.aspose.slides.exceptions.Exception e) {
			throw new InvalidOperationException("Unexpected exception during the sorting operation", e);
		}		
	}
	
	/**
	 * Introsort-free quicksort using a median-of-three pivot and a Hoare partition. It recurses
	 * into the smaller partition and loops on the larger one, which keeps the recursion depth
	 * logarithmic in the range length.
	 */
	private static void quickSortObjects(Object[] keys, Object[] items, Comparator comparator, int left, int right) {
		do {
			int a = left;
			int b = right;
			int i = midpoint(a, b);
			
			// After these three swaps keys[a] <= keys[i] <= keys[b]. For keys 5, 1, 3 this yields
			// 1, 3, 5 with pivot 3, and the sorted ends stop both scans from running past the
			// range.
			compareAndSwap(keys, items, comparator, a, i);
			compareAndSwap(keys, items, comparator, a, b);
			compareAndSwap(keys, items, comparator, i, b);
			
			// The pivot is kept by value, because later swaps can move the key stored at i.
			Object pivot = keys[i];
			do {
				try {
					while (comparator.compare(keys[a], pivot) < 0)
						a++;
					while (comparator.compare(pivot, keys[b]) < 0)
						b--;
				} catch (IndexOutOfRangeException e) {
					throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", e);
				} catch (com.aspose.slides.exceptions.Exception e) {
					throw new InvalidOperationException("Unexpected exception during the sorting operation", e);
				}				
				
				// Once the scans have crossed, the partition is complete.
				if (a > b)
					break;
				if (a < b)
				{
					Object tmp = keys[a];
					keys[a] = keys[b];
					keys[b] = tmp;
					if(items != null) {
						tmp = items[a];
						items[a] = items[b];
						items[b] = tmp;
					}
				}
			} while (++a <= --b);

			// Picks the shorter side for recursion and keeps looping on the longer side by moving
			// left or right.
			if (b - left <= right - a) {
				if (left < b)
					quickSortObjects(keys, items, comparator, left, b);
				left = a;
			} else {
				if (a < right)
					quickSortObjects(keys, items, comparator, a, right);
				right = b;
			}
		} while (left < right);
	}	
	
	/**
	 * The same median-of-three partitioning as quickSortObjects, but reading and writing through
	 * the wrappers so that primitive-backed arrays can be sorted.
	 */
	private static <T> void quickSortGeneric(ArrayBase keys, ArrayBase items, Comparator comparator,
			int left, int right) 
	{
		do {
			int a = left;
			int b = right;
			int i = midpoint(a, b);
			
			compareAndSwap(keys, items, comparator, a, i);
			compareAndSwap(keys, items, comparator, a, b);
			compareAndSwap(keys, items, comparator, i, b);
			
			Object pivot = keys.getElement(i);
			do {
				try {
					while (comparator.compare(keys.getElement(a), pivot) < 0)
						a++;
					while (comparator.compare(pivot, keys.getElement(b)) < 0)
						b--;	
				} catch (IndexOutOfRangeException e) {
					throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", e);
				} catch (com.aspose.slides.exceptions.Exception e) {
					throw new InvalidOperationException("Unexpected exception during the sorting operation", e);
				}
				
				if (a > b)
					break;
				if (a < b) {
					Object tmp = keys.getElement(a);
					keys.setElement(keys.getElement(b), a);
					keys.setElement(tmp, b);
					if(items != null) {
						tmp = items.getElement(a);
						items.setElement(items.getElement(b), a);
						items.setElement(tmp, b);
					}
				}
				// The increments are skipped at the int extremes so that the indices cannot wrap
				// around before the loop test.
				if (a != Integer.MAX_VALUE)
					++a;
				if (b != Integer.MIN_VALUE)
					--b;
			} while (a <= b);

			if (b - left <= right - a) {
				if (left < b)
					quickSortGeneric(keys, items, comparator, left, b);
				left = a;
			} else {
				if (a < right)
					quickSortGeneric(keys, items, comparator, a, right);
				right = b;
			}
		} while (left < right);
	}
	
	/**
	 * Uses the backing array's hashCode; Java arrays use identity hashing, so wrappers of the same
	 * array hash alike.
	 */
	@Override
	public int hashCode() {
		return getArray().hashCode();
	}
	
	protected final boolean sameArray(ArrayBase that) {
		return TypeUtil.areEqual(getArray(), that.getArray());
	}
	
	/**
	 * Returns false for null, true for the same reference, and false when the runtime types
	 * reported by TypeUtil differ. Otherwise it compares the backing arrays with
	 * TypeUtil.areEqual.
	 */
	@Override
	public boolean equals(Object obj) {
		if (TypeUtil.referenceEquals(null, obj))
			return false;
		if (TypeUtil.referenceEquals(this, obj))
			return true;
		if (TypeUtil.getType(obj) != TypeUtil.getType(this))
			return false;
		
		if (obj instanceof ArrayBase) {
			return sameArray((ArrayBase)obj);
		} else {
			return sameArray(ArrayBase.wrap(obj));
		}
	}
	
	/**
	 * Immutable description of a wrapped array, computed once at wrap time.
	 */
	private static final class ArrayShape {
		private final int rank;
		// upper bound of each dimension, -1 for an empty one
		private final int[] lengths;
		private final Class<?> elementType;
		private final boolean jagged;
		private final long totalLength;

		/**
		 * Walks the component types to find the nesting depth and the element class, stopping at
		 * depth rank when jagged. It rejects non-arrays and a rank deeper than the nesting. Each
		 * dimension's length is then measured by following sub-array 0 at every level, so the
		 * whole shape is taken from the first row at each depth.
		 */
		private ArrayShape(Object array, int rank, boolean jagged) {
			int jaggedLevel = 0;
			Class<?> baseClass = null;
			Class<?> parentClass = array.getClass().getComponentType();
			while (parentClass != null) {
				baseClass = parentClass;
				++jaggedLevel;
				parentClass = baseClass.getComponentType();
				
				// For jagged arrays the deeper array types become the element type instead of
				// further dimensions.
				if (jagged && jaggedLevel == rank)
					break;
			}
			
			if (jaggedLevel == 0)
				throw new ArgumentException("Array required");

			if (rank > jaggedLevel) {
				throw new ArgumentException("Required arrays dimension doesn't match to actual", "rank");
			}
			
			this.rank = rank;
			
			this.elementType = baseClass;
			
			lengths = new int[this.rank];
			for (int i = 0; i < rank; ++i)
				lengths[i] = -1;
			
			this.jagged = jagged;
			
			Object arr = array;
			int totalLength = 1;
			int dimension = 0;
			ArrayAccessor lengthAccessor = ArrayAccessor.forObjectArray();
			ArrayAccessor elementAccessor = ArrayAccessor.forElementType(this.elementType);
			while (true) {
				// A null sub-array is only tolerated when jagged; for rectangular arrays it stops
				// shape building.
				if (arr == null && !jagged) {
					throw new ArgumentException("Jagged array not expected", "array");
				}
				
				boolean nested = dimension < rank - 1;
				int len = nested
						? lengthAccessor.getLength(arr)
						: elementAccessor.getLength(arr);
						
				// The running product stops at the first zero length, leaving that dimension and
				// all later ones at -1, and records a total of 0.
				totalLength *= len;
				if (totalLength == 0)
					break;
						
				lengths[dimension] = len - 1;
				
				if (!nested)
					break;
				
				// Steps into the first sub-array to measure the next dimension.
				arr = getValueChecked(lengthAccessor, arr, 0);
				++dimension;
			}
			this.totalLength = totalLength;
		}
	}
	
	/**
	 * Holds the backing array, its shape and its element accessor, all fixed for the wrapper's
	 * lifetime.
	 */
	private static abstract class ArrayWrapper extends ArrayBase {
		private final Object array;
		private final ArrayShape shape;
		private final ArrayAccessor accessor;
		
		ArrayWrapper(Object array, int rank, boolean jagged) {
			this(array, new ArrayShape(array, rank, jagged));
		}

		ArrayWrapper(Object array, ArrayShape shape) {
			this.array = array;
			this.shape = shape;
			this.accessor = ArrayAccessor.forElementType(shape.elementType);
		}

		protected Object getArray() {
			return this.array;
		}
		
		protected ArrayShape getShape() {
			return this.shape;
		}
		
		protected ArrayAccessor getElementAccessor() {
			return this.accessor;
		}
	}
	
	/**
	 * Maps flat row-major positions to per-dimension indices for reads and writes.
	 */
	private static final class MultiDimWrapper extends ArrayWrapper {
		private MultiDimWrapper(Object array, int rank, boolean jagged) {
			super(array, rank, jagged);
		}
	
		@Override
		protected SettableEnumerator enumerate(int index, int length) {
			return new MultiDimEnumerator(this, index, length);
		}
		
		@Override
		protected Object getValue(int index) {
			return getValueAt(indicesOf(index));
		}
		
		/**
		 * Decodes a flat position in row-major order, from the last dimension to the first, taking
		 * remainders and carrying quotients. For a 2x3 array, position 5 gives 5 % 3 = 2 and carry
		 * 1, then 1 % 2 = 1, so the indices are (1, 2).
		 */
		private int[] indicesOf(int index) {
			ArrayShape shape = getShape();
			
			int[] indices = new int[shape.rank];
			for (int i = shape.rank - 1; i >= 0; i--) {
				int length = getDimensionLength(i);
				indices[i] = index % length;
				index /= length;
			}
			return indices;
		}
		
		@Override
		protected Object getValueAt(int ... indices) {
			// Requires exactly one index per dimension, unlike the inherited version, which
			// derives the depth from the indices it is given.
			if (getShape().rank != indices.length) {
				throw new ArgumentException("Indices length does not match the array rank.");
			}
			
			Object array = getArray();
			
			// Every level except the last is read as an Object array; the last uses the element
			// accessor.
			for (int i = 0; i < indices.length; i++) {
				array = getValueChecked(i == indices.length - 1
						? getElementAccessor()
						: ArrayAccessor.forObjectArray(), array, indices[i]);
			}
			
			return array;
		}
		
		@Override
		protected void setValue(Object value, int index) {
			// Decodes the flat position first and then uses the shared widening and store logic.
			storeValueAt(value, indicesOf(index));		
		}
	}
	
	/**
	 * Wrapper for a single-dimension array, where the flat index is the array index.
	 */
	private static final class VectorWrapper extends ArrayWrapper {
		private VectorWrapper(Object array, boolean jagged) {
			super(array, 1, jagged);
		}
	
		@Override
		protected SettableEnumerator enumerate(int index, int length) {
			return new VectorEnumerator(this, index, length);
		}

		@Override
		protected Object getValue(int index) {
			return getValueAt(index);
		}
		
		/**
		 * Only the first index is used; any further indices are ignored.
		 */
		@Override
		protected Object getValueAt(int ... indices) {
			int index = indices[0];
			return getValueChecked(getElementAccessor(),
					getArray(), index);
		}
		
		@Override
		protected void setValue(Object value, int index) {
			storeValueAt(value, index);
		}
		
		/**
		 * Same null and widening rules as the inherited storeValueAt, but it writes directly into
		 * the backing array with no navigation through nested levels.
		 */
		@Override
		protected void storeValueAt(Object value, int ... indices) {
			int index = indices[0];
			Class elementType = getShape().elementType;
			
			if (value == null && elementType.isPrimitive())
				value = ValueConverter.createDefaultOrNull(elementType);
			
			if (value != null && !TypeHelper.canWiden(value.getClass(), elementType) && (elementType.isPrimitive() || TypeHelper.getPrimitiveType(elementType) != null)) {
				throw new ArgumentException(
						"Cannot widen from source type to target type either because the source type is a "
								+ "not a primitive type or the conversion cannot be accomplished");
			}
				
			try {
				setValueChecked(getElementAccessor(), getArray(), index, value);
			} catch (ArgumentOutOfRangeException e) {
				throw e;
			} catch (Exception e) {
				throw new InvalidCastException("Cannot save value in this array");			
			}
		}
	}
	
	/**
	 * Swaps two flat positions; createSwapper picks the implementation that suits the backing
	 * array.
	 */
	interface Swapper {
		void swap(int index1, int index2);
	}
}
