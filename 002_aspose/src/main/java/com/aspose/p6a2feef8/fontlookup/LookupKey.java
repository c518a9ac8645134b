/*
 * Identifies a font lookup by name, family, size, style and flags, with equality, hashing,
 * ordering and toString all driven by one comma-joined key text built lazily from name, family,
 * size and style. Flags are not in that text, so keys that differ only in flags are equal and hash
 * alike. The class has no setters, so the cached text and hash stay valid once computed.
 */
package com.aspose.p6a2feef8.fontlookup;

import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.lang.TypeConverter;

public class LookupKey 
{
	private String name;
	private String family;
	private int size;
	private int flags;
	private int style;
	private String keyText;

	public LookupKey(String name)
	{
		this.name = name;
	}
	
	public LookupKey(String name, String family, int size, int style, int flags) 
	{
		this(name);
		this.family = family;
		this.size = size;
		this.flags = flags;
		this.style = style;
	}

	public LookupKey(String name, String family, int size, int style)
	{
		// Without explicit flags, the key takes FontDescriptor.DEFAULT_CHARSET as its flags.
		this(name, family, size, style, FontDescriptor.DEFAULT_CHARSET);
	}

	public String getName() {
		return name;
	}

	public String getFamily() {
		return family;
	}

	public int getSize() {
		return size;
	}

	public int getFlags() {
		return flags;
	}

	public int getStyle() {
		return style;
	}

	/**
	 * For example, name Arial, family Sans, size 12 and style 1 give the text Arial,Sans,12,1.
	 */
	private static final String format = "{0},{1},{2},{3}";
	
	// Formats the key text once and caches it.
	private String buildKey()
	{
		if (keyText == null)
		{
			keyText = StringHelper.format(format,
					getName(), getFamily(), TypeConverter.box(getSize()), TypeConverter.box(getStyle()));
		}
        return keyText;
	}

	public int compareTo(LookupKey other) 
	{
		return StringHelper.compare(buildKey(), other.buildKey());
	}

	public interface KeyFilter {
		boolean accept(LookupKey key);
	}

	/**
	 * A separate flag is kept because a computed hash of zero must still count as cached.
	 */
	private boolean hashed;
	private int hash;

	@Override
	public int hashCode()
	{
		if (!hashed)
		{
			hash = buildKey().hashCode();
			hashed = true;
		}
		return hash;
	}

	@Override
	public boolean equals(Object obj) {
		LookupKey other = TypeConverter.tryCast(obj, LookupKey.class);
		if (TypeUtil.referenceEquals(null, other))
		{
			return false;
		}
		if (TypeUtil.referenceEquals(this, other))
		{
			return true;
		}
		// Keys are equal when their key texts match.
		return buildKey().equals(other.buildKey());
	}

	@Override
	public String toString()
	{
		return buildKey();
	}
}
