// Stand-in for a shrunk Kotlin internal that kotlin.jvm.internal.d1 and u0 build on (kotlin-stdlib
// holds none of these names): a small working replacement, only the members d1 and u0 use.
// The base of a property reference: the reflected property is made once and kept.
package kotlin.jvm.internal;

public abstract class f1 {
    private kotlin.reflect.b reflected;

    public kotlin.reflect.b getReflected() {
        if (reflected == null) {
            reflected = computeReflected();
        }
        return reflected;
    }

    protected abstract kotlin.reflect.b computeReflected();
}
