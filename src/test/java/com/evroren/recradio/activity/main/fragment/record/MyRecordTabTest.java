/*
 * Exercises the my-record tab and the pages it opens, such as registration, profile editing,
 * password restore and payment, hosting them in LoginActivity through pushFragment with an added
 * bottom navigation bar. Each test starts signed out on the tab. screen() resolves the fragment
 * currently in R.id.content after running the main looper briefly, and view, text, type and tap
 * all act on that fragment, so each step follows whichever page is on top. Dialog contents are
 * read by walking the latest dialog's view tree, and the checks are handed to waitUntil, imported
 * from AccountTest.
 */
package com.evroren.recradio.activity.main.fragment.record;

import static com.evroren.recradio.activity.login.AccountTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.activity.login.LoginActivity;
import com.evroren.recradio.activity.main.fragment.cloudpayment.CloudPaymentFragment;
import com.evroren.recradio.activity.main.fragment.edit_profile.EditProfileFragment;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.user.User;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource;
import com.evroren.recradio.recycler.adapter.UniversalAdapter;
import com.evroren.recradio.recycler.item.OrangeButtonItem;
import com.evroren.recradio.util.AuthHelper;
import com.evroren.recradio2.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.miderio.recycler.item.BaseItem;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The my-record tab, signed out and signed in, against the backend stand-in. It is pushed onto the
 * login screen (a screen that stacks pages as the main one does) with the main screen's bottom bar,
 * which the tab marks; the main screen's endless mini-player animation would need a paused
 * choreographer.
 */
@RunWith(RobolectricTestRunner.class)
public class MyRecordTabTest {

    private LoginActivity main;

    @BeforeClass
    public static void backend() {
        BackendServer.startForApp();
    }

    /** The tab with nobody signed in; Rx's main thread is the main looper. */
    @Before
    public void openTheTab() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        // Logs out only when a session exists; the session singleton keeps whatever earlier tests
        // in the process left there.
        if (SessionService.INSTANCE.getSession() != null) SessionService.INSTANCE.logOut();
        main = Robolectric.buildActivity(LoginActivity.class).setup().get();
        BottomNavigationView navigation = new BottomNavigationView(main);
        navigation.setId(R.id.bottom_navigation);
        navigation.inflateMenu(R.menu.bottom_navigation);
        // addContentView keeps LoginActivity's own layout and adds the bar beside it at full width
        // and its own height.
        main.addContentView(navigation, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        main.pushFragment(MyRecordFragment.newInstance());
        // The push is waited for rather than assumed done.
        waitUntil(() -> screen() instanceof MyRecordFragment);
    }

    /** Runs what the taps left queued (ButterKnife re-enables clicks from the main looper). */
    @After
    public void resetRx() {
        run();
        RxAndroidPlugins.reset();
    }

    @Test
    public void anEmptyPasswordIsStoppedByTheValidator() {
        type(R.id.email, "nobody@example.com");
        tap(R.id.login);
        // With an email but no password, the login tap is expected only to raise the validator's
        // dialog, and the null session confirms no sign-in happened.
        waitUntil(() -> dialogText().contains(main.getString(R.string.validator_fill_password)));
        assertNull(SessionService.INSTANCE.getSession());
    }

    @Test
    public void registeredOnTheTabAnEditedNameIsKeptAcrossLoggingOutAndIn() {
        String email = "tab" + System.nanoTime() + "@example.com";
        tap(R.id.register);
        // The tab's register button leads to a registration page, whose email and password fields
        // are then typed into through the same ids.
        waitUntil(() -> !(screen() instanceof MyRecordFragment));
        type(R.id.email, email);
        type(R.id.password, "secret12");
        tap(R.id.register);
        // Registration returns to the tab, where a shown settingsBtn marks the signed-in layout.
        waitUntil(() -> screen() instanceof MyRecordFragment && view(R.id.settingsBtn).isShown());

        tap(R.id.settingsBtn);
        waitUntil(() -> screen() instanceof EditProfileFragment);
        type(R.id.name, "Ann");
        type(R.id.last_name, "Lee");
        tap(R.id.save);
        waitUntil(() -> screen() instanceof MyRecordFragment);
        // Name and last name are expected joined by one space.
        assertEquals("Ann Lee", text(R.id.nameTv));

        tap(R.id.settingsBtn);
        waitUntil(() -> screen() instanceof EditProfileFragment);
        tap(R.id.log_out);
        waitUntil(() -> dialogText().contains(main.getString(R.string.account_exit)));
        // dialogText has confirmed the exit dialog is the latest one, so exitTv is looked up
        // there.
        ShadowDialog.getLatestDialog().findViewById(R.id.exitTv).performClick();
        waitUntil(() -> screen() instanceof MyRecordFragment && view(R.id.loginModalLayout).isShown());
        assertNull(SessionService.INSTANCE.getSession());

        type(R.id.email, email);
        type(R.id.password, "secret12");
        tap(R.id.login);
        waitUntil(() -> view(R.id.nameTv).isShown());
        // The session was cleared above, so the name shown after signing in again has to come back
        // from the account.
        assertEquals("Ann Lee", text(R.id.nameTv));
    }

    @Test
    public void vkSignsInThroughTheSignInStandIn() {
        tap(R.id.regVkBtn);
        waitUntil(() -> SessionService.INSTANCE.getSession() != null && view(R.id.settingsBtn).isShown());
        // The test expects this button alone to produce a session whose user is marked connected.
        assertTrue(SessionService.INSTANCE.getSession().getUser().isConnectedToVk());
    }

