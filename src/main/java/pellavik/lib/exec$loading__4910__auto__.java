/*
 * Refers the public vars of clojure.core into the current namespace while the compiler loader is
 * bound to the class loader that defined this class.
 */
package pellavik.lib;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
  Body of the pellavik.lib.exec ns form: refers clojure.core into the namespace.
 */
public final class exec$loading__4910__auto__ extends AFunction {
    public static final Var const__0;
    public static final AFn const__1;

	public Object invoke()
	{
		// Classes resolved during refer load through this class's own loader, and the finally pop
		// keeps the binding stack balanced even if refer throws.
		Var.pushThreadBindings(RT.mapUniqueKeys(new Object[] {clojure.lang.Compiler.LOADER, this.getClass().getClassLoader()}));
		try
		{
			return ((IFn)const__0.getRawRoot()).invoke(const__1);
		}
		finally
		{
			Var.popThreadBindings();
		}
	}

	static
	{
		const__0 = ((Var)(RT.var("clojure.core", "refer")));
		const__1 = ((AFn)(Symbol.intern(null, "clojure.core")));
	}
}
