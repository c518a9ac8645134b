package com.aspose.apsrender;

import com.aspose.slides.Collections.CollectionBase;
import com.aspose.slides.Collections.IEnumerable;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.drawing.model.drawing.FrameXmlWriter;
import com.aspose.slides.ms.System.Xml.XmlWriterSettings;

/**
 * Collection of frame elements
 */
public class ElementCollection extends CollectionBase implements IEnumerable ,IEnumerator  {
	
	/**
	 * Shared by iterator, reset, hasNext and next. It stays null until iterator() runs, so the
	 * other three need iterator() first.
	 */
	private IEnumerator enumerator = null;

    /**
     * Adds new element to the collection
     * @param f frame element
     * @return  index
     */
	public int addElement(Frame f) 
	{
		return getList().addItem(f);
	}

	/**
	 * Saves the collection as XML file
	 * @param fileName file name 
	 */
	public void save(String fileName)
	{
		com.aspose.slides.ms.pbdb106a0.fileio.FileStream fs = null;
		try
		{
			fs = com.aspose.slides.ms.pbdb106a0.fileio.FileUtil.create(fileName);
			XmlWriterSettings xmlSettings = new XmlWriterSettings();
			FrameXmlWriter writer = new FrameXmlWriter(fs, xmlSettings);
			
			// Frames are written in index order. An empty collection writes no frames.
			for (int i = 0; i < size(); i++)
			{
				writer.writeFrame(getElement(i));
			}
			
			writer.close();
		}
		finally {
			// create may throw before fs is assigned, so the stream is disposed only when it was
			// opened.
			if (fs != null) {
				fs.dispose();
			}
		}
	}
	
	@Override
	public void reset() {
		enumerator.reset();

	}

	@Override
	public boolean hasNext() {
		return enumerator.hasNext();
	}

	/**
	 * Each call replaces the shared enumerator, so only one iteration over this collection can run
	 * at a time.
	 */
	@Override
	public IEnumerator iterator() {
		this.enumerator = getList().iterator();
		enumerator.reset();
		return this.enumerator;
	}

	/**
	 * Gets a frame element by index
	 * @param index element index
	 * @return Frame object
	 */
	public Frame getElement(int index) {
		return (Frame)getList().get_Item(index);
	}
	
	/**
	 * Overrides frame with a new value
	 * @param index element index
	 * @param value New value
	 */
	public void setElement(int index, Frame value) {
		getList().set_Item(index,value);
	}

	@Override
	public Object next() {
		return this.enumerator.next();
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Object get_Item(int index) 
	{
		return getElement(index);
	}

}
