/*
 * Forwards observed changes to the podcasts presenter, choosing the handler by kind. Kind 0 passes
 * a list to handleItems, and kind 1 passes a list to handleExtraItems. Every other kind treats the
 * value as a Session for handleSession. Each instance is bound to one presenter, and a value of
 * the wrong type fails on the cast.
 */
package unnamed;

import com.evroren.recradio.activity.main.fragment.podcasts.page.PodcastsPageFragmentPresenter;
import com.evroren.recradio.data.model.session.Session;

import java.util.List;

public final class PodcastsChangeListener implements ChangeObserver {
    public final int kind;
    public final PodcastsPageFragmentPresenter presenter;

    public PodcastsChangeListener(PodcastsPageFragmentPresenter podcastsPageFragmentPresenter, int kind) {
        this.kind = kind;
        this.presenter = podcastsPageFragmentPresenter;
    }

    @Override
    public final void onChanged(Object object) {
        PodcastsPageFragmentPresenter podcastsPageFragmentPresenter;
        switch (this.kind) {
            default: {
                podcastsPageFragmentPresenter = this.presenter;
                PodcastsPageFragmentPresenter.handleSession(podcastsPageFragmentPresenter, (Session) object);
                return;
            }
            case 1: {
                podcastsPageFragmentPresenter = this.presenter;
                PodcastsPageFragmentPresenter.handleExtraItems(podcastsPageFragmentPresenter, (List) object);
                return;
            }
            // Kind 0 leaves the switch here and reaches the item handler below it.
            case 0:
        }
        podcastsPageFragmentPresenter = this.presenter;
        PodcastsPageFragmentPresenter.handleItems(podcastsPageFragmentPresenter, (List) object);
    }
}
