// Stand-in for a Google Play services internal called once permissions are granted: nothing to do here.
package c.d.b.b.h.a;

public class jO {

    public static void a(Class[] classes) {
    }
}
