/*
 * Maps a type handle to a per-type mapper object and forwards name-to-index and index-to-name
 * lookups to it. A static initializer fills one shared Dictionary once, storing each mapper
 * instance under the hash code of what for_.do__15 returns for a given class. The public methods
 * rebuild that key from the caller's handle with hashCode and fetch the matching mapper.
 * getHandler does the fetch, and lookupIndex and lookupName call it and then invoke do__5 or do__4
 * on the result. There is no instance state: everything lives in the static map, which this class
 * writes only during class initialisation.
 */
package com.aspose.slides.internal.typemap;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.numbering.a0;
import com.aspose.slides.internal.numbering.a2;
import com.aspose.slides.internal.numbering.a6;
import com.aspose.slides.internal.numbering.a7;
import com.aspose.slides.internal.numbering.a8;
import com.aspose.slides.internal.numbering.a9;
import com.aspose.slides.internal.numbering.aa;
import com.aspose.slides.internal.numbering.ab;
import com.aspose.slides.internal.numbering.ah;
import com.aspose.slides.internal.numbering.ai;
import com.aspose.slides.internal.numbering.aj;
import com.aspose.slides.internal.numbering.ak;
import com.aspose.slides.internal.numbering.al;
import com.aspose.slides.internal.numbering.ao;
import com.aspose.slides.internal.numbering.as;
import com.aspose.slides.internal.numbering.au;
import com.aspose.slides.internal.numbering.av;
import com.aspose.slides.internal.numbering.aw;
import com.aspose.slides.internal.numbering.ax;
import com.aspose.slides.internal.numbering.b;
import com.aspose.slides.internal.numbering.bb;
import com.aspose.slides.internal.numbering.bc;
import com.aspose.slides.internal.numbering.bd;
import com.aspose.slides.internal.numbering.be;
import com.aspose.slides.internal.numbering.bh;
import com.aspose.slides.internal.numbering.bj;
import com.aspose.slides.internal.numbering.bk;
import com.aspose.slides.internal.numbering.bl;
import com.aspose.slides.internal.numbering.bn;
import com.aspose.slides.internal.numbering.bo;
import com.aspose.slides.internal.numbering.boolean_;
import com.aspose.slides.internal.numbering.bp;
import com.aspose.slides.internal.numbering.bq;
import com.aspose.slides.internal.numbering.br;
import com.aspose.slides.internal.numbering.continue_;
import com.aspose.slides.internal.numbering.d;
import com.aspose.slides.internal.numbering.e;
import com.aspose.slides.internal.numbering.finally_;
import com.aspose.slides.internal.numbering.g;
import com.aspose.slides.internal.numbering.h;
import com.aspose.slides.internal.numbering.implements_;
import com.aspose.slides.internal.numbering.instanceof_;
import com.aspose.slides.internal.numbering.k;
import com.aspose.slides.internal.numbering.l;
import com.aspose.slides.internal.numbering.o;
import com.aspose.slides.internal.numbering.p;
import com.aspose.slides.internal.numbering.private_;
import com.aspose.slides.internal.numbering.public_;
import com.aspose.slides.internal.numbering.s;
import com.aspose.slides.internal.numbering.static_;
import com.aspose.slides.internal.numbering.switch_;
import com.aspose.slides.internal.numbering.synchronized_;
import com.aspose.slides.internal.numbering.t;
import com.aspose.slides.internal.numbering.throws_;
import com.aspose.slides.internal.numbering.v;
import com.aspose.slides.internal.numbering.volatile_;
import com.aspose.slides.internal.numbering.y;
import com.aspose.slides.internal.conversion.for_;
import com.aspose.slides.internal.short_.import_;
import com.aspose.slides.internal.super_.a;
import com.aspose.slides.internal.super_.a1;
import com.aspose.slides.internal.super_.a3;
import com.aspose.slides.internal.super_.a4;
import com.aspose.slides.internal.super_.a5;
import com.aspose.slides.internal.super_.abstract_;
import com.aspose.slides.internal.super_.ac;
import com.aspose.slides.internal.super_.ad;
import com.aspose.slides.internal.super_.ae;
import com.aspose.slides.internal.super_.af;
import com.aspose.slides.internal.super_.ag;
import com.aspose.slides.internal.super_.am;
import com.aspose.slides.internal.super_.an;
import com.aspose.slides.internal.super_.ap;
import com.aspose.slides.internal.super_.aq;
import com.aspose.slides.internal.super_.ar;
import com.aspose.slides.internal.super_.at;
import com.aspose.slides.internal.super_.ay;
import com.aspose.slides.internal.super_.az;
import com.aspose.slides.internal.super_.ba;
import com.aspose.slides.internal.super_.bf;
import com.aspose.slides.internal.super_.bg;
import com.aspose.slides.internal.super_.bi;
import com.aspose.slides.internal.super_.bm;
import com.aspose.slides.internal.super_.break_;
import com.aspose.slides.internal.super_.catch_;
import com.aspose.slides.internal.super_.class_;
import com.aspose.slides.internal.super_.const_;
import com.aspose.slides.internal.super_.default_;
import com.aspose.slides.internal.super_.double_;
import com.aspose.slides.internal.super_.else_;
import com.aspose.slides.internal.super_.extends_;
import com.aspose.slides.internal.super_.f;
import com.aspose.slides.internal.super_.final_;
import com.aspose.slides.internal.super_.float_;
import com.aspose.slides.internal.super_.goto_;
import com.aspose.slides.internal.super_.i;
import com.aspose.slides.internal.super_.interface_;
import com.aspose.slides.internal.super_.j;
import com.aspose.slides.internal.super_.long_;
import com.aspose.slides.internal.super_.m;
import com.aspose.slides.internal.super_.n;
import com.aspose.slides.internal.super_.native_;
import com.aspose.slides.internal.super_.package_;
import com.aspose.slides.internal.super_.protected_;
import com.aspose.slides.internal.super_.q;
import com.aspose.slides.internal.super_.r;
import com.aspose.slides.internal.super_.return_;
import com.aspose.slides.internal.super_.short_;
import com.aspose.slides.internal.super_.strictfp_;
import com.aspose.slides.internal.super_.super_;
import com.aspose.slides.internal.super_.this_;
import com.aspose.slides.internal.super_.throw_;
import com.aspose.slides.internal.super_.transient_;
import com.aspose.slides.internal.super_.u;
import com.aspose.slides.internal.super_.void_;
import com.aspose.slides.internal.super_.w;
import com.aspose.slides.internal.super_.while_;
import com.aspose.slides.internal.super_.x;
import com.aspose.slides.internal.super_.z;

