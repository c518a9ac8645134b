package com.aspose.slides.markup;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.PptxOptions;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ziplib.zip.ZipArchive;

/**
* Save context.
*/
public class SaveContext {
	/**
	* Clone modes.
	*/
	final static class CloneMode extends EnumBase {
		/**
		 * Constant values match the numbers registered for the names below.
		 */
		public static final int save = 0;
		
		public static final int internalClone = 1;
		
		public static final int externalClone = 2;
		
		static {
			EnumBase.register(new EnumBase.PlainEnumInfo(CloneMode.class, Integer.class)
			{{
				addConstant("Save", 0L);
				addConstant("InternalClone", 1L);
				addConstant("ExternalClone", 2L);
			}});
		}
		
		private CloneMode() {
		}
	}
	
	Dictionary<String, String> stringOverrides;
	Dictionary<String, Boolean> booleanOverrides;
	
	public boolean validateOnSave = false;
	
	int depth = 0;
	
	/**
	* Configuration options.
	*/
	PptxOptions options;
	
	int sequence = 1038;
	
	/**
	* Source archive.
	*/
	private final ZipArchive source;
	
	/**
	* Creates a save context; the options are cloned or defaulted.
	*/
	public SaveContext(ZipArchive source, PptxOptions options) {
		this.source = source;
		this.stringOverrides = new Dictionary<String, String>();
		this.booleanOverrides = new Dictionary<String, Boolean>();
		// A deep clone keeps later changes to the caller's options out of this save, and the other
		// way round.
		this.options = options != null ? options.deepClone() : new PptxOptions();
	}
	
	public void setBooleanOverride(String key, boolean value) {
		this.booleanOverrides.set_Item(key, value);
	}
	
	/**
	* Maps a name, and its relationships part name, to a new name.
	*/
	public void setStringOverride(String oldName, String newName) {
		this.stringOverrides.set_Item(oldName, newName);
		// The part's relationships path is renamed along with it, so its relationships follow the
		// renamed part.
		this.stringOverrides.set_Item(
			OpcPackage.relsPathFor(oldName),
			OpcPackage.relsPathFor(newName)
		);
	}
	
	/**
	 * Keys without an override count as enabled.
	 */
	public boolean isFlagEnabled(String attributeKey) {
		boolean ret;
		
		if (!this.booleanOverrides.containsKey(attributeKey))
			ret = true;
		else
			ret = this.booleanOverrides.get_Item(attributeKey).booleanValue();
		
		return ret;
	}
	
	/**
	* Resolves a name through the overrides; returns null for a disabled name.
	*/
	public String resolveName(String pathInZip) {
		// A boolean override takes priority over a rename: false drops the name (null), and true
		// keeps the original name even when a rename is also set.
		if (this.booleanOverrides.containsKey(pathInZip))
			return this.booleanOverrides.get_Item(pathInZip).booleanValue() ? pathInZip : null;
		else if (this.stringOverrides.containsKey(pathInZip))
			return this.stringOverrides.get_Item(pathInZip);
		else
			return pathInZip;
	}
	
	/**
	* Gets the source archive.
	*/
	public ZipArchive getSource() {
		return source;
	}
}
