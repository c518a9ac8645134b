package com.aspose.p7cce53cf.dom;

import com.aspose.p7cce53cf.dom2.CharacterDataNode;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.text.TextBuilder;

/**
 * The text value of a node.
 */
public abstract class TextValue extends Node2 implements CharacterDataNode
{
	/**
	 * The text.
	 */
	private String text;

	/**
	 * Initializes a new instance of the <see cref="TextValue"></see> class.
	 *
	 * @param text     The text.
	 * @param document The owner document.
	 */
	protected TextValue(String text, DocumentImpl document)
	{
		super(document);
		this.text = text;
	}

	/**
	 * Gets or sets the data.
	 */
	@Override
	public String getData()
	{
		// A null text reads as the empty string, and getLength reports 0 for it, so callers never
		// receive null.
		if (text != null)
		{
			return text;
		}

		return StringHelper.EMPTY;
	}

	@Override
	public void setData(String value)
	{
		this.text = value;
	}

	/**
	 * Gets the length.
	 */
	@Override
	public int getLength()
	{
		if (text != null)
		{
			return text.length();
		}

		return 0;
	}

	/**
	 * Extracts a range of data from the text.
	 *
	 * @param offset The start offset of the substring to extract.
	 * @param count  The number of 16-bit unsigned integers to extract.
	 * @return The string containing the extracted range.
	 */
	@Override
	public String substringData(int offset, int count)
	{
		getLength();
		// For empty or null text, the result is empty for any offset and count, and neither is
		// range-checked.
		if (getLength() == 0)
		{
			return StringHelper.EMPTY;
		}

		return StringHelper.substring(text, offset, count);
	}

	/**
	 * Appends the string to the data value.
	 *
	 * @param data The data to append.
	 */
	@Override
	public void appendData(String data)
	{
		// Each edit rebuilds the whole string through a TextBuilder, so the node holds only a
		// String between edits.
		text = new TextBuilder(text).append(data).toString();
	}

	/**
	 * Inserts a text at a specified offset to the data value.
	 *
	 * @param offset The offset at which to insert the value.
	 * @param data   The data to insert.
	 */
	@Override
	public void insertData(int offset, String data)
	{
		text = new TextBuilder(text).insert(offset, data).toString();
	}

	/**
	 * Removes a text at a specified offset from the data value.
	 *
	 * @param offset The offset from which to remove the value.
	 * @param count  The number of characters to delete.
	 */
	@Override
	public void deleteData(int offset, int count)
	{
		text = new TextBuilder(text).remove(offset, count).toString();
	}

	/**
	 * Replaces the data with another value.
	 *
	 * @param offset The offset from which to replace the value.
	 * @param count  The number of characters to replace.
	 * @param data   The substituting data.
	 */
	@Override
	public void replaceData(int offset, int count, String data)
	{
		// Remove, then insert at the same offset. For example, replacing 2 characters at offset 1
		// of "abcd" with "XY" gives "aXYd".
		text = new TextBuilder(text).remove(offset, count).insert(offset, data).toString();
	}
}
