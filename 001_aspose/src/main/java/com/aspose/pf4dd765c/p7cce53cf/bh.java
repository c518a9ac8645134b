/*
 * Gives typed access to the entries stored for a source object, either under a keyword or under
 * none. The constructor turns the given kind into that keyword. It then asks the source, cast to
 * y, for a node map already stored under that keyword; if there is none, it builds one through the
 * factory and stores it back, so later wrappers for the same source and keyword share it. Most
 * accessors pass a fixed br token either to if__2, which turns the token into an index and asks
 * the factory for the entry there, or to inherited helpers that return a typed result. The keyword
 * setters return a new wrapper and leave this one unchanged.
 */
package com.aspose.pf4dd765c.p7cce53cf;

import com.aspose.slides.Collections.Generic.IGenericList;

public class bh extends bl
{
	/**
	 * The constructor casts this object to y to read and store the node map, so a source that is
	 * not a y fails there with ClassCastException.
	 */
	private com.aspose.p7cce53cf.pf4dd765c.pbdb106a0.z source;
	private com.aspose.pf4dd765c.pa2137a2a.pa5e0ff62.m nodes;
	/**
	 * Obtained from the source's throws_ result in the constructor; it supplies the factory and is
	 * handed to each bk made by do__5.
	 */
	private com.aspose.pf4dd765c.x tree;
	/**
	 * Cast from the tree; it turns tokens into indexes, builds the node map, and produces the
	 * entries returned by if__2 and do__3.
	 */
	private com.aspose.pf4dd765c.pa2137a2a.j factory;
	/**
	 * Null for the default kind eh.if__3, otherwise the text that al gives for the kind; it is
	 * both the key for the map stored on the source and the name passed when entries are fetched.
	 */
	private String keyword;
	
	/**
	 * Same as passing eh.if__3, so the keyword stays null.
	 */
	public bh(com.aspose.p7cce53cf.pf4dd765c.pbdb106a0.z source)
	{
		this(source, eh.if__3);
	}
	
	public bh(com.aspose.p7cce53cf.pf4dd765c.pbdb106a0.z source, eh keywordType)
	{
		 this.source = source;
		 // The tree must be set first, because the factory comes from it and is needed below if
		 // the node map has to be built.
		 this.tree = com.aspose.slides.p6a2feef8.p6a2feef8.e.do__2(source.throws_(), com.aspose.pf4dd765c.x.class);
		 this.factory = (com.aspose.pf4dd765c.pa2137a2a.j)tree.do__7();
		 // equals is called on the kind, so a null kind throws NullPointerException here.
		 if (keywordType.equals(eh.if__3))
		 {
			 keyword = null;
		 }
		 else
		 {
			 keyword = com.aspose.pf4dd765c.p6a2feef8.al.do__2(eh.class).do__3(keywordType);
		 }
		
		 // reuse the node map cached on the source; build and cache it on first use
		 nodes = ((com.aspose.pf4dd765c.y)source).do__5(keyword);
		 if (nodes == null)
		 {
			 // The factory gets the same keyword that is used as the storage key, so the stored
			 // map matches the key it is filed under.
			 nodes = factory.do__14(source, keyword);
			 ((com.aspose.pf4dd765c.y)source).do__4(keyword, nodes);
		 }
	}
	
	/**
	 * Each call gives a new bk over the shared node map and tree, and no field of this wrapper
	 * changes.
	 */
	public bk do__5()
	{
		return new bk(nodes, tree);
	}
	
	/**
	 * Static shortcut for the one-argument constructor, so the default kind applies.
	 */
	public static bh do__6(com.aspose.p7cce53cf.pf4dd765c.pbdb106a0.z source) 
	{
		return new bh(source);
	}
	
	/**
	 * Reads the node map directly and does not ask the factory for an entry: if the token maps to
	 * index 5 and the map holds null at 5, the result is false; any non-null value there gives
	 * true.
	 */
	public boolean do__7(br token) 
	{
		int index = factory.if__7(token);
		if (nodes.do__2(index) != null)
		    return true;
		return false;
	}
	
	@Override
	public com.aspose.pf4dd765c.h if__2(br token)
	{
		int index = factory.if__7(token);
		return factory.do__15(com.aspose.slides.p6a2feef8.p6a2feef8.e.do__2(source, com.aspose.pf4dd765c.y.class), keyword, index);
	}
	
