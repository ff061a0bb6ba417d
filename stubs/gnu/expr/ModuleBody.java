// Stand-in for Kawa's gnu.expr.ModuleBody: a module's bodies by selector; by default no arity matches.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
  public static final int NO_MATCH_WRONG_ARGS = 0xfff10000;
  public static final int NO_MATCH_BAD_TYPE = 0xfff40000;

  public int match0(ModuleMethod method, CallContext context) {
    return NO_MATCH_WRONG_ARGS;
  }

  public int match1(ModuleMethod method, Object arg, CallContext context) {
    return NO_MATCH_WRONG_ARGS;
  }

  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context) {
    return NO_MATCH_WRONG_ARGS;
  }

  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context) {
    return NO_MATCH_WRONG_ARGS;
  }

  public Object apply0(ModuleMethod method) throws Throwable {
    throw ModuleMethod.wrongArguments(method);
  }

  public Object apply1(ModuleMethod method, Object arg) throws Throwable {
    throw ModuleMethod.wrongArguments(method);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    throw ModuleMethod.wrongArguments(method);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw ModuleMethod.wrongArguments(method);
  }
}
