/*
 * Walks a run of consecutive chunks in a shared ImageInputStream and yields each chunk's data as
 * an InputStream limited to that chunk's length. hasMoreElements and nextElement must alternate,
 * because each check after the first consumes the previous chunk's CRC and the next chunk's
 * header.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.png;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.png.InputStreamAdapter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.png.SubImageInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

import javax.imageio.stream.ImageInputStream;

class SubStreamEnumerator implements Enumeration
	{
	
	 boolean firstElement = true;
	 ImageInputStream iis;
	 int length;

	 /**
	  * The stream must be positioned at a chunk's length field; the constructor consumes that
	  * length and the chunk type.
	  */
	 public SubStreamEnumerator(ImageInputStream iis) throws IOException
	  {
	    this.iis = iis;
	    this.length = iis.readInt();
	    iis.readInt(); // Skip chunk name
	  }

	  public InputStream nextStream()
	  {
	    try
	    {
	      firstElement = false;
	      ImageInputStream subIis = new SubImageInputStream(iis, length);
	      return new InputStreamAdapter(subIis);
	    }
	    catch (IOException e)
	    {
	      return null;
	    }
	  }

	  @Override
	  public boolean hasMoreElements()
	  {
	    if (firstElement) return true;
	
	    try
	    {
	      // iis must already sit just past the previous chunk's data. The run ends at the first
	      // other chunk type or at any read error.
	      iis.readInt(); // CRC of the previous chunk
	      length = iis.readInt(); // next chunk size
	      int nameInt = iis.readInt();
	
	      // "IDAT" chunk type
	      if (nameInt != 1229209940) return false;
	
	      return true;
	    }
	    catch(IOException e){}
	
	    return false;
	  }

	  @Override
	  public Object nextElement()
	  {
	    return nextStream();
	  }
	}
