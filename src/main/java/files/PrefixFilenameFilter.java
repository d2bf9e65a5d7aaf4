/*
 * Accepts directory entries whose names begin with a prefix fixed at construction.
 */
package files;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilenameFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFilenameFilter(String str) {
        this.prefix = str;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        // Only the bare entry name is tested; the directory argument is ignored and matching is
        // case-sensitive.
        return str.startsWith(this.prefix);
    }
}
