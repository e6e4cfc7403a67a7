// Stand-in for Firebase DatabaseError: the in-memory database never fails, so it carries nothing.
package c.d.d.e;

public class e_2 {
}
