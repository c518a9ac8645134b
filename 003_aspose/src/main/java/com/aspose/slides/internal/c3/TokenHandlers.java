/*
 * Maps integer record keys to shared TokenHandler instances through a static lookup table. The
 * table is filled once, in the class's static initializer, before any call to getHandler can run,
 * and the shown code never changes it afterwards. Callers pass a key and receive the handler
 * registered for it, or null when there is none. They then call that handler's layoutElement on a
 * record. A handler such as FloatHandler casts the record to one specific record type, so the key
 * and the record passed with it must agree.
 */
package com.aspose.slides.internal.c3;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.c4.EncryptedSummary;
import com.aspose.slides.internal.c4.AbstractHandler;
import com.aspose.slides.internal.c4.BHandler;
import com.aspose.slides.internal.c4.BooleanHandler;
import com.aspose.slides.internal.c4.BreakHandler;
import com.aspose.slides.internal.c4.ByteHandler;
import com.aspose.slides.internal.c4.CHandler;
import com.aspose.slides.internal.c4.CaseHandler;
import com.aspose.slides.internal.c4.DocumentPasswordInfo;
import com.aspose.slides.internal.c4.CharHandler;
import com.aspose.slides.internal.c4.ClassHandler;
import com.aspose.slides.internal.c4.ConstHandler;
import com.aspose.slides.internal.c4.ContinueHandler;
import com.aspose.slides.internal.c4.DHandler;
import com.aspose.slides.internal.c4.DefaultHandler;
import com.aspose.slides.internal.c4.DoHandler;
import com.aspose.slides.internal.c4.DoubleHandler;
import com.aspose.slides.internal.c4.OpcPackage;
import com.aspose.slides.internal.c4.ElseHandler;
import com.aspose.slides.internal.c4.ExtendsHandler;
import com.aspose.slides.internal.c4.ParamHelper;
import com.aspose.slides.internal.c4.FinalHandler;
import com.aspose.slides.internal.c4.FinallyHandler;
import com.aspose.slides.internal.c4.FloatHandler;
import com.aspose.slides.internal.c4.ForHandler;
import com.aspose.slides.internal.c4.GHandler;
import com.aspose.slides.internal.c4.XmlSource;
import com.aspose.slides.internal.c4.ComplexScriptRun;
import com.aspose.slides.internal.c4.IHandler;
import com.aspose.slides.internal.c4.IfHandler;
import com.aspose.slides.internal.c4.ImplementsHandler;
import com.aspose.slides.internal.c4.ImportHandler;
import com.aspose.slides.internal.c4.InstanceofHandler;
import com.aspose.slides.internal.c4.IntHandler;
import com.aspose.slides.internal.c4.DocumentContainer;
import com.aspose.slides.internal.c4.JHandler;
import com.aspose.slides.internal.c4.KHandler;
import com.aspose.slides.internal.c4.LHandler;
import com.aspose.slides.internal.c4.ByteSource;
import com.aspose.slides.internal.c4.MHandler;
import com.aspose.slides.internal.c4.NHandler;
import com.aspose.slides.internal.c4.EncryptionRecord;
import com.aspose.slides.internal.c4.NewHandler;
import com.aspose.slides.internal.c4.OHandler;
import com.aspose.slides.internal.c4.PHandler;
import com.aspose.slides.internal.c4.PackageHandler;
import com.aspose.slides.internal.c4.ElementReader;
import com.aspose.slides.internal.c4.ProtectedHandler;
import com.aspose.slides.internal.c4.ArgumentInfo;
import com.aspose.slides.internal.c4.QHandler;
import com.aspose.slides.internal.c4.RHandler;
import com.aspose.slides.internal.c4.ResultInfo;
import com.aspose.slides.internal.c4.SHandler;
import com.aspose.slides.internal.c4.ShortHandler;
import com.aspose.slides.internal.c4.StaticHandler;
import com.aspose.slides.internal.c4.StrictfpHandler;
import com.aspose.slides.internal.c4.SuperHandler;
import com.aspose.slides.internal.c4.SwitchHandler;
import com.aspose.slides.internal.c4.PropertyEntry;
import com.aspose.slides.internal.c4.THandler;
import com.aspose.slides.internal.c4.PartContext;
import com.aspose.slides.internal.c4.ThrowHandler;
import com.aspose.slides.internal.c4.ThrowsHandler;
import com.aspose.slides.internal.c4.TransientHandler;
import com.aspose.slides.internal.c4.TryHandler;
import com.aspose.slides.internal.c4.XmlWriter;
import com.aspose.slides.internal.c4.TextHandler;
import com.aspose.slides.internal.c4.VoidHandler;
import com.aspose.slides.internal.c4.VolatileHandler;
import com.aspose.slides.internal.c4.WhileHandler;

/**
 * Holds no instance state, and every member is static, so the class is used only through
 * getHandler.
 */
