/*
 * Holds an adjustable value with a minimum and maximum for one layout node and integer code, with
 * NaN meaning unset. setValue and setMinimum accept input only strictly between the current value
 * and the current minimum, and may then pull maximum along through setMaximum; any rejected input
 * is dropped without an error.
 */
package com.aspose.slides;

class ChangeItem
{
	  private final LayoutNode type;
	  public final LayoutNode getType()
	  {
	      return type;
	  }
	  private final int code;
	  public final int getCode()
	  {
	      return code;
	  }

	  private double value = Double.NaN;
	  private double maximum = Double.NaN;
	  private double minimum = Double.NaN;

	  /**
	   * Both bounds are stored unchecked and value stays NaN, so the first setValue is limited
	   * only by minimum.
	   */
	  public ChangeItem(LayoutNode type, int code, double minimum, double maximum)
	  {
	      this.type = type;
	      this.code = code;

	      this.minimum = minimum;
	      this.maximum = maximum;
	  }

	  public final double getMaximum()
	  {
	      return maximum;
	  }

	  public final void setValue(double value)
	  {
	      // The strict tests drop NaN and values equal to a bound. Example: after new
	      // ChangeItem(t, c, 10, 4), setValue(5) stores 5 and lifts maximum to 5, then setValue(3)
	      // is dropped since 3 is not above 5.
	      if ((getLowerBound() < value) && (value < getUpperBound()))
	      {
	          this.value = value;
	          if (com.aspose.slides.ms.System.FloatUtil.isNaN(this.maximum) || this.maximum < value)
	          {
	              setMaximum(value);
	          }
	      }
	  }

	  public final void setMinimum(double minimum)
	  {
	      if ((getLowerBound() < minimum) && (minimum < getUpperBound()))
	      {
	          this.minimum = minimum;
	          if (com.aspose.slides.ms.System.FloatUtil.isNaN(this.maximum) || com.aspose.slides.ms.System.MathExtensions.abs(this.maximum) > com.aspose.slides.ms.System.MathExtensions.abs(minimum))
	          {
	              setMaximum(minimum);
	          }
	      }
	  }

	  public final void setMaximum(double maximum)
	  {
	      if (getLowerBound() <= maximum)
	      {
	          if (!ShapeGeometry.isAngle(code) && code != 63 && code != 17)
	          {
	              if (maximum <= getUpperBound())
	              {
	                  this.maximum = maximum;
	              }
	          }
	          // for these codes the upper bound is compared by magnitude
	          else if (com.aspose.slides.ms.System.MathExtensions.abs(maximum) <= com.aspose.slides.ms.System.MathExtensions.abs(getUpperBound()))
	          {
	              this.maximum = maximum;
	          }
	      }
	  }

	  private double getUpperBound()
	  {
	      return com.aspose.slides.ms.System.FloatUtil.isNaN(minimum) ? Double.MAX_VALUE : minimum;
	  }

	  private double getLowerBound()
	  {
	    // -1.79769313486231570E+308 is -Double.MAX_VALUE, so an unset value sets no floor.
	    return com.aspose.slides.ms.System.FloatUtil.isNaN(value) ? -1.79769313486231570E+308D : value;
	  }
}
