package player;

import kotlin.jvm.functions.Function0;

public final class PlayerFragmentInvoker implements Function0 {
    public final int switching_field;
    public final PlayerFragment fragment;

    public PlayerFragmentInvoker(PlayerFragment playerFragment, int i) {
        this.switching_field = i;
        this.fragment = playerFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 routes to the channel-history handler; any other selector value, negative
        // included, runs the favourite handler.
        switch (this.switching_field) {
            case 0:
                return fragment.onChannelHistorySelected();
            default:
                return fragment.onFavoriteSelected();
        }
    }
}
