package com.aspose.slides.internal.conversion;

import com.aspose.slides.exceptions.InvalidCastException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.primitives.PrimitiveTypes;
import com.aspose.slides.internal.reflection.RuntimeTypes;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.IDeepCloneable;
import com.aspose.slides.ms.convert.Decimal;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.RuntimeType;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.UInt64;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

// Converts boxed %Java values (%byte/%Byte, %short/%Short, %long&nbsp;/&nbsp;%Long, &hellip;)
// between numeric types selected by a type code.
//
// Type codes follow the .NET TypeCode numbering: 3 = Boolean, 4 = Char, 5 = SByte, 6 = Byte,
// 7 = Int16, 8 = UInt16, 9 = Int32, 10 = UInt32, 11 = Int64, 12 = UInt64, 13 = Single,
// 14 = Double, 15 = @ref EncryptionRecord. Unsupported type codes throw %InvalidCastException.
//
// The %ValueConverter class also provide the following functions: @ref castTo(), @ref isInstanceOf(),
// @ref newArray(), @ref createDefault().
public final class ValueConverter extends com.aspose.slides.ms.lang.TypeConverter
{

	////////////////////////////////////////////////////////////

	// Casts a boxed object (%byte/%Byte, %short/%Short, %long&nbsp;/&nbsp;%Long, &hellip;) to the specified type.
	//
	// @param value         Object value to cast.
	// @param type          Type to cast to.
	//
	// @return             Casted object value, or null if the value is not of the specified type.
	//
	// @throws IllegalStateException
	public static <T> T castTo(Object value, Class<T> type)
	{
		if (value == null)
		{
			return null;
		}
		else if (type == null)
		{
			throw new IllegalStateException("type can't be null");
		}
		else if (type == (Class)ArrayBase.class)
		{
			// Requesting ArrayBase wraps a plain Java array, returns an ArrayBase unchanged, and
			// gives null for non-array values instead of throwing.
			return (T)toInt(value);
		}
		else if (type.isArray())
		{
			// A wrapped ArrayBase is unwrapped before the check, so either form matches a Java
			// array type; a non-matching element type gives null.
			return (T)castArray(value, type);
		}
		else if (type.isPrimitive() || PrimitiveTypes.getPrimitiveType(type) != null)
		{
			// Primitive and boxed targets are rejected because a failed cast is reported as null,
			// which a primitive cannot hold.
			throw new IllegalStateException("reference type or nullable type required");
		}
		else
		{
			// The result is null rather than a ClassCastException when the value does not match,
			// like a checked reference cast.
			return type.isInstance(value) ? (T)value : null;
		}
	}

	////////////////////////////////////////////////////////////

	private static ArrayBase toInt(Object value)
	{
		if (ArrayBase.class.isInstance(value))
		{
			return (ArrayBase)value;
		}
		else if (value.getClass().isArray())
		{
			return ArrayBase.wrap(value);
		}
		return null;
	}

	private static boolean isArrayLike(Object value)
	{
		return ArrayBase.class.isInstance(value) || value.getClass().isArray();
	}

	private static Object castArray(Object value, Class type)
	{
		if (ArrayBase.class.isInstance(value))
		{
			value = ArrayBase.unwrap((ArrayBase)value);
		}
		if (value.getClass().isArray() && type.isInstance(value))
		{
			return value;
		}
		return null;
	}

	private static boolean isArrayOf(Object value, Class type)
	{
		if (ArrayBase.class.isInstance(value))
		{
			value = ArrayBase.unwrap((ArrayBase)value);
		}
		return value.getClass().isArray() && type.isInstance(value);
	}

	////////////////////////////////////////////////////////////

	// Checks whether the object represents a type with the specified type or any inheritor of this type.
	//
	// @param value         Object value.
	// @param type          Type to check.
	//
	// @return             Logical value indicating whether the value represents the same type or it inheritor.
	//
	// @throws IllegalStateException
	public static <T> boolean isInstanceOf(Object value, Class<T> type)
	{
		if (value == null)
		{
			return false;
		}
		else if (type == null)
		{
			throw new IllegalStateException("type can't be null");
		}
		else if (type == (Class)ArrayBase.class)
		{
			return isArrayLike(value);
		}
		else if (type.isArray())
		{
			return isArrayOf(value, type);
		}
		else
		{
			// A primitive class is replaced by its boxed type, since Class.isInstance is always
			// false for primitive classes.
			return (type.isPrimitive() ? PrimitiveTypes.getBoxedType(type) : type).isInstance(value);
		}
	}

	////////////////////////////////////////////////////////////

