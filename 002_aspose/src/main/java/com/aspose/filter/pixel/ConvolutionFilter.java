/*
 * Blurs an image with a separable weighted-average kernel whose weights fall off quadratically
 * from the center. The constructors and setRadius rebuild the weight and product tables through
 * computeWeights, and filter reads them. filter unpacks the source pixels into per-channel int
 * arrays, runs a horizontal pass and then a vertical pass, and writes bytes into a new bitmap of
 * the same size. The mode field picks which passes run: both, horizontal only, or vertical only on
 * the unblurred pixels. Samples past an image edge reuse the nearest edge pixel.
 */
package com.aspose.filter.pixel;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.ImageBase;

/**
 * Implements a convolution filter.
 */
public class ConvolutionFilter {

    /**
     * Each pass reads 2 * radius + 1 samples, from radius pixels before the center to radius
     * pixels after it.
     */
    private int radius;
    // 0: horizontal and vertical pass, 1: horizontal pass only, 2: vertical pass only
    private int mode;
    /**
     * lookup[k][v] holds weights[k] * v for every byte value v, so the passes add table entries
     * instead of multiplying.
     */
    private int[][] lookup;
    private int[] weights;
    /**
     * Dividing a pass's sum by this total gives a weighted average within 0..255.
     */
    private int weightSum;

    /**
     * Constructs a ConvolutionFilter with a given radius and mode.
     *
     * @param radius             convolution radius.
     * @param mode               convolution mode.
     */
    public ConvolutionFilter(int radius,int mode) {
        this.radius=radius;
        this.mode=mode;
        computeWeights();
    }
    /**
     * Constructs a ConvolutionFilter with a given radius.
     *
     * @param radius             convolution radius.
     */
    public ConvolutionFilter(int radius){
        this(radius,0);
    }
    /**
     * Constructs a ConvolutionFilter with a default radius of 1.
     *
     */
    public ConvolutionFilter()
    {
        this(1,0);
    }

    /**
     * Compute a convolution table.
     *
     */
    private void computeWeights()
    {
        weightSum=0;
        int r1=radius + 1;
        int r2=radius * 2;
        weights =new int[r2 + 1];
        this.lookup=new int[r2 + 1][256];
        // Each step gives the mirrored pair of taps at distance i from the center the weight
        // (radius + 1 - i) squared; for radius 1 the weights become 1, 4, 1, with a sum of 6.
        for (int i=1; i <= radius; i++)
        {
            int k1=radius - i;
            int k2=radius + i;
            int n=r1 - i;
            weights[k1]=n * n;
            weights[k2]=weights[k1];
            weightSum+=weights[k2] + weights[k1];
            for (int j=0; j < 256; j++)
            {
                int m=weights[k2] * j;
                lookup[k1][j]=m;
                lookup[k2][j]=m;
            }
        } // end for
        // The center tap gets the largest weight, (radius + 1) squared; with radius 0 it is the
        // only tap, with weight 1, and the filter copies the image.
        weights[radius]=r1 * r1;
        weightSum+= weights[radius];
        for (int j=0; j < 256; j++)
        {
            lookup[radius][j]=weights[radius] * j;
        } // end for
    }

    /**
     * Return the mode of this filter.
     *
     * @return the mode.
     *
     */
    public int getMode() { return mode; }

    /**
     * Sets the mode of this filter.
     *
     */
    public void setMode(int mode) { this.mode = mode; }

    /**
     * Returns the radius of the convolution operation.
     *
     * @return convolution radius.
     * @see #setRadius(int)
     */
    public int getRadius() { return radius; }

    /**
     * Sets the radius of the convolution operation.
     *
     */
    public void setRadius(int radius) {
        this.radius=radius;
        // The tables are rebuilt so that filter uses weights sized for the new radius.
        computeWeights();
    }

