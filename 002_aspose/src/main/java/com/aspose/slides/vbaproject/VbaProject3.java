/*
 * Loads and saves a VBA project held in a compound-file storage: a project header stream, a
 * directory stream and one stream per module. Loading reads the header, then the directory, then
 * uses the directory's module references to find each module stream by name. Saving writes the
 * same three kinds of stream back. The modules map is keyed by module name and should match the
 * directory's reference list; addModule and removeModule update both.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.compoundfile.ByteStreamBuffer;
import com.aspose.slides.compoundfile.DirectoryEntry;
import com.aspose.slides.compoundfile.Storage;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.StringHelper;

public class VbaProject3
{
	final static String PROJECT_STREAM = "_VBA_PROJECT";
	final static String DIR_STREAM = "dir";

	private VbaProjectHeader header;
	private DirStream dirStream;

	private Dictionary<String, Packager> modules = new Dictionary<String, Packager>();

	public VbaProject3(int codePage, String name)
	{
		header = new VbaProjectHeader();
		dirStream = new DirStream(codePage, name);
	}

	public VbaProject3(Storage storage)
	{
		if (storage == null) throw new ArgumentNullException();
		// Only a storage named "VBA" is accepted.
		if (!"VBA".equals(storage.getName())) throw new ImageOutputException();

		// This order is required: loadModules reads the module references from the dirStream that
		// loadDirStream creates.
		loadProjectHeader(storage);
		loadDirStream(storage);
		loadModules(storage);
	}

	public void save(Storage storage)
	{
		writeProjectHeader(storage);
		writeDirStream(storage);
		writeModules(storage);
	}

	public Packager addModule(String moduleName)
	{
		// A duplicate name is rejected before the directory is touched, so a failed add changes
		// neither the directory nor the map.
		if (modules.containsKey(moduleName)) throw new ArgumentException(StringHelper.format("Module with name {0} already exists", moduleName));
		return createModule(dirStream.addModule(moduleName));
	}

	void removeModule(String moduleName)
	{
		// An unknown name throws before anything is removed from either place.
		if(!modules.containsKey(moduleName)) throw new ArgumentException((StringHelper.format("Module with name {0} is not exists", moduleName)));
		dirStream.removeModule(moduleName);
		modules.removeItemByKey(moduleName);
	}

	void addModuleRecord(String sourceCode, String moduleName)
	{
		// Only adds a definition to the directory's definition list. No reference or modules entry
		// is created, so this does not add a module stream on save.
		int moduleIndex = dirStream.getHeader().getDimensions().getColumnIndex() ;
		ModuleDefinition moduleDefinition = new ModuleDefinition(moduleIndex);
		moduleDefinition.setNameRecord(new NameRecord2(moduleIndex, sourceCode));
		moduleDefinition.setPathRecord(new ProjectPathRecord(moduleIndex, moduleName));
		dirStream.addModuleDefinition(moduleDefinition);
	}

	private Packager createModule(Structure moduleRef)
	{
		Packager module = new Packager(moduleRef, dirStream);
		// The key is the name from the reference's labeled record, the same name loadModules uses
		// to find the stream.
		modules.addItem((moduleRef.getLabeledRecord().getName()), module);
		return module;
	}

	private void loadProjectHeader(Storage storage)
	{
		DirectoryEntry projectStream = storage.getEntry(PROJECT_STREAM);

		ByteStreamBuffer streamBuffer = projectStream instanceof ByteStreamBuffer ? (ByteStreamBuffer)
				projectStream : null;
				// A missing entry, or one that is not a stream buffer, stops the load.
				if (streamBuffer == null) throw new InvalidRecordException("Can't read VBA project");

				header = new VbaProjectHeader(streamBuffer);
	}

	private void writeProjectHeader(Storage storage)
	{
		ByteStreamBuffer projectStream = new ByteStreamBuffer(PROJECT_STREAM);

		header.write(projectStream);
		if (!storage.addEntry(projectStream)){}
	}

	private void loadDirStream(Storage storage)
	{
		DirectoryEntry dirStreamBuffer = storage.getEntry(DIR_STREAM);

		ByteStreamBuffer streamBuffer = dirStreamBuffer instanceof ByteStreamBuffer ? (ByteStreamBuffer)dirStreamBuffer : null;
		// Same check as the header load, for the "dir" entry.
		if (streamBuffer == null) throw new InvalidRecordException("Can't read VBA project");

		dirStream = new DirStream(streamBuffer);
	}

	private void writeDirStream(Storage storage)
	{
		ByteStreamBuffer dirStreamBuffer = new ByteStreamBuffer(DIR_STREAM);

		dirStream.save(dirStreamBuffer);
		if (!storage.addEntry(dirStreamBuffer)){}
	}

	private void loadModules(Storage storage)
	{
		// Every reference must have a stream entry with its name, otherwise ImageOutputException
		// is thrown partway through loading.
		for (Structure moduleRef : dirStream.getReferences().getJavaModules())
		{
			DirectoryEntry moduleStreamBuffer = storage.getEntry(moduleRef.getLabeledRecord().getName());
			ByteStreamBuffer streamBuffer = moduleStreamBuffer instanceof ByteStreamBuffer? (ByteStreamBuffer)moduleStreamBuffer : null;
			if (streamBuffer == null) throw new ImageOutputException();

			Packager module = new Packager(streamBuffer, moduleRef, dirStream);

			modules.addItem((moduleRef.getLabeledRecord().getName()), module);
		}
	}

	private void writeModules(Storage storage)
	{
		for (KeyValuePair<String, Packager> item : modules)
		{
			// Each module is written to a new buffer named by its map key and added to the
			// storage.
			ByteStreamBuffer module = new ByteStreamBuffer(item.getKey());
			item.getValue().writeTo(module);
			storage.addEntry(module);
		}
	}

	public DirStream getDirStream() {
		return dirStream;
	}

	/**
	 * The returned map is live. Entries added to it directly are written by save but are not
	 * recorded in the directory.
	 */
	public Dictionary<String, Packager> getModules() {
		return modules;
	}
}
