/*
 * Names view ids as public static int fields of two kinds: blocks of literal integers labelled by
 * letter and number, and fields that take their value from R.id when the class initializes. By
 * value the literal blocks interleave: each lower-case block but the last sits just below the
 * upper-case block with the same suffix, and the next lower-case block starts just above that
 * upper-case block. No field is final, so none can label a switch case, and a write by any code
 * changes what every later reader sees. R.id.action_button and R.id.overlay_container are each
 * copied into two differently named fields.
 */
package app.resources2;

public abstract class ViewResourceIds
{
    /**
     * The first upper-case block runs from 2131361869 to 2131361941. viewA to viewD and viewE to
     * viewV are unbroken runs; then viewW jumps by 26 to 2131361918 and viewZ by 21 to 2131361941.
     * viewA sits one above viewLowerZ, and no value is derived from another.
     */
    public static int viewA = 2131361869;
    public static int viewB = 2131361870;
    public static int viewC = 2131361871;
    public static int viewD = 2131361872;
    public static int viewE = 2131361875;
    public static int viewF = 2131361876;
    public static int viewG = 2131361877;
    public static int viewH = 2131361878;
    public static int viewI = 2131361879;
    public static int viewJ = 2131361880;
    public static int viewK = 2131361881;
    public static int viewL = 2131361882;
    public static int viewM = 2131361883;
    public static int viewN = 2131361884;
    public static int viewO = 2131361885;
    public static int viewP = 2131361886;
    public static int viewQ = 2131361887;
    public static int viewR = 2131361888;
    public static int viewS = 2131361889;
    public static int viewT = 2131361890;
    public static int viewU = 2131361891;
    public static int viewV = 2131361892;
    public static int viewW = 2131361918;
    public static int viewX = 2131361919;
    public static int viewY = 2131361920;
    public static int viewZ = 2131361941;
    
    /**
     * The lowest block in the class, 2131361841 to 2131361868, is unbroken except that viewLowerF
     * 2131361846 to viewLowerG 2131361849 skips two values. It is declared after the upper-case
     * block, though every value in it is smaller.
     */
    public static int viewLowerA = 2131361841;
    public static int viewLowerB = 2131361842;
    public static int viewLowerC = 2131361843;
    public static int viewLowerD = 2131361844;
    public static int viewLowerE = 2131361845;
    public static int viewLowerF = 2131361846;
    public static int viewLowerG = 2131361849;
    public static int viewLowerH = 2131361850;
    public static int viewLowerI = 2131361851;
    public static int viewLowerJ = 2131361852;
    public static int viewLowerK = 2131361853;
    public static int viewLowerL = 2131361854;
    public static int viewLowerM = 2131361855;
    public static int viewLowerN = 2131361856;
    public static int viewLowerO = 2131361857;
    public static int viewLowerP = 2131361858;
    public static int viewLowerQ = 2131361859;
    public static int viewLowerR = 2131361860;
    public static int viewLowerS = 2131361861;
    public static int viewLowerT = 2131361862;
    public static int viewLowerU = 2131361863;
    public static int viewLowerV = 2131361864;
    public static int viewLowerW = 2131361865;
    public static int viewLowerX = 2131361866;
    public static int viewLowerY = 2131361867;
    public static int viewLowerZ = 2131361868;

    /**
     * Runs from 2131362028 to 2131362182 and sits between viewLowerZ0 (2131362027) and viewLowerA1
     * (2131362183). The jump from viewK0 2131362039 to viewL0 2131362159 is 120, the widest inside
     * any block of this class, and viewG0 skips 2131362034.
     */
    public static int viewA0 = 2131362028;
    public static int viewB0 = 2131362029;
    public static int viewC0 = 2131362030;
    public static int viewD0 = 2131362031;
    public static int viewE0 = 2131362032;
    public static int viewF0 = 2131362033;
    public static int viewG0 = 2131362035;
    public static int viewH0 = 2131362036;
    public static int viewI0 = 2131362037;
    public static int viewJ0 = 2131362038;
    public static int viewK0 = 2131362039;
    public static int viewL0 = 2131362159;
    public static int viewM0 = 2131362160;
    public static int viewN0 = 2131362161;
    public static int viewO0 = 2131362162;
    public static int viewP0 = 2131362163;
    public static int viewQ0 = 2131362164;
    public static int viewR0 = 2131362165;
    public static int viewS0 = 2131362166;
    public static int viewT0 = 2131362167;
    public static int viewU0 = 2131362168;
    public static int viewV0 = 2131362169;
    public static int viewW0 = 2131362172;
    public static int viewX0 = 2131362173;
    public static int viewY0 = 2131362174;
    public static int viewZ0 = 2131362182;

    /**
     * Fills 2131361942 to 2131362027, directly between viewZ and viewA0. viewLowerK0 to
     * viewLowerS0 run unbroken from 2131361996 to 2131362004, while viewLowerH0 2131361956 to
     * viewLowerI0 2131361991 leaves a gap of 35.
     */
    public static int viewLowerA0 = 2131361942;
    public static int viewLowerB0 = 2131361944;
    public static int viewLowerC0 = 2131361945;
    public static int viewLowerD0 = 2131361946;
    public static int viewLowerE0 = 2131361947;
    public static int viewLowerF0 = 2131361948;
    public static int viewLowerG0 = 2131361949;
    public static int viewLowerH0 = 2131361956;
    public static int viewLowerI0 = 2131361991;
    public static int viewLowerJ0 = 2131361995;
    public static int viewLowerK0 = 2131361996;
    public static int viewLowerL0 = 2131361997;
    public static int viewLowerM0 = 2131361998;
    public static int viewLowerN0 = 2131361999;
    public static int viewLowerO0 = 2131362000;
    public static int viewLowerP0 = 2131362001;
    public static int viewLowerQ0 = 2131362002;
    public static int viewLowerR0 = 2131362003;
    public static int viewLowerS0 = 2131362004;
    public static int viewLowerT0 = 2131362021;
    public static int viewLowerU0 = 2131362022;
    public static int viewLowerV0 = 2131362023;
    public static int viewLowerW0 = 2131362024;
    public static int viewLowerX0 = 2131362025;
    public static int viewLowerY0 = 2131362026;
    public static int viewLowerZ0 = 2131362027;

    /**
     * Runs from 2131362249 to 2131362323, one above viewLowerZ1. viewB1 2131362275 to viewQ1
     * 2131362290 is an unbroken run of sixteen, and the block ends with viewX1 to viewZ1
     * consecutive at 2131362321 to 2131362323.
     */
    public static int viewA1 = 2131362249;
    public static int viewB1 = 2131362275;
    public static int viewC1 = 2131362276;
    public static int viewD1 = 2131362277;
    public static int viewE1 = 2131362278;
    public static int viewF1 = 2131362279;
    public static int viewG1 = 2131362280;
    public static int viewH1 = 2131362281;
    public static int viewI1 = 2131362282;
    public static int viewJ1 = 2131362283;
    public static int viewK1 = 2131362284;
    public static int viewL1 = 2131362285;
    public static int viewM1 = 2131362286;
    public static int viewN1 = 2131362287;
    public static int viewO1 = 2131362288;
    public static int viewP1 = 2131362289;
    public static int viewQ1 = 2131362290;
    public static int viewR1 = 2131362293;
    public static int viewS1 = 2131362309;
    public static int viewT1 = 2131362310;
    public static int viewU1 = 2131362311;
    public static int viewV1 = 2131362312;
    public static int viewW1 = 2131362315;
    public static int viewX1 = 2131362321;
    public static int viewY1 = 2131362322;
    public static int viewZ1 = 2131362323;

