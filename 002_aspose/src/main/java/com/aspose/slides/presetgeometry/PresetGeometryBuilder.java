/*
 * Builds a rectangle that fills the frame, with a left-pointing triangle and a vertical bar
 * centred inside it, both sized from the smaller side. The triangle and bar are emitted three
 * times, each group after an addArc call with different arguments, and the frame rectangle is
 * emitted again at the end. The third group draws the bar in the opposite winding. This preset has
 * no adjustment values.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

/**
 Generator preset of a frame with a left-pointing triangle and a bar.
 
*/
public class PresetGeometryBuilder extends PresetShapeBase {
    /**
     Class constructor.
     
     @param context Shape context.
    */
    public PresetGeometryBuilder(ShapeContext context) {
        super(context);
    }

    /**
     Preset identity code.
     
    */
    @Override
    public int getTypeId() {
        return 168;
    }

    /**
     Create path.
     
     @return Return initialized rendering data.
    */
    @Override
    public GeometryPath buildPath() {
        // a is 3/8 of the smaller side. b and c are the vertical centre ± a, and d and e are the
        // horizontal centre ± a, so the figure sits in a square 3/4 of the smaller side. With w =
        // h = 800: a = 300, b = 100, c = 700, d = 100, e = 700.
        double a = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 3, 8);
        double b = addSubtract(getContext().getSize().getHeight() / 2, 0, a);
        double c = addSubtract(getContext().getSize().getHeight() / 2, a, 0);
        double d = addSubtract(getContext().getSize().getWidth() / 2, 0, a);
        double e = addSubtract(getContext().getSize().getWidth() / 2, a, 0);
        // j and k are d plus 1/8 and 1/4 of that square's side. For 800 × 800, g = 600, j = 175
        // and k = 250. The bar then spans x 100–175, and the triangle apex sits at x 250 with its
        // base at x 700.
        double g = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 3, 4);
        double h = multiplyDivide(g, 1, 8);
        double i = multiplyDivide(g, 1, 4);
        double j = addSubtract(d, h, 0);
        double k = addSubtract(d, i, 0);
        GeometryPath gdipath = new GeometryPath(getContext());
        // Each addArc call starts a new group. Its third argument is 0, 1, 5 and 5 in turn, and
        // the last flag is true only for the final two groups.
        gdipath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        // shape 
        gdipath.moveTo(0 , 0);
        gdipath.lineTo(getContext().getSize().getWidth() , 0);
        gdipath.lineTo(getContext().getSize().getWidth() , getContext().getSize().getHeight());
        gdipath.lineTo(0 , getContext().getSize().getHeight());
        gdipath.close();
        // t1 
        gdipath.moveTo(k , getContext().getSize().getHeight() / 2);
        gdipath.lineTo(e , b);
        gdipath.lineTo(e , c);
        gdipath.close();
        // t2 
        gdipath.moveTo(j , b);
        gdipath.lineTo(d , b);
        gdipath.lineTo(d , c);
        gdipath.lineTo(j , c);
        gdipath.close();
        gdipath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 1, false, false);
        // t1 
        gdipath.moveTo(k , getContext().getSize().getHeight() / 2);
        gdipath.lineTo(e , b);
        gdipath.lineTo(e , c);
        gdipath.close();
        // t2 
        gdipath.moveTo(j , b);
        gdipath.lineTo(d , b);
        gdipath.lineTo(d , c);
        gdipath.lineTo(j , c);
        gdipath.close();
        gdipath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        // t1 
        gdipath.moveTo(k , getContext().getSize().getHeight() / 2);
        gdipath.lineTo(e , b);
        gdipath.lineTo(e , c);
        gdipath.close();
        // t2 
        gdipath.moveTo(j , b);
        // The bar corners are visited in the reverse order of the two earlier groups.
        gdipath.lineTo(j , c);
        gdipath.lineTo(d , c);
        gdipath.lineTo(d , b);
        gdipath.close();
        gdipath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        // shape 
        gdipath.moveTo(0 , 0);
        gdipath.lineTo(getContext().getSize().getWidth() , 0);
        gdipath.lineTo(getContext().getSize().getWidth() , getContext().getSize().getHeight());
        gdipath.lineTo(0 , getContext().getSize().getHeight());
        gdipath.close();
        // The bounds cover the whole frame.
        gdipath.setBounds(new BoundingBox(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return gdipath;
    }

    @Override
    protected void setDefaultAdjustments(AdjustmentValues writer) {
    }
}
