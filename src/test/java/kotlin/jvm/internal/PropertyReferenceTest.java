/*
 * Each test subclasses a reference type, overriding only T to join its two receivers with a dot.
 * It then asserts "bag.slot" from O and null from W for the same receivers. It also checks that
 * getReflected hands back one object on repeated calls, whose getter, and for the mutable type
 * also its setter, is the very object the reference returns.
 */
package kotlin.jvm.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class PropertyReferenceTest {
    @Test
    public void readOnlyReferenceReadsThroughTAndGivesTheReflectedGetter() {
        d1 reference = new d1() {
            @Override
            public Object T(Object receiver1, Object receiver2) {
                // For ("bag", "slot") this gives "bag.slot", the value the next assertion expects.
                return receiver1 + "." + receiver2;
            }
        };
        assertEquals("bag.slot", reference.O("bag", "slot"));
        assertNull(reference.W("bag", "slot"));
        kotlin.reflect.p reflected = (kotlin.reflect.p) reference.getReflected();
        // assertSame rather than assertEquals: a second call must give the identical object, not
        // an equal one.
        assertSame(reflected, reference.getReflected());
        assertSame(reflected.getGetter(), reference.getGetter());
    }

    @Test
    public void mutableReferenceAlsoGivesTheReflectedSetter() {
        u0 reference = new u0() {
            @Override
            public Object T(Object receiver1, Object receiver2) {
                return receiver1 + "." + receiver2;
            }
        };
        assertEquals("bag.slot", reference.O("bag", "slot"));
        assertNull(reference.W("bag", "slot"));
        // The cast fails with ClassCastException if getReflected yields another kind of object,
        // which would fail the test.
        kotlin.reflect.k reflected = (kotlin.reflect.k) reference.getReflected();
        assertSame(reflected, reference.getReflected());
        assertSame(reflected.getGetter(), reference.getGetter());
        assertSame(reflected.getSetter(), reference.getSetter());
    }
}
