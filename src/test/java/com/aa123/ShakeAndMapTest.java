/*
 * Covers the shake and map entries of the search popup and the map link on a job's detail page.
 * The shake test adds a shadow accelerometer before launch, then pushes readings straight to the
 * registered listeners and settles after each one, so any activity started in response gets
 * opened. The map tests cast the found view to the stub MapView and check its child count and
 * centre.
 */
package com.aa123;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.aa123.activity.ShakeActivity;
import com.aa123.activity.zhiwei.JobDetailsMapAty;
import com.aa123.activity.zhiwei.JobsInfoAty;
import com.aa123.activity.zhiwei.SearchJobsResultAty;
import com.aa123.map.MapView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** 搜职位的弹出框：摇一摇打开最新职位，地图找职位；职位详情的查看地图 */
public class ShakeAndMapTest extends AppTest {

	@Test
	public void aShakeOpensTheLatestJobsAndASoftMoveDoesNot() {
		// The accelerometer is added to Robolectric's SensorManager before the shake screen opens,
		// so that the screen can find it when it registers.
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		User user = User.launch().waitFor("职位类别").tap("imgAdvSearch").tap("摇一摇");
		assertTrue(user.top() instanceof ShakeActivity);
		// A reading close to gravity alone must not count as a shake; settle runs queued work, so
		// a wrongly started screen would end up on top.
		move(sensors, accelerometer, 3f, 9.8f, 2f);
		assertTrue(user.settle().top() instanceof ShakeActivity);
		// A strong sideways reading of 22 must open the result list with from_where set to latest.
		move(sensors, accelerometer, 22f, 9.8f, 4f);
		assertTrue(user.settle().top() instanceof SearchJobsResultAty);
		assertEquals("latest", user.top().getIntent().getStringExtra("from_where"));
		// 最新的是今天刷新的前台
		assertTrue(user.waitFor("加载更多").screen().startsWith("搜索职位结果\n前台\n"));
	}

	@Test
	public void mapSearchMarksEachJobWithCoordinatesAndAMarkerOpensItsJob() {
		User user = User.launch().waitFor("职位类别").tap("imgAdvSearch").tap("地图找职位").waitFor("网络管理员");
		String screen = user.screen();
		for (String job : new String[] { "前台", "Java开发工程师", "高级Java开发工程师", "销售经理", "市场专员" }) {
			assertTrue(screen, screen.contains("\n" + job + "\n"));
		}
		// Titles that must not get a marker are checked by absence.
		assertFalse(screen, screen.contains("\n会计\n") || screen.contains("出纳") || screen.contains("行政助理"));
		// Fourteen children are expected: every marker added, including jobs whose titles are not
		// listed above.
		assertEquals(screen, 14, ((MapView) user.find("map_View")).getChildCount());
		user.tap("运维工程师");
		// After a marker is tapped, the screen reads only the window that tap opened, which holds
		// just the company name.
		assertEquals("上海云帆网络有限公司\n", user.screen());
		user.tap("上海云帆网络有限公司").waitFor("负责线上系统的部署与监控。");
		assertTrue(user.top() instanceof JobsInfoAty);
	}

	@Test
	public void theJobsMapIsCentredOnTheJob() {
		User user = User.launch().waitFor("职位类别").type("sousuozhiwei", "销售经理").tap("zhiwei_sousuo")
				.waitFor("销售经理").tap("销售经理").waitFor("陈先生").tap("查看地图");
		assertTrue(user.top() instanceof JobDetailsMapAty);
		MapView map = (MapView) user.find("map_View");
		// The tolerance is needed because the centre is stored as a double.
		assertEquals(22.54, map.getCenterLat(), 1e-9);
		assertEquals(114.06, map.getCenterLon(), 1e-9);
		assertTrue(user.screen().contains("广州恒信财务咨询有限公司"));
	}

	/**
	 * Delivers one accelerometer reading synchronously to every listener registered with the
	 * shadow SensorManager.
	 */
	private static void move(SensorManager sensors, Sensor accelerometer, float x, float y, float z) {
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { x, y, z }).build());
	}
}
