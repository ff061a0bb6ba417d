/*
 * Runs the Score screen under Robolectric and checks its layout, its start value, each button's
 * effect, and how its runtime procedures and error reporting behave. Each test gets a fresh
 * controller from the field initializers, calls setup() to run onCreate and Initialize, then taps
 * buttons through the real click listener. tap returns the activity the tap started, or null when
 * none, and lastDialogMessage reads the newest alert, which is where run reports failures.
 */
package valvadex.ai_star28dust.EinMalEins2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.*;
import android.net.Uri;
import android.widget.*;
import com.google.appinventor.components.runtime.*;
import com.google.appinventor.components.runtime.Button;
import gnu.expr.*;
import gnu.mapping.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest {
  /** The start value: 7, or what -Dstart gives (the README's start command). */
  final String startValue = System.getProperty("start", "7");
  /**
   * JUnit makes a new instance per test, so each test starts its own activity; nothing runs until
   * setup().
   */
  final ActivityController<Score> controller = start(startValue);
  final Score score = controller.get();

  static ActivityController<Score> start(String startValue) {
    return Robolectric.buildActivity(Score.class, new Intent().putExtra(Form.APP_INVENTOR_START, startValue));
  }

  Intent tap(Button button) {
    // performClick fires the click listener synchronously, so the handler has finished before
    // started activities are read.
    button.view.performClick();
    // Null when the tap started no activity.
    return shadowOf(score).getNextStartedActivity();
  }

  static String lastDialogMessage() {
    return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
  }

  /** Size, weight, background; text, size, style, colour, gravity, padding; or a layout's gravity. */
  static String describe(AndroidViewComponent component) {
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) component.view.getLayoutParams();
    Drawable background = component.view.getBackground();
    // Sizes print Android values, where -1 is MATCH_PARENT and 0 with weight 1.0 fills along the
    // parent's orientation: scoreLabel's Width(-2) in the vertical form gives -1, its Height(-2)
    // gives 0 and weight 1.0, hence -1x0/1.0.
    String described = params.width + "x" + params.height + "/" + params.weight + " "
        + (background instanceof BitmapDrawable ? "image" : background instanceof GradientDrawable g
            ? Integer.toHexString(g.getColor().getDefaultColor()) + "r" + g.getCornerRadius() : "-");
    // A Typeface style of 3 means bold italic; the layout branch prints only gravity.
    if (component.view instanceof TextView t) {
      return described + " " + t.getText() + " " + t.getTextSize() + " " + t.getTypeface().getStyle() + " "
          + Integer.toHexString(t.getCurrentTextColor()) + " " + t.getGravity() + " " + t.getPaddingLeft();
    }
    return described + " " + ((LinearLayout) component.view).getGravity();
  }

  @Test
  public void opensWithEveryPropertyAndTheStartValue() {
    controller.setup();
    // 8388627 is START with CENTER_VERTICAL from AlignVertical(2), 17 is CENTER, and 49 is TOP
    // with CENTER_HORIZONTAL from TextAlignment(1).
    assertEquals(List.of("-1x64/0.0 ff3f51b5r0.0 8388627", "64x64/0.0 image Zur\u00fcck 10.0 3 ffffffff 17 12",
        "0x48/1.0 ff303f9fr0.0 Ergebnis 24.0 3 ffffffff 49 4", "64x64/0.0 image Teilen 10.0 3 ffffffff 17 12",
        "-1x0/1.0 ffe8eaf6r0.0 " + startValue + " 96.0 3 ff1a237e 49 0", "-1x72/0.0 ff2e7d32r24.0 Nochmal 22.0 3 ffffffff 17 12",
        "-1x72/0.0 ffffa000r24.0 Highscore 22.0 3 ff000000 17 12"), Stream.of(score.topBar, score.backArrowScore,
        score.titleLabel, score.shareImage, score.scoreLabel, score.retryButton, score.highscoreButton).map(ScoreTest::describe).toList());
    assertEquals("Ergebnis", score.getTitle());
    assertEquals(34, ((ModuleMethod) score.lookupHandler("Score", "Initialize")).selector);
    // A second screen opened with "12" shows 12, so the label follows the start value rather than
    // a fixed text.
    assertEquals("12", ((TextView) start("12").setup().get().scoreLabel.view).getText().toString());
  }

  @Test
  public void backClosesTheScreen() {
    controller.setup();
    tap(score.backArrowScore);
    assertTrue(score.isFinishing());
  }

  @Test
  public void shareSendsAPngOfTheScreen() throws Exception {
    controller.setup();
    // The tap starts a chooser, and the ACTION_SEND intent sits inside it as EXTRA_INTENT.
    Intent send = tap(score.shareImage).getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    assertEquals(Intent.ACTION_SEND + " image/png", send.getAction() + " " + send.getType());
    // The stream extra is a file URI, so its path is read straight from disk.
    byte[] png = Files.readAllBytes(Paths.get(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class).getPath()));
    assertTrue(png.length > 8);
    // The first eight bytes must be the fixed PNG signature.
    assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' }, Arrays.copyOf(png, 8));
  }

  void assertOpens(String screenName, Intent intent) {
    // The class name is the app package plus the screen name, as the opened intent was built.
    assertEquals("valvadex.ai_star28dust.EinMalEins2." + screenName, intent.getComponent().getClassName());
    assertEquals(startValue, intent.getStringExtra(Form.APP_INVENTOR_START));
  }

  @Test
  public void retryOpensScreen1WithTheScore() {
    controller.setup();
    assertOpens("Screen1", tap(score.retryButton));
  }

  @Test
  public void highscoreOpensHighscoreWithTheScore() {
    controller.setup();
    assertOpens("Highscore", tap(score.highscoreButton));
  }

  @Test
  public void proceduresAnswerThroughTheirModuleMethodsAndRefuseBadCalls() throws Throwable {
    controller.setup();
    Symbol name = Symbol.valueOf("x"), missing = Symbol.valueOf("missing");
    // Applying the ModuleMethods also exercises Score$frame's dispatch by selector.
    score.add$Mnto$Mnform$Mnenvironment.applyN(name, 5);
    score.add$Mnto$Mnglobal$Mnvar$Mnenvironment.applyN(name, 6);
    // In order: the bound value, the default for an absent name, true for bound, false for
    // unbound, and the global binding.
    assertEquals(List.of(5, "default", true, false, 6), List.of(score.lookup$Mnin$Mnform$Mnenvironment.applyN(name),
        score.lookup$Mnin$Mnform$Mnenvironment.applyN(missing, "default"), score.is$Mnbound$Mnin$Mnform$Mnenvironment.applyN(name),
        score.is$Mnbound$Mnin$Mnform$Mnenvironment.applyN(missing), score.globalVarEnvironment.get(name)));
    assertNull(score.lookup$Mnin$Mnform$Mnenvironment.applyN(missing));
    assertEquals("Button", score.get$Mnsimple$Mnname.applyN(score.retryButton));
    assertEquals(41, ((ModuleMethod) score.lookup$Mnhandler.applyN("backArrowScore", "Click")).selector);
    score.android$Mnlog$Mnform.applyN("logged");
    assertTrue(ShadowLog.getLogsForTag(Score.LOG_TAG).stream().anyMatch(log -> log.msg.equals("logged")));
    score.send$Mnerror.applyN("sent");
    assertEquals("sent", lastDialogMessage());
    // A string where a Symbol is needed fails with WrongType, and a call with no arguments fails
    // with IllegalArgumentException.
    assertEquals("argument 1 of lookup-in-form-environment has the wrong type: x",
        assertThrows(WrongType.class, () -> score.lookup$Mnin$Mnform$Mnenvironment.applyN("x")).getMessage());
    assertThrows(IllegalArgumentException.class, () -> score.lookup$Mnin$Mnform$Mnenvironment.applyN());
  }

  @Test
  public void eventsReachOnlyTheComponentBoundUnderTheirNameThenTheGenericHandler() throws Throwable {
    controller.setup();
    // The generic handler is the form's add-to-events, so what it gets lands in eventsToRegister.
    score.eventsToRegister.clear();
    score.add$Mnto$Mnform$Mnenvironment.applyN(Symbol.valueOf("any$Button$Click"), score.add$Mnto$Mnevents);
    // Rebinding the name retryButton to highscoreButton makes a retry tap fail the identity check,
    // so nothing opens, while a highscore tap now matches both names.
    score.add$Mnto$Mnform$Mnenvironment.applyN(Symbol.valueOf("retryButton"), score.highscoreButton);
    assertNull(tap(score.retryButton));
    assertNotNull(tap(score.highscoreButton));
    // The generic handler gets the component and the not-already-handled flag: true for the retry
    // tap no handler took, false for the highscore tap.
    assertEquals(List.of(List.of(score.retryButton, true), List.of(score.highscoreButton, false)),
        score.eventsToRegister.stream().map(Arrays::asList).toList());
  }

  /** send-error applied with no argument, as a thunk or as a handler, throws. */
  @Test
  public void aThrowingThunkOrHandlerShowsItsMessageAndTheScreenGoesOn() throws Throwable {
    // Queued before setup so that $define runs it; run turns its throw into the dialog checked
    // below.
    score.add$Mnto$Mnform$Mndo$Mnafter$Mncreation.applyN(score.send$Mnerror);
    score.add$Mnto$Mnevents.applyN(Symbol.valueOf("backArrowScore"), Symbol.valueOf("LongClick"));
    // The handler is bound and its event registered by hand, just as defineEvent would do.
    score.add$Mnto$Mnform$Mnenvironment.applyN(Symbol.valueOf("backArrowScore$LongClick"), score.send$Mnerror);
    controller.setup();
    assertEquals("wrong number of arguments to send-error", lastDialogMessage());
    // The rest of $define and Initialize still ran, so the label shows the start value.
    assertEquals(startValue, ((TextView) score.scoreLabel.view).getText().toString());
    // Clears the first dialog so the next check sees the handler's own.
    ShadowAlertDialog.reset();
    // False because the only matching handler threw, so run returned null.
    assertFalse(EventDispatcher.dispatchEvent(score.backArrowScore, "LongClick"));
    assertEquals("wrong number of arguments to send-error", lastDialogMessage());
    // The other buttons still work after both failures.
    assertNotNull(tap(score.retryButton));
  }
}
