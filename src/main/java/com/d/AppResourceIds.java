/*
 * Declares nothing but int constants, grouped into nine static nested holder classes, so there are
 * no methods, no call order to respect and no state besides these fixed values. Each value is a
 * literal, which makes it a compile-time constant that the Java compiler copies into every class
 * that reads it, so a changed value reaches callers only once they are recompiled. All values in
 * one holder share the same upper 16 bits and no two holders here share them, so within this class
 * a value alone tells which holder it belongs to. No value repeats inside any holder, and several
 * holders declare their values out of numeric order.
 */
package com.d;

/**
 * The outer class is final and has only static members, so it acts purely as a namespace for its
 * holders; because every constant is a constant expression, each one may also be used as a case
 * label in a switch over an int.
 */
public final class AppResourceIds {

	/**
	 * Nineteen constants whose low byte covers 0x00 through 0x12 with none missing and none
	 * repeated, so any new entry here needs 0x7f060013 or higher to stay distinct from the rest.
	 */
	public final static class ColorResources {

		/**
		 * a and b are adjacent at 0x04 and 0x05 in the low byte, while c and d run backwards at
		 * 0x0f then 0x0e, so declaration order says nothing about value.
		 */
		public final static int a = 0x7f060004;

		public final static int b = 0x7f060005;

		public final static int c = 0x7f06000f;

		public final static int d = 0x7f06000e;

		public final static int e = 0x7f060001;

		public final static int f = 0x7f060003;

		/**
		 * g holds the lowest value of this holder, 0x7f060000, even though it is the seventh one
		 * declared.
		 */
		public final static int g = 0x7f060000;

		public final static int h = 0x7f060002;

		public final static int i = 0x7f060007;

		public final static int j = 0x7f060008;

		public final static int k = 0x7f060006;

		public final static int l = 0x7f06000c;

		public final static int m = 0x7f06000b;

		public final static int n = 0x7f060010;

		/**
		 * o holds the highest value here, 0x7f060012, although p after it is lower.
		 */
		public final static int o = 0x7f060012;

		public final static int p = 0x7f060011;

		public final static int q = 0x7f06000a;

		public final static int r = 0x7f060009;

		public final static int s = 0x7f06000d;

	}

	/**
	 * Ninety-seven constants, named a to z, A to Z, aa to az and aA to aS, fill every value from
	 * 0x7f080000 to 0x7f080060 exactly once; com.c.a.ResourceIds.IdResources.a takes 0x7f080061,
	 * the next value, so the two classes together form one unbroken run. This holder shares its
	 * simple name with that one, so code importing both must qualify at least one.
	 */
	public final static class IdResources {

		public final static int a = 0x7f08000f;

		/**
		 * b holds the bottom of the run at 0x7f080000, while aR, near the end of the class, holds
		 * the top.
		 */
		public final static int b = 0x7f080000;

		public final static int c = 0x7f080012;

		public final static int d = 0x7f080011;

		/**
		 * e jumps to 0x7f08005c among early neighbours that all stay below 0x20, so finding a
		 * value means searching the whole holder rather than relying on position.
		 */
		public final static int e = 0x7f08005c;

		public final static int f = 0x7f080006;

		public final static int g = 0x7f080002;

		public final static int h = 0x7f080005;

		public final static int i = 0x7f080001;

		public final static int j = 0x7f080003;

		public final static int k = 0x7f080004;

		public final static int l = 0x7f080007;

		public final static int m = 0x7f080010;

		public final static int n = 0x7f08000e;

		public final static int o = 0x7f08000c;

		public final static int p = 0x7f08000b;

		public final static int q = 0x7f08000d;

		public final static int r = 0x7f080015;

		public final static int s = 0x7f080017;

		public final static int t = 0x7f080016;

		public final static int u = 0x7f080014;

		public final static int v = 0x7f080013;

		public final static int w = 0x7f080008;

		public final static int x = 0x7f080009;

		public final static int y = 0x7f08000a;

		public final static int z = 0x7f08001d;

		public final static int A = 0x7f08001c;

		public final static int B = 0x7f08001b;

		public final static int C = 0x7f080020;

		public final static int D = 0x7f08001f;

		public final static int E = 0x7f08001e;

		public final static int F = 0x7f080021;

		public final static int G = 0x7f080023;

		public final static int H = 0x7f080022;

		public final static int I = 0x7f080024;

