/*
 * Finds recording files on shared storage, turns each one into a Record matched to a saved
 * station, reads a recording's length, and deletes recordings. File names follow the pattern built
 * by getPathForRecordings(prefix), and getPrefix reads the station part back out of them for
 * matching. getRecords and removeRecord wrap the blocking work in RxJava Singles that run on the
 * io scheduler and deliver on the main thread.
 */
package com.evroren.recradio.util.manager.record;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.evroren.recradio.App;
import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.util.PermissionsHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class RecordsUtils {

    @NonNull
    public static List<Record> loadRecords(@NonNull Context context) throws Exception {
        List<Record> records = new ArrayList<>();
        // Without write permission the method returns an empty list instead of failing.
        if (PermissionsHelper.isWriteExternalStorageGranted(context)) {
            try {
                File[] files = getPathForRecordings().listFiles();
                // listFiles returns null when the folder can't be read, and that case also gives
                // an empty list.
                if (files == null) return records;
                Arrays.sort(files, RecordsUtils::compareByLastModified);
                final List<Station> stationsSync = RadioRoomDatabase
                        .getDatabase(App.getContext())
                        .stationDao()
                        .getStationsSync();
                // A file's prefix may equal either a station's prefix or its title, so two lookups
                // are built. When two stations share a key, the last one read wins.
                Map<String, Station> prefixStationMap = new HashMap<>();
                Map<String, Station> titleStationMap = new HashMap<>();
                for (Station station : stationsSync) {
                    prefixStationMap.put(station.getPrefix(), station);
                    titleStationMap.put(station.getTitle(), station);
                }
                for (File file : files) {
                    try {
                        String filePath = file.getAbsolutePath();
                        String prefix = getPrefix(filePath);
                        Station station = prefixStationMap.get(prefix);
                        // The title match is tried only after the prefix match fails.
                        if (station == null) {
                            station = titleStationMap.get(prefix);
                        }
                        // A matched station supplies its title as the label. An unmatched file
                        // keeps its raw prefix and gets null icons.
                        if (station != null) {
                            prefix = station.getTitle();
                        }
                        Record record = new Record(
                                filePath,
                                prefix,
                                station == null ? null : station.getIconFillWhite(),
                                station == null ? null : station.getIconFillWhite(),
                                file.length()
                        );
                        record.setUri(Uri.fromFile(file));
                        records.add(record);
                    } catch (Throwable throwable) {
                        Timber.e("cannot get records: %s", throwable);
                    }
                }
            } catch (Throwable throwable) {
                // A failure outside the per-file loop, such as the station query failing, returns
                // the records gathered so far.
                Timber.e("cannot get records: %s", throwable);
            }
        }
        return records;
    }

    /**
     * Sorts newest first: a file modified at 200 ms compared with one at 100 ms returns -1, so the
     * newer file comes first.
     */
    private static int compareByLastModified(File lhs, File rhs) {
        if (lhs.lastModified() > rhs.lastModified()) {
            return -1;
        } else if (lhs.lastModified() < rhs.lastModified()) {
            return +1;
        } else {
            return 0;
        }
    }

    public static long getDuration(@NonNull String recordPath) {
        MediaMetadataRetriever mr = null;
        try {
            mr = new MediaMetadataRetriever();
            // Paths under /storage use the plain path overload. Any other path goes through the
            // overload that takes a URI string and request headers, here an empty map.
            if (recordPath.startsWith("/storage")) {
                mr.setDataSource(recordPath);
            } else {
                mr.setDataSource(recordPath, new HashMap<>());
            }
            String dur = mr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration comes back as a millisecond string. A missing value gives 0, and a
            // non-numeric one throws, is caught below, and also gives 0.
            return dur != null ? Long.parseLong(dur) : 0;
        } catch (Throwable e) {
            Timber.e(e);
        } finally {
            // release runs even after a failure. Its own errors are only logged, so they can't
            // replace the returned result.
            try {
                if (mr != null) {
                    mr.release();
                }
            } catch (Throwable e) {
                Timber.e(e);
            }
        }
        return 0;
    }

    public static File getPathForRecordings() throws IOException {
        // Creates Music and then Music/Recordings if they are absent. mkdir just returns false
        // when the folder already exists.
        File musicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        musicDir.mkdir();
        File dir = new File(musicDir + "/Recordings");
        dir.mkdir();
        dir.createNewFile();
        return dir;
    }

    /**
     * Builds "<prefix> - dd.MM.yy - HH-mm-ss.mp3" inside the recordings folder. getPrefix() relies
     * on the first " - " to recover the prefix.
     */
    public static File getPathForRecordings(@NonNull String prefix) throws IOException {
        // This only builds a File object and creates nothing on disk. The date is formatted with
        // the device locale.
        String pattern = "dd.MM.yy - HH-mm-ss";
        String date = new SimpleDateFormat(pattern, Locale.getDefault())
                .format(new Date());
        File recDir = getPathForRecordings();
        return new File(recDir, prefix + " - " + date + ".mp3");
    }

    @NonNull
    private static String getPrefix(@NonNull String recordPath) {
        // Example: "/x/Recordings/Rock FM - a - b.mp3" splits into "/x/Recordings/Rock FM", and
        // its last path part, "Rock FM", is the prefix. A name without " - " returns the whole
        // file name including ".mp3". A prefix that itself contains " - " is cut at the first one.
        String[] fileNameParts = recordPath.split(" - ");
        String prefix = "";
        if (fileNameParts.length >= 1) {
            String[] pathParts = fileNameParts[0].split("/");
            if (pathParts.length > 0) {
                prefix = pathParts[pathParts.length - 1];
            }
        }
        return prefix;
    }

    @NonNull
    public static Single<List<Record>> getRecords(@NonNull Context context) {
        return Single.fromCallable(() -> loadRecords(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @NonNull
    public static Single<Boolean> removeRecord(@NonNull Record record) {
        return Single.fromCallable(() -> deleteRecord(record))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A file that is already gone counts as removed. Otherwise the result of File.delete is
     * returned.
     */
    private static Boolean deleteRecord(Record record) throws Exception {
        File file = new File(record.getFilePath());
        if (file.exists()) {
            return file.delete();
        } else {
            return true;
        }
    }
}
