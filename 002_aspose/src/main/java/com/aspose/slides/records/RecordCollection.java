/*
 * Keeps a shape's Escher properties in a SortedList keyed by property id, so each id appears at
 * most once and iteration follows key order. readRecords decodes a property table from a
 * BinaryReader in two passes. The first pass reads the 6-byte headers and creates a typed property
 * for each id; the second reads the variable-length data of every BinaryRecord entry. writeRecords
 * mirrors that layout by writing all headers and then all data, and getTotalSize sums each entry's
 * computeSize. isSupportedType reports whether an id belongs to a fixed set.
 */
package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.IteratorMethod;
import com.aspose.slides.runtime.system.ArgumentException;

import java.util.Iterator;

public class RecordCollection implements IGenericEnumerable<EscherProperty> {
	/**
	 * Keyed by the stored property's getRecordType in addRecord and putRecord; setRecord takes the
	 * key from its caller instead.
	 */
	private SortedList<Integer, EscherProperty> records;

	public RecordCollection() {
		this.records = new SortedList<Integer, EscherProperty>();
	}

	/**
	 * Returns null when the id is absent, so a caller can tell a missing property apart without a
	 * separate containsRecord call.
	 */
	public EscherProperty getRecord(int recordType) {
		if (!this.records.containsKey(recordType)) {
			return null;
		}
		return this.records.get_Item(recordType);
	}

	/**
	 * Stores value under recordType as given; nothing checks that value.getRecordType() matches
	 * the key.
	 */
	public void setRecord(int recordType, EscherProperty value) {
		this.records.set_Item(recordType, value);
	}

	public int count() {
		return this.records.size();
	}

	/**
	 * What happens for an id that is already present is up to SortedList.addItem; putRecord avoids
	 * that case by replacing an existing entry instead.
	 */
	public void addRecord(EscherProperty recordToAdd) {
		EscherProperty newRecord = recordToAdd;
		this.records.addItem(newRecord.getRecordType(), newRecord);
	}

	public void putRecord(EscherProperty recordToPut) {
		EscherProperty newRecord = recordToPut;
		if (!this.records.containsKey(newRecord.getRecordType())) {
			addRecord(newRecord);
		} else {
			this.records.set_Item(newRecord.getRecordType(), newRecord);
		}
	}

	public void clear() {
		this.records.clear();
	}

	public boolean containsRecord(int recordType) {
		return this.records.containsKey(recordType);
	}

	@Override
	@IteratorMethod
	public IGenericEnumerator<EscherProperty> iterator() {
		return this.records.getValues().iterator();
	}

	public void removeRecord(int recordType) {
		this.records.removeItemByKey(recordType);
	}

	/**
	 * Reads count headers, each a 16-bit id word followed by a 32-bit value, and then the data
	 * blocks of the complex ones. fbtOpt is the upper bound for any single complex size.
	 */
	void readRecords(BinaryReader reader, int fbtOpt, int count) {
		long sp = reader.getBaseStream().getPosition() + fbtOpt;
		boolean NeedReadData = false;

		for (int i = 0; i < count; i++) {
			// Low 14 bits: property id, bit 14: blip id flag, bit 15: complex flag.
			int recordData = reader.readUInt16() & 0xFFFF;
			// For example, 0x8380 gives id 0x380 (896) with fBid false and fComplex true.
			int recordType = recordData & 0x3FFF;
			boolean fBid = (recordData & 0x4000) != 0;
			boolean fComplex = (recordData & 0x8000) != 0;
			// For a complex property, content holds the byte length of its data block rather than
			// a value.
			long content = reader.readUInt32();

			if (fComplex) {
				NeedReadData = true;
				long complexSize = content & 0xFFFFFFFFL;
				// Both sides are compared as unsigned 32-bit numbers; a block claiming more bytes
				// than fbtOpt throws ArgumentException.
				if (complexSize > (fbtOpt & 0xFFFFFFFFL)) {
					throw new ArgumentException("Complex property size exceeds the property table size.", "fbtOpt");
				}
				int nSize = (int) complexSize;
				// Selected ids get dedicated classes, and any other complex id falls back to a
				// BinaryRecord of nSize bytes. Only the size is known at this point; the data
				// itself is read in the second pass.
				switch (recordType) {
				case 896:
					this.addRecord(new ComplexTextProperty(recordType, nSize));
					break;
				case 928:
					this.addRecord(new EscherArrayProperty(recordType, nSize));
					break;
				case 407:
				case 463:
				case 899:
				case 325:
				case 326:
				case 1284:
				case 1288:
				case 1359:
				case 1423:
				case 1487:
				case 1551:
					this.addRecord(new EscherArrayProperty(recordType, nSize));
					break;
				case 197:
					this.addRecord(new ComplexBlobProperty(recordType, nSize));
					break;
				case 192:
					this.addRecord(new LockCollection(recordType, nSize));
					break;
				case 337:
				case 338:
				case 341:
				case 342:
				case 343:
					this.addRecord(new EscherArrayProperty(recordType, nSize));
					break;
				case 937:
					this.addRecord(new PathData(recordType, nSize));
					break;
				default:
					this.addRecord(new BinaryRecord(recordType, nSize));
					break;
				}
				sp -= nSize;
				continue;
			}
			// For simple ids the first occurrence in the table wins, and later duplicates are read
			// but dropped; complex ids skip this check.
			if (this.records.containsKey(recordType)) {
				continue;
			}
			// Selected ids become typed flag or table properties built from the 32-bit value. All
			// others become EscherSimpleProperty, the only kind here that also keeps fBid.
			switch (recordType) {
			case 127:
				this.addRecord(new ShapeLockProperty(content));
				break;
			case 191:
				this.addRecord(new LockFlags(content));
				break;
			case 195:
				this.addRecord(new LockAttributeSet(content));
				break;
			case 196:
				this.addRecord(new LockAttributeSetExt(content));
				break;
			case 255:
				this.addRecord(new AccessFlags(content));
				break;
			case 133:
				this.addRecord(new ProtectionFlags(content));
				break;
			case 385:
				this.addRecord(new GeoTextProperty(content));
				break;
			case 831:
				this.addRecord(new Gb18030EncodeTable(content));
				break;
			case 575:
				this.addRecord(new CharBytesTable(content));
				break;
			case 447:
				this.addRecord(new LineFlags(content));
				break;
			case 511:
				this.addRecord(new LineFlagsStructure(content));
				break;
			case 319:
				this.addRecord(new FillFlags(content));
				break;
			case 767:
				this.addRecord(new PropertyFlags(content));
				break;
			case 703:
				this.addRecord(new ThreeDFlagsStructure(content));
				break;
			case 383:
				this.addRecord(new ShapeBoolFlags(content));
				break;
			case 959:
				this.addRecord(new ShapeRectProperty(content));
				break;
			case 927:
				this.addRecord(new PathFlags(content));
				break;
			default:
				this.addRecord(new EscherSimpleProperty(recordType, fBid, content));
			}
		}
		// Data blocks are read only after every header, in the collection's key order rather than
		// header order, and only entries that are BinaryRecord instances consume bytes.
		if (NeedReadData) {
			Iterator record$Iterator = this.records.iterator();
			while (record$Iterator.hasNext()) {
				BinaryRecord binaryRecord;
				Object tempVar = ((KeyValuePair) record$Iterator.next()).getValue();
				if ((binaryRecord = (tempVar instanceof BinaryRecord ? (BinaryRecord) tempVar : null)) == null) {
					continue;
				}
				binaryRecord.readData(reader);
			}
		}
	}