    /**
     * Fills 2131362183 to 2131362248, directly above viewZ0 and below viewA1. viewLowerF1
     * 2131362202 to viewLowerR1 2131362214 are thirteen consecutive values; the rest are
     * irregular, e.g. viewLowerC1 2131362190 to viewLowerD1 2131362198.
     */
    public static int viewLowerA1 = 2131362183;
    public static int viewLowerB1 = 2131362184;
    public static int viewLowerC1 = 2131362190;
    public static int viewLowerD1 = 2131362198;
    public static int viewLowerE1 = 2131362199;
    public static int viewLowerF1 = 2131362202;
    public static int viewLowerG1 = 2131362203;
    public static int viewLowerH1 = 2131362204;
    public static int viewLowerI1 = 2131362205;
    public static int viewLowerJ1 = 2131362206;
    public static int viewLowerK1 = 2131362207;
    public static int viewLowerL1 = 2131362208;
    public static int viewLowerM1 = 2131362209;
    public static int viewLowerN1 = 2131362210;
    public static int viewLowerO1 = 2131362211;
    public static int viewLowerP1 = 2131362212;
    public static int viewLowerQ1 = 2131362213;
    public static int viewLowerR1 = 2131362214;
    public static int viewLowerS1 = 2131362227;
    public static int viewLowerT1 = 2131362229;
    public static int viewLowerU1 = 2131362233;
    public static int viewLowerV1 = 2131362234;
    public static int viewLowerW1 = 2131362235;
    public static int viewLowerX1 = 2131362245;
    public static int viewLowerY1 = 2131362246;
    public static int viewLowerZ1 = 2131362248;

    /**
     * Runs from 2131362432 to 2131362463 and is nearly unbroken: viewG2 skips 2131362438 and
     * 2131362439, and viewZ2 follows viewY2 2131362458 after a gap of five.
     */
    public static int viewA2 = 2131362432;
    public static int viewB2 = 2131362433;
    public static int viewC2 = 2131362434;
    public static int viewD2 = 2131362435;
    public static int viewE2 = 2131362436;
    public static int viewF2 = 2131362437;
    public static int viewG2 = 2131362440;
    public static int viewH2 = 2131362441;
    public static int viewI2 = 2131362442;
    public static int viewJ2 = 2131362443;
    public static int viewK2 = 2131362444;
    public static int viewL2 = 2131362445;
    public static int viewM2 = 2131362446;
    public static int viewN2 = 2131362447;
    public static int viewO2 = 2131362448;
    public static int viewP2 = 2131362449;
    public static int viewQ2 = 2131362450;
    public static int viewR2 = 2131362451;
    public static int viewS2 = 2131362452;
    public static int viewT2 = 2131362453;
    public static int viewU2 = 2131362454;
    public static int viewV2 = 2131362455;
    public static int viewW2 = 2131362456;
    public static int viewX2 = 2131362457;
    public static int viewY2 = 2131362458;
    public static int viewZ2 = 2131362463;

    /**
     * Fills 2131362324 to 2131362431, just above viewZ1 and below viewA2. viewLowerJ2 to
     * viewLowerV2 run unbroken from 2131362406 to 2131362418, and viewLowerE2 2131362365 stands
     * alone between gaps of 30 and 15.
     */
    public static int viewLowerA2 = 2131362324;
    public static int viewLowerB2 = 2131362330;
    public static int viewLowerC2 = 2131362334;
    public static int viewLowerD2 = 2131362335;
    public static int viewLowerE2 = 2131362365;
    public static int viewLowerF2 = 2131362380;
    public static int viewLowerG2 = 2131362381;
    public static int viewLowerH2 = 2131362382;
    public static int viewLowerI2 = 2131362383;
    public static int viewLowerJ2 = 2131362406;
    public static int viewLowerK2 = 2131362407;
    public static int viewLowerL2 = 2131362408;
    public static int viewLowerM2 = 2131362409;
    public static int viewLowerN2 = 2131362410;
    public static int viewLowerO2 = 2131362411;
    public static int viewLowerP2 = 2131362412;
    public static int viewLowerQ2 = 2131362413;
    public static int viewLowerR2 = 2131362414;
    public static int viewLowerS2 = 2131362415;
    public static int viewLowerT2 = 2131362416;
    public static int viewLowerU2 = 2131362417;
    public static int viewLowerV2 = 2131362418;
    public static int viewLowerW2 = 2131362428;
    public static int viewLowerX2 = 2131362429;
    public static int viewLowerY2 = 2131362430;
    public static int viewLowerZ2 = 2131362431;

    /**
     * Runs from 2131362670 to 2131362705. After viewB3 it jumps to viewC3 2131362681; viewC3 to
     * viewX3 then form an unbroken run of twenty-two ending at 2131362702, with only 2131362703
     * skipped before viewY3.
     */
    public static int viewA3 = 2131362670;
    public static int viewB3 = 2131362671;
    public static int viewC3 = 2131362681;
    public static int viewD3 = 2131362682;
    public static int viewE3 = 2131362683;
    public static int viewF3 = 2131362684;
    public static int viewG3 = 2131362685;
    public static int viewH3 = 2131362686;
    public static int viewI3 = 2131362687;
    public static int viewJ3 = 2131362688;
    public static int viewK3 = 2131362689;
    public static int viewL3 = 2131362690;
    public static int viewM3 = 2131362691;
    public static int viewN3 = 2131362692;
    public static int viewO3 = 2131362693;
    public static int viewP3 = 2131362694;
    public static int viewQ3 = 2131362695;
    public static int viewR3 = 2131362696;
    public static int viewS3 = 2131362697;
    public static int viewT3 = 2131362698;
    public static int viewU3 = 2131362699;
    public static int viewV3 = 2131362700;
    public static int viewW3 = 2131362701;
    public static int viewX3 = 2131362702;
    public static int viewY3 = 2131362704;
    public static int viewZ3 = 2131362705;

    /**
     * Fills 2131362464 to 2131362669 between viewZ2 and viewA3, the widest spread of any
     * lower-case block. viewLowerA3 to viewLowerL3 are twelve consecutive values; after that the
     * gaps grow, up to 69 from viewLowerV3 2131362597 to viewLowerW3 2131362666.
     */
    public static int viewLowerA3 = 2131362464;
    public static int viewLowerB3 = 2131362465;
    public static int viewLowerC3 = 2131362466;
    public static int viewLowerD3 = 2131362467;
    public static int viewLowerE3 = 2131362468;
    public static int viewLowerF3 = 2131362469;
    public static int viewLowerG3 = 2131362470;
    public static int viewLowerH3 = 2131362471;
    public static int viewLowerI3 = 2131362472;
    public static int viewLowerJ3 = 2131362473;
    public static int viewLowerK3 = 2131362474;
    public static int viewLowerL3 = 2131362475;
    public static int viewLowerM3 = 2131362477;
    public static int viewLowerN3 = 2131362478;
    public static int viewLowerO3 = 2131362479;
    public static int viewLowerP3 = 2131362480;
    public static int viewLowerQ3 = 2131362481;
    public static int viewLowerR3 = 2131362506;
    public static int viewLowerS3 = 2131362549;
    public static int viewLowerT3 = 2131362550;
    public static int viewLowerU3 = 2131362551;
    public static int viewLowerV3 = 2131362597;
    public static int viewLowerW3 = 2131362666;
    public static int viewLowerX3 = 2131362667;
    public static int viewLowerY3 = 2131362668;
    public static int viewLowerZ3 = 2131362669;

