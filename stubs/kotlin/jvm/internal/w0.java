// Stand-in for a shrunk Kotlin internal that kotlin.jvm.internal.d1 and u0 build on (kotlin-stdlib
// holds none of these names): a small working replacement, only the members d1 and u0 use.
// The base of a mutable property reference.
package kotlin.jvm.internal;

public abstract class w0 extends f1 {
}