	// Checks whether the iterator is an instance of the given type.
	//
	// @param iterator     Iterator object to check.
	// @param type         Type to check.
	//
	// @return            Logical value indicating whether the iterator is an instance of given type or not.
	public static boolean isDisposableIterator(Iterator iterator, Class<IDisposable> type)
	{
		return type.isInstance(iterator);
	}

	////////////////////////////////////////////////////////////

	// Gets the size in bytes of the value type with the specified type code.
	//
	// @param typeCode             The type code number to check.
	//
	// @return                    The size in bytes of the specified primitive type.
	//
	// @throws NotImplementedException
	public static byte sizeOfTypeCode(int typeCode)
	{
		switch (typeCode)
		{
		// Sizes in bytes per type code; UInt16, UInt32, 15 and unknown codes throw instead of
		// returning a size.
		case 3: // Boolean
			return 1;
		case 4: // Char
			return 2;
		case 5: // SByte
		case 6: // Byte
			return 1;
		case 7: // Int16
			return 2;
		case 8: // UInt16
			throw new NotImplementedException();
		case 9: // Int32
			return 4;
		case 10: // UInt32
			throw new NotImplementedException();
		case 11: // Int64
		case 12: // UInt64
			return 8;
		case 13: // Single
			return 4;
		case 14: // Double
			return 8;
		case 15:
			throw new NotImplementedException();
		default:
			throw new NotImplementedException();
		}
	}

	////////////////////////////////////////////////////////////

	// Converts a value to the specified type.
	//
	// @param value             Object value.
	// @param type              Desired type to convert to.
	//
	// @return                 Converted object value of the type represented by the type parameter.
	//
	// @throws IllegalStateException
	public static <T> T convertValue(Object value, Class<T> type)
	{
		if (value == null)
		{
			// A null value may become null only for reference types; requesting a value type with
			// null throws. This check runs before the null-type check, so a null type here reaches
			// getTypeInfo.
			if (getTypeInfo(type).isValueType())
			{
				throw new IllegalStateException("Value type object can't be null");
			}
			return null;
		}
		else if (type == null)
		{
			throw new IllegalStateException("type can't be null");
		}
		else if (type.equals(ArrayBase.class) && value.getClass().isArray())
		{
			return (T)ArrayBase.wrap(value);
		}
		else if (type.isArray() && (value instanceof ArrayBase))
		{
			return (T)ArrayBase.unwrap((ArrayBase)value);
		}
		else
		{
			// Any other combination is an unchecked cast with no conversion; a mismatch shows up
			// later as a ClassCastException at the caller.
			return (T)value;
		}
	}

	////////////////////////////////////////////////////////////

	// Converts a value to @ref System.Byte "byte" type.
	//
	// @param value         !Value to convert.
	// @param typeCode     The type code of the object to convert.
	//
	// @return            The @ref System.Byte "byte" value of the input value.
	//
	// @throws InvalidCastException
	public static byte toByte(Object value, int typeCode)
	{
		switch (typeCode)
		{
		case 4:
		{
			return (byte)((int)(char)value);
		}
		case 5:
		case 6:
		{
			return (byte)value;
		}
		case 7:
		{
			return ((Short)value).byteValue();
		}
		case 8:
		{
			// UInt16 values arrive boxed as Integer and UInt32 values as Long, which is why these
			// codes unbox wider types and mask to the target width.
			return (byte)(((int)value) & 255);
		}
		case 9:
		{
			return ((Integer)value).byteValue();
		}
		case 10:
		{
			return (byte)(((long)value) & 255L);
		}
		case 11:
		{
			return ((Long)value).byteValue();
		}
		// UInt64 values arrive boxed as Long; only the low 8 bits are kept, the same as for Int64.
		case 12:
		{
			return ((Long)value).byteValue();
		}
		case 13:
		{
			float val = (float)value;
			if (FloatChecker.isInfinity(val) || FloatChecker.isNaN(val))
			{
				return 0;
			}
			// A float above 2^31-1 gives 0, while smaller values keep only their low 8 bits, e.g.
			// 300f gives 44.
			if (val > 2147483647f)
			{
				return 0;
			}
			return (byte)(((long)val) & 255L);
		}
		case 14:
		{
			double val = (double)value;
			if (FloatUtil.isNaN(val) || FloatUtil.isInfinity(val))
			{
				return 0;
			}
			// Doubles at or above 2^63 give 0; below that, the truncated value keeps its low 8
			// bits.
			if (val >= 9223372036854775808.0)
			{
				return 0;
			}
			return (byte)(Double.valueOf(val).longValue() & 255L);
		}
		case 15:
		{
			// The record is copied before conversion so that the caller's instance is not passed
			// to the converter; the other EncryptionRecord branches do the same.
			return Decimal.toByte(((Decimal)value).copy());
		}
		default:
		{
			throw new InvalidCastException();
		}
		}
	}

