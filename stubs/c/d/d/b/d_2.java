// Stand-in for Firebase AuthResult: the outcome of a sign-in; nothing is read from it.
package c.d.d.b;

public class d_2 {
}
