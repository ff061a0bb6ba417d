/*
 * Builds a screen that shows the start value it was opened with in a large label, shares a
 * screenshot of itself, closes itself, or opens other screens and hands that value on. The
 * constructor only queues work: components with their property thunks, event bindings, global
 * procedures and an after-creation thunk, each a ModuleMethod whose selector Score$frame maps to a
 * body. $define drains these queues in a fixed order: it publishes $instance, registers events,
 * builds components by reflection, evaluates the global thunks, runs the after-creation thunks,
 * then each property thunk. Events come back through dispatchEvent and dispatchGenericEvent, which
 * find handlers by name in formEnvironment. Thunks, handlers and generic handlers run through run,
 * so a throw there becomes a logged error dialog.
 */
package valvadex.ai_star28dust.EinMalEins2;

import android.app.AlertDialog;
import android.util.Log;

import com.google.appinventor.components.runtime.*;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.io.IOException;
import java.util.*;
import java.util.stream.Stream;

/** The Score screen: components, procedures, handlers and the form runtime; Score$frame runs them by selector. */
public class Score extends Form
{
  /**
   * Tag for androidLogForm and processException; the tests read logs under it.
   */
  static final String LOG_TAG = "Score";
  /** The running form, which the static lambdas set their properties on. */
  public static Score $instance;

  public HorizontalArrangement topBar;
  public Button backArrowScore;
  public Label titleLabel;
  public Button shareImage;
  public Label scoreLabel;
  public Button retryButton;
  public Button highscoreButton;
  public TaifunScreenshot TaifunScreenshot1;
  public Sharing Sharing1;

  /**
   * Binds names to the form itself, each created component and each event handler; dispatchEvent
   * relies on the component bindings to tell components apart.
   */
  final HashMap<Symbol, Object> formEnvironment = new HashMap<>();
  /**
   * Holds global procedures by name, each the value its thunk returned in $define; callProcedure
   * casts these to ModuleMethod.
   */
  final HashMap<Symbol, Object> globalVarEnvironment = new HashMap<>();
  /**
   * Queues filled by the constructor and read by $define in insertion order; the component order
   * decides both creation order and property-thunk order.
   */
  final List<Object[]> eventsToRegister = new ArrayList<>();
  final List<Object[]> componentsToCreate = new ArrayList<>();
  final List<Object[]> globalVarsToCreate = new ArrayList<>();
  final List<Object> formDoAfterCreation = new ArrayList<>();

  /**
   * Public so callers can apply the runtime procedures through Score$frame by their selectors.
   */
  public final ModuleMethod get$Mnsimple$Mnname, onCreate, android$Mnlog$Mnform, add$Mnto$Mnform$Mnenvironment,
      lookup$Mnin$Mnform$Mnenvironment, is$Mnbound$Mnin$Mnform$Mnenvironment, add$Mnto$Mnglobal$Mnvar$Mnenvironment,
      add$Mnto$Mnevents, add$Mnto$Mncomponents, add$Mnto$Mnglobal$Mnvars, add$Mnto$Mnform$Mndo$Mnafter$Mncreation,
      send$Mnerror, process$Mnexception, dispatchEvent, dispatchGenericEvent, lookup$Mnhandler, $define;
  /**
   * Procedure values handed out by lambda14 and lambda16.
   */
  final ModuleMethod lambda$Fn13, lambda$Fn15;
  final Score$frame frame = new Score$frame();

