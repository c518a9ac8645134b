/*
 * Holds a color's hue, saturation and luminance attributes plus an ordered list of named color
 * modifiers, read from XML and written back to it. The reading constructor resets state and parses
 * the three attributes. It then turns each recognised child element into a typed value, wraps it
 * in a NamedElement and appends it to transforms in document order. writeTo emits the three
 * attributes only when they are not NaN, then replays transforms in list order under prefix "a".
 * createModifier is the programmatic counterpart: it appends an empty typed modifier for the
 * caller to fill in, and every path dispatches on the same colorModifierNames index.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ColorTransform2 extends ElementReader {
    /**
     * Stored as the raw attribute divided by 60000, so "1200000" reads as 20.0; NaN means the
     * attribute is absent and writeTo omits it.
     */
    private float hue;
    /**
     * sat and lum hold the same scale whether read as "50%" or as "50000" (each gives 50.0); NaN
     * means absent.
     */
    private float sat;
    private float lum;
    /**
     * Modifiers in the order they were read or created; writeTo emits them in exactly this order,
     * and getTransforms hands out this same list, so outside changes show up in the output.
     */
    private List<NamedElement> transforms;

    /**
     * A name's position in this list is its case number in the constructor's two handlers, in
     * writeTo and in createModifier; inserting or reordering a name shifts every switch, so all
     * four must change together. Only the first three names are accepted as attributes.
     */
    private static final NameIndex colorModifierNames = new NameIndex(
        "hue", "sat", "lum", "tint", "shade", "comp", "inv", "gray", "alpha", "alphaOff", "alphaMod", "hueOff", "hueMod",
                "satOff", "satMod", "lumOff", "lumMod", "red", "redOff", "redMod", "green", "greenOff", "greenMod", "blue",
                "blueOff", "blueMod", "gamma", "invGamma"
    );

    /**
     * reset must run first so the NaN markers and the list exist before the handlers assign to the
     * fields or append to transforms.
     */
    public ColorTransform2( final XmlReader reader ) {
        reset();
        readAttributes( reader, new AttributeHandler() {
            @Override
            public boolean handle( String name, String value ) {
                // Names other than the first three return false, so an attribute such as tint is
                // not consumed here even though it has an index.
                switch ( colorModifierNames.indexOf( name ) ) {
                case 0:
                    // The integer is divided by 60000 as a float: "5400000" gives 90.0, and
                    // writeTo multiplies it back.
                    hue = NumberParser.parseInt( value ) / 60000.f;
                    return true;
                case 1:
                    // A trailing % selects the percent form, parsed as a short without the sign
                    // ("75%" gives 75.0); otherwise the unsigned value is divided by 1000 ("75000"
                    // gives 75.0). An empty value makes charAt(-1) throw.
                    sat = value.charAt( value.length() - 1 ) == '%' ? (float)NumberParser.parseShort( StringExtensions
                            .substring( value, 0, value.length() - 1 ) ) : NumberParser.parseUInt( value ) / 1000.0f;
                    return true;
                case 2:
                    // Same two accepted forms as sat, landing on the same scale.
                    lum = value.charAt( value.length() - 1 ) == '%' ? (float)NumberParser.parseShort( StringExtensions
                            .substring( value, 0, value.length() - 1 ) ) : NumberParser.parseUInt( value ) / 1000.0f;
                    return true;
                }
                return false;
            }
        } );
        readChildren( reader, new ChildHandler2() {
            @Override
            public boolean handle( XmlReader child ) {
                // Dispatch uses the outer reader's current local name; each match builds its value
                // from that reader and appends it, so repeated elements become repeated entries in
                // read order rather than replacing one another.
                switch ( colorModifierNames.indexOf( reader.getLocalName() ) ) {
                case 0:
                {
                    // hue and hueOff are the only modifiers stored as MinuteDuration; the plain
                    // scale, offset and modulation modifiers all use ScaleValue.
                    MinuteDuration minuteDuration = new MinuteDuration( reader );
                    transforms.addItem( new NamedElement( "hue", minuteDuration ) );
                }
                    break;
                case 1:
                {
                    ScaleValue scaleValue = new ScaleValue( reader );
                    transforms.addItem( new NamedElement( "sat", scaleValue ) );
                }
                    break;
                case 2:
                {
                    ScaleValue scaleValue = new ScaleValue( reader );
                    transforms.addItem( new NamedElement( "lum", scaleValue ) );
                }
                    break;
                case 3:
                {
                    ScaleValue scaleValue = new ScaleValue( reader );
                    transforms.addItem( new NamedElement( "tint", scaleValue ) );
                }
                    break;
                case 4:
                {
                    ScaleValue scaleValue = new ScaleValue( reader );
                    transforms.addItem( new NamedElement( "shade", scaleValue ) );
                }
                    break;
                case 5:
                {
                    // comp, inv, gray, gamma and invGamma each have a dedicated value type, which
                    // writeTo later casts back to under the same name.
                    ComplementTransform complementTransform = new ComplementTransform( reader );
                    transforms.addItem( new NamedElement( "comp", complementTransform ) );
                }
                    break;
                case 6:
                {
                    InverseTransform inverseTransform = new InverseTransform( reader );
                    transforms.addItem( new NamedElement( "inv", inverseTransform ) );
                }
                    break;
                case 7:
                {
                    GrayscaleTransform grayscaleTransform = new GrayscaleTransform( reader );
                    transforms.addItem( new NamedElement( "gray", grayscaleTransform ) );
                }
                    break;
                case 8:
                {
                    ScaleValue scaleValue = new ScaleValue( reader );
                    transforms.addItem( new NamedElement( "alpha", scaleValue ) );
                }
                    break;
                case 9:
                {
                    ScaleValue scaleValue = new ScaleValue( reader );
                    transforms.addItem( new NamedElement( "alphaOff", scaleValue ) );
                }
                    break;
                case 10:
                {
                    ScaleValue scaleValue = new ScaleValue( reader );
                    transforms.addItem( new NamedElement( "alphaMod", scaleValue ) );
                }
                    break;
                case 11:
                {
                    MinuteDuration minuteDuration = new MinuteDuration( reader );
                    transforms.addItem( new NamedElement( "hueOff", minuteDuration ) );
                }
                    break;
                case 12:
                {
                    ScaleValue scaleValue = new ScaleValue( reader );
                    transforms.addItem( new NamedElement( "hueMod", scaleValue ) );
                }
                    break;
                case 13:
                {
                    ScaleValue scaleValue = new ScaleValue( reader );
                    transforms.addItem( new NamedElement( "satOff", scaleValue ) );
                }
                    break;
                case 14:
                {
                    ScaleValue scaleValue = new ScaleValue( reader );
                    transforms.addItem( new NamedElement( "satMod", scaleValue ) );
                }
                    break;
                case 15:
                {
                    ScaleValue scaleValue = new ScaleValue( reader );
                    transforms.addItem( new NamedElement( "lumOff", scaleValue ) );
                }
                    break;
                case 16:
                {
                    ScaleValue scaleValue = new ScaleValue( reader );
                    transforms.addItem( new NamedElement( "lumMod", scaleValue ) );
                }
                    break;
                case 17:
                {
                    ScaleValue scaleValue = new ScaleValue( reader );
                    transforms.addItem( new NamedElement( "red", scaleValue ) );
                }
                    break;
                case 18:
                {
                    ScaleValue scaleValue = new ScaleValue( reader );
                    transforms.addItem( new NamedElement( "redOff", scaleValue ) );
                }
                    break;
                case 19:
                {
                    ScaleValue scaleValue = new ScaleValue( reader );
                    transforms.addItem( new NamedElement( "redMod", scaleValue ) );
                }
                    break;
                case 20:
                {
                    ScaleValue scaleValue = new ScaleValue( reader );
                    transforms.addItem( new NamedElement( "green", scaleValue ) );
                }
                    break;
                case 21:
                {
                    ScaleValue scaleValue = new ScaleValue( reader );
                    transforms.addItem( new NamedElement( "greenOff", scaleValue ) );
                }
                    break;
                case 22:
                {
                    ScaleValue scaleValue = new ScaleValue( reader );
                    transforms.addItem( new NamedElement( "greenMod", scaleValue ) );
                }
                    break;
                case 23:
                {
                    ScaleValue scaleValue = new ScaleValue( reader );
                    transforms.addItem( new NamedElement( "blue", scaleValue ) );
                }
                    break;
                case 24:
                {
                    ScaleValue scaleValue = new ScaleValue( reader );
                    transforms.addItem( new NamedElement( "blueOff", scaleValue ) );
                }
                    break;
                case 25:
                {
                    ScaleValue scaleValue = new ScaleValue( reader );
                    transforms.addItem( new NamedElement( "blueMod", scaleValue ) );
                }
                    break;
                case 26:
                {
                    GammaModifier gammaModifier = new GammaModifier( reader );
                    transforms.addItem( new NamedElement( "gamma", gammaModifier ) );
                }
                    break;
                case 27:
                {
                    InverseGammaTransform inverseGammaTransform = new InverseGammaTransform( reader );
                    transforms.addItem( new NamedElement( "invGamma", inverseGammaTransform ) );
                }
                    break;
                default:
                    // Unrecognised child names are reported as not handled and add nothing to
                    // transforms.
                    return false;
                }
                return true;
            }
        } );
    }

    /**
     * Starts empty, with all three attributes NaN and no modifiers, so writeTo emits a bare
     * element until values are set or modifiers created.
     */
    public ColorTransform2() {
        reset();
    }

    /**
     * NaN is the absent marker that writeTo checks; a fresh list replaces any previous one.
     */
    private void reset() {
        hue = Float.NaN;
        sat = Float.NaN;
        lum = Float.NaN;
        transforms = new List<NamedElement>();
    }

    @Override
    public void writeTo( String prefix, UriMappingXmlReader writer, String name ) {
        // Starts the element that the final endElement closes; all attributes must be written
        // here, before any child modifier.
        writer.writeAttribute( prefix, name, null );

        // hue returns to its integer form by multiplying by 60000 and rounding: 20.0 becomes
        // "1200000", the inverse of the reading step.
        if ( !Float.isNaN( hue ) )
            writer.writeUriAttribute( "hue", NumberParser.formatInt( ValueConverter.toInt32( IndexMath.round( hue * 60000 ), 14 ) ) );

        if ( !Float.isNaN( sat ) ) {
            // With mapUris set, the value is written as a percent string (50.0 gives "50%");
            // otherwise it is scaled by 1000 and rounded (50.0 gives "50000"), matching the two
            // forms the constructor accepts.
            if ( writer.mapUris )
                writer.writeUriAttribute( "sat", StringExtensions.concat( NumberParser.formatFloat( sat ), "%" ) );
            else
                writer.writeUriAttribute( "sat", NumberParser.formatInt( ValueConverter.toInt32( IndexMath.round( sat * 1000 ), 14 ) ) );
        }

        if ( !Float.isNaN( lum ) ) {
            // lum uses the same two output forms as sat, chosen by the same mapUris flag.
            if ( writer.mapUris )
                writer.writeUriAttribute( "lum", StringExtensions.concat( NumberParser.formatFloat( lum ), "%" ) );
            else
                writer.writeUriAttribute( "lum", NumberParser.formatInt( ValueConverter.toInt32( IndexMath.round( lum * 1000 ), 14 ) ) );
        }

        // Each entry is written in list order with prefix "a", using its own name as the element
        // name.
        Iterator iterator = transforms.iterator();
        try {
            while ( iterator.hasNext() ) {
                NamedElement element = (NamedElement)iterator.next();
                // The cast in each case must match the type the constructor or createModifier
                // stored under that name, or a ClassCastException follows; a name missing from the
                // index matches no case and that entry is skipped.
                switch ( colorModifierNames.indexOf( element.getName() ) ) {
                case 0:
                    ( (MinuteDuration)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                case 1:
                    ( (ScaleValue)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                case 2:
                    ( (ScaleValue)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                case 3:
                    ( (ScaleValue)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                case 4:
                    ( (ScaleValue)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                case 5:
                    ( (ComplementTransform)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                case 6:
                    ( (InverseTransform)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                case 7:
                    ( (GrayscaleTransform)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                case 8:
                    ( (ScaleValue)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                case 9:
                    ( (ScaleValue)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                case 10:
                    ( (ScaleValue)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                case 11:
                    ( (MinuteDuration)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                case 12:
                    ( (ScaleValue)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                case 13:
                    ( (ScaleValue)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                case 14:
                    ( (ScaleValue)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                case 15:
                    ( (ScaleValue)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                case 16:
                    ( (ScaleValue)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                case 17:
                    ( (ScaleValue)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                case 18:
                    ( (ScaleValue)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                case 19:
                    ( (ScaleValue)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                case 20:
                    ( (ScaleValue)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                case 21:
                    ( (ScaleValue)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                case 22:
                    ( (ScaleValue)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                case 23:
                    ( (ScaleValue)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                case 24:
                    ( (ScaleValue)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                case 25:
                    ( (ScaleValue)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                case 26:
                    ( (GammaModifier)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                case 27:
                    ( (InverseGammaTransform)element.getValue() ).writeTo( "a", writer, element.getName() );
                    break;
                }
            }
        } finally {
            // Runs even if a child write throws, disposing the iterator when it implements
            // IDisposable.
            if ( ValueConverter.isInstanceOf( iterator, IDisposable.class ) )
                ( (IDisposable)iterator ).dispose();
        }
        // Closes the element after every attribute and child modifier has been written.
        writer.endElement();
    }

    /**
     * Creates an empty value of the type tied to name, appends it to transforms and returns it so
     * the caller can fill it in place; the order of calls sets the output order, and repeated
     * names add separate entries. An unknown name throws before anything is appended.
     */
    public final NamedElement createModifier( String name ) {
        NamedElement modifier;
        switch ( colorModifierNames.indexOf( name ) ) {
        case 0:
            modifier = new NamedElement( "hue", new MinuteDuration() );
            break;
        case 1:
            modifier = new NamedElement( "sat", new ScaleValue() );
            break;
        case 2:
            modifier = new NamedElement( "lum", new ScaleValue() );
            break;
        case 3:
            modifier = new NamedElement( "tint", new ScaleValue() );
            break;
        case 4:
            modifier = new NamedElement( "shade", new ScaleValue() );
            break;
        case 5:
            modifier = new NamedElement( "comp", new ComplementTransform() );
            break;
        case 6:
            modifier = new NamedElement( "inv", new InverseTransform() );
            break;
        case 7:
            modifier = new NamedElement( "gray", new GrayscaleTransform() );
            break;
        case 8:
            modifier = new NamedElement( "alpha", new ScaleValue() );
            break;
        case 9:
            modifier = new NamedElement( "alphaOff", new ScaleValue() );
            break;
        case 10:
            modifier = new NamedElement( "alphaMod", new ScaleValue() );
            break;
        case 11:
            modifier = new NamedElement( "hueOff", new MinuteDuration() );
            break;
        case 12:
            modifier = new NamedElement( "hueMod", new ScaleValue() );
            break;
        case 13:
            modifier = new NamedElement( "satOff", new ScaleValue() );
            break;
        case 14:
            modifier = new NamedElement( "satMod", new ScaleValue() );
            break;
        case 15:
            modifier = new NamedElement( "lumOff", new ScaleValue() );
            break;
        case 16:
            modifier = new NamedElement( "lumMod", new ScaleValue() );
            break;
        case 17:
            modifier = new NamedElement( "red", new ScaleValue() );
            break;
        case 18:
            modifier = new NamedElement( "redOff", new ScaleValue() );
            break;
        case 19:
            modifier = new NamedElement( "redMod", new ScaleValue() );
            break;
        case 20:
            modifier = new NamedElement( "green", new ScaleValue() );
            break;
        case 21:
            modifier = new NamedElement( "greenOff", new ScaleValue() );
            break;
        case 22:
            modifier = new NamedElement( "greenMod", new ScaleValue() );
            break;
        case 23:
            modifier = new NamedElement( "blue", new ScaleValue() );
            break;
        case 24:
            modifier = new NamedElement( "blueOff", new ScaleValue() );
            break;
        case 25:
            modifier = new NamedElement( "blueMod", new ScaleValue() );
            break;
        case 26:
            modifier = new NamedElement( "gamma", new GammaModifier() );
            break;
        case 27:
            modifier = new NamedElement( "invGamma", new InverseGammaTransform() );
            break;
        default:
            // Thrown for any name outside the 28 entries of colorModifierNames, leaving transforms
            // unchanged.
            throw new com.aspose.slides.exceptions.Exception( StringExtensions.concat( "Wrong element: ", name ) );
        }
        transforms.addItem( modifier );
        return modifier;
    }

    /**
     * Returns NaN when no hue was read or set.
     */
    public final float getHue() {
        return hue;
    }

    /**
     * Setting NaN removes the hue attribute from the output.
     */
    public final void setHue( float value ) {
        hue = value;
    }

    /**
     * Returns NaN when absent; otherwise the value is on the percent scale, for example 50.0.
     */
    public final float getSat() {
        return sat;
    }

    /**
     * The value is on the percent scale; writeTo chooses the percent or the times-1000 form from
     * mapUris.
     */
    public final void setSat( float value ) {
        sat = value;
    }

    public final float getLum() {
        return lum;
    }

    /**
     * Same scale and NaN rule as setSat.
     */
    public final void setLum( float value ) {
        lum = value;
    }

    /**
     * Returns the live list, not a copy; entries added here must use names and value types that
     * the writeTo switch expects.
     */
    public final List<NamedElement> getTransforms() {
        return transforms;
    }
}
