/*
 * Drives the account screen of the main navigation: when no user is signed in it shows a login
 * form, and when one is signed in it shows a profile header with avatar, name and premium state.
 * Button and link clicks are forwarded to MyRecordFragmentPresenter. The presenter calls back
 * through MyRecordFragmentContract.View to push fragments, open bottom sheets, ask for storage
 * permission, run social sign-in or refresh the header through updateUser. The fragment keeps the
 * last user given to updateUser and a password-visibility flag between these calls.
 */
package com.evroren.recradio.activity.main.fragment.record;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evroren.recradio.activity.dialogs.BottomSheetDevDialogFragment;
import com.evroren.recradio.activity.dialogs.SubscriptionInfoDialog;
import com.evroren.recradio.activity.email.fragment.restorePassword.page.RestorePasswordPageFragment;
import com.evroren.recradio.activity.main.fragment.cloudpayment.CloudPaymentFragment;
import com.evroren.recradio.activity.main.fragment.edit_profile.EditProfileFragment;
import com.evroren.recradio.activity.main.fragment.favorites.FavoritesFragment;
import com.evroren.recradio.activity.main.fragment.podcast.PodcastFragment;
import com.evroren.recradio.activity.main.fragment.podcasts.PodcastSheetDialog;
import com.evroren.recradio.activity.main.fragment.radios.page.RadiosStationSheetDialog;
import com.evroren.recradio.activity.main.fragment.recently.RecentlyListenedFragment;
import com.evroren.recradio.activity.main.fragment.records.RecordsFragment;
import com.evroren.recradio.activity.main.fragment.subscriptions.PodcastsSubscriptionsFragment;
import com.evroren.recradio.activity.player.fragment.track.TracksMenuSheetDialog;
import com.evroren.recradio.activity.register.fragment.register.page.RegisterPageFragment;
import com.evroren.recradio.common.BaseFragNavActivity;
import com.evroren.recradio.common.list.BaseListFragment;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.model.user.User;
import com.evroren.recradio.extensions.ImageExtensionsKt;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.util.DialogHelper;
import com.evroren.recradio.util.IntentHelper;
import com.evroren.recradio.util.PermissionsHelper;
import com.evroren.recradio.util.SharedPrefsHelper;
import com.evroren.recradio.util.StringUtils;
import com.evroren.recradio.validator.LoginValidator;
import com.evroren.recradio2.R;
import com.jakewharton.rxbinding2.view.RxView;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.onesignal.OneSignal;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import store.auth.AuthFascade;

import timber.log.Timber;

/**
 * Lists rows through the inherited recyclerView and presenter, which this class builds in
 * createPresenter and configures in onCreateView.
 */