	/**
	 * Returns the number of bytes written, taken from the stream position before and after;
	 * positions are cast to int.
	 */
	int writeRecords(CipherOutputStream writer) {
		int start = (int) writer.getStream().getPosition();
		// All headers are written first and all data blocks after them, the same two-part layout
		// readRecords consumes.
		Iterator record$Iterator = this.records.iterator();
		while (record$Iterator.hasNext()) {
			EscherProperty escherProperty = (EscherProperty) ((KeyValuePair) record$Iterator.next()).getValue();
			escherProperty.writeHeader(writer);
		}

		record$Iterator = this.records.iterator();
		while (record$Iterator.hasNext()) {
			Object tempVarCurrent = ((KeyValuePair) record$Iterator.next()).getValue();
			BinaryRecord binaryRecord;
			if ((binaryRecord = (tempVarCurrent instanceof BinaryRecord ? (BinaryRecord) tempVarCurrent : null)) == null) {
				continue;
			}
			binaryRecord.writeData(writer);
		}

		return ((int) writer.getStream().getPosition()) - start;
	}

	/**
	 * Sums computeSize over every entry; an empty collection gives 0.
	 */
	int getTotalSize() {
		int totalSize = 0;

		Iterator record$Iterator = this.records.iterator();
		while (record$Iterator.hasNext()) {
			EscherProperty escherProperty = (EscherProperty) ((KeyValuePair) record$Iterator.next()).getValue();
			totalSize += escherProperty.computeSize();
		}

		return totalSize;
	}

	/**
	 * True only for the ids listed. Every other id returns false, including ids that readRecords
	 * decodes as simple properties, such as 127.
	 */
	static boolean isSupportedType(int returnType) {
		switch (returnType) {
		case 896:
		case 897:
		case 898:
		case 899:
		case 909:
		case 910:
		case 919:
		case 922:
		case 928:
		case 933:
		case 325:
		case 326:
		case 337:
		case 338:
		case 341:
		case 342:
		case 343:
		case 407:
		case 453:
		case 454:
		case 463:
		case 390:
		case 391:
		case 1026:
		case 1027:
		case 1028:
		case 1029:
		case 1030:
		case 1031:
		case 1032:
		case 1033:
		case 1034:
		case 1035:
		case 1036:
		case 1037:
		case 1038:
		case 1349:
		case 1350:
		case 1413:
		case 1414:
		case 1477:
		case 1478:
		case 1541:
		case 1542:
		case 1664:
		case 1665:
		case 1666:
		case 780:
		case 1284:
		case 1288:
		case 1359:
		case 1423:
		case 1487:
		case 1551:
		case 1792:
		case 1921:
		case 1922:
		case 1923:
		case 1924:
		case 1925:
		case 1926:
		case 1927:
		case 1928:
		case 197:
		case 198:
		case 260:
		case 261:
		case 271:
		case 272:
		case 274:
		case 937:
		case 192:
			return true;
		default:
			return false;
		}
	}
}
