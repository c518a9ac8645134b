package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

// Static methods that build fresh lists of integer identifiers on every call.
class CodeRangeTable {

    /**
     * Returns 643 ids, strictly ascending, with no repeats and no nulls, and never empty. The bulk
     * is the run 13525 to 14172, which spans 648 values. Nine of those are left out, leaving 639,
     * and four ids outside the run (13249, 13252, 14175, 14179) bring the total to 643. Every call
     * boxes and adds all of them again, so a caller needing the ids repeatedly should keep one
     * result rather than call this in a loop. The list is returned as built, and changes to one
     * result never reach the result of another call.
     */
    static List<Integer> getBaseTypeIds() {
        List<Integer> tmp = new List<Integer>();

        // The cast boxes each int literal into an Integer. Every id here lies above the default
        // Integer cache range of -128 to 127, so separate calls normally yield distinct Integer
        // objects for equal ids. Compare elements with equals or after unboxing, never with ==.
        // The two ids at the head, 13249 and 13252, together with 14175 near the end, are the only
        // ids this list shares with any other list in the class.
        tmp.addItem((java.lang.Integer) 13249);
        tmp.addItem((java.lang.Integer) 13252);
        // The run begins here. Entries are laid out ten to a blank-separated block. Sixty-four
        // full blocks and a last block of three give the 643 total, which allows a quick count
        // check after an edit.
        tmp.addItem((java.lang.Integer) 13525);
        tmp.addItem((java.lang.Integer) 13526);
        tmp.addItem((java.lang.Integer) 13527);
        tmp.addItem((java.lang.Integer) 13528);
        tmp.addItem((java.lang.Integer) 13529);
        tmp.addItem((java.lang.Integer) 13530);
        tmp.addItem((java.lang.Integer) 13531);
        tmp.addItem((java.lang.Integer) 13532);

        tmp.addItem((java.lang.Integer) 13533);
        tmp.addItem((java.lang.Integer) 13534);
        tmp.addItem((java.lang.Integer) 13535);
        // 13536 is left out just above. Unlike the other eight values missing from this run, it
        // appears in none of the lists of this class.
        tmp.addItem((java.lang.Integer) 13537);
        tmp.addItem((java.lang.Integer) 13538);
        tmp.addItem((java.lang.Integer) 13539);
        tmp.addItem((java.lang.Integer) 13540);
        tmp.addItem((java.lang.Integer) 13541);
        tmp.addItem((java.lang.Integer) 13542);
        tmp.addItem((java.lang.Integer) 13543);

        tmp.addItem((java.lang.Integer) 13544);
        tmp.addItem((java.lang.Integer) 13545);
        tmp.addItem((java.lang.Integer) 13546);
        tmp.addItem((java.lang.Integer) 13547);
        tmp.addItem((java.lang.Integer) 13548);
        tmp.addItem((java.lang.Integer) 13549);
        // 13550 is left out here, and so, in the next lines, are 13556, 13558, 13561 and 13564.
        // All five are in getIterationTypeIds instead.
        tmp.addItem((java.lang.Integer) 13551);
        tmp.addItem((java.lang.Integer) 13552);
        tmp.addItem((java.lang.Integer) 13553);
        tmp.addItem((java.lang.Integer) 13554);

        tmp.addItem((java.lang.Integer) 13555);
        tmp.addItem((java.lang.Integer) 13557);
        tmp.addItem((java.lang.Integer) 13559);
        tmp.addItem((java.lang.Integer) 13560);
        tmp.addItem((java.lang.Integer) 13562);
        tmp.addItem((java.lang.Integer) 13563);
        tmp.addItem((java.lang.Integer) 13565);
        tmp.addItem((java.lang.Integer) 13566);
        tmp.addItem((java.lang.Integer) 13567);
        tmp.addItem((java.lang.Integer) 13568);

        tmp.addItem((java.lang.Integer) 13569);
        tmp.addItem((java.lang.Integer) 13570);
        tmp.addItem((java.lang.Integer) 13571);
        tmp.addItem((java.lang.Integer) 13572);
        tmp.addItem((java.lang.Integer) 13573);
        tmp.addItem((java.lang.Integer) 13574);
        tmp.addItem((java.lang.Integer) 13575);
        tmp.addItem((java.lang.Integer) 13576);
        tmp.addItem((java.lang.Integer) 13577);
        tmp.addItem((java.lang.Integer) 13578);

        tmp.addItem((java.lang.Integer) 13579);
        tmp.addItem((java.lang.Integer) 13580);
        tmp.addItem((java.lang.Integer) 13581);
        tmp.addItem((java.lang.Integer) 13582);
        tmp.addItem((java.lang.Integer) 13583);
        tmp.addItem((java.lang.Integer) 13584);
        tmp.addItem((java.lang.Integer) 13585);
        tmp.addItem((java.lang.Integer) 13586);
        tmp.addItem((java.lang.Integer) 13587);
        tmp.addItem((java.lang.Integer) 13588);

        tmp.addItem((java.lang.Integer) 13589);
        tmp.addItem((java.lang.Integer) 13590);
        tmp.addItem((java.lang.Integer) 13591);
        tmp.addItem((java.lang.Integer) 13592);
        tmp.addItem((java.lang.Integer) 13593);
        tmp.addItem((java.lang.Integer) 13594);
        tmp.addItem((java.lang.Integer) 13595);
        tmp.addItem((java.lang.Integer) 13596);
        tmp.addItem((java.lang.Integer) 13597);
        tmp.addItem((java.lang.Integer) 13598);

        tmp.addItem((java.lang.Integer) 13599);
        tmp.addItem((java.lang.Integer) 13600);
        tmp.addItem((java.lang.Integer) 13601);
        tmp.addItem((java.lang.Integer) 13602);
        tmp.addItem((java.lang.Integer) 13603);
        tmp.addItem((java.lang.Integer) 13604);
        tmp.addItem((java.lang.Integer) 13605);
        tmp.addItem((java.lang.Integer) 13606);
        tmp.addItem((java.lang.Integer) 13607);
        tmp.addItem((java.lang.Integer) 13608);

        tmp.addItem((java.lang.Integer) 13609);
        tmp.addItem((java.lang.Integer) 13610);
        tmp.addItem((java.lang.Integer) 13611);
        tmp.addItem((java.lang.Integer) 13612);
        tmp.addItem((java.lang.Integer) 13613);
        tmp.addItem((java.lang.Integer) 13614);
        tmp.addItem((java.lang.Integer) 13615);
        tmp.addItem((java.lang.Integer) 13616);
        tmp.addItem((java.lang.Integer) 13617);
        tmp.addItem((java.lang.Integer) 13618);

        tmp.addItem((java.lang.Integer) 13619);
        tmp.addItem((java.lang.Integer) 13620);
        tmp.addItem((java.lang.Integer) 13621);
        tmp.addItem((java.lang.Integer) 13622);
        tmp.addItem((java.lang.Integer) 13623);
        tmp.addItem((java.lang.Integer) 13624);
        tmp.addItem((java.lang.Integer) 13625);
        tmp.addItem((java.lang.Integer) 13626);
        tmp.addItem((java.lang.Integer) 13627);
        tmp.addItem((java.lang.Integer) 13628);

        tmp.addItem((java.lang.Integer) 13629);
        tmp.addItem((java.lang.Integer) 13630);
        tmp.addItem((java.lang.Integer) 13631);
        tmp.addItem((java.lang.Integer) 13632);
        tmp.addItem((java.lang.Integer) 13633);
        tmp.addItem((java.lang.Integer) 13634);
        tmp.addItem((java.lang.Integer) 13635);
        tmp.addItem((java.lang.Integer) 13636);
        tmp.addItem((java.lang.Integer) 13637);
        tmp.addItem((java.lang.Integer) 13638);

        tmp.addItem((java.lang.Integer) 13639);
        tmp.addItem((java.lang.Integer) 13640);
        tmp.addItem((java.lang.Integer) 13641);
        tmp.addItem((java.lang.Integer) 13642);
        tmp.addItem((java.lang.Integer) 13643);
        tmp.addItem((java.lang.Integer) 13644);
        tmp.addItem((java.lang.Integer) 13645);
        tmp.addItem((java.lang.Integer) 13646);
        tmp.addItem((java.lang.Integer) 13647);
        tmp.addItem((java.lang.Integer) 13648);

        tmp.addItem((java.lang.Integer) 13649);
        tmp.addItem((java.lang.Integer) 13650);
        tmp.addItem((java.lang.Integer) 13651);
        tmp.addItem((java.lang.Integer) 13652);
        tmp.addItem((java.lang.Integer) 13653);
        tmp.addItem((java.lang.Integer) 13654);
        tmp.addItem((java.lang.Integer) 13655);
        tmp.addItem((java.lang.Integer) 13656);
        tmp.addItem((java.lang.Integer) 13657);
        tmp.addItem((java.lang.Integer) 13658);

        tmp.addItem((java.lang.Integer) 13659);
        tmp.addItem((java.lang.Integer) 13660);
        tmp.addItem((java.lang.Integer) 13661);
        tmp.addItem((java.lang.Integer) 13662);
        tmp.addItem((java.lang.Integer) 13663);
        tmp.addItem((java.lang.Integer) 13664);
        tmp.addItem((java.lang.Integer) 13665);
        tmp.addItem((java.lang.Integer) 13666);
        tmp.addItem((java.lang.Integer) 13667);
        tmp.addItem((java.lang.Integer) 13668);

        tmp.addItem((java.lang.Integer) 13669);
        tmp.addItem((java.lang.Integer) 13670);
        tmp.addItem((java.lang.Integer) 13671);
        tmp.addItem((java.lang.Integer) 13672);
        tmp.addItem((java.lang.Integer) 13673);
        tmp.addItem((java.lang.Integer) 13674);
        tmp.addItem((java.lang.Integer) 13675);
        tmp.addItem((java.lang.Integer) 13676);
        tmp.addItem((java.lang.Integer) 13677);
        tmp.addItem((java.lang.Integer) 13678);

        tmp.addItem((java.lang.Integer) 13679);
        tmp.addItem((java.lang.Integer) 13680);
        tmp.addItem((java.lang.Integer) 13681);
        tmp.addItem((java.lang.Integer) 13682);
        tmp.addItem((java.lang.Integer) 13683);
        tmp.addItem((java.lang.Integer) 13684);
        tmp.addItem((java.lang.Integer) 13685);
        tmp.addItem((java.lang.Integer) 13686);
        tmp.addItem((java.lang.Integer) 13687);
        tmp.addItem((java.lang.Integer) 13688);

        // 13689 is left out here; it is in getIterationTypeIds.
        tmp.addItem((java.lang.Integer) 13690);
        tmp.addItem((java.lang.Integer) 13691);
        tmp.addItem((java.lang.Integer) 13692);
        tmp.addItem((java.lang.Integer) 13693);
        tmp.addItem((java.lang.Integer) 13694);
        tmp.addItem((java.lang.Integer) 13695);
        tmp.addItem((java.lang.Integer) 13696);
        tmp.addItem((java.lang.Integer) 13697);
        tmp.addItem((java.lang.Integer) 13698);
        tmp.addItem((java.lang.Integer) 13699);

        tmp.addItem((java.lang.Integer) 13700);
        tmp.addItem((java.lang.Integer) 13701);
        tmp.addItem((java.lang.Integer) 13702);
        tmp.addItem((java.lang.Integer) 13703);
        tmp.addItem((java.lang.Integer) 13704);
        tmp.addItem((java.lang.Integer) 13705);
        tmp.addItem((java.lang.Integer) 13706);
        tmp.addItem((java.lang.Integer) 13707);
        tmp.addItem((java.lang.Integer) 13708);
        tmp.addItem((java.lang.Integer) 13709);

        tmp.addItem((java.lang.Integer) 13710);
        tmp.addItem((java.lang.Integer) 13711);
        tmp.addItem((java.lang.Integer) 13712);
        tmp.addItem((java.lang.Integer) 13713);
        tmp.addItem((java.lang.Integer) 13714);
        tmp.addItem((java.lang.Integer) 13715);
        tmp.addItem((java.lang.Integer) 13716);
        tmp.addItem((java.lang.Integer) 13717);
        tmp.addItem((java.lang.Integer) 13718);
        tmp.addItem((java.lang.Integer) 13719);

        tmp.addItem((java.lang.Integer) 13720);
        tmp.addItem((java.lang.Integer) 13721);
        tmp.addItem((java.lang.Integer) 13722);
        tmp.addItem((java.lang.Integer) 13723);
        tmp.addItem((java.lang.Integer) 13724);
        tmp.addItem((java.lang.Integer) 13725);
        tmp.addItem((java.lang.Integer) 13726);
        tmp.addItem((java.lang.Integer) 13727);
        tmp.addItem((java.lang.Integer) 13728);
        tmp.addItem((java.lang.Integer) 13729);

        tmp.addItem((java.lang.Integer) 13730);
        tmp.addItem((java.lang.Integer) 13731);
        tmp.addItem((java.lang.Integer) 13732);
        tmp.addItem((java.lang.Integer) 13733);
        tmp.addItem((java.lang.Integer) 13734);
        tmp.addItem((java.lang.Integer) 13735);
        tmp.addItem((java.lang.Integer) 13736);
        tmp.addItem((java.lang.Integer) 13737);
        tmp.addItem((java.lang.Integer) 13738);
        tmp.addItem((java.lang.Integer) 13739);

        tmp.addItem((java.lang.Integer) 13740);
        tmp.addItem((java.lang.Integer) 13741);
        tmp.addItem((java.lang.Integer) 13742);
        tmp.addItem((java.lang.Integer) 13743);
        tmp.addItem((java.lang.Integer) 13744);
        tmp.addItem((java.lang.Integer) 13745);
        tmp.addItem((java.lang.Integer) 13746);
        tmp.addItem((java.lang.Integer) 13747);
        tmp.addItem((java.lang.Integer) 13748);
        tmp.addItem((java.lang.Integer) 13749);

        tmp.addItem((java.lang.Integer) 13750);
        tmp.addItem((java.lang.Integer) 13751);
        tmp.addItem((java.lang.Integer) 13752);
        tmp.addItem((java.lang.Integer) 13753);
        tmp.addItem((java.lang.Integer) 13754);
        tmp.addItem((java.lang.Integer) 13755);
        tmp.addItem((java.lang.Integer) 13756);
        tmp.addItem((java.lang.Integer) 13757);
        tmp.addItem((java.lang.Integer) 13758);
        tmp.addItem((java.lang.Integer) 13759);

        tmp.addItem((java.lang.Integer) 13760);
        tmp.addItem((java.lang.Integer) 13761);
        tmp.addItem((java.lang.Integer) 13762);
        tmp.addItem((java.lang.Integer) 13763);
        tmp.addItem((java.lang.Integer) 13764);
        tmp.addItem((java.lang.Integer) 13765);
        tmp.addItem((java.lang.Integer) 13766);
        tmp.addItem((java.lang.Integer) 13767);
        tmp.addItem((java.lang.Integer) 13768);
        tmp.addItem((java.lang.Integer) 13769);

        tmp.addItem((java.lang.Integer) 13770);
        tmp.addItem((java.lang.Integer) 13771);
        tmp.addItem((java.lang.Integer) 13772);
        tmp.addItem((java.lang.Integer) 13773);
        tmp.addItem((java.lang.Integer) 13774);
        tmp.addItem((java.lang.Integer) 13775);
        tmp.addItem((java.lang.Integer) 13776);
        tmp.addItem((java.lang.Integer) 13777);
        tmp.addItem((java.lang.Integer) 13778);
        tmp.addItem((java.lang.Integer) 13779);

        tmp.addItem((java.lang.Integer) 13780);
        tmp.addItem((java.lang.Integer) 13781);
        tmp.addItem((java.lang.Integer) 13782);
        tmp.addItem((java.lang.Integer) 13783);
        tmp.addItem((java.lang.Integer) 13784);
        tmp.addItem((java.lang.Integer) 13785);
        tmp.addItem((java.lang.Integer) 13786);
        tmp.addItem((java.lang.Integer) 13787);
        tmp.addItem((java.lang.Integer) 13788);
        tmp.addItem((java.lang.Integer) 13789);

        tmp.addItem((java.lang.Integer) 13790);
        tmp.addItem((java.lang.Integer) 13791);
        tmp.addItem((java.lang.Integer) 13792);
        tmp.addItem((java.lang.Integer) 13793);
        tmp.addItem((java.lang.Integer) 13794);
        tmp.addItem((java.lang.Integer) 13795);
        tmp.addItem((java.lang.Integer) 13796);
        tmp.addItem((java.lang.Integer) 13797);
        tmp.addItem((java.lang.Integer) 13798);
        tmp.addItem((java.lang.Integer) 13799);

        tmp.addItem((java.lang.Integer) 13800);
        tmp.addItem((java.lang.Integer) 13801);
        tmp.addItem((java.lang.Integer) 13802);
        tmp.addItem((java.lang.Integer) 13803);
        tmp.addItem((java.lang.Integer) 13804);
        tmp.addItem((java.lang.Integer) 13805);
        tmp.addItem((java.lang.Integer) 13806);
        tmp.addItem((java.lang.Integer) 13807);
        tmp.addItem((java.lang.Integer) 13808);
        tmp.addItem((java.lang.Integer) 13809);

        tmp.addItem((java.lang.Integer) 13810);
        tmp.addItem((java.lang.Integer) 13811);
        tmp.addItem((java.lang.Integer) 13812);
        tmp.addItem((java.lang.Integer) 13813);
        tmp.addItem((java.lang.Integer) 13814);
        tmp.addItem((java.lang.Integer) 13815);
        tmp.addItem((java.lang.Integer) 13816);
        tmp.addItem((java.lang.Integer) 13817);
        tmp.addItem((java.lang.Integer) 13818);
        tmp.addItem((java.lang.Integer) 13819);

        tmp.addItem((java.lang.Integer) 13820);
        tmp.addItem((java.lang.Integer) 13821);
        tmp.addItem((java.lang.Integer) 13822);
        tmp.addItem((java.lang.Integer) 13823);
        tmp.addItem((java.lang.Integer) 13824);
        tmp.addItem((java.lang.Integer) 13825);
        tmp.addItem((java.lang.Integer) 13826);
        tmp.addItem((java.lang.Integer) 13827);
        tmp.addItem((java.lang.Integer) 13828);
        tmp.addItem((java.lang.Integer) 13829);

        tmp.addItem((java.lang.Integer) 13830);
        tmp.addItem((java.lang.Integer) 13831);
        tmp.addItem((java.lang.Integer) 13832);
        tmp.addItem((java.lang.Integer) 13833);
        tmp.addItem((java.lang.Integer) 13834);
        tmp.addItem((java.lang.Integer) 13835);
        tmp.addItem((java.lang.Integer) 13836);
        tmp.addItem((java.lang.Integer) 13837);
        tmp.addItem((java.lang.Integer) 13838);
        tmp.addItem((java.lang.Integer) 13839);

        tmp.addItem((java.lang.Integer) 13840);
        tmp.addItem((java.lang.Integer) 13841);
        tmp.addItem((java.lang.Integer) 13842);
        tmp.addItem((java.lang.Integer) 13843);
        tmp.addItem((java.lang.Integer) 13844);
        tmp.addItem((java.lang.Integer) 13845);
        tmp.addItem((java.lang.Integer) 13846);
        tmp.addItem((java.lang.Integer) 13847);
        tmp.addItem((java.lang.Integer) 13848);
        tmp.addItem((java.lang.Integer) 13849);

        tmp.addItem((java.lang.Integer) 13850);
        tmp.addItem((java.lang.Integer) 13851);
        tmp.addItem((java.lang.Integer) 13852);
        tmp.addItem((java.lang.Integer) 13853);
        tmp.addItem((java.lang.Integer) 13854);
        tmp.addItem((java.lang.Integer) 13855);
        tmp.addItem((java.lang.Integer) 13856);
        tmp.addItem((java.lang.Integer) 13857);
        tmp.addItem((java.lang.Integer) 13858);
        tmp.addItem((java.lang.Integer) 13859);

        tmp.addItem((java.lang.Integer) 13860);
        tmp.addItem((java.lang.Integer) 13861);
        tmp.addItem((java.lang.Integer) 13862);
        tmp.addItem((java.lang.Integer) 13863);
        tmp.addItem((java.lang.Integer) 13864);
        tmp.addItem((java.lang.Integer) 13865);
        tmp.addItem((java.lang.Integer) 13866);
        tmp.addItem((java.lang.Integer) 13867);
        tmp.addItem((java.lang.Integer) 13868);
        tmp.addItem((java.lang.Integer) 13869);

        tmp.addItem((java.lang.Integer) 13870);
        tmp.addItem((java.lang.Integer) 13871);
        tmp.addItem((java.lang.Integer) 13872);
        tmp.addItem((java.lang.Integer) 13873);
        tmp.addItem((java.lang.Integer) 13874);
        tmp.addItem((java.lang.Integer) 13875);
        tmp.addItem((java.lang.Integer) 13876);
        tmp.addItem((java.lang.Integer) 13877);
        tmp.addItem((java.lang.Integer) 13878);
        tmp.addItem((java.lang.Integer) 13879);

        tmp.addItem((java.lang.Integer) 13880);
        tmp.addItem((java.lang.Integer) 13881);
        tmp.addItem((java.lang.Integer) 13882);
        tmp.addItem((java.lang.Integer) 13883);
        tmp.addItem((java.lang.Integer) 13884);
        tmp.addItem((java.lang.Integer) 13885);
        tmp.addItem((java.lang.Integer) 13886);
        tmp.addItem((java.lang.Integer) 13887);
        tmp.addItem((java.lang.Integer) 13888);
        tmp.addItem((java.lang.Integer) 13889);

        tmp.addItem((java.lang.Integer) 13890);
        tmp.addItem((java.lang.Integer) 13891);
        tmp.addItem((java.lang.Integer) 13892);
        tmp.addItem((java.lang.Integer) 13893);
        tmp.addItem((java.lang.Integer) 13894);
        tmp.addItem((java.lang.Integer) 13895);
        tmp.addItem((java.lang.Integer) 13896);
        tmp.addItem((java.lang.Integer) 13897);
        tmp.addItem((java.lang.Integer) 13898);
        tmp.addItem((java.lang.Integer) 13899);

        tmp.addItem((java.lang.Integer) 13900);
        tmp.addItem((java.lang.Integer) 13901);
        tmp.addItem((java.lang.Integer) 13902);
        tmp.addItem((java.lang.Integer) 13903);
        tmp.addItem((java.lang.Integer) 13904);
        tmp.addItem((java.lang.Integer) 13905);
        tmp.addItem((java.lang.Integer) 13906);
        tmp.addItem((java.lang.Integer) 13907);
        tmp.addItem((java.lang.Integer) 13908);
        tmp.addItem((java.lang.Integer) 13909);

        tmp.addItem((java.lang.Integer) 13910);
        tmp.addItem((java.lang.Integer) 13911);
        tmp.addItem((java.lang.Integer) 13912);
        tmp.addItem((java.lang.Integer) 13913);
        tmp.addItem((java.lang.Integer) 13914);
        tmp.addItem((java.lang.Integer) 13915);
        tmp.addItem((java.lang.Integer) 13916);
        tmp.addItem((java.lang.Integer) 13917);
        tmp.addItem((java.lang.Integer) 13918);
        tmp.addItem((java.lang.Integer) 13919);

        tmp.addItem((java.lang.Integer) 13920);
        tmp.addItem((java.lang.Integer) 13921);
        tmp.addItem((java.lang.Integer) 13922);
        tmp.addItem((java.lang.Integer) 13923);
        tmp.addItem((java.lang.Integer) 13924);
        tmp.addItem((java.lang.Integer) 13925);
        tmp.addItem((java.lang.Integer) 13926);
        tmp.addItem((java.lang.Integer) 13927);
        tmp.addItem((java.lang.Integer) 13928);
        tmp.addItem((java.lang.Integer) 13929);

        tmp.addItem((java.lang.Integer) 13930);
        tmp.addItem((java.lang.Integer) 13931);
        tmp.addItem((java.lang.Integer) 13932);
        tmp.addItem((java.lang.Integer) 13933);
        tmp.addItem((java.lang.Integer) 13934);
        tmp.addItem((java.lang.Integer) 13935);
        tmp.addItem((java.lang.Integer) 13936);
        tmp.addItem((java.lang.Integer) 13937);
        tmp.addItem((java.lang.Integer) 13938);
        tmp.addItem((java.lang.Integer) 13939);

        tmp.addItem((java.lang.Integer) 13940);
        tmp.addItem((java.lang.Integer) 13941);
        tmp.addItem((java.lang.Integer) 13942);
        tmp.addItem((java.lang.Integer) 13943);
        tmp.addItem((java.lang.Integer) 13944);
        tmp.addItem((java.lang.Integer) 13945);
        tmp.addItem((java.lang.Integer) 13946);
        tmp.addItem((java.lang.Integer) 13947);
        tmp.addItem((java.lang.Integer) 13948);
        tmp.addItem((java.lang.Integer) 13949);

        tmp.addItem((java.lang.Integer) 13950);
        tmp.addItem((java.lang.Integer) 13951);
        tmp.addItem((java.lang.Integer) 13952);
        tmp.addItem((java.lang.Integer) 13953);
        tmp.addItem((java.lang.Integer) 13954);
        tmp.addItem((java.lang.Integer) 13955);
        tmp.addItem((java.lang.Integer) 13956);
        tmp.addItem((java.lang.Integer) 13957);
        tmp.addItem((java.lang.Integer) 13958);
        tmp.addItem((java.lang.Integer) 13959);

        tmp.addItem((java.lang.Integer) 13960);
        tmp.addItem((java.lang.Integer) 13961);
        tmp.addItem((java.lang.Integer) 13962);
        tmp.addItem((java.lang.Integer) 13963);
        tmp.addItem((java.lang.Integer) 13964);
        tmp.addItem((java.lang.Integer) 13965);
        tmp.addItem((java.lang.Integer) 13966);
        tmp.addItem((java.lang.Integer) 13967);
        tmp.addItem((java.lang.Integer) 13968);
        tmp.addItem((java.lang.Integer) 13969);

        tmp.addItem((java.lang.Integer) 13970);
        tmp.addItem((java.lang.Integer) 13971);
        tmp.addItem((java.lang.Integer) 13972);
        tmp.addItem((java.lang.Integer) 13973);
        tmp.addItem((java.lang.Integer) 13974);
        tmp.addItem((java.lang.Integer) 13975);
        tmp.addItem((java.lang.Integer) 13976);
        tmp.addItem((java.lang.Integer) 13977);
        tmp.addItem((java.lang.Integer) 13978);
        tmp.addItem((java.lang.Integer) 13979);

        tmp.addItem((java.lang.Integer) 13980);
        tmp.addItem((java.lang.Integer) 13981);
        tmp.addItem((java.lang.Integer) 13982);
        tmp.addItem((java.lang.Integer) 13983);
        tmp.addItem((java.lang.Integer) 13984);
        tmp.addItem((java.lang.Integer) 13985);
        tmp.addItem((java.lang.Integer) 13986);
        tmp.addItem((java.lang.Integer) 13987);
        tmp.addItem((java.lang.Integer) 13988);
        tmp.addItem((java.lang.Integer) 13989);

        tmp.addItem((java.lang.Integer) 13990);
        tmp.addItem((java.lang.Integer) 13991);
        tmp.addItem((java.lang.Integer) 13992);
        tmp.addItem((java.lang.Integer) 13993);
        tmp.addItem((java.lang.Integer) 13994);
        tmp.addItem((java.lang.Integer) 13995);
        tmp.addItem((java.lang.Integer) 13996);
        tmp.addItem((java.lang.Integer) 13997);
        tmp.addItem((java.lang.Integer) 13998);
        tmp.addItem((java.lang.Integer) 13999);

        tmp.addItem((java.lang.Integer) 14000);
        tmp.addItem((java.lang.Integer) 14001);
        tmp.addItem((java.lang.Integer) 14002);
        tmp.addItem((java.lang.Integer) 14003);
        tmp.addItem((java.lang.Integer) 14004);
        tmp.addItem((java.lang.Integer) 14005);
        tmp.addItem((java.lang.Integer) 14006);
        tmp.addItem((java.lang.Integer) 14007);
        tmp.addItem((java.lang.Integer) 14008);
        tmp.addItem((java.lang.Integer) 14009);

        tmp.addItem((java.lang.Integer) 14010);
        tmp.addItem((java.lang.Integer) 14011);
        tmp.addItem((java.lang.Integer) 14012);
        tmp.addItem((java.lang.Integer) 14013);
        tmp.addItem((java.lang.Integer) 14014);
        tmp.addItem((java.lang.Integer) 14015);
        tmp.addItem((java.lang.Integer) 14016);
        tmp.addItem((java.lang.Integer) 14017);
        tmp.addItem((java.lang.Integer) 14018);
        tmp.addItem((java.lang.Integer) 14019);

        tmp.addItem((java.lang.Integer) 14020);
        tmp.addItem((java.lang.Integer) 14021);
        tmp.addItem((java.lang.Integer) 14022);
        tmp.addItem((java.lang.Integer) 14023);
        tmp.addItem((java.lang.Integer) 14024);
        tmp.addItem((java.lang.Integer) 14025);
        tmp.addItem((java.lang.Integer) 14026);
        tmp.addItem((java.lang.Integer) 14027);
        tmp.addItem((java.lang.Integer) 14028);
        tmp.addItem((java.lang.Integer) 14029);

        tmp.addItem((java.lang.Integer) 14030);
        tmp.addItem((java.lang.Integer) 14031);
        tmp.addItem((java.lang.Integer) 14032);
        tmp.addItem((java.lang.Integer) 14033);
        tmp.addItem((java.lang.Integer) 14034);
        tmp.addItem((java.lang.Integer) 14035);
        tmp.addItem((java.lang.Integer) 14036);
        tmp.addItem((java.lang.Integer) 14037);
        tmp.addItem((java.lang.Integer) 14038);
        tmp.addItem((java.lang.Integer) 14039);

        tmp.addItem((java.lang.Integer) 14040);
        tmp.addItem((java.lang.Integer) 14041);
        tmp.addItem((java.lang.Integer) 14042);
        tmp.addItem((java.lang.Integer) 14043);
        tmp.addItem((java.lang.Integer) 14044);
        tmp.addItem((java.lang.Integer) 14045);
        tmp.addItem((java.lang.Integer) 14046);
        tmp.addItem((java.lang.Integer) 14047);
        tmp.addItem((java.lang.Integer) 14048);
        tmp.addItem((java.lang.Integer) 14049);

        tmp.addItem((java.lang.Integer) 14050);
        tmp.addItem((java.lang.Integer) 14051);
        tmp.addItem((java.lang.Integer) 14052);
        // 14053 is left out here; it is in getIterationTypeIds.
        tmp.addItem((java.lang.Integer) 14054);
        tmp.addItem((java.lang.Integer) 14055);
        tmp.addItem((java.lang.Integer) 14056);
        tmp.addItem((java.lang.Integer) 14057);
        tmp.addItem((java.lang.Integer) 14058);
        tmp.addItem((java.lang.Integer) 14059);
        tmp.addItem((java.lang.Integer) 14060);

        tmp.addItem((java.lang.Integer) 14061);
        tmp.addItem((java.lang.Integer) 14062);
        tmp.addItem((java.lang.Integer) 14063);
        tmp.addItem((java.lang.Integer) 14064);
        tmp.addItem((java.lang.Integer) 14065);
        tmp.addItem((java.lang.Integer) 14066);
        tmp.addItem((java.lang.Integer) 14067);
        tmp.addItem((java.lang.Integer) 14068);
        tmp.addItem((java.lang.Integer) 14069);
        tmp.addItem((java.lang.Integer) 14070);

        tmp.addItem((java.lang.Integer) 14071);
        tmp.addItem((java.lang.Integer) 14072);
        tmp.addItem((java.lang.Integer) 14073);
        tmp.addItem((java.lang.Integer) 14074);
        tmp.addItem((java.lang.Integer) 14075);
        tmp.addItem((java.lang.Integer) 14076);
        tmp.addItem((java.lang.Integer) 14077);
        tmp.addItem((java.lang.Integer) 14078);
        tmp.addItem((java.lang.Integer) 14079);
        tmp.addItem((java.lang.Integer) 14080);

        tmp.addItem((java.lang.Integer) 14081);
        tmp.addItem((java.lang.Integer) 14082);
        tmp.addItem((java.lang.Integer) 14083);
        tmp.addItem((java.lang.Integer) 14084);
        tmp.addItem((java.lang.Integer) 14085);
        tmp.addItem((java.lang.Integer) 14086);
        tmp.addItem((java.lang.Integer) 14087);
        tmp.addItem((java.lang.Integer) 14088);
        tmp.addItem((java.lang.Integer) 14089);
        tmp.addItem((java.lang.Integer) 14090);

        tmp.addItem((java.lang.Integer) 14091);
        tmp.addItem((java.lang.Integer) 14092);
        tmp.addItem((java.lang.Integer) 14093);
        tmp.addItem((java.lang.Integer) 14094);
        tmp.addItem((java.lang.Integer) 14095);
        tmp.addItem((java.lang.Integer) 14096);
        tmp.addItem((java.lang.Integer) 14097);
        tmp.addItem((java.lang.Integer) 14098);
        tmp.addItem((java.lang.Integer) 14099);
        tmp.addItem((java.lang.Integer) 14100);

        tmp.addItem((java.lang.Integer) 14101);
        tmp.addItem((java.lang.Integer) 14102);
        tmp.addItem((java.lang.Integer) 14103);
        tmp.addItem((java.lang.Integer) 14104);
        tmp.addItem((java.lang.Integer) 14105);
        tmp.addItem((java.lang.Integer) 14106);
        tmp.addItem((java.lang.Integer) 14107);
        tmp.addItem((java.lang.Integer) 14108);
        tmp.addItem((java.lang.Integer) 14109);
        tmp.addItem((java.lang.Integer) 14110);

        tmp.addItem((java.lang.Integer) 14111);
        tmp.addItem((java.lang.Integer) 14112);
        tmp.addItem((java.lang.Integer) 14113);
        tmp.addItem((java.lang.Integer) 14114);
        tmp.addItem((java.lang.Integer) 14115);
        tmp.addItem((java.lang.Integer) 14116);
        tmp.addItem((java.lang.Integer) 14117);
        // 14118 is left out here; it is in getIterationTypeIds and is the last of the run's nine
        // missing values.
        tmp.addItem((java.lang.Integer) 14119);
        tmp.addItem((java.lang.Integer) 14120);
        tmp.addItem((java.lang.Integer) 14121);

        tmp.addItem((java.lang.Integer) 14122);
        tmp.addItem((java.lang.Integer) 14123);
        tmp.addItem((java.lang.Integer) 14124);
        tmp.addItem((java.lang.Integer) 14125);
        tmp.addItem((java.lang.Integer) 14126);
        tmp.addItem((java.lang.Integer) 14127);
        tmp.addItem((java.lang.Integer) 14128);
        tmp.addItem((java.lang.Integer) 14129);
        tmp.addItem((java.lang.Integer) 14130);
        tmp.addItem((java.lang.Integer) 14131);

        tmp.addItem((java.lang.Integer) 14132);
        tmp.addItem((java.lang.Integer) 14133);
        tmp.addItem((java.lang.Integer) 14134);
        tmp.addItem((java.lang.Integer) 14135);
        tmp.addItem((java.lang.Integer) 14136);
        tmp.addItem((java.lang.Integer) 14137);
        tmp.addItem((java.lang.Integer) 14138);
        tmp.addItem((java.lang.Integer) 14139);
        tmp.addItem((java.lang.Integer) 14140);
        tmp.addItem((java.lang.Integer) 14141);

        tmp.addItem((java.lang.Integer) 14142);
        tmp.addItem((java.lang.Integer) 14143);
        tmp.addItem((java.lang.Integer) 14144);
        tmp.addItem((java.lang.Integer) 14145);
        tmp.addItem((java.lang.Integer) 14146);
        tmp.addItem((java.lang.Integer) 14147);
        tmp.addItem((java.lang.Integer) 14148);
        tmp.addItem((java.lang.Integer) 14149);
        tmp.addItem((java.lang.Integer) 14150);
        tmp.addItem((java.lang.Integer) 14151);

        tmp.addItem((java.lang.Integer) 14152);
        tmp.addItem((java.lang.Integer) 14153);
        tmp.addItem((java.lang.Integer) 14154);
        tmp.addItem((java.lang.Integer) 14155);
        tmp.addItem((java.lang.Integer) 14156);
        tmp.addItem((java.lang.Integer) 14157);
        tmp.addItem((java.lang.Integer) 14158);
        tmp.addItem((java.lang.Integer) 14159);
        tmp.addItem((java.lang.Integer) 14160);
        tmp.addItem((java.lang.Integer) 14161);

        tmp.addItem((java.lang.Integer) 14162);
        tmp.addItem((java.lang.Integer) 14163);
        tmp.addItem((java.lang.Integer) 14164);
        tmp.addItem((java.lang.Integer) 14165);
        tmp.addItem((java.lang.Integer) 14166);
        tmp.addItem((java.lang.Integer) 14167);
        tmp.addItem((java.lang.Integer) 14168);
        tmp.addItem((java.lang.Integer) 14169);
        tmp.addItem((java.lang.Integer) 14170);
        tmp.addItem((java.lang.Integer) 14171);

        // The run ends at 14172. 14173 belongs only to getIterationTypeIds, and 14174 to the
        // exception, iteration and import lists, so neither is here.
        tmp.addItem((java.lang.Integer) 14172);
        // 14175 is present in all six lists of this class. The three values 14176 through 14178
        // are skipped before the next id.
        tmp.addItem((java.lang.Integer) 14175);
        // 14179 occurs in no other list of this class and is the largest id here.
        tmp.addItem((java.lang.Integer) 14179);
        return tmp;
    }

