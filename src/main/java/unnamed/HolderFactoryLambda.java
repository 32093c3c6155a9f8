/*
 * Defers a single view lookup. The constructor captures a view and an integer selector, and invoke
 * later runs the matching static finder on that view and returns its result. Selectors 0 to 5 use
 * BaseStationHolder, 6 to 17 CurrentTrackHolder, 18 NativeAdHolder and 19 to 28 PlayButtonHolder.
 */
package unnamed;

import android.view.View;

import com.evroren.recradio.activity.main.PlayButtonHolder;
import com.evroren.recradio.recycler.holder.CurrentTrackHolder;
import com.evroren.recradio.recycler.holder.NativeAdHolder;
import com.evroren.recradio.recycler.holder.TagHolder;
import com.evroren.recradio.recycler.holder.playlist.station.BaseStationHolder;

public final class HolderFactoryLambda implements ProviderFunction {

    /**
     * Chooses which finder runs; any value outside 0 to 28, negatives included, reaches
     * TagHolder.findTagView.
     */
    public final int viewType;
    public final View view;

    /**
     * Takes the view first and the selector second, the reverse of the field order.
     */
    public HolderFactoryLambda(View view, final int viewType) {
        this.viewType = viewType;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // The finder runs anew on every invoke, with no caching of its result. Example: selector 7
        // returns CurrentTrackHolder.findArtistView(view), and 18 returns
        // NativeAdHolder.findAdContainerView(view).
        switch(this.viewType) {
            case 0:
                return BaseStationHolder.findTitleView(view);
            case 1:
                return BaseStationHolder.findSubtitleView(view);
            case 2:
                return BaseStationHolder.findImageView(view);
            case 3:
                return BaseStationHolder.findFavoriteView(view);
            case 4:
                return BaseStationHolder.findPlayButtonView(view);
            case 5:
                return BaseStationHolder.findBadgeView(view);
            case 6:
                return CurrentTrackHolder.findCoverView(view);
            case 7:
                return CurrentTrackHolder.findArtistView(view);
            case 8:
                return CurrentTrackHolder.findSongView(view);
            case 9:
                return CurrentTrackHolder.findStationView(view);
            case 10:
                return CurrentTrackHolder.findLikeView(view);
            case 11:
                return CurrentTrackHolder.findDislikeView(view);
            case 12:
                return CurrentTrackHolder.findShareView(view);
            case 13:
                return CurrentTrackHolder.findMoreView(view);
            case 14:
                return CurrentTrackHolder.findTimeView(view);
            case 15:
                return CurrentTrackHolder.findBackgroundView(view);
            case 16:
                return CurrentTrackHolder.findBlurView(view);
            case 17:
                return CurrentTrackHolder.findProgressView(view);
            case 18:
                return NativeAdHolder.findAdContainerView(view);
            case 19:
                return PlayButtonHolder.findPlayView(view);
            case 20:
                return PlayButtonHolder.findPauseView(view);
            case 21:
                return PlayButtonHolder.findLoadingView(view);
            case 22:
                return PlayButtonHolder.findIconView(view);
            case 23:
                return PlayButtonHolder.findBackgroundView(view);
            case 24:
                return PlayButtonHolder.findProgressView(view);
            case 25:
                return PlayButtonHolder.findTitleView(view);
            case 26:
                return PlayButtonHolder.findContainerView(view);
            case 27:
                return PlayButtonHolder.findAnimationView(view);
            case 28:
                return PlayButtonHolder.findRootView(view);
            // Catch-all for every selector without its own case, so an out-of-range value never
            // fails here.
            default:
                return TagHolder.findTagView(view);
        }
    }
}
