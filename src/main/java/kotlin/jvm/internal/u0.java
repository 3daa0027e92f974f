/*
 * Mutable two-receiver property reference base. O evaluates directly through T, while W, getGetter
 * and getSetter forward to the reflected object built by h1.j(this).
 */
package kotlin.jvm.internal;

public abstract class u0 extends w0 implements kotlin.reflect.k {
    @Override
    public Object O(Object receiver1, Object receiver2) {
        return T(receiver1, receiver2);
    }

    @Override
    @kotlin.SinceKotlin(version = "1.1")
    public Object W(Object receiver1, Object receiver2) {
        return ((kotlin.reflect.k) getReflected()).W(receiver1, receiver2);
    }

    @Override
    protected kotlin.reflect.b computeReflected() {
        return h1.j(this);
    }

    @Override
    public kotlin.reflect.p.a getGetter() {
        return ((kotlin.reflect.k) getReflected()).getGetter();
    }

    @Override
    public kotlin.reflect.k.a getSetter() {
        // The cast relies on the reflected object implementing kotlin.reflect.k, which supplies
        // the setter.
        return ((kotlin.reflect.k) getReflected()).getSetter();
    }
}
