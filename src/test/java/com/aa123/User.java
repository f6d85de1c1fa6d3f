/*
 * Plays a user of the app under Robolectric: keeps its own stack of open activities, finds views
 * by visible text or resource id, clicks and types, and polls until the expected text or toast
 * appears. Every action ends in settle, which idles the main looper, builds and pushes each
 * activity the top one started, and pops finished ones while handing their result to the activity
 * below; it repeats until nothing changes. views picks the visible window (popup, then dialog,
 * then top activity), and it rebuilds the row map on each scan, so tap and longTap work only with
 * rows from the latest scan.
 */
package com.aa123;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aa123.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 测试与启动用：像用户一样操作 App —— 点文字、输入、等回复；记下打开的界面，
 * 界面关闭时把结果交回打开它的界面。
 */
public class User {
	/**
	 * Open activities with the top first (push, peek and pop use the head); launch puts
	 * MainActivity at the bottom.
	 */
	public final LinkedList<Activity> stack = new LinkedList<Activity>();
	/**
	 * The start request behind each opened activity, kept so settle can hand its result back when
	 * it finishes; MainActivity has no entry.
	 */
	private final Map<Activity, IntentForResult> requests = new HashMap<Activity, IntentForResult>();
	/** 打开的外部界面（拨号、相册等），没有本 App 的界面 */
	public final List<Intent> external = new ArrayList<Intent>();
	// 列表行 → (列表, 位置)
	private final Map<View, Object[]> rows = new HashMap<View, Object[]>();

	public static User launch() {
		User user = new User();
		// setup runs create, start and resume, so the activity is ready before the first settle.
		user.stack.push(Robolectric.buildActivity(MainActivity.class).setup().get());
		return user.settle();
	}

	public Activity top() {
		return stack.peek();
	}

