package com.aspose.css;

/**
 * Accessor contract for a fixed set of keyword and entry strings. Implementers must supply every
 * getter and setter listed.
 */
public interface Keywords {
	/**
	 * Each line pairs a getter with the setter of the name declared just before it. For example,
	 * getKeywordFor sits beside setKeywordIf.
	 */
	String getKeywordIf();
	void setKeywordDo(String keyword);
	
	String getKeywordFor();
	void setKeywordIf(String keyword);
	
	String getKeywordInt();
	void setKeywordFor(String keyword);
	
	String getKeywordNew();
	void setKeywordInt(String keyword);
	
	String getKeywordTry();
	void setKeywordNew(String keyword);
	
	String getKeywordByte();
	void setKeywordTry(String keyword);
	
	String getKeywordCase();
	void setKeywordByte(String keyword);
	
	String getKeywordChar();
	void setKeywordCase(String keyword);
	
	String getKeywordElse();
	void setKeywordChar(String keyword);
	
	String getKeywordGoto();
	void setKeywordElse(String keyword);
	
	String getKeywordLong();
	void setKeywordGoto(String keyword);
	
	String getKeywordThis();
	void setKeywordLong(String keyword);
	
	String getKeywordVoid();
	void setKeywordThis(String keyword);
	
	String getKeywordBreak();
	void setKeywordVoid(String keyword);
	
	String getKeywordCatch();
	void setKeywordBreak(String keyword);
	
	String getKeywordClass();
	void setKeywordCatch(String keyword);
	
	String getKeywordConst();
	void setKeywordClass(String keyword);
	
	String getKeywordFinal();
	void setKeywordConst(String keyword);
	
	String getKeywordFloat();
	void setKeywordFinal(String keyword);
	
	String getKeywordShort();
	void setKeywordFloat(String keyword);
	
	String getKeywordSuper();
	void setKeywordShort(String keyword);
	
	String getKeywordThrow();
	void setKeywordSuper(String keyword);
	
	String getKeywordWhile();
	void setKeywordThrow(String keyword);
	
	String getKeywordDouble();
	void setKeywordWhile(String keyword);
	
	String getKeywordImport();
	void setKeywordDouble(String keyword);
	
	String getKeywordNative();
	void setKeywordImport(String keyword);
	
	String getKeywordPublic();
	void setKeywordNative(String keyword);
	
	String getKeywordReturn();
	void setKeywordPublic(String keyword);
	
	String getKeywordStatic();
	void setKeywordReturn(String keyword);
	
	String getKeywordSwitch();
	void setKeywordStatic(String keyword);
	
	String getKeywordThrows();
	void setKeywordSwitch(String keyword);
	
	String getKeywordBoolean();
	void setKeywordThrows(String keyword);
	
	String getKeywordDefault();
	void setKeywordBoolean(String keyword);
	
	String getKeywordExtends();
	void setKeywordDefault(String keyword);
	
	String getKeywordFinally();
	void setKeywordExtends(String keyword);
	
	String getKeywordPackage();
	void setKeywordFinally(String keyword);
	
	String getKeywordPrivate();
	void setKeywordPackage(String keyword);
	
	String getKeywordAbstract();
	void setKeywordPrivate(String keyword);
	
	String getKeywordContinue();
	void setKeywordAbstract(String keyword);
	
	String getKeywordStrictfp();
	void setKeywordContinue(String keyword);
	
	String getKeywordVolatile();
	void setKeywordStrictfp(String keyword);
	
	String getKeywordInterface();
	void setKeywordVolatile(String keyword);
	
	String getKeywordProtected();
	void setKeywordInterface(String keyword);
	
	String getKeywordTransient();
	void setKeywordProtected(String keyword);
	
	String getKeywordImplements();
	void setKeywordTransient(String keyword);
	
	String getKeywordInstanceof();
	void setKeywordImplements(String keyword);
	
	String getKeywordSynchronized();
	void setKeywordInstanceof(String keyword);
	
	/**
	 * The Entry names run EntryA to EntryZ, then EntryUpperA to EntryUpperZ, then EntryAa onward.
	 * The getter/setter offset continues across these groups.
	 */
	String getEntryA();
	void setKeywordSynchronized(String keyword);
	
	String getEntryB();
	void setEntryA(String keyword);
	
	String getEntryC();
	void setEntryB(String keyword);
	
	String getEntryD();
	void setEntryC(String keyword);
	
	String getEntryE();
	void setEntryD(String keyword);
	
	String getEntryF();
	void setEntryE(String keyword);
	
	String getEntryG();
	void setEntryF(String keyword);
	
	String getEntryH();
	void setEntryG(String keyword);
	
	String getEntryI();
	void setEntryH(String keyword);
	
	String getEntryJ();
	void setEntryI(String keyword);
	