	@Override
	public com.aspose.pf4dd765c.h do__3(br token, String name)
	{
		int index = factory.if__7(token);
		return factory.do__15(com.aspose.slides.p6a2feef8.p6a2feef8.e.do__2(source, com.aspose.pf4dd765c.y.class), name, index);
	}
	
	/**
	 * Each setter here maps to one fixed eh kind and returns a new wrapper through withKeyword,
	 * and this wrapper keeps its own keyword.
	 */
	public bh if__3()
	{
		return withKeyword(eh.int_);
	}
	
	public bh for__2()
	{
		return withKeyword(eh.try_);
	}
	
	public bh int__2()
	{
		return withKeyword(eh.else_);
	}
	
	public bh new_()
	{
		return withKeyword(eh.case_);
	}
	
	public bh try_()
	{
		return withKeyword(eh.float_);
	}
	
	public bh byte_()
	{
		return withKeyword(eh.static_);
	}
	
	public bh case_()
	{
		return withKeyword(eh.super_);
	}
	
	public bh char_()
	{
		return withKeyword(eh.import_);
	}
	
	public bh else_()
	{
		return withKeyword(eh.throws_);
	}
	
	public bh goto_()
	{
		return withKeyword(eh.default_);
	}
	
	public bh long_()
	{
		return withKeyword(eh.long_);
	}

	/**
	 * The new wrapper shares only the source; its constructor looks up or builds the node map for
	 * the new keyword, so the first call for a kind may build and store a map.
	 */
	private bh withKeyword(eh keywordType)
	{
		return new bh(source, keywordType);
	}
	
	/**
	 * Accessors of the form new X(this) hand the whole wrapper to X, which can then fetch more
	 * entries through it; those of the form new X(if__2(token)) hand over a single entry.
	 */
	public al this_()
	{
		return new al(this);
	}
	
