/*
 * Every timer tick posts a progress refresh onto the player's handler thread, where
 * VideoPlayer.startPlayProgressUpdater reports position and duration.
 */
package com.pelrorio.player;

import java.util.TimerTask;

class ProgressUpdateTask extends TimerTask {
    final VideoPlayer videoPlayer;

    public ProgressUpdateTask(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    private void updateProgress() {
        this.videoPlayer.startPlayProgressUpdater();
    }

    @Override
    public void run() {
        this.videoPlayer.handler.post(this::updateProgress);
    }
}
