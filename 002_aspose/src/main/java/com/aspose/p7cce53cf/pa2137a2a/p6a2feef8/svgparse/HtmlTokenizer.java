/*
 * Prescans HTML text for a character encoding declared in a <meta> tag. detectEncoding walks the
 * TextScanner character by character and skips comment bodies. On each <meta followed by
 * whitespace or a slash, it pulls attributes one at a time through readAttribute, which lowercases
 * ASCII capitals in names and values. For a content attribute, extractCharset cuts the charset
 * parameter out of the value. The first usable encoding is returned; otherwise the scan runs to
 * the end and returns null.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse;

import com.aspose.p7cce53cf.dom.HtmlDocumentLoader;
import com.aspose.markup.w3c.dom2.loadsave.Settings;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.StringBuilder;

public class HtmlTokenizer
{
	private static class Attribute2
	{
		public Attribute2(String name, String value)
		{
			this.name = name;
			this.value = value;
		}
		
		public String name;
		public String value;
	}
	
	private TextScanner reader;
	private HtmlDocumentLoader context;
	
	public HtmlTokenizer(TextScanner reader, HtmlDocumentLoader context)
	{
		this.reader = reader;
		this.context = context;
	}
	
	// Looks for an encoding declared by a <meta> tag, skipping comments.
	public EncodingHolder detectEncoding()
	{
		// Empty input returns null before the scanner is moved.
		if (reader.getLength() == 0)
		{
			return null;
		}
		
		EncodingHolder result = null;
		reader.advance();
		while (!reader.isEnd())
		{
			switch (reader.readChar())
			{
				case '<':
					// Input that ends partway through a possible tag returns null at once, here
					// and at each deeper level.
					if (reader.isEnd())
					{
						return null;
					}
					
					switch (reader.readChar())
					{
						case '!':
							if (reader.isEnd())
							{
								return null;
							}
							
							switch (reader.readChar())
							{
								case '-':
									if (reader.isEnd())
									{
										return null;
									}
									
									switch (reader.readChar())
									{
										case '-':
											// The body of a <!-- comment is skipped through its
											// -->, so a <meta inside a comment is never read.
											reader.readUntil("-->");
											break;
									}
									break;
							}
							break;
						
						case 'm':
						case 'M':
							if (reader.isEnd())
							{
								return null;
							}
							
							switch (reader.readChar())
							{
								case 'e':
								case 'E':
									if (reader.isEnd())
									{
										return null;
									}
									
									switch (reader.readChar())
									{
										case 't':
										case 'T':
											if (reader.isEnd())
											{
												return null;
											}
											
											switch (reader.readChar())
											{
												case 'a':
												case 'A':
													if (reader.isEnd())
													{
														return null;
													}
													
													switch (reader.readChar())
													{
														case '\t':
														case '\n':
														case '\f':
														case '\r':
														case ' ':
														case '/':
															// Per-tag state: dictionary holds the names already
															// seen, so a repeated attribute keeps its first
															// value. fromContent records an http-equiv
															// attribute, and charset records whether
															// encodingName came from content (true) or from a
															// charset attribute (false).
															Dictionary dictionary = new Dictionary();
															boolean fromContent = false;
															boolean charset = false;
															String encodingName = null;
															while (true)
															{
																// readAttribute returns null at '>', '/' or the end
																// of input, which ends this tag's attributes.
																Attribute2 attribute = readAttribute();
																if (attribute == null)
																{
																	break;
																}
																
																if (dictionary.containsKey(attribute.name))
																{
																	continue;
																}
																
																dictionary.addItem(attribute.name, attribute.value);
																if (StringHelper.areEqual("http-equiv", attribute.name))
																{
																	fromContent = true;
																}
																
																// Whichever of content and charset comes later in
																// the tag decides encodingName and the charset flag.
																if (StringHelper.areEqual("content", attribute.name))
																{
																	charset = true;
																	encodingName = extractCharset(attribute.value);
																}
																
																if (StringHelper.areEqual("charset", attribute.name))
																{
																	charset = false;
																	encodingName = attribute.value;
																}
															}
															
															// A charset attribute is accepted alone, while a
															// content value needs an http-equiv in the same tag;
															// e.g. http-equiv="Content-Type" content="text/html;
															// charset=ISO-8859-1" gives encodingName
															// "iso-8859-1". A tag with neither attribute leaves
															// encodingName null and is passed over.
															if (!charset || (true == charset && fromContent))
															{
																// A declared UTF-16 is read as UTF-8.
																if (encodingName != null)
																{
																	if (StringHelper.areEqualByComparison("UTF-16", encodingName, (short)5))
																	{
																		encodingName = "UTF-8";
																	}
																}
																
																// An ArgumentException from getEncoding is swallowed
																// and scanning continues with the following
																// characters.
																try
																{
																	if (!StringHelper.isNullOrEmpty(encodingName))
																	{
																		return EncodingHolder.getEncoding(encodingName);
																	}
																}
																catch (ArgumentException ae)
																{
																}
															}
															break;
													}
													break;
											}
											break;
									}
									break;
							}
							break;
					}
					break;
			}
		}
		
		return result;
	}
	
	/**
	 * Reads one attribute starting at the scanner's position and leaves the scanner on the
	 * character that ended it. Name characters are gathered until '=', whitespace, '/' or '>'; the
	 * last two yield null.
	 */
	private Attribute2 readAttribute()
	{
		skipWhitespace();
		if (reader.isEnd())
		{
			return null;
		}
		
		if ('>' == reader.currentChar())
		{
			return null;
		}
		
		StringBuilder name = new StringBuilder();
		StringBuilder value = new StringBuilder();
		String mode = null;
		while (!reader.isEnd())
		{
			switch (reader.currentChar())
			{
				case '/':
				case '>':
					return null;
				case '=':
					reader.advance();
					mode = "VALUE";
					break;
				case '\t':
				case '\n':
				case '\f':
				case '\r':
				case ' ':
					mode = "SPACES";
					break;
				default:
					if (reader.currentChar() >= 'A' && reader.currentChar() <= 'Z')
					{
						name.append(CharHelper.toLower(reader.currentChar()));
					}
					else
					{
						name.append(reader.currentChar());
					}
					break;
			}
			
			if (mode != null)
			{
				break;
			}
			
			reader.advance();
		}
		
		if (reader.isEnd())
		{
			mode = "SPACES";
		}
		
		// After whitespace, a name with no '=' gets an empty value, e.g. "async >" gives name
		// "async" and value "".
		if (mode.equalsIgnoreCase("SPACES"))
		{
			this.skipWhitespace();
			if (reader.isEnd() || reader.currentChar() != '=')
			{
				return new Attribute2(name.toString(), StringHelper.EMPTY);
			}
			
			reader.advance();
		}
		
		this.skipWhitespace();
		if (reader.isEnd())
		{
			return null;
		}
		
		switch (reader.currentChar())
		{
			case '>':
				return new Attribute2(name.toString(), StringHelper.EMPTY);
			case '\'':
			case '"':
				// A quoted value runs to the matching quote, which is left as the current
				// character rather than consumed.
				char quote = reader.currentChar();
				while (!reader.isEnd())
				{
					reader.advance();
					if (reader.currentChar() == quote)
					{
						return new Attribute2(name.toString(), value.toString());
					}
					
					if (reader.currentChar() >= 'A' && reader.currentChar() <= 'Z')
					{
						value.append(CharHelper.toLower(reader.currentChar()));
					}
					else
					{
						value.append(reader.currentChar());
					}
				}
				break;
			
			default:
				// An unquoted value takes this first character, then the loop below adds
				// characters until '>' or whitespace, which stay unconsumed; e.g. charset=UTF-8>
				// yields "utf-8" and leaves '>' for the next call to return null.
				if (reader.currentChar() >= 'A' && reader.currentChar() <= 'Z')
				{
					value.append(CharHelper.toLower(reader.currentChar()));
				}
				else
				{
					value.append(reader.currentChar());
				}
				
				reader.advance();
				break;
		}
		
		while (!reader.isEnd())
		{
			switch (reader.currentChar())
			{
				case '>':
				case '\t':
				case '\n':
				case '\f':
				case '\r':
				case ' ':
					return new Attribute2(name.toString(), value.toString());
				default:
					if (reader.currentChar() >= 'A' && reader.currentChar() <= 'Z')
					{
						value.append(CharHelper.toLower(reader.currentChar()));
					}
					else
					{
						value.append(reader.currentChar());
					}
					break;
			}
			
			reader.advance();
		}
		
		return new Attribute2(name.toString(), value.toString());
	}
	
	private void skipWhitespace()
	{
		while (!reader.isEnd() && ('\t' == reader.currentChar() || '\n' == reader.currentChar() || '\r' == reader.currentChar() || '\f' == reader.currentChar() || ' ' == reader.currentChar()))
		{
			reader.advance();
		}
	}
	
	// Reads the charset parameter out of a content attribute value.
	private String extractCharset(String content)
	{
		// Returns null when content is null, has no "charset" followed by '=', or ends after the
		// '='. The search is case-sensitive; readAttribute has already lowercased the value.
		if (content == null)
		{
			return null;
		}
		
		int length = content.length();
		int position = 0;
		while (true)
		{
			// An occurrence of "charset" not followed by optional whitespace and '=' is passed
			// over, and the search resumes after it.
			int index = content.indexOf("charset", position);
			if (index < 0)
			{
				return null;
			}
			
			position = skipSpaces(content, index + 7);
			if (position >= length)
			{
				return null;
			}
			
			if (content.charAt(position) == '=')
			{
				break;
			}
		}
		
		position = skipSpaces(content, position + 1);
		if (position >= length)
		{
			return null;
		}
		
		char current = content.charAt(position);
		// e.g. "text/html; charset=iso-8859-1" finds the word at index 11 and the '=' at 18, then
		// returns the unquoted run from 19 up to ';', a space or the end: "iso-8859-1". A quoted
		// value returns the text between the quotes, or null if the closing quote is missing.
		switch (current)
		{
			case '"':
			case '\'':
				int end = content.indexOf(current, position + 1);
				if (end < 0)
				{
					return null;
				}
				
				return content.substring(position + 1, end);
			default:
				int stop = position;
				while (stop < length && content.charAt(stop) != ';' && content.charAt(stop) != ' ')
				{
					stop++;
				}
				
				return content.substring(position, stop);
		}
	}
	
	/**
	 * Returns the index of the first character from position on that is not tab, newline, carriage
	 * return, form feed or space, or the string length if there is none.
	 */
	private static int skipSpaces(String text, int position)
	{
		while (position < text.length())
		{
			char c = text.charAt(position);
			if (c != '\t' && c != '\n' && c != '\r' && c != '\f' && c != ' ')
			{
				break;
			}
			
			position++;
		}
		
		return position;
	}
}