    /**
     * Starts at 2131362741, two above viewLowerZ4 2131362739, so 2131362740 lies in neither block.
     * viewD4 to viewM4 form its longest unbroken run, 2131362753 to 2131362762.
     */
    public static int viewA4 = 2131362741;
    public static int viewB4 = 2131362742;
    public static int viewC4 = 2131362747;
    public static int viewD4 = 2131362753;
    public static int viewE4 = 2131362754;
    public static int viewF4 = 2131362755;
    public static int viewG4 = 2131362756;
    public static int viewH4 = 2131362757;
    public static int viewI4 = 2131362758;
    public static int viewJ4 = 2131362759;
    public static int viewK4 = 2131362760;
    public static int viewL4 = 2131362761;
    public static int viewM4 = 2131362762;
    public static int viewN4 = 2131362764;
    public static int viewO4 = 2131362765;
    public static int viewP4 = 2131362766;
    public static int viewQ4 = 2131362768;
    public static int viewR4 = 2131362769;
    public static int viewS4 = 2131362770;
    public static int viewT4 = 2131362772;
    public static int viewU4 = 2131362783;
    public static int viewV4 = 2131362784;
    public static int viewW4 = 2131362785;
    public static int viewX4 = 2131362786;
    public static int viewY4 = 2131362789;
    public static int viewZ4 = 2131362790;

    /**
     * Fills 2131362706 to 2131362739, one above viewZ3. viewLowerJ4 to viewLowerV4 run unbroken
     * from 2131362721 to 2131362733, and the block ends with three consecutive values.
     */
    public static int viewLowerA4 = 2131362706;
    public static int viewLowerB4 = 2131362707;
    public static int viewLowerC4 = 2131362713;
    public static int viewLowerD4 = 2131362714;
    public static int viewLowerE4 = 2131362715;
    public static int viewLowerF4 = 2131362716;
    public static int viewLowerG4 = 2131362717;
    public static int viewLowerH4 = 2131362718;
    public static int viewLowerI4 = 2131362720;
    public static int viewLowerJ4 = 2131362721;
    public static int viewLowerK4 = 2131362722;
    public static int viewLowerL4 = 2131362723;
    public static int viewLowerM4 = 2131362724;
    public static int viewLowerN4 = 2131362725;
    public static int viewLowerO4 = 2131362726;
    public static int viewLowerP4 = 2131362727;
    public static int viewLowerQ4 = 2131362728;
    public static int viewLowerR4 = 2131362729;
    public static int viewLowerS4 = 2131362730;
    public static int viewLowerT4 = 2131362731;
    public static int viewLowerU4 = 2131362732;
    public static int viewLowerV4 = 2131362733;
    public static int viewLowerW4 = 2131362736;
    public static int viewLowerX4 = 2131362737;
    public static int viewLowerY4 = 2131362738;
    public static int viewLowerZ4 = 2131362739;

    /**
     * Runs from 2131362830 to 2131362891, one above viewLowerZ5. viewH5 to viewT5 are thirteen
     * consecutive values ending at 2131362850, after which viewU5 jumps by 21 to 2131362871.
     */
    public static int viewA5 = 2131362830;
    public static int viewB5 = 2131362831;
    public static int viewC5 = 2131362832;
    public static int viewD5 = 2131362833;
    public static int viewE5 = 2131362834;
    public static int viewF5 = 2131362835;
    public static int viewG5 = 2131362837;
    public static int viewH5 = 2131362838;
    public static int viewI5 = 2131362839;
    public static int viewJ5 = 2131362840;
    public static int viewK5 = 2131362841;
    public static int viewL5 = 2131362842;
    public static int viewM5 = 2131362843;
    public static int viewN5 = 2131362844;
    public static int viewO5 = 2131362845;
    public static int viewP5 = 2131362846;
    public static int viewQ5 = 2131362847;
    public static int viewR5 = 2131362848;
    public static int viewS5 = 2131362849;
    public static int viewT5 = 2131362850;
    public static int viewU5 = 2131362871;
    public static int viewV5 = 2131362872;
    public static int viewW5 = 2131362873;
    public static int viewX5 = 2131362875;
    public static int viewY5 = 2131362890;
    public static int viewZ5 = 2131362891;

    /**
     * Fills 2131362791 to 2131362829 between viewZ4 and viewA5. viewLowerA5 to viewLowerJ5 and
     * viewLowerL5 to viewLowerZ5 are unbroken runs, with viewLowerK5 2131362805 alone between
     * them.
     */
    public static int viewLowerA5 = 2131362791;
    public static int viewLowerB5 = 2131362792;
    public static int viewLowerC5 = 2131362793;
    public static int viewLowerD5 = 2131362794;
    public static int viewLowerE5 = 2131362795;
    public static int viewLowerF5 = 2131362796;
    public static int viewLowerG5 = 2131362797;
    public static int viewLowerH5 = 2131362798;
    public static int viewLowerI5 = 2131362799;
    public static int viewLowerJ5 = 2131362800;
    public static int viewLowerK5 = 2131362805;
    public static int viewLowerL5 = 2131362815;
    public static int viewLowerM5 = 2131362816;
    public static int viewLowerN5 = 2131362817;
    public static int viewLowerO5 = 2131362818;
    public static int viewLowerP5 = 2131362819;
    public static int viewLowerQ5 = 2131362820;
    public static int viewLowerR5 = 2131362821;
    public static int viewLowerS5 = 2131362822;
    public static int viewLowerT5 = 2131362823;
    public static int viewLowerU5 = 2131362824;
    public static int viewLowerV5 = 2131362825;
    public static int viewLowerW5 = 2131362826;
    public static int viewLowerX5 = 2131362827;
    public static int viewLowerY5 = 2131362828;
    public static int viewLowerZ5 = 2131362829;

    /**
     * The most regular block: viewA6 to viewY6 are twenty-five consecutive values, 2131362951 to
     * 2131362975. Only viewZ6 breaks the run, at 2131362990, one below viewLowerA7.
     */
    public static int viewA6 = 2131362951;
    public static int viewB6 = 2131362952;
    public static int viewC6 = 2131362953;
    public static int viewD6 = 2131362954;
    public static int viewE6 = 2131362955;
    public static int viewF6 = 2131362956;
    public static int viewG6 = 2131362957;
    public static int viewH6 = 2131362958;
    public static int viewI6 = 2131362959;
    public static int viewJ6 = 2131362960;
    public static int viewK6 = 2131362961;
    public static int viewL6 = 2131362962;
    public static int viewM6 = 2131362963;
    public static int viewN6 = 2131362964;
    public static int viewO6 = 2131362965;
    public static int viewP6 = 2131362966;
    public static int viewQ6 = 2131362967;
    public static int viewR6 = 2131362968;
    public static int viewS6 = 2131362969;
    public static int viewT6 = 2131362970;
    public static int viewU6 = 2131362971;
    public static int viewV6 = 2131362972;
    public static int viewW6 = 2131362973;
    public static int viewX6 = 2131362974;
    public static int viewY6 = 2131362975;
    public static int viewZ6 = 2131362990;

