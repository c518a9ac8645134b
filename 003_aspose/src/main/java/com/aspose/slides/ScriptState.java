/*
 * Holds configuration for a component: a size copied in as defaults, three flags, a writer, a try
 * block, and a set of handler objects and handler arrays, each installed through its own setter.
 * Every setter except copyDefaults replaces the stored reference, so callers keep ownership of the
 * objects and arrays they pass, and later changes to them are visible here. Only the size is
 * copied. The component registry is created once with the object and handed out by reference. The
 * instance byte array can be set and read publicly.
 */
package com.aspose.slides;

import com.aspose.slides.internal.encryption.AbstractHandler;
import com.aspose.slides.internal.encryption.BooleanHandler;
import com.aspose.slides.internal.encryption.BreakHandler;
import com.aspose.slides.internal.encryption.CatchHandler;
import com.aspose.slides.internal.encryption.ClassHandler;
import com.aspose.slides.internal.encryption.ConstHandler;
import com.aspose.slides.internal.encryption.ContentWriter;
import com.aspose.slides.internal.encryption.DefaultHandler;
import com.aspose.slides.internal.encryption.ElseHandler;
import com.aspose.slides.internal.encryption.ExtendsHandler;
import com.aspose.slides.internal.encryption.FinalHandler;
import com.aspose.slides.internal.encryption.FinallyHandler;
import com.aspose.slides.internal.encryption.FloatHandler;
import com.aspose.slides.internal.encryption.FormatOptionList;
import com.aspose.slides.internal.encryption.GotoHandler;
import com.aspose.slides.internal.encryption.IndexTable;
import com.aspose.slides.internal.encryption.InterfaceHandler;
import com.aspose.slides.internal.encryption.ListItem;
import com.aspose.slides.internal.encryption.LongHandler;
import com.aspose.slides.internal.encryption.NativeHandler;
import com.aspose.slides.internal.encryption.PackageHandler;
import com.aspose.slides.internal.encryption.PrivateHandler;
import com.aspose.slides.internal.encryption.ProtectedHandler;
import com.aspose.slides.internal.encryption.PublicHandler;
import com.aspose.slides.internal.encryption.ReturnHandler;
import com.aspose.slides.internal.encryption.ShapeTextProperties;
import com.aspose.slides.internal.encryption.ShortHandler;
import com.aspose.slides.internal.encryption.StaticHandler;
import com.aspose.slides.internal.encryption.StrictfpHandler;
import com.aspose.slides.internal.encryption.SuperHandler;
import com.aspose.slides.internal.encryption.SwitchHandler;
import com.aspose.slides.internal.encryption.ThisHandler;
import com.aspose.slides.internal.encryption.ThrowHandler;
import com.aspose.slides.internal.encryption.ThrowsHandler;
import com.aspose.slides.internal.encryption.TransientHandler;
import com.aspose.slides.internal.encryption.TryBlock;
import com.aspose.slides.internal.encryption.VoidHandler;
import com.aspose.slides.internal.encryption.VolatileHandler;
import com.aspose.slides.internal.encryption.WhileHandler;
import com.aspose.slides.internal.imaging3.IntSize;

class ScriptState extends ComponentBase
{
    /**
     * Owned by this object and only assigned at its declaration; copyDefaults writes into this
     * instance in place instead of replacing it.
     */
    private IntSize defaults = new IntSize();
    /**
     * The three flags start as false, Java's default for boolean fields, until their setters run.
     */
    private boolean skipHidden;
    private boolean useCompression;
    private boolean ignoreCase;
    private ContentWriter writer;
    private TryBlock tryBlock;
    /**
     * Array-valued handlers (this one and finalHandlers, shortHandlers and switchHandlers) are
     * stored as passed, not copied, and stay null until set.
     */
    private FormatOptionList[] byteHandlers;
    private ShapeTextProperties caseHandler;
    private IndexTable charHandler;
    private ElseHandler elseHandler;
    private GotoHandler gotoHandler;
    private LongHandler longHandler;
    private ThisHandler thisHandler;
    private VoidHandler voidHandler;
    private BreakHandler breakHandler;
    private CatchHandler catchHandler;
    private ClassHandler classHandler;
    private ConstHandler constHandler;
    private FinalHandler[] finalHandlers;
    private FloatHandler floatHandler;
    private ShortHandler[] shortHandlers;
    private SuperHandler superHandler;
    private ThrowHandler throwHandler;
    private WhileHandler whileHandler;
    /**
     * doubleHandler and importHandler share the ListItem type, and abstractHandler and
     * continueHandler share AbstractHandler. The compiler cannot catch a value passed to the wrong
     * setter of such a pair, so keep them straight when wiring.
     */
    private ListItem doubleHandler;
    private ListItem importHandler;
    private NativeHandler nativeHandler;
    private PublicHandler publicHandler;
    private ReturnHandler returnHandler;
    private StaticHandler staticHandler;
    private SwitchHandler[] switchHandlers;
    private ThrowsHandler throwsHandler;
    private BooleanHandler booleanHandler;
    private DefaultHandler defaultHandler;
    private ExtendsHandler extendsHandler;
    private FinallyHandler finallyHandler;
    private PackageHandler packageHandler;
    private PrivateHandler privateHandler;
    private AbstractHandler abstractHandler;
    private AbstractHandler continueHandler;
    private StrictfpHandler strictfpHandler;
    private VolatileHandler volatileHandler;
    private InterfaceHandler interfaceHandler;
    private ProtectedHandler protectedHandler;
    private TransientHandler transientHandler;
    /**
     * Final and created with the object, so getImplementsList always returns this same non-null
     * registry.
     */
    private final ComponentRegistry implementsList = new ComponentRegistry();
    /**
     * Null until setInstanceBytes is called.
     */
    private byte[] instanceBytes;

