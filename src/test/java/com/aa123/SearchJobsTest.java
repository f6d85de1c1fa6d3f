/*
 * Runs the job-search screens through User: each test launches the app fresh, taps pickers and
 * list rows by their visible text, and checks the screen text that User.screen builds, with one
 * line per visible non-empty TextView. Some tests also read the stub server's store through the
 * inherited server field, so effects that never reach the screen are checked as well: the click
 * counter and the dial intent collected in User.external. The two private helpers turn that screen
 * text into counts and date lists.
 */
package com.aa123;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aa123.activity.zhiwei.CompanyAllJobsAty;
import com.aa123.activity.zhiwei.JobsInfoAty;
import com.aa123.activity.zhiwei.SearchJobsResultAty;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** 搜职位：选类别、地区、行业、日期和关键字搜索，三个快捷列表，职位详情，公司介绍和公司所有职位 */
public class SearchJobsTest extends AppTest {
	/**
	 * Wage labels listed highest first, so a label's index is its rank: index 0 is the top band,
	 * and indices that never decrease mean wages that never rise.
	 */
	private static final List<String> WAGES = Arrays.asList("10000以上", "5000~10000", "3000~5000", "2000~3000",
			"1500~2000", "1500以下");

	@Test
	public void searchWithEveryPickerFindsOnlyMatchingJobsAndOpensOne() {
		User user = User.launch().waitFor("职位类别");
		// Each picker level shows only after the previous tap has settled, so every tap is
		// followed by a waitFor for text from the next level.
		user.tap("职位类别").waitFor("计算机/互联网").tap("计算机/互联网").waitFor("软件开发").tap("软件开发")
				.waitFor("Android开发工程师").tap("Java开发工程师");
		user.tap("工作地区").waitFor("北京").tap("北京").waitFor("海淀区").tap("海淀区");
		user.tap("行业名称").waitFor("计算机软件").tap("计算机软件");
		user.tap("发布日期").tap("一周内");
		String picked = user.screen();
		// The chosen values appear under their labels in this order, so one contains check on the
		// joined lines proves that every picker kept its choice.
		assertTrue(picked, picked.contains("职位类别\nJava开发工程师\n工作地区\n海淀区\n行业名称\n计算机软件\n发布日期\n一周内"));
		user.type("sousuozhiwei", "java").tap("zhiwei_sousuo").waitFor("高级Java开发工程师");
		String screen = user.screen();
		// count splits the screen on the company name, so 2 means exactly two occurrences in the
		// visible result rows.
		assertEquals(screen, 2, count(screen, "北京新创科技有限公司"));
		assertTrue(screen, screen.contains("Java开发工程师\n"));
		user.tap("高级Java开发工程师").waitFor("王经理");
		assertTrue(user.top() instanceof JobsInfoAty);
		assertTrue(user.screen().contains("10000以上"));
		// Opening the detail page must raise this job's click counter in the stub store to "1";
		// getString returns the field as a string.
		assertEquals("1", server.store.find("jobs", "id", "2").getString("click"));
		user.tap("imgViewDailing").tap("确定");
		// Dialling goes outside the app, so User records the intent in external instead of opening
		// an activity; index 0 holds because nothing external was started earlier in this test.
		assertEquals("tel:010-62345678", user.external.get(0).getDataString());
	}

	@Test
	public void pickingOnlyATopCategoryLeavesTheLowerLevelsOpen() {
		User user = User.launch().waitFor("职位类别");
		// Tapping 不限 at the second level keeps only the top category selected.
		user.tap("职位类别").waitFor("销售/市场").tap("销售/市场").waitFor("市场").tap("不限");
		assertTrue(user.screen().contains("销售/市场"));
		user.tap("zhiwei_sousuo").waitFor("销售经理");
		String screen = user.screen();
		assertTrue(screen, screen.contains("销售代表") && screen.contains("市场专员"));
		// Company names share the suffix 有限公司, so three occurrences stand for three result rows.
		assertEquals(screen, 3, count(screen, "有限公司"));
	}

	@Test
	public void emergencyListHoldsOnlyUrgentJobs() {
		User user = User.launch().waitFor("紧急招聘").tap("紧急招聘").waitFor("网络管理员");
		String screen = user.screen();
		for (String job : new String[] { "高级Java开发工程师", "会计", "前台" }) {
			// The trailing newline makes each title end a line, so a longer title that merely
			// begins with it does not pass.
			assertTrue(screen, screen.contains(job + "\n"));
		}
		assertEquals(screen, 4, count(screen, "有限公司"));
	}