    /**
     * Fills 2131362892 to 2131362950 between viewZ5 and viewA6. viewLowerA6 to viewLowerK6 run
     * unbroken to 2131362902, and viewLowerZ6 follows viewLowerY6 2131362925 after a gap of 25.
     */
    public static int viewLowerA6 = 2131362892;
    public static int viewLowerB6 = 2131362893;
    public static int viewLowerC6 = 2131362894;
    public static int viewLowerD6 = 2131362895;
    public static int viewLowerE6 = 2131362896;
    public static int viewLowerF6 = 2131362897;
    public static int viewLowerG6 = 2131362898;
    public static int viewLowerH6 = 2131362899;
    public static int viewLowerI6 = 2131362900;
    public static int viewLowerJ6 = 2131362901;
    public static int viewLowerK6 = 2131362902;
    public static int viewLowerL6 = 2131362904;
    public static int viewLowerM6 = 2131362905;
    public static int viewLowerN6 = 2131362906;
    public static int viewLowerO6 = 2131362907;
    public static int viewLowerP6 = 2131362908;
    public static int viewLowerQ6 = 2131362910;
    public static int viewLowerR6 = 2131362911;
    public static int viewLowerS6 = 2131362912;
    public static int viewLowerT6 = 2131362913;
    public static int viewLowerU6 = 2131362921;
    public static int viewLowerV6 = 2131362922;
    public static int viewLowerW6 = 2131362923;
    public static int viewLowerX6 = 2131362924;
    public static int viewLowerY6 = 2131362925;
    public static int viewLowerZ6 = 2131362950;

    /**
     * Runs from 2131363055 to 2131363128. It starts three above viewLowerZ7 2131363052, so
     * 2131363053 and 2131363054 are in no block. Short runs are broken by single skips, and viewO7
     * jumps 21 past viewN7 2131363072.
     */
    public static int viewA7 = 2131363055;
    public static int viewB7 = 2131363056;
    public static int viewC7 = 2131363058;
    public static int viewD7 = 2131363059;
    public static int viewE7 = 2131363061;
    public static int viewF7 = 2131363062;
    public static int viewG7 = 2131363063;
    public static int viewH7 = 2131363064;
    public static int viewI7 = 2131363066;
    public static int viewJ7 = 2131363067;
    public static int viewK7 = 2131363069;
    public static int viewL7 = 2131363070;
    public static int viewM7 = 2131363071;
    public static int viewN7 = 2131363072;
    public static int viewO7 = 2131363093;
    public static int viewP7 = 2131363096;
    public static int viewQ7 = 2131363097;
    public static int viewR7 = 2131363115;
    public static int viewS7 = 2131363116;
    public static int viewT7 = 2131363117;
    public static int viewU7 = 2131363118;
    public static int viewV7 = 2131363119;
    public static int viewW7 = 2131363123;
    public static int viewX7 = 2131363124;
    public static int viewY7 = 2131363125;
    public static int viewZ7 = 2131363128;

    /**
     * Fills 2131362991 to 2131363052, directly above viewZ6. viewLowerA7 is followed by a gap of
     * 30 to viewLowerB7 2131363021, and from there viewLowerB7 to viewLowerO7 run unbroken to
     * 2131363034.
     */
    public static int viewLowerA7 = 2131362991;
    public static int viewLowerB7 = 2131363021;
    public static int viewLowerC7 = 2131363022;
    public static int viewLowerD7 = 2131363023;
    public static int viewLowerE7 = 2131363024;
    public static int viewLowerF7 = 2131363025;
    public static int viewLowerG7 = 2131363026;
    public static int viewLowerH7 = 2131363027;
    public static int viewLowerI7 = 2131363028;
    public static int viewLowerJ7 = 2131363029;
    public static int viewLowerK7 = 2131363030;
    public static int viewLowerL7 = 2131363031;
    public static int viewLowerM7 = 2131363032;
    public static int viewLowerN7 = 2131363033;
    public static int viewLowerO7 = 2131363034;
    public static int viewLowerP7 = 2131363037;
    public static int viewLowerQ7 = 2131363038;
    public static int viewLowerR7 = 2131363042;
    public static int viewLowerS7 = 2131363043;
    public static int viewLowerT7 = 2131363044;
    public static int viewLowerU7 = 2131363046;
    public static int viewLowerV7 = 2131363047;
    public static int viewLowerW7 = 2131363049;
    public static int viewLowerX7 = 2131363050;
    public static int viewLowerY7 = 2131363051;
    public static int viewLowerZ7 = 2131363052;

    /**
     * Only twelve fields, viewLowerA8 to viewLowerL8, holding the largest literals in the class,
     * 2131363130 to 2131363188. The block starts two above viewZ7, and no upper-case 8 block
     * follows.
     */
    public static int viewLowerA8 = 2131363130;
    public static int viewLowerB8 = 2131363131;
    public static int viewLowerC8 = 2131363132;
    public static int viewLowerD8 = 2131363133;
    public static int viewLowerE8 = 2131363134;
    public static int viewLowerF8 = 2131363157;
    public static int viewLowerG8 = 2131363176;
    public static int viewLowerH8 = 2131363177;
    public static int viewLowerI8 = 2131363178;
    public static int viewLowerJ8 = 2131363186;
    public static int viewLowerK8 = 2131363187;
    public static int viewLowerL8 = 2131363188;

    /** Named view ids, the app's R ids of the layouts' views. */
    public static int imageView = R.id.image_view;
    /**
     * From here on, each field takes the value of its R.id entry when this class initializes
     * instead of a literal, so it tracks the resource. A renamed or removed id makes this class
     * fail to compile.
     */
    public static int animationView = R.id.animation_view;
    public static int composeView = R.id.compose_view;
    public static int fragmentContainer = R.id.fragment_container;

    /** Read by other areas; the resources are in their res files. */
    public static int actionButton = R.id.action_button;
    /**
     * action_button and actionButton both copy R.id.action_button; because they are separate
     * non-final fields, a write to one leaves the other unchanged.
     */
    public static int action_button = R.id.action_button;
    /**
     * disputeButton, raiseADispute, raiseDispute and publicRecordRaiseDispute copy four different
     * R.id entries, so they are not interchangeable despite their similar names.
     */
    public static int disputeButton = R.id.dispute_button;
    /**
     * labelTwo is declared here, while labelOne sits near the end of the class; they copy separate
     * R.id entries.
     */
    public static int labelTwo = R.id.labelTwo;
    /**
     * recyclerView is one of several list ids in this class; recyclerList and the recycler fields
     * near the end copy different entries.
     */
    public static int recyclerView = R.id.recycler_view;
    /** The pending submission screen's container (layout on branch a09-a11). */
    public static int pendingSubmissionContainer = R.id.pending_submission_container;
    /** The views of fragment_success_fail (app.ui.binding.SuccessFailBinding). */
    public static int successFailContainer = R.id.success_fail_container;
    /**
     * Under Android's findViewById, looking up one of these ids in a view tree that does not
     * declare it returns null, so each must stay declared in the layout being searched.
     */
    public static int successFailAnimation = R.id.success_fail_animation;
    public static int successFailTitle = R.id.success_fail_title;
    public static int successFailMessage = R.id.success_fail_message;

