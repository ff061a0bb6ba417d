// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure that a ModuleBody runs by its selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
  public final ModuleBody module;
  public final int selector;
  public final String name;

  public ModuleMethod(ModuleBody module, int selector, String name) {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  /** Calls the procedure: the module's matchN checks the arguments, then applyN runs the body. */
  public Object applyN(Object... args) throws Throwable {
    CallContext context = new CallContext();
    Object[] padded = java.util.Arrays.copyOf(args, 4);
    int code = switch (args.length) {
      case 0 -> module.match0(this, context);
      case 1 -> module.match1(this, padded[0], context);
      case 2 -> module.match2(this, padded[0], padded[1], context);
      case 4 -> module.match4(this, padded[0], padded[1], padded[2], padded[3], context);
      // Three arguments, or more than four, always end as wrong arguments in this stub, unlike
      // Kawa, whose ModuleBody also has match3 and matchN.
      default -> ModuleBody.NO_MATCH_WRONG_ARGS;
    };
    if ((code & 0xffff0000) == ModuleBody.NO_MATCH_BAD_TYPE) {
      int position = code & 0xffff;
      throw new WrongType(null, name, position, args[position - 1]);
    }
    if (code != 0) {
      throw wrongArguments(this);
    }
    return switch (context.pc) {
      case 0 -> module.apply0(this);
      case 1 -> module.apply1(this, context.value1);
      case 2 -> module.apply2(this, context.value1, context.value2);
      default -> module.apply4(this, context.value1, context.value2, context.value3, context.value4);
    };
  }

  static IllegalArgumentException wrongArguments(ModuleMethod method) {
    return new IllegalArgumentException("wrong number of arguments to " + method.name);
  }
}