		/**
		 * J, L and O jump to 0x55, 0x58 and 0x57 in the low byte amid neighbours in the 0x20s, so
		 * declared position does not predict value here either.
		 */
		public final static int J = 0x7f080055;

		public final static int K = 0x7f080028;

		public final static int L = 0x7f080058;

		public final static int M = 0x7f080026;

		public final static int N = 0x7f080027;

		public final static int O = 0x7f080057;

		public final static int P = 0x7f08002a;

		public final static int Q = 0x7f08005a;

		public final static int R = 0x7f08001a;

		public final static int S = 0x7f080035;

		public final static int T = 0x7f080034;

		public final static int U = 0x7f080030;

		public final static int V = 0x7f08002f;

		public final static int W = 0x7f08002e;

		public final static int X = 0x7f080029;

		public final static int Y = 0x7f080025;

		public final static int Z = 0x7f08002b;

		public final static int aa = 0x7f080059;

		public final static int ab = 0x7f08005b;

		public final static int ac = 0x7f080033;

		public final static int ad = 0x7f080054;

		public final static int ae = 0x7f080037;

		public final static int af = 0x7f080036;

		public final static int ag = 0x7f08003b;

		public final static int ah = 0x7f080051;

		public final static int ai = 0x7f08003c;

		public final static int aj = 0x7f080019;

		public final static int ak = 0x7f080018;

		public final static int al = 0x7f08004b;

		public final static int am = 0x7f08003a;

		public final static int an = 0x7f08004e;

		public final static int ao = 0x7f08004f;

		public final static int ap = 0x7f080050;

		public final static int aq = 0x7f08004d;

		public final static int ar = 0x7f08004c;

		public final static int as = 0x7f08003e;

		public final static int at = 0x7f080041;

		public final static int au = 0x7f08003f;

		public final static int av = 0x7f080040;

		public final static int aw = 0x7f080039;

		public final static int ax = 0x7f080038;

		public final static int ay = 0x7f08003d;

		public final static int az = 0x7f080042;

		public final static int aA = 0x7f08004a;

		public final static int aB = 0x7f080047;

		public final static int aC = 0x7f080048;

		public final static int aD = 0x7f080049;

		public final static int aE = 0x7f080056;

		public final static int aF = 0x7f080043;

		public final static int aG = 0x7f080044;

		public final static int aH = 0x7f080045;

		public final static int aI = 0x7f080046;

		public final static int aJ = 0x7f080053;

		public final static int aK = 0x7f080052;

		public final static int aL = 0x7f08002c;

		public final static int aM = 0x7f08002d;

		public final static int aN = 0x7f080031;

		public final static int aO = 0x7f080032;

		public final static int aP = 0x7f08005f;

		public final static int aQ = 0x7f08005e;

		public final static int aR = 0x7f080060;

		public final static int aS = 0x7f08005d;

		/**
		 * This is the only holder that declares a constructor; it is public and empty, matching
		 * the implicit public constructor the other public holders receive, so instances can be
		 * created but carry nothing since every field is static.
		 */
		public IdResources() {
		}

	}

	/**
	 * One constant, and the only value in this class whose upper 16 bits are 0x7f05.
	 */
	public final static class DimenResources {

		public final static int a = 0x7f050000;

	}

	/**
	 * Thirty-six constants rising in declaration order from 0x7f030053 to 0x7f030079, skipping
	 * only 0x55, 0x56 and 0x5b in the low byte; com.c.a.ResourceIds.LayoutResources.a lies below
	 * this whole range at 0x7f030001.
	 */
	public final static class LayoutResources {

		public final static int a = 0x7f030053;

		public final static int b = 0x7f030054;

		/**
		 * c skips two values past b, the first of the three gaps in this run.
		 */
		public final static int c = 0x7f030057;

		public final static int d = 0x7f030058;

		public final static int e = 0x7f030059;

		public final static int f = 0x7f03005a;

		/**
		 * g follows f at 0x5a with 0x5c, leaving 0x5b unused; from here on, each value is one more
		 * than the previous one through J at 0x79.
		 */
		public final static int g = 0x7f03005c;

		public final static int h = 0x7f03005d;

		public final static int i = 0x7f03005e;

		public final static int j = 0x7f03005f;

		public final static int k = 0x7f030060;

		public final static int l = 0x7f030061;

		public final static int m = 0x7f030062;

		public final static int n = 0x7f030063;

		public final static int o = 0x7f030064;

		public final static int p = 0x7f030065;

