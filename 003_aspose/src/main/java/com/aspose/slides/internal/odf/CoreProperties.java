/*
 * Holds the core document properties, such as title, creator and the created, modified and
 * last-printed dates, and moves them between XML and fields. The reading constructor first applies
 * the defaults, then fills each text field from its child element and parses the three dates with
 * the invariant culture. Empty strings and DateTime.MIN_VALUE mark a property as unset, and
 * writeTo omits every such property, writing the rest under the cp, dc and dcterms prefixes.
 * identifier, language and version are recognised on input but skipped and not kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public final class CoreProperties extends ElementReader
{
	//----------------------------------------------------------------------
	// Represents the category of content. Contained within the cp:coreProperties element.
	//----------------------------------------------------------------------
	
	private String category;
	private String contentStatus;
	private String contentType;
	
	//----------------------------------------------------------------------
	// Represents the date of creation of the resource. Contained within the cp:coreProperties element.
	//----------------------------------------------------------------------
	
	private DateTime created = new DateTime();
	private String creator;
	private String description;
	private String keywords;
	private String lastModifiedBy;
	
	//----------------------------------------------------------------------
	// This property saves the date and time when a document was printed. Contained within the cp:coreProperties element.
	//----------------------------------------------------------------------
	
	private DateTime lastPrinted = new DateTime();
	
	//----------------------------------------------------------------------
	// Represents the date of modification of the resource. Contained within the cp:coreProperties element.
	//----------------------------------------------------------------------
	
	private DateTime modified = new DateTime();
	private String revision;
	private String subject;
	private String title;
	
	/**
	 * All three hold a copy of DateTime.MIN_VALUE, the value writeTo treats as unset, so the
	 * defaults the no-argument constructor copies into created, lastPrinted and modified leave all
	 * three dates out of the output.
	 */
	static final DateTime DEFAULT_DATE = DateTime.MIN_VALUE.copy();
	static final DateTime MIN_DATE = DateTime.MIN_VALUE.copy();
	static final DateTime MAX_DATE = DateTime.MIN_VALUE.copy();
	
	/**
	 * The order defines the case numbers in the reading handler, so inserting or moving a name
	 * here means renumbering the switch; "modified", for example, is case 11.
	 */
	private static final NameIndex ELEMENT_NAMES = new NameIndex(
		"category",
		"contentStatus",
		"contentType",
		"created",
		"creator",
		"description",
		"identifier",
		"keywords",
		"language",
		"lastModifiedBy",
		"lastPrinted",
		"modified",
		"revision",
		"subject",
		"title",
		"version");
	
	public CoreProperties(XmlReader reader)
	{
		// Runs the defaults first so any property absent from the input stays empty or at
		// MIN_VALUE rather than null.
		this();
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader element)
			{
				switch (ELEMENT_NAMES.getIndex(reader.getName()))
				{
					case 0:
					{
						// Reads the element's text, then, unless the reader is on an empty
						// element, keeps reading and appending each further readElementString
						// result until it reaches an end element, so a value spread over several
						// parts is joined into one string. The other text properties below repeat
						// this pattern.
						category = reader.readElementString();
						if (!reader.isEmptyElement())
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.read();
								category = StringExtensions.append(category, reader.readElementString());
							}
						break;
					}
					case 1:
					{
						contentStatus = reader.readElementString();
						if (!reader.isEmptyElement())
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.read();
								contentStatus = StringExtensions.append(contentStatus, reader.readElementString());
							}
						break;
					}
					case 2:
					{
						contentType = reader.readElementString();
						if (!reader.isEmptyElement())
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.read();
								contentType = StringExtensions.append(contentType, reader.readElementString());
							}
						break;
					}
					case 3:
					{
						// Steps onto the element's content and parses its text with the invariant
						// culture and the style value 16; the result is copied into the existing
						// created object, so the field keeps the same instance. lastPrinted and
						// modified below work the same way.
						reader.read();
						DateTime.parse(reader.getText(), CultureInfo.getInvariantCulture(), 16).copyTo(created);
						break;
					}
					case 4:
					{
						creator = reader.readElementString();
						if (!reader.isEmptyElement())
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.read();
								creator = StringExtensions.append(creator, reader.readElementString());
							}
						break;
					}
					case 5:
					{
						description = reader.readElementString();
						if (!reader.isEmptyElement())
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.read();
								description = StringExtensions.append(description, reader.readElementString());
							}
						break;
					}
					case 6:
					{
						// identifier is consumed with skip and reported as unhandled; no field
						// keeps it. language and version below are treated the same way.
						reader.skip();
						return false;
					}
					case 7:
					{
						keywords = reader.readElementString();
						if (!reader.isEmptyElement())
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.read();
								keywords = StringExtensions.append(keywords, reader.readElementString());
							}
						break;
					}
					case 8:
					{
						reader.skip();
						return false;
					}
					case 9:
					{
						lastModifiedBy = reader.readElementString();
						if (!reader.isEmptyElement())
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.read();
								lastModifiedBy = StringExtensions.append(lastModifiedBy, reader.readElementString());
							}
						break;
					}
					case 10:
					{
						reader.read();
						DateTime.parse(reader.getText(), CultureInfo.getInvariantCulture(), 16).copyTo(lastPrinted);
						break;
					}
					case 11:
					{
						reader.read();
						DateTime.parse(reader.getText(), CultureInfo.getInvariantCulture(), 16).copyTo(modified);
						break;
					}
					case 12:
					{
						revision = reader.readElementString();
						if (!reader.isEmptyElement())
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.read();
								revision = StringExtensions.append(revision, reader.readElementString());
							}
						break;
					}
					case 13:
					{
						subject = reader.readElementString();
						if (!reader.isEmptyElement())
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.read();
								subject = StringExtensions.append(subject, reader.readElementString());
							}
						break;
					}
					case 14:
					{
						title = reader.readElementString();
						if (!reader.isEmptyElement())
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.read();
								title = StringExtensions.append(title, reader.readElementString());
							}
						break;
					}
					case 15:
					{
						reader.skip();
						return false;
					}
					// Unknown child names are reported as unhandled with false and are not
					// consumed by this handler.
					default:
						return false;
				}
				return true;
			}
		});
	}
	
	/**
	 * Every text property starts as the empty string, which writeTo treats as absent.
	 */
	public CoreProperties()
	{
		category = "";
		contentStatus = "";
		contentType = "";
		DEFAULT_DATE.copyTo(created);
		creator = "";
		description = "";
		keywords = "";
		lastModifiedBy = "";
		MIN_DATE.copyTo(lastPrinted);
		MAX_DATE.copyTo(modified);
		revision = "";
		subject = "";
		title = "";
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		// Opens the element under the cp prefix with the given local name and always declares the
		// dc, dcterms, dcmitype and xsi prefixes, whether or not they are already in scope.
		writer.writeAttribute("cp", localName, "http://schemas.openxmlformats.org/package/2006/metadata/core-properties");
		writer.writeQualifiedAttribute("xmlns", "dc", null, "http://purl.org/dc/elements/1.1/");
		writer.writeQualifiedAttribute("xmlns", "dcterms", null, "http://purl.org/dc/terms/");
		writer.writeQualifiedAttribute("xmlns", "dcmitype", null, "http://purl.org/dc/dcmitype/");
		writer.writeQualifiedAttribute("xmlns", "xsi", null, "http://www.w3.org/2001/XMLSchema-instance");
		// Elements come out in a fixed order: title, category, contentStatus, contentType,
		// creator, description, keywords, lastModifiedBy, revision, lastPrinted, created,
		// modified, subject. A setter can store null, and null passes these checks because
		// "".equals(null) is false, so such a value reaches writeElementString.
		if (!"".equals(title))
			writer.writeElementString(StringExtensions.concat("dc:", "title"), title);
		
		if (!"".equals(category))
			writer.writeElementString(StringExtensions.concat("cp:", "category"), category);
		
		if (!"".equals(contentStatus))
			writer.writeElementString(StringExtensions.concat("cp:", "contentStatus"), contentStatus);
		
		if (!"".equals(contentType))
			writer.writeElementString(StringExtensions.concat("cp:", "contentType"), contentType);
		
		if (!"".equals(creator))
			writer.writeElementString(StringExtensions.concat("dc:", "creator"), creator);
		
		if (!"".equals(description))
			writer.writeElementString(StringExtensions.concat("dc:", "description"), description);
		
		if (!"".equals(keywords))
			writer.writeElementString(StringExtensions.concat("cp:", "keywords"), keywords);
		if (!"".equals(lastModifiedBy))
			writer.writeElementString(StringExtensions.concat("cp:", "lastModifiedBy"), lastModifiedBy);
		
		if (!"".equals(revision))
			writer.writeElementString(StringExtensions.concat("cp:", "revision"), revision);
		
		// lastPrinted is written as plain element text in the pattern yyyy-MM-ddTHH:mm:ss.fff,
		// which includes milliseconds, and only when it differs from MIN_VALUE.
		if (DateTime.notEquals(lastPrinted, DateTime.MIN_VALUE))
			writer.writeElementString(StringExtensions.concat("cp:", "lastPrinted"), NumberParser.formatDateTime(lastPrinted.copy(), "yyyy-MM-ddTHH:mm:ss.fff"));
		
		// created and modified are written as an explicit open/close pair rather than with
		// writeElementString because each also carries xsi:type set to dcterms:W3CDTF; the text
		// uses the pattern yyyy-MM-ddTHH:mm:ssZ, without milliseconds.
		if (DateTime.notEquals(created, DateTime.MIN_VALUE))
		{
			writer.writeAttribute("dcterms", "created", null);
			writer.writeQualifiedAttribute("xsi", "type", null, "dcterms:W3CDTF");
			
			writer.writeString(NumberParser.formatDateTime(created.copy(), "yyyy-MM-ddTHH:mm:ssZ"));
			writer.writeEndElement();
		}
		
		// Same form as created; the pair must stay balanced, because without writeEndElement the
		// later elements would be nested inside this one.
		if (DateTime.notEquals(modified, DateTime.MIN_VALUE))
		{
			writer.writeAttribute("dcterms", "modified", null);
			writer.writeQualifiedAttribute("xsi", "type", null, "dcterms:W3CDTF");
			writer.writeString(NumberParser.formatDateTime(modified.copy(), "yyyy-MM-ddTHH:mm:ssZ"));
			writer.writeEndElement();
		}
		
		if (!"".equals(subject))
			writer.writeElementString(StringExtensions.concat("dc:", "subject"), subject);
		
		// Closes the cp element opened at the top of this method.
		writer.writeEndElement();
	}
	
	public final String getCategory()
	{
		return category;
	}
	
	public final void setCategory(String value)
	{
		category = value;
	}
	
	public final String getContentStatus()
	{
		return contentStatus;
	}
	
	public final void setContentStatus(String value)
	{
		contentStatus = value;
	}
	
	public final String getContentType()
	{
		return contentType;
	}
	
	public final void setContentType(String value)
	{
		contentType = value;
	}
	
	/**
	 * Returns the held DateTime object itself, the same instance the setter and the reader copy
	 * into.
	 */
	public final DateTime getCreated()
	{
		return created;
	}
	
	/**
	 * Copies value into the existing created object with copyTo instead of replacing the field, so
	 * value must not be null. setLastPrinted and setModified work the same way.
	 */
	public final void setCreated(DateTime value)
	{
		value.copyTo(created);
	}
	
	public final String getCreator()
	{
		return creator;
	}
	
	public final void setCreator(String value)
	{
		creator = value;
	}
	
	public final String getDescription()
	{
		return description;
	}
	
	public final void setDescription(String value)
	{
		description = value;
	}
	
	public final String getKeywords()
	{
		return keywords;
	}
	
	public final void setKeywords(String value)
	{
		keywords = value;
	}
	
	public final String getLastModifiedBy()
	{
		return lastModifiedBy;
	}
	
	public final void setLastModifiedBy(String value)
	{
		lastModifiedBy = value;
	}
	
	public final DateTime getLastPrinted()
	{
		return lastPrinted;
	}
	
	public final void setLastPrinted(DateTime value)
	{
		value.copyTo(lastPrinted);
	}
	
	public final String getSubject()
	{
		return subject;
	}
	
	public final void setSubject(String value)
	{
		subject = value;
	}
	
	public final String getRevision()
	{
		return revision;
	}
	
	public final void setRevision(String value)
	{
		revision = value;
	}
	
	public final DateTime getModified()
	{
		return modified;
	}
	
	public final void setModified(DateTime value)
	{
		value.copyTo(modified);
	}
	
	public final String getTitle()
	{
		return title;
	}
	
	public final void setTitle(String value)
	{
		title = value;
	}
}
