/*
 * Routes Kawa calls to Score's methods: each ModuleMethod carries a selector number, and the
 * matchN methods check the argument count and, for some selectors, argument types before storing
 * the call in the CallContext. The applyN methods switch on the same selector to run the target.
 * Selectors 1 to 17 reach form helpers such as environment lookup, event dispatch and error
 * reporting, and the higher ones reach event handlers and static lambdas. Instance calls go
 * through the shared $main field, so it must point at a live Score before any of them run. A
 * selector unknown at a given arity goes to the ModuleBody superclass.
 */
package valvadex.ai_star28dust.EinMalEins2;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Score$frame extends ModuleBody
{
  /**
   * Score instance that every non-static case calls into, such as $define, Score$Initialize,
   * onCreate and the Click handlers; if it is null those cases throw NullPointerException, while
   * cases calling static Score.lambdaN methods never read it.
   */
  Score $main;
  
  /**
   * Runs a zero-argument selector that match0 accepted; static lambdas return their own value,
   * while selector 19 runs $define only for its effect and returns Values.empty, Kawa's result
   * with no values, so the caller receives nothing.
   */
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    switch (method.selector)
    {
    // Unknown selectors go to ModuleBody's own zero-argument handling rather than being silently
    // ignored.
    default: 
      return super.apply0(method);
    // Among zero-argument selectors, only 19, 34, 41, 46, 77 and 82 go through $main; every other
    // case here calls a static lambda and works even before $main is set.
    case 18: 
      return Score.lambda2();
    case 19: 
      // $define returns nothing, so this case supplies Values.empty as its result.
      this.$main.$define();
      return Values.empty;
    case 20: 
      return Score.lambda3();
    case 21: 
      return Score.lambda4();
    case 22: 
      return Score.lambda5();
    case 23: 
      return Score.lambda6();
    case 24: 
      return Score.lambda7();
    case 25: 
      return Score.lambda8();
    case 26: 
      return Score.lambda9();
    // Selector numbers do not follow the lambda numbering: 27 calls lambda11 and 28 calls
    // lambda10, so check each case rather than assuming an offset.
    case 27: 
      return Score.lambda11();
    case 28: 
      return Score.lambda10();
    case 29: 
      return Score.lambda12();
    case 32: 
      return Score.lambda14();
    case 33: 
      return Score.lambda16();
    case 34: 
      return this.$main.Score$Initialize();
    case 35: 
      return Score.lambda17();
    case 36: 
      return Score.lambda18();
    case 37: 
      return Score.lambda19();
    case 38: 
      return Score.lambda20();
    case 39: 
      return Score.lambda21();
    case 40: 
      return Score.lambda22();
    case 41: 
      return this.$main.backArrowScore$Click();
    case 42: 
      return Score.lambda23();
    case 43: 
      return Score.lambda24();
    case 44: 
      return Score.lambda25();
    case 45: 
      return Score.lambda26();
    case 46: 
      return this.$main.shareImage$Click();
    case 47: 
      return Score.lambda27();
    case 48: 
      return Score.lambda28();
    case 49: 
      return Score.lambda29();
    case 50: 
      return Score.lambda30();
    case 51: 
      return Score.lambda31();
    case 52: 
      return Score.lambda32();
    case 53: 
      return Score.lambda33();
    case 54: 
      return Score.lambda34();
    case 55: 
      return Score.lambda35();
    case 56: 
      return Score.lambda36();
    case 57: 
      return Score.lambda37();
    case 58: 
      return Score.lambda38();
    case 59: 
      return Score.lambda39();
    case 60: 
      return Score.lambda40();
    case 61: 
      return Score.lambda41();
    case 62: 
      return Score.lambda42();
    case 63: 
      return Score.lambda43();
    case 64: 
      return Score.lambda44();
    case 65: 
      return Score.lambda45();
    case 66: 
      return Score.lambda46();
    case 67: 
      return Score.lambda47();
    case 68: 
      return Score.lambda48();
    case 69: 
      return Score.lambda49();
    case 70: 
      return Score.lambda50();
    case 71: 
      return Score.lambda51();
    case 72: 
      return Score.lambda52();
    case 73: 
      return Score.lambda53();
    case 74: 
      return Score.lambda54();
    case 75: 
      return Score.lambda55();
    case 76: 
      return Score.lambda56();
    case 77: 
      return this.$main.retryButton$Click();
    case 78: 
      return Score.lambda57();
    case 79: 
      return Score.lambda58();
    case 80: 
      return Score.lambda59();
    case 81: 
      return Score.lambda60();
    case 82: 
      return this.$main.highscoreButton$Click();
    case 83: 
      return Score.lambda61();
    case 84: 
      return Score.lambda62();
    }
  }
  
  /**
   * Accepts each zero-argument selector that apply0 handles, with nothing to check; it records the
   * method and sets pc to 0, the arity the later apply step uses to pick apply0, and returns 0 for
   * success. The selector sets here and in apply0 must stay identical, or a call could match but
   * fail to run, or run without having matched.
   */
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    // Any other selector is left to ModuleBody to accept or reject.
    default: 
      return super.match0(method, context);
    case 18: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 19: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 20: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 21: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 22: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 23: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 24: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 25: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 26: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 27: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 28: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 29: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 32: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 33: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 34: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 35: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 36: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 37: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 38: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 39: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 40: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 41: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 42: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 43: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 44: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 45: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 46: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 47: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 48: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 49: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 50: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 51: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 52: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 53: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 54: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 55: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 56: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 57: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 58: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 59: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 60: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 61: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 62: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 63: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 64: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 65: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 66: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 67: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 68: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 69: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 70: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 71: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 72: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 73: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 74: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 75: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 76: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 77: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 78: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 79: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 80: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 81: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 82: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 83: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 84: 
      context.proc = method;
      context.pc = 0;
      return 0;
    }
  }
  
  /**
   * Runs one-argument selectors; where a parameter needs a specific Java type the argument is
   * cast, and a ClassCastException becomes Kawa's WrongType carrying the procedure name and the
   * 1-based argument position, so the runtime can report which argument was bad.
   */
  public Object apply1(ModuleMethod method, Object arg)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply1(method, arg);
    case 1: 
      // The argument is passed through as a plain Object with no cast.
      return this.$main.getSimpleName(arg);
    case 2: 
    {
      Bundle bundle;
      try {
        bundle = (Bundle)arg;
      } catch (ClassCastException e) {
        throw new WrongType(e, "onCreate", 1, arg);
      }
      this.$main.onCreate(bundle);
      // onCreate returns nothing, so the call yields the empty value list.
      return Values.empty;
    }
    case 3: 
      this.$main.androidLogForm(arg);
      return Values.empty;
    // Selector 5 also appears in apply2: with one argument it calls the single-parameter
    // lookupInFormEnvironment, with two the overload that also takes a second value.
    case 5: 
    {
      Symbol symbol;
      try {
        symbol = (Symbol)arg;
      } catch (ClassCastException e) {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
      }
      return this.$main.lookupInFormEnvironment(symbol);
    }
    case 7: 
    {
      Symbol symbol;
      try {
        symbol = (Symbol)arg;
      } catch (ClassCastException e) {
        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
      }
      // The Java boolean is returned as the shared Boolean constants, which Kawa uses as its true
      // and false values.
      return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
    }
    case 12: 
      this.$main.addToFormDoAfterCreation(arg);
      return Values.empty;
    case 13: 
      this.$main.sendError(arg);
      return Values.empty;
    case 14: 
      this.$main.processException(arg);
      return Values.empty;
    case 30: 
      return Score.lambda13(arg);
    case 31: 
      return Score.lambda15(arg);
    // The AfterScreenshot handler receives the event argument unchecked and its result is returned
    // to the caller.
    case 85: 
      return this.$main.TaifunScreenshot1$AfterScreenshot(arg);
    }
  }
  
  /**
   * Accepts one-argument selectors, checking the argument's type only for selectors 2, 5, 7 and
   * 14; each check runs before anything is stored, so a rejected call returns a negative code and
   * leaves the context unchanged.
   */
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match1(method, arg, context);
    case 1: 
      context.value1 = arg;
      context.proc = method;
      // pc 1 records the arity so the call is finished through apply1 using value1.
      context.pc = 1;
      return 0;
    case 2: 
      if (!(arg instanceof Score)) {
        return -786431;
      }
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 3: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 5: 
      if (!(arg instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 7: 
      if (!(arg instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 12: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 13: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 14: 
      if (!(arg instanceof Score)) {
        return -786431;
      }
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 30: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 31: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 85: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
  }
  
  /**
   * Runs two-argument selectors; only the first argument is ever cast, to Symbol for selectors 4,
   * 5 and 8, and the second always goes through as a plain Object.
   */
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply2(method, arg1, arg2);
    case 4: 
    {
      Symbol symbol;
      try {
        symbol = (Symbol)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "add-to-form-environment", 1, arg1);
      }
      this.$main.addToFormEnvironment(symbol, arg2);
      return Values.empty;
    }
    case 5: 
    {
      Symbol symbol;
      try {
        symbol = (Symbol)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }
      return this.$main.lookupInFormEnvironment(symbol, arg2);
    }
    case 8: 
    {
      Symbol symbol;
      try {
        symbol = (Symbol)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
      }
      this.$main.addToGlobalVarEnvironment(symbol, arg2);
      return Values.empty;
    }
    case 9: 
      // Both arguments reach addToEvents unchecked, and the call produces no value.
      this.$main.addToEvents(arg1, arg2);
      return Values.empty;
    case 11: 
      this.$main.addToGlobalVars(arg1, arg2);
      return Values.empty;
    case 17: 
      // lookupHandler's result is returned as is, unlike the other two-argument helpers, which
      // return the empty value list.
      return this.$main.lookupHandler(arg1, arg2);
    }
  }
  
  /**
   * Checks only that the first argument is a Symbol for selectors 4, 5 and 8, matching the casts
   * in apply2, then stores both arguments with pc 2; selectors 9, 11 and 17 accept any pair.
   */
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match2(method, arg1, arg2, context);
    case 4: 
      // The Symbol test runs before value1 is written, so a failed check leaves the context
      // unchanged.
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 5: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 8: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 9: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 11: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 17: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
  }
  
  /**
   * Runs four-argument selectors; 10 passes all four through unchecked, while 15 and 16 cast their
   * typed parameters in order, so the first bad one decides the position in WrongType. For
   * example, if arg1 is a Component but arg2 is an Integer, the error names argument 2.
   */
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply4(method, arg1, arg2, arg3, arg4);
    case 10: 
      this.$main.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
    case 15: 
    {
      Component component;
      try {
        component = (Component)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "dispatchEvent", 1, arg1);
      }
      String componentName;
      try {
        componentName = (String)arg2;
      } catch (ClassCastException e) {
        throw new WrongType(e, "dispatchEvent", 2, arg2);
      }
      String eventName;
      try {
        eventName = (String)arg3;
      } catch (ClassCastException e) {
        throw new WrongType(e, "dispatchEvent", 3, arg3);
      }
      // The cast checks only that arg4 is an Object[] as a whole; its elements are not examined
      // here.
      Object[] args;
      try {
        args = (Object[])arg4;
      } catch (ClassCastException e) {
        throw new WrongType(e, "dispatchEvent", 4, arg4);
      }
      // dispatchEvent's boolean comes back as Boolean.TRUE or Boolean.FALSE so Kawa code can test
      // it directly.
      return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
    }
    case 16: 
    {
      Component component;
      try {
        component = (Component)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
      }
      String eventName;
      try {
        eventName = (String)arg2;
      } catch (ClassCastException e) {
        throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
      }
      // any value other than Boolean.FALSE counts as true
      boolean notAlreadyHandled = arg3 != Boolean.FALSE;
      Object[] args;
      try {
        args = (Object[])arg4;
      } catch (ClassCastException e) {
        throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
      }
      // dispatchGenericEvent returns nothing, so the empty value list is returned.
      this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
      return Values.empty;
    }
    }
  }
  
  /**
   * Accepts four-argument selectors; for 15 and 16 it checks the arguments in order and stores
   * each one only after it passes, so a failure partway leaves earlier values written but proc and
   * pc unset. The return code shows the failing position: -786430 for the second, -786429 for the
   * third and -786428 for the fourth, one step per argument.
   */
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match4(method, arg1, arg2, arg3, arg4, context);
    // addToComponents takes all four arguments unchecked, so this case always matches.
    case 10: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 15: 
      if (!(arg1 instanceof Score)) {
        // The break leaves the switch for the shared return at the end, giving the same code that
        // match1 and match2 return when a first argument fails.
        break;
      }
      context.value1 = arg1;
      if (!(arg2 instanceof Component)) {
        return -786430;
      }
      context.value2 = arg2;
      if (!(arg3 instanceof String)) {
        return -786429;
      }
      context.value3 = arg3;
      if (!(arg4 instanceof String)) {
        return -786428;
      }
      context.value4 = arg4;
      context.proc = method;
      // pc 4 routes the stored call to apply4, which reads value1 through value4.
      context.pc = 4;
      return 0;
    case 16: 
      if (!(arg1 instanceof Score)) {
        break;
      }
      context.value1 = arg1;
      if (!(arg2 instanceof Component)) {
        return -786430;
      }
      context.value2 = arg2;
      if (!(arg3 instanceof String)) {
        return -786429;
      }
      context.value3 = arg3;
      // The fourth argument is stored without a type check.
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
    // Reached only when case 15 or 16 rejects the first argument, since every other case returns
    // from inside the switch.
    return -786431;
  }
}