		public final static int q = 0x7f030066;

		public final static int r = 0x7f030067;

		public final static int s = 0x7f030068;

		public final static int t = 0x7f030069;

		public final static int u = 0x7f03006a;

		public final static int v = 0x7f03006b;

		public final static int w = 0x7f03006c;

		public final static int x = 0x7f03006d;

		public final static int y = 0x7f03006e;

		public final static int z = 0x7f03006f;

		/**
		 * A starts the upper-case names at 0x70, so a to z cover 0x53 through 0x6f minus the three
		 * gaps.
		 */
		public final static int A = 0x7f030070;

		public final static int B = 0x7f030071;

		public final static int C = 0x7f030072;

		public final static int D = 0x7f030073;

		public final static int E = 0x7f030074;

		public final static int F = 0x7f030075;

		public final static int G = 0x7f030076;

		public final static int H = 0x7f030077;

		public final static int I = 0x7f030078;

		public final static int J = 0x7f030079;

	}

	/**
	 * 147 constants spread from 0x7f0b017f to 0x7f0b0233 with no repeats and no numeric order;
	 * within that span only the low values 0x18d to 0x1a6 and 0x1b5 to 0x1bc go unused, so 34 of
	 * its 181 slots are empty.
	 */
	public final static class StringResources {

		public final static int a = 0x7f0b0185;

		public final static int b = 0x7f0b01f3;

		public final static int c = 0x7f0b0184;

		public final static int d = 0x7f0b018c;

		public final static int e = 0x7f0b0183;

		public final static int f = 0x7f0b0182;

		public final static int g = 0x7f0b01f2;

		public final static int h = 0x7f0b01d2;

		public final static int i = 0x7f0b0186;

		public final static int j = 0x7f0b0187;

		public final static int k = 0x7f0b0188;

		public final static int l = 0x7f0b0189;

		public final static int m = 0x7f0b018a;

		public final static int n = 0x7f0b01fe;

		public final static int o = 0x7f0b0217;

		public final static int p = 0x7f0b0216;

		public final static int q = 0x7f0b0218;

		public final static int r = 0x7f0b0219;

		/**
		 * s holds the smallest value, 0x7f0b017f, and opens the low block 0x17f to 0x18c that t,
		 * z, f, e, c, a, i to m, w and d fill.
		 */
		public final static int s = 0x7f0b017f;

		public final static int t = 0x7f0b0180;

		public final static int u = 0x7f0b01d1;

		public final static int v = 0x7f0b01ce;

		public final static int w = 0x7f0b018b;

		public final static int x = 0x7f0b01d3;

		public final static int y = 0x7f0b01cf;

		public final static int z = 0x7f0b0181;

		public final static int A = 0x7f0b01bf;

		public final static int B = 0x7f0b01c0;

		public final static int C = 0x7f0b01c4;

		public final static int D = 0x7f0b01cc;

		public final static int E = 0x7f0b01cd;

		public final static int F = 0x7f0b01c7;

		public final static int G = 0x7f0b01c8;

		public final static int H = 0x7f0b01ca;

		public final static int I = 0x7f0b01cb;

		public final static int J = 0x7f0b01d6;

		public final static int K = 0x7f0b01d8;

		public final static int L = 0x7f0b01d7;

		public final static int M = 0x7f0b01ac;

		public final static int N = 0x7f0b01df;

		public final static int O = 0x7f0b01dd;

		public final static int P = 0x7f0b01de;

		public final static int Q = 0x7f0b01d9;

		public final static int R = 0x7f0b01dc;

		public final static int S = 0x7f0b01db;

		public final static int T = 0x7f0b01da;

		public final static int U = 0x7f0b01e2;

		public final static int V = 0x7f0b01be;

		public final static int W = 0x7f0b01e0;

		public final static int X = 0x7f0b01e4;

		public final static int Y = 0x7f0b01e6;

		public final static int Z = 0x7f0b01e3;

		public final static int aa = 0x7f0b01e1;

		public final static int ab = 0x7f0b01e5;

		public final static int ac = 0x7f0b01f0;

		public final static int ad = 0x7f0b01f1;

		public final static int ae = 0x7f0b01ea;

		public final static int af = 0x7f0b01ef;

		public final static int ag = 0x7f0b01eb;

		/**
		 * ah holds the highest value, 0x7f0b0233, though it is declared in the middle of the
		 * holder.
		 */
		public final static int ah = 0x7f0b0233;

