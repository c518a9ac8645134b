package com.aspose.slides.internal.fonts;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the dictionaries of a Type 1 font program (Adobe Type 1 Font Format, chapters 2 and 7)
 * from the tokens its rules find: "/Key value def" entries, nested dictionaries ("/Key n dict dup
 * begin ... end"), arrays filled element by element ("/Key n array ... dup i value put"), and the
 * binary charstrings and subroutines after RD or -|. The entries read are kept in program order;
 * a nested dictionary is one entry whose value is a {@link PackagingException}.
 */
public abstract class Type1DictReader extends ParserBase
{
	private static final String DELIMITERS = "{}[]()<>/\r\n\t";

	private final List<ContentType> entries = new ArrayList<ContentType>();
	private final ArrayList<Frame> frames = new ArrayList<Frame>();
	private final ArrayList<Double> numbers = new ArrayList<Double>();

	private PackagingException dict;
	private String key;
	private Object value;
	private int valueType;
	private PackagingException newDict;
	private boolean inElement;
	private String elementName;

	private final Type1EexecDecoder eexec;
	private byte[] decrypted;
	private final TokenScanner words;
	private final ByteListParser loops;
	private final Type1SubrsWriter subrs;
	private final Type1CharStringsWriter charStrings;

	/**
	 * @param source The program bytes.
	 * @param decrypt Whether the bytes hold an eexec section to decrypt (the whole program), or are
	 * the decrypted section.
	 */
	protected Type1DictReader(FontStream source, boolean decrypt)
	{
		super(source, null);
		eexec = decrypt ? new Type1EexecDecoder(source, this) : null;
		startPatterns = new byte[0][];
		endPatterns = new byte[0][];
		subrs = new Type1SubrsWriter(source, this);
		charStrings = new Type1CharStringsWriter(source, this);
		loops = new ByteListParser(source, this);
		words = new TokenScanner(this, this.source)
		{
			@Override
			protected byte[] findPattern(int start, int[] at)
			{
				// a word also ends before a name, a string or the end of an array or procedure
				if (start < source.length && "/()<>]}".indexOf((char) (source[start] & 0xFF)) >= 0)
				{
					at[0] = start - 1;
					return new byte[0];
				}
				return super.findPattern(start, at);
			}
		};
		PathSegmentScanner names = new PathSegmentScanner(this, this.source)
		{
			@Override
			protected byte[] findPattern(int start, int[] at)
			{
				// a name ends before any delimiter, which is left for the next rule
				if (start < source.length && DELIMITERS.indexOf((char) (source[start] & 0xFF)) >= 0)
				{
					at[0] = start - 1;
					return new byte[0];
				}
				return super.findPattern(start, at);
			}
		};
		List<FontRuleNode> rules = new ArrayList<FontRuleNode>();
		if (eexec != null)
		{
			rules.add(eexec);
		}
		rules.add(subrs);
		rules.add(charStrings);
		rules.add(loops);
		rules.add(names);
		rules.add(new NumberScanner(this, this.source));
		rules.add(new ParenScanner(this, this.source));
		rules.add(new BracketScanner(this, this.source));
		rules.add(new BraceScanner(this, this.source));
		rules.add(words);
		setChildren(rules.toArray(new FontRuleNode[0]));
	}

	/**
	 * Gets the entries read, in program order.
	 */
	public final List<ContentType> getEntries()
	{
		return entries;
	}

	@Override
	public void reset()
	{
		entries.clear();
		frames.clear();
		numbers.clear();
		dict = null;
		decrypted = null;
		key = null;
		value = null;
		newDict = null;
		inElement = false;
		elementName = null;
		if (getChildren() != null)
		{
			for (FontRuleNode rule : getChildren())
			{
				rule.reset();
				rule.setEnabled(true);
			}
		}
		updateWriters();
		super.reset();
	}

	/**
	 * Reads from a position to the end of the bytes, then hands the reader to its visitor.
	 */
	protected final void read(int pos, int[] end)
	{
		reset();
		if (source == null || pos >= source.length)
		{
			end[0] = pos - 1;
		}
		else
		{
			matchAt(pos, end);
		}
		accept(getVisitor());
	}

	/**
	 * Gets the decrypted eexec section (null when the program has none or it is not read yet).
	 */
	protected final byte[] getDecrypted()
	{
		return decrypted;
	}

	/**
	 * Called when an entry has been read, before it is stored.
	 */
	protected void onEntry(ContentType entry)
	{
	}

	@Override
	public void handle(Object sender)
	{
		super.handle(sender);
		if (sender instanceof PathSegmentScanner)
		{
			onName(((PathSegmentScanner) sender).linkChildren());
		}
		else if (sender instanceof NumberScanner)
		{
			onNumber(((NumberScanner) sender).linkChildren());
		}
		else if (sender instanceof ParenScanner)
		{
			onValue(((ParenScanner) sender).linkChildren(), ContentType.STRING);
		}
		else if (sender instanceof BracketScanner)
		{
			onValue(((BracketScanner) sender).linkChildren(), ContentType.ARRAY);
		}
		else if (sender instanceof BraceScanner)
		{
			onValue(((BraceScanner) sender).linkChildren(), ContentType.ARRAY);
		}
		else if (sender == loops)
		{
			if (value instanceof ByteOutputList)
			{
				((ByteOutputList) value).add(loops.linkChildren());
			}
			loops.setEnabled(true);
		}
		else if (sender == subrs)
		{
			onBinary(subrs.getData());
		}
		else if (sender == charStrings)
		{
			onBinary(charStrings.getData());
		}
		else if (sender == words)
		{
			onWord(words.linkChildren());
			words.setEnabled(true);
		}
		else if (sender == eexec)
		{
			decrypted = eexec.linkChildren();
		}
		updateWriters();
	}

	private void onName(String name)
	{
		if (name == null)
		{
			return;
		}
		if (inElement)
		{
			elementName = name;
		}
		else if (key == null)
		{
			key = name;
			value = null;
		}
		else
		{
			value = name;
			valueType = ContentType.STRING;
		}
	}

	private void onNumber(double number)
	{
		numbers.add(number);
		subrs.setLength((int) number);
		charStrings.setLength((int) number);
		if (!inElement && key != null)
		{
			value = number;
			valueType = ContentType.NUMBER;
		}
	}

	private void onValue(String text, int type)
	{
		if (!inElement && key != null)
		{
			value = text.trim();
			valueType = type;
		}
	}

	private void onBinary(byte[] data)
	{
		if (value instanceof ByteOutputList)
		{
			// "dup index length RD <data> NP": the element index is the first number after dup
			int index = numbers.size() > 0 ? numbers.get(0).intValue() : -1;
			((ByteOutputList) value).add(new ByteOutput(ByteOutput.ELEMENT, index, data));
			inElement = false;
			numbers.clear();
		}
		else if (key != null)
		{
			// "/name length RD <data> ND": ND (noaccess def) is part of the rule
			value = data;
			valueType = ContentType.BINARY;
			commit();
		}
	}

	private void onWord(String word)
	{
		if (word == null)
		{
			return;
		}
		// a word glued to the end of a procedure or array ("}def") is the word after it
		while (word.startsWith("}") || word.startsWith("]"))
		{
			word = word.substring(1);
		}
		if (word.length() == 0)
		{
			return;
		}
		switch (word)
		{
			case "def":
			case "ND":
			case "|-":
				commit();
				break;
			case "put":
			case "NP":
			case "|":
				if (inElement && value instanceof ByteOutputList)
				{
					int index = numbers.size() > 0 ? numbers.get(0).intValue() : -1;
					byte[] name = elementName == null ? new byte[0] : elementName.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
					((ByteOutputList) value).add(new ByteOutput(ByteOutput.ELEMENT, index, name));
					inElement = false;
					elementName = null;
					numbers.clear();
				}
				else
				{
					commit();
				}
				break;
			case "dup":
				if (value instanceof ByteOutputList)
				{
					inElement = true;
					elementName = null;
					numbers.clear();
				}
				break;
			case "array":
				if (key != null)
				{
					int size = numbers.size() > 0 ? numbers.get(numbers.size() - 1).intValue() : -1;
					value = new ByteOutputList(size);
					valueType = ContentType.LIST;
				}
				break;
			case "dict":
				if (key != null)
				{
					newDict = new PackagingException();
					value = newDict;
					valueType = ContentType.DICTIONARY;
				}
				else
				{
					newDict = null;
				}
				break;
			case "begin":
				frames.add(new Frame(dict, newDict != null ? key : null, newDict));
				if (newDict != null)
				{
					dict = newDict;
					key = null;
					value = null;
				}
				newDict = null;
				break;
			case "end":
				commit();
				if (frames.size() > 0)
				{
					Frame frame = frames.remove(frames.size() - 1);
					if (frame.dict != null)
					{
						// the dictionary becomes the pending value of its key in the outer one
						dict = frame.outer;
						key = frame.key;
						value = frame.dict;
						valueType = ContentType.DICTIONARY;
					}
				}
				break;
			case "readonly":
			case "noaccess":
			case "executeonly":
				break;
			default:
				if (!inElement && key != null && value == null)
				{
					// a word as a value: StandardEncoding, true, false
					value = word;
					valueType = ContentType.STRING;
				}
				break;
		}
	}

	private void commit()
	{
		if (key != null && value != null)
		{
			ContentType entry = new ContentType(key, value, valueType);
			onEntry(entry);
			if (dict != null)
			{
				dict.add(entry);
			}
			else
			{
				entries.add(entry);
			}
		}
		key = null;
		value = null;
		newDict = null;
		inElement = false;
		numbers.clear();
	}

	private void updateWriters()
	{
		boolean inArray = value instanceof ByteOutputList;
		subrs.setEnabled(inArray);
		charStrings.setEnabled(!inArray);
	}

	/**
	 * A dictionary opened with begin: the dictionary around it, and the key and dictionary of a
	 * nested one (null for a dictionary with no key, such as the font dictionary itself).
	 */
	private static final class Frame
	{
		final PackagingException outer;
		final String key;
		final PackagingException dict;

		Frame(PackagingException outer, String key, PackagingException dict)
		{
			this.outer = outer;
			this.key = key;
			this.dict = dict;
		}
	}
}
