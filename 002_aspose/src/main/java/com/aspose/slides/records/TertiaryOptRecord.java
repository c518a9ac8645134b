/*
 * Stores a collection of properties plus an int array mirrored into array property 928. readFrom
 * replaces the properties from the stream and copies 928's elements into optionValues. writeTo and
 * getRecordSize rebuild 928 from optionValues whenever the array is non-empty, so the two stay
 * consistent. The header instance is set to the property count when writing. hasBooleanOption
 * reads property 927 as PathFlags.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.gradientfill.Util;

public class TertiaryOptRecord extends EscherRecord {
 public static final int TYPE = 61730;


/**
 * The constructor and setOptionValues never leave this null; null input becomes an empty array.
 */
private int[] optionValues = null;

private final RecordCollection properties = new RecordCollection();

public RecordCollection getProperties()

{
	return properties;
}


// Default constructor
 public TertiaryOptRecord()

{
 getHeader().setRecordType(TYPE);
 getHeader().setVersion((byte) 3);
 // An empty array means a fresh record writes no property 928 until values are set.
 setOptionValues(null);
}

 @Override
 protected void readFrom(BinaryReader stream)



{
 // Clearing first makes a second read replace the properties instead of adding to them. The header
 // instance is passed as the property count, matching the count written into it by writeTo.
 getProperties().clear();
 getProperties().readRecords(stream, getHeader().getLength(), getHeader().getInstance());

 EscherProperty property = getProperties().getRecord(928);
 EscherArrayProperty optionsProperty = (property instanceof EscherArrayProperty) ? (EscherArrayProperty)property : (EscherArrayProperty)null;
 if (optionsProperty != null) {
  // The element count is masked to 16 bits and treated as 0 to 65535. If 928 is absent,
  // optionValues keeps its previous contents.
  int optionsCount = optionsProperty.getElementCount() & 0x0000FFFF;
  optionValues = new int[optionsCount];
  for (int i = 0; i < optionsCount; i++)

  {
   optionValues[i] = (int)optionsProperty.getElement(i);
  }
 }
}

// Builds the array property 928 from the option values.
 private void buildOptionsRecord()

{
 // Set-up main options
 int count = optionValues.length;
 // The count goes through Util.intToUnsignedShort. setRecord then replaces any existing 928, so
 // repeated rebuilds do not stack copies.
 EscherArrayProperty optionsProperty = new EscherArrayProperty(928, Util.intToUnsignedShort(count), 4);
 for (int i = 0; i < count; i++) {
  optionsProperty.setElement(i, optionValues[i]);
 }
 getProperties().setRecord(928, optionsProperty);
}

 @Override
 public void writeTo(CipherOutputStream stream)

{
 // Rebuild the options property from the option values before writing.
 if (optionValues != null) {
  // An empty array skips the rebuild, so a 928 property read from the stream is written back
  // unchanged.
  if (optionValues.length > 0) {
   buildOptionsRecord();
  }
 }

 // Write the properties
 getHeader().setInstance((short) properties.count());
 properties.writeRecords(stream);
}

 @Override
 public int getRecordSize()

{
 // Rebuild the options property from the option values before measuring.
 if (optionValues != null) {
  if (optionValues.length > 0) {
   // Measuring also rebuilds 928, so getRecordSize changes the properties just as writeTo does.
   buildOptionsRecord();
  }
 }
 return properties.getTotalSize();
}



public int[] getOptionValues()

{
	return optionValues;
}

public void setOptionValues( int[] optionValues)

{
	if (optionValues != null) {
		// The caller's array is stored, not copied, so later changes to it appear in the next
		// rebuild. getOptionValues likewise returns this same array.
		this.optionValues = optionValues;
	} else {
		this.optionValues = new int[0];
	}
}

public boolean hasBooleanOption()
{
	// True only when property 927 is a PathFlags reporting isClosed. A missing property or one of
	// another class gives false.
	EscherProperty property = getProperties().getRecord(927);
	PathFlags flags = (property instanceof PathFlags) ? (PathFlags)property : (PathFlags)null;
	if (flags != null) {
		return flags.isClosed();
	}

	return false;
}
}
