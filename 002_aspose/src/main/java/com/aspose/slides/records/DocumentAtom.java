/*
 * Models a fixed-size document record of type 1001 that holds the slide and notes sizes, a zoom
 * ratio, two unsigned 32-bit id values, a resolution, a scale factor and four print flags.
 * readFrom and writeTo move the fields in the same order and widths: six 32-bit ints, two unsigned
 * 32-bit values, one unsigned and one signed 16-bit value, then four single bytes. Each size pair
 * is exposed both as an IntSize in stored units and as a Dimension converted through IntSize. The
 * constructor only sets up the header, so every field stays zero until resetDefaults, readFrom or
 * a setter fills it.
 */
package com.aspose.slides.records;

import java.awt.Dimension;

import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.gradientfill.Util;

public class DocumentAtom extends EscherRecord {
	/**
	 * Written into the header by the constructor; DocumentContainer2 looks this atom up by the
	 * same number (1001).
	 */
	public static final int recordType = 1001;
	
	private int slideWidth;
	private int slideHeight;
	private int notesWidth;
	private int notesHeight;
	/**
	 * The zoom is kept as a numerator/denominator pair; the defaults 5 and 10 give a ratio of one
	 * half.
	 */
	private int zoomNumerator; 
	private int zoomDenominator; 
	/**
	 * Held in longs because they are unsigned 32-bit on disk; the getters mask them back to the
	 * low 32 bits.
	 */
	private long firstIdValue;
	private long secondIdValue;
	/**
	 * Kept as an int but stored as an unsigned 16-bit field, so only 0..65535 survives a round
	 * trip.
	 */
	private int resolution;
	private short scaleFactor;
	private boolean printNotes;
	private boolean printHandouts;
	private boolean printOutline;
	private boolean printSlides;

	public DocumentAtom() {
		getHeader().setVersion((byte)1);
		getHeader().setInstance((short)0);
		getHeader().setRecordType(recordType);
	}

	/**
	 * Package-private and called by DocumentContainer2.createDefaultRecords; the notes size is the
	 * slide size with width and height swapped (5760x4320 versus 4320x5760).
	 */
	void resetDefaults() {
		slideWidth = 5760;
		slideHeight = 4320;
		notesWidth = 4320;
		notesHeight = 5760;
		zoomNumerator = 5;
		zoomDenominator = 10;
		firstIdValue = 0;
		secondIdValue = 0;
		resolution = 1;
		scaleFactor = 0;
		printNotes = false;
		printHandouts = false;
		printOutline = false;
		printSlides = true;
	}
	
	@Override
	protected void readFrom(BinaryReader reader) {
		slideWidth = reader.readInt32();
		slideHeight = reader.readInt32();

		notesWidth = reader.readInt32();
		notesHeight = reader.readInt32();

		zoomNumerator = reader.readInt32();
		zoomDenominator = reader.readInt32();

		firstIdValue = reader.readUInt32();
		secondIdValue = reader.readUInt32();

		resolution = reader.readUInt16();
		scaleFactor = reader.readInt16();

		// Any byte other than 1 reads as false, and writeTo only ever writes 1 or 0, so a stored 2
		// comes back as 0 after a round trip.
		printNotes = reader.readByte() == 1;
		printHandouts = reader.readByte() == 1;
		printOutline = reader.readByte() == 1;
		printSlides = reader.readByte() == 1;
	}

	@Override
	public void writeTo(CipherOutputStream writer) {
		writer.writeInt32(slideWidth);
		writer.writeInt32(slideHeight);
		writer.writeInt32(notesWidth);
		writer.writeInt32(notesHeight);
		writer.writeInt32(zoomNumerator);
		writer.writeInt32(zoomDenominator);
		writer.writeUInt32(firstIdValue);
		writer.writeUInt32(secondIdValue);
		// The int field is narrowed through Util.intToUnsignedShort to fit the 16-bit slot read
		// back by readUInt16.
		writer.writeUInt16((Util.intToUnsignedShort(resolution)));
		writer.writeInt16(scaleFactor);
		writer.writeByte((byte)(printNotes ? 1 : 0));
		writer.writeByte((byte)(printHandouts ? 1 : 0));
		writer.writeByte((byte)(printOutline ? 1 : 0));
		writer.writeByte((byte)(printSlides ? 1 : 0));
	}

	@Override
	public int getRecordSize() {
		// Fixed at 40 = 6*4 + 2*4 + 2 + 2 + 4*1, which matches the bytes written by writeTo;
		// change both together if a field is added.
		return 40;
	}

	public IntSize getSlideSizeUnits() {
		return new IntSize(slideWidth, slideHeight);
	}

	/**
	 * Unit conversion happens entirely in IntSize.toDimension; this class only supplies the raw
	 * width and height.
	 */
	public Dimension getSlideDimension() {
		return IntSize.toDimension(getSlideSizeUnits());
	}

	public void setSlideSizeUnits(IntSize size) {
		slideWidth = size.getWidth();
		slideHeight = size.getHeight();
	}

	public void setSlideDimension(Dimension size) {
		setSlideSizeUnits(IntSize.fromDimension(size));
	}

	public IntSize getNotesSizeUnits() {
		return new IntSize(notesWidth, notesHeight);
	}

	public Dimension getNotesDimension() {
		return IntSize.toDimension(getNotesSizeUnits());
	}

	void setNotesSizeUnits(IntSize size) {
		notesWidth = size.getWidth();
		notesHeight = size.getHeight();
	}

	public void setNotesDimension(Dimension size) {
		setNotesSizeUnits(IntSize.fromDimension(size));
	}

	/**
	 * The zoom reuses IntSize, so the numerator travels as the width and the denominator as the
	 * height.
	 */
	public IntSize getZoomSizeUnits() {
		return new IntSize(zoomNumerator, zoomDenominator);
	}

	public Dimension getZoomDimension() {
		return IntSize.toDimension(getZoomSizeUnits());
	}

	void setZoomSizeUnits(IntSize size) {
		zoomNumerator = size.getWidth();
		zoomDenominator = size.getHeight();
	}

	public void setZoomDimension(Dimension size) {
		setZoomSizeUnits(IntSize.fromDimension(size));
	}

	public long getFirstIdValue() {
		// Masking returns only the low 32 bits of whatever a setter stored, for example -1 reads
		// back as 4294967295.
		return firstIdValue & 0xffffffffL;
	}
	
	public void setFirstIdValue(long value) {
		firstIdValue = value;
	}

	public long getSecondIdValue() {
		return secondIdValue & 0xffffffffL;
	}
	
	public void setSecondIdValue(long value) {
		secondIdValue = value;
	}

	public int getResolution() {
		// Masks to 0..65535, for example a stored 70000 reads back as 4464 (70000 - 65536).
		return resolution & 0xffff;
	}

	public void setResolution(int value) {
		resolution = value;
	}

	public int getScaleFactor() {
		return scaleFactor;
	}

	public void setScaleFactor(int value) {
		// The cast keeps only the low 16 bits as a signed value, so 40000 becomes -25536.
		scaleFactor = (short) value;
	}

	public boolean isPrintNotes() {
		return printNotes;
	}

	public void setPrintNotes(boolean value) {
		printNotes = value;
	}

	public boolean isPrintHandouts() {
		return printHandouts;
	}

	public void setPrintHandouts(boolean value) {
		printHandouts = value;
	}

	public boolean isPrintOutline() {
		return printOutline;
	}

	public void setPrintOutline(boolean value) {
		printOutline = value;
	}

	public boolean isPrintSlides() {
		return printSlides;
	}

	public void setPrintSlides(boolean value) {
		printSlides = value;
	}
}