		public final static int ai = 0x7f0b01f6;

		public final static int aj = 0x7f0b01f5;

		public final static int ak = 0x7f0b01fb;

		public final static int al = 0x7f0b01fc;

		public final static int am = 0x7f0b020d;

		public final static int an = 0x7f0b01f9;

		public final static int ao = 0x7f0b01ae;

		public final static int ap = 0x7f0b01b0;

		public final static int aq = 0x7f0b01af;

		public final static int ar = 0x7f0b01bd;

		public final static int as = 0x7f0b0227;

		public final static int at = 0x7f0b0230;

		public final static int au = 0x7f0b01e9;

		public final static int av = 0x7f0b01c1;

		public final static int aw = 0x7f0b01c5;

		public final static int ax = 0x7f0b01c2;

		public final static int ay = 0x7f0b01c3;

		public final static int az = 0x7f0b01ee;

		public final static int aA = 0x7f0b01d0;

		public final static int aB = 0x7f0b01a9;

		public final static int aC = 0x7f0b01ab;

		public final static int aD = 0x7f0b01aa;

		public final static int aE = 0x7f0b01a8;

		public final static int aF = 0x7f0b0225;

		public final static int aG = 0x7f0b0203;

		public final static int aH = 0x7f0b0204;

		public final static int aI = 0x7f0b022c;

		public final static int aJ = 0x7f0b022b;

		public final static int aK = 0x7f0b0229;

		public final static int aL = 0x7f0b022a;

		public final static int aM = 0x7f0b01e7;

		public final static int aN = 0x7f0b01e8;

		public final static int aO = 0x7f0b0231;

		public final static int aP = 0x7f0b01ed;

		/**
		 * aQ and aR, at 0x1b3 and 0x1b4, are the last values before the second unused stretch,
		 * which ends when ar resumes at 0x1bd.
		 */
		public final static int aQ = 0x7f0b01b3;

		public final static int aR = 0x7f0b01b4;

		public final static int aS = 0x7f0b0200;

		public final static int aT = 0x7f0b0206;

		public final static int aU = 0x7f0b0207;

		public final static int aV = 0x7f0b0201;

		public final static int aW = 0x7f0b0202;

		public final static int aX = 0x7f0b01ff;

		public final static int aY = 0x7f0b0208;

		public final static int aZ = 0x7f0b0209;

		public final static int ba = 0x7f0b0215;

		public final static int bb = 0x7f0b0205;

		public final static int bc = 0x7f0b01d4;

		public final static int bd = 0x7f0b01f8;

		public final static int be = 0x7f0b01f7;

		public final static int bf = 0x7f0b022d;

		public final static int bg = 0x7f0b020f;

		public final static int bh = 0x7f0b020c;

		public final static int bi = 0x7f0b01c6;

		public final static int bj = 0x7f0b022f;

		public final static int bk = 0x7f0b0213;

		public final static int bl = 0x7f0b01b2;

		public final static int bm = 0x7f0b020e;

		public final static int bn = 0x7f0b0210;

		public final static int bo = 0x7f0b0212;

		public final static int bp = 0x7f0b0211;

		public final static int bq = 0x7f0b020a;

		public final static int br = 0x7f0b020b;

		public final static int bs = 0x7f0b022e;

		public final static int bt = 0x7f0b0214;

		public final static int bu = 0x7f0b021a;

		public final static int bv = 0x7f0b021b;

		public final static int bw = 0x7f0b021c;

		public final static int bx = 0x7f0b021d;

		/**
		 * by, at 0x7f0b01a7, is the first value after the unused stretch that ends at 0x1a6.
		 */
		public final static int by = 0x7f0b01a7;

		public final static int bz = 0x7f0b01ec;

		public final static int bA = 0x7f0b01ad;

		public final static int bB = 0x7f0b01d5;

		public final static int bC = 0x7f0b01b1;

		public final static int bD = 0x7f0b021e;

		public final static int bE = 0x7f0b021f;

		public final static int bF = 0x7f0b0220;

		public final static int bG = 0x7f0b0223;

		public final static int bH = 0x7f0b0224;

		public final static int bI = 0x7f0b0221;

		public final static int bJ = 0x7f0b0222;

		public final static int bK = 0x7f0b0228;

		public final static int bL = 0x7f0b01fa;

		public final static int bM = 0x7f0b0232;

		public final static int bN = 0x7f0b0226;