    /**
     * Returns 12 ids, strictly ascending, never empty and with no nulls. Every one also appears in
     * getIterationTypeIds, which is this list plus nine ids: 13550, 13556, 13558, 13561, 13564,
     * 13689, 14053, 14118 and 14173. An id added here but not there ends that subset relation. The
     * two methods hold the same values in their first seven and last five entries.
     */
    static List<Integer> getExceptionTypeIds() {
        List<Integer> tmp = new List<Integer>();
        // 13248, 13251, 13515, 13523 and 13524 all lie below 13525, where the run in
        // getBaseTypeIds starts, and none of them is in that list.
        tmp.addItem((java.lang.Integer) 13248);
        tmp.addItem((java.lang.Integer) 13249);
        tmp.addItem((java.lang.Integer) 13251);
        tmp.addItem((java.lang.Integer) 13252);
        tmp.addItem((java.lang.Integer) 13515);

        tmp.addItem((java.lang.Integer) 13523);
        tmp.addItem((java.lang.Integer) 13524);
        // 14174 and 14176 sit on either side of 14175, the one id above 14172 that all lists
        // share. 14176 is found only here and in getIterationTypeIds.
        tmp.addItem((java.lang.Integer) 14174);
        tmp.addItem((java.lang.Integer) 14175);
        tmp.addItem((java.lang.Integer) 14176);

        // 14180 and 14181 end both this list and the iteration list and occur in no other list.
        tmp.addItem((java.lang.Integer) 14180);
        tmp.addItem((java.lang.Integer) 14181);

        return tmp;
    }

