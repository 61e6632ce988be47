/*
 * Turns a content URI's last path segment into an entry of the app's expansion zip, copies that
 * entry into the cache folder under the same name and opens the copy read-only for the caller.
 * zipFile works out the zip's path from the installed versionCode on every call, so each app
 * version looks for its own zip. Any failure to find or read the zip or the entry reaches the
 * caller as FileNotFoundException, the only checked exception openFile may throw. Only openFile
 * and getType do any work; query, insert, delete and update return null or 0.
 */
package training.computing.scratchkids;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Serves the videos from the app's main expansion file, main.<versionCode>.<package>.obb in the
 * app's OBB folder: content://training.computing.scratchkids.EHZipUriProvider/c1.mp4 is the zip's
 * entry c1.mp4. The entry is copied to the cache folder, so that the player gets a seekable file.
 */
public class EHZipUriProvider extends ContentProvider {

    /**
     * Returning true reports that the provider has loaded; nothing is set up here because every
     * open reads the zip afresh.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // For .../c1.mp4 this is c1.mp4, which serves both as the zip entry name and as the cache
        // file name.
        String name = uri.getLastPathSegment();
        File video = new File(getContext().getCacheDir(), name);
        // try-with-resources closes the zip on every path, including when the entry is missing and
        // the method throws.
        try (ZipFile zip = new ZipFile(zipFile())) {
            ZipEntry entry = zip.getEntry(name);
            if (entry == null) {
                // This is thrown inside the try, so the first catch below rethrows it unchanged
                // and its message is kept.
                throw new FileNotFoundException(name + " is not in " + zip.getName());
            }
            // FileOutputStream truncates any earlier copy of the same name, so each open rewrites
            // the cache file in full.
            try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(video)) {
                byte[] buffer = new byte[64 * 1024];
                // read blocks until it has at least one byte or returns -1 at the end, so the loop
                // stops only once the entry is used up.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (FileNotFoundException e) {
            // This catch must come before the IOException catch, because Java rejects a subclass
            // catch placed after its superclass; without it, the message would also be rewrapped.
            throw e;
        } catch (IOException e) {
            // Other I/O failures, such as an unreadable zip, become FileNotFoundException because
            // openFile may not throw a plain IOException.
            throw new FileNotFoundException(name + ": " + e);
        }
        // The copy is complete and closed before it is opened, so the reader sees the whole entry;
        // the copy is made again on every call.
        return ParcelFileDescriptor.open(video, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /**
     * For versionCode 1 this gives <obb dir>/main.1.training.computing.scratchkids.obb, the name
     * that EHZipUriProviderTest writes.
     */
    private File zipFile() throws IOException {
        try {
            int versionCode = getContext().getPackageManager()
                    .getPackageInfo(getContext().getPackageName(), 0).versionCode;
            return new File(getContext().getObbDir(),
                    "main." + versionCode + "." + getContext().getPackageName() + ".obb");
        } catch (PackageManager.NameNotFoundException e) {
            // The exception is wrapped so that openFile's IOException branch reports it as
            // FileNotFoundException.
            throw new IOException(e);
        }
    }

    @Override
    public String getType(Uri uri) {
        // Every URI gets the same type, whatever entry it names.
        return "video/mp4";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
