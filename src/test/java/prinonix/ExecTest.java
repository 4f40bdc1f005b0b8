/*
 * Checks that the prinonix exec type is backed by pellavik.lib.exec: constructing it loads that
 * namespace, its toString calls that namespace's -toString var, and main reports the pellavik name
 * when -main is missing.
 */
package prinonix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.lang.AFn;
import clojure.lang.RT;
import clojure.lang.Var;
import org.junit.jupiter.api.Test;

class ExecTest {
    @Test
    void creatingItLoadsPellavikLibExecAndUsesItsVars() {
        // Construction alone must trigger the load; no require is called here, so a bound
        // deref-eval var proves that it happened.
        var one = new exec();
        assertTrue(RT.var("pellavik.lib.exec", "deref-eval").isBound());

        Var toString = RT.var("pellavik.lib.exec", "-toString");
        toString.bindRoot(new AFn() {
            public Object invoke(Object self) {
                return "bound";
            }
        });
        try {
            assertEquals("bound", one.toString());
        } finally {
            toString.unbindRoot();
        }
        var missing = assertThrows(UnsupportedOperationException.class, () -> exec.main(new String[0]));
        assertEquals("pellavik.lib.exec/-main not defined", missing.getMessage());
    }
}
