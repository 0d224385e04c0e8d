/*
 * Robolectric tests drive Quaviro through launch, payment and QR scanning, and check what reaches
 * its native methods. ShadowQuaviro records those calls in the shared NATIVE list, which launch
 * clears so each test starts empty. Payment tests call PayToAlipay and poll until the expected
 * number of entries arrive, and ShadowPayTask supplies the answer only where a test enables it.
 * Scan tests take the intent Quaviro started, run MipcaActivityCapture on it, feed it preview
 * frames and hand its result back to Quaviro.
 */
package com.Quaviro.App;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.alipay.sdk.app.PayTask;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.CrossApp.lib.CrossAppGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = QuaviroTest.ShadowQuaviro.class)
public class QuaviroTest {

	// What reaches Quaviro's native methods.
	static final List<Object> NATIVE = new ArrayList<>();

	/**
	 * Status ints and scanned text land in one list in call order, so each assertion checks both
	 * kind and order.
	 */
	@Implements(Quaviro.class)
	public static class ShadowQuaviro extends ShadowActivity {
		@Implementation
		protected void PayAlipayState(int state) {
			NATIVE.add(state);
		}

		@Implementation
		protected void GetQTValue(String value) {
			NATIVE.add(value);
		}
	}

	// The payment service's answer, set by the test.
	@Implements(PayTask.class)
	public static class ShadowPayTask {
		/**
		 * Static, so the test sets it before each pay call and every PayTask instance returns it.
		 */
		static String answer;

		@Implementation
		protected String pay(String orderInfo, boolean showLoading) {
			return answer;
		}
	}

	private Quaviro launch() {
		NATIVE.clear();
		// Builds the activity through create, start and resume with the package's launch intent.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.Quaviro.App");
		return Robolectric.buildActivity(Quaviro.class, intent).setup().get();
	}

	private void pay(int answers) throws InterruptedException {
		Quaviro.PayToAlipay("order");
		// Polls at most 500 times at 10 ms (about 5 s), idling the main looper each time so posted
		// work runs; stops once NATIVE holds answers entries, and a timeout just lets the next
		// assertion fail.
		for (int i = 0; i < 500 && NATIVE.size() < answers; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void launchShowsTheEngineView() {
		Quaviro quaviro = launch();
		ViewGroup content = quaviro.findViewById(android.R.id.content);
		assertSame(CrossAppGLSurfaceView.getInstance(), content.getChildAt(0));
	}

	@Test
	public void payAnswersUnpaid() throws Exception {
		launch();
		// The unshadowed PayTask answers status 6001, which the test expects to reach native as
		// -1.
		pay(1);
		assertEquals(Arrays.asList(-1), NATIVE);
	}

	@Test
	@Config(shadows = ShadowPayTask.class)
	public void payStatusesReachNative() throws Exception {
		launch();
		String[] answers = { "resultStatus={9000};memo={};result={paid}", "resultStatus={8000}",
				"resultStatus={4000};memo={failed}", "resultStatus=9000", null };
		// Waiting for i + 1 entries keeps each answer in place until its own result has arrived.
		// An answer without braces or a null answer leaves the status unparsed, and both are
		// expected as -1.
		for (int i = 0; i < answers.length; i++) {
			ShadowPayTask.answer = answers[i];
			pay(i + 1);
		}
		assertEquals(Arrays.asList(9000, 8000, 4000, -1, -1), NATIVE);
	}

	@Test
	public void scanReturnsTheCodeText() throws Exception {
		Quaviro quaviro = launch();
		Quaviro.CAQT_Scan();
		Intent scan = shadowOf(quaviro).getNextStartedActivityForResult().intent;
		assertEquals(MipcaActivityCapture.class.getName(), scan.getComponent().getClassName());
		MipcaActivityCapture capture = Robolectric.buildActivity(MipcaActivityCapture.class, scan).setup().get();
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) capture.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks())
			callback.surfaceCreated(holder);

		Camera camera = Camera.open();
		// Sized for a 640x480 preview: 640*480 luma bytes plus half as many chroma bytes, 460800
		// in all.
		byte[] frame = new byte[640 * 480 * 3 / 2];
		Arrays.fill(frame, (byte) 255);
		// An all-white frame holds no code, so capture must keep running.
		capture.onPreviewFrame(frame, camera);
		assertFalse(capture.isFinishing());

		BitMatrix code = new QRCodeWriter().encode("quaviro-42", BarcodeFormat.QR_CODE, 300, 300);
		for (int y = 0; y < 300; y++)
			for (int x = 0; x < 300; x++)
				if (code.get(x, y))
					frame[(y + 90) * 640 + x + 170] = 0;
		capture.onPreviewFrame(frame, camera);
		assertTrue(capture.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
		// Delivers the capture's result intent to Quaviro as the framework would; its "result"
		// text is expected in NATIVE.
		shadowOf(quaviro).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
		assertEquals(Arrays.asList("quaviro-42"), NATIVE);
	}

	@Test
	public void cancelledScanSendsNothing() {
		Quaviro quaviro = launch();
		Quaviro.CAQT_Scan();
		Intent scan = shadowOf(quaviro).getNextStartedActivityForResult().intent;
		MipcaActivityCapture capture = Robolectric.buildActivity(MipcaActivityCapture.class, scan).setup().get();
		// Back press finishes with no result set, giving RESULT_CANCELED, after which nothing may
		// reach native.
		capture.onBackPressed();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(capture).getResultCode());
		shadowOf(quaviro).receiveResult(scan, Activity.RESULT_CANCELED, null);
		assertTrue(NATIVE.isEmpty());
	}
}