/**
 * Central registry that routes type lookups to the
 * registered {@link int_} implementation.
 * <p>
 * All mappers are constructed once at class-load time and cached in a
 * static {@link Dictionary} keyed by the hash code of the type.
 */
public class TypeDispatch {

    /**
     * Keys are int hash codes, not the class or handle objects themselves, so a lookup succeeds
     * only when the caller's handle hashes to exactly the value computed at registration. The
     * field is private and final and is written only by the static block below. Each value is a
     * single mapper instance shared by every caller of getHandler, lookupIndex and lookupName.
     */
    private static final Dictionary<Integer, int_> handlers = new Dictionary<>();

    static {
        // Each line pairs a key class with a mapper. The key is for_.do__15 applied to the class
        // literal, followed by hashCode, which has to match what getHandler later computes from a
        // caller's handle. JVM class initialisation finishes this block before any static method
        // of the class can run. An exception thrown here, by for_.do__15 or by any mapper
        // constructor, stops initialisation of the whole class and leaves every lookup unusable,
        // so a new entry's constructor must not fail.
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.do_.class).hashCode(), new com.aspose.slides.internal.new_.do_());
        // The key goto_ is the imported super_.goto_, while the mapper is written with its full
        // new_ package because both packages declare a goto_. This pattern repeats throughout the
        // block, so when adding an entry, check which package the imports bind a simple name to.
        handlers.addItem(for_.do__15(goto_.class).hashCode(), new com.aspose.slides.internal.new_.goto_());
        handlers.addItem(for_.do__15(else_.class).hashCode(), new com.aspose.slides.internal.new_.else_());
        handlers.addItem(for_.do__15(this_.class).hashCode(), new com.aspose.slides.internal.new_.this_());
        handlers.addItem(for_.do__15(catch_.class).hashCode(), new com.aspose.slides.internal.new_.catch_());
        handlers.addItem(for_.do__15(const_.class).hashCode(), new com.aspose.slides.internal.new_.const_());
        handlers.addItem(for_.do__15(throw_.class).hashCode(), new com.aspose.slides.internal.new_.throw_());
        handlers.addItem(for_.do__15(while_.class).hashCode(), new com.aspose.slides.internal.new_.while_());
        // From here on the mappers are not all from new_: static_ is the class imported from the
        // numbering package. Lookup ignores which package a mapper comes from and depends only on
        // the key it was stored under.
        handlers.addItem(for_.do__15(return_.class).hashCode(), new static_());
        handlers.addItem(for_.do__15(extends_.class).hashCode(), new finally_());
        handlers.addItem(for_.do__15(abstract_.class).hashCode(), new continue_());
        handlers.addItem(for_.do__15(strictfp_.class).hashCode(), new volatile_());
        handlers.addItem(for_.do__15(n.class).hashCode(), new o());
        handlers.addItem(for_.do__15(w.class).hashCode(), new y());
        handlers.addItem(for_.do__15(z.class).hashCode(), new ab());
        handlers.addItem(for_.do__15(ae.class).hashCode(), new ah());
        handlers.addItem(for_.do__15(at.class).hashCode(), new ax());
        // The key is spelled with its full package because the simple name ax is imported from the
        // numbering package and serves as a mapper on the line above. Writing ax alone here would
        // key the entry on that mapper class instead of super_.ax.
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.ax.class).hashCode(), new a2());
        handlers.addItem(for_.do__15(ba.class).hashCode(), new be());
        handlers.addItem(for_.do__15(bg.class).hashCode(), new bl());
        handlers.addItem(for_.do__15(native_.class).hashCode(), new public_());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.ah.class).hashCode(), new al());
        // This key is super_.public_, not the numbering public_ that is the mapper two lines up.
        // The mapper here is new_.return_, while the imported return_ keys an earlier entry, so
        // the same simple name can sit on the key side in one line and on the mapper side in
        // another.
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.public_.class).hashCode(), new com.aspose.slides.internal.new_.return_());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.static_.class).hashCode(), new switch_());
        handlers.addItem(for_.do__15(ag.class).hashCode(), new ak());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.volatile_.class).hashCode(), new implements_());
        // Here a resolves to super_.a as the key and b resolves to numbering.b as the mapper. The
        // fully qualified super_.b used as a key further down is a different class from this b.
        handlers.addItem(for_.do__15(a.class).hashCode(), new b());
        handlers.addItem(for_.do__15(af.class).hashCode(), new aj());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.o.class).hashCode(), new p());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.a2.class).hashCode(), new a6());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.be.class).hashCode(), new bj());
        handlers.addItem(for_.do__15(bf.class).hashCode(), new bk());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.bj.class).hashCode(), new bo());
        handlers.addItem(for_.do__15(u.class).hashCode(), new v());
        handlers.addItem(for_.do__15(default_.class).hashCode(), new com.aspose.slides.internal.new_.extends_());
        handlers.addItem(for_.do__15(ad.class).hashCode(), new com.aspose.slides.internal.new_.af());
        // Key classes are not limited to super_: this one is the nested import_.do_, with import_
        // coming from the short_ package. Later entries take keys from break_ packages, and all of
        // them go through the same for_.do__15 and hashCode derivation.
        handlers.addItem(for_.do__15(import_.do_.class).hashCode(), new com.aspose.slides.internal.new_.ag());
        handlers.addItem(for_.do__15(ap.class).hashCode(), new as());
        handlers.addItem(for_.do__15(aq.class).hashCode(), new au());
        handlers.addItem(for_.do__15(ar.class).hashCode(), new av());
        handlers.addItem(for_.do__15(an.class).hashCode(), new com.aspose.slides.internal.new_.at());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.as.class).hashCode(), new aw());
        handlers.addItem(for_.do__15(bi.class).hashCode(), new bn());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.b.class).hashCode(), new d());
        handlers.addItem(for_.do__15(final_.class).hashCode(), new com.aspose.slides.internal.new_.final_());
        // break_.else_ is a different class from the else_ keyed earlier, which the imports bind
        // to super_.else_, so these are two separate registrations.
        handlers.addItem(for_.do__15(com.aspose.slides.internal.break_.else_.class).hashCode(), new ai());
        handlers.addItem(for_.do__15(a4.class).hashCode(), new a8());
        handlers.addItem(for_.do__15(a3.class).hashCode(), new a7());
        handlers.addItem(for_.do__15(a5.class).hashCode(), new a9());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.a6.class).hashCode(), new a0());
        handlers.addItem(for_.do__15(f.class).hashCode(), new g());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.y.class).hashCode(), new aa());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.g.class).hashCode(), new h());
        handlers.addItem(for_.do__15(j.class).hashCode(), new k());
        handlers.addItem(for_.do__15(ay.class).hashCode(), new com.aspose.slides.internal.new_.a3());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.a8.class).hashCode(), new bb());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.a0.class).hashCode(), new bd());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.bb.class).hashCode(), new com.aspose.slides.internal.new_.bf());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.bk.class).hashCode(), new bp());
        handlers.addItem(for_.do__15(bm.class).hashCode(), new br());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.a9.class).hashCode(), new bc());
        handlers.addItem(for_.do__15(az.class).hashCode(), new com.aspose.slides.internal.new_.a4());
        handlers.addItem(for_.do__15(a1.class).hashCode(), new com.aspose.slides.internal.new_.a5());
        handlers.addItem(for_.do__15(float_.class).hashCode(), new com.aspose.slides.internal.new_.float_());
        handlers.addItem(for_.do__15(class_.class).hashCode(), new com.aspose.slides.internal.new_.class_());
        handlers.addItem(for_.do__15(x.class).hashCode(), new com.aspose.slides.internal.new_.z());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.d.class).hashCode(), new e());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.e.class).hashCode(), new com.aspose.slides.internal.new_.f());
        handlers.addItem(for_.do__15(r.class).hashCode(), new s());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.s.class).hashCode(), new t());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.t.class).hashCode(), new com.aspose.slides.internal.new_.u());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.byte_.class).hashCode(), new com.aspose.slides.internal.new_.byte_());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.bc.class).hashCode(), new com.aspose.slides.internal.new_.bg());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.case_.class).hashCode(), new com.aspose.slides.internal.new_.case_());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.char_.class).hashCode(), new com.aspose.slides.internal.new_.char_());
        handlers.addItem(for_.do__15(try_.class).hashCode(), new com.aspose.slides.internal.new_.x());
        handlers.addItem(for_.do__15(char_.class).hashCode(), new com.aspose.slides.internal.new_.bi());
        handlers.addItem(for_.do__15(q.class).hashCode(), new com.aspose.slides.internal.new_.r());
        handlers.addItem(for_.do__15(break_.class).hashCode(), new com.aspose.slides.internal.new_.break_());
        handlers.addItem(for_.do__15(long_.class).hashCode(), new com.aspose.slides.internal.new_.long_());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.if_.class).hashCode(), new com.aspose.slides.internal.new_.for_());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.bd.class).hashCode(), new bh());
        handlers.addItem(for_.do__15(short_.class).hashCode(), new com.aspose.slides.internal.new_.short_());
        handlers.addItem(for_.do__15(package_.class).hashCode(), new private_());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.private_.class).hashCode(), new com.aspose.slides.internal.new_.abstract_());
        handlers.addItem(for_.do__15(i.class).hashCode(), new com.aspose.slides.internal.new_.j());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.for_.class).hashCode(), new com.aspose.slides.internal.new_.if_());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.int_.class).hashCode(), new com.aspose.slides.internal.new_.int_());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.finally_.class).hashCode(), new com.aspose.slides.internal.new_.package_());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.ab.class).hashCode(), new com.aspose.slides.internal.new_.ad());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.ak.class).hashCode(), new ao());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.al.class).hashCode(), new com.aspose.slides.internal.new_.ap());
        handlers.addItem(for_.do__15(am.class).hashCode(), new com.aspose.slides.internal.new_.aq());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.v.class).hashCode(), new com.aspose.slides.internal.new_.w());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.import_.class).hashCode(), new com.aspose.slides.internal.new_.import_());
        handlers.addItem(for_.do__15(double_.class).hashCode(), new com.aspose.slides.internal.new_.double_());
        // super_.switch_ is spelled out because the simple name switch_ is imported from numbering
        // and is used earlier as a mapper. The mapper here, throws_, is also the numbering class
        // and not super_.throws_, which keys an entry further down.
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.switch_.class).hashCode(), new throws_());
        handlers.addItem(for_.do__15(m.class).hashCode(), new com.aspose.slides.internal.new_.n());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.k.class).hashCode(), new l());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.l.class).hashCode(), new com.aspose.slides.internal.new_.m());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.try_.class).hashCode(), new com.aspose.slides.internal.new_.try_());
        handlers.addItem(for_.do__15(void_.class).hashCode(), new com.aspose.slides.internal.new_.void_());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.new_.class).hashCode(), new com.aspose.slides.internal.new_.new_());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.aj.class).hashCode(), new com.aspose.slides.internal.new_.an());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.ao.class).hashCode(), new com.aspose.slides.internal.new_.ar());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.throws_.class).hashCode(), new boolean_());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.boolean_.class).hashCode(), new com.aspose.slides.internal.new_.default_());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.continue_.class).hashCode(), new com.aspose.slides.internal.new_.strictfp_());
        handlers.addItem(for_.do__15(interface_.class).hashCode(), new com.aspose.slides.internal.new_.interface_());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.p.class).hashCode(), new com.aspose.slides.internal.new_.q());
        handlers.addItem(for_.do__15(protected_.class).hashCode(), new com.aspose.slides.internal.new_.protected_());
        handlers.addItem(for_.do__15(transient_.class).hashCode(), new com.aspose.slides.internal.new_.transient_());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.implements_.class).hashCode(), new instanceof_());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.instanceof_.class).hashCode(), new synchronized_());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.synchronized_.class).hashCode(), new com.aspose.slides.internal.new_.a());
        handlers.addItem(for_.do__15(ac.class).hashCode(), new com.aspose.slides.internal.new_.ae());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.aa.class).hashCode(), new com.aspose.slides.internal.new_.ac());
        // The key is again a nested type path. It is distinct from super_.if_, which is registered
        // earlier and mapped to new_.for_.
        handlers.addItem(for_.do__15(com.aspose.slides.internal.break_.do_.if_.class).hashCode(), new com.aspose.slides.internal.new_.native_());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.bl.class).hashCode(), new bq());
        handlers.addItem(for_.do__15(super_.class).hashCode(), new com.aspose.slides.internal.new_.super_());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.bh.class).hashCode(), new com.aspose.slides.internal.new_.bm());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.a7.class).hashCode(), new com.aspose.slides.internal.new_.ba());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.aw.class).hashCode(), new com.aspose.slides.internal.new_.a1());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.av.class).hashCode(), new com.aspose.slides.internal.new_.az());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.au.class).hashCode(), new com.aspose.slides.internal.new_.ay());
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.h.class).hashCode(), new com.aspose.slides.internal.new_.i());
        // Lookup goes by key, so insertion order does not decide which mapper is returned. A new
        // entry can go anywhere in the block, provided its key class is not already registered.
        handlers.addItem(for_.do__15(com.aspose.slides.internal.super_.ai.class).hashCode(), new com.aspose.slides.internal.new_.am());
    }

    /**
     * Rebuilds the registration key with typeHandle.hashCode() and returns the mapper stored under
     * it. This only works when the handle hashes to the same value that for_.do__15 produced for
     * the corresponding class during the static block. A null typeHandle fails on the hashCode
     * call before the map is consulted. Every caller receives the single instance created at
     * registration, so any state held by a mapper is shared across all lookups.
     */
    public static int_ getHandler(com.aspose.slides.ms.System.w typeHandle) {
        return handlers.get_Item(typeHandle.hashCode());
    }

    /**
     * Trace: if h.hashCode() equals the hash stored for goto_ at registration, getHandler(h)
     * returns the new_.goto_ instance, and this method returns whatever that instance's do__5
     * gives for name. The name is passed through unchanged, so the mapper alone decides the
     * result, including for null or unknown names.
     */
    public static int lookupIndex(com.aspose.slides.ms.System.w typeHandle, String name) {
        return getHandler(typeHandle).do__5(name);
    }

    /**
     * The reverse of lookupIndex: the handle is resolved the same way through getHandler, and then
     * do__4 is called on the mapper with the int index. Nothing here validates the index, so any
     * range check belongs to the mapper. An unregistered handle takes the same getHandler path
     * here as it does in lookupIndex.
     */
    public static String lookupName(com.aspose.slides.ms.System.w typeHandle, int index) {
        return getHandler(typeHandle).do__4(index);
    }

}