	// Converts a value to @ref System.Short "short" type.
	//
	// @param value         !Value to convert.
	// @param typeCode     The type code of the object to convert.
	//
	// @return            The @ref System.Short "short" value of the input value.
	//
	// @throws InvalidCastException
	public static short toShort(Object value, int typeCode)
	{
		switch (typeCode)
		{
		case 4:
		{
			return (short)((int)(char)value);
		}
		case 5:
		{
			return ((Byte)value).shortValue();
		}
		case 6:
		{
			// Byte code 6 is unsigned, so the sign bit is masked off, e.g. (byte)-1 becomes 255
			// and not -1.
			return (short)(((int)(byte)value) & 255);
		}
		case 7:
		{
			return (short)value;
		}
		case 8:
		{
			return (short)(((int)value) & 65535);
		}
		case 9:
		{
			return ((Integer)value).shortValue();
		}
		case 10:
		{
			return (short)(((long)value) & 65535L);
		}
		case 11:
		{
			return ((Long)value).shortValue();
		}
		case 12:
		{
			return ((Long)value).shortValue();
		}
		case 13:
		{
			float val = (float)value;
			if (FloatChecker.isInfinity(val) || FloatChecker.isNaN(val))
			{
				return 0;
			}
			if (val > 2147483647f)
			{
				return 0;
			}
			return (short)(((long)val) & 65535L);
		}
		case 14:
		{
			double val = (double)value;
			if (FloatUtil.isNaN(val) || FloatUtil.isInfinity(val))
			{
				return 0;
			}
			// This double branch caps at 2^31-1 and then casts straight to short, which keeps the
			// low 16 bits of the truncated int value.
			if (val > 2147483647.0)
			{
				return 0;
			}
			return (short)val;
		}
		case 15:
		{
			return Decimal.toInt16(((Decimal)value).copy());
		}
		default:
		{
			throw new InvalidCastException();
		}
		}
	}

	// Converts a value to @ref System.Unsigned_Short "unsigned short" type.
	//
	// @param value         !Value to convert.
	// @param typeCode     The type code of the object to convert.
	//
	// @return            The @ref System.Unsigned_Short "unsigned short" value of the input value.
	//
	// @throws InvalidCastException
	public static int toUInt16(Object value, int typeCode)
	{
		switch (typeCode)
		{
		case 4:
		{
			return (((int)(char)value) & 65535);
		}
		case 5:
		{
			return (((Byte)value).intValue() & 65535);
		}
		case 6:
		{
			return (((int)(byte)value) & 255);
		}
		case 7:
		{
			// The short is sign-extended and then masked, so -1 becomes 65535.
			return (((short)value) & 65535);
		}
		case 8:
		{
			return (((Integer)value).intValue() & 65535);
		}
		case 9:
		{
			return (((Integer)value).intValue() & 65535);
		}
		case 10:
		{
			return (((Long)value).intValue() & 65535);
		}
		case 11:
		{
			return (((Long)value).intValue() & 65535);
		}
		case 12:
		{
			return (((Long)value).intValue() & 65535);
		}
		case 13:
		{
			float val = (float)value;
			if (FloatChecker.isInfinity(val) || FloatChecker.isNaN(val))
			{
				return 0;
			}
			if (val > 2147483647f)
			{
				return 0;
			}
			return (int)(((long)val) & 65535L);
		}
		case 14:
		{
			double val = (double)value;
			if (FloatUtil.isNaN(val) || FloatUtil.isInfinity(val))
			{
				return 0;
			}
			if (val >= 9223372036854775808.0)
			{
				return 0;
			}
			return (int)(((long)val) & 65535L);
		}
		case 15:
		{
			return Decimal.toUInt16(((Decimal)value).copy());
		}
		default:
		{
			throw new InvalidCastException();
		}
		}
	}

