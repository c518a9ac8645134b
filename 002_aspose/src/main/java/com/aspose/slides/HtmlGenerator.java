package com.aspose.slides;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.gradientfill.NameArray;

import java.awt.geom.Dimension2D;

/**
 * The HtmlGenerator holds implementation specific details for HTML rendering and provides an API for
 * the generators that implement HTML formatting behaviour.
 */
public final class HtmlGenerator implements IHtmlGenerator
{
	/**
	 * Output accumulates here until flush. The array only grows, never shrinks, and reset keeps it
	 * for reuse.
	 */
	private char[] buffer = new char[1024];

	private static final int CHUNK_SIZE = 512;

	private int length = 0;

	private TextWriter output;

	private final Dimension2 slideSizeInfo = new Dimension2();

	private int slideImageSizeUnit = 0;

	/**
	 * All three indices stay -1 until setSlideIndices is called.
	 */
	private int previousSlideIndex = -1;

	private int slideIndex = -1;

	private int nextSlideIndex = -1;

	private static final NameArray unitCodes = new NameArray(new String[]{
			"in", "cm", "mm", "pt", "pc", "em", "ex", "px", "%"});

	HtmlGenerator(TextWriter output, Dimension2 slideSizeInfo, int slideImageSizeUnit)
	{
		this.output = output;
		slideSizeInfo.copyTo(this.slideSizeInfo);
		this.slideImageSizeUnit = slideImageSizeUnit;
	}

	private HtmlGenerator()
	{
	}

	/**
	 * Add markup code text. All content added with this method will be unmodified and be added to generated Html code;
	 * therefore, it's up to concrete IHtmlFormattingController implementation to avoid adding malformed Html code.
	 * 
	 * @param htmlText Html markup text that will be added to the generated HTMl code as-is.
	 */
	@Override
	public void addHtml(String htmlText)
	{
		// A null string throws NullPointerException at length().
		appendRange(htmlText, 0, htmlText.length());
	}

	/**
	 * Add markup code text. All content added with this method will be unmodified and be added to generated Html code;
	 * therefore, it's up to concrete IHtmlFormattingController implementation to avoid adding malformed Html code.
	 * 
	 * @param htmlText A range of characters containing Html markup text that will be added to the
	 * 					generated HTMl code as-is.
	 */
	@Override
	public void addHtml(char[] htmlText)
	{
		appendChars(htmlText, 0, htmlText.length);
	}

	/**
	 * Add markup code text. All content added with this method will be unmodified and be added to generated Html code;
	 * therefore, it's up to concrete IHtmlFormattingController implementation to avoid adding malformed Html code.
	 * 
	 * @param htmlText 		A range of characters containing Html markup text that will be added to the
	 * 						generated HTMl code as-is.
	 * @param index	 		The index where the range starts.
	 * @param count 		The number of characters in the range.
	 */
	@Override
	public void addHtml(char[] htmlText, int index, int count)
	{
		appendChars(htmlText, index, count);
	}

	/**
	 * Add text that will be automatically escaped as required by Html.
	 * 
	 * @param text	The text that will be added to the generated Html code.
	 */
	@Override
	public void addText(String text)
	{
		// Runs of characters that need no escaping are copied in one call, and only special
		// characters are written one at a time. "a<b" becomes "a", "&lt;", "b". Double quotes are
		// left as they are here; only addAttributeValue escapes them.
		final int length = text.length();
		int segmentIndex = 0;
		for (int i = 0; i < length; )
		{
			final char c = text.charAt(i);
			if ('&' == c)
			{
				if (segmentIndex < i)
				{
					appendRange(text, segmentIndex, i - segmentIndex);
				}

				appendString("&amp;");

				++i;
				segmentIndex = i;
			}
			else if ('<' == c)
			{
				if (segmentIndex < i)
				{
					appendRange(text, segmentIndex, i - segmentIndex);
				}

				appendString("&lt;");

				++i;
				segmentIndex = i;
			}
			else if ('>' == c)
			{
				if (segmentIndex < i)
				{
					appendRange(text, segmentIndex, i - segmentIndex);
				}

				appendString("&gt;");

				++i;
				segmentIndex = i;
			}
			else if (c > '\u00a0' && c <= '\u0100')
			{
				if (segmentIndex < i)
				{
					appendRange(text, segmentIndex, i - segmentIndex);
				}

				appendString("&#");
				appendString(Int32Converter.format(c, CultureInfo.getInvariantCulture()));
				appendString(";");

				++i;
				segmentIndex = i;
			}
			else
			{
				++i;
			}
		}

		// write the text after the last escaped character
		if (segmentIndex < length)
		{
			appendRange(text, segmentIndex, length - segmentIndex);
		}
	}

	/**
	 * Add text that will be automatically escaped as required by Html.
	 * 
	 * @param text A range of characters containing the text to add to the generated Html code.
	 */
	@Override
	public void addText(char[] text)
	{
		addText(text, 0, text.length);
	}