    /** View ids read by name; the layouts give their views these ids (@+id/...). */
    public static int accountStatus = R.id.account_status;
    /**
     * Field names here are mostly camel-case forms of their R.id names. registration_dob_date
     * keeps the snake-case name, and raiseADispute capitalizes its source raise_adispute
     * differently.
     */
    public static int actionItemBackground = R.id.action_item_background;
    public static int actionItemTitle = R.id.action_item_title;
    public static int addressFragmentContainer = R.id.address_fragment_container;
    public static int balance = R.id.balance;
    public static int cashAdvances = R.id.cash_advances;
    public static int clickableItemBackground = R.id.clickable_item_background;
    public static int clickableItemTitle = R.id.clickable_item_title;
    public static int creditLimit = R.id.credit_limit;
    public static int flowContainer = R.id.flow_container;
    public static int infoTitleButton = R.id.info_title_button;
    public static int infoTitleText = R.id.info_title_text;
    public static int itemBackground = R.id.item_background;
    public static int itemTitle = R.id.item_title;
    public static int itemValue = R.id.item_value;
    public static int lenderName = R.id.lender_name;
    /**
     * The five melrodorSubject fields share one prefix, and each copies its own R.id entry.
     */
    public static int melrodorSubjectCurrentAddress = R.id.melrodor_subject_current_address;
    public static int melrodorSubjectDateOfBirth = R.id.melrodor_subject_date_of_birth;
    public static int melrodorSubjectName = R.id.melrodor_subject_name;
    public static int melrodorSubjectRole = R.id.melrodor_subject_role;
    public static int melrodorSubjectRoleQualifier = R.id.melrodor_subject_role_qualifier;
    public static int onboardingContainer = R.id.onboarding_container;
    public static int payment = R.id.payment;
    public static int paymentStatus = R.id.payment_status;
    public static int profileCreation = R.id.profile_creation;
    /**
     * The publicRecordEmpty fields and the other publicRecord fields copy separate R.id entries,
     * so distinct names here give distinct ids.
     */
    public static int publicRecordEmptyDescription = R.id.public_record_empty_description;
    public static int publicRecordEmptyHelpGroup = R.id.public_record_empty_help_group;
    public static int publicRecordEmptyInfo = R.id.public_record_empty_info;
    public static int publicRecordEmptyTitle = R.id.public_record_empty_title;
    public static int publicRecordInfo = R.id.public_record_info;
    public static int publicRecordInfoGroup = R.id.public_record_info_group;
    public static int publicRecordInsolvencyDate = R.id.public_record_insolvency_date;
    public static int publicRecordInsolvencyStatus = R.id.public_record_insolvency_status;
    public static int publicRecordInsolvencyTitle = R.id.public_record_insolvency_title;
    public static int publicRecordPrimaryText = R.id.public_record_primary_text;
    public static int publicRecordRaiseDispute = R.id.public_record_raise_dispute;
    public static int publicRecordSecondaryText = R.id.public_record_secondary_text;
    public static int publicRecordSupplyDateText = R.id.public_record_supply_date_text;
    public static int publicRecordTertiaryText = R.id.public_record_tertiary_text;
    public static int publicRecordTitle = R.id.public_record_title;
    public static int raiseADispute = R.id.raise_adispute;
    public static int registrationContainer = R.id.registration_container;
    public static int registrationExitDestination = R.id.registration_exit_destination;
    public static int registrationOverlay = R.id.registration_overlay;
    public static int registration_dob_date = R.id.registration_dob_date;
    /**
     * searchHistoryFilterGroup is a separate id from hardSearchesFilter and softSearchesFilter
     * further down.
     */
    public static int searchHistoryFilterGroup = R.id.search_history_filter_group;
    public static int searchHistoryInfo = R.id.search_history_info;
    public static int searchHistorySubtitle = R.id.search_history_subtitle;
    public static int searchHistoryTitle = R.id.search_history_title;
    public static int statement = R.id.statement;
    public static int titleSubtitleSubtitle = R.id.title_subtitle_subtitle;
    public static int titleSubtitleTitle = R.id.title_subtitle_title;

    /** The passcode screens' views (res/layout/card_layout, frag_passcode, passcode_indicator, passcode_pad). */
    public static int topGuideline = R.id.top_guideline;
    /**
     * divider, headerLayout and footerLayout are distinct from guidelineIncludeDivider,
     * headerAppBar and footerContainer elsewhere in the class.
     */
    public static int divider = R.id.divider;
    public static int headerLayout = R.id.header_layout;
    public static int footerLayout = R.id.footer_layout;
    public static int captionText = R.id.caption_text;
    public static int guidelineIncludeGuideline = R.id.guideline_include_guideline;
    public static int guidelineIncludeDivider = R.id.guideline_include_divider;
    public static int guidelineIncludeSection = R.id.guideline_include_section;
    public static int guidelineIncludePanel = R.id.guideline_include_panel;
    public static int guidelineIncludeFooter = R.id.guideline_include_footer;
    /**
     * indicator1 to indicator8 and keypadButton1 to keypadButton10 are separate fields, not an
     * array, so code that walks them by position has to name each field or build its own list.
     */
    public static int indicator1 = R.id.indicator1;
    public static int indicator2 = R.id.indicator2;
    public static int indicator3 = R.id.indicator3;
    public static int indicator4 = R.id.indicator4;
    public static int indicator5 = R.id.indicator5;
    public static int indicator6 = R.id.indicator6;
    public static int indicator7 = R.id.indicator7;
    public static int indicator8 = R.id.indicator8;
    /**
     * There are ten keypad fields, numbered 1 to 10; there is no keypadButton0.
     */
    public static int keypadButton1 = R.id.keypad_button_1;
    public static int keypadButton2 = R.id.keypad_button_2;
    public static int keypadButton3 = R.id.keypad_button_3;
    public static int keypadButton4 = R.id.keypad_button_4;
    public static int keypadButton5 = R.id.keypad_button_5;
    public static int keypadButton6 = R.id.keypad_button_6;
    public static int keypadButton7 = R.id.keypad_button_7;
    public static int keypadButton8 = R.id.keypad_button_8;
    public static int keypadButton9 = R.id.keypad_button_9;
    public static int keypadButton10 = R.id.keypad_button_10;
    /**
     * deleteButton copies R.id.delete_button, an entry no keypadButton field shares.
     */
    public static int deleteButton = R.id.delete_button;