    /**
     * Copies v's values into the existing defaults instance instead of keeping v, so later changes
     * to v do not reach this object. v must not be null, since copyTo is called on it.
     */
    final void copyDefaults(IntSize v)
    {
        v.copyTo(defaults);
    }

    final void setSkipHidden(boolean v)
    {
        skipHidden = v;
    }

    final void setIgnoreCase(boolean v)
    {
        ignoreCase = v;
    }

    /**
     * Returns the value last passed to setIgnoreCase, false by default.
     */
    final boolean isIgnoreCase()
    {
        return ignoreCase;
    }

    final void setUseCompression(boolean v)
    {
        useCompression = v;
    }

    /**
     * Stores the reference as given; passing null clears a previously set writer.
     */
    final void setWriter(ContentWriter v)
    {
        writer = v;
    }

    final void setTryBlock(TryBlock v)
    {
        tryBlock = v;
    }

    /**
     * Keeps the caller's array itself, so element changes the caller makes later show through
     * here.
     */
    final void setByteHandlers(FormatOptionList[] v)
    {
        byteHandlers = v;
    }

    final void setCaseHandler(ShapeTextProperties v)
    {
        caseHandler = v;
    }

    final void setCharHandler(IndexTable v)
    {
        charHandler = v;
    }

    final void setElseHandler(ElseHandler v)
    {
        elseHandler = v;
    }

    final void setGotoHandler(GotoHandler v)
    {
        gotoHandler = v;
    }

    final void setLongHandler(LongHandler v)
    {
        longHandler = v;
    }

    final void setThisHandler(ThisHandler v)
    {
        thisHandler = v;
    }

    final void setVoidHandler(VoidHandler v)
    {
        voidHandler = v;
    }

    final void setBreakHandler(BreakHandler v)
    {
        breakHandler = v;
    }

    final void setCatchHandler(CatchHandler v)
    {
        catchHandler = v;
    }

    final void setClassHandler(ClassHandler v)
    {
        classHandler = v;
    }

    final void setConstHandler(ConstHandler v)
    {
        constHandler = v;
    }

    /**
     * Same ownership rule as setByteHandlers: the array is kept, not copied.
     */
    final void setFinalHandlers(FinalHandler[] a)
    {
        finalHandlers = a;
    }

    final void setFloatHandler(FloatHandler v)
    {
        floatHandler = v;
    }

    final void setShortHandlers(ShortHandler[] a)
    {
        shortHandlers = a;
    }

    final void setSuperHandler(SuperHandler v)
    {
        superHandler = v;
    }

    final void setThrowHandler(ThrowHandler v)
    {
        throwHandler = v;
    }

    final void setWhileHandler(WhileHandler v)
    {
        whileHandler = v;
    }

    /**
     * Takes a ListItem just like setImportHandler, but the two write separate fields.
     */
    final void setDoubleHandler(ListItem v)
    {
        doubleHandler = v;
    }

    final void setImportHandler(ListItem v)
    {
        importHandler = v;
    }

    final void setNativeHandler(NativeHandler v)
    {
        nativeHandler = v;
    }

    final void setPublicHandler(PublicHandler v)
    {
        publicHandler = v;
    }

    final void setReturnHandler(ReturnHandler v)
    {
        returnHandler = v;
    }

    final void setStaticHandler(StaticHandler v)
    {
        staticHandler = v;
    }

    final void setSwitchHandlers(SwitchHandler[] a)
    {
        switchHandlers = a;
    }

    final void setThrowsHandler(ThrowsHandler v)
    {
        throwsHandler = v;
    }

    final void setBooleanHandler(BooleanHandler v)
    {
        booleanHandler = v;
    }

    final void setDefaultHandler(DefaultHandler v)
    {
        defaultHandler = v;
    }

    final void setExtendsHandler(ExtendsHandler v)
    {
        extendsHandler = v;
    }

    final void setFinallyHandler(FinallyHandler v)
    {
        finallyHandler = v;
    }

    final void setPackageHandler(PackageHandler v)
    {
        packageHandler = v;
    }

    final void setPrivateHandler(PrivateHandler v)
    {
        privateHandler = v;
    }

    final void setAbstractHandler(AbstractHandler v)
    {
        abstractHandler = v;
    }

    /**
     * Takes the same AbstractHandler type as setAbstractHandler but fills continueHandler.
     */
    final void setContinueHandler(AbstractHandler v)
    {
        continueHandler = v;
    }

    final void setStrictfpHandler(StrictfpHandler v)
    {
        strictfpHandler = v;
    }

    final void setVolatileHandler(VolatileHandler v)
    {
        volatileHandler = v;
    }

    final void setInterfaceHandler(InterfaceHandler v)
    {
        interfaceHandler = v;
    }

    final void setProtectedHandler(ProtectedHandler v)
    {
        protectedHandler = v;
    }

    final void setTransientHandler(TransientHandler v)
    {
        transientHandler = v;
    }

    /**
     * Returns the live registry, so anything registered through the result is kept by this object.
     */
    final ComponentRegistry getImplementsList()
    {
        return implementsList;
    }

    /**
     * Returns the stored array itself, not a copy, so writes into it change this object's bytes.
     */
    public final byte[] getInstanceBytes()
    {
        return instanceBytes;
    }

    /**
     * Stores the array by reference. Null is accepted and is then returned by the getter.
     */
    public final void setInstanceBytes(byte[] value)
    {
        instanceBytes = value;
    }
}