	/** 让界面线程处理完已到的消息，打开新启动的界面，关掉已结束的界面 */
	public User settle() {
		// Loops until a pass opens and closes nothing, because a newly opened activity can start
		// another one, and closing one can let the one below it finish too.
		boolean changed = true;
		while (changed) {
			// Idling first runs the posted work, so the starts and finishes it causes are visible
			// in the checks below.
			shadowOf(Looper.getMainLooper()).idle();
			changed = false;
			IntentForResult next;
			// Only the top activity's started intents are read, and each one opened becomes the
			// new top.
			while ((next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
				open(next);
				changed = true;
			}
			Activity top = top();
			// With size() > 1, MainActivity is never popped, so top() always has an activity.
			if (stack.size() > 1 && top.isFinishing()) {
				stack.pop();
				IntentForResult request = requests.remove(top);
				// Robolectric records startActivity without a result using a negative request
				// code, so nothing is delivered for it; otherwise the result goes to the new top,
				// the activity below the one popped.
				if (request != null && request.requestCode >= 0) {
					shadowOf(top()).receiveResult(request.intent, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
				}
				changed = true;
			}
		}
		return this;
	}

	private void open(IntentForResult request) {
		Intent intent = request.intent;
		// An intent without a component, such as a dial intent, is recorded rather than opened.
		if (intent.getComponent() == null) {
			external.add(intent);
			return;
		}
		try {
			Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
			requests.put(activity, request);
			stack.push(activity);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** 等到屏幕上出现 text（最多 15 秒） */
	public User waitFor(String text) {
		// Polls every 50 ms and settles between checks so that replies posted to the main looper
		// are handled; after 15 s it fails and shows the current screen.
		long end = System.currentTimeMillis() + 15000;
		while (!screen().contains(text)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("等不到「" + text + "」，屏幕是：\n" + screen());
			}
			sleep();
			settle();
		}
		return this;
	}

	/** 等到弹出提示 text（Toast，最多 15 秒） */
	public User waitForToast(String text) {
		long end = System.currentTimeMillis() + 15000;
		// Only the most recent toast is compared, so a matching toast followed by another toast
		// does not count.
		while (!text.equals(ShadowToast.getTextOfLatestToast())) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("等不到提示「" + text + "」，最近的提示是：" + ShadowToast.getTextOfLatestToast());
			}
			sleep();
			settle();
		}
		return this;
	}

	/** 点一下显示 text 的控件（或 id 名为 text 的控件），列表行按行点 */
	public User tap(String text) {
		View view = find(text);
		if (view == null) {
			throw new AssertionError("找不到「" + text + "」，屏幕是：\n" + screen());
		}
		// Walks up from the found view to the first ancestor with a click listener or to the list
		// row it sits in, so tapping a label inside a row clicks the row; at each level a click
		// listener is checked before the row.
		for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v.hasOnClickListeners()) {
				v.performClick();
				return settle();
			}
			Object[] row = rows.get(v);
			if (row != null) {
				AdapterView<?> list = (AdapterView<?>) row[0];
				int position = (Integer) row[1];
				// The item listener gets the row's adapter id, as it would from a touch.
				list.performItemClick(v, position, list.getAdapter().getItemId(position));
				return settle();
			}
		}
		// When no listener or row is found on the way up, the found view itself is clicked.
		view.performClick();
		return settle();
	}

	/** 长按显示 text 的列表行 */
	public User longTap(String text) {
		// Only list rows can be long-tapped; the list's long-click listener is called with id 0.
		for (View v = find(text); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			Object[] row = rows.get(v);
			if (row != null) {
				AdapterView<?> list = (AdapterView<?>) row[0];
				list.getOnItemLongClickListener().onItemLongClick(list, v, (Integer) row[1], 0);
				return settle();
			}
		}
		throw new AssertionError("没有列表行「" + text + "」，屏幕是：\n" + screen());
	}

	/** 在界面 screen 上按一下键 key（按下再松开） */
	public User press(Activity screen, int key) {
		// Sends a key down and then a key up, so handlers that act on either one get the key.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
		return settle();
	}

	/** 手指在 id 名为 listId 的列表上滑一下：列表的滚动监听收到开始滑动 */
	public User scroll(String listId) {
		AbsListView list = (AbsListView) find(listId);
		// Calls the list's scroll listener with the touch-scroll state instead of moving the list.
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		return settle();
	}

	/** 点 id 名为 listId 的列表最后一行（页脚）按钮以外的地方：像触摸那样，可选的行才算点中 */
	public User tapFooter(String listId) {
		AbsListView list = (AbsListView) find(listId);
		ListAdapter adapter = list.getAdapter();
		// The adapter's last item is taken as the footer.
		int position = adapter.getCount() - 1;
		// A disabled footer gets no click, like a touch on a row that cannot be selected; an
		// enabled one gets a freshly built row view.
		if (adapter.isEnabled(position)) {
			list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
		}
		return settle();
	}

	/** 在 id 名为 id 的输入框里填 value */
	public User type(String id, String value) {
		View view = find(id);
		// Any match that is not an EditText is rejected, including a TextView found by its text.
		if (!(view instanceof EditText)) {
			throw new AssertionError("没有输入框 " + id + "，屏幕是：\n" + screen());
		}
		((EditText) view).setText(value);
		// No settle here; the following tap settles.
		return this;
	}

	/** 屏幕上看得到的文字，一行一个 */
	public String screen() {
		StringBuilder sb = new StringBuilder();
		for (View v : views()) {
			// Empty TextViews are skipped so they add no blank lines: visible texts "A", "" and
			// "B" give "A\nB\n".
			if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
				sb.append(((TextView) v).getText()).append('\n');
			}
		}
		return sb.toString();
	}

	public View find(String textOrId) {
		View byId = null;
		// A text match returns at once, while an id match is only remembered, so a later view
		// showing the text wins over an earlier view with that id name.
		for (View v : views()) {
			if (v instanceof TextView && textOrId.equals(((TextView) v).getText().toString().trim())) {
				return v;
			}
			// getId() > 0 skips views without an id, since View.NO_ID is -1.
			if (byId == null && v.getId() > 0 && textOrId.equals(name(v))) {
				byId = v;
			}
		}
		return byId;
	}

	/**
	 * The resource entry name of the view's id, or "" when the lookup throws, for example for an
	 * id with no resource entry.
	 */
	private String name(View v) {
		try {
			return v.getResources().getResourceEntryName(v.getId());
		} catch (Exception e) {
			return "";
		}
	}

	// 当前看得到的控件：弹出的 PopupWindow，或最上面的对话框，或最上面的界面
	private List<View> views() {
		List<View> out = new ArrayList<View>();
		// rows is rebuilt on every scan because collect creates new row views each time.
		rows.clear();
		Dialog dialog = ShadowDialog.getLatestDialog();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// A showing popup takes the place of a dialog, and a dialog takes the place of the
		// activity, so text beneath an overlay is not found.
		if (popup != null && popup.isShowing()) {
			collect(popup.getContentView(), out);
		} else if (dialog != null && dialog.isShowing()) {
			collect(dialog.getWindow().getDecorView(), out);
		} else {
			collect(top().getWindow().getDecorView(), out);
		}
		return out;
	}

	private void collect(View v, List<View> out) {
		// A view that is not VISIBLE is skipped along with its whole subtree.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		out.add(v);
		if (v instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) v;
			Adapter adapter = list.getAdapter();
			// Rows are built with adapter.getView and no convertView, so every adapter item is
			// included, not only the rows laid out on screen; the collected row views are new
			// objects, not the list's children.
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				View row = adapter.getView(i, null, list);
				rows.put(row, new Object[] { list, i });
				collect(row, out);
			}
		} else if (v instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) v;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	private static void sleep() {
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
