/*
 * Passes reading, writing and size calculation to a TextRecordFactory, handing it the body length
 * from this record's header when reading. The constructor links the factory to a list of TextBlock
 * children, which getChildren2 and getPersistAtoms read. setListType instead replaces the factory
 * with one preloaded with a preset sequence of atoms.
 */
package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * Root element for text records. 
 */
public final class RecordContainer extends ContainerRecord
{
	public static final int RECORD_TYPE = 0xFF0;
	
	private TextRecordFactory recordStore = null;
	
	public RecordContainer()
	{
		getHeader().setType(RECORD_TYPE);
		
		// The children list must exist before the factory is built, because the factory
		// constructor is given that list.
		children3 = new List<TextBlock>();
		recordStore = new TextRecordFactory(this, children3);
	}
	
	private List<TextBlock> children3; 
	public List<TextBlock> getChildren2()
	{
		return children3;
	}

	public TextRecordFactory getRecordStore()
	{
		return recordStore;
	}

  void setListType(int type)
  {
    // The factory built here is not given the children3 list, and the previous factory is replaced
    // together with any records it held.
    recordStore = new TextRecordFactory(this);
    switch (type)
    {
      // Type 0 adds one ShapeAtom with sourceId 2 and value 0x80000000. Type 1 adds a ShapeAtom
      // with sourceId 3, index 2 and value 256, then a TextHeaderAtom of text type 6, a one-entry
      // ListRecord, a TextHeaderAtom of text type 5 with instance 1, and another one-entry
      // ListRecord. Any other type adds nothing here.
      case 0:
      {
        ShapeAtom _record7 = new ShapeAtom(null);
        _record7.getHeader().setVersion((byte)0);
        _record7.getHeader().setInstance((short)0);
        _record7.setSourceId((long) 2);
        _record7.setValue(0x80000000L);
        recordStore.add(_record7);
        break;
      }
      case 1:
      {
        ShapeAtom _record5 = new ShapeAtom(null);
        _record5.getHeader().setVersion((byte)0);
        _record5.getHeader().setInstance((short)0);
        _record5.setSourceId((long) 3);
        _record5.setIndex(2);
        _record5.setValue((long) 256);
        recordStore.add(_record5);
        TextHeaderAtom _record4 = new TextHeaderAtom(null);
        _record4.getHeader().setVersion((byte)0);
        _record4.getHeader().setInstance((short)0);
        _record4.setTextType(6);
        recordStore.add(_record4);
        ListRecord _record2 = new ListRecord(null);
        _record2.getHeader().setVersion((byte)0);
        _record2.getHeader().setInstance((short)0);
        RecordEntry _entry5 = new RecordEntry();
        _entry5.setPosition((long) 1);
        _entry5.getPayload().setErrorFlags(new ErrorFlags());
        _entry5.getPayload().setCount((long) 1);
        _record2.setEntries(new RecordEntry[]{_entry5});
        recordStore.add(_record2);
        TextHeaderAtom _record3 = new TextHeaderAtom(null);
        _record3.getHeader().setVersion((byte)0);
        _record3.getHeader().setInstance((short)1);
        _record3.setTextType(5);
        recordStore.add(_record3);
        ListRecord _record1 = new ListRecord(null);
        _record1.getHeader().setVersion((byte)0);
        _record1.getHeader().setInstance((short)0);
        RecordEntry _entry2 = new RecordEntry();
        _entry2.setPosition((long) 1);
        _entry2.getPayload().setErrorFlags(new ErrorFlags());
        _entry2.getPayload().setCount((long) 1);
        _record1.setEntries(new RecordEntry[]{_entry2});
        recordStore.add(_record1);
        break;
      }
    }
  }
	@Override
	protected void readFrom(final BinaryReader reader)
	{			
		// The factory is told the body length taken from this record's header.
		recordStore.readFrom(reader, getHeader().getLength());
	}

	@Override
	public void writeTo(final CipherOutputStream writer)
	{		
		recordStore.writeTo(writer);
	}

	@Override
	public int getRecordSize()
	{
		// The size is whatever the factory reports for the records it currently holds, not a fixed
		// count.
		return recordStore.getSize();
	}
	/**
	 * A fixed 28-byte sequence held in a public array; TRAILER_BYTES below holds 20 bytes.
	 */
	public static byte[] HEADER_BYTES = new byte[]
	{
		(byte)0, (byte)0, (byte)243, (byte)3, (byte)20, (byte)0, (byte)0, (byte)0, (byte)6, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)1, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0
	};
	public static byte[] TRAILER_BYTES = new byte[]
	{
		(byte)6, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)1, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0
	};
	

	/**
	 * The slide persist atoms of the list, in file order: one per slide, master or notes page,
	 * each naming the persist object of its page.
	 */
	public List<ShapeAtom> getPersistAtoms()
	{
		List<ShapeAtom> atoms = new List<ShapeAtom>();
		// Children whose getDocumentAtomRef returns null are skipped, so the result can be shorter
		// than children3 and is empty when no child has an atom.
		for (int i = 0; i < children3.size(); i++)
		{
			ShapeAtom atom = children3.get_Item(i).getDocumentAtomRef();
			if (atom != null)
			{
				atoms.addItem(atom);
			}
		}
		return atoms;
	}
}
