/*
 * Shows the user's record screen: a list sitting under a tall header with the avatar and a premium
 * label, inside an app bar and coordinator layout. The presenter gets every click and permission
 * outcome, then calls back into the View methods here to push fragments, open activities, show
 * bottom sheets or redraw the user. Header, toolbar and app bar heights are each a dimension plus
 * the status bar height. The list is pulled up by a negative top margin equal to the expanded
 * height and padded down by the same amount, so its first item starts just below the header while
 * later items scroll behind it.
 */
package com.evroren.recradio.activity.main.fragment.myRecord;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio.R;
import com.evroren.recradio.activity.main.fragment.favorites.FavoritesFragment;
import com.evroren.recradio.activity.main.fragment.podcast.PodcastFragment;
import com.evroren.recradio.activity.main.fragment.podcasts.PodcastSheetDialog;
import com.evroren.recradio.activity.main.fragment.podcastsSubscriptions.PodcastsSubscriptionsFragment;
import com.evroren.recradio.activity.main.fragment.profile.ProfileFragment;
import com.evroren.recradio.activity.main.fragment.radios.page.RadiosStationSheetDialog;
import com.evroren.recradio.activity.main.fragment.recentlyListened.RecentlyListenedFragment;
import com.evroren.recradio.activity.main.fragment.records.RecordsFragment;
import com.evroren.recradio.activity.player.fragment.tracksPlayer.TracksMenuSheetDialog;
import com.evroren.recradio.common.list.BaseListFragment;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.model.user.User;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.util.BarsHeightHelper;
import com.evroren.recradio.util.CircleProgressBarHelper;
import com.evroren.recradio.util.ImageHelper;
import com.evroren.recradio.util.IntentHelper;
import com.evroren.recradio.util.PermissionsHelper;
import com.evroren.recradio.view.HeaderInterceptRelativeLayout;

import java.util.Collections;
import java.util.List;

