package kotlin.jvm.internal;

public abstract class d1 extends f1 implements kotlin.reflect.p {
    @Override
    public Object O(Object receiver, Object value) {
        return T(receiver, value);
    }

    @Override
    @kotlin.t0(version = "1.1")
    public Object W(Object receiver, Object value) {
        return ((kotlin.reflect.p) getReflected()).W(receiver, value);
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
