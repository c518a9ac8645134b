/*
 * Holds the text records of a font's name table: it reads them from a binary stream, keeps them in
 * two indexes, answers lookups by name id and writes them back out. afterLoad parses the header
 * and each record, decodes each string with a charset chosen from the platform and encoding ids,
 * and hands the record to putRecord. putRecord keeps the sorted RecordList and the per-id lists in
 * recordsByNameId in step, and getName, getNames and setName work only through those two
 * structures. decodeTable first fills in the required names where they are missing. It then writes
 * the header, the record array and the string area in one sorted order. The nested EnumBase
 * classes hold the int ids used as platform, encoding, language and name values.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.EventArgs;
import com.aspose.slides.ms.convert.EventHandler;
import com.aspose.slides.ms.convert.IntComparer;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.events.Event;
import com.aspose.slides.internal.fonts.Config;

import java.util.Comparator;

public class NameTable extends FontTableBase
{
	/**
	 * Single handler that setName calls after a change. It is null until nameChanged.invoke stores
	 * one, and a later invoke replaces it rather than adding a second.
	 */
	EventHandler listener;
	/**
	 * Invoking this event calls nothing. It only stores the passed handler in listener, which is
	 * how a subscriber attaches.
	 */
	final Event<EventHandler> nameChanged = new Event<EventHandler>()
	{
		@Override
		public void invoke(Object sender, EventHandler args)
		{
			listener = args;
		}
	};
	
	/**
	 * Event data that setName passes to listener; nameId is the id that was just rewritten on both
	 * platforms.
	 */
	static class NameChangedEvent extends EventArgs
	{

		public int nameId;

		public NameChangedEvent(int nameId)
		{
			this.nameId = nameId;
		}
	}

	// Orders records by platform, encoding, language and name id.
	private static class RecordComparer implements Comparator
	{

		/**
		 * Each field is compared in turn, and a later field is compared only on a tie, so text
		 * never takes part. Two records with the same four ids are therefore the same key even
		 * when their strings differ, which is what lets putRecord find and replace an existing
		 * entry. For example, (3,1,1033,4) sorts before (3,1,1033,6) and after (1,0,0,6).
		 */
		@Override
		public int compare(Object obj, Object obj1)
		{
			NameRecord namerecord = (NameRecord) obj;
			NameRecord namerecord1 = (NameRecord) obj1;
			int i = IntComparer.compare(namerecord.platformId,
					namerecord1.platformId);
			if (i == 0)
			{
				i = IntComparer.compare(namerecord.encodingId,
						namerecord1.encodingId);
				if (i == 0)
				{
					i = IntComparer.compare(namerecord.languageId,
							namerecord1.languageId);
					if (i == 0)
						i = IntComparer.compare(namerecord.nameId, namerecord1.nameId);
				}
			}
			return i;
		}
	}

	/**
	 * Sorted map whose key and value are the same NameRecord. Iterating getKeys follows
	 * RecordComparer order, and both write passes in decodeTable rely on that order.
	 */
	private static class RecordList extends SortedList
	{
		public RecordList()
		{
			super(new RecordComparer());
		}

		/**
		 * putRecord checks contains before calling this, so it is reached only with a key that is
		 * not yet present.
		 */
		public void add(NameRecord key)
		{
			addItem(key, key);
		}

		public boolean contains(NameRecord key)
		{
			return containsKey(key);
		}

		public void remove(NameRecord key)
		{
			super.removeItemByKey(key);
		}
	}

	/**
	 * Language codes kept as int constants; no values between 94 and 128 are defined. The static
	 * block registers the same name and value pairs with EnumBase, so a new constant needs both an
	 * int field and an addConstant line with the same number.
	 */
	public static final class LanguageId extends EnumBase
	{
		public static final int ENGLISH = 0;
		public static final int FRENCH = 1;
		public static final int GERMAN = 2;
		public static final int ITALIAN = 3;
		public static final int DUTCH = 4;
		public static final int SWEDISH = 5;
		public static final int SPANISH = 6;
		public static final int DANISH = 7;
		public static final int PORTUGUESE = 8;
		public static final int NORWEGIAN = 9;
		public static final int HEBREW = 10;
		public static final int JAPANESE = 11;
		public static final int ARABIC = 12;
		public static final int FINNISH = 13;
		public static final int GREEK = 14;
		public static final int ICELANDIC = 15;
		public static final int MALTESE = 16;
		public static final int TURKISH = 17;
		public static final int CROATIAN = 18;
		public static final int CHINESE_TRADITIONAL = 19;
		public static final int URDU = 20;
		public static final int HINDI = 21;
		public static final int THAI = 22;
		public static final int KOREAN = 23;
		public static final int LITHUANIAN = 24;
		public static final int POLISH = 25;
		public static final int HUNGARIAN = 26;
		public static final int ESTONIAN = 27;
		public static final int LATVIAN = 28;
		public static final int SAMI = 29;
		public static final int FAROESE = 30;
		public static final int FARSI_PERSIAN = 31;
		public static final int RUSSIAN = 32;
		public static final int CHINESE_SIMPLIFIED = 33;
		public static final int FLEMISH = 34;
		public static final int IRISH_GAELIC = 35;
		public static final int ALBANIAN = 36;
		public static final int ROMANIAN = 37;
		public static final int CZECH = 38;
		public static final int SLOVAK = 39;
		public static final int SLOVENIAN = 40;
		public static final int YIDDISH = 41;
		public static final int SERBIAN = 42;
		public static final int MACEDONIAN = 43;
		public static final int BULGARIAN = 44;
		public static final int UKRAINIAN = 45;
		public static final int BYELORUSSIAN = 46;
		public static final int UZBEK = 47;
		public static final int KAZAKH = 48;
		public static final int AZERBAIJANI_CYRILLIC_SCRIPT = 49;
		public static final int AZERBAIJANI_ARABIC_SCRIPT = 50;
		public static final int ARMENIAN = 51;
		public static final int GEORGIAN = 52;
		public static final int MOLDAVIAN = 53;
		public static final int KIRGHIZ = 54;
		public static final int TAJIKI = 55;
		public static final int TURKMEN = 56;
		public static final int MONGOLIAN_MONGOLIAN_SCRIPT = 57;
		public static final int MONGOLIAN_CYRILLIC_SCRIPT = 58;
		public static final int PASHTO = 59;
		public static final int KURDISH = 60;
		public static final int KASHMIRI = 61;
		public static final int SINDHI = 62;
		public static final int TIBETAN = 63;
		public static final int NEPALI = 64;
		public static final int SANSKRIT = 65;
		public static final int MARATHI = 66;
		public static final int BENGALI = 67;
		public static final int ASSAMESE = 68;
		public static final int GUJARATI = 69;
		public static final int PUNJABI = 70;
		public static final int ORIYA = 71;
		public static final int MALAYALAM = 72;
		public static final int KANNADA = 73;
		public static final int TAMIL = 74;
		public static final int TELUGU = 75;
		public static final int SINHALESE = 76;
		public static final int BURMESE = 77;
		public static final int KHMER = 78;
		public static final int LAO = 79;
		public static final int VIETNAMESE = 80;
		public static final int INDONESIAN = 81;
		public static final int TAGALOG = 82;
		public static final int MALAY_ROMAN_SCRIPT = 83;
		public static final int MALAY_ARABIC_SCRIPT = 84;
		public static final int AMHARIC = 85;
		public static final int TIGRINYA = 86;
		public static final int GALLA = 87;
		public static final int SOMALI = 88;
		public static final int SWAHILI = 89;
		public static final int KINYARWANDA_RUANDA = 90;
		public static final int RUNDI = 91;
		public static final int NYANJA_CHEWA = 92;
		public static final int MALAGASY = 93;
		public static final int ESPERANTO = 94;
		public static final int WELSH = 128;
		public static final int BASQUE = 129;
		public static final int CATALAN = 130;
		public static final int LATIN = 131;
		public static final int QUECHUA = 132;
		public static final int GUARANI = 133;
		public static final int AYMARA = 134;
		public static final int TATAR = 135;
		public static final int UIGHUR = 136;
		public static final int DZONGKHA = 137;
		public static final int JAVANESE_ROMAN_SCRIPT = 138;
		public static final int SUNDANESE_ROMAN_SCRIPT = 139;
		public static final int GALICIAN = 140;
		public static final int AFRIKAANS = 141;
		public static final int BRETON = 142;
		public static final int INUKTITUT = 143;
		public static final int SCOTTISH_GAELIC = 144;
		public static final int MANX_GAELIC = 145;
		public static final int IRISH_GAELIC_WITH_DOT_ABOVE = 146;
		public static final int TONGAN = 147;
		public static final int GREEK_POLYTONIC = 148;
		public static final int GREENLANDIC = 149;
		public static final int AZERBAIJANI_ROMAN_SCRIPT = 150;
		static
		{
			EnumBase.register(new EnumBase.PlainEnumInfo(NameTable.LanguageId.class, Integer.class)
			{
				{
					addConstant("English", 0L);
					addConstant("French", 1L);
					addConstant("German", 2L);
					addConstant("Italian", 3L);
					addConstant("Dutch", 4L);
					addConstant("Swedish", 5L);
					addConstant("Spanish", 6L);
					addConstant("Danish", 7L);
					addConstant("Portuguese", 8L);
					addConstant("Norwegian", 9L);
					addConstant("Hebrew", 10L);
					addConstant("Japanese", 11L);
					addConstant("Arabic", 12L);
					addConstant("Finnish", 13L);
					addConstant("Greek", 14L);
					addConstant("Icelandic", 15L);
					addConstant("Maltese", 16L);
					addConstant("Turkish", 17L);
					addConstant("Croatian", 18L);
					addConstant("Chinese_traditional", 19L);
					addConstant("Urdu", 20L);
					addConstant("Hindi", 21L);
					addConstant("Thai", 22L);
					addConstant("Korean", 23L);
					addConstant("Lithuanian", 24L);
					addConstant("Polish", 25L);
					addConstant("Hungarian", 26L);
					addConstant("Estonian", 27L);
					addConstant("Latvian", 28L);
					addConstant("Sami", 29L);
					addConstant("Faroese", 30L);
					addConstant("Farsi_Persian", 31L);
					addConstant("Russian", 32L);
					addConstant("Chinese_simplified", 33L);
					addConstant("Flemish", 34L);
					addConstant("Irish_Gaelic", 35L);
					addConstant("Albanian", 36L);
					addConstant("Romanian", 37L);
					addConstant("Czech", 38L);
					addConstant("Slovak", 39L);
					addConstant("Slovenian", 40L);
					addConstant("Yiddish", 41L);
					addConstant("Serbian", 42L);
					addConstant("Macedonian", 43L);
					addConstant("Bulgarian", 44L);
					addConstant("Ukrainian", 45L);
					addConstant("Byelorussian", 46L);
					addConstant("Uzbek", 47L);
					addConstant("Kazakh", 48L);
					addConstant("Azerbaijani_Cyrillic_script", 49L);
					addConstant("Azerbaijani_Arabic_script", 50L);
					addConstant("Armenian", 51L);
					addConstant("Georgian", 52L);
					addConstant("Moldavian", 53L);
					addConstant("Kirghiz", 54L);
					addConstant("Tajiki", 55L);
					addConstant("Turkmen", 56L);
					addConstant("Mongolian_Mongolian_script", 57L);
					addConstant("Mongolian_Cyrillic_script", 58L);
					addConstant("Pashto", 59L);
					addConstant("Kurdish", 60L);
					addConstant("Kashmiri", 61L);
					addConstant("Sindhi", 62L);
					addConstant("Tibetan", 63L);
					addConstant("Nepali", 64L);
					addConstant("Sanskrit", 65L);
					addConstant("Marathi", 66L);
					addConstant("Bengali", 67L);
					addConstant("Assamese", 68L);
					addConstant("Gujarati", 69L);
					addConstant("Punjabi", 70L);
					addConstant("Oriya", 71L);
					addConstant("Malayalam", 72L);
					addConstant("Kannada", 73L);
					addConstant("Tamil", 74L);
					addConstant("Telugu", 75L);
					addConstant("Sinhalese", 76L);
					addConstant("Burmese", 77L);
					addConstant("Khmer", 78L);
					addConstant("Lao", 79L);
					addConstant("Vietnamese", 80L);
					addConstant("Indonesian", 81L);
					addConstant("Tagalog", 82L);
					addConstant("Malay_Roman_script", 83L);
					addConstant("Malay_Arabic_script", 84L);
					addConstant("Amharic", 85L);
					addConstant("Tigrinya", 86L);
					addConstant("Galla", 87L);
					addConstant("Somali", 88L);
					addConstant("Swahili", 89L);
					addConstant("Kinyarwanda_Ruanda", 90L);
					addConstant("Rundi", 91L);
					addConstant("Nyanja_Chewa", 92L);
					addConstant("Malagasy", 93L);
					addConstant("Esperanto", 94L);
					addConstant("Welsh", 128L);
					addConstant("Basque", 129L);
					addConstant("Catalan", 130L);
					addConstant("Latin", 131L);
					addConstant("Quechua", 132L);
					addConstant("Guarani", 133L);
					addConstant("Aymara", 134L);
					addConstant("Tatar", 135L);
					addConstant("Uighur", 136L);
					addConstant("Dzongkha", 137L);
					addConstant("Javanese_Roman_script", 138L);
					addConstant("Sundanese_Roman_script", 139L);
					addConstant("Galician", 140L);
					addConstant("Afrikaans", 141L);
					addConstant("Breton", 142L);
					addConstant("Inuktitut", 143L);
					addConstant("Scottish_Gaelic", 144L);
					addConstant("Manx_Gaelic", 145L);
					addConstant("Irish_Gaelic_with_dot_above", 146L);
					addConstant("Tongan", 147L);
					addConstant("Greek_polytonic", 148L);
					addConstant("Greenlandic", 149L);
					addConstant("Azerbaijani_Roman_script", 150L);
				}
			});
		}

		private LanguageId() {}

	}

	/**
	 * Encoding id constants. setWindowsName uses UNICODE_BMP_UCS2 as the encoding id of every
	 * record it creates. afterLoad compares encoding ids against literals rather than these
	 * fields, so its big5 branch for encoding 4 matches BIG5 by value only.
	 */
	public static final class CharsetId extends EnumBase
	{
		public static final int SYMBOL = 0;
		public static final int UNICODE_BMP_UCS2 = 1;
		public static final int SHIFT_JIS = 2;
		public static final int PRC = 3;
		public static final int BIG5 = 4;
		public static final int WANSUNG = 5;
		public static final int JOHAB = 6;
		public static final int RESERVED1 = 7;
		public static final int RESERVED2 = 8;
		public static final int RESERVED3 = 9;
		public static final int UNICODE_UCS4 = 10;
		static
		{
			EnumBase.register(new EnumBase.PlainEnumInfo(NameTable.CharsetId.class, Integer.class)
			{
				{
					addConstant("Symbol", 0L);
					addConstant("Unicode_BMP_UCS2", 1L);
					addConstant("ShiftJIS", 2L);
					addConstant("PRC", 3L);
					addConstant("Big5", 4L);
					addConstant("Wansung", 5L);
					addConstant("Johab", 6L);
					addConstant("Reserved1", 7L);
					addConstant("Reserved2", 8L);
					addConstant("Reserved3", 9L);
					addConstant("Unicode_UCS4", 10L);
				}
			});
		}

		private CharsetId() {}
	}

	/**
	 * Language ids for the records that setWindowsName writes: every record it adds uses
	 * ENGLISH_AMERICAN, and getName prefers records in ENGLISH_AMERICAN or ENGLISH_BRITISH.
	 */
	public static final class LocaleId extends EnumBase
	{
		public static final int ENGLISH_AMERICAN = 1033;
		public static final int ENGLISH_BRITISH = 2057;
		public static final int ENGLISH_AUSTRALIAN = 3081;
		public static final int ENGLISH_CANADIAN = 4105;
		public static final int ENGLISH_NEW_ZEALAND = 5129;
		static
		{
			EnumBase.register(new EnumBase.PlainEnumInfo(NameTable.LocaleId.class, Integer.class)
			{
				{
					addConstant("English_American", 1033L);
					addConstant("English_British", 2057L);
					addConstant("English_Australian", 3081L);
					addConstant("English_Canadian", 4105L);
					addConstant("English_NewZealand", 5129L);
				}
			});
		}

		private LocaleId() {}
	}

	/**
	 * Ids that select which string a record holds; no constant is defined for 15. decodeTable
	 * fills ids 1 to 6 and takes its fallback name from ids 4 and 1.
	 */
	public static final class NameId extends EnumBase
	{
		public static final int COPYRIGHT_NOTICE = 0;
		public static final int FONT_FAMILY = 1;
		public static final int FONT_SUBFAMILY = 2;
		public static final int UNIQUE_FONT_ID = 3;
		public static final int FULL_NAME = 4;
		public static final int VERSION = 5;
		public static final int POST_SCRIPT_NAME = 6;
		public static final int TRADEMARK_NOTICE = 7;
		public static final int MANUFACTURER_NAME = 8;
		public static final int DESIGNER_NAME = 9;
		public static final int DESCRIPTION = 10;
		public static final int URL_VENDOR = 11;
		public static final int URL_DESIGNER = 12;
		public static final int LICENSE_DESCRIPTION = 13;
		public static final int LICENSE_INFO_URL = 14;
		public static final int PREFERRED_FAMILY = 16;
		public static final int PREFERRED_SUBFAMILY = 17;
		public static final int COMPATIBLE_FULL = 18;
		public static final int SAMPLE_TEXT = 19;
		static
		{
			EnumBase.register(new EnumBase.PlainEnumInfo(NameTable.NameId.class, Integer.class)
			{
				{
					addConstant("CopyrightNotice", 0L);
					addConstant("FontFamily", 1L);
					addConstant("FontSubfamily", 2L);
					addConstant("UniqueFontID", 3L);
					addConstant("FullName", 4L);
					addConstant("Version", 5L);
					addConstant("PostScriptName", 6L);
					addConstant("TrademarkNotice", 7L);
					addConstant("ManufacturerName", 8L);
					addConstant("DesignerName", 9L);
					addConstant("Description", 10L);
					addConstant("URLVendor", 11L);
					addConstant("URLDesigner", 12L);
					addConstant("LicenseDescription", 13L);
					addConstant("LicenseInfoUrl", 14L);
					addConstant("PreferredFamily", 16L);
					addConstant("PreferredSubfamily", 17L);
					addConstant("CompatibleFull", 18L);
					addConstant("SampleText", 19L);
				}
			});
		}

		private NameId() {}
	}

	/**
	 * setUnicodeName passes ROMAN (0) as the encoding id of the records it adds, not as their
	 * language id.
	 */
	public static final class MacLanguageId extends EnumBase
	{
		public static final int ROMAN = 0;
		public static final int JAPANESE = 1;
		public static final int TRADITIONAL_CHINESE = 2;
		public static final int KOREAN = 3;
		public static final int ARABIC = 4;
		public static final int HEBREW = 5;
		public static final int GREEK = 6;
		public static final int RUSSIAN = 7;
		public static final int RSYMBOL = 8;
		public static final int DEVANAGARI = 9;
		public static final int GURMUKHI = 10;
		public static final int GUJARATI = 11;
		public static final int ORIYA = 12;
		public static final int BENGALI = 13;
		public static final int TAMIL = 14;
		public static final int TELUGU = 15;
		public static final int KANNADA = 16;
		public static final int MALAYALAM = 17;
		public static final int SINHALESE = 18;
		public static final int BURMESE = 19;
		public static final int KHMER = 20;
		public static final int THAI = 21;
		public static final int LAOTIAN = 22;
		public static final int GEORGIAN = 23;
		public static final int ARMENIAN = 24;
		public static final int SIMPLIFIED_CHINESE = 25;
		public static final int TIBETAN = 26;
		public static final int MONGOLIAN = 27;
		public static final int GEEZ = 28;
		public static final int SLAVIC = 29;
		public static final int VIETNAMESE = 30;
		public static final int SINDHI = 31;
		public static final int UNINTERPRETED = 32;
		static
		{
			EnumBase.register(new EnumBase.PlainEnumInfo(NameTable.MacLanguageId.class, Integer.class)
			{
				{
					addConstant("Roman", 0L);
					addConstant("Japanese", 1L);
					addConstant("Traditional_Chinese", 2L);
					addConstant("Korean", 3L);
					addConstant("Arabic", 4L);
					addConstant("Hebrew", 5L);
					addConstant("Greek", 6L);
					addConstant("Russian", 7L);
					addConstant("RSymbol", 8L);
					addConstant("Devanagari", 9L);
					addConstant("Gurmukhi", 10L);
					addConstant("Gujarati", 11L);
					addConstant("Oriya", 12L);
					addConstant("Bengali", 13L);
					addConstant("Tamil", 14L);
					addConstant("Telugu", 15L);
					addConstant("Kannada", 16L);
					addConstant("Malayalam", 17L);
					addConstant("Sinhalese", 18L);
					addConstant("Burmese", 19L);
					addConstant("Khmer", 20L);
					addConstant("Thai", 21L);
					addConstant("Laotian", 22L);
					addConstant("Georgian", 23L);
					addConstant("Armenian", 24L);
					addConstant("Simplified_Chinese", 25L);
					addConstant("Tibetan", 26L);
					addConstant("Mongolian", 27L);
					addConstant("Geez", 28L);
					addConstant("Slavic", 29L);
					addConstant("Vietnamese", 30L);
					addConstant("Sindhi", 31L);
					addConstant("Uninterpreted", 32L);
				}
			});
		}

		private MacLanguageId() {}
	}

	public static final class UnicodeVersion extends EnumBase
	{
		public static final int DEFAULT = 0;
		public static final int VERSION1_1 = 1;
		public static final int ISO10646_1993 = 2;
		public static final int UNICODE2_0 = 3;
		static
		{
			EnumBase.register(new EnumBase.PlainEnumInfo(NameTable.UnicodeVersion.class, Integer.class)
			{
				{
					addConstant("Default", 0L);
					addConstant("Version1_1", 1L);
					addConstant("ISO10646_1993", 2L);
					addConstant("Unicode2_0", 3L);
				}
			});
		}

		private UnicodeVersion() {}
	}

	/**
	 * Platform ids that are compared against the low 16 bits of NameRecord.platformId. decodeTable
	 * writes UTF-16BE for MICROSOFT and APPLE_UNICODE and one byte per char for any other
	 * platform; afterLoad chooses a charset per platform using the literal values 0 to 3.
	 */
	public static final class PlatformId extends EnumBase
	{
		public static final int APPLE_UNICODE = 0;
		public static final int MACINTOSH = 1;
		public static final int ISO = 2;
		public static final int MICROSOFT = 3;
		static
		{
			EnumBase.register(new EnumBase.PlainEnumInfo(NameTable.PlatformId.class, Integer.class)
			{
				{
					addConstant("AppleUnicode", 0L);
					addConstant("Macintosh", 1L);
					addConstant("ISO", 2L);
					addConstant("Microsoft", 3L);
				}
			});
		}

		private PlatformId() {}
	}

	/**
	 * Both constants hold the same string; NAME_TAG is public and NAME_KEY is package-private.
	 */
	public static final String NAME_TAG = "name";
	static final String NAME_KEY = "name";
	/**
	 * Every record in RecordComparer order, one per distinct set of platform, encoding, language
	 * and name id. The first constructor creates it and each afterLoad creates it again; the
	 * second constructor relies on afterLoad because it leaves this null.
	 */
	private RecordList records;
	/**
	 * Maps a name id to an ArrayList of its records in insertion order. putRecord keeps the same
	 * records here as in records, and a list is never empty because it is created only right
	 * before a record is added to it.
	 */
	private Hashtable recordsByNameId;

	/**
	 * Starts with both indexes empty, so setName and decodeTable can be used without a load.
	 */
	NameTable(FontTables fonttables, TrueTypeFont truetypefont)
	{
		super(fonttables, truetypefont);
		records = new RecordList();
		recordsByNameId = new Hashtable();
	}

	/**
	 * Leaves records null, so afterLoad must run before putRecord, setName or decodeTable. getName
	 * and getNames use only recordsByNameId and return null until then.
	 */
	NameTable(ContextNode contextnode, long l, long l1, long l2)
	{
		super(contextnode, l, l1, l2);
		recordsByNameId = new Hashtable();
	}

	@Override
	void afterLoad(BinaryReader binaryreader)
	{
		// The mask keeps the low 32 bits of the table offset and reads them as unsigned, so a
		// large offset never becomes a negative seek position.
		binaryreader.seek(getOffset() & 0xffffffffL);
		// The format field is read and discarded; the same layout is parsed whatever its value.
		binaryreader.readUInt16Value();
		// Record count. It is masked in the loop condition, so any value up to 65535 is read in
		// full.
		int j = binaryreader.readUInt16Value();
		// Replaces any records from an earlier load before the loop fills the list again.
		records = new RecordList();
		// Start of the string area relative to the table offset; each record's own string offset
		// is added to it.
		int k = binaryreader.readUInt16Value();
		for (int j1 = 0; j1 < (j & 0xffff); j1++)
		{
			NameRecord namerecord = new NameRecord();
			namerecord.platformId = binaryreader.readUInt16Value();
			namerecord.encodingId = binaryreader.readUInt16Value();
			namerecord.languageId = binaryreader.readUInt16Value();
			namerecord.nameId = binaryreader.readUInt16Value();
			// k1 is the string's byte length and l1 its offset within the string area.
			int k1 = binaryreader.readUInt16Value() & 0xffff;
			int l1 = binaryreader.readUInt16Value() & 0xffff;
			// ISO-8859-1 stays in use for platform 1 with any encoding other than 2 and for
			// platform 2 with encodings above 2. Platform 0 always reads as UTF-16BE, and platform
			// 3 does too unless its encoding is 4, which reads as big5.
			String s = "ISO-8859-1";
			if ((namerecord.platformId & 0xffff) == 0)
				s = "utf-16be";
			else
			if ((namerecord.platformId & 0xffff) == 1)
			{
				if ((namerecord.encodingId & 0xffff) == 2)
					s = "big5";
			} else
			if ((namerecord.platformId & 0xffff) == 3)
			{
				if ((namerecord.encodingId & 0xffff) == 4)
					s = "big5";
				else
					s = "utf-16be";
			} else
			if ((namerecord.platformId & 0xffff) == 2)
			{
				if ((namerecord.encodingId & 0xffff) == 0)
					s = "us-ascii";
				else
				if ((namerecord.encodingId & 0xffff) == 1)
					s = "ISO-10646-UCS-2";
				else
				if ((namerecord.encodingId & 0xffff) == 2)
					s = "ISO-8859-1";
			} else
			{
				// Records of unknown platforms are skipped
				FontEmbeddingChecker.logWarning(StringHelper.format("could not read names for {0} platform", namerecord.platformId));
				// Length and offset have already been read, so the reader sits at the next record
				// and skipping keeps the 12-byte stride through the record array.
				continue;
			}
			// The position after this record's header is saved so the next iteration resumes in
			// the record array. For example, with the table at 1000, a string area start of 150
			// and l1 = 8, the jump below goes to 1158 and then returns.
			long l = binaryreader.getPosition();
			binaryreader.seek((getOffset() & 0xffffffffL) + (k & 0xffff) + l1);
			namerecord.text = binaryreader.readStringEncoded(k1, s, true);
			// Passing true lets a later record with the same four ids replace an earlier one.
			putRecord(namerecord, true);
			binaryreader.seek(l);
		}
		// The base class step runs only after every record is in place.
		super.afterLoad(binaryreader);
	}

	@Override
	void decodeTable(byte abyte0[][], long al[], long al1[])
	{
		// Only a top-level table is rebuilt from records; any other table is left to the base
		// class.
		if (isTopLevel())
		{
			ByteStream bytestream = new ByteStream();
			try
			{
				BinaryWriter binarywriter = new BinaryWriter(bytestream, true);
				try
				{
					// Source for the required names: the full name (id 4), then the family (id 1),
					// then a random GUID string, so the entries written below never get null text.
					String s = getName(4);
					if (s == null)
						s = getName(1);
					if (s == null)
						s = Guid.newGuid().toString();
					// Passing false adds each record only when no record with the same four ids
					// exists, so names already in the table are kept and only the gaps are filled.
					// Afterwards both platforms hold ids 1 to 6, so at least 12 records are
					// written.
					setUnicodeName(1, s, false);
					setUnicodeName(2, "Regular", false);
					setUnicodeName(3, s, false);
					setUnicodeName(4, s, false);
					setUnicodeName(5, "Version 1.1", false);
					setUnicodeName(6, s, false);
					setWindowsName(1, s, false);
					setWindowsName(2, "Regular", false);
					setWindowsName(3, s, false);
					setWindowsName(4, s, false);
					setWindowsName(5, "Version 1.1", false);
					setWindowsName(6, s, false);
					// Running byte offset within the string area. Each record is given the current
					// value, and it then grows by that record's byte length.
					int i = 0;
					// Header of 6 bytes followed by 12 bytes per record
					int j = 12 * records.size() + 6;
					binarywriter.writeUInt16(0);
					binarywriter.writeUInt16(records.size());
					// Worked example: with 12 records the string area starts at 12 * 12 + 6 = 150
					// bytes from the table start. This value must match the bytes actually written
					// before the strings, or every string offset would point at the wrong bytes.
					binarywriter.writeUInt16(j);
					for (NameRecord key : (ICollection<NameRecord>) records.getKeys())
					{
						NameRecord namerecord = (NameRecord)records.get_Item(key);
						binarywriter.writeUInt16(namerecord.platformId);
						binarywriter.writeUInt16(namerecord.encodingId);
						binarywriter.writeUInt16(namerecord.languageId);
						binarywriter.writeUInt16(namerecord.nameId);
						// Microsoft and Apple Unicode strings are written as UTF-16BE, so their byte
						// length is twice the char count. Other platforms count one byte per char.
						if ((namerecord.platformId & 0xffff) == PlatformId.MICROSOFT || (namerecord.platformId & 0xffff) == PlatformId.APPLE_UNICODE)
						{
							// For the text "Sans" on PlatformId.MICROSOFT this writes length 8 and
							// the current offset, then moves i on by 8; a MACINTOSH record with
							// the same text takes 4. Lengths and offsets are written as 16-bit
							// values.
							binarywriter.writeUInt16(namerecord.text.length() * 2);
							binarywriter.writeUInt16(i);
							i += namerecord.text.length() * 2;
						} else
						{
							binarywriter.writeUInt16(namerecord.text.length());
							binarywriter.writeUInt16(i);
							i += namerecord.text.length();
						}
					}

					// This pass must visit the records in the same order and count bytes the same
					// way per platform as the first pass, so that each string lands at the offset
					// already written for it.
					for (NameRecord key1 : (ICollection<NameRecord>) records.getKeys())
					{
						NameRecord namerecord1 = (NameRecord)records.get_Item(key1);
						if ((namerecord1.platformId & 0xffff) == PlatformId.MICROSOFT || (namerecord1.platformId & 0xffff) == PlatformId.APPLE_UNICODE)
							binarywriter.writeString(namerecord1.text, "utf-16be");
						else
							binarywriter.writeString(namerecord1.text, "ASCII");
					}

					finishDecode(binarywriter, bytestream, abyte0, al, al1);
				}
				finally
				{
					// The writer is disposed before the stream it writes to, following the nesting
					// of the two try blocks.
					if (binarywriter != null)
						binarywriter.dispose();
				}
			}
			finally
			{
				if (bytestream != null)
					bytestream.dispose();
			}
		} else
		{
			super.decodeTable(abyte0, al, al1);
		}
	}

	/**
	 * Adds a record on PlatformId.MICROSOFT with encoding CharsetId.UNICODE_BMP_UCS2 and language
	 * LocaleId.ENGLISH_AMERICAN. When a record with those ids already exists, flag true replaces
	 * it and flag false keeps it.
	 */
	private void setWindowsName(int i, String s, boolean flag)
	{
		addRecord(LocaleId.ENGLISH_AMERICAN, i, PlatformId.MICROSOFT, CharsetId.UNICODE_BMP_UCS2, s, flag);
	}

	// Stores the name as a Macintosh platform record
	private void setUnicodeName(int i, String s, boolean flag)
	{
		// The language id is 0 and MacLanguageId.ROMAN is passed as the encoding id; flag has the
		// same meaning as in setWindowsName.
		addRecord(0, i, PlatformId.MACINTOSH, MacLanguageId.ROMAN, s, flag);
	}

	/**
	 * Parameters come in the order language, name id, platform, encoding, which differs from the
	 * order RecordComparer uses, so callers must follow this signature.
	 */
	private void addRecord(int i, int j, int k, int l, String s, boolean flag)
	{
		NameRecord namerecord = new NameRecord();
		namerecord.languageId = i;
		namerecord.nameId = j;
		namerecord.platformId = k;
		namerecord.encodingId = l;
		namerecord.text = s;
		putRecord(namerecord, flag);
	}

	/**
	 * When a record with the same four ids already exists, flag true swaps in the new one and flag
	 * false returns without touching either index.
	 */
	private void putRecord(NameRecord namerecord, boolean flag)
	{
		if (records.contains(namerecord))
		{
			if (flag)
			{
				// The old entry is removed first so that the new object, which compares equal to
				// it, becomes the stored key and value.
				records.remove(namerecord);
				records.add(namerecord);
			} else
				return;
		} else
		{
			records.add(namerecord);
		}
		// This part runs only for new or replacing records, so the per id list always holds the
		// same record for a key as the sorted list.
		if (!recordsByNameId.containsKey(namerecord.nameId))
			recordsByNameId.addItem(namerecord.nameId, new ArrayList());
		ArrayList arraylist = (ArrayList)recordsByNameId.get_Item(namerecord.nameId);
		// Integer.MIN_VALUE means "not found", since a list index is never negative.
		int i = 0x80000000;
		for (int j = 0; j < arraylist.size(); j++)
		{
			NameRecord namerecord1 = (NameRecord)arraylist.get_Item(j);
			// Matches on the same four ids that RecordComparer uses, so both indexes agree on what
			// counts as the same record.
			if ((namerecord1.platformId != namerecord.platformId) || (namerecord1.nameId != namerecord.nameId) || (namerecord1.languageId != namerecord.languageId) || (namerecord1.encodingId != namerecord.encodingId))
				continue;
			i = j;
			break;
		}

		// The old record is removed and the new one appended, so a replaced record moves to the
		// end of its list. getName's fallback to index 0 therefore returns the oldest record that
		// has not been replaced.
		if (i != 0x80000000)
			arraylist.removeAt(i);
		arraylist.addItem(namerecord);
	}

	/**
	 * Returns null when no record has this name id. Returns an empty map when none of them is on
	 * the platform that Config.getInstance() reports. Text is keyed by the 16-bit
	 * language id.
	 */
	public CharMap getNames(int i)
	{
		// recordsByNameId has an entry only for ids that hold at least one record, so an absent
		// key means the id has no names at all.
		if (!recordsByNameId.containsKey(i))
			return null;
		CharMap charmap = new CharMap();
		ArrayList arraylist = (ArrayList)recordsByNameId.get_Item(i);
		for (NameRecord namerecord : (Iterable<NameRecord>) arraylist)
		{
			// Records on other platforms are skipped, and the language id is masked to 16 bits
			// before it is used as the key.
			if ((namerecord.platformId & 0xffff) == Config.getInstance().getPlatformId())
				charmap.addName(namerecord.text, namerecord.languageId & 0xffff);
		}

		return charmap;
	}

	public void setName(int i, String s)
	{
		// Both platforms are written with flag true. This replaces any existing record for this id
		// in ENGLISH_AMERICAN on the first platform and in language 0 on the second, while records
		// in other languages stay.
		setWindowsName(i, s, true);
		setUnicodeName(i, s, true);
		// The listener is told only after both records are stored, so it can read the new text
		// back through getName.
		if (listener != null)
			listener.invoke(this, new NameChangedEvent(i));
	}

	/**
	 * Returns the record on the platform that Config.getInstance() reports if it is
	 * American or British English. Otherwise returns the first record for this id. Returns null
	 * only when the id is absent.
	 */
	public String getName(int i)
	{
		if (!recordsByNameId.containsKey(i))
			return null;
		ArrayList arraylist = (ArrayList)recordsByNameId.get_Item(i);
		// The first matching record in list order wins; list order is insertion order, with
		// replaced records moved to the end.
		for (NameRecord namerecord : (Iterable<NameRecord>) arraylist)
		{
			if ((namerecord.platformId & 0xffff) == Config.getInstance().getPlatformId() && ((namerecord.languageId & 0xffff) == LocaleId.ENGLISH_AMERICAN || (namerecord.languageId & 0xffff) == LocaleId.ENGLISH_BRITISH))
				return namerecord.text;
		}

		// No size check is needed: putRecord creates a list only directly before adding a record
		// to it, and removes an entry only when it adds one back.
		return ((NameRecord)arraylist.get_Item(0)).text;
	}

	/**
	 * Mutable holder for one record. Its four ids form the key in RecordList and in the per-id
	 * lists, so changing them after putRecord would leave both indexes out of step.
	 */
	private static class NameRecord
	{

		public int platformId;
		public int encodingId;
		public int languageId;
		public int nameId;
		/**
		 * Decoded string. decodeTable measures it in chars, so its byte size on output depends on
		 * the platform.
		 */
		public String text;

	}
}
