/*
 * Hosts the native CrossApp engine in an OpenGL view and passes Alipay payments and QR scans
 * between the engine and Android. For a payment, PayToAlipay hops onto the GL thread, pay runs
 * PayTask on a new worker thread, and mHandler receives the result and queues a numeric status
 * back to native code on the GL thread. For a scan, CAQT_Scan opens MipcaActivityCapture, and
 * onActivityResult queues the scanned text to GetQTValue. The static hiCpp is set in onCreate, so
 * PayToAlipay must only be called after that.
 */
package com.Quaviro.App;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.pay.Alipay.App.PayResult;

import org.CrossApp.lib.CrossAppActivity;
import org.CrossApp.lib.CrossAppGLSurfaceView;

public class Quaviro extends CrossAppActivity{
	
    static {
        // Runs once when the class loads, so both native methods can be linked before they are
        // first called.
        System.loadLibrary("CrossApp_cpp");
    }
    
	private static Quaviro hiCpp = null;
	
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        hiCpp = this;
    }
	
	@Override
	public CrossAppGLSurfaceView onCreateView() {
		CrossAppGLSurfaceView glSurfaceView = new CrossAppGLSurfaceView(this);
		// Asks for 5-6-5 RGB with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	

	
	
	//----------------------- 支 付 宝 相 关 --------------------
	
	private static final int SDK_PAY_FLAG = 1;
	
	public static void PayToAlipay(final String orderInfo){
		// Runs on the GL render thread, not the caller's thread.
		CrossAppGLSurfaceView.getInstance().queueEvent(new Runnable() {
			public void run() {
				hiCpp.pay(orderInfo);
			}
		});
	}
	
	public native void PayAlipayState(int state);
	
	
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				PayResult payResult = new PayResult((String) msg.obj);
				String resultInfo = payResult.getResult();// 同步返回需要验证的信息

				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
				if (TextUtils.equals(resultStatus, "9000")) {
					CrossAppGLSurfaceView.getInstance().queueEvent(new Runnable() {
						public void run() {
							PayAlipayState(9000);
						}
					});
				} else if (TextUtils.equals(resultStatus, "8000")){
					CrossAppGLSurfaceView.getInstance().queueEvent(new Runnable() {
						public void run() {
							PayAlipayState(8000);
						}
					});
				}else if (TextUtils.equals(resultStatus, "4000")){
					CrossAppGLSurfaceView.getInstance().queueEvent(new Runnable() {
						public void run() {
							PayAlipayState(4000);
						}
					});
				}else {
					CrossAppGLSurfaceView.getInstance().queueEvent(new Runnable() {
						public void run() {
							PayAlipayState(-1);
						}
					});
				}
				break;
			}
			
			default:
				break;
			}
		}
	};
	

	// ------------------------------------- 扫 一 扫 相 关 ----------------------
	

	public native void GetQTValue(String value);
	
	public static void CAQT_Scan(){
		Intent openCameraIntent = new Intent(getContext(),
				MipcaActivityCapture.class);
		// Request code 10 is not read back when the result arrives.
		getContext().startActivityForResult(openCameraIntent, 10);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled or failed scan sends nothing to native, and requestCode is not checked.
		switch (resultCode) {
		// 扫描成功
		case RESULT_OK: {
			Bundle bundle = data.getExtras();
			final String scanResult = bundle.getString("result");
			// The scanned text is handed to native code on the GL thread, like the payment status.
			CrossAppGLSurfaceView.getInstance().queueEvent(new Runnable() {
				public void run() {
					GetQTValue(scanResult);
				}
			});
			
			break;

		}

		}

	}
	
/**
 * 支付宝接入
 * 
 * @param orderInfo
 *            参数
 */
public void pay(final String orderInfo) {

	Runnable payRunnable = new Runnable() {

        @Override
        public void run() {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(Quaviro.this);

            // 调用支付接口，获取支付结果
            String result = alipay.pay(orderInfo, false);
            // The raw result string travels as msg.obj, and PayResult parses it later on the
            // handler's thread.
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;

            mHandler.sendMessage(msg);
        }
    };
    // 必须异步调用
    Thread payThread = new Thread(payRunnable);
    payThread.start();
	}

}
