// Stand-in for a shrunk Kotlin internal that kotlin.jvm.internal.d1 and u0 build on (kotlin-stdlib
// holds none of these names): a small working replacement, only the members d1 and u0 use.
// A property over two receivers: T gets it, O invokes it, W gives its delegate.
package kotlin.reflect;

public interface p extends b {
    Object T(Object receiver1, Object receiver2);

    Object O(Object receiver1, Object receiver2);

    Object W(Object receiver1, Object receiver2);

    a getGetter();

    /** The property's getter. */
    interface a {
    }
}
