/*
 * Decodes character references in text: numeric ones such as "&#65;" or "&#x41;" are parsed as
 * decimal or hexadecimal, and named ones are looked up through HuffmanCoder.decode. unescape
 * builds a string through unescapeTo, which accepts references ended by ';', a space or the end of
 * text. unescapeStrictTo decodes only references ended by ';' and copies everything else
 * unchanged. In both, unknown names are written back as they appeared.
 */
package com.aspose.css.util;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.system.fileio.CharSink;
import com.aspose.slides.ms.system.fileio.StringSink;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.convert.text.StringBuilder;

public class EntityDecoder
{
	/**
	 * When '&' is the nearest of these, the current '&' is copied literally and scanning resumes
	 * at the next character.
	 */
	private static final char[] TERMINATORS = new char[] { ';', '&', ' ' };

	public static String unescape(String s)
	{
		if (s == null)
		{
			return null;
		}
		else if (StringHelper.indexOf(s, '&') < 0)
		{
			// Text without '&' is returned as the same object, with no copy.
			return s;
		}

		StringBuilder output = new StringBuilder();
		unescapeTo(s, new StringSink(output, CultureInfo.getInvariantCulture()));
		return output.toString();
	}

	public static void unescapeTo(String s, CharSink output)
	{
		if (s != null)
		{
			if (StringHelper.indexOf(s, '&') < 0)
			{
				output.append(s);
			}
			else
			{
				int l = s.length();
				for (int i = 0; i < l; i++)
				{
					char c = s.charAt(i);
					if (c == '&')
					{
						boolean hasTerminator = false;
						int j = StringHelper.indexOfAny(s, TERMINATORS, i + 1);
						String token = "";
						// A following '&' or an empty "&;" leaves token empty, so the '&' is
						// written as-is and the loop moves on one character.
						if (j > 0 && (s.charAt(j) == ';' || s.charAt(j) == ' '))
						{
							hasTerminator = (s.charAt(j) == ';');
							token = StringHelper.substring(s, i + 1, j - i - 1);
						}
						else if (j < 0)
						{
							// With no terminator the reference runs to the end of the text, so
							// "a&#65" decodes to "aA".
							token = StringHelper.substring(s, i + 1, s.length() - i - 1);
						}

						if (token.length() == 0)
						{
							output.append(c);
							continue;
						}

						if (j > -1)
						{
							// Skips the token and its terminator, so a space after a decoded
							// reference is consumed and not written.
							i = j;
						}
						else
						{
							i = s.length() - 1;
						}

						if (token.length() > 1 && token.charAt(0) == '#')
						{
							try
							{
								if (token.charAt(1) == 'x' || token.charAt(1) == 'X')
								{
									// 512: hexadecimal number style
									c = (char)Int32Converter.parseWithStyleAndCulture(StringHelper.substring(token, 2), 512, CultureInfo.getInvariantCulture());
								}
								else
								{
									c = (char)Int32Converter.parseWithCulture(StringHelper.substring(token, 1), CultureInfo.getInvariantCulture());
								}
							}
							catch (FormatException | ArgumentException ex)
							{
								// Abandon encoding
								i++;
							}
						}
						else
						{
							// A '\0' result marks an unknown name, and the original "&name" text
							// is rebuilt, with its ';' or space terminator only if one was present.
							char b = HuffmanCoder.decode(token);
							if (b == '\0')
							{
								output.append('&');
								output.append(token);
								if (hasTerminator)
								{
									output.append(';');
								}
								else if (j > -1)
								{
									output.append(' ');
								}

								continue;
							}
							else
							{
								c = b;
							}
						}
					}

					output.append(c);
				}
			}
		}
	}

	public static void unescapeStrictTo(String s, CharSink output)
	{
		if (s != null)
		{
			if (StringHelper.indexOf(s, '&') < 0)
			{
				output.append(s);
			}
			else
			{
				int l = s.length();
				for (int i = 0; i < l; i++)
				{
					char c = s.charAt(i);
					if (c == '&')
					{
						int j = StringHelper.indexOfAny(s, TERMINATORS, i + 1);
						// Only ';'-terminated references are decoded here; otherwise the '&' is
						// copied and scanning continues with the next character.
						if (j > 0 && s.charAt(j) == ';')
						{
							String token = StringHelper.substring(s, i + 1, j - i - 1);
							if (token.length() > 1 && token.charAt(0) == '#')
							{
								try
								{
									if (token.charAt(1) == 'x' || token.charAt(1) == 'X')
									{
										// 512: hexadecimal number style
										c = (char)Int32Converter.parseWithStyleAndCulture(StringHelper.substring(token, 2), 512, CultureInfo.getInvariantCulture());
									}
									else
									{
										c = (char)Int32Converter.parseWithCulture(StringHelper.substring(token, 1), CultureInfo.getInvariantCulture());
									}

									// The index moves past the ';' only after a successful numeric
									// parse.
									i = j;
								}
								catch (FormatException | ArgumentException ex)
								{
									// Abandon encoding
									i++;
								}
							}
							else
							{
								i = j;
								char b = HuffmanCoder.decode(token);
								if (b == '\0')
								{
									output.append('&');
									output.append(token);
									// Strict tokens always ended in ';', so it is always restored.
									output.append(';');

									continue;
								}
								else
								{
									c = b;
								}
							}
						}
					}

					output.append(c);
				}
			}
		}
	}

}
