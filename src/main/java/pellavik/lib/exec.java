/*
 * Routes Object's clone, hashCode, toString and equals, plus a static main, to functions held in
 * vars of the Clojure namespace pellavik.lib.exec. Each method reads its var on every call and,
 * when a function is bound, invokes it with the receiver as first argument. Otherwise the four
 * Object methods fall back to Object's own behaviour, while main throws. The static initializer
 * loads the namespace first, so the vars are filled before any call reads them.
 */
package pellavik.lib;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public class exec {
    /**
     * internPrivate creates each var if the namespace has not made it yet, so these lookups do not
     * fail on a missing name.
     */
    private static final Var equalsVar = Var.internPrivate("pellavik.lib.exec", "-equals");
    private static final Var hashCodeVar = Var.internPrivate("pellavik.lib.exec", "-hashCode");
    private static final Var toStringVar = Var.internPrivate("pellavik.lib.exec", "-toString");
    private static final Var mainVar = Var.internPrivate("pellavik.lib.exec", "-main");
    private static final Var cloneVar = Var.internPrivate("pellavik.lib.exec", "-clone");

    static {
        // Loads the namespace resource "/pellavik/lib/exec", so the vars above get their
        // definitions before any method runs.
        RT.var("clojure.core", "load").invoke("/pellavik/lib/exec");
    }

    public Object clone() {
        try {
            var f = cloneVar.isBound() ? cloneVar.get() : null;
            if (f != null) {
                return ((IFn) f).invoke(this);
            } else {
                return super.clone();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public int hashCode() {
        var f = hashCodeVar.isBound() ? hashCodeVar.get() : null;
        if (f != null) {
            // The function may return any Number. intValue keeps the low 32 bits, so a Long
            // 4294967297 (2^32 + 1) gives 1.
            return ((Number) ((IFn) f).invoke(this)).intValue();
        } else {
            return super.hashCode();
        }
    }

    public String toString() {
        var f = toStringVar.isBound() ? toStringVar.get() : null;
        if (f != null) {
            return (String) ((IFn) f).invoke(this);
        } else {
            return super.toString();
        }
    }

    public boolean equals(Object other) {
        var f = equalsVar.isBound() ? equalsVar.get() : null;
        if (f != null) {
            return (Boolean) ((IFn) f).invoke(this,other);
        } else {
            return super.equals(other);
        }
    }

    public static void main(String[] args) {
        var f = mainVar.isBound() ? mainVar.get() : null;
        if (f != null) {
            ((IFn) f).applyTo(RT.seq(args));
        } else {
            throw new UnsupportedOperationException("pellavik.lib.exec/-main not defined");
        }
    }

    // Throws any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
