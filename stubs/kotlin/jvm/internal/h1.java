// Stand-in for a shrunk Kotlin internal that kotlin.jvm.internal.d1 and u0 build on (kotlin-stdlib
// holds none of these names): a small working replacement, only the members d1 and u0 use.
// There is no kotlin-reflect here: the reflected property is built on the reference itself. It
// reads through the reference's T, has no delegate, and gives its getter and setter.
package kotlin.jvm.internal;

public class h1 {
    public static kotlin.reflect.p q(d1 reference) {
        return new Reflected(reference);
    }

    public static kotlin.reflect.k j(u0 reference) {
        return new Reflected(reference);
    }

    private static final class Reflected implements kotlin.reflect.k {
        private final kotlin.reflect.p reference;
        private final kotlin.reflect.p.a getter = new kotlin.reflect.p.a() {};
        private final kotlin.reflect.k.a setter = new kotlin.reflect.k.a() {};

        Reflected(kotlin.reflect.p reference) {
            this.reference = reference;
        }

        @Override
        public Object T(Object receiver1, Object receiver2) {
            return reference.T(receiver1, receiver2);
        }

        @Override
        public Object O(Object receiver1, Object receiver2) {
            return T(receiver1, receiver2);
        }

        @Override
        public Object W(Object receiver1, Object receiver2) {
            return null;
        }

        @Override
        public kotlin.reflect.p.a getGetter() {
            return getter;
        }

        @Override
        public kotlin.reflect.k.a getSetter() {
            return setter;
        }
    }
}
