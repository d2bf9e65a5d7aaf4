// Stand-in for androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory (media3-exoplayer-hls, not served by Maven Central).
package androidx.media3.exoplayer.hls;

/** The choice of extractors for HLS segments; the stand-in HlsMediaSource has no segments to extract. */
public final class DefaultHlsExtractorFactory {
    public DefaultHlsExtractorFactory() {
    }
}