    /** Credit report details, dispute, personal details. */
    public static int editNameFlowContainer = R.id.edit_name_flow_container;
    /**
     * hardSearchesFilter and softSearchesFilter copy separate entries; neither is the same as
     * searchHistoryFilterGroup above.
     */
    public static int hardSearchesFilter = R.id.hard_searches_filter;
    public static int raiseDispute = R.id.raise_dispute;
    public static int softSearchesFilter = R.id.soft_searches_filter;
    /** The hub's tab host (res/layout/main_navigation.xml). */
    public static int bottomNavigation = R.id.bottom_navigation;
    /**
     * overlayContainer and overlay_container further down both copy R.id.overlay_container, so
     * they hold the same id as two fields that can be reassigned apart.
     */
    public static int footerContainer = R.id.footer_container;
    public static int overlayContainer = R.id.overlay_container;
    /** The credit score history's reason rows (IconTextRowBinding, ImageTextRowBinding). */
    /** Rows of the credit score history (res/layout/icon_text_row.xml, image_text_row.xml). */
    public static int row_icon = R.id.row_icon;
    public static int row_separator = R.id.row_separator;
    public static int row_title = R.id.row_title;
    public static int row_image = R.id.row_image;
    public static int row_label = R.id.row_label;
    /** The list of res/layout/frag_accounts.xml (RecyclerBinding). */
    public static int recyclerList = R.id.recycler_list;
    /** The views of the shared bindings in app/ui/binding (res/layout/*_a32.xml). */
    public static int appBarContentLayout = R.id.appBarContentLayout;
    /**
     * In this long section, names follow each R.id entry's own spelling, so camel-case and
     * snake-case fields sit side by side, e.g. appBarContentAppBar next to app_bar_layout.
     */
    public static int appBarContentAppBar = R.id.appBarContentAppBar;
    public static int appBarFormAppBar = R.id.appBarFormAppBar;
    public static int appBarFormFirstItem = R.id.appBarFormFirstItem;
    public static int appBarFormSecondItem = R.id.appBarFormSecondItem;
    public static int appBarFormFirstText = R.id.appBarFormFirstText;
    public static int appBarFormThirdItem = R.id.appBarFormThirdItem;
    public static int appBarFormSecondText = R.id.appBarFormSecondText;
    public static int appBarFormFourthItem = R.id.appBarFormFourthItem;
    public static int appBarFormFifthItem = R.id.appBarFormFifthItem;
    public static int appBarFormThirdText = R.id.appBarFormThirdText;
    public static int appBarFormSixthItem = R.id.appBarFormSixthItem;
    public static int appBarFormSeventhItem = R.id.appBarFormSeventhItem;
    public static int appBarFormScrollView = R.id.appBarFormScrollView;
    /**
     * app_bar_layout, secondary_app_bar_layout and web_app_bar_layout are three separate ids, as
     * are content_frame, secondary_content_frame and web_content_frame.
     */
    public static int app_bar_layout = R.id.app_bar_layout;
    public static int content_frame = R.id.content_frame;
    public static int labelsAppBar = R.id.labelsAppBar;
    /**
     * labelItem1 to labelItem4 are interleaved with labelsAppBar and labelsText; declaration order
     * has no effect on the values, which come from R.id.
     */
    public static int labelItem1 = R.id.labelItem1;
    public static int labelsText = R.id.labelsText;
    public static int labelItem2 = R.id.labelItem2;
    public static int labelItem3 = R.id.labelItem3;
    public static int labelItem4 = R.id.labelItem4;
    public static int pagerAppBar = R.id.pagerAppBar;
    public static int viewPager = R.id.viewPager;
    public static int titleText = R.id.titleText;
    public static int subtitleText = R.id.subtitleText;
    public static int priceText = R.id.priceText;
    public static int detailText = R.id.detailText;
    public static int iconImage = R.id.iconImage;
    public static int headline_view = R.id.headline_view;
    public static int message_view = R.id.message_view;
    public static int body_view = R.id.body_view;
    public static int note_view = R.id.note_view;
    public static int message_layout = R.id.message_layout;
    public static int buttonInfoContent = R.id.buttonInfoContent;
    public static int buttonInfoTitle = R.id.buttonInfoTitle;
    public static int buttonInfoAction = R.id.buttonInfoAction;
    public static int buttonInfoSubtitle = R.id.buttonInfoSubtitle;
    public static int buttonInfoFooter = R.id.buttonInfoFooter;
    public static int buttonsAndLabelsActionButton = R.id.buttonsAndLabelsActionButton;
    public static int buttonsAndLabelsImage = R.id.buttonsAndLabelsImage;
    public static int buttonsAndLabelsTitle = R.id.buttonsAndLabelsTitle;
    public static int buttonsAndLabelsSubtitle = R.id.buttonsAndLabelsSubtitle;
    public static int buttonsAndLabelsBody = R.id.buttonsAndLabelsBody;
    public static int buttonsAndLabelsSecondButton = R.id.buttonsAndLabelsSecondButton;
    public static int headerAppBar = R.id.headerAppBar;
    public static int headerBackButton = R.id.headerBackButton;
    public static int headerScrollView = R.id.headerScrollView;
    public static int headerTitle = R.id.headerTitle;
    public static int headerSubtitle = R.id.headerSubtitle;
    public static int headerCollapsingToolbar = R.id.headerCollapsingToolbar;
    public static int creditScoreHistoryAnimation = R.id.creditScoreHistoryAnimation;
    public static int creditScoreLineChart = R.id.creditScoreLineChart;
    public static int creditScoreOverlay = R.id.creditScoreOverlay;
    public static int creditScoreSummary = R.id.creditScoreSummary;
    public static int creditScoreSummaryDivider = R.id.creditScoreSummaryDivider;
    public static int creditScoreHistoryList = R.id.creditScoreHistoryList;
    /**
     * datePicker, startDateText and endDateText copy entries separate from the form fields that
     * follow.
     */
    public static int datePicker = R.id.datePicker;
    public static int startDateText = R.id.startDateText;
    public static int endDateText = R.id.endDateText;
    public static int submitButton = R.id.submitButton;
    public static int firstInput = R.id.firstInput;
    public static int firstInputLayout = R.id.firstInputLayout;
    public static int formContainer = R.id.formContainer;
    public static int secondInput = R.id.secondInput;
    public static int secondInputLayout = R.id.secondInputLayout;
    public static int formTextView = R.id.formTextView;
    public static int formScrollView = R.id.formScrollView;
    public static int titleSpinner = R.id.titleSpinner;
    /**
     * The formSection fields hold thirteen ids, and like the inputForm fields below they copy
     * separate entries, so formSectionInputField and inputFormInputField are not the same id.
     */
    public static int formSectionTitleText = R.id.formSectionTitleText;
    public static int formSectionBarrier = R.id.formSectionBarrier;
    public static int formSectionCloseButton = R.id.formSectionCloseButton;
    public static int formSectionSubmitButton = R.id.formSectionSubmitButton;
    public static int formSectionInputField = R.id.formSectionInputField;
    public static int formSectionHelperText = R.id.formSectionHelperText;
    public static int formSectionFirstSection = R.id.formSectionFirstSection;
    public static int formSectionFirstLabel = R.id.formSectionFirstLabel;
    public static int formSectionSecondSection = R.id.formSectionSecondSection;
    public static int formSectionSpacer = R.id.formSectionSpacer;
    public static int formSectionSecondLabel = R.id.formSectionSecondLabel;
    public static int formSectionInputLayout = R.id.formSectionInputLayout;
    public static int formSectionFooterText = R.id.formSectionFooterText;
    public static int frameContainer = R.id.frameContainer;
    public static int inputFormCloseButton = R.id.inputFormCloseButton;
    public static int inputFormTitleText = R.id.inputFormTitleText;
    public static int inputFormSubmitButton = R.id.inputFormSubmitButton;
    public static int inputFormInputField = R.id.inputFormInputField;
    public static int inputFormInputLayout = R.id.inputFormInputLayout;
    public static int inputFormHelperText = R.id.inputFormHelperText;
    /**
     * labelGrid has eight ordinal items, First to Eighth, plus two containers, and labelItems
     * below has seven; these are separate entries even where the ordinal matches.
     */
    public static int labelGridFirstItem = R.id.labelGridFirstItem;
    public static int labelGridSecondItem = R.id.labelGridSecondItem;
    public static int labelGridThirdItem = R.id.labelGridThirdItem;
    public static int labelGridFourthItem = R.id.labelGridFourthItem;
    public static int labelGridFifthItem = R.id.labelGridFifthItem;
    public static int labelGridSixthItem = R.id.labelGridSixthItem;
    public static int labelGridSeventhItem = R.id.labelGridSeventhItem;
    public static int labelGridEighthItem = R.id.labelGridEighthItem;
    public static int labelGridAppBar = R.id.labelGridAppBar;
    public static int labelGridFirstContainer = R.id.labelGridFirstContainer;
    public static int labelGridSecondContainer = R.id.labelGridSecondContainer;
    public static int labelGridScrollView = R.id.labelGridScrollView;
    public static int labelGridIncludedPanel = R.id.labelGridIncludedPanel;
    public static int labelItemsFirstItem = R.id.labelItemsFirstItem;
    public static int labelItemsSecondItem = R.id.labelItemsSecondItem;
    public static int labelItemsAppBar = R.id.labelItemsAppBar;
    public static int labelItemsThirdItem = R.id.labelItemsThirdItem;
    public static int labelItemsFourthItem = R.id.labelItemsFourthItem;
    public static int labelItemsTitleText = R.id.labelItemsTitleText;
    public static int labelItemsFifthItem = R.id.labelItemsFifthItem;
    public static int labelItemsSixthItem = R.id.labelItemsSixthItem;
    public static int labelItemsSeventhItem = R.id.labelItemsSeventhItem;
    public static int labelItemsScrollView = R.id.labelItemsScrollView;
    /**
     * labelList has five ordinal items and labelsScreen four labels, each copied from its own R.id
     * entry.
     */
    public static int labelListAppBar = R.id.labelListAppBar;
    public static int labelListFirstItem = R.id.labelListFirstItem;
    public static int labelListSecondItem = R.id.labelListSecondItem;
    public static int labelListThirdItem = R.id.labelListThirdItem;
    public static int labelListFourthItem = R.id.labelListFourthItem;
    public static int labelListFifthItem = R.id.labelListFifthItem;
    public static int labelsScreenAppBar = R.id.labelsScreenAppBar;
    public static int labelsScreenFirstLabel = R.id.labelsScreenFirstLabel;
    public static int labelsScreenTitle = R.id.labelsScreenTitle;
    public static int labelsScreenSecondLabel = R.id.labelsScreenSecondLabel;
    public static int labelsScreenThirdLabel = R.id.labelsScreenThirdLabel;
    public static int labelsScreenFourthLabel = R.id.labelsScreenFourthLabel;
    public static int linearTextTextView = R.id.linearTextTextView;
    public static int lottieButtonAnimationView = R.id.lottieButtonAnimationView;
    public static int lottieButtonTitleText = R.id.lottieButtonTitleText;
    public static int lottieButtonActionButton = R.id.lottieButtonActionButton;
    public static int lottieButtonScrollView = R.id.lottieButtonScrollView;
    public static int lottieButtonBodyText = R.id.lottieButtonBodyText;
    public static int lottieFrameFrame = R.id.lottieFrameFrame;
    public static int lottieFrameAnimation = R.id.lottieFrameAnimation;
    public static int lottieFrameOverlay = R.id.lottieFrameOverlay;
    public static int linearFirstText = R.id.linearFirstText;
    public static int linearSecondText = R.id.linearSecondText;
    public static int linearAnimation = R.id.linearAnimation;
    public static int linearThirdText = R.id.linearThirdText;
    public static int linearContainer = R.id.linearContainer;
    /**
     * progressTitle here and progressTitleText further down copy different entries.
     */
    public static int progressAnimation = R.id.progressAnimation;
    public static int progressButton = R.id.progressButton;
    public static int progressTitle = R.id.progressTitle;
    public static int progressButtonContainer = R.id.progressButtonContainer;
    /**
     * lottieTextAnimationView and lottieTextAnimation further down copy different R.id entries, as
     * do lottieTextFirstText and lottieTextTitle.
     */
    public static int lottieTextAnimationView = R.id.lottieTextAnimationView;
    public static int lottieTextFirstText = R.id.lottieTextFirstText;
    public static int lottieTextSecondText = R.id.lottieTextSecondText;
    public static int lottieTextThirdText = R.id.lottieTextThirdText;
    public static int lottieTextFourthText = R.id.lottieTextFourthText;
    public static int scroll_content_view = R.id.scroll_content_view;
    public static int scroll_content_group = R.id.scroll_content_group;
    public static int next_button = R.id.next_button;
    public static int scroll_title_view = R.id.scroll_title_view;
    public static int detailsFirstValue = R.id.detailsFirstValue;
    public static int detailsFirstPanel = R.id.detailsFirstPanel;
    public static int detailsSecondValue = R.id.detailsSecondValue;
    public static int detailsFooterText = R.id.detailsFooterText;
    public static int detailsSecondPanel = R.id.detailsSecondPanel;
    public static int detailsTitleText = R.id.detailsTitleText;
    /**
     * These snake-case view ids are separate from their camel-case look-alikes, e.g. title_view
     * and subtitle_view against titleText and subtitleText above.
     */
    public static int action_view = R.id.action_view;
    public static int caption_view = R.id.caption_view;
    public static int detail_view = R.id.detail_view;
    public static int description_view = R.id.description_view;
    public static int footnote_view = R.id.footnote_view;
    public static int header_view = R.id.header_view;
    public static int hint_view = R.id.hint_view;
    public static int content_layout = R.id.content_layout;
    public static int icon_image = R.id.icon_image;
    public static int orb_view = R.id.orb_view;
    public static int subtitle_view = R.id.subtitle_view;
    public static int summary_view = R.id.summary_view;
    public static int title_view = R.id.title_view;
    public static int guideline = R.id.guideline;
    /**
     * closeButton is distinct from formSectionCloseButton, inputFormCloseButton and
     * searchCloseButton.
     */
    public static int closeButton = R.id.closeButton;
    public static int topFrame = R.id.topFrame;
    public static int bottomFrame = R.id.bottomFrame;
    public static int overlayTitle = R.id.overlayTitle;
    public static int progress_label = R.id.progress_label;
    public static int progressTitleText = R.id.progressTitleText;
    public static int progressBar = R.id.progressBar;
    public static int messageText = R.id.messageText;
    public static int coordinatorLayout = R.id.coordinatorLayout;
    /**
     * errorText and errorProgressBar, and footerText and footerProgressBar, are four separate ids.
     */
    public static int errorText = R.id.errorText;
    public static int errorProgressBar = R.id.errorProgressBar;
    public static int footerText = R.id.footerText;
    public static int footerProgressBar = R.id.footerProgressBar;
    public static int dismiss_button = R.id.dismiss_button;
    /**
     * overlay_container holds the same id as overlayContainer above, as a separate field.
     */
    public static int overlay_container = R.id.overlay_container;
    public static int overlay_content = R.id.overlay_content;
    public static int overlay_progress_bar = R.id.overlay_progress_bar;
    public static int overlay_message = R.id.overlay_message;
    public static int radioAppBar = R.id.radioAppBar;
    public static int radioGroup = R.id.radioGroup;
    public static int radioSubmitButton = R.id.radioSubmitButton;
    public static int radioTitle = R.id.radioTitle;
    public static int radioProgressBar = R.id.radioProgressBar;
    public static int radioScrollView = R.id.radioScrollView;
    public static int radioFooter = R.id.radioFooter;
    /**
     * containerRecyclerView, recyclerListList, recyclerScreenRecyclerView and
     * recyclerViewScreenList add four more list ids beside recyclerView and recyclerList; each
     * copies a different entry, so each matches only a layout that declares it.
     */
    public static int containerRecyclerView = R.id.containerRecyclerView;
    public static int recyclerListList = R.id.recyclerListList;
    public static int recyclerScreenRecyclerView = R.id.recyclerScreenRecyclerView;
    public static int recyclerViewScreenList = R.id.recyclerViewScreenList;
    public static int buttonScreenTitle = R.id.buttonScreenTitle;
    public static int buttonScreenAction = R.id.buttonScreenAction;
    public static int buttonScreenAnimation = R.id.buttonScreenAnimation;
    public static int buttonScreenFooter = R.id.buttonScreenFooter;
    public static int scrollLottieTitle = R.id.scrollLottieTitle;
    public static int scrollLottieAnimation = R.id.scrollLottieAnimation;
    public static int scrollLottieScroll = R.id.scrollLottieScroll;
    public static int scrollLottieAction = R.id.scrollLottieAction;
    public static int scrollLottieFooter = R.id.scrollLottieFooter;
    /**
     * lottieTextTitle, lottieTextBody, lottieTextFooter and lottieTextPrice form a second
     * lottieText set beside lottieTextFirstText to lottieTextFourthText above.
     */
    public static int lottieTextAnimation = R.id.lottieTextAnimation;
    public static int lottieTextTitle = R.id.lottieTextTitle;
    public static int lottieTextBody = R.id.lottieTextBody;
    public static int lottieTextFooter = R.id.lottieTextFooter;
    public static int lottieTextPrice = R.id.lottieTextPrice;
    public static int statsAnimation = R.id.statsAnimation;
    public static int statsTitle = R.id.statsTitle;
    public static int statsSubtitle = R.id.statsSubtitle;
    public static int statsDetail = R.id.statsDetail;
    public static int statsFooter = R.id.statsFooter;
    /**
     * The form_ fields use snake-case spelling and are separate from the camel-case form fields
     * above, e.g. form_scroll_view against formScrollView.
     */
    public static int form_header_view = R.id.form_header_view;
    public static int form_intro_layout = R.id.form_intro_layout;
    public static int form_intro_view = R.id.form_intro_view;
    public static int form_top_divider = R.id.form_top_divider;
    public static int form_details_layout = R.id.form_details_layout;
    public static int form_details_title = R.id.form_details_title;
    public static int form_details_subtitle = R.id.form_details_subtitle;
    public static int form_details_value = R.id.form_details_value;
    public static int form_summary_layout = R.id.form_summary_layout;
    public static int form_middle_divider = R.id.form_middle_divider;
    public static int form_summary_title = R.id.form_summary_title;
    public static int form_summary_subtitle = R.id.form_summary_subtitle;
    public static int form_percentage_view = R.id.form_percentage_view;
    public static int form_percentage_label = R.id.form_percentage_label;
    public static int form_summary_note = R.id.form_summary_note;
    public static int form_bottom_divider = R.id.form_bottom_divider;
    public static int form_footer_title = R.id.form_footer_title;
    public static int form_footer_view = R.id.form_footer_view;
    public static int form_scroll_view = R.id.form_scroll_view;
    /**
     * scrollableLabels numbers six items, First to Sixth, then a LastItem, each its own entry.
     */
    public static int scrollableLabelsAppBar = R.id.scrollableLabelsAppBar;
    public static int scrollableLabelsFirstItem = R.id.scrollableLabelsFirstItem;
    public static int scrollableLabelsSecondItem = R.id.scrollableLabelsSecondItem;
    public static int scrollableLabelsHeader = R.id.scrollableLabelsHeader;
    public static int scrollableLabelsOptions = R.id.scrollableLabelsOptions;
    public static int scrollableLabelsThirdItem = R.id.scrollableLabelsThirdItem;
    public static int scrollableLabelsFourthItem = R.id.scrollableLabelsFourthItem;
    public static int scrollableLabelsFifthItem = R.id.scrollableLabelsFifthItem;
    public static int scrollableLabelsSixthItem = R.id.scrollableLabelsSixthItem;
    public static int scrollableLabelsScrollView = R.id.scrollableLabelsScrollView;
    public static int scrollableLabelsContent = R.id.scrollableLabelsContent;
    public static int scrollableLabelsFooter = R.id.scrollableLabelsFooter;
    public static int scrollableLabelsLastItem = R.id.scrollableLabelsLastItem;
    /**
     * The search fields form one set; searchInputField differs from inputFormInputField and
     * formSectionInputField.
     */
    public static int searchCloseButton = R.id.searchCloseButton;
    public static int searchTitle = R.id.searchTitle;
    public static int searchSubmitButton = R.id.searchSubmitButton;
    public static int searchInputField = R.id.searchInputField;
    public static int searchError = R.id.searchError;
    public static int searchInputLayout = R.id.searchInputLayout;
    public static int searchHelper = R.id.searchHelper;
    public static int secondary_app_bar_layout = R.id.secondary_app_bar_layout;
    public static int secondary_content_frame = R.id.secondary_content_frame;
    /**
     * settingsItem1 to settingsItem9 are declared out of order, with settingsAppBar, settingsTitle
     * and others between them; values come from R.id, so source order does not matter.
     */
    public static int settingsItem1 = R.id.settingsItem1;
    public static int settingsAppBar = R.id.settingsAppBar;
    public static int settingsItem2 = R.id.settingsItem2;
    public static int settingsItem3 = R.id.settingsItem3;
    public static int settingsItem4 = R.id.settingsItem4;
    public static int settingsTitle = R.id.settingsTitle;
    public static int settingsItem5 = R.id.settingsItem5;
    public static int settingsItem6 = R.id.settingsItem6;
    public static int settingsItem7 = R.id.settingsItem7;
    public static int settingsItem8 = R.id.settingsItem8;
    public static int settingsFooter = R.id.settingsFooter;
    public static int settingsScrollView = R.id.settingsScrollView;
    public static int settingsItem9 = R.id.settingsItem9;
    /**
     * barrier is separate from formSectionBarrier.
     */
    public static int barrier = R.id.barrier;
    public static int twoButtonMessageConfirm = R.id.twoButtonMessageConfirm;
    public static int twoButtonMessageCancel = R.id.twoButtonMessageCancel;
    public static int twoButtonMessageText = R.id.twoButtonMessageText;
    /**
     * labelOne pairs in name with labelTwo near the top of the R.id section; both copy their own
     * entries.
     */
    public static int labelOne = R.id.labelOne;
    /**
     * frameWebView, progressWebView, webView, web_view and webViewScreenWebView are five different
     * ids; webView and web_view differ only in spelling but copy separate R.id entries.
     */
    public static int frameWebView = R.id.frameWebView;
    public static int progressWebView = R.id.progressWebView;
    public static int progressWebAppBar = R.id.progressWebAppBar;
    public static int progressWebProgressBar = R.id.progressWebProgressBar;
    public static int progressWebFrame = R.id.progressWebFrame;
    public static int progressWebFooter = R.id.progressWebFooter;
    public static int webAppBar = R.id.webAppBar;
    public static int webFrameContainer = R.id.webFrameContainer;
    public static int webView = R.id.webView;
    public static int web_app_bar_layout = R.id.web_app_bar_layout;
    public static int web_content_frame = R.id.web_content_frame;
    public static int web_view = R.id.web_view;
    /**
     * appBar is separate from every other app bar field here.
     */
    public static int appBar = R.id.appBar;
    public static int webContainer = R.id.webContainer;
    /**
     * loadingAnimation is separate from the animation fields above.
     */
    public static int loadingAnimation = R.id.loadingAnimation;
    public static int webViewScreenAppBar = R.id.webViewScreenAppBar;
    public static int webViewScreenContent = R.id.webViewScreenContent;
    public static int webViewScreenWebView = R.id.webViewScreenWebView;
    /**
     * webViewScreenLoader ends the class; like every R.id field above it, it is non-final and set
     * once at class initialization.
     */
    public static int webViewScreenLoader = R.id.webViewScreenLoader;
}
