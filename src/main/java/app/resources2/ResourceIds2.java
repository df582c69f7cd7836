/*
 * Holds integer resource ids as public static int fields of one abstract class with no methods, so
 * callers only ever read or assign them through the class name, for example
 * ResourceIds2.resourceA. The first part gives fixed literal numbers to letter-coded names. The
 * rest copies ids out of R.string, in blocks grouped by the screens that use them. No field is
 * final, so every value is assigned when the class is initialized, in declaration order, and none
 * of them is a compile-time constant. A reader gets whatever the field holds at that moment, which
 * starts as the literal or R.string value written here.
 */
package app.resources2;

/**
 * Because the class is abstract, it cannot be created with new. It declares no constructor or
 * method of its own, so all use goes through its static fields. A subclass could be declared, but
 * nothing in the class needs an instance.
 */
public abstract class ResourceIds2 {
    /**
     * Starts a run of 26 literals, resourceA to resourceZ, with consecutive values: resourceA is
     * 2132017215 and each later letter adds one, so resourceZ is 2132017240. These are plain
     * numbers written into this class, and nothing here ties them to R.string or any other table.
     * They change only when they are edited here.
     */
    public static int resourceA = 2132017215;

    /**
     * None of these fields is final, so none is a constant expression, and Java will not accept
     * them as case labels in a switch. Code that branches on one of these ids has to compare with
     * == in if statements.
     */
    public static int resourceB = 2132017216;

    /**
     * Reading any field here triggers initialization of ResourceIds2 if it has not happened yet.
     * That runs every initializer in the class, including the R.string reads further down. If that
     * initialization throws, the first access fails with ExceptionInInitializerError and later
     * accesses in the same class loader fail with NoClassDefFoundError.
     */
    public static int resourceC = 2132017217;

    /**
     * Every field is public and non-final, so any class can assign a new value, and every later
     * reader in the same class loader sees it. Nothing here keeps a copy of the starting literal
     * to restore it.
     */
    public static int resourceD = 2132017218;

    public static int resourceE = 2132017219;

    public static int resourceF = 2132017220;

    public static int resourceG = 2132017221;

    public static int resourceH = 2132017222;

    public static int resourceI = 2132017223;

    public static int resourceJ = 2132017224;

    public static int resourceK = 2132017225;

    public static int resourceL = 2132017226;

    public static int resourceM = 2132017227;

    public static int resourceN = 2132017228;

    public static int resourceO = 2132017229;

    public static int resourceP = 2132017230;

    public static int resourceQ = 2132017231;

    public static int resourceR = 2132017232;

    public static int resourceS = 2132017233;

    public static int resourceT = 2132017234;

    public static int resourceU = 2132017235;

    public static int resourceV = 2132017236;

    public static int resourceW = 2132017237;

    public static int resourceX = 2132017238;

    public static int resourceY = 2132017239;

    /**
     * resourceZ is the top of the unsuffixed uppercase run. The next value in numeric order is
     * resource_a0 at 2132017241, not resource_a, which lies below this whole run.
     */
    public static int resourceZ = 2132017240;

    /**
     * The unsuffixed lowercase run sits below the uppercase one: resource_a is 2132017155, sixty
     * less than resourceA. Its first values are not adjacent, since resource_a, resource_b and
     * resource_c are 2132017155, 2132017158 and 2132017191.
     */
    public static int resource_a = 2132017155;

    public static int resource_b = 2132017158;

    /**
     * From resource_c to resource_z the values step by one: 2132017191 plus 23 gives 2132017214
     * for resource_z, the twenty-fourth field of this stretch.
     */
    public static int resource_c = 2132017191;

    public static int resource_d = 2132017192;

    public static int resource_e = 2132017193;

    public static int resource_f = 2132017194;

    public static int resource_g = 2132017195;

    public static int resource_h = 2132017196;

    public static int resource_i = 2132017197;

    public static int resource_j = 2132017198;

    public static int resource_k = 2132017199;

    public static int resource_l = 2132017200;

    public static int resource_m = 2132017201;

    public static int resource_n = 2132017202;

    public static int resource_o = 2132017203;

    public static int resource_p = 2132017204;

    public static int resource_q = 2132017205;

    public static int resource_r = 2132017206;

    public static int resource_s = 2132017207;

    public static int resource_t = 2132017208;

    public static int resource_u = 2132017209;

    public static int resource_v = 2132017210;

    public static int resource_w = 2132017211;

    public static int resource_x = 2132017212;

    public static int resource_y = 2132017213;

    /**
     * Sorted by value, the literals go lowercase first, then uppercase, for each suffix in turn.
     * resource_z at 2132017214 is followed by resourceA at 2132017215, and resourceZ at 2132017240
     * by resource_a0 at 2132017241, even though the uppercase fields are declared first in the
     * class.
     */
    public static int resource_z = 2132017214;

    /**
     * Starts the suffixed uppercase grid. Each letter from A to Z has 13 fields with suffixes 0 to
     * 9 and then a, b and c, declared one letter at a time. Within a letter the values rise with
     * the suffix: resourceA0 is 2132017288, resourceA1 2132017544, resourceA2 2132017644, and so
     * on up to resourceAc at 2132018882. Within one suffix they rise with the letter.
     */
    public static int resourceA0 = 2132017288;

    /**
     * The distance between neighbouring suffixes is not a fixed stride. A0 to A1 is 2132017288 to
     * 2132017544, 256 apart, and B0 to B1 is also 256 apart, but C0 to C1 is 2132017290 to
     * 2132017547, 257 apart. No id here can be computed from a neighbour by a formula.
     */
    public static int resourceA1 = 2132017544;

    public static int resourceA2 = 2132017644;

    public static int resourceA3 = 2132017759;

    public static int resourceA4 = 2132017883;

    public static int resourceA5 = 2132017982;

    public static int resourceA6 = 2132018216;

    public static int resourceA7 = 2132018357;

    public static int resourceA8 = 2132018416;

    public static int resourceA9 = 2132018482;

    public static int resourceAa = 2132018602;

    public static int resourceAb = 2132018763;

    public static int resourceAc = 2132018882;

    /**
     * Every uppercase letter repeats the same 13 suffixes in the same order, so a field for a
     * given letter and suffix is found by its name alone. B0 is one above A0 because the 0 column
     * steps by one from resourceA0 at 2132017288 to resourceM0 at 2132017300, thirteen letters in
     * all.
     */
    public static int resourceB0 = 2132017289;

    public static int resourceB1 = 2132017545;

    public static int resourceB2 = 2132017663;

    public static int resourceB3 = 2132017760;

    public static int resourceB4 = 2132017884;

    public static int resourceB5 = 2132017983;

    public static int resourceB6 = 2132018218;

    public static int resourceB7 = 2132018358;

    public static int resourceB8 = 2132018417;

    public static int resourceB9 = 2132018483;

    public static int resourceBa = 2132018603;

    public static int resourceBb = 2132018764;

    public static int resourceBc = 2132018883;

    public static int resourceC0 = 2132017290;

    /**
     * resourceC1 is 2132017547 while resourceB1 is 2132017545, and no field in this class holds
     * the number between them. Gaps like this occur all through the grid, so the values cannot be
     * listed by counting up from resourceA0.
     */
    public static int resourceC1 = 2132017547;

    public static int resourceC2 = 2132017674;

    public static int resourceC3 = 2132017761;

    public static int resourceC4 = 2132017885;

    public static int resourceC5 = 2132017984;

    public static int resourceC6 = 2132018219;

    public static int resourceC7 = 2132018360;

    public static int resourceC8 = 2132018418;

    public static int resourceC9 = 2132018489;

    public static int resourceCa = 2132018604;

    public static int resourceCb = 2132018766;

    public static int resourceCc = 2132018888;

    public static int resourceD0 = 2132017291;

    public static int resourceD1 = 2132017550;

    public static int resourceD2 = 2132017675;

    public static int resourceD3 = 2132017762;

    public static int resourceD4 = 2132017886;

    public static int resourceD5 = 2132017985;

    public static int resourceD6 = 2132018220;

    public static int resourceD7 = 2132018361;

    public static int resourceD8 = 2132018419;

    public static int resourceD9 = 2132018490;

    public static int resourceDa = 2132018606;

    public static int resourceDb = 2132018767;

    public static int resourceDc = 2132018889;

    public static int resourceE0 = 2132017292;

    public static int resourceE1 = 2132017551;

    public static int resourceE2 = 2132017676;

    public static int resourceE3 = 2132017763;

    public static int resourceE4 = 2132017887;

    public static int resourceE5 = 2132017986;

    public static int resourceE6 = 2132018221;

    public static int resourceE7 = 2132018362;

    public static int resourceE8 = 2132018420;

    public static int resourceE9 = 2132018491;

    public static int resourceEa = 2132018607;

    public static int resourceEb = 2132018768;

    public static int resourceEc = 2132018890;

    public static int resourceF0 = 2132017293;

    public static int resourceF1 = 2132017552;

    public static int resourceF2 = 2132017677;

    public static int resourceF3 = 2132017764;

    public static int resourceF4 = 2132017888;

    public static int resourceF5 = 2132017987;

    public static int resourceF6 = 2132018222;

    public static int resourceF7 = 2132018363;

    public static int resourceF8 = 2132018422;

    public static int resourceF9 = 2132018492;

    public static int resourceFa = 2132018608;

    public static int resourceFb = 2132018771;

    public static int resourceFc = 2132018891;

    public static int resourceG0 = 2132017294;

    public static int resourceG1 = 2132017553;

    public static int resourceG2 = 2132017681;

    public static int resourceG3 = 2132017765;

