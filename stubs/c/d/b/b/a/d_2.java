// Stand-in for Google Mobile Ads' AdRequest with its Builder: a plain ad stand-in.
package c.d.b.b.a;

public class d_2 {

    public static class a_2 {

        /** build */
        public d_2 a() {
            return new d_2();
        }
    }
}
