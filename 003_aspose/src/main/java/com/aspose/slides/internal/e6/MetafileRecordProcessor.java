/*
 * Walks a stream of length-prefixed binary records, starting at the context's data offset, and
 * sends each record's function number to a handler. Each handler decodes that record's parameters
 * and passes them to the inherited renderer, draw state or object table. The loop ends on function
 * 0, on a size that does not fit the remaining stream, or at end of stream. After each handler the
 * stream is moved to the record's computed end, so a handler that reads less or more than its
 * payload does not shift the next header. Object-creating records register state objects through
 * addPen, and later records refer to them by table index.
 */
package com.aspose.slides.internal.e6;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.Region;
import com.aspose.slides.internal.text.StringAccumulator;

public class MetafileRecordProcessor extends RecordProcessor {
   /**
    * Created in processRecords over the context stream and used by every handler, so handlers
    * depend on processRecords having started the pass.
    */
   private CompactReader reader;

   @Override
   protected void processRecords() {
      com.aspose.slides.internal.io.SeekableStream stream = this.getContext().getStream();
      stream.setPosition(this.getContext().getDataOffset());
      this.reader = new CompactReader(stream);

      while(stream.getPosition() < stream.getLength()) {
         // The size counts 16-bit words for the whole record, including the 4-byte size and the
         // 2-byte function number read here.
         int recordSize = this.reader.readInt32();
         int function = this.reader.readUInt16() & '\uffff';
         // Position just after the 6-byte header, where the handler's parameters begin.
         long recordStart = stream.getPosition();
         // Example: a size of 7 words is 14 bytes, which leaves 8 bytes of parameters after the
         // header.
         long dataLength = (long)recordSize * 2L - 6L;
         // A negative length or one running past the stream end stops the pass without an error.
         if (dataLength < 0L || dataLength > stream.getLength() - recordStart) {
            return;
         }

         // Only a false return from dispatch ends the loop here; every other function number
         // continues.
         if (!this.dispatch(function, (int)dataLength)) {
            return;
         }

         // Re-seeking to the computed end keeps the next header aligned whatever the handler
         // consumed.
         long expectedEnd = recordStart + dataLength;
         if (stream.getPosition() != expectedEnd) {
            stream.setPosition(expectedEnd);
         }
      }

   }

