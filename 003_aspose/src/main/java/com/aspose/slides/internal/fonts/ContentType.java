package com.aspose.slides.internal.fonts;

/**
 * One entry read from a font dictionary (a Type 1 program or an AFM file): its key, its value and
 * the kind of value. Kinds: {@link #STRING} (a name, word, string or AFM line), {@link #INTEGER},
 * {@link #NUMBER} (a Double), {@link #DICTIONARY} (a nested {@link PackagingException}),
 * {@link #LIST} (a {@link ByteOutputList} of array elements), {@link #ARRAY} (the text between
 * brackets or braces) and {@link #BINARY} (the decrypted bytes of a charstring).
 */
public class ContentType
{
	public static final int STRING = 0;
	public static final int INTEGER = 1;
	public static final int NUMBER = 2;
	public static final int DICTIONARY = 3;
	public static final int LIST = 4;
	public static final int ARRAY = 5;
	public static final int BINARY = 8;

	private final String key;
	private final Object value;
	private final int type;

	public ContentType(String key, Object value, int type)
	{
		this.key = key;
		this.value = value;
		this.type = type;
	}

	/**
	 * Gets the key (for a line of an AFM section, the section keyword).
	 */
	public final String getKey()
	{
		return key;
	}

	public final Object getValue()
	{
		return value;
	}

	/**
	 * Gets the kind of value (one of the constants of this class).
	 */
	public final int getType()
	{
		return type;
	}

	@Override
	public String toString()
	{
		return key + " = " + value;
	}
}
