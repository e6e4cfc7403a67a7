// Stand-in for Google Mobile Ads' RewardItem: a plain ad stand-in.
package c.d.b.b.a.h;

public interface b_2 {
}