   /**
    * Returns false only for function 0. Handlers read their parameters from the shared reader, and
    * a few of them also receive the payload length so they can size trailing data.
    */
   protected boolean dispatch(int function, int recordLength) {
      switch(function) {
      case 0:
         return false;
      case 30:
         this.readSaveDc();
         break;
      case 247:
         this.readCreatePenIndirect();
         break;
      case 258:
         this.readSetBkColor(this.reader.readInt16());
         break;
      case 259:
         this.readSetBkMode(this.reader.readInt16());
         break;
      case 260:
         this.readSetMapMode();
         break;
      case 262:
         this.readSetRop2();
         break;
      case 263:
         this.readSetRelAbs();
         break;
      case 264:
         this.readSetPolyFillMode();
         break;
      case 295:
         this.readSetStretchBltMode();
         break;
      case 298:
         this.readSetTextColor();
         break;
      case 299:
         this.readSetWindowOrg();
         break;
      case 300:
         this.readSetWindowExt();
         break;
      case 301:
         this.readSetViewportOrg(this.reader.readUInt16() & '\uffff');
         break;
      case 302:
         this.readSetViewportExt(this.reader.readUInt16() & '\uffff');
         break;
      case 322:
         this.readExtEscape();
         break;
      case 496:
         this.readSelectObject(this.reader.readUInt16() & '\uffff');
         break;
      case 505:
         this.readCreateBrushIndirect();
         break;
      case 513:
         this.readSetTextCharacterExtra(this.reader.readColor());
         break;
      case 521:
         this.readSetTextAlign(this.reader.readColor());
         break;
      case 523:
         this.readOffsetWindowOrg(this.reader.readDoublePair().copy());
         break;
      case 524:
         this.readLineTo(this.reader.readFractionPair().copy());
         break;
      case 525:
         this.readMoveTo(this.reader.readDoublePair().copy());
         break;
      case 526:
         this.readExcludeClipRect(this.reader.readFractionPair().copy());
         break;
      case 527:
         this.readIntersectClipRect();
         break;
      case 529:
         this.readScaleViewportExt();
         break;
      case 531:
         this.readEllipse(this.reader.readDoublePair().copy());
         break;
      case 532:
         this.readFloodFill(this.reader.readDoublePair().copy().copy());
         break;
      case 544:
         this.readRoundRect(this.reader.readFractionPair().copy());
         break;
      case 552:
         this.readPatBlt();
         break;
      case 762:
         this.readPie();
         break;
      case 763:
         this.readChord();
         break;
      case 764:
         this.readBitBlt();
         break;
      case 804:
         this.readBeginPath();
         break;
      case 805:
         this.readEndPath();
         break;
      case 1040:
         // scaleRect reads four more 16-bit values after the current size is taken, so the
         // argument order also fixes the order of stream reads.
         this.readLineTo(this.scaleRect(this.getDrawState().readColor().getSize().copy()).copy());
         break;
      case 1042:
         this.readPolygon(this.scaleRect(this.readColor().getSize().copy()).copy());
         break;
      case 1045:
         this.readPolyline(this.reader.readBounds().copy());
         break;
      case 1046:
         this.readPolyBezier(this.reader.readBounds().copy());
         break;
      case 1048:
         this.readRectangle();
         break;
      case 1051:
         this.readPolyPolygon(this.reader.readBounds().copy());
         break;
      case 1055:
         this.readSetPalette();
         break;
      case 1065:
         this.readTextOut();
         break;
      case 1313:
         this.readExtTextOut();
         break;
      case 1336:
         this.readPolyPolyline();
         break;
      case 1564:
         this.readStretchDIBits();
         break;
      case 1565:
         this.readSetDIBitsToDevice();
         break;
      case 1574:
         this.readDibBitBlt();
         break;
      case 1791:
         this.readCreatePalette();
         break;
      case 2071:
         this.readCreateRegion();
         break;
      case 2074:
         this.readCreateFontIndirect();
         break;
      case 2096:
         this.readCreateBitmapIndirect();
         break;
      // These handlers take the payload byte count so they can work out how many trailing bytes
      // hold bitmap data or spacing values.
      case 2368:
         this.readBitmapData(recordLength);
         break;
      case 2610:
         this.readDibStretchBlt(recordLength);
         break;
      case 2881:
         this.readStretchBlt(recordLength);
         break;
      case 3907:
         this.readBitmap16(recordLength);
         break;
      // Unlisted functions read nothing, and processRecords then skips their whole payload by
      // seeking.
      default:
         break;
      }

      return true;
   }

   private void readSetRelAbs() {
      int value = this.reader.readUInt16() & '\uffff';
   }

   private void readPatBlt() {
      int regionIndex = this.reader.readUInt16() & '\uffff';
      int brushIndex = this.reader.readUInt16() & '\uffff';
      // Reads the object index and then the brush index, and applies the brush as a fill with no
      // pen.
      GraphicsState region = (GraphicsState)this.getObjectTable().getObject(regionIndex);
      this.renderer.setObjectBrush(region, null, this.getDrawState().getBrush(brushIndex));
   }

   private void readTextOut() {
      int regionIndex = this.reader.readUInt16() & '\uffff';
      int brushIndex = this.reader.readUInt16() & '\uffff';
      // This 16-bit value is read only to move past it, so that the width comes from the next
      // field.
      this.reader.readInt16();
      short frameWidth = this.reader.readInt16();
      com.aspose.slides.internal.geometry3.Pen pen = new com.aspose.slides.internal.geometry3.Pen(this.getDrawState().getBrush(brushIndex),
              frameWidth);
      GraphicsState region = (GraphicsState)this.getObjectTable().getObject(regionIndex);
      this.renderer.setObjectBrush(region, pen, null);
   }

   private void readSetTextColor() {
      int regionIndex = this.reader.readUInt16() & '\uffff';
      GraphicsState region = (GraphicsState)this.getObjectTable().getObject(regionIndex);
      // Sets a pen built from the inversion colour and leaves the fill unset.
      this.renderer.setObjectBrush(region, new com.aspose.slides.internal.geometry3.Pen(com.aspose.slides.internal.imaging3.CaseOption.inversionColor), null);
   }

   private void readSetWindowOrg() {
      int regionIndex = this.reader.readUInt16() & '\uffff';
      GraphicsState region = (GraphicsState)this.getObjectTable().getObject(regionIndex);
      // Sets the draw state's null brush as the fill of the indexed object.
      this.renderer.setObjectBrush(region, null, this.getDrawState().getNullBrush());
   }

