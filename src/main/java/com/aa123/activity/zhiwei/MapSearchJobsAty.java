package com.aa123.activity.zhiwei;

import com.aa123.activity.BaseAty;

/**
 * 占位（地图找职位）：界面由摇一摇与地图的 issue（5）完成，这里只让搜职位的界面能编译。
 */
public class MapSearchJobsAty extends BaseAty {
}
