package pellavik.lib;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
  Root of the var deref-eval: returns the value held by a reference that deref reads, else its
  argument unchanged.
 */
public final class exec$deref_eval extends AFunction {
    /**
     * Only IDeref values go through clojure.core/deref; anything else, null included, comes back
     * unchanged.
     */
    public static final Var const__0;

	public Object invoke(Object eval)
	{
		if(eval instanceof IDeref)
		{
			return ((IFn)const__0.getRawRoot()).invoke(eval);
		}
		return eval;
	}

	static
	{
		const__0 = ((Var)(RT.var("clojure.core", "deref")));
	}
}