	// Converts value to @ref System.Int "int" type.
	//
	// @param value         !Value to convert.
	// @param typeCode     The type code of the object to convert.
	//
	// @return            The @ref System.Int "int" value of the input value.
	//
	// @throws InvalidCastException
	public static int toInt32(Object value, int typeCode)
	{
		switch (typeCode)
		{
		case 4:
		{
			return (int)(char)value;
		}
		case 5:
		{
			return ((Byte)value).intValue();
		}
		case 6:
		{
			return ((int)(byte)value) & 255;
		}
		case 7:
		{
			return ((Short)value).intValue();
		}
		case 8:
		{
			return ((Integer)value).intValue() & 65535;
		}
		case 9:
		{
			return (int)value;
		}
		case 10:
		{
			return (int)(((long)value) & 4294967295L);
		}
		case 11:
		{
			return ((Long)value).intValue();
		}
		case 12:
		{
			return ((Long)value).intValue();
		}
		case 13:
		{
			float val = (float)value;
			if (FloatChecker.isInfinity(val) || FloatChecker.isNaN(val))
			{
				return Integer.MIN_VALUE;
			}

			// Rounds toward zero before the range check, e.g. 3.7f becomes 3.0 and -3.7f becomes
			// -3.0, so the bounds test sees the value that will actually be stored.
			Double dbl = (val > 0) ? Math.floor(val) : Math.ceil(val);

			// The lower bound is -2147483647, not Integer.MIN_VALUE, so an exact -2147483648 is
			// treated as out of range; every out-of-range or non-finite input yields
			// Integer.MIN_VALUE.
			if (dbl < -2147483647L || dbl > 2147483647L)
			{
				return Integer.MIN_VALUE;
			}

			return dbl.intValue();
		}
		case 14:
		{
			double val = (double)value;
			if (FloatUtil.isInfinity(val) || FloatUtil.isNaN(val))
			{
				return Integer.MIN_VALUE;
			}

			Double dbl = (val > 0) ? Math.floor(val) : Math.ceil(val);

			if (dbl < -2147483647L || dbl > 2147483647L)
			{
				return Integer.MIN_VALUE;
			}

			return dbl.intValue();
		}
		case 15:
		{
			return Decimal.toInt32(((Decimal)value).copy());
		}
		default:
		{
			throw new InvalidCastException();
		}
		}
	}

	// Converts value to @ref System.Unsigned_Int "unsigned int" type.
	//
	// @param value         !Value to convert.
	// @param typeCode     The type code of the object to convert.
	//
	// @return            The @ref System.Unsigned_Int "unsigned int" value of the input value.
	//
	// @throws InvalidCastException
	public static long toUInt32(Object value, int typeCode)
	{
		switch (typeCode)
		{
		case 4:
		{
			return (long)(char)value;
		}
		case 5:
		{
			// SByte sign extension is only cut back to 32 bits, so -1 becomes 4294967295.
			return (((Byte)value).longValue() & 4294967295L);
		}
		case 6:
		{
			return (long)(((int)(byte)value) & 255);
		}
		case 7:
		{
			return (((Short)value).longValue() & 4294967295L);
		}
		case 8:
		{
			return (((Integer)value).longValue() & 4294967295L);
		}
		case 9:
		{
			return (((Integer)value).longValue() & 4294967295L);
		}
		case 10:
		case 11:
		case 12:
		{
			return (((long)value) & 4294967295L);
		}
		case 13:
		{
			float val = (float)value;
			if (FloatChecker.isInfinity(val) || FloatChecker.isNaN(val))
			{
				return 0L;
			}

			// Truncates toward zero first; values up to plus or minus 4294967295 are kept and
			// reduced to their low 32 bits, so -1.0f yields 4294967295.
			Double dbl = (val > 0) ? Math.floor(val) : Math.ceil(val);

			if (dbl < -4294967295L || dbl > 4294967295L)
			{
				return 0L;
			}

			return (dbl.longValue() & 4294967295L);
		}
		case 14:
		{
			double val = (double)value;
			if (FloatUtil.isNaN(val) || FloatUtil.isInfinity(val))
			{
				return 0L;
			}

			// Below 2^63 the long cast is exact enough to mask; negative inputs wrap, e.g. -1.0
			// yields 4294967295.
			if (val >= 9223372036854775808.0)
			{
				return 0L;
			}
			return ((long)val & 4294967295L);
		}
		case 15:
		{
			// The result is masked again so that it always lies in 0..4294967295.
			return (Decimal.toUInt32(((Decimal)value).copy()) & 4294967295L);
		}
		default:
		{
			throw new InvalidCastException();
		}
		}
	}

