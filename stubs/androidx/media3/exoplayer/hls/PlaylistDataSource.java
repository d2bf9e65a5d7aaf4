// Part of the stand-in for media3-exoplayer-hls (not served by Maven Central): a data source that
// follows a media playlist, reading the segments it lists one after another as one stream. It
// understands plain segment lines only (no keys, byte ranges, variants or playlist reloads).
package androidx.media3.exoplayer.hls;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.util.UriUtil;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Reads the first seven bytes and, if they spell the playlist header, reads the rest of the
 * playlist, closes it, resolves each non-comment line against the playlist address, and then lets
 * read() drain each segment before opening the next. Otherwise those bytes are replayed ahead of
 * the still-open upstream stream, and open() always reports the length as unset.
 */
final class PlaylistDataSource implements DataSource {
    private static final String HEADER = "#EXTM3U";

    private final DataSource upstream;
    private final Deque<Uri> segments = new ArrayDeque<>();
    @Nullable private Uri uri;
    private byte[] head = new byte[0];
    private int headPosition;
    private boolean upstreamOpen;

    PlaylistDataSource(DataSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        segments.clear();
        upstream.open(dataSpec);
        upstreamOpen = true;
        byte[] start = new byte[HEADER.length()];
        int length = readFully(start);
        if (length == start.length && HEADER.equals(new String(start, StandardCharsets.US_ASCII))) {
            ByteArrayOutputStream playlist = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = upstream.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT) {
                playlist.write(buffer, 0, read);
            }
            closeUpstream();
            for (String line : playlist.toString("UTF-8").split("\n")) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    segments.add(UriUtil.resolveToUri(dataSpec.uri.toString(), line));
                }
            }
            head = new byte[0];
            openNextSegment();
        } else {
            head = java.util.Arrays.copyOf(start, length);
        }
        headPosition = 0;
        return C.LENGTH_UNSET;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) return 0;
        if (headPosition < head.length) {
            int count = Math.min(length, head.length - headPosition);
            System.arraycopy(head, headPosition, buffer, offset, count);
            headPosition += count;
            return count;
        }
        while (upstreamOpen) {
            int read = upstream.read(buffer, offset, length);
            if (read != C.RESULT_END_OF_INPUT) return read;
            closeUpstream();
            openNextSegment();
        }
        return C.RESULT_END_OF_INPUT;
    }

    @Nullable
    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws IOException {
        segments.clear();
        closeUpstream();
    }

    private void openNextSegment() throws IOException {
        Uri segment = segments.poll();
        if (segment != null) {
            upstream.open(new DataSpec(segment));
            upstreamOpen = true;
        }
    }

    private void closeUpstream() throws IOException {
        if (upstreamOpen) {
            upstreamOpen = false;
            upstream.close();
        }
    }

    private int readFully(byte[] target) throws IOException {
        int filled = 0;
        while (filled < target.length) {
            int read = upstream.read(target, filled, target.length - filled);
            if (read == C.RESULT_END_OF_INPUT) break;
            filled += read;
        }
        return filled;
    }
}
