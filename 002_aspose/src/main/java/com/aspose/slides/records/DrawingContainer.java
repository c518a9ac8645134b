/*
 * Wraps a record of type 1036 that must hold exactly one shape container of type 61442. readFrom
 * reads a single record through RecordFactory, requires it to be a ShapeContainer2, adds it, and
 * throws if bytes remain before the end given by the header length. addDgContainer builds that
 * child for new documents, and getDgContainer caches the lookup.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

public class DrawingContainer extends ContainerRecord {
	public final static int recordType = 1036;

	private ShapeContainer2 dgContainer = null;

	public DrawingContainer() {
		getHeader().setRecordType(recordType);
	}

	/**
	 * dataSize is passed straight to addShapeRecords; the new child gets version 0xF and instance
	 * 0.
	 */
	void addDgContainer(int dataSize) {
		ShapeContainer2 container = new ShapeContainer2();
		container.addShapeRecords(dataSize);

		container.getHeader().setVersion((byte)0xF);
		container.getHeader().setInstance((short)0);
		getChildren().addItem(container);
	}

	@Override
	protected void readFrom(BinaryReader reader) {
		// The end offset of this record's body is computed before reading the child, so the check
		// below can tell whether anything follows it.
		int end = (int) (reader.getBaseStream().getPosition() + (getHeader().getLength()));

		EscherRecord document = RecordFactory.readRecord(reader);
		ShapeContainer2 container = document instanceof ShapeContainer2 ? (ShapeContainer2) document
				: null;
		// Thrown before anything is added, so a wrong first record leaves the children unchanged.
		if (container == null) {
			throw new SystemException("First Escher record is not DgContainer.");
		}
		getChildren().addItem(container);
        // Only one child is read; any bytes left before the end mean more records follow, which
        // this container does not accept.
        if ((reader.getBaseStream().getPosition() < end)) 
        {
			throw new SystemException("Probably DrawingContainer contains more DgContainer records.");
        }
	}

	public ShapeContainer2 getDgContainer() {
		if (dgContainer != null) {
			return dgContainer;
		}

		// Never creates the child, so this returns null when no type-61442 child exists.
		dgContainer = (ShapeContainer2) findChildByType(61442);
		return dgContainer;
	}

	private static final int[] childTypes = new int[] { 61442, Integer.MAX_VALUE };

	@Override
	protected int[] getChildSortKeys() {
		return childTypes;
	}
}