	// Converts value to @ref System.Int64 "long" type.
	//
	// @param value         !Value to convert.
	// @param typeCode     The type code of the object to convert.
	//
	// @return            The @ref System.Int64 "long" value of the input value.
	//
	// @throws InvalidCastException
	public static long toInt64(Object value, int typeCode)
	{
		switch (typeCode)
		{
		case 4:
		{
			return (long)(char)value;
		}
		case 5:
		{
			return (((Byte)value).longValue());
		}
		case 6:
		{
			return (long)(((int)(byte)value) & 255);
		}
		case 7:
		{
			return (((Short)value).longValue());
		}
		case 8:
		{
			return (((Integer)value).intValue() & 65535);
		}
		case 9:
		{
			return (((Integer)value).longValue());
		}
		case 10:
		{
			return (((long)value) & 4294967295L);
		}
		case 11:
		{
			return ((long)value);
		}
		case 12:
		{
			// UInt64 is returned as the raw signed long, so values at or above 2^63 come out
			// negative.
			return ((long)value);
		}
		case 13:
		{
			float val = (float)value;
			if (FloatChecker.isInfinity(val) || FloatChecker.isNaN(val))
			{
				return Long.MIN_VALUE;
			}

			Double dbl = (val > 0) ? Math.floor(val) : Math.ceil(val);

			// 9223372036854775808.0 is 2^63; anything at or above it cannot fit in a long and maps
			// to Long.MIN_VALUE, as non-finite input does.
			if (dbl < -9223372036854775808.0 || dbl >= 9223372036854775808.0)
			{
				return Long.MIN_VALUE;
			}
			return dbl.longValue();
		}
		case 14:
		{
			double val = (double)value;
			if (FloatUtil.isInfinity(val) || FloatUtil.isNaN(val))
			{
				return Long.MIN_VALUE;
			}

			Double dbl = (val > 0) ? Math.floor(val) : Math.ceil(val);

			// Unlike the float branch, an exact -2^63 is rejected here and also maps to
			// Long.MIN_VALUE, which happens to be the same result.
			if (dbl <= -9223372036854775808.0 || dbl >= 9223372036854775808.0)
			{
				return Long.MIN_VALUE;
			}
			return java.lang.Double.valueOf(dbl).longValue();
		}
		case 15:
		{
			return Decimal.toInt64(((Decimal)value).copy());
		}
		default:
		{
			throw new InvalidCastException();
		}
		}
	}

	// Converts value to @ref System.Unsigned_Long "unsigned long" type.
	//
	// @param value         !Value to convert.
	// @param typeCode     The type code of the object to convert.
	//
	// @return            The @ref System.Unsigned_Long "unsigned long" value of the input value.
	//
	// @throws InvalidCastException
	public static long toInt64Clamped(Object value, int typeCode)
	{
		switch (typeCode)
		{
		case 4:
		{
			return (long)(int)(char)value;
		}
		case 5:
		{
			return (((Byte)value).longValue());
		}
		case 6:
		{
			return (long)(((int)(byte)value) & 255);
		}
		case 7:
		{
			return (((Short)value).longValue());
		}
		case 8:
		{
			return (((Integer)value).longValue());
		}
		case 9:
		{
			return (((Integer)value).longValue());
		}
		case 10:
		case 11:
		case 12:
		{
			return (long)value;
		}
		case 13:
		{
			float val = (float)value;
			if (FloatChecker.isPositiveInfinity(val))
			{
				return 0L;
			}
			else if (FloatChecker.isNaN(val) || FloatChecker.isNegativeInfinity(val))
			{
				return Long.MIN_VALUE;
			}

			Double e = (val > 0) ? Math.floor(val) : Math.ceil(val);

			// For this conversion positive infinity and values above 2^63 give 0, while NaN,
			// negative infinity, values at or below -2^63, and exactly 2^63 give Long.MIN_VALUE.
			if (e <= -9223372036854775808.0)
			{
				return Long.MIN_VALUE;
			}
			else if (e.doubleValue() == 9223372036854775808.0)
			{
				return Long.MIN_VALUE;
			}
			else if (e > 9223372036854775808.0)
			{
				return 0L;
			}

			return e.longValue();
		}
		case 14:
		{
			double val = (double)value;
			if (FloatUtil.isPositiveInfinity(val))
			{
				return 0L;
			}
			else if (FloatUtil.isNaN(val) || FloatUtil.isNegativeInfinity(val))
			{
				return Long.MIN_VALUE;
			}

			Double e = (val > 0) ? Math.floor(val) : Math.ceil(val);

			// Same boundary rules as the float branch: at or below -2^63 and exactly 2^63 give
			// Long.MIN_VALUE, above 2^63 gives 0.
			if (e <= -9223372036854775808.0)
			{
				return Long.MIN_VALUE;
			}
			else if (e.doubleValue() == 9223372036854775808.0)
			{
				return Long.MIN_VALUE;
			}
			else if (e > 9223372036854775808.0)
			{
				return 0L;
			}

			return e.longValue();
		}
		case 15:
		{
			return Decimal.toUInt64(((Decimal)value).copy());
		}
		default:
		{
			throw new InvalidCastException();
		}
		}
	}

	////////////////////////////////////////////////////////////

