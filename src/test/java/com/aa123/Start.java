package com.aa123;

import org.junit.Test;

/**
 * 启动：在本机起替身服务器，在 Robolectric 里打开首页，打印屏幕上的文字。
 * mvn -q test -Dtest=Start [-Dsteps="职业指导|求职指南"]：依次点这些文字（x=y 为在输入框 x 里填 y），
 * 每一步后打印屏幕。
 */
public class Start extends AppTest {
	@Test
	public void start() {
		User user = User.launch();
		pause(user);
		System.out.println("== 首页 ==\n" + user.screen());
		String steps = System.getProperty("steps", "");
		for (String step : steps.split("\\|")) {
			if (step.isEmpty()) {
				continue;
			}
			int eq = step.indexOf('=');
			if (eq > 0) {
				user.type(step.substring(0, eq), step.substring(eq + 1));
			} else {
				user.tap(step);
			}
			pause(user);
			System.out.println("== " + step + " ==\n" + user.screen());
		}
	}

	// 等服务器回复：屏幕 1 秒不变即停（最多 10 秒）
	private static void pause(User user) {
		String before = "";
		for (int i = 0, same = 0; i < 200 && same < 20; i++) {
			String now = user.settle().screen();
			same = now.equals(before) ? same + 1 : 0;
			before = now;
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