    public static int resourceG4 = 2132017891;

    public static int resourceG5 = 2132017988;

    public static int resourceG6 = 2132018223;

    public static int resourceG7 = 2132018364;

    public static int resourceG8 = 2132018424;

    public static int resourceG9 = 2132018493;

    public static int resourceGa = 2132018609;

    public static int resourceGb = 2132018773;

    public static int resourceGc = 2132018892;

    public static int resourceH0 = 2132017295;

    public static int resourceH1 = 2132017554;

    public static int resourceH2 = 2132017682;

    public static int resourceH3 = 2132017766;

    public static int resourceH4 = 2132017893;

    public static int resourceH5 = 2132017989;

    public static int resourceH6 = 2132018224;

    public static int resourceH7 = 2132018365;

    public static int resourceH8 = 2132018425;

    public static int resourceH9 = 2132018497;

    public static int resourceHa = 2132018610;

    public static int resourceHb = 2132018774;

    public static int resourceHc = 2132018893;

    public static int resourceI0 = 2132017296;

    public static int resourceI1 = 2132017555;

    public static int resourceI2 = 2132017683;

    public static int resourceI3 = 2132017767;

    public static int resourceI4 = 2132017894;

    public static int resourceI5 = 2132017990;

    public static int resourceI6 = 2132018225;

    public static int resourceI7 = 2132018366;

    public static int resourceI8 = 2132018426;

    public static int resourceI9 = 2132018498;

    /**
     * The a column rises from resourceAa at 2132018602 to resourceHa at 2132018610, with
     * 2132018605 skipped. It then jumps to resourceIa at 2132018707 and steps by one from there to
     * resourceZa at 2132018724.
     */
    public static int resourceIa = 2132018707;

    public static int resourceIb = 2132018775;

    public static int resourceIc = 2132018894;

    public static int resourceJ0 = 2132017297;

    public static int resourceJ1 = 2132017560;

    public static int resourceJ2 = 2132017684;

    public static int resourceJ3 = 2132017768;

    public static int resourceJ4 = 2132017896;

    public static int resourceJ5 = 2132018001;

    public static int resourceJ6 = 2132018226;

    public static int resourceJ7 = 2132018367;

    public static int resourceJ8 = 2132018427;

    public static int resourceJ9 = 2132018499;

    public static int resourceJa = 2132018708;

    public static int resourceJb = 2132018776;

    public static int resourceJc = 2132018895;

    public static int resourceK0 = 2132017298;

    public static int resourceK1 = 2132017561;

    public static int resourceK2 = 2132017685;

    public static int resourceK3 = 2132017769;

    public static int resourceK4 = 2132017897;

    public static int resourceK5 = 2132018002;

    public static int resourceK6 = 2132018227;

    public static int resourceK7 = 2132018368;

    public static int resourceK8 = 2132018428;

    public static int resourceK9 = 2132018500;

    public static int resourceKa = 2132018709;

    public static int resourceKb = 2132018777;

    public static int resourceKc = 2132018896;

    public static int resourceL0 = 2132017299;

    public static int resourceL1 = 2132017562;

    public static int resourceL2 = 2132017688;

    public static int resourceL3 = 2132017773;

    public static int resourceL4 = 2132017898;

    public static int resourceL5 = 2132018003;

    public static int resourceL6 = 2132018228;

    public static int resourceL7 = 2132018370;

    public static int resourceL8 = 2132018429;

    public static int resourceL9 = 2132018513;

    public static int resourceLa = 2132018710;

    public static int resourceLb = 2132018778;

    public static int resourceLc = 2132018897;

    public static int resourceM0 = 2132017300;

    public static int resourceM1 = 2132017566;

    public static int resourceM2 = 2132017706;

    public static int resourceM3 = 2132017777;

    public static int resourceM4 = 2132017899;

    public static int resourceM5 = 2132018004;

    public static int resourceM6 = 2132018229;

    public static int resourceM7 = 2132018371;

    public static int resourceM8 = 2132018430;

    public static int resourceM9 = 2132018514;

    public static int resourceMa = 2132018711;

    public static int resourceMb = 2132018780;

    public static int resourceMc = 2132018899;

    /**
     * Here the 0 column stops stepping by one. resourceM0 is 2132017300, but resourceN0 is
     * 2132017326, resourceO0 2132017350, resourceP0 2132017388 and resourceQ0 2132017391. From
     * resourceR0 at 2132017445 to resourceZ0 at 2132017453 it steps by one again.
     */
    public static int resourceN0 = 2132017326;

    public static int resourceN1 = 2132017567;

    public static int resourceN2 = 2132017707;

    public static int resourceN3 = 2132017778;

    public static int resourceN4 = 2132017900;

    public static int resourceN5 = 2132018005;

    public static int resourceN6 = 2132018230;

    public static int resourceN7 = 2132018372;

    public static int resourceN8 = 2132018431;

    public static int resourceN9 = 2132018515;

    public static int resourceNa = 2132018712;

    public static int resourceNb = 2132018783;

    public static int resourceNc = 2132018901;

    public static int resourceO0 = 2132017350;

    public static int resourceO1 = 2132017568;

    public static int resourceO2 = 2132017708;

    public static int resourceO3 = 2132017779;

    public static int resourceO4 = 2132017902;

    public static int resourceO5 = 2132018006;

    public static int resourceO6 = 2132018231;

    public static int resourceO7 = 2132018374;

    public static int resourceO8 = 2132018432;

    public static int resourceO9 = 2132018518;

    public static int resourceOa = 2132018713;

    public static int resourceOb = 2132018788;

    public static int resourceOc = 2132018902;

    public static int resourceP0 = 2132017388;

    public static int resourceP1 = 2132017569;

    public static int resourceP2 = 2132017709;

    public static int resourceP3 = 2132017780;

    public static int resourceP4 = 2132017903;

    public static int resourceP5 = 2132018007;

    public static int resourceP6 = 2132018232;

    public static int resourceP7 = 2132018376;

    public static int resourceP8 = 2132018433;

    public static int resourceP9 = 2132018519;

    public static int resourcePa = 2132018714;

    public static int resourcePb = 2132018789;

    public static int resourcePc = 2132018914;

    public static int resourceQ0 = 2132017391;

    public static int resourceQ1 = 2132017570;

    public static int resourceQ2 = 2132017714;

    public static int resourceQ3 = 2132017785;

    /**
     * In the 4 column, resourceP4 at 2132017903 jumps to resourceQ4 at 2132017931, then rises by
     * one up to resourceZ4 at 2132017940. The next value in numeric order is resource_a5 at
     * 2132017942, so 2132017941 belongs to no field here.
     */
    public static int resourceQ4 = 2132017931;

    public static int resourceQ5 = 2132018008;

    public static int resourceQ6 = 2132018233;

    public static int resourceQ7 = 2132018380;

    public static int resourceQ8 = 2132018434;

    public static int resourceQ9 = 2132018520;

    public static int resourceQa = 2132018715;

    public static int resourceQb = 2132018790;

    public static int resourceQc = 2132018919;

    public static int resourceR0 = 2132017445;

    public static int resourceR1 = 2132017571;

    public static int resourceR2 = 2132017715;

    public static int resourceR3 = 2132017794;

    public static int resourceR4 = 2132017932;

    public static int resourceR5 = 2132018009;

    public static int resourceR6 = 2132018234;

    public static int resourceR7 = 2132018381;

    public static int resourceR8 = 2132018443;

    public static int resourceR9 = 2132018521;

    public static int resourceRa = 2132018716;

    public static int resourceRb = 2132018792;

    public static int resourceRc = 2132018920;

    public static int resourceS0 = 2132017446;

    public static int resourceS1 = 2132017572;

    public static int resourceS2 = 2132017717;

    public static int resourceS3 = 2132017795;

    public static int resourceS4 = 2132017933;

    public static int resourceS5 = 2132018023;

    public static int resourceS6 = 2132018235;

    public static int resourceS7 = 2132018382;

    public static int resourceS8 = 2132018444;

    public static int resourceS9 = 2132018522;

    public static int resourceSa = 2132018717;

    public static int resourceSb = 2132018793;

    public static int resourceSc = 2132018921;

    public static int resourceT0 = 2132017447;

    public static int resourceT1 = 2132017573;

    public static int resourceT2 = 2132017718;

    public static int resourceT3 = 2132017796;

    public static int resourceT4 = 2132017934;

    public static int resourceT5 = 2132018036;

    public static int resourceT6 = 2132018236;

    public static int resourceT7 = 2132018383;

    public static int resourceT8 = 2132018445;

    public static int resourceT9 = 2132018523;

    public static int resourceTa = 2132018718;

    public static int resourceTb = 2132018799;

    public static int resourceTc = 2132018922;

    public static int resourceU0 = 2132017448;

    public static int resourceU1 = 2132017574;

    public static int resourceU2 = 2132017719;

    public static int resourceU3 = 2132017797;

    public static int resourceU4 = 2132017935;

    public static int resourceU5 = 2132018037;

    public static int resourceU6 = 2132018237;

    public static int resourceU7 = 2132018384;

    public static int resourceU8 = 2132018446;

    public static int resourceU9 = 2132018524;

    public static int resourceUa = 2132018719;

    public static int resourceUb = 2132018800;

    public static int resourceUc = 2132018926;

    public static int resourceV0 = 2132017449;

    public static int resourceV1 = 2132017575;

    public static int resourceV2 = 2132017720;

    public static int resourceV3 = 2132017798;

    public static int resourceV4 = 2132017936;

    public static int resourceV5 = 2132018045;

    public static int resourceV6 = 2132018240;