	/**
	 * Add text that will be automatically escaped as required by Html.
	 * 
	 * @param text		A range of characters containing the text to add to the generated Html code.
	 * @param index		The index where the range starts.
	 * @param count 	The number of characters in the range.
	 */
	@Override
	public void addText(char[] text, int index, int count)
	{
		// No bounds check is done here. A range past the array end throws
		// ArrayIndexOutOfBoundsException partway through, after the earlier segments have already
		// been buffered. A count of 0 writes nothing.
		final int end = index + count;

		int segmentIndex = index;
		for (int i = index; i < end; )
		{
			final char c = text[i];
			if ('&' == c)
			{
				if (segmentIndex < i)
				{
					appendChars(text, segmentIndex, i - segmentIndex);
				}

				appendString("&amp;");

				++i;
				segmentIndex = i;
			}
			else if ('<' == c)
			{
				if (segmentIndex < i)
				{
					appendChars(text, segmentIndex, i - segmentIndex);
				}

				appendString("&lt;");

				++i;
				segmentIndex = i;
			}
			else if ('>' == c)
			{
				if (segmentIndex < i)
				{
					appendChars(text, segmentIndex, i - segmentIndex);
				}

				appendString("&gt;");

				++i;
				segmentIndex = i;
			}
			else if (c > '\u00a0' && c <= '\u0100')
			{
				if (segmentIndex < i)
				{
					appendChars(text, segmentIndex, i - segmentIndex);
				}

				appendString("&#");
				appendString(Int32Converter.format(c, CultureInfo.getInvariantCulture()));
				appendString(";");

				++i;
				segmentIndex = i;
			}
			else
			{
				++i;
			}
		}

		// write the text after the last escaped character
		if (segmentIndex < end)
		{
			appendChars(text, segmentIndex, end - segmentIndex);
		}
	}

	/**
	 * Add Html attribute value text that will be automatically surrounded by quotation marks and escaped
	 * as required by Html.
	 * 
	 * @param value	The attribute value that will be added to the generated Html code.
	 */
	@Override
	public void addAttributeValue(String value)
	{
		// The surrounding quotes are always written, so an empty value produces "".
		appendString("\"");

		final int length = value.length();
		int segmentIndex = 0;
		for (int i = 0; i < length; )
		{
			final char c = value.charAt(i);
			// The double quote is escaped only in attribute values, because it would otherwise
			// close the attribute.
			if ('"' == c)
			{
				if (segmentIndex < i)
				{
					appendRange(value, segmentIndex, i - segmentIndex);
				}

				appendString("&quot;");

				++i;
				segmentIndex = i;
			}
			else if ('&' == c)
			{
				if (segmentIndex < i)
				{
					appendRange(value, segmentIndex, i - segmentIndex);
				}

				appendString("&amp;");

				++i;
				segmentIndex = i;
			}
			else if ('<' == c)
			{
				if (segmentIndex < i)
				{
					appendRange(value, segmentIndex, i - segmentIndex);
				}

				appendString("&lt;");

				++i;
				segmentIndex = i;
			}
			else if ('>' == c)
			{
				if (segmentIndex < i)
				{
					appendRange(value, segmentIndex, i - segmentIndex);
				}

				appendString("&gt;");

				++i;
				segmentIndex = i;
			}
			else if (c > '\u00a0' && c <= '\u0100')
			{
				if (segmentIndex < i)
				{
					appendRange(value, segmentIndex, i - segmentIndex);
				}

				appendString("&#");
				appendString(Int32Converter.format(c, CultureInfo.getInvariantCulture()));
				appendString(";");

				++i;
				segmentIndex = i;
			}
			else
			{
				++i;
			}
		}

		// write the text after the last escaped character
		if (segmentIndex < length)
		{
			appendRange(value, segmentIndex, length - segmentIndex);
		}

		appendString("\"");
	}

	/**
	 * Add Html attribute value text that will be automatically surrounded by quotation marks and escaped
	 * as required by Html.
	 * 
	 * @param value	The attribute value that will be added to the generated Html code.
	 */
	@Override
	public void addAttributeValue(char[] value)
	{
		addAttributeValue(value, 0, value.length);
	}