    /**
     * Returns 21 ids, strictly ascending, never empty and with no nulls. It holds every id of
     * getExceptionTypeIds, so any id in that list is also in this one.
     */
    static List<Integer> getIterationTypeIds() {
        List<Integer> tmp = new List<Integer>();
        tmp.addItem((java.lang.Integer) 13248);
        tmp.addItem((java.lang.Integer) 13249);
        tmp.addItem((java.lang.Integer) 13251);
        tmp.addItem((java.lang.Integer) 13252);
        tmp.addItem((java.lang.Integer) 13515);

        tmp.addItem((java.lang.Integer) 13523);
        tmp.addItem((java.lang.Integer) 13524);
        // Each of the eight ids from 13550 through 14118 here is a value that the long run in
        // getBaseTypeIds leaves out. As a result, this list shares only 13249, 13252 and 14175
        // with that one. The run's one other missing value, 13536, is in no list of this class.
        tmp.addItem((java.lang.Integer) 13550);
        tmp.addItem((java.lang.Integer) 13556);
        tmp.addItem((java.lang.Integer) 13558);

        tmp.addItem((java.lang.Integer) 13561);
        tmp.addItem((java.lang.Integer) 13564);
        tmp.addItem((java.lang.Integer) 13689);
        tmp.addItem((java.lang.Integer) 14053);
        tmp.addItem((java.lang.Integer) 14118);

        // 14173 occurs only in this list, between the end of the base run at 14172 and the shared
        // id 14175.
        tmp.addItem((java.lang.Integer) 14173);
        tmp.addItem((java.lang.Integer) 14174);
        tmp.addItem((java.lang.Integer) 14175);
        tmp.addItem((java.lang.Integer) 14176);

        tmp.addItem((java.lang.Integer) 14180);
        tmp.addItem((java.lang.Integer) 14181);

        return tmp;
    }

