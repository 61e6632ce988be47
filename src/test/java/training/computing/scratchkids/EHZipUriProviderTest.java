/*
 * Writes a real zip at the path the provider works out for versionCode 1, then reads entries back
 * through the ContentResolver. Each check therefore runs the whole path from URI to cache copy.
 * One test compares the bytes of two entries of very different sizes; the other covers a missing
 * zip and a missing entry.
 */
package training.computing.scratchkids;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class EHZipUriProviderTest {

    private File zipFile;
    private ContentResolver resolver;

    @Before
    public void mountSharedStorage() {
        ShadowEnvironment.addExternalDir("storage");
        zipFile = new File(RuntimeEnvironment.getApplication().getObbDir(), "main.1.training.computing.scratchkids.obb");
        // Deleting the zip makes each test start with none; the second test's first read depends
        // on that.
        zipFile.delete();
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    @Test
    public void servesEachEntryOfTheExpansionZipByteForByte() throws IOException {
        // 200000 bytes is more than three 64 KiB buffers (3 × 65536 = 196608), so the provider's
        // copy loop must run at least four times and write the pieces in order.
        byte[] c1 = new byte[200000];
        for (int i = 0; i < c1.length; i++) {
            // The bytes vary with position, so a chunk written at the wrong offset would fail the
            // comparison.
            c1[i] = (byte) (i * 31 + i / 7);
        }
        byte[] h4 = "h4 video".getBytes(StandardCharsets.UTF_8);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile))) {
            zip.putNextEntry(new ZipEntry("c1.mp4"));
            zip.write(c1);
            zip.putNextEntry(new ZipEntry("h4.mp4"));
            zip.write(h4);
        }

        assertArrayEquals(c1, read("c1.mp4"));
        assertArrayEquals(h4, read("h4.mp4"));
    }

    @Test
    public void anUnknownNameOrAMissingZipIsFileNotFound() throws IOException {
        // No zip exists yet, so opening it fails, and whichever IOException that raises comes out
        // as FileNotFoundException.
        assertThrows(FileNotFoundException.class, () -> read("c1.mp4"));

        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile))) {
            // An empty entry is enough, since only the entry names matter here.
            zip.putNextEntry(new ZipEntry("c1.mp4"));
        }
        // This time the zip opens but has no z9.mp4, so getEntry returns null and the provider
        // throws.
        assertThrows(FileNotFoundException.class, () -> read("z9.mp4"));
    }

    private byte[] read(String name) throws IOException {
        // The URI carries the provider's authority, so the resolver routes the call to its
        // openFile.
        try (InputStream in = resolver.openInputStream(Uri.parse("content://training.computing.scratchkids.EHZipUriProvider/" + name))) {
            return in.readAllBytes();
        }
    }
}
