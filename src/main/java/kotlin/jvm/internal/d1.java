/*
 * Two-receiver property reference base. O evaluates directly through T, while W and getGetter go
 * through the reflected object that computeReflected obtains from h1.q(this).
 */
package kotlin.jvm.internal;

public abstract class d1 extends f1 implements kotlin.reflect.p {
    @Override
    public Object O(Object receiver1, Object receiver2) {
        return T(receiver1, receiver2);
    }

    @Override
    @kotlin.SinceKotlin(version = "1.1")
    public Object W(Object receiver1, Object receiver2) {
        // The cast relies on the reflected object implementing kotlin.reflect.p.
        return ((kotlin.reflect.p) getReflected()).W(receiver1, receiver2);
    }

    @Override
    protected kotlin.reflect.b computeReflected() {
        return h1.q(this);
    }

    @Override
    public kotlin.reflect.p.a getGetter() {
        return ((kotlin.reflect.p) getReflected()).getGetter();
    }
}
