package com.aa123;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * 启动：在本机起替身服务器，在 Robolectric 里打开首页，打印屏幕上的文字。
 * mvn -q test -Dtest=Start [-Dsteps="职业指导|求职指南"]：依次点这些文字（x=y 为在输入框 x 里填 y），
 * 每一步后打印屏幕和这一步弹出的提示。
 */
public class Start extends AppTest {
	@Test
	public void start() {
		User user = User.launch();
		pause(user);
		print("首页", user, 0);
		String steps = System.getProperty("steps", "");
		// The bar is escaped because it means alternation in a regex. With no steps, the only part
		// is empty and gets skipped.
		for (String step : steps.split("\\|")) {
			if (step.isEmpty()) {
				continue;
			}
			// Counted before the step so that only a toast raised by this step is printed.
			int toasts = ShadowToast.shownToastCount();
			int eq = step.indexOf('=');
			// A step starting with = has no field name, so it is tapped as text.
			if (eq > 0) {
				user.type(step.substring(0, eq), step.substring(eq + 1));
			} else {
				user.tap(step);
			}
			pause(user);
			print(step, user, toasts);
		}
	}

	private static void print(String step, User user, int toasts) {
		System.out.println("== " + step + " ==\n" + user.screen());
		if (ShadowToast.shownToastCount() > toasts) {
			System.out.println("（提示：" + ShadowToast.getTextOfLatestToast() + "）");
		}
	}

	// 等服务器回复：没有请求在进行、屏幕 1 秒不变即停（最多 10 秒）
	private static void pause(User user) {
		String before = "";
		// At most 200 rounds of 50 ms, which is 10 seconds. The loop stops after 20 unchanged idle
		// rounds, which is one second.
		for (int i = 0, same = 0; i < 200 && same < 20; i++) {
			String now = user.settle().screen();
			same = now.equals(before) && !requesting() ? same + 1 : 0;
			before = now;
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	// 是否有 App 的请求线程还在进行（线程里有 App 的代码，替身服务器的除外）
	private static boolean requesting() {
		for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
			if (e.getKey() == Thread.currentThread()) {
				continue;
			}
			for (StackTraceElement frame : e.getValue()) {
				String cls = frame.getClassName();
				// Stub server threads run com.aa123.stub code and are not counted.
				if (cls.startsWith("com.aa123.") && !cls.startsWith("com.aa123.stub.")) {
					return true;
				}
			}
		}
		return false;
	}
}