public class MyRecordFragment
        extends BaseListFragment<MyRecordFragmentPresenter>
        implements MyRecordFragmentContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.header_container)
    HeaderInterceptRelativeLayout headerContainer;
    @BindView(R.id.avatar_image)
    SimpleDraweeView avatarImage;
    @BindView(R.id.premium_circle)
    View premiumCircle;
    @BindView(R.id.go_to_premium)
    TextView goToPremium;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Kept as one field so setPremium can attach this listener to the label and detach it again
     * whenever the premium state flips.
     */
    private final View.OnClickListener goToPremiumClickListener =
            view -> presenter.onGoToPremiumClick();

    @OnClick(R.id.profile)
    void onProfileClick(View view) {
        presenter.onProfileClick();
    }

    @OnLongClick(R.id.profile)
    void onProfileLongClick(View view) {
        // A long press on the profile only shows a short toast with a fixed version string; the
        // presenter is not told.
        Toast.makeText(requireContext(), "App Version: 4.1.182", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.avatar_image)
    void onAvatarImageClick(View view) {
        presenter.onAvatarImageClick();
    }

    public static MyRecordFragment newInstance() {
        return new MyRecordFragment();
    }

    @Override
    public MyRecordFragmentPresenter createPresenter() {
        return new MyRecordFragmentPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The base class sets up the view that recyclerView and the bound fields belong to, so
        // this call must come before any of the setup steps below.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The four setup steps only change layout params of views that now exist; each height they
        // use drops to 0 when the fragment has no activity.
        setupRecycler();
        setupHeaderContainer();
        setupToolbar();
        setupAppBar();

        // Shows a circular progress drawable in the avatar while its image loads.
        avatarImage.getHierarchy().setProgressBarImage(CircleProgressBarHelper.getDefault());

        return view;
    }

    @Override
    protected int getRecyclerTopPadding() {
        // Matches the negative top margin set in setupRecycler: with a 200px header dimension and
        // a 24px status bar, margin is -224 and padding is 224, so the first row sits exactly
        // below the header.
        return getExpandedHeight();
    }

    @Override
    protected int getRecyclerBottomPadding() {
        // Keeps the last rows clear of the navigation and bottom bars.
        return BarsHeightHelper.getNavigationAndBottomBarsHeight(getActivity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // The helper checks whether this result belongs to the write-storage request and calls
        // granted or denied, each of which only hands the outcome to the presenter; super still
        // gets the result afterwards.
        PermissionsHelper.resultWriteExternalStorage(requestCode, permissions, grantResults,
                new PermissionsHelper.Listener() {
                    @Override
                    public void granted() {
                        presenter.onWriteExternalStorageGranted();
                    }

                    @Override
                    public void denied(List<String> deniedPermissions) {
                        presenter.onWriteExternalStorageDenied();
                    }
                });
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // Negative top margin pulls the list up under the expanded header
    private void setupRecycler() {
        // The cast requires the parent to give the recycler margin params; only the top margin
        // changes, the other three are kept.
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin,
                -getExpandedHeight(),
                layoutParams.rightMargin,
                layoutParams.bottomMargin);
        recyclerView.setLayoutParams(layoutParams);
    }

    private void setupHeaderContainer() {
        // The header fills the same expanded height that the list reserves with its top padding.
        ViewGroup.LayoutParams layoutParams = headerContainer.getLayoutParams();
        layoutParams.height = getExpandedHeight();
        headerContainer.setLayoutParams(layoutParams);
    }

    private void setupToolbar() {
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        // The toolbar uses the smaller collapsed dimension plus the status bar height, while the
        // app bar and header use the expanded one.
        layoutParams.height = getCollapsedHeight();
        toolbar.setLayoutParams(layoutParams);
    }

    private void setupAppBar() {
        ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
        layoutParams.height = getExpandedHeight();
        appBarLayout.setLayoutParams(layoutParams);
        // Asks for a new layout pass so the changed height takes effect.
        appBarLayout.requestLayout();
    }

    /**
     * Expanded height in pixels is the header dimension plus the status bar height; with no
     * activity it returns 0, so views sized from it collapse to zero height.
     */
    private int getExpandedHeight() {
        Activity activity = getActivity();
        if (activity != null) {
            return activity.getResources().getDimensionPixelSize(R.dimen.my_record_header_height)
                    + BarsHeightHelper.getStatusBarHeight(activity);
        }
        return 0;
    }

    /**
     * Same sum as getExpandedHeight but with the collapsed header dimension, and also 0 when there
     * is no activity.
     */
    private int getCollapsedHeight() {
        Activity activity = getActivity();
        if (activity != null) {
            return activity.getResources().getDimensionPixelSize(R.dimen.my_record_collapsed_header_height)
                    + BarsHeightHelper.getStatusBarHeight(activity);
        }
        return 0;
    }

    @Override
    public void openFavoritesFragment(int index) {
        // The index is passed through unchanged to the favorites screen.
        pushFragment(FavoritesFragment.newInstance(index));
    }

    @Override
    public void openRecentlyListenedFragment() {
        pushFragment(RecentlyListenedFragment.newInstance());
    }

    @Override
    public void openRecordsFragment() {
        pushFragment(RecordsFragment.newInstance());
    }

    @Override
    public void requestWriteExternalStoragePermission() {
        // The user's answer comes back through onRequestPermissionsResult above.
        PermissionsHelper.requestWriteExternalStorage(this);
    }

    @Override
    public void showWriteExternalStorageSnackbar() {
        // When the fragment is not attached to an activity the snackbar is skipped without notice;
        // the other activity-based actions below behave the same way.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            PermissionsHelper.showWriteExternalStorageSnackbar(activity);
        }
    }

    @Override
    public void openPremiumActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            IntentHelper.openPremiumActivity(activity);
        }
    }

    @Override
    public void openProfileFragment() {
        pushFragment(ProfileFragment.newInstance());
    }

    @Override
    public void updateUser(User user) {
        // A null user means the signed-out look: the avatar is loaded with a null image and the
        // non-premium label is shown.
        if (user == null) {
            ImageHelper.loadImage(avatarImage, null);
            setPremium(false);
        } else {
            ImageHelper.loadImage(avatarImage, user.getAvatar());
            setPremium(user.isPremium());
        }
    }

    @Override
    public void openStationBottomSheet(Station station) {
        // The sheet gets a one-element list holding just this station and no sort option; a
        // favorite tap goes back to the presenter, and the lambda returns null because the
        // callback type expects a value.
        final RadiosStationSheetDialog dialog = new RadiosStationSheetDialog();
        dialog.setStation(station);
        dialog.setStations(Collections.singletonList(station));
        dialog.setShowSortOption(false);
        dialog.setOnFavoriteClicked(favoriteStation -> {
            presenter.onFavoriteClick(favoriteStation);
            return null;
        });
        // The tag names this dialog in the child fragment manager.
        dialog.show(getChildFragmentManager(), "RadiosStationSheetDialog");
    }

    @Override
    public void openPodcastBottomSheet(Podcast podcast) {
        final PodcastSheetDialog dialog = new PodcastSheetDialog();
        dialog.setPodcast(podcast);
        dialog.setOnFavoriteClicked(favoritePodcast -> {
            presenter.onFavoriteClick(favoritePodcast);
            return null;
        });
        dialog.show(getChildFragmentManager(), "PodcastSheetDialog");
    }

    @Override
    public void openTrackBottomSheet(BaseTrackPlaylistUnit unit,
                                     List<? extends BaseTrackPlaylistUnit> units) {
        final TracksMenuSheetDialog dialog = new TracksMenuSheetDialog();
        dialog.setTrack(unit);
        // Play works as a toggle: if this unit is the one playing it pauses, otherwise it plays
        // the unit with the whole units list passed along.
        dialog.setOnPlayClicked(() -> {
            if (PlayHelper.getInstance().isPlaying(unit)) {
                PlayHelper.getInstance().pause();
            } else {
                PlayHelper.getInstance().play(unit, units);
            }
            return null;
        });
        dialog.setOnFavoriteClicked(() -> {
            // Only units that implement IFavoritablePlaylistUnit reach the presenter; for any
            // other unit the favorite tap does nothing.
            if (unit instanceof IFavoritablePlaylistUnit) {
                presenter.onFavoriteClick((IFavoritablePlaylistUnit) unit);
            }
            return null;
        });
        dialog.setOnDeleteClicked(() -> {
            // Delete is passed to the presenter for any unit, with no type check.
            presenter.onDeleteClick(unit);
            return null;
        });
        dialog.show(getChildFragmentManager(), "TrackPlayerMenuSheetDialog");
    }

    private void setPremium(boolean isPremium) {
        // Premium users get the circle and a plain, non-clickable label with no background or
        // listener; others get the go-to-premium label with a ripple and the shared click
        // listener.
        if (isPremium) {
            premiumCircle.setVisibility(View.VISIBLE);
            goToPremium.setText(R.string.premium_account);
            goToPremium.setClickable(false);
            goToPremium.setBackground(null);
            goToPremium.setOnClickListener(null);
        } else {
            premiumCircle.setVisibility(View.GONE);
            goToPremium.setText(R.string.go_to_premium);
            TypedValue outValue = new TypedValue();
            Activity activity = getActivity();
            if (activity != null) {
                // With resolveRefs true the theme fills resourceId with the ripple drawable; with
                // no activity it stays 0, and setBackgroundResource(0) just clears the background.
                activity.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            }
            goToPremium.setBackgroundResource(outValue.resourceId);
            goToPremium.setOnClickListener(goToPremiumClickListener);
        }
    }

    @Override
    public void openLoginActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            IntentHelper.openLoginActivity(activity);
        }
    }

    @Override
    public void openPodcastFragment(Podcast podcast) {
        pushFragment(PodcastFragment.newInstance(podcast));
    }

    @Override
    public void openPodcastsFragment(int favoritesTab) {
        // The tab value is passed unchanged to the subscriptions screen.
        pushFragment(PodcastsSubscriptionsFragment.newInstance(favoritesTab));
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_my_record;
    }
}
