/*
 * Holds a VBA project's directory stream as a header record, a module definition list and a module
 * reference list, followed by a terminator record. Loading decompresses the whole buffer and reads
 * the three parts in that order. Saving writes them in the same order and compresses the result
 * into the target buffer. After a load, both lists are built with the int that the header reports
 * through getDimensions().getColumnIndex().
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.compoundfile.ByteStreamBuffer;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class DirStream
{
	private SheetRecord header;
	private ModuleListRecord moduleList;
	private ModuleList references;

	DirStream(int codePage, String name)
	{
		header = new SheetRecord(codePage, name);
		moduleList = new ModuleListRecord(codePage);
		references = new ModuleList(codePage);
	}

	DirStream(ByteStreamBuffer dirStream)
	{
		if (dirStream == null) throw new ArgumentNullException();
		// Starts as an empty record so that readDir can fill it from the stream.
		header = new SheetRecord();

		ByteStream byteStream = new ByteStream(Compressor.decompress(dirStream.toArray()));
		try
		{
			BinaryReader reader = new BinaryReader(byteStream);
			try
			{
				readDir(reader);
			}
			finally
			{
				if (reader != null) reader.dispose();
			}
		}
		finally
		{
			if (byteStream != null) byteStream.dispose();
		}
	}

	void save(ByteStreamBuffer dirStream)
	{
		ByteStream stream = new ByteStream();
		try
		{
			CipherOutputStream writer = new CipherOutputStream(stream);
			try
			{
				writeDir(writer);
				// Compression runs once, on the complete uncompressed directory, and the result is
				// appended to whatever dirStream already holds.
				dirStream.appendAll(Compressor.compress(stream.toArray()));
			}
			finally
			{
				if (writer != null) writer.dispose();
			}
		}
		finally
		{
			if (stream != null) stream.dispose();
		}
	}

	Structure addModule(String moduleName)
	{
		// The new reference takes the same header value that the lists are built with, and it
		// joins the reference list that writeDir saves.
		Structure moduleRef = new Structure(header.getDimensions().getColumnIndex(), moduleName);
		references.getModules().addItem(moduleRef);
		return moduleRef;
	}

	void addModuleDefinition(ModuleDefinition moduleDef)
	{
		moduleList.getModuleDefinitions().addItem(moduleDef);
	}

	void removeModule(String moduleName)
	{
		references.removeModule(moduleName);
	}

	private void readDir(BinaryReader reader)
	{
		header.read(reader);

		// Both lists are rebuilt only after the header is read, because their constructor argument
		// comes from the header.
		moduleList = new ModuleListRecord(header.getDimensions().getColumnIndex());
		moduleList.read(reader);

		references = new ModuleList(header.getDimensions().getColumnIndex());
		references.read(reader);

		// Terminator record: id 16 followed by a zero reserved value
		if (reader.readUInt16() != 16) throw new InvalidRecordException();
		if (reader.readUInt32() != 0L) throw new InvalidRecordException();
	}

	private void writeDir(CipherOutputStream writer)
	{
		header.write(writer);
		moduleList.write(writer);
		references.write(writer);
		// Writes the terminator that readDir requires, so a saved directory reads back.
		writer.writeUInt16(16);
		writer.writeUInt32(0L);
	}

	public SheetRecord getHeader() {
		return header;
	}

	public ModuleListRecord getModuleList() {
		return moduleList;
	}

	public ModuleList getReferences() {
		return references;
	}
}
