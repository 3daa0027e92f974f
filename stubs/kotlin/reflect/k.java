// Stand-in for a shrunk Kotlin internal that kotlin.jvm.internal.d1 and u0 build on (kotlin-stdlib
// holds none of these names): a small working replacement, only the members d1 and u0 use.
// A mutable property over two receivers.
package kotlin.reflect;

public interface k extends p {
    a getSetter();

    /** The property's setter. */
    interface a {
    }
}
