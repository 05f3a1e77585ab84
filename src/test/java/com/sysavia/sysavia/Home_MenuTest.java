/*
 * Robolectric tests for the home screen Home_Menu, each run against a fresh local Backend on a
 * free port that is started before the test and stopped after it. A test signs in by writing email
 * and password into the same preferences file the app reads, builds the activity, then drives it
 * by clicking views and drawer items and pressing dialog buttons. await pumps the main looper
 * until the server's asynchronous answers show up. Results are read back from views, the latest
 * dialog or toast, saved preferences and the intents the activity started. Several tests call
 * start twice, and the second run reuses the same server and preferences.
 */
package com.sysavia.sysavia;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import backend.Backend;
import com.app.helper.UserPrefs;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Home_MenuTest {

    /**
     * ASHA is the account most tests sign in with; STORE is the store page that the rate dialog
     * and the share text are expected to lead to.
     */
    static final String ASHA = "asha@mail.example", STORE = "http://play.google.com/store/apps/details?id=com.sysavia.sysavia";

    Backend backend;
    /**
     * Replaced on every start call, so assertions always see the newest screen.
     */
    Home_Menu home;
    /**
     * Each put must be committed before start builds the activity, or the activity reads the old
     * values.
     */
    SharedPreferences.Editor prefs = new UserPrefs(RuntimeEnvironment.getApplication()).getEditor();

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back from the bound
        // address.
        backend = new Backend(0, new File("stubs/backend/store.tsv"));
        // AppConfig reads app.server when an instance is built, so this has to precede building
        // the activity.
        System.setProperty("app.server", "http://127.0.0.1:" + backend.server.getAddress().getPort() + "/");
    }

    @After
    public void stopBackend() {
        backend.server.stop(0);
    }

    // Signs in as the sign-in screen would, then opens the home screen
    ActivityController<Home_Menu> start(String email, String password) {
        prefs.putString("email", email).putString("password", password).commit();
        // setup() runs create, start and resume and makes the window visible, so views can be
        // found and clicked at once.
        ActivityController<Home_Menu> controller = Robolectric.buildActivity(Home_Menu.class).setup();
        home = controller.get();
        return controller;
    }

    // Lets the server's answers through the main looper until done
    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about five seconds: the sleep lets Volley's worker threads
        // finish the HTTP call, and idleFor moves the paused main looper on so the posted
        // responses run.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Checked again after the loop so that running out of rounds fails the test instead of
        // passing quietly.
        assertTrue(done.getAsBoolean());
    }

    String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    void click(String text) {
        ArrayList<View> views = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, so a
        // label need only contain it.
        home.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.removeIf(view -> !(view instanceof Button));
        // Clicks the first Button left; a label that no Button has throws
        // IndexOutOfBoundsException.
        views.get(0).performClick();
    }

    static AlertDialog dialog() {
        // Robolectric keeps the most recently shown AlertDialog, which may be one left over from
        // an earlier step.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(int button) {
        dialog().getButton(button).performClick();
        // Idling runs the work the click posted, such as dismissing the dialog or starting an
        // activity, before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void assertLanded(Object where) {
        // getNextStartedActivity removes the intent it returns, so successive calls check the
        // starts in order, and none left gives a NullPointerException.
        Intent intent = shadowOf(home).getNextStartedActivity();
        boolean screen = where instanceof Class;
        // A Class is checked against the started component's class name; anything else is checked
        // against the intent's data URL.
        assertEquals(screen ? ((Class<?>) where).getName() : where, screen ? intent.getComponent().getClassName() : intent.getDataString());
    }

    @Test
    public void startShowsTheUserOnScreenAndInTheDrawer() throws Exception {
        start(ASHA, "asha123");
        // The user info comes from the server asynchronously; the expected values are those in the
        // store file Backend reads.
        await(() -> text(R.id.nameid).equals("Asha Rahman"));
        assertEquals("asha@mail.example", text(R.id.emailid));
        // The balance shows as space, taka sign, space, amount: bdt 120 gives " ৳ 120".
        assertEquals(" ৳ 120", text(R.id.t_cradit));
        assertEquals(" ৳ 45", text(R.id.t_refer_cradit));
        assertEquals("3", text(R.id.t_refer));
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Asha Rahman", ((TextView) header.findViewById(R.id.nametextid)).getText().toString());
        assertEquals(ASHA, ((TextView) header.findViewById(R.id.emailtextid)).getText().toString());
        // The progress dialog must be gone once the answer has arrived.
        assertFalse(home.progressDialog.isShowing());
    }

    @Test
    public void noticeOnScreenAndInTheInfoDialog() {
        // Written before start because the notice is expected to be read while the screen starts.
        prefs.putString("notice", "Payments go out on Sunday").commit();
        start(ASHA, "asha123");
        assertEquals("Payments go out on Sunday", text(R.id.notichid));
        assertTrue(text(R.id.earningtipsid).startsWith("Earning tips\n"));
        shadowOf(home).clickMenuItem(R.id.info);
        assertEquals("Payments go out on Sunday", shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void rechargeDialogWhileTask1() {
        start(ASHA, "asha123");
        // With task1 unset, the recharge dialog is the latest one at start, and its positive
        // button opens a web page.
        assertEquals("  Get Mobile Recharge ! !", shadowOf(dialog()).getTitle().toString());
        press(BUTTON_POSITIVE);
        assertLanded("http://google.com/");
        // With task1 false, a second start leaves a dialog with an empty title as the latest, so
        // the recharge dialog no longer shows.
        prefs.putBoolean("task1", false).commit();
        start(ASHA, "asha123");
        assertEquals("", shadowOf(dialog()).getTitle().toString());
    }

    @Test
    public void postsListedWithLongTitlesCut() throws Exception {
        start(ASHA, "asha123");
        // Child count counts laid-out rows, so 3 means every post reached the adapter and was laid
        // out.
        await(() -> home.postsRecycler.getChildCount() == 3);
        assertEquals("Claim your hourly check every hour",
                ((TextView) home.postsRecycler.getChildAt(0).findViewById(R.id.title)).getText().toString());
        String cut = home.posts.get(2).title;
        // 153 characters ending in "..." means 150 characters of the title were kept before the
        // dots.
        assertEquals(153, cut.length());
        assertTrue(cut.startsWith("How to turn the points") && cut.endsWith("..."));
    }

    @Test
    public void hourlyCheckTakesTheNetworksInTurnAndRewards() throws Exception {
        SharedPreferences saved = new UserPrefs(RuntimeEnvironment.getApplication()).getPreferences();
        ActivityController<Home_Menu> controller = start(ASHA, "asha123");
        // The check layout appears only after the user info says it may be claimed.
        await(() -> home.hourlyLayout.isShown());
        home.findViewById(R.id.ourlycek).performClick();
        // The click makes the layout unclickable so a second check can't start while this one
        // runs.
        assertFalse(home.hourlyLayout.isClickable());
        // Across three calls save_checking goes B, C, then A, so each call moves on to the next
        // network and the third wraps around.
        assertEquals("B", saved.getString("save_checking", ""));
        assertEquals("Checking Successful", ShadowToast.getTextOfLatestToast());
        // Moves looper time on ten seconds so the delayed reward runs; its toast reports the
        // default 10 points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("Congratulation you got 10", ShadowToast.getTextOfLatestToast());
        // 120 plus 10 gives 130; the server now records the check as claimed, which hides the
        // layout.
        await(() -> text(R.id.t_cradit).equals(" ৳ 130") && !home.hourlyLayout.isShown());
        backend.lastCheck.clear(); // an hour on, the check shows again on return and takes a click
        // Stopping and resuming is expected to fetch the user info again, and with the last check
        // cleared it says Claim.
        controller.pause().stop().restart().start().resume();
        await(() -> home.hourlyLayout.isShown() && home.hourlyLayout.isClickable());
        // Called directly with a null view, as the layout's click would call it.
        home.ourlycek(null);
        assertEquals("C", saved.getString("save_checking", ""));
        // With the server gone, the third check's add-points request fails.
        backend.server.stop(0);
        home.ourlycek(null);
        assertEquals("A", saved.getString("save_checking", ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> "Points not added, please try again".equals(ShadowToast.getTextOfLatestToast()));
        // A failed add leaves the layout clickable so the user can try again.
        assertTrue(home.hourlyLayout.isClickable());
    }

    @Test
    public void drawerItemsAndHomeButtonsLandOnTheirScreens() {
        start(ASHA, "asha123");
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        // Each row pairs a drawer item id with where it should land: a class for an activity, a
        // string for a URL opened by a view intent.
        Object[][] items = {{R.id.aboutid, "http://gogole.com/"}, {R.id.telegram, "http://gogole.com/"},
                {R.id.youtube, "https://www.youtube.com/"}, {R.id.refderid, Invite_Activity.class},
                {R.id.spinid, Spin_play.class}, {R.id.leader, Top_Quizer.class}};
        for (Object[] item : items) {
            // performIdentifierAction runs the item's selection handler as a tap on the drawer
            // would.
            menu.performIdentifierAction((int) item[0], 0);
            assertLanded(item[1]);
        }
        menu.performIdentifierAction(R.id.nav_share, 0);
        // Share goes through a chooser, whose intent carries the actual share intent in
        // EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // substring(7) drops the scheme and its two slashes, so the share text need only end with
        // the rest of the store address.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE.substring(7)));
        // This item is expected to open a report dialog rather than a screen.
        menu.performIdentifierAction(R.id.contrid, 0);
        assertEquals("Report a Bug", shadowOf(dialog()).getTitle().toString());
        menu.performIdentifierAction(R.id.exit, 0);
        assertEquals(" Exit !", shadowOf(dialog()).getTitle().toString());
        // Buttons are matched by label: Math and Addition both open Addition_Math, and Payment and
        // Redeem both open Withdrow.
        Object[][] buttons = {{"Math", Addition_Math.class}, {"Addition", Addition_Math.class}, {"Top list", Top_Quizer.class},
                {"About us", About.class}, {"Payment", Withdrow.class}, {"Redeem", Withdrow.class},
                {"Lucky spin", Spin_play.class}, {"Refer", Invite_Activity.class}, {"YouTube", "https://www.youtube.com/"}};
        for (Object[] button : buttons) {
            click((String) button[0]);
            assertLanded(button[1]);
        }
    }

    @Test
    public void rateDialogLeadsToTheStoreOrTheFeedbackForm() {
        start(ASHA, "asha123");
        click("Rate us");
        // The latest plain dialog must be the rating library's RatingDialog.
        RatingDialog rating = (RatingDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.rate_dialog_title),
                ((TextView) rating.findViewById(R.id.dialog_rating_title)).getText().toString());
        ((RatingBar) rating.findViewById(R.id.dialog_rating_rating_bar)).setRating(3);
        // A 3-star rating is expected to open the store page straight away.
        assertLanded(STORE);
        click("Rating");
        rating = (RatingDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.dialog_rating_rating_bar)).setRating(2);
        // A 2-star rating is expected to show the feedback form instead.
        assertTrue(rating.findViewById(R.id.layout_feedback).isShown());
        // The store intent was already taken by assertLanded, so null here means the low rating
        // started nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backAsksToExitOrRate() {
        start(ASHA, "asha123");
        // Back shows the exit dialog; its negative button is expected to open the rating dialog.
        home.onBackPressed();
        press(BUTTON_NEGATIVE);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        // Starts a check before exiting to show that its delayed toast still comes after the
        // activity is finishing.
        home.ourlycek(null);
        home.onBackPressed();
        press(BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("Checking Successful", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restartReloadsTheUser() throws Exception {
        ActivityController<Home_Menu> controller = start(ASHA, "asha123");
        await(() -> text(R.id.t_cradit).equals(" ৳ 120"));
        // Changes the balance directly in the server's user map, so only a new fetch can bring 500
        // to the screen.
        backend.users.get(ASHA).put("bdt", "500");
        controller.pause().stop().restart().start().resume();
        await(() -> text(R.id.t_cradit).equals(" ৳ 500"));
    }

    @Test
    public void blockedUserWrongPasswordAndNoServer() throws Exception {
        start("blocked@mail.example", "blocked123");
        // String.valueOf turns a null title into text, so polling doesn't throw while another
        // dialog is still the latest.
        await(() -> " Block !".equals(String.valueOf(shadowOf(dialog()).getTitle())));
        press(BUTTON_POSITIVE);
        // The block dialog's positive button is expected to finish the activity.
        assertTrue(home.isFinishing());
        // The second start in this test; Backend's signedIn answers with the wrong-password
        // message.
        start(ASHA, "wrong");
        await(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        // A failed sign-in leaves the name field empty.
        assertEquals("", text(R.id.nameid));
        backend.server.stop(0);
        start(ASHA, "asha123");
        // With no server the request fails: a network error toast is expected, and the progress
        // dialog must still be dismissed.
        await(() -> "Network error, please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(home.progressDialog.isShowing());
    }
}
