// Stand-in for the AppLovin SDK, which can't run here: only what the app's library callbacks use.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.m.o_2;

public class a_2 {

    public static void L(b.a_2 a, o_2 b, b c) {}

    public static void g(b.a_2 a, ak b, b c) {}

    public static void W(b.a_2 a, am b, b c) {}

    public static void V(b.a_2 a, m_2 b, b c) {}

    public static void S(b.a_2 a, com.applovin.exoplayer2.g.a_2 b, b c) {}

    public static void A(b.a_2 a, ac b, b c) {}

    public static void u(b.a_2 a, an.a_2 b, b c) {}

    public static void q(a_2 a, an b, b c, com.applovin.exoplayer2.l.m_2 d) {}

    public static void i(b.a_2 a, int b, an.e_2 c, an.e_2 d, b e) {}

    public static void E(a_2 a) {}
}
