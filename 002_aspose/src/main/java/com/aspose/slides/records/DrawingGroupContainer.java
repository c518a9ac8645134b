/*
 * Wraps a record of type 1035 that must hold exactly one DrawingGroupContainer2 of type 61440.
 * readFrom reads a single record, adds it, and rejects a record of the wrong class or any trailing
 * bytes. addDggContainer builds a default child for new documents, and getDggContainer caches the
 * lookup, creating the child when missing only while the container is active.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

public class DrawingGroupContainer extends ContainerRecord{
	public final static int recordType = 1035;

	private DrawingGroupContainer2 dggContainer = null;

	public DrawingGroupContainer() {
		// Version 0xF and instance 0 are set here, so new instances need no further header setup.
		getHeader().setVersion((byte)0xF);
		getHeader().setInstance((short)0);
		getHeader().setRecordType(recordType);
	}

	void addDggContainer() {
		DrawingGroupContainer2 container = new DrawingGroupContainer2();
		// initDefaults fills the child's contents; the header values set next repeat those used
		// for this container.
		container.initDefaults();
		container.getHeader().setVersion((byte)0xF);
		container.getHeader().setInstance((short)0);
		getChildren().addItem(container);
	}

	@Override
	protected void readFrom(BinaryReader reader) {
		// The end offset is converted to an int through ValueConverter rather than a plain cast as
		// in DrawingContainer.
		int end = ValueConverter.longToInt32Checked((reader.getBaseStream().getPosition() + (getHeader().getLength())));
		EscherRecord doc = RecordFactory.readRecord(reader);
        DrawingGroupContainer2 d = (doc instanceof DrawingGroupContainer2 ? (DrawingGroupContainer2) doc : null);
		// The child is added before the null check, so when the first record is of another class
		// the children list already holds a null entry when the exception is thrown.
		getChildren().addItem(d);
        if (d == null) 
        {
            throw new SystemException("First Escher record is not DggContainer.");
        }
        // Only one child is read; remaining bytes before the end mean more records follow, which
        // is rejected.
        if ((reader.getBaseStream().getPosition() < end)) 
        {
            throw new SystemException("Probably DrawingGroupContainer contains more DggContainer records.");
        }
	}

	public DrawingGroupContainer2 getDggContainer() {
		if (dggContainer != null) {
			return dggContainer;
		}

		dggContainer = (DrawingGroupContainer2) findChildByType(61440);
		if (dggContainer == null && getActive()) {
			dggContainer = new DrawingGroupContainer2();
			dggContainer.setActive(true);
			// Appended with getChildren().addItem rather than insertChild, unlike the lazily
			// created children in DocumentContainer2.
			getChildren().addItem(dggContainer);
		}

		return dggContainer;
	}

	private static final int[] childTypes = new int[] { 61440, Integer.MAX_VALUE };

	@Override
	protected int[] getChildSortKeys() {
		return childTypes;
	}
}
