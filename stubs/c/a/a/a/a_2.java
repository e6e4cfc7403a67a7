// Stand-in for a shrunk string-builder helper: a(s) is new StringBuilder(s).
package c.a.a.a;

public class a_2 {

    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }
}