    public static int resourceV7 = 2132018385;

    public static int resourceV8 = 2132018447;

    public static int resourceV9 = 2132018525;

    public static int resourceVa = 2132018720;

    public static int resourceVb = 2132018801;

    public static int resourceVc = 2132018927;

    public static int resourceW0 = 2132017450;

    public static int resourceW1 = 2132017576;

    public static int resourceW2 = 2132017721;

    public static int resourceW3 = 2132017799;

    public static int resourceW4 = 2132017937;

    public static int resourceW5 = 2132018046;

    public static int resourceW6 = 2132018241;

    public static int resourceW7 = 2132018386;

    public static int resourceW8 = 2132018448;

    public static int resourceW9 = 2132018528;

    public static int resourceWa = 2132018721;

    public static int resourceWb = 2132018802;

    public static int resourceWc = 2132018929;

    public static int resourceX0 = 2132017451;

    public static int resourceX1 = 2132017577;

    public static int resourceX2 = 2132017722;

    public static int resourceX3 = 2132017800;

    public static int resourceX4 = 2132017938;

    public static int resourceX5 = 2132018047;

    public static int resourceX6 = 2132018242;

    public static int resourceX7 = 2132018387;

    public static int resourceX8 = 2132018449;

    public static int resourceX9 = 2132018529;

    public static int resourceXa = 2132018722;

    public static int resourceXb = 2132018807;

    public static int resourceXc = 2132018931;

    public static int resourceY0 = 2132017452;

    public static int resourceY1 = 2132017578;

    public static int resourceY2 = 2132017723;

    public static int resourceY3 = 2132017801;

    public static int resourceY4 = 2132017939;

    public static int resourceY5 = 2132018048;

    public static int resourceY6 = 2132018243;

    public static int resourceY7 = 2132018388;

    public static int resourceY8 = 2132018450;

    public static int resourceY9 = 2132018530;

    public static int resourceYa = 2132018723;

    public static int resourceYb = 2132018811;

    public static int resourceYc = 2132018932;

    public static int resourceZ0 = 2132017453;

    public static int resourceZ1 = 2132017579;

    public static int resourceZ2 = 2132017724;

    public static int resourceZ3 = 2132017802;

    public static int resourceZ4 = 2132017940;

    public static int resourceZ5 = 2132018049;

    /**
     * resourceZ6 is 2132018306, far above resourceY6 at 2132018243. The next value in order,
     * resource_a7, is 2132018307, so the uppercase 6 column ends with this jump.
     */
    public static int resourceZ6 = 2132018306;

    public static int resourceZ7 = 2132018389;

    public static int resourceZ8 = 2132018454;

    public static int resourceZ9 = 2132018531;

    public static int resourceZa = 2132018724;

    public static int resourceZb = 2132018812;

    /**
     * resourceZc at 2132018934 is the highest uppercase value and the last uppercase field
     * declared. The only larger literals are those of the lowercase d suffix declared below.
     */
    public static int resourceZc = 2132018934;

    /**
     * Starts the suffixed lowercase grid. Rows a to i have 14 suffixes, 0 to 9 and then a to d.
     * Rows j to z have 13 and stop at c, so resource_ad exists but there is no resource_jd. For
     * each suffix, the lowercase column sits just below the uppercase column with that suffix:
     * resource_z0 is 2132017287 and resourceA0 is 2132017288.
     */
    public static int resource_a0 = 2132017241;

    public static int resource_a1 = 2132017454;

    public static int resource_a2 = 2132017580;

    public static int resource_a3 = 2132017725;

    public static int resource_a4 = 2132017803;

    public static int resource_a5 = 2132017942;

    public static int resource_a6 = 2132018050;

    public static int resource_a7 = 2132018307;

    /**
     * Two lowercase columns step by one without a break. resource_a8 is 2132018390 and each later
     * letter adds one up to resource_z8 at 2132018415, directly below resourceA8 at 2132018416.
     * Likewise resource_a9 at 2132018456 runs to resource_z9 at 2132018481, directly below
     * resourceA9 at 2132018482.
     */
    public static int resource_a8 = 2132018390;

    public static int resource_a9 = 2132018456;

    public static int resource_aa = 2132018532;

    public static int resource_ab = 2132018725;

    public static int resource_ac = 2132018813;

    /**
     * Suffix d appears only in rows a to i. Its values run from resource_ad at 2132018935 to
     * resource_id at 2132018995, above every uppercase value, so in numeric order the d column
     * comes last of all the literals.
     */
    public static int resource_ad = 2132018935;

    /**
     * Each lowercase row lists its suffixes in the same order as the uppercase rows. Within a
     * suffix the letters rise: resource_a0 is 2132017241 and resource_b0 2132017242, then steps of
     * one up to resource_l0 at 2132017252, and then a jump to resource_m0 at 2132017258.
     */
    public static int resource_b0 = 2132017242;

    public static int resource_b1 = 2132017455;

    public static int resource_b2 = 2132017581;

    public static int resource_b3 = 2132017726;

    public static int resource_b4 = 2132017805;

    public static int resource_b5 = 2132017943;

    public static int resource_b6 = 2132018051;

    public static int resource_b7 = 2132018308;

    public static int resource_b8 = 2132018391;

    public static int resource_b9 = 2132018457;

    public static int resource_ba = 2132018544;

    public static int resource_bb = 2132018726;

    public static int resource_bc = 2132018814;

    public static int resource_bd = 2132018936;

    public static int resource_c0 = 2132017243;

    public static int resource_c1 = 2132017456;

    public static int resource_c2 = 2132017582;

    public static int resource_c3 = 2132017734;

    public static int resource_c4 = 2132017806;

    public static int resource_c5 = 2132017944;

    public static int resource_c6 = 2132018052;

    public static int resource_c7 = 2132018309;

    public static int resource_c8 = 2132018392;

    public static int resource_c9 = 2132018458;

    public static int resource_ca = 2132018545;

    public static int resource_cb = 2132018727;

    public static int resource_cc = 2132018819;

    public static int resource_cd = 2132018942;

    public static int resource_d0 = 2132017244;

    public static int resource_d1 = 2132017457;

    public static int resource_d2 = 2132017583;

    public static int resource_d3 = 2132017735;

    public static int resource_d4 = 2132017807;

    public static int resource_d5 = 2132017945;

    public static int resource_d6 = 2132018053;

    public static int resource_d7 = 2132018311;

    public static int resource_d8 = 2132018393;

    public static int resource_d9 = 2132018459;

    public static int resource_da = 2132018546;

    public static int resource_db = 2132018728;

    public static int resource_dc = 2132018823;

    public static int resource_dd = 2132018943;

    public static int resource_e0 = 2132017245;

    public static int resource_e1 = 2132017458;

    public static int resource_e2 = 2132017584;

    public static int resource_e3 = 2132017736;

    public static int resource_e4 = 2132017808;

    public static int resource_e5 = 2132017946;

    public static int resource_e6 = 2132018054;

    public static int resource_e7 = 2132018312;

    public static int resource_e8 = 2132018394;

    public static int resource_e9 = 2132018460;

    public static int resource_ea = 2132018547;

    public static int resource_eb = 2132018729;

    public static int resource_ec = 2132018829;

    public static int resource_ed = 2132018944;

    /**
     * Row f shows how unevenly the suffixes are spaced: resource_f0 is 2132017246, resource_f1
     * 2132017474, resource_f2 2132017586 and resource_fd 2132018981. Each value is written on its
     * own, so editing one leaves every other field unchanged.
     */
    public static int resource_f0 = 2132017246;

    public static int resource_f1 = 2132017474;

    public static int resource_f2 = 2132017586;

    public static int resource_f3 = 2132017737;

    public static int resource_f4 = 2132017809;

    public static int resource_f5 = 2132017947;

    public static int resource_f6 = 2132018192;

    public static int resource_f7 = 2132018313;

    public static int resource_f8 = 2132018395;

    public static int resource_f9 = 2132018461;

    public static int resource_fa = 2132018549;

    public static int resource_fb = 2132018730;

    public static int resource_fc = 2132018832;

    public static int resource_fd = 2132018981;

    public static int resource_g0 = 2132017247;

    public static int resource_g1 = 2132017508;

    public static int resource_g2 = 2132017587;

    public static int resource_g3 = 2132017738;

    public static int resource_g4 = 2132017810;

    public static int resource_g5 = 2132017948;

    public static int resource_g6 = 2132018193;

    public static int resource_g7 = 2132018314;

    public static int resource_g8 = 2132018396;

    public static int resource_g9 = 2132018462;

    public static int resource_ga = 2132018550;

    public static int resource_gb = 2132018731;

    public static int resource_gc = 2132018834;

    public static int resource_gd = 2132018993;

    public static int resource_h0 = 2132017248;

    public static int resource_h1 = 2132017510;

    public static int resource_h2 = 2132017588;

    public static int resource_h3 = 2132017739;

    public static int resource_h4 = 2132017813;

    public static int resource_h5 = 2132017949;

    public static int resource_h6 = 2132018194;

    public static int resource_h7 = 2132018337;

    public static int resource_h8 = 2132018397;

    public static int resource_h9 = 2132018463;

    public static int resource_ha = 2132018551;

    public static int resource_hb = 2132018734;

    public static int resource_hc = 2132018835;

    public static int resource_hd = 2132018994;

    public static int resource_i0 = 2132017249;

    public static int resource_i1 = 2132017511;

    public static int resource_i2 = 2132017589;

    public static int resource_i3 = 2132017740;

    public static int resource_i4 = 2132017833;

    public static int resource_i5 = 2132017950;