   private void readIntersectClipRect() {
      // The new window origin is the current location plus the offset read from the record.
      // updateTransform then recomputes the mapping from that origin.
      PointF origin = this.getDrawState().readColor().getLocation().copy();
      PointF offset = this.reader.readDoublePair().copy();
      this.getDrawState().setWindowOrigin(new PointF(origin.getX() + offset.getX(), origin.getY() + offset.getY()));
      this.getDrawState().updateTransform();
   }

   private void readScaleViewportExt() {
      PointF origin = this.readColor().getLocation().copy();
      PointF offset = this.reader.readDoublePair().copy();
      // Same pattern as the window case, but applied to the viewport origin.
      this.setViewportOrigin(new PointF(origin.getX() + offset.getX(), origin.getY() + offset.getY()));
      this.getDrawState().updateTransform();
   }

   /**
    * Reads four 16-bit values in the order y denominator, y numerator, x denominator, x numerator.
    * Each axis is then scaled by its ratio; for example, a width of 100 with an x ratio of 3/2
    * gives 150.
    */
   private ShapeContext scaleRect(ShapeContext value) {
      short yDenominator = this.reader.readInt16();
      short yNumerator = this.reader.readInt16();
      short xDenominator = this.reader.readInt16();
      short xNumerator = this.reader.readInt16();
      if (yDenominator != 0 && xDenominator != 0) {
         return new ShapeContext(value.getWidth() * xNumerator / xDenominator, value.getHeight() * yNumerator / yDenominator);
      } else {
         // A zero denominator throws, and nothing in this class catches it, so the exception ends
         // the whole pass.
         throw new InvalidOperationException("Invalid scale values.");
      }
   }

   private void readCreatePenIndirect() {
      // Registers a default PenState without reading any parameters; the other creators below fill
      // their object from the stream first.
      this.addPen(new PenState());
   }

   private void readCreatePalette() {
      GraphicsState region = new GraphicsState();
      region.read(this.reader);
      this.addPen(region);
   }

   private void readPie() {
      PenState pen = new PenState();
      pen.read(this.reader);
      this.addPen(pen);
   }

   private void readBitBlt() {
      BrushState brush = new BrushState();
      brush.read(this.reader);
      this.addPen(brush);
   }

   private void readChord() {
      FillState fill = new FillState();
      fill.read(this.reader);
      this.addPen(fill);
   }

   private void readCreateBrushIndirect() {
      BrushState brush = new BrushState();
      brush.readPatternBrush(this.reader);
      this.addPen(brush);
   }

   private void readExtEscape() {
      this.reader.readInt32();
      BrushState brush = new BrushState();
      brush.readDibPatternBrush(this.reader);
      this.addPen(brush);
   }

   private void readSetRop2() {
      this.getDrawState().setRop(this.reader.readUInt16() & '\uffff');
   }

   private void readSetMapMode() {
      this.getDrawState().setMapMode(this.reader.readUInt16() & '\uffff');
      // The flag is set when the draw state reports a depth of 7 after the mode change; it is
      // never cleared here.
      if (this.getDrawState().getDepth() == 7) {
         this.hasFlag = true;
      }

   }

   private void readSetPolyFillMode() {
      short mode = this.reader.readInt16();
      this.getDrawState().setMode(mode);
   }

   private void readExtTextOut() {
      // The text length is read as an unsigned 16-bit count of bytes.
      String text = this.readText(this.reader.readUInt16() & '\uffff');
      // The text is padded to an even length
      if (com.aspose.slides.internal.util.BinaryUtils.isOdd(this.reader.getStream().getPosition())) {
         this.reader.getStream().setPosition(this.reader.getStream().getPosition() + 1L);
      }

      // The drawing position follows the padded text.
      PointF position = this.reader.readDoublePair().copy();
      this.renderer.drawTextAt(position.copy(), text);
   }