		public final static int bO = 0x7f0b01c9;

		public final static int bP = 0x7f0b01f4;

		/**
		 * bQ is declared last but holds 0x1fd in the low part, so appending a declaration does not
		 * mean taking the next free number.
		 */
		public final static int bQ = 0x7f0b01fd;

	}

	/**
	 * Thirteen constants covering 0x7f070000 to 0x7f07000c with each value used once; b, not a,
	 * holds the lowest.
	 */
	public final static class StyleResources {

		public final static int a = 0x7f070001;

		public final static int b = 0x7f070000;

		public final static int c = 0x7f070004;

		public final static int d = 0x7f07000b;

		public final static int e = 0x7f07000c;

		public final static int f = 0x7f070003;

		public final static int g = 0x7f070002;

		public final static int h = 0x7f070007;

		public final static int i = 0x7f070008;

		public final static int j = 0x7f070005;

		public final static int k = 0x7f070006;

		public final static int l = 0x7f07000a;

		public final static int m = 0x7f070009;

	}

	/**
	 * Three consecutive values from 0x7f090000 to 0x7f090002 in declaration order;
	 * com.c.a.ResourceIds.ValueIds continues this same run with 0x7f090003 and 0x7f090004, so a
	 * value added here has to avoid those two as well.
	 */
	public final static class AnimResources {

		public final static int a = 0x7f090000;

		public final static int b = 0x7f090001;

		public final static int c = 0x7f090002;

	}

	/**
	 * 137 constants in rising declaration order: a to h are 0x7f0200fa to 0x7f020101, i stands
	 * alone at 0x7f020118, and j through bG run without a gap from 0x7f02012f to 0x7f0201ae;
	 * com.c.a.ResourceIds.DrawableResources.a lies below all of them at 0x7f02006c.
	 */
	public final static class DrawableResources {

		public final static int a = 0x7f0200fa;

		public final static int b = 0x7f0200fb;

		public final static int c = 0x7f0200fc;

		public final static int d = 0x7f0200fd;

		public final static int e = 0x7f0200fe;

		public final static int f = 0x7f0200ff;

		public final static int g = 0x7f020100;

		public final static int h = 0x7f020101;

		/**
		 * i breaks the step of one, following h at 0x101 with 0x118, and j then resumes at 0x12f.
		 */
		public final static int i = 0x7f020118;

		public final static int j = 0x7f02012f;

		public final static int k = 0x7f020130;

		public final static int l = 0x7f020131;

		public final static int m = 0x7f020132;

		public final static int n = 0x7f020133;

		public final static int o = 0x7f020134;

		public final static int p = 0x7f020135;

		public final static int q = 0x7f020136;

		public final static int r = 0x7f020137;

		public final static int s = 0x7f020138;

		public final static int t = 0x7f020139;

		public final static int u = 0x7f02013a;

		public final static int v = 0x7f02013b;

		public final static int w = 0x7f02013c;

		public final static int x = 0x7f02013d;

		public final static int y = 0x7f02013e;

		public final static int z = 0x7f02013f;

		public final static int A = 0x7f020140;

		public final static int B = 0x7f020141;

		public final static int C = 0x7f020142;

		public final static int D = 0x7f020143;

		public final static int E = 0x7f020144;

		public final static int F = 0x7f020145;

		public final static int G = 0x7f020146;

		public final static int H = 0x7f020147;

		public final static int I = 0x7f020148;

		public final static int J = 0x7f020149;

		public final static int K = 0x7f02014a;

		public final static int L = 0x7f02014b;

		public final static int M = 0x7f02014c;

		public final static int N = 0x7f02014d;

		public final static int O = 0x7f02014e;

		public final static int P = 0x7f02014f;

		public final static int Q = 0x7f020150;

		public final static int R = 0x7f020151;

		public final static int S = 0x7f020152;

		public final static int T = 0x7f020153;

		public final static int U = 0x7f020154;

		public final static int V = 0x7f020155;

		public final static int W = 0x7f020156;

		public final static int X = 0x7f020157;

		public final static int Y = 0x7f020158;

		public final static int Z = 0x7f020159;

		public final static int aa = 0x7f02015a;

		public final static int ab = 0x7f02015b;

		public final static int ac = 0x7f02015c;

		public final static int ad = 0x7f02015d;

		public final static int ae = 0x7f02015e;

		public final static int af = 0x7f02015f;

		public final static int ag = 0x7f020160;