	/**
	 * Goes through the inherited do__2 with a token and a class that matches the declared return
	 * type.
	 */
	public c void_()
	{
		return do__2(br.int_, c.class);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.c break_()
	{
		// Wraps the single entry for br.case_ under this wrapper's keyword.
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.c(if__2(br.case_));
	}
	
	public f catch_()
	{
		return do__2(br.else_, f.class);
	}
	
	public d class_()
	{
		return do__2(br.try_, d.class);
	}
	
	public d const_()
	{
		return do__2(br.long_, d.class);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.e final_()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.e(if__2(br.throws_));
	}
	
	public am float_()
	{
		// Passes this wrapper, so am reads through the same source, keyword and node map.
		return new am(this);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.g short_()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.g(if__2(br.f));
	}
	
	public l super_()
	{
		return do__2(br.default_, l.class);
	}
	
	public ao throw_()
	{
		return new ao(this);
	}
	
	public an while_()
	{
		return new an(this);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.br double_()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.br(if__2(br.aF));
	}
	
	public y import_()
	{
		return do__2(br.aN, y.class);
	}
	
	public z native_()
	{
		return do__2(br.aP, z.class);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.ab public_()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.ab(if__2(br.aR));
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.ai return_()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.ai(if__2(br.bv));
	}
	
	/**
	 * Uses the same token and helper as aU, so both methods return the same kind of result.
	 */
	public com.aspose.slides.p6a2feef8.pbdb106a0.p6a2feef8.h static_()
	{
		return for_(br.aT);
	}
	 
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.ae switch_()
	{
		// Combines two entries: the one for br.bp under this keyword and the one for br.gw fetched
		// with a null name through do__3.
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.ae(if__2(br.bp), do__3(br.gw, null));
	}
	
	public au throws_()
	{
		return new au(this);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.cr boolean_()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.cr(if__2(br.bz));
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.cr default_()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.cr(if__2(br.bB));
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.aj extends_()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.aj(if__2(br.bD));
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.z finally_()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.z(if__2(br.aJ));
	}
	
	public w package_()
	{
		return do__2(br.aL, w.class);
	}
	
	public x private_()
	{
		return do__2(br.jr, x.class);
	}
	
	public x abstract_()
	{
		return do__2(br.jt, x.class);
	}
	
	public x continue_()
	{
		return do__2(br.jv, x.class);
	}
	
	public cb strictfp_()
	{
		return do__2(br.bF, cb.class);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.ak volatile_()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.ak(if__2(br.bH));
	}
	
	public cd interface_()
	{
		return do__2(br.bJ, cd.class);
	}
	
	public ax protected_()
	{
		return new ax(this);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.cr transient_()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.cr(if__2(br.dI));
	}
	
	public bu implements_()
	{
		// Returns the inherited int_ result for the token directly; C, D, E and aN instead read a
		// number from the same helper.
		return int_(br.dK);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.be instanceof_()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.be(if__2(br.dM));
	}
	
	public df synchronized_()
	{
		return do__2(br.dO, df.class);		
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.bf a()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.bf(if__2(br.dQ));
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.ar b()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.ar(if__2(br.bX));
	}
			
	public ch c()
	{
		return do__2(br.bZ, ch.class);
	}
	
	public cl d()
	{
		return do__2(br.ct, cl.class);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.at e()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.at(if__2(br.cv));
	}
	
	public ay f()
	{
		return new ay(this);
	}
	
	public az g()
	{
		return new az(this);
	}
	
	public dg h()
	{
		return do__2(br.dS, dg.class);
	}
	
	public bb i()
	{
		return new bb(this);
	}
								
	public db j()
	{
		return do__2(br.dC, db.class);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.br k()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.br(if__2(br.dE));
	}
	
	public dc l()
	{
		return do__2(br.dG, dc.class);
	}
	
	public bv m()
	{
		return new bv(this);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.br n()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.br(if__2(br.dU));
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.by o()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.by(if__2(br.dW));
	}
	
	public dh p()
	{
		return do__2(br.dY, dh.class);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.bg q()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.bg(if__2(br.ea));
	}
	
	public be r()
	{
		return new be(this);
	}
	
	public dl s()
	{
		return new dl(this);
	}
	
	public bf t()
	{
		return new bf(this);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.al u()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.al(if__2(br.eO));
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.al v()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.al(if__2(br.eQ));
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.al w()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.al(if__2(br.eS));
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.al x()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.al(if__2(br.eU));
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.bi y()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.bi(if__2(br.eW));
	}
	
	public dw z()
	{
		return do__2(br.fi, dw.class);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.bq A()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.bq(if__2(br.fk));
	}
	
	public bg B()
	{
		return new bg(this);
	}
	
	public float C()
	{
		// Reads the value for br.fm through int_ and returns what its if__2 gives.
		return int_(br.fm).if__2();
	}
	
	public int D()
	{
		// Passes the number read for br.fq, together with 13, to e.new__2 and returns the int it
		// gives; E and aN do the same for br.fo and br.jd.
		return com.aspose.slides.p6a2feef8.p6a2feef8.e.new__2(int_(br.fq).if__2(), 13);
	}
	
	public int E()
	{
		return com.aspose.slides.p6a2feef8.p6a2feef8.e.new__2(int_(br.fo).if__2(), 13);
	}
	
	public bm F()
	{
		return new bm(this);
	}
	
	public bn G()
	{
		return new bn(this);
	}
	
	public dz H()
	{
		return do__2(br.fG, dz.class);
	}
	
	public bo I()
	{
		return new bo(this);
	}
	
	public ea J()
	{
		return do__2(br.fW, ea.class);
	}
	
	public ea K()
	{
		return do__2(br.fY, ea.class);
	}
	
	public ea L()
	{
		return do__2(br.ga, ea.class);
	}
	
	public ec M()
	{
		return do__2(br.gc, ec.class);
	}
	
	public bq N()
	{
		return new bq(this);
	}
	
	public bu O()
	{
		return int_(br.gq);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.bn P()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.bn(if__2(br.go));
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.bo Q()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.bo(if__2(br.gs));
	}
	
	public ef R()
	{
		return do__2(br.gu, ef.class);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.bx S()
	{
		// Returns the int_ result for br.gs directly as a bx, while Q wraps the entry for the same
		// token in a bo.
		return int_(br.gs);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.bj T()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.bj(if__2(br.gm));
	}
	
	public IGenericList<com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.bt> U() 
	{
		// Wraps the entry for br.gw, the token switch_ fetches under a null name, but fetches it
		// here under this wrapper's keyword, and returns the list that char_ gives.
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.bs(if__2(br.gw)).char_();				
	}
	
	public el V()
	{
		return do__2(br.gy, el.class);
	}
	
	public bs W()
	{
		return new bs(this);
	}
	
	public bu X()
	{
		return int_(br.gG);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.br Y()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.br(if__2(br.gI));
	}
	
	public bu Z()
	{
		return int_(br.gK);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.bv aa()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.bv(if__2(br.gM));
	}
	
	public bt ab()
	{
		return new bt(this);
	}
	
	public es ac()
	{
		return do__2(br.hc, es.class);
	}
	
	public et ad()
	{
		return do__2(br.he, et.class);
	}
	
	public eq ae()
	{
		return do__2(br.gY, eq.class);
	}
	
	public er af()
	{
		return do__2(br.ha, er.class);
	}
	
	public bu ag()
	{
		return int_(br.hk);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.cb ah()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.cb(if__2(br.hm));
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.bz ai()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.bz(if__2(br.hi));
	}
	
	public eu aj()
	{
		return do__2(br.hg, eu.class);
	}
	
	public bu ak()
	{
		return int_(br.hq);
	}
	
	public ew al()
	{
		return do__2(br.ho, ew.class);
	}
	
	public fa am()
	{
		return do__2(br.hs, fa.class);
	}
	
	public fb an()
	{
		return do__2(br.hu, fb.class);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.ch ao()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.ch(if__2(br.hw));
	}
	
	public bw ap()
	{
		return new bw(this);
	}
	
	public bx aq()
	{
		return new bx(this);
	}
	
	public bu ar()
	{
		return int_(br.hU);
	}
	
	public fk as()
	{
		return do__2(br.hW, fk.class);
	}
	
	public fj at()
	{
		return do__2(br.hS, fj.class);
	}
	
	public fl au()
	{
		return do__2(br.hY, fl.class);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.ck av()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.ck(if__2(br.ia));
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.cm aw()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.cm(if__2(br.ic));
	}
	
	public fm ax()
	{
		return do__2(br.ie, fm.class);
	}
	
	public fn ay()
	{
		return do__2(br.ih, fn.class);
	}
	
	public fo az()
	{
		return do__2(br.ij, fo.class);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.pf4dd765c.pbdb106a0.s aA()
	{
		// Reads no field of this wrapper; each call returns a new s.
		return new com.aspose.pf4dd765c.p7cce53cf.pf4dd765c.pbdb106a0.s();
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.bj aB()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.bj(if__2(br.ip));
	}
	
	public by aC()
	{
		return new by(this);
	}
	
	public fq aD()
	{
		return do__2(br.ir, fq.class);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.br aE()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.br(if__2(br.il));
	}
	
	public fr aF()
	{
		return do__2(br.iD, fr.class);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.cu aG()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.cu(if__2(br.iF));
	}
	
	public fw aH()
	{
		return do__2(br.iH, fw.class);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.cy aI()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.cy(if__2(br.iZ));
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.cv aJ()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.cv(if__2(br.iJ));
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.cn aK()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.cn(if__2(br.iL));
	}
	
	public IGenericList<com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.cx> aL() 
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.cw(if__2(br.iN)).char_();				
	}
	
	public fz aM()
	{
		return do__2(br.jb, fz.class);
	}
	
	public int aN()
	{
		return com.aspose.slides.p6a2feef8.p6a2feef8.e.new__2(int_(br.jd).if__2(), 13);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.br aO()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.br(if__2(br.jf));
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.by aP()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.by(if__2(br.jj));
	}
	
	public ga aQ()
	{
		return do__2(br.jh, ga.class);
	}
	
	public gb aR()
	{
		return do__2(br.jp, gb.class);
	}
	
	public gc aS()
	{
		return do__2(br.jl, gc.class);
	}
	
	public com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.br aT()
	{
		return new com.aspose.pf4dd765c.p7cce53cf.p6a2feef8.pf4dd765c.br(if__2(br.jn));
	}
	
	public com.aspose.slides.p6a2feef8.pbdb106a0.p6a2feef8.h aU()
	{
		// Same call as static_, with the token br.aT.
		return for_(br.aT);
	}
	
	public bi aV()
	{
		// Returns an enumerator over this wrapper's node map, with the factory passed as its list;
		// it walks the map's filled slots.
		return new bi(nodes, factory);
	}
}
