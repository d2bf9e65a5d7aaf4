package player;

import kotlin.jvm.functions.Function0;

public final class TracksPlayerFragmentInvoker implements Function0 {
    public final int switching_field;
    public final TracksPlayerFragment fragment;

    public TracksPlayerFragmentInvoker(TracksPlayerFragment tracksPlayerFragment, int i) {
        this.switching_field = i;
        this.fragment = tracksPlayerFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The selector is fixed at construction; 0 runs the play-button handler, and every other
        // value falls through to the favourite handler.
        switch (this.switching_field) {
            case 0:
                fragment.presenter.onPlayButtonClicked();
                return null;
            default:
                fragment.presenter.onFavoriteClick();
                return null;
        }
    }
}