	// Converts value to @ref System.Float "float" type.
	//
	// @param value         !Value to convert.
	// @param typeCode     The type code of the object to convert.
	//
	// @return            The @ref System.Float "float" value of the input value.
	//
	// @throws InvalidCastException
	public static float toFloat(Object value, int typeCode)
	{
		switch (typeCode)
		{
		case 4:
		{
			return (int)(char)value;
		}
		case 5:
		{
			return ((Byte)value).floatValue();
		}
		case 6:
		{
			return (((int)(byte)value) & 255);
		}
		case 7:
		{
			return ((Short)value).floatValue();
		}
		case 8:
		{
			return (((Integer)value).intValue() & 65535);
		}
		case 9:
		{
			return ((Integer)value).floatValue();
		}
		case 10:
		{
			return (float)(((long)value) & 4294967295L);
		}
		case 11:
		{
			return (float)((long)value);
		}
		case 12:
		{
			// UInt64 reads the Long as unsigned, so -1L converts to about 1.8e19 instead of -1.
			return new UInt64((Long)value).floatValue();
		}
		case 13:
		{
			return (float)value;
		}
		case 14:
		{
			return ((Double)value).floatValue();
		}
		case 15:
		{
			return Decimal.toSingle(((Decimal)value).copy());
		}

		default:
		{
			throw new InvalidCastException();
		}
		}
	}

	////////////////////////////////////////////////////////////

	// Converts value to @ref System.Double "double" type.
	//
	// @param value         !Value to convert.
	// @param typeCode     The type code of the object to convert.
	//
	// @return            The @ref System.Double "double" value of the input value.
	//
	// @throws InvalidCastException
	public static double toDouble(Object value, int typeCode)
	{
		switch (typeCode)
		{
		case 4:
		{
			return (int)(char)value;
		}
		case 5:
		{
			return ((Byte)value).doubleValue();
		}
		case 6:
		{
			return (((int)(byte)value) & 255);
		}
		case 7:
		{
			return ((Short)value).doubleValue();
		}
		case 8:
		{
			return (((Integer)value).intValue() & 65535);
		}
		case 9:
		{
			return ((Integer)value).doubleValue();
		}
		case 10:
		{
			return (double)(((long)value) & 4294967295L);
		}
		case 11:
		{
			return (double)((long)value);
		}
		case 12:
		{
			return new UInt64((Long)value).doubleValue();
		}

		case 13:
		{
			return ((Float)value).doubleValue();
		}
		case 14:
		{
			return (double)value;
		}
		case 15:
		{
			return Decimal.toDouble(((Decimal)value).copy());
		}
		default:
		{
			throw new InvalidCastException();
		}
		}
	}

	////////////////////////////////////////////////////////////

	// Converts value to @ref EncryptionRecord type.
	//
	// @param value         !Value to convert.
	// @param typeCode     The type code of the object to convert.
	//
	// @return            The @ref EncryptionRecord value of the input value.
	//
	// @throws InvalidCastException
	public static Decimal toNative(Object value, int typeCode)
	{
		switch (typeCode)
		{
		case 4:
		{
			return Decimal.fromChar((Character)value);
		}
		case 5:
		{
			return Decimal.fromByte((Byte)value);
		}
		case 6:
		{
			return Decimal.fromByteChecked((Byte)value);
		}
		case 7:
		{
			return Decimal.fromShort((Short)value);
		}
		case 8:
		{
			return Decimal.fromUInt16((Integer)value);
		}
		case 9:
		{
			return Decimal.fromInt32((Integer)value);
		}
		case 10:
		{
			return Decimal.fromUInt32((Long)value);
		}
		case 11:
		{
			return Decimal.fromInt64((Long)value);
		}
		case 12:
		{
			return Decimal.fromUInt64((Long)value);
		}
		case 13:
		{
			return Decimal.fromSingle((Float)value);
		}
		case 14:
		{
			return Decimal.fromDouble((Double)value);
		}
		case 15:
		{
			return ((Decimal)value).copy();
		}
		default:
		{
			throw new InvalidCastException();
		}
		}
	}

	////////////////////////////////////////////////////////////

	// Converts a value to @ref System.Char "char" datatype.
	//
	// @param value         !Value to convert.
	// @param typeCode     The type code of the object to convert.
	//
	// @return            The @ref System.Char "char" value of the input value.
	//
	// @throws InvalidCastException
	public static char toChar(Object value, int typeCode)
	{
		switch (typeCode)
		{
		case 4:
		{
			return (char)value;
		}
		case 5:
		{
			return (char)((int)(byte)value);
		}
		case 6:
		{
			return (char)(((int)(byte)value) & 255);
		}
		case 7:
		{
			return (char)(((short)value) & 65535);
		}
		case 8:
		case 9:
		{
			// Codes 8 and 9 are both boxed as Integer; the char cast keeps the low 16 bits.
			return (char)((int)value);
		}
		case 10:
		case 11:
		case 12:
		{
			// Only the low 16 bits of the long survive the int and char casts.
			return (char)((int)(long)value);
		}
		case 13:
		{
			float val = (float)value;
			if (FloatChecker.isNaN(val) || FloatChecker.isInfinity(val))
			{
				return (char)0;
			}
			// The float cutoff here is 4294967290f, unlike the 2^31-1 used by the other float
			// branches; below it the truncated value keeps its low 16 bits.
			if (val > 4294967290f)
			{
				return (char)0;
			}
			return (char)(((long)val) & 65535L);
		}
		case 14:
		{
			double val = (double)value;
			if (FloatUtil.isNaN(val) || FloatUtil.isInfinity(val))
			{
				return (char)0;
			}
			// Doubles at or above 2^63 map to char 0; otherwise the low 16 bits of the truncated
			// long are kept.
			if (val >= 9223372036854775808.0)
			{
				return (char)0;
			}
			return (char)(Double.valueOf(val).longValue() & 65535L);
		}
		case 15:
		{
			return Decimal.toChar(((Decimal)value).copy());
		}
		default:
		{
			throw new InvalidCastException();
		}
		}
	}