	/**
	 * Add Html attribute value text that will be automatically surrounded by quotation marks and escaped
	 * as required by Html.
	 * 
	 * @param value		A range of characters containing the attribute value text to add to the generated Html code.
	 * @param index		The index where the range starts.
	 * @param count 	The number of characters in the range.
	 */
	@Override
	public void addAttributeValue(char[] value, int index, int count)
	{
		appendString("\"");

		final int end = index + count;

		int segmentIndex = index;
		for (int i = index; i < end; )
		{
			final char c = value[i];
			if ('"' == c)
			{
				if (segmentIndex < i)
				{
					appendChars(value, segmentIndex, i - segmentIndex);
				}

				appendString("&quot;");

				++i;
				segmentIndex = i;
			}
			else if ('&' == c)
			{
				if (segmentIndex < i)
				{
					appendChars(value, segmentIndex, i - segmentIndex);
				}

				appendString("&amp;");

				++i;
				segmentIndex = i;
			}
			else if ('<' == c)
			{
				if (segmentIndex < i)
				{
					appendChars(value, segmentIndex, i - segmentIndex);
				}

				appendString("&lt;");

				++i;
				segmentIndex = i;
			}
			else if ('>' == c)
			{
				if (segmentIndex < i)
				{
					appendChars(value, segmentIndex, i - segmentIndex);
				}

				appendString("&gt;");

				++i;
				segmentIndex = i;
			}
			else if (c > '\u00a0' && c <= '\u0100')
			{
				if (segmentIndex < i)
				{
					appendChars(value, segmentIndex, i - segmentIndex);
				}

				appendString("&#");
				appendString(Int32Converter.format(c, CultureInfo.getInvariantCulture()));
				appendString(";");

				++i;
				segmentIndex = i;
			}
			else
			{
				++i;
			}
		}

		// write the text after the last escaped character
		if (segmentIndex < end)
		{
			appendChars(value, segmentIndex, end - segmentIndex);
		}

		appendString("\"");
	}

	private void appendString(String value)
	{
		appendRange(value, 0, value.length());
	}

	private void appendRange(String value, int index, int count)
	{
		// Capacity is checked before the copy, so the destination range always fits within the
		// buffer.
		ensureCapacity(length + count);
		StringHelper.copyTo(value, index, buffer, length, count);
		length += count;
	}

	private void appendChars(char[] span, int index, int count)
	{
		ensureCapacity(length + count);
		ArrayBase.copyArray(ArrayBase.wrap(span),
				index,
				ArrayBase.wrap(buffer),
				length,
				count);
		length += count;
	}

	void flush()
	{
		// Exactly length characters are written. The buffer is then reused from position 0, while
		// old characters beyond the new length stay in place and are ignored.
		output.write(buffer, 0, length);
		output.flush();

		reset();
	}

	boolean hasContent()
	{
		// True when something has been appended since the last flush.
		return this.length > 0;
	}

	private void ensureCapacity(int requiredCapacity)
	{
		if (requiredCapacity <= buffer.length)
		{
			return;
		}

		// grow to a whole number of chunks
		final int moreChunks = requiredCapacity % CHUNK_SIZE;
		// The new capacity is rounded up to a multiple of 512. A required size of 1100 gives 1100
		// % 512 = 76, so the new capacity is 1100 + 512 - 76 = 1536. A required size of 1536 stays
		// at 1536.
		final int newCapacity = moreChunks > 0 ? requiredCapacity + CHUNK_SIZE - moreChunks : requiredCapacity;

		char[] newSpace = new char[newCapacity];
		// Only the first length characters are carried over, since the rest are not live content.
		ArrayBase.copyArray(ArrayBase.wrap(buffer), ArrayBase.wrap(newSpace), length);
		buffer = newSpace;
	}

	private void reset()
	{
		length = 0;
	}

	TextWriter getOutput()
	{
		return output;
	}

	/** 
	Gets the size of the slide for image generation.
	*/
	@Override
	public Dimension2D getSlideImageSize()
	{
		return Dimension2.toDimension2D(getSlideSizeInfo());
	}

	Dimension2 getSlideSizeInfo()
	{
		return this.slideSizeInfo;
	}

	/** 
	Gets the slide resolution unit.
	*/
	@Override
	public int getSlideImageSizeUnit()
	{
		return this.slideImageSizeUnit;
	}

	/**
	 *  Return slide resolution unit as string.
	 *  Expected strings: "in", "cm", "mm", "pt", "pc", "em", "ex", "px", "%".
	*/
	@Override
	public String getSlideImageSizeUnitCode()
	{
		// slideImageSizeUnit selects one of unitCodes by position. The default value is 0.
		return unitCodes.getName(slideImageSizeUnit);
	}

	/**
	Previous slide index.
	*/
	@Override
	public int getPreviousSlideIndex()
	{
		return this.previousSlideIndex;
	}

	/** Index of the current slide.
	*/
	@Override
	public int getSlideIndex()
	{
		return this.slideIndex;
	}

	/**
	Next slide index.
	 */
	@Override
	public int getNextSlideIndex()
	{
		return this.nextSlideIndex;
	}

	/**
	 * All three indices are set together, so the getters always reflect the same slide.
	 */
	void setSlideIndices(int previousSlideIndex, int slideIndex, int nextSlideIndex)
	{
		this.previousSlideIndex = previousSlideIndex;
		this.slideIndex = slideIndex;
		this.nextSlideIndex = nextSlideIndex;
	}
}
