/*
 * Exercises Main's box features through the Driver from GameCase: the return button's box screens,
 * the play-time rest screen, the update check and download, and play-time upload. Update tests
 * first call serve, which writes the version to answer for PKG into the temporary folder and
 * starts a local HTTP server on port 8086 over that folder. stopServer stops that server after
 * each test and clears the BoxConst paths a launch set. Update work runs on other threads, so
 * tests poll with waitFor, which runs engine frames between checks. watching looks at every live
 * thread's stack for code in Version2Bo's inner classes.
 */
package com.ralbetec.babybus.bodyII;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.KeyEvent;

import com.ralbetec.babybus.box.BoxConst;
import com.ralbetec.babybus.box.bo.DataBaseBo;
import com.ralbetec.babybus.box.bo.IoBo;
import com.ralbetec.babybus.box.bo.Version2Bo;
import com.sun.net.httpserver.HttpServer;
import com.wiyun.engine.nodes.Layer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

public class BoxTest extends GameCase {
	/**
	 * Key in versions.properties and name of the apk file, both on the server side and where the
	 * download lands.
	 */
	static final String PKG = "com.ralbetec.babybus.bodyII";
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	/**
	 * Set only by serve; stays null in tests that never serve, which stopServer checks.
	 */
	HttpServer server;

	@Before
	public void reset() {
		Version2Bo.cancelUpdate = false; // a static: on a phone each run is a new process
	}

	@After
	public void stopServer() {
		if (server != null)
			server.stop(0);
		if (d != null) // statics again, as the launch set them
			BoxConst.SDCARD_ROOT_PATH = BoxConst.SDCARD_APK_PATH = null;
	}

	void serve(String version) throws Exception {
		// One line, PKG=version, for example com.ralbetec.babybus.bodyII=2.0; it is written before
		// the server starts, so the launch's first request already finds it.
		Files.writeString(new File(dir.getRoot(), "versions.properties").toPath(), PKG + "=" + version);
		// Every serve call uses the same port, which is why noDialogForSameVersionOrWithoutWifi
		// stops the first server before serving again.
		server = boxserver.BoxServer.start(8086, dir.getRoot());
	}

	/** Runs frames in real time until ok holds (at most ~3 s). */
	boolean waitFor(BooleanSupplier ok) throws InterruptedException {
		// At most 100 rounds of 0.05 s of frames plus a 30 ms real sleep. A false result means the
		// whole wait ran out, so assertFalse(waitFor(...)) always costs about three seconds.
		for (int i = 0; i < 100 && !ok.getAsBoolean(); i++) {
			d.idle(0.05);
			Thread.sleep(30);
		}
		// Checked once more after the loop, so a condition that turns true during the last round
		// still counts.
		return ok.getAsBoolean();
	}

	static boolean dialogShown() {
		// The shadow keeps returning the latest dialog after it is dismissed, hence the isShowing
		// check.
		Dialog dl = ShadowDialog.getLatestDialog();
		return dl != null && dl.isShowing();
	}