    public static int resource_i6 = 2132018195;

    public static int resource_i7 = 2132018339;

    public static int resource_i8 = 2132018398;

    public static int resource_i9 = 2132018464;

    public static int resource_ia = 2132018552;

    public static int resource_ib = 2132018735;

    public static int resource_ic = 2132018836;

    public static int resource_id = 2132018995;

    public static int resource_j0 = 2132017250;

    public static int resource_j1 = 2132017512;

    public static int resource_j2 = 2132017590;

    public static int resource_j3 = 2132017741;

    public static int resource_j4 = 2132017834;

    public static int resource_j5 = 2132017951;

    public static int resource_j6 = 2132018196;

    public static int resource_j7 = 2132018340;

    public static int resource_j8 = 2132018399;

    public static int resource_j9 = 2132018465;

    public static int resource_ja = 2132018556;

    public static int resource_jb = 2132018736;

    /**
     * resource_jc, at 2132018838, ends row j. This is the first row with no d suffix, and every
     * row after it also stops at c.
     */
    public static int resource_jc = 2132018838;

    public static int resource_k0 = 2132017251;

    public static int resource_k1 = 2132017513;

    public static int resource_k2 = 2132017591;

    public static int resource_k3 = 2132017742;

    public static int resource_k4 = 2132017847;

    public static int resource_k5 = 2132017952;

    public static int resource_k6 = 2132018197;

    public static int resource_k7 = 2132018341;

    public static int resource_k8 = 2132018400;

    public static int resource_k9 = 2132018466;

    public static int resource_ka = 2132018558;

    public static int resource_kb = 2132018737;

    public static int resource_kc = 2132018840;

    public static int resource_l0 = 2132017252;

    public static int resource_l1 = 2132017514;

    public static int resource_l2 = 2132017592;

    public static int resource_l3 = 2132017743;

    public static int resource_l4 = 2132017854;

    public static int resource_l5 = 2132017953;

    public static int resource_l6 = 2132018198;

    public static int resource_l7 = 2132018342;

    public static int resource_l8 = 2132018401;

    public static int resource_l9 = 2132018467;

    public static int resource_la = 2132018561;

    public static int resource_lb = 2132018738;

    public static int resource_lc = 2132018842;

    /**
     * resource_m0 is six above resource_l0. The 0 column then skips to resource_n0 at 2132017260
     * and resource_o0 at 2132017276, and from there steps by one up to resource_z0 at 2132017287.
     */
    public static int resource_m0 = 2132017258;

    public static int resource_m1 = 2132017515;

    public static int resource_m2 = 2132017593;

    public static int resource_m3 = 2132017744;

    public static int resource_m4 = 2132017855;

    public static int resource_m5 = 2132017954;

    public static int resource_m6 = 2132018199;

    public static int resource_m7 = 2132018343;

    public static int resource_m8 = 2132018402;

    public static int resource_m9 = 2132018468;

    public static int resource_ma = 2132018573;

    public static int resource_mb = 2132018739;

    public static int resource_mc = 2132018858;

    public static int resource_n0 = 2132017260;

    public static int resource_n1 = 2132017516;

    public static int resource_n2 = 2132017594;

    public static int resource_n3 = 2132017745;

    public static int resource_n4 = 2132017856;

    public static int resource_n5 = 2132017955;

    public static int resource_n6 = 2132018200;

    public static int resource_n7 = 2132018344;

    public static int resource_n8 = 2132018403;

    public static int resource_n9 = 2132018469;

    public static int resource_na = 2132018574;

    public static int resource_nb = 2132018740;

    public static int resource_nc = 2132018863;

    public static int resource_o0 = 2132017276;

    public static int resource_o1 = 2132017517;

    public static int resource_o2 = 2132017595;

    public static int resource_o3 = 2132017746;

    public static int resource_o4 = 2132017857;

    public static int resource_o5 = 2132017956;

    public static int resource_o6 = 2132018201;

    public static int resource_o7 = 2132018345;

    public static int resource_o8 = 2132018404;

    public static int resource_o9 = 2132018470;

    public static int resource_oa = 2132018577;

    public static int resource_ob = 2132018741;

    public static int resource_oc = 2132018864;

    public static int resource_p0 = 2132017277;

    public static int resource_p1 = 2132017518;

    public static int resource_p2 = 2132017596;

    public static int resource_p3 = 2132017747;

    public static int resource_p4 = 2132017858;

    public static int resource_p5 = 2132017957;

    public static int resource_p6 = 2132018202;

    public static int resource_p7 = 2132018346;

    public static int resource_p8 = 2132018405;

    public static int resource_p9 = 2132018471;

    public static int resource_pa = 2132018578;

    public static int resource_pb = 2132018742;

    public static int resource_pc = 2132018865;

    public static int resource_q0 = 2132017278;

    public static int resource_q1 = 2132017519;

    public static int resource_q2 = 2132017597;

    public static int resource_q3 = 2132017748;

    public static int resource_q4 = 2132017859;

    public static int resource_q5 = 2132017958;

    public static int resource_q6 = 2132018203;

    public static int resource_q7 = 2132018347;

    public static int resource_q8 = 2132018406;

    public static int resource_q9 = 2132018472;

    public static int resource_qa = 2132018579;

    public static int resource_qb = 2132018743;

    public static int resource_qc = 2132018866;

    public static int resource_r0 = 2132017279;

    public static int resource_r1 = 2132017520;

    public static int resource_r2 = 2132017598;

    public static int resource_r3 = 2132017749;

    public static int resource_r4 = 2132017860;

    public static int resource_r5 = 2132017959;

    public static int resource_r6 = 2132018204;

    public static int resource_r7 = 2132018348;

    public static int resource_r8 = 2132018407;

    public static int resource_r9 = 2132018473;

    public static int resource_ra = 2132018580;

    public static int resource_rb = 2132018744;

    public static int resource_rc = 2132018870;

    public static int resource_s0 = 2132017280;

    public static int resource_s1 = 2132017521;

    public static int resource_s2 = 2132017599;

    public static int resource_s3 = 2132017750;

    public static int resource_s4 = 2132017861;

    public static int resource_s5 = 2132017960;

    public static int resource_s6 = 2132018205;

    public static int resource_s7 = 2132018349;

    public static int resource_s8 = 2132018408;

    public static int resource_s9 = 2132018474;

    public static int resource_sa = 2132018581;

    public static int resource_sb = 2132018745;

    public static int resource_sc = 2132018873;

    public static int resource_t0 = 2132017281;

    public static int resource_t1 = 2132017528;

    public static int resource_t2 = 2132017608;

    public static int resource_t3 = 2132017751;

    public static int resource_t4 = 2132017874;

    public static int resource_t5 = 2132017961;

    public static int resource_t6 = 2132018206;

    public static int resource_t7 = 2132018350;

    public static int resource_t8 = 2132018409;

    public static int resource_t9 = 2132018475;

    public static int resource_ta = 2132018584;

    public static int resource_tb = 2132018746;

    public static int resource_tc = 2132018874;

    public static int resource_u0 = 2132017282;

    public static int resource_u1 = 2132017530;

    public static int resource_u2 = 2132017609;

    public static int resource_u3 = 2132017752;

    public static int resource_u4 = 2132017876;

    public static int resource_u5 = 2132017962;

    public static int resource_u6 = 2132018207;

    public static int resource_u7 = 2132018351;

    public static int resource_u8 = 2132018410;

    public static int resource_u9 = 2132018476;

    public static int resource_ua = 2132018587;

    public static int resource_ub = 2132018755;

    public static int resource_uc = 2132018875;

    public static int resource_v0 = 2132017283;

    public static int resource_v1 = 2132017532;

    public static int resource_v2 = 2132017610;

    public static int resource_v3 = 2132017753;

    public static int resource_v4 = 2132017877;

    public static int resource_v5 = 2132017977;

    public static int resource_v6 = 2132018208;

    public static int resource_v7 = 2132018352;

    public static int resource_v8 = 2132018411;

    public static int resource_v9 = 2132018477;

    public static int resource_va = 2132018589;

    public static int resource_vb = 2132018756;

    public static int resource_vc = 2132018877;

    public static int resource_w0 = 2132017284;

    public static int resource_w1 = 2132017535;

    public static int resource_w2 = 2132017615;

    public static int resource_w3 = 2132017755;

    public static int resource_w4 = 2132017879;

    public static int resource_w5 = 2132017978;

    public static int resource_w6 = 2132018209;

    public static int resource_w7 = 2132018353;

    public static int resource_w8 = 2132018412;

    public static int resource_w9 = 2132018478;

    public static int resource_wa = 2132018593;

    public static int resource_wb = 2132018757;

    public static int resource_wc = 2132018878;

    public static int resource_x0 = 2132017285;

    public static int resource_x1 = 2132017537;

    public static int resource_x2 = 2132017629;

    public static int resource_x3 = 2132017756;

    public static int resource_x4 = 2132017880;

    public static int resource_x5 = 2132017979;

    public static int resource_x6 = 2132018213;

    public static int resource_x7 = 2132018354;

    public static int resource_x8 = 2132018413;

    public static int resource_x9 = 2132018479;

    public static int resource_xa = 2132018595;

    public static int resource_xb = 2132018759;

    public static int resource_xc = 2132018879;

    public static int resource_y0 = 2132017286;

    public static int resource_y1 = 2132017542;

    public static int resource_y2 = 2132017630;

    public static int resource_y3 = 2132017757;

    public static int resource_y4 = 2132017881;

    public static int resource_y5 = 2132017980;

    public static int resource_y6 = 2132018214;

    public static int resource_y7 = 2132018355;

