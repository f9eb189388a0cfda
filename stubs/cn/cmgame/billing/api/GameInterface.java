package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the carrier billing SDK's GameInterface: no billing service. Every billing answers
 * unpaid (2) on the main looper; only a test's own call to setPaidForTest makes it answer paid (1).
 */
public class GameInterface {
	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	private static boolean paid;

	/** Called by tests only: makes the following billings answer paid (true) or unpaid (false). */
	public static void setPaidForTest(boolean paidForTest) {
		paid = paidForTest;
	}

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Context context, boolean useSms, boolean isRepeated, final String billingIndex,
			String cpParam, final IPayCallback callback) {
		final int result = paid ? 1 : 2;
		if (callback == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onResult(result, billingIndex, null);
			}
		});
	}

	/** No exit dialog: the exit the game asks for is confirmed, on the main looper. */
	public static void exit(Context context, final GameExitCallback callback) {
		if (callback == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onConfirmExit();
			}
		});
	}
}