  public Score() {
    // Set before any ModuleMethod is built, so the frame can reach this form whenever one is
    // applied.
    frame.$main = this;
    // Each selector picks a body in Score$frame, so a new ModuleMethod here needs a number no
    // other one uses.
    get$Mnsimple$Mnname = new ModuleMethod(frame, 1, "get-simple-name");
    onCreate = new ModuleMethod(frame, 2, "onCreate");
    android$Mnlog$Mnform = new ModuleMethod(frame, 3, "android-log-form");
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, "add-to-form-environment");
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, "lookup-in-form-environment");
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, "is-bound-in-form-environment");
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, "add-to-global-var-environment");
    add$Mnto$Mnevents = new ModuleMethod(frame, 9, "add-to-events");
    add$Mnto$Mncomponents = new ModuleMethod(frame, 10, "add-to-components");
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, "add-to-global-vars");
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, "add-to-form-do-after-creation");
    send$Mnerror = new ModuleMethod(frame, 13, "send-error");
    process$Mnexception = new ModuleMethod(frame, 14, "process-exception");
    dispatchEvent = new ModuleMethod(frame, 15, "dispatchEvent");
    dispatchGenericEvent = new ModuleMethod(frame, 16, "dispatchGenericEvent");
    lookup$Mnhandler = new ModuleMethod(frame, 17, "lookup-handler");
    $define = new ModuleMethod(frame, 19, "$define");
    lambda$Fn13 = new ModuleMethod(frame, 30, "p$showScore");
    lambda$Fn15 = new ModuleMethod(frame, 31, "p$openScreen");

    // Runs in $define after the global procedures are stored and before any component property
    // thunk.
    addToFormDoAfterCreation(new ModuleMethod(frame, 18, null));
    // These thunks run in this order in $define, and their results are stored as p$showScore and
    // p$openScreen for callProcedure.
    addToGlobalVars(Symbol.valueOf("p$showScore"), new ModuleMethod(frame, 32, null));
    addToGlobalVars(Symbol.valueOf("p$openScreen"), new ModuleMethod(frame, 33, null));
    // Order matters: a component's container is looked up by name when it is built, so topBar must
    // come before the three components placed in it, and "Score" is the form itself, bound first
    // in $define. Within a container, list order is the order the views are added.
    defineComponent("Score", HorizontalArrangement.class, "topBar", 20, 21, 22, 23);
    defineComponent("topBar", Button.class, "backArrowScore", 24, 25, 26, 27, 28, 29, 35, 36);
    defineComponent("topBar", Label.class, "titleLabel", 37, 38, 39, 40, 42, 43, 44, 45, 47);
    defineComponent("topBar", Button.class, "shareImage", 48, 49, 50, 51, 52, 53, 54, 55);
    defineComponent("Score", Label.class, "scoreLabel", 56, 57, 58, 59, 60, 61, 62, 63, 64);
    defineComponent("Score", Button.class, "retryButton", 65, 66, 67, 68, 69, 70, 71, 72, 73);
    defineComponent("Score", Button.class, "highscoreButton", 74, 75, 76, 78, 79, 80, 81, 83, 84);
    // No selectors gives an empty thunk array, so these two components get no properties set.
    defineComponent("Score", TaifunScreenshot.class, "TaifunScreenshot1");
    defineComponent("Score", Sharing.class, "Sharing1");
    // The selector picks the handler body; the binding name is the one lookupHandler builds.
    defineEvent(34, "Score", "Initialize");
    defineEvent(41, "backArrowScore", "Click");
    defineEvent(46, "shareImage", "Click");
    defineEvent(85, "TaifunScreenshot1", "AfterScreenshot");
    defineEvent(77, "retryButton", "Click");
    defineEvent(82, "highscoreButton", "Click");
  }

  /** Adds the component with a property thunk for each selector. */
  private void defineComponent(String containerName, Class<?> type, String name, int... selectors) {
    // One thunk per selector; $define runs them only after every component exists, so a thunk may
    // touch any component field.
    addToComponents(Symbol.valueOf(containerName), type, Symbol.valueOf(name),
        Arrays.stream(selectors).mapToObj(selector -> new ModuleMethod(frame, selector, null)).toArray());
  }

  /** Binds the handler componentName$eventName and registers the event for it. */
  private void defineEvent(int selector, String componentName, String eventName) {
    // For example retryButton and Click give retryButton$Click.
    String handlerName = componentName + "$" + eventName;
    addToFormEnvironment(Symbol.valueOf(handlerName), new ModuleMethod(frame, selector, handlerName));
    addToEvents(Symbol.valueOf(componentName), Symbol.valueOf(eventName));
  }

  /**
   * Gives the class name without its package, e.g. "Button" for a Button, which
   * dispatchGenericEvent puts into the generic handler name.
   */
  public String getSimpleName(Object object) {
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message) {
    // String.valueOf turns a null message into the text "null" instead of failing.
    Log.i(LOG_TAG, String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object object) {
    androidLogForm("Adding " + name + " to the form environment");
    // Replaces any earlier binding under the same name, so the last one wins.
    formEnvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name) {
    // An absent name gives null.
    return lookupInFormEnvironment(name, null);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    // getOrDefault gives defaultValue only when the name is absent; a name bound to null still
    // gives null.
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    globalVarEnvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName) {
    eventsToRegister.add(new Object[] { componentName, eventName });
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object propertyThunks) {
    componentsToCreate.add(new Object[] { containerName, componentType, componentName, propertyThunks });
  }

  public void addToGlobalVars(Object name, Object thunk) {
    globalVarsToCreate.add(new Object[] { name, thunk });
  }

  public void addToFormDoAfterCreation(Object thunk) {
    formDoAfterCreation.add(thunk);
  }

  public void sendError(Object message) {
    // The OK button has no listener, so it only dismisses the dialog.
    new AlertDialog.Builder(this).setMessage(String.valueOf(message)).setPositiveButton("OK", null).show();
  }

  public void processException(Object exception) {
    // The cast is unchecked, so exception must be a Throwable; the dialog shows its message, or
    // "null" when it has none.
    Log.e(LOG_TAG, "process-exception", (Throwable) exception);
    sendError(((Throwable) exception).getMessage());
  }

  /** Applies a procedure; what it throws goes to process-exception, and the value is then null. */
  private Object run(Object procedure, Object... args) {
    try {
      // The arguments go in as separate parameters; a thunk gets none.
      return ((ModuleMethod) procedure).applyN(args);
    } catch (Throwable exception) {
      processException(exception);
      return null;
    }
  }

  public void $define() {
    // Must come first, since every static property lambda reads $instance.
    $instance = this;
    // Binds the form as "Score" so components declared in it find their container.
    addToFormEnvironment(Symbol.valueOf("Score"), this);
    for (Object[] event : eventsToRegister) {
      // The names go in as strings; dispatching later passes each registered name back to
      // dispatchEvent.
      EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
    }
    for (Object[] component : componentsToCreate) {
      try {
        // The container is looked up now, so it must have been created earlier in the list; a
        // failure is reported and the loop moves on to the next component.
        Object created = ((Class<?>) component[1]).getConstructor(ComponentContainer.class)
            .newInstance(lookupInFormEnvironment((Symbol) component[0]));
        // The public field must share the component's name, or getField throws and the component
        // is created but never bound.
        getClass().getField(component[2].toString()).set(this, created);
        addToFormEnvironment((Symbol) component[2], created);
      } catch (ReflectiveOperationException exception) {
        processException(exception);
      }
    }
    for (Object[] var : globalVarsToCreate) {
      // A thunk that throws stores null under its name, so a later callProcedure on that name
      // fails.
      addToGlobalVarEnvironment((Symbol) var[0], run(var[1]));
    }
    // After-creation thunks already see the stored global procedures.
    formDoAfterCreation.forEach(this::run);
    // Property thunks run last, component by component in creation order, so every field they use
    // is set.
    for (Object[] component : componentsToCreate) {
      Arrays.stream((Object[]) component[3]).forEach(this::run);
    }
  }

  public Object lookupHandler(Object componentName, Object eventName) {
    // Builds componentName$eventName, e.g. backArrowScore and Click give backArrowScore$Click, the
    // name defineEvent bound.
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  /** Runs the handler when componentName is bound to this very component; true when it ran without error. */
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    // The identity check lets a dispatcher try each name registered for an event: a tap on
    // retryButton offered under highscoreButton's name fails here. The handler runs only after a
    // match, and a throw makes the result false.
    return lookupInFormEnvironment(Symbol.valueOf(componentName)) == component
        && run(lookupHandler(componentName, eventName), args) != null;
  }

  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    // Looks up e.g. any$Button$Click for a Button's Click; with no such binding nothing runs.
    Object handler = lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName));
    if (handler != null) {
      // The handler gets the component and the not-already-handled flag ahead of the event's own
      // arguments.
      run(handler, Stream.concat(Stream.of(component, notAlreadyHandled), Arrays.stream(args)).toArray());
    }
  }

  /** Applies the global procedure bound under name. */
  Object callProcedure(String name, Object arg) throws Throwable {
    // An unbound name or a value that is not a ModuleMethod throws here; handlers reach this
    // through run, which reports it.
    return ((ModuleMethod) globalVarEnvironment.get(Symbol.valueOf(name))).applyN(arg);
  }

  public Object Score$Initialize() throws Throwable {
    // Shows this screen's start value through p$showScore when Initialize fires.
    return callProcedure("p$showScore", getStartValue());
  }

  public Object backArrowScore$Click() {
    closeScreen();
    return Values.empty;
  }

  public Object shareImage$Click() throws IOException {
    // Only starts the capture; the image arrives later in TaifunScreenshot1$AfterScreenshot, which
    // shares it.
    TaifunScreenshot1.GetScreenShot();
    return Values.empty;
  }

  public Object TaifunScreenshot1$AfterScreenshot(Object image) {
    // String.valueOf hands the image on as a file path for Sharing1.
    Sharing1.ShareFile(String.valueOf(image));
    return Values.empty;
  }

  public Object retryButton$Click() throws Throwable {
    // p$openScreen passes this screen's start value to the opened screen, so the shown value
    // travels with it.
    return callProcedure("p$openScreen", "Screen1");
  }

  public Object highscoreButton$Click() throws Throwable {
    return callProcedure("p$openScreen", "Highscore");
  }

  /**
   * These property lambdas read $instance, so they work only after $define has set it; a size of
   * -2 fills the parent and colours are ARGB with full opacity.
   */
  static Object lambda2() { $instance.Title("Ergebnis"); $instance.BackgroundColor(0xFFFFFFFF); return Values.empty; }
  static Object lambda3() { $instance.topBar.Width(-2); return Values.empty; }
  static Object lambda4() { $instance.topBar.Height(64); return Values.empty; }
  static Object lambda5() { $instance.topBar.BackgroundColor(0xFF3F51B5); return Values.empty; }
  static Object lambda6() { $instance.topBar.AlignVertical(2); return Values.empty; }
  static Object lambda7() { $instance.backArrowScore.Width(64); return Values.empty; }
  static Object lambda8() { $instance.backArrowScore.Height(64); return Values.empty; }
  static Object lambda9() throws IOException { $instance.backArrowScore.Image("back.png"); return Values.empty; }
  static Object lambda10() { $instance.backArrowScore.Text("Zur\u00fcck"); return Values.empty; }
  static Object lambda11() { $instance.backArrowScore.FontSize(10); return Values.empty; }
  static Object lambda12() { $instance.backArrowScore.FontBold(true); return Values.empty; }
  /**
   * Body of p$showScore: any value becomes the label text through String.valueOf.
   */
  static Object lambda13(Object score) { $instance.scoreLabel.Text(String.valueOf(score)); return Values.empty; }
  /**
   * Returns the procedure value itself, not the result of a call.
   */
  static Object lambda14() { return $instance.lambda$Fn13; }
  /**
   * Body of p$openScreen: opens the named screen with this screen's start value as its start
   * value.
   */
  static Object lambda15(Object screenName) { $instance.openAnotherScreen(screenName, $instance.getStartValue()); return Values.empty; }
  static Object lambda16() { return $instance.lambda$Fn15; }
  static Object lambda17() { $instance.backArrowScore.FontItalic(true); return Values.empty; }
  static Object lambda18() { $instance.backArrowScore.TextColor(0xFFFFFFFF); return Values.empty; }
  static Object lambda19() { $instance.titleLabel.Width(-2); return Values.empty; }
  static Object lambda20() { $instance.titleLabel.Height(48); return Values.empty; }
  static Object lambda21() { $instance.titleLabel.BackgroundColor(0xFF303F9F); return Values.empty; }
  static Object lambda22() { $instance.titleLabel.Text("Ergebnis"); return Values.empty; }
  static Object lambda23() { $instance.titleLabel.FontSize(24); return Values.empty; }
  static Object lambda24() { $instance.titleLabel.FontBold(true); return Values.empty; }
  static Object lambda25() { $instance.titleLabel.FontItalic(true); return Values.empty; }
  static Object lambda26() { $instance.titleLabel.TextColor(0xFFFFFFFF); return Values.empty; }
  static Object lambda27() { $instance.titleLabel.TextAlignment(1); return Values.empty; }
  static Object lambda28() { $instance.shareImage.Width(64); return Values.empty; }
  static Object lambda29() { $instance.shareImage.Height(64); return Values.empty; }
  static Object lambda30() throws IOException { $instance.shareImage.Image("share.png"); return Values.empty; }
  static Object lambda31() { $instance.shareImage.Text("Teilen"); return Values.empty; }
  static Object lambda32() { $instance.shareImage.FontSize(10); return Values.empty; }
  static Object lambda33() { $instance.shareImage.FontBold(true); return Values.empty; }
  static Object lambda34() { $instance.shareImage.FontItalic(true); return Values.empty; }
  static Object lambda35() { $instance.shareImage.TextColor(0xFFFFFFFF); return Values.empty; }
  static Object lambda36() { $instance.scoreLabel.Width(-2); return Values.empty; }
  static Object lambda37() { $instance.scoreLabel.Height(-2); return Values.empty; }
  static Object lambda38() { $instance.scoreLabel.BackgroundColor(0xFFE8EAF6); return Values.empty; }
  static Object lambda39() { $instance.scoreLabel.FontSize(96); return Values.empty; }
  static Object lambda40() { $instance.scoreLabel.FontBold(true); return Values.empty; }
  static Object lambda41() { $instance.scoreLabel.FontItalic(true); return Values.empty; }
  static Object lambda42() { $instance.scoreLabel.TextColor(0xFF1A237E); return Values.empty; }
  static Object lambda43() { $instance.scoreLabel.TextAlignment(1); return Values.empty; }
  static Object lambda44() { $instance.scoreLabel.HasMargins(false); return Values.empty; }
  static Object lambda45() { $instance.retryButton.Width(-2); return Values.empty; }
  static Object lambda46() { $instance.retryButton.Height(72); return Values.empty; }
  static Object lambda47() { $instance.retryButton.BackgroundColor(0xFF2E7D32); return Values.empty; }
  static Object lambda48() { $instance.retryButton.Shape(1); return Values.empty; }
  static Object lambda49() { $instance.retryButton.Text("Nochmal"); return Values.empty; }
  static Object lambda50() { $instance.retryButton.FontSize(22); return Values.empty; }
  static Object lambda51() { $instance.retryButton.FontBold(true); return Values.empty; }
  static Object lambda52() { $instance.retryButton.TextColor(0xFFFFFFFF); return Values.empty; }
  static Object lambda53() { $instance.retryButton.FontItalic(true); return Values.empty; }
  static Object lambda54() { $instance.highscoreButton.Width(-2); return Values.empty; }
  static Object lambda55() { $instance.highscoreButton.Height(72); return Values.empty; }
  static Object lambda56() { $instance.highscoreButton.BackgroundColor(0xFFFFA000); return Values.empty; }
  static Object lambda57() { $instance.highscoreButton.Shape(1); return Values.empty; }
  static Object lambda58() { $instance.highscoreButton.Text("Highscore"); return Values.empty; }
  static Object lambda59() { $instance.highscoreButton.FontSize(22); return Values.empty; }
  static Object lambda60() { $instance.highscoreButton.FontBold(true); return Values.empty; }
  static Object lambda61() { $instance.highscoreButton.TextColor(0xFF000000); return Values.empty; }
  static Object lambda62() { $instance.highscoreButton.FontItalic(true); return Values.empty; }
}