    public static int resource_y8 = 2132018414;

    public static int resource_y9 = 2132018480;

    public static int resource_ya = 2132018596;

    public static int resource_yb = 2132018761;

    public static int resource_yc = 2132018880;

    public static int resource_z0 = 2132017287;

    public static int resource_z1 = 2132017543;

    public static int resource_z2 = 2132017634;

    public static int resource_z3 = 2132017758;

    public static int resource_z4 = 2132017882;

    public static int resource_z5 = 2132017981;

    public static int resource_z6 = 2132018215;

    public static int resource_z7 = 2132018356;

    public static int resource_z8 = 2132018415;

    public static int resource_z9 = 2132018481;

    public static int resource_za = 2132018598;

    public static int resource_zb = 2132018762;

    /**
     * resource_zc, at 2132018881, is the last lowercase field declared. It closes the lowercase c
     * column just below resourceAc at 2132018882. The literal grid ends here; every field after
     * this takes its value from R.string.
     */
    public static int resource_zc = 2132018881;

    /** Named string ids, the app's R ids of the same names. */
    public static int socialSignOnTitle = R.string.socialSignOnTitle;
    /**
     * There is no import in this class, so the simple name R refers to a type named R in package
     * app.resources2. Each field below copies the int it finds in R.string at the moment
     * ResourceIds2 is initialized. In this block every field name equals its R.string name, so
     * searching for either finds the other.
     */
    public static int socialSignOnBody = R.string.socialSignOnBody;
    public static int socialSignOnBullet1 = R.string.socialSignOnBullet1;
    public static int socialSignOnBullet2 = R.string.socialSignOnBullet2;
    public static int socialSignOnBullet3 = R.string.socialSignOnBullet3;
    public static int socialSignOnBullet4 = R.string.socialSignOnBullet4;
    public static int passwordOpenStateError = R.string.passwordOpenStateError;
    public static int passwordClosedStateError = R.string.passwordClosedStateError;
    /**
     * The four passcode fields (valid, invalid, locked and unset) each read their own R.string
     * entry. Nothing in this class relates them to one another, so a caller that picks a message
     * per passcode state has to name the right field itself.
     */
    public static int passcodeValidError = R.string.passcodeValidError;
    public static int passcodeInvalidError = R.string.passcodeInvalidError;
    public static int passcodeLockedError = R.string.passcodeLockedError;
    public static int passcodeUnsetError = R.string.passcodeUnsetError;
    public static int resetPendingMessage = R.string.resetPendingMessage;
    public static int resetExpiredMessage = R.string.resetExpiredMessage;
    public static int snackbarActionLabel = R.string.snackbarActionLabel;
    public static int resetPasscodeTitle = R.string.resetPasscodeTitle;
    public static int resetPasscodeMessage = R.string.resetPasscodeMessage;
    public static int resetPasscodePositive = R.string.resetPasscodePositive;
    public static int resetPasscodeNegative = R.string.resetPasscodeNegative;
    public static int biometricsPromptTitle = R.string.biometricsPromptTitle;
    public static int biometricsNegativeButton = R.string.biometricsNegativeButton;
    /**
     * biometricsRenewNegativeButton and biometricsNegativeButton read different R.string entries.
     * Changing the resource behind one leaves the other as it is.
     */
    public static int biometricsRenewNegativeButton = R.string.biometricsRenewNegativeButton;
    public static int biometricsTitleEnter = R.string.biometricsTitleEnter;
    public static int biometricsTitleSetup = R.string.biometricsTitleSetup;
    public static int promptTitle = R.string.promptTitle;
    public static int promptSubtitle = R.string.promptSubtitle;
    public static int confirmationDialogTitle = R.string.confirmationDialogTitle;
    public static int confirmationDialogMessage = R.string.confirmationDialogMessage;
    public static int confirmationDialogButton = R.string.confirmationDialogButton;
    public static int dismissableDialogTitle = R.string.dismissableDialogTitle;
    public static int dismissableDialogMessage = R.string.dismissableDialogMessage;
    public static int dismissableDialogButton = R.string.dismissableDialogButton;
    public static int dualButtonDialogTitle = R.string.dualButtonDialogTitle;
    public static int dualButtonDialogMessage = R.string.dualButtonDialogMessage;
    public static int dualButtonDialogPositiveButton = R.string.dualButtonDialogPositiveButton;
    public static int dualButtonDialogNegativeButton = R.string.dualButtonDialogNegativeButton;
    public static int environmentSectionTitle = R.string.environmentSectionTitle;
    public static int environmentItemTitle = R.string.environmentItemTitle;
    public static int environmentSit = R.string.environmentSit;
    public static int environmentPreproduction = R.string.environmentPreproduction;
    public static int environmentProduction = R.string.environmentProduction;
    public static int environmentPickerTitle = R.string.environmentPickerTitle;
    public static int environmentPickerText = R.string.environmentPickerText;
    public static int featureFlagsSectionTitle = R.string.featureFlagsSectionTitle;
    public static int sessionSectionTitle = R.string.sessionSectionTitle;
    public static int signOutTitle = R.string.signOutTitle;
    public static int signOutValue = R.string.signOutValue;
    public static int clearCookiesTitle = R.string.clearCookiesTitle;
    public static int clearCookiesValue = R.string.clearCookiesValue;
    public static int consentIdTitle = R.string.consentIdTitle;
    public static int screenSectionTitle = R.string.screenSectionTitle;
    public static int screenSizeTitle = R.string.screenSizeTitle;
    public static int screenSizeFormat = R.string.screenSizeFormat;
    public static int densityTitle = R.string.densityTitle;
    public static int densityFormat = R.string.densityFormat;
    public static int scaledDensityTitle = R.string.scaledDensityTitle;
    public static int crashSectionTitle = R.string.crashSectionTitle;
    public static int nonFatalTitle = R.string.nonFatalTitle;
    public static int nonFatalValue = R.string.nonFatalValue;
    public static int nonFatalLoggedMessage = R.string.nonFatalLoggedMessage;
    public static int crashTitle = R.string.crashTitle;
    public static int crashValue = R.string.crashValue;
    public static int tokensSectionTitle = R.string.tokensSectionTitle;
    public static int refreshTokenTitle = R.string.refreshTokenTitle;
    public static int accessTokenTitle = R.string.accessTokenTitle;
    public static int accountIdTitle = R.string.accountIdTitle;
    public static int accountIdUnavailable = R.string.accountIdUnavailable;

    /** Strings of the MFA and password-reset screens (strings_a08.xml). */
    public static int iconContentDescription = R.string.iconContentDescription;
    public static int textButtonStart = R.string.textButtonStart;
    public static int textButtonEnd = R.string.textButtonEnd;
    public static int tooManyRequestsMessage = R.string.tooManyRequestsMessage;
    public static int refreshFailedTitle = R.string.refreshFailedTitle;
    public static int refreshFailedText = R.string.refreshFailedText;
    public static int refreshFailedConfirmText = R.string.refreshFailedConfirmText;
    public static int refreshFailedDismissText = R.string.refreshFailedDismissText;
    public static int phoneInputLabel = R.string.phoneInputLabel;
    public static int outlinedButtonLabel = R.string.outlinedButtonLabel;
    public static int iconDescription = R.string.iconDescription;
    public static int supportingText = R.string.supportingText;
    public static int linkText = R.string.linkText;
    public static int buttonLabel = R.string.buttonLabel;