	/** Whether a thread still runs the update's download or its progress watch. */
	static boolean watching() {
		// A frame matches when its class name starts with Version2Bo's name plus '$', that is,
		// code of an inner or anonymous class; frames of Version2Bo itself don't count.
		return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> Arrays.stream(t.getStackTrace())
				.anyMatch(f -> f.getClassName().startsWith(Version2Bo.class.getName() + "$")));
	}

	/**
	 * Watches f without pause on a thread of its own: the progress watch deletes an unsigned apk at
	 * its first poll after the copy, which frame-paced polling can miss.
	 */
	static AtomicBoolean reaches(File f, long length) {
		AtomicBoolean seen = new AtomicBoolean();
		Thread t = new Thread(() -> {
			// Busy-polls for at most 10 seconds and stops at the first moment the length equals
			// length. seen stays true even when the file is deleted afterwards.
			for (long end = System.nanoTime() + 10_000_000_000L; !seen.get() && System.nanoTime() < end;)
				seen.set(f.length() == length);
		});
		// A daemon thread can't keep the JVM running if the length is never reached.
		t.setDaemon(true);
		t.start();
		// The caller reads the flag later, as updateDialogDownloadsApk does with
		// waitFor(whole::get).
		return seen;
	}

	static String name() {
		return layer().getClass().getSimpleName();
	}

	/**
	 * The box screen depends on what DataBaseBo holds. With nothing saved, the tap at 56,437 opens
	 * BoxLayer3. After IoBo.PACKAGE_NAME is saved with 7, the same tap opens BoxLayer32.
	 */
	@Test
	public void returnButtonOpensBoxByAppType() {
		launch(true);
		d.idle(2);
		d.tap(56, 437);
		d.idle(2);
		assertEquals("BoxLayer3", name());
		d.tap(400, 160);
		d.idle(3);
		assertEquals("WelcomeLayer", name());
		new DataBaseBo().saveApp(IoBo.PACKAGE_NAME, 7);
		d.tap(56, 437);
		d.idle(2);
		assertEquals("BoxLayer32", name());
	}

	@Test
	public void restScreenAtPlayTimeLimit() throws Exception {
		// The file's only content is REST_TIME, so play time is already at the limit when the game
		// starts.
		File ini = new File(Environment.getExternalStorageDirectory(), "com.ralbetec.babybus/box/playtime.ini");
		ini.getParentFile().mkdirs();
		Files.writeString(ini.toPath(), String.valueOf(BoxConst.REST_TIME));
		launch(true); // the welcome screen's music plays
		d.idle(1);
		assertEquals("RestLayer", name());
		assertTrue(d.show().contains("music: off"));
		d.key(KeyEvent.KEYCODE_BACK);
		assertTrue(d.show().contains("dialog: Time to rest. Quit the game? [Yes] [No]"));
		// Back only asks the question; the activity doesn't finish until Yes is pressed.
		assertFalse(d.main.isFinishing());
		// While the rest dialog is open, this tap leaves RestLayer in place. After No, the same
		// tap reaches BoxLayer1 and the music stays off.
		d.tap(720, 60);
		d.idle(2);
		assertEquals("RestLayer", name());
		d.dialog("No");
		d.tap(720, 60);
		d.idle(2);
		assertEquals("BoxLayer1", name());
		assertTrue(d.show().contains("music: off"));

		d.controller.pause().stop().destroy();
		// A second launch in the same process, now with launchFlag false, still finds the file and
		// shows RestLayer again.
		launch(false);
		d.idle(1);
		assertEquals("RestLayer", name());
		d.key(KeyEvent.KEYCODE_BACK);
		d.dialog("Yes");
		// Yes deletes playtime.ini, finishes the activity and kills this process.
		assertFalse(ini.exists());
		assertTrue(d.main.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void updateDialogDownloadsApk() throws Exception {
		// Plain bytes; only their length is checked, never their content.
		byte[] apk = "not really an apk".getBytes();
		Files.write(new File(dir.getRoot(), PKG + ".apk").toPath(), apk);
		serve("2.0");
		launch(true);
		assertTrue(waitFor(BoxTest::dialogShown));
		assertTrue(d.show().contains("dialog: A new version can be updated, if you want to update? [Update] [Cancel]"));
		File got = new File(BoxConst.SDCARD_APK_PATH, PKG + ".apk");
		// The watcher starts before Update is pressed, so the short moment when the whole file
		// exists can't be missed.
		AtomicBoolean whole = reaches(got, apk.length);
		d.dialog("Update");
		// the unsigned download is deleted again after the next progress poll
		assertTrue(waitFor(whole::get));
	}

	@Test
	public void failedOrUnsizedDownloadEndsProgressWatch() throws Exception {
		serve("2.0"); // no apk yet: the download fails with 404
		launch(true);
		assertTrue(waitFor(BoxTest::dialogShown));
		d.dialog("Update");
		// After the 404, no thread may still run code of Version2Bo's inner classes.
		assertTrue(waitFor(() -> !watching()));
		// the apk again, now without a Content-Length, the reply held open once it is sent
		byte[] apk = "not really an apk".getBytes();
		CountDownLatch end = new CountDownLatch(1);
		// Swaps the server's /apk/ handler. A length of 0 in sendResponseHeaders makes HttpServer
		// send the body chunked, with no Content-Length.
		server.removeContext("/apk/");
		server.createContext("/apk/", e -> {
			e.sendResponseHeaders(200, 0);
			try (OutputStream out = e.getResponseBody()) {
				out.write(apk);
				out.flush();
				// Holds the reply open for up to 10 seconds, until end.countDown releases it, so
				// the client has every byte but not yet the end of the stream.
				end.await(10, TimeUnit.SECONDS);
			} catch (InterruptedException x) {
				throw new IOException(x);
			}
		});
		// A fresh launch asks again and brings up a new update dialog.
		d.controller.pause().stop().destroy();
		launch(true);
		assertTrue(waitFor(BoxTest::dialogShown));
		d.dialog("Update");
		File got = new File(BoxConst.SDCARD_APK_PATH, PKG + ".apk");
		assertTrue(waitFor(() -> got.length() == apk.length));
		// Releases the handler, so the stream ends after the length has been reached.
		end.countDown();
		// the unsigned download is deleted after the next poll, and the watch ends
		assertTrue(waitFor(() -> !got.exists() && !watching()));
	}

	@Test
	public void updateWithoutSdCardFailsQuietly() throws Exception {
		Throwable[] died = new Throwable[1];
		Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
		// Records a throwable that escapes any thread. The old handler comes back in finally even
		// if an assertion inside fails.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> died[0] = e);
		try {
			serve("2.0");
			// SD card removed and Wi-Fi on. Driver is used directly because launch() would set the
			// SD card as present again.
			Driver.device(null, false, true);
			d = Driver.launch(true);
			assertTrue(waitFor(BoxTest::dialogShown));
			d.dialog("Update");
			// Real time lets the download thread fail before the remaining frames run.
			Thread.sleep(500);
			d.idle(1);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(old);
		}
		assertNull(died[0]);
		assertFalse(new File("playtime.ini").exists());
	}

	@Test
	public void cancelStopsLaterChecks() throws Exception {
		serve("2.0");
		launch(true);
		assertTrue(waitFor(BoxTest::dialogShown));
		// After Cancel, going through the box screen and back to WelcomeLayer must bring no
		// dialog; the assertFalse waits the full time of waitFor.
		d.dialog("Cancel");
		d.tap(56, 437);
		d.idle(2);
		d.tap(400, 160);
		d.idle(3);
		assertEquals("WelcomeLayer", name());
		assertFalse(waitFor(BoxTest::dialogShown));
	}

	@Test
	public void noDialogForSameVersionOrWithoutWifi() throws Exception {
		serve("2.0");
		// First round: 2.0 served but Wi-Fi off. Second round: Wi-Fi on through launch, with 1.0
		// served, which the test treats as the installed version.
		Driver.device(null, true, false);
		d = Driver.launch(true);
		assertFalse(waitFor(BoxTest::dialogShown));
		d.controller.pause().stop().destroy();
		server.stop(0);
		serve("1.0");
		launch(true);
		assertFalse(waitFor(BoxTest::dialogShown));
	}

	@Test
	public void notANumberAnswerShowsNoDialog() throws Exception {
		serve("Infinity"); // Float.parseFloat would read it as above 1.0
		launch(false);
		// checkVersion is called directly on the running layer.
		new Version2Bo((Layer) layer()).checkVersion();
		assertFalse(waitFor(BoxTest::dialogShown));
	}

	@Test
	public void playTimeIsCollectedAndUploaded() throws Exception {
		// Play time is kept in the box_collect preferences under "total", in whole seconds by
		// these checks.
		SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("box_collect", 0);
		launch(false);
		d.idle(3);
		d.controller.pause();
		// Read after pause, so three seconds of frames must already be stored.
		long first = sp.getLong("total", 0);
		assertTrue(first >= 3);
		d.controller.resume();
		d.idle(2);
		d.controller.pause().stop().destroy();
		long total = sp.getLong("total", 0);
		assertTrue(total >= first + 2);
		// With no server running, a relaunch must leave the total unchanged for at least 1.5 s.
		launch(false);
		d.idle(1);
		Thread.sleep(500);
		assertEquals(total, sp.getLong("total", 0));
		d.controller.pause().stop().destroy();
		total = sp.getLong("total", 0);
		// Once a server runs, the launch uploads: total goes to 0, and collected.txt in the served
		// folder holds one line, "PKG total".
		serve("1.0");
		launch(false);
		assertTrue(waitFor(() -> sp.getLong("total", 0) == 0));
		assertEquals(PKG + " " + total + "\n", Files.readString(new File(dir.getRoot(), "collected.txt").toPath()));
	}
}