    @Test
    public void vkIsConnectedAndDisconnectedInTheProfile() {
        // Signs the new account in without the tab's form; the tab is then expected to switch to
        // its signed-in layout.
        AuthHelper.authResponse(AuthTypeEnum.EMAIL, RetrofitAuthDataSource.getInstance()
                .regNew("social" + System.nanoTime() + "@example.com", "secret12").blockingGet());
        waitUntil(() -> view(R.id.settingsBtn).isShown());
        tap(R.id.settingsBtn);
        waitUntil(() -> screen() instanceof EditProfileFragment);

        tap(R.id.vkSwitch);
        waitUntil(() -> SessionService.INSTANCE.getSession().getUser().isConnectedToVk());
        tap(R.id.vkSwitch);
        waitUntil(() -> dialogText().contains(main.getString(R.string.disconnect_vk_question)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !SessionService.INSTANCE.getSession().getUser().isConnectedToVk());
    }

    @Test
    public void thePhotoSheetPicksFromTheGalleryAndRemovesThePhoto() {
        tap(R.id.regVkBtn);
        waitUntil(() -> view(R.id.settingsBtn).isShown());
        tap(R.id.settingsBtn);
        waitUntil(() -> screen() instanceof EditProfileFragment);
        tap(R.id.edit_avatar_button);
        waitUntil(() -> dialogText().contains(main.getString(R.string.account_choose_from_gallery)));
        ShadowDialog.getLatestDialog().findViewById(R.id.chooseFromGalleryTv).performClick();
        // Lets the click's work run before checking which activity was started for result.
        run();
        assertEquals(CropImageActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // Gives the avatar a drawable and a tag so removal can be checked: afterwards the tag must
        // be null and the drawable must come from default_user_avatar.
        ImageView avatar = (ImageView) view(R.id.avatar_image);
        avatar.setImageDrawable(new ColorDrawable(Color.GREEN));
        avatar.setTag("/cache/cropped.png");
        tap(R.id.edit_avatar_button);
        waitUntil(() -> dialogText().contains(main.getString(R.string.account_remove_photo)));
        ShadowDialog.getLatestDialog().findViewById(R.id.removePhotoTv).performClick();
        run();
        assertNull(avatar.getTag());
        // getCreatedFromResId reports which resource the drawable was loaded from.
        assertEquals(R.drawable.default_user_avatar, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aForgottenPasswordIsReplacedAndTheOldOneNoLongerWorks() {
        String email = "forgot" + System.nanoTime() + "@example.com";
        // Registered through the data source so only the restore flow goes through the screens.
        RetrofitAuthDataSource.getInstance().regNew(email, "secret12").blockingGet();

        tap(R.id.restorePasswordTv);
        waitUntil(() -> !(screen() instanceof MyRecordFragment));
        type(R.id.email, email);
        tap(R.id.restorePasswordBtn);
        // The confirmation dialog is expected to name the email address.
        waitUntil(() -> dialogText().contains(email));
        try {
            // blockingGet throws a sign-in error as a RuntimeException, caught as the expected
            // refusal; the AssertionError from fail is not a RuntimeException, so a successful
            // sign-in still fails the test.
            RetrofitAuthDataSource.getInstance().auth(AuthTypeEnum.EMAIL, email, "secret12", null).blockingGet();
            fail("the old password still signs in");
        } catch (RuntimeException refused) {
            // the backend refuses the replaced password
        }
    }

    @Test
    public void theGoToPremiumCardOpensThePaymentPageForTheUser() {
        AuthHelper.authResponse(AuthTypeEnum.EMAIL, RetrofitAuthDataSource.getInstance()
                .regNew("payer" + System.nanoTime() + "@example.com", "secret12").blockingGet());
        User user = SessionService.INSTANCE.getSession().getUser();

        // Clicked without tap, so no extra looper time passes before waitUntil checks the screen.
        view(R.id.my_record_go_to_premium).performClick();
        waitUntil(() -> screen() instanceof CloudPaymentFragment);
        WebView page = screen().requireView().findViewById(R.id.web_view);
        assertEquals("https://payments.example/mobile-payment?id=" + user.getUserId() + "&f=1",
                shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void withoutStorageAccessTheRecordsRowShowsOnlyTheAccessButton() {
        // Signed out and with no records yet, the only row is the records one.
        waitUntil(() -> view(R.id.recycler_view_horizontal) != null);
        RecyclerView records = (RecyclerView) view(R.id.recycler_view_horizontal);
        List<BaseItem> items = ((UniversalAdapter) records.getAdapter()).getList();
        // Exactly one item, the access button, and no record tiles.
        assertEquals(1, items.size());
        assertTrue(items.get(0) instanceof OrangeButtonItem);
    }

    private Fragment screen() {
        // Runs 20 ms of looper time first so a just-committed transaction shows in
        // findFragmentById.
        run();
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private View view(int id) {
        return screen().requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private void tap(int id) {
        // 300 ms of looper time, longer than run(), lets delayed work queued by the click finish
        // before the next step.
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void run() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Every text of the dialog on top, or "" when none shows. */
    private static String dialogText() {
        run();
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder texts = new StringBuilder();
        // Only a dialog still showing counts, so a dismissed latest dialog gives an empty string.
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // Depth-first, a view's own text before its children's, each followed by a newline;
        // buttons and edit fields are TextViews, so their text is included too.
        if (view instanceof TextView) texts.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