	@Test
	public void highSalaryListRunsFromTheHighestWage() {
		User user = User.launch().waitFor("高薪职位").tap("高薪职位").waitFor("10000以上");
		List<Integer> seen = new ArrayList<Integer>();
		// Only lines that equal a wage label are kept, mapped to their rank, which gives the wage
		// order in which the rows appear.
		for (String line : user.screen().split("\n")) {
			if (WAGES.contains(line)) {
				seen.add(WAGES.indexOf(line));
			}
		}
		List<Integer> sorted = new ArrayList<Integer>(seen);
		Collections.sort(sorted);
		// Ten wage lines means ten rows. Equality with the sorted copy means the ranks never
		// decrease: [0,0,1,2] passes, but [0,2,1] fails.
		assertEquals(10, seen.size());
		assertEquals(sorted, seen);
	}

	@Test
	public void latestListIsNewestFirstTenAPage() {
		User user = User.launch().waitFor("最新职位").tap("最新职位").waitFor("加载更多");
		List<String> dates = dates(user.screen());
		assertEquals(10, dates.size());
		// The first row must carry today's date in ISO form, the same format LocalDate.toString
		// gives.
		assertEquals(LocalDate.now().toString(), dates.get(0));
		// 点到页脚按钮以外的地方：不是一条职位
		user.tapFooter("zhiwei_list");
		// tapFooter clicks only when the adapter reports the footer enabled, so the app must still
		// show SearchJobsResultAty afterwards.
		assertTrue(user.top() instanceof SearchJobsResultAty);
		user.tap("加载更多").waitFor("行政助理");
		dates = dates(user.screen());
		// The second page is appended below the first, so seventeen dates in total; the load-more
		// footer must then be gone.
		assertEquals(17, dates.size());
		List<String> sorted = new ArrayList<String>(dates);
		// ISO dates order correctly as strings, so a list equal to its reverse-sorted copy is
		// newest first across both pages.
		sorted.sort(Collections.reverseOrder());
		assertEquals(sorted, dates);
		assertFalse(user.screen().contains("加载更多"));
	}

	@Test
	public void companyInfoLeadsToAllItsJobs() {
		User user = User.launch().waitFor("职位类别").type("sousuozhiwei", "会计").tap("zhiwei_sousuo").waitFor("会计")
				.tap("会计").waitFor("广州恒信财务咨询有限公司");
		assertFalse(user.screen().contains("查看地图"));
		user.tap("广州恒信财务咨询有限公司").waitFor("陈先生");
		String screen = user.screen();
		assertTrue(screen, screen.contains("金融/投资\n") && screen.contains("为中小企业提供代理记账与财税咨询。"));
		user.tap("公司所有职位").waitFor("出纳");
		assertTrue(user.top() instanceof CompanyAllJobsAty);
		screen = user.screen();
		assertTrue(screen, screen.contains("会计\n") && screen.contains("销售经理\n"));
		// The company's list must hold only its own jobs, so a title belonging to another company
		// must not appear.
		assertFalse(screen, screen.contains("前台"));
		user.tap("出纳").waitFor("负责现金与银行收付。");
	}

	@Test
	public void aSearchThatMatchesNothingSaysSo() {
		// scroll calls the list's scroll listener directly, so this also fails if the empty result
		// list has no listener or if its handler throws.
		User.launch().waitFor("职位类别").type("sousuozhiwei", "潜水员").tap("zhiwei_sousuo")
				.waitFor("对不起，暂无符合您条件的职位").scroll("zhiwei_list");
	}

	/**
	 * Keeps lines that look like yyyy-MM-dd, in screen order; matches needs the whole line, so a
	 * date inside a longer line is skipped.
	 */
	private static List<String> dates(String screen) {
		List<String> dates = new ArrayList<String>();
		for (String line : screen.split("\n")) {
			if (line.matches("\\d{4}-\\d{2}-\\d{2}")) {
				dates.add(line);
			}
		}
		return dates;
	}

	/**
	 * split takes a regex, so part must contain no regex metacharacters. Limit -1 keeps trailing
	 * empty pieces, so a match at the very end still counts: "a有限公司" splits into two pieces, which
	 * gives a count of 1.
	 */
	private static int count(String text, String part) {
		return text.split(part, -1).length - 1;
	}
}