    /** Strings of the settings screens (strings_a27.xml). */
    public static int about_us_app_version = R.string.about_us_app_version;
    /**
     * The about_us_ fields use snake_case names while the rest of this block is camelCase. Both
     * styles still map one to one onto R.string entries of exactly the same name.
     */
    public static int about_us_cookie_policy = R.string.about_us_cookie_policy;
    public static int about_us_fca_disclosure = R.string.about_us_fca_disclosure;
    public static int about_us_how_we_work = R.string.about_us_how_we_work;
    public static int about_us_licences = R.string.about_us_licences;
    public static int about_us_privacy_policy = R.string.about_us_privacy_policy;
    public static int about_us_super_save_club_terms_and_conditions = R.string.about_us_super_save_club_terms_and_conditions;
    public static int about_us_terms_and_conditions = R.string.about_us_terms_and_conditions;
    public static int about_us_title = R.string.about_us_title;
    public static int addressHeading = R.string.addressHeading;
    public static int biometricsDescription = R.string.biometricsDescription;
    public static int contactUs = R.string.contactUs;
    public static int cookiePolicyDescription = R.string.cookiePolicyDescription;
    public static int cookiePolicyTitle = R.string.cookiePolicyTitle;
    public static int copyAddressLabel = R.string.copyAddressLabel;
    public static int creditFaq = R.string.creditFaq;
    public static int deleteAccount = R.string.deleteAccount;
    public static int emailLabel = R.string.emailLabel;
    public static int errorActionLabel = R.string.errorActionLabel;
    public static int fcaDisclosureText = R.string.fcaDisclosureText;
    public static int fcaDisclosureTitle = R.string.fcaDisclosureTitle;
    public static int helpAddress = R.string.helpAddress;
    public static int helpTitle = R.string.helpTitle;
    public static int howWeWorkDescription = R.string.howWeWorkDescription;
    public static int howWeWorkTitle = R.string.howWeWorkTitle;
    /**
     * Licence entries come in two name styles: seven title fields named licence...Title and six
     * body fields named licence_.... For example, licenceOAuth2Title reads
     * R.string.licenceOAuth2Title while licence_oauth2 reads R.string.licence_oauth2. One title
     * has no body field with the same stem here, so code that pairs titles with bodies by name
     * must allow for that.
     */
    public static int licenceBrazeTitle = R.string.licenceBrazeTitle;
    public static int licenceFirebaseTitle = R.string.licenceFirebaseTitle;
    public static int licenceGoogleTitle = R.string.licenceGoogleTitle;
    public static int licenceKlaxonTitle = R.string.licenceKlaxonTitle;
    public static int licenceLottieTitle = R.string.licenceLottieTitle;
    public static int licenceOAuth2Title = R.string.licenceOAuth2Title;
    public static int licenceOkHttpTitle = R.string.licenceOkHttpTitle;
    public static int licence_braze = R.string.licence_braze;
    public static int licence_firebase = R.string.licence_firebase;
    public static int licence_klaxon = R.string.licence_klaxon;
    public static int licence_lottie = R.string.licence_lottie;
    public static int licence_oauth2 = R.string.licence_oauth2;
    public static int licence_okhttp = R.string.licence_okhttp;
    public static int licences_title = R.string.licences_title;
    public static int listHeaderText = R.string.listHeaderText;
    public static int marketingEmailDescription = R.string.marketingEmailDescription;
    public static int marketingEmailLabel = R.string.marketingEmailLabel;
    public static int networkErrorMessage = R.string.networkErrorMessage;
    public static int passwordLabel = R.string.passwordLabel;
    public static int privacyPolicyDescription = R.string.privacyPolicyDescription;
    public static int privacyPolicyText = R.string.privacyPolicyText;
    public static int privacyPolicyTitle = R.string.privacyPolicyTitle;
    /**
     * Although its name ends in Url, privacyPolicyUrl holds an int id like every other field here,
     * not the address text itself. The text has to be looked up through the app's resources.
     */
    public static int privacyPolicyUrl = R.string.privacyPolicyUrl;
    public static int pushNotificationsDescription = R.string.pushNotificationsDescription;
    public static int pushNotificationsLabel = R.string.pushNotificationsLabel;
    public static int quaviNorTitle = R.string.quaviNorTitle;
    public static int serviceErrorMessage = R.string.serviceErrorMessage;
    public static int signInDetailsTitle = R.string.signInDetailsTitle;
    public static int superSaveClubTermsDescription = R.string.superSaveClubTermsDescription;
    public static int superSaveClubTermsTitle = R.string.superSaveClubTermsTitle;
    public static int termsAndConditionsDescription = R.string.termsAndConditionsDescription;
    public static int termsAndConditionsTitle = R.string.termsAndConditionsTitle;
    public static int unknownErrorMessage = R.string.unknownErrorMessage;
    public static int useBiometrics = R.string.useBiometrics;

    /** The credit score shortcut's label (strings_a04.xml). */
    public static int pelbeVexPath = R.string.pelbeVexPath;

    /** Read by other areas; the resources are in their res files. */
    public static int delete = R.string.delete;
    /**
     * The six density_ fields, from below_low to xxhigh, are declared in alphabetical order, not
     * in order of density: below_low, high, low, medium, xhigh, xxhigh. Their position in the
     * class says nothing about which density is higher.
     */
    public static int density_below_low = R.string.density_below_low;
    public static int density_high = R.string.density_high;
    public static int density_low = R.string.density_low;
    public static int density_medium = R.string.density_medium;
    public static int density_xhigh = R.string.density_xhigh;
    public static int density_xxhigh = R.string.density_xxhigh;
    public static int email_chooser_title = R.string.email_chooser_title;
    /**
     * loansTitle and mortgagesTitle read R.string.loansTitle and R.string.mortgagesTitle. The
     * channel fields loans and mortgages further down read channel_title_loan_long and
     * channel_title_mortgage_long instead, so changing one of these resources does not change the
     * other.
     */
    public static int loansTitle = R.string.loansTitle;
    public static int mortgagesTitle = R.string.mortgagesTitle;

    /** The channels' titles (the domain Channel's long and short title strings). */
    public static int carInsurance = R.string.channel_title_car_insurance_long;
    /**
     * From this block on, field names and R.string names differ. Each long title reads
     * channel_title_<name>_long, and the name part does not always follow the field. For example,
     * loans reads channel_title_loan_long, savings reads channel_title_savings_account_long, and
     * breakdown reads channel_title_breakdown_cover_long.
     */
    public static int homeInsurance = R.string.channel_title_home_insurance_long;
    public static int travelInsurance = R.string.channel_title_travel_insurance_long;
    public static int petInsurance = R.string.channel_title_pet_insurance_long;
    public static int vanInsurance = R.string.channel_title_van_insurance_long;
    public static int broadband = R.string.channel_title_broadband_long;
    public static int loans = R.string.channel_title_loan_long;
    public static int creditCards = R.string.channel_title_credit_cards_long;
    public static int mobilePhones = R.string.channel_title_mobile_phones_long;
    public static int mortgages = R.string.channel_title_mortgage_long;
    public static int savings = R.string.channel_title_savings_account_long;
    public static int currentAccounts = R.string.channel_title_current_account_long;
    public static int travelMoney = R.string.channel_title_travel_money_long;
    public static int boilerCover = R.string.channel_title_boiler_cover_long;
    public static int carLeasing = R.string.channel_title_car_leasing_long;
    public static int breakdown = R.string.channel_title_breakdown_cover_long;
    public static int motorbikeInsurance = R.string.channel_title_motorbike_insurance_long;
    public static int lifeInsurance = R.string.channel_title_life_insurance_long;
    public static int gadgetInsurance = R.string.channel_title_gadget_insurance_long;
    public static int caravanInsurance = R.string.channel_title_caravan_insurance_long;
    public static int landlordInsurance = R.string.channel_title_landlord_insurance_long;
    /**
     * pelbeVex reads channel_title_credit_monitor_long, whose name shares nothing with the field
     * name. To trace where this title comes from, search by the resource name.
     */
    public static int pelbeVex = R.string.channel_title_credit_monitor_long;
    public static int energy = R.string.channel_title_energy_long;
    /**
     * Only nine channels have a short-title field: car, home, travel, pet and van insurance,
     * broadband, loans, credit cards and mobile phones. The other fourteen long-title channels
     * have no ...ShortTitle field in this class. A caller that needs a short title for, say,
     * mortgages has none to read here.
     */
    public static int carInsuranceShortTitle = R.string.channel_title_car_insurance_short;
    public static int homeInsuranceShortTitle = R.string.channel_title_home_insurance_short;
    public static int travelInsuranceShortTitle = R.string.channel_title_travel_insurance_short;
    public static int petInsuranceShortTitle = R.string.channel_title_pet_insurance_short;
    public static int vanInsuranceShortTitle = R.string.channel_title_van_insurance_short;
    public static int broadbandShortTitle = R.string.channel_title_broadband_short;
    public static int loansShortTitle = R.string.channel_title_loan_short;
    public static int creditCardsShortTitle = R.string.channel_title_credit_cards_short;
    public static int mobilePhonesShortTitle = R.string.channel_title_mobile_phones_short;

    /** Strings of the credit report screens (strings_a13.xml, branch a13). */
    public static int accountsTab = R.string.accountsTab;
    public static int actionsHeader = R.string.actionsHeader;
    public static int actionsSummary = R.string.actionsSummary;
    public static int alertsTitle = R.string.alertsTitle;
    public static int briviRexFootnote = R.string.briviRexFootnote;
    public static int briviRexTitle = R.string.briviRexTitle;
    public static int contentdescription_close = R.string.contentdescription_close;
    public static int creditScoringOverviewTitle = R.string.creditScoringOverviewTitle;
    public static int credit_monitor_title = R.string.credit_monitor_title;
    public static int credit_monitor_tooltip_score_label = R.string.credit_monitor_tooltip_score_label;
    /**
     * The tab ids in this block (accountsTab, elraNixTab, searchHistoryTab) read different
     * resources from the similarly named accountsTabLabel, elraNixTabLabel and
     * searchHistoryTabLabel further down, which read ..._tab_label_a32 entries. Editing one set of
     * tab labels does not affect the other.
     */
    public static int elraNixTab = R.string.elraNixTab;
    public static int financialConnectionsTab = R.string.financialConnectionsTab;
    public static int goingWellSummary = R.string.goingWellSummary;
    public static int negativeScoreFactorsTitle = R.string.negativeScoreFactorsTitle;
    public static int offersSectionTitle = R.string.offersSectionTitle;
    public static int overviewTitle = R.string.overviewTitle;
    public static int personalInfoTab = R.string.personalInfoTab;
    public static int positiveScoreFactorsTitle = R.string.positiveScoreFactorsTitle;
    public static int primaryButtonLabel = R.string.primaryButtonLabel;
    public static int reinforcementsHeader = R.string.reinforcementsHeader;
    public static int reportSummaryTab = R.string.reportSummaryTab;
    public static int scoreDeltaDownDescription = R.string.scoreDeltaDownDescription;
    public static int scoreDeltaNoChangeDescription = R.string.scoreDeltaNoChangeDescription;
    public static int scoreDeltaUpDescription = R.string.scoreDeltaUpDescription;
    public static int scoreDescription = R.string.scoreDescription;
    public static int scoreFactorsTitle = R.string.scoreFactorsTitle;
    public static int searchHistoryTab = R.string.searchHistoryTab;
    public static int secondaryButtonLabel = R.string.secondaryButtonLabel;
    public static int splashErrorMessage = R.string.splashErrorMessage;
    public static int splashNote = R.string.splashNote;
    public static int splashRetryButton = R.string.splashRetryButton;
    public static int splashRetryMessage = R.string.splashRetryMessage;
    public static int splashTitle = R.string.splashTitle;
    public static int viewDetails = R.string.viewDetails;
    public static int viewHistoryLabel = R.string.viewHistoryLabel;
    public static int viewReportLabel = R.string.viewReportLabel;
    public static int yourInsightsTitle = R.string.yourInsightsTitle;
    /** Screen density names (app.platform.DisplayInfoProvider) and the e-mail chooser's title. */

