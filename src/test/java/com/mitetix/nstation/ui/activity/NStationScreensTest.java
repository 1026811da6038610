/*
 * Drives the SDK's campaign detail, reward history and request screens through Robolectric against
 * a local CampaignServer loaded from a JSON fixture. setUp points the SDK's shared preferences at
 * that server and clears the CampaignPresenter singleton; tearDown stops the server. Most tests
 * start the campaign list first and wait for its rows. They then follow the Intent the list fires
 * into the next screen with open. Dialogs are reached through ShadowDialog's latest dialog, and
 * asynchronous results are awaited with waitFor from NStationListTest.
 */
package com.mitetix.nstation.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static campaign.view.NStationListTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.util.Map;

import nstation.CampaignPresenter;
import nstation.ui.list.ProductViewHolder;
import nstationserver.CampaignServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import res.R;

/** The detail, reward-history and request screens, started from the list against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class NStationScreensTest {

    CampaignServer server;
    SharedPreferences prefs;
    NStationActivity list;

    @Before
    public void setUp() throws Exception {
        // The server is built with port 0 and the base URL below is made from server.port(), so
        // the port is read back rather than fixed in the test.
        server = new CampaignServer(0, "src/test/resources/nstation/screens-campaigns.json");
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("NStationSDK", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the base URL, keys, user id and display type are
        // stored before any activity is built.
        prefs.edit().putString("PREFER_BASE_URL", "http://127.0.0.1:" + server.port())
                .putString("PREFER_MKEY", "m").putString("PREFER_MCKEY", "c")
                .putString("PREFER_USER_ID", "u1").putInt("PREFER_BENEFITS_DISPLAY_TYPE", 1).commit();
        // The instance field is static and outlives a single test in the same JVM; clearing it
        // keeps a presenter left by an earlier test from being reused.
        CampaignPresenter.instance = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Runs the list through the full lifecycle, then blocks until the server's campaigns reach the
     * adapter; the adapter can still be null at first, hence the null check.
     */
    void startList() throws InterruptedException {
        list = Robolectric.buildActivity(NStationActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.campaignList);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
    }

    /**
     * getNextStartedActivity removes the Intent from the shadow's queue, so each call consumes one
     * launch. The same Intent is passed to the new screen so its extras reach it.
     */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Polls until the latest dialog is showing and its message view holds the given string
     * resource. A dialog that exists but was dismissed counts as not there yet.
     */
    static void waitForDialog(Context ctx, int message) throws InterruptedException {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView m = d == null || !d.isShowing() ? null : d.findViewById(android.R.id.message);
            return m != null && ctx.getString(message).equals(m.getText().toString());
        });
    }

    /**
     * Idling the main looper after the click runs the work the button posts, such as finishing the
     * activity, before the caller's next assertion.
     */
    static void pressDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an item in the SDK's own single-choice dialog. */
    static void pick(String item) {
        // Matches by equals against each adapter item, so the label must equal the item exactly.
        // If nothing matches, fail reports the missing label.
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.choiceList);
        for (int i = 0; i < items.getCount(); i++) {
            if (item.equals(items.getItemAtPosition(i))) {
                shadowOf(items).performItemClick(i);
                return;
            }
        }
        fail(item);
    }

    /** Claims campaign 11 through the presenter: join (landing page), then the state check grants it. */
    void claimQuiz() throws InterruptedException {
        CampaignPresenter.instance.requestJoinId(11);
        // The join is asynchronous. peek waits without consuming the landing-page Intent; the next
        // line removes it so a later open() sees the history screen's launch instead.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        shadowOf(list).getNextStartedActivity();
        CampaignPresenter.instance.requestState(11);
        waitForDialog(list, res.StringRes.rewardSuccess);
    }

    @Test
    public void detailShowsCampaignJoinsChecksClaimsAndCloses() throws Exception {
        startList();
        // Idling lays out the RecyclerView; findViewHolderForAdapterPosition returns null for rows
        // that are not laid out yet.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.campaignList);
        ((ProductViewHolder) rows.findViewHolderForAdapterPosition(1)).root.performClick();
        // The controller is kept so the detail screen can be destroyed at the end of the test.
        ActivityController<DetailActivity> detailController = Robolectric.buildActivity(
                DetailActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        DetailActivity detail = detailController.get();

        assertEquals("Install Quiz", text(detail, R.id.detailTitleText));
        TextView price = detail.findViewById(R.id.detailPriceText);
        // \s* tolerates spacing around the amount, so "Install and get 120.5P" and "Install and
        // get 120.5P " both pass.
        assertTrue(price.getText().toString(), price.getText().toString().matches("Install and get\\s*120\\.5P\\s*"));
        StyleSpan[] bold = ((Spanned) price.getText()).getSpans(0, price.length(), StyleSpan.class);
        // Exactly one StyleSpan exists in the whole price text.
        assertEquals(1, bold.length);
        assertEquals("Install the quiz app.", text(detail, R.id.detailDescContentText));
        assertEquals("Paid after review.", text(detail, R.id.detailPolicyContentText));
        TextView button = detail.findViewById(R.id.detailActionButton);
        assertEquals("Install", button.getText().toString());
        // Waits until the server has counted exactly one view of campaign 11 and the button has a
        // listener; clicking earlier could do nothing.
        waitFor(() -> Integer.valueOf(1).equals(server.counts.get("view|11")) && button.hasOnClickListeners());

        // The first click opens the campaign's landing page and then turns the button into the
        // check action.
        button.performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(Uri.parse("https://example.com/quiz"), shadowOf(detail).getNextStartedActivity().getData());
        waitFor(() -> detail.getString(ib.StringRes.checkCampaignLabel).equals(button.getText().toString()));
        // The app is not installed yet, so the check shows installAppMessage; the negative button
        // dismisses it.
        button.performClick();
        waitForDialog(detail, res.StringRes.installAppMessage);
        pressDialog(DialogInterface.BUTTON_NEGATIVE);

        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.quiz";
        // Installs the package in the shadow PackageManager and broadcasts PACKAGE_ADDED with a
        // package: URI. Idling the looper delivers the broadcast, after which the button reads
        // "open".
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.quiz")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(detail.getString(ib.StringRes.openCampaignLabel), button.getText().toString());
        button.performClick();
        waitForDialog(detail, res.StringRes.rewardSuccess);
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(detail.isFinishing());
        // Destroying the detail screen must hand the presenter's context back to the list
        // activity.
        detailController.destroy();
        assertSame(list, CampaignPresenter.instance.context);
    }

    @Test
    public void detailOpensBeforeAnyNoticeIsStored() throws Exception {
        startList();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.campaignList);
        ((ProductViewHolder) rows.findViewHolderForAdapterPosition(1)).root.performClick();
        // The click only queues the Intent and open() creates the detail screen, so removing the
        // notice here still comes before the screen reads it. Without it the policy text is empty.
        prefs.edit().remove("PREFER_NOTICE_CONTENTS").commit();
        assertEquals("", text(open(list, DetailActivity.class), R.id.detailPolicyContentText));
    }

    @Test
    public void historyListsRewardsWithTotalAndEmptyTypeClearsThem() throws Exception {
        startList();
        // Claiming campaign 11 first gives the server exactly one reward to list.
        claimQuiz();
        list.findViewById(R.id.headerHistory).performClick();
        BenefitsReceivedActivity history = open(list, BenefitsReceivedActivity.class);
        RecyclerView rewards = history.findViewById(R.id.rewardList);
        waitFor(() -> rewards.getAdapter().getItemCount() == 1);
        // The header total is formatted with a space ("120.5 P") while the row price has none
        // ("120.5P").
        assertEquals("120.5 P", text(history, R.id.rewardHeaderAmountText));
        shadowOf(Looper.getMainLooper()).idle();
        View row = rewards.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Install Quiz", ((TextView) row.findViewById(R.id.rewardName)).getText().toString());
        assertEquals("120.5P", ((TextView) row.findViewById(R.id.rewardPrice)).getText().toString());

        // Switching the reward type to "applied" leaves no rewards, so the empty view replaces the
        // list and the total drops to "0".
        history.findViewById(R.id.rewardTypeButton).performClick();
        pick(history.getString(ib.StringRes.rewardTypeApplied));
        View empty = history.findViewById(R.id.emptyView);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rewards.getVisibility());
        assertEquals("0", text(history, R.id.rewardHeaderAmountText));
    }

    @Test
    public void periodPickerSetsTheDateRange() throws Exception {
        // With this flag the period choice appears as a platform AlertDialog list, whose items are
        // clicked by position below.
        prefs.edit().putBoolean("PREFER_SYSTEM_DIALOG", true).commit();
        BenefitsReceivedActivity history = Robolectric.buildActivity(BenefitsReceivedActivity.class).setup().get();
        LocalDate today = LocalDate.now();
        // Items 0, 1 and 2 map to one week, one month and three months before today. The range
        // text is the start date and today in LocalDate's ISO form, joined by " ~ ".
        LocalDate[] starts = {today.minusWeeks(1), today.minusMonths(1), today.minusMonths(3)};
        for (int i = 0; i < starts.length; i++) {
            history.findViewById(R.id.periodButton).performClick();
            shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(i);
            assertEquals(starts[i] + " ~ " + today, text(history, R.id.dateRangeText));
        }
    }

    /** Serves picked gallery images: their DATA path (none for "nopath"), and their bytes through the resolver. */
    public static class Gallery extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
            String name = uri.getLastPathSegment();
            cursor.addRow(new Object[]{name.startsWith("nopath") ? null : "/storage/DCIM/" + name});
            return cursor;
        }

        public String getType(Uri uri) {
            return "image/jpeg";
        }

        public Uri insert(Uri uri, ContentValues v) {
            return null;
        }

        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /**
     * The supplier builds a new stream of size zero bytes on each open, so the image can be read
     * more than once. A URI with no registered supplier, like unreadable.jpg, cannot be opened.
     */
    Uri image(String name, int size) {
        Uri uri = Uri.parse("content://gallery/" + name);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(new byte[size]));
        return uri;
    }

    static void fill(Activity a, String name, String phone, String email, String content) {
        ((EditText) a.findViewById(R.id.name)).setText(name);
        ((EditText) a.findViewById(R.id.phone)).setText(phone);
        ((EditText) a.findViewById(R.id.email)).setText(email);
        ((EditText) a.findViewById(R.id.content)).setText(content);
    }

    @Test
    public void requestSendsTheInquiryWithImagesAndFinishes() throws Exception {
        startList();
        // For campaign 12 the join alone ends in the reward dialog, with no landing page to
        // consume.
        CampaignPresenter.instance.requestJoinId(12);
        waitForDialog(list, res.StringRes.rewardSuccess);
        list.findViewById(R.id.requestButton).performClick();
        RequestActivity request = open(list, RequestActivity.class);
        // Waits for the agreement text and the campaign ids to arrive from the server; picking a
        // campaign needs campIds filled.
        waitFor(() -> text(request, R.id.agree_all).equals("Used only to answer you.") && !request.campIds.isEmpty());

        request.findViewById(R.id.category_layout).performClick();
        // This category reveals the campaign picker asserted next, and it is sent to the server as
        // "reward".
        pick(request.getString(R.string.category2));
        assertEquals(View.VISIBLE, request.findViewById(R.id.camp_layout).getVisibility());
        request.findViewById(R.id.camp_layout).performClick();
        pick("Buy tea");
        fill(request, "Kim", "01012345678", "kim@example.com", "No reward yet");

        Robolectric.setupContentProvider(Gallery.class, "gallery");
        // big.jpg is 2 * 1024 * 1024 = 2,097,152 bytes. Of the four picks, only one becomes a
        // thumbnail: small.jpg is 2048 bytes, unreadable.jpg has no stream, and nopath.jpg has a
        // null DATA path.
        ClipData picked = ClipData.newRawUri("images", image("big.jpg", 2 * 1024 * 1024));
        picked.addItem(new ClipData.Item(image("small.jpg", 2048)));
        picked.addItem(new ClipData.Item(Uri.parse("content://gallery/unreadable.jpg")));
        picked.addItem(new ClipData.Item(image("nopath.jpg", 2048)));
        Intent result = new Intent();
        result.setClipData(picked);
        request.findViewById(R.id.pick_images).performClick();
        // Delivers the picked ClipData as the result for the Intent the image button launched.
        shadowOf(request).receiveResult(shadowOf(request).getNextStartedActivity(), Activity.RESULT_OK, result);
        assertEquals(1, ((LinearLayout) request.findViewById(R.id.images_layout)).getChildCount());
        assertEquals(request.getString(R.string.error_file_size), ShadowToast.getTextOfLatestToast());

        ((CheckBox) request.findViewById(R.id.agree_box)).setChecked(true);
        request.findViewById(R.id.submit).performClick();
        waitForDialog(request, R.string.request_complete_message);
        // The recorded fields are strings: campid "12" is the joined campaign and images "1"
        // counts the single accepted image.
        Map<String, Object> inquiry = server.inquiries.get(0);
        assertEquals("reward", inquiry.get("category"));
        assertEquals("12", inquiry.get("campid"));
        assertEquals("1", inquiry.get("images"));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(request.isFinishing());
    }

    @Test
    public void requestFormRejectsAnEmptyFieldAndABadPhone() throws Exception {
        // Built without the list, so no server data is needed; validation fails before anything is
        // sent.
        RequestActivity request = Robolectric.buildActivity(RequestActivity.class).setup().get();
        request.findViewById(R.id.category_layout).performClick();
        pick(request.getString(R.string.category1));
        ((CheckBox) request.findViewById(R.id.agree_box)).setChecked(true);

        fill(request, "Kim", "01012345678", "kim@example.com", "");
        request.findViewById(R.id.submit).performClick();
        assertEquals(request.getString(R.string.error_conditions), ShadowToast.getTextOfLatestToast());

        // "0212345678" is rejected while "01012345678" passes; a null progressDialog shows that no
        // submission started.
        fill(request, "Kim", "0212345678", "kim@example.com", "No reward yet");
        request.findViewById(R.id.submit).performClick();
        assertEquals(request.getString(R.string.error_phone_format), ShadowToast.getTextOfLatestToast());
        assertNull(request.progressDialog);
    }
}
