/*
 * Groups one comment's text, author and subject strings with its CommentAtom inside a container of
 * type 0x2EE0. readFrom routes each child record into one of four fields by type and string
 * instance, and writeTo and getRecordSize then work only from those fields, writing text, author,
 * subject and atom in that order. Absent strings are skipped, but the atom is required when
 * writing.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class CommentContainer extends ContainerRecord
{
	/// <summary>
	/// Record Type 
	/// </summary>
	public static final int recordType = 0x2EE0;

	private StringRecord textString;
	private StringRecord authorString;
	private StringRecord subjectString;
	private CommentAtom commentAtom;

	/**
	 * Laid out as type, instance pairs: string records with instances 0, 1 and 2, then record type
	 * 0x2EE1.
	 */
	private static final int[] childRecordTypes = new int[]
	{
		0x0FBA,
		0,
		0x0FBA,
		1,
		0x0FBA,
		2,
		0x2EE1,
		Integer.MAX_VALUE
	};

	public CommentContainer()
	{
		getHeader().setRecordType(TypeConverter.castToInt(recordType, 9));
		// A default atom lets a newly built container be written without a prior read.
		commentAtom = new CommentAtom();
	}

	public String getStringByType(short type)
	{
		// Scans the inherited child list, not the fields, and returns the text of the first string
		// child whose header instance equals type, or an empty string.
		for (int i = 0; i < getChildren().size(); i++)
			if ((getChildren().get_Item(i) instanceof StringRecord) && (((StringRecord)getChildren().get_Item(i)).getHeader().getInstance() == type))
				return ((StringRecord)getChildren().get_Item(i)).getText();
		return "";
	}

	/// <summary>
	/// Comment text.
	/// </summary>
	public String getText()
	{
		if (textString != null)
			return textString.getText();
		return "";
	}

	public void setText(String value)
	{
		// A null or empty value drops the record, so it is neither written nor counted in the
		// size; otherwise the record is made with instance 0 on first use and its text replaced.
		if (StringHelper.isNullOrEmpty(value))
			textString = null;
		else
		{
			if (textString == null)
				textString = new StringRecord("", TypeConverter.toShort(Integer.valueOf(0), 9));
			textString.setText(value);
		}
	}

	/// <summary>
	/// Comment Author.
	/// </summary>
	public String getAuthor()
	{
		if (authorString != null)
			return authorString.getText();
		return "";
	}

	public void setAuthor(String value)
	{
		if (StringHelper.isNullOrEmpty(value))
			authorString = null;
		else
		{
			if (authorString == null)
				authorString = new StringRecord("", TypeConverter.toShort(Integer.valueOf(1), 9));
			authorString.setText(value);
		}
	}

	/// <summary>
	/// Comment Subject.
	/// </summary>
	public String getSubject()
	{
		if (subjectString != null)
			return subjectString.getText();
		return "";
	}

	public void setSubject(String value)
	{
		if (StringHelper.isNullOrEmpty(value))
			subjectString = null;
		else
		{
			if (subjectString == null)
				subjectString = new StringRecord("", TypeConverter.toShort(Integer.valueOf(2), 9));
			subjectString.setText(value);
		}
	}

	/// <summary>
	/// Metadata about the comment (index, date and position)
	/// </summary>
	public CommentAtom getCommentAtom()
	{
		return commentAtom;
	}

	@Override
	protected void readFrom(BinaryReader reader)
	{
		// The body ends header-length bytes after the current position; starting at 100 with
		// length 54, children are read until position 154.
		long finishOffset = reader.getBaseStream().getPosition() + TypeConverter.castToLong(getHeader().getLength(), 9);

		while (reader.getBaseStream().getPosition() < finishOffset)
		{
			// check record type
			EscherRecord record = RecordFactory.readRecord(reader, this);
			if (record instanceof StringRecord)
				switch (record.getHeader().getInstance())
				{
					case 0: // comment text
						textString = (StringRecord)record;
						break;
					case 1: // comment author
						authorString = (StringRecord)record;
						break;
					case 2: // comment subject
						subjectString = (StringRecord)record;
						break;
					default:
						// Only instances 0 to 2 are accepted; any other string instance, or any
						// record that is neither a string nor a CommentAtom, aborts the read.
						throw new SystemException("Read Error! Unknown CString record in Comment10Container.");
				}
			else if (record instanceof CommentAtom)
				commentAtom = (CommentAtom)record;
			else
				throw new SystemException("Read Error! Unknown record in Comment10Container.");
		}
	}

	@Override
	public void writeTo(CipherOutputStream output)
	{
		if (textString != null)
			textString.writeRecord(output);

		if (authorString != null)
			authorString.writeRecord(output);

		if (subjectString != null)
			subjectString.writeRecord(output);

		if (commentAtom != null)
			commentAtom.writeRecord(output);
		else
			throw new SystemException("Write Error! Comment10Container haven't Comment10Atom.");
	}

	@Override
	public int getRecordSize()
	{
		int size = 0;
		// Each present child adds its body size plus 8 for its record header, so a 10-byte text
		// body and the 28-byte atom give 18 + 36 = 54.
		if (textString != null)
			size += textString.getRecordSize() + 8;

		if (authorString != null)
			size += authorString.getRecordSize() + 8;

		if (subjectString != null)
			size += subjectString.getRecordSize() + 8;

		if (commentAtom != null)
			size += commentAtom.getRecordSize() + 8;
		return size;
	}

	@Override
	protected int[] getChildSortKeys()
	{
		return childRecordTypes;
	}
}
