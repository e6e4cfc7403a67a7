// Stand-in for Firebase GenericTypeIndicator: only a holder of the type argument.
package c.d.d.e;

public abstract class m<T> {
}