public class MyRecordFragment extends BaseListFragment<MyRecordFragmentPresenter>
        implements MyRecordFragmentContract.View {
    @BindView(R.id.settingsBtn)
    ImageView settingsBtn;
    @BindView(R.id.avatar_image)
    CircleImageView avatarImage;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.premium_layout_status)
    View premiumLayoutStatus;
    @BindView(R.id.my_record_go_to_premium)
    View myRecordGoToPremium;
    @BindView(R.id.email)
    protected EditText email;
    @BindView(R.id.password)
    protected EditText password;
    @BindView(R.id.restorePasswordTv)
    TextView restorePasswordTv;
    @BindView(R.id.loginModalLayout)
    ConstraintLayout loginModalLayout;
    @BindView(R.id.regFbBtn)
    ImageView regFbBtn;
    /**
     * Last user passed to updateUser, or null while logged out; the developer-contact dialog
     * receives whatever value is held here when it opens.
     */
    @Nullable
    private User user;
    @BindView(R.id.ic_password_viewer)
    ImageView imageView;
    @BindView(R.id.communicationWithDevBtn)
    AppCompatButton communicationWithDevBtn;
    /**
     * Kept on the fragment rather than the view, so a rebuilt view shows the password in the same
     * masked or plain state as before.
     */
    private boolean passwordVisibleFlag = false;
    @BindView(R.id.image_status_premium)
    ImageView imageStatusPremium;
    /**
     * Built once per fragment, so setPremium attaches the same listener instance each time the
     * user is not premium.
     */
    private final View.OnClickListener goToPremiumClickListener = this::onGoToPremiumClick;

    @NonNull
    public static MyRecordFragment newInstance() {
        return new MyRecordFragment();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        // The helper decides from the request code and grant results which callback to invoke, and
        // the presenter reacts; the superclass is still called afterwards for any other handling.
        PermissionsHelper.resultWriteExternalStorage(requestCode, permissions, grantResults,
                new PermissionsHelper.Listener() {
                    @Override
                    public void granted() {
                        presenter.onWriteExternalStorageGranted();
                    }

                    @Override
                    public void denied() {
                        presenter.onWriteExternalStorageDenied();
                    }
                });
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void setFbBtnVisibility() {
        // GONE rather than INVISIBLE, so the hidden Facebook button takes no space in the layout.
        int viewVisibility = SharedPrefsHelper.isFBAvailable() ? View.VISIBLE : View.GONE;
        regFbBtn.setVisibility(viewVisibility);
    }

    @Override
    public MyRecordFragmentPresenter createPresenter() {
        return new MyRecordFragmentPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_my_record_new;
    }

    @OnClick(R.id.avatar_image)
    public void onAvatarImageClick() {
    }

    @OnLongClick(R.id.settingsBtn)
    public void onProfileLongClick() {
        Toast.makeText(requireContext(), "App Version: 4.2.62", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the screen after the superclass creates the view, then wires the tap counter on the
     * avatar. That counter uses scan seeded with 0, and scan emits the seed as soon as it is
     * subscribed. The taps > 0 check therefore blocks a toast before any tap, while 10, 20 and 30
     * pass because they divide by 10. The returned Disposable is not kept, which is what the
     * CheckResult suppression covers.
     */
    @SuppressLint("CheckResult")
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // The code below uses bound views such as regFbBtn, imageView and avatarImage, so it runs
        // after the superclass has produced the view.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        BottomNavigationView bottomNavigationView = getActivity().findViewById(R.id.bottom_navigation);
        // Index 4 is the fifth menu item; it is checked so the bottom bar highlights this screen
        // when it is shown.
        bottomNavigationView.getMenu().getItem(4).setChecked(true);

        setFbBtnVisibility();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        // Applies the stored flag at once, so the mask and eye icon agree from the first frame; on
        // a fresh fragment the flag is false, so the password starts masked.
        changePasswordVisibility(passwordVisibleFlag);
        imageView.setOnClickListener(this::togglePasswordVisibility);

        // Every tenth tap on the avatar triggers the hidden OneSignal feature
        RxView.clicks(avatarImage)
                .observeOn(AndroidSchedulers.mainThread())
                .scan(0, (taps, click) -> taps + 1)
                .filter(taps -> taps > 0 && taps % 10 == 0)
                .subscribe(this::showOneSignalSecret,
                        throwable -> Timber.d("avatarImage: error: %s", throwable));
        return view;
    }

    /**
     * Bound to the eye icon; each tap flips the flag, so taps alternate between plain text and
     * masked.
     */
    void togglePasswordVisibility(View v) {
        passwordVisibleFlag = !passwordVisibleFlag;
        changePasswordVisibility(passwordVisibleFlag);
    }

    /**
     * HideReturnsTransformationMethod shows the characters as typed, while
     * PasswordTransformationMethod masks them; the icon is swapped in the same branch so it always
     * matches the mode.
     */
    private void changePasswordVisibility(boolean visible) {
        if (visible) {
            password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.ic_password_visible_new);
        } else {
            password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.ic_password_invisible_new);
        }
    }

    /**
     * The count argument and throws clause exist only so this method fits the RxJava consumer that
     * subscribe expects.
     */
    private void showOneSignalSecret(@SuppressWarnings("unused") int count) throws Exception {
        Toast.makeText(requireContext(),
                requireContext().getString(R.string.text_onesignal_secret_feature),
                Toast.LENGTH_LONG).show();
        // Reads the user id from OneSignal's current device state and passes it with the activity
        // to IntentHelper.copy.
        IntentHelper.INSTANCE.copy(requireActivity(), OneSignal.getDeviceState().getUserId());
    }

    /**
     * These click handlers hold no logic; the presenter decides what happens next and may call
     * back into the view methods below.
     */
    @OnClick(R.id.login)
    public void onLoginClicked() {
        presenter.onLoginClicked();
    }

    @OnClick(R.id.settingsBtn)
    public void onProfileClick() {
        presenter.onProfileClick();
    }

    @OnClick(R.id.register)
    public void onClickRegister() {
        presenter.openRegistrationFragment();
    }

    @OnClick(R.id.restorePasswordTv)
    public void onRestorePasswordClick() {
        presenter.onRestorePasswordClick();
    }

    @OnClick(R.id.regVkBtn)
    public void onVkClick() {
        presenter.onVkClick();
    }

    @OnClick(R.id.regFbBtn)
    public void onFacebookClick() {
        presenter.onFacebookClick();
    }

    @OnClick(R.id.communicationWithDevBtn)
    public void openCommunicationWithDevDialog() {
        // The user may be null while logged out, and the dialog receives it unchanged.
        BottomSheetDevDialogFragment dialog =
                new BottomSheetDevDialogFragment();
        dialog.setUser(user);
        dialog.show(getChildFragmentManager(), "BottomSheetDevDialogFragment");
    }

    @Override
    public void openPodcastFragment(@NonNull final Podcast podcast) {
        pushFragment(PodcastFragment.newInstance(podcast));
    }

    @Override
    public void requestWriteExternalStoragePermission() {
        PermissionsHelper.requestWriteExternalStorage(this);
    }

    @Override
    public void showWriteExternalStorageSnackbar() {
        FragmentActivity activity = getActivity();
        // getActivity returns null once the fragment is detached, and in that case the snackbar is
        // skipped.
        if (activity != null) {
            PermissionsHelper.showWriteExternalStorageSnackbar(activity);
        }
    }

    @Override
    public void openPodcastsFragment(final int position) {
        pushFragment(PodcastsSubscriptionsFragment.newInstance());
    }

    @Override
    public void openLoginActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            IntentHelper.openLoginActivity(activity);
        }
    }

    @Override
    public void openRegisterActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            IntentHelper.openRegisterActivity(activity);
        }
    }

    @Override
    public void login(@NonNull final String email, @NonNull final String password) {
        presenter.login(email, password);
    }

    @Override
    public void validateLogin() {
        // Checks the email and password fields through the Saripaar-based LoginValidator, and the
        // listener sends the outcome to the presenter.
        new LoginValidator(email, password,
                new Validator.ValidationListener() {
                    @Override
                    public void onValidationSucceeded() {
                        // The email is trimmed, so stray spaces do not reach the presenter, but
                        // the password is passed exactly as typed because spaces can be part of
                        // it.
                        presenter.validationSuccess(email.getText().toString().trim(),
                                password.getText().toString());
                    }

                    @Override
                    public void onValidationFailed(final List<ValidationError> list) {
                        // The error list goes to the presenter unchanged, with null as the second
                        // argument.
                        presenter.validationFail(list, null);
                    }
                }).validate();
    }

    @Override
    public void recreateActivity() {
        // Recreating the host activity also rebuilds this fragment's view, so the screen is
        // redrawn from scratch.
        getActivity().recreate();
    }

    @Override
    public void updateUser(@Nullable User user, @Nullable Session session) {
        // Stored before the view branches run, so later dialogs see the same user that the header
        // shows.
        MyRecordFragment.this.user = user;

        // A null user means logged out: the profile header is hidden and the login form is shown
        // instead.
        if (user == null) {
            avatarImage.setVisibility(View.GONE);
            nameTv.setVisibility(View.GONE);
            settingsBtn.setVisibility(View.GONE);
            loginModalLayout.setVisibility(View.VISIBLE);
            // Both fields are cleared, so credentials typed before a sign-in are gone after a
            // later logout.
            email.getText().clear();
            password.getText().clear();
            setPremium(false);
        } else {
            avatarImage.setVisibility(View.VISIBLE);
            nameTv.setVisibility(View.VISIBLE);
            settingsBtn.setVisibility(View.VISIBLE);
            loginModalLayout.setVisibility(View.GONE);
            // The extension function loads the avatar from the user's avatar value into the
            // circular image, with a default image as fallback.
            ImageExtensionsKt.loadImageWithDefault(
                    avatarImage,
                    user.getAvatar()
            );
            setPremium(user.isPremium());

            // Builds the name from whichever parts exist. First name "Ann" with last name "Lee"
            // gives "Ann Lee", "Ann" alone gives "Ann", and with neither part the text view is
            // emptied and hidden.
            if (user.getFirstname() != null && user.getLastname() != null) {
                nameTv.setText(user.getFirstname() + " " + user.getLastname());
            } else if (user.getFirstname() != null) {
                nameTv.setText(user.getFirstname());
            } else if (user.getLastname() != null) {
                nameTv.setText(user.getLastname());
            } else {
                nameTv.setText("");
                nameTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showCancelError() {
        Toast.makeText(requireContext(), R.string.subscription_info_dialog_error, Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The superclass handles the result first, and then the presenter receives every result
        // whatever its request code.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Single<AuthResponse> authWithFb(@NonNull final AuthFascade authFascade) {
        // The Facebook flow gets the host activity; the VK flow below takes no argument.
        return authFascade.authWithFb(getActivity());
    }

    @Override
    public Single<AuthResponse> authWithVk(@NonNull final AuthFascade authFascade) {
        return authFascade.authWithVk();
    }

    @Override
    public void openPodcastBottomSheet(@NonNull final Podcast podcast) {
        // A favourite tap in the sheet comes back through onPodcastFavoriteClick to the presenter.
        PodcastSheetDialog dialog = new PodcastSheetDialog();
        dialog.setPodcast(podcast);
        dialog.setOnFavoriteClicked(this::onPodcastFavoriteClick);
        dialog.show(getChildFragmentManager(), "PodcastSheetDialog");
    }

    /**
     * The sheet's callback must return Kotlin Unit, and this Java method satisfies that by
     * returning null.
     */
    Unit onPodcastFavoriteClick(@NonNull final Podcast podcast) {
        presenter.onFavoriteClick(podcast);
        return null;
    }

    @Override
    public void openStationBottomSheet(@NonNull final Station station) {
        RadiosStationSheetDialog dialog = new RadiosStationSheetDialog();
        dialog.setStation(station);
        // The sheet receives a one-element list holding only this station, and the sort option is
        // turned off just below.
        dialog.setStations(Collections.singletonList(station));
        dialog.setShowSortOption(false);
        dialog.setOnFavoriteClicked(this::onStationFavoriteClick);
        dialog.show(getChildFragmentManager(), "RadiosStationSheetDialog");
    }

    Unit onStationFavoriteClick(@NonNull final Station station) {
        presenter.onFavoriteClick(station);
        return null;
    }

    @Override
    public void openFavoritesFragment(final int position) {
        // The position is passed unchanged to the favourites screen.
        pushFragment(FavoritesFragment.newInstance(position));
    }

    @Override
    public void openRecentlyListenedFragment() {
        pushFragment(RecentlyListenedFragment.newInstance());
    }

    @Override
    public void openTrackBottomSheet(@NonNull final BaseTrackPlaylistUnit track,
                                     @NonNull final List<? extends BaseTrackPlaylistUnit> playlist) {
        TracksMenuSheetDialog dialog = new TracksMenuSheetDialog();
        dialog.setTrack(track);
        // The play button toggles playback: if this track is already playing it pauses, and
        // otherwise it plays the track with the given playlist.
        dialog.setOnPlayClicked(() -> {
            if (PlayHelper.getInstance().isPlaying(track)) {
                PlayHelper.getInstance().pause();
            } else {
                PlayHelper.getInstance().play(track, playlist);
            }
            return null;
        });
        // Favourite and delete taps route through the helpers below, each bound to this track.
        dialog.setOnFavoriteClicked(() -> onTrackFavoriteClick(track));
        dialog.setOnDeleteClicked(() -> onTrackDeleteClick(track));
        dialog.show(getChildFragmentManager(), "TrackPlayerMenuSheetDialog");
    }

    private Unit onTrackDeleteClick(BaseTrackPlaylistUnit unit) {
        presenter.onDeleteClick(unit);
        return null;
    }

    @Override
    public void openRecordsFragment() {
        pushFragment(RecordsFragment.newInstance());
    }

    @Override
    public void openProfileFragment() {
        pushFragment(EditProfileFragment.newInstance(false));
    }

    @Override
    public void openRestorePasswordFragment() {
        pushFragment(RestorePasswordPageFragment.newInstance());
    }

    @Override
    public void openRegistrationFragment() {
        pushFragment(RegisterPageFragment.newInstance());
    }

    @Override
    public void openPaymentWebView(User user) {
        ((BaseFragNavActivity) getActivity()).pushFragment(CloudPaymentFragment.Companion.newInstance());
    }

    private Unit onTrackFavoriteClick(BaseTrackPlaylistUnit unit) {
        // Only units that implement IFavoritablePlaylistUnit reach the presenter; a tap on any
        // other track type does nothing.
        if (unit instanceof IFavoritablePlaylistUnit) {
            presenter.onFavoriteClick((IFavoritablePlaylistUnit) unit);
        }
        return null;
    }

    // Shows the subscription details with agreement, renewal and cancellation actions
    private void onPremiumStatusClick(User user, Activity activity, View view) {
        // The dialog is shown first, and its agreement, add-subscription and cancel callbacks are
        // set after show() returns.
        SubscriptionInfoDialog dialog = new SubscriptionInfoDialog(user);
        dialog.show(getChildFragmentManager(), "SubscriptionInfoDialog");
        dialog.setOnAgreement(() -> {
            IntentHelper.openAgreement(requireActivity());
            return null;
        });
        dialog.setGoToAddSubscription(() -> {
            ((BaseFragNavActivity) activity).pushFragment(CloudPaymentFragment.Companion.newInstance());
            return null;
        });
        // Cancelling first asks for confirmation in a premium dialog that shows the premium date
        // converted by StringUtils; only the confirm action calls the presenter.
        dialog.setOnCancelSubscription(() -> {
            DialogHelper.showPremiumDialog(activity,
                    StringUtils.convertDateTime(user.getPremiumInfo().getDateTime()),
                    requireActivity().getResources().getString(R.string.text_btn_change_status_premium),
                    () -> {
                        // This inner callback returns Unit.INSTANCE, while the outer callbacks
                        // here return null.
                        presenter.cancelSubscription();
                        return Unit.INSTANCE;
                    });
            return null;
        });
    }

    /**
     * Target of goToPremiumClickListener, so a tap on the go-to-premium view lands here and is
     * forwarded.
     */
    void onGoToPremiumClick(View view) {
        presenter.onGoToPremiumClick();
    }

    /**
     * Called from updateUser with false when logged out and with the user's premium flag
     * otherwise.
     */
    private void setPremium(final boolean premium) {
        if (premium) {
            // For premium users the listener is removed, so taps on the go-to-premium view are
            // ignored.
            myRecordGoToPremium.setOnClickListener(null);
        } else {
            TypedValue outValue = new TypedValue();
            Context context = getActivity();
            if (context != null) {
                context.getTheme().resolveAttribute(
                        android.R.attr.selectableItemBackground, outValue, true);
            }
            // Non-premium users get the shared listener, so a tap reaches onGoToPremiumClick and
            // the presenter.
            myRecordGoToPremium.setOnClickListener(goToPremiumClickListener);
        }
    }
}
