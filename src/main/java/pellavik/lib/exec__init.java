/*
 * Loads the pellavik.lib.exec Clojure namespace when this class is initialized. __init0 first
 * fills the constant fields with vars, symbols and a metadata map. load then switches into the
 * namespace, runs its loading function, registers it in a transaction unless it is clojure.core,
 * and binds deref-eval along with its metadata. Any failure escapes unchecked through rethrow.
 */
package pellavik.lib;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
  Loader for the pellavik.lib.exec namespace; binds the deref-eval var on class initialization.
 */
public class exec__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static Keyword const__4;
    public static Keyword const__5;
    public static Object const__6;
    public static Keyword const__7;
    public static Object const__8;
    public static Keyword const__9;
    public static Object const__10;
    public static AFn const__11;
    
	static 
	{
		try 
		{
			__init0();
			// Pushes namespace and loader bindings, which the finally block pops. __init0 must run
			// before this because load reads the fields it sets.
			clojure.lang.Compiler.pushNSandLoader(Class.forName("pellavik.lib.exec__init").getClassLoader());
			try 
			{
			    	load();
			} 
			finally 
			{
			    	Var.popThreadBindings();
			}
		} 
		catch(Throwable t) 
		{ 
		    	throw rethrow(t); 
		}
	}

	public static void load() throws Exception
	{
		((IFn)const__0.getRawRoot()).invoke(const__1);
		new exec$loading__4910__auto__().invoke();
		// The two symbols name different namespaces, so the transaction branch runs.
		if(!const__1.equals(const__2)) 
		{
		    	LockingTransaction.runInTransaction(new exec$fn__16());
		}
		// Metadata is set before the root binding, so the var carries its arglists, file, line and
		// column.
		const__3.setMeta((IPersistentMap)const__11);
		const__3.bindRoot(new exec$deref_eval());
	}

	public static void __init0() 
	{
	    	const__0 = ((Var)(RT.var("clojure.core", "in-ns")));
	    	const__1 = ((AFn)(Symbol.intern(null, "pellavik.lib.exec")));
	    	const__2 = ((AFn)(Symbol.intern(null, "clojure.core")));
	    	const__3 = ((Var)(RT.var("pellavik.lib.exec", "deref-eval")));
	    	const__4 = ((Keyword)(RT.keyword(null, "file")));
	    	const__5 = ((Keyword)(RT.keyword(null, "column")));
	    	const__6 = 1;
	    	const__7 = ((Keyword)(RT.keyword(null, "line")));
	    	const__8 = 6;
	    	const__9 = ((Keyword)(RT.keyword(null, "arglists")));
	    	const__10 = (PersistentList.create((Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "eval")})}))));
	    	// Pairs arglists with ([eval]), column with 1, line with 6, and file with the source
	    	// path.
	    	const__11 = ((AFn)(RT.map(new Object[] {const__9, const__10, const__5, const__6, const__7, const__8, const__4, "pellavik/lib/exec.clj"})));
	}

    	/**
    	 * The unchecked generic cast lets a checked Throwable pass without being declared. The
    	 * return type lets callers write throw.
    	 */
    	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
	{
        	throw (T)t;
	}
}
