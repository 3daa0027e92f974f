package kotlin.jvm.internal;

public abstract class u0 extends w0 implements kotlin.reflect.k {
    @Override
    public Object O(Object receiver, Object value) {
        return T(receiver, value);
    }

    @Override
    @kotlin.t0(version = "1.1")
    public Object W(Object receiver, Object value) {
        return ((kotlin.reflect.k) getReflected()).W(receiver, value);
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
        return ((kotlin.reflect.k) getReflected()).getSetter();
    }
}
