/*
 * Reads a one-byte version followed by module records until the input runs out, and writes a
 * version byte of 1 followed by the records. Records are kept in read order. getModules returns
 * the live list, so changes to it reach the next write.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

import java.util.Iterator;

class ModuleRecordList extends BaseSheetRecord {

	private byte version;
	private final List<ModuleRecord> moduleRecords = new List<ModuleRecord>();

	@Override
	void read(BinaryReader reader)
	{
		version = reader.readByte();
		readModules(reader);
	}

	@Override
	void write(CipherOutputStream writer)
	{
		// Writes 1 whatever version holds. Reading accepts only 1, so the written output reads
		// back.
		writer.writeByte((byte) 1);
		writeModules(writer);
	}

	private void readModules(BinaryReader reader)
	{
		// The version is checked before any record is read, so a wrong version fails before
		// anything is added to the list.
		if (version != 1) throw new ImageOutputException();

		ModuleRecord moduleRecord = null;

		// At least one record is read, even when the stream is already at its end.
		do
		{
			moduleRecord = new ModuleRecord();

			moduleRecord.read(reader);
			moduleRecords.addItem(moduleRecord);
		}
		while (hasMoreModules(reader, moduleRecord));
	}

	private boolean hasMoreModules(BinaryReader reader, ModuleRecord moduleRecord)
	{
		// Reading continues while unread bytes remain in the stream.
		return (moduleRecord.getHeader().getSize() == 4095
				&& reader.getBaseStream().getPosition() != reader.getBaseStream().getLength())
				|| reader.getBaseStream().getPosition() < reader.getBaseStream().getLength();
	}

	private void writeModules(CipherOutputStream writer){

		Iterator iter = moduleRecords.iterator();
		try
		{
			while (iter.hasNext())
			{
				ModuleRecord moduleRecord = (ModuleRecord)iter.next();
				moduleRecord.write(writer);
			}
		}
		finally
		{
			// The iterator is disposed only if it implements IDisposable.
			if (iter instanceof IDisposable){
				((IDisposable)iter).dispose();
			}
		}

	}
	public byte getVersion() {
		return version;
	}

	public void setVersion(byte version) {
		this.version = version;
	}

	public List<ModuleRecord> getModules() {
		return moduleRecords;
	}


}
