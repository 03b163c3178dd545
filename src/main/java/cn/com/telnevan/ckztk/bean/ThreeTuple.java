/*
 * Holder of three typed values in public final fields a, b and c.
 */
package cn.com.telnevan.ckztk.bean;

public class ThreeTuple<A, B, C> {
    public final A a;
    public final B b;
    public final C c;

    public ThreeTuple(A a, B b, C c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
