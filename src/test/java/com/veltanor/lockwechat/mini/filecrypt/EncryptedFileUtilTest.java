package com.veltanor.lockwechat.mini.filecrypt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.veltanor.utils.AppConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EncryptedFileUtilTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final File root = AppConfig.getInstance().getStorageRoot();

	/** Job 24: encryptFile moves the photo into the hidden folder as a .dat headed by its path (a same-named photo from another folder gets its own); decryptFile puts it back. */
	@Test
	public void encryptThenDecryptRestoresThePhoto() throws Exception {
		File photo = new File(root, "DCIM/Camera/IMG_1.jpg");
		photo.getParentFile().mkdirs();
		byte[] content = new byte[5000];
		new Random(1).nextBytes(content);
		Files.write(photo.toPath(), content);
		EncryptedFileUtil.encryptFile(photo.getPath(), app);
		File dat = new File(EncryptedFileUtil.hiddenPicDir, "IMG_1.dat");
		assertFalse(photo.exists());
		assertTrue(new String(Files.readAllBytes(dat.toPath()), StandardCharsets.ISO_8859_1).startsWith(photo.getPath(), 1 + String.valueOf(photo.getPath().length()).length()));
		File other = new File(root, "Download/IMG_1.jpg");
		other.getParentFile().mkdirs();
		Files.write(other.toPath(), "other".getBytes());
		EncryptedFileUtil.encryptFile(other.getPath(), app);
		assertEquals(other.getPath(), EncryptedFileUtil.decryptFile(EncryptedFileUtil.hiddenPicDir + "IMG_1_1.dat"));
		assertEquals(photo.getPath(), EncryptedFileUtil.decryptFile(dat.getPath()));
		assertArrayEquals(content, Files.readAllBytes(photo.toPath()));
		assertFalse(dat.exists());
	}

	/** Job 24 rule: decryptFile refuses a header path that leads outside the storage root and writes nothing there. */
	@Test
	public void decryptRefusesPathOutsideStorageRoot() throws Exception {
		File outside = new File(root.getParentFile(), "escape" + System.nanoTime() + ".txt");
		Files.write(outside.toPath(), "secret".getBytes());
		EncryptedFileUtil.encryptFile(root.getPath() + "/../" + outside.getName(), app);
		assertFalse(outside.exists());
		File dat = new File(EncryptedFileUtil.hiddenPicDir, outside.getName().replace(".txt", ".dat"));
		assertNull(EncryptedFileUtil.decryptFile(dat.getPath()));
		assertFalse(outside.exists());
		assertTrue(dat.exists());
	}
}