    /**
     * Applies the filter to an image.
     *
     * @param src             the source image.
     * @return                the filtered image.
     */
    public Bitmap filter(ImageBase src){

         PixelBuffer buf=new PixelBuffer(new Bitmap(src));
         try
         {
             PixelBuffer dst=new PixelBuffer(new Bitmap(src.getWidth(), src.getHeight()));
             try
             {
                 // The h arrays receive the horizontal pass result for each channel.
                 int length=buf.getWidth() * buf.getHeight();
                 int[] r=new int[length];
                 int[] hr=new int[length];
                 int[] g=new int[length];
                 int[] hg=new int[length];
                 int[] b=new int[length];
                 int[] hb=new int[length];
                 int[] a=new int[length];
                 int[] ha=new int[length];
                 int j=0;
                 // Walks the buffer four bytes per pixel, row after row, so index i of each
                 // channel array is pixel (i % width, i / width).
                 for (int i=0; i < length; i++)
                 {
                     r[i]=buf.getBuffer()[j]& 0xff;
                     g[i]=buf.getBuffer()[++j]& 0xff;
                     b[i]=buf.getBuffer()[++j]& 0xff;
                     a[i]=buf.getBuffer()[++j]& 0xff;
                     j++;
                 }
                 // si is the index of the first pixel in the row that holds count; di is the write
                 // position in the destination bytes.
                 int si=0;
                 int di=0;
                 if (mode != 2)
                 {
                     for (int count=0; count < length; count++)
                     {
                         int sr=0;
                         int sg=0;
                         int sb=0;
                         int sa=0;
                         // Samples run from count - radius to count + radius, and any index
                         // outside the current row is clamped to its first or last pixel. For
                         // radius 1 and a row starting 0, 60, 120, pixel 1 gives (0*1 + 60*4 +
                         // 120*1) / 6 = 60, and pixel 0 gives (0 + 0 + 60) / 6 = 10.
                         int r3=count - radius;
                         for (int jj=0; jj < ArrayBase.wrap(weights).getLength(); jj++)
                         {
                             // clamp the sample to the current row
                             int offset;
                             if (r3 < si){
                                 offset=si;
                             }
                             else if (r3 > si + (buf.getWidth()+ 0) - 1){
                                 offset=si + (buf.getWidth()+ 0) - 1;
                             }
                             else
                                 offset=r3;
                             sr+=lookup[jj][r[offset]];
                             sg+=lookup[jj][g[offset]];
                             sb+=lookup[jj][b[offset]];
                             sa+=lookup[jj][a[offset]];
                             r3++;
                         }
                         hr[count]=sr / weightSum;
                         hg[count]=sg / weightSum;
                         hb[count]=sb / weightSum;
                         ha[count]=sa / weightSum;
                         // In horizontal-only mode the result goes straight to the destination,
                         // and the method returns once the pass ends.
                         if (mode == 1)
                         {
                             dst.getBuffer()[di]=(byte)(sr / weightSum);
                             dst.getBuffer()[++di]=(byte)(sg / weightSum);
                             dst.getBuffer()[++di]=(byte)(sb / weightSum);
                             dst.getBuffer()[++di]=(byte)(sa / weightSum);
                             ++di;
                             }
                         // When count ends a row, si moves to the start of the next row.
                         if ((count + 1) % (buf.getWidth()) == 0){
                             si+=(buf.getWidth()+ 0);
                         }
                     }
                 } // end if
                 if (mode == 1){
                     return dst.toBitmap();
                 }
                 di=0;
                 int row=0;
                 while (row < buf.getHeight())
                 {
                     // ym is the row of the first tap; iii may be negative near the top, but the
                     // clamping below replaces such indices before they are used.
                     int ym=row - radius;
                     int iii=ym * (buf.getWidth()+ 0);
                     for (int jjj=0; jjj < (buf.getWidth()+ 0); jjj++)
                     {
                         int fsr=0;
                         int fsg=0;
                         int fsb=0;
                         int fsa=0;
                         int ii=iii + jjj;
                         int i3=ym;
                         int ll=0;
                         while (ll < ArrayBase.wrap(weights).getLength())
                         {
                             // Vertical-only mode averages the original channels; mode 0 averages
                             // the horizontal results, which gives the full two-dimensional blur.
                             if (mode == 2)
                             {
                                 int offset;
                                 // Rows above the image reuse row 0 at column jjj, and rows below
                                 // it reuse the last row; for width 4, height 3 and column 1,
                                 // length - (4 - 1) = 9, the index of pixel (1, 2).
                                 if (i3 < 0){
                                     offset=jjj;
                                 }
                                 else if (i3 > (buf.getHeight()+ 0) - 1){
                                     offset=length - ((buf.getWidth()+ 0) - jjj);
                                 }
                                 else
                                     offset=ii;
                                 fsr+=lookup[ll][r[offset]];
                                 fsg+=lookup[ll][g[offset]];
                                 fsb+=lookup[ll][b[offset]];
                                 fsa+=lookup[ll][a[offset]];
                                 ii+=(buf.getWidth()+ 0);
                             }
                             else
                             {
                                 int offset;
                                 if (i3 < 0){
                                     offset=jjj;
                                 }
                                 else if (i3 > (buf.getHeight()+ 0) - 1){
                                     offset=length - ((buf.getWidth()+ 0) - jjj);
                                 }
                                 else
                                     offset=ii;
                                 fsr+=lookup[ll][hr[offset]];
                                 fsg+=lookup[ll][hg[offset]];
                                 fsb+=lookup[ll][hb[offset]];
                                 fsa+=lookup[ll][ha[offset]];
                                 ii+=(buf.getWidth()+ 0);
                             }
                             ++i3;
                             ++ll;
                         } // end while
                         // Each average is at most 255, so the byte cast keeps the full value in
                         // its low eight bits.
                         dst.getBuffer()[di]=(byte)(fsr / weightSum);
                         dst.getBuffer()[++di]=(byte)(fsg / weightSum);
                         dst.getBuffer()[++di]=(byte)(fsb / weightSum);
                         dst.getBuffer()[++di]=(byte)(fsa / weightSum);
                         ++di;
                     }
                     ++row;
                 } // end while
                 // toBitmap copies the bytes back into the locked bitmap before the finally block
                 // unlocks it.
                 return dst.toBitmap();
             }
             finally
             {
                 // Both buffers are unlocked even if a pass throws.
                 if (dst != null){ dst.dispose(); }
             }
         }
         finally
         {
             if (buf != null){ buf.dispose(); }
             }
    }



}