		public final static int ah = 0x7f020161;

		public final static int ai = 0x7f020162;

		public final static int aj = 0x7f020163;

		public final static int ak = 0x7f020164;

		public final static int al = 0x7f020165;

		public final static int am = 0x7f020166;

		public final static int an = 0x7f020167;

		public final static int ao = 0x7f020168;

		public final static int ap = 0x7f020169;

		public final static int aq = 0x7f02016a;

		public final static int ar = 0x7f02016b;

		public final static int as = 0x7f02016c;

		public final static int at = 0x7f02016d;

		public final static int au = 0x7f02016e;

		public final static int av = 0x7f02016f;

		public final static int aw = 0x7f020170;

		public final static int ax = 0x7f020171;

		public final static int ay = 0x7f020172;

		public final static int az = 0x7f020173;

		public final static int aA = 0x7f020174;

		public final static int aB = 0x7f020175;

		public final static int aC = 0x7f020176;

		public final static int aD = 0x7f020177;

		public final static int aE = 0x7f020178;

		public final static int aF = 0x7f020179;

		public final static int aG = 0x7f02017a;

		public final static int aH = 0x7f02017b;

		public final static int aI = 0x7f02017c;

		public final static int aJ = 0x7f02017d;

		public final static int aK = 0x7f02017e;

		public final static int aL = 0x7f02017f;

		public final static int aM = 0x7f020180;

		public final static int aN = 0x7f020181;

		public final static int aO = 0x7f020182;

		public final static int aP = 0x7f020183;

		public final static int aQ = 0x7f020184;

		public final static int aR = 0x7f020185;

		public final static int aS = 0x7f020186;

		public final static int aT = 0x7f020187;

		public final static int aU = 0x7f020188;

		public final static int aV = 0x7f020189;

		public final static int aW = 0x7f02018a;

		public final static int aX = 0x7f02018b;

		public final static int aY = 0x7f02018c;

		public final static int aZ = 0x7f02018d;

		public final static int ba = 0x7f02018e;

		public final static int bb = 0x7f02018f;

		public final static int bc = 0x7f020190;

		public final static int bd = 0x7f020191;

		public final static int be = 0x7f020192;

		public final static int bf = 0x7f020193;

		public final static int bg = 0x7f020194;

		public final static int bh = 0x7f020195;

		public final static int bi = 0x7f020196;

		public final static int bj = 0x7f020197;

		public final static int bk = 0x7f020198;

		public final static int bl = 0x7f020199;

		public final static int bm = 0x7f02019a;

		public final static int bn = 0x7f02019b;

		public final static int bo = 0x7f02019c;

		public final static int bp = 0x7f02019d;

		public final static int bq = 0x7f02019e;

		public final static int br = 0x7f02019f;

		public final static int bs = 0x7f0201a0;

		public final static int bt = 0x7f0201a1;

		public final static int bu = 0x7f0201a2;

		public final static int bv = 0x7f0201a3;

		public final static int bw = 0x7f0201a4;

		public final static int bx = 0x7f0201a5;

		public final static int by = 0x7f0201a6;

		public final static int bz = 0x7f0201a7;

		public final static int bA = 0x7f0201a8;

		public final static int bB = 0x7f0201a9;

		public final static int bC = 0x7f0201aa;

		public final static int bD = 0x7f0201ab;

		public final static int bE = 0x7f0201ac;

		public final static int bF = 0x7f0201ad;

		/**
		 * bG closes the run with the highest value in this holder.
		 */
		public final static int bG = 0x7f0201ae;

	}

	/**
	 * Twelve constants in rising order: a to f at 0x7f040004 to 0x7f040009 and g to l at
	 * 0x7f040012 to 0x7f040017, leaving the low values 0x0a through 0x11 unused by this holder.
	 */
	public final static class ArrayResources {

		public final static int a = 0x7f040004;

		public final static int b = 0x7f040005;

		public final static int c = 0x7f040006;

		public final static int d = 0x7f040007;

		public final static int e = 0x7f040008;

		public final static int f = 0x7f040009;

		/**
		 * g jumps from f's 0x09 to 0x12 in the low byte, the only break in this holder's sequence.
		 */
		public final static int g = 0x7f040012;

		public final static int h = 0x7f040013;

		public final static int i = 0x7f040014;

		public final static int j = 0x7f040015;

		public final static int k = 0x7f040016;

		public final static int l = 0x7f040017;

	}

}
