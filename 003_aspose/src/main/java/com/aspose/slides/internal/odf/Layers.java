/*
 * Collects the child elements named layer, parses each with Layer's reading constructor, and
 * writes them back in the same order, each under draw:layer. Children with any other name are
 * declined so that readChildren deals with them. writeTo opens the element with the given prefix
 * and name, writes every layer, and closes it with endElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

import java.util.Iterator;

public class Layers extends ElementReader {
	
	/**
	 * Layers in read order; both constructors create the list, so writeTo and getLayers can use it
	 * without a null check.
	 */
	private List<Layer> layers;

	public Layers(XmlReader reader) {
		initLayers();
		//Child Elements
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader) {
				// CHILD_NAMES has a single entry, so only position 0 is handled.
				switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
				case 0:
					layers.addItem(new Layer(reader));
					return true;
				default:
					return false;									
				}
			}
		});
	}	
	
	public Layers() {
		initLayers();
	}
	
	private void initLayers() {
		this.layers = new List<Layer>();
	}

	public final Layer[] getLayers() {
		return layers.toArray(new Layer[0]);
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
		//Start Element
		writer.writeAttribute(prefix, name, null);
		//Child Elements
		Iterator<Layer> iterator = layers.iterator();
		try {
			while (iterator.hasNext()) {
				iterator.next().writeTo("draw", writer, "layer");
			}
		} finally {
			// release the iterator if it holds resources
			if (TypeCheck.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		//End Element
		writer.endElement();
	}
	
	private static final NameIndex CHILD_NAMES = new NameIndex(
			"layer"
			);

}