   private void readDibStretchBlt(int recordLength) {
      // The fields are read in this order: position, text byte count, option bits, an optional
      // clip rectangle, then the text.
      PointF position = this.reader.readDoublePair().copy();
      int textLength = this.reader.readUInt16() & '\uffff';
      int options = this.reader.readUInt16() & '\uffff';
      RectangleF clipRect = RectangleF.EMPTY.copy();
      // Any nonzero option value causes a clip rectangle to be read, not only particular bits.
      if (options != 0) {
         this.reader.getBaseReader().readRect(clipRect);
      }

      String text = "";
      if (textLength != 0) {
         text = this.readText(textLength);
      } else if ((options & 2) != 0) {
         this.renderer.setRect(clipRect.copy());
      }

      // Counts the bytes consumed so far: 8 for the fixed fields and 8 more for the clip
      // rectangle. For example, 5 text bytes with no options gives 13, which is padded to 14.
      int readLength = 8;
      if (options != 0) {
         readLength += 8;
      }

      readLength += textLength;
      if (readLength % 2 != 0) {
         this.reader.skip();
         ++readLength;
      }

      short[] spacing = null;
      // Bytes left in the payload after the padded text are taken to hold per-character spacing
      // values.
      if (readLength < recordLength) {
         // When decoding gave one character per byte, there is one 16-bit spacing value per
         // character. Otherwise there are textLength/2 values, each followed by a 16-bit value
         // that is skipped. Zero text bytes give an empty array.
         if (text.length() == textLength) {
            spacing = new short[textLength];

            for(int index = 0; index < textLength; ++index) {
               spacing[index] = this.reader.readInt16();
            }
         } else {
            spacing = new short[textLength / 2];

            for(int index = 0; index < textLength / 2; ++index) {
               spacing[index] = this.reader.readInt16();
               this.reader.readInt16();
            }
         }
      }

      // Bit 128 transforms the text and moves x left by the amount the measured text is wider than
      // the clip rectangle. For example, a width of 100 against a clip width of 60 shifts x by 40.
      if ((options & 128) != 0) {
         text = this.transformText(text);
         ShapeContext textSize = this.getDrawState().getShape(text).copy();
         position.setX(position.getX() - (textSize.getWidth() - clipRect.getWidth()));
      }

      this.renderer.drawTextRun(position.copy(), text, spacing);
   }

   private String readText(int textLength) {
      // Symbol handling applies when the current font has charset 2 or a name that SymbolEncoding
      // treats as a symbol font. Otherwise the font's own encoding decodes the bytes.
      byte[] bytes = this.reader.readBytes(textLength);
      if (this.getDrawState().readFont().getCharset() != 2 && !com.aspose.slides.internal.font3.SymbolEncoding.isSymbolFont(this.getDrawState().readFont().getName())) {
         return this.getDrawState().readFont().getEncoding().decode(bytes);
      } else {
         StringAccumulator builder = new StringAccumulator();

         for(byte value : bytes) {
            // Each byte is masked to the unsigned range 0 to 255 before it is mapped to a
            // character one at a time.
            builder.append(com.aspose.slides.internal.font3.SymbolEncoding.encodeSymbolChar((char)(value & 255 & 255)));
         }

         return builder.toString();
      }
   }

   private void readSetPalette() {
      com.aspose.slides.internal.imaging3.CaseOption color = this.reader.readColor();
      PointF position = this.reader.readDoublePair().copy();
      this.renderer.setAnchor(position.copy(), color);
   }

   private void readEndPath() {
      this.renderer.drawPolyline(this.reader.readDoubleArrayCounted());
   }

   private void readBeginPath() {
      this.renderer.drawPolygon(this.reader.readDoubleArrayCounted());
   }

   private void readPolyPolyline() {
      this.renderer.drawPolyPolygon(this.reader.readDoubleMatrix());
   }

   private void readCreateRegion() {
      // Both points are read before the bounds, and each drawing call below receives them in its
      // own order.
      PointF firstPoint = this.reader.readDoublePair().copy();
      PointF secondPoint = this.reader.readDoublePair().copy();
      RectangleF bounds = this.reader.readBounds().copy();
      this.renderer.drawArc(bounds.copy(), firstPoint.copy(), secondPoint.copy());
   }

   private void readRectangle() {
      this.renderer.drawEllipse(this.reader.readBounds().copy());
   }

   private void readCreateFontIndirect() {
      PointF firstPoint = this.reader.readDoublePair().copy();
      PointF secondPoint = this.reader.readDoublePair().copy();
      RectangleF bounds = this.reader.readBounds().copy();
      // The points are passed in reverse of their read order, both here and in the chord handler.
      this.renderer.drawPie(bounds.copy(), secondPoint.copy(), firstPoint.copy());
   }

   private void readCreateBitmapIndirect() {
      PointF firstPoint = this.reader.readDoublePair().copy();
      PointF secondPoint = this.reader.readDoublePair().copy();
      RectangleF bounds = this.reader.readBounds().copy();
      this.renderer.drawChord(bounds.copy(), secondPoint.copy(), firstPoint.copy());
   }

   private void readStretchDIBits() {
      ShapeContext corner = this.reader.readFractionPair().copy();
      RectangleF bounds = this.reader.readBounds().copy();
      this.renderer.drawRoundRect(bounds.copy(), corner.copy());
   }

