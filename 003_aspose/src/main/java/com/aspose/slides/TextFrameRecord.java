/*
 * Extracts the text of one persisted frame from a binary presentation stream, either as plain
 * lines or laid out on a character grid. The constructor seeks to the frame's offset in the
 * persist directory and reads only its headers. close walks the frame's text containers,
 * collecting OutlineTextReader atoms and narrowing level, the characters-per-line figure that the
 * grid layout divides by. Frames link to a parent by offset and to a sibling by length, and close
 * passes level to both so linked frames share one scale. getRawText walks the same records
 * separately and does not use the layout fields.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.ppt.ChildFrameHeader;
import com.aspose.slides.internal.ppt.FrameHeader;
import com.aspose.slides.internal.encryption.OutlineTextRefAtom;
import com.aspose.slides.internal.encryption.Record;
import com.aspose.slides.internal.encryption.RecordHeader;
import com.aspose.slides.internal.ppt.RootFrameHeader;
import com.aspose.slides.internal.encryption.SlidePersistAtom;
import com.aspose.slides.internal.encryption.TextBytesAtom;
import com.aspose.slides.internal.encryption.TextCharsAtom;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.openxml.License;
import com.aspose.slides.ms.System.StringExtensions;

class TextFrameRecord
{
	private SlidePersistAtom header;
	private EffectSequenceIndex document;
	private BinaryReader stream;
	private RecordHeader rootRecord;
	private FrameHeader reader;
	/**
	 * Records supplied through addRecord. Reference atoms of type 3998 index into this list, and
	 * readOutlineText is given it too.
	 */
	private List<Record> childRecords = new List<Record>();
	/**
	 * Non-empty text readers gathered by processAtom during close; fillBuckets places them on the
	 * grid.
	 */
	private List<OutlineTextReader> textAtoms = new List<OutlineTextReader>();
	private TextFrameRecord parent;
	private TextFrameRecord sibling;
	private String rawText = null;
	private String displayText = null;
	/**
	 * Smallest positive characters-per-line seen so far, or -1 while unset; updateLevel only ever
	 * lowers it.
	 */
	private int level = -1;
	/**
	 * scale, lineWidth and maxBucket are computed in buildTextLines and read by fillBuckets, so
	 * fillBuckets only gives sensible results when called from there.
	 */
	private int scale = -1;
	private int lineWidth = -1;
	private int maxBucket = -1;
	/**
	 * Set on entry to close, so each frame is closed at most once even though parents and siblings
	 * close one another.
	 */
	private boolean closed = false;

	TextFrameRecord(SlidePersistAtom header, EffectSequenceIndex document)
	{
		this.document = document;
		this.header = header;
		this.stream = this.document.getDocument();
		// The persist-directory entry is read as an unsigned 32-bit offset, and the two headers
		// below are read from that position.
		stream.getBaseStream().setPosition(this.document.getOwner().getPersistDirectory().get_Item(this.header.getId()) & 0xffFFffFFL);
		this.rootRecord = new RecordHeader(stream);
		RecordHeader hdrSubcontainer = new RecordHeader(stream);
        // The second header's type chooses the frame kind. Type 1007 gives a ChildFrameHeader,
        // which carries a parent offset; any other type gives a RootFrameHeader.
        if ((hdrSubcontainer.getType() & 0xffFF) == 1007) {
            this.reader = new ChildFrameHeader();
			((ChildFrameHeader)this.reader).readBody(stream, hdrSubcontainer);
        }
        else {
            this.reader = new RootFrameHeader();
			((RootFrameHeader)this.reader).readBody(stream, hdrSubcontainer);
        }
	}

	private void fillBuckets(TextFrameRecord record, LineBucket[] buckets, int progress)
	{
		// For a child frame, atoms from up to progress parent levels are placed first.
		// buildTextLines passes 1, so only the direct parent's atoms are added, and they claim
		// columns before this frame's own atoms.
		if (!reader.isTopLevel())
		{
			TextFrameRecord recParent = record.getParent();
			if (progress > 0 && recParent != null)
				fillBuckets(recParent, buckets, progress - 1);
		}

		for (OutlineTextReader atom : record.getTextAtoms())
		{
			// Atoms with an outline are left off the grid when the record is a container.
			if (atom.hasOutline() && record.isContainer())
				continue;
			// The atom's top edge picks a row band: y divided by scale, clamped to 0..maxBucket.
			// For example, y 1000 with scale 216 gives band 4.
			int bucketIdx = atom.getBounds().getY() / scale;
			if (bucketIdx < 0) bucketIdx = 0;
			if (bucketIdx > maxBucket) bucketIdx = maxBucket;

			// The left edge divided by level gives the column. If the band already holds that
			// column, the next free one is taken, so two atoms at column 3 land at 3 and 4.
			int nPos = atom.getBounds().getX() / level;
			LineBucket bucket = buckets[bucketIdx];
			if (bucket == null)
			{
				bucket = new LineBucket(bucketIdx);
				buckets[bucketIdx] = bucket;
			}

			while (bucket.getEntries().containsKey(nPos))
				nPos++;
			bucket.getEntries().addItem(nPos, atom);
		}
	}

	final StringAccumulator buildTextLines()
	{
		StringAccumulator sbText = new StringAccumulator();

		// Define the size of the source text area.
		IntSize textRect = (reader.isTopLevel() ?
			document.getOwner().getCurrentUser().getNotesSizeValue() :
			document.getOwner().getCurrentUser().getSlideSizeValue()).toIntSize();

		// level must already be positive, set by close through updateLevel. Example: width 5760
		// and level 80 give estLength 72, which rounds up to a lineWidth of 80. With height 4320,
		// maxBucket = 80*4320/5760/3 = 20 and scale = 4320/20 = 216, giving 21 bands.
		int estLength = textRect.getWidth() / level;
		lineWidth = (estLength / 10) * 10;
		if (lineWidth < estLength) lineWidth += 10;

		maxBucket = (lineWidth * textRect.getHeight()) / textRect.getWidth();
		maxBucket = maxBucket / 3;
		// If maxBucket comes out as 0, for a very wide, short area, this division throws
		// ArithmeticException.
		scale = textRect.getHeight() / maxBucket;
		LineBucket[] buckets = new LineBucket[maxBucket + 1];
		fillBuckets(this, buckets, 1);

		boolean bHasText = false;
		List<String> lines = new List<String>();
		// nextLineSlot is the first output line the current band may use. nextSlot is one past the
		// deepest line written so far, so a band never starts above text that is already placed.
		int nextLineSlot = 0;
		int nextSlot = 0;
		
		for (int bNum = 0; bNum <= maxBucket; bNum++)
		{
			LineBucket bucket = buckets[bNum];
			if (bucket != null)
			{
				if (nextLineSlot < nextSlot)
					nextLineSlot = nextSlot;

				for (KeyValuePair<Integer, OutlineTextReader> txt : bucket.getEntries())
				{
					// Text is split on carriage return and vertical tab, so one atom may fill
					// several output lines.
					String[] lns = StringExtensions.split(txt.getValue().getText(), (char)0x0D, (char)0x0B);

					//fill empty lines (or line sections)
					int lineSlot = nextLineSlot;
					int nextLine = 0;
					// Finds a start line where each of the atom's lines has room before its
					// column. Any line whose length+1 reaches the column restarts the search just
					// below that line. For example, at column 10 an existing 12-character line
					// pushes the atom down one line.
					while (nextLine < lns.length && (lineSlot + nextLine) < lines.size())
					{
						String line = lines.get_Item(lineSlot + nextLine);
						if (line.length() + 1 >= txt.getKey())
						{
							lineSlot += nextLine + 1;
							nextLine = 0;
						}
						else
							nextLine++;
					}

					//insert text
					for (String actLine : lns)
					{
						if (actLine.length() > 0)
							bHasText = true;

						String line;
						// Past the end, a new line begins with spaces up to the column. An
						// existing shorter line is padded to the column, and a longer one gets the
						// text appended directly.
						if (lineSlot >= lines.size())
						{
							line = (txt.getKey() > 0 ? StringExtensions.repeat(' ', txt.getKey()) : "");
							lines.addItem(line);
						}
						else
						{
							line = lines.get_Item(lineSlot);
							int nSpace = txt.getKey() - line.length();
							if (nSpace > 0)
								line = StringExtensions.concat(line, StringExtensions.repeat(' ', nSpace));
						}

						lines.set_Item(lineSlot, StringExtensions.append(line, actLine));
						lineSlot++;
					}
					// Records how deep this atom reached, so the next band starts below it.
					if (nextSlot < lineSlot)
						nextSlot = lineSlot;
				}
			}
			else
			{
				// An empty band still advances the position and adds a blank line, which keeps
				// vertical gaps in the output.
				nextLineSlot++;
				if (lines.size() < nextLineSlot)
					lines.addItem("");
			}
		}
		// Nothing is output unless some split line is non-empty. The first output line is a rule
		// of lineWidth underscores.
		if (bHasText)
		{
			sbText.appendLine(StringExtensions.repeat('_', lineWidth));
			for (String line : lines)
			{
				sbText.appendLine(line);
			}
		}
		return sbText;
	}

	/**
	 * Order: the parent is offered this frame's current level and closed first, then this frame
	 * reads its own records. Only when bFirst is true is the sibling given the level and closed
	 * with false, so that sibling does not close its own sibling.
	 */
	final void close(boolean bFirst)
	{
		if (closed) return;
		closed = true;

		TextFrameRecord parent = getParent();
		if (parent != null)
		{
			parent.updateLevel(level);
			parent.close(true);
		}

		// Each RecordReader is disposed in finally, even when parsing throws.
		RecordReader reader = new RecordReader(rootRecord, stream);
		try
		{
			// The path runs from the root's first child, to its type-1036 child, to that child's
			// type-61442 child, which holds the text containers. If any step is missing, nothing
			// is collected.
			if (reader.readNext() != null)
			{
				RecordHeader slideRecord = reader.findChild(1036);
				if (slideRecord != null)
				{
					RecordReader typedReader = new RecordReader(slideRecord, stream);
					try
					{
						RecordHeader textRecord = typedReader.findChild(61442);
						if (textRecord != null)
							processContainer(textRecord);
					}
					finally
					{
						typedReader.dispose();
					}
				}
			}
		}
		finally
		{
			reader.dispose();
		}

		if (bFirst)
		{
			TextFrameRecord sbl = getSibling();
			if (sbl != null)
			{
				sbl.updateLevel(level);
				sbl.close(false);
			}
		}

		// The flag is set on entry, so a frame reached again while it is closing returns at once.
		closed = true;
	}

	private void processContainer(RecordHeader record)
	{
		if (record == null) return;

		// Each container call gets its own BoundsCalculator2, shared by the atoms directly inside
		// it; a nested 61443 container starts a fresh one.
		BoundsCalculator2 calc = new BoundsCalculator2(stream);

		RecordReader reader = new RecordReader(record, stream);
		try
		{
			RecordHeader subRec = reader.readNext();
			while (subRec != null)
			{
				switch (subRec.getType())
				{
					case 61443:
						processContainer(subRec);
						break;
					case 61444:
						processAtom(subRec, calc);
						break;
					default:
						break;
				}
				subRec = reader.readNext();
			}
		}
		finally
		{
			reader.dispose();
		}
	}

	private void processAtom(RecordHeader record, BoundsCalculator2 calc)
	{
		if (record == null) return;

		// There is one reader per atom, added to textAtoms as soon as its text is read. Later
		// bounds or outline records in the same atom still update that same object.
		OutlineTextReader txtReader = new OutlineTextReader(calc, stream);
		RecordReader reader = new RecordReader(record, stream);
		try
		{
			RecordHeader subRec = reader.readNext();
			while (subRec != null)
			{
				switch (subRec.getType())
				{
					case 61453:
						txtReader.readOutlineText(subRec, this.childRecords);

						if (!StringExtensions.isNullOrEmpty(txtReader.getText()))
						{
							textAtoms.addItem(txtReader);
							// level ends up as the smallest characters-per-line among all atoms
							// with text.
							updateLevel(txtReader.computeCharsPerLine(document.isEnabled()));
						}
						break;
					case 61455:
						txtReader.readBounds(subRec);
						break;
					case 61456:
						txtReader.readBounds(subRec);
						break;
					case 61457:
						txtReader.readOutline(subRec);
						break;
					case 61449:
						// A 61449 record updates the shared bounds and ends this atom at once.
						// Records after it are skipped, and finally still disposes the reader.
						calc.updateBounds(subRec);
						return;
					default:
						break;
				}
				subRec = reader.readNext();
			}
		}
		finally
		{
			reader.dispose();
		}
	}

	/**
	 * Produces one plain line per text atom along the same 1036 and 61442 path that close uses,
	 * without touching level or the buckets.
	 */
	final StringAccumulator extractText()
	{
		StringAccumulator sbText = new StringAccumulator();
		RecordReader reader = new RecordReader(rootRecord, stream);
		try
		{
			RecordHeader slideRecord;

			if (reader.readNext() != null
				&& (slideRecord = reader.findChild(1036)) != null)
			{
				RecordReader typedReader = new RecordReader(slideRecord, stream);
				try
				{
					RecordHeader textRecord = typedReader.findChild(61442);
					if (textRecord != null)
						extractTextRecords(textRecord, sbText);
				}
				finally
				{
					typedReader.dispose();
				}
			}
		}
		finally
		{
			reader.dispose();
		}

		return sbText;
	}

	private void extractTextRecords(RecordHeader record, StringAccumulator sbText)
	{
		if (record == null) return;

		RecordReader reader = new RecordReader(record, stream);
		try
		{
			RecordHeader subRec = reader.readNext();
			while (subRec != null)
			{
				switch (subRec.getType())
				{
					case 61443:
						extractTextRecords(subRec, sbText);
						break;
					case 61444:
						extractTextRun(subRec, sbText);
						break;
					default:
						break;
				}
				subRec = reader.readNext();
			}
		}
		finally
		{
			reader.dispose();
		}
	}

	/**
	 * Only the first text-bearing record under the 61453 child is used. A 4000 or 4008 atom is
	 * read from the stream, and a 3998 atom looks its text up in childRecords by index. Each path
	 * appends one line and returns.
	 */
	private void extractTextRun(RecordHeader record, StringAccumulator sbText)
	{
		if (record == null) return;

		RecordReader reader = new RecordReader(record, stream);
		try
		{
			RecordHeader textRecord = reader.findChild(61453);
			if (textRecord != null)
			{
				RecordReader typedReader = new RecordReader(textRecord, stream);
				try
				{
					RecordHeader subrec = typedReader.readNext();
					while (subrec != null)
					{
                        // When document.isEnabled() is true, each appended text first passes
                        // through License.truncateForEvaluation.
                        boolean bEvalMode = document.isEnabled();
						switch (subrec.getType())
						{
							case 4000:
								{
									TextCharsAtom atom = new TextCharsAtom(null);
									atom.readBody(stream, subrec);
                                    sbText.appendLine(bEvalMode ? License.truncateForEvaluation(atom.getText()) : atom.getText());
									return;
								}
							case 4008:
								{
									TextBytesAtom atom = new TextBytesAtom(null);
									atom.readBody(stream, subrec);
                                    sbText.appendLine(bEvalMode ? License.truncateForEvaluation(atom.getText()) : atom.getText());
									return;
								}
							case 3998:
								{
									OutlineTextRefAtom atom = new OutlineTextRefAtom(null);
									atom.readBody(stream, subrec);
									// An index past the end of childRecords throws
									// IndexOutOfRangeException. Any stored record whose type is
									// not 4000 is read as a TextBytesAtom.
									if (atom.getIndex() < childRecords.size())
									{
										Record record2 = childRecords.get_Item(atom.getIndex());
										if ((record2.getRecType() & 0xffFF) == 4000)
                                            sbText.appendLine(bEvalMode ? License.truncateForEvaluation(((TextCharsAtom)record2).getText()) : ((TextCharsAtom)record2).getText());
										else
                                            sbText.appendLine(bEvalMode ? License.truncateForEvaluation(((TextBytesAtom)record2).getText()) : ((TextBytesAtom)record2).getText());
										return;
									}
									else
										throw new IndexOutOfRangeException("No outlined text!");
								}
							default:
								break;
						}
						subrec = typedReader.readNext();
					}
				}
				finally
				{
					typedReader.dispose();
				}
			}
		}
		finally
		{
			reader.dispose();
		}
	}

	/**
	 * For 3998 reference atoms to resolve, their target records must be added here before close or
	 * getRawText runs.
	 */
	final void addRecord(Record record)
	{
		this.childRecords.addItem(record);
	}

	final List<OutlineTextReader> getTextAtoms()
	{
		return this.textAtoms;
	}

	final TextFrameRecord getParent()
	{
		// Failed lookups are not cached, so every call with no parent found repeats the search.
		// The master list is searched before the slide list.
		if (parent == null)
		{
			// Top-level frames report offset 0, so they never have a parent.
			if ((this.getOffset() & 0xffFFffFFL) == 0L)
				return null;

			parent = document.getOwner().getSecondaryText().getSequenceByKey(getOffset());
			if (parent == null)
				parent = document.getOwner().getMainText().getSequenceByKey(getOffset());
		}
		return parent;
	}

	final TextFrameRecord getSibling()
	{
		if (sibling == null)
		{
			// Both lookups are keyed by this frame's length. A notes frame searches the slide list,
			// and a slide frame the notes list.
			if (reader instanceof RootFrameHeader)
			{
				// If the list to search is null, sibling stays null and the lookup is retried on
				// the next call.
				if (document.getOwner().getMainText() != null)
					sibling = document.getOwner().getMainText().getSequenceByKey(this.getLength());
			}
			else if (document.getOwner().getTertiaryText() != null)
				sibling = document.getOwner().getTertiaryText().getSequenceByKey(this.getLength());
		}
		return sibling;
	}

	final String getRawText()
	{
		// The cache is checked with isNullOrEmpty, so an empty result is recomputed on every call.
		if (StringExtensions.isNullOrEmpty(rawText))
			rawText = extractText().toString();
		return rawText;
	}

	final String getDisplayText()
	{
		// A frame with no text yields an empty string, so buildTextLines runs again on each call.
		if (StringExtensions.isNullOrEmpty(displayText))
			displayText = buildTextLines().toString();
		return displayText;
	}

	final int getLevel()
	{
		return this.level;
	}

	final void updateLevel(int newLevel)
	{
		// Keeps the smallest positive value. Starting from -1, 80 sets 80 and 60 then lowers it to
		// 60, while 90, 0 or a negative value is ignored.
		if (newLevel > 0 && (this.level > newLevel || this.level < 0))
		{
			this.level = newLevel;
		}
	}

	public final long getLength()
	{
		return this.reader.getLength();
	}

	public final long getOffset()
	{
		// Only a child frame has a parent offset; a root frame reports 0, which getParent treats
		// as having no parent.
		if (!this.reader.isTopLevel())
			return ((ChildFrameHeader)this.reader).getParentOffset();
		else
			return 0;
	}

	public final boolean isContainer()
	{
		// True when the top bit of the persist atom's flags is set.
		return ((this.header.getFlags() & 0x80000000L) & 0xffFFffFFL) != 0L;
	}
}
