/*
 * JUnit checks of the pellavik.lib.exec namespace and its exec type: what loading registers, what
 * deref-eval returns, Object methods that act as plain Object when nothing is bound and call the
 * -toString, -hashCode, -clone and -equals vars when bound, and how main dispatches to -main. The
 * tests share global var roots, so each test that binds a root unbinds it in a finally block.
 */
package pellavik.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ExecTest {
    static final Symbol NS = Symbol.intern("pellavik.lib.exec");

    @BeforeAll
    static void requireNamespace() {
        // Requiring once before every test loads the namespace, so each nsVar lookup finds its
        // interned vars.
        RT.var("clojure.core", "require").invoke(NS);
    }

    static Var nsVar(String name) {
        return RT.var("pellavik.lib.exec", name);
    }

    @Test
    void loadingRegistersTheLibRefersCoreAndBindsDerefEval() {
        // The var's value is a ref, so it is dereferenced twice: first the var, then the ref that
        // holds the set.
        var loadedLibs = (clojure.lang.IDeref) RT.var("clojure.core", "*loaded-libs*").deref();
        assertTrue(((clojure.lang.IPersistentSet) loadedLibs.deref()).contains(NS));
        assertSame(RT.var("clojure.core", "map"), Namespace.find(NS).getMapping(Symbol.intern("map")));

        var derefEval = nsVar("deref-eval");
        assertTrue(derefEval.isBound());
        IPersistentMap meta = derefEval.meta();
        assertEquals("pellavik/lib/exec.clj", meta.valAt(Keyword.intern("file")));
        assertEquals(6, meta.valAt(Keyword.intern("line")));
        assertEquals(1, meta.valAt(Keyword.intern("column")));
        assertEquals(List.of(PersistentVector.create(Symbol.intern("eval"))), meta.valAt(Keyword.intern("arglists")));
    }

    @Test
    void derefEvalReturnsTheHeldValueOrThePlainValue() {
        var derefEval = nsVar("deref-eval");
        // An atom is an IDeref, so 42 comes back through clojure.core/deref, while a String is not
        // and is returned as it is.
        assertEquals(42L, derefEval.invoke(RT.var("clojure.core", "atom").invoke(42L)));
        assertEquals("plain", derefEval.invoke("plain"));
    }

    @Test
    void genClassFallsBackToObjectWithNothingBound() {
        var one = new exec();
        assertTrue(one.toString().startsWith("pellavik.lib.exec@"));
        assertEquals(System.identityHashCode(one), one.hashCode());
        assertTrue(one.equals(one));
        assertFalse(one.equals(new exec()));
        assertThrows(CloneNotSupportedException.class, one::clone);
    }

    @Test
    void genClassDelegatesToBoundFunctions() {
        var one = new exec();
        var other = new Object();
        nsVar("-toString").bindRoot(fn("bound"));
        nsVar("-hashCode").bindRoot(fn(7L));
        nsVar("-clone").bindRoot(fn(other));
        // Returns true only for the other object, so equals(other) is true and even equals(one) on
        // itself is false, showing that Object identity is no longer used.
        nsVar("-equals").bindRoot(new AFn() {
            public Object invoke(Object self, Object that) {
                return that == other;
            }
        });
        try {
            assertEquals("bound", one.toString());
            // The bound function returns the Long 7, which hashCode reports as the int 7.
            assertEquals(7, one.hashCode());
            assertSame(other, one.clone());
            assertTrue(one.equals(other));
            assertFalse(one.equals(one));
        } finally {
            // Unbinding brings back the Object fallback, so the other tests see plain behaviour
            // whatever order they run in.
            for (var name : List.of("-toString", "-hashCode", "-clone", "-equals")) {
                nsVar(name).unbindRoot();
            }
        }
    }

    @Test
    void mainReportsAMissingMainAndHandsArgumentsToABoundOne() {
        var missing = assertThrows(UnsupportedOperationException.class, () -> exec.main(new String[0]));
        assertEquals("pellavik.lib.exec/-main not defined", missing.getMessage());

        var received = new Object[1];
        nsVar("-main").bindRoot(new AFn() {
            // main hands its String array to applyTo as a seq, and this stub collects it into a
            // vector that the test compares with a List.
            public Object applyTo(ISeq args) {
                received[0] = RT.vector(RT.seqToArray(args));
                return null;
            }
        });
        try {
            exec.main(new String[] {"a", "b"});
            assertEquals(List.of("a", "b"), received[0]);
        } finally {
            nsVar("-main").unbindRoot();
        }
    }

    /**
     * Builds a one-argument function that ignores the receiver passed as self and returns the
     * given result.
     */
    static IFn fn(Object result) {
        return new AFn() {
            public Object invoke(Object self) {
                return result;
            }
        };
    }
}
