/*
 * Encodes and decodes GB18030-style byte sequences, delegating each count and conversion call to a
 * fresh private encoder or decoder built with the current fallback, so no state carries over
 * between those calls. Characters become one ASCII byte, a two-byte pair found through
 * Gb18030EncodeTable, or a four-byte lead/digit/lead/digit sequence derived from a linear index.
 * Decoding reads a lead byte and picks between the two-byte table, the four-byte table ranges and
 * the arithmetic ranges, sending anything unmatched to the fallback. getEncoder and getDecoder
 * instead return stateful wrappers around the same coders.
 */
package com.aspose.slides.ms.core.text.encodings;

public class Gb18030Encoding extends com.aspose.slides.ms.convert.text.EncodingHolder {
	public Gb18030Encoding() {
		super(54936);
	}

	@Override
	public int getByteCount(char[] chars, int index, int count) {
		// A new encoder is built per call from getEncoderFallback(), so the fallback in effect at
		// call time is the one used.
		return new Gb18030Encoder(this.getEncoderFallback()).getByteCount(chars, index, count);
	}

	@Override
	public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
		return new Gb18030Encoder(this.getEncoderFallback()).getBytes(chars, charIndex, charCount, bytes, byteIndex);
	}

	@Override
	public int getCharCount(byte[] bytes, int index, int count) {
		return new Gb18030Decoder(this.getDecoderFallback()).getCharCount(bytes, index, count);
	}

	@Override
	public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
		return new Gb18030Decoder(this.getDecoderFallback()).getChars(bytes, byteIndex, byteCount, chars, charIndex);
	}

	@Override
	public com.aspose.slides.ms.convert.text.Encoder getEncoder() {
		// Unlike the counting and converting methods, this returns a StatefulEncoder wrapping a
		// Gb18030Encoder, so state is held by that wrapper rather than discarded after one call.
		return new Gb18030EncodeStream(this.getEncoderFallback());
	}

	@Override
	public com.aspose.slides.ms.convert.text.Decoder getDecoder() {
		return new Gb18030DecodeStream(this.getDecoderFallback());
	}

	@Override
	public int getMaxByteCount(int charCount) {
		return new Gb18030Encoder(this.getEncoderFallback()).getMaxByteCount(charCount);
	}

	@Override
	public int getMaxCharCount(int byteCount) {
		return new Gb18030Decoder(this.getDecoderFallback()).getMaxCharCount(byteCount);
	}

	private static class Gb18030Encoder extends com.aspose.slides.ms.core.text.encoders.EncoderBase {
		protected Gb18030Encoder(com.aspose.slides.ms.convert.text.EncoderFallback fallback) {
            super(fallback);
        }
		
		@Override
		protected int getMaxByteCount(int charCount) {
			// Allows four bytes per char plus one extra char, multiplied by the fallback's maximum
			// when that exceeds 1; for 10 chars and a fallback maximum of 1 this gives (10 + 1) *
			// 4 = 44. The long arithmetic lets the range check catch overflow before the int cast.
			long count = (long) charCount + 1L;
			if(this.fallback.getMaxCharCount() > 1)
				count *= this.fallback.getMaxCharCount();

			count *= 4L;
			if(count > 2147483647L)
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("charCount",
						"ArgumentOutOfRange_GetByteCountOverflow");
			else
				return (int) count;
		}

		@Override
		protected void encodeSurrogatePair(com.aspose.slides.ms.core.text.encoders.EncoderState encoderInfo, char highSurrogate,
                                           char lowSurrogate) {
			int doubleChar = Character.toCodePoint(highSurrogate, lowSurrogate);
			// Adding 0x1E248 (123464) gives the linear index: U+10000 becomes 189000, which
			// writeFourBytes emits as 0x90 0x30 0x81 0x30, and decodeFourByte reverses it by
			// subtracting 123464.
			this.writeFourBytes(encoderInfo, doubleChar + 0x1E248);
		}

		@Override
		protected void encodeChar(com.aspose.slides.ms.core.text.encoders.EncoderState encoderInfo, char ch) {
			// ASCII is written unchanged as a single byte.
			if(ch >= 0 && ch <= 127) {
				this.writeAscii(encoderInfo, ch);
			} else if(ch > '\ua4c6' && ch < '\ue000') {
				// This band needs no table: subtracting 21827 gives the linear index, so U+A4C7
				// (42183) becomes 20356 and U+D7FF becomes 33468, the same band decodeFourByte
				// maps back by adding 21827. Surrogates reach encodeSurrogate instead when the
				// call comes through encodeCodeUnit.
				if(ch >= '\ua4c7' && ch <= '\ud7ff') {
					this.writeFourBytes(encoderInfo, ch - 21827);
				}
			} else {
				int code = this.lookupDoubleByte(ch);
				// 65533 marks a char the table cannot map; it is passed to the encoder fallback
				// and nothing is written here.
				if(code == 65533) {
					this.fallbackChar(encoderInfo, ch, encoderInfo.position - 1);
					return;
				}
				int high = (code & '\uff00') >> 8;
				int low = code & 255;
				// A high byte above 0x80 is already a lead byte, so the table value is written as
				// the two-byte code.
				if(high > 0x80) {
					this.writeTwoBytes(encoderInfo, high, low);
				} else {
					// Table entries below 0x80 give the linear index of a four-byte sequence.
					int linear = (high - 32) * 256 + low;
					// Chars in U+E000–U+F8FF and from U+F900 up are shifted into separate linear
					// blocks starting at 33469 and 37801, the starts of the decoder's matching
					// table ranges; high 0x20 with low 5 gives 5 for other chars, but 33474 for a
					// char in U+E000–U+F8FF.
					if(ch >= 57344 && ch < 63744) {
						linear += 33469;
					} else if(ch >= '\uf900') {
						linear += 37801;
					}
					this.writeFourBytes(encoderInfo, linear);
				}
			}
		}

		@Override
		protected void encodeCodeUnit(com.aspose.slides.ms.core.text.encoders.EncoderState encoderInfo, int codeUnit) {
			if(com.aspose.slides.ms.System.CharHelper.isSurrogate((char) codeUnit)) {
				this.encodeSurrogate(encoderInfo, (char) codeUnit);
			} else {
				this.encodeChar(encoderInfo, (char) codeUnit);
			}
		}

		private void writeAscii(com.aspose.slides.ms.core.text.encoders.EncoderState encoderInfo, char ch) {
			encoderInfo.writeByte((byte) ch);
		}

		private void writeTwoBytes(com.aspose.slides.ms.core.text.encoders.EncoderState encoderInfo, int byte1, int byte2) {
			encoderInfo.writeByte((byte) byte1);
			encoderInfo.writeByte((byte) byte2);
		}

		// Splits a linear index into the digit / byte / digit / byte form of a four-byte sequence.
		private void writeFourBytes(com.aspose.slides.ms.core.text.encoders.EncoderState encoderInfo, int ucs4) {
			// Worked for 189000: fourth is 0x30, rest 18900 gives third 0x81, rest then becomes
			// 150, so second is 0x30 and first is 0x90.
			int rest = ucs4 / 10;
            byte fourth = (byte) (ucs4 % 10 + 48);
            byte third = (byte) (rest % 126 + 129);
			rest /= 126;
            byte second = (byte) (rest % 10 + 48);
            byte first = (byte) (rest / 10 + 129);
			encoderInfo.writeByte(first);
			encoderInfo.writeByte(second);
			encoderInfo.writeByte(third);
			encoderInfo.writeByte(fourth);
		}

		private int lookupDoubleByte(char ch) {
			short[] blocks = Gb18030EncodeTable.rows;
			String[] unicodeTable = Gb18030EncodeTable.codes;
			// The row entry for the char's high byte, shifted left 8, packs a string choice in the
			// bits above 12 and a block offset in the low 12 bits; the char's low byte is added to
			// that offset.
			int offset = blocks[(ch & '\uff00') >> 8] << 8;
			return unicodeTable[offset >> 12].charAt((offset & 4095) + (ch & 255));
		}
	}

	private static class Gb18030Decoder extends com.aspose.slides.ms.core.text.decoders.DecoderBase {
		protected Gb18030Decoder(com.aspose.slides.ms.convert.text.DecoderFallback fallback) {
            super(fallback);
        }
		
		@Override
		public int getMaxCharCount(int byteCount) {
			// Negative counts are rejected before the bound is computed.
			if(byteCount < 0) {
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("byteCount",
						"ArgumentOutOfRange_NeedNonNegNum");
			}

			// For 10 bytes with a fallback maximum of 1 the bound is 13; long arithmetic keeps the
			// overflow check before the int cast meaningful.
			long count = (long) byteCount + 3L;
			if(this.fallback.getMaxCharCount() > 1) {
				count *= this.fallback.getMaxCharCount();
			}

			if(count > 2147483647L) {
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("byteCount",
						"ArgumentOutOfRange_GetCharCountOverflow");
			}
			return (int) count;
		}

		@Override
		protected void convert(com.aspose.slides.ms.core.text.decoders.DecoderState decoderInfo) {
			// Despite its name, fourth holds the first byte. Bytes below 0x80 decode to
			// themselves; 0x81–0xFE start a two-byte sequence when followed by a trail byte, or a
			// four-byte one when followed by an ASCII digit.
			int fourth = decoderInfo.bytes[decoderInfo.position++] & 0xFF;
			if(this.isSingleByte(fourth)) {
				this.emitSingleByte(decoderInfo, fourth);
			} else if(this.isLeadByte(fourth)) {
				if(!decoderInfo.hasMoreBytes()) {
					// Steps back onto the lead byte so handleIncomplete starts from the whole
					// unfinished sequence.
					--decoderInfo.position;
                    this.handleIncomplete(decoderInfo);
					return;
				}
                int third = decoderInfo.bytes[decoderInfo.position] & 0xFF;
				if(this.isTrailByte(third)) {
					++decoderInfo.position;
					this.decodeDoubleByte(decoderInfo, fourth, third);
				} else if(this.isDigit(third)) {
					++decoderInfo.position;
					if(!decoderInfo.hasBytes(2)) {
						// Position is past both the lead and the digit, so subtracting 2 rewinds
						// to the lead byte.
						decoderInfo.position = decoderInfo.position - 2;
						this.handleIncomplete(decoderInfo);
						return;
					}
					int byte3 = decoderInfo.bytes[decoderInfo.position] & 0xFF;
					int byte4 = decoderInfo.bytes[decoderInfo.position + 1] & 0xFF;
					if(this.isLeadByte(byte3) && this.isDigit(byte4)) {
						decoderInfo.position = decoderInfo.position + 2;
						this.decodeFourByte(decoderInfo, fourth, third, byte3, byte4);
					} else {
						// Steps back onto the digit so only the lead byte goes to the fallback and
						// the digit is left to be read again as ASCII.
						--decoderInfo.position;
						this.fallbackBytes(decoderInfo, new byte[]{(byte) fourth}, decoderInfo.position - 1);
					}
				} else {
					// A lead byte followed by neither a trail byte nor a digit: only the lead is
					// replaced, and the next byte stays unread.
					this.fallbackBytes(decoderInfo, new byte[]{(byte) fourth}, decoderInfo.position - 1);
				}
			} else {
				this.fallbackBytes(decoderInfo, new byte[]{(byte) fourth}, decoderInfo.position - 1);
			}
		}

		private boolean isSingleByte(int value) {
			// Masking with -128 keeps bit 7 and above, so only 0x00–0x7F give zero.
			return (value & -128) == 0;
		}

		private boolean isLeadByte(int value) {
			return value >= 129 && value <= 254;
		}

		private boolean isTrailByte(int value) {
			return value >= 64 && value <= 126 || value >= 128 && value <= 254;
		}

		private boolean isDigit(int value) {
			return value >= 48 && value <= 57;
		}

		private void emitSingleByte(com.aspose.slides.ms.core.text.decoders.DecoderState decoderInfo, int value) {
			decoderInfo.writeChar((char) value);
		}

		private void decodeDoubleByte(com.aspose.slides.ms.core.text.decoders.DecoderState decoderInfo, int byte1, int byte2) {
            int MIN_X = 64;
            int MAX_X = 254;
			// An out-of-range second byte or a lead byte beyond the row table sends both bytes to
			// the fallback.
			if(byte1 < 0 || byte1 > Gb18030DecodeTable.twoByteRows.length || byte2 < MIN_X || byte2 > MAX_X) {
				fallbackBytes(decoderInfo, new byte[]{(byte) byte1, (byte) byte2}, decoderInfo.position - 2);
				return;
			}
			int x = byte2 - MIN_X;
			int xRange = MAX_X - MIN_X + 1;
			// The row entry's low 4 bits select a 191-char slot (second bytes 0x40–0xFE) and its
			// high bits select the string in twoByteChars; with low bits 2 and second byte 0x41,
			// index = 2 * 191 + 1 = 383.
			int yRange = (Gb18030DecodeTable.twoByteRows[byte1] & 15);
			int index = yRange * xRange + x;
			decoderInfo.writeChar(Gb18030DecodeTable.twoByteChars[Gb18030DecodeTable.twoByteRows[byte1] >> 4].charAt(index));
		}

		private void decodeFourByte(com.aspose.slides.ms.core.text.decoders.DecoderState decoderInfo, int b1, int b2, int b3, int b4) {
            // The bytes are weighted 12600, 1260, 10 and 1 after removing their bases: 0x81 0x30
            // 0x81 0x30 gives 0 and 0x90 0x30 0x81 0x30 gives 189000.
            int doubleBytes = ((b1 - 129) * 10 + b2 - 48) * 126 + b3 - 129;
			doubleBytes = doubleBytes * 10 + b4 - 48;
			if(doubleBytes <= 19042) {
				this.decodeFourByteTable(decoderInfo, b1, b2, b3, b4, doubleBytes);
			} else if(doubleBytes > 19042 && doubleBytes <= 33468) {
				decoderInfo.writeChar((char) (doubleBytes + 21827));
			} else if(doubleBytes >= 33469 && doubleBytes <= 33549) {
				this.decodeFourByteTable(decoderInfo, b1, b2, b3, b4, doubleBytes);
			} else if(doubleBytes >= 33549 && doubleBytes <= 37800) {
				// Adding 25943 maps this band onto chars ending at U+F8FF, since 37800 + 25943 =
				// 63743.
				decoderInfo.writeChar((char) (doubleBytes + 25943));
			} else if(doubleBytes >= 37801 && doubleBytes <= 39417) {
				this.decodeFourByteTable(decoderInfo, b1, b2, b3, b4, doubleBytes);
			} else if(doubleBytes >= 189000 && doubleBytes < 1237576) {
				// Supplementary code point, written as a surrogate pair.
				int codePoint;
				if(doubleBytes < 1237576) {
					// Example: 189000 − 123464 = 65536 (U+10000), which yields high surrogate
					// 0xD800 and low surrogate 0xDC00.
					codePoint = doubleBytes - 123464;
					decoderInfo.writeChar((char) ((codePoint - 65536) / 1024 + 55296));
					decoderInfo.writeChar((char) ((codePoint - 65536) % 1024 + '\udc00'));
				} else {
					this.fallbackBytes(decoderInfo, new byte[]{(byte) b1, (byte) b2, (byte) b3, (byte) b4},
                            decoderInfo.position - 4);
				}
			} else {
				this.fallbackBytes(decoderInfo, new byte[]{(byte) b1, (byte) b2, (byte) b3, (byte) b4},
                        decoderInfo.position - 4);
			}
		}

		private void decodeFourByteTable(com.aspose.slides.ms.core.text.decoders.DecoderState decoderInfo, int b1, int b2, int b3, int b4,
                                         int doubleBytes) {
            // The row is bits 8–15 and the column bits 0–7 of the linear index; 33469 gives row
            // 130, column 189. The row entry then picks a string and a 256-char slot as in
            // decodeDoubleByte.
            int row = doubleBytes >> 8 & 255;
            int column = doubleBytes & 255;
            int MIN_X = 0;
            int MAX_X = 255;
			if(row < 0 || row > Gb18030DecodeTable.fourByteRows.length || column < MIN_X || column > MAX_X) {
				this.fallbackBytes(decoderInfo, new byte[]{(byte) b1, (byte) b2, (byte) b3, (byte) b4},
                        decoderInfo.position - 4);
				return;
			}
			int x = column - MIN_X;
			int xRange = MAX_X - MIN_X + 1;
			int yRange = (Gb18030DecodeTable.fourByteRows[row] & 15);
			int index = yRange * xRange + x;
			decoderInfo.writeChar(Gb18030DecodeTable.fourByteChars[Gb18030DecodeTable.fourByteRows[row] >> 4].charAt(index));
		}
	}

	private static class Gb18030EncodeStream extends com.aspose.slides.ms.core.text.encoders.StatefulEncoder {
		protected Gb18030EncodeStream(com.aspose.slides.ms.convert.text.EncoderFallback fallback) {
			super(new Gb18030Encoder(fallback));
		}
	}

	private static class Gb18030DecodeStream extends com.aspose.slides.ms.core.text.decoders.StatefulDecoder {
		protected Gb18030DecodeStream(com.aspose.slides.ms.convert.text.DecoderFallback fallback) {
			super(new Gb18030Decoder(fallback));
		}
	}
}
