package pellavik.lib;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
  Records pellavik.lib.exec in clojure.core/*loaded-libs*; runs inside a transaction.
 */
public final class exec$fn__16 extends AFunction {
    public static final Var const__0;
    public static final Var const__1;
    public static final Var const__2;
    public static final Var const__3;
    public static final AFn const__4;

	public Object invoke()
	{
		// Deref of the *loaded-libs* var yields the ref itself, and commute then applies conj with
		// the lib symbol to that ref, returning the new set.
		return ((IFn)const__0.getRawRoot()).invoke(((IFn)const__1.getRawRoot()).invoke(const__2), const__3.getRawRoot(), const__4);
	}

	static
	{
		const__0 = ((Var)(RT.var("clojure.core", "commute")));
		const__1 = ((Var)(RT.var("clojure.core", "deref")));
		const__2 = ((Var)(RT.var("clojure.core", "*loaded-libs*")));
		const__3 = ((Var)(RT.var("clojure.core", "conj")));
		const__4 = ((AFn)(Symbol.intern(null, "pellavik.lib.exec")));
	}
}
