/*
 * Static helpers that find a shape's RecordCollection and read or write single properties in it.
 * Lookups return null, and value getters return a caller-given default, when the shape, its
 * property holder or the entry is missing. The typed record getters narrow an EscherProperty by
 * instanceof, so an entry of the wrong class reads as null. Fallback variants consult a second
 * shape only when the first has no entry at all.
 */
package com.aspose.slides.records;

public class RecordUtils {
	private RecordUtils() {
	}

	/**
	 * Mode 1 reads the collection through getProperties().
	 */
	public static RecordCollection getRecordList(final ShapeContainer3 shape) {
		return getRecordListByMode(shape, 1);
	}

	public static RecordCollection getRecordListByMode(final ShapeContainer3 shape, final int propertyMode) {
		if (shape != null) {
			// Mode 1 takes getProperties().getRecords(), and any other mode takes
			// getOptions().getProperties(); a null at any step, including a null shape, gives
			// null.
			final RecordCollection records = (propertyMode == 1) ? ((shape.getProperties() != null) ? shape.getProperties().getRecords() : null) : ((shape.getOptions() != null) ? shape.getOptions().getProperties() : null);
			if (records != null) {
				return records;
			}
		}

		return null;
	}

	public static EscherProperty getRecord(final ShapeContainer3 shape, final int recordType) {
		final RecordCollection list = getRecordList(shape);
		if (list != null) {
			Object tempVar = list.getRecord(recordType);
			return (EscherProperty)((tempVar instanceof EscherProperty) ? tempVar : null);
		}

		return null;
	}

	public static EscherSimpleProperty getLongRecord(final ShapeContainer3 shape, final int recordType) {
		Object tempVar = getRecord(shape, recordType);
		return (EscherSimpleProperty)((tempVar instanceof EscherSimpleProperty) ? tempVar : null);
	}

	/**
	 * The fallback shape is tried only when the default shape has no entry; if the default holds a
	 * property of another class, null is returned without consulting the fallback.
	 */
	public static EscherSimpleProperty getLongRecordWithFallback(final ShapeContainer3 defaultShape, final ShapeContainer3 fallbackShape, final int recordType) {
		EscherProperty record = getRecord(defaultShape, recordType);
		if (record == null && fallbackShape != null) {
			record = getRecord(fallbackShape, recordType);
			Object tempVar2 = record;
			return (EscherSimpleProperty)((tempVar2 instanceof EscherSimpleProperty) ? tempVar2 : null);
		}

		Object tempVar = record;
		return (EscherSimpleProperty)((tempVar instanceof EscherSimpleProperty) ? tempVar : null);
	}

	public static BinaryRecord getDataRecord(final ShapeContainer3 shape, final int recordType) {
		EscherProperty record = getRecord(shape, recordType);
		Object tempVar = record;
		return (BinaryRecord)((tempVar instanceof BinaryRecord) ? tempVar : null);
	}

	/**
	 * Follows the same rule as getLongRecordWithFallback; when the fallback is not used, the
	 * default shape is looked up a second time before narrowing.
	 */
	public static BinaryRecord getDataRecordWithFallback(final ShapeContainer3 defaultShape, final ShapeContainer3 fallbackShape, final int recordType) {
		EscherProperty record = getRecord(defaultShape, recordType);
		if (record == null && fallbackShape != null) {
			record = getRecord(fallbackShape, recordType);

			Object tempVar2 = record;
			return (BinaryRecord)((tempVar2 instanceof BinaryRecord) ? tempVar2 : null);
		}
		
		Object tempVar = getRecord(defaultShape, recordType);
		return (BinaryRecord)((tempVar instanceof BinaryRecord) ? tempVar : null);
	}

	/**
	 * Throws ClassCastException if the stored entry is not an EscherSimpleProperty; an absent
	 * entry or a null collection gives defaultValue.
	 */
	public static long getLongValue(final EscherOptRecord opt, final int recordType, final long defaultValue) {
		final RecordCollection records = opt.getRecords();
		if (records != null && records.containsRecord(recordType)) {
			return ((EscherSimpleProperty)records.getRecord(recordType)).getValue();
		}

		return defaultValue;
	}

	/**
	 * Works like getLongValue but finds the collection through getRecordList, so a null shape also
	 * yields defaultValue.
	 */
	public static long getLongProperty(final ShapeContainer3 shape, final int recordType, final long defaultValue) {
		final RecordCollection records = getRecordList(shape);
		if (records != null && records.containsRecord(recordType)) {
			return ((EscherSimpleProperty)records.getRecord(recordType)).getValue();
		}

		return defaultValue;
	}

	/**
	 * The stored value is masked to 32 bits and cast to int, so 0xFFFFFFFF reads as -1;
	 * defaultValue is returned unchanged.
	 */
	public static int getIntValue(final ShapeContainer3 preferredShape, final ShapeContainer3 secondShape, final int recordType, final int defaultValue) {
		final RecordCollection preferredRecods = getRecordList(preferredShape);
		EscherProperty property = null;
		if (preferredRecods != null) {
			property = preferredRecods.getRecord(recordType);
		}
		if (property == null && secondShape != null) {
			final RecordCollection secondRecords = getRecordList(secondShape);
			if (secondRecords != null) {
				property = secondRecords.getRecord(recordType);
			}
		}

		return (property != null) ? (int)(((EscherSimpleProperty)property).getValue() & 0xFFFFFFFFL) : defaultValue;
	}

	/**
	 * Both the stored value and defaultValue are masked to 32 bits, so a default of -1 comes back
	 * as 4294967295.
	 */
	public static long getUnsignedValue(final ShapeContainer3 preferredShape, final ShapeContainer3 secondShape, final int recordType, final long defaultValue) {
		final RecordCollection preferredRecods = getRecordList(preferredShape);
		EscherProperty property = null;
		if (preferredRecods != null) {
			property = preferredRecods.getRecord(recordType);
		}
		if (property == null && secondShape != null) {
			final RecordCollection secondRecords = getRecordList(secondShape);
			if (secondRecords != null) {
				property = secondRecords.getRecord(recordType);
			}
		}

		return (property != null) ? (((EscherSimpleProperty)property).getValue() & 0xFFFFFFFFL) : (defaultValue & 0xFFFFFFFFL);
	}

	/**
	 * Writing the default removes the entry instead of storing it, so a later getLongProperty with
	 * the same default gets it through the absent case. A shape with no collection is left
	 * untouched.
	 */
	public static void setLongValue(final ShapeContainer3 shape, final int recordType, final long value, final long defaultValue) {
		final RecordCollection records = getRecordList(shape);
		if (records != null) {
			if (value != defaultValue) {
				records.setRecord(recordType, new EscherSimpleProperty(recordType, false, value));
			} else {
				records.removeRecord(recordType);
			}
		}
	}
}