   private void readBitmap16(int recordLength) {
      // Three 16-bit words are skipped. The bitmap length is whatever remains of the payload after
      // its first 22 bytes.
      this.reader.readUInt16();
      this.reader.readUInt16();
      this.reader.readUInt16();
      int headerLength = 22;
      this.readBitmapPayload(recordLength - 22);
   }

   private void readStretchBlt(int recordLength) {
      // Two 16-bit words are skipped here, so the bitmap length is the payload minus 20 bytes.
      this.reader.readUInt16();
      this.reader.readUInt16();
      int headerLength = 20;
      this.readBitmapPayload(recordLength - 20);
   }

   private void readBitmapPayload(int payloadLength) {
      // Target and source rectangles precede the bitmap bytes, which drawBitmap reads next from
      // the same reader.
      RectangleF target = this.reader.readRectangle().copy();
      RectangleF source = this.reader.readRectangle().copy();
      this.drawBitmap(payloadLength, target.copy(), source.copy());
   }

   private void drawBitmap(int bitmapLength, RectangleF target, RectangleF source) {
      // A zero or negative length draws nothing and reads no bitmap bytes, leaving processRecords
      // to skip the rest of the record.
      if (bitmapLength > 0) {
         byte[] bitmap = com.aspose.slides.internal.imagedetect.ImageFormatDetector.toBitmapFile(this.reader, bitmapLength);
         this.renderer.drawBitmap(target.copy(), source.copy(), bitmap);
      }

   }

   private void readBitmapData(int recordLength) {
      int headerLength = 16;
      // Example: function 2368 shifted right by 8 is 9, which plus 3 gives 12 words. A payload of
      // 18 bytes gives (18+6)/2 = 12, so the check fails and the raster-operation branch runs
      // instead.
      if (isMatch(recordLength, 2368)) {
         this.reader.readInt32();
         // y is read before x. The bitmap is placed at that point with the read rectangle's size,
         // and that rectangle also serves as the source.
         float y = this.reader.readUInt16() & '\uffff';
         float x = this.reader.readUInt16() & '\uffff';
         RectangleF target = this.reader.readRectangle().copy();
         this.drawBitmap(recordLength - 16, (new RectangleF(x, y, target.getWidth(), target.getHeight())).copy(), target.copy());
      } else {
         int rasterOperation = this.reader.readInt32();
         this.reader.readUInt16();
         this.reader.readUInt16();
         this.reader.readUInt16();
         RectangleF bounds = this.reader.readRectangle().copy();
         // Only one raster-operation value passes the rectangle to flagValue; every other value
         // reads the fields and draws nothing.
         switch(rasterOperation) {
         case 15728673:
            this.renderer.flagValue(bounds.copy());
            break;
         default:
            break;
         }
      }
   }

   private void readDibBitBlt() {
      this.reader.readInt16();
      this.reader.readUInt16();
   }

   private void readSetDIBitsToDevice() {
      // A 32-bit value is skipped before the rectangle that is passed to flagValue.
      this.reader.readInt32();
      RectangleF bounds = this.reader.readRectangle().copy();
      this.renderer.flagValue(bounds.copy());
   }

   private void readSetWindowExt() {
      int objectIndex = this.reader.readUInt16() & '\uffff';
      // When the indexed entry does not cast to GraphicsState, a region is added from readColor()
      // instead.
      GraphicsState region = com.aspose.slides.internal.conversion.ValueConverter.castTo(this.getObjectTable().getObject(objectIndex), GraphicsState.class);
      if (region == null) {
         this.getDrawState().addShape(new Region(this.readColor().copy()));
      } else {
         List items = region.getItems();
         // The first rectangle starts a new region and the rest are added to the current path. An
         // empty list adds nothing.
         if (items.size() > 0) {
            this.getDrawState().addShape(new Region(((RectangleF)items.get_Item(0)).copy()));

            for(int index = 1; index < items.size(); ++index) {
               this.getDrawState().getPath().addShape(((RectangleF)items.get_Item(index)).copy());
            }
         }
      }

   }

   // True when the record size in words differs from the size encoded in the function number
   private static boolean isMatch(int recordLength, int functionNumber) {
      // Both sides are in words: the payload bytes plus the 6 header bytes, halved, compared
      // against the high byte of the function number plus 3.
      return (recordLength + 6) / 2 != (functionNumber >> 8) + 3;
   }
}
