package com.aspose.slides.internal.document;

import java.util.Date;

/**
 * Descriptive data of an exported document (title, author, dates and the like) that an output
 * writer stores as the document's metadata. Every value is optional and null until set.
 */
public class DocumentInfo
{
	private String producer;
	private String author;
	private String category;
	private Date creationDate;
	private String comments;
	private String creator;
	private String keywords;
	private String lastSavedBy;
	private Date lastPrintedDate;
	private Date modificationDate;
	private String revision;
	private String subject;
	private String title;

	/**
	 * The program that produced the document.
	 */
	public final String getProducer()
	{
		return producer;
	}

	/**
	 * The program that produced the document.
	 */
	public final void setProducer(String value)
	{
		producer = value;
	}

	/**
	 * The person who wrote the document.
	 */
	public final String getAuthor()
	{
		return author;
	}

	public final void setAuthor(String value)
	{
		author = value;
	}

	/**
	 * The category of the document.
	 */
	public final void setCategory(String value)
	{
		category = value;
	}

	/**
	 * The time the document was created.
	 */
	public final Date getCreationDate()
	{
		return creationDate;
	}

	public final void setCreationDate(Date value)
	{
		creationDate = value;
	}

	/**
	 * The free comments on the document.
	 */
	public final void setComments(String value)
	{
		comments = value;
	}

	/**
	 * The program that created the original content.
	 */
	public final String getCreator()
	{
		return creator;
	}

	/**
	 * The program that created the original content.
	 */
	public final void setCreator(String value)
	{
		creator = value;
	}

	/**
	 * The keywords of the document.
	 */
	public final String getKeywords()
	{
		return keywords;
	}

	public final void setKeywords(String value)
	{
		keywords = value;
	}

	/**
	 * The person who saved the document last.
	 */
	public final void setLastSavedBy(String value)
	{
		lastSavedBy = value;
	}

	/**
	 * The time the document was last printed.
	 */
	public final void setLastPrintedDate(Date value)
	{
		lastPrintedDate = value;
	}

	/**
	 * The time the document was last changed.
	 */
	public final Date getModificationDate()
	{
		return modificationDate;
	}

	public final void setModificationDate(Date value)
	{
		modificationDate = value;
	}

	/**
	 * The revision number, as text.
	 */
	public final void setRevision(String value)
	{
		revision = value;
	}

	/**
	 * The subject of the document.
	 */
	public final String getSubject()
	{
		return subject;
	}

	public final void setSubject(String value)
	{
		subject = value;
	}

	/**
	 * The title of the document.
	 */
	public final String getTitle()
	{
		return title;
	}

	public final void setTitle(String value)
	{
		title = value;
	}
}
