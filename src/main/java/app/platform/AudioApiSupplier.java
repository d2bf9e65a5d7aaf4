/*
 * Lazily creates a player through AudioApi. Kind 0 calls createAudioPlayer and any other kind
 * calls createMediaPlayer, and each is given the same api instance it is called on.
 */
package app.platform;

import com.evroren.recradio.service.api.AudioApi;

import kotlin.jvm.functions.Function0;

public final class AudioApiSupplier implements Function0 {

    public final AudioApi api;
    public final int kind;

    public AudioApiSupplier(AudioApi api, int kind) {
        this.kind = kind;
        this.api = api;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.api.createAudioPlayer(this.api);
            case 1:
            default:
                return this.api.createMediaPlayer(this.api);
        }
    }
}