    /**
     * Returns 7 ids, strictly ascending, never empty and with no nulls. getImportTypeIds returns
     * these same seven plus 14174, so the two lists differ in that one id only.
     */
    static List<Integer> getDoubleTypeIds() {
        List<Integer> tmp = new List<Integer>();
        tmp.addItem((java.lang.Integer) 13249);
        tmp.addItem((java.lang.Integer) 13252);
        // 13256, 13517, 13519 and 13522 appear only here and in getImportTypeIds.
        tmp.addItem((java.lang.Integer) 13256);
        tmp.addItem((java.lang.Integer) 13517);
        tmp.addItem((java.lang.Integer) 13519);

        tmp.addItem((java.lang.Integer) 13522);
        tmp.addItem((java.lang.Integer) 14175);
        return tmp;
    }

    /**
     * Returns 8 ids: those of getDoubleTypeIds with 14174 added just before 14175, which keeps the
     * order strictly ascending. Apart from that id the two lists agree entry for entry. A change
     * to one should be checked against the other.
     */
    static List<Integer> getImportTypeIds() {
        List<Integer> tmp = new List<Integer>();
        tmp.addItem((java.lang.Integer) 13249);
        tmp.addItem((java.lang.Integer) 13252);
        tmp.addItem((java.lang.Integer) 13256);
        tmp.addItem((java.lang.Integer) 13517);
        tmp.addItem((java.lang.Integer) 13519);

        tmp.addItem((java.lang.Integer) 13522);
        // 14174 is the id this list has and getDoubleTypeIds lacks. It also appears in the
        // exception and iteration lists.
        tmp.addItem((java.lang.Integer) 14174);
        tmp.addItem((java.lang.Integer) 14175);
        return tmp;
    }

    /**
     * Returns 7 ids, strictly ascending, never empty and with no nulls. Besides the three ids that
     * every list carries, 13249, 13252 and 14175, it holds 13257, 13514, 13521 and 14178, and
     * those four occur in no other list.
     */
    static List<Integer> getNativeTypeIds() {
        List<Integer> tmp = new List<Integer>();
        tmp.addItem((java.lang.Integer) 13249);
        tmp.addItem((java.lang.Integer) 13252);
        // 13257 is one above 13256 from the double and import lists. They are distinct ids, and
        // neither of those lists holds 13257.
        tmp.addItem((java.lang.Integer) 13257);
        tmp.addItem((java.lang.Integer) 13514);
        tmp.addItem((java.lang.Integer) 13521);
        tmp.addItem((java.lang.Integer) 14175);
        // 14178 falls between 14175 and 14179, both of which getBaseTypeIds holds, but it is not
        // in that list.
        tmp.addItem((java.lang.Integer) 14178);
        return tmp;
    }
}