public class TokenHandlers {
    /**
     * One handler object per key is created up front and reused for every lookup, so any state a
     * handler keeps is shared by all callers and threads that reach it. The keys registered below
     * are all distinct.
     */
    private static final Dictionary<Integer, TokenHandler> handlers = new Dictionary<Integer, TokenHandler>();

    static {
        // Insertion order does not affect lookup, because entries are keyed only by the integer; a
        // new handler can go anywhere in this block as long as its key is not already used.
        handlers.addItem(2338, new ForHandler());
        handlers.addItem(2368, new ByteSource());
        handlers.addItem(2881, new VoidHandler());
        handlers.addItem(3379, new BHandler());
        handlers.addItem(2851, new THandler());
        handlers.addItem(3907, new XmlWriter());
        // Key 0 is a valid registration like any other, so a caller passing 0 gets this handler
        // rather than null.
        handlers.addItem(0, new DocumentPasswordInfo());
        handlers.addItem(2071, new IfHandler());
        handlers.addItem(2096, new IntHandler());
        handlers.addItem(1048, new BreakHandler());
        handlers.addItem(1352, new FinalHandler());
        // The handler under 2610 casts each record it receives to ExtTextOutRecord and measures
        // its text, so only records of that type may be looked up with this key.
        handlers.addItem(2610, new FloatHandler());
        handlers.addItem(552, new ShortHandler());
        handlers.addItem(1049, new SuperHandler());
        handlers.addItem(1065, new ThrowHandler());
        handlers.addItem(298, new DoubleHandler());
        handlers.addItem(531, new ImportHandler());
        handlers.addItem(299, new SwitchHandler());
        handlers.addItem(1565, new ThrowsHandler());
        handlers.addItem(2074, new BooleanHandler());
        handlers.addItem(805, new FinallyHandler());
        handlers.addItem(804, new ExtendsHandler());
        handlers.addItem(1336, new DefaultHandler());
        handlers.addItem(1051, new ElementReader());
        handlers.addItem(1564, new StrictfpHandler());
        handlers.addItem(1055, new GHandler());
        // The handler under 1313 casts its record to TextOutRecord and lays it out without a clip
        // rectangle or per-character offsets.
        handlers.addItem(1313, new TextHandler());
        handlers.addItem(764, new NewHandler());
        handlers.addItem(763, new TryHandler());
        handlers.addItem(247, new ByteHandler());
        handlers.addItem(505, new CaseHandler());
        handlers.addItem(762, new CharHandler());
        handlers.addItem(1791, new ElseHandler());
        handlers.addItem(496, new XmlSource());
        handlers.addItem(322, new PartContext());
        handlers.addItem(300, new TransientHandler());
        handlers.addItem(301, new ImplementsHandler());
        handlers.addItem(564, new InstanceofHandler());
        handlers.addItem(1078, new DoHandler());
        handlers.addItem(1045, new ConstHandler());
        handlers.addItem(1046, new WhileHandler());
        handlers.addItem(532, new EncryptionRecord());
        handlers.addItem(544, new ArgumentInfo());
        handlers.addItem(529, new ResultInfo());
        handlers.addItem(527, new StaticHandler());
        handlers.addItem(53, new PackageHandler());
        handlers.addItem(313, new AbstractHandler());
        handlers.addItem(295, new ContinueHandler());
        handlers.addItem(30, new VolatileHandler());
        handlers.addItem(1042, new DocumentContainer());
        handlers.addItem(1040, new ProtectedHandler());
        handlers.addItem(513, new PropertyEntry());
        // From here keys are written in hexadecimal, but they share one key space with the decimal
        // keys above: 0x102 is the same key as 258 and must not clash with any decimal entry.
        handlers.addItem(0x102, new EncryptedSummary());
        handlers.addItem(0x149, new CHandler());
        handlers.addItem(0x103, new DHandler());
        handlers.addItem(0x231, new OpcPackage());
        handlers.addItem(0x37, new ParamHelper());
        handlers.addItem(0x106, new ComplexScriptRun());
        handlers.addItem(0x105, new IHandler());
        handlers.addItem(0x104, new JHandler());
        handlers.addItem(0x107, new KHandler());
        handlers.addItem(0x12e, new LHandler());
        handlers.addItem(0x108, new MHandler());
        handlers.addItem(0x209, new NHandler());
        handlers.addItem(0x20a, new OHandler());
        handlers.addItem(0x20e, new PHandler());
        handlers.addItem(0x20d, new QHandler());
        handlers.addItem(0x20c, new RHandler());
        handlers.addItem(0x20b, new SHandler());
        handlers.addItem(0x626, new ClassHandler());
    }

    /**
     * Performs a single table lookup with no fallback or default mapping. An unregistered key,
     * including any negative number, yields null, and callers must check for it before calling
     * layoutElement.
     */
    public static TokenHandler getHandler(int token) {
        TokenHandler handler = null;
        // Testing for the key first lets an absent key fall through to the null result instead of
        // reaching get_Item with it.
        if (handlers.containsKey(token)) {
            handler = handlers.get_Item(token);
        }
        return handler;
    }

}
