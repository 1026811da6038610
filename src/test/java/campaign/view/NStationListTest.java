/*
 * Runs NStationActivity against a local CampaignServer loaded from a campaigns JSON file, with the
 * SDK's shared preferences pointed at that server. Helpers start the activity and idle the main
 * looper while polling until the list, a dialog, a toast or a started activity appears. Rows are
 * found in ProductListAdapter by campaign id. Tests cover filtering, sorting, tabs, dialogs,
 * joining and claiming campaigns, the cooldown timer and server error codes.
 * CampaignPresenter.instance is static and is cleared before each test, so no presenter carries
 * over between tests.
 */
package campaign.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.mitetix.nstation.ui.activity.NStationActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import model.CampaignInfo;
import nstation.CampaignPresenter;
import nstation.ui.list.ProductListAdapter;
import nstation.ui.list.ProductViewHolder;
import nstationserver.CampaignServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import res.R;

/**
 * A very tall screen, so every row is laid out and findViewHolderForAdapterPosition can return it
 * without scrolling. The tabs test overrides this with a short screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class NStationListTest {

    CampaignServer server;
    SharedPreferences prefs;
    ActivityController<NStationActivity> controller;

    @Before
    public void setUp() throws Exception {
        // The port is read back through port() for the base URL rather than being fixed.
        server = new CampaignServer(0, "stubs/java/nstationserver/campaigns.json");
        Context app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("NStationSDK", Context.MODE_PRIVATE);
        // commit writes synchronously, so the values are stored before the activity reads them.
        prefs.edit().putString("PREFER_BASE_URL", "http://127.0.0.1:" + server.port())
                .putString("PREFER_MKEY", "demo-media").putString("PREFER_MCKEY", "demo-channel")
                .putString("PREFER_USER_ID", "user1").putInt("PREFER_BENEFITS_DISPLAY_TYPE", 1).commit();
        CampaignPresenter.instance = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Idles the main looper each round so posted UI work runs while background work completes. 250
     * rounds of 20 ms allow about 5 s before the assertion fails.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    NStationActivity start() throws InterruptedException {
        controller = Robolectric.buildActivity(NStationActivity.class).setup();
        // The list fills asynchronously after setup, so start waits for a non-empty adapter.
        waitFor(() -> adapter() != null && adapter().getItemCount() > 0);
        return controller.get();
    }

    RecyclerView list() {
        return controller.get().findViewById(R.id.campaignList);
    }

    ProductListAdapter adapter() {
        return (ProductListAdapter) list().getAdapter();
    }

    List<Integer> shownIds() {
        List<Integer> ids = new ArrayList<>();
        for (CampaignInfo info : adapter().visibleItems) ids.add(info.campaignId);
        return ids;
    }

    Context ctx() {
        return controller.get();
    }

    void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    ProductViewHolder row(int campId) {
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter position is the visibleItems index plus one, because the first adapter
        // position is not a campaign row. Idling first binds any pending rows.
        return (ProductViewHolder) list().findViewHolderForAdapterPosition(shownIds().indexOf(campId) + 1);
    }

    String label(int campId) {
        return row(campId).labelView.getText().toString();
    }

    String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null while no dialog is showing, so waitForDialog keeps polling.
        TextView message = d == null || !d.isShowing() ? null : d.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    void waitForDialog(int message) throws InterruptedException {
        waitFor(() -> ctx().getString(message).equals(dialogMessage()));
    }

    void waitForToast(int message) throws InterruptedException {
        waitFor(() -> ctx().getString(message).equals(ShadowToast.getTextOfLatestToast()));
    }

    Intent waitForStart() throws InterruptedException {
        // Peeking first lets the poll leave the intent in place; getNext then hands it to the
        // caller.
        waitFor(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the positive button's click posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listLoadsFiltersSplitsAndSorts() throws Exception {
        start();
        // PREFER_ADID is filled in during start-up.
        assertFalse(prefs.getString("PREFER_ADID", "").isEmpty());
        // 301 leads ahead of the 10x campaigns. Without its package, 105 stays hidden, as the
        // filter test shows.
        assertEquals(List.of(301, 102, 101, 103, 104, 106), shownIds());
        // Eight adapter rows hold six shown campaigns; the other two rows are not campaigns.
        assertEquals(8, adapter().getItemCount());
        // The total is formatted with a thousands separator and a P suffix, so 3010 shows as
        // "3,010 P".
        assertEquals("3,010 P", adapter().summaryText);
    }

    @Test
    public void failedLoadToastsAndEmptyDialogFinishes() throws Exception {
        // An unknown media key makes the load fail, giving the LOAD_ERROR toast and then the
        // empty-list dialog, whose confirm finishes the activity.
        prefs.edit().putString("PREFER_MKEY", "unknown").commit();
        controller = Robolectric.buildActivity(NStationActivity.class).setup();
        waitForDialog(res.StringRes.EMPTY_MESSAGE);
        assertEquals(ctx().getString(res.StringRes.LOAD_ERROR), ShadowToast.getTextOfLatestToast());
        confirmDialog();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void targetAndDetargetPackagesFilterTheList() throws Exception {
        install("com.example.bank");
        install("com.example.rival");
        start();
        // Installing com.example.bank brings 105 into the list, and installing com.example.rival
        // removes 106.
        assertTrue(shownIds().contains(105));
        assertFalse(shownIds().contains(106));
    }

    @Test
    @Config(qualifiers = "w400dp-h400dp")
    public void tabsScrollTopAndRequestButton() throws Exception {
        start();
        com.google.android.material.tabs.TabLayout tabs = controller.get().findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        assertEquals(List.of(201, 302, 202), shownIds());
        assertEquals("30,000 list price", row(201).priceView.getText().toString());
        tabs.getTabAt(0).select();
        assertEquals(301, (int) shownIds().get(0));

        View top = controller.get().findViewById(R.id.scrollTopButton);
        // Scrolling 300 px shows the top button, and clicking it hides the button again.
        list().scrollBy(0, 300);
        assertEquals(View.VISIBLE, top.getVisibility());
        top.performClick();
        assertEquals(View.GONE, top.getVisibility());

        controller.get().findViewById(R.id.requestButton).performClick();
        assertEquals("com.mitetix.nstation.ui.activity.RequestActivity",
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void totalSheetOpensWithTheTotalAndCloses() throws Exception {
        // With the display type left unset, start-up shows the total in a bottom sheet.
        prefs.edit().remove("PREFER_BENEFITS_DISPLAY_TYPE").commit();
        start();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof com.google.android.material.bottomsheet.BottomSheetDialog);
        assertEquals("3,010 P", ((TextView) sheet.findViewById(R.id.totalText)).getText().toString());
        sheet.findViewById(R.id.closeButton).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void privacyDialogComesFirstAndAgreeingBuildsTheList() throws Exception {
        prefs.edit().putBoolean("PREFER_PRIVACY_POPUP", true).commit();
        controller = Robolectric.buildActivity(NStationActivity.class).setup();
        waitForDialog(res.StringRes.privacyMessage);
        // No adapter exists until the privacy dialog is agreed to; agreeing stores
        // PREFER_PRIVACY_AGREE and then builds the list.
        assertNull(adapter());
        confirmDialog();
        assertTrue(prefs.getBoolean("PREFER_PRIVACY_AGREE", false));
        waitFor(() -> adapter() != null && adapter().getItemCount() > 0);
        controller.get().findViewById(R.id.close).performClick();
        assertTrue(controller.get().isFinishing());
        // Drives the rest of the lifecycle so teardown code runs after the close click.
        controller.pause().stop().destroy();
    }

    @Test
    public void headerSortsKeepsPinsAndOpensHistory() throws Exception {
        start();
        assertEquals("3,010 P", ((TextView) controller.get().findViewById(R.id.headerSummary)).getText().toString());
        controller.get().findViewById(R.id.headerSort).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(picker.getListView()).performItemClick(1);
        // Picker item 1 is price ascending, and 301 stays first as a pinned row.
        assertEquals(List.of(301, 102, 106, 101, 104, 103), shownIds());
        assertEquals(ctx().getString(res.StringRes.sortByPriceAsc), CampaignFragment.getSortKey(adapter().navigator.fragment));
        controller.get().findViewById(R.id.headerSort).performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(2);
        // Item 2 gives the exact reverse of item 1's order among the unpinned rows, with 301 still
        // on top.
        assertEquals(List.of(301, 103, 104, 101, 106, 102), shownIds());
        controller.get().findViewById(R.id.headerHistory).performClick();
        assertEquals("com.mitetix.nstation.ui.activity.BenefitsReceivedActivity",
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void installJoinOpensLandingThenInstallMakesRowClaimable() throws Exception {
        install("com.example.shop");
        start();
        row(103).root.performClick();
        // Tapping 103 before its app is installed opens its landing URL, after which its label
        // turns to launchLabel.
        assertEquals(Uri.parse("https://example.com/install/stargame"), waitForStart().getData());
        waitFor(() -> ctx().getString(res.StringRes.launchLabel).equals(label(103)));
        row(104).root.performClick(); // another row's tap that only toasts: the install still marks 103
        waitForToast(res.StringRes.notParticipated);

        install("com.example.stargame");
        // The PACKAGE_ADDED broadcast for the joined app makes 103 claimable. 104 shows Run
        // because com.example.shop was installed at the start.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.stargame")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ctx().getString(res.StringRes.statusLabel), label(103));
        assertEquals("Run", label(104));
        row(103).root.performClick();
        waitForDialog(res.StringRes.rewardSuccess);

        // Row 106's tap opens DetailActivity, with the campaign passed as a Parcelable extra.
        row(106).root.performClick();
        Intent detail = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("com.mitetix.nstation.ui.activity.DetailActivity", detail.getComponent().getClassName());
        assertEquals(106, ((model.Campaign) detail.getParcelableExtra("INTENT_CAMP_PARCELABLE")).campaignId);
    }

    @Test
    public void joiningAgainKeepsOneInstallReceiver() throws Exception {
        start();
        row(104).root.performClick();
        waitForStart();
        waitFor(() -> ctx().getString(res.StringRes.launchLabel).equals(label(104)));
        // A second tap on the joined row asks for the install first. Confirming starts the landing
        // again, yet only one PACKAGE_ADDED receiver for the package may remain.
        row(104).root.performClick();
        waitForDialog(res.StringRes.installAppMessage);
        confirmDialog();
        waitForStart();
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.shop"))).size());
    }

    @Test
    public void cooldownTimerBlocksClicksUntilItEnds() throws Exception {
        start();
        row(101).root.performClick();
        assertEquals(Uri.parse("https://example.com/install/news"), waitForStart().getData());
        // Joining 101 starts the presenter's timer, and while it runs a tap on another row only
        // toasts inProgress.
        waitFor(() -> CampaignPresenter.instance.timer != null);
        row(102).root.performClick();
        assertEquals(ctx().getString(res.StringRes.inProgress), ShadowToast.getTextOfLatestToast());
        // Advancing the looper by 6 s lets the timer run out and clear itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(CampaignPresenter.instance.timer);
    }

    @Test
    public void claimShowsSuccessAndItsConfirmReloadsTheList() throws Exception {
        start();
        row(102).root.performClick();
        waitForDialog(res.StringRes.rewardSuccess);
        confirmDialog();
        // The reload is asynchronous, so the test waits for 102 to leave the list before checking
        // the new total of 3,000.
        waitFor(() -> !shownIds().contains(102));
        assertEquals("3,000 P", adapter().summaryText);
        List<String> actions = new ArrayList<>();
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) actions.add(i.getAction());
        // Confirming the reward also broadcasts action_detail_finish.
        assertTrue(actions.contains("action_detail_finish"));
    }

    @Test
    public void stateCodesToastOrClaim() throws Exception {
        install("com.example.shop");
        start();
        CampaignPresenter presenter = CampaignPresenter.instance;
        row(104).root.performClick();
        waitForToast(res.StringRes.notParticipated);
        // Each state request turns the server's answer for that campaign into a toast or the
        // reward dialog. Asking again for 103 after its reward gives alreadyCompleted.
        presenter.requestState(107);
        waitForToast(res.StringRes.campaignClosed);
        presenter.requestJoinId(104);
        waitForStart();
        presenter.requestState(104);
        waitForToast(res.StringRes.inProgress);
        presenter.requestJoinId(103);
        waitForStart();
        presenter.requestState(103);
        waitForDialog(res.StringRes.rewardSuccess);
        presenter.requestState(103);
        waitForToast(res.StringRes.alreadyCompleted);
    }

    @Test
    public void joinErrorCodesShowDialogOrToast() throws Exception {
        start();
        CampaignPresenter presenter = CampaignPresenter.instance;
        presenter.requestJoinId(107);
        // The server's answer for joining 107 is shown in the error410 dialog.
        waitForDialog(res.StringRes.error410);
        // A base URL with an unknown path makes the next join fail with an answer that falls
        // through to the errorDefault toast.
        prefs.edit().putString("PREFER_BASE_URL", "http://127.0.0.1:" + server.port() + "/none").commit();
        presenter.requestJoinId(102);
        waitForToast(res.StringRes.errorDefault);
    }

    @Test
    public void sortPutsClaimableFirstThenBannersThenRank() throws Exception {
        start();
        ProductListAdapter adapter = adapter();
        // Among the products, only 4 has status 1 and it leads. Only 3 has a banner, and 2 and
        // then 1 follow by rank. The pinned items land at the position their rank names, so 5
        // (rank 2) is second.
        adapter.products = new ArrayList<>(List.of(item(1, 3, 0, ""), item(2, 1, 0, ""), item(3, 2, 0, "b"), item(4, 4, 1, "")));
        adapter.pinnedItems = new ArrayList<>(List.of(item(5, 2, 0, ""), item(6, 9, 0, "")));
        adapter.sortItems(ctx().getString(res.StringRes.sortByRank));
        assertEquals(List.of(4, 5, 3, 2, 1, 6), shownIds()); // a rank past the end goes last
    }

    /**
     * Builds a CampaignInfo with id, rank, status and banner set and every other field at its
     * default.
     */
    static CampaignInfo item(int id, int rank, int status, String banner) {
        CampaignInfo info = new CampaignInfo();
        info.campaignId = id;
        info.rank = rank;
        info.status = status;
        info.bannerUrl = banner;
        return info;
    }
}
