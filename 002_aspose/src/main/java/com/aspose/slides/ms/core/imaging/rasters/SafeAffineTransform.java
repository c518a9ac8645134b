/*
 * Applies an affine transform with the standard AffineTransformOp, switching to a
 * FallbackTransformOp built from the same transform and hints or interpolation type when the image
 * type is flagged or the standard op throws.
 */
package com.aspose.slides.ms.core.imaging.rasters;

import com.aspose.slides.ms.core.awt.image.ImageTypes;

import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

public class SafeAffineTransform {
  private AffineTransformOp affineOp;
  private FallbackTransformOp fallbackFilter;

  public SafeAffineTransform(final AffineTransform xform, final RenderingHints hints) {
    affineOp = new AffineTransformOp(xform, hints);
    fallbackFilter = new FallbackTransformOp(xform, hints);
  }

  @SuppressWarnings("MagicConstant")
  public SafeAffineTransform(final AffineTransform xform, final int interpolationType) {
    affineOp = new AffineTransformOp(xform, interpolationType);
    fallbackFilter = new FallbackTransformOp(xform, interpolationType);
  }

  /**
   * Images flagged by ImageTypes.requiresFallback skip the standard op; any other failure,
   * including an Error, is caught and retried with the fallback on the same dst.
   */
  public BufferedImage filter(final BufferedImage src, final BufferedImage dst) {
    if (needsFallback(src)) {
      return fallbackFilter.filter(src, dst);
    }

    try {
      return affineOp.filter(src, dst);
    } catch (Throwable t) {
      return fallbackFilter.filter(src, dst);
    }
  }

  public WritableRaster filterRaster(final Raster src, final WritableRaster dst) {
    // Rasters get no type pre-check, so only a thrown failure selects the fallback.
    try {
      return affineOp.filter(src, dst);
    } catch (Throwable t) {
      return fallbackFilter.filter(src, dst);
    }
  }

  private boolean needsFallback(BufferedImage image) {
    return ImageTypes.requiresFallback(image);
  }
}