    /** Strings read by name. */

    /** Strings the screens read by name (res/values/strings_a32b.xml). */
    public static int CR_details_claim = R.string.c_r_details_claim_a32;
    /**
     * Every field in this block reads a resource whose name ends in _a32. Most resource names are
     * the field name in lowercase with underscores between words: CR_details_claim reads
     * c_r_details_claim_a32 and accountNumberLabel reads account_number_label_a32. The fields are
     * declared in ASCII order of their names, with uppercase-initial names first, so a new field
     * keeps that order by going where its name sorts.
     */
    public static int CR_details_court_case_no = R.string.c_r_details_court_case_no_a32;
    public static int CR_details_court_name = R.string.c_r_details_court_name_a32;
    public static int CR_details_creditor_address = R.string.c_r_details_creditor_address_a32;
    public static int CR_details_creditor_name = R.string.c_r_details_creditor_name_a32;
    public static int CR_details_date = R.string.c_r_details_date_a32;
    public static int CR_details_satisfied_date = R.string.c_r_details_satisfied_date_a32;
    /**
     * LINKED_ADDRESSES_EMPTY and the three OTHER_NAME fields are written in constant style, but
     * they are ordinary mutable fields like the rest. OTHER_NAME_TITLE and OTHER_NAMES_TITLE
     * differ only by one S, and they read different resources, other_name_title_a32 and
     * other_names_title_a32.
     */
    public static int LINKED_ADDRESSES_EMPTY = R.string.linked_addresses_empty_a32;
    public static int OTHER_NAMES_INFO = R.string.other_names_info_a32;
    public static int OTHER_NAMES_TITLE = R.string.other_names_title_a32;
    public static int OTHER_NAME_TITLE = R.string.other_name_title_a32;
    public static int accountNumberDescription = R.string.account_number_description_a32;
    public static int accountNumberLabel = R.string.account_number_label_a32;
    public static int accountsTabLabel = R.string.accounts_tab_label_a32;
    public static int administrationOrderEndDateLabel = R.string.administration_order_end_date_label_a32;
    public static int amountBorrowedLabel = R.string.amount_borrowed_label_a32;
    public static int amountLabel = R.string.amount_label_a32;
    public static int aprLabel = R.string.apr_label_a32;
    public static int arrangementEndDateLabel = R.string.arrangement_end_date_label_a32;
    public static int arrangementStartDateLabel = R.string.arrangement_start_date_label_a32;
    public static int backContentDescription = R.string.back_content_description_a32;
    public static int bravoToTitle = R.string.bravo_to_title_a32;
    public static int breakdownBarDescription = R.string.breakdown_bar_description_a32;
    /**
     * car_insurance reads car_insurance_a32, a different resource from the channel title
     * carInsurance, which reads channel_title_car_insurance_long. home_insurance and van_insurance
     * further down pair the same way with homeInsurance and vanInsurance.
     */
    public static int car_insurance = R.string.car_insurance_a32;
    public static int common_back = R.string.common_back_a32;
    public static int consentButton = R.string.consent_button_a32;
    public static int consentErrorBody = R.string.consent_error_body_a32;
    public static int consentErrorTitle = R.string.consent_error_title_a32;
    public static int consentSuccessBody = R.string.consent_success_body_a32;
    public static int consentSuccessTitle = R.string.consent_success_title_a32;
    public static int creditCardsBalanceLabel = R.string.credit_cards_balance_label_a32;
    public static int creditCardsEmptyText = R.string.credit_cards_empty_text_a32;
    public static int creditCardsLimitLabel = R.string.credit_cards_limit_label_a32;
    public static int creditCardsProgressDescription = R.string.credit_cards_progress_description_a32;
    public static int currentBalanceLabel = R.string.current_balance_label_a32;
    /**
     * The policy and quote delete dialogs each have four fields (cancel, confirm, message and
     * title) declared in that alphabetical order. The two sets read separate resources, so a
     * dialog built from a mix of policy and quote ids would show text from both.
     */
    public static int delete_policy_dialog_cancel = R.string.delete_policy_dialog_cancel_a32;
    public static int delete_policy_dialog_confirm = R.string.delete_policy_dialog_confirm_a32;
    public static int delete_policy_dialog_message = R.string.delete_policy_dialog_message_a32;
    public static int delete_policy_dialog_title = R.string.delete_policy_dialog_title_a32;
    public static int delete_quote_dialog_cancel = R.string.delete_quote_dialog_cancel_a32;
    public static int delete_quote_dialog_confirm = R.string.delete_quote_dialog_confirm_a32;
    public static int delete_quote_dialog_message = R.string.delete_quote_dialog_message_a32;
    public static int delete_quote_dialog_title = R.string.delete_quote_dialog_title_a32;
    public static int detailsTitle = R.string.details_title_a32;
    public static int edit = R.string.edit_a32;
    public static int editQuote = R.string.edit_quote_a32;
    public static int elraNixTabLabel = R.string.elra_nix_tab_label_a32;
    public static int enquiryDate = R.string.enquiry_date_a32;
    public static int enter_otp_code_text = R.string.enter_otp_code_text_a32;
    public static int errorCardFooter = R.string.error_card_footer_a32;
    public static int expiredBanner = R.string.expired_banner_a32;
    public static int expiredTag = R.string.expired_tag_a32;
    public static int first_name = R.string.first_name_a32;
    public static int fullReportTitle = R.string.full_report_title_a32;
    public static int get_new_prices = R.string.get_new_prices_a32;
    public static int hardSearchEmptyText = R.string.hard_search_empty_text_a32;
    public static int hardSearchLoadingTitle = R.string.hard_search_loading_title_a32;
    public static int hardSearchScreenTitle = R.string.hard_search_screen_title_a32;
    public static int highlightsLabel = R.string.highlights_label_a32;
    public static int home_insurance = R.string.home_insurance_a32;
    public static int includeMortgagesLabel = R.string.include_mortgages_label_a32;
    public static int insolvencyAddressLabel = R.string.insolvency_address_label_a32;
    public static int insolvencyArrangementDate = R.string.insolvency_arrangement_date_a32;
    public static int insolvencyCaseReferenceLabel = R.string.insolvency_case_reference_label_a32;
    public static int insolvencyCourtNameLabel = R.string.insolvency_court_name_label_a32;
    public static int insolvencyNameLabel = R.string.insolvency_name_label_a32;
    public static int insolvencyOrderDate = R.string.insolvency_order_date_a32;
    public static int judgmentDate = R.string.judgment_date_a32;
    public static int labelPrimary = R.string.label_primary_a32;
    public static int labelSecondary = R.string.label_secondary_a32;
    public static int last_name = R.string.last_name_a32;
    public static int linked_address_details_title = R.string.linked_address_details_title_a32;
    public static int linked_address_earliest_confirmation = R.string.linked_address_earliest_confirmation_a32;
    public static int linked_address_from = R.string.linked_address_from_a32;
    public static int linked_address_last_confirmation = R.string.linked_address_last_confirmation_a32;
    public static int linked_address_most_recent_source = R.string.linked_address_most_recent_source_a32;
    public static int linked_address_to = R.string.linked_address_to_a32;
    public static int loansEmptyText = R.string.loans_empty_text_a32;
    public static int loansProgressDescription = R.string.loans_progress_description_a32;
    /**
     * Most melrodor fields read a resource with _text before _a32; melrodorCaseId, for example,
     * reads melrodor_case_id_text_a32. melrodorFilingReasons and the melrodorSubject fields do
     * not, as in melrodor_filing_reasons_a32 and melrodor_subject_name_a32. The resource name
     * therefore cannot be rebuilt from the field name alone.
     */
    public static int melrodorApplicationDate = R.string.melrodor_application_date_text_a32;
    public static int melrodorCaseId = R.string.melrodor_case_id_text_a32;
    public static int melrodorExpiryDate = R.string.melrodor_expiry_date_text_a32;
    public static int melrodorFilingReasons = R.string.melrodor_filing_reasons_a32;
    public static int melrodorOwningMember = R.string.melrodor_owning_member_text_a32;
    public static int melrodorProductCode = R.string.melrodor_product_code_text_a32;
    public static int melrodorSubjectAddress = R.string.melrodor_subject_address_a32;
    public static int melrodorSubjectDateOfBirth = R.string.melrodor_subject_date_of_birth_a32;
    public static int melrodorSubjectHeader = R.string.melrodor_subject_header_a32;
    public static int melrodorSubjectName = R.string.melrodor_subject_name_a32;
    public static int melrodorSubjectRole = R.string.melrodor_subject_role_a32;
    public static int melrodorSubjectRoleQualifier = R.string.melrodor_subject_role_qualifier_a32;
    public static int melrodorSupplyDate = R.string.melrodor_supply_date_text_a32;
    public static int middle_name = R.string.middle_name_a32;
    public static int moreOptions = R.string.more_options_a32;
    public static int mortgagesEmptyText = R.string.mortgages_empty_text_a32;
    public static int mortgagesLabel = R.string.mortgages_label_a32;
    public static int mortgagesProgressDescription = R.string.mortgages_progress_description_a32;
    public static int noBorrowingDescription = R.string.no_borrowing_description_a32;
    public static int openPaymentHistoryLabel = R.string.open_payment_history_label_a32;
    public static int orderEndDateLabel = R.string.order_end_date_label_a32;
    public static int orderStartDateLabel = R.string.order_start_date_label_a32;
    public static int other_name = R.string.other_name_a32;
    public static int otpLockoutMessage = R.string.otp_lockout_message_a32;
    public static int otpLockoutTitle = R.string.otp_lockout_title_a32;
    /**
     * otp_code_error and otp_code_error_alt read two separate resources, otp_code_error_a32 and
     * otp_code_error_alt_a32. A caller chooses between them by naming one field or the other.
     */
    public static int otp_code_error = R.string.otp_code_error_a32;
    public static int otp_code_error_alt = R.string.otp_code_error_alt_a32;
    public static int otp_code_title = R.string.otp_code_title_a32;
    public static int paymentAmountLabel = R.string.payment_amount_label_a32;
    public static int personalDetailsDescription = R.string.personal_details_description_a32;
    public static int personalDetailsFirstLabel = R.string.personal_details_first_label_a32;
    public static int personalDetailsSecondLabel = R.string.personal_details_second_label_a32;
    public static int personalDetailsThirdLabel = R.string.personal_details_third_label_a32;
    public static int personalDetailsTitle = R.string.personal_details_title_a32;
    public static int personalRecordsTabLabel = R.string.personal_records_tab_label_a32;
    public static int phone_number_error = R.string.phone_number_error_a32;
    public static int phone_number_label = R.string.phone_number_label_a32;
    public static int policiesTitle = R.string.policies_title_a32;
    public static int policy_annual_premium = R.string.policy_annual_premium_a32;
    public static int policy_annual_premium_label = R.string.policy_annual_premium_label_a32;
    public static int policy_details_end_date = R.string.policy_details_end_date_a32;
    public static int policy_details_ended_date = R.string.policy_details_ended_date_a32;
    public static int policy_details_start_date = R.string.policy_details_start_date_a32;
    public static int policy_details_starting_date = R.string.policy_details_starting_date_a32;
    public static int policy_empty_button = R.string.policy_empty_button_a32;
    public static int policy_empty_description = R.string.policy_empty_description_a32;
    public static int policy_empty_title = R.string.policy_empty_title_a32;
    public static int policy_error_description = R.string.policy_error_description_a32;
    public static int policy_error_title = R.string.policy_error_title_a32;
    public static int policy_overflow_menu_description = R.string.policy_overflow_menu_description_a32;
    public static int poweredByTransUnionDescription = R.string.powered_by_trans_union_description_a32;
    public static int poweredByTransUnionText = R.string.powered_by_trans_union_text_a32;
    public static int profileButtonDescription = R.string.profile_button_description_a32;
    public static int quote_card_empty_subtitle = R.string.quote_card_empty_subtitle_a32;
    public static int quote_card_empty_title = R.string.quote_card_empty_title_a32;
    public static int registrationAddressTitle = R.string.registration_address_title_a32;
    public static int registrationDetailsTitle = R.string.registration_details_title_a32;
    /**
     * This field reads registration_first_name_hint_text_a32; the field name drops the _text part.
     * registration_last_name_hint on the next line does the same with
     * registration_last_name_hint_text_a32.
     */
    public static int registration_first_name_hint = R.string.registration_first_name_hint_text_a32;
    public static int registration_last_name_hint = R.string.registration_last_name_hint_text_a32;
    public static int remainingBalanceLabel = R.string.remaining_balance_label_a32;
    public static int removeQuote = R.string.remove_quote_a32;
    public static int restrictionEndDateLabel = R.string.restriction_end_date_label_a32;
    public static int restrictionHeaderLabel = R.string.restriction_header_label_a32;
    public static int restrictionStartDateLabel = R.string.restriction_start_date_label_a32;
    public static int restrictionTypeLabel = R.string.restriction_type_label_a32;
    public static int searchHistoryTabLabel = R.string.search_history_tab_label_a32;
    public static int softSearchEmptyText = R.string.soft_search_empty_text_a32;
    public static int softSearchLoadingTitle = R.string.soft_search_loading_title_a32;
    public static int softSearchScreenTitle = R.string.soft_search_screen_title_a32;
    public static int statementBalanceLabel = R.string.statement_balance_label_a32;
    public static int summaryTabLabel = R.string.summary_tab_label_a32;
    public static int summary_credit_center_label = R.string.summary_credit_center_label_a32;
    public static int summary_default_center_label = R.string.summary_default_center_label_a32;
    /**
     * tooYoungLinkUrl, like privacyPolicyUrl, is an int id that has to be resolved through the
     * resources to get the address text.
     */
    public static int tooYoungLinkUrl = R.string.too_young_link_url_a32;
    public static int topAppBarActionLabel = R.string.top_app_bar_action_label_a32;
    public static int totalBorrowingLabel = R.string.total_borrowing_label_a32;
    public static int transUnionLogoDescription = R.string.trans_union_logo_description_a32;
    public static int van_insurance = R.string.van_insurance_a32;
    public static int wallet_button_label = R.string.wallet_button_label_a32;
    public static int wallet_card_body = R.string.wallet_card_body_a32;
    public static int wallet_card_subtitle = R.string.wallet_card_subtitle_a32;
    public static int wallet_card_title = R.string.wallet_card_title_a32;
    public static int wellaTroConfirmedOnLabel = R.string.wella_tro_confirmed_on_label_a32;
    public static int wellaTroDetailsTitle = R.string.wella_tro_details_title_a32;
    public static int wellaTroLastConfirmedOnLabel = R.string.wella_tro_last_confirmed_on_label_a32;
    public static int wellaTroNameLabel = R.string.wella_tro_name_label_a32;
    public static int wellaTroSourceLabel = R.string.wella_tro_source_label_a32;

