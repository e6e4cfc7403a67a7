// Stand-in for Google Mobile Ads' AdLoader: a plain ad stand-in, only used as a field's type.
package c.d.b.b.a;

public class c_2 {
}
