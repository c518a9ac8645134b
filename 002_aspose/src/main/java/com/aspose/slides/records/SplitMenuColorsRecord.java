/*
 * Holds four colour values (fill, line, shadow, text) and serializes them as four unsigned 32-bit
 * values in that fixed order, for a body that getRecordSize reports as 16 bytes. readFrom and
 * writeTo must keep the same field order.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class SplitMenuColorsRecord extends EscherRecord


{
 static final int TYPE = 61726;

 /**
  * The setters do no range check, so whatever long is stored is handed to writeUInt32 as is.
  */
 private long fillColor;
public long getFillColor()
{
	return this.fillColor;
}
public void setFillColor(long value)
{
	this.fillColor = value;
}
private long lineColor;
public long getLineColor()
{
	return this.lineColor;
}
public void setLineColor( long value)
{
	this.lineColor = value;
}
private long shadowColor;
public long getShadowColor()
{
	return this.shadowColor;
}
public void setShadowColor( long value)
{
	this.shadowColor = value;
}
private long textColor;
public long getTextColor()
{
	return this.textColor;
}
public void setTextColor( long value)
{
	this.textColor = value;
}

 /**
  * Package-private no-argument form: all four colours are 0 until readFrom fills them.
  */
 SplitMenuColorsRecord()


{
 super(TYPE, (byte) 0);
}

 public SplitMenuColorsRecord(long fillColor, long lineColor, long shadowColor,
 long textColor)



{
 super(TYPE, (byte) 0);
 this.fillColor = fillColor;
 this.lineColor = lineColor;
 this.shadowColor = shadowColor;
 this.textColor = textColor;
}

@Override
protected void readFrom(BinaryReader stream)

{
 // Read order must match the write order in writeTo, or the colours come back swapped.
 this.fillColor = stream.readUInt32();
 this.lineColor = stream.readUInt32();
 this.shadowColor = stream.readUInt32();
 this.textColor = stream.readUInt32();
}

@Override
public void writeTo(CipherOutputStream stream)

{
 stream.writeUInt32(this.fillColor);
 stream.writeUInt32(this.lineColor);
 stream.writeUInt32(this.shadowColor);
 stream.writeUInt32(this.textColor);
}

@Override
public int getRecordSize()

{
 // Four 4-byte values; this must change if a field is added.
 return 16;
}
}
