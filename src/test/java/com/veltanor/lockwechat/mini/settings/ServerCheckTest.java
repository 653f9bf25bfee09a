package com.veltanor.lockwechat.mini.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.veltanor.stubserver.VendorServer;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ServerCheckTest {

	@After
	public void tearDown() {
		VendorServer.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** Job 25: sendRequest posts version and partner code to jsonUrl and returns the answer, which follows the posted version; a refused request or no server gives the error text. */
	@Test
	public void upgradeCheckPostsVersion() throws Exception {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(VendorServer.start(0)));
		VendorServer.setNewestVersion("1.1.0");
		ServerRequest request = new ServerRequest();
		JSONObject older = new JSONObject(request.sendRequest("1.0.0", "mini"));
		assertTrue(older.getBoolean("update"));
		assertEquals("1.1.0", older.getString("version"));
		assertFalse(new JSONObject(request.sendRequest("1.1.0", "mini")).getBoolean("update"));
		assertEquals("conn.responseCode():400Bad Request", request.sendRequest(null, "mini"));
		VendorServer.stop();
		assertEquals("IOException e", request.sendRequest("1.0.0", "mini"));
	}

	/** Job 26: checkMiui reads build.prop under the system root: MIUI keys give true, none give false. */
	@Test
	public void miuiCheckReadsBuildProp() throws Exception {
		File system = Environment.getRootDirectory();
		File dir = Files.createTempDirectory("system").toFile();
		File prop = new File(dir, "build.prop");
		ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_ROOT", dir);
		try {
			MiuiChecker checker = MiuiChecker.getInstance();
			Files.write(prop.toPath(), "ro.build.version.release=15\n".getBytes());
			assertFalse(checker.checkMiui());
			Files.write(prop.toPath(), "ro.miui.ui.version.name=V14\n".getBytes());
			assertTrue(checker.checkMiui());
			assertTrue(checker.isMiui());
		} finally {
			ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_ROOT", system);
		}
	}
}