    /** Credit report details, dispute, personal details. */
    public static int a_additional_name_details = R.string.a_additional_name_details;
    /**
     * Field names here equal their R.string names, including the letter-prefixed ones such as
     * b_edit_csd_information and v_edit_additional_name_dialog_body. The exceptions are subtitle
     * and title near the end and creditCardsTitle on the last line.
     */
    public static int b_edit_csd_information = R.string.b_edit_csd_information;
    public static int confirmEditNameMessage = R.string.confirmEditNameMessage;
    public static int confirmEditNameNegative = R.string.confirmEditNameNegative;
    public static int confirmEditNamePositive = R.string.confirmEditNamePositive;
    public static int confirmEditNameTitle = R.string.confirmEditNameTitle;
    public static int connectionItemTitle = R.string.connectionItemTitle;
    public static int financialConnectionsEmptyDetail = R.string.financialConnectionsEmptyDetail;
    public static int financialConnectionsInfoDescription = R.string.financialConnectionsInfoDescription;
    public static int financialConnectionsTitle = R.string.financialConnectionsTitle;
    public static int hardSearchDescription = R.string.hardSearchDescription;
    public static int hardSearchTitle = R.string.hardSearchTitle;
    public static int hardSearchesInfoDescription = R.string.hardSearchesInfoDescription;
    public static int hardSearchesSubtitle = R.string.hardSearchesSubtitle;
    public static int jointApplicationNote = R.string.jointApplicationNote;
    public static int labelText = R.string.labelText;
    public static int nameSavedButton = R.string.nameSavedButton;
    public static int nameSavedMessage = R.string.nameSavedMessage;
    public static int nameSavedTitle = R.string.nameSavedTitle;
    public static int noHardSearchesSubtitle = R.string.noHardSearchesSubtitle;
    public static int noSearchHistorySubtitle = R.string.noSearchHistorySubtitle;
    public static int noSearchesTitle = R.string.noSearchesTitle;
    public static int noSoftSearchesSubtitle = R.string.noSoftSearchesSubtitle;
    public static int o_additional_name = R.string.o_additional_name;
    public static int otherNameItemTitle = R.string.otherNameItemTitle;
    public static int otherNamesEmptyDetail = R.string.otherNamesEmptyDetail;
    public static int otherNamesInfoDescription = R.string.otherNamesInfoDescription;
    public static int otherNamesTitle = R.string.otherNamesTitle;
    public static int paragraphText = R.string.paragraphText;
    public static int salutationText = R.string.salutationText;
    public static int searchesTitle = R.string.searchesTitle;
    public static int softSearchDescription = R.string.softSearchDescription;
    public static int softSearchTitle = R.string.softSearchTitle;
    public static int softSearchesInfoDescription = R.string.softSearchesInfoDescription;
    public static int softSearchesSubtitle = R.string.softSearchesSubtitle;
    /**
     * subtitle and title read personal_current_address_subtitle and
     * personal_current_address_title. Because these field names are bare words, a static import of
     * either is shadowed by any local variable or field with the same name in the importing class;
     * qualifying them as ResourceIds2.title avoids that.
     */
    public static int subtitle = R.string.personal_current_address_subtitle;
    public static int title = R.string.personal_current_address_title;
    public static int v_edit_additional_name_dialog_body = R.string.v_edit_additional_name_dialog_body;
    public static int v_edit_additional_name_dialog_title = R.string.v_edit_additional_name_dialog_title;
    public static int w_edit_additional_name_dialog_positive_button = R.string.w_edit_additional_name_dialog_positive_button;
    public static int x_edit_additional_name_dialog_negative_button = R.string.x_edit_additional_name_dialog_negative_button;
    /**
     * creditCardsTitle reads credit_cards_title, a different resource from the channel fields
     * creditCards (channel_title_credit_cards_long) and creditCardsShortTitle
     * (channel_title_credit_cards_short). These three fields are backed by three separate entries.
     */
    public static int creditCardsTitle = R.string.credit_cards_title;
}
