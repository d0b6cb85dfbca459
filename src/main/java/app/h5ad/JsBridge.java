/*
 * Receives calls from the web page through callNative and dispatches them by method name to the
 * activity: ad checks and plays, orientation, in-game state, history length and exit. params is a
 * JSON array whose first element is the argument, and module names the JavaScript callback that
 * gets the reply. historyLength and inGame hold state that the page sets and native code reads
 * through the getters. Any exception thrown during dispatch is caught and passed to
 * activity.onError.
 */
package app.h5ad;

import app.util.JsonUtil;
import app.util.StringUtil;
import app.util.ValueUtil;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.cyvaza.gamesdk.activity.H5GameActivity;
import com.cyvaza.opensdk.H5GameConfig;

import java.util.List;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

public class JsBridge {

	public H5GameActivity activity;
	public final H5GameConfig config;

	/**
	 * Stays 1 until the page sends setHistoryLength.
	 */
	public int historyLength = 1;

	public boolean inGame;

	public JsBridge(H5GameActivity activity, H5GameConfig config) {
		this.activity = activity;
		this.config = config;
	}

	public int getHistoryLength() {
		return historyLength;
	}

	public boolean isInGame() {
		return inGame;
	}

	/**
	 * The WebView calls this from a background thread that it owns, not from the main thread.
	 */
	@JavascriptInterface
	public void callNative(String module, String method, String params) {

		try {
			// For example, params "[2]" yields a list holding 2. For "[]", get(0) below throws,
			// which reaches onError.
			List<Object> jsonList = JsonUtil.fromJsonList(params, Object.class);
			System.out.println("调用本地方法：" + method);

			switch (method) {
				// 检测广告
				case "checkAd":
					int checkAdType = ValueUtil.toInteger(jsonList.get(0));
					// The reply is true whatever ad type was parsed.
					this.activity.invokeCallback(module, true);
					break;
				// 播放广告
				case "playAd":
					int adType = ValueUtil.toInteger(jsonList.get(0));
					// Each request builds a new task, so AdPlayTask's repeat guard only stops
					// replays of the same task, not new requests.
					new AdPlayTask(this.activity, config, adType, module).play();
					break;
				// 设置屏幕方向，1=横屏
				case "setLandscape":
					// String.valueOf makes both the number 1 and the string "1" match. 1.0 gives
					// "1.0" and resets the orientation.
					if ("1".equals(String.valueOf(jsonList.get(0)))) {
						this.activity.setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
					} else {
						this.activity.resetOrientation();
					}
					this.activity.invokeCallback(module, "设置屏幕成功");
					break;
				// 设置是否在游戏中，1=是，其他=否
				case "setInGame":
					// Only 1 means in game; 0, 2 or any other number means not.
					inGame = ValueUtil.toInteger(jsonList.get(0)) == 1;
					this.activity.invokeCallback(module, "设置游戏状态成功");

					if (!inGame) {
						this.activity.resetOrientation();
					}
					break;
				// 设置历史长度
				case "setHistoryLength":
					historyLength = ValueUtil.toInteger(jsonList.get(0));
					// No callback is sent for this call, unlike the other cases.
					break;
				case "exit":
					// 是否直接退出
					int directExit = this.config.getDirectExit();
					Log.e("H5GameSdk", StringUtil.format("退出exit({})！", directExit));
					// 0 asks the player to confirm before exiting; any other value exits at once.
					if (directExit == 0) {
						this.activity.exitWithConfirm();
					} else {
						this.activity.exitDirectly();
					}
					break;
				// 未知
				default:
					this.activity.onError("不支持的接口：" + method);
					break;
			}

		} catch (Exception e) {
			this.activity.onError(e.getMessage());
		}
	}

	public JsBridge setInGame(boolean inGame) {
		this.inGame = inGame;
		return this;
	}
}