	// Returns a clone of the value if it is cloneable, otherwise the value itself.
	//
	// @param value             Object value.
	//
	// @return                 Object value.
	public static Object cloneValue(Object value)
	{
		// Cloneable values are cloned so that the caller never shares mutable state with the
		// original; all other values are returned as they are.
		return (value instanceof IDeepCloneable ? ((IDeepCloneable)value).deepClone() : value);
	}

	////////////////////////////////////////////////////////////

	// Boxing-conversions.

	public static Boolean boxBoolean(boolean value)
	{
		return value;
	}

	public static Character boxChar(char value)
	{
		return value;
	}

	public static Byte boxByte(byte value)
	{
		return value;
	}

	public static Integer boxInt(int value)
	{
		return value;
	}

	public static Long boxLong(long value)
	{
		return value;
	}

	public static Float boxFloat(float value)
	{
		return value;
	}

	public static Double boxDouble(double value)
	{
		return value;
	}


	/**
	 * Throws NullReferenceException for null, otherwise an unchecked cast; clazz only drives type
	 * inference and is never checked.
	 */
	public static <T> T castNonNull(Object obj, Class<T> clazz)
	{
		if (obj == null)
		{
			throw new NullReferenceException();
		}
		return (T)obj;
	}

	////////////////////////////////////////////////////////////

	// Extracts RuntimeType instance containing declarative information of the type.
	//
	// @param type              Class to inspect.
	//
	// @return                 RuntimeType instance.
	public static RuntimeType getTypeInfo(Class<?> type)
	{
		return RuntimeTypes.getRuntimeType(type);
	}

	////////////////////////////////////////////////////////////

