package com.aspose.slides.markup;

import java.util.Arrays;

import com.aspose.slides.internal.zlib.Payload;
import com.aspose.slides.ziplib.zip.ZipArchive;
import com.aspose.slides.ziplib.zip.ZipInputStream;

/**
* Package part.
*/
public class PackagePart {
	/**
	* Part name.
	*/
	public String name;
	
	/**
	* Part's path.
	*/
	public String path;
	
	/**
	* Part data.
	*/
	public byte[] data;
	
	/**
	* Data source.
	*/
	public Payload source;
	
	/**
	* Part document.
	*/
	public CompatibleMarkupDocument document;
	
	/**
	* Parent part.
	*/
	public PackagePart parent;
	
	/**
	* User data.
	*/
	public Object tag;
	
	/**
	 * Long.MIN_VALUE marks an unknown CRC for parts created from a name only; known CRCs lie in
	 * 0..0xFFFFFFFF.
	 */
	private long crc = Long.MIN_VALUE;
	
	public PackagePart(String name) {
		this.name = name;
	}
	
	/**
	* Creates a part from a zip entry.
	*/
	public PackagePart(Payload source) {
		// Zip entry names have no leading slash, while part names start with "/".
		this.name = ("/" + source.getName());
		this.source = source;
		this.crc = source.getCrc();
	}
	
	/**
	* Creates a part from data.
	*/
	public PackagePart(String name, byte[] data) {
		this.name = name;
		this.data = data;
		// Masked to an unsigned 32-bit range, so the CRC compares equal to the CRC read from a zip
		// entry.
		this.crc = com.aspose.slides.ziplib.checksum.Crc32.compute(data) & 0xffffffffL;
	}
	
	/**
	* Source/data CRC-32.
	*/
	public long getCrc() {
		return crc;
	}
	
	/**
	* Source/data size.
	*/
	public long getSize() {
		// -1 when the part has neither a source nor data.
		return source != null ? source.getSize() : data != null ? data.length : -1;
	}
	
	public void loadData(ZipArchive stream) {
		// Data is read at most once; data passed to the constructor is never replaced.
		if (data != null)
			return;
		
		data = readAll(stream, source);
	}
	
	static byte[] readAll(ZipArchive stream, Payload source) {
		long size = source.getSize();
		// Arrays are int-indexed, so sizes above Integer.MAX_VALUE are rejected.
		if (size < 0 || size > Integer.MAX_VALUE)
			throw new IllegalArgumentException("Invalid entry size: " + size);
		
		int length = (int)size;
		// Grow the buffer as data arrives instead of trusting the declared size up front
		byte[] data = new byte[Math.min(length, 65536)];
		int offset = 0;
		ZipInputStream str = new ZipInputStream(source);
		try {
			while (offset < length) {
				// Capacity doubles but never exceeds the declared size, e.g. a length of 200000
				// grows 65536, 131072, 200000.
				if (offset == data.length)
					data = Arrays.copyOf(data, (int)Math.min((long)length, (long)data.length * 2));
				int blockSize = str.read(data, offset, (data.length - offset));
				// A stream that ends early stops the loop; the result is trimmed to the bytes
				// actually read.
				if (blockSize <= 0)
					break;
				offset += blockSize;
			}
		} finally {
			// The entry stream is released even when a read throws.
			if (str != null)
				str.dispose();
		}
		// The buffer is returned without copying when it is exactly full.
		return offset == data.length ? data : Arrays.copyOf(data, offset);
	}
}