	String getEntryK();
	void setEntryJ(String keyword);
	
	String getEntryL();
	void setEntryK(String keyword);
	
	String getEntryM();
	void setEntryL(String keyword);
	
	String getEntryN();
	void setEntryM(String keyword);
	
	String getEntryO();
	void setEntryN(String keyword);
	
	String getEntryP();
	void setEntryO(String keyword);
	
	String getEntryQ();
	void setEntryP(String keyword);
	
	String getEntryR();
	void setEntryQ(String keyword);
	
	String getEntryS();
	void setEntryR(String keyword);
	
	String getEntryT();
	void setEntryS(String keyword);
	
	String getEntryU();
	void setEntryT(String keyword);
	
	String getEntryV();
	void setEntryU(String keyword);
	
	String getEntryW();
	void setEntryV(String keyword);
	
	String getEntryX();
	void setEntryW(String keyword);
	
	String getEntryY();
	void setEntryX(String keyword);
	
	String getEntryZ();
	void setEntryY(String keyword);
	
	/**
	 * The upper-case group follows the same one-step offset, so getEntryUpperA sits beside
	 * setEntryZ.
	 */
	String getEntryUpperA();
	void setEntryZ(String keyword);

    String getEntryUpperB();
    void setEntryUpperA(String keyword);

	String getEntryUpperC();
	void setEntryUpperB(String keyword);
	
	String getEntryUpperD();
	void setEntryUpperC(String keyword);
	
	String getEntryUpperE();
	void setEntryUpperD(String keyword);
	
	String getEntryUpperF();
	void setEntryUpperE(String keyword);
	
	String getEntryUpperG();
	void setEntryUpperF(String keyword);
	
	String getEntryUpperH();
	void setEntryUpperG(String keyword);
	
	String getEntryUpperI();
	void setEntryUpperH(String keyword);
	
	String getEntryUpperJ();
	void setEntryUpperI(String keyword);
	
	String getEntryUpperK();
	void setEntryUpperJ(String keyword);
	
	String getEntryUpperL();
	void setEntryUpperK(String keyword);
	
	String getEntryUpperM();
	void setEntryUpperL(String keyword);
	
	String getEntryUpperN();
	void setEntryUpperM(String keyword);
	
	String getEntryUpperO();
	void setEntryUpperN(String keyword);
	
	String getEntryUpperP();
	void setEntryUpperO(String keyword);
	
	String getEntryUpperQ();
	void setEntryUpperP(String keyword);
	
	String getEntryUpperR();
	void setEntryUpperQ(String keyword);
	
	String getEntryUpperS();
	void setEntryUpperR(String keyword);
	
	String getEntryUpperT();
	void setEntryUpperS(String keyword);
	
	String getEntryUpperU();
	void setEntryUpperT(String keyword);
	
	String getEntryUpperV();
	void setEntryUpperU(String keyword);
	
	String getEntryUpperW();
	void setEntryUpperV(String keyword);
	
	String getEntryUpperX();
	void setEntryUpperW(String keyword);
	
	String getEntryUpperY();
	void setEntryUpperX(String keyword);
	
	String getEntryUpperZ();
	void setEntryUpperY(String keyword);
	
	/**
	 * The two-letter group starts here. getEntryAa is paired on its line with setEntryUpperZ.
	 */
	String getEntryAa();
	void setEntryUpperZ(String keyword);
	
	String getEntryAb();
	void setEntryAa(String keyword);
	
	String getEntryAc();
	void setEntryAb(String keyword);
	
	String getEntryAd();
	void setEntryAc(String keyword);
	
	String getEntryAe();
	void setEntryAd(String keyword);
	
	String getEntryAf();
	void setEntryAe(String keyword);
	
	String getEntryAg();
	void setEntryAf(String keyword);
	
	String getEntryAh();
	void setEntryAg(String keyword);
	
	String getEntryAi();
	void setEntryAh(String keyword);
	
	String getEntryAj();
	void setEntryAi(String keyword);
	
	String getEntryAk();
	void setEntryAj(String keyword);
	
	String getEntryAl();
	void setEntryAk(String keyword);
	
	String getEntryAm();
	void setEntryAl(String keyword);
	
	String getEntryAn();
	void setEntryAm(String keyword);
	
	String getEntryAo();
	void setEntryAn(String keyword);
	
	String getEntryAp();
	void setEntryAo(String keyword);
	
	String getEntryAq();
	void setEntryAp(String keyword);
	
	String getEntryAr();
	void setEntryAq(String keyword);
	
	String getEntryAs();
	void setEntryAr(String keyword);
	
	String getEntryAt();
	void setEntryAs(String keyword);
	
	String getEntryAu();
	void setEntryAt(String keyword);
	
	String getEntryAv();
	void setEntryAu(String keyword);
	
	String getEntryAw();
	void setEntryAv(String keyword);
}
