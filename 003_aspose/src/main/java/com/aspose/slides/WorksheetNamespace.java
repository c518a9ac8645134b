/*
 * Maps element names in the SpreadsheetML main namespace to the factories that build their nodes,
 * and gives access to the root worksheet element. The static block fills the shared registry once,
 * when the class loads, so every instance gets the same mappings through getRegistry.
 */
package com.aspose.slides;

class WorksheetNamespace extends SlideStream {
	static final HandlerRegistry spreadsheetElements = new HandlerRegistry(
			"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
			XmlElementNode.createElementFactory());

	static {
		spreadsheetElements.register("worksheet", WorksheetElement.getFactory());
		spreadsheetElements.registerHandler("http://schemas.openxmlformats.org/spreadsheetml/2006/main", "row",
				XmlRowElement.getFactory());
		spreadsheetElements.registerHandler("http://schemas.openxmlformats.org/spreadsheetml/2006/main", "c",
				XmlCellElement.getFactory());
		spreadsheetElements.registerHandler("http://schemas.openxmlformats.org/spreadsheetml/2006/main", "col",
				CellRecord.getFactory());
	}

	@Override
	protected HandlerRegistry getRegistry() {
		return spreadsheetElements;
	}

	/**
	 * The cast depends on the "worksheet" mapping above producing a WorksheetElement node.
	 */
	final WorksheetElement getWorksheet() {
		return (WorksheetElement) findElement("worksheet", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
	}
}