	// Returns the default value for primitive and boxed types, or a new instance for any other type.
	//
	// @param type          Instance of the @ref java.lang.Class "java.lang.Class" for which to return default value.
	//
	// @return             Default value of the type.
	@SuppressWarnings("unchecked")
	public static <T> T createDefault(Class<T> type)
	{
		if (type.equals(byte.class) || type.equals((Class) Byte.class))
		{
			return (T) new Byte((byte) 0);
		}
		else if (type.equals(short.class) || type.equals((Class) Short.class))
		{
			return (T) new Short((short) 0);
		}
		else if (type.equals(int.class) || type.equals((Class) Integer.class))
		{
			return (T) new Integer(0);
		}
		else if (type.equals(long.class) || type.equals((Class) Long.class))
		{
			return (T) new Long((long) 0);
		}
		else if (type.equals(char.class) || type.equals((Class) Character.class))
		{
			return (T) new Character('\0');
		}
		else if (type.equals(boolean.class) || type.equals((Class) Boolean.class))
		{
			return (T) new Boolean(false);
		}
		else if (type.equals(float.class) || type.equals((Class) Float.class))
		{
			return (T) new Float(0f);
		}
		else if (type.equals(double.class) || type.equals((Class) Double.class))
		{
			return (T) new Double(0d);
		}
		else if (type.equals(Decimal.class))
		{
			// ZERO is copied so that callers never receive the shared instance and cannot alter
			// it.
			return (T)Decimal.ZERO.copy();
		}
		else
		{
			boolean cLoaded;

			// The membership check and the later add are separate locked sections, so two threads
			// may both load the same class; this is harmless because loading a class twice has no
			// extra effect.
			synchronized (loadedClasses)
			{
				cLoaded = loadedClasses.contains(type);
			}

			// Load the class once so that its static initializers run
			if (!cLoaded)
			{
				try
				{
					Class.forName(type.getName());
				}
				catch (Exception e)
				{
				}
				synchronized (loadedClasses)
				{
					loadedClasses.add(type);
				}
			}

			try
			{
				InstanceFactory<T> ac = getActivator(type);
				if (ac != null)
				{
					// A registered activator takes precedence over reflection, so a type without a
					// public no-argument constructor can still be created if a factory was
					// registered for it.
					return ac.create();
				}
				Constructor<T> c = getCachedConstructor(type);
				if (c == null)
				{
					c = type.getConstructor();
					if (c != null)
					{
						cacheConstructor(type, c);
					}
				}
				// getConstructor throws NoSuchMethodException rather than returning null when
				// there is no public no-argument constructor, so the exception reaches the catch
				// below and is wrapped in a RuntimeException; the type.newInstance branch is
				// reached only if a null were cached.
				return c != null ? c.newInstance() : type.newInstance();
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <T> Object newArray(Class<T> clazz, int... dimensions)
	{
		// The array is built through the runtime type and then unwrapped, so the caller gets a
		// plain Java array.
		return ArrayBase.unwrap(ArrayBase.createArray(getTypeInfo(clazz), dimensions));
	}

	// Returns the default value for primitive, boxed and value types, or null for any other type.
	@SuppressWarnings("unchecked")
	public static <T> Object createDefaultOrNull(Class<T> type)
	{
		if (type.equals(byte.class) || type.equals((Class) Byte.class))
		{
			return (Object)(byte)0;
		}
		else if (type.equals(short.class) || type.equals((Class) Short.class))
		{
			return (Object)(short)0;
		}
		else if (type.equals(int.class) || type.equals((Class) Integer.class))
		{
			return (Object)0;
		}
		else if (type.equals(long.class) || type.equals((Class) Long.class))
		{
			return (Object)0L;
		}
		else if (type.equals(char.class) || type.equals((Class) Character.class))
		{
			return (Object)'\0';
		}
		else if (type.equals(boolean.class) || type.equals((Class) Boolean.class))
		{
			return (Object)false;
		}
		else if (type.equals(float.class) || type.equals((Class) Float.class))
		{
			return (Object)0.0f;
		}
		else if (type.equals(double.class) || type.equals((Class) Double.class))
		{
			return (Object)0.0d;
		}
		else if (type.equals(Decimal.class))
		{
			return (Object)Decimal.ZERO.copy();
		}
		else if (ValueType.class.isAssignableFrom(type) || com.aspose.slides.ms.lang.Struct.class.isAssignableFrom(type)
				&& java.util.Arrays.stream(type.getConstructors()).anyMatch(k -> k.getParameterCount() == 0))
		{
			boolean cLoaded;

			synchronized (loadedClasses)
			{
				cLoaded = loadedClasses.contains(type);
			}

			// Load the class once so that its static initializers run
			if (!cLoaded)
			{
				try
				{
					Class.forName(type.getName());
				}
				catch (Exception e)
				{
				}
				synchronized (loadedClasses)
				{
					loadedClasses.add(type);
				}
			}

			try
			{
				InstanceFactory<T> ac = getActivator(type);
				if (ac != null)
				{
					return (Object)ac.create();
				}
				Constructor<T> c = getCachedConstructor(type);
				if (c == null)
				{
					c = type.getConstructor();
					if (c != null)
					{
						cacheConstructor(type, c);
					}
				}
				// As in createDefault, a missing public no-argument constructor surfaces as a
				// RuntimeException wrapping NoSuchMethodException.
				return c != null ? (Object)c.newInstance() : (Object)type.newInstance();
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		}
		return null;
	}

	public static <T> T firstNonNull(T a, T b)
	{
		return a != null ? a : b;
	}

	////////////////////////////////////////////////////////////

	private static final HashSet<Class<?>> loadedClasses = new HashSet<Class<?>>();
	/**
	 * These caches are guarded by synchronizing on the map itself; every access must hold that
	 * lock.
	 */
	private static final HashMap<Class<?>, Constructor<?>> constructorCache = new HashMap<Class<?>, Constructor<?>>();
	private static final HashMap<Class, InstanceFactory> activators = new HashMap<>();

	private static <T> Constructor<T> getCachedConstructor(Class<T> clazz)
	{
		synchronized (constructorCache)
		{
			return (Constructor<T>)constructorCache.get(clazz);
		}
	}

	private static <T> void cacheConstructor(Class<T> clazz, Constructor<T> constructor)
	{
		synchronized (constructorCache)
		{
			constructorCache.put(clazz, constructor);
		}
	}

	private static <T> InstanceFactory<T> getActivator(Class<?> clazz)
	{
		synchronized (activators)
		{
			return (InstanceFactory<T>)activators.get(clazz);
		}
	}

	/**
	 * A later registration for the same class replaces the earlier factory.
	 */
	public static <T> void registerActivator(Class<T> clazz, InstanceFactory<T> creator)
	{
		synchronized (activators)
		{
			activators.put(clazz, creator);
		}
	}
}
